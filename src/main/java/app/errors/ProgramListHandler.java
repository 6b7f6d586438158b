/*
 * Forwards a request outcome to AppRegistry.thirdSink with tag 0: fixed error text as type 0, JSON
 * text as type 1.
 */
package app.errors;

import base.registry.AppRegistry;

public final class ProgramListHandler implements c.b.e.b_2 {
    @Override
    public void a(c.b.c.a_2 error) {
        AppRegistry.thirdSink.showTaggedMessage("Bir Hata Oluştu", 0, 0);
    }

    @Override
    public void a(org.json.JSONObject response) {
        AppRegistry.thirdSink.showTaggedMessage(response.toString(), 1, 0);
    }
}
