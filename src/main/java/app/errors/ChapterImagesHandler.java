/*
 * Sends a request outcome to the PhotoFragment in AppRegistry.photoTarget with tag 2: type 0 with
 * error text, or type 1 with JSON text.
 */
package app.errors;

import base.registry.AppRegistry;

import app.fragment.PhotoFragment;

public final class ChapterImagesHandler implements c.b.e.b_2 {
    @Override
    public void a(c.b.c.a_2 error) {
        ((PhotoFragment) AppRegistry.photoTarget).onImagesLoaded("Bir Hata Oluştu", 0, 2);
    }

    @Override
    public void a(org.json.JSONObject response) {
        ((PhotoFragment) AppRegistry.photoTarget).onImagesLoaded(response.toString(), 1, 2);
    }
}
