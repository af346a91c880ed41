/*
 * Hosts the RongIM conversation list inside this fragment. initData first registers click,
 * behaviour and template handlers with RongIM, then calls loadConversationList. That method builds
 * a ConversationListFragment with a custom unread adapter and a conversation-list URI, and places
 * it in this fragment's layout through the child fragment manager. Analytics page timing starts in
 * onResume and ends in onPause.
 */
package com.elrivia.baiyaohealth.fragment;

import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.UnreadConversationListAdapter;
import com.elrivia.baiyaohealth.base.BaseFragment;
import com.elrivia.baiyaohealth.rongcloud.ConversationClickHandler;
import com.elrivia.baiyaohealth.rongcloud.ConversationListClickHandler;
import com.elrivia.baiyaohealth.rongcloud.PrivateConversationProvider2;
import com.elrivia.baiyaohealth.rongcloud.message.TextMessageColorProvider;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

public class InquiryListFragment extends BaseFragment {

    public static InquiryListFragment newInstance() {
        return new InquiryListFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("InquiryListFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InquiryListFragment");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pharmacist_message;
    }

    @Override
    public void initViews(View view) {

    }

    /**
     * The handlers and templates are registered before the list is loaded, so they are already in
     * place when the list is built; they are set through RongIM's static setters rather than on
     * this fragment's views.
     */
    @Override
    public void initData() {
        //2、监听会话列表被点击的事件
        RongIM.setConversationClickListener(new ConversationClickHandler());
        //3、注册私聊模版
        RongIM.getInstance().registerConversationTemplate(new PrivateConversationProvider2());
        //4、监听会话列表的行为事件
        RongIM.setConversationListBehaviorListener(new ConversationListClickHandler());
        //5、注册自定义消息模版
        RongIM.registerMessageTemplate(new TextMessageColorProvider());
        //6、加载会话列表
        loadConversationList();
    }

    public void loadConversationList() {
        // Each call makes a new list fragment, and replace swaps out whatever is in the container,
        // so calling this again reloads the list instead of stacking copies.
        ConversationListFragment mConversationListFragment =  new ConversationListFragment();
        mConversationListFragment.setAdapter(new UnreadConversationListAdapter(activity));
        //设置聚合会话类型
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //私聊
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//讨论组
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//公共服务号
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//订阅号
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")//系统
                .build();
        mConversationListFragment.setUri(uri);
        // Using the child fragment manager ties the list's lifecycle to this fragment, so the list
        // is removed along with it.
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // The layout from getLayoutId must contain the view fl_conversationlist_message_fragment
        // for this replace to find its container.
        transaction.replace(R.id.fl_conversationlist_message_fragment, mConversationListFragment);
        // commit is asynchronous, so the list is attached when the transaction runs, not when this
        // method returns.
        transaction.commit();
    }
}
