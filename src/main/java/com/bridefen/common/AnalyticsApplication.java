/*
 * Sets up Firebase analytics when the process starts, then initializes and begins loading the
 * shared interstitial ad.
 */
package com.bridefen.common;

import android.app.Application;

public class AnalyticsApplication extends Application {
  @Override public void onCreate() {
    super.onCreate();
    FirebaseHelper.init(this);  // получение логгера Firebase
    AdManager.initInterstitialAd(getApplicationContext());
  }
}
