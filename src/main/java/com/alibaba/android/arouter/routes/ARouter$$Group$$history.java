package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of group "history", in the shape arouter-compiler generates (the compiler is not run here):
 * the Application adds it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$history implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/history/setting/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.HistoryFragment.class, "/history/setting/fgt", "history", null, -1, -2147483648));
    }
}
