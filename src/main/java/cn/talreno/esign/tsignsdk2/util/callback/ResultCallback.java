package cn.talreno.esign.tsignsdk2.util.callback;

import org.json.JSONObject;

/**
 * 通用回调接口
 */
public interface ResultCallback {
	/** 通用结果回调 */
	void onResult(String requestCode, String data);

	/** 成功回调，携带 JSON 数据 */
	void onSuccess(JSONObject obj);

	/** 失败回调，携带 JSON 数据 */
	void onFailure(JSONObject obj);
}
