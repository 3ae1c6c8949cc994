package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of group "video", in the shape arouter-compiler generates (the compiler is not run here):
 * the Application adds it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$video implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/video/news/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.VideoTabFragment.class, "/video/news/fgt", "video", null, -1, -2147483648));
        atlas.put("/video/detail/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.VideoDetailFragment.class, "/video/detail/fgt", "video", null, -1, -2147483648));
        atlas.put("/video/short/list/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.NewsShortListFragment.class, "/video/short/list/fgt", "video", null, -1, -2147483648));
    }
}
