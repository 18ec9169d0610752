/*
 * Fills the rank popup with the fragment's rank map each time the drop-down expands and shows it
 * under the rank view; collapsing does nothing.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import com.talravel.aidata.mvp.aidata.monitor.view.popmanager.DoubleListRankPopupManager
import com.talravel.aidata.widget.DropDownView

class RealTimeGoodsRankDropDownCallback constructor(private val fragment: MonitorTiktokHostRealTimeGoodsFragment) : DropDownView.OnDropDownCallback {

    override fun onExpand() {
        val originalMap = fragment.mRankMap
        fragment.mRankPopupManager?.setAdapterData(originalMap)
        // The prior selection is restored only when both titles are non-empty.
        if (fragment.mRankFirstTitle != "" && fragment.mRankSecondTitle != "") {
            fragment.mRankPopupManager?.setSelect(fragment.mRankFirstTitle, fragment.mRankSecondTitle)
        }
        fragment.mRankPopupManager?.showPopupWindow(fragment.mBinding.mViewRank)

    }

    override fun onShrink() {

    }
}
