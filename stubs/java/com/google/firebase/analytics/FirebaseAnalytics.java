// Stand-in for Firebase Analytics, which is not served here: only the members the code calls.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * One instance per process. Events go to the Android log under the tag "FA", not to a server.
 */
public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  /**
   * Events go out unchecked, whereas the library rejects event names that break its naming rules.
   */
  public void logEvent(String name, Bundle params) {
    Log.i("FA", "Logging event: " + name + ", params: " + params);
  }

  public static class Param {
    public static final String ITEM_NAME = "item_name";
  }
}
