// Stand-in for Highlight (zhy.com.highlight, not served): obfuscated position.OnBaseCallback, a guide-view
// position callback with an offset from the highlighted view.
package zhy.com.highlight.b;

import zhy.com.highlight.a_2.OnPosCallback;

public abstract class a_2 implements OnPosCallback {
    protected float offset;

    public a_2(float offset) {
        this.offset = offset;
    }
}
