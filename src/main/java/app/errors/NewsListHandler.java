/*
 * Forwards a request outcome to AppRegistry.codedSink with tag 0: fixed error text as type 0, JSON
 * text as type 1.
 */
package app.errors;

import base.registry.AppRegistry;

public final class NewsListHandler implements c.b.e.b_2 {
    @Override
    public void a(c.b.c.a_2 error) {
        AppRegistry.codedSink.showCodedMessage("Bir Hata Oluştu", 0, 0);
    }

    @Override
    public void a(org.json.JSONObject jsonObject) {
        AppRegistry.codedSink.showCodedMessage(jsonObject.toString(), 1, 0);
    }
}
