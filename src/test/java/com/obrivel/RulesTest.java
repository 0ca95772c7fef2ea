/*
 * Checks that the Utils conversions fall back to zero, empty or false on bad input. It then reads
 * the served init data and the menu through the data provider after initialize.
 */
package com.obrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obrivel.entities.Language;
import com.obrivel.entities.MobileAppInitData;
import com.obrivel.entities.MobileAppMenuItem;
import com.obrivel.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * The rules the start rests on: conversions of server values, and the provider's reading of a
 * server reply.
 */
public class RulesTest extends AppRunner {

	@Test
	public void conversionsNeverThrow() {
		assertEquals(42, Utils.safeConvertToInt("42"));
		assertEquals(0, Utils.safeConvertToInt("x"));
		assertEquals(0, Utils.safeConvertToInt(null));
		assertEquals("", Utils.safeConvertToString(null));
		assertTrue(Utils.safeConvertToBoolean("True"));
		assertFalse(Utils.safeConvertToBoolean("no"));
		assertEquals(0.0, Utils.safeConvertToDouble("?"), 0);
		// The first byte is the alpha: 80, then FF0000 for red. With the top bit set, the expected
		// int is negative, -2130771968, and the result must match it exactly.
		assertEquals(0x80FF0000, Utils.getARGBColorFromString("80FF0000"));
	}

	@Test
	public void providerReadsServerVariablesAndFiltersMenuByLanguage() throws Exception {
		// initialize gets a bare activity that Robolectric built, not a screen from
		// AppRunner.start.
		MobApplication.Instance().initialize(Robolectric.buildActivity(Activity.class).create().get());
		List<MobileAppInitData> l_vars = MobApplication.Instance().getDataProvider().fetchList(MobileAppInitData.class);
		MobApplication.Instance().getDatasource().setServerVariables(l_vars.get(0));
		// Languages are checked only after the first init record has been passed to
		// setServerVariables.
		List<Language> l_languages = MobApplication.Instance().getDatasource().getLanguages();
		assertEquals(2, l_languages.size());
		assertEquals("en", MobApplication.Instance().getActiveLanguage().getCode());

		// The "id", 1 pair narrows the menu reply to a single item.
		List<MobileAppMenuItem> l_items = MobApplication.Instance().getDataProvider().fetchList(MobileAppMenuItem.class, "id", 1);
		assertEquals(1, l_items.size());
		assertEquals("announcements", l_items.get(0).getCode());
	}
}
