package com.lorronex.view.sign;

/**
 * One day of the weekly check-in strip: whether the user checked in that day, the day's label and
 * its weekday, 0 for Sunday through 6 for Saturday (the numbering SignAdapter compares with
 * Calendar.DAY_OF_WEEK - 1).
 */
public class SignItem {

    private final boolean sign;
    private final String day;
    private final int week;

    public SignItem(boolean sign, String day, int week) {
        this.sign = sign;
        this.day = day;
        this.week = week;
    }

    public boolean isSign() {
        return sign;
    }

    public String getDay() {
        return day;
    }

    public int getWeek() {
        return week;
    }
}
