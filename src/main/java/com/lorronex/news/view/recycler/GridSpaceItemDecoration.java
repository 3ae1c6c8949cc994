package com.lorronex.news.view.recycler;

import java.util.List;

/**
 * Grid spacing of a news grid (see com.lorronex.view.GridSpaceItemDecoration), spacing only the
 * rows of the given list, which must be the list the adapter shows; full-width rows such as
 * banners keep no side spacing.
 */
public class GridSpaceItemDecoration extends com.lorronex.view.GridSpaceItemDecoration {

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing, int edgeSpacing,
                                   boolean includeEdge, List<?> data) {
        super(spanCount, rowSpacing, columnSpacing, edgeSpacing, includeEdge, data);
    }
}
