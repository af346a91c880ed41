/*
 * Shows UserDataMessage items as a card saying that a patient uploaded an inquiry sheet, and opens
 * InquirySheetActivity when the card is tapped. newView stores a ViewHolder in the view's tag, and
 * renderCard, called through bindView on each reuse, reads it back to set the bubble side and the
 * description. The description names the family member and relation only when a member name is
 * present and the member type is not "0". A tap passes the message's uuid, inquiryId and memberId
 * to the activity as string extras.
 */
package com.elrivia.baiyaohealth.rongcloud.message;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.ui.prescribe.InquirySheetActivity;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 患者资料更新消息
 *
 */

@ProviderTag(messageContent = UserDataMessage.class, showReadState = true)
public class UserDataProvider extends IContainerItemProvider.MessageProvider<UserDataMessage> {

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_data_card_layout, null);
        // ButterKnife.bind in the holder constructor fills tvDesc and rlItem through
        // UserDataProvider$ViewHolder_ViewBinding.
        UserDataProvider.ViewHolder holder = new UserDataProvider.ViewHolder(view);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, UserDataMessage userDataMessage, UIMessage uiMessage) {
        this.renderCard(view, i, userDataMessage, uiMessage);
    }

    @Override
    public Spannable getContentSummary(UserDataMessage userDataMessage) {
        return this.buildSummary(userDataMessage);
    }

    @Override
    public void onItemClick(View view, int i, UserDataMessage userDataMessage, UIMessage uiMessage) {
        this.openInquirySheet(view, i, userDataMessage, uiMessage);
    }

    /**
     * 消息数据展示在左侧信息
     */
    public Spannable buildSummary(UserDataMessage orderCardMessage) {
        // The summary is fixed text and does not depend on which member the record belongs to.
        String summary = "患者病历";
        return new SpannableString(summary);
    }

    /**
     * 打开问诊单
     */
    public void openInquirySheet(View view, int position, UserDataMessage orderCardMessage, UIMessage uiMessage) {
        // Records an analytics event through MobclickAgent before the activity is started.
        MobclickAgent.onEvent(AppContext.getInstance(),"D020201");
        String inquiryId = orderCardMessage.getInquiryId();
        String uuid = orderCardMessage.getUuid();
        int memberId = orderCardMessage.getMemberId();

        Intent intent = new Intent();
        AppContext instance = AppContext.getInstance();
        intent.setClass(instance, InquirySheetActivity.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("inquiryId", inquiryId);
        // memberId is sent as a string, so a member id of 42 arrives as "42" and has to be read
        // with getStringExtra.
        intent.putExtra("memberId", memberId + "");
        // 从非 Activity 的上下文启动，需要新任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        instance.startActivity(intent);
    }

    public void renderCard(View view, int position, UserDataMessage userDataMessage, UIMessage uiMessage) {
        UserDataProvider.ViewHolder viewHolder = (UserDataProvider.ViewHolder) view.getTag();

        // RECEIVE gets the left bubble and any other direction gets the right one, so a recycled
        // view is always reset.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            viewHolder.rlItem.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        } else {
            viewHolder.rlItem.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        }

        // The generic text is set on every bind, so a recycled card never keeps an earlier
        // message's member name when one of the early returns below is taken.
        viewHolder.tvDesc.setText("我已上传问诊单，请查看");
        String memberName = userDataMessage.getMemberName();
        // With no member name the description keeps the generic text.
        if (TextUtils.isEmpty(memberName)) {
            return;
        }

        String memberType = userDataMessage.getMemberType();
        // Throws if memberType is null. Type "0" (本人) also returns early and keeps the
        // generic text.
        if (memberType.equals("0")) {
            return;
        }

        // A label sent with the message wins over the local lookup; for example, memberType "2"
        // with an empty memberTypeName gives "母亲", and the text becomes "我已上传X(母亲)的问诊单，请查看" for
        // member name X.
        String memberTypeName = userDataMessage.getMemberTypeName();
        if (TextUtils.isEmpty(memberTypeName)) {
            memberTypeName = memberTypeToName(memberType);
        }

        viewHolder.tvDesc.setText("我已上传" + memberName + "(" + memberTypeName + ")的问诊单，请查看");
    }

    /**
     * Maps the relation codes listed on UserDataMessage.memberType to labels; any other code, such
     * as "14", yields an empty string, which leaves the parentheses in the description empty.
     */
    private String memberTypeToName(String memberType) {
        String name = "";
        switch (memberType) {
            case "0":
                name = "本人";
                break;
            case "1":
                name = "父亲";
                break;
            case "2":
                name = "母亲";
                break;
            case "3":
                name = "老公";
                break;
            case "4":
                name = "老婆";
                break;
            case "5":
                name = "岳父";
                break;
            case "6":
                name = "岳母";
                break;
            case "7":
                name = "爷爷";
                break;
            case "8":
                name = "奶奶";
                break;
            case "9":
                name = "外公";
                break;
            case "10":
                name = "外婆";
                break;
            case "11":
                name = "其他";
                break;
            case "12":
                name = "公公";
                break;
            case "13":
                name = "婆婆";
                break;
        }

        return name;
    }

    /**
     * Static, so it holds no reference to the provider; one instance lives in each card view's
     * tag.
     */
    static class ViewHolder {

        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
