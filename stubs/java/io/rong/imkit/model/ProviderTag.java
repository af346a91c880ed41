// Stand-in for RongCloud IMKit 2.x (not served): binds a message provider to its content class and says how
// the item is laid out in the message list.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    /** 显示头像 */
    boolean showPortrait() default true;

    /** 居中显示（系统提示类消息） */
    boolean centerInHorizontal() default false;

    /** 显示已读状态 */
    boolean showReadState() default false;
}
