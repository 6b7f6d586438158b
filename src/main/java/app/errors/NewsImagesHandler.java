/*
 * Reports a request outcome to AppRegistry.firstSink under tag 1: error text as type 0, or the
 * logged JSON text as type 1.
 */
package app.errors;

import android.util.Log;

import base.registry.AppRegistry;

public final class NewsImagesHandler implements c.b.e.b_2 {
    @Override
    public void a(c.b.c.a_2 error) {
        AppRegistry.firstSink.showLevelMessage("Bir Hata Oluştu", 0, 1);
    }

    @Override
    public void a(org.json.JSONObject jsonObject) {
        Log.e("response", jsonObject + "");
        AppRegistry.firstSink.showLevelMessage(jsonObject.toString(), 1, 1);
    }
}
