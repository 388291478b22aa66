// Stand-in for ML Kit's InputImage (ML Kit is served, but its barcode decoder is native code that
// never completes here): only fromBitmap and fromMediaImage, which keep the image as upright
// 8-bit luminance for the zxing-backed BarcodeScanner stand-in.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;

import java.nio.ByteBuffer;

/**
 * An image to scan. rotationDegrees is the clockwise turn that makes the image upright (0, 90,
 * 180 or 270); the image is turned on creation.
 */
public class InputImage {
    private final byte[] luminance;
    private final int width;
    private final int height;

    private InputImage(byte[] luminance, int width, int height, int rotationDegrees) {
        if (rotationDegrees == 90 || rotationDegrees == 270) {
            this.width = height;
            this.height = width;
        } else if (rotationDegrees == 0 || rotationDegrees == 180) {
            this.width = width;
            this.height = height;
        } else {
            throw new IllegalArgumentException(
                    "rotationDegrees must be 0, 90, 180 or 270: " + rotationDegrees);
        }
        this.luminance = rotate(luminance, width, height, rotationDegrees);
    }

    /** Transparent pixels count as lying on white. */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] luminance = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            int alpha = (argb >>> 24) & 0xFF;
            int lum = (((argb >> 16) & 0xFF) * 306 + ((argb >> 8) & 0xFF) * 601
                    + (argb & 0xFF) * 117) >> 10;
            luminance[i] = (byte) ((lum * alpha + 255 * (255 - alpha)) / 255);
        }
        return new InputImage(luminance, width, height, rotationDegrees);
    }

    /** A camera frame in YUV_420_888; its Y plane is the luminance. */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        // ML Kit's fromMediaImage also accepts JPEG frames; this stub throws for every format but
        // YUV_420_888.
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException(
                    "Only YUV_420_888 media images are supported: " + image.getFormat());
        }
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                luminance[y * width + x] = buffer.get(y * rowStride + x * pixelStride);
            }
        }
        return new InputImage(luminance, width, height, rotationDegrees);
    }

    /** For the BarcodeScanner stand-in: the upright image as a zxing luminance source. */
    public LuminanceSource toLuminanceSource() {
        return new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
    }

    private static byte[] rotate(byte[] src, int width, int height, int degrees) {
        if (degrees == 0) {
            return src;
        }
        byte[] dst = new byte[src.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte value = src[y * width + x];
                if (degrees == 90) {
                    dst[x * height + (height - 1 - y)] = value;
                } else if (degrees == 180) {
                    dst[(height - 1 - y) * width + (width - 1 - x)] = value;
                } else {
                    dst[(width - 1 - x) * height + y] = value;
                }
            }
        }
        return dst;
    }
}
