// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the code calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * The SDK's start call.
 */
public class MobileAds {
  /**
   * Only logs the app id: there is no ad service to start.
   */
  public static void initialize(Context context, String appId) {
    Log.i("Ads", "Started with app id " + appId);
  }
}
