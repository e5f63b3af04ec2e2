/*
 * Wraps android.util.Log, tagging every entry ezprt-java and replacing a null message with the
 * text null; the Throwable-only overloads log with an empty message at warning or error level.
 */
package com.bridefen.common;

import android.util.Log;

public class Logger {
  public static void logInfo(String msg) {
    Log.i("ezprt-java", msg == null ? "null" : msg);
  }

  public static void logWarning(String msg) {
    Log.w("ezprt-java", msg == null ? "null" : msg);
  }

  public static void logWarning(String msg, Throwable tr) {
    Log.w("ezprt-java", msg == null ? "null" : msg, tr);
  }

  public static void logWarning(Throwable tr) {
    logWarning("", tr);
  }

  public static void logError(String msg, Throwable tr) {
    Log.e("ezprt-java", msg == null ? "null" : msg, tr);
  }

  public static void logError(Throwable tr) {
    logError("", tr);
  }
}
