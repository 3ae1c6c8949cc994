package com.lorronex.common.network.entity;

/**
 * One count of the statistics map, shown as k * count + b.
 */
public class StatisticsModel {

    private int k;
    private int b;

    public int getK() {
        return k;
    }

    public int getB() {
        return b;
    }
}
