/*
 * When the rank drop-down expands, fills the rank popup from the fragment's map, restores the
 * previous pick, and anchors the popup under the rank view.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import com.talravel.aidata.widget.DropDownView

class RankDropDownCallback(val fragment: MonitorTiktokGoodsFragment) : DropDownView.OnDropDownCallback {
    override fun onExpand() {
        fragment.mRankPopupManager?.setAdapterData(fragment.mRankMap)
        // The selection is restored only when both stored titles are non-empty.
        if (fragment.mRankFirstTitle != "" && fragment.mRankSecondTitle != "")
            fragment.mRankPopupManager?.setSelect(fragment.mRankFirstTitle, fragment.mRankSecondTitle)
        fragment.mRankPopupManager?.showPopupWindow(fragment.mBinding.mViewRank)
    }

    override fun onShrink() {

    }

}
