/*
 * Holds one story as the network layer delivers it, as plain mutable properties plus small nested
 * holders for covers, media, attached files, people, editor picks, flags and style cards. Each
 * nested holder shown here implements Serializable like the outer class, because Java
 * serialization of a story walks every object it refers to. A value placed in any of these
 * properties that is not serializable makes writing the story fail.
 */
package com.lorronex.news.network.entity

import java.io.Serializable

/**
 * 稿件
 */
class NewsStoryEntity : Serializable {
    /**
     * The core text fields start as empty strings rather than null, so reading them on a fresh
     * instance needs no null check.
     */
    var id: String = ""
    var title: String = ""
    var url: String = ""
    var linkUrl: String? = null
    var linkTargetId: String? = null
    var source: String? = null
    var publishTime: String = ""
    var storyType: String? = null//MANUSCRIPT, HREF, LIVE, SPECIAL ...
    var contentType: String? = null
    var content: String? = null
    var channelId: String? = null
    var columnId: String? = null
    var columnName: String? = null
    var coverStyle: Int = 0
    var linkStyle: Int = 0
    var isOriginal: Boolean = false
    var keywords: List<String>? = null
    /**
     * Three separate lists share the CoverImage type; nothing here ties them together, so each is
     * read on its own and any of them can be null.
     */
    var covers: List<CoverImage>? = null
    var coverImages: List<CoverImage>? = null
    var images: List<CoverImage>? = null
    var videos: List<VideoEntity>? = null
    var audios: List<AudioEntity>? = null
    var attachedFiles: ArrayList<AttachedFile>? = null
    var authors: List<Author>? = null
    var reporters: List<Author>? = null
    var executiveEditors: List<Author>? = null
    var editorRecommends: List<EditorRecommendsEntity>? = null
    /**
     * Holds the same type, so a story can nest further stories, and serializing one story also
     * serializes its recommended reads.
     */
    var recommendReads: List<NewsStoryEntity>? = null
    var column: ColumnData? = null
    var linkTarget: LinkTarget? = null
    var live: LiveEntity? = null
    var mpsPublisher: MediaEntity? = null
    var properties: Properties? = null
    var styleCard: StyleCard? = null

    class CoverImage : Serializable {
        var url: String = ""
        var type: String? = null//图片比例, e.g. "16:9"
        var comment: String? = null
        var appletId: String? = null
        var appletUrl: String? = null
    }

    class VideoEntity : Serializable {
        var url: String = ""
        var firstFrameUrl: String = ""
        var duration: Long = 0
        var width: Int = 0
        var height: Int = 0
    }

    class AudioEntity : Serializable {
        var url: String? = null
        var filename: String? = null
        var firstFrameUrl: String = ""
    }

    class AttachedFile : Serializable {
        var url: String? = null
    }

    class Author : Serializable {
        var name: String? = null
    }

    class EditorRecommendsEntity : Serializable {
        var id: String? = null
        var title: String? = null
        var url: String? = null
    }

    class Properties : Serializable {
        var appletFlg: String? = null//1: 关联小程序
    }

    class StyleCard : Serializable {
        var displayType: String? = null
        var itemType: String? = null
        var items: List<StyleCardItem>? = null
    }
}
