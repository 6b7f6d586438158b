package app.errors;

import base.registry.AppRegistry;

/**
 * Tag 0 marks this handler's messages in indexedSink; ChapterDetailHandler sends the same under tag
 * 1.
 */
public final class ChapterListHandler implements c.b.e.b_2 {
    @Override
    public void a(c.b.c.a_2 error) {
        AppRegistry.indexedSink.showIndexedMessage("Bir Hata Oluştu", 0, 0);
    }

    @Override
    public void a(org.json.JSONObject response) {
        AppRegistry.indexedSink.showIndexedMessage(response.toString(), 1, 0);
    }
}
