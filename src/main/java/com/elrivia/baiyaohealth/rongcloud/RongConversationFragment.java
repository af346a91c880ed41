/*
 * RongIM conversation fragment whose only change is to supply a ReadReceiptAdapter, built with the
 * given context, as its message list adapter.
 */
package com.elrivia.baiyaohealth.rongcloud;

import android.content.Context;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class RongConversationFragment extends ConversationFragment {

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {

        return new ReadReceiptAdapter(context);
    }
}
