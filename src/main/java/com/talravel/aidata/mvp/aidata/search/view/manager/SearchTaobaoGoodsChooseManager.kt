/*
 * Runs a slide-up goods filter panel for search. The constructor copies the caller's parameters
 * into mParamsMap, blurs a screenshot for the backdrop, and builds each collapsible section by
 * inflating a list into that section's content frame. Every tap writes server-style keys into that
 * one map, and each setXxxText method rebuilds a section's summary from it. A presenter is
 * attached before any request is sent, and its callbacks fill the sections whose options come from
 * the network. The right button folds the multi-select adapters into comma-joined values, hides
 * the panel, hands the map to mFunction and, for some sale types, keeps a per-user history; show
 * reloads everything from a new map.
 */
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
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.android.synthetic.main.layout_base_filter_zk.view.*
import kotlinx.android.synthetic.main.layout_presell_day.view.*
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import android.graphics.Canvas
import android.widget.ImageView
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.LeftRightButton

import android.widget.EditText
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import android.os.Build
import android.widget.TextView
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import android.widget.ScrollView
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import android.text.Editable
import android.text.TextWatcher
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean

/**
 * Drives the Taobao goods filter panel in search.
 */
class SearchTaobaoGoodsChooseManager(private val mActivity: Activity,view:View, paramsMap: HashMap<String, String>? = null,
                                     private var mFunction: (HashMap<String, String>) -> Unit)
    : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    /**
     * Swaps the callback that the right button calls with the finished map. Only later confirms
     * reach the new function.
     */
    override fun setFunction(function: (HashMap<String, String>) -> Unit){
        this.mFunction = function
    }

    /**
     * Assigned in onViewCreate. initRootView runs before that and works only on the view
     * parameter, so code that runs there during construction must not read this field.
     */
    private lateinit var mContentView: View
    /**
     * Created and attached in initPresenter, which onViewCreate calls before any section sends a
     * request. Until then every mPresenter?.call is silently skipped. dismiss detaches it.
     */
    private var mPresenter: GoodsBaseFilterPresenter? = null
    /**
     * Overlay toggled by showLoading and hideLoading. It is nullable, so both calls do nothing
     * when the layout has no such view.
     */
    private var mViewLoading: View? = null

    /**
     * 商品类型
     */
    private  var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    /**
     * 适合年龄
     */
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    /**
     * Single-choice grid over mLengthData. A pick writes mParamsMap["length"], with "不限" stored as
     * an empty string.
     */
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    /**
     * Multi-choice adapter for shop labels. It stays null until the first onGetShopTypeSuccess
     * creates it, so resets and show skip it before then.
     */
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    /**
     * Multi-choice adapter created empty in initShopStyle and filled by onStyleSuc. Its picks
     * become "shopStyle" only when the user confirms.
     */
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    /**
     * Single choice that stores the codes "1", "0" or "" under "shopType" rather than the row
     * text.
     */
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    /**
     * Drives the isJhsItem / isNotJhsItem pair of flags.
     */
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null

    /**
     * Drives the isLiveItem / isNotLiveItem pair of flags.
     */
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null
    /**
     * 市场款号
     */
    private  var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    /**
     * Its rows depend on mEnterType. It writes itemStatus for presale types and saleTypeStatus for
     * all others.
     */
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
    /**
     * Shows the cities of the province selected in mGoodsAreaFirstAdapter. It is refilled whenever
     * the province changes.
     */
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null
    /**
     * 属性
     */
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    /**
     * Lists the values of the selected property. Its mSelectList maps each property name to the
     * values picked under it, and confirm serialises that map into "propertyValue".
     */
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null

    /**
     * Season options. The list stays empty until onGetYearDateSuccess fills it with "不限" first.
     * The season section only sends a request while the list is empty, and show clears it so the
     * next open fetches again.
     */
    private var mYearSeasonData = ArrayList<String>()
    /**
     * Filled only by onGetAgeSuccess, with "不限" placed before the server values. initAge uses its
     * own fixed list instead.
     */
    private var mAgeData = ArrayList<String>()
    /**
     * Built by initLengthData from a string-array resource, with "不限" at index 0.
     */
    private var mLengthData = ArrayList<String>()

    /**
     * Preset price rows, kept so that isPriceExistList can tell a preset range from a typed one.
     */
    private var mPriceData: ArrayList<PriceBean>? = null
    /**
     * Preset sales rows, used the same way by isSaleExistList.
     */
    private var mSaleCount: List<SaleBean>? = null
    /**
     * Preset follow rows, used the same way by isFollowExistList.
     */
    private var mFollowCountData: List<FollowBean>? = null

    /**
     * When set, it is given the new history list after each confirm.
     */
    private var mHistoryFilterAdapter: HistoryFilterAdapter? = null
    /**
     * Blurred screenshot drawn behind the panel. dismiss clears the ImageView before recycling
     * this bitmap.
     */
    private var mBlur: Bitmap? = null
    /**
     * Filter state shared by every section. Taps and text watchers write to it, summaries read
     * from it, and confirm hands this same object to mFunction and to the history list. show
     * replaces it with a fresh map.
     */
    private var mParamsMap:HashMap<String, String> = HashMap()
    /**
     * Section number to FilterItemView. The numbers match those each status listener passes to
     * collapseOtherItem, and hide collapses every entry.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    /**
     * Set from "Sell_type" on each confirm and empty before the first one. It chooses the
     * goods-status rows and whether they write itemStatus or saleTypeStatus.
     */
    private var mEnterType: String =""
    /**
     * show plays the slide-in only while this is true. When it is false, show skips the animation
     * once and sets it back to true.
     */
    private var isShowAnimation:Boolean=true

    /**
     * One watcher per range field. The number selects the branch in afterTextChanged: 1 and 2 for
     * price, 3 and 4 for sales, 5 and 6 for follow count. They are fields so that show can remove
     * and re-add the very same instances.
     */
    private var mPriceMinTextListener = TextChangedListener(1)
    private var mPriceMaxTextListener = TextChangedListener(2)
    private var mSaleCountMinTextListener = TextChangedListener(3)
    private var mSaleCountMaxTextListener = TextChangedListener(4)
    private var mFollowCountMinTextListener = TextChangedListener(5)
    private var mFollowCountMaxTextListener = TextChangedListener(6)

    /**
     * Copies the given map entry by entry, so edits in the panel never write into the caller's
     * map. It then builds the backdrop and buttons, every section, the collapse listeners, and
     * finally slides the panel in.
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
     * Stores the root, attaches the presenter, then builds every section. The visibility block at
     * the end runs after initRootCategoryId and overrides it, using rootCategoryId and Sell_type.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
        // Must come before initShopType, initRootCategoryId, getCategoryData and initArea, because
        // each of them sends a request through mPresenter.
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

        // Shows the loader and asks for category data.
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
        // Both helpers read an empty default when rootCategoryId is missing. In that case they
        // also reset the season and shop-label selections.
        initShopTypeVisity(mParamsMap["rootCategoryId"]?:"")
        initYearSeasonVisity(mParamsMap["rootCategoryId"]?:"")
        // With no root category, every category-dependent section is hidden. orEmpty treats a
        // missing key and an empty value the same way.
        if (mParamsMap["rootCategoryId"].orEmpty().isEmpty()){

                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility =View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility =View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility =View.GONE
                // The name is blanked together with the hidden sections, so the map handed back
                // carries no category name.
                mParamsMap["rootCategoryName"]=""
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility =View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility =View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility =View.GONE


        }else {
            // A "全款预售" sale type hides shop style and shop type even when a category is set.
            // Otherwise both are shown, and the next check may hide shop style again.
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
            // Shop style survives only for root categories listed in
            // mTaobaoSuppportShopStyleIndustryList.
            if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(mParamsMap["rootCategoryId"].orEmpty())) {
                //淘宝经营模式
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE

            }
            // Age and length visibility come from the category lists here, replacing the per-id
            // choice that initRootCategoryId made.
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
        showLoading()
        mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"]?:"")

    }
    /**
     * Puts a vertical list with an empty multi-choice adapter into the shop-style section. Options
     * arrive later through onStyleSuc.
     */
    private fun initShopStyle() {
        val inflater = mActivity.layoutInflater
        val contentView = inflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        val mRvFilter = contentView.findViewById<RecyclerView>(R.id.rvPresell)
        mRvFilter.layoutManager = LinearLayoutManager(mActivity)
        val mList = ArrayList<String>()
        mGoodsShopStyleAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, mList)
        mRvFilter.adapter = mGoodsShopStyleAdapter
        // A tap passes the item to the adapter's select and refreshes the summary. mParamsMap is
        // not written until confirm.
        mGoodsShopStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
                mGoodsShopStyleAdapter?.select(item)
                setShopStyleText(item)

        }
    }

    /**
     * Three fixed rows for the market type.
     */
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
                if (item == "天猫") {
                    // The map keeps a code, not the text: "天猫" becomes "1", "淘宝" becomes "0", and
                    // any other row (the "不限" row) becomes empty. setMarketTypeText maps the code
                    // back to text.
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

    /**
     * Three fixed rows backed by two flags.
     */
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
            // Tapping the row whose flag is already "1" returns early, so nothing is rewritten or
            // redrawn.
            if ("1" == mParamsMap["isJhsItem"]&&item=="参与过聚划算的商品"
                || "1" == mParamsMap["isNotJhsItem"]&&item=="未参与过聚划算的商品"){
                return@setOnItemClickListener
            }
            // Each pick sets at most one flag to "1" and clears the other, so after a tap the pair
            // never both hold "1". The "不限" row clears both flags.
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

    /**
     * Same two-flag pattern as initJuHuaSuan, using isMallItem and isNotMallItem.
     */
    private fun initMarketStyle() {
        val viewContent = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).mView.findViewById<FrameLayout>(R.id.flContent))
        viewContent.rvPresell.layoutManager = LinearLayoutManager(mActivity)
        val dayList = arrayListOf<String>().apply {
            add("不限")
            add("与商场同款商品")
            add("与商场不同款商品")
        }
        mGoodsMarketStyleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, dayList)
        viewContent.rvPresell.adapter = mGoodsMarketStyleAdapter
        mGoodsMarketStyleAdapter?.setOnItemClickListener { adapter, _, i ->
            val item = adapter.data[i] as String
            // Re-tapping the row that is already active stops here before anything is rewritten.
            when {
                "1" == mParamsMap["isMallItem"] && item == "与商场同款商品" -> return@setOnItemClickListener
                "1" == mParamsMap["isNotMallItem"] && item == "与商场不同款商品" -> return@setOnItemClickListener
            }
            // Exactly one flag is set to "1" for a specific choice, and "不限" clears both.
            when (item) {
                "与商场同款商品" -> {
                    mParamsMap["isNotMallItem"] = ""
                    mParamsMap["isMallItem"] = "1"
                }
                "与商场不同款商品" -> {
                    mParamsMap["isNotMallItem"] = "1"
                    mParamsMap["isMallItem"] = ""
                }
                else -> {
                    mParamsMap["isNotMallItem"] = ""
                    mParamsMap["isMallItem"] = ""
                }
            }
            mGoodsMarketStyleAdapter?.select(item)
            mGoodsMarketStyleAdapter?.notifyDataSetChanged()
            setMallStyleText()
        }

    }

    /**
     * Same two-flag pattern, using isLiveItem and isNotLiveItem.
     */
    private fun initTaobaoLive() {
        val viewContent = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).mView.findViewById<FrameLayout>(R.id.flContent))
        viewContent.rvPresell.layoutManager = LinearLayoutManager(mActivity)
        val dayList = arrayListOf<String>().apply {
            add("不限")
            add("参与过淘宝直播的商品")
            add("未参与过淘宝直播的商品")
        }
        mGoodsTaobaoLiveAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, dayList)
        viewContent.rvPresell.adapter = mGoodsTaobaoLiveAdapter
        // A re-tap of the active row returns early. Otherwise the flags are rewritten so that at
        // most one of them is "1".
        mGoodsTaobaoLiveAdapter?.setOnItemClickListener { adapter, _, i ->
            val item = adapter.data[i] as String
            when {
                "1" == mParamsMap["isLiveItem"] && item == "参与过淘宝直播的商品" -> return@setOnItemClickListener
                "1" == mParamsMap["isNotLiveItem"] && item == "未参与过淘宝直播的商品" -> return@setOnItemClickListener
            }
            when (item) {
                "参与过淘宝直播的商品" -> {
                    mParamsMap["isNotLiveItem"] = ""
                    mParamsMap["isLiveItem"] = "1"
                }
                "未参与过淘宝直播的商品" -> {
                    mParamsMap["isNotLiveItem"] = "1"
                    mParamsMap["isLiveItem"] = ""
                }
                else -> {
                    mParamsMap["isNotLiveItem"] = ""
                    mParamsMap["isLiveItem"] = ""
                }
            }
            mGoodsTaobaoLiveAdapter?.select(item)
            mGoodsTaobaoLiveAdapter?.notifyDataSetChanged()
            setTaobaoLiveText()
        }
    }

    /**
     * The rows are fixed at build time. At construction mEnterType is still empty, so the
     * "在售"/"已下架" rows are used; show later replaces the list once a sale type is known.
     */
    private fun initGoodsStatus() {
        val viewContent = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).mView.findViewById<FrameLayout>(R.id.flContent))
        viewContent.rvPresell.layoutManager = LinearLayoutManager(mActivity)
        val dayList = arrayListOf<String>().apply {
            add("不限")
            if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
                add("预售中")
                add("已结束")
            } else {
                add("在售")
                add("已下架")
            }

        }
        mGoodsStatusAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, dayList)
        viewContent.rvPresell.adapter = mGoodsStatusAdapter
        mGoodsStatusAdapter?.setOnItemClickListener { adapter, _, i ->
            val item = adapter.data[i] as String
            if (item == mGoodsStatusAdapter?.mTitle)
                return@setOnItemClickListener
            var status = ""
            // Presale types write itemStatus ("预售中" becomes "2", "已结束" becomes "1"). Every other
            // type writes saleTypeStatus ("在售" becomes "2", "已下架" becomes "3"). "不限" leaves status
            // empty, which clears the key.
            if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
                when (item) {
                    "预售中" -> status = "2"
                    "已结束" -> status = "1"
                }
                mParamsMap["itemStatus"] = status
            } else {
                when (item) {
                    "在售" -> status = "2"
                    "已下架" -> status = "3"
                }
                mParamsMap["saleTypeStatus"] = status
            }
            mGoodsStatusAdapter?.select(item)
            mGoodsStatusAdapter?.notifyDataSetChanged()
            setGoodsStatusText()
        }
    }

    private fun initYearSeason() {

        // The grid adapter shares mYearSeasonData, which stays empty until a click on a section
        // with a root category triggers getSeasonDate.
        val viewContent = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).mView.findViewById<FrameLayout>(R.id.flContent))
        // Season data is loaded lazily on the first click, once a root category is chosen
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).setOnClickListener {
            // Once data has arrived, later clicks do not request it again, until show clears the
            // list.
            if (mYearSeasonData.isNotEmpty())
                return@setOnClickListener
            val rootCategoryId = mParamsMap["rootCategoryId"]
            if (rootCategoryId.isNullOrBlank()) {
                return@setOnClickListener
            }
            mPresenter?.getSeasonDate(rootCategoryId)
        }
        // Seasons appear as a three-column grid of single-choice chips.
        viewContent.mRvFliter.layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsYearSeaonAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mYearSeasonData)
        viewContent.mRvFliter.adapter = mGoodsYearSeaonAdapter
        mGoodsYearSeaonAdapter?.setOnItemClickListener { adapter, _, i ->
            val item = adapter.data[i] as String
            // A re-tap of the stored season is ignored. Because "不限" is stored as "", tapping "不限"
            // after a reset still runs and selects it.
            if (item == mParamsMap["yearSeason"])
                return@setOnItemClickListener
            mParamsMap["yearSeason"] = if (item == "不限") {
                ""
            } else {
                item
            }
            mGoodsYearSeaonAdapter?.select(item)
            mGoodsYearSeaonAdapter?.notifyDataSetChanged()
            setYearSeasonText()
        }
    }

    /**
     * Loads the length rows from resources before creating the adapter over them.
     */
    private fun initLength() {
        val viewContent = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).mView.findViewById<FrameLayout>(R.id.flContent))
        initLengthData()
        viewContent.mRvFliter.layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsLengthAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mLengthData)
        viewContent.mRvFliter.adapter = mGoodsLengthAdapter
        mGoodsLengthAdapter?.setOnItemClickListener { adapter, _, i ->
            val item = adapter.data[i] as String
            if (item == mParamsMap["length"])
                return@setOnItemClickListener
            // "不限" is stored as an empty value and any other row as its own text. setLengthText
            // shows the stored text as is.
            mParamsMap["length"] = if (item == "不限") {
                ""
            } else {
                item
            }
            mGoodsLengthAdapter?.select(item)
            mGoodsLengthAdapter?.notifyDataSetChanged()
            setLengthText()
        }
    }

    /**
     * Uses a fixed list of five age rows.
     */
    private fun initAge() {
        val ageList = arrayListOf<String>().apply {
            add("0-18岁")
            add("19-23岁")
            add("24-30岁")
            add("31-40岁")
            add("41岁及以上")
        }
        // The section list and adapter are created only on the first call. Later calls just
        // replace the rows, so a second call does not inflate a second list.
        if (mGoodsAgeAdapter == null) {
            val viewContent = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).mView.findViewById<FrameLayout>(R.id.flContent))
            viewContent.rvPresell.layoutManager = LinearLayoutManager(mActivity)
            mGoodsAgeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, ageList)
            viewContent.rvPresell.adapter = mGoodsAgeAdapter
            mGoodsAgeAdapter?.setOnItemClickListener { adapter, view, i ->
                onAgeItemClick(adapter, view, i)
            }
        }
        mGoodsAgeAdapter?.setNewData(ageList)
    }

    /**
     * Runs the same steps as onAgeItemClick: it passes the tapped age to select and rebuilds the
     * age summary.
     */
    private fun initAgeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data[position] as String
        mGoodsAgeAdapter?.select(data)
        setAgeText()
    }

    /**
     * Two linked lists: provinces on the left and the chosen province's cities on the right. The
     * province tree is requested at the end and arrives through onGetAreaSuc.
     */
    private fun initArea() {
        val inflater = mActivity.layoutInflater
        val areaView = inflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        // The region section is always shown. resetArea relies on this, because it does nothing
        // while the section is GONE.
        mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.VISIBLE
        areaView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        areaView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mGoodsAreaSecondAdapter = GoodsAreaSecondAdapter(R.layout.item_goods_second)
        mGoodsAreaFirstAdapter = GoodsAreaFirstAdapter(R.layout.item_goods_first)
        areaView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsAreaFirstAdapter
        areaView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsAreaSecondAdapter

        // A tap on the province that is already selected changes nothing.
        mGoodsAreaFirstAdapter?.setOnItemClickListener { _, _, position ->
            if (mGoodsAreaFirstAdapter?.mSelectPosition == position) return@setOnItemClickListener
            // the first entry stands for "all regions"
            if (position == 0) {
                // Row 0 clears province and city and empties the city list, instead of storing a
                // province.
                resetArea()
                return@setOnItemClickListener
            }
            // A missing row gives a null bean, and the province then falls back to an empty
            // string.
            val bean = mGoodsAreaFirstAdapter?.data?.get(position)
            mGoodsAreaFirstAdapter?.selectPosition(position)

            val province = bean?.province ?: ""
            mParamsMap["province"] = province
            // The city is cleared because the old city does not belong to the new province's list.
            mParamsMap["city"] = ""
            // A province without cities leaves the right-hand list empty, so only the province is
            // stored.
            if (bean?.cityArr.isNullOrEmpty()) {
                mGoodsAreaSecondAdapter?.newData(arrayListOf())
            } else {
                bean?.let {
                    mGoodsAreaSecondAdapter?.newData(bean.cityArr!!)
                }
            }
            setAreaText()
        }

        mGoodsAreaSecondAdapter?.setOnItemClickListener { _, _, position ->
            val itemFirst = mGoodsAreaFirstAdapter?.data?.get(mGoodsAreaFirstAdapter?.mSelectPosition ?: 0)
            // Reads the province currently selected (row 0 when no position is known) and the
            // tapped city. getOrNull turns an out-of-range position into an empty name.
            val selectName = mGoodsAreaSecondAdapter?.mSelectName
            val newSelectName = itemFirst?.cityArr?.getOrNull(position) ?: ""

            // Tapping the city that is already selected changes nothing.
            if (selectName == newSelectName) return@setOnItemClickListener

            // The province is written again together with the city, so both keys always describe
            // the same province.
            mParamsMap["province"] = itemFirst?.province ?: ""
            mParamsMap["city"] = itemFirst?.cityArr?.getOrNull(position) ?: ""
            mGoodsAreaSecondAdapter?.selectPosition(itemFirst?.cityArr?.getOrNull(position) ?: "")
            setAreaText()
        }
        mPresenter?.getCityTree()
    }

    /**
     * Reset is skipped while the region section is hidden.
     */
    private fun resetArea() {
         if (mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility == View.GONE) return
            mParamsMap["province"] = ""
            mParamsMap["city"] = ""
            mGoodsAreaFirstAdapter?.selectPosition(0)
            mGoodsAreaSecondAdapter?.newData(arrayListOf())
            setAreaText()
    }

    /**
     * Shows the city when one is stored and the province otherwise. For example, province "X" with
     * no city shows "X", and adding city "Y" shows "Y".
     */
    private fun setAreaText() {
        if (mParamsMap["city"].isNullOrEmpty()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).setValue(mParamsMap["province"] ?: "")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).setValue(mParamsMap["city"] ?: "")
        }
    }

    /**
     * Slides the panel up from one full height below its resting place to its place: the Y offset
     * goes from 1f to 0f of its own height.
     */
    private fun showView() {
        val translAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0f,
            TranslateAnimation.RELATIVE_TO_SELF,
            1f,
            TranslateAnimation.RELATIVE_TO_SELF,
            0f
        )
        // 500 ms. The dim colour is applied only in onAnimationEnd, so the backdrop is not tinted
        // while the panel is still moving.
        translAnimation.duration = 500
        mContentView.visibility = View.VISIBLE
        translAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }
            // The translucent dark backdrop goes on only after the panel is fully in place.
            override fun onAnimationEnd(animation: Animation) {
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(
                        AppUtils.getColor(
                            R.color.black_1f_50
                        )
                )

            }
            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        mContentView.startAnimation(translAnimation)
    }

     /**
      * Reverses showView. The dim colour is removed at the start, and the panel slides down by its
      * own height. The root stays VISIBLE until the animation ends.
      */
     override fun hide() {
        val translAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1f
        )
        translAnimation.duration = 500
        translAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(
                        AppUtils.getColor(
                            R.color.black_00_00
                        )
                )
            }

            // Once the panel is off screen, any open section is collapsed, so the next show starts
            // with every section closed.
            override fun onAnimationEnd(animation: Animation) {
                mFiItems?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
        mContentView.startAnimation(translAnimation)
    }

    /**
     * Starts hide only when the root is visible, so the slide-out is not played again on a panel
     * that is already gone.
     */
    override fun  dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        // Detaches the view from the presenter before the bitmap is released.
        mPresenter?.detachView()
        // The backdrop stops drawing the bitmap before it is released.
        mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageDrawable(null)
        // takeIf skips a bitmap that is already recycled, so calling dismiss twice does not
        // recycle it twice.
        mBlur?.takeIf { !it.isRecycled }?.recycle()
    }

    /**
     * A null message shows nothing. Otherwise a long toast is shown in the centre.
     */
    override fun showError(msg: String?) {
        msg?.let {
            ToastUtils.showCenterSingleLongToast(it)
        }
    }

    /**
     * Draws the activity's decor view into a bitmap the size of the window, then blurs it with
     * radius 20 for the backdrop. The decor view must already have been measured, because
     * Bitmap.createBitmap throws for a width or height of zero.
     */
    private fun initRootView(view:View) {
        // 用当前页面截图做模糊背景
        val dv = mActivity.window.decorView
        val bmp = Bitmap.createBitmap(dv.width, dv.height,
                Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        dv.draw(c)
        mBlur = BlurBitmap.blur(mActivity, bmp,20f)
        view.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
        //处理状态栏占位
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // Both lookups use ?., so a layout without a status-bar placeholder is simply skipped.
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight

        // The close button only hides the panel. It does not send the map to mFunction.
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Rapid repeated taps are dropped, which avoids starting overlapping hide animations.
            if (AppUtils.isFastClick()){
                return@setOnClickListener
            }
            hide()
        }

        // Section numbers 2 to 21 with gaps. The same numbers are passed to collapseOtherItem in
        // addStatusListener.
        mFiItems = HashMap()

        mFiItems?.put(2,view.findViewById(R.id.mFiGoodsProperty))
        mFiItems?.put(3,view.findViewById(R.id.mFiGoodsPrice))
        mFiItems?.put(5,view.findViewById(R.id.mFiSaleCount))
        mFiItems?.put(6,view.findViewById(R.id.mFiFollowCount))
        mFiItems?.put(7,view.findViewById(R.id.mFiYearSeason))
        mFiItems?.put(8,view.findViewById(R.id.mFiFitAge))
        mFiItems?.put(9,view.findViewById(R.id.mFiFitLength))
        mFiItems?.put(14,view.findViewById(R.id.mFiJuhuasuan))//聚划算
        mFiItems?.put(15,view.findViewById(R.id.mFiMarketStyle))//商场风格
        mFiItems?.put(16,view.findViewById(R.id.mFiTaobaoLive))//淘宝直播
        mFiItems?.put(17,view.findViewById(R.id.mFiGoodsStatus))//商品状态
        mFiItems?.put(18,view.findViewById(R.id.mFiMarketType))//商场
        mFiItems?.put(19,view.findViewById(R.id.mFiShopType))//店铺
        mFiItems?.put(20,view.findViewById(R.id.mFiShopStyle))//店铺风格
        mFiItems?.put(21,view.findViewById(R.id.mFiArea))//区域

        view.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object :LeftRightButton.OnButtonClick{
            // Confirm. It turns adapter selections into map values, hides the panel, hands the map
            // to mFunction, then updates the history for the current sale-type group.
            override fun onRightClick() {
                if (AppUtils.isFastClick()){
                    return
                }

                // Each multi-choice selection is joined with commas and the trailing comma is cut.
                // For example, picks A and B give "A,B", and no pick gives "". show splits the
                // same format on ",".
                var shopStyle = ""
                if(mGoodsShopStyleAdapter?.mSelectType?.isNotEmpty() == true){
                    mGoodsShopStyleAdapter?.mSelectType?.let {
                        for (data in it){
                            shopStyle += "$data,"
                        }
                        shopStyle = shopStyle.substring(0,shopStyle.length-1)
                    }
                }
                mParamsMap["shopStyle"] = shopStyle


                var shopLevel = ""
                if(mGoodsShopTypeAdapter?.mSelectType?.isNotEmpty() == true){
                    mGoodsShopTypeAdapter?.mSelectType?.let {
                        for (data in it){
                            shopLevel += "$data,"
                        }
                        shopLevel = shopLevel.substring(0,shopLevel.length-1)
                    }
                }
                mParamsMap["shopLabel"] = shopLevel
                mParamsMap["shopLabel"] = shopLevel

                // Ages use the same comma format. show restores them only for categories in the
                // age list.
                var age = ""
                if(mGoodsAgeAdapter?.mSelectType?.isNotEmpty() == true){
                    mGoodsAgeAdapter?.mSelectType?.let {
                        for (data in it){
                            age += "$data,"
                        }
                        age = age.substring(0,age.length-1)
                    }
                }
                mParamsMap["age"] = age

                // Property picks are stored as JSON of the name-to-values map. With nothing picked
                // the key is removed, not emptied, so it is also absent from the history entry.
                if(mBasePropertySecondAdapter?.mSelectList?.isNotEmpty() == true){
                    mParamsMap["propertyValue"] = GsonUtil.mGson.toJson(mBasePropertySecondAdapter?.mSelectList)
                }else{
                    mParamsMap.remove("propertyValue")
                }

                // search_date is stamped only when the map already has a startDate.
                if(mParamsMap.containsKey("startDate")){
                    mParamsMap["search_date"] = DateUtils.getDate(0)
                }

                // hide only starts the animation, so mFunction runs while the panel is still
                // sliding out.
                hide()

                // Passes mParamsMap itself. The history below stores that same object.
                mFunction.invoke(mParamsMap)

                // The sale type is read after the callback. It decides the history group here and
                // the status rows on the next show.
                mEnterType = mParamsMap["Sell_type"] ?: ""
                // Groups the sale types into three history buckets. Any other type, including a
                // missing one, gives "" and the history is skipped.
                val type = if(mEnterType == "热销商品" || mEnterType == "销量飙升" || mEnterType == "收藏最多"){
                    "热销"
                }else if(mEnterType == "全部上新" || mEnterType == "首日热卖"){
                    "新品"
                }else if(mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售"){
                    "预售"
                }else{
                    ""
                }
                if(type == ""){
                    return
                }


                // Read through the SpUserInfoUtils delegate, with 0 as the default.
                val userId: Int by SpUserInfoUtils("userId", 0)
                // One history list per group and user. For example, group "新品" and user 42 give
                // the key "新品42".
                val key = "${type}${userId}"

                // 按类型和用户保存筛选历史
                var mHistoryList: ArrayList<HashMap<String, String>> by SpUtils(key, ArrayList<HashMap<String, String>>())

                // Works on a copy of the stored list. Assigning to mHistoryList is what hands the
                // result back to the SpUtils delegate.
                val tempList = arrayListOf<HashMap<String, String>>()
                if(mHistoryList.isNullOrEmpty()){
                    tempList.add(mParamsMap)
                    mHistoryList = tempList
                }else{
                    tempList.addAll(mHistoryList)
                    // HashMap equality compares entries, so an identical filter already in history
                    // is moved to the front instead of being stored twice.
                    if(tempList.contains(mParamsMap)){
                        tempList.remove(mParamsMap)
                        tempList.add(0,mParamsMap)
                    }else{
                        tempList.add(0,mParamsMap)
                    }
                    // Caps the list at six. With six stored entries, inserting one makes seven,
                    // and removeAt(6) drops the oldest.
                    if(tempList.size > 6){
                        tempList.removeAt(6)
                    }
                }

                // The list view is updated before the list is written back.
                mHistoryFilterAdapter?.setNewData(tempList)
                // Assigning the delegated property passes the new list to the SpUtils setter under
                // key.
                mHistoryList = tempList
            }

            // Resets every section's keys, selection and summary. It neither hides the panel nor
            // calls mFunction, so the cleared state only applies on the next confirm.
            override fun onLeftClick() {
                resetPrice()
                resetProperty()
                resetYearSeason()
                resetAge()
                resetLength()
                resetFollowCount()
                resetSaleCount()
                resetShopType()
                resetShopStyle()
                resetJuHuaSuan()
                resetMarketStyle()
                resetTaobaoLive()
                resetGoodsStatus()
                resetMarketType()
                resetShopStyle()
                resetShopType()
                resetArea()
            }
        })
    }

    /**
     * Clears both live flags and gives the adapter an empty selection text before the summary is
     * rebuilt.
     */
    private fun resetTaobaoLive(){
        mParamsMap["isLiveItem"] = ""
        mParamsMap["isNotLiveItem"] = ""
        mGoodsTaobaoLiveAdapter?.select("")
        setTaobaoLiveText()
    }

    /**
     * Clears the "shopType" code, so the summary goes blank.
     */
    private fun resetMarketType(){
        mParamsMap["shopType"] = ""
        mGoodsMarketTypeAdapter?.select("")
        setMarketTypeText()
    }

    /**
     * Both status keys are cleared, whichever one the current sale type uses.
     */
    private fun resetGoodsStatus(){
        mParamsMap["itemStatus"] = ""
        mParamsMap["saleTypeStatus"] = ""
        mGoodsStatusAdapter?.select("")
        setGoodsStatusText()
    }

    /**
     * Clears both flags of the two-flag pair.
     */
    private fun resetJuHuaSuan(){
        mParamsMap["isNotJhsItem"] = ""
        mParamsMap["isJhsItem"] = ""
        mGoodsJuHuaSuanAdapter?.select("")
        setJUHUASUANText()
    }

    /**
     * Clears both flags of the two-flag pair.
     */
    private fun resetMarketStyle(){
        mParamsMap["isNotMallItem"] = ""
        mParamsMap["isMallItem"] = ""
        mGoodsMarketStyleAdapter?.select("")
        setMallStyleText()
    }

    /**
     * Before the first onGetShopTypeSuccess the adapter is null, so only the key and the summary
     * are reset.
     */
    private fun resetShopType(){
        mParamsMap["shopLabel"] = ""
        mGoodsShopTypeAdapter?.clearList()
        setShopTypeText("")
    }

    private fun resetShopStyle() {
        mParamsMap["shopStyle"] = ""
        mGoodsShopStyleAdapter?.clearList()
        setShopStyleText("")
    }

    /**
     * Empties both property lists as well as the stored values, so they must be requested again by
     * opening the section. It also collapses the section if it is open.
     */
    private fun resetProperty() {
        mParamsMap["propertyValue"] = ""
        mBasePropertySecondAdapter?.setNewData(null)
        mBasePropertyFirstAdapter?.setNewData(null)
        mBasePropertySecondAdapter?.clearList()
        // Collapsing here keeps the section from staying open with no rows in it.
        if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        }
        setPropertyText("")
    }

    /**
     * While the watchers are attached, clearing the fields runs them. They call saveFollowCount
     * with nulls, which writes the same empty keys again.
     */
    private fun resetFollowCount() {
        mParamsMap["minCollect"] = ""
        mParamsMap["maxCollect"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxFollow).setText("")
        mContentView.findViewById<EditText>(R.id.etMinFollow).setText("")
        mGoodsFollowCountAdapter?.select("", "")
        setFollowCountText()
    }

    private fun resetSaleCount() {
        mParamsMap["minVolume"] = ""
        mParamsMap["maxVolume"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<EditText>(R.id.etMinSale).setText("")
        mGoodsSaleCountAdapter?.select("", "")
        setSaleCountText()
    }

    /**
     * The key is removed rather than blanked, and the grid shows "不限" as selected. onViewCreate
     * also reaches this through initYearSeasonVisity.
     */
    private fun resetYearSeason() {
        mParamsMap.remove("yearSeason")
        mGoodsYearSeaonAdapter?.select("不限")
        setYearSeasonText()
    }

    /**
     * The key is removed, and the adapter's multi-selection is emptied.
     */
    private fun resetAge() {
        mParamsMap.remove("age")
        mGoodsAgeAdapter?.clearList()
        setAgeText()
    }

    /**
     * The key is removed, and "不限" is shown as selected.
     */
    private fun resetLength() {
        mParamsMap.remove("length")
        mGoodsLengthAdapter?.select("不限")
        setLengthText()
    }

    /**
     * Clearing the fields runs the price watchers when they are attached, and they write empty
     * keys once more through savePrice.
     */
    private fun resetPrice() {
        mParamsMap["minPrice"] = ""
        mParamsMap["maxPrice"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }

    /**
     * Shows the message and hides the loader. The property section stays collapsed because
     * changeStatus is not called.
     */
    override fun onGetPropertyDataError(errorDesc: String) {
        if (errorDesc != null) {
            showError(errorDesc)
        }
        hideLoading()
    }

    /**
     * Loads the property names (a null result clears them) and flips the section's collapse state.
     * The click in initProperty only sends a request while the section is collapsed, so this flip
     * is what opens it.
     */
    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
        if (result == null) {
            mBasePropertyFirstAdapter?.setNewData(result)
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
            hideLoading()
            return
        }

        mBasePropertyFirstAdapter?.setNewData(result)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        hideLoading()
    }

    /**
     * Shows any message and hides the loader that getCategoryData showed.
     */
    override fun onGetCategoryDataError(errorDesc: String?) {
        if (errorDesc != null) {
            showError(errorDesc)
        }
        hideLoading()
    }

    /**
     * 初始化商品粉丝数
     */
    private fun initFollowCount() {
        // Builds the follow section: preset chips in a three-column grid plus min and max fields
        // that each carry a watcher.
        mFollowCountData = initFollowData()

        // The section's content frame receives the inflated layout directly.
        val toLayout = mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent)
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_follow_count, toLayout)

        view.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity, R.layout.item_goods_choose_text, mFollowCountData)
        view.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter
        val minFollow = mParamsMap["minCollect"]
        val maxFollow = mParamsMap["maxCollect"]
        // The chip matching the stored range is highlighted at build time. show does this again
        // for each new map.
        mGoodsFollowCountAdapter?.select(minFollow, maxFollow)
        // A tap on the chip whose range is already stored does nothing.
        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val followCountBean = adapter.data[position] as FollowBean
            if (followCountBean.minFollow == mParamsMap["minCollect"] && followCountBean.maxFollow == mParamsMap["maxCollect"]) {
                return@setOnItemClickListener
            } else {
                // The fields are cleared first: their watchers call saveFollowCount with nulls and
                // blank both keys, and the lines below then store the chip's range over that.
                view.findViewById<EditText>(R.id.etMinFollow).setText("")
                view.findViewById<EditText>(R.id.etMaxFollow).setText("")

                // A null bound on the bean is stored as an empty string.
                mParamsMap["minCollect"] = followCountBean.minFollow ?: ""
                mParamsMap["maxCollect"] = followCountBean.maxFollow ?: ""
                mGoodsFollowCountAdapter?.select(followCountBean.minFollow, followCountBean.maxFollow)

                mGoodsFollowCountAdapter?.notifyDataSetChanged()
                setFollowCountText()
            }
        }
    }

    /**
     * Seven preset rows. The first is "不限", with both bounds empty, so empty stored keys match it.
     */
    private fun initFollowData(): List<FollowBean> {
        val list = ArrayList<FollowBean>()
        list.add(FollowBean("", "", "不限"))
        list.add(FollowBean("100", "", "100以下"))
        list.add(FollowBean("200", "100", "100~200"))
        list.add(FollowBean("1000", "200", "200~1000"))
        list.add(FollowBean("5000", "1000", "1000~5000"))
        list.add(FollowBean("10000", "5000", "5000~10000"))
        list.add(FollowBean("", "10000", "10000以上"))
        return list
    }

    /**
     * Swaps the bounds when min exceeds max. Typing 500 and 200 stores min 200 and max 500. A null
     * bound is stored as "". The fields keep what was typed.
     */
    private fun saveFollowCount(minFollow: Int?, maxFollow: Int?) {
        var minFollow = minFollow
        var maxFollow = maxFollow
        // The swap happens only when both bounds are numbers, so a single bound is never moved to
        // the other side.
        if (minFollow != null && maxFollow != null && minFollow > maxFollow) {
            val tempMax = minFollow
            val tempMin = maxFollow
            maxFollow = tempMax
            minFollow = tempMin
        }
        mParamsMap["minCollect"] = minFollow?.toString() ?: ""
        mParamsMap["maxCollect"] = maxFollow?.toString() ?: ""

        // A typed range that equals a preset highlights that chip.
        mGoodsFollowCountAdapter?.select(minFollow?.toString(), maxFollow?.toString())
        setFollowCountText()
    }

    /**
     * Summary rules: only min gives "min以上", only max gives "max以下", equal bounds give one number,
     * different bounds give "min~max", and no bounds give an empty text.
     */
    private fun setFollowCountText() {
        val minFollow = mParamsMap["minCollect"]
        val maxFollow = mParamsMap["maxCollect"]

        val text = StringBuilder()
        // Entered when at least one bound is blank. For example, min "100" with no max gives
        // "100以上".
        if (minFollow.isNullOrBlank() || maxFollow.isNullOrBlank()) {
            if (!minFollow.isNullOrBlank()) {
                text.append(minFollow).append("以上")
            } else if (!maxFollow.isNullOrBlank()) {
                text.append(maxFollow).append("以下")
            }
        } else {
            // Both set: "300" and "300" show "300", while "100" and "300" show "100~300".
            if (minFollow == maxFollow) {
                text.append(minFollow)
            } else {
                text.append(minFollow).append("~").append(maxFollow)
            }
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).setValue(text.toString())
    }

    /**
     * 初始化商品销量
     */
    private fun initSaleCount() {
        // Builds the sales section in the same way as the follow section, with the range stored
        // under minVolume and maxVolume.
        mSaleCount = initSaleData()

        val toLayout = mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent)
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, toLayout)

        view.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        view.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter

        // Highlights the chip for the range already in the map.
        val minSale = mParamsMap["minVolume"]
        val maxSale = mParamsMap["maxVolume"]
        mGoodsSaleCountAdapter?.select(minSale, maxSale)
        // A tap on the stored range does nothing. Otherwise the fields are cleared before the
        // chip's range is written.
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val saleCountBean = adapter.data[position] as SaleBean
            if (saleCountBean.minSale == mParamsMap["minVolume"] && saleCountBean.maxSale == mParamsMap["maxVolume"]) {
                return@setOnItemClickListener
            } else {
                // Clearing the fields first lets the watchers' empty write happen before the
                // chip's values, so the chip's range is what remains.
                view.findViewById<EditText>(R.id.etMinSale).setText("")
                view.findViewById<EditText>(R.id.etMaxSale).setText("")

                mParamsMap["minVolume"] = saleCountBean.minSale ?: ""
                mParamsMap["maxVolume"] = saleCountBean.maxSale ?: ""

                mGoodsSaleCountAdapter?.select(saleCountBean.minSale, saleCountBean.maxSale)

                mGoodsSaleCountAdapter?.notifyDataSetChanged()
                setSaleCountText()
            }
        }
    }

    /**
     * Seven preset sales rows, starting with the "不限" row whose bounds are empty.
     */
    private fun initSaleData(): List<SaleBean> {
        val list = ArrayList<SaleBean>()
        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("100", "", "100以下"))
        list.add(SaleBean("200", "100", "100~200"))
        list.add(SaleBean("1000", "200", "200~1000"))
        list.add(SaleBean("5000", "1000", "1000~5000"))
        list.add(SaleBean("10000", "5000", "5000~10000"))
        list.add(SaleBean("", "10000", "10000以上"))
        return list
    }

    /**
     * Swaps reversed bounds: min 900 and max 100 are stored as min 100 and max 900. A null bound,
     * such as an empty or non-numeric field, is stored as "".
     */
    private fun saveSaleCount(minSaleCount: Int?, maxSaleCount: Int?) {
        var minSaleCountValue = minSaleCount
        var maxSaleCountValue = maxSaleCount
        if (minSaleCountValue != null && maxSaleCountValue != null && minSaleCountValue > maxSaleCountValue) {
            val temp = minSaleCountValue
            minSaleCountValue = maxSaleCountValue
            maxSaleCountValue = temp
        }

        mParamsMap["minVolume"] = minSaleCountValue?.toString() ?: ""
        mParamsMap["maxVolume"] = maxSaleCountValue?.toString() ?: ""
        mGoodsSaleCountAdapter?.select(minSaleCountValue?.toString(), maxSaleCountValue?.toString())
        setSaleCountText()
    }

    /**
     * Same rules as setFollowCountText, written as a when. Min set with no max gives "以上", only
     * max gives "以下", equal bounds give one number.
     */
    private fun setSaleCountText() {
        val minSaleCount = mParamsMap["minVolume"]
        val maxSaleCount = mParamsMap["maxVolume"]
        val builder = StringBuilder()
        // The first branch covers every case with a min. The second is reached only when min is
        // blank and max is set.
        when {
            !minSaleCount.isNullOrBlank() -> when {
                maxSaleCount.isNullOrBlank() -> {
                    builder.append(minSaleCount)
                    builder.append("以上")
                }
                minSaleCount == maxSaleCount -> builder.append(minSaleCount)
                else -> {
                    builder.append(minSaleCount)
                    builder.append("~")
                    builder.append(maxSaleCount)
                }
            }
            !maxSaleCount.isNullOrBlank() -> {
                builder.append(maxSaleCount)
                builder.append("以下")
            }
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).setValue(builder.toString())
    }

    /**
     * Builds the price section: preset chips plus min and max fields, with the range stored under
     * minPrice and maxPrice.
     */
    private fun initPrice() {
        mPriceData = initPriceData()

        val priceHolder = mActivity.layoutInflater.inflate(R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView.findViewById<FrameLayout>(R.id.flContent))
        priceHolder.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        priceHolder.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)

        priceHolder.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity,3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        priceHolder.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter

        // The chip for the stored range is highlighted at build time.
        mGoodsPriceAdapter?.select(mParamsMap["minPrice"], mParamsMap["maxPrice"])
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val priceBean = adapter.data[position] as PriceBean
            // Tapping the range that is already stored is ignored.
            if (priceBean.minPrice == mParamsMap["minPrice"] && priceBean.maxPrice == mParamsMap["maxPrice"]) {
                return@setOnItemClickListener
            }

            // The fields are cleared before the chip's range is written, so the watchers' empty
            // write is overwritten by the chip.
            priceHolder.findViewById<EditText>(R.id.etMinPrice).setText("")
            priceHolder.findViewById<EditText>(R.id.etMaxPrice).setText("")

            mParamsMap["minPrice"] = priceBean.minPrice ?: ""
            mParamsMap["maxPrice"] = priceBean.maxPrice ?: ""

            mGoodsPriceAdapter?.select(priceBean.minPrice, priceBean.maxPrice)
            mGoodsPriceAdapter?.notifyDataSetChanged()

            setPriceText()
        }
    }

    /**
     * Orders the bounds before storing them. For example, min 300 and max 50 become min 50 and max
     * 300. Missing or non-numeric input is stored as "".
     */
    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        var minPriceValue = minPrice
        var maxPriceValue = maxPrice
        if (minPriceValue != null && maxPriceValue != null && minPriceValue > maxPriceValue) {
            val temp = minPriceValue
            minPriceValue = maxPriceValue
            maxPriceValue = temp
        }

        mParamsMap["minPrice"] = minPriceValue?.toString() ?: ""
        mParamsMap["maxPrice"] = maxPriceValue?.toString() ?: ""

        mGoodsPriceAdapter?.select(minPriceValue?.toString(), maxPriceValue?.toString())

        setPriceText()
    }

    /**
     * Five preset price rows, starting with the "不限" row whose bounds are empty.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val data = ArrayList<PriceBean>()
        data.add(PriceBean("", "", "不限"))
        data.add(PriceBean("50", "", "50以下"))
        data.add(PriceBean("100", "50", "50~100"))
        data.add(PriceBean("200", "100", "100~200"))
        data.add(PriceBean("300", "200", "200~300"))
        return data
    }

    /**
     * The stored season text, or empty when the key is blank or was removed by resetYearSeason.
     */
    private fun setYearSeasonText() {
        val minAge = mParamsMap["yearSeason"]?:""
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).setValue(minAge)
    }

    /**
     * If both flags were "1", isJhsItem would win, since it is checked first. With neither set,
     * the value is cleared with null.
     */
    private fun setJUHUASUANText() {
        if (mParamsMap["isJhsItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).setValue("参与过聚划算的商品")
        } else if (mParamsMap["isNotJhsItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).setValue("未参与过聚划算的商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).setValue(null)
        }
    }

    /**
     * Turns the stored code back into the row text, and anything else into a cleared value.
     */
    private fun setMarketTypeText() {
        if (mParamsMap["shopType"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue("天猫")
        } else if (mParamsMap["shopType"] == "0") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue("淘宝")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue(null)
        }
    }

    /**
     * isLiveItem is checked first. With neither flag at "1", the value is cleared.
     */
    private fun setTaobaoLiveText() {
        if (mParamsMap["isLiveItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).setValue("参与过淘宝直播的商品")
        } else if (mParamsMap["isNotLiveItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).setValue("未参与过淘宝直播的商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).setValue(null)
        }
    }

    /**
     * Reads only the key that matches the current sale type, and ignores the other one.
     */
    private fun setGoodsStatusText() {
        if (mEnterType == "新品预售" || mEnterType == "全款预售"|| mEnterType == "定金预售") {
            if (mParamsMap["itemStatus"] == "2") {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("预售中")
            } else if (mParamsMap["itemStatus"] == "1") {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("已结束")
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(null)
            }
        } else {
            if (mParamsMap["saleTypeStatus"] == "2") {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("在售")
            } else if (mParamsMap["saleTypeStatus"] == "3") {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("已下架")
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(null)
            }
        }

    }

    /**
     * isMallItem is checked first. With neither flag set, the value is cleared.
     */
    private fun setMallStyleText() {
        if (mParamsMap["isMallItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue("与商场同款商品")
        } else if (mParamsMap["isNotMallItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue("与商场不同款商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue(null)
        }
    }

    /**
     * An empty text is shown when no length is stored or "不限" was picked.
     */
    private fun setLengthText() {
        val lengthString = mParamsMap["length"]?:""
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).setValue(lengthString)
    }

    /**
     * An age row toggles in the multiple choice, and the summary text follows.
     */
    private fun onAgeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as String
        mGoodsAgeAdapter?.select(item)
        setAgeText()
    }

    /**
     * Puts one saved property back into the value list's selection. The first call (index 0)
     * drops the old selection; the list is redrawn once every saved property is back.
     */
    private fun showSelectedProperty(
        index: Ref.IntRef,
        manager: SearchTaobaoGoodsChooseManager,
        selected: Map<String, ArrayList<String>>,
        key: String,
        value: ArrayList<String>
    ) {
        // Without an adapter it returns before increasing index. Later calls then still see 0, and
        // none of them reaches the notify.
        val adapter = manager.mBasePropertySecondAdapter ?: return
        // Only the first saved property clears the old selection, so the ones after it add to the
        // map instead of replacing it.
        if (index.element == 0) {
            adapter.clearList()
        }
        adapter.mSelectList[key] = value
        // index is shared across the whole forEach in show. It counts entries, so with three saved
        // properties the notify runs once, after the third.
        index.element++
        if (index.element == selected.size) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Joins the picked ages with "、". For example, two picks A and B give "A、B", and no picks give
     * an empty text.
     */
    private fun setAgeText() {
        val itemData = mGoodsAgeAdapter?.mSelectType
        var content = ""
        if ((itemData?.size ?: 0) > 0) {
            itemData!!.forEach { item ->
                content += item+ "、"
            }
            // Drops the separator added after the last item.
            content = content.substring(0,content.length-1)
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).setValue(content)
    }

    /**
     * Same rules as the sales summary. For example, min "50" and max "100" give "50~100", and only
     * max "50" gives "50以下".
     */
    private fun setPriceText() {
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        val builder = StringBuilder()
        when {
            !minPrice.isNullOrBlank() -> when {
                maxPrice.isNullOrBlank() -> {
                    builder.append(minPrice)
                    builder.append("以上")
                }
                minPrice == maxPrice -> builder.append(minPrice)
                else -> {
                    builder.append(minPrice)
                    builder.append("~")
                    builder.append(maxPrice)
                }
            }
            !maxPrice.isNullOrBlank() -> {
                builder.append(maxPrice)
                builder.append("以下")
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).setValue(builder.toString())
    }

    //region 属性
    private fun initProperty(){
       // Clicking an open section only collapses it. Clicking a collapsed one sends a request, and
       // the section opens in onGetPropertyDataSuccess.
       mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setOnClickListener {
           if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
               mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
           } else {
               // With no root category nothing is requested, so the section stays collapsed.
               val rootCategoryId = mParamsMap["rootCategoryId"]?:""
               if (!rootCategoryId.isEmpty()) {
                   // Request order: categoryId first. Next, for root categories in the
                   // property-tag list with neither categoryId nor categoryIdList, the root
                   // category. Otherwise categoryIdList.
                   if (!mParamsMap["categoryId"].isNullOrBlank()) {
                       mParamsMap["categoryId"]?.let { mPresenter?.getProperty(it) }
                   } else if (CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(rootCategoryId)
                           && (mParamsMap["categoryId"].isNullOrBlank() && mParamsMap["categoryIdList"].isNullOrBlank())) {
                       //未选择二级分类时按一级分类获取属性
                       mPresenter?.getProperty(mParamsMap["rootCategoryId"]?:"","")
                   }else if (!mParamsMap["categoryIdList"].isNullOrBlank()) {
                       // categoryIdList goes in as the second argument, with an empty first
                       // argument.
                       mParamsMap["categoryIdList"]?.let { mPresenter?.getProperty("", it) }
                   }
               }
           }
       }

        // Two linked lists, as in the region section: property names on the left and the chosen
        // property's values on the right.
        val propertyView = mActivity.layoutInflater.inflate(R.layout.layout_goods_property, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).mView.findViewById<FrameLayout>(R.id.flContent))
        propertyView.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).layoutManager = LinearLayoutManager(mActivity)
        propertyView.findViewById<RecyclerView>(R.id.rvPropertySecond).layoutManager = LinearLayoutManager(mActivity )
        mBasePropertySecondAdapter = BasePropertySecondAdapter(R.layout.item_goods_second)
        mBasePropertyFirstAdapter =  BasePropertyFirstAdapter(R.layout.item_goods_first)
        propertyView.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).adapter = mBasePropertyFirstAdapter
        propertyView.findViewById<RecyclerView>(R.id.rvPropertySecond).adapter = mBasePropertySecondAdapter

        //设置空数据显示
        val empty = mActivity.layoutInflater.inflate(R.layout.empty_category_list, propertyView.findViewById<RecyclerView>(R.id.rvCategorySecond)) as TextView
        // Text shown in the value list while it has no rows.
        empty.text = mActivity.resources.getString(R.string.selecet_property_first)
        mBasePropertySecondAdapter?.emptyView = empty
        // Rows that are not PropertyBean are ignored, and so is a row whose name is null.
        mBasePropertyFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            if (adapter.data[position] !is PropertyBean) {
                return@setOnItemClickListener
            }
            val propertyBean = adapter.data[position] as PropertyBean
            // An empty string stands in when nothing is selected yet.
            val selectItem = mBasePropertyFirstAdapter?.selectItem?:""
            propertyBean.propertyName?.let {
                if (it.contentEquals(selectItem)) {
                    return@setOnItemClickListener
                }else {
                    mBasePropertyFirstAdapter?.selectItem(it)
                    // Shows the values of the chosen property and scrolls back to the top, so a
                    // long list that was scrolled before does not open mid-way.
                    mBasePropertySecondAdapter?.newData(propertyBean.propertyName,propertyBean.propertyValue)
                    propertyView.findViewById<RecyclerView>(R.id.rvPropertySecond).scrollToPosition(0)
                }
            }

        }
       //设置一级标签的回调函数
        mBasePropertyFirstAdapter?.setOnSelectedFirstListener(object : BasePropertyFirstAdapter.OnSelectedFirstListener{
            // The adapter's own selection callback also replaces the value rows, in this case
            // without the property name.
            override fun onSelected(propertyBean: PropertyBean) {
                mBasePropertySecondAdapter?.setNewData(propertyBean.propertyValue)
            }

        })
        // A value tap passes the property name and the value to selectId, which maintains
        // mSelectList.
        mBasePropertySecondAdapter?.setOnItemClickListener{adapter, view, position ->
            if (adapter.data[position] !is String) {
                return@setOnItemClickListener
            }
            val selectItem = mBasePropertyFirstAdapter?.selectItem?:""
            val value = adapter.data[position] as String

            // This string is passed on, but setPropertyText builds the summary from mSelectList
            // alone.
            val selectedText = "$selectItem $value"

            mBasePropertySecondAdapter?.selectId(selectItem,value)
            setPropertyText(selectedText)
        }


    }

    //endregion
    //region 请求

    private fun initPresenter() {
        // Attaches this object as the presenter's view, so the presenter can call the callbacks
        // below.
        mPresenter = GoodsBaseFilterPresenter()
        mPresenter?.attachView(this )
    }

    //endregion

    //region 视图显示隐藏.

    private fun initYearSeasonVisity(rootCategoryId : String) {
        // A category outside the season list also loses its season selection, so yearSeason is
        // removed from the map and is not sent.
        if ( CategoryUtils.mTaobaoSuppportSeasonYearIndustryList.contains(rootCategoryId)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.VISIBLE
        }else {
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
            //状态清空
            resetYearSeason()
        }
    }

    private fun initShopTypeVisity(rootCategoryId: String) {
        // Any non-empty root category shows the shop-label section. Without one, the section is
        // hidden and its labels are reset.
        if (rootCategoryId != "") {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.VISIBLE
        }else {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            //状态清空
            resetShopType()
        }
    }

    ///根据一级分类设置各筛选项的显示
    private fun initRootCategoryId() {
        // Hides the category-dependent sections, then reopens them for the current root category.
        // The presenter requests are sent only when a category is set.
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
        initYearSeasonVisity(mParamsMap["rootCategoryId"]?:"")
        // A blank category leaves shop style, age, length and property hidden. Season visibility
        // has already been decided above.
        if (mParamsMap["rootCategoryId"].isNullOrBlank()) {
            return
        }else {
            //ui操作
            when (mParamsMap["rootCategoryId"]) {
                "50008165" ->{mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE}
                "16","30" -> {mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE}
            }
            //有值就显示
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            // Sends both requests on every call, including from show, so the shop labels and the
            // shop-style data follow the current root category.
            mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"]?:"")
            mPresenter?.getUserCustom(mParamsMap["rootCategoryId"]?:"")
            // Property is shown for ids in the property-tag list. For other ids it is shown only
            // when categoryId is set and categoryIdList is blank, because a non-empty list hides
            // it in the branch before.
            if (CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(mParamsMap["rootCategoryId"])){
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
            }else if(!CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(mParamsMap["rootCategoryId"])
                    && ( !mParamsMap["categoryIdList"].isNullOrBlank())){

                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE

            }else if(!mParamsMap["categoryId"].isNullOrBlank()
                    || !mParamsMap["categoryIdList"].isNullOrBlank()){
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
            }
        }
    }

 //endregion

    //region 视图操作，结果返回
    private fun setPropertyText(selectedText: String) {
        // Joins every picked value under every property with "、". The argument is not read.
        var text = ""
        val selectList = mBasePropertySecondAdapter?.mSelectList
        // The two-parameter Map.forEach exists only from API 24 (N), so below that level the
        // summary stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            selectList?.forEach { key, value ->
                value.forEach { value1 ->
                    text += "$value1、"
                }

            }
        }
        // Cuts the trailing separator. For example, values "a" and "b" give "a、b".
        if (text.isNotEmpty()){
            text = text.subSequence(0, text.length - 1).toString()
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setValue(text)
    }

    /**
     * Shows the loader before requesting the category data.
     */
    private fun getCategoryData() {
        showLoading()
        mPresenter?.getCategoryData()
    }

    /**
     * Both loader calls do nothing when the view was not found.
     */
    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * Registers one listener per section. When a listener receives false, collapseOtherItem closes
     * every other open section, using the number given to that section in mFiItems.
     */
    private fun addStatusListener() {

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(2)

            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(3)

            }
        })


        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(5)

            }
        })


        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(6)

            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(7)

            }
        })


        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(8)

            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(9)

            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(14)

            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(15)

            }
        })


        mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(16)

            }
        })


        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(17)

            }
        })


        mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(18)

            }
        })


        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(19)

            }
        })


        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(20)

            }
        })


        mContentView.findViewById<FilterItemView>(R.id.mFiArea).addOnImageStatusChangeListener(FilterItemView.OnStatusChangeListener {
            if (!it) {
                collapseOtherItem(21)

            }
        })

    }

    /**
     * 初始化身高数据
     */
    private fun initLengthData() {
        // Clears the list first, so a second call does not duplicate the rows.
        mLengthData.clear()
        mLengthData.add("不限")
        // Rows after "不限" come from the zk_body_length string array, in resource order.
        val resArray = AppUtils.resource.getStringArray(R.array.zk_body_length)
        mLengthData.addAll(resArray)
    }

    /**
     * 收起除此以外的所有选中Item
     */
    fun collapseOtherItem(item: Int) {
        // Closes every open section except the given one. A number that is not in mFiItems closes
        // all open sections.
        mFiItems?.forEach {
            if (it.key != item && !it.value.isCollapse())
                it.value.changeStatus()
        }
    }

    /**
     * 判断参数是否存在于list中
     */
    private fun isPriceExistList(minPrice: String?, maxPrice: String?): Boolean {
        // True when the range matches a preset row. show then leaves the fields empty and lets the
        // chip show the choice. A typed range such as 30 to 80 gives false and is written back
        // into the fields.
        var isExist = false
        mPriceData?.forEach {
            // Skips rows whose bounds are both null. The "不限" row uses empty strings, so empty
            // stored keys still match it.
            if (it.minPrice == null && it.maxPrice == null)
                return@forEach
            if (it.minPrice == minPrice && it.maxPrice == maxPrice) {
                isExist = true
                return@forEach
            }
        }
        return isExist
    }

    /**
     * 判断参数是否存在于list中
     */
    private fun isSaleExistList(minPrice: String?, maxPrice: String?): Boolean {
        // Same check against the preset sales rows. It decides whether show writes the stored
        // range into the sales fields.
        var isExist = false
        mSaleCount?.forEach {
            if (it.minSale == null && it.maxSale == null)
                return@forEach
            if (it.minSale == minPrice && it.maxSale == maxPrice) {
                isExist = true
                return@forEach
            }
        }
        return isExist
    }

    /**
     * 判断参数是否存在于list中
     */
    private fun isFollowExistList(minPrice: String?, maxPrice: String?): Boolean {
        // Same check against the preset follow rows, used by show for the follow fields.
        var isExist = false
        mFollowCountData?.forEach {
            if (it.minFollow == null && it.maxFollow == null)
                return@forEach
            if (it.minFollow == minPrice && it.maxFollow == maxPrice) {
                isExist = true
                return@forEach
            }
        }
        return isExist
    }

    /**
     * 获取店铺类型成功
     */
    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
        // Hides the loader that initShopType showed.
        hideLoading()
        // The first result creates the section list and adapter. Later results only replace the
        // rows.
        if (mGoodsShopTypeAdapter == null) {
            val flContent = mContentView.findViewById<FilterItemView>(R.id.mFiShopType).mView.findViewById<FrameLayout>(R.id.flContent)
            val contentView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, flContent)
            contentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
            mGoodsShopTypeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, result)
            contentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopTypeAdapter
            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as String
                mGoodsShopTypeAdapter?.select(data)
                setShopTypeText("")
            }
        }
        // The labels are read from this adapter only on confirm, where they are joined into
        // "shopLabel".
        mGoodsShopTypeAdapter?.setNewData(result)
    }

    /**
     * 设置店铺类型过滤器文本
     */
    private fun setShopTypeText(type: String) {
        // Builds the summary from the adapter's selection, joined with "、". The argument is not
        // used.
        var shopTypeText = ""
        val selectShopType = mGoodsShopTypeAdapter?.mSelectType
        if (selectShopType != null && selectShopType.isNotEmpty()) {
            selectShopType.forEach {
                shopTypeText += it + "、"
            }
            shopTypeText = shopTypeText.substring(0, shopTypeText.length - 1)
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).setValue(shopTypeText)
    }

    /**
     * 设置店铺风格过滤器文本
     */
    private fun setShopStyleText(type: String) {
        var shopTypeText = ""
        // The !! means this may only run after initShopStyle has created the adapter.
        val selectShopType = mGoodsShopStyleAdapter!!.mSelectType
        if (selectShopType.isNotEmpty()) {
            selectShopType.forEach {
                shopTypeText += it + "、"
            }
            shopTypeText = shopTypeText.substring(0, shopTypeText.length - 1)
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setValue(shopTypeText)
    }

    /**
     * 获取年份季节成功
     */
    override fun onGetYearDateSuccess(result: ArrayList<String>?) {
        // An empty result leaves mYearSeasonData empty, so the next click on the section requests
        // again.
        if (result.isNullOrEmpty())
            return
        mYearSeasonData.clear()
        mYearSeasonData.add("不限")
        mYearSeasonData.addAll(result)
        mGoodsYearSeaonAdapter?.setNewData(mYearSeasonData)
    }

    /**
     * 获取年份季节失败
     */
    override fun onGetYearDateError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
    }

    /**
     * Hides the loader, then decides shop-style visibility from the root category and the size of
     * the result.
     */
    override fun onStyleSuc(list: ArrayList<String>) {
        hideLoading()
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        if (CategoryUtils.mTaobaoSuppportShopStyleIndustryList.any { it == rootCategoryId }) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            // A single option leaves nothing to choose, so the section is hidden but still loaded.
            // Two or more options show it.
            if (list.size == 1) {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            }
            mGoodsShopStyleAdapter?.setNewData(list)
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }
    }

    /**
     * Fills the province list. City lists come from each province's cityArr when a province is
     * tapped.
     */
    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>?) {
        mGoodsAreaFirstAdapter?.setNewData(list)
    }

    /**
     * 获取适龄成功
     */
    override fun onGetAgeSuccess(result: ArrayList<String>?) {
        // Replaces initAge's fixed rows with "不限" followed by the server values. An empty result
        // keeps the current rows.
        if (result.isNullOrEmpty())
            return
        mAgeData.clear()
        mAgeData.add("不限")
        mAgeData.addAll(result)
        mGoodsAgeAdapter?.setNewData(mAgeData)
    }

    /**
     * 获取适龄失败
     */
    override fun onGetAgeError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
    }

    /**
     * Reloads the panel from a new map. The watchers are detached so that writing saved values
     * into the fields does not run savePrice and the other save methods. Then each section's
     * selection and summary are restored, the watchers are reattached, and the panel slides in.
     */
    override fun show(paramsMap: HashMap<String, String>) {
        // Each show starts scrolled to the top.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0,0)

        // A fresh map, so the map handed to mFunction and kept in history is not changed by edits
        // from now on.
        mParamsMap = hashMapOf()
        paramsMap?.let {
            it.forEach { (key, value) ->
                mParamsMap?.put(key,value)
            }
        }


        // Without this, the setText calls below would run the watchers and rewrite the keys from
        // the field contents.
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)

        // Captured before any change, and used later for the season and shop-type visibility.
        val categoryId = mParamsMap?.get("rootCategoryId")
                ?: ""

        // Visibility and the presenter requests follow the new map's root category.
        initRootCategoryId()

        // 获取上次保存的值并赋值
        val oldChooseProperty = mParamsMap?.get("propertyValue")
                ?: ""

        // The JSON written on confirm is turned back into the name-to-values map.
        if (oldChooseProperty != "") {
            //如果有值则进行赋值并操作
            val gson = GsonUtil.mGson
            // A LinkedHashMap keeps the saved property order.
            val type = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
            val linkedHashMap = gson.fromJson<LinkedHashMap<String, ArrayList<String>>>(oldChooseProperty, type)

            // 只保留有选中值的属性
            val newLinkedHashMap = linkedMapOf<String, ArrayList<String>>()
            // Properties with no picked values are dropped. For example, {A:[x], B:[]} becomes
            // {A:[x]}.
            linkedHashMap.forEach { (key, value) ->
                if (value.size != 0) {
                    newLinkedHashMap[key] = value
                }
            }

            // The two-parameter forEach below needs API 24, so older devices skip the restore.
            if (newLinkedHashMap.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                // One counter for the whole loop. It lets showSelectedProperty clear once at the
                // first entry and notify once after the last.
                val index = Ref.IntRef()
                newLinkedHashMap.forEach { key, value ->
                    showSelectedProperty(index, this@SearchTaobaoGoodsChooseManager, newLinkedHashMap, key, value)
                }

            }
        } else {
            // With no saved properties, the lists and the section are reset.
            resetProperty()
        }

        // Rebuilds the property summary from mSelectList, whatever the branch above did.
        setPropertyText("")


        // 获取上次保存的值并赋值
        val minPrice = mParamsMap?.get("minPrice")
                ?: ""
        val maxPrice = mParamsMap?.get("maxPrice")
                ?: ""
        // The chip matching the stored range is selected, if any.
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        // A preset range leaves the fields blank. A typed range such as 30 and 80 is put back into
        // them.
        val priceExistList = isPriceExistList(minPrice, maxPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(if (priceExistList) "" else minPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(if (priceExistList) "" else maxPrice)

        setPriceText()

        // 获取上次保存的值并赋值
        val minVolume = mParamsMap?.get("minVolume")
                ?: ""
        val maxVolume = mParamsMap?.get("maxVolume")
                ?: ""
        mGoodsSaleCountAdapter?.select(minVolume, maxVolume)
        val isSaleExistList = isSaleExistList(minVolume, maxVolume)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (isSaleExistList) "" else minVolume)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (isSaleExistList) "" else maxVolume)

        setSaleCountText()

        // 获取上次保存的值并赋值
        val minCollect = mParamsMap?.get("minCollect")
                ?: ""
        val maxCollect = mParamsMap?.get("maxCollect")
                ?: ""
        mGoodsFollowCountAdapter?.select(minCollect, maxCollect)
        val isFollowExistList = isFollowExistList(minCollect, maxCollect)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(if (isFollowExistList) "" else minCollect)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(if (isFollowExistList) "" else maxCollect)

        setFollowCountText()


        // 适用年龄

        // 获取上次保存的值并赋值
        mGoodsAgeAdapter?.clearList()
        // Ages are restored only for categories in the age list. The adapter was cleared just
        // before, so other categories show no age selection.
        if (mParamsMap?.get("rootCategoryId") in CategoryUtils.mTaobaoSuppportAgeIndustryList) {
            val age = mParamsMap?.get("age")
                    ?: ""
            // split never returns an empty list: an empty value gives one empty string, and that
            // is what selectList receives.
            val list = age.split(",")
            if (list.isNotEmpty()) {
                mGoodsAgeAdapter?.selectList(list)
            }
        }


        setAgeText()


        // 获取上次保存的值并赋值
        // 适用长度
        when (mParamsMap?.get("rootCategoryId") in CategoryUtils.mTaobaoSuppportLengthIndustryList) {
            true -> {
                val length = mParamsMap?.get("length")
                        ?: "不限"
                mGoodsLengthAdapter?.select(length)
            }
            false -> {}
        }

        setLengthText()

        // 年代季节
        initYearSeasonVisity(categoryId)
        // Clearing the data makes the next click on the season section fetch again for this
        // category.
        mYearSeasonData.clear()

        //  获取上次保存的值并赋值
        val yearSeason = mParamsMap?.get("yearSeason")
                ?: ""
        mGoodsYearSeaonAdapter?.select(yearSeason)

        setYearSeasonText()


        // 获取上次保存的值并赋值
        // 区域选择
        val province = mParamsMap?.get("province")
                ?: ""

        // With no province, the region resets. Otherwise the province row is found by its name.
        if (province.isEmpty()) {
            resetArea()
        } else {
            // Selects the province row by name. mSelectPosition is then read to find its cities.
            mGoodsAreaFirstAdapter?.selectPositionByString(province)
            // When no position is known, row 0 is used.
            val data = mGoodsAreaFirstAdapter?.data?.get(mGoodsAreaFirstAdapter?.mSelectPosition
                    ?: 0)?.cityArr


            // The city is reselected only when the province has cities and a city is stored.
            if (data?.isNotEmpty() == true) {
                mGoodsAreaSecondAdapter?.newData(data)
                // 获取上次保存的值并赋值
                val city = mParamsMap?.get("city")
                        ?: ""
                if (city.isNotEmpty()) {
                    mGoodsAreaSecondAdapter?.selectPosition(city)

                }
            }
            setAreaText()
        }

        // 获取上次保存的数据并赋值
        // 是否有参与过聚划算
        mGoodsJuHuaSuanAdapter?.let {
            // Turns the flags back into row text. isJhsItem is checked first, and with neither
            // flag set "不限" is selected.
            it.select(when ((mParamsMap?.get("isJhsItem") ?: "") == "1") {
                true -> "参与过聚划算的商品"
                else -> {
                    when ((mParamsMap?.get("isNotJhsItem") ?: "") == "1") {
                        true -> "未参与过聚划算的商品"
                        else -> "不限"
                    }
                }
            })
        }
        setJUHUASUANText()

        // 获取上次保存的数据并赋值
        // 市场款式


        mGoodsMarketStyleAdapter?.let {
            it.select(when ((mParamsMap?.get("isMallItem") ?: "") == "1") {
                true -> "与商场同款商品"
                else -> {
                    when ((mParamsMap?.get("isNotMallItem") ?: "") == "1") {
                        true -> "与商场不同款商品"
                        else -> "不限"
                    }
                }
            })
        }
        setMallStyleText()


        // 获取上次保存的数据并赋值
        // 是否参与过淘宝直播
        mGoodsTaobaoLiveAdapter?.let {
            it.select(when ((mParamsMap?.get("isLiveItem") ?: "") == "1") {
                true -> "参与过淘宝直播的商品"
                else -> {
                    when ((mParamsMap?.get("isNotLiveItem") ?: "") == "1") {
                        true -> "未参与过淘宝直播的商品"
                        else -> "不限"
                    }
                }
            })
        }

        setTaobaoLiveText()


        // 在售状态
        //  商品状态
         val mProductStatusData = arrayListOf<String>()
        // The status rows are rebuilt from mEnterType, which holds the sale type from the last
        // confirm. Before any confirm, the "在售"/"已下架" rows apply.
        mProductStatusData.add("不限")

        // The selection is set from the key that this sale type uses. "不限" is selected when the
        // key holds no known code.
        if (mEnterType == "新品预售"||mEnterType == "全款预售"||mEnterType == "定金预售"){
            mProductStatusData.add("预售中")
            mProductStatusData.add("已结束")
            if (mParamsMap?.get("itemStatus") == "2"){
                mGoodsStatusAdapter?.select("预售中")
            }else if (mParamsMap?.get("itemStatus") == "1"){
                mGoodsStatusAdapter?.select("已结束")
            }else{
                mGoodsStatusAdapter?.select("不限")
            }
        }else{
            mProductStatusData.add("在售")
            mProductStatusData.add("已下架")
            if (mParamsMap?.get("saleTypeStatus") == "2"){
                mGoodsStatusAdapter?.select("在售")
            }else if (mParamsMap?.get("saleTypeStatus") == "3"){
                mGoodsStatusAdapter?.select("已下架")
            }else{
                mGoodsStatusAdapter?.select("不限")
            }
        }

            // The selection is set before setNewData replaces the rows with the list for this sale
            // type.
            mGoodsStatusAdapter?.let {
                it.setNewData(mProductStatusData)
            }

        setGoodsStatusText()
        // 市场类型
        val shopType = mParamsMap?.get("shopType")
                ?: ""
        // Turns the stored code back into row text. An empty or unknown code selects "不限".
        val marketType = when (shopType) {
            "0" -> "淘宝"
            "1" -> "天猫"
            else -> {
                "不限"
            }
        }
        mGoodsMarketTypeAdapter?.select(marketType)
        mGoodsMarketTypeAdapter?.notifyDataSetChanged()

        setMarketTypeText()

        // 获取上次保存的值并赋值
        // 商家分层
        val shopLabel = mParamsMap?.get("shopLabel")
                ?: ""
        // Split on commas, as written on confirm. The adapter is null until the shop labels have
        // loaded, and the restore is then skipped.
        val shopTypeList = shopLabel.split(",")
        if (shopTypeList.isNotEmpty()) {
            mGoodsShopTypeAdapter?.selectList(shopTypeList)
        }
        setShopTypeText("")
        // 商家类型的可见性
         val rootCategoryId =   mParamsMap?.get("rootCategoryId")?:""
        // Uses the category captured at the start, which is the same value as rootCategoryId.
        initShopTypeVisity(categoryId)


        // Shop style is hidden for categories outside the list, whatever initRootCategoryId set.
        if (rootCategoryId !in CategoryUtils.mTaobaoSuppportShopStyleIndustryList){
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }
        // 获取上次保存的值并赋值
        // 淘系商家风格
        val shopStyle = mParamsMap?.get("shopStyle")
                ?: ""
        // The same comma format is used for shop styles.
        val shopStyleList = shopStyle.split(",")
        if (shopStyleList.isNotEmpty()) {
            mGoodsShopStyleAdapter?.selectList(shopStyleList)
        }
        setShopStyleText("")



        // The watchers go back on only after every field holds its restored value.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)

        // Plays the slide-in unless the flag asked to skip it once.
        if (isShowAnimation) {
            showView()
        }else{
            isShowAnimation = true
        }
    }

    /**
     * The contract callbacks below have empty bodies: the panel does nothing for them.
     */
    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {

    }

    override fun onGetGroupDataError(errorDesc: String?) {

    }

    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {

    }

    override fun onGetShopTypeError(errorDesc: String?) {
        if (errorDesc != null) {
            showError(errorDesc)
        }
        hideLoading()
    }

    override fun showInvalidAccount(isCategory: Int) {

    }

    override fun onDatePickerResult(startDate: String, endDate: String) {

    }

    override fun complete() {

    }

    /**
     * Does its work only on the first call, when i.element is 0: it selects the named property,
     * loads the saved selection, and shows that property's values. Every call increments the
     * counter.
     */
    private fun ArrayList<PropertyBean>.onPropertyLoaded(i: Ref.IntRef, selectName: String, selectHashMap: Map<String, ArrayList<String>>) {
        if (i.element == 0) {
            mBasePropertyFirstAdapter?.selectItem(selectName)
            // The cast requires the selection map to be a LinkedHashMap.
            mBasePropertySecondAdapter?.selectList(selectHashMap as LinkedHashMap<String, ArrayList<String>>)
            /** 按选中的一级属性加载对应的二级属性 **/
            val firstPropertyAdapterList = ArrayList<PropertyBean>()
            // The cast requires the property rows to be PropertyBean values.
            firstPropertyAdapterList.addAll(mBasePropertyFirstAdapter?.data as ArrayList<PropertyBean>)
            val firstPropertySelectList = firstPropertyAdapterList.filter { it.propertyName == selectName }
            // The values are loaded only when exactly one row has the selected name. With no match
            // or several matches, the value list is left as it is.
            if (firstPropertySelectList.size == 1) {
                mBasePropertySecondAdapter?.newData(selectName, firstPropertySelectList[0].propertyValue)
            }
        }
        // Counts the calls, so that only the first one does the work above.
        i.element++
    }

    /**
     * Shared watcher for the six range fields. mType selects the field, and each handler reads its
     * own field from s and the partner field from the layout before calling the matching save
     * method.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                // Drops one leading zero from input longer than one character. Deleting from s
                // causes this watcher to run again on the new text, so "007" becomes "07" and then
                // "7", while a lone "0" stays.
                if (s.length > 1 && s.startsWith("0")) {
                    s.delete(0, 1)
                }
                // An mType outside 1 to 6 does nothing beyond the zero trimming.
                when (mType) {
                    1 -> minPriceText(s)
                    2 -> maxPriceText(s)
                    3 -> minSaleCount(s)
                    4 -> maxSaleCount(s)
                    5 -> minFollowCount(s)
                    6 -> maxFollowCount(s)
                }
            }
        }

        /**
         * toIntOrNull gives null for empty text, non-digits, or values beyond the Int range. The
         * save method stores such a bound as "" and can swap the bounds.
         */
        private fun maxFollowCount(s: Editable) {
            val maxFollow = s.toString().toIntOrNull()
            val minFollow = mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString().toIntOrNull()
            saveFollowCount(minFollow, maxFollow)
        }

        private fun minFollowCount(s: Editable) {
            val minFollow = s.toString().toIntOrNull()
            val maxFollow = mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString().toIntOrNull()
            saveFollowCount(minFollow, maxFollow)
        }

        private fun maxSaleCount(s: Editable) {
            val maxSale = s.toString().toIntOrNull()
            val minSale = mContentView.findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }

        private fun minSaleCount(s: Editable) {
            val minSale = s.toString().toIntOrNull()
            val maxSale = mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }

        private fun maxPriceText(s: Editable) {
            val maxPrice = s.toString().toIntOrNull()
            val minPrice = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun minPriceText(s: Editable) {
            val minPrice = s.toString().toIntOrNull()
            val maxPrice = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }
    }

}
