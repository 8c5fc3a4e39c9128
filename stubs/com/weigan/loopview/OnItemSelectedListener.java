// Stand-in for LoopView (not served): told the index of the item that came to rest in the middle.
package com.weigan.loopview;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
