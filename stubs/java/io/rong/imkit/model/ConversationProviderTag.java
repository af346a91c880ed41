// Stand-in for RongCloud IMKit 2.x (not served): binds a conversation-list provider to a conversation type name.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConversationProviderTag {
    /** Conversation.ConversationType.getName()，如 "private" */
    String conversationType();

    /** 头像位置：1 左侧，2 右侧 */
    int portraitPosition() default 1;
}
