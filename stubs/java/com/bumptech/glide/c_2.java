// Obfuscated name of Glide 4.9.0's com.bumptech.glide.Glide (served) as ServiceRecommendListAdapter
// calls it: c_2.b(ctx) = Glide.with(ctx), then a(url) = RequestManager.load(url). Hands on to Glide.
package com.bumptech.glide;

import android.content.Context;

public final class c_2 {
    private final RequestManager manager;

    private c_2(RequestManager manager) {
        this.manager = manager;
    }

    public static c_2 b(Context context) {
        return new c_2(Glide.with(context));
    }

    public i a(String url) {
        return new i(manager.load(url));
    }
}
