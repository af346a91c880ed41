// Stand-in for Highlight (zhy.com.highlight, not served): OnBaseCallback, a guide-view
// position callback with an offset from the highlighted view.
package zhy.com.highlight.position;

import zhy.com.highlight.HighLight.OnPosCallback;

public abstract class OnBaseCallback implements OnPosCallback {
    protected float offset;

    public OnBaseCallback(float offset) {
        this.offset = offset;
    }
}
