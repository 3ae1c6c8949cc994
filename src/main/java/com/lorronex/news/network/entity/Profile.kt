package com.lorronex.news.network.entity

import java.io.Serializable

/**
 * 媒体简介信息
 */
class Profile(
    var uuid: String ,//简介id
    var signature: String,//媒体简介
    var credentialType: Int//认证类型
) : Serializable {
}
