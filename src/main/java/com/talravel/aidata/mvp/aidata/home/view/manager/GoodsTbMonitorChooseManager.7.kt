package com.talravel.aidata.mvp.aidata.home.view.manager

import android.view.View
import android.widget.EditText
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView
import java.util.HashMap

/**
 * Holds the goods filter panel state for one entry type, which decides the default date ranges.
 */
class GoodsTbMonitorChooseManager(private var mEnterType: String) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    lateinit var mContentView: View
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsCountDateAdapter: BaseTypeAdapter? = null
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    /**
     * Filter request parameters. Some resets remove their keys, while others set them to "".
     */
    private var mParamsMap = HashMap<String, String>()

    private fun resetLength() {
        // Length is removed from the map and the adapter goes back to the "不限" option.
        mParamsMap.remove("length")
        mGoodsLengthAdapter?.select( "不限")
        setLengthText()
    }

    private fun resetAge(){
        // Age is removed from the map and its multi-selection list is emptied.
        mParamsMap.remove("age")
        mGoodsAgeAdapter?.clearList()
        setAgeText()
    }

    private fun resetYearSeason(){
        // Year-season is removed from the map and the adapter goes back to "不限".
        mParamsMap.remove("yearSeason")
        mGoodsYearSeaonAdapter?.select("不限")
        setYearSeasonText()
    }



    /**
     * 设置时间
     */
    private fun setDateText() {
        // The label is only rebuilt while the date item is visible; when it is hidden, the adapter
        // selection and text are left untouched.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility != View.VISIBLE) {
            return
        }
        val mConditionDateArray = AppUtils.getResource().getStringArray(R.array.monitor_goods_array_date)
        var startDateCount = mParamsMap["saleStartDate"] ?: ""
        var endDateCount = mParamsMap["saleEndDate"] ?: ""
        var mConditionDateText = StringBuilder()
        // Presets are checked in order and all must end yesterday: index 0 is yesterday only, 1 is
        // seven days, 2 is fifteen days, 3 is last month. The string array therefore needs at
        // least five entries.
        if (startDateCount == DateUtils.yesterdayDate && endDateCount == DateUtils.yesterdayDate) {
            mConditionDateText.append(mConditionDateArray[0])
            mGoodsDateAdapter?.select(mConditionDateArray[0])

        } else if (startDateCount == DateUtils.sevenBeforeDate && endDateCount == DateUtils.yesterdayDate) {
            mConditionDateText.append(mConditionDateArray[1])
            mGoodsDateAdapter?.select(mConditionDateArray[1])
        } else if (startDateCount == DateUtils.getDate(-15) && endDateCount == DateUtils.yesterdayDate) {
            mConditionDateText.append(mConditionDateArray[2])
            mGoodsDateAdapter?.select(mConditionDateArray[2])
        } else if (startDateCount == DateUtils.lastMonthDate && endDateCount == DateUtils.yesterdayDate) {
            mConditionDateText.append(mConditionDateArray[3])
            mGoodsDateAdapter?.select(mConditionDateArray[3])
        } else {
            if (startDateCount == endDateCount) {
                mConditionDateText.append(startDateCount)
            } else {
                mConditionDateText.append(startDateCount)
                mConditionDateText.append("至")
                mConditionDateText.append(endDateCount)
            }
            mGoodsDateAdapter?.select(mConditionDateArray[4])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setValue(mConditionDateText.toString())
    }

    /**
     * 设置时间
     */
    private fun setCountDateText() {
        val mConditionDateArray = AppUtils.getResource().getStringArray(R.array.monitor_goods_array_date)
        var startDateCount = mParamsMap["startDate"] ?: ""
        var endDateCount = mParamsMap["endDate"] ?: ""
        var mConditionDateText = StringBuilder()
        if (startDateCount == DateUtils.yesterdayDate && endDateCount == DateUtils.yesterdayDate) {
            mConditionDateText.append(mConditionDateArray[0])

            mGoodsCountDateAdapter?.select(mConditionDateArray[0])
        } else if (startDateCount == DateUtils.sevenBeforeDate && endDateCount == DateUtils.yesterdayDate) {
            mConditionDateText.append(mConditionDateArray[1])
            mGoodsCountDateAdapter?.select(mConditionDateArray[1])
        } else if (startDateCount == DateUtils.getDate(-15) && endDateCount == DateUtils.yesterdayDate) {
            mConditionDateText.append(mConditionDateArray[2])
            mGoodsCountDateAdapter?.select(mConditionDateArray[2])
        } else if (startDateCount == DateUtils.lastMonthDate && endDateCount == DateUtils.yesterdayDate) {
            mConditionDateText.append(mConditionDateArray[3])
            mGoodsCountDateAdapter?.select(mConditionDateArray[3])
        } else {
            if (startDateCount == endDateCount) {
                mConditionDateText.append(startDateCount)
            } else {
                mConditionDateText.append(startDateCount)
                mConditionDateText.append("至")
                mConditionDateText.append(endDateCount)
            }
            mGoodsCountDateAdapter?.select(mConditionDateArray[4])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).setValue(mConditionDateText.toString())
    }

    /**
     * 重置时间
     */
    private fun resetDate() {
        if(mEnterType == "热销商品"||mEnterType == "销量飙升"||mEnterType == "收藏最多") {
            mParamsMap["saleStartDate"] = DateUtils.yesterdayDate
            mParamsMap["saleEndDate"] = DateUtils.yesterdayDate
        }else if(mEnterType == "全部上新"||mEnterType == "首日热卖") {
            mParamsMap["saleStartDate"] = DateUtils.yesterdayDate
            mParamsMap["saleEndDate"] = DateUtils.yesterdayDate
        }else{
            // For other entry types the sale range and its sale_date_type are removed rather than
            // blanked, so setDateText then shows an empty custom value.
            mParamsMap.remove("saleStartDate")
            mParamsMap.remove("saleEndDate")
            mParamsMap.remove("sale_date_type")
        }
        setDateText()
    }

    /**
     * 重置时间
     */
    private fun resetCountDate() {
        if(mEnterType == "热销商品"||mEnterType == "销量飙升"||mEnterType == "收藏最多") {
            mParamsMap["startDate"] = DateUtils.yesterdayDate
            mParamsMap["endDate"] = DateUtils.yesterdayDate
        }else if(mEnterType == "全部上新"||mEnterType == "首日热卖") {
            mParamsMap["startDate"] = DateUtils.yesterdayDate
            mParamsMap["endDate"] = DateUtils.yesterdayDate
        }else{
            mParamsMap["startDate"] = DateUtils.lastMonthDate
            mParamsMap["endDate"] = DateUtils.yesterdayDate
            mParamsMap["date_type"] = "30"
        }

        setCountDateText()

    }
    private fun resetPrice() {

        // Price bounds are kept as empty strings rather than removed, so the keys stay present in
        // the map.
        mParamsMap["maxPrice"] = ""
        mParamsMap["minPrice"] = ""

        // The typed inputs are cleared as well, so old numbers do not show again when the panel
        // reopens.
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")

        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }
    /**
     * 重置分类
     */
    private fun resetCategory() {
        // Root and child category ids and names are blanked together, so no child id stays behind
        // under a cleared root.
        mParamsMap["rootCategoryId"] = ""
        mParamsMap["rootCategoryName"] = ""
        mParamsMap["categoryName"] = ""
        mParamsMap["categoryId"] = ""
        mGoodsCategoryFirstAdapter?.selectId("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    override fun onGetPropertyDataError(errorDesc: String?) {
        // A null description shows no message, but loading is still hidden.
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    private fun resetFollowCount() {
        mParamsMap["maxCollect"] = ""
        mParamsMap["minCollect"] = ""

        mContentView.findViewById<EditText>(R.id.etMaxFollow).setText("")
        mContentView.findViewById<EditText>(R.id.etMinFollow).setText("")

        mGoodsFollowCountAdapter?.select("", "")
        setFollowCountText()
    }

    private fun resetSaleCount() {
        mParamsMap["maxVolume"] = ""
        mParamsMap["minVolume"] = ""

        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<EditText>(R.id.etMinSale).setText("")

        mGoodsSaleCountAdapter?.select("", "")
        setSaleCountText()
    }


    private fun resetProperty() {

        mParamsMap["propertyValue"] = ""

        // Both property levels lose their data, and the second level's selection list is cleared
        // too.
        mBasePropertySecondAdapter?.setNewData(null)
        mBasePropertyFirstAdapter?.setNewData(null)
        mBasePropertySecondAdapter?.clearList()
        // The status change is applied only while the property item is expanded, so an already
        // collapsed item is left as it is.
        if(!(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse())){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        }
        setPropertyText("")

    }

    private fun resetShopStyle() {
        mParamsMap["shopStyle"] = ""
        mGoodsShopStyleAdapter?.clearList()
        setShopStyleText("")

    }

    private fun resetShopType() {
        mParamsMap["shopLabel"] = ""
        mGoodsShopTypeAdapter?.clearList()
        setShopTypeText("")

    }



    private fun resetMarketType() {
        mParamsMap["shopType"] = ""
        mGoodsMarketTypeAdapter?.select("")

        setMarketTypeText()

    }
    private fun resetMarketStyle() {
        // The mall choice is held in two flags, and both are blanked so neither survives the
        // reset.
        mParamsMap["isNotMallItem"] = ""
        mParamsMap["isMallItem"] = ""
        mGoodsMarketStyleAdapter?.select("")
        setMallStyleText()

    }
    private fun resetJuHuaSuan() {
        // Both Juhuasuan flags are blanked together for the same reason.
        mParamsMap["isNotJhsItem"] =""
        mParamsMap["isJhsItem"] =""
        mGoodsJuHuaSuanAdapter?.select("")

        setJUHUASUANText()

    }
    private fun resetGoodsStatus() {
        // When the status item is GONE, the reset returns before touching itemStatus or
        // saleTypeStatus, so their earlier values stay in the map.
        if(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility == View.GONE)return
        mParamsMap["itemStatus"] =""
        mParamsMap["saleTypeStatus"] =""
        mGoodsStatusAdapter?.select("")

        setGoodsStatusText()

    }
    private fun resetTaobaoLive() {
        // Both live flags are blanked together for the same reason.
        mParamsMap["isLiveItem"] =""
        mParamsMap["isNotLiveItem"] =""
        mGoodsTaobaoLiveAdapter?.select("")

        setTaobaoLiveText()

    }
    private fun onRootViewClicked(view: View) {
        // Rapid repeated taps are dropped so hide runs once per burst.
        if (AppUtils.isFastClick()) {
            return
        }
        hide()
    }
}
