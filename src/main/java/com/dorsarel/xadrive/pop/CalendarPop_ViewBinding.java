/*
 * ButterKnife binding for CalendarPop. The constructor looks up the calendar and title views in
 * the inflated layout and assigns them to the popup's fields, failing if either is missing. unbind
 * nulls those fields and throws if called a second time.
 */
package com.dorsarel.xadrive.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarel.xadrive.R;
import com.haibin.calendarview.CalendarView;

public class CalendarPop_ViewBinding implements Unbinder {
  private CalendarPop target;

  public CalendarPop_ViewBinding(CalendarPop target, View source) {
    this.target = target;

    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.tvYearMonth = null;
  }
}
