// Stand-in for the Baidu Map SDK's MapPoi (not served): a point of interest tapped on the map. This
// stand-in draws no points of interest, so none is ever reported.
package com.baidu.mapapi.map;

public class MapPoi {
}
