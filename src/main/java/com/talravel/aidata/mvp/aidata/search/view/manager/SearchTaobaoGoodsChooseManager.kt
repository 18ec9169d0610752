package com.talravel.aidata.mvp.aidata.search.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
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
 * Drives the Taobao goods filter panel in search.
 */
class SearchTaobaoGoodsChooseManager(private val mActivity: Activity,view:View, paramsMap: HashMap<String, String>? = null,
                                     private var mFunction: (HashMap<String, String>) -> Unit)
    : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    /**
     * Replaces the callback that was given to the constructor.
     */
    override fun setFunction(function: (HashMap<String, String>) -> Unit){
        this.mFunction = function
    }

    private lateinit var mContentView: View
    private var mPresenter: GoodsBaseFilterPresenter? = null
    private var mViewLoading: View? = null

    /**
     * 商品类型
     */
    private  var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    /**
     * 适合年龄
     */
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null

    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null
    /**
     * 市场款号
     */
    private  var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    private  var mGoodsStatusAdapter: BaseTypeAdapter? = null
    /**
     * 价格区间
     */
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    /**
     * 销量
     */
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null

    /**
     * 关注人数
     */
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null

    /**
     * 区域
     */
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null
    /**
     * 属性
     */
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null

    private var mYearSeasonData = ArrayList<String>()
    private var mAgeData = ArrayList<String>()
    private var mLengthData = ArrayList<String>()

    private var mPriceData: ArrayList<PriceBean>? = null
    private var mSaleCount: List<SaleBean>? = null
    private var mFollowCountData: List<FollowBean>? = null

    private var mHistoryFilterAdapter: HistoryFilterAdapter? = null
    private var mBlur: Bitmap? = null
    /**
     * Holds the filter selections as strings. The handlers below write "" for an option that is
     * cleared or unlimited.
     */
    private var mParamsMap:HashMap<String, String> = HashMap()
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mEnterType: String =""
    private var isShowAnimation:Boolean=true

    /**
     * One listener per input, numbered 1 to 6 in min/max pairs for price, sale count and follow
     * count.
     */
    private var mPriceMinTextListener = TextChangedListener(1)
    private var mPriceMaxTextListener = TextChangedListener(2)
    private var mSaleCountMinTextListener = TextChangedListener(3)
    private var mSaleCountMaxTextListener = TextChangedListener(4)
    private var mFollowCountMinTextListener = TextChangedListener(5)
    private var mFollowCountMaxTextListener = TextChangedListener(6)

    /**
     * The caller's entries are copied into this manager's own map before any view setup, because
     * onViewCreate reads rootCategoryId from it. Later filter clicks then change only this copy,
     * not the map that was passed in.
     */
    init {
        if (paramsMap != null) {
            paramsMap.entries.forEach {
                mParamsMap[it.key] = it.value
            }
        }
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        showView()

    }

    /**
     * mContentView has to be assigned before any init step, since each of them looks up its
     * FilterItemView through it and a lateinit read before assignment throws. initPresenter also
     * runs before initShopType, which would otherwise skip its request through the null presenter.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
        initPresenter()
        //淘宝主营类目行业
        initShopType()
        initShopStyle()
        initRootCategoryId()
        //属性
        initProperty()
        //价格区间
        initPrice()
        //商品类型
        initYearSeason()
        //适合年龄
        initAge()
        //适合身高
        initLength()
        //月销量
        initSaleCount()
        //关注人数
        initFollowCount()
        //市场款号
        initMarketStyle()

        getCategoryData()

        //淘宝聚划算
        initJuHuaSuan()
        //所属直播间
        initTaobaoLive()
        initMarketType()
        //商品状态
        initGoodsStatus()
        //区域
        initArea()
        // The category checks below run after these two calls, so the visibility they set is what
        // stays on the items they touch.
        initShopTypeVisity(mParamsMap["rootCategoryId"]?:"")
        initYearSeasonVisity(mParamsMap["rootCategoryId"]?:"")
        // With no root category, every category-dependent item is hidden and rootCategoryName is
        // reset to "" so no stale name remains.
        if (mParamsMap["rootCategoryId"].orEmpty().isEmpty()){

                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility =View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility =View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility =View.GONE
                mParamsMap["rootCategoryName"]=""
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility =View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility =View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility =View.GONE


        }else {
            // The full-presale sell type hides both the business-mode and main-industry items
            // whatever the category.
            if (mParamsMap["Sell_type"] == "全款预售") {
                //淘宝经营模式
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                //淘宝主营类目行业
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            } else {
                //淘宝经营模式
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
                //淘宝主营类目行业
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.VISIBLE

            }
            // This runs after the presale check, so an unsupported industry hides the
            // business-mode item even when the branch above made it visible.
            if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(mParamsMap["rootCategoryId"].orEmpty())) {
                //淘宝经营模式
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE

            }
            // Age and height filters are shown only when the root category is in the matching
            // support list. A missing id is treated as "", which is then looked up in the list
            // like any other id.
            if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(mParamsMap["rootCategoryId"].orEmpty())) {
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE

            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
            }

            if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(mParamsMap["rootCategoryId"].orEmpty())) {
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE

            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
            }
        }


    }

    private fun initShopType() {
        // The request is keyed by rootCategoryId and sends "" when none is set.
        showLoading()
        mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"]?:"")

    }
    private fun initShopStyle() {
        val inflater = mActivity.layoutInflater
        val contentView = inflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        val mRvFilter = contentView.findViewById<RecyclerView>(R.id.rvPresell)
        mRvFilter.layoutManager = LinearLayoutManager(mActivity)
        // This list starts empty; the adapter is created with no options.
        val mList = ArrayList<String>()
        mGoodsShopStyleAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, mList)
        mRvFilter.adapter = mGoodsShopStyleAdapter
        // Picking an entry marks it selected and refreshes the business-mode summary text.
        mGoodsShopStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
                mGoodsShopStyleAdapter?.select(item)
                setShopStyleText(item)

        }
    }

    private fun initMarketType() {
        val inflater = mActivity.layoutInflater
        val contentView = inflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).mView.findViewById<FrameLayout>(R.id.flContent)
        )

        val mRvFilter = contentView.findViewById<RecyclerView>(R.id.rvPresell)
        mRvFilter.layoutManager = LinearLayoutManager(mActivity)
        val mList = ArrayList<String>()
        mList.add("不限")
        mList.add("淘宝")
        mList.add("天猫")
        mGoodsMarketTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, mList)
        mRvFilter.adapter = mGoodsMarketTypeAdapter
        mGoodsMarketTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            if (item != mParamsMap["shopType"]) {
                // The label is stored as a code: 天猫 becomes "1", 淘宝 becomes "0", and 不限 becomes ""
                // for no limit.
                if (item == "天猫") {
                    mParamsMap["shopType"] = "1"
                } else if (item == "淘宝") {
                    mParamsMap["shopType"] = "0"
                } else {
                    mParamsMap["shopType"] = ""
                }
                mGoodsMarketTypeAdapter?.select(item)
                mGoodsMarketTypeAdapter?.notifyDataSetChanged()

                setMarketTypeText()
            }
        }
    }

    private fun initJuHuaSuan(){
        val inflater = mActivity.layoutInflater
        val contentView = inflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).mView.findViewById<FrameLayout>(R.id.flContent)
        )

        val mRvFilter = contentView.findViewById<RecyclerView>(R.id.rvPresell)
        mRvFilter.layoutManager = LinearLayoutManager(mActivity)
        val mList = ArrayList<String>()
        mList.add("不限")
        mList.add("参与过聚划算的商品")
        mList.add("未参与过聚划算的商品")
        mGoodsJuHuaSuanAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, mList)
        mRvFilter.adapter = mGoodsJuHuaSuanAdapter
        mGoodsJuHuaSuanAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            // Tapping the option that is already active returns early, so the selection and
            // summary text are left unchanged.
            if ("1" == mParamsMap["isJhsItem"]&&item=="参与过聚划算的商品"
                || "1" == mParamsMap["isNotJhsItem"]&&item=="未参与过聚划算的商品"){
                return@setOnItemClickListener
            }
            // isJhsItem and isNotJhsItem exclude each other: setting one clears the other, and 不限
            // clears both, so at most one of them is ever "1".
            if (item=="参与过聚划算的商品"){
                mParamsMap["isNotJhsItem"]=""
                mParamsMap["isJhsItem"]= "1"
            }else if (item=="未参与过聚划算的商品"){
                mParamsMap["isJhsItem"]=""
                mParamsMap["isNotJhsItem"]= "1"
            }else{
                mParamsMap["isNotJhsItem"]=""
                mParamsMap["isJhsItem"]= ""
            }
                mGoodsJuHuaSuanAdapter?.select(item)

                setJUHUASUANText()

        }
    }

}
