/*
 * Connects a ZuoZhenInfoActivity to its layout. The constructor finds every calendar, header,
 * schedule and suspend-icon view by id and stores it in the activity's fields. It also attaches
 * debounced click listeners to both month buttons, which forward to the activity's onViewClicked.
 * unbind reverses this by nulling every field and detaching the two listeners, and it may be
 * called only once.
 */
package com.elrivia.baiyaohealth.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.widget.calendar.CalendarLayout;
import com.elrivia.baiyaohealth.widget.calendar.CalendarView;

public class ZuoZhenInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private ZuoZhenInfoActivity target;

    /**
     * The two button views are kept apart from the activity's fields so that unbind can still
     * detach their listeners after those fields are nulled.
     */
    private View viewPreMonth;
    private View viewNextMonth;

    @UiThread
    public ZuoZhenInfoActivity_ViewBinding(ZuoZhenInfoActivity target, View source) {
        this.target = target;

        View view;
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        // findRequiredView throws if the id is absent from source. The view is then cast to
        // ImageView for the field, while the uncast view receives the click listener.
        view = Utils.findRequiredView(source, R.id.btn_preMonth, "field 'btn_preMonth' and method 'onViewClicked'");
        target.btn_preMonth = Utils.castView(view, R.id.btn_preMonth, "field 'btn_preMonth'", ImageView.class);
        viewPreMonth = view;
        // The debouncing listener suppresses rapid repeat clicks, so one burst of taps calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.calendar_top_month_year = Utils.findRequiredViewAsType(source, R.id.calendar_top_month_year, "field 'calendar_top_month_year'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_nextMonth, "field 'btn_nextMonth' and method 'onViewClicked'");
        target.btn_nextMonth = Utils.castView(view, R.id.btn_nextMonth, "field 'btn_nextMonth'", ImageView.class);
        viewNextMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // The first two suspend icons serve the morning and afternoon rows of the whole-day panel,
        // and the third serves the single-session panel, as the activity's updateSuspendIcons and
        // showSingleDay use them.
        target.iv_suspend3 = Utils.findRequiredViewAsType(source, R.id.iv_suspend3, "field 'iv_suspend3'", ImageView.class);
        target.iv_suspend2 = Utils.findRequiredViewAsType(source, R.id.iv_suspend2, "field 'iv_suspend2'", ImageView.class);
        target.iv_suspend1 = Utils.findRequiredViewAsType(source, R.id.iv_suspend1, "field 'iv_suspend1'", ImageView.class);

        //上下午皆有坐诊信息的底部item
        target.llWholeBottom = Utils.findRequiredViewAsType(source, R.id.ll_whole_bottom, "field 'llWholeBottom'", RelativeLayout.class);
        target.wholeTvMonthOfDay = Utils.findRequiredViewAsType(source, R.id.whole_tv_month_of_day, "field 'wholeTvMonthOfDay'", TextView.class);
        target.wholeTvDayOfWeek = Utils.findRequiredViewAsType(source, R.id.whole_tv_day_of_week, "field 'wholeTvDayOfWeek'", TextView.class);
        target.wholeTvZuozhenTime = Utils.findRequiredViewAsType(source, R.id.whole_tv_zuozhen_time, "field 'wholeTvZuozhenTime'", TextView.class);
        target.wholeTvZuozhenFee = Utils.findRequiredViewAsType(source, R.id.whole_tv_zuozhen_fee, "field 'wholeTvZuozhenFee'", TextView.class);
        target.wholeTvZuozhenCount = Utils.findRequiredViewAsType(source, R.id.whole_tv_zuozhen_count, "field 'wholeTvZuozhenCount'", TextView.class);
        target.wholeTvZuozhenTime2 = Utils.findRequiredViewAsType(source, R.id.whole_tv_zuozhen_time2, "field 'wholeTvZuozhenTime2'", TextView.class);
        target.wholeTvZuozhenFee2 = Utils.findRequiredViewAsType(source, R.id.whole_tv_zuozhen_fee2, "field 'wholeTvZuozhenFee2'", TextView.class);
        target.wholeTvZuozhenCount2 = Utils.findRequiredViewAsType(source, R.id.whole_tv_zuozhen_count2, "field 'wholeTvZuozhenCount2'", TextView.class);

        //上下午任意一个有坐诊信息的底部item
        target.llSingleBottom = Utils.findRequiredViewAsType(source, R.id.ll_single_bottom, "field 'llSingleBottom'", RelativeLayout.class);
        target.singleTvMonthOfDay = Utils.findRequiredViewAsType(source, R.id.single_tv_month_of_day, "field 'singleTvMonthOfDay'", TextView.class);
        target.singleTvDayOfWeek = Utils.findRequiredViewAsType(source, R.id.single_tv_day_of_week, "field 'singleTvDayOfWeek'", TextView.class);
        target.singleTvZuozhenTime = Utils.findRequiredViewAsType(source, R.id.single_tv_zuozhen_time, "field 'singleTvZuozhenTime'", TextView.class);
        target.singleTvZuozhenFee = Utils.findRequiredViewAsType(source, R.id.single_tv_zuozhen_fee, "field 'singleTvZuozhenFee'", TextView.class);
        target.singleTvZuozhenCount = Utils.findRequiredViewAsType(source, R.id.single_tv_zuozhen_count, "field 'singleTvZuozhenCount'", TextView.class);

        // The no-clinic message sits inside the single panel, and the activity shows it in place
        // of the three single-session rows.
        target.tvHaveNoInquiry = Utils.findRequiredViewAsType(source, R.id.tv_have_no_inquiry, "field 'tvHaveNoInquiry'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZuoZhenInfoActivity target = this.target;
        // The local copy lets the fields be cleared after this.target is nulled. A null here means
        // the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.calendarLayout = null;
        target.calendarView = null;
        target.btn_preMonth = null;
        target.calendar_top_month_year = null;
        target.btn_nextMonth = null;
        target.iv_suspend3 = null;
        target.iv_suspend2 = null;
        target.iv_suspend1 = null;
        target.llWholeBottom = null;
        target.wholeTvMonthOfDay = null;
        target.wholeTvDayOfWeek = null;
        target.wholeTvZuozhenTime = null;
        target.wholeTvZuozhenFee = null;
        target.wholeTvZuozhenCount = null;
        target.wholeTvZuozhenTime2 = null;
        target.wholeTvZuozhenFee2 = null;
        target.wholeTvZuozhenCount2 = null;
        target.llSingleBottom = null;
        target.singleTvMonthOfDay = null;
        target.singleTvDayOfWeek = null;
        target.singleTvZuozhenTime = null;
        target.singleTvZuozhenFee = null;
        target.singleTvZuozhenCount = null;
        target.tvHaveNoInquiry = null;

        // Removing the listeners drops the references to the activity that the anonymous listeners
        // hold through the button views.
        viewPreMonth.setOnClickListener(null);
        viewPreMonth = null;
        viewNextMonth.setOnClickListener(null);
        viewNextMonth = null;
    }
}
