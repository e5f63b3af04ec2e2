package com.bridefen.common;

import com.google.android.gms.ads.AdListener;

/**
 * Attached only in AdManager.initInterstitialAd after interstitialAd has been assigned, so
 * interstitialAd is set whenever onAdClosed runs.
 */
final class ReloadAdListener extends AdListener {
  @Override public void onAdClosed() {
    // Each call builds a fresh request and reloads the shared interstitial.
    AdManager.interstitialAd.loadAd(AdManager.buildAdRequest());
  }
}
