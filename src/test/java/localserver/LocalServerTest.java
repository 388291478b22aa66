/*
 * Posts real HTTPS requests through OkHttp to the shared LocalServer from TestServer. It checks
 * both the JSON reply and what the server kept: the images map and the uploads list for a
 * multipart upload, and the reports list for a signed JSON report. Both tests read the newest
 * entry of each collection, because the server is shared by every test in the JVM and earlier
 * entries remain.
 */
package localserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** OkHttp under Robolectric reaches LocalServer by the hosts file and trusts it by the trust store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalServerTest {

    private final LocalServer server = TestServer.get();
    private final OkHttpClient client = new OkHttpClient();

    private String call(String url, RequestBody body) throws Exception {
        // try-with-resources closes the Response and releases its connection; the body is read
        // into a string before that happens.
        try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void keepsUploadedImagesAndAnswersTheirAddresses() throws Exception {
        // assertArrayEquals below checks that these bytes come back from the server unchanged.
        byte[] image = {(byte) 0xff, (byte) 0xd8, 0, 13, 10, 1};
        String reply = call("https://upload.example/app/api/uploadFeedbackImage?token=0", new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("packagename", "app.pkg")
                .addFormDataPart("files", "a.jpg", RequestBody.create(image, MediaType.get("image/jpeg"))).build());
        // The stored name is taken from the server's own map, because the reply embeds it after
        // LocalServer.UPLOAD_FILES.
        List<String> names = List.copyOf(server.images.keySet());
        String name = names.get(names.size() - 1);
        assertEquals("{\"retCode\":1,\"retMsg\":\"ok\",\"data\":{\"images\":[\"" + LocalServer.UPLOAD_FILES + name + "\"]}}",
                reply);
        assertArrayEquals(image, server.images.get(name));
        assertEquals("app.pkg", server.uploads.get(server.uploads.size() - 1).get("packagename"));
    }

    @Test
    public void recordsSignedReportsAndRefusesABadSign() throws Exception {
        // Builds the expected sign: the MD5 of the parameters in name order (ts before ver, unlike
        // the URL) plus the key, as 32 lowercase hex digits; %032x restores the leading zeros that
        // BigInteger drops.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest("pkg=app.pkg&ts=5&ver=1.0&key=gremore_fk_secret".getBytes("UTF-8"))));
        String url = "https://api.gremore.example/app/api/adjustResult?pkg=app.pkg&ver=1.0&ts=5&sign=";
        String log = "{\"eventID\":\"app_init\",\"info1\":\"x\"}";
        RequestBody body = RequestBody.create(log, MediaType.get("application/json; charset=utf-8"));
        // With its first digit replaced by 0, the sign must be refused with retCode 0; the exact
        // sign must then be accepted with retCode 1.
        assertTrue(call(url + "0" + md5.substring(1), body).startsWith("{\"retCode\":0,"));
        assertTrue(call(url + md5, body).startsWith("{\"retCode\":1,"));
        // Both calls send the same body, so this checks that the report was kept verbatim, not
        // which of the two calls stored it.
        assertEquals(log, server.reports.get(server.reports.size() - 1));
    }
}
