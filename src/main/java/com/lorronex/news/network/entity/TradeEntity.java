package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 积分商城订单.
 */
public class TradeEntity implements Serializable {
}
