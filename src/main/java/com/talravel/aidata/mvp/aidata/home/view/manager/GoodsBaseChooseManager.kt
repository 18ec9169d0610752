/*
 * Builds and drives a slide-in goods filter panel. On construction it shows a blurred snapshot of
 * the activity and fills one FilterItemView section per filter: category, property, price, counts,
 * dates, shop, region, promotions and status. It also asks GoodsBaseFilterPresenter for the remote
 * lists, then selects the incoming parameters through show. Choices end up in one shared
 * mParamsMap of string keys; the set…Text helpers read it back into section labels and the reset…
 * helpers clear keys and adapter selections. Presenter callbacks reload adapters and reapply the
 * selection stored in the map. Confirm passes the map to the callback and keeps it in a per-user
 * history of at most six entries.
 */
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
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.common.widget.NesRecyclerView
import java.util.ArrayList
import java.util.HashMap

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.talravel.aidata.utils.ToastUtils
import android.graphics.Canvas
import android.widget.ImageView
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.widget.LeftRightButton
import android.widget.EditText
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import android.widget.TextView
import android.os.Build
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import android.widget.ScrollView
import com.google.gson.reflect.TypeToken
import android.text.Editable
import android.text.TextWatcher
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean

/**
 * Slide-in filter panel bound to an activity and an already inflated layout view. The optional
 * paramsMap seeds the selection and is copied entry by entry, so the panel never writes into the
 * caller's map. function receives the panel's own map when the confirm button is pressed. The
 * class is both the screen-side manager (show, hide, dismiss, setFunction) and the presenter's
 * view, so the onGet… callbacks below land here.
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
    private var mParamsMap = HashMap<String, String>()
    /**
     * Created only by initHistory, and only once a stored history exists for the current group, so
     * uses outside initHistory check isInitialized first, as the confirm handler does.
     */
    internal lateinit var mHistoryFilterAdapter: HistoryFilterAdapter

    /**
     * Receives mParamsMap itself, not a copy, on confirm. show later replaces mParamsMap with a
     * fresh map, so the object handed out is no longer changed by the panel after that.
     */
    private var mFunction: (HashMap<String, String>) -> Unit = function

    /**
     * Created and attached in initPresenter and detached in dismiss; every call goes through ?. so
     * requests do nothing while it is null.
     */
    private var mPresenter: GoodsBaseFilterPresenter? = null

    /**
     * Mirror of the Sell_type entry that picks the sections shown, the status options, the
     * defaults in resetDate and the history group. It is refreshed from the map in the
     * constructor, in show and after confirm. Choosing another sell type inside the panel changes
     * Sell_type but not this field until confirm.
     */
    private var mEnterType: String = ""

    /**
     * Root of the panel; every lookup by id goes through it, so onViewCreate sets it before any
     * init helper runs.
     */
    internal lateinit var mContentView: View

    /** 模糊背景 */
    private var mBlur: Bitmap? = null

    //////////////////////////////////////////////////////////////////////////////////////////////
    //品类
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    /**
     * Right-hand list next to mGoodsCategoryFirstAdapter; its data is replaced with the seconds of
     * whichever root entry is selected.
     */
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
    /**
     * Keeps the chosen values per property name in mSelectList; the confirm handler serializes
     * that map with Gson as propertyValue.
     */
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    /**
     * show appends to this list every value list decoded from propertyValue whose size is not
     * zero.
     */
    private var mPropertyAlreadyList: ArrayList<String>? = ArrayList()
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
    /**
     * City list of the province chosen in mGoodsAreaFirstAdapter; emptied whenever the region is
     * reset.
     */
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null
    //////////////////////////////////////////////////////////////////////////////
    //长度
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    /////////////////////////////////////////////////////////////////////////////////
    //销售数量
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    /**
     * Preset follow-count ranges; ranges typed into the two follow inputs are also passed to its
     * select(min, max).
     */
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null

    /**
     * Backing list of the year-season grid, filled by onGetYearDateSuccess with 不限 first. While it
     * is non-empty the header click does not fetch again; show clears it, so the next click
     * fetches for the current root.
     */
    private val mYearSeasonData = arrayListOf<String>()
    /**
     * Filled by onGetAgeSuccess with 不限 followed by the server values; initAge itself starts from
     * its own fixed local list.
     */
    private val mAgeData = arrayListOf<String>()
    /**
     * 不限 followed by the zk_body_length resource entries, rebuilt by initLengthData.
     */
    private val mLengthData = arrayListOf<String>()

    /**
     * Sell-type options of the current group, handed to mGoodsPreSellAdapter. resetType takes
     * index 0 as the group default, so the list must not be empty while the sell-type section is
     * visible.
     */
    private val mTypeData = arrayListOf<String>()
    /**
     * Pre-heat day labels from the zk_array_pre_hot_sell resource; the click handler in
     * initPreSellDayNum turns each label into preHeatMinDay and preHeatMaxDay.
     */
    private val mPreHotDateData = arrayListOf<String>()


    /**
     * Section views keyed by the numbers the status listeners pass to collapseOtherItem; hide also
     * walks it to close every expanded section. Keys run from 1 to 22 without 13.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    /**
     * Preset price ranges; isPriceExistList checks an incoming pair against them so show can
     * decide whether to fill the manual inputs.
     */
    private var mPriceData: ArrayList<PriceBean>? = null

    /**
     * Preset sale ranges, checked by isSaleExistList in show.
     */
    private var mSaleCount: List<SaleBean>? = null

    /**
     * Preset follow ranges set in initFollowCount and read by isFollowExistList; being lateinit,
     * it must be assigned before show runs that check.
     */
    private lateinit var mFollowCountData: MutableList<FollowBean>


    /**
     * Host activity: it supplies the layout inflater, the window that initRootView draws and the
     * launches of DatePickerActivity for a result.
     */
    private var mActivity: Activity

    /**
     * Loading overlay inside the panel; showLoading and hideLoading toggle it and do nothing when
     * the layout has no viewLoading.
     */
    private var mViewLoading: View? = null

    /**
     * Market choice; writes shopType as "0", "1" or an empty string.
     */
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    /**
     * Mall-style choice; writes the isMallItem and isNotMallItem pair.
     */
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null

    /**
     * When false, the next show refills the panel without running initHistory or the slide-in and
     * sets it back to true. The history item click is what sets it false.
     */
    private var isShowAnimation = true

    /**
     * One watcher per range input, each built with the number afterTextChanged dispatches on (1 to
     * 6). show removes them while it fills the inputs and adds them back at its end.
     */
    private var mPriceMinTextListener: TextChangedListener
    private var mPriceMaxTextListener: TextChangedListener

    private var mSaleCountMinTextListener: TextChangedListener
    private var mSaleCountMaxTextListener: TextChangedListener

    private var mFollowCountMinTextListener: TextChangedListener
    private var mFollowCountMaxTextListener: TextChangedListener

    /**
     * Routes the next date picker result: true after the custom entry of the first-sale chooser,
     * false after the custom entry of the listing date chooser. onDatePickerResult does not clear
     * it, so it keeps its value until the next custom click.
     */
    private var mIsFirstSale: Boolean = false

    //提前售卖 || 全款预售
    private var mGoodsPreSellAdapter: BaseTypeAdapter? = null
    /**
     * Pre-heat day chooser. Like mGoodsPreSellAdapter it is created only when mEnterType is
     * neither empty nor 商品库热销, so it can stay null.
     */
    private var mGoodsPreSellDateAdapter: BaseTypeAdapter? = null

    /**
     * The six watchers must exist before onViewCreate, because initPrice, initSaleCount and
     * initFollowCount attach them. mEnterType is read before the init helpers, which branch on it.
     * initRootView runs first so mFiItems exists before addStatusListener. show runs last so it
     * selects into adapters the helpers already created.
     */
    init {
        mActivity = activity
        mPriceMinTextListener = TextChangedListener(1)
        mPriceMaxTextListener = TextChangedListener(2)

        mSaleCountMinTextListener = TextChangedListener(3)
        mSaleCountMaxTextListener = TextChangedListener(4)

        mFollowCountMinTextListener = TextChangedListener(5)
        mFollowCountMaxTextListener = TextChangedListener(6)

        // Entries are copied into the panel's own map, so later writes never reach the caller's
        // HashMap.
        paramsMap?.entries?.forEach {
            mParamsMap.put(it.key, it.value)
        }

        // Empty when the parameters carry no Sell_type, which initEnterType treats as its own
        // case.
        mEnterType = mParamsMap["Sell_type"] ?: ""
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        // show copies paramsMap again into a fresh map, so keys onViewCreate wrote, such as
        // rootCategoryName, survive only if the original had them. isShowAnimation starts true, so
        // this call also runs initHistory and showView.
        show(paramsMap ?: HashMap())
    }

    /**
     * Replaces the confirm callback; the new one is used from the next confirm on.
     */
    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        this.mFunction = function
    }

    /**
     * Builds every section inside view in a fixed order. The presenter is attached before any
     * helper that requests data, and the adapters exist before getCategoryData and the other
     * requests call back. The visibility rules at the end run after all helpers and override what
     * they set, keyed on rootCategoryId, Sell_type and is_hide_sell_type.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
        initPresenter()

        //分类数据加载
        initCategory()
        // Only requests the list; the section's views and adapter are created by the first
        // onGetShopTypeSuccess.
        initShopType()
        initShopStyle()
        // With a root category this asks for shop types a second time and also calls
        // getUserCustom.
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

        // Requests the category tree. The restore at the end of initCategory runs before this data
        // arrives, and onGetCategoryDataSuccess repeats that restore when the list comes back.
        getCategoryData()

        //聚划算
        initJuHuaSuan()
        //露出
        initTaobaoLive()

        // Sets the date, time, first-sale and sell-type sections for mEnterType. For any non-empty
        // value other than 商品库热销 it also builds the sell-type and pre-heat day choosers, and
        // initPreSellType writes Sell_type back into the map.
        initEnterType()
        initMarketType()

        initGoodsStatus()

        // show runs it again on every animated opening, so the list reflects entries stored by the
        // last confirm.
        initHistory()
        //hover第一次上新时间
        initFirstSaleDate()

        // The two calls after this one apply industry rules. An empty rootCategoryId hides shop
        // type and clears shopLabel. A root outside mTaobaoSuppportSeasonYearIndustryList hides
        // year-season and removes yearSeason.
        initArea()

        // 按行业设置店铺类型是否可选
        initShopTypeVisity(mParamsMap["rootCategoryId"] ?: "")

        // 按行业设置季节是否可选
        initYearSeasonVisity(mParamsMap["rootCategoryId"] ?: "")

        //设置了is_hide_sell_type时不显示历史
        if ((mParamsMap["is_hide_sell_type"] ?: "").isEmpty()) {
            // A non-empty is_hide_sell_type hides the history row; initHistory and show apply the
            // same rule.
            mContentView.findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.GONE
        }


        //未选行业时隐藏行业相关的筛选项
        if ((mParamsMap["rootCategoryId"] ?: "").isEmpty()) {
            // Without a root category every industry-dependent section is hidden and
            // rootCategoryName is emptied, matching the empty-id branch of onFirstCategoryClick.
            setCategoryText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
            mParamsMap["rootCategoryName"] = ""
            mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
        } else {
            // The 全款预售 sell type hides both shop sections; otherwise both are shown here and
            // narrowed by the industry checks below.
            if (mParamsMap["Sell_type"] == "全款预售") {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.VISIBLE
            }

            // Runs after the branch above, so an industry outside
            // mTaobaoSuppportShopStyleIndustryList hides shop style even though it was just made
            // visible.
            if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains((mParamsMap["rootCategoryId"]
                            ?: ""))) {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            }

            //适合年龄
            if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains((mParamsMap["rootCategoryId"]
                            ?: ""))) {
                // Age and length follow their own industry lists in the same way.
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
        // The overlay is hidden again in onGetShopTypeSuccess.
        showLoading()
        mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")

    }

    /**
     * 初始化历史索引
     */
    private fun initHistory() {
        // History is stored per user and per group: the key is the group label followed by the
        // user id, e.g. group 热销 and user 42 give "热销42". Sell types outside the 热销, 新品 and 预售
        // groups get an empty group and no history.
        val userId by SpUserInfoUtils("userId", 0)
        val goodsType: String = when (mEnterType) {
            "热销商品", "销量飙升", "收藏最多" -> {
                "热销"
            }
            "全部上新", "首日热卖" -> {
                "新品"
            }
            else -> {
                if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
                    "预售"
                } else {
                    ""
                }
            }
        }
        // Read through the SpUtils delegate, with an empty list as the default.
        val historyList: ArrayList<HashMap<String, String>> by SpUtils("$goodsType$userId", ArrayList())
        // No group, or an empty stored list, hides the row and leaves any adapter untouched.
        if (goodsType == "") {
            mContentView.findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.GONE
            return
        }
        if (historyList == null || historyList.isEmpty()) {
            mContentView.findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.GONE
            return
        }

        // With is_hide_sell_type set the method stops without changing visibility, so the row
        // stays as onViewCreate or show left it, hidden.
        if ((mParamsMap["is_hide_sell_type"] ?: "") != "") {
            return
        } else {
            mContentView.findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.VISIBLE
        }
        // The layout manager, item decoration and adapter are created once; later calls only swap
        // the data, so decorations are not added twice.
        if (!::mHistoryFilterAdapter.isInitialized) {
            mContentView.findViewById<RecyclerView>(R.id.mRvHistoryList)
                    .layoutManager = GridLayoutManager(mActivity, 2, RecyclerView.VERTICAL, false)
            mContentView.findViewById<RecyclerView>(R.id.mRvHistoryList).addItemDecoration(RecyclerItemDecoration(31,
                    AppUtils.dp2px(4f)))
            // The second callback receives one stored parameter map and refills the panel from it
            // without the slide-in. After the first callback stores an edited list, initHistory
            // runs again and hides the row if the list became empty.
            mHistoryFilterAdapter = HistoryFilterAdapter(R.layout.item_history_filter, { _, list ->
                // stores the edited history under the same key and redraws it
                var history: ArrayList<HashMap<String, String>> by SpUtils("$goodsType$userId", ArrayList())
                history = ArrayList(list)
                initHistory()
            }, {
                // Makes the following show skip initHistory and showView.
                isShowAnimation = false
                show(it)
            })
            mContentView.findViewById<RecyclerView>(R.id.mRvHistoryList).adapter = mHistoryFilterAdapter
        }
        // Refreshes the grid with the list just read, on the first call and on every later one.
        mHistoryFilterAdapter?.setNewData(historyList)
    }

    /**
     * 初始化店铺风格
     */
    private fun initShopStyle() {
        // Shop-style choices go into a list inflated into the section's flContent. The adapter
        // starts empty and onStyleSuc fills it. Clicks change only the adapter selection and the
        // label; shopStyle in the map is written from mSelectType on confirm.
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle)
                .mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        mGoodsShopStyleAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, list)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopStyleAdapter
        mGoodsShopStyleAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as String
            mGoodsShopStyleAdapter?.select(item)
            setShopStyleText(item)
        }
    }

    /**
     * 初始化商品类型
     */
    private fun initEnterType() {
        // Both sections start hidden; only the last branch below shows them again.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE

        // Three cases. 商品库热销 shows the time section instead of the date section, and an empty type
        // shows only the date section. Any other type shows the first-sale, date and sell-type
        // sections and builds their choosers, and initPreSellData then narrows the visibilities
        // per group.
        when (mEnterType) {
            "商品库热销" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.VISIBLE
            }
            "" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.VISIBLE
                initPreSellData()
                initPreSellDayNum()
                // The date section is titled 统计时间 for 热销商品 and 销量飙升, and 上架时间 for the other types.
                if (mEnterType == "热销商品" || mEnterType == "销量飙升") {
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("统计时间")
                } else {
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("上架时间")
                }

            }
        }
    }

    /**
     * 初始化市场
     */
    private fun initMarketType() {
        // Market list of 不限 plus two markets: the second entry maps to shopType "0", the third to
        // "1", 不限 to an empty string. setMarketTypeText and show use the same codes in reverse.
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiMarketType)
                .mView.findViewById<FrameLayout>(R.id.flContent))

        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        list.add("淘宝")
        list.add("天猫")
        mGoodsMarketTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketTypeAdapter
        // The first branch compares the clicked label with the stored code and returns on a match.
        // Otherwise the code is written before the adapter selection and the label are updated.
        mGoodsMarketTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as String
            when (item) {
                mParamsMap["shopType"] -> {
                    return@setOnItemClickListener
                }
                "天猫" -> {
                    mParamsMap["shopType"] = "1"
                }
                "淘宝" -> {
                    mParamsMap["shopType"] = "0"
                }
                else -> {
                    mParamsMap["shopType"] = ""
                }
            }
            mGoodsMarketTypeAdapter?.select(item)
            mGoodsMarketTypeAdapter?.notifyDataSetChanged()
            setMarketTypeText()
        }
    }

    /**
     * 初始化首日售卖数据
     */
    private fun initFirstSaleDate() {
        // First-sale chooser: a three-column grid fixed at dp2px(144f) high. Clicks are handled by
        // the companion's onFirstSaleDateItemClick, and setFirstSaleDateText selects the entry
        // matching the map right away.
        val view = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).mView
                        .findViewById<FrameLayout>(R.id.flContent))
        val layoutParams = view.findViewById<ConstraintLayout>(R.id.mCl).layoutParams as ViewGroup.LayoutParams
        layoutParams.height = AppUtils.dp2px(144f)
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val list = ArrayList<String>()
        list.addAll(AppUtils.resource.getStringArray(R.array.tb_array_sale_date))
        mGoodsFirstSaleDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, list)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsFirstSaleDateAdapter
        mGoodsFirstSaleDateAdapter?.setOnItemClickListener { adapter, itemView, position ->
            onFirstSaleDateItemClick(this, adapter, itemView, position)
        }
        setFirstSaleDateText()
    }

    /**
     * Picks the chooser entry and label from saleStartDate and saleEndDate, comparing them with
     * preset ranges computed at call time. Both empty select entry 0 with an empty label. Ranges
     * starting at getSevenBeforeDate, getDate(-15) or getLastMonthDate and ending at
     * getYesterdayDate select entries 1 to 3. Anything else selects entry 4 and shows the dates.
     * tb_array_sale_date needs at least five entries.
     */
    private fun setFirstSaleDateText() {
        var startDate = mParamsMap["saleStartDate"] ?: ""
        var endDate = mParamsMap["saleEndDate"] ?: ""

        val dateArray = AppUtils.getResource().getStringArray(R.array.tb_array_sale_date)
        val sb = StringBuilder()
        if (startDate == "" && endDate == "") {
            mGoodsFirstSaleDateAdapter?.select(dateArray[0])
        } else if (startDate == DateUtils.getSevenBeforeDate() && endDate == DateUtils.getYesterdayDate()) {
            sb.append(dateArray[1])
            mGoodsFirstSaleDateAdapter?.select(dateArray[1])
        } else if (startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate()) {
            sb.append(dateArray[2])
            mGoodsFirstSaleDateAdapter?.select(dateArray[2])
        } else if (startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate()) {
            sb.append(dateArray[3])
            mGoodsFirstSaleDateAdapter?.select(dateArray[3])
        } else {
            // A single-day range shows that one date; otherwise start, 至 and end are joined, e.g.
            // S and E give "S至E". Because the presets are recomputed on each call, a preset range
            // saved on an earlier day lands here too.
            if (startDate == endDate) {
                sb.append(startDate)
            } else {
                sb.append(startDate)
                sb.append("至")
                sb.append(endDate)
            }
            mGoodsFirstSaleDateAdapter?.select(dateArray[4])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).setValue(sb.toString())
    }

    /**
     * Does nothing while the section is hidden, so the first-sale keys stay in the map for types
     * that hide it. Otherwise all three keys are removed and the label falls back to entry 0.
     */
    private fun resetFirstSaleDate() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility == View.GONE) {
            return
        }
        mParamsMap.remove("saleStartDate")
        mParamsMap.remove("saleEndDate")
        mParamsMap.remove("sale_date_type")
        setFirstSaleDateText()
    }

    /**
     * Two flags that a click never leaves both at "1". Choosing one option sets its flag to "1"
     * and the other to an empty string, 不限 empties both, and clicking the active option returns
     * early. setJUHUASUANText and show read the same pair.
     */
    private fun initJuHuaSuan() {
        val inflater = mActivity.layoutInflater
        val mView = inflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).mView.findViewById<FrameLayout>(R.id.flContent))

        mView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        list.add("参与过聚划算的商品")
        list.add("未参与过聚划算的商品")
        mGoodsJuHuaSuanAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        mView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsJuHuaSuanAdapter
        mGoodsJuHuaSuanAdapter?.setOnItemClickListener { adapter, view, position ->
            val selectValue = adapter.data[position] as String
            if ("1" == mParamsMap["isJhsItem"] && selectValue == "参与过聚划算的商品") {
                return@setOnItemClickListener
            }

            if ("1" == mParamsMap["isNotJhsItem"] && selectValue == "未参与过聚划算的商品") {
                return@setOnItemClickListener
            }

            if (selectValue == "参与过聚划算的商品") {
                mParamsMap["isNotJhsItem"] = ""
                mParamsMap["isJhsItem"] = "1"
            } else if (selectValue == "未参与过聚划算的商品") {
                mParamsMap["isNotJhsItem"] = "1"
                mParamsMap["isJhsItem"] = ""
            } else {
                mParamsMap["isNotJhsItem"] = ""
                mParamsMap["isJhsItem"] = ""
            }
            mGoodsJuHuaSuanAdapter?.select(selectValue)
            setJUHUASUANText()
        }
    }

    /**
     * Same two-flag pattern as initJuHuaSuan, on isMallItem and isNotMallItem.
     */
    private fun initMarketStyle() {
        val inflater = mActivity.layoutInflater
        val mView = inflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).mView.findViewById<FrameLayout>(R.id.flContent))

        mView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        list.add("与商场同款商品")
        list.add("与商场不同款商品")
        mGoodsMarketStyleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        mView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketStyleAdapter
        mGoodsMarketStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val selectValue = adapter.data[position] as String
            if ("1" == mParamsMap["isMallItem"] && selectValue == "与商场同款商品") {
                return@setOnItemClickListener
            }
            if ("1" == mParamsMap["isNotMallItem"] && selectValue == "与商场不同款商品") {
                return@setOnItemClickListener
            }
            if (selectValue == "与商场同款商品") {
                mParamsMap["isNotMallItem"] = ""
                mParamsMap["isMallItem"] = "1"
            } else if (selectValue == "与商场不同款商品") {
                mParamsMap["isNotMallItem"] = "1"
                mParamsMap["isMallItem"] = ""
            } else {
                mParamsMap["isNotMallItem"] = ""
                mParamsMap["isMallItem"] = ""
            }
            mGoodsMarketStyleAdapter?.select(selectValue)
            mGoodsMarketStyleAdapter?.notifyDataSetChanged()
            setMallStyleText()
        }
    }

    /**
     * Same two-flag pattern, on isLiveItem and isNotLiveItem.
     */
    private fun initTaobaoLive() {
        val inflater = mActivity.layoutInflater
        val mView = inflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).mView.findViewById<FrameLayout>(R.id.flContent))

        mView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        list.add("参与过淘宝直播的商品")
        list.add("未参与过淘宝直播的商品")
        mGoodsTaobaoLiveAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        mView.findViewById<RecyclerView>(R.id.rvPresell).adapter =mGoodsTaobaoLiveAdapter
        mGoodsTaobaoLiveAdapter?.setOnItemClickListener { adapter, view, position ->
            val selectValue = adapter.data[position] as String
            if ("1" == mParamsMap["isLiveItem"] && selectValue == "参与过淘宝直播的商品") {
                return@setOnItemClickListener
            }

            if ("1" == mParamsMap["isNotLiveItem"] && selectValue == "未参与过淘宝直播的商品") {
                return@setOnItemClickListener
            }

            if (selectValue == "参与过淘宝直播的商品") {
                mParamsMap["isNotLiveItem"] = ""
                mParamsMap["isLiveItem"] = "1"
            } else if (selectValue == "未参与过淘宝直播的商品") {
                mParamsMap["isNotLiveItem"] = "1"
                mParamsMap["isLiveItem"] = ""
            } else {
                mParamsMap["isNotLiveItem"] = ""
                mParamsMap["isLiveItem"] = ""
            }
            mGoodsTaobaoLiveAdapter?.select(selectValue)
            mGoodsTaobaoLiveAdapter?.notifyDataSetChanged()
            setTaobaoLiveText()
        }
    }

    /**
     * The options depend on the 预售 group (新品预售, 全款预售, 定金预售). That group writes itemStatus (预售中 →
     * "2", 已结束 → "1"); every other type writes saleTypeStatus (在售 → "2", 已下架 → "3"). 不限 writes an
     * empty string to the key in use and leaves the other key as it was.
     */
    private fun initGoodsStatus() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val goodsStatusList = ArrayList<String>()
        goodsStatusList.add("不限")
        if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
            goodsStatusList.add("预售中")
            goodsStatusList.add("已结束")
        } else {
            goodsStatusList.add("在售")
            goodsStatusList.add("已下架")
        }
        mGoodsStatusAdapter = BaseTypeAdapter(
            mActivity, R.layout.item_goods_choose_line_text,
            goodsStatusList
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsStatusAdapter
        // A click on the entry equal to the adapter's mTitle is ignored.
        mGoodsStatusAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getData()[position] as String
            if (data == mGoodsStatusAdapter?.mTitle)
                return@setOnItemClickListener
            if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
                val statusType = when {
                    data == "预售中" -> "2"
                    data == "已结束" -> "1"
                    else -> ""
                }
                mParamsMap["itemStatus"] = statusType
            } else {
                val statusType = when {
                    data == "在售" -> "2"
                    data == "已下架" -> "3"
                    else -> ""
                }
                mParamsMap["saleTypeStatus"] = statusType
            }
            mGoodsStatusAdapter?.select(data)
            mGoodsStatusAdapter?.notifyDataSetChanged()
            setGoodsStatusText()
        }
    }

    /**
     * Sell-type chooser over mTypeData, which initPreSellData fills before calling this. Writing
     * Sell_type here makes the map agree with mEnterType from the start.
     */
    private fun initPreSellType() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mGoodsPreSellAdapter = BaseTypeAdapter(
            mActivity, R.layout.item_goods_choose_line_text,
            mTypeData
        )
        mGoodsPreSellAdapter?.mTitle = mEnterType
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsPreSellAdapter
        mParamsMap["Sell_type"] = mEnterType
        setTypeText()
        // A new pick updates Sell_type but not mEnterType. The status options, date defaults and
        // history group keep following the old type until confirm copies Sell_type into
        // mEnterType.
        mGoodsPreSellAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getData()[position] as String
            if(data == mParamsMap["Sell_type"])
                return@setOnItemClickListener
            mParamsMap["Sell_type"] = data
            if(data == "全款预售"){
                // Full-payment pre-sale hides and clears the shop and promotion filters
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).visibility = View.GONE
                resetShopStyle()
                resetShopType()
                resetJuHuaSuan()
                resetTaobaoLive()
            }
            mGoodsPreSellAdapter?.select(data)
            mGoodsPreSellAdapter?.notifyDataSetChanged()
            setTypeText()
        }
    }

    /**
     * Pre-heat labels map to a day range. 3天, 7天 and 14天 set min and max to the same number, 不限
     * removes both keys, and any other label sets min to 14 with no max. The label itself is kept
     * as Sell_DAY_type; show rebuilds it from the day keys when it is missing.
     */
    private fun initPreSellDayNum() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )
        mPreHotDateData.clear()
        mPreHotDateData.addAll(
            AppUtils.resource.getStringArray(R.array.zk_array_pre_hot_sell)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mGoodsPreSellDateAdapter = BaseTypeAdapter(
            mActivity, R.layout.item_goods_choose_line_text,
            mPreHotDateData
        )
        mGoodsPreSellDateAdapter?.mTitle = mEnterType
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsPreSellDateAdapter
        mGoodsPreSellDateAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getData()[position] as String
            // Picking the label already stored does nothing.
            if (data == mParamsMap["Sell_DAY_type"])
                return@setOnItemClickListener
            when (data) {
                "3天" -> {
                    mParamsMap["preHeatMaxDay"] = "3"
                    mParamsMap["preHeatMinDay"] = "3"
                }
                "7天" -> {
                    mParamsMap["preHeatMaxDay"] = "7"
                    mParamsMap["preHeatMinDay"] = "7"
                }
                "14天" -> {
                    mParamsMap["preHeatMaxDay"] = "14"
                    mParamsMap["preHeatMinDay"] = "14"
                }
                "不限" -> {
                    mParamsMap.remove("preHeatMaxDay")
                    mParamsMap.remove("preHeatMinDay")
                }
                else -> {
                    mParamsMap.remove("preHeatMaxDay")
                    mParamsMap["preHeatMinDay"] = "14"
                }
            }
            mParamsMap["Sell_DAY_type"] = data
            mGoodsPreSellDateAdapter?.select(data)
            setTypeDayText()
        }
        // Reapplies the list; the label shows Sell_DAY_type as already stored.
        mGoodsPreSellDateAdapter?.setNewData(mPreHotDateData)
        setTypeDayText()
    }

    /**
     * Fills mTypeData, the section title and the date visibilities for mEnterType's group. The 预售
     * group hides both date sections. The 热销 group shows them and hides the sell-type section when
     * is_hide_sell_type is set. Every other type gets the two 新品 options. initPreSellType runs
     * last, once the list is filled.
     */
    private fun initPreSellData() {
        mTypeData.clear()
        if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setTitle("预售类型")
            mTypeData.add("新品预售")
            mTypeData.add("全款预售")
            mTypeData.add("定金预售")
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
        } else {
            if (mEnterType == "热销商品" || mEnterType == "销量飙升" || mEnterType == "收藏最多") {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setTitle("热销类型")
                mTypeData.add("热销商品")
                mTypeData.add("销量飙升")
                mTypeData.add("收藏最多")
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
                if(mParamsMap["is_hide_sell_type"]?:"" == "")
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.VISIBLE
                else
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setTitle("上新类型")
                mTypeData.add("全部上新")
                mTypeData.add("首日热卖")
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.GONE
            }
        }
        initPreSellType()
    }

    /**
     * Skipped while the sell-type section is hidden; otherwise Sell_type goes back to the first
     * option of the current group.
     */
    private fun resetType(){
        if(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility == View.GONE){
            return
        }
        mParamsMap["Sell_type"] = mTypeData[0]
        mGoodsPreSellAdapter?.select(mTypeData[0])
        setTypeText()
    }

    /**
     * Year-season grid in three columns; its data comes from the presenter on the first header
     * click.
     */
    private fun initYearSeason(){
        //年季
        val view = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).mView.findViewById<FrameLayout>(R.id.flContent))

        // Season data is only requested once, and only when a root category is chosen
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).setOnClickListener {
            if(mYearSeasonData.isNotEmpty()){
                return@setOnClickListener
            }
            val parentCategoryId = if (mParamsMap["rootCategoryId"].isNullOrBlank()){
                return@setOnClickListener
            }else{
                mParamsMap["rootCategoryId"]!!
            }
            mPresenter?.getSeasonDate(parentCategoryId)
        }
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity,3)
        mGoodsYearSeaonAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mYearSeasonData)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsYearSeaonAdapter

        // 不限 is stored as an empty string and any other label as itself; clicking the stored value
        // again does nothing.
        mGoodsYearSeaonAdapter?.setOnItemClickListener { adapter, _, position ->
            val item:String = adapter.data[position]as String

            if (item == mParamsMap["yearSeason"]) {
                return@setOnItemClickListener
            }

            mParamsMap["yearSeason"] = if(item == "不限"){
                ""
            }else{
                item
            }
            mGoodsYearSeaonAdapter?.select(item)
            mGoodsYearSeaonAdapter?.notifyDataSetChanged()
            setYearSeasonText()
        }
    }

    /**
     * Length grid built like the year-season one: 不限 is stored as an empty string, any other label
     * as itself.
     */
    private fun initLength(){
        //长度检查
        val view = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).mView.findViewById<FrameLayout>(R.id.flContent))
        initLengthData()
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity,3)
        mGoodsLengthAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mLengthData)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsLengthAdapter

        mGoodsLengthAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position]as String

            if (item == mParamsMap["length"]) {
                return@setOnItemClickListener
            }

            mParamsMap["length"] = if(item == "不限"){
                ""
            }else{
                item
            }
            mGoodsLengthAdapter?.select(item)
            mGoodsLengthAdapter?.notifyDataSetChanged()
            setLengthText()
        }
    }

    /**
     * Five fixed age ranges are shown first, and onGetAgeSuccess may replace them. Views and click
     * handler are set up once; every call resets the list. The adapter keeps the chosen entries in
     * mSelectType, which confirm joins into age and show reselects from it.
     */
    private fun initAge(){
        val stringList= ArrayList<String>()
        stringList.add("0-18岁")
        stringList.add("19-23岁")
        stringList.add("24-30岁")
        stringList.add("31-40岁")
        stringList.add("41岁及以上")
        if(mGoodsAgeAdapter==null){
            //年龄段
            val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).mView.findViewById<FrameLayout>(R.id.flContent))

            view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
            mGoodsAgeAdapter = GoodsShopTypeAdapter(mActivity,R.layout.item_mult_choose,stringList)
            view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsAgeAdapter
            mGoodsAgeAdapter?.setOnItemClickListener { adapter, _, position ->
                val item:String = adapter.data[position]as String
                mGoodsAgeAdapter?.select(item)
                setAgeText()
            }
        }

        mGoodsAgeAdapter?.setNewData(stringList)

    }

    /**
     * Region section with provinces in the left column and their cities in the right. It is shown
     * for every mEnterType except 推荐, and the tree arrives in onGetAreaSuc.
     */
    private fun initArea(){
        //地区
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiArea).mView.findViewById<FrameLayout>(R.id.flContent))
        if(mEnterType!="推荐"){
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.VISIBLE
        }
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        // This call acts on the category section, not on the region section.
        initCategoryVisibility()
        mGoodsAreaSecondAdapter = GoodsAreaSecondAdapter(R.layout.item_goods_second)
        mGoodsAreaFirstAdapter = GoodsAreaFirstAdapter(R.layout.item_goods_first)


        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsAreaFirstAdapter
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsAreaSecondAdapter

        // Entry 0 clears the region. Choosing another province writes it, empties city and loads
        // that province's cities, or an empty list when it has none. Clicking the current province
        // does nothing.
        mGoodsAreaFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            if(mGoodsAreaFirstAdapter?.mSelectPosition ==position){
                return@setOnItemClickListener
            }
            // The first entry stands for "no limit"
            if(position==0){
                resetArea()
                return@setOnItemClickListener
            }
            val data = mGoodsAreaFirstAdapter?.data?.get(position)
            mGoodsAreaFirstAdapter?.selectPosition(position)
            mParamsMap["province"]=data?.province?:""
            mParamsMap["city"]=""

            if(data?.cityArr.isNullOrEmpty()){
                mGoodsAreaSecondAdapter?.newData(ArrayList())
            }else{
                data?.cityArr?.let { it1 -> mGoodsAreaSecondAdapter?.newData(it1) }
            }
            setAreaText()
        }

        // Writes the clicked city and leaves the province as chosen in the left column; clicking
        // the selected city again does nothing.
        mGoodsAreaSecondAdapter?.setOnItemClickListener { adapter, view, position ->
            if(mGoodsAreaSecondAdapter?.mSelectName == mGoodsAreaSecondAdapter?.data?.get(position)){
                return@setOnItemClickListener
            }
            val data = mGoodsAreaSecondAdapter?.data?.get(position)
            mGoodsAreaSecondAdapter?.selectPosition(data ?: "")
            mParamsMap["city"]=data?:""

            setAreaText()
        }
        mPresenter?.getCityTree()

    }

    //城市列表点击
    private fun initAreaItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // Position-based city pick. The province comes from the left column's selection (entry 0
        // when none) and the city from that province's cityArr at position, or an empty string
        // when out of range. The map changes only when that city differs from the one selected.
        val firstBean = (mGoodsAreaFirstAdapter?.data)?.get(mGoodsAreaFirstAdapter?.mSelectPosition
                ?: 0)

        val mSelectName = mGoodsAreaSecondAdapter?.mSelectName

        val selectName = firstBean?.cityArr?.getOrNull(position) ?: ""

        //将当前的选择保留
        if (mSelectName != selectName) {
            mParamsMap["province"] = firstBean?.province ?: ""
            mParamsMap["city"] = selectName

            mGoodsAreaSecondAdapter?.selectPosition(firstBean?.cityArr?.getOrNull(position) ?: "")
            setAreaText()
        }
    }

    /**
     * Hides the left category column when is_hide_sell_type is set; resetCategory checks this
     * visibility to decide whether the root category may be cleared.
     */
    private fun initCategoryVisibility() {
        val isHideSellType = mParamsMap["is_hide_sell_type"] ?: ""

        if (isHideSellType != "") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).mView.findViewById<FrameLayout>(R.id.flContent).findViewById<NesRecyclerView>(R.id.rvCategoryFirst).visibility = View.GONE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).mView.findViewById<FrameLayout>(R.id.flContent).findViewById<NesRecyclerView>(R.id.rvCategoryFirst).visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing while the region section is hidden. Otherwise it sets both keys to empty
     * strings, selects entry 0 and empties the city list.
     */
    private fun resetArea() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility == View.GONE) return

        mParamsMap["province"] = ""
        mParamsMap["city"] = ""

        mGoodsAreaFirstAdapter?.selectPosition(0)
        mGoodsAreaSecondAdapter?.newData(mutableListOf())
        setAreaText()
    }

    /**
     * City wins over province: province P with city C shows C, and P with an empty city shows P.
     */
    private fun setAreaText() {
        if (mParamsMap["city"]?.isNotEmpty() == true)
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).value = mParamsMap["city"] ?: ""
        else
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).value = mParamsMap["province"] ?: ""
    }

    /**
     * Listing-date grid, three columns high enough for dp2px(48 * 3f) = dp2px(144f), options from
     * monitor_goods_array_date.
     */
    private fun initDate() {
        //时间
        val view = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).mView.findViewById<FrameLayout>(R.id.flContent))
        val mCl = view.findViewById<ConstraintLayout>(R.id.mCl)

        val layoutParams = mCl.layoutParams

        layoutParams.height = AppUtils.dp2px(48 * 3f)

        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)

        val mDataList = mutableListOf<String>()
        mDataList.addAll(AppUtils.resource.getStringArray(R.array.monitor_goods_array_date))

        mGoodsDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mDataList)

        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter

        mGoodsDateAdapter?.setOnItemClickListener { adapter, view, position ->
            val itemText = adapter.data[position] as String

            // Clicking the selected preset again clears the range, except for the custom entry at
            // position 4. It also does not clear for the five 热销 and 新品 types; for those the click
            // falls through and rewrites the clicked range.
            if (itemText == mGoodsDateAdapter?.mTitle && position != 4
                    && mEnterType != "热销商品"
                    && mEnterType != "销量飙升"
                    && mEnterType != "收藏最多"
                    && mEnterType != "全部上新"
                    && mEnterType != "首日热卖") {
                resetDate()
                return@setOnItemClickListener
            }
            // Positions 0 to 3 write a range ending yesterday with date_type "1", "7", "15" and
            // "30".
            when (position) {
                0 -> {
                    mParamsMap["startDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["date_type"] = "1"
                }
                1 -> {
                    mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["date_type"] = "7"
                }
                2 -> {
                    mParamsMap["startDate"] = DateUtils.getDate(-15)
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["date_type"] = "15"
                }
                3 -> {
                    mParamsMap["startDate"] = DateUtils.getLastMonthDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["date_type"] = "30"
                }
                // The custom entry collapses the section and marks the next picker result as a
                // listing range. It then opens DatePickerActivity with the current range under
                // request code 200; the result comes back through onDatePickerResult.
                4 -> {
                    mIsFirstSale = false

                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).changeStatus()

                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mParamsMap["startDate"])
                    intent.putExtra("endDate", mParamsMap["endDate"])


                    mActivity.startActivityForResult(intent, 200)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
            }

            // For position 4 this runs before the picker returns, so the label still shows the
            // previous range.
            setDateText()
        }
        // Applies the default range for mEnterType as soon as the section is built.
        resetDate()
    }

    //弹出面板
    private fun showView() {
        // Slides the panel up from one own height below its place to its place in 500 ms. The
        // dimmed backdrop color is applied only once the slide ends.
        val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
        translateAnimation.duration = 500
        // Made visible before the animation starts, so the slide is drawn.
        mContentView.visibility = View.VISIBLE

        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })


        mContentView.startAnimation(translateAnimation)
    }

    //弹回去
    override fun hide() {
        // Reverse slide over 500 ms. The backdrop turns transparent when it starts; at the end
        // every section in mFiItems that is expanded is collapsed and the panel goes GONE, so the
        // next opening starts with sections closed.
        val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
        translateAnimation.duration = 500


        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.forEach {
                    if (it.value.isCollapse() == false) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })


        mContentView.startAnimation(translateAnimation)
    }

    /**
     * Runs the hide animation only when the panel is visible, and detaches the presenter either
     * way.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }

        mPresenter?.detachView()

        // The image view lets go of the bitmap first, so the hide animation never draws it once
        // it is recycled.
        mContentView.findViewById<ImageView>(R.id.mIvBlur)?.setImageBitmap(null)
        if (mBlur != null && mBlur?.isRecycled == false) mBlur?.recycle()
    }

    /**
     * A null message is dropped.
     */
    override fun showError(msg: String?) {
        if (msg != null) ToastUtils.showCenterSingleLongToast(msg)
    }

    /**
     * Draws the current window into an ARGB_8888 bitmap the size of the decor view and shows a
     * blurred copy (radius 20) in mIvBlur. Bitmap.createBitmap throws for a zero width or height,
     * so this needs a window that has already been laid out.
     */
    private fun initRootView(view: View) {

        val mDecor = mActivity.window.decorView
        //内存创bitmap
        val bmp = Bitmap.createBitmap(mDecor.width, mDecor.height, Bitmap.Config.ARGB_8888)

        //把界面绘制到bitmap
        val canvas = Canvas(bmp)
        mDecor.draw(canvas)

        mBlur = BlurBitmap.blur(mActivity, bmp, 20f)

        view.findViewById<ImageView>(R.id.mIvBlur).apply {
            setImageBitmap(mBlur)
        }

        // The viewStatusBar spacer, when present, gets the status bar height.
        StatusBarUtil.getStatusBarHeight(mActivity).let {
            view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = it
        }

        view.findViewById<ImageView>(R.id.ivClose).apply {

            setOnClickListener {
                hide()
            }
        }

        // Keys match the numbers the status listeners pass to collapseOtherItem.
        mFiItems = HashMap()

        mFiItems?.run {

            put(1, view.findViewById(R.id.mFiGoodsCategory))
            put(2, view.findViewById(R.id.mFiGoodsProperty))
            put(3, view.findViewById(R.id.mFiGoodsPrice))
            put(4, view.findViewById(R.id.mFiGoodsDate))
            put(5, view.findViewById(R.id.mFiSaleCount))
            put(6, view.findViewById(R.id.mFiFollowCount))

            put(7, view.findViewById(R.id.mFiYearSeason))
            put(8, view.findViewById(R.id.mFiFitAge))
            put(9, view.findViewById(R.id.mFiFitLength))

            put(10, view.findViewById(R.id.mFiGoodsPreHotType))
            put(11, view.findViewById(R.id.mFiPreHotDate))

            put(12, view.findViewById(R.id.mFiGoodsTime))

            put(14, view.findViewById(R.id.mFiJuhuasuan))
            put(15, view.findViewById(R.id.mFiMarketStyle))
            put(16, view.findViewById(R.id.mFiTaobaoLive))
            put(17, view.findViewById(R.id.mFiGoodsStatus))
            put(18, view.findViewById(R.id.mFiMarketType))
            put(19, view.findViewById(R.id.mFiShopType))
            put(20, view.findViewById(R.id.mFiShopStyle))
            put(21, view.findViewById(R.id.mFiArea))

            put(22, view.findViewById(R.id.mFiGoodsFirstDate))

        }

        view.findViewById<LeftRightButton>(R.id.mLrButton).apply {
            setOnButtonClickListener(object : LeftRightButton.OnButtonClick {

                // Confirm. It copies the multi-select adapters into the map, hides the panel,
                // calls the callback with the map and records the map in its group's history. It
                // returns at once when AppUtils.isFastClick reports true.
                override fun onRightClick() {

                    if (AppUtils.isFastClick()) return

                    // Joins the selected values with commas: A and B become "A,B," and the
                    // substring drops the final comma, giving "A,B". No selection gives an empty
                    // string.
                    val shopStyleLabel =
                            mGoodsShopStyleAdapter?.mSelectType?.run {
                                if (isNullOrEmpty().not()) {

                                    var data = ""

                                    forEach {
                                        data += "$it,"
                                    }

                                    data.substring(0, data.length - 1)

                                } else {
                                    ""
                                }
                            } ?: ""

                    mParamsMap["shopStyle"] = shopStyleLabel


                    // Same join for the shop type selection, and below it for the age selection.
                    val label =
                            mGoodsShopTypeAdapter?.mSelectType?.run {
                                if (isNullOrEmpty().not()) {

                                    var data = ""

                                    forEach {
                                        data += "$it,"
                                    }

                                    data.substring(0, data.length - 1)

                                } else {
                                    ""
                                }
                            } ?: ""


                    val ageData =
                            mGoodsAgeAdapter?.mSelectType?.run {
                                if (isNullOrEmpty().not()) {

                                    var data = ""

                                    forEach {
                                        data += "$it,"
                                    }

                                    data.substring(0, data.length - 1)

                                } else {
                                    ""
                                }
                            } ?: ""

                    mParamsMap["age"] = ageData

                    mParamsMap["shopLabel"] = label


                    mParamsMap["shopLabel"] = label

                    // A non-empty mSelectList is serialized with Gson as propertyValue; otherwise
                    // the key is removed.
                    if (mBasePropertySecondAdapter?.mSelectList.isNullOrEmpty().not())
                        mParamsMap["propertyValue"] = GsonUtil.mGson.toJson(mBasePropertySecondAdapter?.mSelectList)
                    else mParamsMap.remove("propertyValue")

                    // search_date holds today's date whenever a listing range is present. Because
                    // it is part of the map, identical filters confirmed on different days count
                    // as different history entries.
                    if (mParamsMap.containsKey("startDate")) {
                        mParamsMap["search_date"] = DateUtils.getDate(0)
                    }

                    // The callback runs right after hide starts and gets the live map.
                    this@GoodsBaseChooseManager.hide()
                    mFunction(mParamsMap)



                    // mEnterType catches up with a Sell_type changed inside the panel.
                    mEnterType = mParamsMap["Sell_type"] ?: ""

                    // Group of the filter history the chosen sell type belongs to
                    val type = when (mEnterType) {

                        "热销商品", "销量飙升", "收藏最多" -> "热销"

                        "全部上新", "首日热卖" -> "新品"

                        "新品预售", "全款预售", "定金预售" -> "预售"

                        else -> ""
                    }


                    // No history for sell types outside the three groups, nor when
                    // is_hide_sell_type is set.
                    if (type == "") return


                    if ((mParamsMap["is_hide_sell_type"] ?: "") != "") return


                    // Same key scheme as initHistory.
                    val userId by SpUserInfoUtils("userId", 0)
                    var mHistoryList by SpUtils("$type$userId", arrayListOf<HashMap<String, String>>())

                    val newList = arrayListOf<HashMap<String, String>>()

                    // History update by HashMap equality. An equal stored map moves to the front;
                    // a new one is inserted at the front, and if that makes seven entries the one
                    // at index 6 is dropped. E.g. six stored maps plus a new one give seven, and
                    // the oldest goes.
                    if (mHistoryList.isNullOrEmpty()) {

                        newList.add(mParamsMap)

                        mHistoryList = newList


                    } else {

                        newList.addAll(mHistoryList!!)

                        if (newList.contains(mParamsMap)) {
                            newList.remove(mParamsMap)
                            newList.add(0, mParamsMap)
                        } else {
                            newList.add(0, mParamsMap)
                        }

                        if (newList.size > 6) {
                            newList.removeAt(6)
                        }
                    }


                    // The visible list is refreshed only if initHistory already created its
                    // adapter; the assignment below stores the list either way.
                    if (::mHistoryFilterAdapter.isInitialized) mHistoryFilterAdapter.setNewData(newList)

                    mHistoryList = newList

                }

                // Reset: returns the sections to their defaults, keeps the panel open and does not
                // call the callback. Helpers that check visibility first (sell type, first-sale
                // date, region) leave hidden sections' values in the map.
                override fun onLeftClick() {

                    resetPrice()

                    // Sell type and pre-heat days are reset only when a sell type is present.
                    if (!mEnterType.isNullOrBlank()) {

                        resetType()
                        resetTypeDay()
                    }
                    resetProperty()
                    resetCategory()
                    // Properties need a second-level category, which resetCategory has just
                    // cleared.
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility =
                            View.GONE
                    resetYearSeason()
                    resetDate()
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
                    resetFirstSaleDate()
                    resetArea()

                }
            })
        }
    }

    /**
     * The flags are set to empty strings rather than removed, so they still reach the callback as
     * empty values; the same holds for the resets below that assign "".
     */
    private fun resetTaobaoLive() {
        mParamsMap["isLiveItem"] = ""
        mParamsMap["isNotLiveItem"] = ""
        mGoodsTaobaoLiveAdapter?.select("")
        setTaobaoLiveText()
    }

    private fun resetMarketType() {
        mParamsMap["shopType"] = ""
        mGoodsMarketTypeAdapter?.select("")
        setMarketTypeText()
    }

    private fun resetGoodsStatus() {
        mParamsMap["itemStatus"] = ""
        mParamsMap["saleTypeStatus"] = ""
        mGoodsStatusAdapter?.select("")
        setGoodsStatusText()
    }

    private fun resetJuHuaSuan() {
        mParamsMap["isNotJhsItem"] = ""
        mParamsMap["isJhsItem"] = ""
        mGoodsJuHuaSuanAdapter?.select("")
        setJUHUASUANText()
    }

    private fun resetMarketStyle() {
        mParamsMap["isNotMallItem"] = ""
        mParamsMap["isMallItem"] = ""
        mGoodsMarketStyleAdapter?.select("")
        setMallStyleText()
    }

    /**
     * Clears shopLabel and the adapter's multi-selection before rebuilding the label from it.
     */
    private fun resetShopType() {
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
     * Empties both property columns, clears the selection map and collapses the section if it is
     * open.
     */
    private fun resetProperty() {
        mParamsMap["propertyValue"] = ""
        mBasePropertySecondAdapter?.setNewData(null)
        mBasePropertyFirstAdapter?.setNewData(null)
        mBasePropertySecondAdapter?.clearList()
        if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        }
        setPropertyText("")
    }

    /**
     * Clearing the inputs fires the follow watchers while they are attached, and each rewrites
     * both bounds through saveFollowCount. Once the second input is cleared both bounds are empty
     * again.
     */
    private fun resetFollowCount() {
        mParamsMap["minCollect"] = ""
        mParamsMap["maxCollect"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxFollow).setText("")
        mContentView.findViewById<EditText>(R.id.etMinFollow).setText("")
        mGoodsFollowCountAdapter?.select("", "")
        setFollowCountText()
    }

    /**
     * Same order as resetFollowCount, on the sale inputs.
     */
    private fun resetSaleCount() {
        mParamsMap["minVolume"] = ""
        mParamsMap["maxVolume"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<EditText>(R.id.etMinSale).setText("")
        mGoodsSaleCountAdapter?.select("", "")
        setSaleCountText()
    }

    /**
     * The root category is cleared only while the left column is visible, that is while
     * is_hide_sell_type is empty; the second-level choice is cleared in every case.
     */
    private fun resetCategory() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).mView
                        .findViewById<FrameLayout>(R.id.flContent)
                        .findViewById<NesRecyclerView>(R.id.rvCategoryFirst).visibility == View.VISIBLE) {
            mParamsMap["rootCategoryId"] = ""
            mParamsMap["rootCategoryName"] = ""
            mGoodsCategoryFirstAdapter?.selectId("")
            mGoodsCategorySecondAdapter?.newData(null)
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
        }
        mGoodsCategorySecondAdapter?.selectId("")
        mParamsMap["categoryName"] = ""
        mParamsMap["categoryId"] = ""
        setCategoryText("")
    }

    /**
     * The 热销 and 新品 types default to a range of yesterday with date_type "1"; every other type
     * drops the range. With no range, setDateText takes its last branch: both dates are empty, so
     * the label is empty and entry 4 is selected.
     */
    private fun resetDate() {
        if (mEnterType == "热销商品" || mEnterType == "销量飙升" || mEnterType == "收藏最多") {
            //热销商品、销量飙升的时间选择到昨日
            mParamsMap["startDate"] = DateUtils.getYesterdayDate()
            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
            mParamsMap["date_type"] = "1"
        } else if (mEnterType == "全部上新" || mEnterType == "首日热卖") {

            mParamsMap["startDate"] = DateUtils.getYesterdayDate()
            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
            mParamsMap["date_type"] = "1"

        } else {
            mParamsMap.remove("startDate")
            mParamsMap.remove("endDate")
            mParamsMap.remove("date_type")
        }

        setDateText()
    }

    private fun resetYearSeason() {
        mParamsMap.remove("yearSeason")
        mGoodsYearSeaonAdapter?.select("不限")
        setYearSeasonText()
    }

    private fun resetAge() {
        mParamsMap.remove("age")
        mGoodsAgeAdapter?.clearList()
        setAgeText()
    }

    private fun resetLength() {
        mParamsMap.remove("length")
        mGoodsLengthAdapter?.select("不限")
        setLengthText()
    }

    /**
     * Same matching as setFirstSaleDateText, except that entry 0 means a range of yesterday only
     * rather than no range.
     */
    private fun setDateText() {
        var startDate: String = mParamsMap["startDate"] ?: ""
        var endDate: String = mParamsMap["endDate"] ?: ""
        val dateArray = AppUtils.getResource().getStringArray(R.array.monitor_goods_array_date)
        val stringBuffer = StringBuilder()

        when {
            startDate == DateUtils.getYesterdayDate() && endDate == DateUtils.getYesterdayDate() -> {
                stringBuffer.append(dateArray[0])
                mGoodsDateAdapter?.select(dateArray[0])

            }
            startDate == DateUtils.getSevenBeforeDate() && endDate == DateUtils.getYesterdayDate() -> {
                stringBuffer.append(dateArray[1])
                mGoodsDateAdapter?.select(dateArray[1])

            }
            DateUtils.getYesterdayDate() == endDate && DateUtils.getDate(-15) == startDate -> {
                stringBuffer.append(dateArray[2])
                mGoodsDateAdapter?.select(dateArray[2])

            }
            DateUtils.getLastMonthDate() == startDate && DateUtils
                            .getYesterdayDate() == endDate -> {
                stringBuffer.append(dateArray[3])
                mGoodsDateAdapter?.select(dateArray[3])

            }
            else -> {
                if (startDate == endDate) {
                    stringBuffer.append(startDate)

                } else {
                    stringBuffer.append(startDate).append("至").append(endDate)
                }
                mGoodsDateAdapter?.select(dateArray[4])

            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setValue(stringBuffer.toString())
    }

    private fun resetPrice() {
        mParamsMap["minPrice"] = ""
        mParamsMap["maxPrice"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }

    override fun onGetPropertyDataError(errorDesc: String) {
        if (errorDesc != null) {
            showError(errorDesc)
        }
        hideLoading()
    }

    /**
     * A null result clears the left column and toggles the section. Otherwise the list is shown,
     * and the entry whose propertyName equals the adapter's mSelect is clicked through the
     * registered listener with a null view, after mSelect is cleared, so that property's values
     * load again. The final changeStatus expands the section the header click in initProperty
     * asked for.
     */
    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
        if (result == null) {
            mBasePropertyFirstAdapter?.setNewData(result)
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
            hideLoading()
            return
        }
        mBasePropertyFirstAdapter?.setNewData(result)
        mBasePropertyFirstAdapter?.let {
            // Re-select the previously selected property after the data is refreshed
            val selectIds = it.data.map { it.propertyName }
            val index = selectIds.indexOf(it.mSelect)
            if (index != -1) {
                it.mSelect = ""
                it.onItemClickListener.onItemClick(it, null, index)
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        hideLoading()
    }

    /**
     * Hides the panel through the given manager unless AppUtils.isFastClick reports true.
     */
    private fun onRootViewClick(mGoodsChooseManager: GoodsBaseChooseManager, it: View?) {
        if (AppUtils.isFastClick()) {
            return
        }
        mGoodsChooseManager.hide()
    }

    /**
     * Shows the category tree and rebuilds the selection and label from rootCategoryId and
     * categoryId. For the matching root the label starts with its short name, or its name when
     * there is none, unless is_hide_sell_type is set. rootCategoryName is then stored and its
     * seconds fill the right column. categoryId is searched in the seconds of every root; a match
     * appends a space and its name, e.g. "A" and "B" give "A B".
     */
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mGoodsCategoryFirstAdapter?.setNewData(result)
        var rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        var categoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        val selectedText = StringBuilder()
        mGoodsCategoryFirstAdapter?.data?.forEach {
            // With no root category the right column is emptied on each pass.
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            } else if (it.first?.id?.isNotBlank() == true && rootCategoryId == it.first?.id) {
                val filterRule = mParamsMap["is_hide_sell_type"] ?: ""
                if (filterRule == "") {
                    selectedText.append(it.first?.rootCategoryShortName ?: it.first?.name)
                }
                mParamsMap["rootCategoryName"] = it.first?.rootCategoryShortName ?: it.first?.name ?: ""
                mGoodsCategorySecondAdapter?.setNewData(it.second)
            }

            if (categoryId.isNotBlank()) {
                it.second?.forEach { itemSecond ->
                    if (itemSecond.id?.isNotBlank() == true && categoryId == itemSecond.id) {
                        selectedText.append(" ")
                        mParamsMap["categoryName"] = itemSecond.name ?: ""
                        selectedText.append(itemSecond.name)
                    }
                }
            }
        }
        setCategoryText(selectedText.toString())
        hideLoading()
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let {
            showError(it)
        }
        hideLoading()
    }

    /**
     * 关注度相关
     */
    private fun initFollowCount() {
        // Follow-count section: preset grid plus two inputs. The stored minCollect and maxCollect
        // are selected when it is built.
        mFollowCountData = initFollowData()

        val inflater = mActivity.layoutInflater

        val parentView = mContentView
            .findViewById<FilterItemView>(R.id.mFiFollowCount)
            .mView
            .findViewById<FrameLayout>(R.id.flContent)

        val contentView = inflater.inflate(R.layout.layout_goods_follow_count, parentView)

        contentView.findViewById<EditText>(R.id.etMinFollow)
            .addTextChangedListener(mFollowCountMinTextListener)

        contentView.findViewById<EditText>(R.id.etMaxFollow)
            .addTextChangedListener(mFollowCountMaxTextListener)

        contentView.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager =
            GridLayoutManager(mActivity, 3)

        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(
            mActivity,
            R.layout.item_goods_choose_text, mFollowCountData
        )

        contentView.findViewById<RecyclerView>(R.id.rvFollowCount).adapter =
            mGoodsFollowCountAdapter

        val minFollow = mParamsMap["minCollect"]
        val maxFollow = mParamsMap["maxCollect"]
        mGoodsFollowCountAdapter?.select(minFollow, maxFollow)

        // A preset click clears both inputs first. Their watchers fire and write into the map, so
        // the preset bounds are written afterwards, or the watchers would leave other values.
        // Clicking the preset already stored does nothing.
        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val followBean = adapter.data[position] as FollowBean

            if (followBean.minFollow == mParamsMap["minCollect"]
                && followBean.maxFollow == mParamsMap["maxCollect"]
            ) {
                return@setOnItemClickListener
            }

            contentView.findViewById<EditText>(R.id.etMinFollow).setText("")
            contentView.findViewById<EditText>(R.id.etMaxFollow).setText("")
            mParamsMap["minCollect"] = followBean.minFollow ?: ""
            mParamsMap["maxCollect"] = followBean.maxFollow ?: ""
            mGoodsFollowCountAdapter?.select(followBean.minFollow, followBean.maxFollow)
            mGoodsFollowCountAdapter?.notifyDataSetChanged()
            setFollowCountText()
        }
    }

    /**
     * Seven presets from 不限 to an open top range; each open end is an empty string, which is also
     * how the map stores a missing bound.
     */
    private fun initFollowData(): MutableList<FollowBean> {
        val result = mutableListOf<FollowBean>()
        result.add(FollowBean("", "", "不限"))
        result.add(FollowBean("100", "", "100以下"))
        result.add(FollowBean("200", "100", "100~200"))
        result.add(FollowBean("1000", "200", "200~1000"))
        result.add(FollowBean("5000", "1000", "1000~5000"))
        result.add(FollowBean("10000", "5000", "5000~10000"))
        result.add(FollowBean("", "10000", "10000以上"))
        return result
    }

    /**
     * Typed bounds are swapped when min exceeds max, e.g. 500 and 100 are stored as 100 and 500,
     * while the inputs keep what was typed. A null bound, from empty or non-numeric text, is
     * stored as an empty string.
     */
    private fun saveFollowCount(minFollow: Int?, maxFollow: Int?) {
        var min = minFollow
        var max = maxFollow
        if (min != null
            && max != null
            && min > max
        ) {
            val temp = min
            min = max
            max = temp
        }

        mParamsMap["minCollect"] = if (min == null) "" else "$min"
        mParamsMap["maxCollect"] = if (max == null) "" else "$max"
        mGoodsFollowCountAdapter?.select(min?.toString(), max?.toString())
        setFollowCountText()
    }

    /**
     * Label rules. Equal bounds show one number and two bounds show "min~max". Only a min shows
     * min followed by 以上, only a max shows max followed by 以下, and none shows nothing. E.g. 200
     * with an empty max gives "200以上".
     */
    private fun setFollowCountText() {
        val followMin = mParamsMap["minCollect"]
        val followMax = mParamsMap["maxCollect"]

        val displayText = StringBuilder()
        if (!followMin.isNullOrBlank()) {
            if (!followMax.isNullOrBlank()) {
                if (followMin == followMax) {
                    displayText.append(followMin)
                } else {
                    displayText.append(followMin).append("~").append(followMax)
                }
            } else {
                displayText.append(followMin).append("以上")
            }
        } else if (!followMax.isNullOrBlank()) {
            displayText.append(followMax).append("以下")
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).setValue(displayText.toString())
    }

    /**
     * 销量相关
     */
    private fun initSaleCount() {
        // Sale-count section built like initFollowCount, on minVolume and maxVolume.
        mSaleCount = initSaleData()

        val inflater = mActivity.layoutInflater

        val parentView = mContentView
            .findViewById<FilterItemView>(R.id.mFiSaleCount)
            .mView
            .findViewById<FrameLayout>(R.id.flContent)

        val contentView = inflater.inflate(R.layout.layout_goods_sale_count, parentView)

        contentView.findViewById<EditText>(R.id.etMinSale)
            .addTextChangedListener(mSaleCountMinTextListener)

        contentView.findViewById<EditText>(R.id.etMaxSale)
            .addTextChangedListener(mSaleCountMaxTextListener)

        contentView.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager =
            GridLayoutManager(mActivity, 3)

        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(
            mActivity,
            R.layout.item_goods_choose_text, mSaleCount
        )

        contentView.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter

        val minVolume = mParamsMap["minVolume"]
        val maxVolume = mParamsMap["maxVolume"]
        mGoodsSaleCountAdapter?.select(minVolume, maxVolume)

        // Same clear-then-write order as the follow-count preset click.
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val saleBean = adapter.data[position] as SaleBean

            if (saleBean.minSale == mParamsMap["minVolume"]
                && saleBean.maxSale == mParamsMap["maxVolume"]
            ) {
                return@setOnItemClickListener
            }

            contentView.findViewById<EditText>(R.id.etMinSale).setText("")
            contentView.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap["minVolume"] = saleBean.minSale ?: ""
            mParamsMap["maxVolume"] = saleBean.maxSale ?: ""
            mGoodsSaleCountAdapter?.select(saleBean.minSale, saleBean.maxSale)
            mGoodsSaleCountAdapter?.notifyDataSetChanged()
            setSaleCountText()
        }
    }

    /**
     * Same seven ranges as initFollowData.
     */
    private fun initSaleData(): MutableList<SaleBean> {
        val result = mutableListOf<SaleBean>()
        result.add(SaleBean("", "", "不限"))
        result.add(SaleBean("100", "", "100以下"))
        result.add(SaleBean("200", "100", "100~200"))
        result.add(SaleBean("1000", "200", "200~1000"))
        result.add(SaleBean("5000", "1000", "1000~5000"))
        result.add(SaleBean("10000", "5000", "5000~10000"))
        result.add(SaleBean("", "10000", "10000以上"))
        return result
    }

    /**
     * Same swap and empty-string rules as saveFollowCount, on minVolume and maxVolume.
     */
    private fun saveSaleCount(minSale: Int?, maxSale: Int?) {
        var min = minSale
        var max = maxSale
        if (min != null
            && max != null
            && min > max
        ) {
            val temp = min
            min = max
            max = temp
        }

        mParamsMap["minVolume"] = if (min == null) "" else "$min"
        mParamsMap["maxVolume"] = if (max == null) "" else "$max"
        mGoodsSaleCountAdapter?.select(min?.toString(), max?.toString())
        setSaleCountText()
    }

    /**
     * 销售数量
     */
    private fun setSaleCountText() {
        // Same label rules as setFollowCountText.
        val minSaleCount = mParamsMap["minVolume"]
        val maxSaleCount = mParamsMap["maxVolume"]
        val saleCountText = buildString {
            when {
                !minSaleCount.isNullOrBlank() && !maxSaleCount.isNullOrBlank() -> {
                    if (minSaleCount == maxSaleCount) {
                        append(minSaleCount)
                    } else {
                        append(minSaleCount).append("~").append(maxSaleCount)
                    }
                }

                !minSaleCount.isNullOrBlank() -> {
                    append(minSaleCount).append("以上")
                }

                !maxSaleCount.isNullOrBlank() -> {
                    append(maxSaleCount).append("以下")
                }
            }
        }
        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)
        itemFilterTypeBinding.setValue(saleCountText)
    }

    /**
     * Price section with five presets and two inputs; the stored minPrice and maxPrice are
     * selected when it is built.
     */
    private fun initPrice() {
        mPriceData = initPriceData()
        val view =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_price,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )

        // 输入框最小价格
        view.findViewById<EditText>(R.id.etMinPrice)
            .addTextChangedListener(mPriceMinTextListener)
        // 输入框最大价格
        view.findViewById<EditText>(R.id.etMaxPrice)
            .addTextChangedListener(mPriceMaxTextListener)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvPrice)
        recyclerView.layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter =
            GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        recyclerView.adapter = mGoodsPriceAdapter

        // 若已经选择了价格条件，则选中并回显
        val lastMinPrice = mParamsMap["minPrice"]
        val lastMaxPrice = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(lastMinPrice, lastMaxPrice)
        // Same clear-then-write order as the follow-count preset click: clearing the inputs fires
        // their watchers, so the preset bounds go into the map afterwards.
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val priceBean = adapter.data[position] as PriceBean
            if (priceBean.minPrice == mParamsMap["minPrice"] &&
                priceBean.maxPrice == mParamsMap["maxPrice"]
            ) return@setOnItemClickListener
            view.findViewById<EditText>(R.id.etMinPrice).setText("")
            view.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap["minPrice"] = priceBean.minPrice ?: ""
            mParamsMap["maxPrice"] = priceBean.maxPrice ?: ""
            mGoodsPriceAdapter?.select(priceBean.minPrice, priceBean.maxPrice)
            mGoodsPriceAdapter?.notifyDataSetChanged()
            // 重新设置条件
            setPriceText()
        }
    }

    /**
     * Same swap rule as saveFollowCount, e.g. 300 and 50 become 50 and 300.
     */
    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        var lastMinPrice = minPrice
        var lastMaxPrice = maxPrice
        // 输入的最小值大于输入的最大值时，最大值最小值互换
        if (lastMinPrice != null && lastMaxPrice != null && lastMinPrice > lastMaxPrice) {
            val temp = lastMinPrice
            lastMinPrice = lastMaxPrice
            lastMaxPrice = temp
        }
        mParamsMap["minPrice"] = lastMinPrice?.toString() ?: ""
        mParamsMap["maxPrice"] = lastMaxPrice?.toString() ?: ""
        mGoodsPriceAdapter?.select(lastMinPrice?.toString(), lastMaxPrice?.toString())
        // 重新设置条件
        setPriceText()
    }

    /**
     * The presets stop at 300, so a range above that matches no preset and show puts it in the
     * inputs.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val priceList: ArrayList<PriceBean> = arrayListOf()
        priceList.add(PriceBean("", "", "不限"))
        priceList.add(PriceBean("50", "", "50以下"))
        priceList.add(PriceBean("100", "50", "50~100"))
        priceList.add(PriceBean("200", "100", "100~200"))
        priceList.add(PriceBean("300", "200", "200~300"))
        return priceList
    }

    /**
     * 年季属性
     */
    private fun setYearSeasonText() {
        val yearSeason = mParamsMap["yearSeason"]

        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason)
        itemFilterTypeBinding.setValue((yearSeason ?: "").toString())
    }

    /**
     * 产品类型
     */
    private fun setTypeText() {
        val type = mParamsMap["Sell_type"]

        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType)
        itemFilterTypeBinding.setValue((type ?: "").toString())
    }

    /**
     * 聚划算
     */
    private fun setJUHUASUANText() {
        // When both flags are "1" the isJhsItem label wins; with neither, the label is cleared.
        val juHuaSuan = mParamsMap["isJhsItem"]
        val juHuaNoSuan = mParamsMap["isNotJhsItem"]

        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan)
        when {
            juHuaSuan == "1" -> {
                itemFilterTypeBinding.setValue("参与过聚划算的商品")
            }
            juHuaNoSuan == "1" -> {
                itemFilterTypeBinding.setValue("未参与过聚划算的商品")
            }
            else -> {
                itemFilterTypeBinding.setValue(null)
            }
        }
    }

    /**
     * 市场类型
     */
    private fun setMarketTypeText() {
        // shopType "1" and "0" map back to the two market labels; any other value clears the
        // label.
        val juHuaSuan = mParamsMap["shopType"]

        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiMarketType)
        when {
            juHuaSuan == "1" -> {
                itemFilterTypeBinding.setValue("天猫")
            }
            juHuaSuan == "0" -> {
                itemFilterTypeBinding.setValue("淘宝")
            }
            else -> {
                itemFilterTypeBinding.setValue(null)
            }
        }

    }

    /**
     * 过淘宝直播
     */
    private fun setTaobaoLiveText() {
        val juHuaSuan = mParamsMap["isLiveItem"]
        val juHuaNoSuan = mParamsMap["isNotLiveItem"]

        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive)
        when {
            juHuaSuan == "1" -> {
                itemFilterTypeBinding.setValue("参与过淘宝直播的商品")
            }
            juHuaNoSuan == "1" -> {
                itemFilterTypeBinding.setValue("未参与过淘宝直播的商品")
            }
            else -> {
                itemFilterTypeBinding.setValue(null)
            }
        }
    }

    /**
     * Reads itemStatus for the 预售 group and saleTypeStatus otherwise, using the codes
     * initGoodsStatus writes.
     */
    private fun setGoodsStatusText() {
        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus)
        if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
            val statusType = mParamsMap["itemStatus"]
            when {
                statusType == "2" -> {
                    itemFilterTypeBinding.setValue("预售中")
                }
                statusType == "1" -> {
                    itemFilterTypeBinding.setValue("已结束")
                }
                else -> {
                    itemFilterTypeBinding.setValue(null)
                }
            }
        } else {
            val statusType = mParamsMap["saleTypeStatus"]
            when {
                statusType == "2" -> {
                    itemFilterTypeBinding.setValue("在售")
                }
                statusType == "3" -> {
                    itemFilterTypeBinding.setValue("已下架")
                }
                else -> {
                    itemFilterTypeBinding.setValue(null)
                }
            }
        }

    }

    /**
     * 商场款式
     */
    private fun setMallStyleText() {
        val juHuaSuan = mParamsMap["isMallItem"]
        val juHuaNoSuan = mParamsMap["isNotMallItem"]

        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle)
        when {
            juHuaSuan == "1" -> {
                itemFilterTypeBinding.setValue("与商场同款商品")
            }
            juHuaNoSuan == "1" -> {
                itemFilterTypeBinding.setValue("与商场不同款商品")
            }
            else -> {
                itemFilterTypeBinding.setValue(null)
            }
        }
    }

    /**
     * 预热时间
     */
    private fun setTypeDayText() {  //设置筛选项的内容用于显示在页面上
        val type = mParamsMap["Sell_DAY_type"]

        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate)
        itemFilterTypeBinding.setValue((type ?: "").toString())
    }

    /**
     * Removes the label and both day bounds and selects 不限.
     */
    private fun resetTypeDay() {
        mParamsMap.remove("Sell_DAY_type")
        mParamsMap.remove("preHeatMaxDay")
        mParamsMap.remove("preHeatMinDay")
        mGoodsPreSellDateAdapter?.select("不限")
        // 重新设置条件
        setTypeDayText()
    }

    /**
     * 版型
     */
    private fun setLengthText() {  //设置筛选项的内容用于显示在页面上
        val length = mParamsMap["length"]

        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiFitLength)
        itemFilterTypeBinding.setValue((length ?: "").toString())
    }

    /**
     * Joins the selected ages with 、 and drops the last one: A and B give "A、B".
     */
    private fun setAgeText() {  //设置筛选项的内容用于显示在页面上
        val length = mGoodsAgeAdapter?.mSelectType

        val itemFilterTypeBinding = mContentView.findViewById<FilterItemView>(R.id.mFiFitAge)
        var displayTxt = ""
        if ((length?.size ?: 0) > 0) {
            length?.forEach {
                displayTxt += "${it}、"
            }
            displayTxt = displayTxt.substring(0, displayTxt.length - 1)
        }
        itemFilterTypeBinding.setValue(displayTxt)
    }

    /**
     * Same label rules as setFollowCountText, on the price keys.
     */
    private fun setPriceText() {
        val maxPrice = mParamsMap["maxPrice"]
        val minPrice = mParamsMap["minPrice"]
        val sb = StringBuilder()
        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()) {
            if (minPrice == maxPrice) sb.append(maxPrice) else sb.append(minPrice).append("~")
                .append(maxPrice)
        } else if (!minPrice.isNullOrBlank()) {
            sb.append(minPrice).append("以上")
        } else if (!maxPrice.isNullOrBlank()) {
            sb.append(maxPrice).append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).setValue(sb.toString())
    }

    /**
     * While the section is collapsed, the header click fetches properties for categoryId, and
     * onGetPropertyDataSuccess expands the section. While it is open, the click collapses it.
     * Without a categoryId the click does nothing.
     */
    private fun initProperty() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setOnClickListener {
            if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty)
                    .isCollapse()
            ) {
                if (mParamsMap["categoryId"].isNullOrBlank()) return@setOnClickListener
                mPresenter?.getProperty(mParamsMap["categoryId"]!!)
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
            }
        }
        val propertyView = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_property,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )
        propertyView.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).layoutManager = LinearLayoutManager(mActivity)
        propertyView.findViewById<RecyclerView>(R.id.rvPropertySecond).layoutManager = LinearLayoutManager(mActivity)

        mBasePropertySecondAdapter = BasePropertySecondAdapter(R.layout.item_goods_second)
        mBasePropertyFirstAdapter = BasePropertyFirstAdapter(R.layout.item_goods_first)
        propertyView.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).adapter = mBasePropertyFirstAdapter
        propertyView.findViewById<RecyclerView>(R.id.rvPropertySecond).adapter = mBasePropertySecondAdapter

        val propertyEmptyView = mActivity.layoutInflater.inflate(
            R.layout.empty_category_list,
            propertyView.findViewById<RecyclerView>(R.id.rvCategorySecond)
        ) as TextView
        propertyEmptyView.text = mActivity.resources.getString(R.string.selecet_property_first)
        mBasePropertySecondAdapter?.emptyView = propertyEmptyView

        // Choosing a property loads its values into the right column and scrolls it to the top;
        // choosing the current one does nothing.
        mBasePropertyFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as? PropertyBean ?: return@setOnItemClickListener
            val selectItem = mBasePropertyFirstAdapter?.selectItem ?: ""
            val itemName = item.propertyName ?: return@setOnItemClickListener
            if (itemName.contentEquals(selectItem)) {
                return@setOnItemClickListener
            }
            mBasePropertyFirstAdapter?.selectItem(itemName)
            mBasePropertySecondAdapter?.newData(item.propertyName, item.propertyValue)
            propertyView.findViewById<RecyclerView>(R.id.rvPropertySecond).scrollToPosition(0)
        }
        mBasePropertyFirstAdapter?.setOnSelectedFirstListener(object :
            BasePropertyFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(propertyBean: PropertyBean) {
                mBasePropertySecondAdapter?.let {
                    it.setNewData(propertyBean.propertyValue)
                }
            }
        })
        // Records the value under the selected property name; the label is then rebuilt from every
        // selection in mSelectList.
        mBasePropertySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as? String ?: return@setOnItemClickListener
            val selectItem = mBasePropertyFirstAdapter?.selectItem ?: ""
            val selectText = "$selectItem $item"
            mBasePropertySecondAdapter?.selectId(selectItem, item)
            setPropertyText(selectText)
        }
    }

    /**
     * Must run before any helper that calls mPresenter.
     */
    private fun initPresenter() {
        mPresenter = GoodsBaseFilterPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * Category section with roots on the left and seconds on the right; clicks go to the companion
     * helpers, which write the map.
     */
    private fun initCategory() {
        val categoryView = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).mView.findViewById<FrameLayout>(R.id.flContent)
        )

        categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        categoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        categoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter

        val categoryEmptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.emptyView = categoryEmptyView

        // Clicking the root already selected in the adapter does nothing.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as? CategoryBean ?: return@setOnItemClickListener
            val selectItem = mGoodsCategoryFirstAdapter?.id ?: ""
            val itemId = item.first?.id ?: ""
            if (itemId.contentEquals(selectItem)) {
                return@setOnItemClickListener
            }
            onFirstCategoryClick(this@GoodsBaseChooseManager, categoryView, adapter, view, position)
        }
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            BaseCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.let {
                    it.setNewData(categoryBean.second)
                }
            }
        })
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            onSecondCategoryClick(this@GoodsBaseChooseManager, adapter, view, position)
        }
        // Restore the previously selected category and build its label
        if (!mParamsMap["rootCategoryId"].isNullOrBlank()) {
            val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
            val categoryId = mParamsMap["categoryId"] ?: ""
            mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
            mGoodsCategorySecondAdapter?.selectId(categoryId)
            val categoryList = mGoodsCategoryFirstAdapter?.data
            val sb = StringBuilder()
            // Same label rules as onGetCategoryDataSuccess, except that categoryName and
            // rootCategoryName are not written here.
            categoryList?.forEach {
                if (rootCategoryId.isBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    return@forEach
                } else if (!it.first?.id.isNullOrBlank() && rootCategoryId.contentEquals(it.first!!.id)) {
                    if (mParamsMap["is_hide_sell_type"] ?: "" == "") {
                        sb.append(it.first?.rootCategoryShortName ?: it.first?.name)
                    }
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                }
                if (categoryId.isBlank()) return@forEach
                it.second?.forEach { second ->
                    if (!second.id.isNullOrBlank() && categoryId.contentEquals(second.id)) {
                        sb.append(" ").append(second.name)
                    }
                }
            }
            setCategoryText(sb.toString())
        }
    }

    /**
     * Industries in the season list show the section; every other id hides it and removes
     * yearSeason.
     */
    private fun initYearSeasonVisity(categoryId:String){
        if (CategoryUtils.mTaobaoSuppportSeasonYearIndustryList.any { it==categoryId }){
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility=View.VISIBLE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility=View.GONE
            resetYearSeason()
        }
    }

    /**
     * Any non-empty root shows shop type; an empty one hides it and clears shopLabel.
     */
    private fun initShopTypeVisity(categoryId:String){
        if (categoryId!=""){
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility=View.VISIBLE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility=View.GONE
            resetShopType()
        }
    }

    /**
     * Hides four industry sections, then shows them again by rootCategoryId. Age is shown for "16"
     * and "30", length for "50008165", and shop style for any root. Properties are shown only when
     * a second-level categoryId is also set. With a root it also requests that root's shop types
     * and getUserCustom.
     */
    private fun initRootCategoryId() {
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE

        initYearSeasonVisity(mParamsMap["rootCategoryId"] ?: "")

        if (!mParamsMap["rootCategoryId"].isNullOrBlank()) {
            when (mParamsMap["rootCategoryId"]) {
                "16", "30" -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE
                }
                "50008165" -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
                }
            }

            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")

            mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
            if (!mParamsMap["categoryId"].isNullOrBlank()) {
                //如果是具体品类，显示属性
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
            }
        }
    }

    private fun setCategoryText(selectedText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).setValue(selectedText)
    }

    /**
     * Joins every selected value of every property with 、 in the map's iteration order, e.g. x and
     * y under one name and z under another give "x、y、z". Map.forEach with two parameters needs API
     * 24, so on older versions the label stays empty.
     */
    private fun setPropertyText(selectedText: String) {
        val map = mBasePropertySecondAdapter?.mSelectList
        var text:String = ""
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            map?.forEach { propertyName, selectData ->
                for(data in selectData){
                    text += "$data、"
                }
            }
        }
        // drop the trailing separator
        if(text.isNotEmpty()){
            text = text.subSequence(0,text.length-1).toString()
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setValue(text)
    }

    /**
     * Both category callbacks hide the overlay again.
     */
    private fun getCategoryData() {
        showLoading()
        mPresenter?.getCategoryData()
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * Opening a section collapses every other one; each listener passes that section's key in
     * mFiItems.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(3)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(4)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(5)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(6)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(7)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(8)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(9)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(10)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(11)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(12)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(14)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(15)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(16)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(17)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(18)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(19)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(20)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiArea).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(21)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(22)
                }
            }
        })
    }

    /**
     * Collapses every expanded section except the one keyed by item.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach {
            if (it.key != item && !it.value.isCollapse()) {
                it.value.changeStatus()
            }
        }
    }

    /**
     *上市年份列表
     */
    override fun onGetYearDateSuccess(result: ArrayList<String>?) {
        // An empty or null list leaves the grid as it is; otherwise 不限 goes first.
        if (result == null || result.isEmpty()) return
        mYearSeasonData.clear()
        mYearSeasonData.add("不限")
        mYearSeasonData.addAll(result)
        mGoodsYearSeaonAdapter?.setNewData(mYearSeasonData)
    }

    override fun onGetYearDateError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
    }

    /**
     * Rebuilt from scratch, so 不限 is always the first entry.
     */
    private fun initLengthData() {
        mLengthData.clear()
        mLengthData.add("不限")
        val temp = AppUtils.resource.getStringArray(R.array.zk_body_length)
        mLengthData.addAll(temp)
    }

    /**
     * 价格数据比较
     */
    private fun isPriceExistList(min: String?, max: String?): Boolean {
        // true when min and max equal the bounds of a preset; entries whose two bounds are both
        // null are skipped.
        mPriceData?.forEach {
            if (it.minPrice == null && it.maxPrice == null) {
            } else {
                if (it.minPrice == min && it.maxPrice == max) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 销量数据比较
     */
    private fun isSaleExistList(min: String?, max: String?): Boolean {
        // Same check over the sale presets.
        mSaleCount?.forEach {
            if (it.minSale == null && it.maxSale == null) {
            } else {
                if (it.minSale == min && it.maxSale == max) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 关注数据比较
     */
    private fun isFollowExistList(min: String?, max: String?): Boolean {
        // Same check over the follow presets.
        mFollowCountData?.forEach {
            if (it.minFollow == null && it.maxFollow == null) {
            } else {
                if (it.minFollow == min && it.maxFollow == max) {
                    return true
                }
            }

        }
        return false
    }

    /**
     * A result sets the first-sale range only when that section is visible and the last custom
     * click came from it; otherwise it sets the listing range. Two empty dates reset the targeted
     * range instead of labelling it.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility == View.VISIBLE && mIsFirstSale) {//首次上架的时间选择
            mParamsMap["saleStartDate"] = startDate
            mParamsMap["saleEndDate"] = endDate
            mParamsMap.remove("sale_date_type")

            if (startDate == "" && endDate == "") {
                resetFirstSaleDate()
            } else {
                setFirstSaleDateText()
            }
        } else {
            mParamsMap["startDate"] = startDate
            mParamsMap["endDate"] = endDate
            if (startDate == "" && endDate == "") {
                resetDate()
            } else {
                setDateText()
            }
        }
    }

    /**
     * The first result creates the section's views and adapter; later results only replace the
     * data. The stored shopLabel is split on commas and reselected; an empty label splits into one
     * empty string, so selectList runs in every case.
     */
    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
        hideLoading()
        if (mGoodsShopTypeAdapter == null) {
            val mPresellDayContentView = mActivity.layoutInflater
                    .inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiShopType).mView.findViewById<FrameLayout>(R.id.flContent))
            mPresellDayContentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

            mGoodsShopTypeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, result)
            mPresellDayContentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopTypeAdapter
            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, _, position ->
                val type = adapter.data[position] as String
                mGoodsShopTypeAdapter?.select(type)
                setShopTypeText("")
            }
        }

        mGoodsShopTypeAdapter?.setNewData(result)

        val shopLabel = mParamsMap["shopLabel"] ?: ""
        val type = shopLabel.split(",")

        if (type.isNotEmpty()) {
            mGoodsShopTypeAdapter?.selectList(type)
        }
        setShopTypeText("")
    }

    /**
     * Joins the selected types with 、 and drops the last one.
     */
    private fun setShopTypeText(data: String) {
        val type = mGoodsShopTypeAdapter?.mSelectType
        val tempType = type?.let {
            if (it.size > 0) {
                var tempType = ""
                for (model in type) {
                    tempType += "$model、"
                }
                tempType = tempType.substring(0, tempType.length - 1)
                tempType
            } else ""
        } ?: ""

        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).setValue(tempType)
    }

    /**
     * Relies on the adapter initShopStyle created.
     */
    private fun setShopStyleText(data: String) {
        val type = mGoodsShopStyleAdapter!!.mSelectType
        var tempType = ""
        if (type.size > 0) {
            for (model in type) {
                tempType += "$model、"
            }
            tempType = tempType.substring(0, tempType.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setValue(tempType)
    }

    /**
     * Keeps the section only for industries in the shop-style list, and hides it when the list has
     * exactly one entry. The data is loaded in either case and the comma-separated shopStyle
     * reselected.
     */
    override fun onStyleSuc(list: ArrayList<String>) {
        hideLoading()
        //从来源进来的行业id
        val categoryId = mParamsMap["rootCategoryId"] ?: ""
        //判断是否支持淘宝风格类型
        if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(categoryId)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            return
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE

        if (list.size == 1) {//只有一项时不显示
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE

        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
        }

        mGoodsShopStyleAdapter?.setNewData(list)

        val shopStyles = mParamsMap["shopStyle"] ?: ""
        val types = shopStyles.split(",")
        if (types.isNotEmpty()) {
            mGoodsShopStyleAdapter?.selectList(types)
        }
        setShopStyleText("")
    }

    /**
     * Restores the region once the tree is loaded; with no province, entry 0 is selected. A city
     * is reselected only when the province has cities.
     */
    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>?) {
        mGoodsAreaFirstAdapter?.setNewData(list)
        val pProvince = mParamsMap["province"] ?: ""
        if (pProvince.isEmpty()) {
            resetArea()
        } else {
            mGoodsAreaFirstAdapter?.selectPositionByString(pProvince)
            val temp = mGoodsAreaFirstAdapter?.data?.getOrNull(mGoodsAreaFirstAdapter?.mSelectPosition ?: 0)?.cityArr
            if (temp != null) {
                if (temp.isNotEmpty()) {
                    mGoodsAreaSecondAdapter?.newData(temp)
                    val pCity = mParamsMap["city"] ?: ""
                    if (pCity.isNotEmpty()) {
                        mGoodsAreaSecondAdapter?.selectPosition(pCity)
                    }
                }
            }
            setAreaText()
        }
    }

    /**
     * An empty or null list keeps the fixed ranges from initAge; otherwise 不限 goes first.
     */
    override fun onGetAgeSuccess(result: ArrayList<String>?) {
        if (result == null || result.isEmpty()) return
        mAgeData.clear()
        mAgeData.add("不限")
        mAgeData.addAll(result)
        mGoodsAgeAdapter?.setNewData(mAgeData)
    }

    override fun onGetAgeError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
    }

    /**
     * Fills the filter panel from the given parameters: selects the matching items in every
     * adapter, updates the summary texts and re-attaches the range input watchers.
     */
    override fun show(paramsMap: HashMap<String, String>) {
        // Starts at the top of the scroll view.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)
        // A new map each time, so a map handed out by an earlier confirm is no longer changed by
        // the panel.
        mParamsMap = HashMap()
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }

        if (mParamsMap["is_hide_sell_type"] ?: "" == "") {
            mContentView.findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.GONE
        }

        // Detach the watchers while the inputs are filled programmatically
        mContentView.findViewById<EditText>(R.id.etMinPrice)
            .removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice)
            .removeTextChangedListener(mPriceMaxTextListener)

        mContentView.findViewById<EditText>(R.id.etMinSale)
            .removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale)
            .removeTextChangedListener(mSaleCountMaxTextListener)

        mContentView.findViewById<EditText>(R.id.etMinFollow)
            .removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow)
            .removeTextChangedListener(mFollowCountMaxTextListener)

        // Same category restore as onGetCategoryDataSuccess, run against the data loaded so far.
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""

        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        val stringBuilder = StringBuilder()
        mGoodsCategoryFirstAdapter?.data?.forEach {
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }
            if (rootCategoryId.isNotBlank() && rootCategoryId.contentEquals(it.first?.id ?: "")) {
                if (mParamsMap["is_hide_sell_type"] ?: "" == "") {
                    stringBuilder.append(it.first?.rootCategoryShortName ?: it.first?.name)
                }
                mParamsMap["rootCategoryName"] = it.first?.rootCategoryShortName ?: it.first?.name ?: ""
                mGoodsCategorySecondAdapter?.setNewData(it.second)
            }

            if (categoryId.isNotBlank()) {
                it.second?.forEach { item ->
                    if (categoryId.contentEquals(item.id ?: "")) {
                        stringBuilder.append(" ").apply {
                            mParamsMap["categoryName"] = item.name ?: ""
                            stringBuilder.append(item.name)
                        }
                    }
                }
            }
        }
        setCategoryText(stringBuilder.toString())

        // Re-applies the industry visibilities and asks again for the current root's shop types
        // and getUserCustom.
        initRootCategoryId()

        // propertyValue is the JSON confirm writes, mapping each property name to its values.
        // Names with an empty list are dropped, e.g. {"a":["x"],"b":[]} keeps only a.
        val propertyValue = mParamsMap["propertyValue"] ?: ""
        if (propertyValue != "") {
            val type = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
            val mPropertyMap: LinkedHashMap<String, ArrayList<String>> =
                GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(
                    propertyValue,
                    type
                )
            val newMap = mutableMapOf<String, ArrayList<String>>()
            mPropertyMap.forEach {
                if (it.value.size != 0) {
                    newMap[it.key] = it.value
                }
            }

            // Map.forEach with a BiConsumer needs API 24
            if (newMap.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                var index = 0
                newMap.forEach { _, value ->
                    mPropertyAlreadyList?.addAll(value)
                    index++
                }
            }
        } else {
            resetProperty()
        }

        // Label rebuilt from the property adapter's current selection.
        setPropertyText("")

        // The preset grid is selected from the bounds, and the inputs get the bounds only when
        // they match no preset. E.g. 120 with an empty max puts 120 in the min input. The watchers
        // are detached, so setText does not write back into the map.
        val minPrice = mParamsMap["minPrice"] ?: ""
        val maxPrice = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        val priceExistList = isPriceExistList(minPrice, maxPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice)
            .findViewById<EditText>(R.id.etMinPrice)
            .setText(if (priceExistList) "" else minPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice)
            .findViewById<EditText>(R.id.etMaxPrice)
            .setText(if (priceExistList) "" else maxPrice)
        setPriceText()

        // Same restore for sale counts.
        val minSale = mParamsMap["minVolume"] ?: ""
        val maxSale = mParamsMap["maxVolume"] ?: ""
        mGoodsSaleCountAdapter?.select(minSale, maxSale)
        val saleExistList = isSaleExistList(minSale, maxSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)
            .findViewById<EditText>(R.id.etMinSale)
            .setText(if (saleExistList) "" else minSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)
            .findViewById<EditText>(R.id.etMaxSale)
            .setText(if (saleExistList) "" else maxSale)
        setSaleCountText()

        // Same restore for follow counts.
        val minFollow = mParamsMap["minCollect"] ?: ""
        val maxFollow = mParamsMap["maxCollect"] ?: ""
        mGoodsFollowCountAdapter?.select(minFollow, maxFollow)
        val followExistList = isFollowExistList(minFollow, maxFollow)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount)
            .findViewById<EditText>(R.id.etMinFollow)
            .setText(if (followExistList) "" else minFollow)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount)
            .findViewById<EditText>(R.id.etMaxFollow)
            .setText(if (followExistList) "" else maxFollow)
        setFollowCountText()

        // A complete listing range is labelled; otherwise resetDate applies the default for the
        // type.
        if (mParamsMap["startDate"].isNullOrBlank().not()
            && mParamsMap["endDate"].isNullOrBlank().not()
        ) {
            setDateText()
        } else {
            resetDate()
        }

        // mEnterType is refreshed from Sell_type and mTypeData rebuilt for its group. A type
        // outside the three groups leaves the list empty and the visibilities unchanged.
        mTypeData.clear()
        // 预售
        mEnterType = mParamsMap["Sell_type"] ?: ""
        if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setTitle("预售类型")
            mTypeData.add("新品预售")
            mTypeData.add("全款预售")
            mTypeData.add("定金预售")
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).visibility = View.VISIBLE
        }
        // 热销
        else if (mEnterType == "热销商品" || mEnterType == "销量飙升" || mEnterType == "收藏最多") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setTitle("热销类型")
            mTypeData.add("热销商品")
            mTypeData.add("销量飙升")
            mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).visibility = View.GONE
            mTypeData.add("收藏最多")
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.VISIBLE
            if (mParamsMap["is_hide_sell_type"] ?: "" == "") {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.VISIBLE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE
            }
        }
        // 上新
        else if (mEnterType == "全部上新" || mEnterType == "首日热卖") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setTitle("上新类型")
            mTypeData.add("全部上新")
            mTypeData.add("首日热卖")
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).visibility = View.GONE

        }
        mGoodsPreSellAdapter?.mTitle = mEnterType
        // Pushes the rebuilt options into the sell-type chooser.
        mGoodsPreSellAdapter?.setNewData(mTypeData)

        setTypeText()

        // 预售天数
        if (mParamsMap["Sell_DAY_type"].isNullOrBlank()) {
            // Without a label one is derived from the day bounds: min 14 with no max gives 14天以上,
            // equal bounds such as 7 and 7 give 7天, anything else an empty label.
            val minDay = mParamsMap["preHeatMinDay"] ?: ""
            val maxDay = mParamsMap["preHeatMaxDay"] ?: ""
            mParamsMap["Sell_DAY_type"] =
                if (minDay.isNotBlank() || maxDay.isNotBlank()) {
                    if (minDay == "14" && maxDay.isBlank()) {
                        "14天以上"
                    } else if (minDay == maxDay) {
                        "${minDay}天"
                    } else {
                        ""
                    }
                } else {
                    ""
                }
        }
        mGoodsPreSellDateAdapter?.select(mParamsMap["Sell_DAY_type"] ?: "不限")
        setTypeDayText()

        // 年龄
        mGoodsAgeAdapter?.clearList()
        // Ages were cleared above and are reselected from the comma-separated age value only for
        // industries in the age list.
        if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(mParamsMap["rootCategoryId"])) {
            (mParamsMap["age"] ?: "").split(",").apply {
                if (isNotEmpty()) {
                    mGoodsAgeAdapter?.selectList(this)
                }
            }
        }
        setAgeText()

        // 长度
        if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(mParamsMap["rootCategoryId"])) {
            // Length is reselected only for industries in the length list; the label follows the
            // map in any case.
            mGoodsLengthAdapter?.select(mParamsMap["length"] ?: "不限")
        }
        setLengthText()

        // 年份季节
        initYearSeasonVisity(rootCategoryId)
        // Clearing the season list makes the next header click fetch again for the current root.
        mYearSeasonData.clear()
        mGoodsYearSeaonAdapter?.select(mParamsMap["yearSeason"] ?: "")
        setYearSeasonText()

        // 区域
        val province = mParamsMap["province"] ?: ""
        // Same region restore as onGetAreaSuc, using the tree already loaded.
        if (province.isEmpty()) {
            resetArea()
        } else {
            mGoodsAreaFirstAdapter?.selectPositionByString(province)
            val cityArr =
                mGoodsAreaFirstAdapter?.getData()?.getOrNull(mGoodsAreaFirstAdapter?.mSelectPosition
                    ?: 0)?.cityArr
            if (cityArr?.isNotEmpty() == true) {
                mGoodsAreaSecondAdapter?.newData(cityArr)
                mParamsMap["city"]?.apply {
                    if (isNotEmpty()) {
                        mGoodsAreaSecondAdapter?.selectPosition(this)
                    }
                }
            }
            setAreaText()
        }

        // 参与过聚划算
        mGoodsJuHuaSuanAdapter?.select(
            when {
                // Each flag pair selects its matching option, or 不限 when neither flag is "1".
                mParamsMap["isJhsItem"] ?: "" == "1" -> "参与过聚划算的商品"
                mParamsMap["isNotJhsItem"] ?: "" == "1" -> "未参与过聚划算的商品"
                else -> "不限"
            }
        )
        setJUHUASUANText()

        // 是否与商场同款
        mGoodsMarketStyleAdapter?.select(
            when {
                mParamsMap["isMallItem"] ?: "" == "1" -> "与商场同款商品"
                mParamsMap["isNotMallItem"] ?: "" == "1" -> "与商场不同款商品"
                else -> "不限"
            }
        )
        setMallStyleText()

        // 是否参与过淘宝直播
        mGoodsTaobaoLiveAdapter?.select(
            when {
                mParamsMap["isLiveItem"] ?: "" == "1" -> "参与过淘宝直播的商品"
                mParamsMap["isNotLiveItem"] ?: "" == "1" -> "未参与过淘宝直播的商品"
                else -> "不限"
            }
        )
        setTaobaoLiveText()

        // 商品状态
        val status = ArrayList<String>()
        // Status options are rebuilt for the group of the refreshed mEnterType, and the stored
        // code is selected.
        status.add("不限")
        if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
            status.add("预售中")
            status.add("已结束")
            when (mParamsMap["itemStatus"]) {
                "2" -> mGoodsStatusAdapter?.select("预售中")
                "1" -> mGoodsStatusAdapter?.select("已结束")
                else -> mGoodsStatusAdapter?.select("不限")
            }
        } else {
            status.add("在售")
            status.add("已下架")
            when (mParamsMap["saleTypeStatus"]) {
                "2" -> mGoodsStatusAdapter?.select("在售")
                "3" -> mGoodsStatusAdapter?.select("已下架")
                else -> mGoodsStatusAdapter?.select("不限")
            }
        }
        if (mEnterType == "热销商品" || mEnterType == "销量飙升") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("统计时间")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("上架时间")
        }
        mGoodsStatusAdapter?.setNewData(status)
        setGoodsStatusText()

        // 市场
        mGoodsMarketTypeAdapter?.select(
            when (mParamsMap["shopType"]) {
                "0" -> "淘宝"
                "1" -> "天猫"
                else -> "不限"
            }
        )
        // Selects the market from shopType with the same codes as initMarketType.
        mGoodsMarketTypeAdapter?.notifyDataSetChanged()
        setMarketTypeText()

        // 店铺类型
        (mParamsMap["shopLabel"] ?: "").split(",").apply {
            // Shop types are reselected from the comma-separated shopLabel, then the visibility
            // rule for the current root applies.
            if (isNotEmpty()) {
                mGoodsShopTypeAdapter?.selectList(this)
            }
        }
        setShopTypeText("")

        // 显隐
        initShopTypeVisity(rootCategoryId)

        // 店铺风格
        if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(mParamsMap["rootCategoryId"] ?: "")) {
            // Shop style follows the industry list and is reselected from shopStyle.
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }
        (mParamsMap["shopStyle"] ?: "").split(",").apply {
            if (isNotEmpty()) {
                mGoodsShopStyleAdapter?.selectList(this)
            }
        }
        setShopStyleText("")

        // 最新首销日期
        setFirstSaleDateText()

        initCategoryVisibility()

        // The watchers return only after every input has been filled.
        mContentView.findViewById<EditText>(R.id.etMinPrice)
            .addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice)
            .addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow)
            .addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow)
            .addTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale)
            .addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale)
            .addTextChangedListener(mSaleCountMaxTextListener)

        // The first call only prepares the panel; later calls also animate it in
        if (isShowAnimation) {
            initHistory()
            showView()
        } else {
            // Restores the default after a history item click.
            isShowAnimation = true
        }
    }

    override fun complete() {
    }

    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {

    }

    override fun onGetGroupDataError(errorDesc: String?) {
    }

    override fun onGetShopTypeError(errorDesc: String?) {
    }

    override fun showInvalidAccount(code: Int) {
    }

    /**
     * Helpers that receive the manager explicitly and work on its private fields.
     */
    companion object {

        /**
         * Handles a click in the first-sale date chooser: preset ranges, custom range picker or reset.
         */
        private fun onFirstSaleDateItemClick(manager: GoodsBaseChooseManager, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val selectValue: String = adapter.data[position] as String
            // A click on the current label is ignored, except for the custom entry, which opens
            // the picker every time.
            if (selectValue == manager.mGoodsFirstSaleDateAdapter?.mTitle && position != 4) return
            // Positions 1 to 3 write a range ending yesterday with sale_date_type "7", "15" and
            // "30"; position 0, or any other, clears the range and returns.
            when (position) {
                1 -> {
                    manager.mParamsMap["saleStartDate"] = DateUtils.getSevenBeforeDate()
                    manager.mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                    manager.mParamsMap["sale_date_type"] = "7"
                }
                2 -> {
                    manager.mParamsMap["saleStartDate"] = DateUtils.getDate(-15)
                    manager.mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                    manager.mParamsMap["sale_date_type"] = "15"
                }
                3 -> {
                    manager.mParamsMap["saleStartDate"] = DateUtils.getLastMonthDate()
                    manager.mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                    manager.mParamsMap["sale_date_type"] = "30"
                }
                // Collapses the section, marks the next picker result as a first-sale range and
                // opens the picker with request code 218; the listing chooser uses 200.
                4 -> {
                    val fiGoodsFirstDate = manager.mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate)
                    fiGoodsFirstDate.changeStatus()
                    manager.mIsFirstSale = true
                    val intent = Intent(manager.mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", manager.mParamsMap["saleStartDate"])
                    intent.putExtra("endDate", manager.mParamsMap["saleEndDate"])
                    manager.mActivity.startActivityForResult(intent, 218)
                    manager.mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                else -> {
                    manager.resetFirstSaleDate()
                    return
                }
            }
            manager.setFirstSaleDateText()
        }

        /**
         * 商品标签点击事件
         */
        private fun onFirstCategoryClick(manager: GoodsBaseChooseManager, view: View, category: BaseQuickAdapter<*, *>, adapter: View, position: Int) {
            // Here view is the inflated category layout and category is the first-level adapter
            // the click came from.
            val item = category.data[position] as? CategoryBean
            item?:return
            val first = item.first ?: return
            val id = first.id ?: return

            // Choosing the root already stored does nothing.
            val oldCategoryId=manager.mParamsMap["rootCategoryId"]?:""
            if (id.contentEquals(oldCategoryId)){
                return
            }


            // A new root clears the values tied to the old industry (properties, shop type and
            // style, season, age, length) before the new visibilities are set.
            manager.resetProperty()//重置属性
            manager.resetShopType()//重置店铺类型
            manager.resetYearSeason()//重置年份季度
            manager.resetAge()//重置年龄
            manager.resetLength()//重置衣长
            manager.resetShopStyle()//重置风格

            // An empty id hides every industry section and clears the label and rootCategoryName.
            if(id.isEmpty()){
                manager.setCategoryText("")
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility=View.GONE
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility=View.GONE
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility=View.GONE
                manager.mParamsMap["rootCategoryName"]=""
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility=View.GONE
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility=View.GONE
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility=View.GONE
            }else{
                //原始类目名称
                manager.setCategoryText(first.rootCategoryShortName ?: first.name ?: "")
                manager.mParamsMap["rootCategoryName"]=first.rootCategoryShortName?:(first.name?:"")
                // Same rules as onViewCreate: 全款预售 hides both shop sections, then the industry
                // lists narrow shop style, age and length.
                if (manager.mParamsMap["Sell_type"]=="全款预售"){
                    manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility=View.GONE
                    manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility=View.GONE
                }else{
                    manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility=View.VISIBLE
                    manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility=View.VISIBLE
                }
                //检测taobao is support style
                if (CategoryUtils.mTaobaoSuppportShopStyleIndustryList.none { it == id }){
                    manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility=View.GONE
                }

                if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(id)){
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility=View.VISIBLE
                }else{
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility=View.GONE
                }

                if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(id)){
                    manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility=View.VISIBLE
                }else{
                    manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility=View.GONE
                }


            }

            manager.initYearSeasonVisity(id)//检测year season

            // The root is stored and the second-level choice emptied, so properties stay hidden
            // until a second-level item is picked.
            manager.mParamsMap["rootCategoryId"] = id
            manager.mParamsMap["categoryName"] = ""
            manager.mParamsMap["categoryId"] = ""

            // Requests the new root's getUserCustom data and shows its seconds from the top.
            manager.mPresenter?.getUserCustom(id)
            manager.initShopTypeVisity(id)
            manager.mGoodsCategoryFirstAdapter?.selectId(id)

            manager.mGoodsCategorySecondAdapter?.newData(item.second)

            view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }

        /**
         * 商品二级点击点击事件
         */
        private fun onSecondCategoryClick(manager: GoodsBaseChooseManager, category: BaseQuickAdapter<*, *>, adapter: View, position: Int) {
            // The root entry is found by the id selected in the first-level adapter; first throws
            // when none matches, so a root must be selected before a second-level click.
            val list = category.data[position] as? CategoryBean.Second
            list?:return
            //首先在一级标签列表中找到选中商品
            val bean = manager.mGoodsCategoryFirstAdapter!!.data.first {
                it.first?.id == manager.mGoodsCategoryFirstAdapter!!.id
            }
            val first = bean.first as CategoryBean.First//一级标签
            val oldCategoryId = manager.mParamsMap["categoryId"]?:""
            val id = list.id ?: return
            //如果重复点击
            if (id.contentEquals(oldCategoryId)) return

            // Properties belong to one second-level category and are cleared on every change.
            manager.resetProperty()
            val selectedText:String
            val categoryId:String
            // Position 0 stands for the whole root: categoryId becomes empty and properties are
            // hidden. Otherwise the label joins root and item with a space, e.g. "A B", or shows
            // only the item name when is_hide_sell_type is set.
            if (position == 0) {//点击全部
                selectedText = if ((manager.mParamsMap["is_hide_sell_type"] ?: "") == "") {
                    first.rootCategoryShortName?:first.name?:""
                } else ""
                categoryId = ""
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility=View.GONE
                manager.mParamsMap["categoryName"] = ""
            } else {
                selectedText = (if ((manager.mParamsMap["is_hide_sell_type"] ?: "") == "") {
                    (first.rootCategoryShortName ?: first.name) + " "
                } else "") + list.name
                categoryId = id
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility=View.VISIBLE
                manager.mParamsMap["categoryName"] = list.name?:""
            }
            manager.mParamsMap["categoryId"] = categoryId

            manager.mGoodsCategorySecondAdapter?.selectId(categoryId)
            manager.setCategoryText(selectedText)
        }

    }

    /**
     * mType: 1 min price, 2 max price, 3 min sale, 4 max sale, 5 min follow, 6 max follow
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        /**
         * Runs after each edit of one range input and rewrites that range in the map from both
         * inputs of its pair.
         */
        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                // drop a leading zero from multi-digit input
                if (s.length > 1 && s.startsWith("0")) {
                    // Deleting from the Editable fires afterTextChanged again, so "007" becomes
                    // "07" and then "7" before the pair is saved; a lone "0" stays.
                    s.delete(0, 1)
                }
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

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


        }

        /**
         * The other input of the pair is read from the layout. Empty, non-numeric or
         * out-of-Int-range text parses to null and is stored as an empty bound.
         */
        private fun minPriceText(s: Editable?) {

            val tvLow = s.toString().toIntOrNull()
            val tvHigh = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()

            savePrice(tvLow, tvHigh)

        }

        /**
         * Same as minPriceText with the two inputs' roles swapped; the sale and follow variants
         * below follow the same pattern.
         */
        private fun maxPriceText(s: Editable?) {

            val tvHigh = s.toString().toIntOrNull()
            val tvLow = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()

            savePrice(tvLow, tvHigh)

        }

        private fun minSaleCount(s: Editable?) {

            val tvLow = s.toString().toIntOrNull()
            val tvHigh = mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()

            saveSaleCount(tvLow, tvHigh)

        }

        private fun maxSaleCount(s: Editable?) {

            val tvHigh = s.toString().toIntOrNull()
            val tvLow = mContentView.findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()

            saveSaleCount(tvLow, tvHigh)

        }

        private fun minFollowCount(s: Editable?) {

            val tvLow = s.toString().toIntOrNull()
            val tvHigh = mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString().toIntOrNull()

            saveFollowCount(tvLow, tvHigh)
        }

        private fun maxFollowCount(s: Editable?) {

            val tvHigh = s.toString().toIntOrNull()
            val tvLow = mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString().toIntOrNull()

            saveFollowCount(tvLow, tvHigh)
        }


    }

}
