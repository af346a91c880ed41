// Stand-in for NCalendar 4.3.0 (not served): the month calendar (one month per page); all behaviour is in
// BaseCalendar.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class MonthCalendar extends BaseCalendar {

    public MonthCalendar(Context context) {
        this(context, null);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
