// Obfuscated name of RxJava 2's io.reactivex.disposables.Disposable (served), handed to e_2.a(..):
// wraps the real Disposable and hands on to it.
package io.a.a;

import io.reactivex.disposables.Disposable;

public final class a_2 implements Disposable {
    private final Disposable disposable;

    public a_2(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
