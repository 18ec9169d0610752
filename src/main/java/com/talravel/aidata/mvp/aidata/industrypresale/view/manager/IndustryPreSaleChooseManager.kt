/*
 * Runs a slide-in filter panel for pre-sale goods: every choice is kept as a string entry in one
 * map, and that map goes to a callback when the right-hand button is pressed. The constructor
 * copies the incoming parameters and blurs a snapshot of the window as a backdrop. It then builds
 * each collapsible FilterItemView section with its adapter, asks GoodsBaseFilterPresenter for
 * categories, shop types and the city tree, and slides the panel in. Presenter callbacks fill the
 * adapters and reselect entries from the map. show() loads a new map and re-syncs every section
 * while the text watchers are detached.
 */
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
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.common.widget.NesRecyclerView
import android.view.ViewGroup
import com.talravel.aidata.widget.MaxHeightRecyclerView

import android.content.Intent
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import android.graphics.Canvas
import android.widget.ImageView
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.LeftRightButton
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import android.widget.TextView
import android.os.Build
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import android.widget.ScrollView
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.widget.GoodsPropertyView
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import android.text.Editable
import android.text.TextWatcher
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import kotlin.jvm.internal.Ref

/**
 * activity is used for inflating section layouts, reading the window for the blurred backdrop and
 * starting the date picker. view is the panel root that holds every FilterItemView id. Entries of
 * paramsMap are copied into mParamsMap rather than kept, so later edits here do not reach the
 * caller's map. function receives mParamsMap on confirm.
 */
class IndustryPreSaleChooseManager constructor(
    activity: Activity,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    function: (HashMap<String, String>) -> Unit
) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    /**
     * Assigned in onViewCreate and read by nearly every method through findViewById, so nothing
     * may touch it before onViewCreate runs; a lateinit read earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContentView: View

    /**
     * Created and attached in initPresenter and detached in dismiss; every call goes through ?. so
     * requests made before initPresenter are silently dropped.
     */
    private var mPresenter: GoodsBaseFilterPresenter? = null
    /**
     * Starts as the constructor callback and can be swapped by setFunction; onRightClick invokes
     * whichever one is current, passing the live mParamsMap object.
     */
    private var mFunction: (HashMap<String, String>) -> Unit = function

    private lateinit var mActivity: Activity

    /**
     * Shown by showLoading before the category and shop-type requests and hidden by the matching
     * success or error callbacks; stays null if the layout has no viewLoading view.
     */
    private var mViewLoading: View? = null
    /**
     * Holds first-level categories as pairs whose first is a CategoryBean.First and whose second
     * is that category's second-level list; its id field is the selected root id used by the
     * second-level click handler.
     */
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    /**
     * Stays null until the first onGetShopTypeSuccess, which inflates its list and creates it;
     * every use goes through ?. so shop-type text and reset work before data arrives.
     */
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    /**
     * Multi-choice list created empty in initShopStyle and filled by onStyleSuc; setShopStyleText
     * dereferences it with !!, so it must exist before that method runs.
     */
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    /**
     * Starts with an empty list; initEnterType supplies its rows, which differ by Sell_type.
     */
    private var mIsPreSaleAdapter: BaseTypeAdapter? = null
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    /**
     * Created once in initAge behind a null check, so repeated initAge calls only replace its data
     * and do not inflate a second list.
     */
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsBookCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mIsTodaySaleAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null

    /**
     * Blurred copy of the window made in initRootView; dismiss clears the ImageView before
     * recycling it.
     */
    private var mBlur: Bitmap? = null

    /**
     * Filled by onGetYearDateSuccess with "不限" followed by the server list, and emptied by show so
     * the next response refills it.
     */
    private val mYearSeasonData = ArrayList<String>()
    /**
     * Rebuilt by onGetAgeSuccess with "不限" first; initAge's five fixed ranges are used until such
     * a response arrives.
     */
    private val mAgeData = ArrayList<String>()
    /**
     * Refilled from the zk_body_length resource array by initLengthData, with "不限" prepended.
     */
    private val mLengthData = ArrayList<String>()
    /**
     * Preset price ranges; isPriceExistList compares against them to decide whether restored
     * bounds belong to a preset or must go back into the text boxes.
     */
    private var mPriceData: ArrayList<PriceBean>? = null
    /**
     * Single store for every filter value, keyed by request parameter names. Most sections write
     * "" for no restriction, but a few resets remove the key instead. show() replaces this object
     * with a new HashMap.
     */
    private var mParamsMap = HashMap<String, String>()
    /**
     * Set in initFollowCount before the adapter that displays it is created; read later by
     * isFollowExistList.
     */
    private lateinit var mFollowCountData: MutableList<FollowBean>
    private var mSaleCount: List<SaleBean>? = null
    private var mBookCount: List<SaleBean>? = null
    private var mFirstDaySaleData: List<FirstDaySaleBean>? = null
    /**
     * Preset month-sales ranges, replaced by initMonthData and passed to GoodsMonthSaleAdapter.
     */
    private var mMonthSaleData: MutableList<MonthSaleBean> = mutableListOf()
    private var mGoodsMonthSaleAdapter: GoodsMonthSaleAdapter? = null
    private var mGoodsFirstSaleAdapter: GoodsFirstSaleAdapter? = null
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null

    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    /**
     * Copy of mParamsMap["Sell_type"] taken by initEnterType; drives section titles, visibility
     * and the pre-sale choice list.
     */
    private var mEnterType: String = ""
    /**
     * Maps the same integer keys passed to collapseOtherItem (1 to 20, with no 16) to their
     * sections; collapseOtherItem and hide walk it to close open sections.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    // Listeners for the min/max input boxes of the range filters
    private var mPriceMinTextListener = TextChangedListener(1)
    /**
     * The number passed in picks the branch in afterTextChanged, odd for a lower bound and even
     * for an upper one. The same instances are removed and re-added in show(), so they must stay
     * fields rather than fresh objects.
     */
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
     * 二级分类点击事件
     */
    private val mOnCateSecondItemClickListener: ((BaseQuickAdapter<*, *>, View, Int) -> Unit) =
        lambda@{
            // Receives the tapped second-level row; rows that are not CategoryBean.Second are
            // ignored.
            adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->

            val item = adapter.data[position] as? CategoryBean.Second ?: return@lambda

            // Finds the first-level entry whose id equals the first-level adapter's selected id;
            // first throws NoSuchElementException when none matches, so a root must be selected
            // before second-level rows can be tapped.
            val category = mGoodsCategoryFirstAdapter!!.data.first { it.first?.id == mGoodsCategoryFirstAdapter!!.id }.first as CategoryBean.First
            // Current second-level id, "" when absent, so a first tap on row 0 whose id is "" is
            // also treated as a repeat.
            val nCategoryId = mParamsMap["categoryId"] ?: ""
            val id = item.id ?: return@lambda
            //过滤掉相同点击
            if (id.contentEquals(nCategoryId)) {
                // Tapping the already selected second-level category leaves the map, selection and
                // property choices untouched.
                return@lambda
            } else {
                // Property choices belong to the previous category, so they are cleared and the
                // property section collapsed before the new id is stored.
                resetProperty()
                val selCid: String
                val selectText: String
                if (position == 0) {
                    //选择了全部二级分类时选择一级
                    selCid = ""
                    // Label falls back from rootCategoryShortName to name to ""; with a short name
                    // "Root" this shows just "Root".
                    selectText = category.rootCategoryShortName ?: category.name ?: ""
                    // Properties are requested by categoryId, which becomes "" here, so the
                    // property section has nothing to load and is hidden.
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
                } else {
                    selCid = id
                    selectText = StringBuilder().run {
                        append(category.rootCategoryShortName ?: category.name ?: "")
                        append(" ")
                        append(item.name)
                        toString()
                    }
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
                }
                // Row 0 stores "" so a confirm sends only rootCategoryId; any other row stores its
                // id. Example: row 2 with id "c9" under "Root", named "Child", stores "c9" and
                // shows "Root Child".
                mParamsMap["categoryId"] = selCid
                // Moves the checked mark in the second-level list to the new id, or to "" for row
                // 0.
                mGoodsCategorySecondAdapter?.selectId(selCid)
                setCategoryText(selectText)
            }
        }

    /**
     * Order matters: initRootView builds mFiItems and the button bar from the passed view,
     * onViewCreate then assigns mContentView, which addStatusListener and showView both read.
     */
    init {
        mActivity = activity
        // Entries are copied one by one, so a null paramsMap simply leaves mParamsMap empty.
        if (paramsMap != null) {
            paramsMap.forEach {
                mParamsMap[it.key] = it.value
            }
        }
        initRootView(view)
        // Builds every section, wires its adapter to mParamsMap and fires the first presenter
        // requests.
        onViewCreate(view)
        addStatusListener()
        // Starts the slide-in animation, which makes the panel visible right away and dims the
        // backdrop when it ends.
        showView()
    }

    /**
     * Replaces the confirm callback; the new one receives the map on the next right-button press.
     */
    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    /**
     * Runs once from init. mContentView and the presenter come first because every init step reads
     * them. initCategory must precede getCategoryData so the adapters exist when categories
     * arrive, and initIsAggPreSale must precede initEnterType, which fills its adapter.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        // Loading overlay inside the panel; showLoading and hideLoading toggle it.
        mViewLoading = mContentView.findViewById(R.id.viewLoading)
        initPresenter()
        initCategory()
        initShopType()
        initShopStyle()
        // Hides the category-dependent sections, then reveals some for the stored root id; the
        // when block at the end of this method overrides the shop-style, age and length choices.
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
        // Shows the loading overlay and requests categories; onGetCategoryDataSuccess later
        // selects and labels the stored root and child ids.
        getCategoryData()
        // Market type, pre-sale, goods status, first-day sales, month sales, area and today-sale
        // sections are built after the category request, because none of them depends on category
        // data.
        initMarketType()
        initIsAggPreSale()
        initGoodsStatus()
        initFirstDaySale()
        initMonthSale()
        initArea()
        initIsTodaySale()
        // With no root id the shop-type section is hidden and its selection cleared; any non-empty
        // id shows it.
        initShopTypeVisity(mParamsMap["rootCategoryId"] ?: "")
        initYearSeasonVisity(mParamsMap["rootCategoryId"] ?: "")
        // Sets titles, visible sections and pre-sale choices from Sell_type; show() calls it again
        // for each new map.
        initEnterType()
        mPresenter?.getCityTree()
        // Without a root category the category-dependent filters are hidden
        when (mParamsMap["rootCategoryId"] ?: "") {
            "" -> {
                // No root id: the category label is blanked and every section that only makes
                // sense inside a category is hidden.
                setCategoryText("")
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            }

            else -> {
                // Non-empty root id: each section's visibility follows CategoryUtils lists, so an
                // id found in the age list shows age, one in the length list shows length, and one
                // in both shows both here.
                val categoryId = mParamsMap["rootCategoryId"] ?: ""
                // Shop style is only hidden here, never shown; initRootCategoryId has already made
                // it visible for any non-empty id.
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

    /**
     * Reads Sell_type and adapts the panel. Three values change titles and sections; any other
     * value keeps the current titles and visibility and leaves "不限" as the only pre-sale choice.
     */
    private fun initEnterType() {
        // Cached so the choice list and titles stay tied to the map's value at the time of this
        // call.
        mEnterType = mParamsMap["Sell_type"] ?: ""

        // "不限" is always row 0, so the pre-sale adapter is never handed an empty list.
        val list = arrayListOf<String>()
        list.add("不限")
        when (mEnterType) {
            "定金预售" -> {
                // This type shows every sales-related section, including the book count, which the
                // other two types hide.
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("预售时间")
                mContentView.findViewById<FilterItemView>(R.id.mFiIsAggPreSale).setTitle("本期预售")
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
                // Same as the previous type except the book count section is hidden.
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
                // This type hides every sales-count section and the today-sale section, leaving
                // only price among the ranges.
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
        // Replaces the pre-sale rows, so a Sell_type change between show() calls swaps the second
        // choice.
        mIsPreSaleAdapter?.setNewData(list)
        // Shows the stored IS_PRE_SALE value, or "" when absent.
        setIsPreSaleText()
    }

    /**
     * Builds the province and city lists by reusing the two-column category layout: the left list
     * holds provinces, the right one the cities of the selected province.
     */
    private fun initArea() {
        val areaContentView = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        // Each list needs a LayoutManager before it can display rows.
        areaContentView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        areaContentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        // City adapter starts without data and is filled when a province is tapped or show()
        // restores one.
        mGoodsAreaSecondAdapter = GoodsAreaSecondAdapter(R.layout.item_goods_second)
        mGoodsAreaFirstAdapter = GoodsAreaFirstAdapter(R.layout.item_goods_first)
        areaContentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsAreaFirstAdapter
        areaContentView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsAreaSecondAdapter
        //监听一级地区
        mGoodsAreaFirstAdapter?.setOnItemClickListener { _, _, i ->
            if (mGoodsAreaFirstAdapter != null && mGoodsAreaFirstAdapter?.mSelectPosition == i) return@setOnItemClickListener
            // Tapping the province already marked selected is ignored by the line above; row 0
            // clears both province and city.
            if (i == 0) {
                //不限
                resetArea()
                return@setOnItemClickListener
            }
            // Picking a new province always clears the city, so a confirm never pairs a city with
            // a different province.
            val like = mGoodsAreaFirstAdapter?.data?.get(i)
            mGoodsAreaFirstAdapter?.selectPosition(i)
            mParamsMap["province"] = like?.province ?: ""
            mParamsMap["city"]=""
            // A province with no cities shows an empty right list rather than the previous
            // province's cities.
            if (like?.cityArr.isNullOrEmpty()) {
                mGoodsAreaSecondAdapter?.newData(ArrayList())
            } else {
                like?.cityArr?.let { mGoodsAreaSecondAdapter?.newData(it) }
            }
            // Label shows the province until a city is picked.
            setAreaText()
        }

        //监听二级地区
        mGoodsAreaSecondAdapter?.setOnItemClickListener { _, _, i ->
            val bean = mGoodsAreaFirstAdapter?.let { mGoodsAreaFirstAdapter?.data?.get(it.mSelectPosition) }
            // Last picked city name, compared with the tapped one so a repeat tap does nothing.
            val cacheName = mGoodsAreaSecondAdapter?.mSelectName
            val name = bean?.cityArr?.getOrNull(i) ?: ""
            //选中没变则不做监听
            if(cacheName==name){
                return@setOnItemClickListener
            }
            // Only the city key changes; province stays as chosen in the left list.
            mParamsMap["city"] = bean?.cityArr?.getOrNull(i) ?: ""
            mGoodsAreaSecondAdapter?.selectPosition(bean?.cityArr?.getOrNull(i) ?: "")
            setAreaText()
        }

        // Requests provinces and cities; onGetAreaSuc puts them into the left list.
        mPresenter?.getCityTree()
    }

    /**
     * Clears province and city, selects row 0 and empties the city list.
     */
    private fun resetArea() {
        // When the area section is hidden the stored province and city are left as they are.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility == View.GONE) return
        mParamsMap["province"] = ""
        mParamsMap["city"]=""
        mGoodsAreaFirstAdapter?.selectPosition(0)
        mGoodsAreaSecondAdapter?.newData(ArrayList())
        setAreaText()
    }

    /**
     * Shows the city when one is set, otherwise the province. Example: province "P" with city ""
     * shows "P"; with city "C" shows "C".
     */
    private fun setAreaText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiArea).setValue(if (mParamsMap["city"].isNullOrEmpty()) mParamsMap["province"] ?: "" else mParamsMap["city"] ?: "")
    }

    /**
     * Clears both month-sales bounds and the grid selection; the text boxes are left for the
     * caller.
     */
    private fun resetMonthSaleCount() {
        mParamsMap["monthMaxVolume"] = ""
        mParamsMap["monthMinVolume"] = ""
        mGoodsMonthSaleAdapter?.select("", "")
        setMonthSaleText()
    }

    private fun resetFirstSaleCount() {
        mParamsMap["firstDayMinVolume"] = ""
        mParamsMap["firstDayMaxVolume"] = ""
        mGoodsFirstSaleAdapter?.select("", "")
        setFirstSaleText()
    }

    /**
     * Builds the month-sales section: a three-column grid of presets plus two number boxes whose
     * watchers write typed bounds through saveMonthSale.
     */
    private fun initMonthSale() {
        mMonthSaleData = initMonthData()
        val monthSaleContentView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_month_sale_count,
                mContentView.findViewById<FilterItemView>(R.id.mFiMonthSaleCount).mView.findViewById<FrameLayout>(R.id.flContent)
            )
        // Watchers 9 and 10 fire on every edit, including programmatic setText, except while
        // show() has them detached.
        monthSaleContentView.findViewById<EditText>(R.id.etMinMonthSale).addTextChangedListener(mMonthSaleMinTextListener)
        monthSaleContentView.findViewById<EditText>(R.id.etMaxMonthSale).addTextChangedListener(mMonthSaleMaxTextListener)
        // Three presets per row.
        monthSaleContentView.findViewById<RecyclerView>(R.id.rvMonthSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsMonthSaleAdapter = GoodsMonthSaleAdapter(mActivity, R.layout.item_goods_choose_text, mMonthSaleData)
        monthSaleContentView.findViewById<RecyclerView>(R.id.rvMonthSaleCount).adapter = mGoodsMonthSaleAdapter
        // Restores the grid selection from the stored bounds; absent keys pass null.
        val minText = mParamsMap["monthMinVolume"]
        val maxText = mParamsMap["monthMaxVolume"]
        mGoodsMonthSaleAdapter?.select(minText, maxText)
        // A preset tap writes both bounds at once and clears any typed values.
        mGoodsMonthSaleAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as MonthSaleBean
            //选中没变则不做监听
            if (bean.minSale == mParamsMap["monthMinVolume"] && bean.maxSale == mParamsMap["monthMaxVolume"]) {
                return@setOnItemClickListener
            }
            // Clearing the boxes fires their watchers, which store empty or partial bounds; the
            // preset values written next replace them. Example: boxes 0 and 300, tap "100~200":
            // after the clears both keys are "", then min "100" and max "200" are stored.
            monthSaleContentView.findViewById<EditText>(R.id.etMinMonthSale).setText("")
            monthSaleContentView.findViewById<EditText>(R.id.etMaxMonthSale).setText("")
            mParamsMap["monthMinVolume"] = bean.minSale ?: ""
            mParamsMap["monthMaxVolume"] = bean.maxSale ?: ""
            // Marks the tapped range in the grid to match the stored bounds.
            mGoodsMonthSaleAdapter?.select(bean.minSale, bean.maxSale)
            mGoodsMonthSaleAdapter?.notifyDataSetChanged()
            setMonthSaleText()
        }
    }

    /**
     * Preset month-sales ranges in display order; the first entry has both bounds empty and the
     * last has only one bound, so it is open-ended.
     */
    private fun initMonthData(): MutableList<MonthSaleBean> {
        val list = mutableListOf<MonthSaleBean>()
        list.add(MonthSaleBean("", "", "不限"))
        list.add(MonthSaleBean("200", "100", "100~200"))
        list.add(MonthSaleBean("1000", "200", "200~1000"))
        list.add(MonthSaleBean("10000", "1000", "1000~10000"))
        list.add(MonthSaleBean("", "10000", "10000以上"))
        return list
    }

    /**
     * Stores bounds typed into the boxes, swapping them when reversed. Example: min 500 and max
     * 100 are saved as min "100" and max "500", while the boxes keep what was typed.
     */
    private fun saveMonthSale(minSale: Int?, maxSale: Int?) {
        // Null means the box was empty or not an integer, and such a bound is stored as "".
        val cacheMinSale: Int?
        val cacheMaxSale: Int?
        if (minSale != null && maxSale != null && minSale > maxSale) {
            cacheMinSale = maxSale
            cacheMaxSale = minSale
        } else {
            cacheMinSale = minSale
            cacheMaxSale = maxSale
        }
        mParamsMap["monthMinVolume"] = cacheMinSale?.toString() ?: ""
        mParamsMap["monthMaxVolume"] = cacheMaxSale?.toString() ?: ""
        // Grid highlight follows the typed bounds, so typing 100 and 200 marks the matching preset
        // if one exists.
        mGoodsMonthSaleAdapter?.select(cacheMinSale?.toString(), cacheMaxSale?.toString())
        setMonthSaleText()

    }

    /**
     * Formats the stored month-sales bounds for the section header.
     */
    private fun setMonthSaleText() {
        val minText = mParamsMap["monthMinVolume"]
        val maxText = mParamsMap["monthMaxVolume"]
        val builder = StringBuilder()
        val minEmpty = minText.isNullOrBlank()
        val maxEmpty = maxText.isNullOrBlank()
        // Both set: equal values show once, e.g. "300", otherwise "100~200"; only min gives
        // "100以上", only max "200以下", neither gives "".
        if (!minEmpty && !maxEmpty) {
            if (minText == maxText) {
                builder.append(minText)
            } else {
                builder.append(minText).append("~").append(maxText)
            }
        } else if (!minEmpty) {
            builder.append(minText).append("以上")
        } else if (!maxEmpty) {
            builder.append(maxText).append("以下")
        }

        // Header updated from the map only, so it also reflects values written by presets or typed
        // bounds.
        mContentView.findViewById<FilterItemView>(R.id.mFiMonthSaleCount).setValue(builder.toString())
    }

    /**
     * Builds the first-day sales section the same way as month sales, with watchers 7 and 8 on its
     * two boxes.
     */
    private fun initFirstDaySale() {
        //首日销量
        mFirstDaySaleData = initFirstSaleBean()
        // Layout is inflated into the section's flContent and returned, so the boxes are looked up
        // in it.
        val contentView = mActivity.layoutInflater.inflate(R.layout.layout_goods_first_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale).mView.findViewById(R.id.flContent))
        contentView.findViewById<EditText>(R.id.etMinFirstSale).addTextChangedListener(mFirstSaleMinTextListener)
        contentView.findViewById<EditText>(R.id.etMaxFirstSale).addTextChangedListener(mFirstSaleMaxTextListener)
        contentView.findViewById<RecyclerView>(R.id.rvFirstSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        // Grid presets come from initFirstSaleBean.
        mGoodsFirstSaleAdapter = GoodsFirstSaleAdapter(mActivity, R.layout.item_goods_choose_text, mFirstDaySaleData)
        contentView.findViewById<RecyclerView>(R.id.rvFirstSaleCount).adapter = mGoodsFirstSaleAdapter
        // Initial highlight from the stored first-day bounds.
        mGoodsFirstSaleAdapter?.select(mParamsMap["firstDayMinVolume"],mParamsMap["firstDayMaxVolume"])
        mGoodsFirstSaleAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as FirstDaySaleBean

            // A tap on the range already stored is ignored, so the boxes are not cleared
            // needlessly.
            if (item.minSale == mParamsMap["firstDayMinVolume"] && item.maxSale == mParamsMap["firstDayMaxVolume"]) return@setOnItemClickListener

            // Clearing the boxes fires watchers 7 and 8; the preset values written below then
            // replace whatever they stored.
            contentView.findViewById<EditText>(R.id.etMinFirstSale).setText("")
            contentView.findViewById<EditText>(R.id.etMaxFirstSale).setText("")
            // A null bean bound becomes "".
            mParamsMap["firstDayMinVolume"] = item.minSale ?: ""
            mParamsMap["firstDayMaxVolume"] = item.maxSale ?: ""
            mGoodsFirstSaleAdapter?.select(item.minSale,item.maxSale)
            mGoodsFirstSaleAdapter?.notifyDataSetChanged()
            setFirstSaleText()
        }
    }

    /**
     * First-day presets; unlike month sales this list includes an open lower range.
     */
    private fun initFirstSaleBean(): List<FirstDaySaleBean> {
        val list = ArrayList<FirstDaySaleBean>()
        list.add(FirstDaySaleBean("", "", "不限"))
        list.add(FirstDaySaleBean("50", "", "50以下"))
        list.add(FirstDaySaleBean("200", "50", "50~200"))
        list.add(FirstDaySaleBean("1000", "200", "200~1000"))
        list.add(FirstDaySaleBean("10000", "1000", "1000~10000"))
        list.add(FirstDaySaleBean("", "10000", "10000以上"))
        return list
    }

    /**
     * Shows loading and asks for shop types of the current root id, possibly ""; the list is built
     * in onGetShopTypeSuccess.
     */
    private fun initShopType() {
        showLoading()
        mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")
    }

    /**
     * Builds the multi-choice shop-style list, empty until onStyleSuc delivers rows.
     */
    private fun initShopStyle() {
        // Shares the layout_presell_day single-list layout used by other choice sections.
        val contentView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).mView.findViewById(R.id.flContent))
        contentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        // Multi-choice row layout; the adapter keeps its picks in mSelectType.
        mGoodsShopStyleAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, list)
        contentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopStyleAdapter
        // The map key shopStyle is not written on tap; onRightClick builds it from mSelectType
        // when confirming.
        mGoodsShopStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            mGoodsShopStyleAdapter?.select(item)
            // Header is rebuilt from all current picks; the item argument is not used for the
            // text.
            setShopStyleText(item)
        }
    }

    //商场类型
    private fun initMarketType() {
        // Builds the e-commerce platform choice: "淘宝" stores shopType "0", "天猫" stores "1", and
        // anything else stores "".
        val contentView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).mView.findViewById(R.id.flContent))

        // One column of single-choice rows.
        contentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        list.add("淘宝")
        list.add("天猫")
        mGoodsMarketTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        contentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketTypeAdapter
        // Each tap rewrites shopType, moves the highlight and updates the header from the stored
        // code.
        mGoodsMarketTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            if (item == mParamsMap["shopType"]) return@setOnItemClickListener
            // Labels map to codes; setMarketTypeText maps them back, and show() does the same when
            // restoring.
            when (item) {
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
            // Highlight is refreshed for all rows so the previous choice loses its mark.
            mGoodsMarketTypeAdapter?.select(item)
            mGoodsMarketTypeAdapter?.notifyDataSetChanged()
            setMarketTypeText()
        }
    }

    //商场类型
    private fun initMarketStyle() {
        // Builds the mall-item choice, which sets at most one of two flags: isMallItem or
        // isNotMallItem.
        val contentView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).mView.findViewById(R.id.flContent))
        contentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        // Row order: no restriction, same item as the mall, different from the mall.
        val list = ArrayList<String>()
        list.add("不限")
        list.add("与商场同款商品")
        list.add("与商场不同款商品")
        mGoodsMarketStyleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        contentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketStyleAdapter
        // Each tap writes both flags, so the two can never both be "1".
        mGoodsMarketStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            // Re-tapping the active choice is skipped before the flags are rewritten.
            if ("1" == mParamsMap["isMallItem"] && item == "与商场同款商品") return@setOnItemClickListener
            if ("1" == mParamsMap["isNotMallItem"] && item == "与商场不同款商品") return@setOnItemClickListener
            // "不限" and any other label clear both flags.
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
            // Highlight and header follow the new flags.
            mGoodsMarketStyleAdapter?.select(item)
            mGoodsMarketStyleAdapter?.notifyDataSetChanged()
            setMallStyleText()
        }
    }

    //商品状态
    private fun initGoodsStatus() {
        // Builds the goods status choice: "预售中" stores itemStatus "2", "已结束" stores "1", and "不限"
        // stores "".
        val contentView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).mView.findViewById(R.id.flContent))
        contentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()
        list.add("不限")
        list.add("预售中")
        list.add("已结束")
        mGoodsStatusAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        contentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsStatusAdapter
        // Re-tapping the row whose label equals the adapter's mTitle is ignored.
        mGoodsStatusAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            if (item == mGoodsStatusAdapter?.mTitle) return@setOnItemClickListener
            // Label-to-code table; setGoodsStatusText and show() hold the reverse mapping.
            val itemString = when (item) {
                "预售中" -> "2"
                "已结束" -> "1"
                else -> ""
            }
            // The code, not the label, is stored.
            mParamsMap["itemStatus"] = itemString
            mGoodsStatusAdapter?.select(item)
            mGoodsStatusAdapter?.notifyDataSetChanged()
            setGoodsStatusText()
        }
    }

    /**
     * Builds the year/season grid; its rows come from onGetYearDateSuccess and stay empty until
     * then.
     */
    private fun initYearSeason() {
        val contentView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).mView.findViewById(R.id.flContent))
        // Tapping the header caps the inner list height to the space below the header. Example:
        // parent height 2000, header top 600 and height 100 give a cap of 1300 pixels.
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).setOnClickListener {
            mContentView.findViewById<MaxHeightRecyclerView>(R.id.mRvFliter).maxHeight = (it.parent as ViewGroup).height - it.top - it.height
        }
        // Three labels per row.
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        // Adapter starts on mYearSeasonData, which onGetYearDateSuccess later refills and hands
        // back through setNewData.
        mGoodsYearSeaonAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mYearSeasonData)
        contentView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsYearSeaonAdapter
        // Delegates to onYearSeasonItemClick, which stores the label itself as yearSeason.
        mGoodsYearSeaonAdapter?.setOnItemClickListener { adapter, _, position ->
            onYearSeasonItemClick(adapter, position)
        }
    }

    // Requests the season list once, and only when a root category is set.
    private fun onYearSeasonClick() {
        if (mYearSeasonData.isNotEmpty()) {
            return
        }
        val rootCategoryId = if (mParamsMap["rootCategoryId"].isNullOrBlank()) {
            return
        } else {
            mParamsMap["rootCategoryId"]!!
        }
        mPresenter?.getSeasonDate(rootCategoryId)
    }

    private fun onYearSeasonItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val item = adapter.data[position] as String
        if (item == mGoodsYearSeaonAdapter?.mTitle) {
            return
        }

        // "不限" means no restriction and is stored as an empty string rather than removing the key.
        // Because "不限" never equals the adapter's empty mTitle, tapping it again is not skipped
        // above and simply re-applies the empty value.
        val key = if (item == "不限") {
            ""
        } else {
            item
        }

        // The label is stored as the value, so setYearSeasonText can show it directly.
        mParamsMap["yearSeason"] = key
        mGoodsYearSeaonAdapter?.select(item)
        mGoodsYearSeaonAdapter?.notifyDataSetChanged()
        setYearSeasonText()
    }

    /**
     * Builds the today-sale choice: "只看当天上架" is stored as IsTodaySale and "不限" stores "".
     */
    private fun initIsTodaySale() {
        mContentView
            .findViewById<FilterItemView>(R.id.mFiIsTodaySale)
            .mView
            .findViewById<FrameLayout>(R.id.flContent)
            .apply {
                // Inflated into the section's content frame, so the RecyclerView is looked up in
                // the returned view.
                val initFilterView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, this)
                initFilterView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

                val data = arrayListOf<String>()
                data.add("不限")
                data.add("只看当天上架")
                mIsTodaySaleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
                initFilterView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsTodaySaleAdapter
                // Single-choice handler that writes the label into the map.
                mIsTodaySaleAdapter?.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.data[position] as String
                    // Re-tapping the stored label is ignored; "不限" is stored as "", so tapping it
                    // again still runs.
                    if (item == mParamsMap["IsTodaySale"]) {
                        return@setOnItemClickListener
                    }

                    val key = if (item == "不限") {
                        ""
                    } else {
                        item
                    }

                    // Key stays present with "" for no restriction; resetIsTodaySaleText removes
                    // it instead.
                    mParamsMap["IsTodaySale"] = key
                    mIsTodaySaleAdapter?.select(item)
                    mIsTodaySaleAdapter?.notifyDataSetChanged()
                    setIsTodaySaleText()
                }
            }
    }

    /**
     * Builds the pre-sale choice list with no rows; initEnterType supplies rows that depend on
     * Sell_type.
     */
    private fun initIsAggPreSale() {
        mContentView
            .findViewById<FilterItemView>(R.id.mFiIsAggPreSale)
            .mView
            .findViewById<FrameLayout>(R.id.flContent)
            .apply {
                val initFilterView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, this)
                initFilterView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

                val data = arrayListOf<String>()
                // Empty list for now; setNewData in initEnterType replaces it.
                mIsPreSaleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
                initFilterView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsPreSaleAdapter
                mIsPreSaleAdapter?.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.data[position] as String
                    // Repeat taps on the stored label are ignored, except "不限", which is stored as
                    // "".
                    if (item == mParamsMap["IS_PRE_SALE"]) {
                        return@setOnItemClickListener
                    }
                    val key = if (item == "不限") {
                        ""
                    } else {
                        item
                    }

                    // Label text is stored as the value, so a Sell_type change alters the stored
                    // string, not a code.
                    mParamsMap["IS_PRE_SALE"] = key
                    mIsPreSaleAdapter?.select(item)
                    mIsPreSaleAdapter?.notifyDataSetChanged()
                    setIsPreSaleText()
                }
            }
    }

    /**
     * Builds the length grid from the zk_body_length resource array with "不限" first.
     */
    private fun initLength() {
        mContentView
            .findViewById<FilterItemView>(R.id.mFiFitLength)
            .mView.findViewById<FrameLayout>(R.id.flContent)
            .apply {
                val initFilterView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, this)
                // Must run before the adapter is created, because the adapter is handed
                // mLengthData.
                initLengthData()
                initFilterView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
                mGoodsLengthAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mLengthData)
                initFilterView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsLengthAdapter
                // Stores the tapped label as length, or "" for "不限".
                mGoodsLengthAdapter?.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.data[position] as String
                    // A repeat tap on the stored label is skipped.
                    if (item == mParamsMap["length"]) {
                        return@setOnItemClickListener
                    }

                    val key = if (item == "不限") {
                        ""
                    } else {
                        item
                    }

                    // resetLength removes this key rather than storing "".
                    mParamsMap["length"] = key
                    mGoodsLengthAdapter?.select(item)
                    mGoodsLengthAdapter?.notifyDataSetChanged()
                    setLengthText()
                }
            }
    }

    /**
     * Builds the age multi-choice list from five fixed ranges; onGetAgeSuccess may later replace
     * them.
     */
    private fun initAge() {
        val data = arrayListOf<String>()
        data.add("0-18岁")
        data.add("19-23岁")
        data.add("24-30岁")
        data.add("31-40岁")
        data.add("41岁及以上")
        // The list and click handler are set up only on the first call.
        if (mGoodsAgeAdapter == null) {
            mContentView
                .findViewById<FilterItemView>(R.id.mFiFitAge)
                .mView.findViewById<FrameLayout>(R.id.flContent)
                .apply {
                    val initFilterView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, this)
                    initFilterView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
                    // Multi-choice adapter; picks live in its mSelectType and are joined into age
                    // on confirm.
                    mGoodsAgeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, data)
                    initFilterView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsAgeAdapter
                    // Tap changes the picks and rebuilds the header; the map is only written on
                    // confirm.
                    mGoodsAgeAdapter?.setOnItemClickListener { adapter, view, position ->
                        val item = adapter.data[position] as String
                        mGoodsAgeAdapter?.select(item)
                        setAgeText()
                    }

                }
        }

        // Runs on every call, so calling initAge again restores the five fixed ranges.
        mGoodsAgeAdapter?.setNewData(data)
    }

    /**
     * Builds the date grid from the monitor_goods_array_date resource. Rows 0 to 3 set preset
     * ranges ending yesterday and row 4 opens the date picker; setDateText reads rows 0 to 4, so
     * the array needs at least five entries.
     */
    private fun initDate() {
        mContentView
            .findViewById<FilterItemView>(R.id.mFiGoodsDate)
            .mView.findViewById<FrameLayout>(R.id.flContent)
            .apply {
                val initFilterView = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, this)
                // Fixes the filter block at 144dp whatever the number of rows.
                initFilterView.findViewById<ConstraintLayout>(R.id.mCl).layoutParams.height = AppUtils.dp2px(144f)
                initFilterView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
                val data = arrayListOf<String>()
                data.addAll(AppUtils.resource.getStringArray(R.array.monitor_goods_array_date))
                mGoodsDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, data)
                initFilterView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter
                mGoodsDateAdapter?.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.data[position] as String

                    // Tapping the row whose label equals the adapter's mTitle falls back to the
                    // yesterday-only range, except row 4, which always opens the picker.
                    if (item == mGoodsDateAdapter?.mTitle && position != 4) {
                        resetDate()
                        return@setOnItemClickListener
                    }

                    // Row position, not label, picks the range; row 0 sets both dates to
                    // yesterday.
                    when (position) {
                        0 -> {
                            mParamsMap["startDate"] = DateUtils.getYesterdayDate()
                            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                        }
                        // Rows 1 to 3 share yesterday as the end date and differ only in the
                        // DateUtils start date.
                        1 -> {
                            mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                        }
                        2 -> {
                            mParamsMap["startDate"] = DateUtils.getDate(-15)
                            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                        }
                        3 -> {
                            mParamsMap["startDate"] = DateUtils.getLastMonthDate()
                            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                        }
                        // Custom range: the picker gets the current dates and reports back through
                        // onDatePickerResult, which updates the map.
                        4 -> {
                            // Toggles the section's open state before leaving for the picker.
                            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).changeStatus()
                            val intent = Intent(mActivity, DatePickerActivity::class.java)
                            intent.putExtra("startDate", mParamsMap["startDate"])
                            intent.putExtra("endDate", mParamsMap["endDate"])
                            // Request code 219 identifies this picker result for whoever forwards
                            // it to onDatePickerResult.
                            mActivity.startActivityForResult(intent, 219)
                            mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                        }


                    }

                    // The label and highlight are derived from the stored dates, so a row-4 tap
                    // keeps showing the previous range until the picker returns.
                    setDateText()
                }

                // Initial state is the yesterday-only range, overwritten later by show() when the
                // map has dates.
                resetDate()
            }
    }

    /**
     * Slides the panel up from one panel height below into place over 500 ms.
     */
    private fun showView() {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF,
            1f, Animation.RELATIVE_TO_SELF,
            0f
        )
        translateAnimation.duration = 500
        // Visible before the animation starts so the slide can be seen.
        mContentView.visibility = View.VISIBLE
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The dim backdrop is only set after the slide ends, so the content moving in is
                // not drawn over a dark layer.
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        mContentView.startAnimation(translateAnimation)

    }

    /**
     * Null messages are dropped; others show as a long centred toast.
     */
    override fun showError(msg: String?) {
        msg?.let { ToastUtils.showCenterSingleLongToast(msg) }
    }

    /**
     * Slides the panel down by its own height over 500 ms, then hides it.
     */
    override fun hide() {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f
        )
        translateAnimation.duration = 500
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Once off screen, every open section is collapsed so the next show starts with
                // all sections closed.
                mFiItems?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
                // GONE only after the slide, so the animation remains visible.
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                // Backdrop is cleared when the slide begins, before the content moves.
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(translateAnimation)
    }

    /**
     * Tears the panel down: hides it if visible, stops presenter callbacks and frees the blurred
     * bitmap.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        // After this no presenter result reaches this object.
        mPresenter?.detachView()
        // The ImageView lets go of the bitmap before it is recycled so it will not draw a recycled
        // bitmap.
        mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(null)
        mBlur?.takeIf { !it.isRecycled }?.recycle()
    }

    /**
     * Prepares the panel root: blurred backdrop, status-bar spacer, close button, the section
     * table and the two-button bar.
     */
    private fun initRootView(rootView: View) {
        val preView = mActivity.window.decorView
        // Same size as the window's decor view; createBitmap throws IllegalArgumentException if
        // the decor view has not been laid out and its width or height is zero.
        val blurBitmap = Bitmap.createBitmap(preView.width, preView.height, Bitmap.Config.ARGB_8888)
        preView.draw(Canvas(blurBitmap))
        // Blurs the snapshot with radius 20 via BlurBitmap.
        mBlur = BlurBitmap.blur(mActivity, blurBitmap, 20.0f)
        rootView.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // Spacer matches the status bar height; the ?. chain skips this when the layout has no
        // spacer.
        rootView.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight
        // Close delegates to onCloseClick with this manager and the tapped view.
        rootView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            onCloseClick(this, it)
        }
        // Keys match the numbers passed to collapseOtherItem in addStatusListener, so an expanding
        // section can close every other one.
        mFiItems = HashMap()
        mFiItems?.apply {
            put(1, rootView.findViewById(R.id.mFiGoodsCategory))         //品类
            put(2, rootView.findViewById(R.id.mFiGoodsProperty))     //属性
            put(3, rootView.findViewById(R.id.mFiGoodsPrice))               //销售价格
            put(4, rootView.findViewById(R.id.mFiGoodsDate))                 //上架日期
            put(5, rootView.findViewById(R.id.mFiSaleCount))           //销量
            put(6, rootView.findViewById(R.id.mFiFollowCount))       //收藏数

            put(7, rootView.findViewById(R.id.mFiYearSeason))         //年份季节
            put(8, rootView.findViewById(R.id.mFiFitAge))         //适龄
            put(9, rootView.findViewById(R.id.mFiFitLength))         //适长

            put(10, rootView.findViewById(R.id.mFiIsAggPreSale))         //是否预售
            put(11, rootView.findViewById(R.id.mFiFirstDaySale))         //首日销量
            put(12, rootView.findViewById(R.id.mFiMonthSaleCount))         //上市一月销量
            put(13, rootView.findViewById(R.id.mFiArea))         //上市区域
            put(14, rootView.findViewById(R.id.mFiIsTodaySale))         //今日在售
            put(15, rootView.findViewById(R.id.mFiMarketStyle))     //风格


            // Key 16 is not used; 17 follows 15.
            put(17, rootView.findViewById(R.id.mFiGoodsStatus))         //在售/全部
            put(18, rootView.findViewById(R.id.mFiMarketType))         //上市类型
            put(19, rootView.findViewById(R.id.mFiShopType))         //店铺类型
            put(20, rootView.findViewById(R.id.mFiShopStyle))        //店铺风格标签
        }
        // Right button confirms the filter, left button resets every section.
        rootView.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Confirm: joins the multi-choice picks into comma strings, writes them and the
            // property JSON into the map, hides the panel, then passes the map on.
            override fun onRightClick() {
                // Rapid repeat taps are dropped by AppUtils.isFastClick.
                if (AppUtils.isFastClick()) {
                    return
                }
                // Picks join with "," and the trailing comma is cut. Example: ["A","B"] becomes
                // "A,B"; no picks gives "".
                val shopStyle = if (mGoodsShopStyleAdapter?.mSelectType.isNullOrEmpty()) {
                    ""
                } else {
                    var shopStyleTagString = ""
                    mGoodsShopStyleAdapter?.mSelectType!!.forEach {
                        shopStyleTagString += "$it,"
                    }
                    // Drops the comma added after the last pick.
                    shopStyleTagString.substring(0, shopStyleTagString.length - 1)
                }
                mParamsMap["shopStyle"] = shopStyle
                // Shop-type picks use the same joining; show() splits the stored value on "," to
                // restore them.
                val shopLabel = if (mGoodsShopTypeAdapter?.mSelectType.isNullOrEmpty()) {
                    ""
                } else {
                    var shopTypeString = ""
                    mGoodsShopTypeAdapter?.mSelectType!!.forEach {
                        shopTypeString += "$it,"
                    }
                    shopTypeString.substring(0, shopTypeString.length - 1)
                }

                // Age picks use the same joining and are written to age.
                val age = if (mGoodsAgeAdapter?.mSelectType.isNullOrEmpty()) {
                    ""
                } else {
                    var ageTagString = ""
                    mGoodsAgeAdapter?.mSelectType!!.forEach {
                        ageTagString += "$it,"
                    }
                    ageTagString.substring(0, ageTagString.length - 1)
                }
                mParamsMap["age"] = age
                mParamsMap["shopLabel"] = shopLabel
                mParamsMap["shopLabel"] = shopLabel
                // Chosen property values are stored as JSON from mSelectList; show() reads them
                // back as a LinkedHashMap of name to value list.
                if (!mBasePropertySecondAdapter?.mSelectList.isNullOrEmpty()) {
                    val string = GsonUtil.mGson.toJson(mBasePropertySecondAdapter?.mSelectList)
                    mParamsMap["propertyValue"] = string
                } else {
                    // No property picks removes the key so no empty JSON is sent.
                    mParamsMap.remove("propertyValue")
                }
                // The hide animation starts first and runs while the callback handles the map.
                hide()
                // Passes the map object itself, so later changes to mParamsMap before show()
                // replaces it are seen by whoever kept it.
                mFunction.invoke(mParamsMap)
            }

            // Reset: clears every section, reselects the first category entry, and recomputes
            // which category-dependent sections are visible.
            override fun onLeftClick() {
                // Clearing the price boxes fires their watchers, which also write "" bounds;
                // resetPrice writes "" anyway.
                resetPrice()
                resetIsPreSaleText()
                resetIsTodaySaleText()
                resetFirstSaleCount()
                resetMonthSaleCount()
                resetProperty()
                resetArea()
                resetCategory()
                // Clears the book-count bounds and its two boxes.
                resetOrderNum()
                // Property, age and length are hidden before the visibility checks below decide
                // age and length again.
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                // Year/season, date and the remaining choices go back to their defaults.
                resetYearSeason()
                resetDate()
                resetAge()
                resetLength()
                resetFollowCount()
                resetSaleCount()
                resetShopType()
                resetShopStyle()
                resetMarketStyle()
                resetGoodsStatus()
                resetMarketType()
                resetShopStyle()
                resetShopType()
                // Read after resetCategory, so this is the first category entry's id, or "" when
                // no categories are loaded.
                val rootCategoryId = mParamsMap["rootCategoryId"]
                // Shop style is hidden for ids outside the supported list; this reset does not
                // show it again.
                if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.any { it == rootCategoryId }) {
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                }
                // Age and length are exclusive here: an id in the age list shows age and hides
                // length, even if it is also in the length list.
                if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(rootCategoryId)) {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                } else {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                    if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(rootCategoryId)) {
                        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
                    } else {
                        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                    }
                }
            }

        })
    }

    /**
     * Clears follow-count bounds, both boxes and the grid highlight, then refreshes the header.
     */
    private fun resetFollowCount(){
        mParamsMap.put("minCollect", "")
        mParamsMap.put("maxCollect", "")
        // Emptying the boxes fires watchers 5 and 6, which write "" bounds again.
        mContentView.findViewById<EditText>(R.id.etMaxFollow).setText("")
        mContentView.findViewById<EditText>(R.id.etMinFollow).setText("")
        mGoodsFollowCountAdapter?.select("","")
        setFollowCountText()
    }

    /**
     * Clears sales-count bounds. The boxes are searched inside mFiSaleCount because the book-count
     * section inflates the same layout with the same ids.
     */
    private fun resetSaleCount(){
        mParamsMap.put("minVolume", "")
        mParamsMap.put("maxVolume", "")
        // Scoped lookup avoids hitting the same-id box in the book-count section.
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)
                .findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)
                .findViewById<EditText>(R.id.etMinSale).setText("")
        mGoodsSaleCountAdapter?.select("","")
        setSaleCountText()
    }

    /**
     * Clears pre-sale period volume bounds; boxes are found inside mFiBookCount for the same
     * duplicate-id reason.
     */
    private fun resetOrderNum(){
        mParamsMap.put("periodMinPreSalesVolume", "")
        mParamsMap.put("periodMaxPreSalesVolume", "")
        mContentView.findViewById<FilterItemView>(R.id.mFiBookCount)
                .findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiBookCount)
                .findViewById<EditText>(R.id.etMinSale).setText("")
        mGoodsBookCountAdapter?.select("","")
        setBookCountText()
    }

    /**
     * Resets the category to the first entry of the first-level list rather than to none; with no
     * data both ids become "".
     */
    private fun resetCategory(){
        // First entry's id, "" when the list is empty or the entry has no id.
        mParamsMap["rootCategoryId"] =
                mGoodsCategoryFirstAdapter?.data?.getOrNull(0)?.first?.id?:""
        mParamsMap.put("categoryId", "")
        // Highlight moves to that same first entry.
        mGoodsCategoryFirstAdapter?.selectId(
                mGoodsCategoryFirstAdapter?.data?.getOrNull(0)?.first?.id?:"")
        // Second list shows that entry's children, or nothing when the list is empty.
        mGoodsCategorySecondAdapter?.newData(mGoodsCategoryFirstAdapter?.data
                ?.getOrNull(0)?.second)
        // Label uses the short name, then name, then "".
        setCategoryText(mGoodsCategoryFirstAdapter?.data?.getOrNull(0)?.first?.rootCategoryShortName
                ?: (mGoodsCategoryFirstAdapter?.data?.getOrNull(0)?.first?.name ?: ""))
    }

    /**
     * Both dates set to yesterday, matching row 0 in setDateText.
     */
    private fun resetDate(){
        mParamsMap.put("startDate", DateUtils.getYesterdayDate())
        mParamsMap.put("endDate", DateUtils.getYesterdayDate())
        setDateText()
    }

    /**
     * Removes the key rather than storing "", and highlights "不限".
     */
    private fun resetYearSeason(){
        mParamsMap.remove("yearSeason")
        mGoodsYearSeaonAdapter?.select("不限")
        setYearSeasonText()
    }

    /**
     * shopType "" means no platform; the highlight is cleared with "".
     */
    private fun resetMarketType(){
        mParamsMap.put("shopType", "")
        mGoodsMarketTypeAdapter?.select("")
        setMarketTypeText()
    }

    /**
     * Also clears saleTypeStatus, which no handler in this class writes.
     */
    private fun resetGoodsStatus(){
        mParamsMap.put("itemStatus", "")
        // Reset leaves both status keys present with "".
        mParamsMap.put("saleTypeStatus","")
        mGoodsStatusAdapter?.select("")
        setGoodsStatusText()
    }

    /**
     * Both mall flags cleared.
     */
    private fun resetMarketStyle(){
        mParamsMap.put("isNotMallItem", "")
        mParamsMap.put("isMallItem", "")
        mGoodsMarketStyleAdapter?.select("")
        setMallStyleText()
    }

    /**
     * Clears property picks, empties both property lists and collapses the section if it is open.
     */
    private fun resetProperty(){
        // Stored as "" here; onRightClick removes the key when nothing is picked.
        mParamsMap.put("propertyValue", "")
        mBasePropertySecondAdapter?.setNewData(null)
        mBasePropertyFirstAdapter?.setNewData(null)
        // Clears the picks kept by the second list, which setPropertyText and onRightClick read.
        mBasePropertySecondAdapter?.clearList()
        // Collapses the section only when it is open, because changeStatus toggles.
        if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        }
        // Header becomes "" because mSelectList was just cleared.
        setPropertyText("")
    }

    /**
     * Clears shop-type picks; shopLabel is rebuilt from the adapter on confirm anyway.
     */
    private fun resetShopType(){
        mParamsMap.put("shopLabel", "")
        mGoodsShopTypeAdapter?.clearList()
        setShopTypeText("")
    }

    /**
     * Same for shop style; the adapter must exist, because setShopStyleText uses !!.
     */
    private fun resetShopStyle(){
        mParamsMap.put("shopStyle", "")
        mGoodsShopStyleAdapter?.clearList()
        setShopStyleText("")
    }

    /**
     * Removes the age key and all age picks.
     */
    private fun resetAge(){
        mParamsMap.remove("age")
        mGoodsAgeAdapter?.clearList()
        setAgeText()
    }

    /**
     * Removes the length key and highlights "不限".
     */
    private fun resetLength(){
        mParamsMap.remove("length")
        mGoodsLengthAdapter?.select("不限")
        setLengthText()
    }

    /**
     * Clears price bounds, boxes and highlight; the header then reads "不限".
     */
    private fun resetPrice(){
        mParamsMap.put("minPrice", "")
        mParamsMap.put("maxPrice", "")
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")
        mGoodsPriceAdapter?.select("","")
        setPriceText()
    }

    /**
     * Derives the date label and grid highlight from startDate and endDate.
     */
    private fun setDateText(){
        //拼接参数
        val startDate = mParamsMap.get("startDate") ?: ""
        val endDate = mParamsMap.get("endDate") ?: ""
        //具体参数拼接属性名
        val array = AppUtils.getResource().getStringArray(R.array.monitor_goods_array_date)
        // Checks the presets in order, so the first matching DateUtils range wins.
        val stringBuilder = StringBuilder()
        // Example: start and end both yesterday show array[0] and highlight row 0.
        if (startDate == DateUtils.getYesterdayDate() && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(array[0])
            mGoodsDateAdapter?.select(array[0])
        } else if (startDate == DateUtils.getSevenBeforeDate() && endDate == DateUtils.getYesterdayDate()){
            stringBuilder.append(array[1])
            mGoodsDateAdapter?.select(array[1])
        } else if (startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(array[2])
            mGoodsDateAdapter?.select(array[2])
        } else if (startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(array[3])
            mGoodsDateAdapter?.select(array[3])
        } else {
            // Custom range: one day shows that date; otherwise "start至end". Example: "a" and "b"
            // give "a至b".
            if (startDate == endDate) {
                stringBuilder.append(startDate)
            } else {
                stringBuilder.append(startDate).append("至").append(endDate)
            }
            // Any non-preset range highlights the picker row.
            mGoodsDateAdapter?.select(array[4])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setValue(stringBuilder.toString())
    }

    /**
     * Puts the first-level properties in place and toggles the property section, which
     * initProperty left collapsed before requesting them.
     */
    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
        if (result == null) {
            mBasePropertyFirstAdapter?.setNewData(result)
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        } else {
            mBasePropertyFirstAdapter?.setNewData(result)
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        }
        // Hides the loading overlay, which is left untouched if no request showed it.
        hideLoading()
    }

    /**
     * Shows the server message, then hides the loading overlay.
     */
    override fun onGetPropertyDataError(errorDesc: String) {
        if (errorDesc != null) {
            showError(errorDesc)
        }
        hideLoading()
    }

    // Click on the root view closes the filter, ignoring fast repeated clicks
    private fun onRootViewClick(view: View) {
        if (AppUtils.isFastClick()) {
            return
        }
        hide()
    }

    /**
     * Loads categories and restores the selection and label from rootCategoryId and categoryId.
     */
    @Suppress("DEPRECATION")
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        // Data goes in before the selection so selectId can find the stored ids.
        mGoodsCategoryFirstAdapter?.setNewData(result)

        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""
        // Marks the stored root and child; empty strings mark nothing.
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        val categoryNameBuilder = StringBuilder()
        // Walks every first-level entry to build the "Root Child" label and load the matching
        // children.
        mGoodsCategoryFirstAdapter?.data?.forEach {
            // With no root id the second list is emptied for every entry and no label is built.
            if (rootCategoryId.isBlank()) {
                //取消一级分类
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }
            // Matching root: its short name, or name, starts the label and its children fill the
            // right list.
            if (!it.first?.id.isNullOrBlank() && rootCategoryId.contentEquals(it.first?.id ?: "")) {
                categoryNameBuilder.append(it.first?.rootCategoryShortName ?: it.first?.name)
                mGoodsCategorySecondAdapter?.setNewData(it.second)
            }
            // No child id means the label is only the root name.
            if (categoryId.isBlank()) {
                return@forEach
            }
            // Children of every entry are checked, so a matching child id is appended even under
            // another root.
            it.second?.forEach { second ->
                if (second.id.isNullOrBlank()) {
                    return@forEach
                }

                //根据id来设置文本
                if (categoryId.contentEquals(second.id ?: "")) {
                    // Example: root "Root" and child "Child" give "Root Child".
                    categoryNameBuilder.append(" ").append(second.name)
                }
            }
        }
        // Empty label when nothing matched.
        setCategoryText(categoryNameBuilder.toString())
        hideLoading()
    }

    /**
     * Shows the message when present and always hides the loading overlay.
     */
    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let {
            showError(it)
        }
        hideLoading()
    }

    /**
     * Builds the follow-count section: preset grid plus min and max boxes on watchers 5 and 6.
     */
    private fun initFollowCount() {
        mFollowCountData = initFollowData()
        val layout = mActivity.layoutInflater
                .inflate(R.layout.layout_goods_follow_count, mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount)
                        .mView.findViewById<FrameLayout>(R.id.flContent))

        // Typed bounds go through saveFollowCount, which also swaps reversed values.
        layout.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        layout.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)

        // Three presets per row.
        layout.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity, R.layout.item_goods_choose_text, mFollowCountData)
        layout.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter

        // Restores the grid highlight from minCollect and maxCollect.
        val minFollow = mParamsMap["minCollect"]
        val maxFollow = mParamsMap["maxCollect"]
        mGoodsFollowCountAdapter?.select(minFollow, maxFollow)

        // A preset tap writes both bounds and clears the boxes.
        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val followBean = adapter.data[position] as FollowBean
            // Repeat tap on the stored range does nothing.
            if (followBean.minFollow == mParamsMap["minCollect"] && followBean.maxFollow == mParamsMap["maxCollect"]) {
                return@setOnItemClickListener
            }
            // Clearing fires the box watchers first; the preset bounds written after replace what
            // they stored.
            layout.findViewById<EditText>(R.id.etMinFollow).setText("")
            layout.findViewById<EditText>(R.id.etMaxFollow).setText("")
            mParamsMap["minCollect"] = followBean.minFollow ?: ""
            mParamsMap["maxCollect"] = followBean.maxFollow ?: ""
            mGoodsFollowCountAdapter?.select(followBean.minFollow, followBean.maxFollow)
            mGoodsFollowCountAdapter?.notifyDataSetChanged()
            setFollowCountText()
        }
    }

    /**
     * Follow-count presets with an open lower and an open upper range.
     */
    private fun initFollowData(): MutableList<FollowBean> {
        val list = mutableListOf<FollowBean>()
        list.add(FollowBean("", "", "不限"))
        list.add(FollowBean("50", "", "50以下"))
        list.add(FollowBean("200", "50", "50~200"))
        list.add(FollowBean("1000", "200", "200~1000"))
        list.add(FollowBean("10000", "1000", "1000~10000"))
        list.add(FollowBean("", "10000", "10000以上"))
        return list
    }

    /**
     * Stores typed follow bounds in order. Example: 900 and 50 are saved as min "50" and max
     * "900".
     */
    private fun saveFollowCount(minFollow: Int?, maxFollow: Int?) {
        var min: Int? = minFollow
        var max: Int? = maxFollow
        // Swaps only when both are set; a lone bound is stored as typed.
        if (min != null && max != null && min > max) {
            val temp: Int = max
            max = min
            min = temp
        }
        // Null bounds become "", the same as no restriction.
        mParamsMap["minCollect"] = min?.toString() ?: ""
        mParamsMap["maxCollect"] = max?.toString() ?: ""
        mGoodsFollowCountAdapter?.select(min?.toString(), max?.toString())
        setFollowCountText()
    }

    /**
     * Formats follow bounds: "50~200", "50以上", "200以下", a single number when equal, or "".
     */
    private fun setFollowCountText() {
        val min: String? = mParamsMap["minCollect"]
        val max: String? = mParamsMap["maxCollect"]

        val sb = StringBuilder()
        // Both bounds set: equal values show once.
        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max){
                sb.append(min)
            }else{
                sb.append(min).append("~").append(max)
            }
        } else if (!min.isNullOrBlank()) {
            sb.append(min).append("以上")
        } else if (!max.isNullOrBlank()) {
            sb.append(max).append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).setValue(sb.toString())
    }

    /**
     * Builds the sales-count section with watchers 3 and 4; its boxes share ids with the
     * book-count section.
     */
    private fun initSaleCount() {
        mSaleCount = initSaleData()
        val layout = mActivity.layoutInflater
                .inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)
                        .mView.findViewById<FrameLayout>(R.id.flContent))

        // Boxes are found in the freshly inflated layout, so they belong to this section.
        layout.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        layout.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)

        layout.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        layout.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter

        // Restores the grid highlight from minVolume and maxVolume.
        val minSale = mParamsMap["minVolume"]
        val maxSale = mParamsMap["maxVolume"]
        mGoodsSaleCountAdapter?.select(minSale, maxSale)

        // A preset tap clears the boxes and then writes the preset bounds, the same sequence as
        // the other range sections.
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val saleBean = adapter.data[position] as SaleBean
            if (saleBean.minSale == mParamsMap["minVolume"] && saleBean.maxSale == mParamsMap["maxVolume"]) {
                return@setOnItemClickListener
            }
            layout.findViewById<EditText>(R.id.etMinSale).setText("")
            layout.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap["minVolume"] = saleBean.minSale ?: ""
            mParamsMap["maxVolume"] = saleBean.maxSale ?: ""
            mGoodsSaleCountAdapter?.select(saleBean.minSale, saleBean.maxSale)
            mGoodsSaleCountAdapter?.notifyDataSetChanged()
            setSaleCountText()
        }
    }

    /**
     * Sales-count presets; the first entry has both bounds empty.
     */
    private fun initSaleData(): MutableList<SaleBean> {
        val list = mutableListOf<SaleBean>()
        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("200", "100", "100~200"))
        list.add(SaleBean("1000", "200", "200~1000"))
        list.add(SaleBean("10000", "1000", "1000~10000"))
        list.add(SaleBean("", "10000", "10000以上"))
        return list
    }

    /**
     * Stores typed sales bounds, swapping them when reversed, e.g. 300 and 100 become "100" and
     * "300".
     */
    private fun saveSaleCount(minSale: Int?, maxSale: Int?) {
        var min: Int? = minSale
        var max: Int? = maxSale
        if (min != null && max != null && min > max) {
            val temp: Int = max
            max = min
            min = temp
        }
        mParamsMap["minVolume"] = min?.toString() ?: ""
        mParamsMap["maxVolume"] = max?.toString() ?: ""
        mGoodsSaleCountAdapter?.select(min?.toString(), max?.toString())
        setSaleCountText()
    }

    /**
     * Header text for sales bounds, formatted like the other range headers.
     */
    private fun setSaleCountText() {
        val min: String? = mParamsMap["minVolume"]
        val max: String? = mParamsMap["maxVolume"]

        val sb = StringBuilder()
        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max){
                sb.append(min)
            }else{
                sb.append(min).append("~").append(max)
            }
        } else if (!min.isNullOrBlank()) {
            sb.append(min).append("以上")
        } else if (!max.isNullOrBlank()) {
            sb.append(max).append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).setValue(sb.toString())
    }

    /**
     * Builds the book-count section from the same layout as sales count, with watchers 11 and 12.
     */
    private fun initBookCount() {
        mBookCount = initBookCountData()
        // Inflated into mFiBookCount, so its etMinSale and etMaxSale are distinct views from the
        // sales ones with the same ids.
        val inflatView = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).mView.findViewById<FrameLayout>(R.id.flContent))

        // Typed bounds go through saveBookCount.
        inflatView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mBookNumMinTextListener)
        inflatView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mBookNumMaxTextListener)
        inflatView.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsBookCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mBookCount)
        inflatView.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsBookCountAdapter
        // A preset tap clears the boxes and writes periodMinPreSalesVolume and
        // periodMaxPreSalesVolume.
        mGoodsBookCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as SaleBean
            if(item.minSale == mParamsMap["periodMinPreSalesVolume"] && item.maxSale == mParamsMap["periodMaxPreSalesVolume"]){
                return@setOnItemClickListener
            }
            inflatView.findViewById<EditText>(R.id.etMinSale).setText("")
            inflatView.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap["periodMinPreSalesVolume"] = item.minSale ?: ""
            mParamsMap["periodMaxPreSalesVolume"] = item.maxSale ?: ""
            // Highlight moves to the tapped range.
            mGoodsBookCountAdapter?.select(item.minSale, item.maxSale)
            setBookCountText()
        }
    }

    /**
     * Book-count presets, shared with isBookExistList in show().
     */
    private fun initBookCountData(): List<SaleBean> {
        val list = ArrayList<SaleBean>()
        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("50", "", "50以下"))
        list.add(SaleBean("200", "50", "50~200"))
        list.add(SaleBean("1000", "200", "200~1000"))
        list.add(SaleBean("10000", "1000", "1000~10000"))
        list.add(SaleBean("", "10000", "10000以上"))
        return list
    }

    /**
     * Stores typed book bounds in order; for example 80 and 20 give min "20" and max "80".
     */
    private fun saveBookCount(minSale: Int?, maxSale: Int?) {
        var min = minSale
        var max = maxSale
        // The !! holds because both originals were just checked for null.
        if (minSale != null && maxSale != null && min!! > max!!) {
            min = maxSale
            max = minSale
        }
        mParamsMap["periodMinPreSalesVolume"] = min?.toString() ?: ""
        mParamsMap["periodMaxPreSalesVolume"] = max?.toString() ?: ""
        mGoodsBookCountAdapter?.select(min?.toString(), max?.toString())
        setBookCountText()
    }

    /**
     * Header for book bounds: range, "以上", "以下", single value or "".
     */
    private fun setBookCountText() {
        val minSale = mParamsMap["periodMinPreSalesVolume"]
        val maxSale = mParamsMap["periodMaxPreSalesVolume"]
        val builder = StringBuilder()
        if (!minSale.isNullOrBlank() && !maxSale.isNullOrBlank()) {
            if (minSale == maxSale) {
                builder.append(minSale)
            } else {
                builder.append(minSale)
                builder.append("~")
                builder.append(maxSale)
            }
        } else if (!minSale.isNullOrBlank()) {
            builder.append(minSale)
            builder.append("以上")
        } else if (!maxSale.isNullOrBlank()) {
            builder.append(maxSale)
            builder.append("以下")
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).setValue(builder.toString())
    }

    /**
     * Builds the price section: five presets and two boxes on watchers 1 and 2.
     */
    private fun initPrice() {
        mPriceData = initPriceData()
        // Inflated into the price section's content frame.
        val inflatView = mActivity.layoutInflater.inflate(R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView.findViewById<FrameLayout>(R.id.flContent))

        inflatView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        inflatView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        inflatView.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        inflatView.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        // Stored bounds restore the grid highlight; absent keys pass null.
        val minPrice = mParamsMap["minPrice"]

        val maxPrice = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        // A preset tap clears the boxes and then stores the preset's bounds.
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as PriceBean
            if(item.minPrice == mParamsMap["minPrice"] && item.maxPrice == mParamsMap["maxPrice"]){
                return@setOnItemClickListener
            }
            inflatView.findViewById<EditText>(R.id.etMinPrice).setText("")
            inflatView.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap["minPrice"] = item.minPrice ?: ""
            mParamsMap["maxPrice"] = item.maxPrice ?: ""
            mGoodsPriceAdapter?.select(item.minPrice, item.maxPrice)
            mGoodsPriceAdapter?.notifyDataSetChanged()
            setPriceText()
        }
    }

    /**
     * Stores typed price bounds in order. The watchers parse with toIntOrNull, so a decimal like
     * "9.9" arrives as null and is stored as "".
     */
    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        var min = minPrice
        var max = maxPrice
        // Swapped only when both are set and min is greater.
        if (minPrice != null && maxPrice != null && min!! > max!!) {
            min = maxPrice
            max = minPrice
        }
        mParamsMap["minPrice"] = min?.toString() ?: ""
        mParamsMap["maxPrice"] = max?.toString() ?: ""
        mGoodsPriceAdapter?.select(min?.toString(), max?.toString())
        setPriceText()
    }

    /**
     * Price presets; isPriceExistList uses this list to tell a preset from a typed range.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        return ArrayList<PriceBean>().apply {
            add(PriceBean("", "", "不限"))
            add(PriceBean("50", "", "50以下"))
            add(PriceBean("100", "50", "50~100"))
            add(PriceBean("200", "100", "100~200"))
            add(PriceBean("300", "200", "200~300"))
        }
    }

    /**
     * Shows the stored label, or "" when the key is absent.
     */
    private fun setYearSeasonText() {
        val text = mParamsMap["yearSeason"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).setValue(text.toString())
    }

    /**
     * Maps shopType back to its label; any other value shows no value.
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
     * Maps itemStatus back to its label; other values show none.
     */
    private fun setGoodsStatusText() {
        if (mParamsMap["itemStatus"] == "2") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("预售中")
        } else if (mParamsMap["itemStatus"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("已结束")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(null)
        }
    }

    /**
     * isMallItem is checked first, so if both flags were "1" the same-item label would show.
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

    //预售类型
    private fun setIsPreSaleText() {
        // Shows the stored label, or "" after reset removed the key.
        val text = mParamsMap["IS_PRE_SALE"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiIsAggPreSale).setValue(text.toString())
    }

    //重置预售类型
    private fun resetIsPreSaleText() {
        // Removes the key, clears the highlight and blanks the header.
        mParamsMap.remove("IS_PRE_SALE")
        mIsPreSaleAdapter?.select("")
        mContentView.findViewById<FilterItemView>(R.id.mFiIsAggPreSale).setValue("")
    }

    //是否今日可售
    private fun setIsTodaySaleText() {
        // Shows the stored label, or "" when absent.
        val text = mParamsMap["IsTodaySale"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiIsTodaySale).setValue(text.toString())
    }

    //重置是否是今日可售
    private fun resetIsTodaySaleText() {
        // Removes the key, so the key is absent rather than "" until a row is tapped.
        mParamsMap.remove("IsTodaySale")
        mIsTodaySaleAdapter?.select("")
        mContentView.findViewById<FilterItemView>(R.id.mFiIsTodaySale).setValue("")
    }

    /**
     * Shows the stored length label, or "".
     */
    private fun setLengthText() {
        val text = mParamsMap["length"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).setValue(text.toString())
    }

    /**
     * Header text from the adapter's picks, joined with "、"; the map's age key is not read.
     */
    private fun setAgeText() {
        val select = mGoodsAgeAdapter?.mSelectType
        var text = ""
        // Example: picks "A" and "B" give "A、B"; no picks give "".
        if (select != null && select.size > 0) {
            for (type in select) {
                text += "$type、"
            }
            // Cuts the separator after the last pick.
            text = text.substring(0, text.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).setValue(text)
    }

    /**
     * Price header; unlike the other ranges it shows "不限" when both bounds are empty and appends
     * "元".
     */
    private fun setPriceText() {
        val mDialogPrice = mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice)
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        val valueBuilder = StringBuilder()
        // Both blank shows "不限"; only min gives "50元以上", only max "50元以下", equal values "50元",
        // otherwise "50~100元".
        if (minPrice.isNullOrBlank() && maxPrice.isNullOrBlank()) {
            valueBuilder.append("不限")
        } else {
            if (!minPrice.isNullOrBlank() && maxPrice.isNullOrBlank()) {
                valueBuilder.append(if (minPrice.toDouble() == 0.0) "0" else minPrice)
                valueBuilder.append("元以上")
            } else if (minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()) {
                valueBuilder.append(if (maxPrice.toDouble() == 0.0) "0" else maxPrice)
                valueBuilder.append("元以下")
            } else {//minPrice and maxPrice not empty
                // Equal bounds show one value with "元".
                if (minPrice == maxPrice) {
                    valueBuilder.append(if (minPrice!!.toDouble() == 0.0) "0" else minPrice)
                    valueBuilder.append("元")
                } else {
                    valueBuilder.append(if (minPrice!!.toDouble() == 0.0) "0" else minPrice)
                    valueBuilder.append("~")
                    valueBuilder.append(if (maxPrice!!.toDouble() == 0.0) "0" else maxPrice)
                    valueBuilder.append("元")
                }
            }
        }

        mDialogPrice.setValue(valueBuilder.toString())
    }

    /**
     * Builds the two-level property picker. Tapping the header collapses it when open, or requests
     * properties for the stored categoryId when collapsed.
     */
    private fun initProperty() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty)
            .setOnClickListener {
                // Open section: the tap collapses it and no request is made.
                if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
                    return@setOnClickListener
                }

                // Without a second-level category there is nothing to request and the section
                // stays collapsed.
                if (mParamsMap["categoryId"].isNullOrBlank()) {
                    return@setOnClickListener
                }
                // onGetPropertyDataSuccess fills the first list and opens the section.
                mPresenter?.getProperty(mParamsMap["categoryId"]!!)
            }

        // Left list holds property names; right list holds the values of the selected name.
        val propertyView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_property,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).mView.findViewById<FrameLayout>(
                    R.id.flContent
                )
            )

        propertyView.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).layoutManager =
            LinearLayoutManager(mActivity)
        propertyView.findViewById<RecyclerView>(R.id.rvPropertySecond).layoutManager =
            LinearLayoutManager(mActivity)

        // The second adapter keeps the picks in mSelectList, which onRightClick turns into JSON.
        mBasePropertySecondAdapter =
            BasePropertySecondAdapter(R.layout.item_goods_second)
        mBasePropertyFirstAdapter =
            BasePropertyFirstAdapter(R.layout.item_goods_first)
        propertyView.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).adapter =
            mBasePropertyFirstAdapter
        propertyView.findViewById<RecyclerView>(R.id.rvPropertySecond).adapter =
            mBasePropertySecondAdapter

        // Placeholder shown in the right list until a property name is picked.
        val emptyView =
            mActivity.layoutInflater.inflate(
                R.layout.empty_category_list,
                propertyView.findViewById<RecyclerView>(R.id.rvCategorySecond)
            ) as TextView
        // Placeholder text comes from the selecet_property_first string.
        emptyView.text =
            mActivity.resources.getString(R.string.selecet_property_first)
        mBasePropertySecondAdapter?.emptyView = emptyView

        // Picking a property name loads its values on the right.
        mBasePropertyFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val item =
                adapter.data[position] as? PropertyBean
                    ?: return@setOnItemClickListener
            // Previously picked name, or "" when none.
            val oldSelectItem = mBasePropertyFirstAdapter?.selectItem ?: ""
            val propertyName = item.propertyName ?: return@setOnItemClickListener
            // Repeat tap on the same name keeps the right list as it is.
            if (propertyName.contentEquals(oldSelectItem)) {
                return@setOnItemClickListener
            }
            mBasePropertyFirstAdapter?.selectItem(propertyName)
            // newData receives the name and its values, so picks can be recorded per name.
            mBasePropertySecondAdapter?.newData(item.propertyName, item.propertyValue)

            //滚动到第一个
            propertyView.findViewById<RecyclerView>(R.id.rvPropertySecond).scrollToPosition(0)
        }



        // Adapter-driven selection also loads that property's values into the right list.
        mBasePropertyFirstAdapter?.setOnSelectedFirstListener(object :
            BasePropertyFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(propertyBean: PropertyBean) {
                mBasePropertySecondAdapter?.setNewData(propertyBean.propertyValue)

            }

        })

        // Picking a value records it under the current property name and rebuilds the header.
        mBasePropertySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as? String
                ?: return@setOnItemClickListener

            // Values are stored under the currently selected name; with none, under "".
            val oldSelectItem = mBasePropertyFirstAdapter?.selectItem ?: ""
            mBasePropertySecondAdapter?.selectId(oldSelectItem, item)
            // setPropertyText ignores its argument and rebuilds the header from all recorded
            // picks.
            setPropertyText("$oldSelectItem $item")

        }
    }

    /**
     * Presenter is attached before any request so its callbacks can reach this view.
     */
    private fun initPresenter() {
        mPresenter = GoodsBaseFilterPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * Builds the two-level category picker and labels the stored selection.
     */
    private fun initCategory() {
        val categoryView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_category,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).mView.findViewById<FrameLayout>(
                    R.id.flContent
                )
            )

        categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager =
            LinearLayoutManager(mActivity)
        categoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
            LinearLayoutManager(mActivity)

        // Right list shows the second level of the selected root.
        mGoodsCategorySecondAdapter =
            BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter =
            BaseCategoryFirstAdapter(R.layout.item_goods_first)
        categoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter =
            mGoodsCategoryFirstAdapter

        categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter =
            mGoodsCategorySecondAdapter

        // Placeholder for an empty second list, inflated without a parent.
        val emptyView =
            mActivity.layoutInflater.inflate(
                R.layout.empty_category_list,
                null
            )

        mGoodsCategorySecondAdapter?.emptyView = emptyView

        // The click handlers write rootCategoryId/categoryId into mParamsMap and reset the
        // filters that depend on the category.
        val onCateFirstItemClick = createOnCateFirstItemClickListener(categoryView)
        // First-level taps go to the handler built by createOnCateFirstItemClickListener.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            onCateFirstItemClick(adapter, view, position)
        }
        // Adapter-driven selection loads the chosen root's children.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            BaseCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)

            }

        })

        // Second-level taps go to mOnCateSecondItemClickListener.
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            mOnCateSecondItemClickListener(adapter, view, position)
        }

        //进入此界面前已选品类回显
        if (!mParamsMap["rootCategoryId"].isNullOrBlank()) {
            // initCategory runs before getCategoryData in onViewCreate, so the same restore is
            // repeated in onGetCategoryDataSuccess once data arrives.
            val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
            val categoryId = mParamsMap["categoryId"] ?: ""

            // Marks the stored ids in both lists.
            mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
            mGoodsCategorySecondAdapter?.selectId(categoryId)

            // Same walk as onGetCategoryDataSuccess: the root name starts the label and a matching
            // child adds " name".
            val data = mGoodsCategoryFirstAdapter?.data
            val builder = StringBuilder()
            data?.forEach {
                //找到一级对应的二级品类
                if (rootCategoryId.isBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    return@forEach
                }
                val firstId = it.first?.id ?: ""
                if (firstId.isNotBlank() && rootCategoryId.contentEquals(firstId)) {
                    builder.append(it.first?.rootCategoryShortName ?: it.first?.name)
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                }

                if (categoryId.isBlank()) {
                    return@forEach
                }
                it.second?.forEach {
                    //找到已选的二级品类
                    val secondId = it.id ?: ""
                    if (secondId.isNotBlank() && categoryId.contentEquals(secondId)) {
                        builder.append(" ").append(it.name)
                    }
                }
            }

            // Empty label if no entry matched.
            setCategoryText(builder.toString())


        }

    }

    /**
     * 默认行业视图
     */
    private fun initRootCategoryId() {
        // Starts with every category-dependent section hidden, then shows those that the stored
        // root id allows.
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE

        // Only a non-blank root id reveals anything or sends requests.
        if (!mParamsMap["rootCategoryId"].isNullOrBlank()) {
            // Ids "30" and "16" show the age section and "50008165" shows length; other ids show
            // neither here.
            when (mParamsMap["rootCategoryId"]) {
                "30",
                "16" ->
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE

                "50008165" ->
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
            }
            // Shop style is shown for any root id here; onViewCreate, show() and onStyleSuc hide
            // it again for unsupported ids.
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            // Shop types and user custom data are requested for the root each time this runs,
            // including on every show().
            mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")
            mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
            // Property section appears only when a second-level category is also stored.
            if (!mParamsMap["categoryId"].isNullOrBlank()) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Year/season section follows the CategoryUtils season list; hiding it also clears its value.
     */
    private fun initYearSeasonVisity(categoryId:String){
        // Example: an id missing from the list hides the section and removes yearSeason.
        if (CategoryUtils.mTaobaoSuppportSeasonYearIndustryList.contains(categoryId)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
            resetYearSeason()
        }
    }

    /**
     * Shop type section shows for any non-empty id; an empty id hides it and clears the picks.
     */
    private fun initShopTypeVisity(categoryId:String){
        if (categoryId != "") {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            resetShopType()
        }
    }

    /**
     * 一级分类点击事件，categoryView 为包含二级分类列表的视图
     */
    private fun createOnCateFirstItemClickListener(categoryView: View): ((BaseQuickAdapter<*, *>, View, Int) -> Unit) =
        lambda@{
            // Receives the tapped first-level row; rows that are not CategoryBean, or lack a first
            // part or id, are ignored.
            adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->

            val item = adapter.data[position] as? CategoryBean ?: return@lambda

            // Current root id, "" when absent.
            val nRootCategoryId = mParamsMap["rootCategoryId"] ?: ""

            val first = item.first ?: return@lambda
            val id = first.id ?: return@lambda

            // Re-tapping the stored root changes nothing.
            if (id.contentEquals(nRootCategoryId)) {
                return@lambda
            } else {
                // A new root clears every choice that depended on the old one before the new id is
                // stored.
                resetProperty()
                resetShopType()
                resetYearSeason()
                resetAge()
                resetLength()
                resetShopStyle()

                //未选中类别
                if (id.isEmpty()) {
                    // An empty id means no category: the label is blanked and all
                    // category-dependent sections are hidden.
                    setCategoryText("")
                    mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
                } else {
                    // Label is the short name, or the name when the short name is null.
                    setCategoryText(first.rootCategoryShortName ?: first.name)
                    // Under "全款预售" shop style and shop type start hidden; other Sell_type values
                    // start them visible.
                    if (mParamsMap.get("Sell_type") == "全款预售"){
                        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
                    }
                    else{
                        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
                        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.VISIBLE
                    }
                    // Shop style is then hidden for ids outside the supported list.
                    if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(id)) {
                        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                    }

                    // Age and length are exclusive: an id in the age list shows age and hides
                    // length.
                    if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(id)) {
                        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE
                        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                    } else {
                        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                        if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(id)) {
                            mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
                        } else {
                            mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                        }
                    }
                }

                // Year/season visibility follows the new id and is reset when hidden.
                initYearSeasonVisity(id)

                // Written after the resets so the stored root matches the new selection;
                // categoryId is cleared because the old child belongs to the old root.
                mParamsMap["rootCategoryId"] = id
                mParamsMap["categoryId"] = ""
                // Requests user custom data for the new root.
                mPresenter?.getUserCustom(id)
                initShopTypeVisity(id)
                mGoodsCategoryFirstAdapter?.selectId(id)
                // Right list now shows the new root's children.
                mGoodsCategorySecondAdapter?.newData(item.second)
                // Right list scrolls back to its top so the new children are seen from the start.
                categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }
        }

    /**
     * Sets the category header text; "" shows an empty value.
     */
    private fun setCategoryText(selectedText:String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).value = selectedText
    }

    /**
     * Rebuilds the property header from every recorded pick, joined with "、"; the argument is not
     * used.
     */
    private fun setPropertyText(selectedText:String) {
        val map = mBasePropertySecondAdapter?.mSelectList
        var title = ""
        // Two-parameter forEach is Map.forEach, which needs API 24 (N), so below N the header
        // stays "".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && map != null) {
            map.forEach{ key, list ->
                run {
                    for (s in list) {
                        title = "$title$s、"
                    }
                }
            }
        }
        // Example: {"A":["x","y"],"B":["z"]} gives "x、y、z".
        if (title.isNotEmpty()) {
            title = title.subSequence(0, title.length - 1).toString()
        }
        // Empty header when nothing is picked.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).value = title
    }

    /**
     * 获取分类数据
     */
    private fun getCategoryData() {
        // Loading overlay stays until onGetCategoryDataSuccess or onGetCategoryDataError hides it.
        showLoading()
        mPresenter?.getCategoryData()
    }

    /**
     * Shows the overlay; no effect if the layout has no viewLoading.
     */
    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    /**
     * Hides the overlay.
     */
    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * Makes the sections behave like an accordion: whenever one expands, every other open section
     * collapses. Each key matches the one used in mFiItems.
     */
    private fun addStatusListener() {
        // Only expansion (isCollapse false) triggers collapsing the others; collapsing does
        // nothing.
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
        mContentView.findViewById<FilterItemView>(R.id.mFiIsAggPreSale).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(10)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(11)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiMonthSaleCount)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(12)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiArea)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(13)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsTodaySale)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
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
    }

    /**
     * Rebuilds the length rows: "不限" first, then the resource entries; clearing first keeps repeat
     * calls from duplicating rows.
     */
    private fun initLengthData() {
        mLengthData.clear()
        mLengthData.add("不限")
        mLengthData.addAll(AppUtils.resource.getStringArray(R.array.zk_body_length))
    }

    /**
     * Tells whether restored price bounds equal a preset, in which case show() leaves the boxes
     * empty.
     */
    private fun isPriceExistList(min: String?, max: String?): Boolean {
        // Entries with both bounds null are skipped; "" is not null, so the "不限" preset matches an
        // empty min and max.
        mPriceData?.forEach {
            // Example: min "" and max "" match the first preset and return true.
            if (it.minPrice != null || it.maxPrice != null){
                if (it.minPrice == min && it.maxPrice == max){
                    return true
                }
            }
        }
        return false

    }

    /**
     * Same check for book-count presets.
     */
    private fun isBookExistList(min: String?, max: String?): Boolean {
        mBookCount?.forEach {
            if (it.minSale != null || it.maxSale != null){
                if (it.minSale == min && it.maxSale == max){
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same check for sales-count presets.
     */
    private fun isSaleExistList(min: String?, max: String?): Boolean {
        mSaleCount?.forEach {
            if (it.minSale != null || it.maxSale != null){
                if (it.minSale == min && it.maxSale == max){
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same check for follow-count presets.
     */
    private fun isFollowExistList(min: String?, max: String?): Boolean {
        mFollowCountData?.forEach {
            if (it.minFollow != null || it.maxFollow != null){
                if (it.minFollow == min && it.maxFollow == max){
                    return true
                }
            }
        }
        return false
    }

    private fun savePriceParams(min: Double?, max: Double?){
        mParamsMap["minPrice"] = min?.toString() ?: ""
        mParamsMap["maxPrice"] = max?.toString() ?: ""
    }

    private fun saveBookParams(min: Int?, max: Int?){
        mParamsMap["minBook"] = min?.toString() ?: ""
        mParamsMap["maxBook"] = max?.toString() ?: ""
    }

    private fun setBookText() {
        val minBook = mParamsMap["minBook"]
        val maxBook = mParamsMap["maxBook"]
        val valueBuilder = StringBuilder()
        if (minBook.isNullOrBlank() && maxBook.isNullOrBlank()) {
            valueBuilder.append("不限")
        } else {
            if (!minBook.isNullOrBlank() && maxBook.isNullOrBlank()) {
                valueBuilder.append(if (minBook.toInt() == 0) "0" else minBook)
                valueBuilder.append("以上")
            } else if (minBook.isNullOrBlank() && !maxBook.isNullOrBlank()) {
                valueBuilder.append(if (maxBook.toInt() == 0) "0" else maxBook)
                valueBuilder.append("以下")
            } else {//minBook and maxBook not empty
                if (minBook == maxBook) {
                    valueBuilder.append(if (minBook!!.toInt() == 0) "0" else minBook)
                } else {
                    valueBuilder.append(if (minBook!!.toInt() == 0) "0" else minBook)
                    valueBuilder.append("~")
                    valueBuilder.append(if (maxBook!!.toInt() == 0) "0" else maxBook)
                }
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)?.setValue(valueBuilder.toString())
    }

    private fun saveSaleParams(min: Int?, max: Int?){
        mParamsMap["minSale"] = min?.toString() ?: ""
        mParamsMap["maxSale"] = max?.toString() ?: ""
    }

    private fun setSaleText() {
        val minSale = mParamsMap["minSale"]
        val maxSale = mParamsMap["maxSale"]
        val valueBuilder = StringBuilder()
        if (minSale.isNullOrBlank() && maxSale.isNullOrBlank()) {
            valueBuilder.append("不限")
        } else {
            if (!minSale.isNullOrBlank() && maxSale.isNullOrBlank()) {
                valueBuilder.append(if (minSale.toInt() == 0) "0" else minSale)
                valueBuilder.append("以上")
            } else if (minSale.isNullOrBlank() && !maxSale.isNullOrBlank()) {
                valueBuilder.append(if (maxSale.toInt() == 0) "0" else maxSale)
                valueBuilder.append("以下")
            } else {//minSale and maxSale not empty
                if (minSale == maxSale) {
                    valueBuilder.append(if (minSale!!.toInt() == 0) "0" else minSale)
                } else {
                    valueBuilder.append(if (minSale!!.toInt() == 0) "0" else minSale)
                    valueBuilder.append("~")
                    valueBuilder.append(if (maxSale!!.toInt() == 0) "0" else maxSale)
                }
            }
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount)?.setValue(valueBuilder.toString())
    }

    private fun saveFollowParams(min: Int?, max: Int?){
        mParamsMap["minFollowCount"] = min?.toString() ?: ""
        mParamsMap["maxFollowCount"] = max?.toString() ?: ""
    }

    private fun setFollowText() {
        val minFollow = mParamsMap["minFollowCount"]
        val maxFollow = mParamsMap["maxFollowCount"]
        val valueBuilder = StringBuilder()
        if (minFollow.isNullOrBlank() && maxFollow.isNullOrBlank()) {
            valueBuilder.append("不限")
        } else {
            if (!minFollow.isNullOrBlank() && maxFollow.isNullOrBlank()) {
                valueBuilder.append(if (minFollow.toInt() == 0) "0" else minFollow)
                valueBuilder.append("以上")
            } else if (minFollow.isNullOrBlank() && !maxFollow.isNullOrBlank()) {
                valueBuilder.append(if (maxFollow.toInt() == 0) "0" else maxFollow)
                valueBuilder.append("以下")
            } else {
                if (minFollow == maxFollow) {
                    valueBuilder.append(if (minFollow!!.toInt() == 0) "0" else minFollow)
                } else {
                    valueBuilder.append(if (minFollow!!.toInt() == 0) "0" else minFollow)
                    valueBuilder.append("~")
                    valueBuilder.append(if (maxFollow!!.toInt() == 0) "0" else maxFollow)
                }
            }
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount)?.setValue(valueBuilder.toString())
    }

    /**
     * Collapses every open section except the one under the given key. Example: 3 leaves price
     * open and closes the rest; a key not in the table closes all.
     */
    fun collapseOtherItem(item: Int) {
        // Sections that are already collapsed are left alone, because changeStatus toggles.
        mFiItems?.forEach {
            if (it.key != item) {
                if (!it.value.isCollapse()) {
                    it.value.changeStatus()
                }
            }
        }
    }

    /**
     * Stores typed first-day bounds in order; 500 and 50 are saved as min "50" and max "500".
     */
    private fun saveFirstSale(minFirstSale: Int?, maxFirstSale: Int?) {
        var min = minFirstSale
        var max = maxFirstSale
        // Swaps only when both bounds are present.
        if (min != null && max != null) {
            if (min > max) {
                val temp = min
                min = max
                max = temp
            }
        }
        mParamsMap["firstDayMinVolume"] = min?.toString() ?: ""
        mParamsMap["firstDayMaxVolume"] = max?.toString() ?: ""
        mGoodsFirstSaleAdapter?.select(min?.toString(), max?.toString())
        setFirstSaleText()
    }

    /**
     * First-day header, formatted like the other ranges: "50~200", "50以上", "200以下", a single value
     * or "".
     */
    private fun setFirstSaleText() {
        val minFirstVolume = mParamsMap["firstDayMinVolume"]
        val maxFirstVolume = mParamsMap["firstDayMaxVolume"]
        val valueBuilder = StringBuilder()
        // At least one blank: the non-blank side gets its suffix, and both blank give "".
        if (minFirstVolume.isNullOrBlank() || maxFirstVolume.isNullOrBlank()) {
            if (!minFirstVolume.isNullOrBlank()) {
                valueBuilder.append(minFirstVolume)
                valueBuilder.append("以上")
            } else if (!maxFirstVolume.isNullOrBlank()) {
                valueBuilder.append(maxFirstVolume)
                valueBuilder.append("以下")

            }
        } else {
            if (minFirstVolume == maxFirstVolume) {
                valueBuilder.append(minFirstVolume)
            } else {
                valueBuilder.append(minFirstVolume)
                valueBuilder.append("~")
                valueBuilder.append(maxFirstVolume)
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale)
            .setValue(valueBuilder.toString())
    }

    /**
     * Picker result: the new dates are stored first; if both are empty the range falls back to
     * yesterday, otherwise the label is rebuilt.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["startDate"] = startDate
        mParamsMap["endDate"] = endDate
        // Example: "" and "" give yesterday for both dates.
        if (startDate == "" && endDate == ""){
            resetDate()
        }else{
            setDateText()
        }
    }

    /**
     * First success builds the shop-type list inside its section; later ones only replace the
     * rows.
     */
    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
        hideLoading()
        // Checked so the layout is inflated into the section once.
        if (mGoodsShopTypeAdapter == null) {
            val presellView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiShopType).mView.findViewById<FrameLayout>(R.id.flContent))
            presellView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
            mGoodsShopTypeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, result)
            presellView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopTypeAdapter
            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, view, position ->
                onShopTypeItemClick(adapter, view, position)
                // Refreshes every row so the checkbox state matches the selection.
                adapter.notifyDataSetChanged()
            }
        }
        // Rows are replaced on every success, including the first.
        mGoodsShopTypeAdapter?.setNewData(result)
    }

    /**
     * Updates the multi-choice picks and the header; shopLabel is written only on confirm.
     */
    private fun onShopTypeItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = baseQuickAdapter.data[i] as String
        // The adapter decides how a tap changes its picks; the header then mirrors mSelectType.
        mGoodsShopTypeAdapter?.select(item)
        setShopTypeText("")
    }

    //多选店铺类型文本设置
    private fun setShopTypeText(key: String = "") {
        // Joins picks with "、"; the key argument is not used. Example: "A" and "B" give "A、B".
        var shopValue = ""
        // With no adapter or no picks the header becomes "".
        if ((mGoodsShopTypeAdapter?.mSelectType?.size ?: 0) > 0) {
            mGoodsShopTypeAdapter?.mSelectType?.let {
                it.forEach {
                    shopValue += "$it、"
                }
                // drop the trailing separator
                val index = shopValue.length - 1
                shopValue = shopValue.substring(0, index)
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).setValue(shopValue)
    }

    /**
     * Joins shop-style picks with "、"; requires initShopStyle to have created the adapter because
     * of !!.
     */
    private fun setShopStyleText(key: String = "") {
        val list = mGoodsShopStyleAdapter!!.mSelectType
        val size = list.size
        var style = ""
        if (size > 0) {
            list.forEach {
                style += "$it、"
            }
            // drop the trailing separator
            val index = style.length - 1
            style = style.substring(0, index)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setValue(style)
    }

    /**
     * Null or empty results leave the current year/season rows as they are.
     */
    override fun onGetYearDateSuccess(result: ArrayList<String>?) {
        // Otherwise the rows become "不限" followed by the result.
        result ?: return
        if (result.isEmpty()) return
        mYearSeasonData.clear()
        mYearSeasonData.add("不限")
        mYearSeasonData.addAll(result)
        mGoodsYearSeaonAdapter?.setNewData(mYearSeasonData)
    }

    /**
     * Shows the message; a null message shows nothing.
     */
    override fun onGetYearDateError(errorDesc: String?) {
        showError(errorDesc ?: return)
    }

    /**
     * Sets the shop-style rows and decides whether the section is worth showing.
     */
    override fun onStyleSuc(list: ArrayList<String>) {
        hideLoading()
        val category = mParamsMap["rootCategoryId"] ?: ""
        // A root outside the supported list hides the section and keeps the old rows.
        if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(category)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            return
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
        // A single-entry list hides the section. Example: ["X"] hides it, ["X","Y"] shows it.
        if (list.size == 1) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
        }
        mGoodsShopStyleAdapter?.setNewData(list)
    }

    /**
     * Ignores null or empty results; otherwise the age rows become "不限" plus the result, replacing
     * the fixed ranges.
     */
    override fun onGetAgeSuccess(result: ArrayList<String>?) {
        result ?: return
        if (result.isEmpty()) return
        mAgeData.clear()
        mAgeData.add("不限")
        mAgeData.addAll(result)
        mGoodsAgeAdapter?.setNewData(mAgeData)
    }

    /**
     * Shows the message when present.
     */
    override fun onGetAgeError(errorDesc: String?) {
        showError(errorDesc ?: return)
    }

    /**
     * Province list from the city tree; a null list is passed on to the adapter as is.
     */
    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>?) {
        mGoodsAreaFirstAdapter?.setNewData(list)
    }

    /**
     * Reopens the panel for a new parameter map: every section is re-synced from the map and the
     * panel slides in.
     */
    override fun show(paramsMap: HashMap<String, String>) {

        // Scrolls back to the top before showing.
        val mScroll = mContentView.findViewById<ScrollView>(R.id.mScroll)
        mScroll.smoothScrollTo(0, 0)

        // A fresh map replaces the old one, so a map handed to the callback earlier is not changed
        // by later edits.
        this.mParamsMap = HashMap()
        paramsMap?.let {
            for ((k, v) in it.entries) {
                mParamsMap[k] = v
            }
        }

        // Detach the watchers while the fields are filled programmatically
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        // Watchers come off so the setText calls below do not rewrite the new map with partial
        // bounds; they are re-added at the end.
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        // Sales and book boxes share ids, so each is found inside its own section.
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFirstSale).removeTextChangedListener(mFirstSaleMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFirstSale).removeTextChangedListener(mFirstSaleMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxMonthSale).removeTextChangedListener(mMonthSaleMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinMonthSale).removeTextChangedListener(mMonthSaleMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mBookNumMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mBookNumMaxTextListener)

        //商品分类
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        // Category restore, done the same way as in onGetCategoryDataSuccess.
        val categoryId = mParamsMap["categoryId"] ?: ""
        // Marks the stored ids; the lists keep their current data.
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        val data = mGoodsCategoryFirstAdapter?.data
        val sb = StringBuilder()
        // Builds the label and loads the matching children; a blank root empties the second list.
        data?.forEach {
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            } else {
                // Uses the short name when it is not null, otherwise the name.
                if (!it.first?.id.isNullOrBlank() && rootCategoryId.contentEquals(it.first?.id ?: "")) {
                    sb.append(if (it.first?.rootCategoryShortName == null) it.first?.name else it.first?.rootCategoryShortName)
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                }
            }
            if (!categoryId.isBlank()) {
                it.second?.forEach { second ->
                    if (!second.id.isNullOrBlank() && categoryId.contentEquals(second.id ?: "")) {
                        sb.append(" ").append(second.name)
                    }
                }
            }
        }
        // Empty label when nothing matched or no categories are loaded yet.
        setCategoryText(sb.toString())

        // Hides and reveals category sections and requests shop types and user custom data for the
        // new root.
        initRootCategoryId()

        //属性
        val propertyValue = mParamsMap["propertyValue"] ?: ""
        // Property picks are restored from the JSON written by onRightClick.
        if (propertyValue != "") {
            // Gson needs a TypeToken to keep the generic map type; fromJson of malformed JSON
            // throws JsonSyntaxException.
            val dataType = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
            val tdataMap = GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(propertyValue, dataType)
            val mTempMap = LinkedHashMap<String, ArrayList<String>>()
            // Names with no values are dropped.
            tdataMap.map {
                if (it.value.size != 0) {
                    mTempMap[it.key] = it.value
                }
            }

            if (mTempMap.isNotEmpty()) {
                // Map.forEach with two parameters needs API 24, so older devices restore nothing
                // here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mTempMap.forEach { key, datas ->
                        mContentView.findViewById<GoodsPropertyView>(R.id.mPropertyView).addData(key, datas)
                    }
                }
            }
        } else {
            // No stored picks: the property section is cleared.
            resetProperty()
        }
        // Header from the adapter's recorded picks.
        setPropertyText("")

        //价格
        val minWaitPrice = mParamsMap["minPrice"] ?: ""
        val maxWaitPrice = mParamsMap["maxPrice"] ?: ""
        // Highlight follows the stored bounds whether or not they are a preset.
        mGoodsPriceAdapter?.select(minWaitPrice, maxWaitPrice)
        // A preset range leaves the boxes empty; any other range is written into the boxes so it
        // can be edited.
        if (isPriceExistList(minWaitPrice, maxWaitPrice)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(minWaitPrice)
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(maxWaitPrice)
        }
        // Price header, "不限" when both bounds are empty.
        setPriceText()

        //销量范围
        val minSale = mParamsMap["minVolume"] ?: ""
        val maxSale = mParamsMap["maxVolume"] ?: ""
        mGoodsSaleCountAdapter?.select(minSale, maxSale)
        // Same preset-or-boxes rule for sales count.
        if (isSaleExistList(minSale, maxSale)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).setText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(minSale)
            mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(maxSale)
        }
        // Header from minVolume and maxVolume.
        setSaleCountText()

        //预售件数
        val minPSPre = mParamsMap["periodMinPreSalesVolume"] ?: ""
        val maxPSPre = mParamsMap["periodMaxPreSalesVolume"] ?: ""
        mGoodsBookCountAdapter?.select(minPSPre, maxPSPre)
        // Same rule for the book-count bounds.
        if (isBookExistList(minPSPre, maxPSPre)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).findViewById<EditText>(R.id.etMinSale).setText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).findViewById<EditText>(R.id.etMaxSale).setText("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).findViewById<EditText>(R.id.etMinSale).setText(minPSPre)
            mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).findViewById<EditText>(R.id.etMaxSale).setText(maxPSPre)
        }
        // Book-count header.
        setBookCountText()

        //关注度
        val minFollow = mParamsMap["minCollect"] ?: ""
        val maxFollow = mParamsMap["maxCollect"] ?: ""
        mGoodsFollowCountAdapter?.select(minFollow, maxFollow)
        // Same rule for follow count.
        if (isFollowExistList(minFollow, maxFollow)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(minFollow)
            mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(maxFollow)
        }
        // Follow-count header.
        setFollowCountText()

        //上架时间
        if (mParamsMap["startDate"].isNullOrBlank() || mParamsMap["endDate"].isNullOrBlank()) {
            // A missing date falls back to yesterday for both.
            resetDate()
        } else {
            setDateText()
        }

        //商品年龄
        mGoodsAgeAdapter?.clearList()
        // Age picks are restored only for roots in the age list, after all picks were cleared
        // above.
        if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(mParamsMap["rootCategoryId"])) {
            val age = mParamsMap["age"] ?: ""
            // split on "" gives one empty string, so the list is never empty and selectList always
            // runs.
            val selectList = age.split(",")
            if (selectList.isNotEmpty()) {
                mGoodsAgeAdapter?.selectList(selectList)
            }
        }
        // Header reflects whatever picks remain.
        setAgeText()

        //长度
        if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(mParamsMap["rootCategoryId"])) {
            // Length is restored only for supported roots; an absent key selects "不限".
            val length = mParamsMap["length"] ?: "不限"
            mGoodsLengthAdapter?.select(length)
        }
        // Header from the stored length, shown whether or not the root supports it.
        setLengthText()

        //年份季节
        initYearSeasonVisity(rootCategoryId)
        // Emptied so the next onGetYearDateSuccess refills the rows for the current root.
        mYearSeasonData.clear()
        // The stored label is highlighted; "" when absent.
        val yearSeaon = mParamsMap["yearSeason"] ?: ""
        mGoodsYearSeaonAdapter?.select(yearSeaon)
        setYearSeasonText()

        //是否预售
        mIsPreSaleAdapter?.select(mParamsMap["IS_PRE_SALE"] ?: "")
        // Header from IS_PRE_SALE, "" when absent.
        setIsPreSaleText()

        //与商场不同款
        mGoodsMarketStyleAdapter?.let {
            // Highlight is chosen from the two flags, with isMallItem checked first.
            it.select(
                    when {
                        "1" == mParamsMap["isMallItem"] ?: "" -> {
                            "与商场同款商品"
                        }
                        "1" == mParamsMap["isNotMallItem"] ?: "" -> {
                            "与商场不同款商品"
                        }
                        else -> {
                            "不限"
                        }
                    })
        }
        // Header follows the same flag order.
        setMallStyleText()

        //商品状态
        val mList = ArrayList<String>()
        // Rows are rebuilt; the highlight is set first and the rows replaced afterwards.
        mList.add("不限")
        mList.add("预售中")
        mList.add("已结束")
        // "2" and "1" pick their labels; anything else highlights "不限".
        when (mParamsMap["itemStatus"]) {
            "2" -> {        //预售中
                mGoodsStatusAdapter?.select("预售中")
            }
            "1" -> {        //已结束
                mGoodsStatusAdapter?.select("已结束")
            }
            else -> {       //不限
                mGoodsStatusAdapter?.select("不限")
            }
        }
        mGoodsStatusAdapter?.setNewData(mList)
        setGoodsStatusText()

        //电商平台
        var marketType = "不限"
        // Code-to-label mapping; an unknown code keeps "不限".
        val shopType = mParamsMap["shopType"] ?: ""
        when (shopType) {
            "0" -> {
                marketType = "淘宝"
            }
            "1" -> {
                marketType = "天猫"
            }
        }
        mGoodsMarketTypeAdapter?.select(marketType)
        mGoodsMarketTypeAdapter?.notifyDataSetChanged()
        setMarketTypeText()

        //店铺类型
        mGoodsShopTypeAdapter?.let {
            // shopLabel is split on "," to restore the picks; applied only once the adapter
            // exists.
            val shopLabel = mParamsMap["shopLabel"] ?: ""
            val selectList = shopLabel.split(",")
            if (selectList.isNotEmpty()) {
                it.selectList(selectList)
            }
        }
        setShopTypeText("")
        // Visibility follows the root id; an empty id also clears the picks restored just above.
        initShopTypeVisity(rootCategoryId)

        //店铺风格
        if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(rootCategoryId)) {
            // Unsupported roots hide shop style before the picks are restored.
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }
        mGoodsShopStyleAdapter?.let {
            // Comma-joined value from the last confirm.
            val shopStyle = mParamsMap["shopStyle"] ?: ""
            val selectList = shopStyle.split(",")
            if (selectList.isNotEmpty()) {
                it.selectList(selectList)
            }
        }
        // Header from the restored picks.
        setShopStyleText("")

        //首日销量
        val firstMinVolume = mParamsMap["firstDayMinVolume"] ?: ""
        val firstMaxVolume = mParamsMap["firstDayMaxVolume"] ?: ""
        mGoodsFirstSaleAdapter?.select(firstMinVolume, firstMaxVolume)
        // A preset first-day range leaves the boxes empty; other values go into the boxes.
        if (isFirstSaleExistList(firstMinVolume, firstMaxVolume)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale).findViewById<EditText>(R.id.etMinFirstSale).setText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale).findViewById<EditText>(R.id.etMaxFirstSale).setText("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale).findViewById<EditText>(R.id.etMinFirstSale).setText(firstMinVolume)
            mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale).findViewById<EditText>(R.id.etMaxFirstSale).setText(firstMaxVolume)
        }
        setFirstSaleText()

        //月销量
        val monthMinVolume = mParamsMap["monthMinVolume"] ?: ""
        val monthMaxVolume = mParamsMap["monthMaxVolume"] ?: ""
        mGoodsMonthSaleAdapter?.select(monthMinVolume, monthMaxVolume)
        // Same rule for month sales.
        if (isMonthSaleExistList(monthMinVolume, monthMaxVolume)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiMonthSaleCount).findViewById<EditText>(R.id.etMinMonthSale).setText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiMonthSaleCount).findViewById<EditText>(R.id.etMaxMonthSale).setText("")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiMonthSaleCount).findViewById<EditText>(R.id.etMinMonthSale).setText(monthMinVolume)
            mContentView.findViewById<FilterItemView>(R.id.mFiMonthSaleCount).findViewById<EditText>(R.id.etMaxMonthSale).setText(monthMaxVolume)
        }
        setMonthSaleText()

        //是否当日销量
        mIsTodaySaleAdapter?.select(mParamsMap["IsTodaySale"])
        // Today-sale header from the map.
        setIsTodaySaleText()

        //区域
        val area = mParamsMap["province"] ?: ""
        // No province: resetArea clears the area, or leaves the keys untouched when the section is
        // hidden.
        if (area.isEmpty()) {
            resetArea()
        } else {
            // Highlights the province by name, then loads the cities of the resulting position,
            // defaulting to 0.
            mGoodsAreaFirstAdapter?.selectPositionByString(area)
            // Cities are only loaded and a city only highlighted when that province has any.
            mGoodsAreaFirstAdapter?.getData()?.getOrNull(mGoodsAreaFirstAdapter?.mSelectPosition ?: 0)?.cityArr?.let { list ->
                if (list.isNotEmpty()) {
                    mGoodsAreaSecondAdapter?.newData(list)
                    val city = mParamsMap["city"] ?: ""
                    if (city.isNotEmpty()) {
                        mGoodsAreaSecondAdapter?.selectPosition(city)
                    }
                }
            }
            // Label shows the city if stored, otherwise the province.
            setAreaText()
        }

        //进货状态
        initEnterType()

        // Watchers go back on after every box holds its restored text, so only user edits trigger
        // saves.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFirstSale).addTextChangedListener(mFirstSaleMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFirstSale).addTextChangedListener(mFirstSaleMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxMonthSale).addTextChangedListener(mMonthSaleMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinMonthSale).addTextChangedListener(mMonthSaleMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mBookNumMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mBookNumMaxTextListener)

        // Slides the panel back in.
        showView()
    }

    override fun complete() {
    }

    override fun showInvalidAccount(errorCode: Int) {
    }

    override fun onGetGroupDataError(errorDesc: String?) {
    }

    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {
    }

    /**
     * Shows the message when present and always hides the loading overlay.
     */
    override fun onGetShopTypeError(errorDesc: String?) {
        errorDesc?.let {
            showError(it)
        }
        hideLoading()
    }

    /**
     * On its first call, with index.element 0, marks property t, restores all picks from filterMap
     * and loads t's values; every call then increments the counter.
     */
    private fun onShowSelected(index: Ref.IntRef, filterMap: Map<String, MutableList<Any>>, t: String, u: ArrayList<*>) {
        if (index.element == 0) {
            //类目展示
            mBasePropertyFirstAdapter?.selectItem(t)
            // The cast assumes filterMap is really a LinkedHashMap of string lists.
            mBasePropertySecondAdapter?.selectList(filterMap as LinkedHashMap<String, ArrayList<String>>)
            ArrayList<PropertyBean>().run {
                this.addAll(mBasePropertyFirstAdapter?.data as ArrayList<PropertyBean>)
                // Values are loaded only when exactly one first-level property has name t.
                this.filter {
                    it.propertyName == t
                }.run {
                    if (this.size == 1) {
                        mBasePropertySecondAdapter?.newData(t, this[0].propertyValue)
                    }
                }
            }
        }
        index.element ++
    }

    /**
     * 判断首发销量区间是否已存在
     */
    private fun isFirstSaleExistList(min: String, max: String): Boolean {
        mFirstDaySaleData?.forEach {
            // Entries with both bounds null are skipped; "" bounds still take part in the match.
            if (it.minSale == null && it.maxSale == null) {

            } else if (it.minSale == min && it.maxSale == max) {
                return true
            }
        }
        return false
    }

    /**
     * 判断月销量区间是否已存在
     */
    private fun isMonthSaleExistList(min: String, max: String): Boolean {
        // Same preset check for the month-sales ranges.
        mMonthSaleData?.forEach {
            if (it.minSale == null && it.maxSale == null) {

            } else if (it.minSale == min && it.maxSale == max) {
                return true
            }
        }
        return false
    }

    inner class OnPriceSelectListener : PriceView.OnPickListener {
        override fun onPick(min: Double?, max: Double?) {
            savePriceParams(min, max)
            if (min == null && max==null){
                mPriceData?.clear()
                mPriceData?.add(PriceBean(null,null))
            }
            var isExist = isPriceExistList(min?.toString(), max?.toString())
            val priceBean = PriceBean(min?.toString(), max?.toString())
            if (!isExist){
                mPriceData?.add(priceBean)
            }
            setPriceText()
        }

    }

    /**
     * Routes each edit of a range box to the matching min or max handler, picked by mType from the
     * field that created it.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Called after each edit and also after programmatic setText while the watcher is
         * attached.
         */
        override fun afterTextChanged(s: Editable?) {
            if (s == null) {
                return
            }
            // Strips one leading zero when more text follows. Editing the Editable here makes
            // afterTextChanged run again, so "007" becomes "07" and then "7"; a lone "0" is kept.
            if (s.length > 1 && s.startsWith("0")) {
                s.delete(0, 1)
            }
            // Codes 1 to 12 pair up per section; any other code does nothing.
            when (mType) {
                1 -> {
                    minPriceText(s)
                }
                2 -> {
                    maxPriceText(s)
                }

                3 -> {
                    minSaleCount(s)
                }

                4 -> {
                    maxSaleCount(s)
                }

                5 -> {
                    minFollowCount(s)
                }

                6 -> {
                    maxFollowCount(s)
                }

                7 -> {
                    minFirstSaleCount(s)
                }

                8 -> {
                    maxFirstSaleCount(s)
                }

                9 -> {
                    minMonthSaleCount(s)
                }

                10 -> {
                    maxMonthSaleCount(s)
                }

                11 -> {
                    minBookCount(s)
                }

                12 -> {
                    maxBookCount(s)
                }
            }
        }

        /**
         * Each handler reads its own box from s and its partner from the other box; text that is
         * not an integer becomes null.
         */
        private fun maxMonthSaleCount(s: Editable) {
            val min = mContentView.findViewById<EditText>(R.id.etMinMonthSale).text.toString().toIntOrNull()
            val max = s.toString().toIntOrNull()
            saveMonthSale(min, max)
        }

        /**
         * Both sides go to saveMonthSale, which orders them and updates the map, highlight and
         * header.
         */
        private fun minMonthSaleCount(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<EditText>(R.id.etMaxMonthSale).text.toString().toIntOrNull()
            saveMonthSale(min, max)
        }

        private fun maxFirstSaleCount(s: Editable) {
            val min = mContentView.findViewById<EditText>(R.id.etMinFirstSale).text.toString().toIntOrNull()
            val max = s.toString().toIntOrNull()
            saveFirstSale(min, max)
        }

        private fun minFirstSaleCount(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<EditText>(R.id.etMaxFirstSale).text.toString().toIntOrNull()
            saveFirstSale(min, max)
        }

        private fun maxFollowCount(s: Editable) {
            val min = mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString().toIntOrNull()
            val max = s.toString().toIntOrNull()
            saveFollowCount(min, max)
        }

        private fun minFollowCount(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString().toIntOrNull()
            saveFollowCount(min, max)
        }

        /**
         * Book boxes are found inside mFiBookCount because the sales section has views with the
         * same ids.
         */
        private fun maxBookCount(s: Editable) {
            val min = mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            val max = s.toString().toIntOrNull()
            saveBookCount(min, max)
        }

        private fun minBookCount(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<FilterItemView>(R.id.mFiBookCount).findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveBookCount(min, max)
        }

        /**
         * Sales boxes are found inside mFiSaleCount for the same reason.
         */
        private fun maxSaleCount(s: Editable) {
            val min = mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            val max = s.toString().toIntOrNull()
            saveSaleCount(min, max)
        }

        private fun minSaleCount(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveSaleCount(min, max)
        }

        /**
         * Prices are parsed as integers, so "12.5" counts as no bound.
         */
        private fun maxPriceText(s: Editable) {
            val min = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            val max = s.toString().toIntOrNull()
            savePrice(min, max)
        }

        /**
         * Typed min price is paired with the current max box before saving.
         */
        private fun minPriceText(s: Editable) {
            val min = s.toString().toIntOrNull()
            val max = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(min, max)
        }
    }
}
