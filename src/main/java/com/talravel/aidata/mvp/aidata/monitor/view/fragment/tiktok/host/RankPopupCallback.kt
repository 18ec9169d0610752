/*
 * Applies the option chosen in the rank popup to the host fragment. It stores both titles, shows
 * the subtitle on the rank view, maps the pair to a sort field and direction on the presenter, and
 * then refreshes. When the popup is dismissed, the rank view is collapsed.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.widget.PopupWindow
import com.talravel.aidata.mvp.aidata.monitor.view.popmanager.DoubleListRankPopupManager

internal class RankPopupCallback(
    private val fragment: MonitorTiktokHostRealTimeGoodsFragment
) : DoubleListRankPopupManager.OnDropDownPopupCallback {
    override fun onItemClickListener(title: String, subTitle: String) {
        // The titles are stored before the rank is set, so the fragment keeps them even if the
        // pair below matches no case.
        fragment.mRankFirstTitle = title
        fragment.mRankSecondTitle = subTitle
        fragment.mBinding.mViewRank.setContent(subTitle)
        // Both title and subtitle must match. For example, "直播价" with "直播价升序" becomes
        // setRank("goodsPrice", "asc"). An unmatched pair leaves the presenter's rank unchanged,
        // but the request still runs.
        when (title) {
            "销量" -> {
                when (subTitle) {
                    "直播销量降序" -> fragment.mPresenter.setRank("saleVolume", "desc")
                    "直播销量升序" -> fragment.mPresenter.setRank("saleVolume", "asc")
                }
            }

            "直播价" -> {
                when (subTitle) {
                    "直播价降序" -> fragment.mPresenter.setRank("goodsPrice", "desc")
                    "直播价升序" -> fragment.mPresenter.setRank("goodsPrice", "asc")
                }
            }

            "销售额" -> {
                when (subTitle) {
                    "直播销售额降序" -> fragment.mPresenter.setRank("saleAmount", "desc")
                    "直播销售额升序" -> fragment.mPresenter.setRank("saleAmount", "asc")
                }
            }

            "收录时间" -> {
                when (subTitle) {
                    "收录时间降序" -> fragment.mPresenter.setRank("firstRecordTime", "desc")
                    "收录时间升序" -> fragment.mPresenter.setRank("firstRecordTime", "asc")
                }
            }
        }
        // These run after setRank so that the shadow check and the new request see the updated
        // sort.
        fragment.checkShadowIsNeedShow()
        fragment.requestData()
    }

    override fun configWindows(window: PopupWindow) {
        // Any dismissal, whether by selection or by tapping outside, collapses the rank view's
        // expanded state.
        window.setOnDismissListener {
            fragment.mBinding.mViewRank.shrink()
        }
    }
}
