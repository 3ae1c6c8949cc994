package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of group "modify", in the shape arouter-compiler generates (the compiler is not run here):
 * the Application adds it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$modify implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/modify/password/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.ModifyPasswordFragment.class, "/modify/password/fgt", "modify", null, -1, -2147483648));
    }
}
