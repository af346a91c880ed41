// Stand-in for SmartRefreshLayout 1.1.x (not served): obfuscated name of api.RefreshLayout
// (the obfuscated methods live on RefreshLayout itself, because callers use them on both names).
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface j extends RefreshLayout {
}
