package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.graphics.Bitmap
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
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

/**
 * 爆款标签选款
 */
class OptHotTagGoodsManager(
    private var mActivity: Activity,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    private var mFunction: (HashMap<String, String>) -> Unit
) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private lateinit var mContentView: View
    private var mPresenter: GoodsBaseFilterPresenter? = null
    private var mViewLoading: View? = null
    private var mBlur: Bitmap? = null
    private var mEnterType = ""

    //年份季节
    private var mYearSeasonData = arrayListOf<String>()
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    //年龄
    private var mAgeData = arrayListOf<String>()
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    //体长
    private var mLengthData = arrayListOf<String>()
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    //商品类别自定义
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    //平台
    private var mTypeData = arrayListOf<String>()
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    //店铺类别
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    //店铺风格
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    //商品属性
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    //创建时间
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    //预热时间
    private var mPreHotDateData = arrayListOf<String>()
    private var mGoodsPreSellDateAdapter: BaseTypeAdapter? = null
    //预热类型
    private var mGoodsPreSellAdapter: BaseTypeAdapter? = null
    //直播进行中
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null
    //商品风格
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    //货源类型
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    //货源地
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null
    //白底图
    private var mGoodsIsWhiteBgAdapter: BaseTypeAdapter? = null
    //聚划算
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null

    private var mParamsMap = hashMapOf<String, String>()
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    //价格
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mPriceData: ArrayList<PriceBean>? = null
    /**
     * The ids 1 to 6 tell the min and max fields of price, sale count and follow count apart, so
     * each listener needs its own value.
     */
    private var mPriceMinTextListener: TextChangedListener? = TextChangedListener(1)
    private var mPriceMaxTextListener: TextChangedListener? = TextChangedListener(2)

    //销量
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mSaleCount: List<SaleBean>? = null
    private var mSaleCountMinTextListener: TextChangedListener? = TextChangedListener(3)
    private var mSaleCountMaxTextListener: TextChangedListener? = TextChangedListener(4)

    //关注
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mFollowCountData: List<FollowBean>? = null
    private var mFollowCountMinTextListener: TextChangedListener? = TextChangedListener(5)
    private var mFollowCountMaxTextListener: TextChangedListener? = TextChangedListener(6)
    /**
     * Every choice is logged, but it reaches outside code only when mChooseItemClickListener has
     * been set.
     */
    private var mOnChooseItemClick: OnChooseItemClick = object : OnChooseItemClick {
        override fun onClick(chooseName: String, chooseValue: String) {
            KhLog.d("chooseItemClick $chooseName $chooseValue")
            mChooseItemClickListener?.onClick(chooseName, chooseValue)
        }
    }
    var mChooseItemClickListener: OnChooseItemClick? = null

    /**
     * Entries are copied into a fresh map first, because everything below reads mParamsMap, and
     * selections then change this copy rather than the caller's map.
     */
    init {
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        // A missing Sell_type becomes "", which initEnterType treats as its own case, separate
        // from any named entry type.
        mEnterType = mParamsMap["Sell_type"] ?: ""

        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        // show receives the original nullable map, not the copy built above.
        show(paramsMap)
    }

    /**
     * This replaces the callback given to the constructor.
     */
    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    private fun onViewCreate(view: View) {
        mContentView = view

        mViewLoading = view.findViewById(R.id.viewLoading)
        initPresenter()

        initCategory()
        // The category row is built and then hidden, so its adapters still exist even though it is
        // never shown.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).visibility = View.GONE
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
        initFollowCount()
        initMarketStyle()
        initIsWhiteBg()

        getCategoryData()

        initJuHuaSuan()
        initTaobaoLive()
        initEnterType()
        initMarketType()
        initGoodsStatus()
        initArea()

        // The year-season list is emptied before the saved yearSeason is selected and the text is
        // set again.
        mYearSeasonData.clear()
        mGoodsYearSeaonAdapter?.select(mParamsMap["yearSeason"] ?: "")
        setYearSeasonText()
        setAgeText()
        // Length is preselected only when rootCategoryId is in the length-supporting industry
        // list. A missing selection falls back to "不限".
        if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(mParamsMap["rootCategoryId"])) {
            mGoodsLengthAdapter?.select(mParamsMap["length"] ?: "不限")
        }
        setLengthText()
    }

    /**
     * 店铺类别
     */
    private fun initShopType() {
        showLoading()
    }

    private fun resetShopType() {
        // The key is kept with an empty value rather than removed.
        mParamsMap["shopLabel"] = ""
        mGoodsShopTypeAdapter?.clearList()
        setShopTypeText("")
    }

    /**
     * 店铺风格
     */
    private fun initShopStyle() {
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setOnClickListener {
            // Shop style options are fetched per rootCategoryId, so a click does nothing until a
            // root category is chosen.
            if (mParamsMap["rootCategoryId"].isNullOrBlank()) return@setOnClickListener
            showLoading()
            mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
        }
    }

    private fun initEnterType() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE
        // "商品库热销" swaps the date row for the time row. An empty type shows only the date row. Any
        // other type shows the date row, the pre-hot type row and presale data.
        if (mEnterType == "商品库热销") {
            //商品库热销
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.VISIBLE
        } else if (mEnterType == "") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.VISIBLE
            initPreSellData()
            // Only these two types label the date row "统计时间". Every other named type gets "上架时间".
            if (mEnterType == "热销商品" || mEnterType == "销量飙升") {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).title = "统计时间"
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).title = "上架时间"
            }
        }
    }

    /**
     * 平台
     */
    private fun initMarketType() {
        // With a non-null root, inflate attaches the layout and returns that root, so rvPresell is
        // looked up inside this row's flContent.
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).getMView().findViewById<FrameLayout>(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val typeList = arrayListOf<String>()
        typeList.add("不限")
        typeList.add("淘宝")
        typeList.add("天猫")
        mGoodsMarketTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, typeList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketTypeAdapter
        mGoodsMarketTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val check = adapter.data[position] as String
            if (check == mParamsMap["shopType"]) return@setOnItemClickListener
            // The stored shopType codes are "1" for 天猫 and "0" for 淘宝. "不限" stores an empty
            // string.
            if (check == "天猫") {
                mParamsMap["shopType"] = "1"
            } else if (check == "淘宝") {
                mParamsMap["shopType"] = "0"
            } else {
                mParamsMap["shopType"] = ""
            }
            mGoodsMarketTypeAdapter?.select(check)
            mGoodsMarketTypeAdapter?.notifyDataSetChanged()
            setMarketTypeText()
            // The title and value are read after setMarketTypeText has run.
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).getTitle(), mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).getValue())
        }
    }

    /**
     * 聚划算
     */
    private fun initJuHuaSuan() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).getMView().findViewById<FrameLayout>(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val typeList = arrayListOf<String>()
        typeList.add("不限")
        typeList.add("参与过聚划算的商品")
        typeList.add("未参与过聚划算的商品")
        mGoodsJuHuaSuanAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, typeList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsJuHuaSuanAdapter
        mGoodsJuHuaSuanAdapter?.setOnItemClickListener { adapter, view, position ->
            val check = adapter.data[position] as String
            if (check == mParamsMap["jhs"].toString()) return@setOnItemClickListener
            // The stored jhs codes are "1" for took part and "0" for did not. "不限" stores an empty
            // string.
            if (check == "参与过聚划算的商品") {
                mParamsMap["jhs"] = "1"
            } else if (check == "未参与过聚划算的商品") {
                mParamsMap["jhs"] = "0"
            } else {
                mParamsMap["jhs"] = ""
            }
            // Unlike the platform list, this choice is not passed on to mChooseItemClickListener,
            // and no row text is updated.
            mGoodsJuHuaSuanAdapter?.select(check)
            mGoodsJuHuaSuanAdapter?.notifyDataSetChanged()
        }
    }

}
