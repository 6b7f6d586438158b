package app.errors;

import base.registry.AppRegistry;

/**
 * Tag 4 on codedSink without logging; NewsCategoryHandler uses tag 3 instead.
 */
public final class PopularNewsHandler implements c.b.e.b_2 {
    @Override
    public void a(c.b.c.a_2 error) {
        AppRegistry.codedSink.showCodedMessage("Bir Hata Oluştu", 0, 4);
    }

    @Override
    public void a(org.json.JSONObject response) {
        AppRegistry.codedSink.showCodedMessage(response.toString(), 1, 4);
    }
}
