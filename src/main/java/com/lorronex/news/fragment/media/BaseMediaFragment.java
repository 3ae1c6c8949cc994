package com.lorronex.news.fragment.media;

import androidx.databinding.ViewDataBinding;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorronex.common.base.BaseListFragment;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.common.utils.EventFactory;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.coremodel.utils.StateDatabaseFactory;
import com.lorronex.news.R;
import com.lorronex.news.adapter.MediaColumnAdapter;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.viewmodel.MediaListViewModel;

/**
 * Base of the media-account list screens (accounts by category, an account's page): a paged list
 * of NewsModel loaded by MediaListViewModel; mNewsColumnModel is the account or column shown.
 * <p>
 * initAdapter wires the list: in an account list (MediaColumnAdapter) a row opens the account's
 * page and its follow button follows or unfollows the account (login first), and promptPushEvent
 * fires after a follow; in a story list a row opens the story. The rows' follow state follows the
 * local state database whenever a follow changes anywhere (FOLLOW_MEDIA, REFRESH).
 */
abstract class BaseMediaFragment<V extends ViewDataBinding, VM extends MediaListViewModel>
        extends BaseListFragment<V, VM, NewsModel> {

    protected NewsColumnModel mNewsColumnModel;
    protected final SingleLiveEvent<Boolean> promptPushEvent = new SingleLiveEvent<>();

    public String getTitle() {
        return mNewsColumnModel != null && mNewsColumnModel.getTitle() != null ? mNewsColumnModel.getTitle() : "";
    }

    @Override
    public void initParam() {
        super.initParam();
        LiveEventBus.get(EventFactory.EventModel.class).observe(this, event -> {
            if (event != null && (event.getType() == EventFactory.EventType.FOLLOW_MEDIA
                    || event.getType() == EventFactory.EventType.REFRESH)) {
                for (NewsModel model : mDataList) {
                    if (isAccountRow(model)) {
                        model.getColumEntity().setFollow(StateDatabaseFactory.getITEM().isFollow(
                                StateDatabaseFactory.ModuleType.MEDIA_FOLLOW, ResourcePreloadUtil.getPreload().getUserId(),
                                model.getColumEntity().getId(), StateDatabaseFactory.StateType.FOLLOW));
                    }
                }
                if (mListAdapter instanceof MediaColumnAdapter) {
                    mListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    protected void initAdapter() {
        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewsModel model = mDataList.get(position);
            if (isAccountRow(model)) {
                DetailUtils.getMediaDetailActivity(model.getColumEntity());
            } else {
                DetailUtils.getDetailActivity(model);
            }
        });
        mListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            NewsModel model = mDataList.get(position);
            if (view.getId() == R.id.service_follow && isAccountRow(model)) {
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() == null) {
                    DetailUtils.showLoginActivity();
                } else if (model.getColumEntity().isFollow()) {
                    viewModel.removeMedia(model.getColumEntity().getId());
                } else {
                    viewModel.followMedia(model.getColumEntity().getId());
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.followEvent.observe(this, id -> {
            EventFactory.getEventFactory().refreshFollowMedia(id, true);
            promptPushEvent.setValue(true);
        });
        viewModel.cancelFollowEvent.observe(this, id -> EventFactory.getEventFactory().refreshFollowMedia(id, false));
    }

    private boolean isAccountRow(NewsModel model) {
        return mListAdapter instanceof MediaColumnAdapter && model.getColumEntity() != null;
    }
}
