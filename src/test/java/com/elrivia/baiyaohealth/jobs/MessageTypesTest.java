/*
 * Checks each custom IM message content class in two ways. The first test encodes each one and
 * decodes it again, comparing user info and the type's own fields. The second sends some messages
 * through RongIM and feeds others in as received, then reads them back from the conversation
 * history and finds their rendered text in the chat screen. Both tests depend on
 * ConsultationChatTest: its setUp builds the state, and its static helpers openMain, receive,
 * history and openChat do the driving. The order of the sent list and then the received calls
 * fixes the expected order of message tags.
 */
package com.elrivia.baiyaohealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import com.elrivia.baiyaohealth.AppDriver;
import com.elrivia.baiyaohealth.rongcloud.message.FinishMessage;
import com.elrivia.baiyaohealth.rongcloud.message.FollowUpAnswerMessage;
import com.elrivia.baiyaohealth.rongcloud.message.FollowUpAskMessage;
import com.elrivia.baiyaohealth.rongcloud.message.InviteRateMessage;
import com.elrivia.baiyaohealth.rongcloud.message.MassageMessage;
import com.elrivia.baiyaohealth.rongcloud.message.PrescribeMessage;
import com.elrivia.baiyaohealth.rongcloud.message.PrescriptionAuditMessage;
import com.elrivia.baiyaohealth.rongcloud.message.TVideoMessage;
import com.elrivia.baiyaohealth.rongcloud.message.UserDataMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/** Every custom message type of rongcloud/message: encode/decode, sent and stored by the IM stand-in, drawn by its provider. */
@RunWith(RobolectricTestRunner.class)
public class MessageTypesTest {

    @Before
    public void setUp() throws IOException {
        // Runs ConsultationChatTest's own setUp on a throwaway instance, so these tests start from
        // the same state as that class's tests and its static helpers work here.
        ConsultationChatTest setup = new ConsultationChatTest();
        setup.setUp();
    }

    /**
     * Attaches one fixed user so roundTrip can check that user info survives encoding. It returns
     * the same instance so it can wrap an obtain(...) call inline.
     */
    private static <T extends MessageContent> T withUser(T content) {
        content.setUserInfo(new UserInfo("p8001#1", "韩七", Uri.parse("http://127.0.0.1/a.png")));
        return content;
    }

    /** Decoded again through the type's (byte[]) constructor, as the IM client does on receipt. */
    @SuppressWarnings("unchecked")
    private static <T extends MessageContent> T roundTrip(T content) throws Exception {
        // getConstructor finds the public byte[] constructor and throws NoSuchMethodException for
        // a type without one, which fails the test. The (Object) cast makes the encoded bytes the
        // single constructor argument.
        T copy = (T) content.getClass().getConstructor(byte[].class).newInstance((Object) content.encode());
        // User info is checked here for every type, so the test body only asserts each type's own
        // fields.
        assertEquals("p8001#1", copy.getUserInfo().getUserId());
        assertEquals("韩七", copy.getUserInfo().getName());
        assertEquals("http://127.0.0.1/a.png", copy.getUserInfo().getPortraitUri().toString());
        return copy;
    }

    @Test
    public void eachTypeKeepsItsJsonFieldsThroughEncodeAndDecode() throws Exception {
        // The ask-type messages carry a short code string. The follow-up and massage types carry a
        // payload string, compared verbatim even when it holds JSON.
        assertEquals("2", roundTrip(withUser(FinishMessage.obtain("2"))).getAskType());
        assertEquals("1", roundTrip(withUser(PrescribeMessage.obtain("1"))).getAskType());
        assertEquals("3", roundTrip(withUser(PrescriptionAuditMessage.obtain("3"))).getAskType());
        assertEquals("f77", roundTrip(withUser(FollowUpAskMessage.obtain("f77"))).getPayload());
        assertEquals("{\"weight\":\"60\"}", roundTrip(withUser(FollowUpAnswerMessage.obtain("{\"weight\":\"60\"}"))).getPayload());
        assertEquals("{\"guid\":\"g1\"}", roundTrip(withUser(MassageMessage.obtain("{\"guid\":\"g1\"}"))).getPayload());
        InviteRateMessage invite = roundTrip(withUser(InviteRateMessage.obtain("V900", "请评价")));
        assertEquals(Arrays.asList("V900", "请评价"), Arrays.asList(invite.getVisitNo(), invite.getContent()));
        // Built with the three-argument constructor so the duration "83" exists to be checked; the
        // second test uses the two-argument obtain instead.
        TVideoMessage video = withUser(new TVideoMessage("1", "通话时长 01:23", "83"));
        video = roundTrip(video);
        assertEquals(Arrays.asList("1", "通话时长 01:23", "83"), Arrays.asList(video.getStatus(), video.getContent(), video.getDuration()));
        // The card is parsed from raw JSON bytes, re-encoded and parsed again. memberId comes back
        // as the Integer 3, matching the JSON number rather than a string.
        UserDataMessage card = roundTrip(withUser(new UserDataMessage(userData())));
        assertEquals(Arrays.asList("u1", "q2", 3, "韩七", "i.png", "1", "配偶"), Arrays.asList(card.getUuid(), card.getInquiryId(),
                card.getMemberId(), card.getMemberName(), card.getMemberIcon(), card.getMemberType(), card.getMemberTypeName()));
    }

    /**
     * One JSON body is shared by both tests: it is constructor input in the first, and received
     * content, as a UTF-8 string, in the second.
     */
    private static byte[] userData() {
        return ("{\"uuid\":\"u1\",\"inquiryId\":\"q2\",\"memberId\":3,\"memberName\":\"韩七\",\"memberIcon\":\"i.png\","
                + "\"memberType\":\"1\",\"memberTypeName\":\"配偶\"}").getBytes(StandardCharsets.UTF_8);
    }

    @Test
    @Config(qualifiers = "h4000dp")
    public void sentAndReceivedMessagesAreStoredAndDrawnByTheirProviders() throws Exception {
        ConsultationChatTest.openMain();
        String target = "p8101#1";
        // Five contents are sent in this order. The expected tag list below follows it, minus the
        // prescribe message.
        List<MessageContent> sent = Arrays.<MessageContent>asList(FinishMessage.obtain("2"), InviteRateMessage.obtain("V900", "邀请评价：请评价"),
                TVideoMessage.obtain("1", "通话时长 01:23"), PrescribeMessage.obtain("1"),
                MassageMessage.obtain("{\"guid\":\"g1\",\"servicePackageName\":\"推拿套餐\"}"));
        for (MessageContent content : sent) {
            RongIM.getInstance().sendMessage(Message.obtain(target, Conversation.ConversationType.PRIVATE, content), null, null, null);
        }
        // Received messages are injected as a tag name plus raw JSON text. The follow-up ones
        // reuse encode() output so their bodies match what their classes expect to parse.
        ConsultationChatTest.receive(target, "app:patientInfo", new String(userData(), StandardCharsets.UTF_8));
        ConsultationChatTest.receive(target, "app:followUpAnswer", new String(FollowUpAnswerMessage.obtain(
                "{\"measureTime\":\"2024-05-02 08:00\",\"bloodSugar\":\"5.6\",\"measureType\":\"2\",\"weight\":\"60\"}").encode(), StandardCharsets.UTF_8));
        ConsultationChatTest.receive(target, "app:followUpAsk", new String(FollowUpAskMessage.obtain("f77").encode(), StandardCharsets.UTF_8));

        // The limit of 50 is far above the seven stored messages, so none is cut off.
        List<Message> stored = ConsultationChatTest.history(target, 50);
        List<String> kinds = new ArrayList<>();
        for (Message message : stored) {
            // Inserting at index 0 reverses the order history returns, so the expected list reads
            // in send-then-receive order.
            kinds.add(0, message.getContent().getClass().getAnnotation(MessageTag.class).value());
        }
        // PrescribeMessage has flag 0: sent, not stored
        assertEquals(Arrays.asList("app:endToAsk", "app:inviteEvaluate", "app:video", "app:recommend", "app:patientInfo",
                "app:followUpAnswer", "app:followUpAsk"), kinds);

        // Opening the chat has each message's provider render it. The expected texts include unit
        // suffixes added to the follow-up answer's blood sugar and weight values, and a card line
        // built from the member's name and type name.
        Activity chat = ConsultationChatTest.openChat(target, "韩七");
        List<String> texts = AppDriver.texts(chat);
        // Passing texts.toString() as the message prints every visible text when the check fails.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("问诊已结束", "邀请评价：请评价", "通话时长 01:23", "推拿套餐",
                "点击可查看推荐", "我已上传韩七(配偶)的问诊单，请查看", "2024-05-02 08:00", "5.6mmol/L", "60kg")));
    }
}
