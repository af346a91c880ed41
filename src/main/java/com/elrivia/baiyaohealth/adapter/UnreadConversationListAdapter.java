package com.elrivia.baiyaohealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrivia.baiyaohealth.util.DensityUtil;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class UnreadConversationListAdapter extends ConversationListAdapter {
    public UnreadConversationListAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        if (data != null && data.getConversationType().equals(Conversation.ConversationType.DISCUSSION)) {
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_ONLY); //消息提醒，无计数
        }
        super.bindView(v, position, data);

        ViewHolder holder = (ViewHolder) v.getTag();
        View unreadView = holder.leftUnReadView;
        updateUnreadView(unreadView,  data.getUnReadType());
    }
    /**
     * 设置 底部未读消息显示方式
     */
    private void updateUnreadView(View unreadView, UIConversation.UnreadRemindType unreadType) {
        ViewGroup.LayoutParams lp = unreadView.getLayoutParams();
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;//params是已设置好的参数
        Context mContext;
        mContext = unreadView.getContext();
        // 设置底部未读
        if (unreadType == UIConversation.UnreadRemindType.REMIND_WITH_COUNTING) {//计数未读
            mlp.width = DensityUtil.dipToPx(mContext,20) ;
            mlp.height = DensityUtil.dipToPx(mContext,20);
            mlp.leftMargin = DensityUtil.dipToPx(mContext,58);
            mlp.topMargin = DensityUtil.dipToPx(mContext,12);
        } else {  //消息提醒
            mlp.width = 9;
            mlp.height = 9;
            mlp.leftMargin = 50;
            mlp.topMargin = 7;
        }

        //为控件重新设置参数
        unreadView.setLayoutParams(mlp);
    }
}
