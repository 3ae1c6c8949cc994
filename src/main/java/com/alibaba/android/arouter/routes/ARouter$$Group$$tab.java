package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of group "tab", in the shape arouter-compiler generates (the compiler is not run here):
 * the Application adds it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$tab implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/tab/aty", RouteMeta.build(RouteType.ACTIVITY, com.lorronex.ActivityTab.class, "/tab/aty", "tab", null, -1, -2147483648));
        atlas.put("/tab/affairs/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.fragment.TabAffairsFragment.class, "/tab/affairs/fgt", "tab", null, -1, -2147483648));
    }
}
