package com.talravel.aidata.mvp.aidata.home.view.manager

import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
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

class GoodsBaseChooseManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    lateinit var mContentView: View

    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsPreSellAdapter: BaseTypeAdapter? = null
    private var mGoodsPreSellDateAdapter: BaseTypeAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null

    private val mYearSeasonData = ArrayList<String>()

    private val mTypeData = ArrayList<String>()

    private var mParamsMap = HashMap<String, String>()

    private var mEnterType = ""

    private var isShowAnimation = false

    private var mPriceMinTextListener: TextChangedListener? = null
    private var mPriceMaxTextListener: TextChangedListener? = null
    private var mSaleCountMinTextListener: TextChangedListener? = null
    private var mSaleCountMaxTextListener: TextChangedListener? = null
    private var mFollowCountMinTextListener: TextChangedListener? = null
    private var mFollowCountMaxTextListener: TextChangedListener? = null

    /**
     * Fills the filter panel from the given parameters: selects the matching items in every
     * adapter, updates the summary texts and re-attaches the range input watchers.
     */
    override fun show(paramsMap: HashMap<String, String>?) {
        // Every show starts the panel scrolled to the top, whatever position the previous show
        // left.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)
        // The values are copied into a fresh map, so the names and day type written below never
        // reach the caller's map.
        mParamsMap = HashMap()
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }

        // An absent or empty is_hide_sell_type shows the history row. The same test also decides
        // whether the root category name enters the summary and whether the hot-type row shows.
        if (mParamsMap["is_hide_sell_type"] ?: "" == "") {
            mContentView.findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.GONE
        }

        // Detach the watchers while the inputs are filled programmatically
        mContentView.findViewById<EditText>(R.id.etMinPrice)
            .removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice)
            .removeTextChangedListener(mPriceMaxTextListener)

        mContentView.findViewById<EditText>(R.id.etMinSale)
            .removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale)
            .removeTextChangedListener(mSaleCountMaxTextListener)

        mContentView.findViewById<EditText>(R.id.etMinFollow)
            .removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow)
            .removeTextChangedListener(mFollowCountMaxTextListener)

        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""

        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        val stringBuilder = StringBuilder()
        mGoodsCategoryFirstAdapter?.data?.forEach {
            // With no root category the second-level list is emptied and that item is skipped.
            // Nothing is appended to the summary.
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }
            if (rootCategoryId.isNotBlank() && rootCategoryId.contentEquals(it.first?.id ?: "")) {
                if (mParamsMap["is_hide_sell_type"] ?: "" == "") {
                    stringBuilder.append(it.first?.rootCategoryShortName ?: it.first?.name)
                }
                // rootCategoryName is stored even when the summary leaves it out. The short name
                // wins over the full name, and a missing name becomes "".
                mParamsMap["rootCategoryName"] = it.first?.rootCategoryShortName ?: it.first?.name ?: ""
                mGoodsCategorySecondAdapter?.setNewData(it.second)
            }

            if (categoryId.isNotBlank()) {
                it.second?.forEach { item ->
                    if (categoryId.contentEquals(item.id ?: "")) {
                        // A space goes in before the child name, so a root "A" with child "B"
                        // reads "A B".
                        stringBuilder.append(" ").apply {
                            mParamsMap["categoryName"] = item.name ?: ""
                            stringBuilder.append(item.name)
                        }
                    }
                }
            }
        }
        setCategoryText(stringBuilder.toString())

        initRootCategoryId()

        val propertyValue = mParamsMap["propertyValue"] ?: ""
        if (propertyValue != "") {
            // The TypeToken keeps the generic map type for Gson. LinkedHashMap keeps the keys in
            // JSON order.
            val type = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
            val mPropertyMap: LinkedHashMap<String, ArrayList<String>> =
                GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(
                    propertyValue,
                    type
                )
            // Properties whose value list is empty are dropped before their values are collected.
            val newMap = mutableMapOf<String, ArrayList<String>>()
            mPropertyMap.forEach {
                if (it.value.size != 0) {
                    newMap[it.key] = it.value
                }
            }

            // Map.forEach with a BiConsumer needs API 24
            if (newMap.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                var index = 0
                newMap.forEach { _, value ->
                    mPropertyAlreadyList?.addAll(value)
                    index++
                }
            }
        } else {
            resetProperty()
        }

        setPropertyText("")

        val minPrice = mParamsMap["minPrice"] ?: ""
        val maxPrice = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        // If the min/max pair counts as a list entry, the inputs are left empty and only the
        // adapter shows it. Otherwise the raw values go into the inputs.
        val priceExistList = isPriceExistList(minPrice, maxPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice)
            .findViewById<EditText>(R.id.etMinPrice)
            .setText(if (priceExistList) "" else minPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice)
            .findViewById<EditText>(R.id.etMaxPrice)
            .setText(if (priceExistList) "" else maxPrice)
        setPriceText()

        val minSale = mParamsMap["minVolume"] ?: ""
        val maxSale = mParamsMap["maxVolume"] ?: ""
        mGoodsSaleCountAdapter?.select(minSale, maxSale)
        val saleExistList = isSaleExistList(minSale, maxSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)
            .findViewById<EditText>(R.id.etMinSale)
            .setText(if (saleExistList) "" else minSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)
            .findViewById<EditText>(R.id.etMaxSale)
            .setText(if (saleExistList) "" else maxSale)
        setSaleCountText()

        val minFollow = mParamsMap["minCollect"] ?: ""
        val maxFollow = mParamsMap["maxCollect"] ?: ""
        mGoodsFollowCountAdapter?.select(minFollow, maxFollow)
        val followExistList = isFollowExistList(minFollow, maxFollow)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount)
            .findViewById<EditText>(R.id.etMinFollow)
            .setText(if (followExistList) "" else minFollow)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount)
            .findViewById<EditText>(R.id.etMaxFollow)
            .setText(if (followExistList) "" else maxFollow)
        setFollowCountText()

        // Both dates must be non-blank to show the date text. A one-sided range resets the date.
        if (mParamsMap["startDate"].isNullOrBlank().not()
            && mParamsMap["endDate"].isNullOrBlank().not()
        ) {
            setDateText()
        } else {
            resetDate()
        }

        // The type list is rebuilt on each show. A Sell_type outside the three groups leaves it
        // empty and keeps the date rows' current visibility.
        mTypeData.clear()
        // 预售
        mEnterType = mParamsMap["Sell_type"] ?: ""
        if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setTitle("预售类型")
            mTypeData.add("新品预售")
            mTypeData.add("全款预售")
            mTypeData.add("定金预售")
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).visibility = View.VISIBLE
        }
        // 热销
        else if (mEnterType == "热销商品" || mEnterType == "销量飙升" || mEnterType == "收藏最多") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setTitle("热销类型")
            mTypeData.add("热销商品")
            mTypeData.add("销量飙升")
            mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).visibility = View.GONE
            mTypeData.add("收藏最多")
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.VISIBLE
            if (mParamsMap["is_hide_sell_type"] ?: "" == "") {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.VISIBLE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE
            }
        }
        // 上新
        else if (mEnterType == "全部上新" || mEnterType == "首日热卖") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setTitle("上新类型")
            mTypeData.add("全部上新")
            mTypeData.add("首日热卖")
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).visibility = View.GONE

        }
        mGoodsPreSellAdapter?.mTitle = mEnterType
        mGoodsPreSellAdapter?.setNewData(mTypeData)

        setTypeText()

        // 预售天数
        if (mParamsMap["Sell_DAY_type"].isNullOrBlank()) {
            val minDay = mParamsMap["preHeatMinDay"] ?: ""
            val maxDay = mParamsMap["preHeatMaxDay"] ?: ""
            mParamsMap["Sell_DAY_type"] =
                if (minDay.isNotBlank() || maxDay.isNotBlank()) {
                    if (minDay == "14" && maxDay.isBlank()) {
                        "14天以上"
                    } else if (minDay == maxDay) {
                        "${minDay}天"
                    } else {
                        ""
                    }
                } else {
                    ""
                }
        }
        mGoodsPreSellDateAdapter?.select(mParamsMap["Sell_DAY_type"] ?: "不限")
        setTypeDayText()

        // 年龄
        mGoodsAgeAdapter?.clearList()
        // The age adapter is cleared first, so a root category outside the supported list ends
        // with no age selected.
        if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(mParamsMap["rootCategoryId"])) {
            (mParamsMap["age"] ?: "").split(",").apply {
                // "".split(",") yields [""], so an absent age still reaches selectList as one
                // empty string. The same holds for shopLabel and shopStyle below.
                if (isNotEmpty()) {
                    mGoodsAgeAdapter?.selectList(this)
                }
            }
        }
        setAgeText()

        // 长度
        if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(mParamsMap["rootCategoryId"])) {
            mGoodsLengthAdapter?.select(mParamsMap["length"] ?: "不限")
        }
        setLengthText()

        // 年份季节
        initYearSeasonVisity(rootCategoryId)
        // The year-season list is cleared before the selection is applied.
        mYearSeasonData.clear()
        mGoodsYearSeaonAdapter?.select(mParamsMap["yearSeason"] ?: "")
        setYearSeasonText()

        // 区域
        val province = mParamsMap["province"] ?: ""
        // An empty province resets the area, and setAreaText runs only when a province is given.
        if (province.isEmpty()) {
            resetArea()
        } else {
            mGoodsAreaFirstAdapter?.selectPositionByString(province)
            // Cities come from the province at mSelectPosition, falling back to index 0. A missing
            // entry gives null and skips the city step.
            val cityArr =
                mGoodsAreaFirstAdapter?.getData()?.getOrNull(mGoodsAreaFirstAdapter?.mSelectPosition
                    ?: 0)?.getCityArr()
            if (cityArr?.isNotEmpty() == true) {
                mGoodsAreaSecondAdapter?.newData(cityArr)
                mParamsMap["city"]?.apply {
                    // A city is selected only if the province has cities and the city value is
                    // non-empty.
                    if (isNotEmpty()) {
                        mGoodsAreaSecondAdapter?.selectPosition(this)
                    }
                }
            }
            setAreaText()
        }

        // 参与过聚划算
        mGoodsJuHuaSuanAdapter?.select(
            when {
                // The positive flag is tested first, so if both flags are "1" the positive option
                // wins. The same order holds for the mall and live flags.
                mParamsMap["isJhsItem"] ?: "" == "1" -> "参与过聚划算的商品"
                mParamsMap["isNotJhsItem"] ?: "" == "1" -> "未参与过聚划算的商品"
                else -> "不限"
            }
        )
        setJUHUASUANText()

        // 是否与商场同款
        mGoodsMarketStyleAdapter?.select(
            when {
                mParamsMap["isMallItem"] ?: "" == "1" -> "与商场同款商品"
                mParamsMap["isNotMallItem"] ?: "" == "1" -> "与商场不同款商品"
                else -> "不限"
            }
        )
        setMallStyleText()

        // 是否参与过淘宝直播
        mGoodsTaobaoLiveAdapter?.select(
            when {
                mParamsMap["isLiveItem"] ?: "" == "1" -> "参与过淘宝直播的商品"
                mParamsMap["isNotLiveItem"] ?: "" == "1" -> "未参与过淘宝直播的商品"
                else -> "不限"
            }
        )
        setTaobaoLiveText()

        // 商品状态
        val status = ArrayList<String>()
        status.add("不限")
        // Presale maps itemStatus "2" to 预售中 and "1" to 已结束. Other types map saleTypeStatus "2" to
        // 在售 and "3" to 已下架. Any other code selects 不限.
        if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
            status.add("预售中")
            status.add("已结束")
            when (mParamsMap["itemStatus"]) {
                "2" -> mGoodsStatusAdapter?.select("预售中")
                "1" -> mGoodsStatusAdapter?.select("已结束")
                else -> mGoodsStatusAdapter?.select("不限")
            }
        } else {
            status.add("在售")
            status.add("已下架")
            when (mParamsMap["saleTypeStatus"]) {
                "2" -> mGoodsStatusAdapter?.select("在售")
                "3" -> mGoodsStatusAdapter?.select("已下架")
                else -> mGoodsStatusAdapter?.select("不限")
            }
        }
        // Only 热销商品 and 销量飙升 get the stats-time title. 收藏最多 and all other types get the
        // listing-time title.
        if (mEnterType == "热销商品" || mEnterType == "销量飙升") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("统计时间")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("上架时间")
        }
        mGoodsStatusAdapter?.setNewData(status)
        setGoodsStatusText()

        // 市场
        mGoodsMarketTypeAdapter?.select(
            when (mParamsMap["shopType"]) {
                "0" -> "淘宝"
                "1" -> "天猫"
                else -> "不限"
            }
        )
        // shopType "0" selects 淘宝, "1" selects 天猫, and anything else selects 不限. Redrawing here
        // shows the new selection.
        mGoodsMarketTypeAdapter?.notifyDataSetChanged()
        setMarketTypeText()

        // 店铺类型
        (mParamsMap["shopLabel"] ?: "").split(",").apply {
            if (isNotEmpty()) {
                mGoodsShopTypeAdapter?.selectList(this)
            }
        }
        setShopTypeText("")

        // 显隐
        initShopTypeVisity(rootCategoryId)

        // 店铺风格
        if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(mParamsMap["rootCategoryId"] ?: "")) {
            // This line only hides the shop-style row. It is never made visible here.
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }
        (mParamsMap["shopStyle"] ?: "").split(",").apply {
            if (isNotEmpty()) {
                mGoodsShopStyleAdapter?.selectList(this)
            }
        }
        setShopStyleText("")

        // 最新首销日期
        setFirstSaleDateText()

        initCategoryVisibility()

        // The watchers go back on only after every input has been filled, so the programmatic
        // setText calls above never fire them.
        mContentView.findViewById<EditText>(R.id.etMinPrice)
            .addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice)
            .addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow)
            .addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow)
            .addTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale)
            .addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale)
            .addTextChangedListener(mSaleCountMaxTextListener)

        // The first call only prepares the panel; later calls also animate it in
        if (isShowAnimation) {
            // History loading and the show animation run only from the second call on.
            initHistory()
            showView()
        } else {
            isShowAnimation = true
        }
    }

}
