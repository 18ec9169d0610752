package com.talravel.aidata.mvp.aidata.home.impl

import android.app.Activity
import android.widget.FrameLayout

/**
 * A screen's filter panel. On the first call (no [panel] yet) [layoutId] is inflated into the
 * container that [root] gives and [create] makes the panel from it; later calls hand the existing
 * panel the new callback and params. Returns the panel to keep.
 */
fun Activity.showGoodsMainPanel(
    panel: GoodsMainManagerImpl?,
    root: () -> FrameLayout,
    layoutId: Int,
    paramMap: HashMap<String, String>,
    function: (HashMap<String, String>) -> Unit,
    create: (FrameLayout) -> GoodsMainManagerImpl,
): GoodsMainManagerImpl {
    if (panel != null) {
        panel.setFunction(function)
        panel.show(paramMap)
        return panel
    }
    val container = root()
    layoutInflater.inflate(layoutId, container)
    return create(container)
}
