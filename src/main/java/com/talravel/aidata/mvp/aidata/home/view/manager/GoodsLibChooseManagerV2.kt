package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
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
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.widget.FilterItemView

/**
 * 商品库筛选面板：创建各筛选项的适配器并处理点击，选中的参数保存在 mParamsMap 中。
 */
class GoodsLibChooseManagerV2 : BaseGoodsFilterContract.View,GoodsMainManagerImpl {

    private var mFunction: (HashMap<String, String>) -> Unit
    private var mActivity: Activity
    private lateinit var mContentView: View
    private var mParamsMap = HashMap<String, String>()
    private var mEnterType: String
    private var mPresenter: GoodsBaseFilterPresenter? = null

    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null

    private var mPriceMinTextListener: TextChangedListener
    private var mPriceMaxTextListener: TextChangedListener

    private var mSaleCountMinTextListener: TextChangedListener
    private var mSaleCountMaxTextListener: TextChangedListener

    private var mFollowCountMinTextListener: TextChangedListener
    private var mFollowCountMaxTextListener: TextChangedListener

    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mSellSignAdapter: BaseTypeAdapter? = null

    private var mGoodsFirstSaleDateAdapter:BaseTypeAdapter?=null
    private var mGoodsPreSellDateAdapter: BaseTypeAdapter? = null
    private var mGoodsTimeAdapter: BaseTypeAdapter? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mViewLoading: View? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null //店铺风格
    private var mYearSeasonData: ArrayList<String> = ArrayList()
    private var mAgeData: ArrayList<String> = ArrayList()
    private var mLengthData: ArrayList<String> = ArrayList()
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    private var mTypeData: ArrayList<String> = ArrayList<String>()
    private var mGoodsLibTypeAdapter: BaseTypeAdapter? = null
    private var mSaleCount: List<SaleBean>? = null
    private var mFollowCountData: List<FollowBean>? = null
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null
    private var mGoodsTaobaoLiveAdapter:BaseTypeAdapter?=null

    //属性一级
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null

    //属性二级
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null

    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null

    private var mGoodsStatusAdapter: BaseTypeAdapter? = null

    private var mBlur: Bitmap? = null

    private var isShowShopType: Boolean = false

    /**
     * 设置回调方法
     */
    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        // Replaces the callback passed to the constructor; only the latest function is kept.
        this.mFunction = function

    }

    constructor(activity: Activity, view: View, paramsMap: HashMap<String, String>? = null, function: (HashMap<String, String>) -> Unit) {
        this.mFunction = function
        this.mActivity = activity
        mEnterType = ""
        // Listener ids are assigned in min/max pairs: price 1 and 2, sale count 3 and 4, follow
        // count 5 and 6.
        mPriceMinTextListener = TextChangedListener(1)
        mPriceMaxTextListener = TextChangedListener(2)

        mSaleCountMinTextListener = TextChangedListener(3)
        mSaleCountMaxTextListener = TextChangedListener(4)
        mFollowCountMinTextListener = TextChangedListener(5)
        mFollowCountMaxTextListener = TextChangedListener(6)


        // Entries are copied into this instance's own map, so later edits here do not write into
        // the caller's map.
        if (paramsMap != null) {
            paramsMap.forEach {
                this.mParamsMap[it.key] = it.value
            }
        }

        // Read after the copy and before the views are built, because initArea branches on it; a
        // missing "Sell_type" becomes "".
        mEnterType = this.mParamsMap["Sell_type"] ?: ""
        initRootView(view)//初始化view
        onViewCreate(view)//初始化界面交互
        addStatusListener()
        showView()
        // Stays false for the whole setup and becomes true only after showView has run.
        isShowShopType = true

    }


    /**
     * mContentView must be assigned first because every init step reads it, and reading a lateinit
     * property before assignment throws. initPresenter runs before initArea so the city-tree
     * request there has a presenter to go through.
     */
    private fun onViewCreate(view: View) {
        mContentView = view

        mViewLoading = view.findViewById(R.id.viewLoading)

        initEnterType()

        initPresenter()

        initCategory()//三级分类

        initShopStyle() // 店铺风格

        initRootCategoryId()//一级分类


        initProperty() // 属性分类

        initPrice() // 价格区间

        initDate() // 日期

        initFirstSaleDate()//首发时间

        initYearSeason() // 年季

        initAge() // 年代

        initTime()

        initLength() // 长度

        initSaleCount() // 销售总数

        initFollowCount()

        initMarketStyle() // 款式风格

        getCategoryData()//获取分类数据

         initJuHuaSuan() // 聚划算

        initTaobaoLive()//淘宝直播

        initMarketType() // 市场分类

        initGoodsStatus() // 商品状态

        initArea()//区域筛选

        initSellSign()//上新标记：全部新品，首次上新，非首次上新

        initGoodsLibType()
    }

    //初始化上新标记
    private fun initSellSign() {
          val inflater = mActivity.layoutInflater
          // With a non-null root the inflater attaches the layout into flContent and returns that
          // root, so the lookup below searches inside it.
          val view = inflater.inflate(R.layout.layout_presell_day,mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).mView.findViewById(R.id.flContent))
          val rvPresell = view.findViewById<RecyclerView>(R.id.rvPresell)
          rvPresell.layoutManager = LinearLayoutManager(mActivity)
          val dataTemp = mutableListOf<String>().apply {
              add("全部新品")
              add("首次上新")
              add("非首次上新")
          }
          mSellSignAdapter = com.talravel.aidata.adapter.BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, dataTemp)
          rvPresell.adapter = mSellSignAdapter
          mSellSignAdapter?.select("全部新品")
          // Always resets the flag to empty, so any onlyFirstNewFlag passed in through paramsMap
          // is replaced by "全部新品" here.
          mParamsMap["onlyFirstNewFlag"] = ""

          mSellSignAdapter?.setOnItemClickListener { adapter, _, position ->
              val text = adapter.data[position] as String
              // Tapping the entry that is already selected changes nothing, so the map and label
              // are not rewritten.
              if (text == mSellSignAdapter?.mTitle) {
                  return@setOnItemClickListener
              }
              // Flag mapping: "首次上新" gives "1", "非首次上新" gives "0", anything else gives "", meaning
              // all new goods.
              if (text == "首次上新" ) {
                  mParamsMap["onlyFirstNewFlag"] = "1"
              }else if( text == "非首次上新" ) {
                  mParamsMap["onlyFirstNewFlag"] = "0"
              }else{
                  mParamsMap["onlyFirstNewFlag"] = ""
              }

              mSellSignAdapter?.select(text)
              setIsOnlyNewText()
          }

        setIsOnlyNewText()
    }

    private fun setIsOnlyNewText() {
        // Any value other than "1" or "0", including a missing key, is shown as "全部新品".
        if (mParamsMap["onlyFirstNewFlag"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).setValue("首次上新")
        }else if (mParamsMap["onlyFirstNewFlag"] == "0") {
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).setValue("非首次上新")
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).setValue("全部新品")
        }
    }


    private fun initArea() {
        val inflater = mActivity.layoutInflater
        val view = inflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiArea).mView.findViewById(R.id.flContent))

        // The area filter is made visible for every enter type except "推荐" and "精选"; for those it
        // keeps the layout's visibility.
        if (mEnterType == "推荐" || mEnterType == "精选"){
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.VISIBLE
        }


        val rvCategorySecond = view.findViewById<RecyclerView>(R.id.rvCategorySecond)
        rvCategorySecond.layoutManager = LinearLayoutManager(mActivity)
        val rvCategoryFirst = view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
        rvCategoryFirst.layoutManager = LinearLayoutManager(mActivity)

        mGoodsAreaSecondAdapter = GoodsAreaSecondAdapter(R.layout.item_goods_second)
        mGoodsAreaFirstAdapter = GoodsAreaFirstAdapter(R.layout.item_goods_first)
        rvCategoryFirst.adapter = mGoodsAreaFirstAdapter
        rvCategorySecond.adapter = mGoodsAreaSecondAdapter

        mGoodsAreaFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            if (mGoodsAreaFirstAdapter?.mSelectPosition == position) {
                return@setOnItemClickListener
            }
            // Position 0 is handled as a reset: it clears both province and city rather than
            // selecting a province.
            if (position == 0) {
                resetArea()
                return@setOnItemClickListener
            }

            val mData = mGoodsAreaFirstAdapter?.data?.get(position)
            mGoodsAreaFirstAdapter?.selectPosition(position)
            mParamsMap["province"] = mData?.province ?: ""
            // Choosing another province always clears city, because the old city belongs to the
            // previous province.
            mParamsMap["city"] = ""

            val subList = mData?.cityArr
            // A null or empty city list still clears the second column, so cities of the previous
            // province do not stay visible.
            if (subList.isNullOrEmpty()) {
                mGoodsAreaSecondAdapter?.newData(arrayListOf())
            } else {
                mGoodsAreaSecondAdapter?.newData(subList)

            }


            setAreaText()

        }

        mGoodsAreaSecondAdapter?.setOnItemClickListener { adapter, view, position1 ->

            val mData = mGoodsAreaFirstAdapter?.data?.get(mGoodsAreaFirstAdapter?.mSelectPosition ?: 0)

            val mSelectName = mGoodsAreaSecondAdapter?.mSelectName
            // getOrNull yields "" for an index outside cityArr instead of throwing.
            val cityName = mData?.cityArr?.getOrNull(position1) ?:""

            // Re-tapping the selected city is ignored.
            if (mSelectName == cityName
            ) {
                return@setOnItemClickListener
            }

            mParamsMap["city"] = mData?.cityArr?.getOrNull(position1) ?: ""

            mGoodsAreaSecondAdapter?.selectPosition(mData?.cityArr?.getOrNull(position1) ?: "")
            setAreaText()


        }
        // Issued only after both area adapters and their click listeners exist; skipped when
        // mPresenter is null.
        mPresenter?.getCityTree()

    }

    private fun resetArea () {
        //区域筛选项隐藏时不处理
        if (mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility == View.GONE) {
            return
        }

        mParamsMap["province"] = ""
        mParamsMap["city"] = ""
        mGoodsAreaFirstAdapter?.selectPosition(0)
        mGoodsAreaSecondAdapter?.newData(arrayListOf())
        setAreaText()
    }

    /**
     * 初始化界面显示
     */
    private fun initEnterType() {
        //隐藏预售热度类型筛选项
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE
        initGoodsLibsVisity()

    }


    //重置店铺风格
    private fun resetShopStyle() {
        // When the shop-style item is hidden, shopStyle is left untouched.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility == View.GONE) {
            return
        }

        mParamsMap["shopStyle"] = ""
        mGoodsShopStyleAdapter?.clearList()
        setShopStyleText("")
    }
}
