// Stand-in for MPAndroidChart's XAxis (not served for android.support).
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
}
