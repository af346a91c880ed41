// Obfuscated name of EventBus 3.1.1's org.greenrobot.eventbus.EventBus (served) as the app calls it:
// c.a() = getDefault(), a = register, c = unregister, d = post, e = postSticky. Hands on to EventBus.
package org.greenrobot.eventbus;

public final class c {
    private static final c DEFAULT = new c();

    private c() {
    }

    public static c a() {
        return DEFAULT;
    }

    public void a(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void c(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void d(Object event) {
        EventBus.getDefault().post(event);
    }

    public void e(Object event) {
        EventBus.getDefault().postSticky(event);
    }
}
