package com.lorronex;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorronex.common.base.BaseApplication;
import com.orhanobut.logger.Logger;

/**
 * The app's Application: sets up the base application, then ARouter with the route tables.
 */
public class NewsApplication extends BaseApplication {

    /**
     * The route groups (first path segment). ARouter finds its tables by scanning the APK's dex, which this
     * host has not, so they are added here by their class names, as ARouter's own scan would.
     */
    private static final String[] ROUTE_GROUPS = {
            "tab", "news", "video", "media", "container", "newsModel", "gallery", "webview", "compo", "live",
            "special", "tools", "home", "search", "hot", "industry", "newsDouble", "course", "learn", "paper",
            "city", "about", "follow", "affairs", "communityModel"
    };

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        for (String group : ROUTE_GROUPS) {
            try {
                ARouter.getInstance().addRouteGroup((IRouteGroup) Class.forName(
                        "com.alibaba.android.arouter.routes.ARouter$$Group$$" + group).newInstance());
            } catch (ReflectiveOperationException e) {
                Logger.e("route group " + group + " is not in this build");
            }
        }
    }
}
