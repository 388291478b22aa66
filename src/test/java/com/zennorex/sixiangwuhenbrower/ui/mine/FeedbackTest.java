/*
 * Drives ComplaintActivity and ProductFeedbackActivity against the shared LocalServer from
 * TestServer, whose feedbacks and images collections record what arrived. setUp registers a
 * FileProvider under the authority "shots" so png() can hand out content Uris for files it writes,
 * and pick() answers the page's picker with those Uris in ClipData as the system would. Uploads
 * finish after the page has closed, so await() polls a condition with real sleeps before idling
 * the main looper. The limit test reads the latest toast for each refusal.
 */
package com.zennorex.sixiangwuhenbrower.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.zennorex.sixiangwuhenbrower.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;
import localserver.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** Complaint with screenshots and product feedback reach the server; the limits refuse. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * One server for the whole run; tests read its counts before acting because earlier tests add
     * to them.
     */
    private final LocalServer server = TestServer.get();
    private final Context app = RuntimeEnvironment.getApplication();
    private ComplaintActivity complaint;

    @Before
    public void setUp() {
        // A picker hands back content Uris of a provider, here one over the app's files.
        ProviderInfo info = new ProviderInfo();
        info.authority = "shots";
        info.grantUriPermissions = true;
        info.packageName = app.getPackageName();
        info.name = "shots";
        shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
        // An anonymous subclass built on R.xml.file_paths.
        FileProvider provider = new FileProvider(R.xml.file_paths) { };
        provider.attachInfo(app, info);
        // Routes content Uris with the "shots" authority to this provider.
        ShadowContentResolver.registerProviderInternal("shots", provider);
        // A fresh page per test; setup runs it through resume, with its notice dialog already
        // added.
        complaint = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
    }

    /**
     * Writes a 4x4 PNG; when size is positive, setLength pads the file to exactly that many bytes
     * so a size limit can be crossed.
     */
    private Uri png(String name, long size) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (size > 0) {
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                raf.setLength(size);
            }
        }
        // Robolectric opens provider files through a FileDescriptor field the JVM keeps closed.
        byte[] bytes = Files.readAllBytes(file.toPath());
        Uri uri = Uri.parse("content://shots/files/" + name);
        // The supplier serves the bytes read above, so each open gets a fresh stream of the same
        // content.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return uri;
    }

    /** Taps the add tile and answers the picker with the given Uris. */
    private void pick(Uri... uris) {
        // The add tile is always the last child of the grid.
        complaint.binding.shotsGrid.getChildAt(complaint.binding.shotsGrid.getChildCount() - 1).performClick();
        // The picker is started as a chooser wrapping an ACTION_GET_CONTENT intent.
        Intent chooser = shadowOf(complaint).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT,
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getAction());
        // The first Uri starts the clip and the rest are appended, so at least one Uri must be
        // passed.
        ClipData clip = ClipData.newRawUri(null, uris[0]);
        for (int i = 1; i < uris.length; i++) {
            clip.addItem(new ClipData.Item(uris[i]));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // Delivered against the chooser intent, as the result of that request.
        shadowOf(complaint).receiveResult(chooser, Activity.RESULT_OK, data);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s; on timeout it returns silently, so callers
        // assert the condition again afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void complaintWithTwoScreenshotsReachesTheServer() throws Exception {
        // The notice dialog is already added under "ad_notice"; its guide button opens
        // RefundGuideActivity, which is then set up to show it builds from that intent.
        AdNoticeDialog notice = (AdNoticeDialog) complaint.getSupportFragmentManager().findFragmentByTag("ad_notice");
        notice.binding.btnGuide.performClick();
        Intent refund = shadowOf(complaint).getNextStartedActivity();
        assertEquals(RefundGuideActivity.class.getName(), refund.getComponent().getClassName());
        Robolectric.buildActivity(RefundGuideActivity.class, refund).setup();

        Uri a = png("a.png", 0);
        Uri b = png("b.png", 0);
        pick(a, b);
        assertEquals(2, complaint.selectedImages.size());
        // Counted before submitting because other tests add images to the same server.
        int images = server.images.size();
        complaint.binding.etDesc.setText("Ad hides the page");
        complaint.binding.etContact.setText("13800000000");
        complaint.binding.btnSubmit.performClick();

        // The page finishes at once, before the upload completes.
        assertTrue(complaint.isFinishing());
        // Description and contact arrive joined by "#" inside a quoted string.
        await(() -> server.feedbacks.stream().anyMatch(f -> f.contains("\"Ad hides the page#13800000000\""))
                && server.images.size() == images + 2);
        assertTrue(server.feedbacks.stream().anyMatch(f -> f.contains("\"Ad hides the page#13800000000\"")));
        // Images are keyed by the server's running count plus the file name, so the second image
        // of this upload is at images + 2.
        assertArrayEquals(Files.readAllBytes(new File(app.getFilesDir(), "b.png").toPath()),
                server.images.get((images + 2) + "_b.png"));
    }

    @Test
    public void limitsRefuse() throws Exception {
        // An empty description is refused with a toast and the page stays open.
        complaint.binding.btnSubmit.performClick();
        assertEquals(app.getString(R.string.complaint_err_desc), ShadowToast.getTextOfLatestToast());
        assertFalse(complaint.isFinishing());

        Uri[] six = new Uri[6];
        for (int i = 0; i < 6; i++) {
            six[i] = png("s" + i + ".png", 0);
        }
        pick(six);
        // Six picked, five kept: the cap is five, named in the toast.
        assertEquals(5, complaint.selectedImages.size());
        assertEquals(app.getString(R.string.complaint_max_images_fmt, 5), ShadowToast.getTextOfLatestToast());

        complaint.removeImage(0);
        // After one removal leaves four, a file one byte over 5 MiB is refused and the count stays
        // at four.
        pick(png("big.png", 5L * 1024 * 1024 + 1));
        assertEquals(4, complaint.selectedImages.size());
        assertEquals(app.getString(R.string.complaint_size_limit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productFeedbackReachesTheServer() throws Exception {
        ProductFeedbackActivity product = Robolectric.buildActivity(ProductFeedbackActivity.class).setup().get();
        ((ProductNoticeDialog) product.getSupportFragmentManager().findFragmentByTag("product_notice"))
                .binding.btnOk.performClick();
        product.binding.etDesc.setText("Add dark mode");
        product.binding.btnSubmit.performClick();

        assertTrue(product.isFinishing());
        // With no contact the body still carries the separator: "desc#".
        await(() -> server.feedbacks.stream().anyMatch(f -> f.contains("\"Add dark mode#\"")));
        assertTrue(server.feedbacks.stream().anyMatch(f -> f.contains("\"Add dark mode#\"")));
    }
}
