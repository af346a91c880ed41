/*
 * Month calendar made of a weekday header over a ViewPager with one page per month inside the
 * range; page p shows month index firstMonthIndex() + p, where index = year*12 + month - 1. The
 * selection, labels, collapsed flag, row height and today's date live here, and each month page
 * reads them while measuring and drawing; after a change, refreshPages relayouts and redraws the
 * pages the pager holds. Clicks come back through onDayClick, and paging picks a default day in
 * onMonthShown. setRange and setMonthView rebuild the adapter.
 */
package com.elrivia.baiyaohealth.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 月历：顶部星期栏，下方按月左右翻页的月视图（{@link MyMonthView} 或其子类）。
 * 点击日期选中并回调 {@link OnCalendarSelectListener}，翻页回调 {@link OnMonthChangeListener}；
 * {@link #setSchemeDate(Map)} 给日期加标记，{@link #setRange} 限定可选范围。
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(CalendarDay calendar);

        void onCalendarSelect(CalendarDay calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Height of one week row, 52dp in pixels; the pages are six rows tall when expanded and one
     * when collapsed.
     */
    final int itemHeight;
    /**
     * Today's date, captured when the view is constructed. It drives the today color and the
     * default day chosen when paging onto the current month.
     */
    final int curYear;
    final int curMonth;
    final int curDay;
    /**
     * Keyed by CalendarDay.toString(), e.g. "20240305", and read by month views while drawing. The
     * map handed to setSchemeDate is kept as the same instance.
     */
    Map<String, CalendarDay> schemes = new HashMap<>();
    /**
     * Starts as today; month views read it to draw the selected circle and to choose the collapsed
     * row.
     */
    CalendarDay selected;
    boolean collapsed;
    private final ViewPager pager;
    /**
     * Inclusive default range; both ends are replaced by setRange.
     */
    private int minYear = 1971, minMonth = 1, minDay = 1, maxYear = 2055, maxMonth = 12, maxDay = 31;
    private Class<? extends MyMonthView> monthViewClass = MyMonthView.class;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    /**
     * True while rebuild swaps the adapter and jumps to a page. This keeps onPageSelected from
     * resetting the selection and firing listeners as if the user had paged.
     */
    private boolean rebuilding;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        curYear = today.get(Calendar.YEAR);
        curMonth = today.get(Calendar.MONTH) + 1;
        curDay = today.get(Calendar.DAY_OF_MONTH);
        selected = CalendarDay.of(curYear, curMonth, curDay);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (52 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        for (String week : WEEKS) {
            TextView tv = new TextView(context);
            tv.setText(week);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(Color.parseColor("#999999"));
            weekBar.addView(tv, new LinearLayout.LayoutParams(0, (int) (32 * density), 1));
        }
        root.addView(weekBar);
        pager = new ViewPager(context);
        // Six rows is the most any month needs with weeks starting on Sunday. For example, 31 days
        // starting on a Saturday occupy cells 6 to 36, which are rows 0 to 5.
        root.addView(pager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight * 6));
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!rebuilding) {
                    onMonthShown(position);
                }
            }
        });
        // Runs last, once the pager and its listener exist, so the first page shown is the month
        // of today's date.
        rebuild();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setMonthView(Class<? extends MyMonthView> cls) {
        monthViewClass = cls;
        // Only pages created from now on use the new class. It needs a public (Context)
        // constructor, otherwise instantiateItem throws IllegalStateException.
        rebuild();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    /** 限定可选日期范围（含两端） */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        this.minYear = minYear;
        this.minMonth = minMonth;
        this.minDay = minDay;
        this.maxYear = maxYear;
        this.maxMonth = maxMonth;
        this.maxDay = maxDay;
        // Clamping first keeps the selection inside the new range before rebuild computes its
        // page. Example: range 2024-01-01 to 2024-06-30 with 2023-12-10 selected moves the
        // selection to 2024-01-01.
        selected = clamp(selected);
        rebuild();
    }

    /** 日期标记，键为 {@link CalendarDay#toString()} */
    public void setSchemeDate(Map<String, CalendarDay> schemeDates) {
        // null becomes an empty map so drawing can call get without a check.
        schemes = schemeDates == null ? new HashMap<String, CalendarDay>() : schemeDates;
        refreshPages();
    }

    public void scrollToPre() {
        // ViewPager clamps out-of-range positions, so at the first or last month nothing happens.
        // An actual change reaches onMonthShown through the page listener, as scrollToNext does
        // too.
        pager.setCurrentItem(pager.getCurrentItem() - 1, true);
    }

    public void scrollToNext() {
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
    }

    /** 收起为只显示选中日期所在的一周 / 展开为整月 */
    void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        // The pager's height is changed in place and requestLayout applies it. refreshPages then
        // makes each page re-measure to one or six rows and redraw around the selected week.
        pager.getLayoutParams().height = itemHeight * (collapsed ? 1 : 6);
        pager.requestLayout();
        refreshPages();
    }

    boolean isInRange(CalendarDay day) {
        // Packs a date into a yyyymmdd integer so ordering is a plain integer comparison. Example:
        // 2024-03-05 gives 20240305, which lies between 20240101 and 20241231.
        int key = key(day.getYear(), day.getMonth(), day.getDay());
        return key >= key(minYear, minMonth, minDay) && key <= key(maxYear, maxMonth, maxDay);
    }

    /**
     * A click outside the range is only reported. A click inside replaces the selection, redraws,
     * and notifies with isClick = true.
     */
    void onDayClick(CalendarDay day) {
        if (!isInRange(day)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        selected = day;
        refreshPages();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, true);
        }
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    /**
     * Month index of page 0; for example, 1971-01 gives 23652.
     */
    private int firstMonthIndex() {
        return minYear * 12 + minMonth - 1;
    }

    private CalendarDay clamp(CalendarDay day) {
        if (key(day.getYear(), day.getMonth(), day.getDay()) < key(minYear, minMonth, minDay)) {
            return CalendarDay.of(minYear, minMonth, minDay);
        }
        if (key(day.getYear(), day.getMonth(), day.getDay()) > key(maxYear, maxMonth, maxDay)) {
            return CalendarDay.of(maxYear, maxMonth, maxDay);
        }
        return day;
    }

    /** 翻到某月：当月默认选今天，其他月份选 1 号 */
    private void onMonthShown(int position) {
        // Example with the default minimum: position 5 gives index 23657, which is year 1971,
        // month 6.
        int ym = firstMonthIndex() + position;
        int year = ym / 12, month = ym % 12 + 1;
        // Clamping fixes the edge months. If the range starts at 2024-03-15, paging to March
        // selects the 15th instead of the 1st.
        selected = clamp(year == curYear && month == curMonth
                ? CalendarDay.of(curYear, curMonth, curDay) : CalendarDay.of(year, month, 1));
        refreshPages();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (selectListener != null) {
            // isClick = false tells the listener the selection came from paging rather than a tap.
            selectListener.onCalendarSelect(selected, false);
        }
    }

    private void rebuild() {
        rebuilding = true;
        // A fresh adapter recreates every page, and the jump is made without animation. Example:
        // 2024-03 selected with a 1971-01 minimum gives page 24290 - 23652 = 638.
        pager.setAdapter(new MonthAdapter());
        pager.setCurrentItem(selected.getYear() * 12 + selected.getMonth() - 1 - firstMonthIndex(), false);
        rebuilding = false;
    }

    /**
     * Only the pages the pager currently holds are touched; pages created later read the current
     * state when they are first measured and drawn.
     */
    private void refreshPages() {
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).requestLayout();
            pager.getChildAt(i).invalidate();
        }
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Inclusive month count. The default 1971-01 to 2055-12 gives 24671 - 23652 + 1 = 1020
            // pages. A maximum before the minimum gives zero pages.
            return Math.max(0, maxYear * 12 + maxMonth - 1 - firstMonthIndex() + 1);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MyMonthView view;
            try {
                // The page is built by reflection from monthViewClass, so custom subclasses work
                // without a factory.
                view = monthViewClass.getConstructor(Context.class).newInstance(getContext());
            } catch (Exception e) {
                throw new IllegalStateException("month view needs a (Context) constructor", e);
            }
            int ym = firstMonthIndex() + position;
            view.setup(CalendarView.this, ym / 12, ym % 12 + 1);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as no longer present, so on a data set change ViewPager recreates
            // the pages instead of reusing them.
            return POSITION_NONE;
        }
    }
}
