// Stand-in for the device's EGL, which Robolectric does not have: it replaces android-all's class
// on the class path, so that TextureLimits runs.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * getEGL() gives an EGL10 that takes only the calls TextureLimits makes. Its default display has
 * one config for each EGL_MAX_PBUFFER_WIDTH listed in the system property egl.maxPbufferWidths
 * (comma-separated; 4096,8192 when unset), read at each eglGetConfigs.
 */
public abstract class EGLContext {
  private static final EGLDisplay DISPLAY = new EGLDisplay() {
  };

  /**
   * A config that knows only its pbuffer width.
   */
  static final class WidthConfig extends EGLConfig {
    final int maxPbufferWidth;

    WidthConfig(int maxPbufferWidth) {
      this.maxPbufferWidth = maxPbufferWidth;
    }
  }

  public static EGL getEGL() {
    // Each call builds a new proxy; every EGL method not listed below throws
    // UnsupportedOperationException instead of reaching a display.
    return (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[]{EGL10.class}, (proxy, method, args) -> {
      switch (method.getName()) {
        case "eglGetDisplay":
          return DISPLAY;
        case "eglInitialize":
          // The version is always reported as 1.4, whatever the device.
          int[] version = (int[]) args[1];
          version[0] = 1;
          version[1] = 4;
          return true;
        case "eglGetConfigs":
          List<EGLConfig> configs = new ArrayList<>();
          for (String width : System.getProperty("egl.maxPbufferWidths", "4096,8192").split(",")) {
            configs.add(new WidthConfig(Integer.parseInt(width.trim())));
          }
          EGLConfig[] out = (EGLConfig[]) args[1];
          int count = out == null ? configs.size() : Math.min((Integer) args[2], configs.size());
          for (int i = 0; out != null && i < count; i++) {
            out[i] = configs.get(i);
          }
          ((int[]) args[3])[0] = count;
          return true;
        case "eglGetConfigAttrib":
          // Any attribute except EGL_MAX_PBUFFER_WIDTH gives false, unlike a real EGL, which
          // answers all of them.
          if ((Integer) args[2] != EGL10.EGL_MAX_PBUFFER_WIDTH) {
            return false;
          }
          ((int[]) args[3])[0] = ((WidthConfig) args[1]).maxPbufferWidth;
          return true;
        case "eglTerminate":
          return true;
        default:
          throw new UnsupportedOperationException(method.getName());
      }
    });
  }
}
