// Stand-in for zxinglibrary 2.2.x (not served): obfuscated com.yzq.zxinglibrary.a.a_2 = bean.ZxingConfig
// as HomePageAdapter names it: a/b/c/d/e(boolean) = setFullScreenScan / setDecodeBarCode / setPlayBeep
// / setShake / setShowbottomLayout, a(int) = setFrameLineColor.
package com.yzq.zxinglibrary.a;

import com.yzq.zxinglibrary.bean.ZxingConfig;

public class a_2 extends ZxingConfig {

    public void a(boolean fullScreenScan) {
        setFullScreenScan(fullScreenScan);
    }

    public void b(boolean decodeBarCode) {
        setDecodeBarCode(decodeBarCode);
    }

    public void c(boolean playBeep) {
        setPlayBeep(playBeep);
    }

    public void d(boolean shake) {
        setShake(shake);
    }

    public void e(boolean showbottomLayout) {
        setShowbottomLayout(showbottomLayout);
    }

    public void a(int frameLineColor) {
        setFrameLineColor(frameLineColor);
    }
}
