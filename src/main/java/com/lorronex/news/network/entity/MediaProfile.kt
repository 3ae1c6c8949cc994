package com.lorronex.news.network.entity

import java.io.Serializable

/**
 * 媒体简介
 */
class MediaProfile(
    var coverUrl: String = "",//封面图
    var introduction: String = ""//简介
) : Serializable
