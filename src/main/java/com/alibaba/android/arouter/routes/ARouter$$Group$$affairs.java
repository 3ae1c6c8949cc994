package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of group "affairs", in the shape arouter-compiler generates (the compiler is not run here):
 * the Application adds it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$affairs implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/affairs/detail/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.AffairsWebViewFragment.class, "/affairs/detail/fgt", "affairs", null, -1, -2147483648));
    }
}
