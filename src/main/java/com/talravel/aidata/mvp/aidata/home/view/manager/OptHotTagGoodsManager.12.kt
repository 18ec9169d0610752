package com.talravel.aidata.mvp.aidata.home.view.manager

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

class OptHotTagGoodsManager : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    private lateinit var mContentView: View
    private var mParamsMap: HashMap<String, String> = hashMapOf()

    //店铺属性
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    //店铺类型
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    //市场类型
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    //商品状态
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    //白底图
    private var mGoodsIsWhiteBgAdapter: BaseTypeAdapter? = null
    //商品价格
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null

    //聚划算
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null
    //与商场同款
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    //年龄
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null

    //销量
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    //关注数
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    //商品长度
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    //年份季节
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    //淘宝直播
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null

    //省份
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    //城市
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null
    private var mEnterType: String? = null
    private lateinit var mYearSeasonData: ArrayList<String>

    private var mPriceMinTextListener: TextChangedListener? = null
    private var mPriceMaxTextListener: TextChangedListener? = null
    private var mSaleCountMinTextListener: TextChangedListener? = null
    private var mSaleCountMaxTextListener: TextChangedListener? = null
    private var mFollowCountMinTextListener: TextChangedListener? = null
    private var mFollowCountMaxTextListener: TextChangedListener? = null

    /**
     * Rebuilds every filter control from paramsMap. The entries are copied into a new map, so
     * later edits to mParamsMap never write into the caller's map. A null map gives an empty one,
     * and each section then falls back to its "不限" or empty state.
     */
    override fun show(paramsMap: HashMap<String,String>?) {
        mParamsMap = hashMapOf()
        paramsMap?.forEach { (k, v) ->
            mParamsMap[k] = v
        }
        //移除价格监听
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        //移除销量监听
        mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        //移除关注数监听
        mContentView.findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)

        //初始化-根据当前的一级品类来设置属性
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        //时间设置
        initYearSeasonVisity(rootCategoryId)

        //一级品类
        initRootCategoryId()

        //属性设置
        val property = mParamsMap["propertyValue"] ?: ""
        if(property != ""){
            val typeTwo = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
            // Parses the JSON object of property name to selected values. Malformed JSON makes
            // Gson throw here.
            var filterMap: LinkedHashMap<String, ArrayList<String>> = GsonUtil.mGson.fromJson(property,typeTwo)
            val propertyValue: MutableMap<String, ArrayList<String>> = linkedMapOf()
            // Properties with an empty value list are dropped, so only real selections are
            // applied.
            filterMap.forEach { (k, v) ->
                if (v.size != 0){
                    propertyValue[k] = v
                }
            }
            // The cast holds because linkedMapOf returns a LinkedHashMap.
            filterMap = propertyValue as LinkedHashMap<String, ArrayList<String>>
            if(filterMap.isNotEmpty()){
                // Saved properties are applied only on API 24 and above; below that this parsed
                // map is not used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // One counter is shared across all entries and passed into each showLambda55
                    // call.
                    val index: Ref.IntRef = Ref.IntRef()
                    filterMap.forEach { map ->
                        run lambda@{
                            showLambda55(index, this, filterMap, map.key, map.value)
                        }
                    }
                }
            }
        }else{
            resetProperty()
        }
        setPropertyText("")
        //价格设置
        val minPrice = mParamsMap["minPrice"] ?: ""
        val maxPrice = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        // When isPriceExistList is true the boxes are cleared; otherwise the saved min/max go into
        // the boxes as custom input. Sales and follow counts below follow the same pattern.
        val isPriceExistList = isPriceExistList(minPrice, maxPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(if (isPriceExistList) "" else minPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(if (isPriceExistList) "" else maxPrice)
        setPriceText()

        //销量设置
        val minVolume = mParamsMap["minVolume"] ?: ""
        val maxVolume = mParamsMap["maxVolume"] ?: ""
        mGoodsSaleCountAdapter?.select(minVolume, maxVolume)
        val isSaleExistList = isSaleExistList(minVolume, maxVolume)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (isSaleExistList) "" else minVolume)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (isSaleExistList) "" else maxVolume)
        setSaleCountText()

        //关注数设置
        val minCollect = mParamsMap["minCollect"] ?: ""
        val maxCollect = mParamsMap["maxCollect"] ?: ""
        mGoodsFollowCountAdapter?.select(minCollect, maxCollect)
        val isFollowExistList = isFollowExistList(minCollect, maxCollect)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(if (isFollowExistList) "" else minCollect)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(if (isFollowExistList) "" else maxCollect)
        setFollowCountText()

        //日期设置
        setDateText()

        //年龄设置
        mGoodsAgeAdapter?.clearList()
        if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(mParamsMap["rootCategoryId"])) {
            val age = mParamsMap["age"] ?: ""
            // A blank value maps to an empty list, because "".split(",") would give [""].
            val ageList = if (age.isNotBlank()) age.split(",") else emptyList()
            if(ageList.isNotEmpty()){
                mGoodsAgeAdapter?.selectList(ageList)
            }
        }
        setAgeText()

        //长度
        if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(mParamsMap["rootCategoryId"])) {
            // With no saved length the adapter is set to "不限", but only for categories in the
            // length-supporting list.
            mGoodsLengthAdapter?.select(mParamsMap["length"] ?: "不限")
        }
        setLengthText()

        //年份季节
        mYearSeasonData.clear()
        mGoodsYearSeaonAdapter?.select(mParamsMap["yearSeason"] ?: "")
        setYearSeasonText()

        //是否聚划算
        mGoodsJuHuaSuanAdapter?.select(when {
            (mParamsMap["isJhsItem"] ?: "") == "1" -> "参与过聚划算的商品"
            (mParamsMap["isNotJhsItem"] ?: "") == "1" -> "未参与过聚划算的商品"
            else -> "不限"
        })
        setJUHUASUANText()

        //与商场同款
        mGoodsMarketStyleAdapter?.select(when {
            (mParamsMap["isMallItem"]?:"") == "1" -> "与商场同款商品"
            (mParamsMap["isNotMallItem"] ?: "") == "1" -> "与商场不同款商品"
            else -> "不限"
        })
        setMallStyleText()

        //淘宝直播
        mGoodsTaobaoLiveAdapter?.select(when {
            (mParamsMap["isLiveItem"] ?: "") == "1" -> "参与过淘宝直播的商品"
            (mParamsMap["isNotLiveItem"] ?: "") == "1" -> "未参与过淘宝直播的商品"
            else -> "不限"
        })
        setTaobaoLiveText()

        //商品状态
        val statusList = ArrayList<String>()
        statusList.add("不限")
        // Presale entry types read itemStatus ("2" in presale, "1" ended). All others read
        // saleTypeStatus ("2" on sale, "3" delisted). Any other value selects "不限".
        if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
            statusList.add("预售中")
            statusList.add("已结束")
            when (mParamsMap["itemStatus"]) {
                "2" -> mGoodsStatusAdapter?.select("预售中")
                "1" -> mGoodsStatusAdapter?.select("已结束")
                else -> mGoodsStatusAdapter?.select("不限")
            }
        } else {
            statusList.add("在售")
            statusList.add("已下架")
            when (mParamsMap["saleTypeStatus"]) {
                "2" -> mGoodsStatusAdapter?.select("在售")
                "3" -> mGoodsStatusAdapter?.select("已下架")
                else -> mGoodsStatusAdapter?.select("不限")
            }
        }
        // The option list is replaced after the selection call above; the three labels are built
        // in the same order the selection uses.
        mGoodsStatusAdapter?.setNewData(statusList)
        setGoodsStatusText()

        //市场类型
        val shopType = mParamsMap["shopType"] ?: ""
        // Only "0" and "1" map to a market. Empty or any other value shows "不限". The
        // white-background flag below maps the same way.
        val selectText = when (shopType) {
            "0" -> "淘宝"
            "1" -> "天猫"
            else -> "不限"
        }
        mGoodsMarketTypeAdapter?.select(selectText)
        setMarketTypeText()

        //白底图
        val whiteBgFlag = mParamsMap["whiteBgFlag"] ?: ""
        val whiteText = when (whiteBgFlag) {
            "0" -> "否"
            "1" -> "是"
            else -> "不限"
        }
        mGoodsIsWhiteBgAdapter?.select(whiteText)
        setIsWhiteBgText()

        //店铺类型
        mGoodsShopTypeAdapter?.selectList((mParamsMap["shopLabel"] ?: "").split(","))
        setShopTypeText("")

        //店铺属性
        mGoodsShopStyleAdapter?.selectList((mParamsMap["shopStyle"] ?: "").split(","))
        setShopStyleText()

        //地区
        val province = mParamsMap["province"]
        // With no province, the area is reset. A city is restored only when the selected province
        // has a non-empty city list.
        if (province.isNullOrEmpty()) {
            resetArea()
        } else {
            mGoodsAreaFirstAdapter?.selectPositionByString(province)
            // A null selected position falls back to index 0, and getOrNull gives null instead of
            // throwing when the index is out of range.
            val areaBean = mGoodsAreaFirstAdapter?.data?.getOrNull(mGoodsAreaFirstAdapter?.mSelectPosition
                    ?: 0)
            val cityList = areaBean?.cityArr
            if (null != cityList && cityList.isNotEmpty()) {
                mGoodsAreaSecondAdapter?.newData(cityList)
                val city = mParamsMap["city"] ?: ""
                if (city.isNotEmpty()) {
                    mGoodsAreaSecondAdapter?.selectPosition(city)
                }
            }
            setAreaText()
        }

        //绑定价格监听
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        //绑定关注数监听
        mContentView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        //绑定销量监听
        mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)

        //默认滚动到顶部
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)

        //显示
        showView()
    }
}
