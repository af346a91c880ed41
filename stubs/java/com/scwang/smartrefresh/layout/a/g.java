// Stand-in for SmartRefreshLayout 1.1.x (not served): obfuscated name of api.RefreshHeader.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public interface g extends RefreshHeader {
}
