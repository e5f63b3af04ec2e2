/*
 * Holds the app's shared interstitial ad and loads banners, with every request built by
 * buildAdRequest. initInterstitialAd initializes the Mobile Ads SDK, creates the interstitial and
 * starts its first load; ReloadAdListener then loads a new one each time the ad is closed.
 * loadBannerAd shows a banner, requests an ad and attaches HideOnFailListener so a failed load
 * hides it again. Both skip loading and log a warning when their ad unit id is empty.
 */
package com.bridefen.common;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Управляет жизненным циклом баннерной, ну и просто рекламы.
 */
public abstract class AdManager {
  /**
   * Null until initInterstitialAd gets a non-empty unit id; ReloadAdListener reads it on every
   * close.
   */
  static InterstitialAd interstitialAd;

  /**
   * Every banner and interstitial load goes through this, so all requests carry the same four
   * test device ids.
   */
  static AdRequest buildAdRequest() {
    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
    adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
    adRequestBuilder.addTestDevice("A7E3980EE1CCA469DCA28BA13739F9C4");
    adRequestBuilder.addTestDevice("F912DB74ADE487F05892328658A944DA");
    adRequestBuilder.addTestDevice("52E0C1A341408DDE64BD1DB0603001C6");
    return adRequestBuilder.build();
  }

  public static synchronized void initInterstitialAd(Context context) {
    MobileAds.initialize(context, context.getString(StringIds.admob_app_id));
    String unitId = context.getString(StringIds.interstitial_ad_unit_id);
    if (unitId == null || unitId.length() == 0) {
      Logger.logWarning("Ad not loaded, because interstitial_ad_unit_id is empty");
      return;
    }
    interstitialAd = new InterstitialAd(context);
    interstitialAd.setAdUnitId(unitId);
    interstitialAd.setAdListener(new ReloadAdListener());
    interstitialAd.loadAd(buildAdRequest());
  }

  public static void loadBannerAd(View adView) {
    // The argument must be an AdView, or this cast throws ClassCastException.
    AdView banner = (AdView) adView;
    if (banner.getAdUnitId() == null || banner.getAdUnitId().length() == 0) {
      Logger.logWarning("Ad not loaded, because ad_unit_id is empty");
      return;
    }
    banner.setVisibility(View.VISIBLE);
    banner.loadAd(buildAdRequest());
    banner.setAdListener(new HideOnFailListener(banner));
  }
}
