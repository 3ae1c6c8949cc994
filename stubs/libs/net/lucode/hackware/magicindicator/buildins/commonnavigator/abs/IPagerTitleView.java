// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: an
// item of a CommonNavigator. Written from this app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * An item of the strip. Implementations are Views (CommonNavigator adds them to its strip); they
 * set their own click listeners. The navigator tells each item whether it is the selected one.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
