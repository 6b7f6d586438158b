/*
 * Delivers a request outcome to AppRegistry.serviceTarget by calling loadStreams with error text
 * and 0, or the logged JSON text and 1. The target must be a StreamListFragment, or the cast
 * throws.
 */
package app.errors;

import android.util.Log;

import base.registry.AppRegistry;

import app.fragment.StreamListFragment;

public final class StreamListHandler implements c.b.e.b_2 {
    @Override
    public void a(c.b.c.a_2 error) {
        ((StreamListFragment) AppRegistry.serviceTarget).loadStreams("Bir Hata Oluştu", 0);
    }

    @Override
    public void a(org.json.JSONObject response) {
        Log.e("response", response + "");
        ((StreamListFragment) AppRegistry.serviceTarget).loadStreams(response.toString(), 1);
    }
}
