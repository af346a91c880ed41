package com.elrivia.baiyaohealth.ui.recommend;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.necer.f.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * Draws one calendar day cell: the selection circle, the day number, the sub text, the point dot,
 * the 休/班 mark and the bottom text.
 */
public class CalendarDayPainter implements com.necer.e.a_2 {
  private com.necer.calendar.a_2 calendar;
  private com.necer.f.a_2 attrs;
  protected Paint textPaint;
  protected Paint circlePaint;
  private List<LocalDate> pointDates;
  private List<LocalDate> extraDates;
  protected List<LocalDate> holidayDates;
  protected List<LocalDate> workdayDates;
  private Map<LocalDate, String> customTextMap;
  private Map<LocalDate, Integer> colorMap;
  private Map<LocalDate, String> bottomTextMap;
  private Map<LocalDate, Integer> pointColorMap;
  private int alpha = 255;


  public CalendarDayPainter(com.necer.calendar.a_2 calendar) {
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

    // Holiday and workday lists are filled once here, from strings parsed into dates. Later
    // changes to their sources are not seen.
    List<String> string1 = c.a();
    for (int i = 0; i < string1.size(); i++) {
      holidayDates.add(new LocalDate(string1.get(i)));
    }
    List<String> string2 = c.b();
    for (int i = 0; i < string2.size(); i++) {
      workdayDates.add(new LocalDate(string2.get(i)));
    }

  }

  private Paint createPaint() {
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setTextAlign(Paint.Align.CENTER);
    return paint;
  }


  @Override
  public void a(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList) {
    // In a selected cell the circle is drawn first so the text and marks land on top of it.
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

  @Override
  public void b(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList) {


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

  @Override
  public void c(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList) {
    if (selectedDateList.contains(localDate)) {
      // These cells use attrs.E as alpha instead of the full 255.
      drawCircleBackground(canvas, rectF, attrs.E, false, localDate);
      drawDayText(canvas, rectF, localDate, attrs.E, true, false);
      drawSubText(canvas, rectF, false, attrs.E, localDate);
      drawPointDot(canvas, rectF, false, attrs.E, localDate);
      drawHolidayMark(canvas, rectF, false, attrs.E, localDate);
    } else {
      drawDayText(canvas, rectF, localDate, attrs.E, false, false);
      drawSubText(canvas, rectF, false, attrs.E, localDate);
      drawPointDot(canvas, rectF, false, attrs.E, localDate);
      drawHolidayMark(canvas, rectF, false, attrs.E, localDate);
    }
    drawBottomText(canvas, rectF, attrs.E, localDate);
  }

  @Override
  public void a(Canvas canvas, RectF rectF, LocalDate localDate) {
    // This variant never draws a selection circle and uses attrs.F as alpha.
    drawDayText(canvas, rectF, localDate, attrs.F, false, false);
    drawSubText(canvas, rectF, false, attrs.F, localDate);
    drawPointDot(canvas, rectF, false, attrs.F, localDate);
    drawHolidayMark(canvas, rectF, false, attrs.F, localDate);
    drawBottomText(canvas, rectF, attrs.F, localDate);
  }

  /**
   * 绘制选中日期的背景圆
   */
  private void drawCircleBackground(Canvas canvas, RectF rectF, int alpha, boolean isSelected, LocalDate localDate) {
    circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    circlePaint.setStrokeWidth(attrs.s);
    circlePaint.setColor(attrs.h);
    circlePaint.setAlpha(alpha);
    canvas.drawCircle(rectF.centerX(), rectF.centerY(), attrs.l, circlePaint);
  }

  /**
   * 绘制日期
   */
  private void drawDayText(Canvas canvas, RectF rectF, LocalDate localDate, int alpha, boolean isSelected, boolean mIsInRange) {
    if (isSelected) {
      textPaint.setColor(attrs.c);
    } else {
      textPaint.setColor(attrs.a);
      // A colour from setPointList replaces the default colour of an unselected day number.
      if (pointColorMap.containsKey(localDate)) {
        textPaint.setColor(pointColorMap.get(localDate));
      }
    }
    textPaint.setAlpha(alpha);

    // When this check holds, the day number is drawn at a fixed alpha of 90, overriding the alpha
    // passed in.
    if (localDate.isBefore(new LocalDate())) {
      textPaint.setAlpha(90);
    }
      textPaint.setTextSize(attrs.i);
      // When attrs.m is set, the number sits at centerY so the sub text has room below it.
      // Otherwise it is centred vertically.
      float centerY = attrs.m ? rectF.centerY() : getCenteredTextY(rectF);
      canvas.drawText(localDate.getDayOfMonth() + "", rectF.centerX(), centerY, textPaint);

  }

  /**
   * 绘制额外文字
   */
  private void drawSubText(Canvas canvas, RectF rectF, boolean isSelected, int alpha, LocalDate localDate) {
    if (attrs.m) {
      com.necer.b.a_2 lunarSolarTerm = c.d(localDate);
      // customTextMap, keyed by lunarSolarTerm.a, takes precedence. Without an entry, the first
      // non-empty of d, e, c is used, otherwise b.f.
      String text = customTextMap.get(lunarSolarTerm.a);
      if (text == null) {
        if (!TextUtils.isEmpty(lunarSolarTerm.d)) {
          textPaint.setColor(isSelected ? attrs.H : attrs.f);
          text = lunarSolarTerm.d;
        } else if (!TextUtils.isEmpty(lunarSolarTerm.e)) {
          textPaint.setColor(isSelected ? attrs.H : attrs.g);
          text = lunarSolarTerm.e;
        } else if (!TextUtils.isEmpty(lunarSolarTerm.c)) {
          textPaint.setColor(isSelected ? attrs.H : attrs.e);
          text = lunarSolarTerm.c;
        } else {
          textPaint.setColor(isSelected ? attrs.H : attrs.d);
          text = lunarSolarTerm.b.f;
        }
      }

      // The colour is set again here from colorMap or the default, replacing any colour chosen
      // above.
      Integer color = colorMap.get(lunarSolarTerm.a);
      if (color == null) {
        textPaint.setColor(isSelected ? attrs.H : attrs.d);
      } else {
        textPaint.setColor(color);
      }
      textPaint.setTextSize(attrs.j);
      textPaint.setAlpha(alpha);

      canvas.drawText(text, rectF.centerX(), rectF.centerY() + attrs.k, textPaint);
    }
  }

  /**
   * 绘制标记圆点
   */
  private void drawPointDot(Canvas canvas, RectF rectF, boolean isSelected, int alpha, LocalDate localDate) {
    if (pointDates.contains(localDate)) {
      circlePaint.setStyle(Paint.Style.FILL);
      circlePaint.setColor(isSelected ? attrs.H : attrs.p);
      circlePaint.setAlpha(alpha);
      // attrs.q == 201 puts the dot below the centre. Any other value puts it above.
      float y = attrs.q == 201 ? rectF.centerY() + attrs.o : rectF.centerY() - attrs.o;
      canvas.drawCircle(rectF.centerX(), y, attrs.n, circlePaint);
    }
  }

  /**
   * 绘制日历标记
   */
  private void drawHolidayMark(Canvas canvas, RectF rectF, boolean isSelected, int alpha, LocalDate localDate) {
    if (attrs.y) {
      // The position must be computed before setting size attrs.A, because getBaselineY resets the
      // text size to attrs.i.
      int[] xy = calcMarkPosition(rectF.centerX(), rectF.centerY());
      textPaint.setTextSize(attrs.A);
      if (holidayDates.contains(localDate)) {
        textPaint.setColor(isSelected ? attrs.H : attrs.z);
        textPaint.setAlpha(alpha);
        canvas.drawText("休", xy[0], xy[1], textPaint);

      } else if (workdayDates.contains(localDate)) {
        textPaint.setColor(isSelected ? attrs.H : attrs.D);
        textPaint.setAlpha(alpha);
        canvas.drawText("班", xy[0], xy[1], textPaint);
      }
    }
  }

  private void drawBottomText(Canvas canvas, RectF rectF, int alpha, LocalDate localDate) {

    // Bottom text is drawn only if its baseline still falls inside the cell.
    if (rectF.centerY() + attrs.L <= rectF.bottom) {
      String bottomText = bottomTextMap.get(localDate);
      if (!TextUtils.isEmpty(bottomText)) {
        textPaint.setTextSize(attrs.J);
        textPaint.setColor(attrs.K);
        textPaint.setAlpha(alpha);
        canvas.drawText(bottomText, rectF.centerX(), rectF.centerY() + attrs.L, textPaint);
      }
    }
  }


  /**
   * 日期垂直居中
   */
  private int getCenteredTextY(RectF recF) {

    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
    float top = fontMetrics.top;
    float bottom = fontMetrics.bottom;
    // Example: top -30, bottom 8, centerY 50 gives 50 + 15 - 4 = 61, which centres the glyph box
    // on the cell.
    float baseLineY = recF.centerY() - top / 2 - bottom / 2;
    return (int) baseLineY;
  }


  /**
   * 处理日历标记
   */
  private int[] calcMarkPosition(float centerX, float centerY) {
    int[] xy = new int[2];
    int baseLineY = getBaselineY(centerY);
    // Modes 401 and default use the text baseline, while 402 and 403 use the raw centre. 401 and
    // 403 shift left by attrs.B, the others shift right.
    switch (attrs.C) {
      case 401:
        xy[0] = (int) (centerX - attrs.B);
        xy[1] = baseLineY;
        break;
      case 402:
        xy[0] = (int) (centerX + attrs.B);
        xy[1] = (int) (centerY);
        break;
      case 403:
        xy[0] = (int) (centerX - attrs.B);
        xy[1] = (int) (centerY);
        break;
      default:
        xy[0] = (int) (centerX + attrs.B);
        xy[1] = baseLineY;
        break;
    }
    return xy;
  }

  private int getBaselineY(float centerY) {
    textPaint.setTextSize(attrs.i);
    Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
    // Example: ascent -28, descent 8, centerY 50 gives 4 + 50 - 14 = 40.
    return (int) (fontMetricsInt.descent / 2 + centerY + fontMetricsInt.ascent / 2);
  }


  public void setPointList(List<String> pointList, int color) {
    // Only pointDates is cleared. Colours already in pointColorMap stay until the same date is put
    // again.
    pointDates.clear();
    for (int i = 0; i < pointList.size(); i++) {
      LocalDate date;
      try {
        date = new LocalDate(pointList.get(i));
      } catch (Exception e) {
        // Any parse failure becomes a RuntimeException saying the dates must be in yyyy-MM-dd
        // format. Dates before the bad one stay added.
        throw new RuntimeException("setPointList的参数需要 yyyy-MM-dd 格式的日期");
      }
      pointDates.add(date);
      pointColorMap.put(date, color);
    }
    // The calendar is asked to redraw after the list is rebuilt.
    calendar.a();
  }
}
