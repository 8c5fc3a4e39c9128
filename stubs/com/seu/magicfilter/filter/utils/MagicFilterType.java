// Stand-in for MagicFilter (not served): only the filter type that DlSurfaceView.setFilter takes.
package com.seu.magicfilter.filter.utils;

public enum MagicFilterType {
    NONE
}
