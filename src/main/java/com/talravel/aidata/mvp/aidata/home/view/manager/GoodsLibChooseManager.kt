package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsAreaFirstAdapter
import com.talravel.aidata.adapter.GoodsAreaSecondAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.constants.Constant
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CityBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.widget.FilterItemView

class GoodsLibChooseManager(activity: Activity, view: View, paramsMap: HashMap<String, String>? = null, function: (hashMap: HashMap<String, String>?) -> Unit) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private var mActivity: Activity = activity
    private lateinit var mContentView: View
    private var mViewLoading: View? = null
    private var mFunction: (hashMap: HashMap<String, String>?) -> Unit = function
    private var mPresenter: GoodsBaseFilterPresenter? = null

    private var mParamsMap = HashMap<String, String>()
    private var mEnterType: String

    //商品属性
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null

    //年份季节
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    private var mBlur: Bitmap? = null

    //商品类目
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null

    //按店铺类型筛选列表
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null

    //店铺风格
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null

    //区域
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null

    //是否首次上新
    private var mSellSignAdapter: BaseTypeAdapter? = null

    //是否白底图
    private var mGoodsIsWhiteBgAdapter: BaseTypeAdapter? = null


    private var mGoodsPreSellDateAdapter: BaseTypeAdapter? = null

    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mGoodsFirstSaleDateAdapter: BaseTypeAdapter? = null
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    private var mGoodsLibTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsTimeAdapter: BaseTypeAdapter? = null

    private var mPriceData: ArrayList<PriceBean>? = null
    private var mSaleCount: List<SaleBean>? = null
    private var mYearSeasonData = ArrayList<String>()
    private var mAgeData = ArrayList<String>()
    private var mLengthData = ArrayList<String>()
    private var mTypeData = ArrayList<String>()
    private var mFollowCountData: List<FollowBean>? = null

    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    private var mFiItems: kotlin.collections.HashMap<Int, FilterItemView>? = null

    var mChooseItemClickListener: OnChooseItemClick? = null
    private var mPriceMinTextListener = TextChangedListener(1)
    private var mPriceMaxTextListener = TextChangedListener(2)

    private var mSaleCountMinTextListener = TextChangedListener(3)
    private var mSaleCountMaxTextListener = TextChangedListener(4)
    private var mFollowCountMinTextListener = TextChangedListener(5)
    private var mFollowCountMaxTextListener = TextChangedListener(6)
    private var isShowShopType = true
    /**
     * This replaces the callback given to the constructor. Only the latest function is kept.
     */
    override fun setFunction(function: (hashMap: HashMap<String, String>?) -> Unit) {
        this.mFunction = function
    }

    /**
     * mContentView is assigned first because every init step looks its views up through it.
     * initPresenter comes before initArea, since initArea calls getCityTree through mPresenter and
     * a null presenter would skip it.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = mContentView.findViewById(R.id.viewLoading)
        initEnterType()
        initPresenter()
        initCategory()
        initShopStyle()
        initRootCategoryId()
        initProperty()
        initPrice()
        initDate()
        initFirstSaleDate()
        initYearSeason()
        initAge()
        initTime()
        initLength()
        initSaleCount()
        initFollowCount()
        initMarketStyle()
        getCategoryData()
        initJuHuaSuan()
        initTaobaoLive()
        initMarketType()
        initGoodsStatus()
        initArea()
        initSellSign()
        initIsWhiteBg()
        initGoodsLibType()
    }

    private fun initIsWhiteBg() {
        val mPresellView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).mView.findViewById<FrameLayout>(R.id.flContent))
        mPresellView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val datas = mutableListOf<String>()
        datas.add("不限")
        datas.add("是")
        datas.add("否")
        mGoodsIsWhiteBgAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, datas)
        mPresellView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsIsWhiteBgAdapter

        mGoodsIsWhiteBgAdapter?.setOnItemClickListener { adapter, view, position ->
            val type = adapter.data[position] as String
            // Clicking the option that is already active returns early, so onChooseItemClick is
            // not fired again for it.
            if (mParamsMap["whiteBgFlag"] == "1" && type == "是") {
                return@setOnItemClickListener
            } else if (mParamsMap["whiteBgFlag"] == "0" && type == "否") {
                return@setOnItemClickListener
            }
            if (type == "是") {
                mParamsMap["whiteBgFlag"] = "1"
                mGoodsIsWhiteBgAdapter?.select(type)
                setIsWhiteBgText()
            } else if (type == "否") {
                mParamsMap["whiteBgFlag"] = "0"
                mGoodsIsWhiteBgAdapter?.select(type)
                setIsWhiteBgText()
            } else {
                // "不限" removes "whiteBgFlag" entirely instead of storing an empty value, unlike
                // "onlyFirstNewFlag".
                resetIsWhiteBg()
            }
            // Title and value are read after the text is updated, so the listener receives the new
            // label.
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).title, mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).value)
        }
    }

    private fun resetIsWhiteBg() {
        mParamsMap.remove("whiteBgFlag")
        mGoodsIsWhiteBgAdapter?.select("")
        setIsWhiteBgText()
    }

    private fun setIsWhiteBgText() {
        // Only "1" and "0" map to text. A missing key or any other value shows an empty label.
        mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).value = if (mParamsMap["whiteBgFlag"] == "1") "是" else if (mParamsMap["whiteBgFlag"] == "0") "否" else ""
    }

    //是否首次上新
    private fun initSellSign() {
        val mPresellView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).mView.findViewById<FrameLayout>(R.id.flContent))
        mPresellView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val datas = mutableListOf<String>()
        datas.add("全部新品")
        datas.add("首次上新")
        datas.add("非首次上新")
        mSellSignAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, datas)
        mPresellView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mSellSignAdapter
        mSellSignAdapter?.select("全部新品")
        // "onlyFirstNewFlag" is always present, with "" meaning all. This overwrites any value
        // passed in through paramsMap, so the filter always opens on "全部新品".
        mParamsMap["onlyFirstNewFlag"] = ""

        mSellSignAdapter?.setOnItemClickListener { adapter, view, position ->
            val type = adapter.data[position] as String
            // A click whose text equals the adapter's mTitle does nothing and sends no choice
            // event.
            if (type == mSellSignAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            if (type == "首次上新") {
                mParamsMap["onlyFirstNewFlag"] = "1"
            } else if (type == "非首次上新") {
                mParamsMap["onlyFirstNewFlag"] = "0"
            } else {
                mParamsMap["onlyFirstNewFlag"] = ""
            }
            mSellSignAdapter?.select(type)
            setIsOnlyNewText()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).title, mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).value)
        }
        setIsOnlyNewText()
    }

    private fun setIsOnlyNewText() {
        if (mParamsMap["onlyFirstNewFlag"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).value = "首次上新"
        } else if (mParamsMap["onlyFirstNewFlag"] == "0") {
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).value = "非首次上新"

        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).value = "全部新品"

        }
    }


    private fun initArea() {
        val areaView = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiArea).mView.findViewById<FrameLayout>(R.id.flContent))
        // The area filter is only ever made visible here. For "推荐" and "精选" it keeps whatever
        // visibility the layout gives it.
        if (mEnterType != "推荐" && mEnterType != "精选") {
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.VISIBLE
        }

        areaView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        areaView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mGoodsAreaSecondAdapter = GoodsAreaSecondAdapter(R.layout.item_goods_second)
        mGoodsAreaFirstAdapter = GoodsAreaFirstAdapter(R.layout.item_goods_first)
        areaView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsAreaFirstAdapter
        areaView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsAreaSecondAdapter

        mGoodsAreaFirstAdapter?.setOnItemClickListener { _, _, position ->
            mGoodsAreaFirstAdapter?.setSelectItemPosition(position)
            mGoodsAreaSecondAdapter?.provinceSelectId = (mGoodsAreaFirstAdapter?.data?.get(position) as CityBean).id
            val provinceId = (mGoodsAreaFirstAdapter?.data?.get(position) as CityBean).id
            // Province id 500000 is stored as an empty province rather than its id.
            if (provinceId == 500000) {
                mParamsMap[Constant.PROVINCE] = ""
            } else {
                mParamsMap[Constant.PROVINCE] = provinceId.toString()
            }
            // Picking a province always clears the city, so a city from another province never
            // stays selected.
            mParamsMap.remove(Constant.CITY)
            setAreaType()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiArea).title, mContentView.findViewById<FilterItemView>(R.id.mFiArea).value)
        }

        mGoodsAreaSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val fatherId = (adapter.data[position] as CityBean).fartherId

            val cityId = (adapter.data[position] as CityBean).id
            // An id of -1 is the "市不限" row. It drops only the city and keeps the chosen province.
            if (cityId == -1) {
                //市不限
                mParamsMap.remove(Constant.CITY)
            } else {
                // The province is rewritten from the city's fartherId, so the province and city
                // keys always agree after a city pick.
                mParamsMap[Constant.PROVINCE] = fatherId.toString()
                mParamsMap[Constant.CITY] = cityId.toString()
            }

            setAreaType()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiArea).title, mContentView.findViewById<FilterItemView>(R.id.mFiArea).value)
        }

        mPresenter?.getCityTree()
    }

    /**
     * flag tells the six instances apart: 1 and 2 for price min/max, 3 and 4 for sale count
     * min/max, 5 and 6 for follow count min/max.
     */
    inner class TextChangedListener(private val flag: Int) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {

        }


    }

    private var mOnChooseItemClick: OnChooseItemClick

    /**
     * Kotlin runs initializers and init blocks in textual order, so this block sees every property
     * above it already set. A property declared below it would not be set yet when onViewCreate
     * runs.
     */
    init {
        mEnterType = ""
        // Each choice is logged, then forwarded only if mChooseItemClickListener is set. Choices
        // made while it is null are logged and dropped.
        mOnChooseItemClick = object : OnChooseItemClick {
            override fun onClick(chooseName: String, chooseValue: String) {
                KhLog.d("chooseItemClick ${chooseName} ${chooseValue}")
                if (mChooseItemClickListener != null) {
                    mChooseItemClickListener?.onClick(chooseName, chooseValue)
                }
            }
        }
        // The caller's entries are copied into mParamsMap, so the filter edits below change
        // mParamsMap, not the passed map. A null paramsMap starts with no filters.
        if (paramsMap != null) {
            for (mutableEntry in paramsMap.entries) {
                mParamsMap[mutableEntry.key] = mutableEntry.value
            }
        }
        // This must run after the copy and before onViewCreate, because initArea reads mEnterType.
        // A missing "Sell_type" gives "".
        mEnterType = mParamsMap["Sell_type"] ?: ""
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        show(paramsMap)
    }
}
