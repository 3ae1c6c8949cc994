/*
 * The article arrives in newInstance's argument bundle and is read in onCreate, where both view
 * models come from this dialog's own ViewModelProvider. onViewCreated builds the list, observes
 * CommentVM's result, listens for REFRESH_COMMENT and requests the first page of "all". Each
 * result replaces the local comments list. The inner CommentAdapter reads that list and calls back
 * into openCommentWindow and toggleLike of the outer fragment. Only refreshData is ever called
 * here, so only the first page is shown. onStart pins the window to the bottom at full width on a
 * transparent background.
 */
package com.lorronex.news.fragment.comment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorronex.common.utils.EventFactory;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.model.CommentConfigModel;
import com.lorronex.news.model.CommentData;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.viewmodel.CommentVM;
import com.lorronex.news.viewmodel.ToolsNewsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of an article in a bottom dialog: each comment with its replies, a like toggle and
 * a reply button, and an input line for a new comment. Liking, replying and commenting need a
 * signed-in user (else the login screen opens); a posted comment reloads the list.
 */
public class CommentDialogFragment extends DialogFragment {

    /**
     * The key under which newInstance stores the article and onCreate reads it back.
     */
    private static final String PARAM_KEY = "param";

    private NewsModel newsModel;
    private CommentVM commentVM;
    private ToolsNewsViewModel toolsNewsViewModel;
    /**
     * The comments on screen and the only data CommentAdapter reads; it is cleared and refilled in
     * place, so the adapter always holds the same list object.
     */
    private final List<CommentData> comments = new ArrayList<>();
    private CommentAdapter adapter;
    private TextView emptyView;

    public static CommentDialogFragment newInstance(NewsModel newsModel) {
        CommentDialogFragment fragment = new CommentDialogFragment();
        Bundle args = new Bundle();
        // Stored in the arguments rather than a field, so the article survives the fragment being
        // recreated.
        args.putSerializable(PARAM_KEY, newsModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommentDialog);
        if (getArguments() != null) {
            newsModel = (NewsModel) getArguments().getSerializable(PARAM_KEY);
        }
        // Scoped to this dialog, so both view models outlive configuration changes and are cleared
        // when the dialog is destroyed.
        commentVM = new ViewModelProvider(this).get(CommentVM.class);
        toolsNewsViewModel = new ViewModelProvider(this).get(ToolsNewsViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_comment_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = view.findViewById(R.id.tv_comment_empty);
        RecyclerView list = view.findViewById(R.id.rv_comment_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommentAdapter();
        list.setAdapter(adapter);
        // An empty comment id with ARTICLE_COMM posts a top-level comment to the article, not a
        // reply.
        view.findViewById(R.id.tv_comment_input).setOnClickListener(v -> openCommentWindow("", Constant.CommType.ARTICLE_COMM));

        // Bound to the view lifecycle, so this observer goes away with the dialog's view and a
        // fresh one comes with a new view. Each result keeps only the comment data of every row,
        // and a null result counts as empty.
        commentVM.mListEvent.observe(getViewLifecycleOwner(), newsModels -> {
            comments.clear();
            if (newsModels != null) {
                for (NewsModel model : newsModels) {
                    comments.add(model.getCommentData());
                }
            }
            // For example, an empty result shows the empty text; a result with one comment hides
            // it.
            emptyView.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        });
        LiveEventBus.get(EventFactory.EventModel.class).observe(getViewLifecycleOwner(), model -> {
            if (model.getType() == EventFactory.EventType.REFRESH_COMMENT) {
                // A posted comment or reply reloads the first page, which replaces the whole list
                // through the observer above.
                commentVM.refreshData("all", newsModel.getId());
            }
        });
        // The first load, made once for each creation of the view.
        commentVM.refreshData("all", newsModel.getId());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Guarded because getDialog() or its window can be null.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            // Full width, as tall as its content and anchored at the bottom, so a short list gives
            // a short panel at the foot of the screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void openCommentWindow(String commentId, Constant.CommType commType) {
        // commentId is "" for a new comment or a comment's id for a reply; signed-out users get
        // the login screen instead.
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
            toolsNewsViewModel.showCommentWindow(new CommentConfigModel(getContext(), toolsNewsViewModel,
                    ResourcePreloadUtil.getPreload().getUserInfoModel(), commentId, newsModel, commType, null));
        } else {
            DetailUtils.showLoginActivity();
        }
    }

    /**
     * Likes or unlikes a comment at once on screen, then tells the server.
     */
    private void toggleLike(CommentData comment) {
        // Checked before any change, so a signed-out tap leaves the comment untouched.
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
            DetailUtils.showLoginActivity();
            return;
        }
        // isPraise 0 means not liked: 0 with 4 likes becomes 1 with 5 and submitCommentLikes is
        // sent. Any other value is undone to 0 and the count goes down by one.
        if (comment.isPraise() == 0) {
            comment.setPraise(1);
            comment.setCountPraise(comment.getCountPraise() + 1);
            commentVM.submitCommentLikes(comment, newsModel.getId());
        } else {
            comment.setPraise(0);
            comment.setCountPraise(comment.getCountPraise() - 1);
            commentVM.removeCommentLikes(comment, newsModel.getId());
        }
        // Redraws every row, since the comment's position is not known here.
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the outer comments list directly, and getItemCount is its size, so
     * notifyDataSetChanged after each change to that list keeps the two in step.
     */
    class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder> {

        @NonNull
        @Override
        public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_dialog, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
            CommentData comment = comments.get(position);
            holder.name.setText(comment.getName());
            holder.content.setText(comment.getContext());
            // A liked comment with 5 likes reads "已赞 5"; an unliked one reads "赞 5". The color
            // below switches on the same isPraise test.
            holder.like.setText((comment.isPraise() == 1 ? "已赞 " : "赞 ") + comment.getCountPraise());
            holder.like.setTextColor(comment.isPraise() == 1 ? Color.parseColor("#D90020") : Color.parseColor("#666666"));
            // Replies are joined one per line as name, full-width colon and text, with a newline
            // only between entries. For example, replies from A and B give "A：x\nB：y".
            StringBuilder replies = new StringBuilder();
            if (comment.getList() != null) {
                for (CommentData reply : comment.getList()) {
                    if (replies.length() > 0) {
                        replies.append('\n');
                    }
                    replies.append(reply.getName()).append("：").append(reply.getContext());
                }
            }
            holder.replies.setText(replies);
            // With a null or empty reply list the builder stays empty and the replies view is
            // hidden.
            holder.replies.setVisibility(replies.length() > 0 ? View.VISIBLE : View.GONE);
            // Set on every bind and capturing this position's comment, so a recycled holder acts
            // on the comment it now shows.
            holder.like.setOnClickListener(v -> toggleLike(comment));
            // Passing the comment's id with ARTICLE_REPLY_COMM makes the new text a reply to this
            // comment.
            holder.reply.setOnClickListener(v -> openCommentWindow(comment.getId(), Constant.CommType.ARTICLE_REPLY_COMM));
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }

        class CommentHolder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView content;
            final TextView like;
            final TextView reply;
            final TextView replies;

            /**
             * Looks up the five views once per holder, so binding does not search the row each
             * time.
             */
            CommentHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_comment_name);
                content = itemView.findViewById(R.id.tv_comment_content);
                like = itemView.findViewById(R.id.tv_comment_like);
                reply = itemView.findViewById(R.id.tv_comment_reply);
                replies = itemView.findViewById(R.id.tv_comment_replies);
            }
        }
    }
}
