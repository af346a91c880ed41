// Stand-in for SmartRefreshLayout 1.1.x (not served): obfuscated api.DefaultRefreshInitializer.
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface c {
    /** initialize：对每个新建的 SmartRefreshLayout 做全局默认设置 */
    void a(Context context, j layout);
}
