// Stand-in for the Vimeo extractor (shrunk name kept): a(url, password, callback) fetches
// {host}/video/{id}/config (host = system property vimeo.player.host, default https://player.vimeo.com) on a
// background thread and hands the progressive quality -> url map to callback.a(e_2) there; failures go to a(Throwable).
package h;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONObject;

public class d_2 {
    public static d_2 a;

    public d_2() {}

    public void a(String url, String password, a_2 callback) {
        new Thread(() -> {
            e_2 video;
            try {
                String id = url.replaceFirst("[?#].*$", "").replaceFirst("/+$", "");
                id = id.substring(id.lastIndexOf('/') + 1);
                String host = System.getProperty("vimeo.player.host", "https://player.vimeo.com").replaceFirst("/+$", "");
                HttpURLConnection c = (HttpURLConnection) new URL(host + "/video/" + id + "/config").openConnection();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    int status = c.getResponseCode();
                    if (status < 200 || status > 299) throw new java.io.IOException("HTTP " + status + " for video " + id);
                    try (InputStream in = c.getInputStream()) { in.transferTo(out); }
                } finally {
                    c.disconnect();
                }
                JSONArray progressive = new JSONObject(out.toString(StandardCharsets.UTF_8.name()))
                        .getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
                video = new e_2();
                video.a = new HashMap<>();
                for (int i = 0; i < progressive.length(); i++) {
                    JSONObject stream = progressive.getJSONObject(i);
                    video.a.put(stream.getString("quality"), stream.getString("url"));
                }
            } catch (Throwable t) {
                callback.a(t);
                return;
            }
            callback.a(video);
        }, "vimeo-extractor").start();
    }
}
