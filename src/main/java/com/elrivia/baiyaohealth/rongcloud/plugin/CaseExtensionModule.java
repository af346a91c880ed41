/*
 * Supplies the chat input panel's plugin buttons, chosen by a mode fixed when the module is built.
 * getPluginModules switches on that mode and calls one private builder. Each builder appends new
 * plugin instances to the list in the order the buttons are meant to appear and returns that list.
 * The conversation type passed in is not consulted, so every conversation using one module
 * instance gets the same set. A fresh list with fresh plugins is built on each call, so no plugin
 * state is shared between calls.
 */
package com.elrivia.baiyaohealth.rongcloud.plugin;

import com.elrivia.baiyaohealth.rongcloud.AddFriendPlugin;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class CaseExtensionModule extends DefaultExtensionModule {
    /**
     * Set only in the constructor; it decides which builder runs on every later call.
     */
    private int mode;
    /**
     * Each constant picks one plugin set; only the values 0x1 to 0x6 are matched by the switch.
     */
    public static final int FULL_PLUGIN = 0x1;
    public static final int FOLLOWUP_MODULE = 0x2;
    public static final int PHOTOCASE_ONLY = 0x3;
    public static final int PHOTO_ONLY = 0x4;
    public static final int RATING_ONLY = 0x5;
    public static final int CONSULTATION = 0x6;

    public CaseExtensionModule(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = new ArrayList<>();
        switch (mode) {
            case FULL_PLUGIN:
                pluginModules = addFullModules(pluginModules);
                break;
            case FOLLOWUP_MODULE:
                pluginModules = addFollowUpModules(pluginModules);
                break;
            case PHOTOCASE_ONLY:
                pluginModules = addPhotoCaseModules(pluginModules);
                break;
            case PHOTO_ONLY:
                pluginModules = addPhotoOnlyModules(pluginModules);
                break;
            case RATING_ONLY:
                pluginModules = addRatingModules(pluginModules);
                break;
            case CONSULTATION:
                pluginModules = addConsultModules(pluginModules);
                break;
        }

        return pluginModules;
    }

    /**
     * Builds the full set of eight buttons. The add calls, not the construction order, set the
     * final order: photo, edit case history, prescribe, end consultation, recall prescription,
     * video chat, invite rating, service recommend.
     */
    private List<IPluginModule> addFullModules(List<IPluginModule> pluginModules) {
        PhotoPlugin photoPlugin = new PhotoPlugin();
        OnlinePrescribePlugin onlinePrescribePlugin = new OnlinePrescribePlugin();
        CaseHistoryPlugin caseHistoryPlugin = new CaseHistoryPlugin();
        EndConsultationPlugin endConsultationPlugin = new EndConsultationPlugin();
        RecallPrescribePlugin recallPrescribePlugin = new RecallPrescribePlugin();
        VideoChatPlugin videoChatPlugin = new VideoChatPlugin();
        InviteRatingPlugin inviteRatingPlugin = new InviteRatingPlugin();
        ServiceRecommendPlugin serviceRecommendPlugin = new ServiceRecommendPlugin();

        pluginModules.add(photoPlugin);
        pluginModules.add(caseHistoryPlugin);
        pluginModules.add(onlinePrescribePlugin);
        pluginModules.add(endConsultationPlugin);
        pluginModules.add(recallPrescribePlugin);
        pluginModules.add(videoChatPlugin);
        pluginModules.add(inviteRatingPlugin);
        pluginModules.add(serviceRecommendPlugin);
        return pluginModules;
    }

    /**
     * The follow-up set holds only photo and video chat, in that order.
     */
    private List<IPluginModule> addFollowUpModules(List<IPluginModule> pluginModules) {
        PhotoPlugin photoPlugin = new PhotoPlugin();
        VideoChatPlugin videoChatPlugin = new VideoChatPlugin();
        pluginModules.add(photoPlugin);
        pluginModules.add(videoChatPlugin);
        return pluginModules;
    }

    /**
     * 增加照片和编辑病例按钮
     */
    private List<IPluginModule> addPhotoCaseModules(List<IPluginModule> pluginModules) {
        PhotoPlugin photoPlugin = new PhotoPlugin();
        CaseHistoryPlugin caseHistoryPlugin = new CaseHistoryPlugin();
        // Photo is added first so it comes before the case-history button.
        pluginModules.add(photoPlugin);
        pluginModules.add(caseHistoryPlugin);
        return pluginModules;
    }

    /**
     * 聊天扩展模块只保留照片
     */
    private List<IPluginModule> addPhotoOnlyModules(List<IPluginModule> pluginModules) {
        PhotoPlugin photoPlugin = new PhotoPlugin();
        pluginModules.add(photoPlugin);
        return pluginModules;
    }

    /**
     * The rating set holds five buttons: photo, edit case history, prescribe, end consultation,
     * and the add-friend plugin from the parent package. It does not include the invite-rating
     * plugin.
     */
    private List<IPluginModule> addRatingModules(List<IPluginModule> pluginModules) {
        PhotoPlugin photoPlugin = new PhotoPlugin();
        CaseHistoryPlugin caseHistoryPlugin = new CaseHistoryPlugin();
        OnlinePrescribePlugin onlinePrescribePlugin = new OnlinePrescribePlugin();
        EndConsultationPlugin endConsultationPlugin = new EndConsultationPlugin();
        AddFriendPlugin addFriendPlugin = new AddFriendPlugin();

        pluginModules.add(photoPlugin);
        pluginModules.add(caseHistoryPlugin);
        pluginModules.add(onlinePrescribePlugin);
        pluginModules.add(endConsultationPlugin);
        pluginModules.add(addFriendPlugin);
        return pluginModules;
    }

    /**
     * The consultation set holds four buttons: photo, read-only case history view, follow-up
     * history, and end follow-up.
     */
    private List<IPluginModule> addConsultModules(List<IPluginModule> pluginModules) {
        PhotoPlugin photoPlugin = new PhotoPlugin();
        ViewCaseHistoryPlugin viewCaseHistoryPlugin = new ViewCaseHistoryPlugin();
        FollowUpHistoryPlugin followUpHistoryPlugin = new FollowUpHistoryPlugin();
        EndFollowUpPlugin endFollowUpPlugin = new EndFollowUpPlugin();
        pluginModules.add(photoPlugin);
        pluginModules.add(viewCaseHistoryPlugin);
        pluginModules.add(followUpHistoryPlugin);
        pluginModules.add(endFollowUpPlugin);
        return pluginModules;
    }
}
