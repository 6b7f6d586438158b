/*
 * Each request method stores its receiver in a static field before sending, and the handler reads
 * that field when the reply arrives. A second request of the same kind sent before the first reply
 * lands therefore sends both replies to the newer receiver. isOnline, toHourMinute and dayOfWeek
 * stand apart from this.
 */
package base.registry;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.errors.AdHandler;
import app.errors.AddressTarget;
import app.errors.CodedMessageSink;
import app.errors.IndexedMessageSink;
import app.errors.LevelMessageSink;
import app.errors.MessageSink;
import app.errors.NewsListHandler;
import app.errors.PhotoTarget;
import app.errors.ProgramListHandler;
import app.errors.StreamTarget;
import app.errors.TaggedMessageSink;
import app.errors.VideoListHandler;
import app.errors.VideoTarget;

import java.util.Calendar;

/**
 * Holds the receivers that the handlers in app.errors report to; whoever registered last gets the
 * reply. Also sends the requests that several screens share.
 */
public final class AppRegistry {

    /**
     * Read by NewsListHandler, NewsCategoryHandler and PopularNewsHandler, which tell their
     * messages apart by tags 0, 3 and 4.
     */
    public static CodedMessageSink codedSink;
    public static LevelMessageSink firstSink;
    public static TaggedMessageSink thirdSink;
    public static IndexedMessageSink indexedSink;
    public static MessageSink messageSink;
    /**
     * The handlers cast these four targets to concrete fragment classes, so any other object
     * stored here throws ClassCastException when a reply arrives.
     */
    public static VideoTarget loggerTarget;
    public static AddressTarget addressTarget;
    public static StreamTarget serviceTarget;
    public static PhotoTarget photoTarget;

    public static void requestNews(Context context, int page, CodedMessageSink sink, int categoryId) {
        codedSink = sink;
        // The path is appended to api_url with no separator, so the stored base must end with a
        // slash; page 2 and category 5 give api/public/news/list/2/5.
        send(context, "api/public/news/list/" + page + "/" + categoryId, new NewsListHandler());
    }

    public static void requestPrograms(Context context, TaggedMessageSink sink, int categoryId) {
        thirdSink = sink;
        // Category 0 is what ProgramCategorySelectListener sends for the Hepsi entry.
        send(context, "api/public/programs/list/" + categoryId, new ProgramListHandler());
    }

    public static void requestVideos(Context context, VideoTarget fragment, int page) {
        loggerTarget = fragment;
        send(context, "api/public/videos/list/" + page, new VideoListHandler());
    }

    public static void requestAd(Context context, MessageSink sink) {
        messageSink = sink;
        send(context, "api/public/ad", new AdHandler());
    }

    // No request while no api_url is stored. A failure before sending reaches the sink as an error.
    private static void send(Context context, String path, c.b.e.b_2 handler) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + ".userFile.xml", Context.MODE_PRIVATE);
            // N/A stands for a missing key; a stored value of N/A is treated the same way.
            String url = preferences.getString("api_url", "N/A");
            if (!url.equals("N/A")) {
                c.b.a.g_2.a_2 request = new c.b.a.g_2.a_2<>(url + path);
                request.d = "test";
                request.a = c.b.a.k.HIGH;
                new c.b.a.g_2<>(request).a(handler);
            }
        } catch (Exception e) {
            // The cast picks the error overload, since a bare null would match both; the handlers
            // in app.errors ignore this argument.
            handler.a((c.b.c.a_2) null);
        }
    }

    public static boolean isOnline(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the info is null, so the result is false.
        return network != null && network.isConnected();
    }

    // "yyyy-MM-dd HH:mm:ss" -> "HH:mm", taken as text so "24:00" stays "24:00".
    public static String toHourMinute(String dateTime) {
        // The input must have at least 16 characters, or this throws
        // StringIndexOutOfBoundsException.
        return dateTime.substring(11, 16);
    }

    // Calendar.DAY_OF_WEEK: 1 is Sunday, 2 Monday ... 7 Saturday.
    public static int dayOfWeek() {
        // Read in the device's default time zone and locale.
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }
}
