package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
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
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.view.adapter.HistoryFilterAdapter
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Builds the goods filter panel from an optional starting parameter map. It works on its own copy
 * of those parameters and reports them through a callback that can be replaced later.
 */
class GoodsBaseChooseManager(
        activity: Activity,
        view: View,
        paramsMap: HashMap<String, String>? = null,
        function: (HashMap<String, String>) -> Unit
) : GoodsMainManagerImpl, BaseGoodsFilterContract.View {

    /**
     * 筛选参数
     */
    private val mParamsMap = hashMapOf<String, String>()
    private lateinit var mHistoryFilterAdapter: HistoryFilterAdapter

    /**
     * This is a var so setFunction can swap the callback after construction.
     */
    private var mFunction: (HashMap<String, String>) -> Unit = function

    private var mPresenter: GoodsBaseFilterPresenter? = null

    private var mEnterType: String = ""

    /**
     * This is assigned first thing in onViewCreate. Every findViewById in that method depends on
     * it, and reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mContentView: View

    /** 模糊背景 */
    private var mBlur: Bitmap? = null

    //////////////////////////////////////////////////////////////////////////////////////////////
    //品类
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    ///////////////////////////////////////////////////////////////////////////////////////
    // 店铺类型
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null

    // 舆情店铺类型
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null

    // 第一次上新时间
    private var mGoodsFirstSaleDateAdapter: BaseTypeAdapter? = null

    // 货品状态
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null

    // 聚划算
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null

    // 露出
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null

    //////////////////////////////////////////////////////////////////////////////////////
    //属性
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    //////////////////////////////////////////////////////////////////////////////////////
    //价格
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    //////////////////////////////////////////////////////////////////////////////////
    //上架时间
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    /////////////////////////////////////////////////////////////////////////////
    //年份季节
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    ///适合年龄
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    ////////////////////////////////////////////////////////////////////////////
    //适合地区
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null
    //////////////////////////////////////////////////////////////////////////////
    //长度
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    /////////////////////////////////////////////////////////////////////////////////
    //销售数量
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null

    private val mYearSeasonData = arrayListOf<String>()
    private val mAgeData = arrayListOf<String>()
    private val mLengthData = arrayListOf<String>()

    private val mTypeData = arrayListOf<String>()
    private val mPreHotDateData = arrayListOf<String>()


    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private var mPriceData: ArrayList<PriceBean>? = null

    private var mSaleCount: List<SaleBean>? = null

    private var mFollowCountData: List<FollowBean>? = null


    private var mActivity: Activity

    private var mViewLoading: View? = null

    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null

    private var isShowAnimation = true

    private var mPriceMinTextListener: TextChangedListener
    private var mPriceMaxTextListener: TextChangedListener

    private var mSaleCountMinTextListener: TextChangedListener
    private var mSaleCountMaxTextListener: TextChangedListener

    private var mFollowCountMinTextListener: TextChangedListener
    private var mFollowCountMaxTextListener: TextChangedListener

    private var mIsFirstSale: Boolean = false

    //提前售卖 || 全款预售
    private var mGoodsPreSellAdapter: BaseTypeAdapter? = null
    private var mGoodsPreSellDateAdapter: BaseTypeAdapter? = null

    init {
        mActivity = activity
        // The integers 1 to 6 are how each listener tells which field it is watching: price, sale
        // count and follow count, each with a minimum and a maximum.
        mPriceMinTextListener = TextChangedListener(1)
        mPriceMaxTextListener = TextChangedListener(2)

        mSaleCountMinTextListener = TextChangedListener(3)
        mSaleCountMaxTextListener = TextChangedListener(4)

        mFollowCountMinTextListener = TextChangedListener(5)
        mFollowCountMaxTextListener = TextChangedListener(6)

        // The entries are copied into this instance's own map, so the caller's map does not see
        // later edits. A null map leaves the parameters empty.
        paramsMap?.entries?.forEach {
            mParamsMap.put(it.key, it.value)
        }

        // This is empty when "Sell_type" is absent, so it is never null.
        mEnterType = mParamsMap["Sell_type"] ?: ""
        // The root view is set up before onViewCreate. The status listeners are added only after
        // every filter view exists.
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        // show receives the caller's original map, not the copy.
        show(paramsMap)
    }

    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        this.mFunction = function
    }

    private fun onViewCreate(view: View) {
        // This must come before any mContentView lookup below.
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
        // The presenter has to exist before the init calls that follow. initShopType, for example,
        // goes through mPresenter?., which skips the request while mPresenter is null.
        initPresenter()

        //分类数据加载
        initCategory()
        initShopType()
        initShopStyle()
        initRootCategoryId()

        //属性
        initProperty()
        //价格
        initPrice()
        //上架时间
        initDate()
        /////////////////////////////////////////////////////////////////////////////
        //年份季节
        initYearSeason()
        ///适合年龄
        initAge()
        //长度
        initLength()
        /////////////////////////////////////////////////////////////////////////////////
        //销售数量
        initSaleCount()

        initFollowCount()
        initMarketStyle()

        getCategoryData()

        //聚划算
        initJuHuaSuan()
        //露出
        initTaobaoLive()

        initEnterType()
        initMarketType()

        initGoodsStatus()

        initHistory()
        //hover第一次上新时间
        initFirstSaleDate()

        initArea()

        // 按行业设置店铺类型是否可选
        initShopTypeVisity(mParamsMap["rootCategoryId"] ?: "")

        // 按行业设置季节是否可选
        initYearSeasonVisity(mParamsMap["rootCategoryId"] ?: "")

        //设置了is_hide_sell_type时不显示历史
        if ((mParamsMap["is_hide_sell_type"] ?: "").isEmpty()) {
            // History is shown only when "is_hide_sell_type" is absent or empty.
            mContentView.findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.GONE
        }


        //未选行业时隐藏行业相关的筛选项
        if ((mParamsMap["rootCategoryId"] ?: "").isEmpty()) {
            // With no industry selected, every industry-dependent filter is hidden and
            // "rootCategoryName" is cleared in the parameters.
            setCategoryText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
            mParamsMap["rootCategoryName"] = ""
            mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
        } else {
            // The full-prepayment presale sell type hides the shop style and shop type filters
            // even when an industry is chosen.
            if (mParamsMap["Sell_type"] == "全款预售") {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.VISIBLE
            }

            // This check runs after the VISIBLE branch above, so it can hide shop style again for
            // industries outside the supported list. Moving it earlier would let that branch show
            // shop style again.
            if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains((mParamsMap["rootCategoryId"]
                            ?: ""))) {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            }

            //适合年龄
            if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains((mParamsMap["rootCategoryId"]
                            ?: ""))) {
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
            }
            //长度
            if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains((mParamsMap["rootCategoryId"]
                            ?: ""))) {
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
            }
        }
    }

    /**
     * 初始化店铺类型
     */
    private fun initShopType() {
        showLoading()
        // When no industry is set, an empty string is sent rather than null.
        mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")

    }

}
