/*
 * Feeds ScannerActivity QR codes generated with ZXing and checks the result card, plus the browser
 * intent its open button starts. One code arrives as an image picked from the album through a
 * content Uri; another is a camera frame handed straight to analyzeFrame. The album path runs the
 * platform's MediaStore decoding through the empty shadow registered in @Config. Native graphics
 * mode gives the Bitmaps real pixels to encode and decode. The camera test first waits for the
 * screen to report that no camera is available, then switches between barcode and QR modes to show
 * that a QR frame is read only in QR mode.
 */
package com.zennorex.sixiangwuhenbrower.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.Image;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import com.brivatec.gremorelib.AdManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zennorex.sixiangwuhenbrower.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;

/** Album pick and camera frames decode to the result card; open starts the browser. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScannerTest.PlatformMediaImages.class)
public class ScannerTest {
    /**
     * The text encoded in every QR code; the result card and the browser intent must show it
     * unchanged.
     */
    private static final String URL = "https://example.org/scan";

    /** MediaStore decodes the picked image as the platform does (Robolectric's shadow gives a blank one). */
    @Implements(MediaStore.Images.Media.class)
    public static class PlatformMediaImages {
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private ScannerActivity activity;

    @Before
    public void setUp() {
        // Ads closed: reward-gated actions run once the ad stand-in ends at once.
        AdManager.adOpenLevel = AdManager.AD_CLOSE_LEVEL;
        // Granted before the activity is built, so the camera permission is already held when the
        // screen is created.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // setup() runs create, start and resume, and idle drains what they posted.
        activity = Robolectric.buildActivity(ScannerActivity.class,
                new Intent(app, ScannerActivity.class)).setup().get();
        idle();
    }

    @Test
    public void albumQrCodeShowsResultAndOpensBrowser() throws Exception {
        // A 240 × 240 code for URL is drawn, saved as a PNG and returned from the picker.
        pickFromAlbum(qr(URL));

        assertEquals(View.VISIBLE, activity.binding.resultCard.getVisibility());
        assertEquals(URL, activity.binding.tvResultUrl.getText().toString());
        activity.binding.btnOpen.performClick();
        idle();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(URL, browser.getStringExtra("url"));
    }

    @Test
    public void albumImageWithoutCodeSaysNothingFound() throws Exception {
        // new BitMatrix(200) is a 200 × 200 matrix with no bits set, so the picked image is plain
        // white and holds no code.
        pickFromAlbum(new BitMatrix(200));

        // The URL field stays empty and a toast reports that nothing was found.
        assertEquals("", activity.binding.tvResultUrl.getText().toString());
        assertEquals(app.getString(R.string.scan_album_no_result), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraFrameWithQrCodeShowsResultInQrModeOnly() throws Exception {
        // No camera on this host: the provider comes up empty, so frames go to the analyzer.
        String unavailable = app.getString(R.string.scan_camera_unavailable);
        // Up to 100 rounds of 20 ms sleep and a looper drain, about 2 s, for the unavailable hint
        // to appear.
        for (int i = 0; i < 100 && !unavailable.contentEquals(activity.binding.tvHint.getText()); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(unavailable, activity.binding.tvHint.getText().toString());
        // In barcode mode the same QR frame gives no result.
        activity.binding.modeBar.performClick();
        activity.analyzeFrame(frame(qr(URL)));
        idle();
        assertEquals("", activity.binding.tvResultUrl.getText().toString());

        // Back in QR mode the frame decodes and the card shows the URL.
        activity.binding.modeQr.performClick();
        activity.analyzeFrame(frame(qr(URL)));
        idle();

        assertEquals(View.VISIBLE, activity.binding.resultCard.getVisibility());
        assertEquals(URL, activity.binding.tvResultUrl.getText().toString());
    }

    private void pickFromAlbum(BitMatrix code) throws Exception {
        // Each set bit becomes a black pixel and each clear bit a white one, one pixel per matrix
        // cell, so a 240 × 240 matrix gives a 240 × 240 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(code.getWidth(), code.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                bitmap.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The picker hands back a content Uri that the content resolver serves.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The PNG bytes are served for exactly this Uri, the one handed back below as the picker's
        // result data.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        activity.binding.btnAlbum.performClick();
        idle();
        // The album button must have started an ACTION_GET_CONTENT request for a result, and that
        // request is answered with RESULT_OK and the picked Uri.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        idle();
    }

    private static BitMatrix qr(String text) throws Exception {
        // 240 × 240 is the size asked of the writer, so the matrix and everything drawn from it
        // have that size.
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
    }

    /** A YUV_420_888 camera frame whose Y plane holds the code (black 0, white 255). */
    private static ImageProxy frame(BitMatrix code) {
        int w = code.getWidth();
        int h = code.getHeight();
        // Only a Y plane is built: w × h bytes, one per pixel, row after row.
        ByteBuffer y = ByteBuffer.allocate(w * h);
        for (int i = 0; i < w * h; i++) {
            // An absolute put leaves the buffer's position at 0, so a reader sees the whole plane
            // from the start; pixel i sits at x = i % w, y = i / w, e.g. i = 241 with w = 240 is
            // (1, 1).
            y.put(i, code.get(i % w, i / w) ? 0 : (byte) 255);
        }
        Image.Plane plane = new Image.Plane() {
            // Row stride w and pixel stride 1 describe that tightly packed layout.
            @Override public int getRowStride() { return w; }
            @Override public int getPixelStride() { return 1; }
            @Override public ByteBuffer getBuffer() { return y; }
        };
        Image image = new Image() {
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return w; }
            @Override public int getHeight() { return h; }
            @Override public long getTimestamp() { return 0; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            // Only one plane is returned, although YUV_420_888 frames usually carry three.
            @Override public Plane[] getPlanes() { return new Plane[]{plane}; }
            @Override public void close() { }
        };
        // Dynamic proxies implement the two CameraX interfaces: ImageInfo answers
        // getRotationDegrees with 0 so the frame is upright, and ImageProxy answers getImage and
        // getImageInfo; every other method on either returns null.
        ImageInfo info = (ImageInfo) Proxy.newProxyInstance(ImageInfo.class.getClassLoader(),
                new Class<?>[]{ImageInfo.class}, (p, m, a) -> m.getName().equals("getRotationDegrees") ? 0 : null);
        return (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(),
                new Class<?>[]{ImageProxy.class}, (p, m, a) -> m.getName().equals("getImage") ? image
                        : m.getName().equals("getImageInfo") ? info : null);
    }

    /**
     * Drains the main looper once without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
