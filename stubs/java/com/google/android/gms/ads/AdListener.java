// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the code calls.
package com.google.android.gms.ads;

/**
 * Ad callbacks. Both do nothing unless overridden.
 */
public abstract class AdListener {
  public void onAdFailedToLoad(int errorCode) {
  }

  /**
   * Called when a shown ad is closed. The stand-in shows no ad, so only a test calls it.
   */
  public void onAdClosed() {
  }
}
