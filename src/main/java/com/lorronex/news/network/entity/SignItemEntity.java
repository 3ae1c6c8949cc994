package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 一天的签到: the date, its weekday (0 Sunday … 6 Saturday) and whether it is signed.
 */
public class SignItemEntity implements Serializable {
    private String day;
    private int week;
    private boolean sign;

    public String getDay() {
        return day;
    }

    public int getWeek() {
        return week;
    }

    public boolean isSign() {
        return sign;
    }
}
