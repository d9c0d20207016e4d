// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh; no registry serves it): the layout side handed to a header or footer.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();

    RefreshKernel setState(RefreshState state);
}
