// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: the
// optional indicator of a CommonNavigator. Written from this app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Drawn behind the items, over the whole strip. Implementations are Views; they get the page
 * changes the navigator receives.
 */
public interface IPagerIndicator {

    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);
}
