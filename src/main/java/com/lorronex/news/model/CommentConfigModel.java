package com.lorronex.news.model;

import android.content.Context;
import com.lorronex.common.base.UserInfoModel;
import com.lorronex.news.Constant;
import com.lorronex.news.viewmodel.ToolsNewsViewModel;

/**
 * What the comment window needs: where to show it, the view model that sends the comment,
 * the user, the comment answered (empty for a comment on the article), the article and the
 * level of the comment.
 */
public class CommentConfigModel {
    private Context context;
    private ToolsNewsViewModel viewModel;
    private UserInfoModel userInfo;
    private String commentId;
    private NewsModel newsModel;
    private Constant.CommType commType;
    private Object extra;  // every caller passes null

    public CommentConfigModel(Context context, ToolsNewsViewModel viewModel, UserInfoModel userInfo,
                              String commentId, NewsModel newsModel, Constant.CommType commType,
                              Object extra) {
        this.context = context;
        this.viewModel = viewModel;
        this.userInfo = userInfo;
        this.commentId = commentId;
        this.newsModel = newsModel;
        this.commType = commType;
        this.extra = extra;
    }

    public Context getContext() {
        return context;
    }

    public ToolsNewsViewModel getViewModel() {
        return viewModel;
    }

    public UserInfoModel getUserInfo() {
        return userInfo;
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

    public Object getExtra() {
        return extra;
    }
}
