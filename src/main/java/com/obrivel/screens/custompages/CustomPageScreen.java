/*
 * Shows one custom page of a menu group. loadData reads the menu and page ids from the current
 * screen parameters, fetches the page and then its items. setupWidgets renders the page name, its
 * content in a web view, an optional link line and one text line per item. An item that points at
 * another page reopens this same screen class with the same menu id and that page's id.
 */
package com.obrivel.screens.custompages;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.controls.JWebView;
import com.obrivel.entities.CustomPage;
import com.obrivel.entities.CustomPageItem;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseDetailScreen;
import com.obrivel.utils.Constants;
import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A page of a custom menu (parameter APP_Custom_page_menu_id, the pages' group): the page
 * APP_Custom_page_id when given, else the group's first page. Shows the page's HTML, its link
 * and its items; an item with a target page opens that page.
 */
public class CustomPageScreen extends BaseDetailScreen<CustomPage> {

	private CustomPage m_page;
	private List<CustomPageItem> m_items = new ArrayList<CustomPageItem>();
	/**
	 * Kept from loadData so that item clicks pass the same group on to the next page.
	 */
	private int m_menuId;

	@Override
	public int getBaseObrivelLayoutResourceId() {
		return R.layout.custompagescreen;
	}

	@Override
	protected boolean loadData() {
		try {
			HashMap<String, Object> l_params = MobApplication.Instance().getCurrentScreenParameters();
			m_menuId = Utils.safeConvertToInt(l_params.get(Constants.APP_Custom_page_menu_id));
			Object l_pageId = l_params.get(Constants.APP_Custom_page_id);
			// Without a page id, the group's pages are fetched and the first is shown; with one,
			// the id narrows the fetch.
			List<CustomPage> l_pages = l_pageId == null
					? MobApplication.Instance().getDataProvider().fetchList(CustomPage.class, "groupid", m_menuId)
					: MobApplication.Instance().getDataProvider().fetchList(CustomPage.class, "groupid", m_menuId, "id", l_pageId);
			m_page = l_pages.isEmpty() ? null : l_pages.get(0);
			if (m_page != null) {
				// Items are fetched only when a page was found, so m_items stays empty otherwise.
				m_items = MobApplication.Instance().getDataProvider().fetchList(CustomPageItem.class, "pageid", m_page.getId());
			}
			return true;
		} catch (Exception e) {
			Logger.Instance().error("CustomPageScreen -> error loading the page", e);
			return false;
		}
	}

	@Override
	protected CustomPage getEntity() {
		return m_page;
	}

	@Override
	protected void setupWidgets() {
		if (m_page == null) {
			findViewById(R.id.CustomPageNoData).setVisibility(View.VISIBLE);
			return;
		}
		((TextView) findViewById(R.id.CustomPageName)).setText(m_page.getName());

		final String l_link = m_page.getExternallink();
		boolean l_hasLink = m_page.getExternallink().trim().length() > 0;
		JWebView l_webView = (JWebView) findViewById(R.id.CustomPageContent);
		l_webView.getSettings().setBuiltInZoomControls(m_page.getEnablepinchzoom());
		// A link flagged as content is loaded into the web view. Otherwise the HTML content is
		// shown, and with neither the web view is hidden.
		if (l_hasLink && m_page.getHandlelinkascontent()) {
			l_webView.loadUrl(l_link);
		}
		else if (m_page.getHtmlcontent().length() > 0) {
			l_webView.loadHtmlFromString(m_page.getHtmlcontent());
		}
		else {
			l_webView.setVisibility(View.GONE);
		}

		TextView l_txtLink = (TextView) findViewById(R.id.CustomPageLink);
		// The link line appears only for a link that is not already shown as content. Its text
		// falls back to the URL when the link title is empty.
		if (l_hasLink && !m_page.getHandlelinkascontent()) {
			l_txtLink.setText(m_page.getLinktitle().length() > 0 ? m_page.getLinktitle() : l_link);
			Utils.makeClickable(this, l_txtLink);
			l_txtLink.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View a_view) {
					// openslinksinsideofapp chooses between Utils.openUrl and an ACTION_VIEW
					// intent handed to the system.
					if (m_page.getOpenslinksinsideofapp()) {
						Utils.openUrl(CustomPageScreen.this, l_link);
					}
					else {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(l_link)));
					}
				}
			});
		}
		else {
			l_txtLink.setVisibility(View.GONE);
		}

		LinearLayout l_itemsLayout = (LinearLayout) findViewById(R.id.CustomPageItems);
		for (final CustomPageItem l_item : m_items) {
			TextView l_txtItem = new TextView(this);
			l_txtItem.setPadding(0, 12, 0, 12);
			// Each item's value is rendered as HTML into a new TextView with 12 pixels of padding
			// above and below.
			l_txtItem.setText(Html.fromHtml(l_item.getValue()));
			// Only items with a positive target page id get a click listener.
			if (l_item.getTargetpageid() > 0) {
				Utils.makeClickable(this, l_txtItem);
				l_txtItem.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View a_view) {
						MobApplication.Instance().openPage(CustomPageScreen.this, CustomPageScreen.class,
								Utils.makeParams(Constants.APP_Custom_page_menu_id, m_menuId, Constants.APP_Custom_page_id, l_item.getTargetpageid()));
					}
				});
			}
			l_itemsLayout.addView(l_txtItem);
		}
	}
}
