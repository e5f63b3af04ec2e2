package com.bridefen.common;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Узнать максимально допустимые размеры текстуры для OpenGL.
 */
public class TextureLimits {
  /**
   * Computed once, when the class initializes, and then shared by all readers, including
   * JniCommon.
   */
  public static final int maxTextureSize = queryMaxTextureSize();

  /**
   * Uses the largest EGL_MAX_PBUFFER_WIDTH across all configs of the default display as the limit.
   */
  public static int queryMaxTextureSize() {
    // Starts at 0, so any failure before the loop falls through to the 2048 floor.
    int maxTextureSize = 0;
    try {
      // получить доступ к EGL
      EGL10 egl = (EGL10) EGLContext.getEGL();
      // получить экран по умолчанию
      EGLDisplay dpy = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
      // проинициализировать его
      int[] version = new int[2];
      // Must run before the config queries, which need an initialized display.
      egl.eglInitialize(dpy, version);
      // получить количество конфигов экрана
      int[] configsCount = new int[1];
      // First pass with a null array only fetches the count, so the array below can be sized
      // exactly.
      egl.eglGetConfigs(dpy, null, 0, configsCount);
      // теперь загрузить конфиги
      EGLConfig[] configs = new EGLConfig[configsCount[0]];
      // Second pass fills the array. configsCount is rewritten with the number actually returned.
      egl.eglGetConfigs(dpy, configs, configsCount[0], configsCount);
      // получить запрашиваемый атрибут для каждого конфига
      int[] value = new int[1];
      // Keeps the running maximum. Configs reporting 0 or less never lower it.
      for (int i = 0; i < configsCount[0]; i++) {
        egl.eglGetConfigAttrib(dpy, configs[i], EGL10.EGL_MAX_PBUFFER_WIDTH, value);
        if (maxTextureSize < value[0]) {
          maxTextureSize = value[0];
        }
      }
      // больше не работаем с EGL, завершить его
      egl.eglTerminate(dpy);
    }
    catch (Exception exc) {
      // Exceptions are logged and swallowed. The highest value seen before the exception is kept
      // and the floor still applies.
      Logger.logError(exc);
    }

    // Logs the raw queried value, which can be below what the method returns.
    Logger.logInfo("maxTextureSize = " + maxTextureSize);
    // не меньше 2048
    return Math.max(maxTextureSize, 2048);
  }
}
