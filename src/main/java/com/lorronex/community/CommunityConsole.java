package com.lorronex.community;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.lorronex.common.console.CommunityConsoleI;

/**
 * The "/communityModel/community" provider. The community module itself is not in this program:
 * only its picture pickers are here (PictureSelector's gallery, one picture, the result going to
 * the caller's onActivityResult with the caller's request code). The community screens it would
 * create are absent: the create* methods give null and the others do nothing, as the callers
 * handle a missing module.
 */
@Route(path = "/communityModel/community")
public class CommunityConsole implements CommunityConsoleI {

    /** Loads the gallery's thumbnails and previews with Glide. */
    private static final ImageEngine IMAGE_ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    };

    @Override
    public void init(Context context) {
    }

    @Override
    public void startUserAct(Activity activity, String userId) {
    }

    @Override
    public void selectHeadPics(int curCount, Activity activity) {
    }

    @Override
    public void selectPics(int requestCode, Activity activity, int mimeType) {
        PictureSelector.create(activity).openGallery(mimeType).setImageEngine(IMAGE_ENGINE)
                .setSelectionMode(SelectModeConfig.SINGLE).forResult(requestCode);
    }

    @Override
    public void selectPics(int requestCode, Fragment fragment, int mimeType) {
        PictureSelector.create(fragment).openGallery(mimeType).setImageEngine(IMAGE_ENGINE)
                .setSelectionMode(SelectModeConfig.SINGLE).forResult(requestCode);
    }

    @Override
    public Fragment createSearchActListFragment(String key) {
        return null;
    }

    @Override
    public Fragment createActListFragment() {
        return null;
    }

    @Override
    public Fragment createMineActFragment() {
        return null;
    }

    @Override
    public Fragment createCollectFragment(int type) {
        return null;
    }

    @Override
    public Fragment createMessageFragment() {
        return null;
    }

    @Override
    public Fragment createFollowFragment(int type) {
        return null;
    }

    @Override
    public void setEditFragment(Fragment fragment, boolean isActivity) {
    }

    @Override
    public void searchFragment(Activity activity) {
    }
}
