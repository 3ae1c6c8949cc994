package com.lorronex.news.network.entity

import java.io.Serializable

/**
 * 媒体主页信息
 */
class MediaInfoEntity(
    var uuid: String,//媒体id
    var code: String,//媒体code
    var name: String,//媒体名字
    var email: String,//媒体邮箱
    var mobile: String,//媒体手机号
    var avatar: Avatar,//媒体头像信息
    var profile: Profile//媒体简介信息
) : Serializable {
}
