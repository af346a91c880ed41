// Stand-in for NCalendar 4.3.0 (not served): obfuscated entity.Lunar (f = lunarOnDrawStr, the text drawn
// under the day; this stand-in does not compute lunar dates, so it is empty).
package com.necer.b;

public class b_2 {
    public String f = "";
}
