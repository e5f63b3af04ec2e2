/*
 * Loads the native jnicommon library when the class initializes and declares its JPEG-to-Bitmap
 * decoder; the Java calcImageSizeEven seeds an array with width and height, hands it with
 * TextureLimits.maxTextureSize (never below 2048) to the native overload, and returns that same
 * array.
 */
package com.bridefen.common;

import android.graphics.Bitmap;

public class JniCommon {
  static {
    System.loadLibrary("jnicommon");
  }

  public static native Bitmap decodeJpegToBitmap(byte[] jpegData, int maxWidth, int maxHeight);

  /**
   * Вычислить размеры изображения в нативном коде с учётом максимального размера текстуры.
   */
  static int[] calcImageSizeEven(int width, int height, int exceedingMaxSize) {
    int[] result = new int[]{width, height};
    calcImageSizeEven(TextureLimits.maxTextureSize, exceedingMaxSize, result);
    return result;
  }

  public static native void calcImageSizeEven(int maxTextureSize, int exceedingMaxSize, int[] result);
}
