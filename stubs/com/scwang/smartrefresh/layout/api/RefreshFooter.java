// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh; no registry serves it): a view shown under the content while more is loaded.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    boolean setNoMoreData(boolean noMoreData);
}
