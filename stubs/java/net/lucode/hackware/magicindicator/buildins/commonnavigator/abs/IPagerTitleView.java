// Stand-in for MagicIndicator 1.x (not served): a tab title that follows the pages (selection and the
// enter/leave progress while a page is dragged).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** 离开：leavePercent 0→1 */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** 进入：enterPercent 0→1 */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
