// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the code calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner that shows nothing. Its ad unit id comes from the layout attribute adUnitId.
 */
public class AdView extends View {
  private final String adUnitId;
  private AdListener adListener;

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
    int unitIdRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "adUnitId", 0);
    adUnitId = unitIdRes == 0 ? null : context.getString(unitIdRes);
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  /**
   * No ad server can be reached here, so every load fails with the network-error code 2. The
   * listener set by then hears of it on the main looper, after loadAd has returned.
   */
  public void loadAd(AdRequest request) {
    // Nothing checks that a size and unit id are set, whereas the SDK throws IllegalStateException
    // when they are missing at loadAd.
    new Handler(Looper.getMainLooper()).post(() -> {
      if (adListener != null) {
        adListener.onAdFailedToLoad(2);
      }
    });
  }
}
