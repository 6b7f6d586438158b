// Stand-in for Glide's RequestBuilder: fetches the image over HTTP off the main thread, decodes it and on the
// main thread puts a BitmapDrawable into the ImageView or hands it to the SimpleTarget. Null URL / failure: nothing.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import com.bumptech.glide.request.target.SimpleTarget;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class RequestBuilder {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Context context;
    private final String url;

    RequestBuilder(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /**
     * No-op here; Glide would crop the image to fill the view.
     */
    public RequestBuilder centerCrop() {
        return this;
    }

    /**
     * Earlier loads into this view aren't cancelled, unlike Glide; an older, slower image can land
     * last.
     */
    public void into(ImageView view) { fetch(view::setImageDrawable); }

    public void into(SimpleTarget<? super Drawable> target) { fetch(d -> target.onResourceReady(d, null)); }

    private void fetch(Consumer<BitmapDrawable> deliver) {
        if (url == null) return;
        EXECUTOR.execute(() -> {
            Bitmap bitmap;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = c.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    c.disconnect();
                }
            } catch (Exception e) {
                return;
            }
            if (bitmap == null) return;
            BitmapDrawable drawable = new BitmapDrawable(context != null ? context.getResources() : null, bitmap);
            new Handler(Looper.getMainLooper()).post(() -> deliver.accept(drawable));
        });
    }
}
