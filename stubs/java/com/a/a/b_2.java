// Stand-in for RxPermissions 0.9.x (not served): obfuscated com.a.a.b_2 = RxPermissions, as
// DialogHelper, AssistCheckActivity and HomePageAdapter name it (b(..) = request(..)).
package com.a.a;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class b_2 extends RxPermissions {
    public b_2(Activity activity) {
        super(activity);
    }
}
