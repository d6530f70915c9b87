// Stand-in for LoopView's OnItemSelectedListener (not served).
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
