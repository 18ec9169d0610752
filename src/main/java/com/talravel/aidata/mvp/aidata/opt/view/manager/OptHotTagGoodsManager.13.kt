package com.talravel.aidata.mvp.aidata.opt.view.manager

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsAreaFirstAdapter
import com.talravel.aidata.adapter.GoodsAreaSecondAdapter
import com.talravel.aidata.adapter.GoodsDateAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsPropertyFirstAdapter
import com.talravel.aidata.adapter.GoodsPropertySecondAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.widget.FilterItemView

class OptHotTagGoodsManager(context: Context, enterType: String) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View
    private var mGoodsAgeAdapter: GoodsDateAdapter? = null
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mGoodsJuHuaSuanAdapter: GoodsDateAdapter? = null
    private var mGoodsLengthAdapter: GoodsDateAdapter? = null
    private var mGoodsMarketStyleAdapter: GoodsDateAdapter? = null
    private var mGoodsMarketTypeAdapter: GoodsDateAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsPropertyFirstAdapter: GoodsPropertyFirstAdapter? = null
    private var mGoodsPropertySecondAdapter: GoodsPropertySecondAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsStatusAdapter: GoodsDateAdapter? = null
    private var mGoodsTaobaoLiveAdapter: GoodsDateAdapter? = null
    private var mGoodsYearSeaonAdapter: GoodsDateAdapter? = null
    private var mPresenter: GoodsBaseFilterPresenter? = null
    private var mParamsMap = HashMap<String, String>()
    private var mEnterType: String = enterType
    private var mPriceMinTextListener: TextChangedListener? = null
    private var mPriceMaxTextListener: TextChangedListener? = null
    private var mSaleCountMinTextListener: TextChangedListener? = null
    private var mSaleCountMaxTextListener: TextChangedListener? = null
    private var mFollowCountMinTextListener: TextChangedListener? = null
    private var mFollowCountMaxTextListener: TextChangedListener? = null

    override fun show(paramsMap: HashMap<String, String>?) {
        // A new map is built on each show, so later edits to mParamsMap never reach the caller's
        // map. A null argument starts from an empty filter.
        mParamsMap = HashMap()

        paramsMap?.let {
            val iterator = paramsMap.iterator()
            while (iterator.hasNext()) {
                val map = iterator.next()
                mParamsMap.put(map.key, map.value)
            }
        }

        with(mContentView) {
            // Listeners come off before any setText below, so filling the inputs from the params
            // map doesn't fire them as user edits. They go back on at the end of show.
            findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
            findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)

            findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
            findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)

            findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
            findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)
        }

        // The year-season visibility is set from the root category before its selection is
        // restored further down.
        initYearSeasonVisity(mParamsMap["rootCategoryId"] ?: "")
        initRootCategoryId()

        val propertyValueMap = mParamsMap["propertyValue"] ?: ""
        if (propertyValueMap != "") {
            val type = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
            val targetMap = GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(propertyValueMap, type)
            // Keys with empty value lists are dropped, so index 0 is the first key that actually
            // has selected values.
            val selectPropertyMap = targetMap.filterValues { it.size != 0 }
            // The two-argument forEach here is Map.forEach, which needs API 24. Below N no
            // property selection is restored from propertyValue.
            if (selectPropertyMap.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Only the first remaining key is selected in the first list. The second adapter
                // still receives the whole filtered map.
                selectPropertyMap.forEach { t: String, u: ArrayList<String> ->
                    if (selectPropertyMap.keys.indexOf(t) == 0) {
                        //默认选中第一个
                        mGoodsPropertyFirstAdapter?.selectItem(t)
                        mGoodsPropertySecondAdapter?.selectList(selectPropertyMap as LinkedHashMap<String, ArrayList<String>>)
                        val list = mutableListOf<PropertyBean>()
                        list.addAll(mGoodsPropertyFirstAdapter?.data as ArrayList<PropertyBean>)
                        list.filter { it.propertyName == t }.let {
                            // The second list is filled only when exactly one PropertyBean has
                            // that name. For zero or several matches it is left as is.
                            if (it.size == 1) {
                                mGoodsPropertySecondAdapter?.newData(t, it[0].propertyValue)
                            }
                        }
                    }
                }
            }

        } else {
            resetProperty()
        }
        setPropertyText("")
        val minPrice = mParamsMap["minPrice"] ?: ""
        val maxPrice = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        // When isPriceExistList returns true, the range is shown only through the adapter
        // selection and both inputs are cleared. Otherwise the raw min and max go into the inputs.
        val existMinMax = isPriceExistList(minPrice, maxPrice)
        with(mContentView) {
            findViewById<FilterItemView>(R.id.fiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(if (existMinMax) "" else minPrice)
            findViewById<FilterItemView>(R.id.fiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(if (existMinMax) "" else maxPrice)
        }
        setPriceText()

        val minSale = mParamsMap["minVolume"] ?: ""
        val maxSale = mParamsMap["maxVolume"] ?: ""
        mGoodsSaleCountAdapter?.select(minSale, maxSale)
        val existSaleMinMax = isSaleExistList(minSale, maxSale)
        with(mContentView) {
            findViewById<FilterItemView>(R.id.fiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (existSaleMinMax) "" else minSale)
            findViewById<FilterItemView>(R.id.fiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (existSaleMinMax) "" else maxSale)
        }
        setSaleCountText()

        val minCollect = mParamsMap["minCollect"] ?: ""
        val maxCollect = mParamsMap["maxCollect"] ?: ""
        mGoodsFollowCountAdapter?.select(minCollect, maxCollect)
        val existFollowMinMax = isFollowExistList(minCollect, maxCollect)
        with(mContentView) {
            findViewById<FilterItemView>(R.id.fiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(if (existFollowMinMax) "" else minCollect)
            findViewById<FilterItemView>(R.id.fiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(if (existFollowMinMax) "" else maxCollect)
        }
        setFollowCountText()

        setDateText()

        // Age is restored only for root category "16", and length only for "50008165". For other
        // categories those adapters keep their previous selection.
        if ("16" == mParamsMap["rootCategoryId"]) {
            mGoodsAgeAdapter?.select(mParamsMap["age"] ?: "不限")
        }
        setAgeText()

        if ("50008165" == mParamsMap["rootCategoryId"]) {
            mGoodsLengthAdapter?.select(mParamsMap["length"] ?: "不限")
        }
        mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
        setLengthText()

        mGoodsYearSeaonAdapter?.select(mParamsMap["yearSeason"] ?: "")
        setYearSeasonText()

        // isJhsItem is checked first, so if both flags are "1" the "participated" option wins. The
        // mall and live flags below follow the same precedence.
        mGoodsJuHuaSuanAdapter?.select(if ((mParamsMap["isJhsItem"] ?: "") == "1") {
            "参与过聚划算的商品"
        } else {
            if ((mParamsMap["isNotJhsItem"] ?: "") == "1") {
                "未参与过聚划算的商品"
            } else {
                "不限"
            }
        })
        setJUHUASUANText()

        mGoodsMarketStyleAdapter?.select(if ((mParamsMap["isMallItem"] ?: "") == "1") {
            "与商场同款商品"
        } else {
            if ((mParamsMap["isNotMallItem"] ?: "") == "1") {
                "与商场不同款商品"
            } else {
                "不限"
            }
        })
        setMallStyleText()

        mGoodsTaobaoLiveAdapter?.select(if ((mParamsMap["isLiveItem"] ?: "") == "1") {
            "参与过淘宝直播的商品"
        } else {
            if ((mParamsMap["isNotLiveItem"] ?: "") == "1") {
                "未参与过淘宝直播的商品"
            } else {
                "不限"
            }
        })
        setTaobaoLiveText()

        val goodsStatusList = mutableListOf<String>()
        goodsStatusList.add("不限")

        // The status options depend on the enter type. The three presale types read itemStatus
        // ("2" → 预售中, "1" → 已结束). All others read saleTypeStatus ("2" → 在售, "3" → 已下架). Any other
        // value selects 不限.
        if (this.mEnterType == "新品预售" || this.mEnterType == "全款预售" || this.mEnterType == "定金预售") {
            goodsStatusList.add("预售中")
            goodsStatusList.add("已结束")
            when (mParamsMap["itemStatus"]) {
                "2" -> {//预售中
                    mGoodsStatusAdapter?.select("预售中")
                }
                "1" -> {//已结束
                    mGoodsStatusAdapter?.select("已结束")
                }
                else -> {
                    mGoodsStatusAdapter?.select("不限")
                }
            }
        } else {
            goodsStatusList.add("在售")
            goodsStatusList.add("已下架")
            when (mParamsMap["saleTypeStatus"]) {
                "2" -> {//在售
                    mGoodsStatusAdapter?.select("在售")
                }
                "3" -> {//已下架
                    mGoodsStatusAdapter?.select("已下架")
                }
                else -> {
                    mGoodsStatusAdapter?.select("不限")
                }
            }
        }
        mGoodsStatusAdapter?.setNewData(goodsStatusList)
        setGoodsStatusText()

        // Only "0" and "1" map to a market type. A missing or other value selects 不限.
        val shopType = when (mParamsMap["shopType"] ?: "") {
            "0" -> "淘宝"
            "1" -> "天猫"
            else -> "不限"
        }
        mGoodsMarketTypeAdapter?.select(shopType)
        mGoodsMarketTypeAdapter?.notifyDataSetChanged()
        setMarketTypeText()

        //店铺标签
        var shopLabelLists = (mParamsMap["shopLabel"] ?: "").split(",")
        if (shopLabelLists.isNotEmpty()) {
            mGoodsShopTypeAdapter?.selectList(shopLabelLists)
        }
        setShopTypeText("")

        //风格
        var shopStyleLists = (mParamsMap["shopStyle"] ?: "").split(",")
        if (shopStyleLists.isNotEmpty()) {
            mGoodsShopStyleAdapter?.selectList(shopStyleLists)
        }
        setShopStyleText("")

        //地区
        val province = mParamsMap["province"] ?: ""
        val city = mParamsMap["city"] ?: ""
        // An empty province resets the whole area filter, and city is ignored.
        if (province.isEmpty()) {
            resetArea()
        } else {
            mGoodsAreaFirstAdapter?.selectPositionByString(province)
            // The city list comes from the currently selected province, falling back to position 0
            // when mSelectPosition is null.
            mGoodsAreaFirstAdapter?.data?.get(mGoodsAreaFirstAdapter?.mSelectPosition ?: 0).let {
                val secondList = it?.cityArr
                if (!secondList.isNullOrEmpty()) {
                    mGoodsAreaSecondAdapter?.newData(secondList)
                    if (city.isNotEmpty()) {
                        // If city is not in the province's list, indexOf passes -1.
                        mGoodsAreaSecondAdapter?.selectPosition(secondList.indexOf(city))
                    }
                }
            }
            setAreaText()
        }

        with(mContentView) {
            // Re-attached only after every field is filled. Moving this earlier makes the setText
            // calls above trigger the listeners.
            findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
            findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)

            findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
            findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)

            findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
            findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        }

        // Each show starts the panel scrolled to the top.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)
        showView()
    }

}
