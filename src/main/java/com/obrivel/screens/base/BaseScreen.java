/*
 * Builds each screen's common frame in onCreate. It takes the pending HistoryItem from
 * MobApplication, or makes one from the current title and menu category. It then fills the
 * basescreen layout's title bar, themed background and navbar buttons, and adds a MainFragment
 * into the body. The screen registers itself as the current screen on create and resume, and
 * clears that on destroy only while it still holds it. finish removes its HistoryItem from the
 * application history. Subclasses shape the frame through the overridable get flags and do view
 * work in initializeScreenAfterCreatedView.
 */
package com.obrivel.screens.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.kafkas.R;
import com.obrivel.utils.HistoryItem;

import java.util.List;

/**
 * A screen: a title bar with the screen's navbar buttons over the main body, a MainFragment
 * that inflates getBaseObrivelLayoutResourceId(). The screen is the current one while shown.
 */
public abstract class BaseScreen<G extends View> extends FragmentActivity {

	private HistoryItem m_historyItem;
	private MainFragment m_mainFragment;
	private Bundle m_savedInstanceState;
	/**
	 * Ensures initializeScreenAfterCreatedView runs only once, even when the activity starts again
	 * after onStop.
	 */
	private boolean m_viewCreated = false;

	public abstract int getBaseObrivelLayoutResourceId();

	protected void initializeScreenAfterCreatedView() {
	}

	/**
	 * Each element must be a View, because onCreate casts each one and adds them in list order.
	 * Null means no buttons.
	 */
	protected List<Object> getNavbarButtons() {
		return null;
	}

	protected boolean getHasNavBar() {
		return true;
	}

	protected boolean getHasTabBar() {
		return true;
	}

	protected boolean getShowMainBodybackgroundImage() {
		return true;
	}

	protected boolean getIsThemeable() {
		return true;
	}

	@Override
	protected void onCreate(Bundle a_savedInstanceState) {
		super.onCreate(a_savedInstanceState);
		// A window feature must be requested before setContentView, which is why this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		m_savedInstanceState = a_savedInstanceState;
		m_historyItem = MobApplication.Instance().takePendingHistoryItem();
		// Without a pending item, the screen takes the app's current title and menu category.
		if (m_historyItem == null) {
			m_historyItem = new HistoryItem(null, MobApplication.Instance().getCurrentApplicationTitle(), MobApplication.Instance().getCurrentMenuCategory(), null);
		}
		MobApplication.Instance().setCurrentScreen(this);
		setContentView(R.layout.basescreen);

		View l_navBar = findViewById(R.id.BaseScreenNavBar);
		l_navBar.setVisibility(getHasNavBar() ? View.VISIBLE : View.GONE);
		((TextView) findViewById(R.id.BaseScreenTitle)).setText(m_historyItem.getScreenTitle());
		// getImage may still return null, and then the body gets no background.
		if (getIsThemeable() && getShowMainBodybackgroundImage() && MobApplication.Instance().getAppTheme() != null) {
			findViewById(R.id.BaseScreenBody).setBackgroundDrawable(MobApplication.Instance().getAppTheme().getImage("main_body_background", this));
		}
		List<Object> l_buttons = getNavbarButtons();
		if (l_buttons != null) {
			LinearLayout l_buttonsLayout = (LinearLayout) findViewById(R.id.BaseScreenNavBarButtons);
			for (Object l_button : l_buttons) {
				l_buttonsLayout.addView((View) l_button);
			}
		}

		m_mainFragment = new MainFragment();
		// commit is asynchronous, so the fragment's view, and therefore getBaseObrivelView, can be
		// null right after onCreate.
		getSupportFragmentManager().beginTransaction().add(R.id.BaseScreenBody, m_mainFragment).commit();
	}

	@Override
	protected void onStart() {
		// The fragment's view is made when the activity first starts.
		super.onStart();
		if (!m_viewCreated) {
			m_viewCreated = true;
			initializeScreenAfterCreatedView();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobApplication.Instance().setCurrentScreen(this);
		// Resuming restores the app-wide title and category to this screen's, since a later screen
		// may have changed them.
		MobApplication.Instance().setCurrentApplicationTitle(m_historyItem.getScreenTitle());
		MobApplication.Instance().setCurrentMenuCategory(m_historyItem.getMenuCategory());
	}

	@Override
	public void finish() {
		MobApplication.Instance().getHistory().remove(m_historyItem);
		super.finish();
	}

	@Override
	protected void onDestroy() {
		if (MobApplication.Instance().getCurrentScreen() == this) {
			MobApplication.Instance().setCurrentScreen(null);
		}
		super.onDestroy();
	}

	public HistoryItem getHistoryItem() {
		return m_historyItem;
	}

	public MainFragment getMainFragment() {
		return m_mainFragment;
	}

	@SuppressWarnings("unchecked")
	public G getBaseObrivelView() {
		// This is null until the fragment's view exists. The cast is unchecked, so G must match
		// the root view of the subclass layout.
		return (G) m_mainFragment.getView();
	}

	public void hideMainDataView() {
		if (getBaseObrivelView() != null) {
			getBaseObrivelView().setVisibility(View.INVISIBLE);
		}
	}

	public void showMainDataView() {
		if (getBaseObrivelView() != null) {
			getBaseObrivelView().setVisibility(View.VISIBLE);
		}
	}

	public int getMainBodyWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	public int getMainBodyHeight() {
		// Full display height minus the nav bar's height. That height is 0 before layout or when
		// the bar is GONE.
		return getResources().getDisplayMetrics().heightPixels - findViewById(R.id.BaseScreenNavBar).getHeight();
	}

	public String getScreenClassName() {
		return getClass().getSimpleName();
	}

	public Bundle getSavedInstanceState() {
		return m_savedInstanceState;
	}
}
