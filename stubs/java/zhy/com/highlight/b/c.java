// Stand-in for Highlight (zhy.com.highlight, not served): obfuscated position.OnLeftPosCallback, puts the
// guide view to the left of the highlighted view, tops aligned.
package zhy.com.highlight.b;

import android.graphics.RectF;

import zhy.com.highlight.a_2.MarginInfo;

public class c extends a_2 {
    public c(float offset) {
        super(offset);
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo) {
        marginInfo.rightMargin = rightMargin + rectF.width() + offset;
        marginInfo.topMargin = rectF.top;
    }
}
