/*
 * Uploads feedback images and forwards feedback text to FkManager, returning results through a
 * callback on the main thread. feedbackImage checks the path list and reads each image on the
 * calling thread through loadImageData, which may shrink it with compressImage. It then builds a
 * multipart form and sends it with OkHttp; only the network call is asynchronous.
 * handleUploadResponse parses the reply, and each success or failure is posted through the shared
 * mainHandler, so a non-null callback receives exactly one result per call.
 */
package com.brivatec.gremorelib.outmanager;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.fk.utils.ReasonUtils;
import com.brivatec.gremorelib.oututils.AppUtils;

import helper.ContextHolder;
import helper.LogUtils;

import f5.HttpClientFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OutApiProcessor {

    /**
     * Receives the upload result; both methods are invoked on the main thread via mainHandler.
     */
    public interface IFeedbackImageCallback {
        void onSuccess(List<String> imageUrls);

        void onFail(String reason);
    }

    /**
     * Image bytes ready to upload, with the file name and MIME type used for the multipart part.
     */
    public static class ImageData {
        public final byte[] data;
        public final String fileName;
        public final String mimeType;

        public ImageData(byte[] data, String fileName, String mimeType) {
            this.data = data;
            this.fileName = fileName;
            this.mimeType = mimeType;
        }
    }

    /**
     * Posts onFail to the main looper instead of calling it directly, so callers get the same
     * thread whether the failure came from validation or an OkHttp worker; a null callback makes
     * this a no-op.
     */
    public static void dispatchFailure(final IFeedbackImageCallback callback, final String reason) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(reason);
            }
        });
    }

    /**
     * Sends packageName and iuid joined by '#', e.g. "a.b" and "42" give "a.b#42".
     */
    public static void feedback(String packageName, String iuid) {
        FkManager.feedbackMsg(packageName + "#" + iuid);
    }

    /**
     * Wraps a single path in a one-element list; a null path still counts as one entry and then
     * fails in loadImageData as a read failure.
     */
    public static void feedbackImage(String imagePath, IFeedbackImageCallback callback) {
        List<String> imagePaths = new ArrayList<String>();
        imagePaths.add(imagePath);
        feedbackImage(imagePaths, callback);
    }

    public static void feedbackImage(List<String> imagePaths, final IFeedbackImageCallback callback) {
        // Runs before any check, so it takes effect even when the upload is rejected.
        StepProcessor.setCanAwakeSplash(false);
        if (imagePaths == null || imagePaths.isEmpty()) {
            dispatchFailure(callback, "请选择要上传的图片");
            return;
        }
        // At most nine images per request; a tenth path fails before any file is opened.
        if (imagePaths.size() > 9) {
            dispatchFailure(callback, "单次最多上传9张图片");
            return;
        }
        Application appContext = ContextHolder.getApplication();
        if (appContext == null) {
            dispatchFailure(callback, "Context未初始化");
            return;
        }

        // Metadata fields come first; package name and version are sent as empty strings when
        // unavailable.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("packagename", nullToEmpty(AppUtils.getAppPackageName()))
                .addFormDataPart("ver", nullToEmpty(AppUtils.getAppVersionName()))
                .addFormDataPart("uuid", ReasonUtils.getUUId())
                .addFormDataPart("userid",ReasonUtils.getDid());

        // Images are read, and re-encoded if large, here on the caller's thread, and all of them
        // stay in memory until the request is built. The first unreadable or unsupported image
        // aborts the whole upload, and the remaining paths are not read.
        for (String imagePath : imagePaths) {
            try {
                ImageData imageData = loadImageData(appContext, imagePath);
                if (imageData == null) {
                    dispatchFailure(callback, "图片读取失败：" + imagePath);
                    return;
                }
                // The name checked is the one loadImageData returns, which ends in .jpg when an
                // oversized image was re-encoded and has an extension appended when the source
                // name had none.
                if (!isSupportedImage(imageData.fileName)) {
                    dispatchFailure(callback, "仅支持 jpg/jpeg/png/gif/webp/bmp 格式的图片");
                    return;
                }
                builder.addFormDataPart("files", imageData.fileName,
                        RequestBody.create(MediaType.parse(imageData.mimeType), imageData.data));
            } catch (Exception e) {
                dispatchFailure(callback, "图片读取失败：" + e.getMessage());
                return;
            }
        }

        // Query token: the first ten hex characters of a random UUID with its dashes removed,
        // followed by the current Unix time in seconds.
        String token = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 10)
                + System.currentTimeMillis() / 1000L;

        Request request = new Request.Builder()
                .url("https://upload.example/app/api/uploadFeedbackImage?token=" + token)
                .post(builder.build())
                .build();

        // The callback runs on an OkHttp thread; each result is handed back to the main thread
        // through dispatchFailure or handleUploadResponse.
        new HttpClientFactory().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                reportFailure(callback, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once; a missing body becomes an empty string. A
                // connection that breaks or times out while it is read fails the upload.
                String result;
                try {
                    result = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    reportFailure(callback, e.getMessage());
                    return;
                }
                // Checked after the body is read, so a non-2xx status reports only its code and
                // the body is discarded.
                if (!response.isSuccessful()) {
                    reportFailure(callback, "上传失败 code=" + response.code());
                    return;
                }
                LogUtils.log("OutApiProcessor", "feedbackImage onSuccess: " + result);
                parseUploadResponse(result, callback);
            }
        });
    }

    /**
     * Thin wrapper used by the network callback; it behaves exactly like dispatchFailure.
     */
    public static void reportFailure(final IFeedbackImageCallback callback, final String reason) {
        dispatchFailure(callback, reason);
    }

    /**
     * Delegates to handleUploadResponse unchanged.
     */
    public static void parseUploadResponse(String result, IFeedbackImageCallback callback) {
        handleUploadResponse(result, callback);
    }

    /**
     * Expects a JSON object where retCode 1 means success; a missing retCode reads as 0 and is
     * reported as a failure using retMsg or a default message. On success the URLs come from
     * data.images, and if data or images is absent or of the wrong type, onSuccess still fires
     * with an empty list. Non-JSON text, a non-object root or a non-numeric retCode throws and is
     * reported as a parse failure.
     */
    public static void handleUploadResponse(String result, final IFeedbackImageCallback callback) {
        try {
            JsonObject root = new JsonParser().parse(result).getAsJsonObject();
            int retCode = root.has("retCode") ? root.get("retCode").getAsInt() : 0;
            String retMsg = root.has("retMsg") ? root.get("retMsg").getAsString() : "";

            if (retCode == 1) {
                final List<String> images = new ArrayList<String>();
                if (root.has("data") && root.get("data").isJsonObject()) {
                    JsonObject data = root.getAsJsonObject("data");
                    if (data.has("images") && data.get("images").isJsonArray()) {
                        JsonArray imageArray = data.getAsJsonArray("images");
                        for (int i = 0; i < imageArray.size(); i++) {
                            // getAsString throws on an object or array element, which sends the
                            // whole response to the parse-failure branch.
                            images.add(imageArray.get(i).getAsString());
                        }
                    }
                }
                if (callback != null) {
                    // images is filled before posting and not touched afterwards, so the main
                    // thread sees the complete list.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(images);
                        }
                    });
                }
            } else {
                dispatchFailure(callback, TextUtils.isEmpty(retMsg) ? "上传失败" : retMsg);
            }
        } catch (Exception e) {
            dispatchFailure(callback, "响应解析失败");
        }
    }

    public static ImageData loadImageData(Context context, String sourcePath) throws IOException {
        if (TextUtils.isEmpty(sourcePath)) {
            return null;
        }

        File file = null;
        Uri uri = null;
        if (sourcePath.startsWith("content://") || sourcePath.startsWith("file://")) {
            uri = Uri.parse(sourcePath);
        } else {
            file = new File(sourcePath);
            if (!file.exists() || !file.isFile()) {
                return null;
            }
        }

        ContentResolver contentResolver = context.getContentResolver();
        String mimeType = null;
        String fileName = null;
        if (uri != null) {
            if ("file".equals(uri.getScheme()) && !TextUtils.isEmpty(uri.getPath())) {
                file = new File(uri.getPath());
                if (!file.exists() || !file.isFile()) {
                    return null;
                }
                uri = null;
            } else {
                // The resolver supplies the MIME type and display name here; either may be null.
                mimeType = contentResolver.getType(uri);
                fileName = queryDisplayName(contentResolver, uri);
            }
        }
        if (file != null) {
            fileName = file.getName();
            mimeType = getImageMimeType(fileName);
        }

        // Fallbacks in order: a missing name becomes image_<millis>.jpg; a name without a dot gets
        // an extension from the MIME type, e.g. "IMG_1" with image/png becomes "IMG_1.png"; a
        // missing or non-image MIME type is derived from the extension. After these steps fileName
        // always contains a dot.
        if (TextUtils.isEmpty(fileName)) {
            fileName = "image_" + System.currentTimeMillis() + ".jpg";
        }
        if (!fileName.contains(".")) {
            fileName += getExtensionForMimeType(TextUtils.isEmpty(mimeType) ? "image/jpeg" : mimeType);
        }
        if (TextUtils.isEmpty(mimeType) || !mimeType.startsWith("image/")) {
            mimeType = getImageMimeType(fileName);
        }

        InputStream inputStream = null;
        try {
            // uri is still set only when the source was not resolved to a File; every other case
            // reads through FileInputStream.
            inputStream = uri != null ? contentResolver.openInputStream(uri) : new FileInputStream(file);
            if (inputStream == null) {
                return null;
            }
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            byte[] imageBytes = outputStream.toByteArray();
            if (imageBytes.length == 0) {
                return null;
            }
            // Images over 1 MB are re-encoded as JPEG
            if (imageBytes.length > 1024 * 1024) {
                // If compressImage returns null or empty, the original bytes, name and type are
                // uploaded as they are.
                byte[] compressed = compressImage(imageBytes);
                if (compressed != null && compressed.length > 0) {
                    imageBytes = compressed;
                    if (!fileName.toLowerCase().endsWith(".jpg") && !fileName.toLowerCase().endsWith(".jpeg")) {
                        // lastIndexOf('.') cannot be -1 because the name was given an extension
                        // above; e.g. "shot.png" becomes "shot.jpg".
                        fileName = fileName.substring(0, fileName.lastIndexOf('.')) + ".jpg";
                    }
                    mimeType = "image/jpeg";
                }
            }
            return new ImageData(imageBytes, fileName, mimeType);
        } finally {
            // Close errors are ignored so they cannot replace the returned result or an exception
            // already propagating.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, and the second decodes with
     * inSampleSize set to the integer ratio to 1920, which the decoder applies as a power of two.
     * A final scale brings the longer side to 1920. Example: 4000x3000 gives inSampleSize 2,
     * decodes at 2000x1500, scales by 0.96 to 1920x1440 and is written as JPEG at quality 80.
     * Returns null for undecodable data or any Throwable, including out-of-memory.
     */
    public static byte[] compressImage(byte[] sourceData) {
        Bitmap sourceBitmap = null;
        Bitmap resizedBitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(sourceData, 0, sourceData.length, options);
            int srcWidth = options.outWidth;
            int srcHeight = options.outHeight;
            if (srcWidth <= 0 || srcHeight <= 0) {
                return null;
            }
            options.inJustDecodeBounds = false;
            int maxDimension = Math.max(srcWidth, srcHeight);
            if (maxDimension > 1920) {
                options.inSampleSize = maxDimension / 1920;
            }
            sourceBitmap = BitmapFactory.decodeByteArray(sourceData, 0, sourceData.length, options);
            if (sourceBitmap == null) {
                return null;
            }
            int targetMax = 1920;
            if (Math.max(sourceBitmap.getWidth(), sourceBitmap.getHeight()) > targetMax) {
                float scale = (float) targetMax / Math.max(sourceBitmap.getWidth(), sourceBitmap.getHeight());
                int targetWidth = (int) (sourceBitmap.getWidth() * scale);
                int targetHeight = (int) (sourceBitmap.getHeight() * scale);
                resizedBitmap = Bitmap.createScaledBitmap(sourceBitmap, targetWidth, targetHeight, true);
            } else {
                resizedBitmap = sourceBitmap;
            }
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            return outputStream.toByteArray();
        } catch (Throwable t) {
            return null;
        } finally {
            // A scaled copy is recycled separately; when no scaling happened, both variables hold
            // the same bitmap and it is recycled once.
            if (resizedBitmap != null && resizedBitmap != sourceBitmap) {
                resizedBitmap.recycle();
            }
            if (sourceBitmap != null) {
                sourceBitmap.recycle();
            }
        }
    }

    /**
     * Reads DISPLAY_NAME from the first row only; no row, no such column or any query error gives
     * null.
     */
    public static String queryDisplayName(ContentResolver contentResolver, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            return index >= 0 ? cursor.getString(index) : null;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Unknown extensions, including .jpg and .jpeg, map to image/jpeg.
     */
    public static String getImageMimeType(String fileName) {
        String lower = fileName.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".webp")) return "image/webp";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".bmp")) return "image/bmp";
        return "image/jpeg";
    }

    /**
     * Inverse of getImageMimeType for the four non-JPEG types; anything else, including null,
     * yields .jpg.
     */
    public static String getExtensionForMimeType(String mimeType) {
        if ("image/png".equals(mimeType)) return ".png";
        if ("image/webp".equals(mimeType)) return ".webp";
        if ("image/gif".equals(mimeType)) return ".gif";
        if ("image/bmp".equals(mimeType)) return ".bmp";
        return ".jpg";
    }

    /**
     * Matches by extension only, ignoring case; the bytes are not inspected.
     */
    public static boolean isSupportedImage(String fileName) {
        String lower = fileName.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".webp") || lower.endsWith(".bmp");
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Created when the class loads and bound to the main looper; every callback in this class is
     * delivered through it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
