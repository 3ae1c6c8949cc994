/*
 * Shows a special-topic detail screen: a collapsing header with an image, a title and intro text,
 * above a tab strip and a ViewPager2 that holds one news-list page per column of the topic.
 * initData first handles the safe-month activity state held in the inherited newEntity, posting
 * sign-in and participation through the view model, and then asks the view model for the topic's
 * children. The answer arrives on mEvent, which fills asColumnEntitiy and builds the pager and
 * tabs. The safe-month flags set in initData are read later by ColumnFragmentAdapter as it creates
 * each page, so they must be set before mEvent delivers. Scrolling the app bar switches the
 * toolbar between white icons over the image and black icons with a visible title.
 */
package com.lorronex.news.fragment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.common.utils.Utils;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.base.BaseDetailFragment;
import com.lorronex.news.databinding.FragmentSpecialDetailLayoutBinding;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.SafeMonthModel;
import com.lorronex.news.model.SafeMonthStudy;
import com.lorronex.news.model.SafeMonthUserJoin;
import com.lorronex.news.model.SpecialModel;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.utils.ShareDialogUtils;
import com.lorronex.news.viewmodel.SpecialDetailViewModel;
import com.lorronex.view.NightStatusView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/special/detail/fgt")
public class SpecialDetailFragment extends BaseDetailFragment<FragmentSpecialDetailLayoutBinding, SpecialDetailViewModel> {
    /**
     * True while the toolbar is in its collapsed, black-icon state, so the colour switch in the
     * offset listener runs only when the offset crosses the threshold, not on every scrolled
     * pixel.
     */
    private boolean toolbarInTop = false;
    private BaseDetailFragment toolsFragment;
    /**
     * 新闻板块分类
     */
    private final List<NewsColumnModel> asColumnEntitiy = new ArrayList<>();
    /**
     * Sent to each column page as "safeMonthStudyFinish"; set true only when the safe-month study
     * flag is already 1.
     */
    private boolean isSafeMonthStudyFinish = false;
    /**
     * Taken from the "energytimeJurney" fragment argument in initParam.
     */
    private boolean isEnergytimeJurney = false;

    /**
     * Sent to each column page; becomes true only when initData finds a safe-month activity with
     * study flag 0 or 1.
     */
    private boolean needSafeMonthCount = false;

    /**
     * Sent to each column page as "showSafeMonthCount"; it starts true and initData only ever sets
     * it to true again.
     */
    private boolean showSafeMonthCount = true;

    private boolean isSignSave = false;

    @Override
    public int initContentView(LayoutInflater inflater,
                                  ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_special_detail_layout;
    }

    @Override
    public void initParam() {
        super.initParam();
        // getArguments() must be non-null here, so this fragment has to be opened with an
        // arguments bundle or it throws a NullPointerException.
        isEnergytimeJurney = getArguments().getBoolean("energytimeJurney");
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initToolbar() {
        // The toolbar background and the toolbar both get top padding equal to the status bar
        // height and a total height of that plus 50dp, so they draw behind the status bar while
        // their content sits below it; e.g. a 72px status bar at density 3 gives 72 + 150 = 222px.
        int statusHeight = ImmersionBar.getStatusBarHeight(this);
        binding.viewBgToolbar.setPadding(0, statusHeight, 0, 0);
        binding.viewBgToolbar.getLayoutParams().height = statusHeight + Utils.dp2px(getContext(), 50);

        binding.toolbar.setPadding(0, statusHeight, 0, 0);
        binding.toolbar.getLayoutParams().height = statusHeight + Utils.dp2px(getContext(), 50);
        setMenuColor(binding.toolbar.getMenu(), R.color.white);

        // The back icon starts white to read against the header image; the offset listener
        // re-tints it black or white later.
        Drawable tint = ImageLoadUtile.GetTintDrawable(getContext(), R.drawable.common_nav_back_white, R.color.white);

        binding.toolbar.setNavigationIcon(tint);

        binding.toolbar.setNavigationOnClickListener(v -> getActivity().finish());

        // Share runs only for a topic that is not internal and once newEntity is loaded; the
        // handler returns true for every item, so each click counts as consumed.
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (R.id.action_share == item.getItemId()) {
                //分享
                if (!isInternal && newEntity != null) {
                    ShareDialogUtils.getITEM().showShareDialog(getActivity(), newEntity);
                }

            }
            return true;
        });
        binding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and turns negative as the bar collapses.
                // At -130dp or further the background is opaque; otherwise alpha is |offset| /
                // 140dp, e.g. -70dp gives 0.5 and 0 gives a transparent background.
                if (verticalOffset <= Utils.dp2px(getContext(), -130)) {
                    binding.viewBgToolbar.setAlpha(1);
                } else
                    binding.viewBgToolbar.setAlpha(Math.abs(verticalOffset * 1.f / Utils.dp2px(getContext(), 140)));

                // At -100dp or further the toolbar turns to black icons and shows the top title;
                // the toolbarInTop guard makes each branch run once per crossing, and the title
                // alpha is computed only at that moment.
                if (verticalOffset <= Utils.dp2px(getContext(), -100)) {
                    if (!toolbarInTop) {
                        toolbarInTop = true;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            binding.toolbar.getNavigationIcon().setTint(ContextCompat.getColor(getContext(), R.color.black));
                        }
                        binding.tvTitleTop.setAlpha(Math.abs(verticalOffset * 1.f / Utils.dp2px(getContext(), 30)));
                        setMenuColor(binding.toolbar.getMenu(), R.color.black);
                        NightStatusView.with(getActivity()).init();
                    }
                } else {
                    if (toolbarInTop) {
                        toolbarInTop = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            binding.toolbar.getNavigationIcon().setTint(ContextCompat.getColor(getContext(), R.color.white));
                        }
                        binding.tvTitleTop.setAlpha(0);
                        setMenuColor(binding.toolbar.getMenu(), R.color.white);
                        NightStatusView.with(getActivity()).init();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Handled only when newEntity is a safe-month activity that carries its model. Study flag
        // 0 (not studied) posts sign-in and participation when the activity type is non-empty;
        // flag 1 only sets the page flags; any other value leaves the flags at their defaults.
        if (DetailUtils.isSafeMonthActivity(newEntity) && newEntity.getSafeMonthModel() != null) {//安全生产月活动
            SafeMonthModel safeMonthModel = newEntity.getSafeMonthModel();
            if (safeMonthModel.getStudyFlag() == 0) {//0未学习，1已学习
                if (!TextUtils.isEmpty(safeMonthModel.getActivityType())) {
                    // The user token is read from the data store key "token", with an empty string
                    // as its default.
                    String token = RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("token", "");
                    //上传安全月签到
                    viewModel.postSafeMonthUserSign(token);
                    SafeMonthModel activityModel = newEntity.getSafeMonthModel();
                    SafeMonthUserJoin safeMonthUserJoin = new SafeMonthUserJoin();
                    safeMonthUserJoin.setActivityType(activityModel.getActivityType());
                    Log.d("activityType", activityModel.getActivityType());
                    // Only one of three study flags is set, chosen by the activity type
                    // "knowledge", "declaration" or "answer"; any other type posts a join that
                    // carries only the activity type.
                    if ("knowledge".equals(activityModel.getActivityType())) {
                        safeMonthUserJoin.setActivityKnowledgeStudyFlag("1");
                    } else if ("declaration".equals(activityModel.getActivityType())) {
                        safeMonthUserJoin.setActivityDeclarationStudyFlag("1");
                    } else if ("answer".equals(activityModel.getActivityType())) {
                        safeMonthUserJoin.setActivityAnswerStudyFlag("1");
                    }
                    viewModel.postSafeMonthUserJoin(safeMonthUserJoin, token);
                }
                needSafeMonthCount = true;
                isSafeMonthStudyFinish = false;
                showSafeMonthCount = true;
                addSafeMonthActivityViews(true);
            } else if (safeMonthModel.getStudyFlag() == 1) {
                needSafeMonthCount = true;
                isSafeMonthStudyFinish = true;
                showSafeMonthCount = true;
                addSafeMonthActivityViews(true);
            }
        }
        // The children request needs a loaded newEntity; without one, no columns or header are
        // shown.
        if (newEntity != null)
            binding.getViewModel().getSpecialChildrenBySpecialId(newEntity);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each topic delivery first passes newEntity and the topic to
        // convertNewsDetailModelToNewsModel, then fills the header. Position 101 marks the topic
        // as internal: it sets isInternal so the share handler does nothing, removes the share
        // icon, and sets FLAG_SECURE on the window, which blocks screenshots and screen recording.
        viewModel.mEvent.observe(this, specialModel -> {
            Logger.d("接收专题详情");
            convertNewsDetailModelToNewsModel(newEntity,specialModel);
            if (specialModel != null) {
                ImageLoadUtile.display(binding.headImg, specialModel.getHeadUrl(), R.drawable.icon_special_bg);
                binding.tvTitleTop.setText(specialModel.getTitle());
                binding.title.setText(specialModel.getTitle());
                if (!TextUtils.isEmpty(specialModel.getContext()))
                    binding.context.setText(specialModel.getContext());
                else binding.context.setVisibility(View.GONE);
                if (specialModel.getPosition() == 101) {
                    isInternal = true;
                    binding.toolbar.getMenu().findItem(R.id.action_share).setIcon(null);
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

                }
                // The pager is rebuilt only when the topic has at least one column; a null or
                // empty list leaves the current pages in place.
                if (specialModel.getColumnModelList() != null && !specialModel.getColumnModelList().isEmpty()) {
                    asColumnEntitiy.clear();
                    asColumnEntitiy.addAll(specialModel.getColumnModelList());
                    // The adapter uses the child fragment manager and this fragment's lifecycle,
                    // so the column pages belong to this fragment and are not owned by the
                    // activity.
                    ColumnFragmentAdapter adapter = new ColumnFragmentAdapter(getChildFragmentManager(), getLifecycle());
                    binding.newsPager.setAdapter(adapter);
                    binding.newsColumnListView.setTabMode(TabLayout.MODE_SCROLLABLE);
                    // Each tab title is read from asColumnEntitiy at the tab's position, so the
                    // list must be filled before attach.
                    new TabLayoutMediator(binding.newsColumnListView, binding.newsPager,
                            new TabLayoutMediator.TabConfigurationStrategy() {
                                @Override
                                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                                    tab.setText(asColumnEntitiy.get(position).getTitle());
                                }
                            }).attach();
                    // -1 is ViewPager2's OFFSCREEN_PAGE_LIMIT_DEFAULT, which leaves the keeping of
                    // offscreen pages to RecyclerView's own caching.
                    binding.newsPager.setOffscreenPageLimit(-1);
                    binding.newsPager.getAdapter().notifyDataSetChanged();
                    //专题id与首个栏目id相同时隐藏栏目标签栏
                    if (specialModel.getId() != null)
                        binding.newsColumnListView.setVisibility(specialModel.getId().equals(specialModel.getColumnModelList().get(0).getId()) ? View.GONE : View.VISIBLE);

                }
            }

        });

        // When the view model reports the study as finished, the activity type and practice flag
        // are posted on the LiveEventBus channel "notify_safe_month_clear_session_reload"; false,
        // or a missing safe-month model, posts nothing.
        viewModel.mSafeMonthStudyFinishEvent.observe(this, (finished) -> {
            if (finished && newEntity != null && newEntity.getSafeMonthModel() != null) {
                SafeMonthStudy safeMonthStudy = new SafeMonthStudy();
                safeMonthStudy.setActivityType(newEntity.getSafeMonthModel().getActivityType());
                safeMonthStudy.setParcticeFlag(newEntity.getSafeMonthModel().getPracticeFlag());
                LiveEventBus.get("notify_safe_month_clear_session_reload").post(safeMonthStudy);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Applies the colour with SRC_ATOP to every menu icon and skips items with no icon, such as
     * the share item after an internal topic has cleared it.
     */
    private void setMenuColor(Menu menu, final int colorRes) {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getIcon() == null) {
                continue;
            }
            menu.getItem(i).getIcon().setColorFilter(ContextCompat.getColor(getContext(), colorRes), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * An inner class, so it reads asColumnEntitiy and the safe-month flags at the moment each page
     * is created; a page that already exists keeps the values it was given.
     */
    class ColumnFragmentAdapter extends FragmentStateAdapter {

        public ColumnFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            NewsColumnModel newsColumnViewModel = asColumnEntitiy.get(position);
            // Every column opens the "/news/list/fgt" route through ARouter, with the column model
            // under "param" and the three safe-month flags as booleans.
            return (Fragment) ARouter.getInstance().build("/news/list/fgt")
                    .withSerializable("param", newsColumnViewModel)
                    .withBoolean("needSafeMonthCount", needSafeMonthCount)
                    .withBoolean("safeMonthStudyFinish", isSafeMonthStudyFinish)
                    .withBoolean("showSafeMonthCount", showSafeMonthCount)
                    .navigation();
        }

        @Override
        public int getItemCount() {
            return asColumnEntitiy.size();
        }
    }
}
