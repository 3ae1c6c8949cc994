package com.lorronex.news.network.entity

import java.io.Serializable

/**
 * 媒体头像信息
 */
class Avatar(
    var url: String = ""//头像地址
) : Serializable
