package com.talravel.aidata.mvp.aidata.search.view.manager

import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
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
import kotlin.jvm.internal.Ref

class SearchTaobaoGoodsChooseManager : BaseGoodsFilterContract.View,GoodsMainManagerImpl {

    private lateinit var mContentView: View


    private var isShowAnimation = false
    // 区域一级
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    // 区域二级
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null
    // 关注数
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    // 聚划算
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null
    // 年代季节
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    // 年龄
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    // 长度
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    // 在售状态
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    // 价格
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    // 市场款式
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    // 销售量
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    // 市场类型
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    // 商家分层
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    // 淘系商家风格
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    // 淘宝直播
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null
    private var mParamsMap = HashMap<String, String>()
    private var mEnterType: String? = null
    private var mYearSeasonData = ArrayList<String>()
    private var mPriceMinTextListener: TextChangedListener? = null
    private var mPriceMaxTextListener: TextChangedListener? = null
    private var mSaleCountMinTextListener: TextChangedListener? = null
    private var mSaleCountMaxTextListener: TextChangedListener? = null
    private var mFollowCountMinTextListener: TextChangedListener? = null
    private var mFollowCountMaxTextListener: TextChangedListener? = null

    override fun show(paramsMap: HashMap<String, String>?) {
        // Each show scrolls back to the top of the filter panel.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0,0)

        // A new map is built and filled, so later puts into mParamsMap do not touch the caller's
        // map. A null paramsMap leaves it empty.
        mParamsMap = hashMapOf()
        paramsMap?.let {
            it.forEach { (key, value) ->
                mParamsMap?.put(key,value)
            }
        }


        // Detach the text watchers before the fields are filled from saved values, so the setText
        // calls below do not fire them; they are attached again once restoring is done.
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)

        val categoryId = mParamsMap?.get("rootCategoryId")
                ?: ""

        initRootCategoryId()

        // 获取上次保存的值并赋值
        val oldChooseProperty = mParamsMap?.get("propertyValue")
                ?: ""

        if (oldChooseProperty != "") {
            //如果有值则进行赋值并操作
            val gson = GsonUtil.mGson
            val type = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
            val linkedHashMap = gson.fromJson<LinkedHashMap<String, ArrayList<String>>>(oldChooseProperty, type)

            // 只保留有选中值的属性
            val newLinkedHashMap = linkedMapOf<String, ArrayList<String>>()
            // Only properties with at least one chosen value are kept, e.g. {"色系":[], "材质":["棉"]}
            // becomes {"材质":["棉"]}.
            linkedHashMap.forEach { (key, value) ->
                if (value.size != 0) {
                    newLinkedHashMap[key] = value
                }
            }

            // The two-argument forEach is java.util.Map.forEach, which needs API 24 (N); below
            // that, saved properties are not shown again.
            if (newLinkedHashMap.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                // One mutable counter is shared by every showSelectedProperty call, so each call
                // sees the count left by the previous one.
                val index = Ref.IntRef()
                newLinkedHashMap.forEach { key, value ->
                    showSelectedProperty(index, this@SearchTaobaoGoodsChooseManager, newLinkedHashMap, key, value)
                }

            }
        } else {
            resetProperty()
        }

        setPropertyText("")


        // 获取上次保存的值并赋值
        val minPrice = mParamsMap?.get("minPrice")
                ?: ""
        val maxPrice = mParamsMap?.get("maxPrice")
                ?: ""
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        val priceExistList = isPriceExistList(minPrice, maxPrice)
        // When the min/max pair matches a preset in the price list, the preset is selected and the
        // custom boxes stay empty; otherwise the raw values are shown as a custom range.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(if (priceExistList) "" else minPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(if (priceExistList) "" else maxPrice)

        setPriceText()

        // 获取上次保存的值并赋值
        val minVolume = mParamsMap?.get("minVolume")
                ?: ""
        val maxVolume = mParamsMap?.get("maxVolume")
                ?: ""
        mGoodsSaleCountAdapter?.select(minVolume, maxVolume)
        val isSaleExistList = isSaleExistList(minVolume, maxVolume)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (isSaleExistList) "" else minVolume)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (isSaleExistList) "" else maxVolume)

        setSaleCountText()

        // 获取上次保存的值并赋值
        val minCollect = mParamsMap?.get("minCollect")
                ?: ""
        val maxCollect = mParamsMap?.get("maxCollect")
                ?: ""
        mGoodsFollowCountAdapter?.select(minCollect, maxCollect)
        val isFollowExistList = isFollowExistList(minCollect, maxCollect)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(if (isFollowExistList) "" else minCollect)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(if (isFollowExistList) "" else maxCollect)

        setFollowCountText()


        // 适用年龄

        // 获取上次保存的值并赋值
        mGoodsAgeAdapter?.clearList()
        // The age selection is cleared first and restored only for root categories in the
        // supported age list, so a choice from another category does not stay selected.
        if (mParamsMap?.get("rootCategoryId") in CategoryUtils.mTaobaoSuppportAgeIndustryList) {
            val age = mParamsMap?.get("age")
                    ?: ""
            // Splitting an empty string gives one empty element, so this list is never empty and
            // the check below always passes.
            val list = age.split(",")
            if (list.isNotEmpty()) {
                mGoodsAgeAdapter?.selectList(list)
            }
        }


        setAgeText()


        // 获取上次保存的值并赋值
        // 适用长度
        when (mParamsMap?.get("rootCategoryId") in CategoryUtils.mTaobaoSuppportLengthIndustryList) {
            true -> {
                val length = mParamsMap?.get("length")
                        ?: "不限"
                mGoodsLengthAdapter?.select(length)
            }
        }

        setLengthText()

        // 年代季节
        initYearSeasonVisity(categoryId)
        mYearSeasonData.clear()

        //  获取上次保存的值并赋值
        val yearSeason = mParamsMap?.get("yearSeason")
                ?: ""
        mGoodsYearSeaonAdapter?.select(yearSeason)

        setYearSeasonText()


        // 获取上次保存的值并赋值
        // 区域选择
        val province = mParamsMap?.get("province")
                ?: ""

        // With no saved province the area filter is reset; otherwise the city list comes from the
        // selected province, using position 0 when no position is set.
        if (province.isEmpty()) {
            resetArea()
        } else {
            mGoodsAreaFirstAdapter?.selectPositionByString(province)
            val data = mGoodsAreaFirstAdapter?.data?.get(mGoodsAreaFirstAdapter?.mSelectPosition
                    ?: 0)?.cityArr


            if (data?.isNotEmpty() == true) {
                mGoodsAreaSecondAdapter?.newData(data)
                // 获取上次保存的值并赋值
                val city = mParamsMap?.get("city")
                        ?: ""
                if (city.isNotEmpty()) {
                    mGoodsAreaSecondAdapter?.selectPosition(city)

                }
            }
            setAreaText()
        }

        // 获取上次保存的数据并赋值
        // 是否有参与过聚划算
        mGoodsJuHuaSuanAdapter?.let {
            // A "1" in isJhsItem wins over isNotJhsItem; the negative value is checked only when
            // the positive one is not "1". Anything else maps to "不限".
            it.select(when ((mParamsMap?.get("isJhsItem") ?: "") == "1") {
                true -> "参与过聚划算的商品"
                else -> {
                    when ((mParamsMap?.get("isNotJhsItem") ?: "") == "1") {
                        true -> "未参与过聚划算的商品"
                        else -> "不限"
                    }
                }
            })
        }
        setJUHUASUANText()

        // 获取上次保存的数据并赋值
        // 市场款式


        mGoodsMarketStyleAdapter?.let {
            // Same precedence as above: isMallItem is checked before isNotMallItem.
            it.select(when ((mParamsMap?.get("isMallItem") ?: "") == "1") {
                true -> "与商场同款商品"
                else -> {
                    when ((mParamsMap?.get("isNotMallItem") ?: "") == "1") {
                        true -> "与商场不同款商品"
                        else -> "不限"
                    }
                }
            })
        }
        setMallStyleText()


        // 获取上次保存的数据并赋值
        // 是否参与过淘宝直播
        mGoodsTaobaoLiveAdapter?.let {
            // Same precedence as above: isLiveItem is checked before isNotLiveItem.
            it.select(when ((mParamsMap?.get("isLiveItem") ?: "") == "1") {
                true -> "参与过淘宝直播的商品"
                else -> {
                    when ((mParamsMap?.get("isNotLiveItem") ?: "") == "1") {
                        true -> "未参与过淘宝直播的商品"
                        else -> "不限"
                    }
                }
            })
        }

        setTaobaoLiveText()


        // 在售状态
        //  商品状态
         val mProductStatusData = arrayListOf<String>()
        mProductStatusData.add("不限")

        // The three presale entry types use itemStatus ("2" = 预售中, "1" = 已结束). All other entries
        // use saleTypeStatus ("2" = 在售, "3" = 已下架).
        if (mEnterType == "新品预售"||mEnterType == "全款预售"||mEnterType == "定金预售"){
            mProductStatusData.add("预售中")
            mProductStatusData.add("已结束")
            if (mParamsMap?.get("itemStatus") == "2"){
                mGoodsStatusAdapter?.select("预售中")
            }else if (mParamsMap?.get("itemStatus") == "1"){
                mGoodsStatusAdapter?.select("已结束")
            }else{
                mGoodsStatusAdapter?.select("不限")
            }
        }else{
            mProductStatusData.add("在售")
            mProductStatusData.add("已下架")
            if (mParamsMap?.get("saleTypeStatus") == "2"){
                mGoodsStatusAdapter?.select("在售")
            }else if (mParamsMap?.get("saleTypeStatus") == "3"){
                mGoodsStatusAdapter?.select("已下架")
            }else{
                mGoodsStatusAdapter?.select("不限")
            }
        }

            mGoodsStatusAdapter?.let {
                it.setNewData(mProductStatusData)
            }

        setGoodsStatusText()
        // 市场类型
        val shopType = mParamsMap?.get("shopType")
                ?: ""
        // shopType "0" means 淘宝 and "1" means 天猫; a missing value or any other value means "不限".
        val marketType = when (shopType) {
            "0" -> "淘宝"
            "1" -> "天猫"
            else -> {
                "不限"
            }
        }
        mGoodsMarketTypeAdapter?.select(marketType)
        mGoodsMarketTypeAdapter?.notifyDataSetChanged()

        setMarketTypeText()

        // 获取上次保存的值并赋值
        // 商家分层
        val shopLabel = mParamsMap?.get("shopLabel")
                ?: ""
        val shopTypeList = shopLabel.split(",")
        if (shopTypeList.isNotEmpty()) {
            mGoodsShopTypeAdapter?.selectList(shopTypeList)
        }
        setShopTypeText("")
        // 商家类型的可见性
         val rootCategoryId =   mParamsMap?.get("rootCategoryId")?:""
        initShopTypeVisity(categoryId)


        // This step only hides the shop style filter for unsupported root categories; nothing here
        // sets it back to visible.
        if (rootCategoryId !in CategoryUtils.mTaobaoSuppportShopStyleIndustryList){
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }
        // 获取上次保存的值并赋值
        // 淘系商家风格
        val shopStyle = mParamsMap?.get("shopStyle")
                ?: ""
        val shopStyleList = shopStyle.split(",")
        if (shopStyleList.isNotEmpty()) {
            mGoodsShopStyleAdapter?.selectList(shopStyleList)
        }
        setShopStyleText("")



        // Watchers go back on only after every field holds its restored text, so later changes
        // come from the user.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)

        // The first show only sets the flag, and every later show runs showView().
        if (isShowAnimation) {
            showView()
        }else{
            isShowAnimation = true
        }
    }

}
