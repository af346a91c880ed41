/*
 * Adapts QuickSignListener into two abstract methods: onResult passes its code and data unchanged
 * to onSuccess, and onJsonResult passes its JSON to onFailure. onCancel is not implemented here,
 * so each concrete subclass must supply it.
 */
package cn.talreno.esign.tsignsdk2.util.callback;

import cn.talreno.esign.tsignsdk2.util.listener.QuickSignListener;

import org.json.JSONObject;

/**
 * 便于调用方使用的签名回调：把结果回调转成成功 / 失败两个方法，取消回调原样交给子类。
 */
public abstract class SignCallback implements QuickSignListener {

    /** 签名成功，imagePath 为保存下来的 PNG 路径 */
    public abstract void onSuccess(String address, String imagePath);

    /** 签名失败，json 中带 errCode 与 msg */
    public abstract void onFailure(JSONObject json);

    @Override
    public void onResult(String code, String data) {
        onSuccess(code, data);
    }

    @Override
    public void onJsonResult(JSONObject result) {
        onFailure(result);
    }
}
