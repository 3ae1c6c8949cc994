package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of group "phoneCode", in the shape arouter-compiler generates (the compiler is not run here):
 * the Application adds it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$phoneCode implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/phoneCode/logo/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.PhoneCodeLoginFragment.class, "/phoneCode/logo/fgt", "phoneCode", null, -1, -2147483648));
    }
}
