package com.talravel.aidata.mvp.aidata.opt.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsAreaFirstAdapter
import com.talravel.aidata.adapter.GoodsAreaSecondAdapter
import com.talravel.aidata.adapter.GoodsCategoryFirstAdapter
import com.talravel.aidata.adapter.GoodsCategorySecondAdapter
import com.talravel.aidata.adapter.GoodsDateAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsPropertyFirstAdapter
import com.talravel.aidata.adapter.GoodsPropertySecondAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * 热门标签商品筛选面板
 */
class OptHotTagGoodsManager(var mActivity: Activity, view: View, paramsMap: HashMap<String, String>? = null, function: (HashMap<String, String>) -> Unit) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {
    /**
     * 模糊后的背景图
     */
    var mBlur: Bitmap? = null

    /**
     * 根布局
     */
    private lateinit var mContentView: View

    /**
     * 年份季节数据
     */
    private var mYearSeasonData = ArrayList<String>()

    /**
     * 年龄数据
     */
    private var mAgeData = ArrayList<String>()

    private var mLengthData = ArrayList<String>()

    private var mTypeData = ArrayList<String>()

    private var mPreHotDateData=ArrayList<String>()

    /**
     * presenter
     */
    private var mPresenter: GoodsBaseFilterPresenter? = null

    /**
     * 请求参数
     */
    private var mParamsMap = HashMap<String, String>()

    private var mGoodsPreSellDateAdapter: GoodsDateAdapter?=null

    /**
     * 回调
     */
    private var mFunction: ((HashMap<String, String>) -> Unit) = function

    /**
     * 存放所有的筛选项
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    /**
     * 分类适配器
     */
    private var mGoodsCategoryFirstAdapter: GoodsCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: GoodsCategorySecondAdapter? = null

    /**
     * 属性适配器
     */
    private var mGoodsPropertyFirstAdapter: GoodsPropertyFirstAdapter? = null
    private var mGoodsPropertySecondAdapter: GoodsPropertySecondAdapter? = null


    /**
     * 价格适配器
     */

    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null

    /**
     * 时间适配器
     */
    private var mGoodsDateAdapter: GoodsDateAdapter? = null


    /**
     * 店铺类型
     */
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null

    /**
     * 店铺风格
     */
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null

    /**
     * 商品状态适配器
     */
    private var mGoodsStatusAdapter: GoodsDateAdapter? = null
    /**
     * 销量区间适配器
     */
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null

    /**
     * 关注数量适配器
     */
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null

    /**
     * 聚划算适配器
     */
    private var mGoodsJuHuaSuanAdapter: GoodsDateAdapter? = null

    /**
     * 地域适配器
     */
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null

    /**
     * 季节适配器
     */
    private var mGoodsYearSeaonAdapter: GoodsDateAdapter? = null

    /**
     * 年龄适配器
     */
    private var mGoodsAgeAdapter: GoodsDateAdapter? = null

    private var mGoodsLengthAdapter: GoodsDateAdapter? = null

    /**
     * 市场风格
     */
    private var mGoodsMarketStyleAdapter: GoodsDateAdapter? = null

    /**
     * 市场类型
     */
    private var mGoodsMarketTypeAdapter: GoodsDateAdapter? = null

    /**
     * 预售
     */
    private var mGoodsPreSellAdapter: GoodsDateAdapter? = null
    /**
     * 进店类型
     */
    private var mEnterType: String = ""

    private var mGoodsTaobaoLiveAdapter: GoodsDateAdapter?=null

    private var mPriceData: ArrayList<PriceBean>?=null

    private var mSaleCount: List<SaleBean>?=null

    private var mFollowCountData: List<FollowBean>?=null



    /**
     * Each listener gets its own code, 1 to 6, as min/max pairs for price, sale count and follow
     * count.
     */
    private var mPriceMinTextListener = TextChangedListener(1)
    private var mPriceMaxTextListener = TextChangedListener(2)
    private var mSaleCountMinTextListener = TextChangedListener(3)
    private var mSaleCountMaxTextListener = TextChangedListener(4)
    private var mFollowCountMinTextListener = TextChangedListener(5)
    private var mFollowCountMaxTextListener = TextChangedListener(6)

    /**
     * The caller's map is copied entry by entry, so later edits to mParamsMap never write back
     * into the map that was passed in. A null map leaves the parameters empty.
     */
    init {
        if (paramsMap != null) {
            paramsMap.entries.forEach {
                mParamsMap[it.key] = it.value
            }
        }

        // A missing Sell_type key gives an empty enter type rather than null.
        mEnterType=mParamsMap["Sell_type"]?:""

        // Order matters: onViewCreate assigns the lateinit mContentView that every init step
        // reads, so it must run before the listeners are attached and the view is shown.
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        showView()
    }

    /**
     * Replaces the callback given to the constructor; later results go to the new function only.
     */
    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        this.mFunction = function
    }

    private fun onViewCreate(view: View) {
        // This must be the first statement, because the init calls below all look up views through
        // mContentView.
        mContentView = view
        //初始化Presenter
        initPresenter()

        //初始化分类
        initCategory()

        //隐藏主营分类
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).visibility = View.GONE
        //初始化默认主营分类
        initRootCategoryId()

        //初始化属性
        initProperty()

        //初始化价格
        initPrice()

        //初始化归属日期
        initDate()
        //初始化年份季节
        initYearSeason()


        //初始化年龄
        initAge()
        //初始化长度
        initLength()
        //初始化销量区间

        initSaleCount()

        //初始化关注数
        initFollowCount()

        //市场风格
        initMarketStyle()
        getCategoryData()
        //初始化聚划算
        initJuHuaSuan()
        initTaobaoLive()
        initEnterType()
        initShopType()
        initShopStyle()
        //市场类型
        initMarketType()
        initGoodsStatus()
        initArea()
        //按请求参数初始化选中
        mGoodsYearSeaonAdapter?.select(mParamsMap["yearSeason"] ?: "")
        setYearSeasonText()
        // The saved age is re-selected only when the root category id is "16"; for any other
        // category the age adapter keeps its initial selection. A missing age key falls back to
        // 不限.
        if ("16" == mParamsMap["rootCategoryId"]) {
            mGoodsAgeAdapter?.select(mParamsMap["age"] ?: "不限")
        }
        setAgeText()
        // Same rule for length: it is restored only under root category id "50008165", with 不限
        // when the key is absent.
        if ("50008165" == mParamsMap["rootCategoryId"]) {
            mGoodsLengthAdapter?.select(mParamsMap["length"] ?: "不限")
        }

        mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
        setLengthText()

        mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
    }




    /**
     * 初始化店铺类型
     */

    private fun initShopType() {

        showLoading()
        // The shop type list is fetched for the current root category. An empty string is sent
        // when none is set.
        mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")

    }

    /**
     * 重置店铺类型
     */
    private fun resetShopType() {
        // The shop label is reset to an empty string rather than removed, so the key stays in the
        // request parameters.
        mParamsMap["shopLabel"] = ""
        mGoodsShopTypeAdapter?.clearList()
        setShopTypeText("")
    }

    /**
     * 初始化店铺风格
     */
    private fun initShopStyle() {

        mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).setOnClickListener {

            // A missing or blank root category stops the style request and only shows a toast. No
            // loading indicator is started in that case.
            if (mParamsMap["rootCategoryId"].isNullOrBlank()) {
                ToastUtils.showCenterSingleLongToast(mActivity.resources.getString(R.string.selecet_category_begin))
                return@setOnClickListener
            }else{
                showLoading()
                mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
            }
        }
    }

}
