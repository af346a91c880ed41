// Stand-in for zxinglibrary 2.2.x (not served): the Intent extra keys of the scanner.
package com.yzq.zxinglibrary.common;

public final class Constant {
    /** 扫描结果 */
    public static final String CODED_CONTENT = "codedContent";
    public static final String INTENT_ZXING_CONFIG = "zxingConfig";

    private Constant() {
    }
}
