package app.errors;

import android.util.Log;

import base.registry.AppRegistry;

public final class LoggingFourthErrorHandler implements c.b.e.b_2 {
    @Override
    public void a(c.b.c.a_2 volleyError) {
        AppRegistry.thirdSink.showTaggedMessage("Bir Hata Oluştu", 0, 3);
    }

    @Override
    public void a(org.json.JSONObject response) {
        // Logged before forwarding; tag 3 separates these messages from the other thirdSink
        // handlers.
        Log.e("response", response + "");
        AppRegistry.thirdSink.showTaggedMessage(response.toString(), 1, 3);
    }
}
