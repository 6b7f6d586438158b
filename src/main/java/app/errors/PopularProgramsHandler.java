package app.errors;

import base.registry.AppRegistry;

/**
 * Same as ProgramListHandler except for tag 4, which lets the sink tell them apart.
 */
public final class PopularProgramsHandler implements c.b.e.b_2 {
    @Override
    public void a(c.b.c.a_2 error) {
        AppRegistry.thirdSink.showTaggedMessage("Bir Hata Oluştu", 0, 4);
    }

    @Override
    public void a(org.json.JSONObject jsonObject) {
        AppRegistry.thirdSink.showTaggedMessage(jsonObject.toString(), 1, 4);
    }
}
