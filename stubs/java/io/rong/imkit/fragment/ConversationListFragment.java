// Stand-in for RongCloud IMKit 2.x (not served): the list of in-memory conversations of the types named in the
// Uri's query (rong://<package>/conversationlist?private=false&...; all types when none). A tap goes to the
// ConversationListBehaviorListener first, otherwise it opens the conversation.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationListFragment extends Fragment {
    private ConversationListAdapter adapter;
    private Uri uri;
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public ConversationListFragment() {
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (adapter == null) {
            adapter = new ConversationListAdapter(getActivity());
        }
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIConversation conversation = adapter.getItem(position);
                RongIM.ConversationListBehaviorListener listener = RongContext.getInstance().getConversationListBehaviorListener();
                if (listener == null || !listener.onConversationClick(getActivity(), view, conversation)) {
                    RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                            conversation.getConversationTargetId(), conversation.getUIConversationTitle());
                }
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.ConversationListBehaviorListener listener = RongContext.getInstance().getConversationListBehaviorListener();
                return listener != null && listener.onConversationLongClick(getActivity(), view, adapter.getItem(position));
            }
        });
        RongIMClient.getInstance().addStoreListener(refresher);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeStoreListener(refresher);
        super.onDestroyView();
    }

    private void refresh() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                adapter.clear();
                for (Conversation conversation : conversations) {
                    adapter.add(UIConversation.obtain(conversation));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, listedTypes());
    }

    /** Uri 查询参数里出现的类型（值 true/false 表示是否聚合，本机不聚合） */
    private Conversation.ConversationType[] listedTypes() {
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (uri != null && uri.getQueryParameter(type.getName()) != null) {
                types.add(type);
            }
        }
        return types.toArray(new Conversation.ConversationType[0]);
    }
}
