// Stand-in for RongCloud IMLib 2.x (not served): names a message type on the wire and says how it is stored.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** 不存储、不计数 */
    int NONE = 0;
    /** 存储到本地会话 */
    int ISPERSISTED = 1;
    /** 存储并计入未读数 */
    int ISCOUNTED = 3;

    String value();

    int flag() default NONE;
}
