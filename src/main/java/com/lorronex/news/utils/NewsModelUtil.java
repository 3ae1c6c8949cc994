package com.lorronex.news.utils;

import android.text.TextUtils;

import com.lorronex.news.Constant;
import com.lorronex.news.model.NewsImageModel;
import com.lorronex.news.model.NewsModel;

import java.util.List;

/**
 * Picks the cover image URL that a list item shows. The covers of a story come as its thumbnails;
 * a video or audio story without thumbnails falls back to its media cover, then its first frame.
 * The image URLs are used as the server sends them, whatever the size or ratio of the slot.
 */
public class NewsModelUtil {

    private static final NewsModelUtil ITEM = new NewsModelUtil();

    private NewsModelUtil() {
    }

    public static NewsModelUtil getNewsModelUtil() {
        return ITEM;
    }

    /** The URL of a small cover. */
    public String getThumbnailImageUrl(String imageUrl) {
        return imageUrl;
    }

    /** The URL of a big (full width) cover. */
    public String getBigThumbnailImageUrl(String imageUrl) {
        return imageUrl;
    }

    /** Whether the item has a cover to show. */
    public boolean isThumbnailUrl(NewsModel model) {
        return !TextUtils.isEmpty(getThumbnailUrl(model));
    }

    /** The item's cover: its first thumbnail, else its media cover or first frame; null if none. */
    public String getThumbnailUrl(NewsModel model) {
        if (model == null) {
            return null;
        }
        List<NewsImageModel> thumbnails = model.getThumbnails();
        if (thumbnails != null) {
            for (NewsImageModel image : thumbnails) {
                if (image != null && !TextUtils.isEmpty(image.getImageUrl())) {
                    return getThumbnailImageUrl(image.getImageUrl());
                }
            }
        }
        if (!TextUtils.isEmpty(model.getMediaCoverImage())) {
            return model.getMediaCoverImage();
        }
        return TextUtils.isEmpty(model.getFirstFrameUrl()) ? null : model.getFirstFrameUrl();
    }

    /** The item's cover for a slot of the given ratio. */
    public String getThumbnailUrl(NewsModel model, Constant.ImageRatioType ratioType) {
        return getThumbnailUrl(model);
    }

    /** The item's big cover for a slot of the given ratio. */
    public String getBigThumbnailUrl(NewsModel model, Constant.ImageRatioType ratioType) {
        String url = getThumbnailUrl(model);
        return url == null ? null : getBigThumbnailImageUrl(url);
    }

    /** The item's cover for a book-style (side image) slot of the given ratio. */
    public String getThumbnailBookUrl(NewsModel model, Constant.ImageRatioType ratioType) {
        return getThumbnailUrl(model, ratioType);
    }
}
