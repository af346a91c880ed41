// Stand-in for SmartRefreshLayout 1.1.x (not served): obfuscated api.DefaultRefreshFooterCreator.
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface a_2 {
    /** createRefreshFooter */
    f a(Context context, j layout);
}
