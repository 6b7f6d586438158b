/*
 * Reports a request outcome to AppRegistry.thirdSink under tag 3: error text as type 0, or the
 * logged JSON text as type 1.
 */
package app.errors;

import android.util.Log;

import base.registry.AppRegistry;

public final class ProgramCategoryHandler implements c.b.e.b_2 {
    @Override
    public void a(c.b.c.a_2 error) {
        AppRegistry.thirdSink.showTaggedMessage("Bir Hata Oluştu", 0, 3);
    }

    @Override
    public void a(org.json.JSONObject response) {
        Log.e("response", response + "");
        AppRegistry.thirdSink.showTaggedMessage(response.toString(), 1, 3);
    }
}
