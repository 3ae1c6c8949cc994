package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 积分商城订单: what was traded and the points it took or gave.
 */
public class TradeEntity implements Serializable {
    private String name;
    private int points;

    public String getName() {
        return name;
    }

    public int getPoints() {
        return points;
    }
}
