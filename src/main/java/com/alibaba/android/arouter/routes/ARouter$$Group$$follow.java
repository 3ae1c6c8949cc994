package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of group "follow", in the shape arouter-compiler generates (the compiler is not run here):
 * the Application adds it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$follow implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/follow/setting/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.SettingFollowFragment.class, "/follow/setting/fgt", "follow", null, -1, -2147483648));
        atlas.put("/follow/user/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.FollowUserFragment.class, "/follow/user/fgt", "follow", null, -1, -2147483648));
    }
}
