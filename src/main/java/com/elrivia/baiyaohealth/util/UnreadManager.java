/*
 * A singleton that fetches the message types, sums their unread counts into a public field, then
 * sends a local ACTION_MESSAGE_ARRIVED broadcast so receivers can read the new total. It also sets
 * or removes the launcher icon badge through ShortcutBadger, separately from the fetched total.
 */
package com.elrivia.baiyaohealth.util;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.broadcast.LocalBroadcastHelper;
import com.elrivia.baiyaohealth.model.MessageTypeBean;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.lzy.okgo.model.Response;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 消息中心未读数：收到推送后重新统计各消息类型的未读数之和，再发本地广播 ON_MESSAGE_ARRIVED
 * （HomeFragment 据此显示红点并更新桌面角标）。
 */
public class UnreadManager {

    public static final String ACTION_MESSAGE_ARRIVED = "ON_MESSAGE_ARRIVED";
    private static final UnreadManager INSTANCE = new UnreadManager();

    /**
     * The last computed total. It keeps its previous value until a fetch succeeds, and receivers
     * read it from here because the broadcast carries no count.
     */
    public int messageTypeUnread;

    public static UnreadManager getInstance() {
        return INSTANCE;
    }

    public void loadMessageTypeUnread() {
        DoctorApi.getMessageTypes(new ApiCallback<MyResponse<List<MessageTypeBean>>>() {
            @Override
            public void onSuccess(Response<MyResponse<List<MessageTypeBean>>> response) {
                int total = 0;
                List<MessageTypeBean> types = response.body().data;
                // A null list counts as zero, so the broadcast still goes out and replaces a stale
                // total; types with 3 and 2 unread give 5.
                if (types != null) {
                    for (MessageTypeBean type : types) {
                        total += type.getNotReads();
                    }
                }
                messageTypeUnread = total;
                LocalBroadcastHelper.getInstance(AppContext.getInstance()).send(ACTION_MESSAGE_ARRIVED);
            }
        });
    }

    public void updateBadge(int count) {
        ShortcutBadger.applyCount(AppContext.getInstance(), count);
    }

    public void clearBadge() {
        ShortcutBadger.removeCount(AppContext.getInstance());
    }
}
