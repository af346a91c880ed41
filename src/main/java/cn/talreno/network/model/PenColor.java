/*
 * Three pen colours; their ordinals follow declaration order: Red 0, Black 1, Blue 2.
 */
package cn.talreno.network.model;

/** 签名笔的颜色 */
public enum PenColor {
    Red, Black, Blue
}
