/*
 * Stands in for the servers the app calls and that can't be had here, on https://<host>:443 of the
 * loopback address (the hosts file beside it maps the names here; trust.p12 trusts server.p12):
 * - api.gremore.example: the ad/risk library's config and report API (FkConfigApi, notes/api.md):
 *   app/api/riskConfig, app/api/adjustResult (signed POSTs), app/api/sdkPushParam;
 * - upload.example: the feedback image upload of OutApiProcessor.feedbackImage;
 * - top.baidu.com and m.163.com: the two feeds that app.news.HotListFetcher reads.
 * Replies come from the data files beside it; it has no ad logic of its own. README "Local server".
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class LocalServer {

    public static final String UPLOAD_FILES = "https://upload.example/files/";
    private static final char[] PASSWORD = "localserver".toCharArray();

    /** Directory of the data files and server.p12. */
    public final Path dir;
    /** Text that replaces a data file of that name (a test may put one). */
    public final Map<String, String> files = new ConcurrentHashMap<>();
    /** Secret of the sign (ReportParams.secretKey). */
    public volatile String secret = "gremore_fk_secret";
    /** Not 0: every request is answered with this HTTP status. */
    public volatile int errorStatus;
    /** Bodies posted to riskConfig and the attribution queries (client_device_info_event). */
    public final List<String> queries = new CopyOnWriteArrayList<>();
    /** FeedbackEvent bodies posted to adjustResult. */
    public final List<String> feedbacks = new CopyOnWriteArrayList<>();
    /** Track and self logs posted to adjustResult. */
    public final List<String> reports = new CopyOnWriteArrayList<>();
    /** Text parts of each image upload. */
    public final List<Map<String, String>> uploads = new CopyOnWriteArrayList<>();
    /** Uploaded images by the name they are stored under (UPLOAD_FILES + name). */
    public final Map<String, byte[]> images = Collections.synchronizedMap(new LinkedHashMap<>());

    private final HttpsServer server;

    public LocalServer(Path dir, int port) throws Exception {
        this.dir = dir;
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir.resolve("server.p12"))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        // The first provider's TLS: under Robolectric that is Conscrypt, as the JDK's TLS fails its
        // setup of EC groups ("unhandled field class java.security.spec.ECFieldF2m") once Conscrypt
        // comes first.
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String reply = null;
            if (errorStatus != 0) {
                status = errorStatus;
                reply = "{\"error\":" + status + "}";
            } else if (path.equals("/api/board")) {
                reply = data("baidu-hot.json");
            } else if (path.equals("/fe/api/hot/news/flow")) {
                reply = data("netease-news.json");
            } else if (path.equals("/app/api/sdkPushParam")) {
                reply = ok(data("push-param.json"));
            } else if (path.equals("/app/api/riskConfig") || path.equals("/app/api/adjustResult")) {
                reply = signed(ex.getRequestURI().getRawQuery())
                        ? post(path, new String(body, StandardCharsets.UTF_8))
                        : "{\"retCode\":0,\"retMsg\":\"sign error\"}";
            } else if (path.equals("/app/api/uploadFeedbackImage")) {
                reply = upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
            } else if (path.startsWith("/files/") && images.containsKey(path.substring(7))) {
                type = "application/octet-stream";
            } else {
                status = 404;
                reply = "{\"error\":404}";
            }
            out = reply != null ? reply.getBytes(StandardCharsets.UTF_8) : images.get(path.substring(7));
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private String data(String name) throws IOException {
        String text = files.get(name);
        return text != null ? text : Files.readString(dir.resolve(name));
    }

    private static String ok(String data) {
        return "{\"retCode\":1,\"retMsg\":\"ok\",\"data\":" + data + "}";
    }

    /** sign = md5 of the query params but sign, sorted by name, "&key=" + secret (api.md). */
    private boolean signed(String rawQuery) throws Exception {
        Map<String, String> params = new TreeMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String sign = params.remove("sign");
        StringBuilder text = new StringBuilder();
        params.forEach((name, value) -> text.append(name).append('=').append(value).append('&'));
        text.append("key=").append(secret);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, md5)).equals(sign);
    }

    private String post(String path, String body) throws IOException {
        Matcher event = Pattern.compile("\"eventID\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
        String eventId = event.find() ? event.group(1) : "";
        if (path.endsWith("riskConfig")) {
            queries.add(body);
            return ok(data("risk-config.json"));
        }
        if (eventId.equals("client_device_info_event")) {
            queries.add(body);
            return ok(data("adjust-result.json"));
        }
        (eventId.equals("FeedbackEvent") ? feedbacks : reports).add(body);
        return ok("{}");
    }

    /** Keeps the parts of a multipart/form-data body and answers with the images' addresses. */
    private String upload(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        Map<String, String> fields = new LinkedHashMap<>();
        List<String> urls = new ArrayList<>();
        // ISO-8859-1 keeps every byte as one char, so the images come back unchanged.
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start < 0) {
                continue;
            }
            String head = part.substring(0, start);
            byte[] value = part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String fileName = attribute(head, "filename");
            if (fileName == null) {
                fields.put(attribute(head, "name"), new String(value, StandardCharsets.UTF_8));
            } else {
                String name = (images.size() + 1) + "_" + fileName.replaceAll("[^\\w.-]", "_");
                images.put(name, value);
                urls.add("\"" + UPLOAD_FILES + name + "\"");
            }
        }
        uploads.add(fields);
        return ok("{\"images\":[" + String.join(",", urls) + "]}");
    }

    private static String attribute(String head, String name) {
        Matcher m = Pattern.compile("; " + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** Starts it alone: args = [data directory, default stubs/localserver]. */
    public static void main(String[] args) throws Exception {
        LocalServer server = new LocalServer(Paths.get(args.length > 0 ? args[0] : "stubs/localserver"), 443);
        server.start();
        System.out.println("LocalServer on port 443, data in " + server.dir.toAbsolutePath());
    }
}
