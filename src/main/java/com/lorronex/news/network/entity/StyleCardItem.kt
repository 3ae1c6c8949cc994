package com.lorronex.news.network.entity

import java.util.ArrayList

/**
 * 电台，cartv 样式
 */
class StyleCardItem(
    var uuid: String,
    var dataType: String,
    var name: String,
    var imgUrl: String,
    var coverImageUrl: String,
    var iconUrl: String,
    var url: String,
    var parentId: String,
    var code: String,
    var storyType: String,
    var contentType: String,
    var linkTarget: LinkTarget,
    var linkTargetId: String,
    var id: String,
    var storyList: ArrayList<NewsStoryEntity>
) {
}
