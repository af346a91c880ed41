package cn.talreno.esign.tsignsdk2.enums;

/**
 * Each constant carries a fixed number from 0 to 4, kept in the private value field.
 */
public enum Alignment {
    /**
     * top 上方
     */
    top(0),
    /**
     * right 右方
     */
    right(1),
    /**
     * bottom 下方
     */
    bottom(2),
    /**
     * left 左方
     */
    left(3),
    /**
     * center 中间
     */
    center(4);

    /**
     * 对齐方式的数值
     */
    private int value;
    Alignment(int val) {
        value = val;
    }
}
