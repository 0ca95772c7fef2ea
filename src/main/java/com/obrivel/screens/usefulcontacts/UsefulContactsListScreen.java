/*
 * Fetches contacts and categories from the data provider and builds m_entries in category order,
 * copying each category's name onto its entries. getEntities serves that list to
 * UsefulContactsAdapter, whose titles depend on the grouping. A failure is logged and gives false.
 */
package com.obrivel.screens.usefulcontacts;

import com.obrivel.MobApplication;
import com.obrivel.entities.UsefulContactCategory;
import com.obrivel.entities.UsefulContactEntry;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.screens.base.VerticalListScreen;
import com.obrivel.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The useful contacts from the server, grouped under their categories in the categories' order;
 * entries of a category the server does not list come last.
 */
public class UsefulContactsListScreen extends VerticalListScreen<UsefulContactEntry> {

	private List<UsefulContactEntry> m_entries = new ArrayList<UsefulContactEntry>();

	@Override
	protected boolean loadData() {
		try {
			List<UsefulContactEntry> l_entries = MobApplication.Instance().getDataProvider().fetchList(UsefulContactEntry.class);
			List<UsefulContactCategory> l_categories = MobApplication.Instance().getDataProvider().fetchList(UsefulContactCategory.class);
			m_entries.clear();
			// Within a category the entries keep the server's order; categories [B id 2, A id 1]
			// with entries [e1 cat 1, e2 cat 2, e3 cat 9] give [e2, e1, e3].
			for (UsefulContactCategory l_category : l_categories) {
				for (UsefulContactEntry l_entry : l_entries) {
					if (l_entry.getCategoryid() == l_category.getId()) {
						l_entry.setCategoryname(l_category.getName());
						m_entries.add(l_entry);
					}
				}
			}
			// What remains are entries whose category id matches no listed category; their
			// category name is not set here.
			l_entries.removeAll(m_entries);
			m_entries.addAll(l_entries);
			return true;
		} catch (Exception e) {
			Logger.Instance().error("UsefulContactsListScreen -> error loading the contacts", e);
			return false;
		}
	}

	@Override
	protected List<UsefulContactEntry> getEntities() {
		return m_entries;
	}

	@Override
	protected BaseCategoryAdapter<UsefulContactEntry> getAdapter() {
		return new UsefulContactsAdapter(this, R.layout.usefulcontactlistcell, getEntities());
	}
}
