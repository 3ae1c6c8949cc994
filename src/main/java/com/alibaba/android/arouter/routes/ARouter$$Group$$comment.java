package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of group "comment", in the shape arouter-compiler generates (the compiler is not run here):
 * the Application adds it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$comment implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/comment/all/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.comment.CommentAllFragment.class, "/comment/all/fgt", "comment", null, -1, -2147483648));
        atlas.put("/comment/child/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.comment.CommentChildFragment.class, "/comment/child/fgt", "comment", null, -1, -2147483648));
        atlas.put("/comment/mine/fgt", RouteMeta.build(RouteType.FRAGMENT, com.lorronex.news.fragment.MineCommentFragment.class, "/comment/mine/fgt", "comment", null, -1, -2147483648));
    }
}
