/*
 * Forwards a request outcome to AppRegistry.messageSink: fixed error text as type 0, or the JSON
 * text as type 1.
 */
package app.errors;

import base.registry.AppRegistry;

public final class AdHandler implements c.b.e.b_2 {
    @Override
    public void a(c.b.c.a_2 error) {
        AppRegistry.messageSink.showMessage("Bir Hata Oluştu", 0);
    }

    @Override
    public void a(org.json.JSONObject jsonObject) {
        AppRegistry.messageSink.showMessage(jsonObject.toString(), 1);
    }
}
