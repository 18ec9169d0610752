package com.talravel.aidata.mvp.aidata.home.view.manager

import android.view.View
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeGoodsLibraryPresenter
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Decides which filter items of the goods library panel appear for the current enter type and list
 * type, clearing filters it hides.
 */
class GoodsLibChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View
    private var mEnterType: String = ""
    /**
     * Filter params keyed by name. This method reads rootCategoryId, IS_SHOW_CATEGORY, type,
     * isShowShopType and startDate, and may write startDate and endDate.
     */
    private var mParamsMap = HashMap<String, String>()
    private var mGoodsLibTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var isShowShopType = false

    // Shows or hides the filter items for the current enter type and fills the goods library type list
    private fun initGoodsLibsVisity() {
        // Set to true on every call so a false from an earlier pass does not carry over. Only the
        // 热销 branch with isShowShopType "1" and the fallthrough enter types set it back to false.
        isShowShopType = true
        // A missing root category becomes an empty string; it drives both the shop style industry
        // check and the year-season visibility.
        val category: String = mParamsMap["rootCategoryId"] ?: ""

        if (mEnterType == "精选") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.VISIBLE
            // Each filter is reset before it is hidden, so its value cannot stay in the params
            // while the user has no way to see or clear it.
            resetAge()
            mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE

            resetYearSeason()
            mContentView.findViewById<TextView>(R.id.mTvGoodsSign).visibility = View.GONE
            mContentView.findViewById<TextView>(R.id.mTvGoodsMarketSign).visibility = View.GONE
            resetDate()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
            resetProperty()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
            resetPrice()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.GONE
            resetSaleCount()
            mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).visibility = View.GONE
            resetFollowCount()
            mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).visibility = View.GONE
            resetHotSellTime()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE
            resetJuHuaSuan()
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility = View.GONE
            resetMarketStyle()
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).visibility = View.GONE

            resetTaobaoLive()
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).visibility = View.GONE

            resetShopType()
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            resetShopStyle()
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            resetArea()
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.GONE
            resetGoodsStatus()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.GONE
        }else{
            mContentView.findViewById<TextView>(R.id.mTvGoodsSign).visibility = View.VISIBLE
            mContentView.findViewById<TextView>(R.id.mTvGoodsMarketSign).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.VISIBLE
            //不在支持店铺风格的行业时，隐藏店铺风格
            val hasList = CategoryUtils.mTaobaoSuppportShopStyleIndustryList.any { it == category }
            if (!hasList) {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            } else {
                // For a supporting industry, shop style is made visible only when its adapter
                // holds data. If the adapter is null or empty, the visibility is left as it was.
                if(!mGoodsShopStyleAdapter?.data.isNullOrEmpty()) {
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility =
                        View.VISIBLE
                }
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.GONE
        }
        // Hidden by default; only the 热销 and 活动 types show it again below.
        mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).visibility = View.GONE

        if (mParamsMap["IS_SHOW_CATEGORY"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).visibility = View.GONE

            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).visibility = View.VISIBLE
        }
        // The selection is matched against the adapter's current list. The 热销, 活动 and default
        // branches replace that list after this call.
        mGoodsLibTypeAdapter?.select(mEnterType)

        initYearSeasonVisity(category)

        initRootCategoryId()

        // A missing type is treated as empty and falls through to the enter type checks.
        val type = mParamsMap["type"] ?: ""

        // These two lines run for every type and act as defaults. The branches below may hide
        // first date or the date item again, so they must stay before the type checks.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.VISIBLE
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("上架时间")
        if (type == "热销") {
            mGoodsLibTypeAdapter?.setNewData(HomeGoodsLibraryPresenter.mHotTitleList)
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).visibility = View.VISIBLE

            // 首发热销 keeps shop style visible, but clears and hides the first-sale date.
            if (mEnterType == "首发热销") {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
                resetFirstSaleDate()
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility =
                    View.GONE
            } else if (mParamsMap["isShowShopType"] == "1") {
                //开始日期为空时，直接改成昨天的日期
                val startDate = mParamsMap["startDate"] ?: ""
                // Only an empty start date is replaced. Start and end both become yesterday, so
                // the range covers a single day. setDateText then runs so the shown label matches
                // the new params. A non-empty start date leaves endDate untouched.
                if (startDate == "") {
                    mParamsMap["startDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    setDateText()
                }

                isShowShopType = false
                resetShopStyle()

                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            }
        } else if (type == "推荐") {
            // This runs after the IS_SHOW_CATEGORY check, so for 推荐 both lib type and category end
            // up hidden whatever that flag says.
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).visibility = View.GONE


            mContentView.findViewById<TextView>(R.id.mTvGoodsSign).visibility = View.GONE
            mContentView.findViewById<TextView>(R.id.mTvGoodsMarketSign).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility =
                View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE

            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility =
                View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.GONE


            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.GONE
        } else if (type == "活动") {
            val activeTypes = ArrayList<String>()
            HomeGoodsLibraryPresenter.mGoodsLibActiveBeanList.forEach {
                // A null activity name becomes an empty string rather than being skipped, so the
                // list keeps one entry per bean, in the same order as mGoodsLibActiveBeanList.
                activeTypes.add(it.activityName ?: "")
            }
            mGoodsLibTypeAdapter?.setNewData(activeTypes)

            resetHotSellTime()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE
            resetDate()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE

            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).visibility = View.VISIBLE

        } else if (mEnterType == "精选") {

            resetFirstSaleDate()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility =
                View.GONE

            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.VISIBLE

            mGoodsLibTypeAdapter?.setNewData(HomeGoodsLibraryPresenter.mNewTitleList)
            resetGoodsStatus()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            resetDate()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
            resetHotSellTime()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE

            // Shop style stays visible for 昨日上新 and 高库存新品. 当季新品 drops the first-sale date instead.
            // Any other enter type clears and hides shop style and turns isShowShopType off.
            when (mEnterType) {
                "昨日上新", "高库存新品" -> {
                    // 保持店铺风格可见
                }
                "当季新品" -> {
                    resetFirstSaleDate()
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility =
                        View.GONE
                }
                else -> {
                    isShowShopType = false
                    resetShopStyle()
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility =
                        View.GONE
                }
            }

        }

    }


}
