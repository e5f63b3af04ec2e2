package com.bridefen.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JniCommonTest {
  @Test public void imageSizeIsScaledAboveTheLimitAndMadeEven() {
    assertEquals(8192, TextureLimits.maxTextureSize);
    // 9000x6751 exceeds the 2000 limit, so it is scaled by 2000/9000 to 2000 by about 1500.2,
    // which becomes the even 1500.
    assertArrayEquals(new int[]{2000, 1500}, JniCommon.calcImageSizeEven(9000, 6751, 2000));
    // 1001x777 is under the limit, so it is not scaled, only rounded down to even numbers:
    // 1000x776.
    assertArrayEquals(new int[]{1000, 776}, JniCommon.calcImageSizeEven(1001, 777, 2000));
  }

  @Test public void textureLimitIsTheLargestConfigWidthButAtLeast2048() {
    // Loads the class with the stand-in's default configs before the property changes.
    assertEquals(8192, TextureLimits.maxTextureSize);
    try {
      System.setProperty("egl.maxPbufferWidths", "1024,16384,4096");
      // The largest of the three widths wins, here 16384.
      assertEquals(16384, TextureLimits.queryMaxTextureSize());
      System.setProperty("egl.maxPbufferWidths", "512,1024");
      // Both widths are below 2048, so the floor of 2048 applies.
      assertEquals(2048, TextureLimits.queryMaxTextureSize());
    }
    finally {
      System.clearProperty("egl.maxPbufferWidths");
    }
  }

  @Test public void jpegIsDecodedAtItsOwnSizeOrScaledDownToFit() throws IOException {
    BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < 160; x++) {
      for (int y = 0; y < 120; y++) {
        image.setRGB(x, y, 0xC81E1E);
      }
    }
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    ImageIO.write(image, "jpg", jpeg);

    Bitmap full = JniCommon.decodeJpegToBitmap(jpeg.toByteArray(), 1000, 1000);
    assertEquals(160, full.getWidth());
    assertEquals(120, full.getHeight());
    int pixel = full.getPixel(80, 60);
    assertEquals(255, Color.alpha(pixel));
    // JPEG is lossy, so each channel only has to come back within 8 of the drawn colour, while
    // alpha must be fully opaque.
    assertTrue(Math.abs(Color.red(pixel) - 0xC8) < 8 && Math.abs(Color.green(pixel) - 0x1E) < 8
        && Math.abs(Color.blue(pixel) - 0x1E) < 8);

    Bitmap scaled = JniCommon.decodeJpegToBitmap(jpeg.toByteArray(), 100, 100);
    assertEquals(100, scaled.getWidth());
    // A 160x120 image fitted into 100x100 keeps its 4:3 ratio, which gives 100x75.
    assertEquals(75, scaled.getHeight());

    // Bytes that are not a JPEG give null rather than an exception.
    assertNull(JniCommon.decodeJpegToBitmap(new byte[]{1, 2, 3, 4}, 100, 100));
  }
}
