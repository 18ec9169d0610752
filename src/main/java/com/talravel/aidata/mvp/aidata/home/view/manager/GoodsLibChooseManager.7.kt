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
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView

class GoodsLibChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    //属性
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter?=null
    private var mBasePropertySecondAdapter:BasePropertySecondAdapter?=null

    private var mParamsMap: HashMap<String, String> = HashMap()

    private var mGoodsFirstSaleDateAdapter: BaseTypeAdapter? = null//首发时间 adapter

    private var mGoodsLibTypeAdapter: BaseTypeAdapter? = null//商品库类型adapter

    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null//年份季节

    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null

    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null

    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null//适合人群

    private var mGoodsLengthAdapter: BaseTypeAdapter? = null//长度

    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null//类目第一级

    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null//类目第二级

    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null

    private var mEnterType: String = ""

    private lateinit var mContentView: View

    private fun setShopTypeText(data: String) {
        var shopTypeStr = ""
        val selectType = mGoodsShopTypeAdapter?.mSelectType
        // A null adapter counts as no selection. Selected values are joined with commas and the
        // trailing comma is dropped, e.g. ["A","B"] -> "A,B".
        if (selectType?.size ?: 0 > 0) {
            for (type in selectType!!)
                shopTypeStr += type.plus(",")
            shopTypeStr = shopTypeStr.substring(0, shopTypeStr.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).setValue(shopTypeStr)
    }

    private fun setShopStyleText(data: String) {
        var shopTypeStr = ""
        val selectStyle = mGoodsShopStyleAdapter?.mSelectType ?: arrayListOf()
        if (selectStyle.size > 0) {
            for (type in selectStyle)
                shopTypeStr += type.plus(",")
            shopTypeStr = shopTypeStr.substring(0, shopTypeStr.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setValue(shopTypeStr)
    }

    /**
     * 重置属性
     */
    private fun resetProperty(){
        // A hidden section is left alone, so its params keep whatever value they hold.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility==View.GONE) return
        mParamsMap["propertyName"]=""
        mParamsMap["propertyValue"]=""
        mBasePropertySecondAdapter?.setNewData(null)
        mBasePropertyFirstAdapter?.setNewData(null)
        mBasePropertySecondAdapter?.clearList()
        // Collapse the property panel only when it is expanded.
        if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse())
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        setPropertyText("")
    }

    private fun resetFollowCount() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).visibility == View.GONE) return
        mParamsMap["minCollect"] = ""
        mParamsMap["maxCollect"] = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount)?.findViewById<EditText>(R.id.etMaxFollow)?.setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount)?.findViewById<EditText>(R.id.etMinFollow)?.setText("")
        mGoodsFollowCountAdapter?.select("", "")
        setFollowCountText()
    }

    private fun resetCategory() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).visibility == View.GONE) return
        mParamsMap["categoryId"] = ""

        if (mGoodsCategorySecondAdapter != null) {
            // Restores the second level to the children of the first-level entry whose id equals
            // rootCategoryId. rootCategoryId is kept on reset, so the user stays under the same
            // root. If no entry matches, the adapter gets null.
            mGoodsCategorySecondAdapter?.setNewData(
                mGoodsCategoryFirstAdapter?.data
                    ?.filter { it?.first?.id == mParamsMap["rootCategoryId"] }
                    ?.getOrNull(0)?.second
            )
        }
        mGoodsCategorySecondAdapter?.selectId("")
        // Properties belong to the chosen category, so they are cleared and their section hidden
        // with it.
        resetProperty()
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility=View.GONE
        setCategoryText("")
    }

    private fun resetDate() {
        // The "精选" entry keeps its dates on reset. The "推荐" entry falls back to a past-year window
        // instead of having the keys removed.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility == View.GONE || mEnterType == "精选") return
        if (mEnterType != "推荐") {
            mParamsMap.remove("startDate")
            mParamsMap.remove("endDate")
            mParamsMap.remove("date_type")
        } else {
            mParamsMap["startDate"] = DateUtils.getDate(-365)//一年前
            mParamsMap["endDate"] = DateUtils.getDate(-1)
            mParamsMap["date_type"] = "365"
        }
        setDateText()
    }

    private fun resetFirstSaleDate() {

        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility == View.GONE) return
        mParamsMap.remove("saleStartDate")
        mParamsMap.remove("saleEndDate")
        mParamsMap.remove("sale_date_type")
        setFirstSaleDateText()
    }

    private fun resetGoodsLibType() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).visibility == View.GONE) return
        // The library type falls back to the adapter's first option, or "" when it has none.
        // Visibility is then recomputed because other sections depend on this type.
        mEnterType = mGoodsLibTypeAdapter?.getData()?.getOrNull(0) ?: ""
        mParamsMap.remove("isShowShopType")
        mParamsMap["Sell_type"] = mEnterType
        mGoodsLibTypeAdapter?.select(mEnterType)
        setGoodsLibTypeText()
        initGoodsLibsVisity()
    }

    private fun resetYearSeason() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility == View.GONE) return
        mParamsMap.remove("yearSeason")
        // "不限" is re-selected in the adapter while the key is removed from the params.
        mGoodsYearSeaonAdapter?.select("不限")
        setYearSeasonText()
    }

    private fun resetAge() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility == View.GONE) return
        mParamsMap.remove("age")
        mGoodsAgeAdapter?.clearList()
        setAgeText()
    }

    private fun resetLength() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility == View.GONE) return
        mParamsMap.remove("length")
        mGoodsLengthAdapter?.select("不限")
        setLengthText()
    }

    private fun setFirstSaleDateText() {
        var startDate = mParamsMap["saleStartDate"] ?: ""
        var endDate = mParamsMap["saleEndDate"] ?: ""
        val dateArray = AppUtils.getResource().getStringArray(R.array.tb_array_sale_date)
        val dateStr = StringBuilder()
        // With no dates set, option 0 is selected and the shown value stays empty.
        if (startDate == "" && endDate == "") {
            mGoodsFirstSaleDateAdapter?.select(dateArray[0])
        } else if (startDate == DateUtils.sevenBeforeDate&&endDate== DateUtils.yesterdayDate) {
            dateStr.append(dateArray[1])
            mGoodsFirstSaleDateAdapter?.select(dateArray[1])
        } else if (startDate == DateUtils.getDate(-15)&&endDate== DateUtils.yesterdayDate) {
            dateStr.append(dateArray[2])
            mGoodsFirstSaleDateAdapter?.select(dateArray[2])
        } else if (startDate == DateUtils.getLastMonthDate()&&endDate== DateUtils.yesterdayDate) {
            dateStr.append(dateArray[3])
            mGoodsFirstSaleDateAdapter?.select(dateArray[3])

        } else {
            if (startDate == endDate) {
                dateStr.append(startDate)
            } else {
                dateStr.append(startDate).append("至").append(endDate)
            }
            // Any range that matches no preset selects option 4, so tb_array_sale_date must hold
            // at least five entries. Equal dates show once ("d"), otherwise "d1至d2".
            mGoodsFirstSaleDateAdapter?.select(dateArray[4])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).setValue(dateStr.toString())
    }
    
}
