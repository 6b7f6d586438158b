/*
 * Reports a request outcome to AppRegistry.indexedSink under tag 1: type 0 with fixed error text,
 * or type 1 with the JSON text after logging it.
 */
package app.errors;

import android.util.Log;

import base.registry.AppRegistry;

public final class ChapterDetailHandler implements c.b.e.b_2 {
    @Override
    public void a(c.b.c.a_2 error) {
        AppRegistry.indexedSink.showIndexedMessage("Bir Hata Oluştu", 0, 1);
    }

    @Override
    public void a(org.json.JSONObject jsonObject) {
        Log.e("response", jsonObject + "");
        AppRegistry.indexedSink.showIndexedMessage(jsonObject.toString(), 1, 1);
    }
}
