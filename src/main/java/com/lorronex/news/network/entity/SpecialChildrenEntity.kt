package com.lorronex.news.network.entity

/**
 * 专题子栏目
 */
class SpecialChildrenEntity(
    var uuid: String = "",
    var name: String = ""
)
