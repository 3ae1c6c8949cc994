package com.lorronex.news.utils;

import android.text.TextUtils;

import com.lorronex.common.utils.OperatingEnvironmentUtil;
import com.lorronex.news.model.CommentData;

/**
 * Emoji comments: the content of such a comment names its emoji image, by URL or by a path
 * relative to the server.
 */
public class EmojiUtils {

    private static final EmojiUtils INSTANCE = new EmojiUtils();

    private EmojiUtils() {
    }

    public static EmojiUtils getInstance() {
        return INSTANCE;
    }

    /** The image URL of an emoji comment; null for a text comment or one without content. */
    public String getEmojiUrl(CommentData comment) {
        if (comment == null || !comment.getEmoj() || TextUtils.isEmpty(comment.getContext())) {
            return null;
        }
        String content = comment.getContext().trim();
        if (content.startsWith("http://") || content.startsWith("https://")) {
            return content;
        }
        String base = OperatingEnvironmentUtil.getInstance().getBaseUrl();
        return content.startsWith("/") && base.endsWith("/") ? base + content.substring(1) : base + content;
    }
}
