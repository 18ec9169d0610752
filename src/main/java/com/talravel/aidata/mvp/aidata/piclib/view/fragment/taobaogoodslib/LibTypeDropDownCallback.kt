/*
 * Opens the fragment's library-type selector when the drop-down expands; collapsing it triggers
 * nothing.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import com.talravel.aidata.widget.DropDownView

class LibTypeDropDownCallback(
    private val fragment: HomeGoodsLibraryDetailFragment
) : DropDownView.OnDropDownCallback {

    override fun onExpand() {
        fragment.showLibTypeSelector()
    }

    override fun onShrink() {

    }
}
