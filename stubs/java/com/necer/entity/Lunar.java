// Stand-in for NCalendar 4.3.0 (not served): entity.Lunar (lunarOnDrawStr, the text drawn under the day;
// this stand-in does not compute lunar dates, so it is empty).
package com.necer.entity;

public class Lunar {
    public String lunarOnDrawStr = "";
}
