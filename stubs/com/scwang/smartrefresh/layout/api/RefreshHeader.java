// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh; no registry serves it): a view shown over the content while it refreshes.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
