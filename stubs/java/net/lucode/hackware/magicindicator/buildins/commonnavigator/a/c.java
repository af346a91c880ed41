// Stand-in for MagicIndicator 1.x (not served): obfuscated name of abs.IPagerIndicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public interface c extends IPagerIndicator {
}
