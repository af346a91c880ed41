// Stand-in for NCalendar 4.3.0 (not served): a ViewPager of month pages (Sunday first, 1901-02 .. 2099-12)
// whose day cells are drawn by the installed CalendarPainter. Tapping a day selects it (a day of the
// previous/next month also turns the page); every page change or selection reports
// onCalendarChange(this, year, month, selected date on the page or null).
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.utils.Attrs;

import org.joda.time.LocalDate;
import org.joda.time.Months;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCalendar extends ViewPager implements ICalendar {
    private final Attrs mAttrs;
    private CalendarPainter mCalendarPainter;
    private SelectedModel mSelectedModel = SelectedModel.SINGLE_SELECTED;
    private OnCalendarChangedListener mOnCalendarChangedListener;
    private final List<LocalDate> mSelectedDates = new ArrayList<>();
    private final LocalDate mStartDate = new LocalDate(1901, 2, 1);
    private final LocalDate mEndDate = new LocalDate(2099, 12, 31);
    private final int mDefaultHeight;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In this stub Attrs is built from the context alone, so the view's XML attributes are
        // never read, whereas NCalendar parses its attributes from the AttributeSet.
        mAttrs = new Attrs(context);
        mDefaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
        setAdapter(new MonthPages());
        setCurrentItem(pageOf(new LocalDate()), false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged();
            }
        });
        // 初始页也回调一次（监听器在构造之后才设置）
        post(new Runnable() {
            @Override
            public void run() {
                onPageChanged();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = mDefaultHeight;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private LocalDate firstMonth() {
        return mStartDate.withDayOfMonth(1);
    }

    private int pageOf(LocalDate date) {
        return Months.monthsBetween(firstMonth(), date.withDayOfMonth(1)).getMonths();
    }

    private LocalDate monthOf(int page) {
        return firstMonth().plusMonths(page);
    }

    private boolean isDisabled(LocalDate date) {
        return date.isBefore(mStartDate) || date.isAfter(mEndDate);
    }

    private static boolean sameMonth(LocalDate a, LocalDate b) {
        return a.getYear() == b.getYear() && a.getMonthOfYear() == b.getMonthOfYear();
    }

    private void select(LocalDate date) {
        mSelectedDates.clear();
        mSelectedDates.add(date);
    }

    /** 本页（month 所在月）中被选中的日期 */
    private LocalDate selectedIn(LocalDate month) {
        for (LocalDate date : mSelectedDates) {
            if (sameMonth(date, month)) {
                return date;
            }
        }
        return null;
    }

    private void onPageChanged() {
        LocalDate month = monthOf(getCurrentItem());
        if (mSelectedModel == SelectedModel.SINGLE_SELECTED && selectedIn(month) == null) {
            LocalDate today = new LocalDate();
            select(sameMonth(today, month) ? today : month);
        }
        notifyCalendar();
        callBack();
    }

    private void callBack() {
        if (mOnCalendarChangedListener != null) {
            LocalDate month = monthOf(getCurrentItem());
            LocalDate selected = selectedIn(month);
            mOnCalendarChangedListener.onCalendarChange(this, month.getYear(), month.getMonthOfYear(), selected);
        }
    }

    /** 选中 date；不在当前页时翻到它所在的月 */
    private void selectAndShow(LocalDate date) {
        if (isDisabled(date)) {
            return;
        }
        select(date);
        int page = pageOf(date);
        if (page == getCurrentItem()) {
            notifyCalendar();
            callBack();
        } else {
            setCurrentItem(page, Math.abs(page - getCurrentItem()) == 1);
        }
    }

    @Override
    public void notifyCalendar() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    public void toNextPager() {
        setCurrentItem(getCurrentItem() + 1, true);
    }

    public void toLastPager() {
        setCurrentItem(getCurrentItem() - 1, true);
    }

    /** 跳到并选中 "yyyy-MM-dd" */
    public void jumpDate(String formatDate) {
        selectAndShow(new LocalDate(formatDate));
    }

    @Override
    public Attrs getAttrs() {
        return mAttrs;
    }

    public CalendarPainter getCalendarPainter() {
        return mCalendarPainter;
    }

    public void setCalendarPainter(CalendarPainter calendarPainter) {
        mCalendarPainter = calendarPainter;
        notifyCalendar();
    }

    public void setSelectedMode(SelectedModel selectedModel) {
        mSelectedModel = selectedModel;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        mOnCalendarChangedListener = listener;
    }

    private class MonthPages extends PagerAdapter {
        @Override
        public int getCount() {
            return pageOf(mEndDate) + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MonthView view = new MonthView(getContext(), monthOf(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** 一个月的日期格子：7 列，4～6 行 */
    private class MonthView extends View {
        private final LocalDate mMonth;
        private final List<LocalDate> mDates = new ArrayList<>();
        private final int mRows;
        private final RectF mRect = new RectF();
        private final GestureDetector mDetector;
        private Paint mFallbackPaint;

        MonthView(Context context, LocalDate month) {
            super(context);
            mMonth = month;
            // Joda numbers Monday 1 to Sunday 7, so the modulo puts Sunday in column 0. Weeks here
            // always start on Sunday, unlike NCalendar, whose first-day-of-week attribute can make
            // Monday first.
            int offset = month.getDayOfWeek() % 7;
            mRows = (offset + month.dayOfMonth().getMaximumValue() + 6) / 7;
            LocalDate start = month.minusDays(offset);
            for (int i = 0; i < mRows * 7; i++) {
                mDates.add(start.plusDays(i));
            }
            mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    int col = (int) (e.getX() * 7 / getWidth());
                    int row = (int) (e.getY() * mRows / getHeight());
                    int index = row * 7 + col;
                    if (col >= 0 && col < 7 && index >= 0 && index < mDates.size()) {
                        selectAndShow(mDates.get(index));
                    }
                    return true;
                }
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return mDetector.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f, cellHeight = getHeight() / (float) mRows;
            LocalDate today = new LocalDate();
            for (int i = 0; i < mDates.size(); i++) {
                LocalDate date = mDates.get(i);
                mRect.set(i % 7 * cellWidth, i / 7 * cellHeight, (i % 7 + 1) * cellWidth, (i / 7 + 1) * cellHeight);
                // With no painter set, this stub draws plain day numbers. NCalendar instead
                // installs its built-in default painter when none is given.
                if (mCalendarPainter == null) {
                    drawPlain(canvas, date);
                } else if (isDisabled(date)) {
                    mCalendarPainter.onDrawDisableDate(canvas, mRect, date);
                } else if (!sameMonth(date, mMonth)) {
                    mCalendarPainter.onDrawLastOrNextMonth(canvas, mRect, date, mSelectedDates);
                } else if (date.equals(today)) {
                    mCalendarPainter.onDrawToday(canvas, mRect, date, mSelectedDates);
                } else {
                    mCalendarPainter.onDrawCurrentMonthOrWeek(canvas, mRect, date, mSelectedDates);
                }
            }
        }

        /** 未设置 painter 时只画日期数字 */
        private void drawPlain(Canvas canvas, LocalDate date) {
            if (mFallbackPaint == null) {
                mFallbackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mFallbackPaint.setTextAlign(Paint.Align.CENTER);
                mFallbackPaint.setTextSize(mAttrs.solarTextSize);
            }
            mFallbackPaint.setColor(mAttrs.solarTextColor);
            mFallbackPaint.setAlpha(sameMonth(date, mMonth) ? 255 : mAttrs.alphaColor);
            canvas.drawText(String.valueOf(date.getDayOfMonth()), mRect.centerX(), mRect.centerY() + mAttrs.solarTextSize / 3, mFallbackPaint);
        }
    }
}
