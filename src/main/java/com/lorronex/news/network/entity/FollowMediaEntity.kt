package com.lorronex.news.network.entity

import java.io.Serializable

/**
 * 已关注媒体
 */
class FollowMediaEntity(
    var uuid: String,
    var publisherId: String,
    var publisherName: String,
    var created: String,
    var publisherAvatar: String,
    var publisherCode: String,
    var publisherIntroduction: String
) : Serializable {
}
