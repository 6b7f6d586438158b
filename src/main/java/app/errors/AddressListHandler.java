/*
 * Passes a request outcome to AppRegistry.addressTarget as text plus flag, 0 for error text and 1
 * for JSON. The target must be an AddressFragment, or the cast throws.
 */
package app.errors;

import base.registry.AppRegistry;

import app.fragment.AddressFragment;

public final class AddressListHandler implements c.b.e.b_2 {
    @Override
    public void a(c.b.c.a_2 error) {
        ((AddressFragment) AppRegistry.addressTarget).onAddressesLoaded("Bir Hata Oluştu", 0);
    }

    @Override
    public void a(org.json.JSONObject resp) {
        ((AddressFragment) AppRegistry.addressTarget).onAddressesLoaded(resp.toString(), 1);
    }
}
