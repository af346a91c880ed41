// Stand-in for MagicIndicator 1.x (not served): obfuscated abs.CommonNavigatorAdapter, whose
// getCount / getTitleView / getIndicator are a() / a(Context,int) / a(Context).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public abstract class a_2 extends CommonNavigatorAdapter {

    public abstract int a();

    public abstract d a(Context context, int index);

    public abstract c a(Context context);

    @Override
    public int getCount() {
        return a();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        return a(context, index);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return a(context);
    }
}
