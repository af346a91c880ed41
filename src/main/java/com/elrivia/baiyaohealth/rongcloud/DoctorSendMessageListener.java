/*
 * Outgoing message hook that marks each text, image, voice and rich content message with the extra
 * "医生" before RongIM sends it. Any other content type passes through unchanged. onSend returns the
 * message it was given rather than null, and onSent returns false.
 */
package com.elrivia.baiyaohealth.rongcloud;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class DoctorSendMessageListener implements RongIM.OnSendMessageListener {
    @Override
    public Message onSend(Message message) {

        MessageContent messageContent = message.getContent();
        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) messageContent;
            textMessage.setExtra("医生");
            MessageContent content = textMessage;
            // The content object was edited in place, so this sets the same instance back on the
            // message.
            message.setContent(content);
        } else if (messageContent instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) messageContent;
            imageMessage.setExtra("医生");
            message.setContent(imageMessage);
        } else if (messageContent instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) messageContent;
            voiceMessage.setExtra("医生");
            message.setContent(voiceMessage);
        } else if (messageContent instanceof RichContentMessage) {
            RichContentMessage richContentMessage = (RichContentMessage) messageContent;
            richContentMessage.setExtra("医生");
            message.setContent(richContentMessage);
        }

        return message;
    }

    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        return false;
    }
}
