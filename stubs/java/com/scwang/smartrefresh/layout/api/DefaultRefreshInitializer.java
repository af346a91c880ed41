// Stand-in for SmartRefreshLayout 1.1.x (not served): api.DefaultRefreshInitializer.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshInitializer {
    /** 对每个新建的 SmartRefreshLayout 做全局默认设置 */
    void initialize(Context context, RefreshLayout layout);
}
