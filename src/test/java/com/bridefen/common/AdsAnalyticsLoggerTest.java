/*
 * Runs AdManager, FirebaseHelper and Logger under Robolectric against the stub ad and analytics
 * SDKs, reading results back through ShadowLog and the stubs' private fields. The stub ads fail
 * every load with code 2 on the main looper, so ShadowLooper.idleMainLooper is what delivers each
 * result. AdManager.interstitialAd is shared static state, so its pending load must be drained
 * before a new listener is attached.
 */
package com.bridefen.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsAnalyticsLoggerTest {
  final Context context = RuntimeEnvironment.getApplication();

  @Test public void bannerWithoutUnitIdOnlyLogs() {
    // An attribute set with no adUnitId leaves the stub's unit id null; the logged text shows that
    // loadBannerAd treats this as empty and returns without making the banner visible.
    AdView banner = new AdView(context, Robolectric.buildAttributeSet().build());
    banner.setVisibility(View.GONE);

    AdManager.loadBannerAd(banner);

    assertEquals(View.GONE, banner.getVisibility());
    assertEquals("Ad not loaded, because ad_unit_id is empty", ShadowLog.getLogsForTag("ezprt-java").get(0).msg);
  }

  @Test public void interstitialIsCreatedAtStartAndReloaded() {
    assertEquals(context.getString(StringIds.interstitial_ad_unit_id),
        ReflectionHelpers.getField(AdManager.interstitialAd, "adUnitId"));
    // Lets the first load, made at start, fail before the reload is watched.
    ShadowLooper.idleMainLooper();
    final List<Integer> failures = new ArrayList<>();
    AdManager.interstitialAd.setAdListener(new AdListener() {
      @Override public void onAdFailedToLoad(int errorCode) {
        failures.add(errorCode);
      }
    });

    // Closing an ad is expected to start a new load on the shared interstitial; the stub fails it
    // with code 2, so a failures list of exactly [2] proves one reload.
    new ReloadAdListener().onAdClosed();
    ShadowLooper.idleMainLooper();

    assertEquals(List.of(2), failures);
  }

  @Test public void analyticsDropsEventsBeforeInitAndSendsThemAfter() {
    // Clearing the private static field returns FirebaseHelper to its uninitialised state even if
    // another test ran init first; logEvent must then write nothing.
    ReflectionHelpers.setStaticField(FirebaseHelper.class, "analytics", null);
    FirebaseHelper.logEvent("dropped", "item");
    assertTrue(ShadowLog.getLogsForTag("FA").isEmpty());

    FirebaseHelper.init(context);
    FirebaseHelper.logEvent("sent", "item");
    // The item text goes under the stub's ITEM_NAME key, item_name, and the stub prints the whole
    // bundle under the FA tag.
    assertEquals("Logging event: sent, params: Bundle[{item_name=item}]", ShadowLog.getLogsForTag("FA").get(0).msg);
  }

  @Test public void loggerWritesUnderOneTagAndNullAsText() {
    Logger.logInfo(null);
    Logger.logWarning("warned");

    // A null message is written as the text null rather than throwing, and both levels share the
    // ezprt-java tag, in call order.
    assertEquals("null", ShadowLog.getLogsForTag("ezprt-java").get(0).msg);
    assertEquals("warned", ShadowLog.getLogsForTag("ezprt-java").get(1).msg);
  }
}
