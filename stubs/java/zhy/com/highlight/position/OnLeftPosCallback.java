// Stand-in for Highlight (zhy.com.highlight, not served): OnLeftPosCallback, puts the
// guide view to the left of the highlighted view, tops aligned.
package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight.MarginInfo;

public class OnLeftPosCallback extends OnBaseCallback {
    public OnLeftPosCallback(float offset) {
        super(offset);
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo) {
        marginInfo.rightMargin = rightMargin + rectF.width() + offset;
        marginInfo.topMargin = rectF.top;
    }
}
