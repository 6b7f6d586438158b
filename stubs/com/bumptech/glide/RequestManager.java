// Stand-in for Glide's RequestManager: load(url) starts a request for that address.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    final Context context;

    RequestManager(Context context) { this.context = context; }

    public RequestBuilder load(String url) { return new RequestBuilder(context, url); }
}
