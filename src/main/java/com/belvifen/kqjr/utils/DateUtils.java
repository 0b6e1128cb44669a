package com.belvifen.kqjr.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * The date moved by the given number of days: negative goes back, e.g. -30 is 30 days earlier.
     */
    public static Date addOrReduceDay(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }
}
