// Stand-in for MPAndroidChart's Legend (not served for android.support).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
