package com.lorronex.view;

import java.util.List;

/**
 * Grid spacing for a list whose adapter also shows rows after its data (a load-more footer):
 * only rows of the given list, which must be the list the adapter shows, are spaced.
 */
public class GridSpaceItemDecoration2 extends GridSpaceItemDecoration {

    public GridSpaceItemDecoration2(int spanCount, int rowSpacing, int columnSpacing, int edgeSpacing,
                                    boolean includeEdge, List<?> data) {
        super(spanCount, rowSpacing, columnSpacing, edgeSpacing, includeEdge, data);
    }
}
