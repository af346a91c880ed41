/*
 * Draws each day cell of the calendar: the day number, an optional lunar or festival sub-label, a
 * marker dot, a 休 or 班 holiday mark, and optional bottom text, with a filled circle behind
 * selected days. The four CalendarPainter callbacks run the same helpers and differ in the alpha
 * they pass and in which parts count as selected. Current-month cells use 255, adjacent months use
 * attrs.alphaColor, and disabled days use attrs.disabledAlphaColor. All helpers share two Paint
 * objects, so each one sets colour, size and alpha before it draws, and the order of calls inside
 * a callback matters. setPointList replaces the dotted dates and asks the calendar to redraw.
 */
package com.elrivia.baiyaohealth.ui.recommend;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.necer.calendar.ICalendar;
import com.necer.entity.CalendarDate;
import com.necer.painter.CalendarPainter;
import com.necer.utils.Attrs;
import com.necer.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public class CalendarDayPainter implements CalendarPainter {
  /**
   * Used only by setPointList to trigger a redraw.
   */
  private ICalendar calendar;
  /**
   * Style values read on every draw: colours, sizes, distances and location codes.
   */
  private Attrs attrs;
  /**
   * Shared by the day number, sub text, holiday mark and bottom text. Each helper resets the
   * properties it needs, because the previous helper left its own values on this paint.
   */
  protected Paint textPaint;
  protected Paint circlePaint;
  /**
   * Dates that get a dot. setPointList refills this list, and contains() scans it once per cell.
   */
  private List<LocalDate> pointDates;
  private List<LocalDate> extraDates;
  /**
   * Filled once in the constructor from CalendarUtil. If a date is in both lists, drawHolidayMark
   * shows only the holiday mark.
   */
  protected List<LocalDate> holidayDates;
  protected List<LocalDate> workdayDates;
  /**
   * Per-date override for the sub-label text, read by drawSubText ahead of the lunar and festival
   * names.
   */
  private Map<LocalDate, String> customTextMap;
  /**
   * Per-date colour for the sub-label, applied after the text has been chosen.
   */
  private Map<LocalDate, Integer> colorMap;
  /**
   * Text drawn under the cell centre by drawBottomText; a date with no entry gets no bottom text.
   */
  private Map<LocalDate, String> bottomTextMap;
  /**
   * Written by setPointList. drawDayText uses it as the colour of the day number when the date is
   * not selected.
   */
  private Map<LocalDate, Integer> pointColorMap;
  /**
   * Alpha for today and current-month cells: fully opaque.
   */
  private int alpha = 255;


  /**
   * Each holiday and workday string is parsed by Joda's LocalDate constructor, so a string it
   * cannot parse throws and the painter is not created.
   */
  public CalendarDayPainter(ICalendar calendar) {
    this.attrs = calendar.getAttrs();
    this.calendar = calendar;
    textPaint = createPaint();
    circlePaint = createPaint();
    pointDates = new ArrayList<>();
    extraDates = new ArrayList<>();
    holidayDates = new ArrayList<>();
    workdayDates = new ArrayList<>();
    customTextMap = new HashMap<>();
    colorMap = new HashMap<>();
    bottomTextMap = new HashMap<>();
    pointColorMap = new HashMap<>();

    List<String> string1 = CalendarUtil.getHolidayList();
    for (int i = 0; i < string1.size(); i++) {
      holidayDates.add(new LocalDate(string1.get(i)));
    }
    List<String> string2 = CalendarUtil.getWorkdayList();
    for (int i = 0; i < string2.size(); i++) {
      workdayDates.add(new LocalDate(string2.get(i)));
    }

  }

  /**
   * Centre alignment makes the x passed to drawText the horizontal middle of the text, so
   * rectF.centerX() centres every label in its cell.
   */
  private Paint createPaint() {
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setTextAlign(Paint.Align.CENTER);
    return paint;
  }


  /**
   * Only this callback passes isSelected true to the sub text, dot and holiday mark, which
   * switches them to todaySelectContrastColor. The circle is drawn first so the text sits on top
   * of it. Bottom text is drawn whether or not the day is selected.
   */
  @Override
  public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList) {
    if (selectedDateList.contains(localDate)) {
      drawCircleBackground(canvas, rectF, alpha, true, localDate);
      drawDayText(canvas, rectF, localDate, alpha, true, true);
      drawSubText(canvas, rectF, true, alpha, localDate);
      drawPointDot(canvas, rectF, true, alpha, localDate);
      drawHolidayMark(canvas, rectF, true, alpha, localDate);
    } else {
      drawDayText(canvas, rectF, localDate, alpha, false, true);
      drawSubText(canvas, rectF, false, alpha, localDate);
      drawPointDot(canvas, rectF, false, alpha, localDate);
      drawHolidayMark(canvas, rectF, false, alpha, localDate);
    }
    drawBottomText(canvas, rectF, alpha, localDate);

  }

  /**
   * A selected day here gets the circle and the selected number colour. The sub text, dot and
   * holiday mark keep their normal colours because they receive isSelected false.
   */
  @Override
  public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList) {


    if (selectedDateList.contains(localDate)) {
      drawCircleBackground(canvas, rectF, alpha, false, localDate);
      drawDayText(canvas, rectF, localDate, alpha, true, false);
      drawSubText(canvas, rectF, false, alpha, localDate);
      drawPointDot(canvas, rectF, false, alpha, localDate);
      drawHolidayMark(canvas, rectF, false, alpha, localDate);
    } else {
      drawDayText(canvas, rectF, localDate, alpha, false, false);
      drawSubText(canvas, rectF, false, alpha, localDate);
      drawPointDot(canvas, rectF, false, alpha, localDate);
      drawHolidayMark(canvas, rectF, false, alpha, localDate);
    }
    drawBottomText(canvas, rectF, alpha, localDate);


  }

  /**
   * Still checks selectedDateList, so a selected day from the previous or next month also gets a
   * circle, at reduced alpha.
   */
  @Override
  public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList) {
    if (selectedDateList.contains(localDate)) {
      // These cells use attrs.alphaColor as alpha instead of the full 255.
      drawCircleBackground(canvas, rectF, attrs.alphaColor, false, localDate);
      drawDayText(canvas, rectF, localDate, attrs.alphaColor, true, false);
      drawSubText(canvas, rectF, false, attrs.alphaColor, localDate);
      drawPointDot(canvas, rectF, false, attrs.alphaColor, localDate);
      drawHolidayMark(canvas, rectF, false, attrs.alphaColor, localDate);
    } else {
      drawDayText(canvas, rectF, localDate, attrs.alphaColor, false, false);
      drawSubText(canvas, rectF, false, attrs.alphaColor, localDate);
      drawPointDot(canvas, rectF, false, attrs.alphaColor, localDate);
      drawHolidayMark(canvas, rectF, false, attrs.alphaColor, localDate);
    }
    drawBottomText(canvas, rectF, attrs.alphaColor, localDate);
  }

  @Override
  public void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate localDate) {
    // This variant never draws a selection circle and uses attrs.disabledAlphaColor as alpha.
    drawDayText(canvas, rectF, localDate, attrs.disabledAlphaColor, false, false);
    drawSubText(canvas, rectF, false, attrs.disabledAlphaColor, localDate);
    drawPointDot(canvas, rectF, false, attrs.disabledAlphaColor, localDate);
    drawHolidayMark(canvas, rectF, false, attrs.disabledAlphaColor, localDate);
    drawBottomText(canvas, rectF, attrs.disabledAlphaColor, localDate);
  }

  /**
   * 绘制选中日期的背景圆
   */
  private void drawCircleBackground(Canvas canvas, RectF rectF, int alpha, boolean isSelected, LocalDate localDate) {
    // The radius is the fixed attrs.selectCircleRadius, not derived from rectF. With
    // FILL_AND_STROKE, half the stroke width adds to the drawn radius.
    circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    circlePaint.setStrokeWidth(attrs.hollowCircleStroke);
    circlePaint.setColor(attrs.selectCircleColor);
    circlePaint.setAlpha(alpha);
    canvas.drawCircle(rectF.centerX(), rectF.centerY(), attrs.selectCircleRadius, circlePaint);
  }

  /**
   * 绘制日期
   */
  private void drawDayText(Canvas canvas, RectF rectF, LocalDate localDate, int alpha, boolean isSelected, boolean mIsInRange) {
    // Selected numbers use todaySolarSelectTextColor. Other numbers use solarTextColor unless
    // setPointList gave the date its own colour.
    if (isSelected) {
      textPaint.setColor(attrs.todaySolarSelectTextColor);
    } else {
      textPaint.setColor(attrs.solarTextColor);
      if (pointColorMap.containsKey(localDate)) {
        textPaint.setColor(pointColorMap.get(localDate));
      }
    }
    // Alpha is set after the colour because Paint.setColor replaces the alpha channel with the
    // colour's own.
    textPaint.setAlpha(alpha);

    // Days before today are dimmed to alpha 90 whatever alpha was passed. For example, yesterday
    // in the current month is drawn at 90, not 255. new LocalDate() is today in the default time
    // zone.
    if (localDate.isBefore(new LocalDate())) {
      textPaint.setAlpha(90);
    }
      // The size must be set before getCenteredTextY, which measures with textPaint's current font
      // metrics.
      textPaint.setTextSize(attrs.solarTextSize);
      // When attrs.isShowLunar is set, the number sits at centerY so the sub text has room below it.
      // Otherwise it is centred vertically.
      float centerY = attrs.isShowLunar ? rectF.centerY() : getCenteredTextY(rectF);
      // The number is drawn without padding, so the 7th shows as "7".
      canvas.drawText(localDate.getDayOfMonth() + "", rectF.centerX(), centerY, textPaint);

  }

  /**
   * 绘制额外文字
   */
  private void drawSubText(Canvas canvas, RectF rectF, boolean isSelected, int alpha, LocalDate localDate) {
    // Nothing is drawn unless attrs.isShowLunar is set. In that case the day number sits at the
    // cell centre and this label goes below it.
    if (attrs.isShowLunar) {
      CalendarDate lunarSolarTerm = CalendarUtil.getCalendarDate(localDate);
      // customTextMap, keyed by lunarSolarTerm.localDate, takes precedence. Without an entry, the first
      // non-empty of lunarHoliday, solarTerm, solarHoliday is used, otherwise lunar.lunarOnDrawStr.
      String text = customTextMap.get(lunarSolarTerm.localDate);
      if (text == null) {
        if (!TextUtils.isEmpty(lunarSolarTerm.lunarHoliday)) {
          textPaint.setColor(isSelected ? attrs.todaySelectContrastColor : attrs.lunarHolidayTextColor);
          text = lunarSolarTerm.lunarHoliday;
        } else if (!TextUtils.isEmpty(lunarSolarTerm.solarTerm)) {
          textPaint.setColor(isSelected ? attrs.todaySelectContrastColor : attrs.solarTermTextColor);
          text = lunarSolarTerm.solarTerm;
        } else if (!TextUtils.isEmpty(lunarSolarTerm.solarHoliday)) {
          textPaint.setColor(isSelected ? attrs.todaySelectContrastColor : attrs.solarHolidayTextColor);
          text = lunarSolarTerm.solarHoliday;
        } else {
          textPaint.setColor(isSelected ? attrs.todaySelectContrastColor : attrs.lunarTextColor);
          text = lunarSolarTerm.lunar.lunarOnDrawStr;
        }
      }

      // The final text colour comes from this step: the date's colorMap entry if there is one,
      // otherwise the contrast colour when selected and lunarTextColor when not.
      Integer color = colorMap.get(lunarSolarTerm.localDate);
      if (color == null) {
        textPaint.setColor(isSelected ? attrs.todaySelectContrastColor : attrs.lunarTextColor);
      } else {
        textPaint.setColor(color);
      }
      textPaint.setTextSize(attrs.lunarTextSize);
      // Alpha again follows setColor, which would otherwise reset it.
      textPaint.setAlpha(alpha);

      // The baseline is attrs.lunarDistance below the centre, so this label sits under the day
      // number.
      canvas.drawText(text, rectF.centerX(), rectF.centerY() + attrs.lunarDistance, textPaint);
    }
  }

  /**
   * 绘制标记圆点
   */
  private void drawPointDot(Canvas canvas, RectF rectF, boolean isSelected, int alpha, LocalDate localDate) {
    // Only dates passed to setPointList get a dot.
    if (pointDates.contains(localDate)) {
      circlePaint.setStyle(Paint.Style.FILL);
      circlePaint.setColor(isSelected ? attrs.todaySelectContrastColor : attrs.pointColor);
      circlePaint.setAlpha(alpha);
      // attrs.pointLocation == 201 puts the dot below the centre. Any other value puts it above.
      float y = attrs.pointLocation == 201 ? rectF.centerY() + attrs.pointDistance : rectF.centerY() - attrs.pointDistance;
      canvas.drawCircle(rectF.centerX(), y, attrs.pointSize, circlePaint);
    }
  }

  /**
   * 绘制日历标记
   */
  private void drawHolidayMark(Canvas canvas, RectF rectF, boolean isSelected, int alpha, LocalDate localDate) {
    // Nothing is drawn unless attrs.isShowHoliday is set. When a date is in both lists, the
    // holiday check runs first, so only 休 appears.
    if (attrs.isShowHoliday) {
      // The position must be computed before setting size attrs.holidayTextSize, because getBaselineY resets the
      // text size to attrs.solarTextSize.
      int[] xy = calcMarkPosition(rectF.centerX(), rectF.centerY());
      textPaint.setTextSize(attrs.holidayTextSize);
      if (holidayDates.contains(localDate)) {
        textPaint.setColor(isSelected ? attrs.todaySelectContrastColor : attrs.holidayColor);
        textPaint.setAlpha(alpha);
        canvas.drawText("休", xy[0], xy[1], textPaint);

      } else if (workdayDates.contains(localDate)) {
        textPaint.setColor(isSelected ? attrs.todaySelectContrastColor : attrs.workdayColor);
        textPaint.setAlpha(alpha);
        canvas.drawText("班", xy[0], xy[1], textPaint);
      }
    }
  }

  /**
   * Drawn only when the text baseline stays inside the cell. For example, with centerY 50,
   * stretchTextDistance 40 and bottom 80, the baseline would be 90, so nothing is drawn. A missing
   * or empty entry also draws nothing.
   */
  private void drawBottomText(Canvas canvas, RectF rectF, int alpha, LocalDate localDate) {

    if (rectF.centerY() + attrs.stretchTextDistance <= rectF.bottom) {
      String bottomText = bottomTextMap.get(localDate);
      if (!TextUtils.isEmpty(bottomText)) {
        textPaint.setTextSize(attrs.stretchTextSize);
        textPaint.setColor(attrs.stretchTextColor);
        textPaint.setAlpha(alpha);
        canvas.drawText(bottomText, rectF.centerX(), rectF.centerY() + attrs.stretchTextDistance, textPaint);
      }
    }
  }


  /**
   * 日期垂直居中
   */
  private int getCenteredTextY(RectF recF) {

    // Font metrics top is negative and bottom is positive, so subtracting half of each moves the
    // baseline until the glyph box is centred on the cell. For example, top -30 and bottom 8 at
    // centerY 50 give 50 + 15 - 4 = 61.
    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
    float top = fontMetrics.top;
    float bottom = fontMetrics.bottom;
    float baseLineY = recF.centerY() - top / 2 - bottom / 2;
    return (int) baseLineY;
  }


  /**
   * 处理日历标记
   */
  private int[] calcMarkPosition(float centerX, float centerY) {
    // getBaselineY is called for every mode, including 402 and 403 which do not use it, so its
    // text-size side effect always happens.
    int[] xy = new int[2];
    int baseLineY = getBaselineY(centerY);
    // Modes 401 and default use the text baseline, while 402 and 403 use the raw centre. 401 and
    // 403 shift left by attrs.holidayDistance, the others shift right.
    switch (attrs.holidayLocation) {
      case 401:
        xy[0] = (int) (centerX - attrs.holidayDistance);
        xy[1] = baseLineY;
        break;
      case 402:
        xy[0] = (int) (centerX + attrs.holidayDistance);
        xy[1] = (int) (centerY);
        break;
      case 403:
        xy[0] = (int) (centerX - attrs.holidayDistance);
        xy[1] = (int) (centerY);
        break;
      default:
        xy[0] = (int) (centerX + attrs.holidayDistance);
        xy[1] = baseLineY;
        break;
    }
    return xy;
  }

  /**
   * Sets textPaint to the solar text size as a side effect. The halves use integer division. For
   * example, descent 7 and ascent -28 at centerY 50 give 3 + 50 - 14 = 39, which puts the mark
   * above the centre.
   */
  private int getBaselineY(float centerY) {
    textPaint.setTextSize(attrs.solarTextSize);
    Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
    return (int) (fontMetricsInt.descent / 2 + centerY + fontMetricsInt.ascent / 2);
  }


  /**
   * Every string must parse as a date. One that does not throws RuntimeException with a yyyy-MM-dd
   * hint, and at that point pointDates holds only the dates before it and no redraw happens. All
   * dates in one call get the same number colour.
   */
  public void setPointList(List<String> pointList, int color) {
    pointDates.clear();
    for (int i = 0; i < pointList.size(); i++) {
      LocalDate date;
      try {
        date = new LocalDate(pointList.get(i));
      } catch (Exception e) {
        throw new RuntimeException("setPointList的参数需要 yyyy-MM-dd 格式的日期");
      }
      pointDates.add(date);
      pointColorMap.put(date, color);
    }
    // Makes the calendar redraw so the new dots and colours appear.
    calendar.notifyCalendar();
  }
}
