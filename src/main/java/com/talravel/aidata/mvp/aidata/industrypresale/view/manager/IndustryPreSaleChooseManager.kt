package com.talravel.aidata.mvp.aidata.industrypresale.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsAreaFirstAdapter
import com.talravel.aidata.adapter.GoodsAreaSecondAdapter
import com.talravel.aidata.adapter.GoodsFirstSaleAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsMonthSaleAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.goods.model.FirstDaySaleBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.MonthSaleBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * Filter panel for the industry presale screen. All setup runs in the constructor, so the passed
 * view must already hold every FilterItemView looked up below.
 */
class IndustryPreSaleChooseManager constructor(
    activity: Activity,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    function: (HashMap<String, String>) -> Unit
) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View

    private var mPresenter: GoodsBaseFilterPresenter? = null
    /**
     * Starts as the constructor callback; setFunction swaps it later without rebuilding the panel.
     */
    private var mFunction: (HashMap<String, String>) -> Unit = function

    private lateinit var mActivity: Activity

    private var mViewLoading: View? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mIsPreSaleAdapter: BaseTypeAdapter? = null
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsBookCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mIsTodaySaleAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null

    private var mBlur: Bitmap? = null

    private val mYearSeasonData = ArrayList<String>()
    private val mAgeData = ArrayList<String>()
    private val mLengthData = ArrayList<String>()
    private var mPriceData: ArrayList<PriceBean>? = null
    private val mParamsMap = HashMap<String, String>()
    private var mFollowCountData: List<FollowBean>? = null
    private var mSaleCount: List<SaleBean>? = null
    private var mBookCount: List<SaleBean>? = null
    private var mFirstDaySaleData: List<FirstDaySaleBean>? = null
    private var mMonthSaleData: List<MonthSaleBean>? = null
    private var mGoodsMonthSaleAdapter: GoodsMonthSaleAdapter? = null
    private var mGoodsFirstSaleAdapter: GoodsFirstSaleAdapter? = null
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null

    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    private var mEnterType: String = ""
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    // Listeners for the min/max input boxes of the range filters
    private var mPriceMinTextListener = TextChangedListener(1)
    private var mPriceMaxTextListener = TextChangedListener(2)
    private var mSaleCountMinTextListener = TextChangedListener(3)
    private var mSaleCountMaxTextListener = TextChangedListener(4)
    private var mFollowCountMinTextListener = TextChangedListener(5)
    private var mFollowCountMaxTextListener = TextChangedListener(6)
    private var mFirstSaleMinTextListener = TextChangedListener(7)
    private var mFirstSaleMaxTextListener = TextChangedListener(8)
    private var mMonthSaleMinTextListener = TextChangedListener(9)
    private var mMonthSaleMaxTextListener = TextChangedListener(10)
    private var mBookNumMinTextListener = TextChangedListener(11)
    private var mBookNumMaxTextListener = TextChangedListener(12)

    /**
     * Order matters: mActivity is set before any view setup, and onViewCreate assigns the lateinit
     * mContentView, so nothing may read it before that call.
     */
    init {
        mActivity = activity
        // Entries are copied into this class's own map, so later changes to the caller's map do
        // not reach the filters. A null map leaves mParamsMap empty, which takes the
        // no-root-category path in onViewCreate.
        if (paramsMap != null) {
            paramsMap.forEach {
                mParamsMap[it.key] = it.value
            }
        }
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        showView()
    }

    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    private fun onViewCreate(view: View) {
        // Must be assigned before any findViewById or init call below, which all read
        // mContentView.
        mContentView = view
        mViewLoading = mContentView.findViewById(R.id.viewLoading)
        initPresenter()
        initCategory()
        initShopType()
        initShopStyle()
        initRootCategoryId()
        initProperty()
        initPrice()
        initDate()
        initYearSeason()
        initAge()
        initLength()
        initSaleCount()
        initBookCount()
        initFollowCount()
        initMarketStyle()
        getCategoryData()
        initMarketType()
        // Runs before initEnterType, which fills mIsPreSaleAdapter through a safe call. If the
        // adapter were still null there, the option list would be dropped without error.
        initIsAggPreSale()
        initGoodsStatus()
        initFirstDaySale()
        initMonthSale()
        initArea()
        initIsTodaySale()
        initShopTypeVisity(mParamsMap["rootCategoryId"] ?: "")
        initYearSeasonVisity(mParamsMap["rootCategoryId"] ?: "")
        // Must run after the range filters are set up, because it overrides their visibility per
        // sell type.
        initEnterType()
        mPresenter?.getCityTree()
        // Without a root category the category-dependent filters are hidden
        when (mParamsMap["rootCategoryId"] ?: "") {
            "" -> {
                setCategoryText("")
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            }

            else -> {
                val categoryId = mParamsMap["rootCategoryId"] ?: ""
                // Shop style is only hidden here. When the category supports it, its visibility
                // stays as set earlier.
                if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(categoryId)) {
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE

                }
                if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(categoryId)) {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE

                } else {

                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                }
                if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(categoryId)) {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE

                } else {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                }
            }
        }
    }

    private fun initEnterType() {
        // Only the three values matched below change titles or visibility. Any other or missing
        // value leaves the layout defaults, and the list keeps only its first entry.
        mEnterType = mParamsMap["Sell_type"] ?: ""

        val list = arrayListOf<String>()
        // The first entry is always the no-restriction choice, whatever the sell type.
        list.add("不限")
        when (mEnterType) {
            "定金预售" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("预售时间")
                mContentView.findViewById<FilterItemView>(R.id.mFiIsAggPreSale).setTitle("本期预售")
                // Book count is shown only for "定金预售". The other two types hide it.
                mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.VISIBLE

                mContentView.findViewById<FilterItemView>(R.id.mFiIsTodaySale).visibility =
                    View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiMonthSaleCount).visibility =
                    View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale).visibility =
                    View.VISIBLE
                list.add("只看本期开始预售")

            }
            "全款预售" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("预售时间")
                mContentView.findViewById<FilterItemView>(R.id.mFiIsAggPreSale).setTitle("本期预售")
                mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiIsTodaySale).visibility =
                    View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiMonthSaleCount).visibility =
                    View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale).visibility =
                    View.VISIBLE
                list.add("只看本期开始预售")

            }
            "新品预热" -> {
                // Pre-heat goods have no sales yet, so every sales-based filter is hidden, while
                // price stays visible.
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("预热时间")
                mContentView.findViewById<FilterItemView>(R.id.mFiIsAggPreSale).setTitle("本期预热")
                mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiMonthSaleCount).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiIsTodaySale).visibility = View.GONE
                list.add("只看本期开始预热")
            }
        }
        mIsPreSaleAdapter?.setNewData(list)
        // Called after setNewData so the shown text matches the new option list.
        setIsPreSaleText()
    }
}
