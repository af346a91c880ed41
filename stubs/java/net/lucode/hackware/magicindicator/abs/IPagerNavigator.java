// Stand-in for MagicIndicator 1.x (not served): what a MagicIndicator drives with the ViewPager's page events.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** 被 MagicIndicator.setNavigator 装上时调用 */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /** 标题数量或内容变了，重建 */
    void notifyDataSetChanged();
}
