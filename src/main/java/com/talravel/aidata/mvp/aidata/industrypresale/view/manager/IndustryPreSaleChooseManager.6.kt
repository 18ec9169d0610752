package com.talravel.aidata.mvp.aidata.industrypresale.view.manager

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
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Holds the filter state in mParamsMap and keeps each adapter selection and FilterItemView summary
 * in step with it. Each reset clears the params, the selection and any typed input, then refreshes
 * the summary text.
 */
class IndustryPreSaleChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    //参数化Map
    private var mParamsMap = HashMap<String, String>()
    //类目
    private var mGoodsCategoryFirstAdapter : BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter : BaseCategorySecondAdapter? = null
    //时间
    private var mGoodsDateAdapter : BaseTypeAdapter? = null
    //年份/季节
    private var mGoodsYearSeaonAdapter : BaseTypeAdapter? = null
    //商品所属市场
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    //商品状态
    private var mGoodsStatusAdapter : BaseTypeAdapter? = null
    //商城类型
    private var mGoodsMarketStyleAdapter : BaseTypeAdapter? = null
    /**
     * This must be assigned before any reset, set*Text or callback method runs. Otherwise access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mContentView: View
    //商品其他属性
    private var mBasePropertyFirstAdapter : BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter : BasePropertySecondAdapter? = null
    //价格
    private var mGoodsPriceAdapter : GoodsPriceAdapter? = null
    //店铺类型
    private var mGoodsShopTypeAdapter : GoodsShopTypeAdapter? = null
    //店铺风格
    private var mGoodsShopStyleAdapter : GoodsShopTypeAdapter? = null
    //适合人群
    private var mGoodsAgeAdapter : GoodsShopTypeAdapter? = null
    //同款长度
    private var mGoodsLengthAdapter : BaseTypeAdapter? = null
    //关注量
    private var mGoodsFollowCountAdapter : GoodsFollowCountAdapter? = null
    //销量
    private var mGoodsSaleCountAdapter : GoodsSaleCountAdapter? = null
    //预售单量
    private var mGoodsBookCountAdapter : GoodsSaleCountAdapter? = null


    private fun resetFollowCount(){
        mParamsMap.put("minCollect", "")
        mParamsMap.put("maxCollect", "")
        mContentView.findViewById<EditText>(R.id.etMaxFollow).setText("")
        mContentView.findViewById<EditText>(R.id.etMinFollow).setText("")
        mGoodsFollowCountAdapter?.select("","")
        setFollowCountText()
    }

    private fun resetSaleCount(){
        mParamsMap.put("minVolume", "")
        mParamsMap.put("maxVolume", "")
        // Sale count and pre-sale count views both use etMaxSale and etMinSale, so the lookup goes
        // through the mFiSaleCount item to reach its own fields.
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)
                .findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)
                .findViewById<EditText>(R.id.etMinSale).setText("")
        mGoodsSaleCountAdapter?.select("","")
        setSaleCountText()
    }

    private fun resetOrderNum(){
        mParamsMap.put("periodMinPreSalesVolume", "")
        mParamsMap.put("periodMaxPreSalesVolume", "")
        // The lookup goes through mFiBookCount because it shares the etMaxSale and etMinSale ids
        // with the sale count item.
        mContentView.findViewById<FilterItemView>(R.id.mFiBookCount)
                .findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiBookCount)
                .findViewById<EditText>(R.id.etMinSale).setText("")
        mGoodsBookCountAdapter?.select("","")
        setBookCountText()
    }

    private fun resetCategory(){
        // Resets to the first root category, not to an empty value. If the adapter is null or its
        // data is empty, the id falls back to "".
        mParamsMap["rootCategoryId"] =
                mGoodsCategoryFirstAdapter?.data?.getOrNull(0)?.first?.id?:""
        mParamsMap.put("categoryId", "")
        mGoodsCategoryFirstAdapter?.selectId(
                mGoodsCategoryFirstAdapter?.data?.getOrNull(0)?.first?.id?:"")
        mGoodsCategorySecondAdapter?.newData(mGoodsCategoryFirstAdapter?.data
                ?.getOrNull(0)?.second)
        // The label prefers rootCategoryShortName, then name, then "".
        setCategoryText(mGoodsCategoryFirstAdapter?.data?.getOrNull(0)?.first?.rootCategoryShortName
                ?: (mGoodsCategoryFirstAdapter?.data?.getOrNull(0)?.first?.name ?: ""))
    }

    private fun resetDate(){
        // Both dates are set to yesterday, so setDateText matches the first preset.
        mParamsMap.put("startDate", DateUtils.getYesterdayDate())
        mParamsMap.put("endDate", DateUtils.getYesterdayDate())
        setDateText()
    }

    private fun resetYearSeason(){
        // yearSeason, age and length are removed from the map, while other filters stay present
        // with "" values.
        mParamsMap.remove("yearSeason")
        mGoodsYearSeaonAdapter?.select("不限")
        setYearSeasonText()
    }

    private fun resetMarketType(){
        mParamsMap.put("shopType", "")
        mGoodsMarketTypeAdapter?.select("")
        setMarketTypeText()
    }

    private fun resetGoodsStatus(){
        mParamsMap.put("itemStatus", "")
        // One status selection covers both itemStatus and saleTypeStatus, so both are cleared
        // together.
        mParamsMap.put("saleTypeStatus","")
        mGoodsStatusAdapter?.select("")
        setGoodsStatusText()
    }

    private fun resetMarketStyle(){
        // Both mall flags are cleared, so neither isMallItem nor isNotMallItem stays set.
        mParamsMap.put("isNotMallItem", "")
        mParamsMap.put("isMallItem", "")
        mGoodsMarketStyleAdapter?.select("")
        setMallStyleText()
    }

    private fun resetProperty(){
        mParamsMap.put("propertyValue", "")
        mBasePropertySecondAdapter?.setNewData(null)
        mBasePropertyFirstAdapter?.setNewData(null)
        mBasePropertySecondAdapter?.clearList()
        // changeStatus runs only when the property item is not collapsed, so an already collapsed
        // item is left as it is.
        if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        }
        setPropertyText("")
    }

    private fun resetShopType(){
        mParamsMap.put("shopLabel", "")
        mGoodsShopTypeAdapter?.clearList()
        setShopTypeText("")
    }

    private fun resetShopStyle(){
        mParamsMap.put("shopStyle", "")
        mGoodsShopStyleAdapter?.clearList()
        setShopStyleText("")
    }

    private fun resetAge(){
        mParamsMap.remove("age")
        mGoodsAgeAdapter?.clearList()
        setAgeText()
    }

    private fun resetLength(){
        mParamsMap.remove("length")
        mGoodsLengthAdapter?.select("不限")
        setLengthText()
    }

    private fun resetPrice(){
        mParamsMap.put("minPrice", "")
        mParamsMap.put("maxPrice", "")
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")
        mGoodsPriceAdapter?.select("","")
        setPriceText()
    }


    private fun setDateText(){
        //拼接参数
        val startDate = mParamsMap.get("startDate") ?: ""
        val endDate = mParamsMap.get("endDate") ?: ""
        //具体参数拼接属性名
        val array = AppUtils.getResource().getStringArray(R.array.monitor_goods_array_date)
        val stringBuilder = StringBuilder()
        // Presets are tried in order, and only when endDate is yesterday. The first match picks
        // its label and adapter item. The string array must hold at least five entries.
        if (startDate == DateUtils.getYesterdayDate() && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(array[0])
            mGoodsDateAdapter?.select(array[0])
        } else if (startDate == DateUtils.getSevenBeforeDate() && endDate == DateUtils.getYesterdayDate()){
            stringBuilder.append(array[1])
            mGoodsDateAdapter?.select(array[1])
        } else if (startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(array[2])
            mGoodsDateAdapter?.select(array[2])
        } else if (startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(array[3])
            mGoodsDateAdapter?.select(array[3])
        } else {
            // Other ranges count as custom (array[4]). A single day shows one date, and a range
            // shows as "start至end".
            if (startDate == endDate) {
                stringBuilder.append(startDate)
            } else {
                stringBuilder.append(startDate).append("至").append(endDate)
            }
            mGoodsDateAdapter?.select(array[4])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setValue(stringBuilder.toString())
    }



    /**
     * The result is passed to the adapter even when it is null. The property item's status is
     * changed on either path, and loading is always hidden afterwards.
     */
    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
        if (result == null) {
            mBasePropertyFirstAdapter?.setNewData(result)
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        } else {
            mBasePropertyFirstAdapter?.setNewData(result)
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        }
        hideLoading()
    }

    override fun onGetPropertyDataError(errorDesc: String?) {
        // A null errorDesc shows no message, but loading is still hidden.
        if (errorDesc != null) {
            showError(errorDesc)
        }
        hideLoading()
    }

    // Click on the root view closes the filter, ignoring fast repeated clicks
    private fun onRootViewClick(view: View) {
        if (AppUtils.isFastClick()) {
            return
        }
        hide()
    }
}
