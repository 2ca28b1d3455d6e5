// Stand-in for MagicIndicator (not served): an indicator a CommonNavigator draws over its titles when it is a View.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
