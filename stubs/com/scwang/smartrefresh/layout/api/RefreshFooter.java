// Stand-in for SmartRefreshLayout 1.x (not served): the footer type; the app only ever sets none.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
