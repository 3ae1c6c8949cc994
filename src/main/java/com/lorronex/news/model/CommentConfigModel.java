package com.lorronex.news.model;

import android.content.Context;
import com.lorronex.common.base.UserInfoModel;
import com.lorronex.news.Constant;
import com.lorronex.news.viewmodel.ToolsNewsViewModel;

/**
 * What the comment window needs: where to show it, the comment answered (empty for a comment on
 * the article), the article and the level of the comment. The view model, user and extra that the
 * callers also pass are not read.
 */
public class CommentConfigModel {
    private Context context;
    private String commentId;
    private NewsModel newsModel;
    private Constant.CommType commType;

    public CommentConfigModel(Context context, ToolsNewsViewModel viewModel, UserInfoModel userInfo,
                              String commentId, NewsModel newsModel, Constant.CommType commType,
                              Object extra) {
        this.context = context;
        this.commentId = commentId;
        this.newsModel = newsModel;
        this.commType = commType;
    }

    public Context getContext() {
        return context;
    }

    public String getCommentId() {
        return commentId;
    }

    public NewsModel getNewsModel() {
        return newsModel;
    }

    public Constant.CommType getCommType() {
        return commType;
    }
}
