package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTikTokGoodsAdapter
import com.talravel.aidata.mvp.aidata.lib.impl.HomeTiktokLibraryDetailContract
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokLibraryDetailPresenter
import com.talravel.aidata.mvp.aidata.piclib.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.IconFontTextView

class HomeTikTokGoodsLibrarySubFragment : BaseInjectFragment<HomeTiktokLibraryDetailPresenter>(), HomeTiktokLibraryDetailContract.View, OnSearchTextChangeListener, OnFirstLoadListener {

    // Counts the filter groups that currently hold a non-empty value and shows it on the filter badge
    @SuppressLint("SetTextI18n")
    private fun setFilterNum() {
        // This local shadows the field, so entries whose value is an empty string count as unset
        // everywhere below.
        val mMap = this.mMap.filter { 0 < it.value.length }
        var numResult = 0
        // The date range counts as one group only when both ends are present, and never under the
        // "实时" title.
        if (mMap.containsKey("sortStartDate") && mMap.containsKey("sortEndDate") && mTitle != "实时") {
            ++numResult
        }
        if (mMap.containsKey("goodsType")) {
            ++numResult
        }
        // A min/max pair counts once whether one bound or both are set. For example, minPrice
        // alone and minPrice plus maxPrice each add 1.
        if (mMap.containsKey("minSaleVolumeTotal") || mMap.containsKey("maxSaleVolumeTotal")) {
            ++numResult
        }
        if (mMap.containsKey("minSaleAmountTotal") || mMap.containsKey("maxSaleAmountTotal")) {
            ++numResult
        }
        if (mMap.containsKey("minSaleVolume") || mMap.containsKey("maxSaleVolume")) {
            ++numResult
        }
        if (mMap.containsKey("minSaleAmount") || mMap.containsKey("maxSaleAmount")) {
            ++numResult
        }
        if (mMap.containsKey("minPrice") || mMap.containsKey("maxPrice")) {
            ++numResult
        }
        if (mMap.containsKey("shipAddress")) {
            ++numResult
        }
        if (mMap.containsKey("minShopReputation") || mMap.containsKey("maxShopReputation")) {
            ++numResult
        }
        if (mMap.containsKey("minCosRatio") || mMap.containsKey("maxCosRatio")) {
            ++numResult
        }
        if (mMap.containsKey("isHotStyleRank")) {
            ++numResult
        }
        if (mMap.containsKey("isMonitorShop")) {
            ++numResult
        }
        if (mMap.containsKey("isLiveItem")) {
            ++numResult
        }
        if (mMap.containsKey("isVideoItem")) {
            ++numResult
        }
        if (mMap.containsKey("minHasGoodsStreamerNum") || mMap.containsKey("maxHasGoodsStreamerNum")) {
            ++numResult
        }
        if (mMap.containsKey("isMonitorStreamer")) {
            ++numResult
        }
        if (mMap.containsKey("streamerStyleTag")) {
            ++numResult
        }
        if (mMap.containsKey("isStreamerRecommend")) {
            ++numResult
        }
        if (mMap.containsKey("streamerGroupIds")) {
            ++numResult
        }
        if (mMap.containsKey("isToday")) {
            ++numResult
        }
        if (mMap.containsKey("propertyValue")) {
            ++numResult
        }
        // The category badge shows mPresenter.mCategoryIds.size, not numResult, and is hidden when
        // that size is zero.
        getView()?.findViewById<TextView>(R.id.mTvCategoryChooseNum)!!.text = "${mPresenter.mCategoryIds.size}"
        if (mPresenter.mCategoryIds.size == 0) {
            getView()?.findViewById<TextView>(R.id.mTvCategoryChooseNum)!!.visibility = View.GONE
        } else {
            getView()?.findViewById<TextView>(R.id.mTvCategoryChooseNum)!!.visibility = View.VISIBLE
        }

        // If the badge is missing from this layout, the method returns here and the rank width and
        // empty view are not updated either.
        if (getView()?.findViewById<TextView>(R.id.mTvLibChooseNum) == null) return
        if (numResult == 0) {
            getView()?.findViewById<TextView>(R.id.mTvLibChooseNum)!!.visibility = View.GONE
        } else {
            getView()?.findViewById<TextView>(R.id.mTvLibChooseNum)!!.visibility = View.VISIBLE
            getView()?.findViewById<TextView>(R.id.mTvLibChooseNum)!!.text = "$numResult"
        }

        // Limits the rank label so it fits beside the other header views once they are measured
        AppUtils.runOnUIDelayed({

            // The view can be gone by the time the 200 ms delay ends, so it is checked again.
            if (getView()?.findViewById<TextView>(R.id.mTvRank) == null) return@runOnUIDelayed

            getView()?.findViewById<TextView>(R.id.mTvRank)?.apply {
                // The fixed margins total 32dp + 24dp + 32dp = 88dp. When mTvInfo is visible, 20dp
                // plus its width is taken too. When the filter badge is visible, a further 21dp is
                // taken.
                maxWidth = AppUtils.screenWidth - (getView()?.findViewById<View>(R.id.mViewChoose)?.measuredWidth
                    ?: 0) - AppUtils.dp2px(32f) - AppUtils.dp2px(12f) * 2 -
                        (if (getView()?.findViewById<IconFontTextView>(R.id.mTvInfo)!!.visibility == View.VISIBLE) {
                            AppUtils.dp2px(20f) + (getView()?.findViewById<IconFontTextView>(R.id.mTvInfo)?.measuredWidth ?: 0)
                        } else {
                            0
                        }) - (getView()?.findViewById<View>(R.id.mViewCategoryType)?.measuredWidth
                    ?: 0) - (getView()?.findViewById<View>(R.id.mViewSubCategoryType)?.measuredWidth
                    ?: 0) - AppUtils.dp2px(16f) * 2 -
                        (if (getView()?.findViewById<TextView>(R.id.mTvLibChooseNum)!!.visibility == View.VISIBLE) {
                            AppUtils.dp2px(16f) + AppUtils.dp2px(5f)
                        } else {
                            0
                        })
            }
        }, 200L)

        // This must stay after the badge update, because setEmptyView reads the badge's visibility
        // and text.
        setEmptyView()
    }

    @SuppressLint("SetTextI18n")
    private fun setEmptyView() {
        // A new empty view is inflated on each call and replaces the adapter's previous one.
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        if (getView()?.findViewById<TextView>(R.id.mTvLibChooseNum)!!.visibility != View.GONE) {
            // This branch applies when the date range equals last month's date to yesterday under
            // the "热销" title.
            if (mMap["sortStartDate"] == DateUtils.getLastMonthDate() && mMap["sortEndDate"] == DateUtils.getYesterdayDate() && mTitle == "热销") {
                // A badge of "1" here means the date range is the only active group, so the
                // recommend tip is shown instead of the filter tip.
                if (getView()?.findViewById<TextView>(R.id.mTvLibChooseNum)!!.text == "1") {
                    view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
                    view.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
                } else {
                    view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
                    view.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
                }
            } else {
                view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
                view.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
            }

        } else {
            view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            view.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        }

        mGoodsAdapter.setEmptyView(view)
    }

    private var mIsFirstLoad = false
    lateinit var mGoodsAdapter: BaseTikTokGoodsAdapter
    private var mRankWindow: PopupWindow? = null
    var mTitle = ""
    var mMap = HashMap<String, String>()
    private var mRootCategoryId = ""

    /**
     * Dismisses the rank popup so it does not stay shown after the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        vanishRank()
    }

    private fun vanishRank() {
        if (mRankWindow?.isShowing == true) {
            mRankWindow?.dismiss()
        }
    }

    fun getGenderView(): View? = getView()?.findViewById<TextView>(R.id.mTvCategory)

    override fun getFirstLoad() {
        // Loading waits until a root category id is set.
        if (mRootCategoryId != "" && !mIsFirstLoad) {
            loadData()
        }
    }

    /**
     * Trial limits apply to every title except "推荐".
     */
    override fun enablePageTrialLimit() = mTitle != "推荐"

    /**
     * Throws if the activity or view is null, so this is only valid once the view exists.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate = TrialRestrictionViewDelegate(supportActivity!!, getView()!!.findViewById(R.id.mRvDataList))

    override fun getPagePath(): String = mTitle

    override fun getAbsolutePagePath(): String {
        val category = getView()?.findViewById<TextView>(R.id.mTvCategory)!!.text.toString()
        // The category text is appended only when it is not blank. For example, "Path" becomes
        // "Path/Category".
        return (super.getAbsolutePagePath() + if (category.isNotBlank()) "/$category" else "")
    }

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_goods_tag
}
