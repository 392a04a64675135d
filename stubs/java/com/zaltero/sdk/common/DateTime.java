// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.common;

import java.util.Calendar;

public class DateTime {
    final Calendar calendar;

    public DateTime() {
        this(Calendar.getInstance());
    }

    public DateTime(Calendar calendar) {
        this.calendar = calendar;
    }

    public Calendar getCalendar() {
        return calendar;
    }
}
