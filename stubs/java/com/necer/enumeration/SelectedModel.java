// Stand-in for NCalendar 4.3.0 (not served): enumeration.SelectedModel.
package com.necer.enumeration;

public enum SelectedModel {
    /** 单选，翻页时默认选中当月的一天（今天或 1 号） */
    SINGLE_SELECTED,
    /** 单选，翻页时不自动选中 */
    SINGLE_UNSELECTED
}
