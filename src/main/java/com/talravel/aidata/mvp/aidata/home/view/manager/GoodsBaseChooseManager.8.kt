package com.talravel.aidata.mvp.aidata.home.view.manager

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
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
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView

class GoodsBaseChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View
    private var mParamsMap: HashMap<String, String> = HashMap()
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mEnterType: String? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null

    private fun resetTaobaoLive() {
        // Both live-item flags are blanked together so neither filter stays active.
        mParamsMap["isLiveItem"] = ""
        mParamsMap["isNotLiveItem"] = ""
        mGoodsTaobaoLiveAdapter?.select("")
        setTaobaoLiveText()
    }

    private fun resetMarketType() {
        mParamsMap["shopType"] = ""
        mGoodsMarketTypeAdapter?.select("")
        setMarketTypeText()
    }

    private fun resetGoodsStatus() {
        mParamsMap["itemStatus"] = ""
        mParamsMap["saleTypeStatus"] = ""
        mGoodsStatusAdapter?.select("")
        setGoodsStatusText()
    }

    private fun resetJuHuaSuan() {
        mParamsMap["isNotJhsItem"] = ""
        mParamsMap["isJhsItem"] = ""
        mGoodsJuHuaSuanAdapter?.select("")
        setJUHUASUANText()
    }

    private fun resetMarketStyle() {
        mParamsMap["isNotMallItem"] = ""
        mParamsMap["isMallItem"] = ""
        mGoodsMarketStyleAdapter?.select("")
        setMallStyleText()
    }

    private fun resetShopType() {
        mParamsMap["shopLabel"] = ""
        mGoodsShopTypeAdapter?.clearList()
        setShopTypeText("")
    }

    private fun resetShopStyle() {
        mParamsMap["shopStyle"] = ""
        mGoodsShopStyleAdapter?.clearList()
        setShopStyleText("")
    }

    private fun resetProperty() {
        mParamsMap["propertyValue"] = ""
        // Both property levels are emptied, so no stale second-level values remain after the
        // first-level list is cleared.
        mBasePropertySecondAdapter?.setNewData(null)
        mBasePropertyFirstAdapter?.setNewData(null)
        mBasePropertySecondAdapter?.clearList()
        // changeStatus is called only when the panel is open, so the panel always ends collapsed.
        if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        }
        setPropertyText("")
    }

    private fun resetFollowCount() {
        mParamsMap["minCollect"] = ""
        mParamsMap["maxCollect"] = ""
        // Both range inputs and the preset choice are cleared, so the typed values and the preset
        // cannot disagree.
        mContentView.findViewById<EditText>(R.id.etMaxFollow).setText("")
        mContentView.findViewById<EditText>(R.id.etMinFollow).setText("")
        mGoodsFollowCountAdapter?.select("", "")
        setFollowCountText()
    }

    private fun resetSaleCount() {
        mParamsMap["minVolume"] = ""
        mParamsMap["maxVolume"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<EditText>(R.id.etMinSale).setText("")
        mGoodsSaleCountAdapter?.select("", "")
        setSaleCountText()
    }

    private fun resetCategory() {
        // The root category is cleared only while the first-level list is showing, and the
        // year-season, age and length filters are hidden with it; the second-level selection is
        // always cleared.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).mView
                        .findViewById<FrameLayout>(R.id.flContent)
                        .findViewById<NesRecyclerView>(R.id.rvCategoryFirst).visibility == View.VISIBLE) {
            mParamsMap["rootCategoryId"] = ""
            mParamsMap["rootCategoryName"] = ""
            mGoodsCategoryFirstAdapter?.selectId("")
            mGoodsCategorySecondAdapter?.newData(null)
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
        }
        mGoodsCategorySecondAdapter?.selectId("")
        mParamsMap["categoryName"] = ""
        mParamsMap["categoryId"] = ""
        setCategoryText("")
    }
    private fun resetDate() {
        // These enter types reset to the single day of yesterday, which setDateText shows as the
        // first date option. Any other type drops the date keys entirely.
        if (mEnterType == "热销商品" || mEnterType == "销量飙升" || mEnterType == "收藏最多") {
            //热销商品、销量飙升的时间选择到昨日
            mParamsMap["startDate"] = DateUtils.getYesterdayDate()
            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
            mParamsMap["date_type"] = "1"
        } else if (mEnterType == "全部上新" || mEnterType == "首日热卖") {

            mParamsMap["startDate"] = DateUtils.getYesterdayDate()
            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
            mParamsMap["date_type"] = "1"

        } else {
            mParamsMap.remove("startDate")
            mParamsMap.remove("endDate")
            mParamsMap.remove("date_type")
        }

        setDateText()
    }

    private fun resetYearSeason() {
        // Year season is removed from the map rather than blanked, so it is absent from the
        // params. The "不限" option is marked as chosen.
        mParamsMap.remove("yearSeason")
        mGoodsYearSeaonAdapter?.select("不限")
        setYearSeasonText()
    }

    private fun resetAge() {
        // Age is also removed rather than blanked, and its multi-select list is cleared.
        mParamsMap.remove("age")
        mGoodsAgeAdapter?.clearList()
        setAgeText()
    }

    private fun resetLength() {
        mParamsMap.remove("length")
        mGoodsLengthAdapter?.select("不限")
        setLengthText()
    }

    private fun setDateText() {
        var startDate: String = mParamsMap["startDate"] ?: ""
        var endDate: String = mParamsMap["endDate"] ?: ""
        val dateArray = AppUtils.getResource().getStringArray(R.array.monitor_goods_array_date)
        val stringBuffer = StringBuilder()

        // The first matching branch wins. With both dates absent, each reads as "" and they are
        // equal, so nothing is appended and the last option is selected.
        when {
            startDate == DateUtils.getYesterdayDate() && endDate == DateUtils.getYesterdayDate() -> {
                stringBuffer.append(dateArray[0])
                mGoodsDateAdapter?.select(dateArray[0])

            }
            startDate == DateUtils.getSevenBeforeDate() && endDate == DateUtils.getYesterdayDate() -> {
                stringBuffer.append(dateArray[1])
                mGoodsDateAdapter?.select(dateArray[1])

            }
            DateUtils.getYesterdayDate() == endDate && DateUtils.getDate(-15) == startDate -> {
                stringBuffer.append(dateArray[2])
                mGoodsDateAdapter?.select(dateArray[2])

            }
            DateUtils.getLastMonthDate() == startDate && DateUtils
                            .getYesterdayDate() == endDate -> {
                stringBuffer.append(dateArray[3])
                mGoodsDateAdapter?.select(dateArray[3])

            }
            else -> {
                // Equal dates show as one day; otherwise the range is shown, e.g. "A至B".
                if (startDate == endDate) {
                    stringBuffer.append(startDate)

                } else {
                    stringBuffer.append(startDate).append("至").append(endDate)
                }
                mGoodsDateAdapter?.select(dateArray[4])

            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setValue(stringBuffer.toString())
    }

    private fun resetPrice() {
        mParamsMap["minPrice"] = ""
        mParamsMap["maxPrice"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }

    override fun onGetPropertyDataError(errorDesc: String?) {
        // A null description shows no error, but loading is still hidden.
        if (errorDesc != null) {
            showError(errorDesc)
        }
        hideLoading()
    }

    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
        // A null result still clears the first-level list, toggles the property panel and hides
        // loading, the same as the non-null path.
        if (result == null) {
            mBasePropertyFirstAdapter?.setNewData(result)
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
            hideLoading()
            return
        }
        mBasePropertyFirstAdapter?.setNewData(result)
        mBasePropertyFirstAdapter?.let {
            // Re-select the previously selected property after the data is refreshed
            val selectIds = it.data.map { it.propertyName }
            // indexOf gives -1 when the previously chosen property name is not in the new data,
            // and then nothing is re-selected.
            val index = selectIds.indexOf(it.mSelect)
            if (index != -1) {
                // The index was already found from the old mSelect, so it is cleared before the
                // click is replayed; the replayed click then starts from no selection and picks
                // the same name in the fresh list.
                it.mSelect = ""
                it.onItemClickListener.onItemClick(it, null, index)
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        hideLoading()
    }

    private fun onRootViewClick(mGoodsChooseManager: GoodsBaseChooseManager, it: View?) {
        // Repeated quick taps are ignored so hide is not called again in quick succession.
        if (AppUtils.isFastClick()) {
            return
        }
        mGoodsChooseManager.hide()
    }
}
