package com.lorronex.news.network.entity

/**
 * Only the uuid of a link target; StyleCardItem holds one as linkTarget.
 */
class LinkTarget(
    var uuid: String//链接目标的唯一id
) {

}
