package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of group "live", in the shape arouter-compiler generates (the compiler is not run here):
 * the Application adds it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$live implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/live/detail/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.live.LiveDetailFragment.class, "/live/detail/fgt", "live", null, -1, -2147483648));
        atlas.put("/live/detail/chat/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.live.LiveDetailChatFragment.class, "/live/detail/chat/fgt", "live", null, -1, -2147483648));
        atlas.put("/live/web/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.live.LiveH5Fragment.class, "/live/web/fgt", "live", null, -1, -2147483648));
    }
}
