/*
 * Builds doctor-evaluation requests against a configurable base URL and hands each to OkGo with
 * the caller's callback. Two calls take a visit number: one POST that sends an evaluation invite
 * and one GET that asks whether that invite was already sent. The list call forwards an arbitrary
 * parameter map.
 */
package com.elrivia.baiyaohealth.api;

import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;

public class EvaluationApi {

    /**
     * The server root comes from the "baiyao.server" system property, read once at class load,
     * with a fixed default when unset.
     */
    private static String baseUrl = System.getProperty("baiyao.server", "https://api.clinic.example/api");

    public static void sendInviteEvaluate(String visitNo, ApiCallback<MyResponse<EmptyModel>> callback) {
        String url = baseUrl  + "/doctor/evaluation/sendInviteEvaluate";
        PostRequest<MyResponse<EmptyModel>> req = OkGo.post(url);
        req.params("visitNo", visitNo);
        req.execute(callback);
    }

    public static void checkInviteEvaluateMsgSent(String visitNo, ApiCallback<MyResponse<EmptyModel>> callback) {
        String url = baseUrl  + "/doctor/evaluation/isInviteEvaluateMsgSend";
        GetRequest<MyResponse<EmptyModel>> req = OkGo.get(url);
        req.params("visitNo", visitNo);
        req.execute(callback);
    }

    public static void listEvaluations(Map<String, Object> params, ApiCallback<MyResponse<String>> callback) {
        String url = baseUrl + "/doctor/evaluation/list";
        GetRequest<MyResponse<String>> req = OkGo.get(url);
        // Every map value is turned into a string with toString before being added as a request
        // parameter, so numbers are sent as their decimal text.
        for(Map.Entry<String, Object> entry : params.entrySet()) {
            req.params(entry.getKey(), entry.getValue().toString());
        }
        req.execute(callback);
    }

}
