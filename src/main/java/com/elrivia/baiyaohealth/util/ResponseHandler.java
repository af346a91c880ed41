/*
 * Shows the server's message for a failed business response, or a fixed fallback text when the
 * message is empty. Code 4000 also opens the login screen in a fresh task. FLAG_ACTIVITY_NEW_TASK
 * allows starting it from a non-activity context, and CLEAR_TASK removes the existing activities
 * so Back cannot return to them.
 */
package com.elrivia.baiyaohealth.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elrivia.baiyaohealth.login.MainLoginNewActivity;
import com.elrivia.baiyaohealth.model.MyResponse;

/**
 * 处理 success 不是 1000 的业务响应：4000 登录失效则回登录页，其余提示服务端的 msg。
 */
public class ResponseHandler {

    public static void handleResponse(Context context, MyResponse<?> response) {
        if (response.success == 4000) {
            ToastUtil.showCenterToast(TextUtils.isEmpty(response.msg) ? "登录已失效，请重新登录" : response.msg);
            Intent intent = new Intent(context, MainLoginNewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } else {
            ToastUtil.showCenterToast(TextUtils.isEmpty(response.msg) ? "请求失败，请稍后重试" : response.msg);
        }
    }
}
