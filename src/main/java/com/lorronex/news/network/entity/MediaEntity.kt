/*
 * Holds a media account's id and name; other details are set after construction.
 */
package com.lorronex.news.network.entity

import java.io.Serializable

/**
 * 媒体关注
 */
class MediaEntity(
    var uuid: String,
    var name: String
) : Serializable {
    /**
     * These fields start empty or null and stay so until assigned, so readers must handle unset
     * values.
     */
    var code: String = ""//标识码
    var email: String = ""//邮箱
    var mobile: String = ""//电话号码
    var avatar: MediaAvatar? = null//头像
    var avatarUrl:String = ""
    var createdTime: String = ""//创建时间
    var profile: MediaProfile? = null//媒体简介
    //粉丝数
    var fansCount:Int = 0
}
