/*
 * Drives a full-screen goods filter panel: it keeps every chosen filter as string entries in one
 * HashMap, mParamsMap, mirrors that map into many collapsible FilterItemView rows, and hands the
 * map to the confirm callback. Construction copies the incoming params, snapshots and blurs the
 * activity window as a backdrop, builds each row's list, inputs and click handlers, links the rows
 * so that opening one collapses the rest, and then runs show(), which rebuilds the map and pushes
 * it back into every row before sliding the panel in. Row clicks write keys into the map, refresh
 * that row's value text and then report title and value through mOnChooseItemClick. Category,
 * property, shop type, style, season and area lists are requested from GoodsBaseFilterPresenter
 * and arrive through the BaseGoodsFilterContract.View callbacks further down. Which rows are
 * visible depends on the map's "type", "Sell_type" and "rootCategoryId" values and is recomputed
 * by initGoodsLibsVisity and initRootCategoryId.
 */
package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.text.Editable
import android.text.TextWatcher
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
import com.talravel.aidata.common.constants.Constant
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CityBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.widget.FilterItemView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.utils.CategoryUtils
import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeGoodsLibraryPresenter
import android.content.Intent
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import android.graphics.Canvas
import android.widget.ImageView
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.widget.LeftRightButton

import android.widget.EditText
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.alibaba.android.arouter.launcher.ARouter
import com.talravel.aidata.constants.ARouterPath
import com.talravel.aidata.constants.ApiConstants
import com.talravel.aidata.constants.AppConstants
import com.talravel.aidata.mvp.aidata.home.view.activity.GoodsLibSelectTypeActivity
import java.util.Calendar
import android.util.Log
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import android.os.Build
import android.widget.ScrollView
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import android.content.Context
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.network.support.ApiConstants.HOME_GOODS_DATE_GET
import com.talravel.aidata.network.support.ApiConstants.TAOBAO_LIB_GOODS_SALE_DATE_GET

/**
 * Implements the presenter's View contract, so presenter results land in the onGet... overrides,
 * and GoodsMainManagerImpl, whose show, hide, dismiss, setFunction and onDatePickerResult let the
 * host drive the panel. The view passed in is the panel root and must already contain every
 * FilterItemView id looked up below; paramsMap may be null, and function is the callback that
 * confirm hands the map to.
 */
class GoodsLibChooseManager(activity: Activity, view: View, paramsMap: HashMap<String, String>? = null, function: (hashMap: HashMap<String, String>) -> Unit) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    private var mActivity: Activity = activity
    private lateinit var mContentView: View
    private var mViewLoading: View? = null
    /**
     * Confirm callback; onRightClick passes it mParamsMap itself, not a copy, right after starting
     * the hide animation. setFunction can swap it later.
     */
    private var mFunction: (hashMap: HashMap<String, String>) -> Unit = function
    private var mPresenter: GoodsBaseFilterPresenter? = null

    /**
     * Single store of the filter state. Keys are the request parameter names (minPrice,
     * categoryId, shopLabel and so on); for most keys an empty string and a missing key both mean
     * no filter. show() replaces this field with a new map, so code must read the field at use
     * time rather than keep a reference to an older map.
     */
    private var mParamsMap = HashMap<String, String>()
    /**
     * Current goods library type, taken from the "Sell_type" entry. Many branches compare it with
     * "推荐" and "精选" to decide which rows are shown and how the date rows reset.
     */
    private var mEnterType: String

    //商品属性
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null

    //年份季节
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    /**
     * Blurred window snapshot shown behind the panel; dismiss() clears the ImageView before
     * recycling it so the view is not left holding a recycled bitmap.
     */
    private var mBlur: Bitmap? = null

    //商品类目
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null

    //按店铺类型筛选列表
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null

    //店铺风格
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null

    //区域
    private var mGoodsAreaFirstAdapter: GoodsAreaFirstAdapter? = null
    private var mGoodsAreaSecondAdapter: GoodsAreaSecondAdapter? = null

    //是否首次上新
    private var mSellSignAdapter: BaseTypeAdapter? = null

    //是否白底图
    private var mGoodsIsWhiteBgAdapter: BaseTypeAdapter? = null


    /**
     * Only read by show() and resetTypeDay(), which select the "Sell_DAY_type" entry or "不限" on
     * it; every call goes through ?. so a null adapter is skipped.
     */
    private var mGoodsPreSellDateAdapter: BaseTypeAdapter? = null

    /**
     * Listing date row list; its entries come from one of two string arrays depending on whether
     * mEnterType is "推荐", and setDateText maps stored dates back to labels using the same array.
     */
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mGoodsFirstSaleDateAdapter: BaseTypeAdapter? = null
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    private var mGoodsLibTypeAdapter: BaseTypeAdapter? = null
    /**
     * Hot-sale time row list, filled from monitor_goods_array_date; it shares the startDate,
     * endDate and date_type keys with the listing date row, so both texts must be refreshed after
     * a change.
     */
    private var mGoodsTimeAdapter: BaseTypeAdapter? = null

    /**
     * Preset ranges for the price, sale and follow rows; the is...ExistList helpers compare the
     * map's bounds against them to decide whether show() puts the bounds into the edit fields.
     */
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mSaleCount: List<SaleBean>? = null
    /**
     * Backing list handed to mGoodsYearSeaonAdapter. show() clears it, which makes the next tap on
     * the year/season row fetch the seasons again.
     */
    private var mYearSeasonData = ArrayList<String>()
    private var mAgeData = ArrayList<String>()
    private var mLengthData = ArrayList<String>()
    private var mTypeData = ArrayList<String>()
    /**
     * Assigned in initFollowCount; isFollowExistList reads it, so initFollowCount has to run
     * first, which onViewCreate does before the init block calls show().
     */
    private lateinit var mFollowCountData: MutableList<FollowBean>

    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    /**
     * One row per accordion key. The keys match the numbers addStatusListener passes to
     * collapseOtherItem, and 13 is not used. hide() walks this map to collapse every open row.
     */
    private var mFiItems: kotlin.collections.HashMap<Int, FilterItemView>? = null

    /**
     * Public listener notified after each single row choice with the row title and its new value
     * text; it may stay null.
     */
    var mChooseItemClickListener: OnChooseItemClick? = null
    /**
     * One watcher per min/max edit field; the number picks which pair of fields and which save
     * method it feeds (1 and 2 price, 3 and 4 sale count, 5 and 6 follow count). show() detaches
     * all six while it writes the fields.
     */
    private var mPriceMinTextListener = TextChangedListener(1)
    private var mPriceMaxTextListener = TextChangedListener(2)

    private var mSaleCountMinTextListener = TextChangedListener(3)
    private var mSaleCountMaxTextListener = TextChangedListener(4)
    private var mFollowCountMinTextListener = TextChangedListener(5)
    private var mFollowCountMaxTextListener = TextChangedListener(6)
    /**
     * Cleared by initGoodsLibsVisity for library types that hide the shop style row; onStyleSuc
     * checks it so a style result arriving later does not show that row again.
     */
    private var isShowShopType = true
    /**
     * Replaces the confirm callback used by the next confirm; the map itself is untouched.
     */
    override fun setFunction(function: (hashMap: HashMap<String, String>) -> Unit) {
        this.mFunction = function
    }

    /**
     * Builds every row in a fixed order. initEnterType runs before initPresenter, so the presenter
     * is still null during that first visibility pass and any requests made there are skipped
     * through ?.; initCategory must precede initRootCategoryId, and getCategoryData shows the
     * loading view before the first category request.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = mContentView.findViewById(R.id.viewLoading)
        initEnterType()
        initPresenter()
        initCategory()
        initShopStyle()
        initRootCategoryId()
        initProperty()
        initPrice()
        initDate()
        initFirstSaleDate()
        initYearSeason()
        initAge()
        initTime()
        initLength()
        initSaleCount()
        initFollowCount()
        initMarketStyle()
        getCategoryData()
        initJuHuaSuan()
        initTaobaoLive()
        initMarketType()
        initGoodsStatus()
        initArea()
        initSellSign()
        initIsWhiteBg()
        initGoodsLibType()
    }

    /**
     * Builds the white background row with three fixed entries. initGoodsLibsVisity hides this row
     * unless "type" is "热销" or "活动".
     */
    private fun initIsWhiteBg() {
        val mPresellView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).mView.findViewById<FrameLayout>(R.id.flContent))
        mPresellView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val datas = mutableListOf<String>()
        datas.add("不限")
        datas.add("是")
        datas.add("否")
        mGoodsIsWhiteBgAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, datas)
        mPresellView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsIsWhiteBgAdapter

        // Writes whiteBgFlag "1" for "是", "0" for "否" and removes the key for "不限"; a tap on the
        // entry already stored returns early, so no repeated notification is sent.
        mGoodsIsWhiteBgAdapter?.setOnItemClickListener { adapter, view, position ->
            val type = adapter.data[position] as String
            if (mParamsMap["whiteBgFlag"] == "1" && type == "是") {
                return@setOnItemClickListener
            } else if (mParamsMap["whiteBgFlag"] == "0" && type == "否") {
                return@setOnItemClickListener
            }
            if (type == "是") {
                mParamsMap["whiteBgFlag"] = "1"
                mGoodsIsWhiteBgAdapter?.select(type)
                setIsWhiteBgText()
            } else if (type == "否") {
                mParamsMap["whiteBgFlag"] = "0"
                mGoodsIsWhiteBgAdapter?.select(type)
                setIsWhiteBgText()
            } else {
                // resetIsWhiteBg clears the adapter selection with an empty string rather than
                // selecting "不限".
                resetIsWhiteBg()
            }
            // Notified after the value text is updated, so the listener receives the new text.
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).title, mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).value)
        }
    }

    private fun resetIsWhiteBg() {
        mParamsMap.remove("whiteBgFlag")
        mGoodsIsWhiteBgAdapter?.select("")
        setIsWhiteBgText()
    }

    /**
     * Derives the text from the map, not from the adapter: "1" shows "是", "0" shows "否", and a
     * missing key or any other value shows an empty value.
     */
    private fun setIsWhiteBgText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).value = if (mParamsMap["whiteBgFlag"] == "1") "是" else if (mParamsMap["whiteBgFlag"] == "0") "否" else ""
    }

    //是否首次上新
    private fun initSellSign() {
        // Builds the sell sign row; it writes onlyFirstNewFlag as "" for "全部新品", "1" for "首次上新"
        // and "0" for "非首次上新".
        val mPresellView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).mView.findViewById<FrameLayout>(R.id.flContent))
        mPresellView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val datas = mutableListOf<String>()
        datas.add("全部新品")
        datas.add("首次上新")
        datas.add("非首次上新")
        mSellSignAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, datas)
        mPresellView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mSellSignAdapter
        // Default selection and key are set here, but show() later rebuilds mParamsMap from the
        // caller's params, so this key only survives if show() restores it.
        mSellSignAdapter?.select("全部新品")
        mParamsMap["onlyFirstNewFlag"] = ""

        mSellSignAdapter?.setOnItemClickListener { adapter, view, position ->
            val type = adapter.data[position] as String
            // mTitle holds the adapter's current selection; tapping it again does nothing.
            if (type == mSellSignAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            if (type == "首次上新") {
                mParamsMap["onlyFirstNewFlag"] = "1"
            } else if (type == "非首次上新") {
                mParamsMap["onlyFirstNewFlag"] = "0"
            } else {
                mParamsMap["onlyFirstNewFlag"] = ""
            }
            mSellSignAdapter?.select(type)
            setIsOnlyNewText()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).title, mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).value)
        }
        // Run once at build time so the row shows "全部新品" before any tap.
        setIsOnlyNewText()
    }

    /**
     * Any value other than "1" or "0", including a missing key, shows "全部新品".
     */
    private fun setIsOnlyNewText() {
        if (mParamsMap["onlyFirstNewFlag"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).value = "首次上新"
        } else if (mParamsMap["onlyFirstNewFlag"] == "0") {
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).value = "非首次上新"

        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).value = "全部新品"

        }
    }


    /**
     * The area row reuses the two-column category layout: provinces in the first list, the
     * selected province's cities in the second.
     */
    private fun initArea() {
        val areaView = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiArea).mView.findViewById<FrameLayout>(R.id.flContent))
        // Only made visible here; for "推荐" and "精选" it keeps the layout's state, and
        // initGoodsLibsVisity decides again later.
        if (mEnterType != "推荐" && mEnterType != "精选") {
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.VISIBLE
        }

        areaView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        areaView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mGoodsAreaSecondAdapter = GoodsAreaSecondAdapter(R.layout.item_goods_second)
        mGoodsAreaFirstAdapter = GoodsAreaFirstAdapter(R.layout.item_goods_first)
        areaView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsAreaFirstAdapter
        areaView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsAreaSecondAdapter

        mGoodsAreaFirstAdapter?.setOnItemClickListener { adapter, view, position -> onAreaFirstClick(adapter, view, position) }
        mGoodsAreaSecondAdapter?.setOnItemClickListener { adapter, view, position -> onAreaSecondClick(adapter, view, position) }

        // The province list arrives in onGetAreaSuc. The presenter exists at this point because
        // initPresenter runs earlier in onViewCreate.
        mPresenter?.getCityTree()
    }

    // Reads the min and max edit fields for price, sale count and follower count
    // and passes the parsed bounds on.
    inner class TextChangedListener(private val mType: Int): TextWatcher {

        /**
         * Normalises the field, then recomputes the pair. Deleting the leading zero edits the
         * Editable, which makes Android call afterTextChanged again, so "007" becomes "07" and
         * then "7"; a lone "0" is kept because the check needs more than one character.
         */
        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                if (s.length > 1 && s.startsWith("0")) {
                    s.delete(0, 1)
                }
                // mType was fixed when the watcher was created; any other value falls through and
                // nothing is saved.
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
         * Each handler parses its own field and the partner field with toIntOrNull, so empty,
         * non-numeric or out-of-range text becomes null and is stored as an empty bound.
         */
        private fun maxFollowCount(s: Editable) {
            val max = s.toString().toIntOrNull()
            val minValue = mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString().toIntOrNull()
            saveFollowCount(minValue, max)
        }

        private fun minFollowCount(s: Editable) {
            val min = s.toString().toIntOrNull()
            val maxValue = mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString().toIntOrNull()
            saveFollowCount(min, maxValue)
        }

        private fun maxSaleCount(s: Editable) {
            val max = s.toString().toIntOrNull()
            val minValue = mContentView.findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveSaleCount(minValue, max)
        }

        private fun minSaleCount(s: Editable) {
            val min = s.toString().toIntOrNull()
            val maxValue = mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveSaleCount(min, maxValue)
        }

        private fun maxPriceText(s: Editable) {
            val max = s.toString().toIntOrNull()
            val minValue = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            savePrice(minValue, max)
        }

        private fun minPriceText(s: Editable) {
            val min = s.toString().toIntOrNull()
            val maxValue = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(min, maxValue)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    /**
     * Internal relay set in init; every row handler calls this instead of mChooseItemClickListener
     * directly, so the public listener may be null or set later.
     */
    private var mOnChooseItemClick: OnChooseItemClick

    /**
     * Runs after all property initializers above, so the watchers and data lists already exist.
     * The steps must stay in this order: the map copy and mEnterType feed onViewCreate, the rows
     * must exist before addStatusListener attaches to them, and show() needs every adapter built.
     */
    init {
        mEnterType = ""
        mOnChooseItemClick = object : OnChooseItemClick {
            override fun onClick(chooseName: String, chooseValue: String) {
                KhLog.d("chooseItemClick ${chooseName} ${chooseValue}")
                if (mChooseItemClickListener != null) {
                    mChooseItemClickListener?.onClick(chooseName, chooseValue)
                }
            }
        }
        // Copied entry by entry so later edits do not change the caller's map; show() copies again
        // from the same source.
        if (paramsMap != null) {
            for (mutableEntry in paramsMap.entries) {
                mParamsMap[mutableEntry.key] = mutableEntry.value
            }
        }
        // A missing "Sell_type" gives "" here, while show() falls back to "商品库热销".
        mEnterType = mParamsMap["Sell_type"] ?: ""
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        show(paramsMap ?: HashMap())
    }

    /**
     * Handles a province tap. Index 0 is treated as the entry that clears the area; any other tap
     * stores the province, clears the city and loads that province's cities. Unlike a city tap, it
     * does not notify the choose listener.
     */
    private fun onAreaFirstClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        if (mGoodsAreaFirstAdapter?.mSelectPosition == i) {
            // 选中的是同一个
            return
        }

        //选择的是全国，清空cityName
        if (i == 0) {
            resetArea()
            return
        }

        // The selection moves before the map is written; a province without cities gets an empty
        // second list.
        val baseBean = mGoodsAreaFirstAdapter?.data?.get(i)
        mGoodsAreaFirstAdapter?.selectPosition(i)
        mParamsMap["province"] = baseBean?.province ?: ""
        mParamsMap["city"] = ""
        if (baseBean?.cityArr.isNullOrEmpty()) {
            mGoodsAreaSecondAdapter?.newData(ArrayList())
        } else {
            baseBean?.cityArr?.let {
                mGoodsAreaSecondAdapter?.newData(it)
            }

        }
        setAreaText()
    }

    /**
     * Handles a city tap. The city name is read by position from the selected province's cityArr,
     * falling back to province 0 when nothing is selected; an index beyond the list gives "".
     */
    private fun onAreaSecondClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val baseBean = mGoodsAreaFirstAdapter?.data?.get(mGoodsAreaFirstAdapter?.mSelectPosition ?: 0)
        val secondName = mGoodsAreaSecondAdapter?.mSelectName
        val city = baseBean?.cityArr?.getOrNull(i) ?: ""
        // Tapping the city already selected returns before any state change or notification.
        if (secondName == city) {
            return
        }
        mParamsMap["city"] = baseBean?.cityArr?.getOrNull(i) ?: ""
        mGoodsAreaSecondAdapter?.selectPosition(baseBean?.cityArr?.getOrNull(i) ?: "")
        setAreaText()
        this.mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiArea).getTitle(),
                mContentView.findViewById<FilterItemView>(R.id.mFiArea).getValue())
    }

    //清空地域
    private fun resetArea() {
        // Like most reset methods, it returns without touching the map while its row is GONE, so
        // hidden rows keep their keys.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility == View.GONE) {
            return
        }
        mParamsMap["province"] = ""
        mParamsMap["city"] = ""
        // Selects the first province entry and empties the city list; province and city are stored
        // as "" rather than removed.
        mGoodsAreaFirstAdapter?.selectPosition(0)
        mGoodsAreaSecondAdapter?.newData(ArrayList())
        setAreaText()
    }

    //入驻类型
    private fun initEnterType() {
        // The pre-hot type row is always hidden, then the visibility pass for the current library
        // type runs.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE
        initGoodsLibsVisity()
    }

    //店铺风格

    private fun resetShopStyle() {
        // Clears shopStyle and the adapter's multi-selection; confirm rebuilds shopStyle from the
        // adapter, so the adapter selection is what gets sent.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility == View.GONE) {
            return
        }
        mParamsMap["shopStyle"] = ""
        mGoodsShopStyleAdapter?.clearList()
        setShopStyleText("")
    }

    //属性
    private fun initProperty() {
        // The property row's click listener closes an open row itself; a closed row only requests
        // properties and is opened by onGetPropertyDataSuccess once data arrives. Nothing happens
        // without a rootCategoryId.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setOnClickListener {
            if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
                return@setOnClickListener
            }
            val rootId = mParamsMap["rootCategoryId"] ?: ""
            if (rootId.isEmpty()) {
                return@setOnClickListener
            }
            if (mParamsMap["categoryId"].isNullOrBlank().not() && mParamsMap["categoryId"].isNullOrBlank()) {
                return@setOnClickListener
            }
            // Request choice: a categoryId wins; otherwise a root in
            // mTaobaoSupportIndustryPropertyTagList with no categoryIdList asks by root alone;
            // otherwise a categoryIdList asks without the root. Example: root "A", empty
            // categoryId and categoryIdList requests by root only when "A" is in that list.
            if (mParamsMap["categoryId"].isNullOrBlank().not()) {
                mPresenter?.getProperty(mParamsMap["categoryId"]!!)
            } else {
                if (CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(rootId)
                        && mParamsMap["categoryId"].isNullOrBlank()
                        && mParamsMap["categoryIdList"].isNullOrBlank()) {
                    mPresenter?.getProperty(rootCategoryId = mParamsMap["rootCategoryId"] ?: "",
                            categoryIdList = "")
                    return@setOnClickListener
                }
                //取一级
                if (mParamsMap["categoryIdList"].isNullOrBlank().not() && mParamsMap["categoryIdList"].isNullOrBlank()) {
                    return@setOnClickListener
                }
                if (mParamsMap["categoryIdList"].isNullOrBlank().not()) {
                    //获取一集品类属性，不传递root
                    mPresenter?.getProperty(rootCategoryId = "", categoryIdList = mParamsMap["categoryIdList"]!!)
                }
            }
        }
        // Two-column property picker: property names in the first list, values of the selected
        // name in the second.
        val providerView =
                mActivity.layoutInflater.inflate(
                        R.layout.layout_goods_property,
                        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).mView.findViewById<FrameLayout>(R.id.flContent))
        providerView.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).layoutManager = LinearLayoutManager(mActivity)
        providerView.findViewById<RecyclerView>(R.id.rvPropertySecond).layoutManager = LinearLayoutManager(mActivity)
        mBasePropertySecondAdapter = BasePropertySecondAdapter(R.layout.item_goods_second)

        mBasePropertyFirstAdapter = BasePropertyFirstAdapter(R.layout.item_goods_first)
        providerView.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).adapter = mBasePropertyFirstAdapter
        providerView.findViewById<RecyclerView>(R.id.rvPropertySecond).adapter = mBasePropertySecondAdapter
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, providerView.findViewById<RecyclerView>(R.id.rvCategorySecond)) as TextView
        emptyView.text = mActivity.resources.getString(R.string.selecet_property_first)
        mBasePropertySecondAdapter?.emptyView = emptyView
        // A name tap selects that property and shows its values; tapping the selected name again,
        // a non-PropertyBean item or a null name does nothing. The values list scrolls back to the
        // top because it is reused for every name.
        mBasePropertyFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            adapter.data[position].let {
                val bean = (it as? PropertyBean) ?: return@setOnItemClickListener
                val selectItem = mBasePropertyFirstAdapter?.selectItem ?: ""
                val propertyName = bean.propertyName ?: return@setOnItemClickListener
                if (propertyName.contentEquals(selectItem)) {
                    return@setOnItemClickListener
                }
                mBasePropertyFirstAdapter?.selectItem(propertyName)
                mBasePropertySecondAdapter?.newData(bean.propertyName, bean.propertyValue)
                providerView.findViewById<RecyclerView>(R.id.rvPropertySecond).scrollToPosition(0)
            }
        }
        // Called when the first adapter selects an entry itself; refills the values without the
        // scroll reset a tap does.
        mBasePropertyFirstAdapter?.setOnSelectedFirstListener(object : BasePropertyFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(propertyBean: PropertyBean) {
                mBasePropertySecondAdapter?.setNewData(propertyBean.propertyValue)
            }
        })
        // A value tap records the name/value pair through selectId and rebuilds the row text from
        // all selected pairs; confirm serialises the same selections as JSON into propertyValue.
        mBasePropertySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            adapter.data[position].let {
                val secondValue = (it as? String) ?: return@setOnItemClickListener

                val firstValue = mBasePropertyFirstAdapter?.selectItem ?: ""
                val selectText = firstValue + " " + secondValue
                mBasePropertySecondAdapter?.selectId(firstValue, secondValue)
                setPropertyText(selectText)

                mOnChooseItemClick.onClick(
                        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).getTitle(),
                        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).getValue())
            }
        }
    }

    /**
     * Decides the year/season row for root id s: visible only when mEnterType is neither "推荐" nor
     * "精选" and s is in mTaobaoSuppportSeasonYearIndustryList; otherwise it is hidden.
     */
    private fun initYearSeasonVisity(s: String?) {
        if (mEnterType != "推荐" && mEnterType != "精选") {
            // The year/season row is only shown for industries that support it
            if (CategoryUtils.mTaobaoSuppportSeasonYearIndustryList.any { it == s }) {
                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.VISIBLE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
                resetYearSeason()
            }
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
            resetYearSeason()
        }
    }

    /**
     * Market type row: "淘宝" stores shopType "0", "天猫" "1" and "不限" "". Re-tapping the current
     * entry is ignored.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun initMarketType() {
        //显示popView
        val popView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        popView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val goodsMarketType = arrayListOf<String>()
        goodsMarketType.add("不限")
        goodsMarketType.add("淘宝")
        goodsMarketType.add("天猫")

        mGoodsMarketTypeAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_line_text,
            goodsMarketType
        )

        popView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketTypeAdapter

        mGoodsMarketTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val type = adapter.data[position] as String
            if (type == mGoodsMarketTypeAdapter?.mTitle) {
                return@setOnItemClickListener
            }

            when(type){
                "天猫" -> mParamsMap["shopType"] = "1"
                "淘宝" -> mParamsMap["shopType"] = "0"
                else -> mParamsMap["shopType"] = ""
            }

            mGoodsMarketTypeAdapter?.select(type)

            setMarketTypeText()

            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).value)

        }
    }

    /**
     * The two flags are kept mutually exclusive: choosing one writes "1" to it and "" to the
     * other, and "不限" empties both. Tapping the entry whose flag is already "1" returns early.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun initJuHuaSuan() {
        //显示popView
        val popView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        popView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val goodsMarketType = arrayListOf<String>()
        goodsMarketType.add("不限")
        goodsMarketType.add("参与过聚划算的商品")
        goodsMarketType.add("未参与过聚划算的商品")

        mGoodsJuHuaSuanAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_line_text,
            goodsMarketType
        )

        popView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsJuHuaSuanAdapter

        mGoodsJuHuaSuanAdapter?.setOnItemClickListener { adapter, _, position ->
            val type = adapter.data[position] as String

            if (mParamsMap["isJhsItem"] == "1" && type == "参与过聚划算的商品") {
                return@setOnItemClickListener
            } else if (mParamsMap["isNotJhsItem"] == "1" && type == "未参与过聚划算的商品") {
                return@setOnItemClickListener
            }

            when (type) {
                "参与过聚划算的商品" ->{
                    mParamsMap["isNotJhsItem"] = ""
                    mParamsMap["isJhsItem"] = "1"
                }
                "未参与过聚划算的商品"->{
                    mParamsMap["isNotJhsItem"] = "1"
                    mParamsMap["isJhsItem"] = ""

                }
                else -> {
                    mParamsMap["isNotJhsItem"] = ""
                    mParamsMap["isJhsItem"] = ""

                }
            }

            mGoodsJuHuaSuanAdapter?.select(type)

            setJUHUASUANText()

            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).value)

        }
    }

    /**
     * Same two-flag pattern as initJuHuaSuan for isMallItem and isNotMallItem, with one
     * difference: unselected flags are removed from the map instead of set to "".
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun initMarketStyle() {
        //显示popView
        val popView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        popView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val goodsMarketType = arrayListOf<String>()
        goodsMarketType.add("不限")
        goodsMarketType.add("与商场同款商品")
        goodsMarketType.add("与商场不同款商品")

        mGoodsMarketStyleAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_line_text,
            goodsMarketType
        )

        popView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketStyleAdapter

        mGoodsMarketStyleAdapter?.setOnItemClickListener { adapter, _, position ->
            val type = adapter.data[position] as String

            if (mParamsMap["isMallItem"] == "1" && type == "与商场同款商品") {
                return@setOnItemClickListener
            } else if (mParamsMap["isNotMallItem"] == "1" && type == "与商场不同款商品") {
                return@setOnItemClickListener
            }

            when (type) {
                "与商场同款商品" ->{
                    mParamsMap.remove("isNotMallItem")
                    mParamsMap["isMallItem"] = "1"
                }
                "与商场不同款商品"->{
                    mParamsMap["isNotMallItem"] = "1"
                    mParamsMap.remove("isMallItem")
                }
                else ->{
                    mParamsMap.remove("isNotMallItem")
                    mParamsMap.remove("isMallItem")
                }
            }

            mGoodsMarketStyleAdapter?.select(type)

            setMallStyleText()

            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).value)
        }
    }

    /**
     * Two-flag pattern for isLiveItem and isNotLiveItem, where "" marks the unselected flag.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun initTaobaoLive() {
        //显示popView
        val popView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        popView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val goodsMarketType = arrayListOf<String>()
        goodsMarketType.add("不限")
        goodsMarketType.add("参与过淘宝直播的商品")
        goodsMarketType.add("未参与过淘宝直播的商品")

        mGoodsTaobaoLiveAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_line_text,
            goodsMarketType
        )

        popView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsTaobaoLiveAdapter

        mGoodsTaobaoLiveAdapter?.setOnItemClickListener { adapter, _, position ->
            val type = adapter.data[position] as String

            if (mParamsMap["isLiveItem"] == "1" && type == "参与过淘宝直播的商品") {
                return@setOnItemClickListener
            } else if (mParamsMap["isNotLiveItem"] == "1" && type == "未参与过淘宝直播的商品") {
                return@setOnItemClickListener
            }

            when (type) {
                "参与过淘宝直播的商品" -> {
                    mParamsMap["isNotLiveItem"] = ""
                    mParamsMap["isLiveItem"] = "1"
                }
                "未参与过淘宝直播的商品" -> {
                    mParamsMap["isNotLiveItem"] = "1"
                    mParamsMap["isLiveItem"] = ""
                }else->{
                mParamsMap["isNotLiveItem"] = ""
                mParamsMap["isLiveItem"] = ""
            }
            }

            mGoodsTaobaoLiveAdapter?.select(type)

            setTaobaoLiveText()

            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).value)
        }
    }

    /**
     * Goods status row; the click logic lives in the companion onGoodsStatusItemClick, which maps
     * the text to saleTypeStatus.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun initGoodsStatus() {
        //显示popView
        val popView = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        popView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val goodsMarketType = arrayListOf<String>()
        goodsMarketType.add("不限")
        goodsMarketType.add("在售")
        goodsMarketType.add("已下架")

        mGoodsStatusAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_line_text,
            goodsMarketType
        )

        popView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsStatusAdapter

        mGoodsStatusAdapter?.setOnItemClickListener { adapter, view, position ->
            onGoodsStatusItemClick(this, adapter, view, position)
        }
    }

    /**
     * Builds the 3-column library type grid. The adapter starts with null data and is filled by
     * "type": "新品" and "热销" take the presenter's title lists, "活动" the activity names. Selecting a
     * type rewrites Sell_type and reruns the visibility pass.
     */
    private fun initGoodsLibType() {
        // Holds the map present at build time, used only for the list choice below; the click
        // handler reads mParamsMap instead, so it sees the map show() installs later.
        val paramsMap = mParamsMap
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).mView.findViewById<ViewGroup>(
                R.id.flContent
            )
        )
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsLibTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, null)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsLibTypeAdapter
        mGoodsLibTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as String
            // Re-selecting the current type is ignored, so the visibility pass does not run again.
            if (data == mParamsMap["Sell_type"]) {
                return@setOnItemClickListener
            }
            mParamsMap["Sell_type"] = data
            mEnterType = data
            mGoodsLibTypeAdapter?.select(data)
            // Types other than the listed ones show the shop type filter
            if (mParamsMap["type"] == "上新") {
                // For "上新" the flag becomes "1" for types outside the four listed ones and is left
                // as it was otherwise.
                if (!(mEnterType == "当季新品" || mEnterType == "昨日上新" || mEnterType == "精选" || mEnterType == "高库存新品")) {
                    mParamsMap["isShowShopType"] = "1"
                }
            } else if (mParamsMap["type"] == "热销") {
                // For "热销" the flag starts at "0" and becomes "1" for types outside the list,
                // which also clears the shop style. With "1", initGoodsLibsVisity fills startDate
                // and endDate with yesterday when startDate is empty and hides the style row.
                mParamsMap["isShowShopType"] = "0"
                if (!(mEnterType == "高售罄率款" || mEnterType == "小众店铺热销" || mEnterType == "全部" || mEnterType == "原创热销" || mEnterType == "首发热销" || mEnterType == "经典款")) {
                    mParamsMap["isShowShopType"] = "1"
                    resetShopStyle()
                }
            }

            setGoodsLibTypeText()
            // Must follow the map writes above, because initGoodsLibsVisity reads Sell_type, type
            // and isShowShopType.
            initGoodsLibsVisity()
            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).value
            )
        }
        // The selection is set before the data; the title list for the build-time "type" is loaded
        // right after.
        mGoodsLibTypeAdapter?.select(mEnterType)
        setGoodsLibTypeText()
        when (paramsMap["type"]) {
            "新品" -> {
                mGoodsLibTypeAdapter?.setNewData(HomeGoodsLibraryPresenter.mNewTitleList)
            }
            "热销" -> {
                mGoodsLibTypeAdapter?.setNewData(HomeGoodsLibraryPresenter.mHotTitleList)
            }
            "活动" -> {
                val typeTitleList = ArrayList<String>()
                HomeGoodsLibraryPresenter.mGoodsLibActiveBeanList.forEach {
                    typeTitleList.add(it.activityName ?: "")
                }
                mGoodsLibTypeAdapter?.setNewData(typeTitleList)
            }
        }
    }

    /**
     * Year/season grid. Its entries are fetched when the row is tapped, not at build time.
     */
    private fun initYearSeason() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).mView.findViewById<ViewGroup>(
                R.id.flContent
            )
        )
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason)
            .setOnClickListener {
                // Fetches only while the list is empty; show() clears mYearSeasonData, so the
                // first tap after reopening fetches again. Without a rootCategoryId there is
                // nothing to request.
                if (!mYearSeasonData.isEmpty()) {
                    return@setOnClickListener
                }
                val paramsMap = mParamsMap
                if (paramsMap["rootCategoryId"].isNullOrBlank()) {
                    return@setOnClickListener
                }
                mPresenter?.getSeasonDate(paramsMap["rootCategoryId"]!!)
            }
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsYearSeaonAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mYearSeasonData)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsYearSeaonAdapter
        mGoodsYearSeaonAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as String
            if (data == mParamsMap["yearSeason"]) {
                return@setOnItemClickListener
            }
            // "不限" stores an empty yearSeason; any other entry stores its own text.
            mParamsMap["yearSeason"] = if (data == "不限") "" else data
            mGoodsYearSeaonAdapter?.select(data)
            setYearSeasonText()
            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).value
            )
        }
    }

    private fun initLength() {
        // The listener below reads the field on each click, so it always writes the current
        // mParamsMap.
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).mView.findViewById<ViewGroup>(
                R.id.flContent
            )
        )
        // mLengthData is rebuilt before the adapter is created because the adapter is given that
        // list.
        initLengthData()
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsLengthAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mLengthData)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsLengthAdapter
        mGoodsLengthAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as String
            if (data == mParamsMap["length"]) {
                return@setOnItemClickListener
            }
            // Same pattern as year/season: "不限" stores "", other entries their text.
            mParamsMap["length"] = if (data == "不限") "" else data
            mGoodsLengthAdapter?.select(data)
            setLengthText()
            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).value
            )
        }
    }

    /**
     * Age multi-select row with five fixed bands. The adapter and its view are created only once,
     * but the data is reset on every call; onGetAgeSuccess can replace it with a server list
     * headed by "不限".
     */
    private fun initAge() {
        val data = ArrayList<String>()
        data.add("0-18岁")
        data.add("19-23岁")
        data.add("24-30岁")
        data.add("31-40岁")
        data.add("41岁及以上")
        if (mGoodsAgeAdapter == null) {
            val view = mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).mView.findViewById<ViewGroup>(
                    R.id.flContent
                )
            )
            view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
                LinearLayoutManager(mActivity)
            mGoodsAgeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, data)
            view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsAgeAdapter
            // Each tap goes to the adapter's select, whose multi-choice list feeds setAgeText now
            // and the comma-joined "age" key on confirm; the map itself is not written here.
            mGoodsAgeAdapter?.setOnItemClickListener { adapter, _, position ->
                val data = adapter.data[position] as String
                mGoodsAgeAdapter?.select(data)
                setAgeText()
                mOnChooseItemClick.onClick(
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).title,
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).value
                )
            }
        }
        mGoodsAgeAdapter?.setNewData(data)
    }

    /**
     * First sale date grid from tb_array_sale_date. Positions 1 to 3 are presets, 4 opens the date
     * picker, and any other index clears the range; setFirstSaleDateText uses the same indexes to
     * map stored dates back to an entry.
     */
    private fun initFirstSaleDate() {
        val layout = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).mView.findViewById<FrameLayout>(R.id.flContent))
        val cl = layout.findViewById<ConstraintLayout>(R.id.mCl)
        val lp = cl.layoutParams
        // Fixed 144dp content height.
        lp.height = AppUtils.dp2px(144f)
        val rv = layout.findViewById<RecyclerView>(R.id.mRvFliter)
        rv.layoutManager = GridLayoutManager(mActivity, 3)
        val dataList = ArrayList<String>()
        val dateStringArray = AppUtils.resource.getStringArray(R.array.tb_array_sale_date)
        dataList.addAll(dateStringArray)
        mGoodsFirstSaleDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, dataList)
        rv.adapter = mGoodsFirstSaleDateAdapter
        mGoodsFirstSaleDateAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as String
            // A tap on the selected entry is ignored except at position 4, so a custom range can
            // be picked again.
            if (data == mGoodsFirstSaleDateAdapter?.mTitle) {
                if (position != 4) {
                    return@setOnItemClickListener
                }
            }

            when (position) {
                4 -> {  //自定义
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mParamsMap["saleStartDate"])
                    intent.putExtra("endDate", mParamsMap["saleEndDate"])
                    // The picker result returns to the host under TAOBAO_LIB_GOODS_SALE_DATE_GET.
                    // This row is not collapsed here, and onDatePickerResult routes a result to
                    // the sale dates only while this row is visible and open.
                    mActivity.startActivityForResult(intent, TAOBAO_LIB_GOODS_SALE_DATE_GET)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }

                // Each preset stores saleStartDate, saleEndDate as yesterday and a sale_date_type
                // day count; position 2, for example, stores DateUtils.getDate(-15) and "15".
                1, 2, 3 -> {
                    when (position) {
                        1 -> {
                            mParamsMap["saleStartDate"] = DateUtils.getSevenBeforeDate()
                            mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                            mParamsMap["sale_date_type"] = "7"
                        }
                        2 -> {
                            mParamsMap["saleStartDate"] = DateUtils.getDate(-15)
                            mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                            mParamsMap["sale_date_type"] = "15"
                        }
                        3 -> {
                            mParamsMap["saleStartDate"] = DateUtils.getLastMonthDate()
                            mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                            mParamsMap["sale_date_type"] = "30"
                        }
                    }
                }

                else -> {
                    // Position 0 and any other index clear the range and return before notifying
                    // the listener.
                    resetFirstSaleDate()
                    return@setOnItemClickListener
                }
            }
            // The custom branch also reaches these lines, so the text and the notification show
            // the old range until onDatePickerResult updates it.
            setFirstSaleDateText()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).getTitle(), mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).getValue())
        }
        // Initial text and selection from whatever sale dates the map holds at build time.
        setFirstSaleDateText()
    }

    /**
     * Listing date grid; the array depends on whether mEnterType is "推荐". Unlike the first sale
     * date row, re-tapping the selected preset clears the range here.
     */
    private fun initDate() {
        val layout = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).mView.findViewById<FrameLayout>(R.id.flContent))
        val cl = layout.findViewById<ConstraintLayout>(R.id.mCl)
        val lp = cl.layoutParams
        lp.height = AppUtils.dp2px(144f)
        val rv = layout.findViewById<RecyclerView>(R.id.mRvFliter)
        rv.layoutManager = GridLayoutManager(mActivity, 3)
        val dataList = ArrayList<String>()
        if (mEnterType == "推荐") {
            val dateStringArray = AppUtils.resource.getStringArray(R.array.home_tb_recommend_goods_array_date)
            dataList.addAll(dateStringArray)
        } else {
            val dateStringArray = AppUtils.resource.getStringArray(R.array.zk_array_date)
            dataList.addAll(dateStringArray)
        }
        mGoodsDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, dataList)
        rv.adapter = mGoodsDateAdapter
        mGoodsDateAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as String
            // Re-tapping the selected preset goes through resetDate; for "推荐" that restores the
            // one-year default instead of an empty range.
            if (data == mGoodsDateAdapter?.mTitle && data != "自定义") {
                resetDate()
                return@setOnItemClickListener
            }

            if (data == "自定义") {  //自定义
                // Toggles the row, which is open while its grid is tapped, so it closes before the
                // picker opens; the result returns under HOME_GOODS_DATE_GET and is applied in
                // onDatePickerResult.
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).changeStatus()
                val intent = Intent(mActivity, DatePickerActivity::class.java)
                intent.putExtra("startDate", mParamsMap["startDate"])
                intent.putExtra("endDate", mParamsMap["endDate"])
                mActivity.startActivityForResult(intent, HOME_GOODS_DATE_GET)
                mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            } else {
                // Presets are matched partly by text and partly by position: "近一年" gives
                // DateUtils.getOneYearBefore() and "365", position 2 last month and "30", position
                // 1 getDate(-15) and "15", and any other position seven days and "7". The end is
                // always yesterday.
                if (data == "近一年") {
                    mParamsMap["startDate"] = DateUtils.getOneYearBefore()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["date_type"] = "365"
                } else if (position == 2) {
                    mParamsMap["startDate"] = DateUtils.getLastMonthDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["date_type"] = "30"
                } else if (position == 1) {
                    mParamsMap["startDate"] = DateUtils.getDate(-15)
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["date_type"] = "15"
                } else {
                    mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["date_type"] = "7"
                }
                // Text is refreshed before notifying so the listener gets the new value.
                setDateText()
                mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).getTitle(), mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).getValue())
            }
        }
        // Initial text and selection from the build-time map.
        setDateText()
    }

    /**
     * Slides the panel up from one panel height below its place over 500 ms; the dim background is
     * applied only after the slide ends, so it does not move with the panel.
     */
    private fun showView() {
        val anim = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f
        )
        anim.duration = 500L
        mContentView.visibility = View.VISIBLE
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
        mContentView.startAnimation(anim)
    }

    /**
     * Slides the panel down by its own height. The background is cleared as the slide starts, and
     * when it ends every open row is collapsed and the panel set GONE, so the next show starts
     * with closed rows.
     */
    override fun hide() {
        val anim = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1.0f
        )
        anim.duration = 500L
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.apply {
                    for ((_, value) in this) {
                        if (!value.isCollapse()) {
                            value.changeStatus()
                        }
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })
        mContentView.startAnimation(anim)
    }

    /**
     * Starts the hide animation if visible, detaches from the presenter and recycles the blur
     * bitmap.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        // The isRecycled check means a second dismiss skips the recycle.
        if (mBlur != null) {
            if (!mBlur!!.isRecycled) {
                mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageDrawable(null)
                mBlur!!.recycle()
            }
        }
    }

    /**
     * Null messages are dropped; others are shown as a centered long toast.
     */
    override fun showError(msg: String?) {
        if (msg != null) {
            ToastUtils.showCenterSingleLongToast(msg)
        }
    }

    /**
     * Shop style multi-select row. It starts empty, and hidden unless rootCategoryId is in
     * mTaobaoSuppportShopStyleIndustryList; its entries come from onStyleSuc. A tap updates only
     * the adapter selection and the text, and confirm joins the selections into shopStyle.
     */
    private fun initShopStyle() {
        val id = mParamsMap["rootCategoryId"] ?: ""
        if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(id)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val dataList = ArrayList<String>()
        mGoodsShopStyleAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, dataList)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopStyleAdapter
        mGoodsShopStyleAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as String
            mGoodsShopStyleAdapter?.select(data)
            setShopStyleText(data)
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).getTitle(), mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).getValue())
        }
    }

    /**
     * Sets up the frame of the panel: the blurred backdrop, the status bar spacer, the close
     * button, the accordion row map and the reset and confirm buttons.
     */
    private fun initRootView(view: View) {
        // Snapshots the whole window. Bitmap.createBitmap rejects a zero width or height, so the
        // decor view must already be measured when the manager is built.
        val decorView = mActivity.window.decorView
        //获取decorView的bitmap
        val bitmap: Bitmap = Bitmap.createBitmap(
                decorView.width,
                decorView.height,
                Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        decorView.draw(canvas)
        //模糊处理
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20F)
        // Blur radius 20 through BlurBitmap; the result is kept in mBlur so dismiss can recycle
        // it.
        view.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
        val height = StatusBarUtil.getStatusBarHeight(mActivity)
        // The spacer takes the status bar height so the content starts below it; a layout without
        // viewStatusBar is skipped by the ?. chain.
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = height
        // isFastClick drops double taps. Close only hides and does not call the confirm callback,
        // so edits stay in mParamsMap until the next show() replaces it.
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }
        // Keys here must match the numbers used in addStatusListener, because collapseOtherItem
        // closes every open row except the key it is given.
        mFiItems = HashMap()
        mFiItems?.put(0, view.findViewById(R.id.mFiGoodsLibType))
        mFiItems?.put(1, view.findViewById(R.id.mFiGoodsCategory))
        mFiItems?.put(2, view.findViewById(R.id.mFiGoodsProperty))
        mFiItems?.put(3, view.findViewById(R.id.mFiGoodsPrice))
        mFiItems?.put(4, view.findViewById(R.id.mFiGoodsDate))
        mFiItems?.put(5, view.findViewById(R.id.mFiSaleCount))
        mFiItems?.put(6, view.findViewById(R.id.mFiFollowCount))
        mFiItems?.put(7, view.findViewById(R.id.mFiYearSeason))
        mFiItems?.put(8, view.findViewById(R.id.mFiFitAge))
        mFiItems?.put(9, view.findViewById(R.id.mFiFitLength))
        mFiItems?.put(10, view.findViewById(R.id.mFiGoodsPreHotType))
        mFiItems?.put(11, view.findViewById(R.id.mFiPreHotDate))
        mFiItems?.put(12, view.findViewById(R.id.mFiGoodsTime))
        mFiItems?.put(14, view.findViewById(R.id.mFiJuhuasuan))
        mFiItems?.put(15, view.findViewById(R.id.mFiMarketStyle))
        mFiItems?.put(16, view.findViewById(R.id.mFiTaobaoLive))
        mFiItems?.put(17, view.findViewById(R.id.mFiGoodsStatus))
        mFiItems?.put(18, view.findViewById(R.id.mFiMarketType))
        mFiItems?.put(19, view.findViewById(R.id.mFiShopType))
        mFiItems?.put(20, view.findViewById(R.id.mFiShopStyle))
        mFiItems?.put(21, view.findViewById(R.id.mFiArea))
        mFiItems?.put(22, view.findViewById(R.id.mFiGoodsFirstDate))
        mFiItems?.put(23, view.findViewById(R.id.mFiSellSign))
        mFiItems?.put(24, view.findViewById(R.id.mFiIsWhiteBg))
        view.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Left button puts every row back to its default. Most reset methods skip rows that
            // are GONE, so hidden filters keep their values in the map. Nothing is sent to the
            // confirm callback.
            override fun onLeftClick() {
                resetPrice()
                resetProperty()
                resetCategory()
                resetSellSign()
                resetYearSeason()
                resetDate()
                resetFirstSaleDate()
                resetAge()
                resetSaleCount()
                resetLength()
                resetFollowCount()
                resetShopStyle()
                resetJuHuaSuan()
                resetMarketStyle()
                resetTaobaoLive()
                resetGoodsStatus()
                resetMarketType()
                resetShopType()
                resetHotSellTime()
                resetArea()
                resetGoodsLibType()
                resetIsWhiteBg()
            }

            // Right button confirms: it copies the multi-selections from their adapters into the
            // map, serialises the selected properties, then hides the panel and passes mParamsMap
            // to mFunction.
            override fun onRightClick() {
                if (AppUtils.isFastClick())
                    return
                // Joins the selections with commas and drops the trailing one: ["A", "B"] builds
                // "A,B," and substring keeps "A,B". An empty or null selection gives "".
                val propStyle = if (mGoodsShopStyleAdapter?.mSelectType?.isNotEmpty() == true) {
                    val builder = StringBuilder()
                    mGoodsShopStyleAdapter?.mSelectType?.forEach {
                        builder.append("$it,")
                    }
                    builder.substring(0, builder.length - 1)
                } else {
                    ""
                }
                // Written from the adapter because row taps only update the adapter; the same
                // happens for shopLabel and age below.
                mParamsMap["shopStyle"] = propStyle

                val shopStyle = if (mGoodsShopTypeAdapter?.mSelectType?.isNotEmpty() == true) {
                    val builder = StringBuilder()
                    mGoodsShopTypeAdapter?.mSelectType?.forEach {
                        builder.append("$it,")
                    }
                    builder.substring(0, builder.length - 1)
                } else {
                    ""
                }
                val age = if (mGoodsAgeAdapter?.mSelectType?.isNotEmpty() == true) {
                    val builder = StringBuilder()
                    mGoodsAgeAdapter?.mSelectType?.forEach {
                        builder.append("$it,")
                    }
                    builder.substring(0, builder.length - 1)
                } else {
                    ""
                }
                mParamsMap["age"] = age
                mParamsMap["shopLabel"] = shopStyle
                // propertyValue becomes Gson JSON of the value adapter's selection map, for
                // example {"A":["x","y"]}; show() parses it back as LinkedHashMap<String,
                // ArrayList<String>>. No selection removes the key.
                if (!mBasePropertySecondAdapter?.mSelectList.isNullOrEmpty()) {
                    mParamsMap["propertyValue"] = GsonUtil.mGson.toJson(mBasePropertySecondAdapter?.mSelectList)
                } else {
                    mParamsMap.remove("propertyValue")
                }
                // For "活动" date_type is never sent.
                if (mParamsMap["type"] == "活动") {
                    mParamsMap.remove("date_type")
                }

                // Hide starts before the callback runs, so the callback sees the map while the
                // panel is still sliding out.
                hide()
                mFunction.invoke(mParamsMap)
            }

        })
    }

    /**
     * Restores "全部新品" and an empty onlyFirstNewFlag unless the row is GONE.
     */
    private fun resetSellSign() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility == View.GONE) {
            return
        }
        mParamsMap["onlyFirstNewFlag"] = ""
        mSellSignAdapter?.select("全部新品")
        setIsOnlyNewText()
    }

    /**
     * Falls back to the first entry of the type list, or "" when the list is empty, drops
     * isShowShopType and reruns the visibility pass for that type.
     */
    private fun resetGoodsLibType() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).visibility == View.GONE) return
        mEnterType = mGoodsLibTypeAdapter?.getData()?.getOrNull(0) ?: ""
        mParamsMap.remove("isShowShopType")
        mParamsMap["Sell_type"] = mEnterType
        mGoodsLibTypeAdapter?.select(mEnterType)
        setGoodsLibTypeText()
        initGoodsLibsVisity()
    }

    /**
     * The default for the hot time row is yesterday alone with date_type "1", not an empty range.
     * It writes the same startDate and endDate keys as the listing date row, and only while this
     * row is VISIBLE.
     */
    private fun resetHotSellTime() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility != View.VISIBLE) return
        mParamsMap["startDate"] = DateUtils.getYesterdayDate()
        mParamsMap["endDate"] = DateUtils.getYesterdayDate()
        mParamsMap["date_type"] = "1"
        mGoodsTimeAdapter?.select("昨日")
        setHotSellTimeText()

    }

    /**
     * Stores "" and clears the adapter selection with "" rather than selecting "不限";
     * setMarketTypeText then shows no value.
     */
    private fun resetMarketType() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).visibility == View.GONE) {
            return
        }
        mParamsMap["shopType"] = ""
        mGoodsMarketTypeAdapter?.select("")
        setMarketTypeText()
    }

    /**
     * Clears itemStatus as well, although the row's tap handler only writes saleTypeStatus.
     */
    private fun resetGoodsStatus() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility == View.GONE) {
            return
        }
        mParamsMap["itemStatus"] = ""
        mParamsMap["saleTypeStatus"] = ""
        mGoodsStatusAdapter?.select("")
        setGoodsStatusText()
    }

    private fun resetTaobaoLive() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).visibility == View.GONE) {
            return
        }
        mParamsMap["isLiveItem"] = ""
        mParamsMap["isNotLiveItem"] = ""
        mGoodsTaobaoLiveAdapter?.select("")
        setTaobaoLiveText()
    }

    private fun resetMarketStyle() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).visibility == View.GONE) {
            return
        }
        mParamsMap["isNotMallItem"] = ""
        mParamsMap["isMallItem"] = ""
        mGoodsMarketStyleAdapter?.select("")
        setMallStyleText()
    }

    /**
     * Both flags are set to "" rather than removed.
     */
    private fun resetJuHuaSuan() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility == View.GONE) {
            return
        }
        mParamsMap["isNotJhsItem"] = ""
        mParamsMap["isJhsItem"] = ""
        mGoodsJuHuaSuanAdapter?.select("")
        setJUHUASUANText()
    }

    /**
     * Clears shopLabel and the type selections; confirm writes shopLabel from the adapter anyway.
     */
    private fun resetShopType() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility == View.GONE) {
            return
        }
        mParamsMap["shopLabel"] = ""
        mGoodsShopTypeAdapter?.clearList()
        setShopTypeText("")
    }

    /**
     * Removes yearSeason and shows "不限" as selected.
     */
    private fun resetYearSeason() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility == View.GONE) return
        mParamsMap.remove("yearSeason")
        mGoodsYearSeaonAdapter?.select("不限")
        setYearSeasonText()
    }

    private fun resetAge() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility == View.GONE) return
        mParamsMap.remove("age")
        mGoodsAgeAdapter?.clearList()
        setAgeText()
    }

    /**
     * Returns without change while the row is GONE or the type is "精选". For "推荐" the reset value
     * is a year ending yesterday with date_type "365"; for other types the three keys are removed,
     * so setDateText falls into its custom branch with an empty text.
     */
    private fun resetDate() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility == View.GONE || mEnterType == "精选") return
        if (mEnterType != "推荐") {
            mParamsMap.remove("startDate")
            mParamsMap.remove("endDate")
            mParamsMap.remove("date_type")
        } else {
            mParamsMap["startDate"] = DateUtils.getDate(-365)//一年前
            mParamsMap["endDate"] = DateUtils.getDate(-1)
            mParamsMap["date_type"] = "365"
        }
        setDateText()
    }

    /**
     * Removes the three sale date keys; setFirstSaleDateText then selects entry 0 with an empty
     * value.
     */
    private fun resetFirstSaleDate() {

        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility == View.GONE) return
        mParamsMap.remove("saleStartDate")
        mParamsMap.remove("saleEndDate")
        mParamsMap.remove("sale_date_type")
        setFirstSaleDateText()
    }

    /**
     * Clears categoryId and puts the stored root's children back in the second list, then clears
     * property selections and hides the property row, because properties depend on the category.
     */
    private fun resetCategory() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).visibility == View.GONE) return
        mParamsMap["categoryId"] = ""

        if (mGoodsCategorySecondAdapter != null) {
            mGoodsCategorySecondAdapter?.setNewData(
                mGoodsCategoryFirstAdapter?.data
                    ?.filter { it?.first?.id == mParamsMap["rootCategoryId"] }
                    ?.getOrNull(0)?.second
            )
        }
        mGoodsCategorySecondAdapter?.selectId("")
        resetProperty()
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility=View.GONE
        setCategoryText("")
    }

    /**
     * While the watchers are attached, clearing the edit fields fires them and they call
     * saveFollowCount; after the second field is cleared both bounds are empty either way.
     */
    private fun resetFollowCount() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).visibility == View.GONE) return
        mParamsMap["minCollect"] = ""
        mParamsMap["maxCollect"] = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount)?.findViewById<EditText>(R.id.etMaxFollow)?.setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount)?.findViewById<EditText>(R.id.etMinFollow)?.setText("")
        mGoodsFollowCountAdapter?.select("", "")
        setFollowCountText()
    }

    private fun resetLength() {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility == View.GONE) return
        mParamsMap.remove("length")
        mGoodsLengthAdapter?.select("不限")
        setLengthText()
    }

    /**
     * 重置销量选择
     */
    private fun resetSaleCount(){
        // Unlike the other resets this one has no visibility check, so it also runs while the sale
        // row is hidden.
        mParamsMap["minVolume"] = ""
        mParamsMap["maxVolume"] = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)?.findViewById<EditText>(R.id.etMaxSale)?.setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)?.findViewById<EditText>(R.id.etMinSale)?.setText("")
        mGoodsSaleCountAdapter?.select("","")
        setSaleCountText()
    }

    /**
     * 重置选择价格
     */
    private fun resetPrice() {
        // With the watchers attached, both setText calls fire savePrice and leave both bounds
        // empty.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility == View.GONE) {
            return
        }
        mParamsMap["minPrice"] = ""
        mParamsMap["maxPrice"] = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice)?.let {
            it.findViewById<EditText>(R.id.etMaxPrice)?.let {
                it.setText("")
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice)?.let {
            it.findViewById<EditText>(R.id.etMinPrice)?.let {
                it.setText("")
            }
        }
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }

    /**
     * 重置属性
     */
    private fun resetProperty(){
        // Drops the loaded names and values, the selection map and the text, and closes the row if
        // open; the next open requests properties again.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility==View.GONE) return
        mParamsMap["propertyName"]=""
        mParamsMap["propertyValue"]=""
        mBasePropertySecondAdapter?.setNewData(null)
        mBasePropertyFirstAdapter?.setNewData(null)
        mBasePropertySecondAdapter?.clearList()
        if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse())
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        setPropertyText("")
    }

    /**
     * The argument is not read: the text is the adapter's mSelectType joined with commas, for
     * example ["A", "B"] gives "A,B", or "" with no selection.
     */
    private fun setShopTypeText(data: String) {
        var shopTypeStr = ""
        val selectType = mGoodsShopTypeAdapter?.mSelectType
        if (selectType?.size ?: 0 > 0) {
            for (type in selectType!!)
                shopTypeStr += type.plus(",")
            shopTypeStr = shopTypeStr.substring(0, shopTypeStr.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).setValue(shopTypeStr)
    }

    /**
     * Same joining as setShopTypeText over the style adapter; a null selection list counts as
     * empty.
     */
    private fun setShopStyleText(data: String) {
        var shopTypeStr = ""
        val selectStyle = mGoodsShopStyleAdapter?.mSelectType ?: arrayListOf()
        if (selectStyle.size > 0) {
            for (type in selectStyle)
                shopTypeStr += type.plus(",")
            shopTypeStr = shopTypeStr.substring(0, shopTypeStr.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setValue(shopTypeStr)
    }

    /**
     * Maps the stored sale dates back to an entry: both empty selects entry 0 with no text; ranges
     * ending yesterday that match a preset select entries 1 to 3; anything else shows "start至end",
     * or one date when both are equal, and selects entry 4.
     */
    private fun setFirstSaleDateText() {
        var startDate = mParamsMap["saleStartDate"] ?: ""
        var endDate = mParamsMap["saleEndDate"] ?: ""
        val dateArray = AppUtils.getResource().getStringArray(R.array.tb_array_sale_date)
        val dateStr = StringBuilder()
        if (startDate == "" && endDate == "") {
            mGoodsFirstSaleDateAdapter?.select(dateArray[0])
        } else if (startDate == DateUtils.sevenBeforeDate&&endDate== DateUtils.yesterdayDate) {
            dateStr.append(dateArray[1])
            mGoodsFirstSaleDateAdapter?.select(dateArray[1])
        } else if (startDate == DateUtils.getDate(-15)&&endDate== DateUtils.yesterdayDate) {
            dateStr.append(dateArray[2])
            mGoodsFirstSaleDateAdapter?.select(dateArray[2])
        } else if (startDate == DateUtils.getLastMonthDate()&&endDate== DateUtils.yesterdayDate) {
            dateStr.append(dateArray[3])
            mGoodsFirstSaleDateAdapter?.select(dateArray[3])

        } else {
            if (startDate == endDate) {
                dateStr.append(startDate)
            } else {
                dateStr.append(startDate).append("至").append(endDate)
            }
            mGoodsFirstSaleDateAdapter?.select(dateArray[4])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).setValue(dateStr.toString())
    }

    /**************功能性方法****************/
    /**
     * setDateText
     *
     * 设置选择时间文字
     */
    private fun setDateText() {
        // Skipped while the row is GONE. Uses the same array as initDate for the current
        // mEnterType: presets are entries 0 to 2, plus entry 3 for the one-year range only under
        // "推荐"; any other range shows as text and selects the custom entry, index 4 for "推荐" and 3
        // otherwise.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility == View.GONE) {
            return
        }
        val startDate = mParamsMap["startDate"] ?: ""
        val endDate = mParamsMap["endDate"] ?: ""
        val dateList = ArrayList<String>()
        if (mEnterType == "推荐") {
            val array = AppUtils.resource.getStringArray(R.array.home_tb_recommend_goods_array_date)
            dateList.addAll(array)
        } else {
            val array = AppUtils.resource.getStringArray(R.array.zk_array_date)
            dateList.addAll(array)
        }
        val builder = StringBuilder()
        if (startDate == DateUtils.sevenBeforeDate && endDate == DateUtils.yesterdayDate) {
            builder.append(dateList[0])
            mGoodsDateAdapter?.select(dateList[0])
        } else if (startDate == DateUtils.getDate(-15) && endDate == DateUtils.yesterdayDate) {
            builder.append(dateList[1])
            mGoodsDateAdapter?.select(dateList[1])
        } else if (startDate == DateUtils.lastMonthDate && endDate == DateUtils.yesterdayDate) {
            builder.append(dateList[2])
            mGoodsDateAdapter?.select(dateList[2])
        } else if (startDate == DateUtils.oneYearBefore && endDate == DateUtils.yesterdayDate && mEnterType == "推荐") {
            builder.append(dateList[3])
            mGoodsDateAdapter?.select(dateList[3])
        } else {
            if (startDate == endDate) {
                builder.append(startDate)
            } else {
                builder.append(startDate).append("至").append(endDate)
            }
            if (mEnterType == "推荐") {
                mGoodsDateAdapter?.select(dateList[4])
            } else {
                mGoodsDateAdapter?.select(dateList[3])
            }
        }
        // The adapter data is reloaded from the array on every call, after the selection, so a
        // change of mEnterType also swaps the list.
        mGoodsDateAdapter?.setNewData(dateList)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setValue(builder.toString())
    }

    /**************选择属性************************/
    override fun onGetPropertyDataError(errorDesc: String) {
        // Errors only toast and hide the loading view; the property row was not opened, so it
        // stays closed.
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    /**
     * Opens the property row only when data arrives. An empty or null result keeps it closed and
     * shows a toast instead.
     */
    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
        if (result.isNullOrEmpty()) {
            mBasePropertyFirstAdapter?.setNewData(result)
            if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
            }
            ToastUtils.showToast(mActivity.getString(R.string.tips_no_property_choose))
            hideLoading()
            return
        }
        mBasePropertyFirstAdapter?.setNewData(result)
        //重新选中之前选中的属性
        mBasePropertyFirstAdapter?.let {
            // Re-selects the property that was selected before the reload: mSelect is cleared
            // first, then the item click listener is invoked directly with a null view, which that
            // listener does not use.
            val index = it.data.indexOfFirst { bean -> bean.propertyName == it.mSelect }
            if (index != -1) {
                it.mSelect = ""
                it.onItemClickListener.onItemClick(it, null, index)
            }
        }
        // changeStatus toggles, so this opens the row on the basis that it was closed, which the
        // row's click listener ensures before requesting.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        hideLoading()
    }

    /***********选择类目*****************/
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        // Category data arrived. Without a rootCategoryId the first root is highlighted and its
        // children shown, but rootCategoryId itself stays unset; otherwise the stored root and
        // categoryId are selected and the category name shown unless it equals the root's name.
        mGoodsCategoryFirstAdapter?.setNewData(result)
        //如果没有点击一级类目,默认选中第一个一级类目，显示其二级类目
        if (mParamsMap["rootCategoryId"].isNullOrBlank()) {
            mGoodsCategoryFirstAdapter?.selectId(result.getOrNull(0)?.first?.id ?: "")
            mGoodsCategorySecondAdapter?.setNewData(result.getOrNull(0)?.second)
            mGoodsCategorySecondAdapter?.selectId("")
            setCategoryText("")
        } else {
            mGoodsCategoryFirstAdapter?.selectId(mParamsMap["rootCategoryId"] ?: "")
            result.forEach {
                //找到选中的一级类目，并且更新二级数据
                if (it.first?.id == mParamsMap["rootCategoryId"] ?: "") {
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                    mGoodsCategorySecondAdapter?.selectId(mParamsMap["categoryId"] ?: "")
                    //显示选中的二级类目名称
                    it.second?.filter { second -> second.id == (mParamsMap["categoryId"] ?: "") }
                            ?.forEach { second ->
                                if (it.first.name != second.name) {
                                    setCategoryText(second.name ?: "")
                                }
                            }
                }
            }
        }
        // Re-evaluates the category-dependent rows now that categories are known; this also
        // requests shop types and styles again.
        initRootCategoryId()
        hideLoading()
    }

    /**
     * Errors only toast and hide the loading view; the first adapter stays empty, so the next tap
     * on the category row requests again.
     */
    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    /*******************选择收藏量*******************/

    /**
     * initFollowCount
     *
     * 初始化收藏量布局
     */
    private fun initFollowCount() {
        // Follow count row: two edit fields for a custom range plus a 3-column grid of presets
        // from initFollowData. Presets and typed bounds write the same minCollect and maxCollect
        // keys.
        mFollowCountData = initFollowData()
        val followCount = mActivity.layoutInflater.inflate(R.layout.layout_goods_follow_count,
                mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent))
        followCount.let {
            it.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
            it.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
            it.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager = GridLayoutManager(mActivity, 3)
            mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity, R.layout.item_goods_choose_text, mFollowCountData)
            it.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter
            val minFollow = mParamsMap["minCollect"]
            val maxFollow = mParamsMap["maxCollect"]
            mGoodsFollowCountAdapter?.select(minFollow, maxFollow)
        }
        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, _, position ->
            //点击了某个收藏量，将左右两边的输入值都清空
            val bean = adapter.data[position] as FollowBean
            //点击已选中项不进行操作
            if (bean.minFollow == mParamsMap["minCollect"] && bean.maxFollow == mParamsMap["maxCollect"]) {
                return@setOnItemClickListener
            }
            // The fields are cleared before the preset is stored: clearing fires the watchers,
            // which write empty bounds, and the preset written afterwards replaces them.
            followCount.let {
                it.findViewById<EditText>(R.id.etMinFollow).setText("")
                it.findViewById<EditText>(R.id.etMaxFollow).setText("")
            }
            mParamsMap["minCollect"] = bean.minFollow ?: ""
            mParamsMap["maxCollect"] = bean.maxFollow ?: ""
            mGoodsFollowCountAdapter?.select(bean.minFollow, bean.maxFollow)
            setFollowCountText()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).title,
                    mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).getValue())
        }
    }

    /**
     * initFollowData
     *
     * 初始化收藏量数据,所有项的收藏量区间
     */
    private fun initFollowData(): MutableList<FollowBean> {
        // Preset ranges; the first entry, with two empty strings, is the no-limit choice.
        // isFollowExistList compares stored bounds with these.
        val list = ArrayList<FollowBean>()
        list.add(FollowBean("", "", "不限"))
        list.add(FollowBean("100", "", "100以下"))
        list.add(FollowBean("200", "100", "100-200"))
        list.add(FollowBean("1000", "200", "200-1000"))
        list.add(FollowBean("5000", "1000", "1000-5000"))
        list.add(FollowBean("10000", "5000", "5000-10000"))
        list.add(FollowBean("", "10000", "10000以上"))
        return list
    }

    /**
     * Inflates a fresh layout_content_goods_choose and makes it mContentView, so every later
     * lookup goes to this new view. Only the year/season, follow, sale and price rows are rebuilt
     * on it, and some rows get navigation clicks instead of inline lists.
     */
    fun getView(): View {
        mContentView = mActivity.layoutInflater.inflate(R.layout.layout_content_goods_choose, null)
        initCommonView(mContentView)
        initView(mContentView)
        initListener(mContentView)
        return mContentView
    }

    fun initCommonView(contentView: View) {
        initYearSeason()
        initFollowCount()
        initSaleCount()
        initPrice()
    }

    fun initListener(contentView: View) {
        contentView.findViewById<FilterItemView>(R.id.mFiYearSeason).setOnClickListener {
            // On this view the year/season row opens a separate selection screen through ARouter
            // with request code 4 instead of the inline grid.
            ARouter.getInstance().build(ARouterPath.AIDATA_SELECT_GOODS_SEASON_ACTIVITY).navigation(mActivity, 4)
        }

        contentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).setOnClickListener {
            // Each of these rows starts GoodsLibSelectTypeActivity with its own code: 2 here, then
            // 3, 1 and 0 below.
            GoodsLibSelectTypeActivity.start(mActivity, 2)
        }

        contentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setOnClickListener {
            GoodsLibSelectTypeActivity.start(mActivity, 3)
        }

        contentView.findViewById<FilterItemView>(R.id.mFiMarketType).setOnClickListener {
            GoodsLibSelectTypeActivity.start(mActivity, 1)
        }

        contentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).setOnClickListener {
            GoodsLibSelectTypeActivity.start(mActivity, 0)
        }
    }

    /**
     * Pushes the current map into the value texts of the rows this view shows.
     */
    fun initView(contentView: View) {
        setYearSeasonText()
        setGoodsLibTypeText()
        setTypeText()
        setMarketTypeText()
        setJUHUASUANText()
        setFollowCountText()
        setSaleCountText()
        setPriceText()
    }

    private fun setYearSeasonText() {
        val text = mParamsMap["yearSeason"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).setValue(text)
    }

    private fun setGoodsLibTypeText() {
        val text = mParamsMap["Sell_type"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).setValue(text)
    }

    /**
     * Shows Sell_type on the pre-hot type row, the same value the library type row shows.
     */
    private fun setTypeText() {
        val text = mParamsMap["Sell_type"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setValue(text)
    }

    /**
     * setValue(null) clears the value when neither flag is "1"; isJhsItem wins if both are "1".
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
     * Stores a typed follow range, swapping reversed bounds: min 500 and max 100 store minCollect
     * "100" and maxCollect "500". The edit fields keep what was typed, and a null bound is stored
     * as "".
     */
    private fun saveFollowCount(minFollowCount: Int?, maxFollowCount: Int?) {

        var min: Int? = minFollowCount
        var max: Int? = maxFollowCount
        if (min != null && max != null && min > max) {
            min = maxFollowCount
            max = minFollowCount
        }

        mParamsMap["minCollect"] = min?.toString() ?: ""
        mParamsMap["maxCollect"] = max?.toString() ?: ""
        mGoodsFollowCountAdapter?.select(min?.toString(), max?.toString())
        setFollowCountText()
    }

    /**
     * Both bounds give "min-max", or a single number when equal; one bound gives min followed by
     * "以上" or max followed by "以下", so min "200" with max "" shows "200以上"; no bound shows "".
     */
    private fun setFollowCountText() {
        val min: String? = mParamsMap["minCollect"]
        val max: String? = mParamsMap["maxCollect"]

        val builder = StringBuilder()
        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max) {
                builder.append(min)
            } else {
                builder.append(min).append("-").append(max)
            }
        } else if (!min.isNullOrBlank()) {
            builder.append(min).append("以上")
        } else if (!max.isNullOrBlank()) {
            builder.append(max).append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).setValue(builder.toString())
    }

    /**
     * 设置销量
     */
    private fun initSaleCount() {
        // Sale count row, built like the follow count row but on minVolume and maxVolume.
        mSaleCount = initSaleData()
        val layoutInflater = mActivity.layoutInflater

        val inflate = layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        inflate.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        inflate.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        inflate.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter

        val minSaleCount = mParamsMap["minVolume"]
        val maxSaleCount = mParamsMap["maxVolume"]
        // Preselects from the build-time map; show() reselects later.
        mGoodsSaleCountAdapter?.select(minSaleCount, maxSaleCount)
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, view, position ->
            val get = adapter.data[position] as SaleBean
            // A tap on the preset matching the stored bounds does nothing.
            if (get.minSale == mParamsMap["minVolume"] && get.maxSale == mParamsMap["maxVolume"]) {
            } else {
                // Clearing the fields fires the sale watchers first; the preset written right
                // after replaces their empty bounds.
                inflate.findViewById<EditText>(R.id.etMinSale).setText("")
                inflate.findViewById<EditText>(R.id.etMaxSale).setText("")
                mParamsMap["minVolume"] = get.minSale ?: ""
                mParamsMap["maxVolume"] = get.maxSale ?: ""
                mGoodsSaleCountAdapter?.select(get.minSale, get.maxSale)
                setSaleCountText()
                mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).getTitle(), mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).getValue())
            }
        }
    }

    /**
     * Same ranges as the follow presets; entry 0 with two empty strings is the no-limit choice.
     */
    private fun initSaleData(): List<SaleBean> {
        val data = mutableListOf<SaleBean>()
        data.add(SaleBean("", "", "不限"))
        data.add(SaleBean("100", "", "100以下"))
        data.add(SaleBean("200", "100", "100-200"))
        data.add(SaleBean("1000", "200", "200-1000"))
        data.add(SaleBean("5000", "1000", "1000-5000"))
        data.add(SaleBean("10000", "5000", "5000-10000"))
        data.add(SaleBean("", "10000", "10000以上"))
        return data
    }

    /**
     * Same swap rule as saveFollowCount: 8 and 3 store minVolume "3" and maxVolume "8".
     */
    private fun saveSaleCount(minSale: Int?, maxSale: Int?) {
        var min: Int? = minSale
        var max: Int? = maxSale
        if (min != null && max != null && min > max) {
            min = maxSale
            max = minSale
        }
        mParamsMap["minVolume"] = min?.toString() ?: ""
        mParamsMap["maxVolume"] = max?.toString() ?: ""
        mGoodsSaleCountAdapter?.select(min?.toString(), max?.toString())
        setSaleCountText()
    }

    /**
     * Same formatting rules as setFollowCountText, on minVolume and maxVolume.
     */
    private fun setSaleCountText() {
        val min: String? = mParamsMap["minVolume"]
        val max: String? = mParamsMap["maxVolume"]
        val builder = StringBuilder()
        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max) {
                builder.append(min)
            } else {
                builder.append(min).append("-").append(max)
            }
        } else if (!min.isNullOrBlank()) {
            builder.append(min).append("以上")
        } else if (!max.isNullOrBlank()) {
            builder.append(max).append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).setValue(builder.toString())
    }

    /**
     * 设置价格
     */
    private fun initPrice() {
        // Price row: typed min/max plus the presets from initPriceData, both writing minPrice and
        // maxPrice.
        mPriceData = initPriceData()
        val layoutInflater = mActivity.layoutInflater
        val inflate = layoutInflater.inflate(R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        inflate.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        inflate.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        inflate.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        // Preselects from the build-time map; show() reselects after it rebuilds the map.
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, view, position ->
            val priceBean = adapter.data[position] as PriceBean
            if (priceBean.minPrice == mParamsMap["minPrice"] && priceBean.maxPrice == mParamsMap["maxPrice"]) {

            } else {
                // Cleared first so the watchers' empty bounds are overwritten by the preset below.
                inflate.findViewById<EditText>(R.id.etMinPrice).setText("")
                inflate.findViewById<EditText>(R.id.etMaxPrice).setText("")
                mParamsMap["minPrice"] = priceBean.minPrice ?: ""
                mParamsMap["maxPrice"] = priceBean.maxPrice ?: ""
                mGoodsPriceAdapter?.select(priceBean.minPrice, priceBean.maxPrice)
                setPriceText()
                mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).getTitle(), mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).getValue())
            }
        }
    }

    /**
     * Five presets; the first, with empty bounds, is the no-limit choice. Entries are matched by
     * value in select, in isPriceExistList and in the tap check.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val data = arrayListOf<PriceBean>()
        data.add(PriceBean("", "", "不限"))
        data.add(PriceBean("50", "", "50以下"))
        data.add(PriceBean("100", "50", "50-100"))
        data.add(PriceBean("200", "100", "100-200"))
        data.add(PriceBean("300", "200", "200-300"))
        return data
    }

    /**
     * Same reversed-bounds swap: typing min 300 and max 100 stores minPrice "100" and maxPrice
     * "300".
     */
    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        var min: Int? = minPrice
        var max: Int? = maxPrice
        if (min != null && max != null) {
            if (min > max) {
                min = maxPrice
                max = minPrice
            }
        }
        mParamsMap["minPrice"] = min?.toString() ?: ""
        mParamsMap["maxPrice"] = max?.toString() ?: ""
        mGoodsPriceAdapter?.select(min?.toString(), max?.toString())
        setPriceText()
    }

    /**
     * 设置是否参与过淘宝直播文字
     */
    private fun setTaobaoLiveText(){
        if (mParamsMap["isLiveItem"] == "1"){
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).setValue("参与过淘宝直播的商品")
        }else if (mParamsMap["isNotLiveItem"] == "1"){
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).setValue("未参与过淘宝直播的商品")
        }else {
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).setValue(null)
        }
    }

    /**
     * 设置商品状态
     */
    private fun setGoodsStatusText(){
        // Only "2" and "3" show a value; anything else, including "", shows none.
        if (mParamsMap["saleTypeStatus"] == "2"){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("在售")
        }else if (mParamsMap["saleTypeStatus"] == "3"){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("已下架")
        }else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(null)
        }
    }

    /**
     * 设置与商场同款
     */
    private fun setMallStyleText(){
        if (mParamsMap["isMallItem"] == "1"){
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue("与商场同款商品")
        }else if (mParamsMap["isNotMallItem"] == "1"){
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue("与商场不同款商品")
        }else {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue(null)
        }
    }

    /**
     * 设置货号上架天数(按月)
     */
    private fun setTypeDayText(){
        // Shows the raw Sell_DAY_type value on the pre-hot date row.
        val text = mParamsMap["Sell_DAY_type"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).setValue(text)
    }

    /**
     * 重置货号上架天数（按月）
     */
    private fun resetTypeDay() {
        // Removes the three pre-hot keys and selects "不限".
        mParamsMap.remove("Sell_DAY_type")
        mParamsMap.remove("preHeatMaxDay")
        mParamsMap.remove("preHeatMinDay")

        mGoodsPreSellDateAdapter?.select("不限")

        setTypeDayText()
    }

    /**
     * 设置长度文字
     */
    private fun setLengthText(){
        val text = mParamsMap["length"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).setValue(text)
    }

    /**
     * 设置适用人群文字
     */
    private fun setAgeText(){
        // Joins the age adapter's selections with "、" and drops the last separator; confirm joins
        // the same selections with commas for the "age" key.
        var content = ""
        mGoodsAgeAdapter?.mSelectType?.let {
            if (it.size > 0){
                it.forEach { type->
                    content += "$type、"
                }
                content = content.substring(0, content.length-1)
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).setValue(content)
    }

    /**
     * 设置价格文字
     */
    private fun setPriceText(){
        // Same formatting rules as setFollowCountText, on minPrice and maxPrice.
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        val stringBuilder = StringBuilder()
        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()){
            if (minPrice == maxPrice){
                stringBuilder.append(minPrice)
            }else{
                stringBuilder.append(minPrice).append("-").append(maxPrice)
            }
        }else if (!minPrice.isNullOrBlank()){
            stringBuilder.append(minPrice).append("以上")
        }else if (!maxPrice.isNullOrBlank()){
            stringBuilder.append(maxPrice).append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).setValue(stringBuilder.toString())
    }

    /**
     * Must run before any row that requests data; the presenter reports back through this object's
     * View callbacks.
     */
    private fun initPresenter(){
        mPresenter = GoodsBaseFilterPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * 日期
     */
    private fun initTime(){
        // Hot time row from monitor_goods_array_date. Positions 1 to 3 are 7, 15 and 30-day
        // presets ending yesterday; position 0 or any other non-custom entry is yesterday alone
        // with date_type "1".
        val inflater = mActivity.layoutInflater
        val clRoot = inflater.inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).mView.findViewById<FrameLayout>(R.id.flContent))
        val clParams = clRoot.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
        // Height of three 48dp rows.
        clParams.height = AppUtils.dp2px(48*3f)
        clRoot.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val goodsTimeList = mutableListOf<String>()
        val array = AppUtils.resource.getStringArray(R.array.monitor_goods_array_date)
        goodsTimeList.addAll(array)
        mGoodsTimeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, goodsTimeList)
        clRoot.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsTimeAdapter

        mGoodsTimeAdapter?.setOnItemClickListener { adapter, view, position ->
            val type = adapter.data[position] as String
            // Tapping the already selected preset clears the date filter
            if (type == mGoodsTimeAdapter?.mTitle && type != "自定义"){
                // resetDate is used here, so the listing date rules apply: for "推荐" it restores
                // one year, otherwise it removes the keys.
                resetDate()
                return@setOnItemClickListener
            }
            when (type) {
                "自定义" -> {
                    // The custom entry toggles the listing date row (mFiGoodsDate), not this one,
                    // and opens the picker with that row's request code; onDatePickerResult
                    // refreshes both texts.
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).changeStatus()
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mParamsMap["startDate"])
                    intent.putExtra("endDate", mParamsMap["endDate"])
                    mActivity.startActivityForResult(intent, HOME_GOODS_DATE_GET)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                else -> {
                    when (position) {
                        3 -> {
                            mParamsMap["startDate"] = DateUtils.getLastMonthDate()
                            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                            mParamsMap["date_type"] = "30"
                        }
                        2 -> {
                            mParamsMap["startDate"] = DateUtils.getDate(-15)
                            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                            mParamsMap["date_type"] = "15"
                        }
                        1 -> {
                            mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                            mParamsMap["date_type"] = "7"
                        }
                        else -> {
                            mParamsMap["startDate"] = DateUtils.getYesterdayDate()
                            mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                            mParamsMap["date_type"] = "1"
                        }
                    }
                    // Only this row's text is refreshed, though the keys are shared with the
                    // listing date row.
                    setHotSellTimeText()
                    mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).title, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).getValue())
                }
            }
        }
        // Initial text and selection; setHotSellTimeText does nothing while this row is not
        // VISIBLE.
        setHotSellTimeText()
    }

    /**
     * 设置地区文字
     */
    private fun setAreaText(){
        // Shows the city when one is stored, else the province, which can be "".
        if (mParamsMap["city"].isNullOrEmpty()){
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).setValue(mParamsMap["province"] ?: "")
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).setValue(mParamsMap["city"] ?: "")
        }
    }

    /**
     * 设置上架时间文字
     */
    private fun setHotSellTimeText(){
        // Skipped unless VISIBLE. Matches stored dates against presets: yesterday alone is entry
        // 0, getDate(-7) to yesterday entry 1, getDate(-15) entry 2, last month entry 3; anything
        // else shows as text and selects entry 4.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility != View.VISIBLE){
            return
        }
        val startDate = mParamsMap["startDate"] ?: ""
        val endDate = mParamsMap["endDate"] ?: ""
        val goodsTimeList = mutableListOf<String>()
        val array = AppUtils.resource.getStringArray(R.array.monitor_goods_array_date)
        goodsTimeList.addAll(array)
        val title =  StringBuilder()

        when{
            startDate == DateUtils.getYesterdayDate() && endDate == DateUtils.getYesterdayDate() -> {
                title.append(goodsTimeList[0])
                mGoodsTimeAdapter?.select(goodsTimeList[0])
            }
            startDate == DateUtils.getDate(-7) && endDate == DateUtils.getYesterdayDate()-> {
                title.append(goodsTimeList[1])
                mGoodsTimeAdapter?.select(goodsTimeList[1])
            }
            startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate() -> {
                title.append(goodsTimeList[2])
                mGoodsTimeAdapter?.select(goodsTimeList[2])
            }
            startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate() -> {
                title.append(goodsTimeList[3])
                mGoodsTimeAdapter?.select(goodsTimeList[3])
            }
            else -> {
                if (startDate == endDate){
                    title.append(startDate)
                }else{
                    title.append(startDate).append("至").append(endDate)
                }
                mGoodsTimeAdapter?.select(goodsTimeList[4])
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).setValue(title.toString())
    }

    /**
     * Category row. The first-level list is set GONE, so only second-level entries are visible and
     * the root comes from the map's rootCategoryId.
     */
    private fun initCategory() {
        val inflate = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).mView.findViewById<FrameLayout>(R.id.flContent)
        )

        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).visibility = View.GONE

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).setOnClickListener {
            // Categories are requested on tap only while the first adapter is empty, for example
            // after a failed initial load.
            if (mGoodsCategoryFirstAdapter?.run { this.data.size } ?: 0 == 0) {
                mPresenter?.getCategoryData()
            }
        }

        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond)
            .layoutManager = LinearLayoutManager(mActivity)

        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)

        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)


        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter

        // Empty view for a root without children.
        val view = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.setEmptyView(view)
        //一级分类点击
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val any = adapter.data[position]
            // First-level tap: ignores non-CategoryBean items, missing ids and the root already
            // stored. A new root clears properties, year/season, age, length, shop style and shop
            // type, because their options depend on the root.
            val categoryFirst = any as? CategoryBean ?: return@setOnItemClickListener
            val firstId = categoryFirst.first?.id ?: return@setOnItemClickListener
            if (firstId.contentEquals(mParamsMap["rootCategoryId"] ?: "")) return@setOnItemClickListener

            resetProperty()
            //重置搜索框其他记录
            resetYearSeason()
            resetAge()
            resetLength()
            resetShopStyle()
            resetShopType()
            // An empty root id hides every category-dependent row.
            if (categoryFirst.first?.id.isNullOrEmpty()) {
                setCategoryText("")
                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
            } else {
                setCategoryText("")
                // 只有不是从推荐页过来的才展示年份季节
                if (mEnterType != "推荐") {
                    // Outside "推荐", the age and length rows follow their CategoryUtils industry
                    // lists.
                    initYearSeasonVisity(categoryFirst.first?.id ?: "")

                    if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(categoryFirst.first?.id ?: "")) {
                        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE
                    } else {
                        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                    }
                    if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(categoryFirst.first?.id ?: "")) {
                        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
                    } else {
                        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                    }
                }
            }
            // Runs again for every type, so for "推荐" and "精选" the year/season row ends up hidden.
            initYearSeasonVisity(categoryFirst.first?.id ?: "")

            // The root is stored only after the visibility checks, then used for the shop type and
            // style requests, whose results land in onGetShopTypeSuccess and onStyleSuc.
            mParamsMap["rootCategoryId"] = categoryFirst.first?.id ?: ""

            // 获取店铺类型
            mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")

            mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")

            // A new root always starts with no second-level category.
            mParamsMap["categoryId"] = ""
            mGoodsCategoryFirstAdapter?.selectId(categoryFirst.first?.id ?: "")
            mGoodsCategorySecondAdapter?.run {
                newData(categoryFirst.second)
            }


            // The second list is reused across roots, so it is scrolled back to the top.
            inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }
        // Called when the first adapter selects an entry by itself; only the children are swapped.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            BaseCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            }
        })

        // Second-level tap. The root is looked up by the first adapter's id; Kotlin's first()
        // throws if no loaded entry has that id, so this needs category data loaded and a root
        // selected.
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
                val any = adapter.data[position]
                val categoryBean = any as? CategoryBean.Second ?: return@setOnItemClickListener
                // 找到当前选中的一级分类
                mGoodsCategoryFirstAdapter!!.data.first { it.first?.id == mGoodsCategoryFirstAdapter!!.id }.run {
                    this.first as CategoryBean.First
                    val secondId = categoryBean.id
                    if (secondId != null) {
                        // Same id as the stored categoryId: nothing changes and no notification is
                        // sent.
                        if (secondId.contentEquals(mParamsMap["categoryId"] ?: "")) return@setOnItemClickListener

                        resetProperty()

                        var resultId = ""
                        var categoryText = ""
                        // Position 0 is the whole-root entry: categoryId becomes "" and the
                        // property row is hidden. Any other entry stores its id and shows the
                        // property row, except for "推荐".
                        if (position==0){//全部项
                            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
                        }else{
                            resultId = secondId

                            categoryText = categoryBean.name ?: ""
                            // 只有不是从推荐页过来的才展示属性。
                            if (mEnterType != "推荐") {
                                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
                            }
                        }

                        mParamsMap["categoryId"] = resultId

                        mGoodsCategorySecondAdapter?.selectId(resultId)

                        setCategoryText(categoryText)
                    }

                }

                // Also reached when the tapped entry has a null id, in which case the listener
                // gets the unchanged value.
                mOnChooseItemClick!!.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).getTitle(),mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).getValue())

            }

        // Restores the build-time selection. The loop only finds entries if the first adapter
        // already holds data; otherwise the text stays empty until onGetCategoryDataSuccess sets
        // it.
        if (mParamsMap["rootCategoryId"]?.isBlank() == false){
            val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
            val categoryId = mParamsMap["categoryId"] ?: ""

            mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
            mGoodsCategorySecondAdapter?.selectId(categoryId)

            val sb = StringBuilder()
            mGoodsCategoryFirstAdapter?.data?.forEach {
                if (rootCategoryId.isBlank()){
                    mGoodsCategorySecondAdapter?.setNewData(null)
                }else{
                    if ((it.first?.id ?: "").isNotBlank() && rootCategoryId.contentEquals(it.first?.id?:"")) {
                        mGoodsCategorySecondAdapter?.setNewData(it.second)
                        if (categoryId.isNotBlank()) {
                            it.second?.forEach { categ ->
                                if ((categ.id ?: "").isNotBlank()){
                                    // An entry carrying the root's own id is skipped, so a
                                    // whole-root entry does not put its name in the text.
                                    if (categoryId.contentEquals(categ.id?:"") && (categ.id ?: "") != rootCategoryId){
                                        sb.append(categ.name)
                                    }
                                }
                            }

                        }
                    }
                }
            }

            setCategoryText(sb.toString())
        }

    }

    /**
     * Shows or hides the category-dependent filter items for the current root category.
     */
    private fun initRootCategoryId() {
        // Every call first hides the four category-dependent rows and then shows them again as the
        // root allows, so the result depends only on the current map and mEnterType.
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE

        initYearSeasonVisity(mParamsMap["rootCategoryId"] ?: "")

        if (mEnterType != "推荐" && mEnterType != "精选") {
            if (mParamsMap["rootCategoryId"].isNullOrBlank()) {
                return
            }
            // Root ids "16" and "30" show the age row and "50008165" the length row; other roots
            // keep both hidden.
            when (mParamsMap["rootCategoryId"]) {
                "16", "30" -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE
                }
                "50008165" -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
                }
            }
            // Each call requests shop types and styles again; callers include onViewCreate,
            // onGetCategoryDataSuccess, initGoodsLibsVisity and show.
            mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")
            mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
            // Property row: shown for roots in the tag list; hidden when the root is not in it and
            // a categoryIdList is set; otherwise shown when a categoryId or categoryIdList exists.
            // Example: root not in the list, categoryIdList "" and categoryId "C" gives VISIBLE.
            if (CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(mParamsMap["rootCategoryId"])) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
            } else if (!CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(mParamsMap["rootCategoryId"])
                    && !mParamsMap["categoryIdList"].isNullOrBlank()) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
            } else if (!mParamsMap["categoryId"].isNullOrBlank() || !mParamsMap["categoryIdList"].isNullOrBlank()) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
            }
        }
    }

    private fun setCategoryText(selectedText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).setValue(selectedText)
    }

    /**
     * The parameter is shadowed by the local below, so callers' text is never used; the value is
     * every selected property value, in map order, joined with "、".
     */
    private fun setPropertyText(selectedText: String) {
        var selectedText = ""
        mBasePropertySecondAdapter?.mSelectList?.forEach {
            it.value.forEach {
                selectedText += "$it、"
            }
        }
        // Drops the trailing "、"; with no selection the text stays "".
        if (selectedText.isNotEmpty()) {
            selectedText = selectedText.subSequence(0, selectedText.length - 1).toString()
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setValue(selectedText)
    }

    /**
     * Shows the loading view first; both category callbacks hide it.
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
     * Accordion wiring: whenever a row opens, collapseOtherItem closes the others. The numbers
     * must match the keys given to mFiItems in initRootView.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(0)
                }
            }
        })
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
        mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(23)
                }
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(24)
                }
            }
        })
    }

    /**
     * Rebuilt from scratch so repeated calls do not duplicate entries; "不限" is always first.
     */
    private fun initLengthData() {
        mLengthData.clear()
        mLengthData.add("不限")
        val sizeArr = AppUtils.resource.getStringArray(R.array.zk_body_length)
        mLengthData.addAll(sizeArr)
    }

    /**
     * Closes every open row except item; changeStatus toggles, so only rows that report not
     * collapsed are touched.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach { (key, value) ->
            if (key != item && !value.isCollapse()) {
                value.changeStatus()
            }
        }
    }

    // True when a preset range with at least one bound matches the given bounds exactly
    private fun isPriceExistList(min: String, max: String): Boolean {
        mPriceData?.forEach {
            // A preset with two empty strings also counts, so empty stored bounds match the
            // no-limit entry and show() leaves the fields empty.
            if ((it.minPrice != null || it.maxPrice != null) && it.minPrice == min && it.maxPrice == max) {
                return true
            }
        }
        return false
    }

    private fun isSaleExistList(min: String, max: String): Boolean {
        mSaleCount?.forEach {
            if ((it.minSale != null || it.maxSale != null) && it.minSale == min && it.maxSale == max) {
                return true
            }
        }
        return false
    }

    private fun isFollowExistList(min: String, max: String): Boolean {
        // Reads the lateinit list, which initFollowCount assigns during onViewCreate.
        mFollowCountData?.forEach {
            if ((it.minFollow != null || it.maxFollow != null) && it.minFollow == min && it.maxFollow == max) {
                return true
            }
        }
        return false
    }

    /**
     * Applies a date picker result to one of two ranges. It goes to the sale dates only when the
     * first sale date row is visible and open, the state that row keeps when it launches the
     * picker; otherwise it goes to the shared startDate and endDate keys. The day-count key is
     * removed because the range is custom, and two empty strings reset the range instead.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        Log.d("startDate", startDate)
        Log.d("endDate", endDate)
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility == View.VISIBLE &&
            !mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).isCollapse()) {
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
            mParamsMap.remove("date_type")
            if (startDate == "" && endDate == "") {
                resetDate()
                resetHotSellTime()
            } else {
                setDateText()
                setHotSellTimeText()

            }
        }
    }

    /**
     * The shop type row is built on the first result only, so later calls just refresh its data.
     * The stored shopLabel is then split on commas and reselected; a missing key becomes [""] and
     * still goes to selectList.
     */
    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
        hideLoading()

        if (mGoodsShopTypeAdapter == null) {
            val contentView =
                mActivity.layoutInflater.inflate(
                    R.layout.layout_presell_day,
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopType).mView.findViewById<FrameLayout>(
                        R.id.flContent
                    )
                )
            contentView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
                LinearLayoutManager(mActivity)
            mGoodsShopTypeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, result)
            contentView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopTypeAdapter
            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as String
                mGoodsShopTypeAdapter?.select(item)
                setShopTypeText("")
                mOnChooseItemClick.onClick(
                        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).title,
                        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).value
                )
            }
        }
        mGoodsShopTypeAdapter?.setNewData(result)
        val dataList = mParamsMap["shopLabel"]?.split(",") ?: listOf("")
        if (dataList.isNotEmpty()) {
            mGoodsShopTypeAdapter?.selectList(dataList)
        }
        setShopTypeText("")
    }

    /**
     * Null or empty results keep the current list. Otherwise the shared list becomes "不限" followed
     * by the result.
     */
    override fun onGetYearDateSuccess(result: ArrayList<String>?) {
        if (result == null || result.isEmpty()) {
            return
        }
        mYearSeasonData.clear()
        mYearSeasonData.add("不限")
        mYearSeasonData.addAll(result)
        mGoodsYearSeaonAdapter?.setNewData(mYearSeasonData)
    }

    /**
     * Errors only toast; the list stays empty, so the next row tap requests again.
     */
    override fun onGetYearDateError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
    }

    /**
     * Style list arrived. Outside "推荐" and "精选", a single-entry list hides the row, and a longer
     * one shows it only for roots in the style industry list while isShowShopType is true. The
     * stored shopStyle is then reselected.
     */
    override fun onStyleSuc(list: ArrayList<String>) {
        hideLoading()
        val categoryId = mParamsMap["rootCategoryId"] ?: ""
        if (mEnterType != "推荐" && mEnterType != "精选") {
            if (list.size == 1) {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            } else {
                if (CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(categoryId)) {
                    if (isShowShopType) {
                        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
                    } else {
                        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                    }
                } else {
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                }
            }
        }
        mGoodsShopStyleAdapter?.setNewData(list)
        val paramShopStyle = mParamsMap["shopStyle"]?.split(",") ?: listOf("")
        if (paramShopStyle.isNotEmpty()) {
            mGoodsShopStyleAdapter?.selectList(paramShopStyle)
        }
        setShopStyleText("")
    }

    /**
     * Province list arrived. An empty stored province resets the area; otherwise the province is
     * selected through selectPositionByString, its cities loaded and the stored city reselected.
     */
    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>?) {
        mGoodsAreaFirstAdapter?.setNewData(list)
        val paramArea = mParamsMap["province"] ?: ""
        if (paramArea.isEmpty()) {
            resetArea()
        } else {
            mGoodsAreaFirstAdapter?.selectPositionByString(paramArea)
            val dataList = mGoodsAreaFirstAdapter?.data?.getOrNull(mGoodsAreaFirstAdapter?.mSelectPosition
                    ?: 0)?.cityArr
            if (dataList != null && dataList.isNotEmpty()) {
                mGoodsAreaSecondAdapter?.newData(dataList)
                val param = mParamsMap["city"] ?: ""
                if (param.isNotEmpty()) {
                    mGoodsAreaSecondAdapter?.selectPosition(param)
                }
            }
            setAreaText()
        }
    }

    /**
     * Replaces the fixed age bands with "不限" plus the server list; null or empty results change
     * nothing.
     */
    override fun onGetAgeSuccess(result: ArrayList<String>?) {
        if (result == null || result.isEmpty()) {
            return
        }
        mAgeData.clear()
        mAgeData.add("不限")
        mAgeData.addAll(result)
        mGoodsAgeAdapter?.setNewData(mAgeData)
    }

    override fun onGetAgeError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
    }

    /**
     * Entry point used by the constructor and the host: it replaces mParamsMap with a copy of
     * paramsMap, pushes every key back into the rows, reruns the visibility passes and then slides
     * the panel in. The edit watchers are detached for the whole sync so the setText calls here do
     * not rewrite the bounds.
     */
    override fun show(paramsMap: HashMap<String, String>) {
        // A new map object, so anything still holding the old map no longer sees edits; keys
        // written during onViewCreate are dropped unless paramsMap carries them.
        mParamsMap = HashMap()
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        // Each opening starts at the top of the list.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)
        //设置品类选项
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""
        // The default type when Sell_type is missing is "商品库热销", unlike the constructor's "".
        mEnterType = mParamsMap["Sell_type"] ?: "商品库热销"

        // The visibility pass runs first and can clear keys of rows it hides, so the restores
        // below read the map after those resets.
        initGoodsLibsVisity()

        // Cleared so the next tap on the year/season row fetches seasons for the current root.
        mYearSeasonData.clear()
        //设置一级品类选项
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        //设置二级品类选项
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        val firstData = mGoodsCategoryFirstAdapter?.data
        var categoryText = StringBuilder()
        // Picks the second-level list of the stored root and collects the names of entries
        // matching categoryId, skipping entries with the root's own id. Entries exist only after
        // the first category load.
        firstData?.forEachIndexed { _, categoryBean ->
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
            } else {
                val firstId = categoryBean.first?.id ?: ""
                if (firstId.isNotBlank() && rootCategoryId.contentEquals(firstId)) {
                    mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
                }
                if (categoryId.isNotBlank()) {
                    categoryBean.second?.forEachIndexed { _, idBean ->
                        val id = idBean.id ?: ""
                        if (id.isNotBlank() && categoryId.contentEquals(id) && id != firstId) {
                            categoryText.append(idBean.name)
                        }
                    }
                }
            }
        }
        setCategoryText(categoryText.toString())
        // Row visibility for the stored root; this also requests shop types and styles again.
        initRootCategoryId()
        //设置属性选项
        val propertyJson = mParamsMap["propertyValue"] ?: ""
        // A stored propertyValue is parsed with the same type confirm wrote, and entries with
        // empty value lists are filtered out; with no JSON the properties are reset.
        if (propertyJson != "") {
            val type = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
            val propertyMap =
                GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(propertyJson, type)
            val tempPropertyMap = linkedMapOf<String, ArrayList<String>>()
            propertyMap.forEach {
                if (it.value.size != 0) {
                    tempPropertyMap[it.key] = it.value
                }
            }
            if (tempPropertyMap.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                var index = 0
                tempPropertyMap.forEach { t: String, u: ArrayList<String> ->
                    index++
                }
            }
        } else {
            resetProperty()
        }
        var propertyText = ""
        // setPropertyText ignores this empty argument and reads the value adapter's selections.
        setPropertyText(propertyText)
        //设置价格选项
        val minPriceText = mParamsMap["minPrice"] ?: ""
        val maxPriceText = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(minPriceText, maxPriceText)
        // When the stored bounds equal a preset, only the preset is highlighted and the fields
        // stay empty; custom bounds go into the fields. Example: minPrice "120" with maxPrice ""
        // matches no preset, so etMinPrice shows "120".
        val isHotRank = isPriceExistList(minPriceText, maxPriceText)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(if (isHotRank) "" else minPriceText)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(if (isHotRank) "" else maxPriceText)
        setPriceText()
        //设置销量选项
        val minSaleText = mParamsMap["minVolume"] ?: ""
        val maxSaleText = mParamsMap["maxVolume"] ?: ""
        mGoodsSaleCountAdapter?.select(minSaleText, maxSaleText)
        val isSaleRank = isSaleExistList(minSaleText, maxSaleText)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (isSaleRank) "" else minSaleText)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (isSaleRank) "" else maxSaleText)
        setSaleCountText()
        //设置收藏选项
        val minFollowText = mParamsMap["minCollect"] ?: ""
        val maxFollowText = mParamsMap["maxCollect"] ?: ""
        mGoodsFollowCountAdapter?.select(minFollowText, maxFollowText)
        val isHashFavorite = isFollowExistList(minFollowText, maxFollowText)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(if (isHashFavorite) "" else minFollowText)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(if (isHashFavorite) "" else maxFollowText)
        setFollowCountText()
        //设置首发/最热时间选项
        val isDefaultDate = mParamsMap["startDate"].isNullOrBlank() || mParamsMap["endDate"].isNullOrBlank()
        // A missing start or end counts as no date range, so both date rows reset. When the hot
        // time row is visible, resetHotSellTime runs second and leaves yesterday in startDate and
        // endDate.
        if (isDefaultDate) {
            resetDate()
            resetHotSellTime()
        } else {
            setDateText()
            setHotSellTimeText()
        }
        // mTypeData is emptied; the library type text comes straight from Sell_type.
        mTypeData.clear()
        setGoodsLibTypeText()
        //设置预售选项
        setTypeText()
        //设置预售时长选项
        mGoodsPreSellDateAdapter?.select(mParamsMap["Sell_DAY_type"] ?: "不限")
        setTypeDayText()
        //设置年龄
        mGoodsAgeAdapter?.clearList()
        // Ages are reselected only for roots in the age industry list; the comma split mirrors how
        // confirm joins them.
        if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(mParamsMap["rootCategoryId"])) {
            val age = mParamsMap["age"] ?: ""
            val ageList = age.split(",")
            if (ageList.isNotEmpty()) mGoodsAgeAdapter?.selectList(ageList)
        }
        setAgeText()
        setAgeText()
        //设置长度
        if (!CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(mParamsMap["rootCategoryId"])) {
            // Outside the length industry list "不限" is shown, though a stored length key stays in
            // the map.
            mGoodsLengthAdapter?.select("不限")
        } else {
            mGoodsLengthAdapter?.select(mParamsMap["length"] ?: "不限")
        }
        setLengthText()

        mYearSeasonData.clear()
        //设置上市季节
        mGoodsYearSeaonAdapter?.select(mParamsMap["yearSeason"] ?: "")
        setYearSeasonText()
        //是否参与过聚划算
        if (mGoodsJuHuaSuanAdapter != null) {
            // Reselects the flag entry: "1" in isJhsItem wins over isNotJhsItem, and neither gives
            // "不限".
            var isJhsItem = mParamsMap["isJhsItem"] ?: ""
            var isNotJhsItem = mParamsMap["isNotJhsItem"] ?: ""
            var juhuasuanText = "不限"
            if (isJhsItem == "1") {
                juhuasuanText = "参与过聚划算的商品"
            } else if (isNotJhsItem == "1") {
                juhuasuanText = "未参与过聚划算的商品"
            }
            mGoodsJuHuaSuanAdapter?.select(juhuasuanText)
        }
        setJUHUASUANText()
        //商场款式
        if (mGoodsMarketStyleAdapter != null) {
            var isMallItem = mParamsMap["isMallItem"] ?: ""
            var isNotMallItem = mParamsMap["isNotMallItem"] ?: ""
            var marketStyleText = "不限"
            if (isMallItem == "1") {
                marketStyleText = "与商场同款商品"
            } else if (isNotMallItem == "1") {
                marketStyleText = "与商场不同款商品"
            }
            mGoodsMarketStyleAdapter?.select(marketStyleText)
        }
        setMallStyleText()
        //直播
        if (mGoodsTaobaoLiveAdapter != null) {
            var isLiveItem = mParamsMap["isLiveItem"] ?: ""
            var isNotLiveItem = mParamsMap["isNotLiveItem"] ?: ""
            var liveText = "不限"
            if (isLiveItem == "1") {
                liveText = "参与过淘宝直播的商品"
            } else if (isNotLiveItem == "1") {
                liveText = "未参与过淘宝直播的商品"
            }
            mGoodsTaobaoLiveAdapter?.select(liveText)
        }
        setTaobaoLiveText()
        //商品状态
        val saleTypeStatus = arrayListOf("不限", "在售", "已下架")
        // Status entries are reselected from saleTypeStatus ("2", "3" or anything else) and the
        // fixed list is reloaded after the selection.
        if (mParamsMap["saleTypeStatus"] == "2") {
            mGoodsStatusAdapter?.select("在售")
        } else if (mParamsMap["saleTypeStatus"] == "3") {
            mGoodsStatusAdapter?.select("已下架")
        } else {
            mGoodsStatusAdapter?.select("不限")
        }
        mGoodsStatusAdapter?.setNewData(saleTypeStatus)
        setGoodsStatusText()


        //设置市场类型选项
        val shopType = mParamsMap["shopType"] ?: ""
        // shopType "0" and "1" map back to their entries; anything else selects "不限".
        val typeText = if (shopType == "0") "淘宝" else if (shopType == "1") "天猫" else "不限"
        mGoodsMarketTypeAdapter?.select(typeText)
        setMarketTypeText()
        //是否是支持淘宝店铺风格的行业
        val isTaobaoRootId = CategoryUtils.mTaobaoSuppportShopStyleIndustryList.any { it == mParamsMap["rootCategoryId"] ?: "" }
        // The style row is forced hidden for roots outside the style industry list even if the
        // visibility pass showed it.
        if (!isTaobaoRootId) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }
        //设置店铺选项
        val shopTypeStr = mParamsMap["shopLabel"] ?: ""
        // Selections are restored on whatever adapter exists; while the shop type adapter is still
        // null, onGetShopTypeSuccess restores them from shopLabel later.
        val shopList = shopTypeStr.split(",")
        if (shopList.isNotEmpty()) mGoodsShopTypeAdapter?.selectList(shopList)
        propertyText = ""
        setShopTypeText(propertyText)
        //设置店铺风格选项
        val shopStyleStr = mParamsMap["shopStyle"] ?: ""
        val shopStyleList = shopStyleStr.split(",")
        if (shopStyleList.isNotEmpty()) mGoodsShopStyleAdapter?.selectList(shopStyleList)
        propertyText = ""
        setShopStyleText(propertyText)
        //设置白底图
        val isWhiteBgStr = mParamsMap["whiteBgFlag"] ?: ""
        // "0" and "1" map back to "否" and "是"; anything else selects "不限".
        var isWhiteBgText = "不限"
        if (isWhiteBgStr == "0") {
            isWhiteBgText = "否"
        } else if (isWhiteBgStr == "1") {
            isWhiteBgText = "是"
        }
        mGoodsIsWhiteBgAdapter?.select(isWhiteBgText)
        setIsWhiteBgText()
        //设置地区选项
        val province = mParamsMap["province"] ?: ""
        // Same restore as onGetAreaSuc; before the province list has loaded, the lookup finds no
        // entry and only the text is set.
        if (province.isEmpty()) {
            resetArea()
        } else {
            mGoodsAreaFirstAdapter?.selectPositionByString(province)
            val firstData = mGoodsAreaFirstAdapter?.data?.getOrNull(mGoodsAreaFirstAdapter?.mSelectPosition?:0)
            val cityData = firstData?.cityArr
            if (cityData?.isNotEmpty() == true) {
                mGoodsAreaSecondAdapter?.newData(cityData)
                val city = mParamsMap["city"] ?: ""
                if (city.isNotEmpty()) mGoodsAreaSecondAdapter?.selectPosition(city)
            }
            setAreaText()
        }
        //设置新品上新选项
        if (mParamsMap["type"] == "新品") {
            // Sell sign is restored only for type "新品"; for other types the row is reset and
            // hidden, which overrides the visibility pass.
            val orderBy = mParamsMap["onlyFirstNewFlag"] ?: ""
            val sellTypeStr = if (orderBy == "0") "非首次上新"
            else if (orderBy == "1") "首次上新"
            else "全部新品"
            mSellSignAdapter?.select(sellTypeStr)
            setIsOnlyNewText()
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.VISIBLE
        } else {
            resetSellSign()
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.GONE
        }
        // Sale date text and selection from the map; this runs even when the row is hidden.
        setFirstSaleDateText()

        // Watchers are reattached only after every field has been written.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        // The panel becomes visible only here, after all rows are in sync.
        showView()
    }

    /*
     * Callback used by show(): only the first invocation selects the property
     * and fills the second adapter with the values of the matching property.
     */
    private fun onPropertySelected(
        i: Ref.IntRef,
        filterMap: Map<String, ArrayList<String>>,
        t: String,
        u: ArrayList<*>
    ) {
        // Ref.IntRef carries the counter across calls, so only the call that sees element 0
        // selects t and restores the value selections; every call increments it.
        if (i.element == 0) {
            mBasePropertyFirstAdapter?.selectItem(t)
            //选中的值
            filterMap.let {
                mBasePropertySecondAdapter?.selectList(filterMap as LinkedHashMap)
            }
            // Copies the first adapter's data, keeps properties named t and fills the values only
            // when exactly one matches; the cast requires that data to be an
            // ArrayList<PropertyBean>.
            ArrayList<PropertyBean>().run {
                addAll(mBasePropertyFirstAdapter?.data as ArrayList<PropertyBean>)
                return@run this
            }.filter {
                it.propertyName == t
            }.let {
                if (it.size == 1) mBasePropertySecondAdapter?.newData(t, it[0].propertyValue)
            }
        }
        i.element++
    }

    // Shows or hides the filter items for the current enter type and fills the goods library type list
    private fun initGoodsLibsVisity() {
        // Visibility pass for the current mEnterType and "type". It resets isShowShopType, sets
        // the shared rows, swaps the category and library type rows, and finally applies the
        // type-specific rows; later blocks override earlier ones, so their order matters.
        isShowShopType = true
        val category: String = mParamsMap["rootCategoryId"] ?: ""

        // Each reset comes before its GONE because the reset methods return early for hidden rows;
        // reversing the pair would leave the keys in the map.
        if (mEnterType == "精选") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.VISIBLE
            resetAge()
            mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE

            resetYearSeason()
            mContentView.findViewById<TextView>(R.id.mTvGoodsSign).visibility = View.GONE
            mContentView.findViewById<TextView>(R.id.mTvGoodsMarketSign).visibility = View.GONE
            resetDate()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
            resetProperty()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
            resetPrice()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.GONE
            resetSaleCount()
            mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).visibility = View.GONE
            resetFollowCount()
            mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).visibility = View.GONE
            resetHotSellTime()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE
            resetJuHuaSuan()
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility = View.GONE
            resetMarketStyle()
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).visibility = View.GONE

            resetTaobaoLive()
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).visibility = View.GONE

            resetShopType()
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            resetShopStyle()
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            resetArea()
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.GONE
            resetGoodsStatus()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.GONE
        }else{
            mContentView.findViewById<TextView>(R.id.mTvGoodsSign).visibility = View.VISIBLE
            mContentView.findViewById<TextView>(R.id.mTvGoodsMarketSign).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.VISIBLE
            //不在支持店铺风格的行业时，隐藏店铺风格
            val hasList = CategoryUtils.mTaobaoSuppportShopStyleIndustryList.any { it == category }
            if (!hasList) {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            } else {
                if(!mGoodsShopStyleAdapter?.data.isNullOrEmpty()) {
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility =
                        View.VISIBLE
                }
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.GONE
        }
        // White background starts hidden; only "热销" and "活动" show it again below.
        mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).visibility = View.GONE

        // "IS_SHOW_CATEGORY" equal to "1" swaps the library type row for the category row.
        if (mParamsMap["IS_SHOW_CATEGORY"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).visibility = View.GONE

            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).visibility = View.VISIBLE
        }
        // The selection is set before the title list may be replaced below.
        mGoodsLibTypeAdapter?.select(mEnterType)

        initYearSeasonVisity(category)

        // Recomputes category-dependent rows after the shared pass; this also requests shop types
        // and styles.
        initRootCategoryId()

        val type = mParamsMap["type"] ?: ""

        // Defaults for every type: first sale date visible and the listing date row titled "上架时间";
        // branches below may hide them.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility = View.VISIBLE
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("上架时间")
        // "热销": hot titles, the time row replaces the listing date row and white background is
        // offered. "首发热销" shows style but drops the first sale date; an isShowShopType of "1"
        // fills an empty range with yesterday and hides style; otherwise style is shown.
        if (type == "热销") {
            mGoodsLibTypeAdapter?.setNewData(HomeGoodsLibraryPresenter.mHotTitleList)
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).visibility = View.VISIBLE

            if (mEnterType == "首发热销") {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
                resetFirstSaleDate()
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility =
                    View.GONE
            } else if (mParamsMap["isShowShopType"] == "1") {
                //开始日期为空时，直接改成昨天的日期
                val startDate = mParamsMap["startDate"] ?: ""
                // Only an empty start is filled; an existing range is kept.
                if (startDate == "") {
                    mParamsMap["startDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                    setDateText()
                }

                // Cleared so a later onStyleSuc keeps the style row hidden.
                isShowShopType = false
                resetShopStyle()

                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            }
        } else if (type == "推荐") {
            // "推荐" hides nearly every row, leaving the listing date row and market type.
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsLibType).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).visibility = View.GONE


            mContentView.findViewById<TextView>(R.id.mTvGoodsSign).visibility = View.GONE
            mContentView.findViewById<TextView>(R.id.mTvGoodsMarketSign).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility =
                View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE

            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility =
                View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.GONE


            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.GONE
        } else if (type == "活动") {
            // "活动": the type list becomes the activity names, both date rows are reset and hidden,
            // and style and white background are shown.
            val activeTypes = ArrayList<String>()
            HomeGoodsLibraryPresenter.mGoodsLibActiveBeanList.forEach {
                activeTypes.add(it.activityName ?: "")
            }
            mGoodsLibTypeAdapter?.setNewData(activeTypes)

            resetHotSellTime()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE
            resetDate()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE

            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).visibility = View.VISIBLE

        } else if (mEnterType == "精选") {

            // Reached for "精选" when "type" is none of the values above.
            resetFirstSaleDate()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility =
                View.GONE

            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.VISIBLE
        } else {
            // Remaining types use the new-goods titles; status, listing date and time rows are
            // reset and hidden, and the mEnterType cases decide the first sale date and style
            // rows.
            mContentView.findViewById<FilterItemView>(R.id.mFiSellSign).visibility = View.VISIBLE

            mGoodsLibTypeAdapter?.setNewData(HomeGoodsLibraryPresenter.mNewTitleList)
            resetGoodsStatus()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            resetDate()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
            resetHotSellTime()
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE

            // "昨日上新" and "高库存新品" keep both style and the first sale date; "当季新品" drops the first
            // sale date; any other type hides style and clears isShowShopType.
            when (mEnterType) {
                "昨日上新", "高库存新品" -> {
                    // 保持店铺风格可见
                }
                "当季新品" -> {
                    resetFirstSaleDate()
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsFirstDate).visibility =
                        View.GONE
                }
                else -> {
                    isShowShopType = false
                    resetShopStyle()
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility =
                        View.GONE
                }
            }

        }

    }

    /**
     * Presenter contract methods that this panel leaves empty.
     */
    override fun complete() {

    }

    override fun onGetGroupDataSuccess(mGroupData: java.util.ArrayList<GroupTypeBean>) {

    }

    override fun onGetGroupDataError(errorDesc: String?) {

    }

    override fun onGetShopTypeError(errorDesc: String?) {

    }

    override fun showInvalidAccount(error: Int) {

    }

    companion object {
        /**
         * Kept in the companion but given the manager explicitly; as part of the same class it can
         * reach the manager's private fields. Maps "在售" to "2", "已下架" to "3" and anything else,
         * including "不限", to "".
         */
        private fun onGoodsStatusItemClick(
            manager: GoodsLibChooseManager,
            adapter: BaseQuickAdapter<out Any?, out BaseViewHolder>,
            view: View,
            position: Int
        ) {
            val data = adapter.data[position] as String
            // A tap on the current selection does nothing.
            if (data == manager.mGoodsStatusAdapter?.mTitle) {
                return
            }
            manager.mParamsMap["saleTypeStatus"] = when (data) {
                "在售" -> "2"
                "已下架" -> "3"
                else -> ""
            }
            manager.mGoodsStatusAdapter?.select(data)
            manager.setGoodsStatusText()

            // Notified after setGoodsStatusText so the listener gets the new text.
            manager.mOnChooseItemClick.onClick(
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).title,
                manager.mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).value
            )
        }
    }
}
