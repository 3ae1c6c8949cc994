package com.lorronex;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.lorronex.common.base.BaseApplication;
import com.lorronex.common.base.UserInfoModel;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.SystemUtils;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.Constant;
import com.lorronex.news.utils.IflyUtil;
import com.orhanobut.logger.Logger;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The app's Application: sets up the base application, then ARouter with the route tables, the push
 * client id, the stored login and font size, and the speech engine.
 */
public class NewsApplication extends BaseApplication {

    /**
     * The route groups (first path segment). ARouter finds its tables by scanning the APK's dex, which this
     * host has not, so they are added here by their class names, as ARouter's own scan would.
     */
    private static final String[] ROUTE_GROUPS = {
            "tab", "news", "video", "media", "container", "newsModel", "gallery", "webview", "compo", "live",
            "special", "tools", "home", "search", "hot", "industry", "newsDouble", "course", "learn", "paper",
            "city", "about", "follow", "affairs", "welcome", "ad", "my", "photo", "communityModel",
            "comment", "pdf", "medai", "shotVideo", "searchResult",
            "phoneCode", "register", "user", "modify", "phone",
            "feedback", "history", "collection", "invite", "mine", "sign"
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // ARouter's own tables (its interceptor and autowired services) are found by the same scan: its init
        // reads them from its cache of the scan's result, kept for this version.
        getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(
                        "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                        "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi")))
                .putString("LAST_VERSION_NAME", SystemUtils.getVerName(this))
                .putInt("LAST_VERSION_CODE", SystemUtils.getVersionCode(this))
                .commit();
        ARouter.init(this);
        for (String group : ROUTE_GROUPS) {
            try {
                ARouter.getInstance().addRouteGroup((IRouteGroup) Class.forName(
                        "com.alibaba.android.arouter.routes.ARouter$$Group$$" + group).newInstance());
            } catch (ReflectiveOperationException e) {
                Logger.e("route group " + group + " is not in this build");
            }
        }
        //个推 client id，由 PushViewModel 上报
        RxDataStoreUtil.Companion.getRxDataStoreUtil().put(Constant.CONFIG_PUSH_ID, PushManager.getInstance().getClientid(this));
        //恢复登录信息
        UserInfoModel userInfoModel = RxDataStoreUtil.Companion.getRxDataStoreUtil().getObject(Constant.PRIVACY_USERINFO, UserInfoModel.class);
        if (userInfoModel != null) {
            ResourcePreloadUtil.getPreload().setToken(RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("token"));
            ResourcePreloadUtil.getPreload().setUserInfoModel(userInfoModel);
        }
        //恢复字体大小
        ResourcePreloadUtil.getPreload().setFontSize(RxDataStoreUtil.Companion.getRxDataStoreUtil().getFloat("settingFontSize", 1.0F));
        IflyUtil.initIflyTecTts(this);
    }
}
