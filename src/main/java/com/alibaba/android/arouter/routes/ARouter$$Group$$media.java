/*
 * Registers the four media screens, all fragments, under group "media" in the route map passed to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of group "media", in the shape arouter-compiler generates (the compiler is not run here):
 * the Application adds it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$media implements IRouteGroup {
    /**
     * Every entry passes null for parameter types and the same two numbers, -1 and the minimum
     * int.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Each key equals the path argument; putting the same key twice keeps only the later
        // entry.
        atlas.put("/media/home/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.media.MediaHomeFragment.class, "/media/home/fgt", "media", null, -1, -2147483648));
        atlas.put("/media/more/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.media.MediaMoreFragment.class, "/media/more/fgt", "media", null, -1, -2147483648));
        atlas.put("/media/setting/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.media.MediaSettingFragment.class, "/media/setting/fgt", "media", null, -1, -2147483648));
        // The order of the puts does not matter for lookup, since entries are found by path.
        atlas.put("/media/detail/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.media.MediaDetailFragment.class, "/media/detail/fgt", "media", null, -1, -2147483648));
    }
}
