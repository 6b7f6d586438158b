/*
 * Delivers a request outcome to AppRegistry.loggerTarget by calling showVideos with error text and
 * 0, or the logged JSON text and 1. The target must be a VideoListFragment, or the cast throws.
 */
package app.errors;

import android.util.Log;

import base.registry.AppRegistry;

import app.fragment.VideoListFragment;

public final class VideoListHandler implements c.b.e.b_2 {
    @Override
    public void a(c.b.c.a_2 error) {
        ((VideoListFragment) AppRegistry.loggerTarget).showVideos("Bir Hata Oluştu", 0);
    }

    @Override
    public void a(org.json.JSONObject jsonObject) {
        Log.e("response", jsonObject + "");
        ((VideoListFragment) AppRegistry.loggerTarget).showVideos(jsonObject.toString(), 1);
    }
}
