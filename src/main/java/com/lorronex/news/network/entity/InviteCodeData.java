package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 邀请码.
 */
public class InviteCodeData implements Serializable {
}
