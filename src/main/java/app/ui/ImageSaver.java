/*
 * Writes a bitmap into Downloads as PNG or JPEG at quality 100 and reports where it went, or
 * returns null on any failure. On API 29 and later it goes through MediaStore into a subfolder of
 * the shared Downloads collection. On older versions it writes a file under the app's own external
 * files directory, falling back to internal storage. SavedImage bundles the resulting Uri, a path
 * string and an estimated size.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public abstract class ImageSaver {

    public static class SavedImage {
        public final Uri uri;
        public final String path;
        public final double sizeMb;

        public SavedImage(Uri uri, String path, double sizeMb) {
            this.uri = uri;
            this.path = path;
            this.sizeMb = sizeMb;
        }
    }

    public static SavedImage saveBitmap(Context context, Bitmap bitmap, String displayName, String mime) {
        if (bitmap == null) return null;

        // A null mime, or any mime containing "png" in any case, selects PNG; everything else, for
        // example "image/webp", is written as JPEG.
        boolean png = mime == null || (mime.toLowerCase().contains("png"));
        Bitmap.CompressFormat format = png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, png ? "image/png" : "image/jpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/私享无痕");
                // IS_PENDING 1 keeps the entry hidden from other apps until the bytes are written
                // and the flag is cleared below.
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                Uri uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                if (uri == null) return null;
                // A failed write removes the pending entry, so no broken file is published.
                boolean written;
                try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
                    // A null stream and a compress call returning false both count as a failed
                    // write.
                    written = os != null && bitmap.compress(format, 100, os);
                } catch (Exception e) {
                    written = false;
                }
                if (!written) {
                    context.getContentResolver().delete(uri, null, null);
                    return null;
                }
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                context.getContentResolver().update(uri, values, null, null);
                // This path is relative to shared storage (Downloads, subfolder, name), unlike the
                // absolute path returned by the older branch.
                String path = Environment.DIRECTORY_DOWNLOADS + "/私享无痕/" + displayName;
                return new SavedImage(uri, path, estimateSizeMb(bitmap, format));
            } else {
                File downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (downloadsDir == null) {
                    downloadsDir = context.getFilesDir();
                }
                File dir = new File(downloadsDir, "私享无痕");
                // If the directory cannot be made, the FileOutputStream constructor throws and the
                // outer catch returns null.
                if (!dir.exists()) dir.mkdirs();
                File file = new File(dir, displayName);
                boolean written;
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    written = bitmap.compress(format, 100, fos);
                }
                if (!written) {
                    file.delete();
                    return null;
                }
                return new SavedImage(Uri.fromFile(file), file.getAbsolutePath(), estimateSizeMb(bitmap, format));
            }
        } catch (Exception e) {
            return null;
        }
    }

    // Rough size estimate: non-PNG output is assumed to be about a sixth of the raw bitmap size
    public static double estimateSizeMb(Bitmap bitmap, Bitmap.CompressFormat format) {
        // Example: a 1000×1000 ARGB_8888 bitmap has 4,000,000 bytes, which gives about 3.81 MB as
        // PNG and about 0.64 MB as JPEG. This is an estimate, not the written file's size.
        double bytes = bitmap.getByteCount();
        double compressed = format == Bitmap.CompressFormat.PNG ? bytes : bytes / 6.0;
        return compressed / (1024.0 * 1024.0);
    }
}
