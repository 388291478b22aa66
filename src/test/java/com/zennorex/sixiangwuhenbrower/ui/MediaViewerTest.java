/*
 * Opens MediaViewerActivity on real download records and waits for the image loader or the player
 * to report what it loaded. Every test goes through open, which writes the file or leaves it
 * absent, saves a finished DownloadItem pointing at it, and builds the activity with the item's
 * download_id, the same route the downloads list takes. Loading and playback run off the main
 * thread, so checks go through waitFor, which sleeps and moves the main looper's clock together.
 * Native graphics mode gives Bitmap real pixels, so the PNGs written here decode to actual 40 × 20
 * images.
 */
package com.zennorex.sixiangwuhenbrower.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brivatec.gremorelib.AdManager;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.data.model.DownloadItem;
import com.zennorex.sixiangwuhenbrower.data.pref.DownloadPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;
import localserver.TestServer;

/** A downloaded image, video and audio file open in their mode; a missing file shows so. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaViewerTest {
    /**
     * The files and the download store live under this application, which Robolectric builds fresh
     * for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MediaViewerActivity activity;

    @Before
    public void setUp() {
        // Clearing the store's static instance keeps items saved by an earlier test out of this
        // one; ads are closed so no ad comes between open and the viewer.
        DownloadPref.instance = null;
        AdManager.adOpenLevel = AdManager.AD_CLOSE_LEVEL;
    }

    @Test
    public void imageOpensInImageMode() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Empty src: the item has only its local file and no address to reload from.
        open("image", "photo.png", png.toByteArray(), "");

        // Glide fits the picture to the view, so the size shown is the fitted one.
        waitFor(() -> text(R.id.imageDims).matches("\\d+ × \\d+"));
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageBox).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.missingBox).getVisibility());
    }

    @Test
    public void videoAndAudioOpenInTheirPlayers() throws Exception {
        // ExoPlayer sniffs the content: a WAV stands in for both (the mode follows the category).
        open("video", "clip.mp4", wav(12), "");
        // wav(12) holds exactly 12 s of samples, so the duration reads "/ 0:12" once the player
        // has parsed the file, even though the item is named .mp4.
        waitFor(() -> text(R.id.videoTimeDur).equals("/ 0:12"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.videoView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.missingBox).getVisibility());

        // Opening again replaces activity; the earlier video screen is not closed by the test.
        open("audio", "song.wav", wav(12), "");
        waitFor(() -> text(R.id.audioTimeDur).equals("0:12"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.audioBox).getVisibility());
        assertEquals(app.getString(R.string.media_now_playing), text(R.id.mediaTitle));
        // audioExt shows the name's extension in capitals, "WAV" for song.wav.
        assertEquals("WAV", text(R.id.audioExt));
        assertEquals(app.getString(R.string.media_audio_saved), text(R.id.audioHint));
        // Silence plays through at once here: -10 s from the end, -10 s stops at 0, +10 s.
        waitFor(() -> text(R.id.audioTimeCur).equals("0:12"));
        activity.findViewById(R.id.btnBack10).performClick();
        // From 0:12, back 10 s gives 0:02; a second back would reach -0:08 and is held at 0:00;
        // forward 10 s from 0 then gives 0:10.
        assertEquals("0:02", text(R.id.audioTimeCur));
        activity.findViewById(R.id.btnBack10).performClick();
        assertEquals("0:00", text(R.id.audioTimeCur));
        activity.findViewById(R.id.btnFwd10).performClick();
        assertEquals("0:10", text(R.id.audioTimeCur));
    }

    @Test
    public void missingOrUnreadableFileShowsMissingState() throws Exception {
        // Sixty-four zero bytes make a file that exists but that no player can read, and it must
        // also end in the missing state.
        open("video", "broken.mp4", new byte[64], "");
        waitFor(() -> activity.findViewById(R.id.missingBox).getVisibility() == View.VISIBLE);

        // content null writes no file and src is empty, so the local-missing text is shown and
        // there is no retry button.
        open("image", "gone.png", null, "");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.missingBox).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mediaStage).getVisibility());
        assertEquals(app.getString(R.string.media_missing_desc_local), text(R.id.missingDesc));
        assertEquals(View.GONE, activity.findViewById(R.id.btnRetry).getVisibility());
    }

    @Test
    public void retryOnAGoneFileLoadsItsSrc() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        TestServer.get().images.put("retry.png", png.toByteArray());
        // The file is absent but src points at the local server, so the missing text names the
        // source and retry is offered.
        open("image", "retry.png", null, LocalServer.UPLOAD_FILES + "retry.png");
        waitFor(() -> activity.findViewById(R.id.missingBox).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.media_missing_desc_src), text(R.id.missingDesc));

        // Retry fetches the PNG from the server, and image mode replaces the missing box.
        activity.findViewById(R.id.btnRetry).performClick();
        waitFor(() -> text(R.id.imageDims).matches("\\d+ × \\d+"));
        assertEquals(View.GONE, activity.findViewById(R.id.missingBox).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mediaStage).getVisibility());
    }

    /** Saves a finished download (content null: its file is gone) and opens it as the downloads list does. */
    private void open(String category, String name, byte[] content, String src) throws Exception {
        // name serves as both the item id and the file name in filesDir, so two opens with one
        // name in a test share both.
        File file = new File(app.getFilesDir(), name);
        if (content != null) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(content);
            }
        }
        // Built through running, then switched to "done" with localPath set, which is the state of
        // a completed download.
        DownloadItem item = DownloadItem.running(name, name, 0.1, category, System.currentTimeMillis(),
                "example.org", src, null);
        item.status = "done";
        item.localPath = file.getPath();
        // A download from a page (src set) also keeps the uri that the download provider gave.
        if (!src.isEmpty()) item.contentUri = android.net.Uri.fromFile(file).toString();
        DownloadPref.getInstance(app).addItem(item);
        // The intent MediaViewerActivity.start builds for the downloads list.
        activity = Robolectric.buildActivity(MediaViewerActivity.class, new Intent(app, MediaViewerActivity.class)
                .putExtra("download_id", item.id)).setup().get();
        idle();
    }

    /** A mono 16-bit 8 kHz PCM WAV of silence. */
    private static byte[] wav(int seconds) {
        // Data bytes are 8000 samples a second × 2 bytes × seconds, e.g. 8000 × 2 × 12 = 192000
        // for wav(12).
        int data = 8000 * 2 * seconds;
        // A 44-byte RIFF/WAVE header precedes the data, and the buffer is little-endian as the
        // format requires.
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // Header fields in order: RIFF size 36 + data, a 16-byte fmt chunk, format 1 (PCM), 1
        // channel, 8000 Hz, 16000 bytes a second (8000 × 2), block align 2, 16 bits, then the data
        // length; 192000 / 16000 gives the 12 s. The samples stay as allocate's zeros, which is
        // silence.
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
        return b.array();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Loaders and the player run on their own threads; the main looper's clock moves with them. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 10 ms sleep plus 10 ms of looper time, about 2 s of each.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // The condition is checked once more, so a timeout fails here with JUnit's own assertion.
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
