/*
 * Sets up the RongCloud IM client, and only in the main process. Push channels are configured
 * first, then the SDK is initialised. Custom message types are registered with their item
 * templates, the delete action is stripped from the message long-press menu, and the default input
 * extensions are swapped for a follow-up case module. Failures while registering message types are
 * only printed, so the later steps still run.
 */
package com.elrivia.baiyaohealth.util.startup;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.rongcloud.DoctorSendMessageListener;
import com.elrivia.baiyaohealth.rongcloud.message.FinishMessage;
import com.elrivia.baiyaohealth.rongcloud.message.FinishMsgProvider;
import com.elrivia.baiyaohealth.rongcloud.message.FollowUpAnswerMessage;
import com.elrivia.baiyaohealth.rongcloud.message.FollowUpAnswerProvider;
import com.elrivia.baiyaohealth.rongcloud.message.FollowUpAskMessage;
import com.elrivia.baiyaohealth.rongcloud.message.FollowUpAskProvider;
import com.elrivia.baiyaohealth.rongcloud.message.InviteRateMessage;
import com.elrivia.baiyaohealth.rongcloud.message.InviteRateProvider;
import com.elrivia.baiyaohealth.rongcloud.message.MassageMessage;
import com.elrivia.baiyaohealth.rongcloud.message.MassageProvider;
import com.elrivia.baiyaohealth.rongcloud.message.PrescribeMessage;
import com.elrivia.baiyaohealth.rongcloud.message.PrescribeProvider;
import com.elrivia.baiyaohealth.rongcloud.message.TVideoMessage;
import com.elrivia.baiyaohealth.rongcloud.message.TVideoMsgProvider;
import com.elrivia.baiyaohealth.rongcloud.message.UserDataMessage;
import com.elrivia.baiyaohealth.rongcloud.message.UserDataProvider;
import com.elrivia.baiyaohealth.rongcloud.plugin.CaseExtensionModule;
import com.elrivia.baiyaohealth.util.startup.MainProcessTask;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.List;

/**
 * 融云 IM 初始化
 */

public class DatabaseInitTask extends MainProcessTask {

    @Override
    public void run() {
        // The cast assumes the task's context is the AppContext application instance.
        AppContext appContext = (AppContext) context;
        initRongIm(appContext);
    }

    @Override
    public boolean runsInMainProcess() {
        // Always true, so any check of runsInMainProcess treats this task as main-process work.
        return true;
    }

    private void initRongIm(AppContext mContext) {
        // Huawei push is off; Mi push and FCM are on.
        PushConfig config = new PushConfig.Builder()
                .enableHWPush(false)
                .enableMiPush("YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")
                .enableFCM(true)
                .build();
        // The push config is applied before RongIM.init; keep this order when changing push
        // channels.
        RongPushClient.setPushConfig(config);
        RongIM.init(mContext, "YOUR_RONG_APP_KEY", true);
        // Each custom message class is paired with a provider template. All pairs sit in one try,
        // so an exception skips every registration after it, not just the failing one.
        try {

            RongIM.registerMessageType(UserDataMessage.class);
            RongIM.registerMessageTemplate(new UserDataProvider());

            RongIM.registerMessageType(PrescribeMessage.class);
            RongIM.registerMessageTemplate(new PrescribeProvider());

            RongIM.registerMessageType(FinishMessage.class);
            RongIM.registerMessageTemplate(new FinishMsgProvider());

            RongIM.registerMessageType(FollowUpAskMessage.class);
            RongIM.registerMessageTemplate(new FollowUpAskProvider());

            RongIM.registerMessageType(FollowUpAnswerMessage.class);
            RongIM.registerMessageTemplate(new FollowUpAnswerProvider());

            RongIM.registerMessageType(TVideoMessage.class);
            RongIM.registerMessageTemplate(new TVideoMsgProvider());

            // For these two pairs the template is registered before the type, unlike the pairs
            // above.
            RongIM.registerMessageTemplate(new InviteRateProvider());
            RongIM.registerMessageType(InviteRateMessage.class);

            RongIM.registerMessageTemplate(new MassageProvider());
            RongIM.registerMessageType(MassageMessage.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        RongMessageItemLongClickActionManager manager = RongMessageItemLongClickActionManager.getInstance();

        List<MessageItemLongClickAction> actions = manager.getMessageItemLongClickActions();

        for (MessageItemLongClickAction action : actions) {
            // The action is matched by its displayed title, so only an entry whose title equals
            // the 删除消息 label exactly is removed.
            if ("删除消息".equals(action.getTitle(mContext))) {
                manager.removeMessageItemLongClickAction(action);
            }
        }
        // Removal runs before registration; reversing the order would drop the new module if it
        // were an instance of DefaultExtensionModule.
        removeDefaultExtensionModules();
        registerExtensionModules();
        // Outgoing messages carry the sender's user info, and DoctorSendMessageListener is set as
        // the send listener.
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        RongIM.getInstance().setSendMessageListener(new DoctorSendMessageListener());
    }

    /**
     * 移除默认扩展模块
     */
    public void removeDefaultExtensionModules() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        // A null module list is tolerated, and nothing is removed then.
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                // instanceof also matches subclasses of DefaultExtensionModule, so those are
                // unregistered too.
                if (module instanceof DefaultExtensionModule) {
                    RongExtensionManager.getInstance().unregisterExtensionModule(module);
                }
            }
        }
    }

    /**
     * 注册自定义扩展
     */
    public void registerExtensionModules() {
        // Only the follow-up variant of CaseExtensionModule is registered.
        IExtensionModule moduleCase = new CaseExtensionModule(CaseExtensionModule.FOLLOWUP_MODULE);
        RongExtensionManager.getInstance().registerExtensionModule(moduleCase);
    }
}
