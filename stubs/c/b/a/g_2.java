// Stand-in for the networking library's JSON-object GET request (shrunk name kept): a(listener) sends the GET
// over HttpURLConnection off the main thread; a 2xx JSON-object body goes to listener.a(JSONObject), an I/O error,
// a non-2xx status or a body that is not a JSON object goes to listener.a(c.b.c.a_2), both on the main thread.
package c.b.a;

import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONObject;

public class g_2<T> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final a_2<T> builder;

    public g_2(a_2<T> builder) { this.builder = builder; }

    public void a(c.b.e.b_2 listener) {
        String url = builder.url;
        EXECUTOR.execute(() -> {
            Runnable reply;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                try {
                    int status = c.getResponseCode();
                    if (status < 200 || status > 299) throw new c.b.c.a_2("HTTP " + status + " for " + url);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try (InputStream in = c.getInputStream()) { in.transferTo(out); }
                    JSONObject json = new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
                    reply = () -> listener.a(json);
                } finally {
                    c.disconnect();
                }
            } catch (c.b.c.a_2 e) {
                reply = () -> listener.a(e);
            } catch (Exception e) { // IOException, JSONException, bad URL
                c.b.c.a_2 error = new c.b.c.a_2(e);
                reply = () -> listener.a(error);
            }
            new Handler(Looper.getMainLooper()).post(reply);
        });
    }

    public static class a_2<T> {
        final String url;
        public String d;
        public k a;

        public a_2(String url) { this.url = url; }
    }
}
