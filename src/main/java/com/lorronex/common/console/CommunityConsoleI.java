/*
 * Declares the community features that other modules call without depending on their
 * implementation: opening a user's page, starting picture pickers from an activity or a fragment
 * with a request code and a picture type, and creating the fragments for activity
 * lists, search, favorites, messages and follow lists. It extends ARouter's IProvider, so an
 * implementation is obtained as a router service rather than built by callers.
 */
package com.lorronex.common.console;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * @className: CommunityConsoleI
 * @classAlias: 社区互动操作类
 */

public interface CommunityConsoleI extends IProvider {
    void startUserAct(Activity activity, String userId);

    /**
     * 选择头像
     *
     * @param curCount 当前图片数量
     */
    void selectHeadPics(int curCount, Activity activity);

    /**
     * 选择图片
     *
     * @param requestCode 请求码
     * @param mimeType    图片类型（SelectMimeType）
     */
    void selectPics(int requestCode, Activity activity, int mimeType);

    /**
     * 选择图片
     *
     * @param requestCode 请求码
     * @param fragment    上下文
     * @param mimeType    图片类型（SelectMimeType）
     */
    void selectPics(int requestCode, Fragment fragment, int mimeType);

    /**
     * 搜索动态列表显示类
     *
     * @param key 搜索关键字
     */
    Fragment createSearchActListFragment(String key);

    /**
     * 动态列表显示类
     */
    Fragment createActListFragment();

    /**
     * 我的动态列表显示类
     */
    Fragment createMineActFragment();

    /**
     * 收藏列表显示类
     */
    Fragment createCollectFragment(int type);

    /**
     * 查看消息列表
     */
    Fragment createMessageFragment();

    /**
     * 关注/粉丝列表
     */
    Fragment createFollowFragment(int type);

    void setEditFragment(Fragment fragment, boolean isActivity);

    /**
     * 搜索页
     */
    void searchFragment(Activity activity);
}
