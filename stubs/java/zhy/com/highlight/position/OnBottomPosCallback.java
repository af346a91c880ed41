// Stand-in for Highlight (zhy.com.highlight, not served): OnBottomPosCallback, puts the
// guide view below the highlighted view, right edges aligned.
package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight.MarginInfo;

public class OnBottomPosCallback extends OnBaseCallback {
    public OnBottomPosCallback(float offset) {
        super(offset);
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo) {
        marginInfo.rightMargin = rightMargin;
        marginInfo.topMargin = rectF.bottom + offset;
    }
}
