package com.talravel.aidata.mvp.aidata.home.view.manager

import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsAreaFirstAdapter
import com.talravel.aidata.adapter.GoodsAreaSecondAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

// Filter panel of the goods library; show() restores every filter from the given params.
class GoodsLibChooseManager : GoodsMainManagerImpl, BaseGoodsFilterContract.View {

    private lateinit var mContentView: View
    private var mParamsMap = hashMapOf<String, String>()
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mGoodsIsWhiteBgAdapter: BaseTypeAdapter? = null
    private var mSellSignAdapter: BaseTypeAdapter? = null
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null
    private var mGoodsPreSellDateAdapter: BaseTypeAdapter? = null//预售时间
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null//长度
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null//上市季节
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null//是否参与过淘宝直播的商品
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null//商品状态，在售，已下架
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null//款式分类
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null//是否参与过聚划算
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null//市场类型
    private var mYearSeasonData = arrayListOf<String>()
    private var mTypeData = arrayListOf<String>()//类型

    private var mPriceMinTextListener: TextChangedListener? = null
    private var mPriceMaxTextListener: TextChangedListener? = null
    private var mSaleCountMinTextListener: TextChangedListener? = null
    private var mSaleCountMaxTextListener: TextChangedListener? = null
    private var mFollowCountMinTextListener: TextChangedListener? = null
    private var mFollowCountMaxTextListener: TextChangedListener? = null
    private lateinit var mEnterType: String


    override fun show(paramsMap: HashMap<String, String>?) {
        // This is a fresh copy, so later edits do not touch the caller's map. A null argument
        // leaves it empty, and every filter below falls back to its default.
        mParamsMap = HashMap()
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        // The panel always reopens scrolled to the top.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)
        // Watchers come off before any field is restored, so the setText calls below are not taken
        // for user edits. They are attached again once every field is set.
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)
        //设置品类选项
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""
        // A missing Sell_type defaults to 商品库热销.
        mEnterType = mParamsMap["Sell_type"] ?: "商品库热销"

        initGoodsLibsVisity()

        mYearSeasonData.clear()
        //设置一级品类选项
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        //设置二级品类选项
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        val firstData = mGoodsCategoryFirstAdapter?.data
        var categoryText = StringBuilder()
        // A blank root clears the second-level list. Otherwise the list shows the children of the
        // matching root. The text collects the names of children whose id equals categoryId,
        // skipping a child that shares its parent's id, so picking a whole first-level category
        // leaves the text empty.
        firstData?.forEachIndexed { _, categoryBean ->
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
            } else {
                val firstId = categoryBean.first?.id ?: ""
                if (firstId.isNotBlank() && rootCategoryId.contentEquals(firstId)) {
                    mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
                }
                if (categoryId.isNotBlank()) {
                    categoryBean.second?.forEachIndexed { _, idBean ->
                        val id = idBean.id ?: ""
                        if (id.isNotBlank() && categoryId.contentEquals(id) && id != firstId) {
                            categoryText.append(idBean.name)
                        }
                    }
                }
            }
        }
        setCategoryText(categoryText.toString())
        initRootCategoryId()
        //设置属性选项
        val propertyJson = mParamsMap["propertyValue"] ?: ""
        if (propertyJson != "") {
            val type = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
            val propertyMap =
                GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(propertyJson, type)
            val tempPropertyMap = linkedMapOf<String, ArrayList<String>>()
            propertyMap.forEach {
                // Properties with no selected values are dropped.
                if (it.value.size != 0) {
                    tempPropertyMap[it.key] = it.value
                }
            }
            if (tempPropertyMap.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                var index = 0
                tempPropertyMap.forEach { t: String, u: ArrayList<String> ->
                    index++
                }
            }
        } else {
            resetProperty()
        }
        var propertyText = ""
        setPropertyText(propertyText)
        //设置价格选项
        val minPriceText = mParamsMap["minPrice"] ?: ""
        val maxPriceText = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(minPriceText, maxPriceText)
        // When the min/max pair is reported as a preset range, the edit boxes stay empty and only
        // the preset is selected. Otherwise the custom values go into the boxes.
        val isHotRank = isPriceExistList(minPriceText, maxPriceText)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(if (isHotRank) "" else minPriceText)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(if (isHotRank) "" else maxPriceText)
        setPriceText()
        //设置销量选项
        val minSaleText = mParamsMap["minVolume"] ?: ""
        val maxSaleText = mParamsMap["maxVolume"] ?: ""
        mGoodsSaleCountAdapter?.select(minSaleText, maxSaleText)
        // Same rule as price: a preset sales range leaves the boxes empty.
        val isSaleRank = isSaleExistList(minSaleText, maxSaleText)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (isSaleRank) "" else minSaleText)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (isSaleRank) "" else maxSaleText)
        setSaleCountText()
        //设置收藏选项
        val minFollowText = mParamsMap["minCollect"] ?: ""
        val maxFollowText = mParamsMap["maxCollect"] ?: ""
        mGoodsFollowCountAdapter?.select(minFollowText, maxFollowText)
        // Same rule as price: a preset collect range leaves the boxes empty.
        val isHashFavorite = isFollowExistList(minFollowText, maxFollowText)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(if (isHashFavorite) "" else minFollowText)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(if (isHashFavorite) "" else maxFollowText)
        setFollowCountText()
        //设置首发/最热时间选项
        val isDefaultDate = mParamsMap["startDate"].isNullOrBlank() || mParamsMap["endDate"].isNullOrBlank()
        if (isDefaultDate) {
            resetDate()
            resetHotSellTime()
        } else {
            setDateText()
            setHotSellTimeText()
        }
        mTypeData.clear()
        setGoodsLibTypeText()
        //设置预售选项
        setTypeText()
        //设置预售时长选项
        mGoodsPreSellDateAdapter?.select(mParamsMap["Sell_DAY_type"] ?: "不限")
        setTypeDayText()
        //设置年龄
        mGoodsAgeAdapter?.clearList()
        // Age is restored only for roots in the supported list. Other roots keep the cleared
        // selection.
        if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(mParamsMap["rootCategoryId"])) {
            val age = mParamsMap["age"] ?: ""
            // split never returns an empty list. With no age value, selectList receives a single
            // empty string.
            val ageList = age.split(",")
            if (ageList.isNotEmpty()) mGoodsAgeAdapter?.selectList(ageList)
        }
        setAgeText()
        setAgeText()
        //设置长度
        if (!CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(mParamsMap["rootCategoryId"])) {
            mGoodsLengthAdapter?.setNewData(null)
        } else {
            mGoodsLengthAdapter?.select(mParamsMap["length"] ?: "不限")
        }
        setLengthText()

        mYearSeasonData.clear()
        //设置上市季节
        mGoodsYearSeaonAdapter?.select(mParamsMap["yearSeason"] ?: "")
        setYearSeasonText()
        //是否参与过聚划算
        if (mGoodsJuHuaSuanAdapter != null) {
            var isJhsItem = mParamsMap["isJhsItem"] ?: ""
            var isNotJhsItem = mParamsMap["isNotJhsItem"] ?: ""
            var juhuasuanText = "不限"
            if (isJhsItem == "1") {
                juhuasuanText = "参与过聚划算的商品"
            } else if (isNotJhsItem == "1") {
                juhuasuanText = "未参与过聚划算的商品"
            }
            mGoodsJuHuaSuanAdapter?.select(juhuasuanText)
        }
        setJUHUASUANText()
        //商场款式
        if (mGoodsMarketStyleAdapter != null) {
            var isMallItem = mParamsMap["isMallItem"] ?: ""
            var isNotMallItem = mParamsMap["isNotMallItem"] ?: ""
            var marketStyleText = "不限"
            if (isMallItem == "1") {
                marketStyleText = "与商场同款商品"
            } else if (isNotMallItem == "1") {
                marketStyleText = "与商场不同款商品"
            }
            mGoodsMarketStyleAdapter?.select(marketStyleText)
        }
        setMallStyleText()
        //直播
        if (mGoodsTaobaoLiveAdapter != null) {
            var isLiveItem = mParamsMap["isLiveItem"] ?: ""
            var isNotLiveItem = mParamsMap["isNotLiveItem"] ?: ""
            var liveText = "不限"
            if (isLiveItem == "1") {
                liveText = "参与过淘宝直播的商品"
            } else if (isNotLiveItem == "1") {
                liveText = "未参与过淘宝直播的商品"
            }
            mGoodsTaobaoLiveAdapter?.select(liveText)
        }
        setTaobaoLiveText()
        //商品状态
        val saleTypeStatus = arrayListOf("不限", "在售", "已下架")
        // "2" maps to 在售 and "3" maps to 已下架. Any other value, or no value, maps to 不限.
        if (mParamsMap["saleTypeStatus"] == "2") {
            mGoodsStatusAdapter?.select("在售")
        } else if (mParamsMap["saleTypeStatus"] == "3") {
            mGoodsStatusAdapter?.select("已下架")
        } else {
            mGoodsStatusAdapter?.select("不限")
        }
        mGoodsStatusAdapter?.setNewData(saleTypeStatus)
        setGoodsStatusText()


        //设置市场类型选项
        val shopType = mParamsMap["shopType"] ?: ""
        // "0" maps to 淘宝 and "1" maps to 天猫. Anything else maps to 不限.
        val typeText = if (shopType == "0") "淘宝" else if (shopType == "1") "天猫" else "不限"
        mGoodsMarketTypeAdapter?.select(typeText)
        setMarketTypeText()
        //是否是支持淘宝店铺风格的行业
        val isTaobaoRootId = CategoryUtils.mTaobaoSuppportShopStyleIndustryList.any { it == mParamsMap["rootCategoryId"] ?: "" }
        if (!isTaobaoRootId) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }
        //设置店铺选项
        val shopTypeStr = mParamsMap["shopLabel"] ?: ""
        val shopList = shopTypeStr.split(",")
        if (shopList.isNotEmpty()) mGoodsShopTypeAdapter?.selectList(shopList)
        propertyText = ""
        setShopTypeText(propertyText)
        //设置店铺风格选项
        val shopStyleStr = mParamsMap["shopStyle"] ?: ""
        val shopStyleList = shopStyleStr.split(",")
        if (shopStyleList.isNotEmpty()) mGoodsShopStyleAdapter?.selectList(shopStyleList)
        propertyText = ""
        setShopStyleText(propertyText)
        //设置白底图
        val isWhiteBgStr = mParamsMap["whiteBgFlag"] ?: ""
        var isWhiteBgText = "不限"
        // Only "0" and "1" are mapped. Other values select 不限.
        if (isWhiteBgStr == "0") {
            isWhiteBgText = "否"
        } else if (isWhiteBgStr == "1") {
            isWhiteBgText = "是"
        }
        mGoodsIsWhiteBgAdapter?.select(isWhiteBgText)
        setIsWhiteBgText()
        //设置地区选项
        val province = mParamsMap["province"] ?: ""
        if (province.isEmpty()) {
            resetArea()
        } else {
            mGoodsAreaFirstAdapter?.selectPositionByString(province)
            // getOrNull keeps an out-of-range position from throwing, and a null position is read
            // as 0.
            val firstData = mGoodsAreaFirstAdapter?.data?.getOrNull(mGoodsAreaFirstAdapter?.mSelectPosition?:0)
            val cityData = firstData?.cityArr
            // The city is restored only when the chosen province has cities. Otherwise the second
            // list keeps its previous data.
            if (cityData?.isNotEmpty() == true) {
                mGoodsAreaSecondAdapter?.newData(cityData)
                val city = mParamsMap["city"] ?: ""
                if (city.isNotEmpty()) mGoodsAreaSecondAdapter?.selectPosition(city)
            }
            setAreaText()
        }
        //设置新品上新选项
        if (mParamsMap["type"] == "新品") {
            val orderBy = mParamsMap["onlyFirstNewFlag"] ?: ""
            // "0" maps to 非首次上新 and "1" maps to 首次上新. Anything else maps to 全部新品.
            val sellTypeStr = if (orderBy == "0") "非首次上新"
            else if (orderBy == "1") "首次上新"
            else "全部新品"
            mSellSignAdapter?.select(sellTypeStr)
            setIsOnlyNewText()
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.VISIBLE
        } else {
            resetSellSign()
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.GONE
        }
        setFirstSaleDateText()

        // Watchers are re-attached only here, after all programmatic setText calls, so restoring a
        // filter never reaches them.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        showView()
    }

}
