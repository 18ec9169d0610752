package com.talravel.aidata.mvp.aidata.goods.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import com.talravel.aidata.R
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
import com.talravel.aidata.widget.FilterItemView

class GoodsHomeChooseManager constructor(activity: Activity, view: View, paramsMap: HashMap<String, String>? = null, function: ((map: HashMap<String, String>) -> Unit)) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View
    private var mPresenter: GoodsBaseFilterPresenter? = null

    //一级分类
    private var mGoodsCategoryFirstAdapter: GoodsCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: GoodsCategorySecondAdapter? = null

    //商品一级属性
    private var mGoodsPropertyFirstAdapter: GoodsPropertyFirstAdapter? = null
    //商品二级属性
    private var mGoodsPropertySecondAdapter: GoodsPropertySecondAdapter? = null

    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mPriceData: ArrayList<PriceBean>? = null

    //上市时间
    private var mGoodsDateAdapter: GoodsDateAdapter? = null
    //上柜时间
    private var mGoodsSaleDateAdapter: GoodsDateAdapter? = null

    //年份季度
    private var mGoodsYearSeaonAdapter: GoodsDateAdapter? = null
    private var mYearSeasonData = ArrayList<String>()
    //适用年龄
    private var mGoodsAgeAdapter: GoodsDateAdapter? =null
    private var mAgeData = ArrayList<String>()
    //长度
    private var mGoodsLengthAdapter: GoodsDateAdapter? = null
    private var mLengthData = ArrayList<String>()
    //商品店铺属性
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null

    //商品店铺类型
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    //集市类型
    private var mGoodsMarketStyleAdapter: GoodsDateAdapter? = null
    //聚划算
    private var mGoodsJuHuaSuanAdapter: GoodsDateAdapter? = null
    //淘宝直播
    private var mGoodsTaobaoLiveAdapter: GoodsDateAdapter? = null
    //市场类型
    private var mGoodsMarketTypeAdapter: GoodsDateAdapter? = null
    //商品状态
    private var mGoodsStatusAdapter: GoodsDateAdapter? = null
    //商品销量区间数据
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mSaleCount: List<SaleBean>? = null
    //商品关注人数区间数据
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mFollowCountData: List<FollowBean>? = null

    var mBlur: Bitmap? = null

    private var mTypeData = ArrayList<String>()
    private var mParamsMap = HashMap<String, String>()
    private lateinit var mFunction: ((map: HashMap<String, String>) -> Unit)

    lateinit var mActivity: Activity

    private var isShowAnimation = true

    //价格、销量、关注人数的最小值与最大值输入监听
    private var mPriceMinTextListener = TextChangedListener(1)
    private var mPriceMaxTextListener = TextChangedListener(2)
    private var mSaleCountMinTextListener = TextChangedListener(3)
    private var mSaleCountMaxTextListener = TextChangedListener(4)
    private var mFollowCountMinTextListener = TextChangedListener(5)
    private var mFollowCountMaxTextListener = TextChangedListener(6)

    private var mDateType = 204

    /**
     * Order matters. The callback and activity are assigned first, and the caller's map is copied
     * entry by entry. Later writes such as clearing rootCategoryName then change only this copy,
     * never the map that was passed in.
     */
    init {
        this.mFunction = function
        this.mActivity = activity
        if (paramsMap != null){
            for (entry in paramsMap.entries) {
                mParamsMap[entry.key] = entry.value
            }
        }
        initRootView(view)
        onViewCreate(contentView = view)
        addStatusListener()
        showView()
    }

    /**
     * Replaces the callback given to the constructor.
     */
    override fun setFunction(function: (map: HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    /**
     * The presenter is created before the init steps because several of them request data through
     * it. Every call goes through mPresenter?, so a null presenter skips those requests without
     * error.
     */
    private fun onViewCreate(contentView: View) {
        mContentView = contentView
        initPresenter()
        initCategory()
        initRootCategoryId()
        initProperty()
        initPrice()
        initDate()
        mContentView.findViewById<FilterItemView>(R.id.fiArea).visibility = View.GONE
        initSaleDate()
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
        initShopType()
        initShopStyle()
        initMarketType()
        initGoodsStatus()
        // A missing rootCategoryId is passed on as an empty string to the visibility setup and to
        // the user-custom request.
        initShopTypeVisity(mParamsMap["rootCategoryId"]?:"")
        mPresenter?.getUserCustom(mParamsMap["rootCategoryId"]?:"")
        initYearSeasonVisity(mParamsMap["rootCategoryId"]?:"")
        // With no root category, every filter that depends on a category is hidden and
        // rootCategoryName is reset to an empty string.
        if (mParamsMap["rootCategoryId"].isNullOrEmpty()) {
            setCategoryText("")
            mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.GONE
            mParamsMap["rootCategoryName"] = ""
            mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsProperty).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.GONE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.fiYearSeason).visibility = View.VISIBLE
            // A full-payment presale sell type hides both shop filters whatever the category is.
            if (mParamsMap["Sell_type"] == "全款预售") {
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.GONE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.VISIBLE
            }
            // Shop style is shown only for root categories 16, 30 and 50008165, and only when the
            // sell type did not already hide it above.
            if (mParamsMap["rootCategoryId"] != "16"&&mParamsMap["rootCategoryId"] != "30"&&mParamsMap["rootCategoryId"] != "50008165"){
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
            }
            // The age filter is shown only for category 16. The length filter is shown only for
            // 50008165 and hidden for any other category except 16.
            if (mParamsMap["rootCategoryId"] == "16") {
                mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.VISIBLE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.fiFitAge).visibility = View.GONE
                if( mParamsMap["rootCategoryId"] == "50008165"){
                    mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.VISIBLE
                }else{
                    mContentView.findViewById<FilterItemView>(R.id.fiFitLength).visibility = View.GONE

                }
            }

        }
    }


    private fun initShopType() {
        // The loading state is shown before shop types are requested for the current root
        // category.
        showLoading()
        mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"]?:"")

    }


}
