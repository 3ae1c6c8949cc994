/*
 * Shows a swipeable image gallery with a caption panel that the user can drag taller or shorter.
 * When FROM is "list" or empty, the images come from the view model's detail request; the observer
 * in initViewObservable fills mList and then sets the pager adapter. For any other FROM value, the
 * images are copied straight from the entity's thumbnails. Each page change rewrites the caption,
 * and the panel is resized after the next layout pass. Touches on the panel resize it through pop
 * and downward and snap it on release through imbibe. Tapping a page either toggles the chrome or
 * launches a WeChat mini program for applet entities.
 */
package com.lorronex.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorronex.common.base.BaseApplication;
import com.lorronex.common.utils.Utils;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.base.BaseDetailFragment;
import com.lorronex.news.databinding.FragmentGalleryDetailLayoutBinding;
import com.lorronex.news.model.NewsDetailModel;
import com.lorronex.news.model.NewsImageModel;
import com.lorronex.news.viewmodel.CompoDetailViewModel;
import com.lorronex.view.ScrollViewLinearLayout;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * desc  :   图集详情
 *
 */
@Route(path = "/gallery/detail/fgt")
public class GalleryDetailFragment extends BaseDetailFragment<FragmentGalleryDetailLayoutBinding, CompoDetailViewModel> {

    /**
     * Argument key for the page index to open with; initData reads it.
     */
    public static final String POS = "position";

    /**
     * Argument key whose value chooses the source: "list" or empty means fetch the detail,
     * anything else means use the entity's thumbnails.
     */
    public static final String FROM = "from";

    public static final String LIST = "list";

    public static final String DETAIL = "detail";

    /**
     * Caption format of 1-based page, page count and caption text; page 0 of 5 with caption "abc"
     * gives "1/5 abc". The %01d width of 1 adds no padding.
     */
    private final String INDEX = "%1$01d/%2$01d %3$s";

    /**
     * 存放图集的数据
     */
    private final List<NewsImageModel> mList = new ArrayList<>();

    /**
     * Starting page; it is only applied on the thumbnail path, and only when it is in range.
     */
    private int curPosition = 0;

    /**
     * Snap tolerance in pixels (20dp) used by imbibe.
     */
    private final int step = Utils.dp2px(BaseApplication.getInstance(), 20);

    /**
     * Collapsed panel height (120dp): the cap in setDefaultH and the floor in downward and imbibe.
     */
    private final int defaultHeight = Utils.dp2px(BaseApplication.getInstance(), 120);

    /**
     * Extra 20dp added below the text height whenever the panel is sized to fit the text.
     */
    private final int defaultBottomHeight = Utils.dp2px(BaseApplication.getInstance(), 20);

    /**
     * Set to 0 on ACTION_DOWN, 2 for an upward drag and 4 for a downward drag; imbibe only snaps
     * when it is 2 or 4.
     */
    private int moveDirection = 0;

    /**
     * Touch-down point; each drag delta is measured from here, not from the previous move event.
     */
    private float mCurPosX;
    private float mCurPosY;
    private float mPosX;
    private float mPosY;

    /**
     * Routed fragment placed into fl_content when the column is not position 101.
     */
    private BaseDetailFragment toolsFragment;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_gallery_detail_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        boolean notMock;

        // True when FROM is "list" or missing/empty; this selects the detail-request path.
        notMock = LIST.equals(getArguments().getString(FROM)) || TextUtils.isEmpty(getArguments().getString(FROM));
        this.curPosition = getArguments().getInt(POS);
        // Detail path: the adapter is set later, once the observer receives the model.
        if (newEntity != null && notMock) {
            binding.getViewModel().getNewsDetail(newEntity);
        } else if (!notMock) {
            NewsImageModel model;
            for (NewsImageModel i : newEntity.getThumbnails()) {
                model = (NewsImageModel) i;
                mList.add(model);
            }
            binding.viewPager.setAdapter(new GalleryFragmentAdapter(getChildFragmentManager(), getLifecycle()));
        }
        binding.viewTopBar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // Applet entities hide the more button and the tools container.
        if (newEntity.isAppletFlag()) {
            binding.viewTopBar.rlRightMore.setVisibility(View.GONE);
            binding.flContent.setVisibility(View.INVISIBLE);
        } else {
            binding.viewTopBar.rlRightMore.setVisibility(View.VISIBLE);
            binding.viewTopBar.rlRightMore.setOnClickListener(view -> {
                int position = binding.viewPager.getCurrentItem();
                // The bound check keeps a tap on an empty gallery from indexing mList.
                if (position < mList.size()) {
                    binding.getViewModel().downloadImage(mList.get(position));
                }
            });
        }

        // Keeps the caption in step with the visible page.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                showImageContext(position);
            }
        });
        setGestureListener(binding.ll);
        // On the detail path this jump does not happen, because mList is still empty at this
        // point.
        if (!notMock) {
            if (curPosition >= 0 && curPosition < mList.size()) {
                binding.viewPager.setCurrentItem(curPosition, false);
            }
        }
    }

    private void showImageContext(int position) {
        int size = mList.size();
        // Positions past the end of mList leave the caption unchanged.
        if (position < size) {
            String str = String.format(INDEX,
                    position + 1, size, mList.get(position).getContent() == null ? "" : mList.get(position).getContent()
            );
            binding.text.setText(str);
            binding.serviceListItemTitle.setText(str);
            // The new text height is only known after layout, so resizing waits for the next
            // global layout. The listener then removes itself so it runs once per page change.
            binding.text.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    setDefaultH();
                    binding.text.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }


    /**
     * Short text gets its own height plus the bottom margin; taller text is clipped to
     * defaultHeight. At density 3, 200px of text gives 260, and 500px gives 360.
     */
    private void setDefaultH() {

        ViewGroup.LayoutParams layoutParams = binding.ll.getLayoutParams();
        if (binding.text.getHeight() < defaultHeight) {
            layoutParams.height = binding.text.getHeight() + defaultBottomHeight;
        } else {
            layoutParams.height = defaultHeight;
        }
        binding.ll.setLayoutParams(layoutParams);
    }

    private void setGestureListener(ScrollViewLinearLayout scrollViewLinearLayout) {
        // Returning true consumes every event, so the panel keeps receiving MOVE and UP after
        // DOWN.
        scrollViewLinearLayout.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mPosX = event.getX();
                    mPosY = event.getY();
                    moveDirection = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    mCurPosX = event.getX();
                    mCurPosY = event.getY();
                    // Finger moving up grows the panel; finger moving down passes a negative delta
                    // to downward.
                    if (mPosY - mCurPosY > 0) {
                        moveDirection = 2;
                        pop(mPosY - mCurPosY);
                    } else if (mCurPosY - mPosY > 0) {
                        moveDirection = 4;
                        downward(mPosY - mCurPosY);
                    } else if (mPosX - mCurPosX > 0) {
                    } else if (mCurPosX - mPosX > 0) { }
                    break;
                case MotionEvent.ACTION_UP:
                    // On release, snap to a bound if the height is near it.
                    imbibe();
                    if (mPosY - mCurPosY > 50) { }
                    else if (mCurPosY - mPosY > 50) { }
                    if (mPosX - mCurPosX > 50) { }
                    else if (mCurPosX - mPosX > 50) { }
                    break;
            }
            return true;
        });
    }

    /**
     * Within step of the full text height, the panel snaps open; within step of defaultHeight, it
     * snaps closed; otherwise it stays. At density 3 (step 60), with a full height of 960: 910
     * snaps to 960, 400 snaps to 360, and 600 stays.
     */
    private void imbibe() {
        ViewGroup.LayoutParams layoutParams = binding.ll.getLayoutParams();
        int height = binding.ll.getHeight();
        if (moveDirection == 2 || moveDirection == 4) {
            int expandHeight = binding.text.getLayout().getHeight() + defaultBottomHeight;
            if (height + step >= expandHeight) {
                layoutParams.height = expandHeight;
                binding.ll.setLayoutParams(layoutParams);
            } else if (height - step <= defaultHeight) {
                layoutParams.height = defaultHeight;
                binding.ll.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Adds the distance from the touch-down point to the current height, capped at the text layout
     * height plus the bottom margin; 360 + 30 with a cap of 960 gives 390.
     */
    private void pop(float count) {
        ViewGroup.LayoutParams layoutParams = binding.ll.getLayoutParams();
        int oldHeight = binding.ll.getHeight();
        int expandHeight = binding.text.getLayout().getHeight();
        if (binding.ll.getHeight() < expandHeight + defaultBottomHeight) {
            layoutParams.height = Math.min(expandHeight + defaultBottomHeight, oldHeight + (int) count);
            binding.ll.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = expandHeight + defaultBottomHeight;
            binding.ll.setLayoutParams(layoutParams);
        }
    }

    /**
     * count is negative here; the height shrinks but never below defaultHeight, so 500 + (-200)
     * gives max(360, 300) = 360. It does nothing when the panel is already at or below
     * defaultHeight.
     */
    private void downward(float count) {
        ViewGroup.LayoutParams layoutParams = binding.ll.getLayoutParams();
        int oldHeight = binding.ll.getHeight();
        if (binding.ll.getHeight() > defaultHeight) {
            layoutParams.height = Math.max(defaultHeight, oldHeight + (int) count);
            binding.ll.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Receives the detail model requested in initData on the list path.
        viewModel.mEvent.observe(this, new Observer<NewsDetailModel>() {
            @Override
            public void onChanged(@Nullable NewsDetailModel model) {
                Logger.d("接收数据新闻详情");

                if (model != null) {
                    convertNewsDetailModelToNewsModel(newEntity, model);
                    // Column position 101 hides the more button and sets FLAG_SECURE, which blocks
                    // screenshots of the window.
                    if (model.getColumn() != null && model.getColumn().getPosition() == 101) {
                        isInternal = true;
                        binding.viewTopBar.rlRightMore.setVisibility(View.GONE);
                        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    } else {
                        isInternal = false;
                        binding.viewTopBar.rlRightMore.setVisibility(View.VISIBLE);
                        // Otherwise the tools fragment is routed with the entity as "param".
                        toolsFragment = (BaseDetailFragment) ARouter.getInstance().build("/tools/detail/fgt")
                                .withSerializable("param", newEntity)
                                .navigation();
                        if (toolsFragment != null) {
                            // The tools fragment goes into fl_content through this fragment's
                            // child manager, the same one used for the pages.
                            getChildFragmentManager().beginTransaction()
                                    .replace(R.id.fl_content, toolsFragment)
                                    .commit();
                        }
                    }
                    // Images are appended and the first caption is shown before the adapter
                    // exists.
                    if (model.getImageModels() != null && !model.getImageModels().isEmpty()) {
                        //传入内容
                        NewsImageModel imageModel;
                        for (NewsImageModel i : model.getImageModels()) {
                            imageModel = (NewsImageModel) i;
                            mList.add(imageModel);
                        }
                        showImageContext(0);
                    }
                    // Setting the adapter after filling mList lets it read the full count; it is
                    // also set when there are no images.
                    binding.viewPager.setAdapter(new GalleryFragmentAdapter(getChildFragmentManager(), getLifecycle()));
                }
            }
        });
    }


    /**
     * 适配器
     */
    class GalleryFragmentAdapter extends FragmentStateAdapter {

        /**
         * Pages backed directly by mList, kept by this fragment's child manager and lifecycle.
         */
        public GalleryFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Each page is a routed photo fragment that receives its image model under DETAIL; the
            // cast requires that route to return a PhotoDetailFragment.
            PhotoDetailFragment fragment = (PhotoDetailFragment) ARouter.getInstance().build("/photo/detail/fgt")
                    .withSerializable(DETAIL, (Serializable) mList.get(position))
                    .navigation();
            fragment.setOnClickListener(v -> {
                // Non-applet taps toggle the panel, the header and the tools together; INVISIBLE
                // keeps their layout space.
                if (newEntity == null || !newEntity.isAppletFlag()) {
                    if (binding.ll.getVisibility() != View.VISIBLE) {
                        binding.ll.setVisibility(View.VISIBLE);
                        binding.viewTopBar.headLayout.setVisibility(View.VISIBLE);
                        binding.flContent.setVisibility(View.VISIBLE);
                    } else {
                        binding.ll.setVisibility(View.INVISIBLE);
                        binding.viewTopBar.headLayout.setVisibility(View.INVISIBLE);
                        binding.flContent.setVisibility(View.INVISIBLE);
                    }
                } else {
                    //跳转小程序
                    NewsImageModel galleryData = null;
                    // Applet taps launch the mini program named by this page's ids, with empty
                    // strings when a value is missing.
                    if (mList != null && mList.size() > 0) {
                        galleryData = mList.get(position);
                    }
                    if (galleryData != null) {
                        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        if (!TextUtils.isEmpty(galleryData.getAppletId())) {
                            req.userName = galleryData.getAppletId();
                        } else {
                            req.userName = "";
                        }

                        if (!TextUtils.isEmpty(galleryData.getAppletUrl())) {
                            req.path = galleryData.getAppletUrl();
                        } else {
                            req.path = "";
                        }

                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        api.sendReq(req);
                    }
                }

            });

            return fragment;
        }

        @Override
        public int getItemCount() {
            // Reads mList live, so the count follows whatever has been appended.
            return mList.size();
        }
    }
}
