/*
 * Fills the router's route map with the five destinations of group "course", two fragments and
 * three activities, each keyed by its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of group "course", in the shape arouter-compiler generates (the compiler is not run here):
 * the Application adds it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$course implements IRouteGroup {
    /**
     * Uses put, so a path already in the map is replaced, not duplicated.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The key repeats the third argument, and "course" is the path's first segment.
        atlas.put("/course/catalog/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.CourseCatalogFragment.class, "/course/catalog/fgt", "course", null, -1, -2147483648));
        atlas.put("/course/detail/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.CourseDetailFragment.class, "/course/detail/fgt", "course", null, -1, -2147483648));
        atlas.put("/course/ware/act", RouteMeta.build(RouteType.ACTIVITY, com.lorronex.news.activity.CourseWareActivity.class, "/course/ware/act", "course", null, -1, -2147483648));
        atlas.put("/course/quiz/act", RouteMeta.build(RouteType.ACTIVITY, com.lorronex.news.activity.CourseQuizActivity.class, "/course/quiz/act", "course", null, -1, -2147483648));
        // Deeper paths still take only the first segment as group, so this one is "course" too.
        atlas.put("/course/ppt/preview/act", RouteMeta.build(RouteType.ACTIVITY, com.lorronex.news.activity.CourseWarePreviewActivity.class, "/course/ppt/preview/act", "course", null, -1, -2147483648));
    }
}
