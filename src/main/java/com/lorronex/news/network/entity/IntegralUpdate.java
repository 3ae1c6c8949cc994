package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 积分变动.
 */
public class IntegralUpdate implements Serializable {
}
