// Native side of com.bridefen.common.JniCommon.
#include <jni.h>
#include <stdlib.h>
#include <turbojpeg.h>

// result holds width and height. Above the limit both sides are scaled by one factor so that the
// longer side becomes exceedingMaxSize; then each side is rounded down to an even number.
JNIEXPORT void JNICALL Java_com_bridefen_common_JniCommon_calcImageSizeEven(
    JNIEnv *env, jclass cls, jint maxTextureSize, jint exceedingMaxSize, jintArray result) {
  jint size[2];
  (*env)->GetIntArrayRegion(env, result, 0, 2, size);
  jint longer = size[0] > size[1] ? size[0] : size[1];
  if (longer > maxTextureSize) {
    size[0] = (jint) ((jlong) size[0] * exceedingMaxSize / longer);
    size[1] = (jint) ((jlong) size[1] * exceedingMaxSize / longer);
  }
  size[0] &= ~1;
  size[1] &= ~1;
  (*env)->SetIntArrayRegion(env, result, 0, 2, size);
}

// Decodes at the largest scaling factor whose size fits within maxWidth x maxHeight, never above
// the JPEG's own size, into an ARGB_8888 Bitmap. Bytes that aren't a JPEG give NULL.
JNIEXPORT jobject JNICALL Java_com_bridefen_common_JniCommon_decodeJpegToBitmap(
    JNIEnv *env, jclass cls, jbyteArray jpegData, jint maxWidth, jint maxHeight) {
  jobject bitmap = NULL;
  jsize length = (*env)->GetArrayLength(env, jpegData);
  jbyte *jpeg = (*env)->GetByteArrayElements(env, jpegData, NULL);
  tjhandle decoder = tjInitDecompress();
  int width, height, subsamp, colorspace;
  if (decoder != NULL && tjDecompressHeader3(decoder, (unsigned char *) jpeg, length, &width, &height,
      &subsamp, &colorspace) == 0) {
    int fitWidth = maxWidth < width ? maxWidth : width;
    int fitHeight = maxHeight < height ? maxHeight : height;
    // tjDecompress2 takes the first factor, largest first, that fits; the same rule gives the size.
    int count;
    tjscalingfactor *factors = tjGetScalingFactors(&count);
    for (int i = 0; i < count; i++) {
      int scaledWidth = TJSCALED(width, factors[i]);
      int scaledHeight = TJSCALED(height, factors[i]);
      if (scaledWidth <= fitWidth && scaledHeight <= fitHeight) {
        jint *pixels = malloc((size_t) scaledWidth * scaledHeight * sizeof(jint));
        // BGRA bytes read as little-endian ints are Android's 0xAARRGGBB colours.
        if (pixels != NULL && tjDecompress2(decoder, (unsigned char *) jpeg, length, (unsigned char *) pixels,
            fitWidth, 0, fitHeight, TJPF_BGRA, 0) == 0) {
          jintArray colors = (*env)->NewIntArray(env, scaledWidth * scaledHeight);
          (*env)->SetIntArrayRegion(env, colors, 0, scaledWidth * scaledHeight, pixels);
          jclass bitmapClass = (*env)->FindClass(env, "android/graphics/Bitmap");
          jclass configClass = (*env)->FindClass(env, "android/graphics/Bitmap$Config");
          jobject argb8888 = (*env)->GetStaticObjectField(env, configClass,
              (*env)->GetStaticFieldID(env, configClass, "ARGB_8888", "Landroid/graphics/Bitmap$Config;"));
          jmethodID createBitmap = (*env)->GetStaticMethodID(env, bitmapClass, "createBitmap",
              "([IIILandroid/graphics/Bitmap$Config;)Landroid/graphics/Bitmap;");
          bitmap = (*env)->CallStaticObjectMethod(env, bitmapClass, createBitmap, colors, scaledWidth,
              scaledHeight, argb8888);
        }
        free(pixels);
        break;
      }
    }
  }
  if (decoder != NULL) {
    tjDestroy(decoder);
  }
  (*env)->ReleaseByteArrayElements(env, jpegData, jpeg, JNI_ABORT);
  return bitmap;
}
