// Stand-in for Highlight (zhy.com.highlight, not served): obfuscated position.OnBottomPosCallback, puts the
// guide view below the highlighted view, right edges aligned.
package zhy.com.highlight.b;

import android.graphics.RectF;

import zhy.com.highlight.a_2.MarginInfo;

public class b_2 extends a_2 {
    public b_2(float offset) {
        super(offset);
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo) {
        marginInfo.rightMargin = rightMargin;
        marginInfo.topMargin = rectF.bottom + offset;
    }
}
