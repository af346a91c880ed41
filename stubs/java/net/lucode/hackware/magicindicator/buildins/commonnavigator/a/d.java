// Stand-in for MagicIndicator 1.x (not served): obfuscated name of abs.IPagerTitleView.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public interface d extends IPagerTitleView {
}
