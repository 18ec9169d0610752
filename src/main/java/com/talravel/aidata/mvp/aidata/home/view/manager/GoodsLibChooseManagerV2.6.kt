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
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds the goods-library filter state. mParamsMap carries the request parameters, and each
 * adapter holds the selection for one filter item.
 */
class GoodsLibChooseManagerV2 : BaseGoodsFilterContract.View,GoodsMainManagerImpl{
    /**货品标签
     * */
    private var mEnterType = ""
    private var mParamsMap: HashMap<String, String> =HashMap()
    private var mGoodsLibTypeAdapter: BaseTypeAdapter?=null//货品库type
    private var mGoodsLengthAdapter: BaseTypeAdapter?=null//长度
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter?=null//年龄
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter?=null//年份季节
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter?=null//聚划算
    private var mGoodsStatusAdapter: BaseTypeAdapter?=null//商品状态
    private var mGoodsFirstSaleDateAdapter: BaseTypeAdapter?=null//货品首发日期
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter?=null//市场款
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter?=null//关注度
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter?=null//属性
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter?=null//属性
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter?=null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter?=null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter ?= null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter?=null//店铺风格
    private lateinit var mContentView: View

    /**
     * 清空商品状态
     * */
    private fun resetGoodsStatus(){
        // A hidden filter is skipped, so its parameters keep their current values. The other reset
        // methods follow the same rule.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility==View.GONE){
            return
        }
        // Keys are kept with empty values rather than removed. The date, year-season, age and
        // length resets remove their keys instead.
        mParamsMap.put("itemStatus","")
        mParamsMap.put("saleTypeStatus","")
        mGoodsStatusAdapter?.select("")
        setGoodsStatusText()
    }

    /**
     * 清空聚花算
     * */
    private fun resetJuHuaSuan(){
        if (mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility==View.GONE){
            return
        }
        mParamsMap.put("isNotJhsItem","")
        mParamsMap.put("isJhsItem","")
        mGoodsJuHuaSuanAdapter?.select("")
        setJUHUASUANText()
    }

    /**
     * 清空市场款
     * */
    private fun resetMarketStyle(){
        if (mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).visibility==View.GONE){
            return
        }
        mParamsMap.put("isNotMallItem","")
        mParamsMap.put("isMallItem","")
        mGoodsMarketStyleAdapter?.select("")
        setMallStyleText()
    }

    /**
     * 清空店铺类型
     * */
    private fun resetShopType(){
        if (mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility==View.GONE){
            return
        }
        mParamsMap.put("shopLabel","")
        mGoodsShopTypeAdapter?.clearList()
        setShopTypeText("")
    }

    /**
     * 店铺类型
     * */
    private fun setShopTypeText(selectedText: String = "") {
        var value = ""
        val mSelectShopType = mGoodsShopTypeAdapter?.getMSelectType()
        mSelectShopType?.let {
            if (it.size>0){
                it.forEach {text->
                    value+="$text,"
                }
                // Drops the trailing comma, so ["a","b"] becomes "a,b". The size check keeps
                // substring away from an empty string.
                value = value.substring(0,value.length-1)
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).setValue(value)
    }
    private fun setShopStyleText(selectedText: String = "") {
        //店铺风格选中文本
        var mSelectShopStyles = mGoodsShopStyleAdapter?.getMSelectType() ?: ArrayList<String>()
        var value = ""
        if (mSelectShopStyles.size > 0) {
            mSelectShopStyles.forEach {
                value += "$it,"
            }
            // Same trailing-comma trim as the shop type text.
            value = value.substring(0, value.length - 1)
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setValue(value)
    }

    /**
     * 清空属性
     * */
    private fun resetProperty(){
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility==View.GONE){
            return
        }
        mParamsMap.put("propertyName","")
        mParamsMap.put("propertyValue","")
        mBasePropertySecondAdapter?.setNewData(null)
        mBasePropertyFirstAdapter?.setNewData(null)
        mBasePropertySecondAdapter?.clearList()
        // changeStatus is only called when the item is expanded, so a collapsed property item
        // stays collapsed.
        if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        }
        setPropertyText("")
    }

    /**
     * 清空关注度
     * */
    private fun resetFollowCount(){
        if (mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).visibility==View.GONE){
            return
        }

        mParamsMap.put("minCollect","")
        mParamsMap.put("maxCollect","")
        mContentView.findViewById<EditText>(R.id.etMaxFollow).setText("")
        mContentView.findViewById<EditText>(R.id.etMinFollow).setText("")
        // Clears both the minimum and maximum selection, matching the emptied input fields above.
        mGoodsFollowCountAdapter?.select("","")
        setFollowCountText()
    }

    /**
     * 清空品类
     * */
    private fun resetCategory(){
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).visibility==View.GONE){
            return
        }

        mParamsMap.put("categoryId","")
        val data = mGoodsCategoryFirstAdapter?.data
        mGoodsCategorySecondAdapter?.setNewData(data?.filter {
            // Restores the second-level list to the children of the first-level entry whose id
            // matches rootCategoryId. If nothing matches, getOrNull(0) yields null and the list is
            // set to null.
            it?.first?.id == mParamsMap["rootCategoryId"]
        }?.getOrNull(0)?.second)
        mGoodsCategorySecondAdapter?.selectId("")
        // resetProperty must run while the property item is still visible, because it returns
        // early once that item is GONE.
        resetProperty()
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility=View.GONE
        setCategoryText("")
    }

    /**
     * 清空上新日期
     * */
    private fun resetDate(){
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility == View.GONE || mEnterType == "\u7cbe\u9009") {
            return
        }
        when (mEnterType) {
            "\u63a8\u8350" -> {
                mParamsMap.put("startDate", DateUtils.getDate(-365))
                mParamsMap.put("endDate", DateUtils.getDate(-1))
            }
            else -> {
                mParamsMap.remove("startDate")
                mParamsMap.remove("endDate")
            }
        }
        setDateText()
    }

    private fun resetFirstSaleDate(){
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility==View.GONE){
            return
        }

        mParamsMap.remove("saleStartDate")
        mParamsMap.remove("saleEndDate")
        setFirstSaleDateText()
    }

    /**
     * 清空货品库type
     * */
    private fun resetGoodsLibType(){
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).visibility==View.GONE){
            return
        }

        // Falls back to the first type in the adapter, or "" if the adapter has no data. Sell_type
        // is written even when the value is "".
        mEnterType = mGoodsLibTypeAdapter?.data?.getOrNull(0) ?: ""
        mParamsMap.remove("isShowShopType")
        mParamsMap.put("Sell_type", mEnterType)
        mGoodsLibTypeAdapter?.select(mEnterType)

        setGoodsLibTypeText()
        initGoodsLibsVisity()
    }

    /**
     * 清空年份季节
     * */
    private fun resetYearSeason(){
        if (mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility==View.GONE){
            return
        }

        mParamsMap.remove("yearSeason")
        // Resets the selection to the 不限 entry, while the yearSeason key is removed.
        mGoodsYearSeaonAdapter?.select("不限")
         setYearSeasonText()
    }

    /**
     * 清空适用年龄
     * */
    private fun resetAge(){
        if (mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility==View.GONE){
            return
        }

        mParamsMap.remove("age")
        mGoodsAgeAdapter?.clearList()
        setAgeText()
    }

    /**
     * 清空长度
     * */
    private fun resetLength(){
        if (mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility==View.GONE){
            return
        }

        mParamsMap.remove("length")
        mGoodsLengthAdapter?.select("不限")
        setLengthText()
    }

    private fun setFirstSaleDateText(){
        val startDate = mParamsMap["saleStartDate"] ?: ""
        val endDate = mParamsMap["saleEndDate"] ?: ""
        val defaultDates = AppUtils.getResource().getStringArray(R.array.tb_array_sale_date)
        val date = StringBuilder()

        // Preset ranges are matched first and highlight entries 0 to 3 of tb_array_sale_date. Any
        // other range highlights entry 4, so the array needs at least five entries.
        if (startDate=="" && endDate==""){
            mGoodsFirstSaleDateAdapter?.select(defaultDates[0])
        }else if (startDate==DateUtils.getSevenBeforeDate() && endDate ==DateUtils.getYesterdayDate()){
            date.append(defaultDates[1])
            mGoodsFirstSaleDateAdapter?.select(defaultDates[1])
        }else if (startDate==DateUtils.getDate(-15) && endDate ==DateUtils.getYesterdayDate()){
            date.append(defaultDates[2])
            mGoodsFirstSaleDateAdapter?.select(defaultDates[2])
        }else if (startDate==DateUtils.getLastMonthDate() && endDate ==DateUtils.getYesterdayDate()){
            date.append(defaultDates[3])
            mGoodsFirstSaleDateAdapter?.select(defaultDates[3])
        }else{
            // A single-day range shows one date. Otherwise the text is "start至end", and if only
            // one side is set it becomes "至end" or "start至".
            if (startDate==endDate){
                date.append(startDate)
            }else{
                date.append(startDate)
                date.append("至")
                date.append(endDate)
            }
            mGoodsFirstSaleDateAdapter?.select(defaultDates[4])
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).setValue(date.toString())
    }

}
