package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of group "user", in the shape arouter-compiler generates (the compiler is not run here):
 * the Application adds it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$user implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/user/info/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.SettingUserInfoFragment.class, "/user/info/fgt", "user", null, -1, -2147483648));
        atlas.put("/user/security/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.SettingUserSecurityFragment.class, "/user/security/fgt", "user", null, -1, -2147483648));
    }
}
