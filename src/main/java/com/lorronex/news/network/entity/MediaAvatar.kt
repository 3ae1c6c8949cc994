package com.lorronex.news.network.entity

import java.io.Serializable

/**
 * 媒体头像
 */
class MediaAvatar(
    var url: String = ""//头像地址
) : Serializable
