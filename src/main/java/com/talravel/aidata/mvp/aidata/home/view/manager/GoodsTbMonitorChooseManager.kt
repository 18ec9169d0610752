package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.view.adapter.HistoryFilterAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.widget.FilterItemView

/**
 * Copies the incoming parameters into its own map, builds the filter panel inside the given view,
 * and reports the chosen filters through mFunction. A null paramsMap leaves every filter at its
 * empty default.
 */
class GoodsTbMonitorChooseManager(mActivity: Activity, view: View,
                                  paramsMap: HashMap<String,String>? = null,
                                  private var mFunction: (HashMap<String, String>) -> Unit): BaseGoodsFilterContract.View,
    GoodsMainManagerImpl {

    lateinit var mContentView: View

    lateinit var mActivity: Activity

    var mBlur: Bitmap? = null

    private var mViewLoading: View? = null

    private var mPresenter: GoodsBaseFilterPresenter? = null

    private var mYearSeasonData = ArrayList<String>()
    private var mAgeData = ArrayList<String>()
    private var mLengthData = ArrayList<String>()
    private var mTypeData = ArrayList<String>()

    private var mPreHotDateData = ArrayList<String>()

    //选项的参数
    private var mParamsMap = HashMap<String, String>()
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mSaleCount: List<SaleBean>? = null
    private var mFollowCountData: List<FollowBean>? = null

    //当前入口的类型 热销 预售 新品
    private var mEnterType = ""
    private var mIsFirstSale = false

    private var isShowAnimation = true

    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null

    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null

    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mGoodsCountDateAdapter: BaseTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    private var mGoodsPreSellDateAdapter: BaseTypeAdapter? = null
    private var mGoodsPreSellAdapter: BaseTypeAdapter? = null

    //商品价格 销售额 跟随数适配器
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null

    var mHistoryFilterAdapter: HistoryFilterAdapter? = null

    //监听输入框
    private var mPriceMinTextListener = TextChangedListener(1)
    private var mPriceMaxTextListener = TextChangedListener(2)
    private var mSaleCountMinTextListener = TextChangedListener(3)
    private var mSaleCountMaxTextListener = TextChangedListener(4)
    private var mFollowCountMinTextListener = TextChangedListener(5)
    private var mFollowCountMaxTextListener = TextChangedListener(6)

    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null

    init {
        this.mActivity = mActivity
        mEnterType = ""
        // Copied before any view setup because initRootView and onViewCreate read mParamsMap. The
        // caller's map is not modified by later edits here.
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        // The entry type comes from "Sell_type"; initHistory groups saved history by it.
        mEnterType = mParamsMap["Sell_type"]?:""
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        // Runs last, after every adapter and listener exists, so the initial parameters can be
        // applied to the views.
        show(paramsMap)
    }

    /**
     * Replaces the callback given to the constructor; later results go only to the new one.
     */
    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    /**
     * 视图创建完毕后进行的初始化
     */
    private fun onViewCreate(mContentView: View) {
        // Assigned first because the init calls below look up views through mContentView.
        this.mContentView = mContentView
        // Must be set before initShopType, which calls showLoading.
        mViewLoading = mContentView.findViewById(R.id.viewLoading)
        initPresenter()
        initCategory()
        initShopType()
        initShopStyle()
        initRootCategoryId()
        initProperty()
        initPrice()
        initDate()
        initCountDate()
        initYearSeason()
        initAge()
        initLength()
        initSaleCount()
        initFollowCount()
        initMarketStyle()
        getCategoryData()
        initJuHuaSuan()
        initTaobaoLive()
        initEnterType()
        initMarketType()
        initGoodsStatus()
        initHistory()
        setCountDateText()
        setGoodsStatusText()
        // A missing rootCategoryId is treated as an empty one throughout.
        initShopTypeVisity(mParamsMap["rootCategoryId"]?:"")
        mPresenter?.getUserCustom(mParamsMap["rootCategoryId"]?:"")
        initYearSeasonVisity(mParamsMap["rootCategoryId"]?:"")
        val rootCategoryId = mParamsMap["rootCategoryId"]?:""
        // This block runs after all init calls, so its visibility settings are the ones left on
        // screen. With no root category, every category-dependent filter is hidden and the stored
        // root category name is cleared.
        if (rootCategoryId.isEmpty()) {
            setCategoryText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
            mParamsMap["rootCategoryName"] = ""
            mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
        }else {
            if (mParamsMap["Sell_type"] == "全款预售") {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            }else {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.VISIBLE
            }
            // This check can only hide shop style. Under "全款预售" it stays hidden even for a
            // supported industry.
            if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(rootCategoryId)) {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            }
            // Unlike shop style, age and length are set both ways, so each depends only on its
            // industry list.
            if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(rootCategoryId)) {
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE
            }else {
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
            }
            if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(rootCategoryId)) {
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
            }else {
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
            }
        }
    }

    private fun initShopType() {
        showLoading()
        mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"]?:"")
    }

    private fun initHistory() {
        // The user id defaults to 0 when none is stored.
        var userId by SpUserInfoUtils("userId", 0)
        // history is kept per entry group and per user
        var key = when (mEnterType) {
            "热销商品", "销量飙升", "收藏最多" -> "热销"
            "全部上新", "首日热卖" -> "新品"
            "新品预售", "全款预售", "定金预售" -> "预售"
            else -> ""
        }
        val historyList by SpUtils(key + userId, arrayListOf<HashMap<String, String>>())
        // Entry types outside the three groups get no history section. The method returns before
        // historyList is read.
        if (key == ""){
            mContentView.findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.GONE
            return
        }
        if (historyList == null || historyList!!.isEmpty()) {
            mContentView.findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.GONE
            return
        }else {
            mContentView.findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.VISIBLE
        }

        // Built only once. Later calls, including the one after a deletion, only replace the data,
        // so the layout manager and item decoration are not added twice.
        if (mHistoryFilterAdapter == null) {
            mContentView.findViewById<RecyclerView>(R.id.mRvHistoryList).layoutManager =
                GridLayoutManager(mActivity,2, GridLayoutManager.VERTICAL,false)
            mContentView.findViewById<RecyclerView>(R.id.mRvHistoryList).addItemDecoration(
                RecyclerItemDecoration(
                    31, AppUtils.dp2px(4f)
                )
            )
            mHistoryFilterAdapter = HistoryFilterAdapter(
                R.layout.item_history_filter,
                { _, item ->
                    // drop the record from the saved history and refresh the list
                    var savedList by SpUtils(key + userId, arrayListOf<HashMap<String, String>>())
                    // The list is changed on a local reference and then assigned back, because the
                    // assignment is what writes it to storage. remove drops only the first map
                    // equal to the item.
                    val records = savedList
                    records.remove(item)
                    savedList = records
                    // Re-running the method hides the section once the last record is gone.
                    initHistory()
                }){
                // Animation is turned off before the saved filter map is applied again through
                // show.
                isShowAnimation = false
                show(it)
            }
            mContentView.findViewById<RecyclerView>(R.id.mRvHistoryList).adapter = mHistoryFilterAdapter
        }
        mHistoryFilterAdapter?.setNewData(historyList)
    }

}
