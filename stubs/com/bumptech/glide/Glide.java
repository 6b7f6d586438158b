// Stand-in for Glide's entry point: with(...) gives a RequestManager bound to a Context.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class Glide {
    public static RequestManager with(Activity activity) { return new RequestManager(activity); }

    public static RequestManager with(androidx.fragment.app.Fragment fragment) { return new RequestManager(fragment.getActivity()); }

    public static RequestManager with(Context context) { return new RequestManager(context); }
}
