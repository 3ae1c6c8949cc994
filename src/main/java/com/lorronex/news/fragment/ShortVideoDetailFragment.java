/*
 * Fills the local video list from the story given to the detail base, then shows one video per
 * pager page through RecyclerItemNormalHolder, each bound to its position's NewsModel. Page
 * selection finds the shown page's holder and calls its getPlayer. Like and collect results from
 * the shared view model go to that same holder. The global GSYVideoManager player follows the
 * fragment's pause, resume and view teardown.
 */
package com.lorronex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.adapter.holder.RecyclerItemNormalHolder;
import com.lorronex.news.base.BaseDetailFragment;
import com.lorronex.news.databinding.FragmentShortVideoDetailLayoutBinding;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.viewmodel.ToolsNewsViewModel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The short videos a story carries (its short-video list, else the story itself), one a page in a
 * vertical pager whose shown page plays; like, collect and comment as RecyclerItemNormalHolder wires them.
 */
@Route(path = "/shotVideo/detail/fgt")
public class ShortVideoDetailFragment extends BaseDetailFragment<FragmentShortVideoDetailLayoutBinding, ToolsNewsViewModel> {

    /**
     * Backs the adapter; its order is the page order, with index 0 the first page shown.
     */
    private final List<NewsModel> videos = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_short_video_detail_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Clearing first keeps a repeated initData from doubling the pages.
        videos.clear();
        // A null or empty short-video list falls back to the story itself, so the pager still has
        // one page.
        if (newEntity.getShortVideoEntity() != null && !newEntity.getShortVideoEntity().isEmpty()) {
            videos.addAll(newEntity.getShortVideoEntity());
        } else {
            videos.add(newEntity);
        }
        binding.viewPager.setAdapter(new RecyclerView.Adapter<RecyclerItemNormalHolder>() {
            @NonNull
            @Override
            public RecyclerItemNormalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Every holder gets this fragment's child fragment manager and its view model, so
                // like, collect and comment actions from any page reach the observers below.
                return new RecyclerItemNormalHolder(getActivity(), getChildFragmentManager(), LayoutInflater.from(getContext())
                        .inflate(R.layout.fragment_short_video_detail_item_layout, parent, false), viewModel);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerItemNormalHolder holder, int position) {
                holder.onBind(position, videos.get(position));
            }

            @Override
            public int getItemCount() {
                return videos.size();
            }
        });
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Posting defers the lookup until the new page is laid out; before that, current()
                // may return null and the page's getPlayer is skipped.
                binding.viewPager.post(() -> {
                    RecyclerItemNormalHolder holder = current();
                    if (holder != null) {
                        holder.getPlayer();
                    }
                });
            }
        });
    }

    /** The holder of the shown page, null before it is laid out. */
    private RecyclerItemNormalHolder current() {
        // Relies on ViewPager2 keeping its inner RecyclerView as child 0.
        return (RecyclerItemNormalHolder) ((RecyclerView) binding.viewPager.getChildAt(0))
                .findViewHolderForAdapterPosition(binding.viewPager.getCurrentItem());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A result updates only the page shown when it arrives; with no laid-out holder it is
        // dropped.
        viewModel.mZanStatusEvent.observe(this, liked -> {
            RecyclerItemNormalHolder holder = current();
            if (holder != null) {
                holder.updateLikeStatus(liked);
            }
        });
        viewModel.mCollectEvent.observe(this, collected -> {
            RecyclerItemNormalHolder holder = current();
            if (holder != null) {
                holder.updateCollectStatus(collected);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is global, so pausing here stops playback while the screen is hidden;
        // onResume restarts it.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases every player once the pager's view is gone, so no video keeps playing after the
        // holders are destroyed.
        GSYVideoManager.releaseAllVideos();
    }
}
