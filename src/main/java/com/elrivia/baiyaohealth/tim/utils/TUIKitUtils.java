/*
 * Decides whether an IM message is an incoming call invitation by parsing its custom element's
 * bytes as JSON into a CallModel and checking two of its fields.
 */
package com.elrivia.baiyaohealth.tim.utils;

import com.elrivia.baiyaohealth.tim.model.CallModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

public class TUIKitUtils {

    public static boolean isComingCall(V2TIMMessage msg) {
        if (msg == null) {
            return false;
        }
        V2TIMCustomElem v2TIMCustomElem = msg.getCustomElem();
        if (v2TIMCustomElem == null) {
            return false;
        }
        byte[] data = v2TIMCustomElem.getData();
        if (data == null) {
            return false;
        }
        CallModel model = null;
        try {
            Gson gson = new Gson();
            // The bytes are decoded with the platform default charset. Malformed JSON is caught
            // and printed, which leaves model null so the method returns false.
            model = gson.fromJson(new String(data), CallModel.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (model == null) {
            return false;
        }
        // Only a model whose version equals TUIKitConstants.version and whose action is 1 counts
        // as a coming call. Any other version or action gives false.
        return model.version == TUIKitConstants.version && model.action == 1;
    }

}
