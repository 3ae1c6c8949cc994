package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of group "newsDouble", in the shape arouter-compiler generates (the compiler is not run here):
 * the Application adds it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$newsDouble implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/newsDouble/list/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.NewsDoubleListFragment.class, "/newsDouble/list/fgt", "newsDouble", null, -1, -2147483648));
    }
}
