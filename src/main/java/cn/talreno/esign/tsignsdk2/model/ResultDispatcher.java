/*
 * Forwards sign results to the listener stored on QuickSignManager by the latest startQuickSign
 * call; each method does nothing when no listener is set.
 */
package cn.talreno.esign.tsignsdk2.model;

import org.json.JSONException;
import org.json.JSONObject;

import cn.talreno.esign.tsignsdk2.QuickSignManager;

/**
 * 回调分发
 *
 */

public class ResultDispatcher {

    /**
     * 返回状态码
     *
     * @param code   状态码
     * @param errMsg 错误信息
     */
    public static void sendResult(String code, String errMsg) {
        // The listener is looked up on every call, so a result goes to whichever listener is
        // current when it is sent.
        if (QuickSignManager.getInstance().getListener() != null)
            QuickSignManager.getInstance().getListener().onResult(code, errMsg);
    }

    /**
     * 返回结果
     *
     * @param result 结果json串
     */
    public static void sendJsonResult(JSONObject result) {
        if (QuickSignManager.getInstance().getListener() != null)
            QuickSignManager.getInstance().getListener().onJsonResult(result);
    }

    public static void sendCancel() {
        if (QuickSignManager.getInstance().getListener() != null) {
            // Cancellation is reported as a JSON object with errCode 2 and a user-cancelled
            // message, unlike sendResult's separate code and message strings.
            JSONObject json = new JSONObject();
            try {
                json.put("errCode", 2);
                json.put("msg", "用户取消操作");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            QuickSignManager.getInstance().getListener().onCancel(json);
        }
    }
}
