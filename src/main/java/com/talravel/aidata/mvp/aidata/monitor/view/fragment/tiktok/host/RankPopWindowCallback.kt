/*
 * Turns a pick from the two-level rank popup into a sort field and direction on the presenter,
 * then refreshes the list. The chosen titles are stored on the fragment first, so the drop-down
 * callback can reselect them on the next expand, and the rank view shows the subtitle. Dismissing
 * the popup collapses the rank view.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.widget.PopupWindow

import com.talravel.aidata.mvp.aidata.monitor.view.popmanager.DoubleListRankPopupManager

class RankPopWindowCallback(val fragment: MonitorTiktokGoodsFragment) : DoubleListRankPopupManager.OnDropDownPopupCallback {
    override fun onItemClickListener(title: String, subTitle: String) {
        // These are stored before any matching, and the drop-down callback reads them to restore
        // the selection.
        fragment.mRankFirstTitle = title
        fragment.mRankSecondTitle = subTitle
        fragment.mBinding.mViewRank.setContent(subTitle)
        // The title picks the group and the subtitle picks the field and direction. Each listed
        // pair maps to a field name with asc or desc, and a pair not listed leaves the presenter's
        // rank as it was.
        when (title) {
            "直播销量" -> {
                when (subTitle) {
                    "直播销量升序" -> {
                        fragment.mPresenter.setRank("liveSaleVolumeTotal", "asc")
                    }
                    "直播销量降序" -> {
                        fragment.mPresenter.setRank("liveSaleVolumeTotal", "desc")

                    }
                }
            }
            "作品销售额" -> {
                when (subTitle) {
                    "作品销售额升序" -> {
                        fragment.mPresenter.setRank("videoSaleAmount", "asc")
                    }
                    "作品销售额降序" -> {
                        fragment.mPresenter.setRank("videoSaleAmount", "desc")
                    }
                }
            }
            "作品销量" -> {
                when (subTitle) {
                    "作品销量升序" -> {
                        fragment.mPresenter.setRank("videoSaleVolume", "asc")
                    }
                    "作品销量降序" -> {
                        fragment.mPresenter.setRank("videoSaleVolume", "desc")
                    }
                }
            }

            "今日销售额" -> {
                when (subTitle) {
                    "今日销售额升序" -> {
                        fragment.mPresenter.setRank("saleAmountToday", "asc")
                    }
                    "今日销售额降序" -> {
                        fragment.mPresenter.setRank("saleAmountToday", "desc")
                    }
                }
            }
            "直播销售额" -> {
                when (subTitle) {
                    "直播销售额升序" -> {
                        fragment.mPresenter.setRank("liveSaleAmountTotal", "asc")
                    }
                    "直播销售额降序" -> {
                        fragment.mPresenter.setRank("liveSaleAmountTotal", "desc")
                    }
                }
            }
            "今日销量" -> {
                when (subTitle) {
                    "今日销量升序" -> {
                        fragment.mPresenter.setRank("saleVolumeToday", "asc")
                    }
                    "今日销量降序" -> {
                        fragment.mPresenter.setRank("saleVolumeToday", "desc")
                    }
                }
            }
            "价格" -> {
                // The price group covers several fields. Two differently worded current-price
                // subtitles both map to goodsPrice, so either ascending entry sends goodsPrice
                // with asc. Live price uses liveMinPrice and historical low uses minPrice.
                when (subTitle) {
                    "现价升序" -> {
                        fragment.mPresenter.setRank("goodsPrice", "asc")
                    }
                    "现价降序" -> {
                        fragment.mPresenter.setRank("goodsPrice", "desc")
                    }
                    "直播价升序" -> {
                        fragment.mPresenter.setRank("liveMinPrice", "asc")
                    }
                    "直播价降序" -> {
                        fragment.mPresenter.setRank("liveMinPrice", "desc")
                    }
                    "当前价格升序" -> {
                        fragment.mPresenter.setRank("goodsPrice", "asc")
                    }
                    "当前价格降序" -> {
                        fragment.mPresenter.setRank("goodsPrice", "desc")
                    }
                    "历史最低价降序" -> {
                        fragment.mPresenter.setRank("minPrice", "desc")
                    }
                    "历史最低价升序" -> {
                        fragment.mPresenter.setRank("minPrice", "asc")
                    }
                }
            }

            "时间" -> {
                when (subTitle) {
                    "收录时间升序" -> {
                        fragment.mPresenter.setRank("firstRecordTime", "asc")
                    }
                    "收录时间降序" -> {
                        fragment.mPresenter.setRank("firstRecordTime", "desc")
                    }
                }
            }
        }
        // This runs on every click, matched or not, and requestData then reloads with whatever
        // rank the presenter now holds.
        fragment.checkShadowIsNeedShow()
        fragment.requestData()
    }

    override fun configWindows(window: PopupWindow) {
        // Collapses the rank view however the popup closes, keeping the drop-down view's expanded
        // state in step with the window.
        window.setOnDismissListener { fragment.mBinding.mViewRank.shrink() }
    }
}
