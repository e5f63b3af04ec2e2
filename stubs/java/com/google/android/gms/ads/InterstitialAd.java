// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the code calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad that never loads: no ad server can be reached here.
 */
public class InterstitialAd {
  private String adUnitId;
  private AdListener adListener;

  public InterstitialAd(Context context) {
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  /**
   * Fails like AdView.loadAd: the listener set by then gets the network-error code 2 on the main
   * looper.
   */
  public void loadAd(AdRequest request) {
    // A load with no ad unit id still posts, whereas the SDK throws IllegalStateException.
    new Handler(Looper.getMainLooper()).post(() -> {
      if (adListener != null) {
        adListener.onAdFailedToLoad(2);
      }
    });
  }
}
