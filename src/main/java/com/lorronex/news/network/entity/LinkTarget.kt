package com.lorronex.news.network.entity

/**
 * A link target: its uuid and, for a card, the stories it links to.
 */
class LinkTarget(
    var uuid: String//链接目标的唯一id
) {
    var storyList: List<NewsStoryEntity>? = null

}
