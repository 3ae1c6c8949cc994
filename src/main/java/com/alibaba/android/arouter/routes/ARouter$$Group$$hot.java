package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of group "hot", in the shape arouter-compiler generates (the compiler is not run here):
 * the Application adds it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$hot implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/hot/rank/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.HotRankFragment.class, "/hot/rank/fgt", "hot", null, -1, -2147483648));
        atlas.put("/hot/rank/result/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.HotRankResultFragment.class, "/hot/rank/result/fgt", "hot", null, -1, -2147483648));
    }
}
