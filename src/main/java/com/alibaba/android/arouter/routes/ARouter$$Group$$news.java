/*
 * Adds group "news" to the route map: three fragments and two activities, one of them taken from
 * the affairs package yet still filed here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of group "news", in the shape arouter-compiler generates (the compiler is not run here):
 * the Application adds it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$news implements IRouteGroup {
    /**
     * Only writes into atlas; nothing is returned, and the caller decides when the group is
     * loaded.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/news/column/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.NewsColumnTabFragment.class, "/news/column/fgt", "news", null, -1, -2147483648));
        // RouteType.ACTIVITY marks this path as an activity; the fragment lines use
        // RouteType.FRAGMENT with the same builder.
        atlas.put("/news/detail/act", RouteMeta.build(RouteType.ACTIVITY, com.lorronex.news.activity.ActivityNewsDetails.class, "/news/detail/act", "news", null, -1, -2147483648));
        atlas.put("/news/search/act", RouteMeta.build(RouteType.ACTIVITY, com.lorronex.news.activity.ActivitySearchDetails.class, "/news/search/act", "news", null, -1, -2147483648));
        atlas.put("/news/list/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.NewsListFragment.class, "/news/list/fgt", "news", null, -1, -2147483648));
        // The group follows the path's first segment, "news", not the package the class lives in.
        atlas.put("/news/affairs/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.affairs.AffairsColumnFragment.class, "/news/affairs/fgt", "news", null, -1, -2147483648));
    }
}
