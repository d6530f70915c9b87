package com.ixvovo.magicyo.tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private static void assertPoint(double lat, double lng, GpsPoint p, double delta) {
        assertEquals(lat, p.getLatitude(), delta);
        assertEquals(lng, p.getLongitude(), delta);
    }

    /** Beijing (39.915, 116.404); expected values by the published WGS-84/GCJ-02/BD-09 formulas. */
    @Test
    public void conversionsMatchReferencePoints() {
        assertPoint(39.91640428150164, 116.41024449916938, CoordinateTransform.wgs84ToGcj02Safe(39.915, 116.404), 1e-9);
        assertPoint(39.92133699351021, 116.41036949371029, CoordinateTransform.gcj02ToBd09(39.915, 116.404), 1e-9);
        // BD-09 -> GCJ-02 (39.90865673957631, 116.39762729119315) -> WGS-84
        assertPoint(39.907253214522164, 116.3913836995125, CoordinateTransform.bd09ToWgs84(39.915, 116.404), 1e-9);
        // there and back again lands within a few metres
        GpsPoint bd = CoordinateTransform.wgs84ToBd09(39.915, 116.404);
        assertPoint(39.915, 116.404, CoordinateTransform.bd09ToWgs84(bd.getLatitude(), bd.getLongitude()), 1e-5);
        // outside China GCJ-02 does not apply (London)
        assertPoint(51.5074, -0.1278, CoordinateTransform.wgs84ToGcj02Safe(51.5074, -0.1278), 0);
    }
}
