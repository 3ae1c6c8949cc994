/*
 * A detail-page fragment that drives a bottom bar for one article held in the inherited newEntity:
 * a comment input plus like, comment, share and collection buttons. initData creates the
 * share-count view model, themes the bar dark for picture and gallery articles, requests counts
 * and states, then wires the click listeners. initViewObservable turns each LiveData emission into
 * a count badge or an icon state. It reads staticViewModel, so initData must have run first.
 * Liking, collecting and commenting need a logged-in user from ResourcePreloadUtil; without one
 * they open the login screen instead.
 */
package com.lorronex.news.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorronex.common.network.entity.StatisticsMap;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.viewModel.StaticViewModel;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.base.BaseDetailFragment;
import com.lorronex.news.databinding.FragmentToolsDetailLayoutBinding;
import com.lorronex.news.model.CommentConfigModel;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.utils.ShareDialogUtils;
import com.lorronex.news.viewmodel.ToolsNewsViewModel;
import com.orhanobut.logger.Logger;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/tools/detail/fgt")
public class DetailToolsFragment extends BaseDetailFragment<FragmentToolsDetailLayoutBinding, ToolsNewsViewModel> implements View.OnClickListener {

    /**
     * Separate view model that supplies the share count, created in initData rather than taken
     * from the binding.
     */
    private StaticViewModel staticViewModel;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tools_detail_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The null check keeps one instance if initData runs again.
        if (staticViewModel == null) {
            staticViewModel = createViewModel(this, StaticViewModel.class);
        }
        // With no article, nothing is themed or requested, but the click listeners are still
        // registered below.
        if (newEntity != null) {
            // Dark mode tints all five bar icons white. The light branch only swaps the input
            // background and leaves the icons untinted.
            if (showModel()) {
                binding.commentLayout.layoutBg.setBackgroundResource(R.color.black);
                binding.commentLayout.tvInput.setHintTextColor(Color.WHITE);
                binding.commentLayout.llInput.setBackgroundResource(R.drawable.comment_black_background);
                binding.commentLayout.imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
                binding.commentLayout.ivZan.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
                binding.commentLayout.ivComment.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
                binding.commentLayout.ivShare.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
                binding.commentLayout.ivCollection.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                binding.commentLayout.llInput.setBackgroundResource(R.drawable.comment_white_background);
            }
            requestData();
        }
        registerListener();
    }

    /**
     * True only for PICTURE or GALLERY articles. It reads newEntity, so callers must know it is
     * non-null; the observers and initData rely on that.
     */
    private boolean showModel() {
        return Constant.ArticleType.PICTURE == newEntity.getType() || Constant.ArticleType.GALLERY == newEntity.getType();
    }

    /**
     * Fires the count requests; each result comes back through a LiveData observed in
     * initViewObservable. Like and collection states are asked for only when a user is logged in,
     * so for guests those LiveData may stay empty.
     */
    public void requestData() {
        binding.getViewModel().getNewsZanDetail(newEntity.getId());
        binding.getViewModel().getCommentCnt(newEntity.getId());
        staticViewModel.getShareCnt(newEntity.getId());
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
            binding.getViewModel().checkCollect(newEntity.getId());
            binding.getViewModel().checkZan(newEntity.getId());
        }
    }


    private void registerListener() {
        binding.commentLayout.llInput.setOnClickListener(this);
        binding.commentLayout.ivShare.setOnClickListener(this);
        binding.commentLayout.ivZan.setOnClickListener(this);
        binding.commentLayout.ivComment.setOnClickListener(this);
        binding.commentLayout.ivCollection.setOnClickListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The raw share count is mapped as k * count + b when the preloaded statistics map has
        // share settings. For example, raw 10 with k = 3 and b = 5 shows 35. Results above 99 show
        // "99+". Zero or negative results hide the badge with INVISIBLE, so it keeps its layout
        // space.
        staticViewModel.shareEvent.observe(this, integer -> {
            int count = integer;
            StatisticsMap statisticsMap = ResourcePreloadUtil.getPreload().getStatisticsMap();
            if (statisticsMap != null && statisticsMap.getShare() != null) {
                count = statisticsMap.getShare().getK() * count + statisticsMap.getShare().getB();
            }
            TextView textView = binding.commentLayout.txtShareCount;
            if (count > 0) {
                textView.setVisibility(View.VISIBLE);
                if (count > 99) {
                    textView.setText("99+");
                } else {
                    textView.setText(String.valueOf(count));
                }
            } else {
                textView.setVisibility(View.INVISIBLE);
            }
        });
        // The praise badge uses the same 99+ cap and hiding rule as shares, but with no k/b
        // scaling. A null entity leaves the badge as it was.
        viewModel.mZanEvent.observe(this, newsZanCountEntity -> {
            Logger.d("接收数据点赞数量");
            if (newsZanCountEntity != null) {
                TextView textView = binding.commentLayout.txtZanCount;
                int count = newsZanCountEntity.getParise_num();
                if (count > 0) {
                    if (count > 99) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText("99+");
                    } else {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(String.valueOf(newsZanCountEntity.getParise_num()));
                    }
                } else {
                    textView.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The comment badge shows the total from the discussion data, capped at "99+" and hidden
        // at zero.
        viewModel.mDisscussEvent.observe(this, newDiscussData -> {
            Logger.d("接收数据评论数量");
            if (newDiscussData != null) {
                int count = newDiscussData.getTotal();
                TextView textView = binding.commentLayout.tvCommentCount;
                if (count > 0) {
                    textView.setVisibility(View.VISIBLE);
                    if (count > 99) {
                        textView.setText("99+");
                    } else {
                        textView.setText(String.valueOf(newDiscussData.getTotal()));
                    }
                } else {
                    textView.setVisibility(View.INVISIBLE);
                }
            }
        });

        // When liked, dark mode sets a transparent filter so the selected drawable shows its own
        // colours. When not liked, the icon is tinted white in dark mode and given a transparent
        // filter otherwise.
        viewModel.mZanStatusEvent.observe(this, is -> {
            ImageView imageView = binding.commentLayout.ivZan;
            if (is) {
                if (showModel()) {
                    imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.transparent));
                }
                ImageLoadUtile.display(imageView, R.drawable.news_detail_zan_sel);
            } else {
                if (showModel()) {
                    imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
                } else {
                    imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.transparent));
                }
                ImageLoadUtile.display(imageView, R.drawable.news_detail_zan_unsel);
            }
        });

        // Unlike the like icon, the unselected collection icon in light mode gets no filter reset;
        // only dark mode re-tints it white.
        viewModel.mCollectEvent.observe(this, is -> {
            if (is) {
                if (showModel()) {
                    binding.commentLayout.ivCollection.setColorFilter(ContextCompat.getColor(getContext(), R.color.transparent));
                }
                ImageLoadUtile.display(binding.commentLayout.ivCollection, R.drawable.news_collection_sel);
            } else {
                if (showModel()) {
                    binding.commentLayout.ivCollection.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
                }
                ImageLoadUtile.display(binding.commentLayout.ivCollection, R.drawable.news_collection_unsel);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Sharing needs no login, only a loaded article.
        if (v.getId() == R.id.iv_share) {
            if (newEntity != null) {
                ShareDialogUtils.getITEM().showShareDialog(getActivity(), newEntity);
            }
        } else if (v.getId() == R.id.ll_input) {
            // Logged-in users get a comment window configured for an article-level comment on this
            // entity; guests are sent to login.
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                viewModel.showCommentWindow(new CommentConfigModel(getContext(),
                        binding.getViewModel(), ResourcePreloadUtil.getPreload().getUserInfoModel(),
                        "", newEntity, Constant.CommType.ARTICLE_COMM, null));
            } else {
                DetailUtils.showActivity(Constant.ActivityType.LOGIN);
            }

        } else if (v.getId() == R.id.iv_zan) {
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                // The toggle follows the last received like status. If no status has arrived, the
                // value is null and the tap does nothing.
                if (viewModel.mZanStatusEvent.getValue() != null) {
                    if (viewModel.mZanStatusEvent.getValue()) {
                        viewModel.removeLikeArticle(newEntity.getId());
                    } else {
                        viewModel.likeArticle(newEntity);
                    }
                }
            } else {
                DetailUtils.showActivity(Constant.ActivityType.LOGIN);
            }
        } else if (v.getId() == R.id.iv_collection) {
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                // A missing collection status counts as not collected, so the tap tries to collect
                // rather than remove.
                if (viewModel.mCollectEvent.getValue() != null && viewModel.mCollectEvent.getValue()) {
                    viewModel.delCollect(newEntity.getId());
                } else {
                    viewModel.collectArticle(newEntity);
                }
            } else {
                DetailUtils.showActivity(Constant.ActivityType.LOGIN);
            }
        } else if (v.getId() == R.id.iv_comment) {
            // Opens the full comment list for the article whether or not a user is logged in.
            DetailUtils.showCommentAll(newEntity);
        }
    }

}
