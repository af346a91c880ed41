/*
 * Gathers the sign page's look as set by the host app: pen colours, main and text colour ids,
 * title text or title string resource, title alignment and button icons. Only setTitleText alters
 * its input; every other setter stores the value as given.
 */
package cn.talreno.esign.tsignsdk2.style;

import cn.talreno.esign.tsignsdk2.R;
import cn.talreno.esign.tsignsdk2.enums.Alignment;
import cn.talreno.network.model.PenColor;

import java.util.ArrayList;
import java.util.List;

public class SignPageStyle {
    /**
     * getItems returns this list itself, so callers add pen colours by changing it directly.
     */
    private List<PenColor> items = new ArrayList<>();
    /**
     * Colours are R.color resource ids, not ARGB values.
     */
    private int mainColor = R.color.tv_main_red;
    private int textColor = R.color.text_white;
    private String titleText = "";
    private Alignment alignment = Alignment.center;
    private int titleResId = R.string.tsignSdk2_sign_title_text;
    private ButtonIcons buttonIcons = new ButtonIcons();

    public List<PenColor> getItems() {
        return items;
    }

    public String getTitleText() {
        return titleText;
    }

    /**
     * 设置标题文字
     * @param text 文字不要超过20字
     */
    public void setTitleText(String text) {
        // Null is stored as an empty string, so getTitleText never returns null.
        if (text == null) {
            this.titleText = "";
        } else {
            // Longer text is cut to its first 20 chars, so a 25-character title keeps only
            // characters 0 to 19.
            if (text.length() > 20) {
                this.titleText = text.substring(0, 20);
            } else {
                this.titleText = text;
            }
        }
    }

    public int getMainColor() {
        return mainColor;
    }

    /**
     * 设置便捷签主色调
     * @param mainColor R.color对象
     */
    public void setMainColor(int mainColor) {
        this.mainColor = mainColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * 设置便捷签字体颜色
     * @param textColor R.color对象
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public Alignment getAlignment() {
        return alignment;
    }

    /**
     * 设置便捷签对齐方式
     * @param alignment 枚举
     */
    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public int getTitleResId() {
        return titleResId;
    }

    /**
     * 设置便捷签标题文字资源
     * @param titleResId R.string对象
     */
    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public ButtonIcons getButtonIcons() {
        return buttonIcons;
    }

    /**
     * 设置便捷签按钮样式
     * @param buttonIcons 样式类
     */
    public void setButtonIcons(ButtonIcons buttonIcons) {
        this.buttonIcons = buttonIcons;
    }
}
