// Obfuscated name of ButterKnife 8.8.1's butterknife.internal.DebouncingOnClickListener (served):
// the ViewBindings override a(View), which is doClick(View). Hands on to the real listener.
package butterknife.a;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class a_2 extends DebouncingOnClickListener {

    public abstract void a(View v);

    @Override
    public final void doClick(View v) {
        a(v);
    }
}
