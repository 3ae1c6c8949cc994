package com.lorronex.news.network.entity;

import java.io.Serializable;

/**
 * 直播聊天.
 */
public class ChatData implements Serializable {
}
