package com.lorronex.news.network.entity

import java.io.Serializable

/**
 * 性别选项
 */
class GenderEntity(
    var gender: String,//性别
    var selected: Boolean//是否已经选择
) : Serializable {

}
