/*
 * On expand, this refills the rank popup from mRankMap and reselects the last clicked title pair
 * when both titles are non-empty. It then shows the popup anchored to mViewRank.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

import com.talravel.aidata.widget.DropDownView

class RankDropDownCallback(val fragment: MonitorTiktokShopGoodsSubFragment) : DropDownView.OnDropDownCallback {
    override fun onExpand() {
        fragment.apply {
            mRankPopupManager?.setAdapterData(mRankMap)
            if (mRankFirstTitle != "" && mRankSecondTitle != "") {
                mRankPopupManager?.setSelect(mRankFirstTitle, mRankSecondTitle)
            }
            mRankPopupManager?.showPopupWindow(mBinding.mViewRank)
        }
    }

    /**
     * Left empty: the view is collapsed by the popup's dismiss listener in RankPopWindowCallback.
     */
    override fun onShrink() {
    }
}
