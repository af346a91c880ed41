/*
 * Sets the text color of plain text messages after the stock TextMessageItemProvider has bound
 * them: white for sent messages and black for received ones.
 */
package com.elrivia.baiyaohealth.rongcloud.message;

import android.graphics.Color;
import android.view.View;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@ProviderTag(
    messageContent = TextMessage.class,
    showReadState = true
)
public class TextMessageColorProvider extends TextMessageItemProvider {
    public TextMessageColorProvider() {
    }



    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        // The base class binds the text first, and the color is set afterwards so that it is the
        // last value applied to the view.
        super.bindView(v, position, content, message);
        // Assumes the base item layout holds an AutoLinkTextView with id android.R.id.text1;
        // otherwise the cast fails.
        AutoLinkTextView name = (AutoLinkTextView) v.findViewById(android.R.id.text1);
        if(message.getMessageDirection() == Message.MessageDirection.SEND) {
            name.setTextColor(Color.WHITE);
        } else {
            name.setTextColor(Color.BLACK);
        }

    }
}
