// Obfuscated name of RxJava 2's io.reactivex.Observer (served): a(Disposable) = onSubscribe,
// a(T) = onNext, a(Throwable) = onError, a() = onComplete. It is a real Observer that forwards.
package io.a;

import io.a.a.a_2;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public interface e_2<T> extends Observer<T> {

    void a(a_2 d);

    void a(T t);

    void a(Throwable e);

    void a();

    @Override
    default void onSubscribe(Disposable d) {
        a(new a_2(d));
    }

    @Override
    default void onNext(T t) {
        a(t);
    }

    @Override
    default void onError(Throwable e) {
        a(e);
    }

    @Override
    default void onComplete() {
        a();
    }
}
