package app.errors;

import base.registry.AppRegistry;

/**
 * Tag 0 on firstSink; NewsImagesHandler sends the same messages under tag 1.
 */
public final class NewsDetailHandler implements c.b.e.b_2 {
    @Override
    public void a(c.b.c.a_2 error) {
        AppRegistry.firstSink.showLevelMessage("Bir Hata Oluştu", 0, 0);
    }

    @Override
    public void a(org.json.JSONObject response) {
        AppRegistry.firstSink.showLevelMessage(response.toString(), 1, 0);
    }
}
