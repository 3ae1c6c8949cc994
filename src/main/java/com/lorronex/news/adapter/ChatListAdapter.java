/*
 * Binds chat rows from NewsModel items: each row reads the item's CommentData and shows the
 * avatar, name and formatted creation time, then either an emoji image or the comment text.
 * Exactly one of the two content views is visible after a bind.
 */
package com.lorronex.news.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.common.utils.DateUtil;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.news.R;
import com.lorronex.news.model.CommentData;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.EmojiUtils;

import java.util.List;

/**
 * The messages of a live broadcast's chat ("大家聊"): each item carries one comment of the article
 * as its CommentData, shown with the writer's avatar and name, the text (or emoji) and the time.
 */
public class ChatListAdapter extends BaseQuickAdapter<NewsModel, BaseViewHolder> {

    public ChatListAdapter(List<NewsModel> data, FragmentActivity activity) {
        super(R.layout.news_datail_item_chat, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewsModel item) {
        CommentData comment = item.getCommentData();
        // Items with no CommentData are left unbound.
        if (comment == null) {
            return;
        }
        ImageLoadUtile.headImageDisplay((ImageView) helper.getView(R.id.iv_image), comment.getAvatar());
        helper.setText(R.id.tv_username, comment.getName());
        helper.setText(R.id.tv_user_comment_time, DateUtil.getTimeFormatText(comment.getCreateTime()));
        // Emoji comments load the image from EmojiUtils' URL and hide the text view; the else
        // branch does the reverse, so a recycled row never shows both.
        if (comment.getEmoj()) {
            ImageLoadUtile.displayEmoji(helper.getView(R.id.iv_user_emoji), EmojiUtils.getInstance().getEmojiUrl(comment));
            helper.setGone(R.id.iv_user_emoji, false);
            helper.setGone(R.id.tv_user_content, true);
        } else {
            helper.setText(R.id.tv_user_content, comment.getContext());
            helper.setGone(R.id.iv_user_emoji, true);
            helper.setGone(R.id.tv_user_content, false);
        }
    }
}
