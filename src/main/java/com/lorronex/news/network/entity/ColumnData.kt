package com.lorronex.news.network.entity

import java.io.Serializable

/**
 * 栏目
 */
class ColumnData(
    var uuid: String = "",
    var name: String = "",
    var code: String = "",
    var type: String? = null,
    var parentId: String? = null,
    var adcode: String? = null,
    var coverImageUrl: String? = null,
    var displayOrder: Int = 0,
    var contentShowType: Int = 0,
    var position: Int = 0,
    var storyContent: Int = 0,//栏目下稿件的内容样式
    var children: List<ColumnData>? = null
) : Serializable
