/*
 * Handles a pick in the two-level rank popup and reloads the goods list. Both titles are stored on
 * the fragment, the subtitle is shown in mViewRank, and the title and subtitle pair is mapped to a
 * presenter sort field and direction. A pair that matches no branch leaves the presenter's rank as
 * it was but still triggers the reload. Dismissing the popup collapses mViewRank.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

import android.widget.PopupWindow

import com.talravel.aidata.mvp.aidata.monitor.view.popmanager.DoubleListRankPopupManager

class RankPopWindowCallback(val fragment: MonitorTiktokShopGoodsSubFragment) : DoubleListRankPopupManager.OnDropDownPopupCallback {
    override fun onItemClickListener(title: String, subTitle: String) {
        fragment.apply {
            // Stored so that RankDropDownCallback can reselect this pair the next time the
            // dropdown opens.
            mRankFirstTitle = title
            mRankSecondTitle = subTitle
            mBinding.mViewRank.setContent(subTitle)
            // The title picks the field group and the subtitle picks the direction. For example,
            // the first title with its first subtitle calls setRank("saleAmountDaily", "desc").
            when (title) {
                "本期销售额" -> {
                    if (subTitle == "本期销售额降序") {
                        mPresenter.setRank("saleAmountDaily", "desc")
                    }
                    if (subTitle == "本期销售额升序") {
                        mPresenter.setRank("saleAmountDaily", "asc")
                    }
                }
                "本期销量" -> {
                    if (subTitle == "本期销量降序") {
                        mPresenter.setRank("saleVolumeDaily", "desc")
                    }
                    if (subTitle == "本期销量升序") {
                        mPresenter.setRank("saleVolumeDaily", "asc")
                    }
                }
                "价格" -> {
                    // This group covers two fields, goodsPrice and minPrice, so the subtitle alone
                    // selects both the field and the direction.
                    when (subTitle) {
                        "当前价格降序" -> {
                            mPresenter.setRank("goodsPrice", "desc")
                        }
                        "当前价格升序" -> {
                            mPresenter.setRank("goodsPrice", "asc")
                        }
                        "历史最低价升序" -> {
                            mPresenter.setRank("minPrice", "asc")
                        }
                        "历史最低价降序" -> {
                            mPresenter.setRank("minPrice", "desc")
                        }
                    }
                }
                "收录时间" -> {
                    if (subTitle == "收录时间降序") {
                        mPresenter.setRank("firstRecordTime", "desc")
                    }
                    if (subTitle == "收录时间升序") {
                        mPresenter.setRank("firstRecordTime", "asc")
                    }
                }
            }
            checkShadowIsNeedShow()
            // Set before the reload, in the same order the choose listeners use.
            mPresenter.mShouldSavePath = true
            mPresenter.getGoodsList(true)
        }
    }

    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
            // Keeps the dropdown view's expanded state in step with the popup, however the popup
            // is closed.
            fragment.mBinding.mViewRank.shrink()
        }
    }
}
