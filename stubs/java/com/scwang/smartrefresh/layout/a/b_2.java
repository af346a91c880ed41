// Stand-in for SmartRefreshLayout 1.1.x (not served): obfuscated api.DefaultRefreshHeaderCreator.
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface b_2 {
    /** createRefreshHeader */
    g a(Context context, j layout);
}
