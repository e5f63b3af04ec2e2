/*
 * Drives MainActivity under Robolectric. start() registers two settings screens with the shadow
 * package manager and builds the activity; the tests then read its list, tap rows, fire
 * options-menu items and load the banner. Results come back from Robolectric's queue of started
 * intents, from ShadowDialog and from ShadowLog, where Logger writes under ezprt-java and the
 * analytics stub under FA. Each test starts its own activity, and ad results arrive only once the
 * main looper is idled.
 */
package com.bridefen.hiddensettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.bridefen.common.AdManager;
import com.bridefen.common.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * These are the components MainActivity resolves; each row shows the class part after the
	 * package, with two leading spaces.
	 */
	static final ComponentName TESTING = new ComponentName("com.android.settings",
			"com.android.settings.TestingSettings");
	static final ComponentName DEVELOPMENT = new ComponentName("com.android.settings",
			"com.android.settings.Settings$DevelopmentSettingsActivity");

	/**
	 * Adds two of the array's activities, leaving the earlier RadioInfo out, and starts the app.
	 */
	MainActivity start() {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		shadowOf(pm).addActivityIfNotPresent(TESTING);
		shadowOf(pm).addActivityIfNotPresent(DEVELOPMENT);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Matches on a substring, so a test can check one part of a message, such as a class name or a
	 * single bundle entry.
	 */
	static boolean logged(String tag, String text) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
	}

	@Test
	public void listShowsResolvedActivitiesAndTapOpensTheRowsOwn() {
		MainActivity activity = start();
		ListView list = activity.findViewById(R.id.activity_main_list_view);

		assertEquals(2, list.getCount());
		assertEquals("  TestingSettings", list.getItemAtPosition(0));
		assertEquals("  Settings$DevelopmentSettingsActivity", list.getItemAtPosition(1));
		// RadioInfo was not registered, so it is logged by its class name instead of being shown
		// as a row.
		assertTrue(logged("ezprt-java", "com.android.settings.RadioInfo"));

		// A tap on position 1 must start ACTION_MAIN for that row's own component, DEVELOPMENT,
		// not for the first row's.
		list.performItemClick(null, 1, 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, started.getAction());
		assertEquals(DEVELOPMENT, started.getComponent());
	}

	@Test
	public void tapOnAScreenThatIsGoneIsLogged() {
		MainActivity activity = start();
		// Without checkActivities(true), Robolectric records any started intent; with it, starting
		// an unresolved component throws ActivityNotFoundException.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// The component is removed after the list was built, so the row for TESTING remains but
		// its start fails, and the test expects the exception to be logged rather than thrown.
		shadowOf(activity.getPackageManager()).removeActivity(TESTING);

		((ListView) activity.findViewById(R.id.activity_main_list_view)).performItemClick(null, 0, 0);

		assertTrue(ShadowLog.getLogsForTag("ezprt-java").stream()
				.anyMatch(log -> log.throwable instanceof ActivityNotFoundException));
	}

	@Test
	public void menuSharesRatesAndShowsAboutAndLogsEachClick() {
		MainActivity activity = start();
		Window window = activity.getWindow();

		// Fires the item through the window as a tap would, so onOptionsItemSelected runs with
		// that id.
		window.performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.activity_main_menu_action_tell_a_friend, 0);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// The chooser wraps the ACTION_SEND intent under EXTRA_INTENT, and its text is the store
		// link ending in this app's package name.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.bridefen.hiddensettings",
				share.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(logged("FA", "menu_item_clicked, params: Bundle[{item_name=Tell a friend}]"));

		window.performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.activity_main_menu_action_rate_the_app, 0);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// No store app is installed here, but with checkActivities at its default of off, the
		// market: intent is still recorded rather than failing.
		assertEquals("market://details?id=com.bridefen.hiddensettings", rate.getDataString());
		assertTrue(logged("FA", "item_name=Rate the app"));

		window.performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.activity_main_menu_action_about, 0);
		Dialog about = ShadowDialog.getLatestDialog();
		TextView version = about.findViewById(ViewIds.about_version);
		assertTrue(about.isShowing());
		assertEquals(View.VISIBLE, version.getVisibility());
		assertEquals("Version 1.0", version.getText().toString());
		assertTrue(logged("FA", "item_name=About"));

		// android.R.id.home is not one of the menu's ids, so the activity returns false and logs
		// it as unknown.
		assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertTrue(logged("ezprt-java", "Unknown options item"));
	}

	@Test
	public void bannerIsShownLoadedAndCollapsedWhenTheLoadFails() {
		View banner = start().findViewById(R.id.adView);
		assertEquals(View.GONE, banner.getVisibility());
		assertFalse(logged("ezprt-java", "Ad not loaded"));

		// The layout's banner has a unit id, so loadBannerAd shows it at once; the stub's failure
		// is posted to the main looper, arrives on idle, and the listener then hides the banner
		// again.
		AdManager.loadBannerAd(banner);
		assertEquals(View.VISIBLE, banner.getVisibility());
		ShadowLooper.idleMainLooper();
		assertEquals(View.GONE, banner.getVisibility());
	}
}
