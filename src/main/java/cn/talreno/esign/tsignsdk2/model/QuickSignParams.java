/*
 * Holds the title and display mode that one startQuickSign call sets for the sign page.
 */
package cn.talreno.esign.tsignsdk2.model;

import cn.talreno.esign.tsignsdk2.enums.DisplayMode;

/**
 * 签署配置
 *
 */
public class QuickSignParams {
    public DisplayMode mode;
    public String title;
    /** 请求标识，随结果回调 onResult(code, …) 返回 */
    public String requestId;
}
