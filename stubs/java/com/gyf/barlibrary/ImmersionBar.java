// Stand-in for ImmersionBar 2.3.3 (not served): the real name; the work is in f (its obfuscated name),
// whose statics ImmersionBar.a(..)/with(..) reach through this class.
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar extends f {
    private ImmersionBar(Activity activity) {
        super(activity);
    }
}
