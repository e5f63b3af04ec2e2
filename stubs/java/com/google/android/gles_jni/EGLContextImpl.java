// Stand-in for the device's EGL context, which Robolectric does not have: EGL10.EGL_NO_CONTEXT
// makes one, and android-all's would reach native GL code.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;

/**
 * Holds no context and no GL.
 */
public class EGLContextImpl extends EGLContext {
  /**
   * The handle is ignored, whereas the platform class stores it.
   */
  public EGLContextImpl(long context) {
  }
}
