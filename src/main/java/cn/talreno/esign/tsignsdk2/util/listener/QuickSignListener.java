package cn.talreno.esign.tsignsdk2.util.listener;

import org.json.JSONObject;

/**
 * 便捷签结果回调，由 ResultDispatcher 分发
 */
public interface QuickSignListener {
    /** 签名完成：code 为请求标识，data 为签名图片的绝对路径 */
    void onResult(String code, String data);

    /** 出错结果，例如 {errCode:3, msg} */
    void onJsonResult(JSONObject result);

    /** 用户取消 {errCode:2, msg} */
    void onCancel(JSONObject result);
}
