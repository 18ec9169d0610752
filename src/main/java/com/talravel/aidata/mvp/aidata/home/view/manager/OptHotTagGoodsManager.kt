/*
 * Drives a slide-in goods filter panel. Each FilterItemView section gets an inflated option list,
 * and a tap writes query keys into the shared map mParamsMap, refreshes that section's label and
 * reports its title and value through mOnChooseItemClick. Construction copies the caller's map,
 * paints a blurred screenshot behind the panel, builds the sections and starts presenter requests.
 * It ends with show, which pushes the map back into adapters, edit boxes and labels. Presenter
 * callbacks fill lists later and re-apply the map's selections. Confirm folds multi-select
 * adapters into comma strings and hands the map to mFunction; reset clears the sections; opening
 * one section collapses the rest.
 */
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.utils.AppUtils
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import android.content.Intent
import android.graphics.Canvas
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.LeftRightButton

/**
 * 选品管理
 */
import android.widget.EditText
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import android.widget.TextView
import android.os.Build
import android.widget.ScrollView
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import android.text.Editable
import android.text.TextWatcher
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean

/**
 * 爆款标签选款
 */
class OptHotTagGoodsManager(
    private var mActivity: Activity,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    private var mFunction: (HashMap<String, String>) -> Unit
) : BaseGoodsFilterContract.View, GoodsMainManagerImpl {

    /**
     * Root of the panel, assigned at the start of onViewCreate. show, hide, the reset helpers and
     * the text watchers all find their sections through it, so none of them may run before
     * onViewCreate has been called from init.
     */
    private lateinit var mContentView: View
    /**
     * Created and attached in initPresenter before any section asks it for data. Its results come
     * back through the BaseGoodsFilterContract.View overrides in this class, and dismiss detaches
     * it.
     */
    private var mPresenter: GoodsBaseFilterPresenter? = null
    private var mViewLoading: View? = null
    /**
     * Blurred copy of the activity window, drawn in initRootView and shown in mIvBlur. dismiss
     * first clears the ImageView and only then recycles this bitmap, and it skips the recycle when
     * the bitmap already is recycled.
     */
    private var mBlur: Bitmap? = null
    /**
     * Read once from the "Sell_type" entry in init, before onViewCreate. It is not updated when
     * the user picks another type in the pre-sell list, because that tap only writes
     * mParamsMap["Sell_type"]. initEnterType, initGoodsStatus, initPreSellData, setGoodsStatusText
     * and show all branch on it, so the visible sections and the status key follow the value the
     * panel was opened with.
     */
    private var mEnterType = ""

    //年份季节
    private var mYearSeasonData = arrayListOf<String>()
    /**
     * Works with mYearSeasonData, the list it was given. onGetYearDateSuccess refills that list
     * with "不限" first and the fetched entries after. onViewCreate and show clear it, and the
     * section's click handler only requests data while it is empty, so every opening of the panel
     * fetches the entries again on the first tap.
     */
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    //年龄
    private var mAgeData = arrayListOf<String>()
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    //体长
    private var mLengthData = arrayListOf<String>()
    /**
     * Shares mLengthData, which initLengthData fills once with "不限" followed by the zk_body_length
     * string array.
     */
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
    /**
     * Shares mPreHotDateData, which initPreSellDayNum appends the zk_array_pre_hot_sell string
     * array to. onPreSellDayNumItemClick turns the tapped text into the preHeatMinDay and
     * preHeatMaxDay keys.
     */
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

    /**
     * The filter state that every section reads and writes. It is also the map passed to mFunction
     * on confirm, as the same instance. Most sections store "" for no filter, while resetDate,
     * resetYearSeason, resetAge, resetLength, resetIsWhiteBg and resetTypeDay remove their keys
     * instead. show replaces this field with a fresh map built from its argument, so handlers must
     * read the field each time instead of keeping an earlier map.
     */
    private var mParamsMap = hashMapOf<String, String>()
    /**
     * Sections keyed by the integers used in addStatusListener: 1 to 12 and 14 to 22, with no 13.
     * collapseOtherItem and the end of hide walk this map, so a section left out here is never
     * collapsed by either of them.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    //价格
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    /**
     * Preset price ranges built by initPriceData. isPriceExistList checks stored prices against
     * them to decide whether the custom edit boxes show the numbers or stay empty.
     */
    private var mPriceData: ArrayList<PriceBean>? = null
    /**
     * Text watchers for the price boxes; the constructor code picks the handler in
     * afterTextChanged, 1 for the minimum and 2 for the maximum. show detaches and reattaches
     * these same instances around its own setText calls, so the fields must keep the same objects
     * for removeTextChangedListener to find them.
     */
    private var mPriceMinTextListener: TextChangedListener? = TextChangedListener(1)
    private var mPriceMaxTextListener: TextChangedListener? = TextChangedListener(2)

    //销量
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mSaleCount: List<SaleBean>? = null
    /**
     * Codes 3 and 4 route the sale-count boxes to minSaleCount and maxSaleCount, which both end in
     * saveSaleCount.
     */
    private var mSaleCountMinTextListener: TextChangedListener? = TextChangedListener(3)
    private var mSaleCountMaxTextListener: TextChangedListener? = TextChangedListener(4)

    //关注
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mFollowCountData: List<FollowBean>? = null
    /**
     * Codes 5 and 6 route the follow-count boxes to minFollowCount and maxFollowCount, which both
     * end in saveFollowCount.
     */
    private var mFollowCountMinTextListener: TextChangedListener? = TextChangedListener(5)
    private var mFollowCountMaxTextListener: TextChangedListener? = TextChangedListener(6)
    /**
     * Every section reports a change through this relay after updating its map keys and label. It
     * logs the pair and forwards the section title and current value to mChooseItemClickListener
     * when one is set; when that is null, nothing more happens.
     */
    private var mOnChooseItemClick: OnChooseItemClick = object : OnChooseItemClick {
        override fun onClick(chooseName: String, chooseValue: String) {
            KhLog.d("chooseItemClick $chooseName $chooseValue")
            mChooseItemClickListener?.onClick(chooseName, chooseValue)
        }
    }
    /**
     * Public hook for code outside this class. It is null by default, in which case section
     * changes are only logged.
     */
    var mChooseItemClickListener: OnChooseItemClick? = null

    /**
     * The order matters. The map copy comes first so mEnterType can be read before onViewCreate
     * branches on it. initRootView fills mFiItems and the blur before the sections are built.
     * addStatusListener needs every section view to exist. show runs last to sync all adapters and
     * labels to the incoming values and start the slide-in.
     */
    init {
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        // A missing key gives "". initEnterType treats that as the plain case, which shows
        // mFiGoodsDate and hides the pre-sell type section.
        mEnterType = mParamsMap["Sell_type"] ?: ""

        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        // show builds a new mParamsMap from its argument, so the map copied above is replaced; a
        // null constructor map becomes an empty one here.
        show(paramsMap ?: HashMap())
    }

    /**
     * Swaps the callback that onRightClick invokes with the finished map; it does not reopen the
     * panel or reread any state.
     */
    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    /**
     * Builds every section in a fixed order. The presenter must exist before initArea and
     * initRootCategoryId send requests. initCategory must run before initRootCategoryId and
     * getCategoryData so the category adapters exist when results arrive. initEnterType drives
     * initPreSellData, initPreSellType and initPreSellDayNum in turn.
     */
    private fun onViewCreate(view: View) {
        mContentView = view

        mViewLoading = view.findViewById(R.id.viewLoading)
        initPresenter()

        initCategory()
        // The category section is built and wired but hidden at once. The category choice then
        // comes from the incoming map and from onGetCategoryDataSuccess rather than from taps.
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

        // Clearing the year/season list makes the first tap on that section fetch it again. The
        // stored selections and labels for year/season, age and length are then applied; length is
        // only re-selected when the root category is in the length-supporting list.
        mYearSeasonData.clear()
        mGoodsYearSeaonAdapter?.select(mParamsMap["yearSeason"] ?: "")
        setYearSeasonText()
        setAgeText()
        if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(mParamsMap["rootCategoryId"])) {
            mGoodsLengthAdapter?.select(mParamsMap["length"] ?: "不限")
        }
        setLengthText()
    }

    /**
     * 店铺类别
     */
    private fun initShopType() {
        // Only switches the loading view on. The shop type list itself is built lazily in
        // onGetShopTypeSuccess, which also hides the loading view again.
        showLoading()
    }

    /**
     * Empties the "shopLabel" key and the adapter's multi-selection, then rebuilds the label from
     * the now empty selection.
     */
    private fun resetShopType() {
        mParamsMap["shopLabel"] = ""
        mGoodsShopTypeAdapter?.clearList()
        setShopTypeText("")
    }

    /**
     * 店铺风格
     */
    private fun initShopStyle() {
        // Tapping the section re-requests the style list for the current root category. With no
        // root category the tap is ignored, so no request goes out with an empty id. onStyleSuc
        // hides the loading view again.
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setOnClickListener {
            if (mParamsMap["rootCategoryId"].isNullOrBlank()) return@setOnClickListener
            showLoading()
            mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
        }
    }

    /**
     * Handles three cases. The "商品库热销" entry shows mFiGoodsTime instead of mFiGoodsDate. An empty
     * entry type shows only mFiGoodsDate. Any other entry shows mFiGoodsDate and the pre-sell type
     * section and builds their lists. In that last case initPreSellData may hide mFiGoodsDate
     * again, for example for "定金预售". The date title becomes "统计时间" only for "热销商品" and "销量飙升".
     */
    private fun initEnterType() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE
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
        // LayoutInflater.inflate with a root attaches the layout to the section's flContent frame
        // and returns that root, so the RecyclerView lookups below search inside the frame.
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).mView.findViewById<FrameLayout>(R.id.flContent)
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
            // The two named platform entries store "1" and "0" in "shopType". The first entry,
            // "不限", stores "", so no platform filter is sent.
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
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).getTitle(), mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).getValue())
        }
    }

    /**
     * 聚划算
     */
    private fun initJuHuaSuan() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val typeList = arrayListOf<String>()
        typeList.add("不限")
        typeList.add("参与过聚划算的商品")
        typeList.add("未参与过聚划算的商品")
        mGoodsJuHuaSuanAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, typeList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsJuHuaSuanAdapter
        // notifyDataSetChanged runs after onJuHuaSuanItemClick even when that method returned
        // early on a repeated tap, so the list is redrawn either way.
        mGoodsJuHuaSuanAdapter?.setOnItemClickListener { adapter, view, position ->
            onJuHuaSuanItemClick(adapter, view, position)
            mGoodsJuHuaSuanAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Keeps isJhsItem and isNotJhsItem mutually exclusive. Entry 1 of GOODS_JUHUASUAN_LIST sets
     * isJhsItem to "1" and clears the other, entry 2 does the reverse, and entry 0 clears both.
     * Tapping the entry whose flag is already "1" returns before anything changes. For example,
     * with isJhsItem "1", tapping entry 2 leaves isJhsItem "" and isNotJhsItem "1", highlights
     * entry 2 and relabels the section.
     */
    private fun onJuHuaSuanItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val text = adapter.data[position] as String
        if ("1" == mParamsMap[JHS_ITEM_KEY] && text == GOODS_JUHUASUAN_LIST[1]) {
            return
        }
        if ("1" == mParamsMap[NOT_JHS_ITEM_KEY] && text == GOODS_JUHUASUAN_LIST[2]) {
            return
        }
        if (text == GOODS_JUHUASUAN_LIST[1]) {
            mParamsMap[NOT_JHS_ITEM_KEY] = ""
            mParamsMap[JHS_ITEM_KEY] = "1"
        } else if (text == GOODS_JUHUASUAN_LIST[2]) {
            mParamsMap[NOT_JHS_ITEM_KEY] = "1"
            mParamsMap[JHS_ITEM_KEY] = ""
        } else {
            mParamsMap[NOT_JHS_ITEM_KEY] = ""
            mParamsMap[JHS_ITEM_KEY] = ""
        }
        mGoodsJuHuaSuanAdapter?.select(text)
        setJUHUASUANText()
        mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).title, mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).value)
    }

    // 初始化年份季节view显示与否
    private fun initYearSeasonVisity(categoryId: String) {
        if ((CategoryUtils.mTaobaoSuppportSeasonYearIndustryList as Iterable<String>).any { it == categoryId }) {
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
            resetYearSeason()
        }
    }

    // 初始化商场风格
    private fun initMarketStyle() {
        val choosePresellLayout = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).mView.findViewById<FrameLayout>(R.id.flContent))
        choosePresellLayout.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mGoodsMarketStyleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, ArrayList(MARKET_STYLE_LIST))
        choosePresellLayout.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketStyleAdapter
        mGoodsMarketStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val text = adapter.data[position] as String
            if ("1" == mParamsMap[MALL_ITEM_KEY] && text == MARKET_STYLE_LIST[1]) {
                return@setOnItemClickListener
            }
            if ("1" == mParamsMap[NOT_MALL_ITEM_KEY] && text == MARKET_STYLE_LIST[2]) {
                return@setOnItemClickListener
            }
            if (text == MARKET_STYLE_LIST[1]) {
                mParamsMap[NOT_MALL_ITEM_KEY] = ""
                mParamsMap[MALL_ITEM_KEY] = "1"
            } else if (text == MARKET_STYLE_LIST[2]) {
                mParamsMap[NOT_MALL_ITEM_KEY] = "1"
                mParamsMap[MALL_ITEM_KEY] = ""
            } else {
                mParamsMap[NOT_MALL_ITEM_KEY] = ""
                mParamsMap[MALL_ITEM_KEY] = ""
            }
            mGoodsMarketStyleAdapter?.select(text)
            mGoodsMarketStyleAdapter?.notifyDataSetChanged()
            setMallStyleText()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).title, mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).value)
        }

    }

    /**
     * Same exclusive pair pattern over isLiveItem and isNotLiveItem. Entries 1 and 2 of
     * TAOBAO_LIVE_LIST select a flag and entry 0 clears both; a tap on the already active entry
     * returns before the map, list or label change.
     */
    private fun initTaobaoLive() {
        val choosePresellLayout = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).mView.findViewById<FrameLayout>(R.id.flContent))
        choosePresellLayout.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mGoodsTaobaoLiveAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, ArrayList(TAOBAO_LIVE_LIST))
        choosePresellLayout.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsTaobaoLiveAdapter
        mGoodsTaobaoLiveAdapter?.setOnItemClickListener { adapter, view, position ->
            val text = adapter.data[position] as String
            if ("1" == mParamsMap[LIVE_ITEM_KEY] && text == TAOBAO_LIVE_LIST[1]) {
                return@setOnItemClickListener
            }
            if ("1" == mParamsMap[NOT_LIVE_ITEM_KEY] && text == TAOBAO_LIVE_LIST[2]) {
                return@setOnItemClickListener
            }
            if (text == TAOBAO_LIVE_LIST[1]) {
                mParamsMap[NOT_LIVE_ITEM_KEY] = ""
                mParamsMap[LIVE_ITEM_KEY] = "1"
            } else if (text == TAOBAO_LIVE_LIST[2]) {
                mParamsMap[NOT_LIVE_ITEM_KEY] = "1"
                mParamsMap[LIVE_ITEM_KEY] = ""
            } else {
                mParamsMap[NOT_LIVE_ITEM_KEY] = ""
                mParamsMap[LIVE_ITEM_KEY] = ""
            }
            mGoodsTaobaoLiveAdapter?.select(text)
            mGoodsTaobaoLiveAdapter?.notifyDataSetChanged()
            setTaobaoLiveText()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).title, mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).value)
        }
    }

    /**
     * Unlike the paired sections, this one uses a single key, whiteBgFlag. Entry 1 of WHITEBG_LIST
     * stores "1" and entry 2 stores "0". Entry 0 goes through resetIsWhiteBg, which removes the
     * key instead of storing "". The section is made visible here whatever the category.
     */
    private fun initIsWhiteBg() {
        val choosePresellLayout = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).mView.findViewById<FrameLayout>(R.id.flContent))
        mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).visibility = View.VISIBLE
        choosePresellLayout.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mGoodsIsWhiteBgAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, ArrayList(WHITEBG_LIST))
        choosePresellLayout.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsIsWhiteBgAdapter
        mGoodsIsWhiteBgAdapter?.setOnItemClickListener { adapter, view, position ->
            val text = adapter.data[position] as String
            if ("1" == mParamsMap[WHITE_BG_KEY] && text == WHITEBG_LIST[1]) {
                return@setOnItemClickListener
            }
            if ("0" == mParamsMap[WHITE_BG_KEY] && text == WHITEBG_LIST[2]) {
                return@setOnItemClickListener
            }
            if (text == WHITEBG_LIST[1]) {
                mParamsMap[WHITE_BG_KEY] = "1"
                mGoodsIsWhiteBgAdapter?.select(text)
                setIsWhiteBgText()
            } else if (text == WHITEBG_LIST[2]) {
                mParamsMap[WHITE_BG_KEY] = "0"
                mGoodsIsWhiteBgAdapter?.select(text)
                setIsWhiteBgText()
            } else {
                resetIsWhiteBg()
            }
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).title, mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).value)
        }
    }

    /**
     * Removing the key, rather than blanking it, is what makes setIsWhiteBgText fall through to
     * its empty label; select("") clears the highlight.
     */
    private fun resetIsWhiteBg() {
        mParamsMap.remove(WHITE_BG_KEY)
        mGoodsIsWhiteBgAdapter?.select("")
        setIsWhiteBgText()
    }

    /**
     * "1" and "0" pick the two WHITEBG_LIST labels; a missing or any other value gives an empty
     * label.
     */
    private fun setIsWhiteBgText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).value =
                when {
                    mParamsMap[WHITE_BG_KEY] == "1" -> "\u662f"
                    mParamsMap[WHITE_BG_KEY] == "0" -> "\u5426"
                    else -> ""
                }
    }

    /**
     * Two-level province/city picker, filled later by onGetAreaSuc after the getCityTree request
     * at the end. Tapping a province row only highlights it and loads its cityArr into the city
     * list. Province and city reach the map only when a city is tapped. Row 0 of the province list
     * acts as the no-limit row and resets both keys.
     */
    private fun initArea() {
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiArea).mView.findViewById<FrameLayout>(R.id.flContent))
        mContentView.findViewById<FilterItemView>(R.id.mFiArea).visibility = View.VISIBLE

        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

        mGoodsAreaSecondAdapter = GoodsAreaSecondAdapter(R.layout.item_goods_second)
        mGoodsAreaFirstAdapter = GoodsAreaFirstAdapter(R.layout.item_goods_first)

        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsAreaFirstAdapter
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsAreaSecondAdapter

        mGoodsAreaFirstAdapter?.setOnItemClickListener { _, _, position ->
            //如果已选择 则不执行下去 更新右侧边数据
            if (mGoodsAreaFirstAdapter != null && mGoodsAreaFirstAdapter!!.mSelectPosition == position) return@setOnItemClickListener
            if (position == 0) {
                resetArea()
                return@setOnItemClickListener
            }
            val bean = mGoodsAreaFirstAdapter?.data?.get(position)
            mGoodsAreaFirstAdapter?.selectPosition(position)
            mGoodsAreaSecondAdapter?.setNewData(bean?.cityArr)
        }

        mGoodsAreaSecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mGoodsAreaFirstAdapter?.data?.get(mGoodsAreaFirstAdapter?.mSelectPosition ?: 0)
            // A tap on the city already highlighted returns before the map changes; getOrNull
            // turns an index outside cityArr into "".
            if (mGoodsAreaSecondAdapter?.mSelectName == item?.cityArr?.getOrNull(position).orEmpty())
                return@setOnItemClickListener

            mParamsMap["province"] = item?.province ?: ""
            mParamsMap["city"] = item?.cityArr?.getOrNull(position).orEmpty()
            mGoodsAreaSecondAdapter?.selectPosition(item?.cityArr?.getOrNull(position).orEmpty())

            setAreaText()

            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiArea).title, mContentView.findViewById<FilterItemView>(R.id.mFiArea).value)
        }
        mPresenter?.getCityTree()
    }

    /**
     * Clears both area keys to "", moves the highlight back to row 0 and empties the city list so
     * no stale cities stay visible.
     */
    private fun resetArea() {
        mParamsMap["province"] = ""
        mParamsMap["city"] = ""
        mGoodsAreaFirstAdapter?.selectPosition(0)
        mGoodsAreaSecondAdapter?.setNewData(null)

        setAreaText()
    }

    /**
     * Joins province and city with no separator: province "P" and city "C" give "PC", and two
     * empty keys give an empty label.
     */
    private fun setAreaText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiArea).value = "${mParamsMap["province"] ?: ""}${mParamsMap["city"] ?: ""}"
    }

    /**
     * Both the option list and the key written depend on the entry type. Pre-sale entries write
     * "itemStatus": "2" for "预售中" and "1" for "已结束". All other entries write "saleTypeStatus": "2"
     * for "在售" and "3" for "已下架". "不限" stores "" under whichever key applies.
     */
    private fun initGoodsStatus() {
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val data = arrayListOf<String>()
        data.add("不限")
        if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
            data.add("预售中")
            data.add("已结束")
        } else {
            data.add("在售")
            data.add("已下架")
        }

        mGoodsStatusAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsStatusAdapter

        mGoodsStatusAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as String
            if (item == mGoodsStatusAdapter?.mTitle) return@setOnItemClickListener
            when {
                mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售" -> {
                    mParamsMap.put("itemStatus", if (item == "预售中") "2" else if (item == "已结束") "1" else "")
                }
                else -> {
                    mParamsMap.put("saleTypeStatus", if (item == "在售") "2" else if (item == "已下架") "3" else "")
                }
            }

            mGoodsStatusAdapter?.select(item)
            mGoodsStatusAdapter?.notifyDataSetChanged()

            setGoodsStatusText()

            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).title, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).value)
        }

    }

    /**
     * Builds the pre-sell type list over mTypeData, which initPreSellData must have filled. It
     * highlights the entry type through mTitle, writes mEnterType back under "Sell_type" and shows
     * it as the label, and only then builds the pre-heat day section.
     */
    private fun initPreSellType() {
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)


        mGoodsPreSellAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, mTypeData)
        mGoodsPreSellAdapter?.mTitle = mEnterType
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsPreSellAdapter
        mParamsMap["Sell_type"] = mEnterType
        setTypeText()

        mGoodsPreSellAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            // A repeated tap on the stored type does nothing. Otherwise the new type replaces
            // "Sell_type", though mEnterType and the other sections keep following the original
            // entry type.
            if (item == mParamsMap["Sell_type"]) return@setOnItemClickListener
            mParamsMap["Sell_type"] = item
            mGoodsPreSellAdapter?.select(item)
            mGoodsPreSellAdapter?.notifyDataSetChanged()
            setTypeText()

            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).title, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).value)
        }

        initPreSellDayNum()

    }

    /**
     * 初始化预售天数
     */
    private fun initPreSellDayNum() {
        // Each call appends the pre-heat string array to mPreHotDateData. The adapter shares that
        // list and carries the entry type as its mTitle.
        val inflate = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).mView.findViewById<FrameLayout>(R.id.flContent))
        mPreHotDateData.addAll(AppUtils.resource.getStringArray(R.array.zk_array_pre_hot_sell))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        mGoodsPreSellDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, mPreHotDateData)
        mGoodsPreSellDateAdapter?.mTitle = mEnterType
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsPreSellDateAdapter

        mGoodsPreSellDateAdapter?.setOnItemClickListener { adapter, view, position ->
            onPreSellDayNumItemClick(this, adapter, view, position)
        }


    }

    /**
     * Turns a pre-heat day option into day bounds. "3天", "7天" and "14天" set preHeatMinDay and
     * preHeatMaxDay to the same number. "不限" removes both. Any other text removes the maximum and
     * sets the minimum to 14, an open range from 14 days up. The text itself is kept under
     * "Sell_DAY_type" for the label and the repeat check. This handler calls neither
     * notifyDataSetChanged nor mOnChooseItemClick.
     */
    private fun onPreSellDayNumItemClick(manager: OptHotTagGoodsManager, adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val data = adapter.data[i] as String
        if (data == manager.mParamsMap.get("Sell_DAY_type")) {
            return
        }
        when (data) {
            "3天" -> {
                manager.mParamsMap.put("preHeatMaxDay", "3")
                manager.mParamsMap.put("preHeatMinDay", "3")
            }
            "7天" -> {
                manager.mParamsMap.put("preHeatMaxDay", "7")
                manager.mParamsMap.put("preHeatMinDay", "7")
            }
            "14天" -> {
                manager.mParamsMap.put("preHeatMaxDay", "14")
                manager.mParamsMap.put("preHeatMinDay", "14")
            }
            "不限" -> {
                manager.mParamsMap.remove("preHeatMaxDay")
                manager.mParamsMap.remove("preHeatMinDay")
            }
            else -> {
                manager.mParamsMap.remove("preHeatMaxDay")
                manager.mParamsMap.put("preHeatMinDay", "14")
            }
        }
        manager.mParamsMap.put("Sell_DAY_type", data)
        manager.mGoodsPreSellDateAdapter?.select(data)
        manager.setTypeDayText()
    }

    /**
     * Picks the type group for mEnterType and fills mTypeData before initPreSellType reads it. The
     * three pre-sale types get the "预售类型" title and hide the date section. The three hot types get
     * "热销类型" with the date visible. Anything else gets the two new-arrival entries under "上新类型".
     */
    private fun initPreSellData() {
        mTypeData.clear()
        if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).title = "预售类型"
            mTypeData.add("新品预售")
            mTypeData.add("全款预售")
            mTypeData.add("定金预售")
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
        } else if (mEnterType == "热销商品" || mEnterType == "销量飙升" || mEnterType == "收藏最多") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).title = "热销类型"
            mTypeData.add("热销商品")
            mTypeData.add("销量飙升")
            mTypeData.add("收藏最多")
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).title = "上新类型"
            mTypeData.add("全部上新")
            mTypeData.add("首日热卖")
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
        }
        initPreSellType()
    }

    private fun initYearSeason() {
        // The section tap requests year/season entries only while the list is empty and a root
        // category is set, so repeated taps within one opening do not refetch.
        val yearSeasonView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).mView.findViewById<FrameLayout>(R.id.flContent))
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).setOnClickListener {
            if(mYearSeasonData.isNotEmpty()){
                return@setOnClickListener
            }
            val mRootCategoryId = mParamsMap["rootCategoryId"]
            if (mRootCategoryId.isNullOrBlank()){
                return@setOnClickListener
            }
            mPresenter?.getSeasonDate(mParamsMap["rootCategoryId"]!!)
        }
        yearSeasonView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsYearSeaonAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mYearSeasonData)
        yearSeasonView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsYearSeaonAdapter
        mGoodsYearSeaonAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            if (data == mParamsMap["yearSeason"]) {
                return@setOnItemClickListener
            }
            // "不限" is stored as "", so an empty "yearSeason" means no filter while the list still
            // highlights "不限".
            mParamsMap["yearSeason"] = if (data == "不限") "" else data
            mGoodsYearSeaonAdapter?.select(data)
            mGoodsYearSeaonAdapter?.notifyDataSetChanged()
            setYearSeasonText()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).title, mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).value)
        }
        // Visibility is decided from the root category present at build time. initCategory's
        // first-level tap calls initYearSeasonVisity again whenever the category changes.
        initYearSeasonVisity(mParamsMap["rootCategoryId"]?:"")

    }

    private fun initLength() {
        val lengthView = mActivity.layoutInflater.inflate(R.layout.layout_base_filter_zk, mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).mView.findViewById<FrameLayout>(R.id.flContent))
        // The list must be filled before the adapter below is created, because the adapter is
        // given mLengthData itself.
        initLengthData()
        lengthView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsLengthAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, mLengthData)
        lengthView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsLengthAdapter
        mGoodsLengthAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as String
            if (data == mParamsMap["length"]) {
                return@setOnItemClickListener
            }
            // As with year/season, "不限" becomes "" in the map; other entries are stored as their
            // text.
            mParamsMap["length"] = if (data == "不限") "" else data
            mGoodsLengthAdapter?.select(data)
            mGoodsLengthAdapter?.notifyDataSetChanged()
            setLengthText()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).title, mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).value)
        }


    }

    /**
     * The five age bands are fixed in code. The adapter and its view are created only on the first
     * call; later calls only replace its data. Taps change the adapter's multi-selection and the
     * label but not the map. The chosen bands reach "age" only when onRightClick joins mSelectType
     * with ",".
     */
    private fun initAge() {
        val ageData = ArrayList<String>()
        ageData.add("0-18岁")
        ageData.add("19-23岁")
        ageData.add("24-30岁")
        ageData.add("31-40岁")
        ageData.add("41岁及以上")

        if (mGoodsAgeAdapter == null) {
            val preSellView = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).mView.findViewById<FrameLayout>(R.id.flContent))
            preSellView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
            mGoodsAgeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, ageData)
            preSellView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsAgeAdapter
            mGoodsAgeAdapter?.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as String
                mGoodsAgeAdapter?.select(data)
                setAgeText()
                mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).title, mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).value)

            }
        }

        mGoodsAgeAdapter?.setNewData(ageData)

    }

    private fun initDate() {
        // The option grid's container is forced to 144dp tall and shows three items per row. The
        // options come from zk_array_date: setDateText matches its first three entries to the
        // preset ranges, and its fourth is the custom entry.
        val dateView = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).mView.findViewById<FrameLayout>(R.id.flContent))
        val layoutParams = dateView.findViewById<ConstraintLayout>(R.id.mCl).layoutParams as ViewGroup.LayoutParams
        layoutParams.height = AppUtils.dp2px(144f)
        dateView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val dateData = ArrayList<String>()
        dateData.addAll(AppUtils.resource.getStringArray(R.array.zk_array_date))
        mGoodsDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, dateData)
        dateView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter
        mGoodsDateAdapter?.setOnItemClickListener { adapter, view, position ->
            onDateItemClick(dateData, adapter, view, position)
        }
        setDateText()
    }

    /**
     * 日期选项点击：再次点击当前选项则重置，自定义日期跳转日期选择页
     */
    private fun onDateItemClick(list: ArrayList<String>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val title = list[position]
        if (title == mGoodsDateAdapter?.mTitle && position != 3) {
            resetDate()
            return
        }
        when (position) {
            1 -> {
                mParamsMap["startDate"] = DateUtils.getDate(-15)
                mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                mParamsMap["date_type"] = "15"
            }
            2 -> {
                mParamsMap["startDate"] = DateUtils.getLastMonthDate()
                mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                mParamsMap["date_type"] = "30"
            }
            3 -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).changeStatus()
                val intent = Intent(mActivity, DatePickerActivity::class.java)
                intent.putExtra("startDate", mParamsMap["startDate"])
                intent.putExtra("endDate", mParamsMap["endDate"])
                mActivity.startActivityForResult(intent, 200)
                mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
            else -> {
                mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                mParamsMap["date_type"] = "7"
            }
        }
        // For position 3 this runs at once, before the picker returns, so the label and the
        // reported value still show the old dates at this point.
        setDateText()
        val dateItem = mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate)
        mOnChooseItemClick.onClick(dateItem.getTitle(), dateItem.getValue())
    }

    /**
     * Slides the panel up from one own height below its place (Y from 1 to 0) over 500 ms. The dim
     * background is set only when the slide ends, so it does not move with the panel.
     */
    private fun showView() {
        var showAnim = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f)
        showAnim.duration = 500
        mContentView.visibility = View.VISIBLE
        showAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(p0: Animation?) {

            }
        })
        mContentView.startAnimation(showAnim)
    }

    /**
     * Runs the reverse slide. The background is cleared as the slide starts. At its end every
     * expanded section in mFiItems is collapsed before the panel goes GONE, so the next show
     * starts with all sections closed.
     */
    override fun hide() {
        val hideAnim = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f)
        hideAnim.duration = 500
        hideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.let {
                    for ((key, value) in it) {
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
        mContentView.startAnimation(hideAnim)
    }

    /**
     * Hides the panel only if it is visible, and detaches the presenter so later results are not
     * delivered here. It clears mIvBlur before recycling mBlur, since a recycled bitmap must not
     * be drawn again.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE){
            hide()
        }
        mPresenter?.detachView()
        mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(null)
        mBlur?.let {
            val bp = if (it.isRecycled) {
                null
            } else {
                it
            }
            bp?.recycle()
        }
    }

    /**
     * A null message shows nothing; any other message goes to a centered long toast.
     */
    override fun showError(msg: String?) {
        msg?.let {ToastUtils.showCenterSingleLongToast(it)}
    }

    private fun initRootView(view: View) {
        // Draws the whole window into a bitmap of the decor view's size and blurs it with radius
        // 20 for the panel background. Bitmap.createBitmap throws for a zero width or height, so
        // the window must already be laid out.
        val decorView = mActivity.window.decorView
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height,
                Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decorView.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
        StatusBarUtil.getStatusBarHeight(mActivity).let {
            view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = it
        }
        // The close icon clears Param.HAS_FILTER, starts the hide animation and finishes the host
        // activity with its own transition. The filter map is not handed to mFunction on this
        // path.
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            Param.HAS_FILTER = false
            hide()
            mActivity.finish()
            mActivity.overridePendingTransition(R.anim.activity_parent_close, R.anim.activity_stay)
        }
        // These integer keys must match the numbers passed to collapseOtherItem in
        // addStatusListener; key 13 is not used.
        mFiItems = HashMap<Int, FilterItemView>()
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
        mFiItems?.put(22, view.findViewById(R.id.mFiIsWhiteBg))


        view.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Gathers values that taps keep only in adapters. Shop styles, shop labels and age
            // bands are each joined with ",", so a selection ["A", "B"] becomes "A,B" and no
            // selection becomes "". The property selection is written as JSON of mSelectList, or
            // its key is removed when empty. The panel then hides and mFunction receives the live
            // map.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) return
                val arrayList = mGoodsShopStyleAdapter?.mSelectType
                val styleBuilder = StringBuilder()
                if (arrayList?.isNotEmpty() == true) {
                    arrayList.forEach {
                        styleBuilder.append(it)
                        styleBuilder.append(",")
                    }
                    // Drops the trailing "," left by the loop. This only runs after at least one
                    // value was appended, so the builder is never empty here.
                    styleBuilder.deleteCharAt(styleBuilder.lastIndex)
                }
                mParamsMap.put("shopStyle", styleBuilder.toString())

                val shopList = mGoodsShopTypeAdapter?.mSelectType
                val shopBuilder = StringBuilder()
                if (shopList?.isNotEmpty() == true) {
                    shopList.forEach {
                        shopBuilder.append(it)
                        shopBuilder.append(",")
                    }
                    shopBuilder.deleteCharAt(shopBuilder.lastIndex)
                }
                mParamsMap.put("shopLabel", shopBuilder.toString())

                val ageList = mGoodsAgeAdapter?.mSelectType
                val ageBuilder = StringBuilder()
                if (ageList?.isNotEmpty() == true) {
                    ageList.forEach {
                        ageBuilder.append(it)
                        ageBuilder.append(",")
                    }
                    ageBuilder.deleteCharAt(ageBuilder.lastIndex)
                }
                mParamsMap.put("age", ageBuilder.toString())
                if (mBasePropertySecondAdapter?.mSelectList?.isNotEmpty() == true) {
                    mParamsMap.put("propertyValue", GsonUtil.mGson.toJson(mBasePropertySecondAdapter?.mSelectList))
                } else {
                    mParamsMap.remove("propertyValue")
                }
                hide()
                mFunction.invoke(mParamsMap)
            }

            // Clears every section's keys, lists and labels in place, except the category and the
            // pre-sell type and day sections, which keep their values. Nothing is sent to
            // mFunction and the panel stays open.
            override fun onLeftClick() {
                resetPrice()
                resetProperty()
                resetIsWhiteBg() //选品 白底图
                resetYearSeason()
                resetDate()
                resetAge()
                resetSaleCount()
                resetLength()
                resetFollowCount()
                resetShopType()
                resetShopStyle()
                resetJuHuaSuan()
                resetMarketStyle()
                resetTaobaoLive()
                resetGoodsStatus()
                resetMarketType()
                resetArea()
            }
        })
    }

    /**
     * Guards against double taps with AppUtils.isFastClick, then starts the hide animation.
     */
    private fun onRootViewClick(view: View) {
        if (AppUtils.isFastClick()) {
            return
        }
        hide()
    }

    /**
     * The edit boxes still have their watchers attached, so clearing them runs saveSaleCount with
     * null bounds. That writes the same empty values again before the preset highlight is cleared.
     */
    private fun resetSaleCount() {
        mParamsMap.put("minVolume", "")
        mParamsMap.put("maxVolume", "")
        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("");
        mContentView.findViewById<EditText>(R.id.etMinSale).setText("");
        mGoodsSaleCountAdapter?.select("", "")
        setSaleCountText()
    }

    private fun resetTaobaoLive() {
        mParamsMap.put("isLiveItem", "")
        mParamsMap.put("isNotLiveItem", "")
        mGoodsTaobaoLiveAdapter?.select("")
        setTaobaoLiveText()
    }

    private fun resetMarketType() {
        mParamsMap.put("shopType", "")
        mGoodsMarketTypeAdapter?.select("")
        setMarketTypeText()
    }

    private fun resetGoodsStatus() {
        mParamsMap.put("itemStatus", "")
        mParamsMap.put("saleTypeStatus", "")
        mGoodsStatusAdapter?.select("")
        setGoodsStatusText()
    }

    private fun resetJuHuaSuan() {
        mParamsMap.put("isNotJhsItem", "")
        mParamsMap.put("isJhsItem", "")
        mGoodsJuHuaSuanAdapter?.select("")
        setJUHUASUANText()
    }

    private fun resetMarketStyle() {
        mParamsMap.put("isNotMallItem", "")
        mParamsMap.put("isMallItem", "")
        mGoodsMarketStyleAdapter?.select("")
        setMallStyleText()
    }

    /**
     * Blanks both property keys and drops the data of both property lists, so the next expand
     * fetches them again. It also collapses the section if it is open.
     */
    private fun resetProperty() {
        mParamsMap.put("propertyName", "")
        mParamsMap.put("propertyValue", "")
        mBasePropertyFirstAdapter?.setNewData(null)
        mBasePropertySecondAdapter?.setNewData(null)
        mBasePropertySecondAdapter?.clearList()
        if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        }
        setPropertyText("")
    }

    private fun resetFollowCount() {
        mParamsMap.put("minCollect", "")
        mParamsMap.put("maxCollect", "")
        mContentView.findViewById<EditText>(R.id.etMaxFollow).setText("");
        mContentView.findViewById<EditText>(R.id.etMinFollow).setText("");
        mGoodsFollowCountAdapter?.select("", "")
        setFollowCountText()
    }

    /**
     * Blanks both category keys, clears the first-level highlight and empties the second list.
     */
    private fun resetCategory() {
        mParamsMap.put("rootCategoryId", "")
        mParamsMap.put("categoryId", "")
        mGoodsCategoryFirstAdapter?.selectId("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    /**
     * Once the keys are removed, setDateText sees two empty dates and clears both the label and
     * the highlight.
     */
    private fun resetDate() {
        mParamsMap.remove("startDate")
        mParamsMap.remove("endDate")
        mParamsMap.remove("date_type")
        setDateText()
    }

    /**
     * Removes the key but highlights "不限", which is how the list shows no filter.
     */
    private fun resetYearSeason() {
        mParamsMap.remove("yearSeason")
        mGoodsYearSeaonAdapter?.select("不限")
        setYearSeasonText()
    }

    /**
     * Removing "age" and clearing the multi-selection leaves both the map and onRightClick's join
     * empty.
     */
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
     * Compares the stored range with the presets computed now. A match labels and highlights entry
     * 0, 1 or 2 of zk_array_date, and two empty dates clear the highlight. Anything else
     * highlights entry 3 and shows "start至end", or a single date when start equals end. Because
     * the presets are recomputed on each call, a range stored on an earlier day no longer matches
     * and is shown as a custom range.
     */
    private fun setDateText() {
        val startDate = mParamsMap.get("startDate") ?: ""
        val endDate = mParamsMap.get("endDate") ?: ""
        val dateType = AppUtils.getResource().getStringArray(R.array.zk_array_date);
        val strBuffer = StringBuilder()
        if (startDate == DateUtils.getSevenBeforeDate() && endDate == DateUtils.getYesterdayDate()) {
            strBuffer.append(dateType[0])
            mGoodsDateAdapter?.select(dateType[0])
        } else if (startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate()) {
            strBuffer.append(dateType[1])
            mGoodsDateAdapter?.select(dateType[1])
        } else if (startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate()) {
            strBuffer.append(dateType[2])
            mGoodsDateAdapter?.select(dateType[2])
        } else if (startDate == "" && endDate == "") {
            mGoodsDateAdapter?.select("")
        } else {
            if (startDate == endDate) strBuffer.append(startDate) else strBuffer.append(startDate).append("至").append(endDate)
            mGoodsDateAdapter?.select(dateType[3])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setValue(strBuffer.toString())
    }

    private fun resetPrice() {
        mParamsMap.put("minPrice", "")
        mParamsMap.put("maxPrice", "")
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("");
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("");
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }

    /**
     * The request comes from the property section's tap, which only fires while the section is
     * collapsed. An empty result clears the list, keeps the section closed and shows a toast.
     * Otherwise, if an entry's propertyName equals the adapter's mSelect, mSelect is cleared and a
     * tap on that index is replayed so its second-level list loads. The section is then toggled
     * open.
     */
    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
        if (result.isNullOrEmpty()) {
            mBasePropertyFirstAdapter?.setNewData(result)
            if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
            ToastUtils.showToast(mActivity.getString(R.string.tips_no_property_choose))
        } else {
            mBasePropertyFirstAdapter?.setNewData(result);
            mBasePropertyFirstAdapter?.let {
                val index = it.data.indexOfFirst { item ->
                    item.propertyName == it.mSelect
                }
                if (index != -1) {
                    it.mSelect = ""
                    it.onItemClickListener.onItemClick(it, null, index)
                }
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        }
        hideLoading()
    }

    override fun onGetPropertyDataError(errorDesc: String) {
        // The loading view is hidden on the error path too, so it does not stay on after a failed
        // request.
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    /**
     * For the "商品库热销" entry the first category is dropped, and removeAt(0) needs a non-empty
     * result. With no stored root category the first remaining entry is highlighted, but only in
     * the adapter: mParamsMap keeps its blank "rootCategoryId". initRootCategoryId then resets
     * visibilities for the stored id.
     */
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        if (mEnterType == "商品库热销") {
            result.removeAt(0)
            mGoodsCategoryFirstAdapter?.setNewData(result);
            val b = mParamsMap.get("rootCategoryId")?.isBlank() ?: true
            if (b) {//默认选中第一项
                mGoodsCategoryFirstAdapter?.selectId(result[0].first?.id ?: "")
            } else {
                mGoodsCategoryFirstAdapter?.selectId(mParamsMap.get("rootCategoryId") ?: "")
            }
            initRootCategoryId()
        } else {
            mGoodsCategoryFirstAdapter?.setNewData(result)
        }
        hideLoading()
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let { showError(errorDesc) }
        hideLoading()
    }

    /**
     * 点赞+收藏
     */
    private fun initFollowCount() {
        // Builds the follow-count section from the presets, two custom boxes with watchers 5 and
        // 6, and a three-column grid. The initial highlight comes from the "minCollect" and
        // "maxCollect" values already in the map.
        mFollowCountData = initFollowData()
        val rootView = mActivity.layoutInflater.inflate(R.layout.layout_goods_follow_count, mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent))
        rootView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        rootView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        rootView.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity, R.layout.item_goods_choose_text, mFollowCountData)
        rootView.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter
        val min = mParamsMap["minCollect"]
        val max = mParamsMap["maxCollect"]
        mGoodsFollowCountAdapter?.select(min, max)
        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, view, i ->
            onFollowCountItemClick(rootView, adapter, i)
        }
    }

    // Applies a preset follow-count option picked in the list; view is the inflated follow-count content
    private fun onFollowCountItemClick(view: View, adapter: BaseQuickAdapter<*, *>, position: Int) {
        val bean = adapter.data[position] as FollowBean
        if (bean.minFollow == mParamsMap["minCollect"] && bean.maxFollow == mParamsMap["maxCollect"]) {
            return
        }
        // The boxes are cleared before the preset is written. Clearing fires the watchers, which
        // save empty bounds, so clearing afterwards would wipe the preset just stored.
        view.findViewById<EditText>(R.id.etMinFollow).setText("")
        view.findViewById<EditText>(R.id.etMaxFollow).setText("")
        mParamsMap["minCollect"] = bean.minFollow ?: ""
        mParamsMap["maxCollect"] = bean.maxFollow ?: ""
        mGoodsFollowCountAdapter?.select(bean.minFollow, bean.maxFollow)
        mGoodsFollowCountAdapter?.notifyDataSetChanged()
        setFollowCountText()
        mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).value)
    }

    /**
     * Preset follow-count ranges. The first entry has both bounds "" and stands for no limit. The
     * bound strings are compared directly with the map values in onFollowCountItemClick and
     * isFollowExistList.
     */
    private fun initFollowData(): List<FollowBean> {
        val temp = ArrayList<FollowBean>()
        temp.add(FollowBean("", "", "不限"))
        temp.add(FollowBean("100", "", "100以下"))
        temp.add(FollowBean("200", "100", "100-200"))
        temp.add(FollowBean("1000", "200", "200-1000"))
        temp.add(FollowBean("5000", "1000", "1000-5000"))
        temp.add(FollowBean("10000", "5000", "5000-10000"))
        temp.add(FollowBean("", "10000", "10000以上"))
        return temp
    }

    /**
     * Puts the pair in order when both are present: min 500 and max 100 are stored as "100" and
     * "500". A null bound, from an empty or non-numeric box, is stored as "". The boxes themselves
     * are not rewritten, so they keep showing what was typed.
     */
    private fun saveFollowCount(min: Int?, max: Int?) {
        var minNum = min
        var maxNum = max
        if (minNum != null && maxNum != null && minNum > maxNum) {
            val temp = minNum
            minNum = maxNum
            maxNum = temp
        }
        mParamsMap["minCollect"] = minNum?.toString() ?: ""
        mParamsMap["maxCollect"] = maxNum?.toString() ?: ""
        mGoodsFollowCountAdapter?.select(minNum?.toString(), maxNum?.toString())
        setFollowCountText()
    }

    /**
     * Builds the label from the stored bounds: "100" and "100" give "100", "100" and "500" give
     * "100-500", only "100" gives "100以上", only "500" gives "500以下", and neither gives "".
     */
    private fun setFollowCountText() {
        val min = mParamsMap["minCollect"]
        val max = mParamsMap["maxCollect"]

        val sb = StringBuilder()

        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max) {
                sb.append(min)
            } else {
                sb.append(min)
                sb.append("-")
                sb.append(max)
            }
        } else if (!min.isNullOrBlank()) {
            sb.append(min)
            sb.append("以上")
        } else if (!max.isNullOrBlank()) {
            sb.append(max)
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).value = sb.toString()
    }

    /**
     * Same layout as the follow-count section, with presets from initSaleData, watchers 3 and 4
     * and the keys "minVolume" and "maxVolume"; the initial highlight is taken from those keys.
     */
    private fun initSaleCount() {
        mSaleCount = initSaleData()
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        view.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter
        val min = mParamsMap["minVolume"]
        val max = mParamsMap["maxVolume"]
        mGoodsSaleCountAdapter?.select(min, max)
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as SaleBean
            if (bean.minSale == mParamsMap["minVolume"] && bean.maxSale == mParamsMap["maxVolume"]) {
                return@setOnItemClickListener
            }
            // Clearing the boxes first lets their watchers write empty bounds before the preset
            // values are stored, so the preset is what remains in the map.
            view.findViewById<EditText>(R.id.etMinSale).setText("")
            view.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap["minVolume"] = bean.minSale ?: ""
            mParamsMap["maxVolume"] = bean.maxSale ?: ""
            mGoodsSaleCountAdapter?.select(bean.minSale, bean.maxSale)
            mGoodsSaleCountAdapter?.notifyDataSetChanged()
            setSaleCountText()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).title,
                    mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).value)
        }
    }

    /**
     * Preset sale-count ranges; the first entry, with both bounds "", is the no-limit choice.
     */
    private fun initSaleData(): List<SaleBean> {
        val temp = ArrayList<SaleBean>()
        temp.add(SaleBean("", "", "不限"))
        temp.add(SaleBean("100", "", "100以下"))
        temp.add(SaleBean("200", "100", "100-200"))
        temp.add(SaleBean("1000", "200", "200-1000"))
        temp.add(SaleBean("5000", "1000", "1000-5000"))
        temp.add(SaleBean("10000", "5000", "5000-10000"))
        temp.add(SaleBean("", "10000", "10000以上"))
        return temp
    }

    /**
     * Same ordering rule as saveFollowCount, for "minVolume" and "maxVolume": reversed numbers are
     * swapped and missing ones are stored as "".
     */
    private fun saveSaleCount(min: Int?, max: Int?) {
        var minNum = min
        var maxNum = max
        if (minNum != null && maxNum != null && minNum > maxNum) {
            val temp = minNum
            minNum = maxNum
            maxNum = temp
        }
        mParamsMap["minVolume"] = minNum?.toString() ?: ""
        mParamsMap["maxVolume"] = maxNum?.toString() ?: ""
        mGoodsSaleCountAdapter?.select(minNum?.toString(), maxNum?.toString())
        setSaleCountText()
    }

    /**
     * Same label rules as setFollowCountText, read from "minVolume" and "maxVolume".
     */
    private fun setSaleCountText() {
        val min = mParamsMap["minVolume"]
        val max = mParamsMap["maxVolume"]

        val sb = StringBuilder()

        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max) {
                sb.append(min)
            } else {
                sb.append(min)
                sb.append("-")
                sb.append(max)
            }
        } else if (!min.isNullOrBlank()) {
            sb.append(min)
            sb.append("以上")
        } else if (!max.isNullOrBlank()) {
            sb.append(max)
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).value = sb.toString()
    }

    /**
     * Price section with presets from initPriceData, watchers 1 and 2 and the keys "minPrice" and
     * "maxPrice". A preset tap clears both boxes before writing, for the same reason as in the
     * sale and follow sections.
     */
    private fun initPrice() {
        mPriceData = initPriceData()
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        view.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        view.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val min = mParamsMap["minPrice"]
        val max = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(min, max)
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as PriceBean
            if (bean.minPrice == mParamsMap["minPrice"] && bean.maxPrice == mParamsMap["maxPrice"]) {
                return@setOnItemClickListener
            }
            view.findViewById<EditText>(R.id.etMinPrice).setText("")
            view.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap["minPrice"] = bean.minPrice ?: ""
            mParamsMap["maxPrice"] = bean.maxPrice ?: ""
            mGoodsPriceAdapter?.select(bean.minPrice, bean.maxPrice)
            mGoodsPriceAdapter?.notifyDataSetChanged()
            setPriceText()
            mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).title,
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).value)
        }
    }

    /**
     * Prices are parsed with toIntOrNull, so a box holding "12.5" gives null and is stored as "".
     * Reversed bounds are swapped, so 300 and 50 become "50" and "300".
     */
    private fun savePrice(min: Int?, max: Int?) {
        var minNum = min
        var maxNum = max
        if (minNum != null && maxNum != null && minNum > maxNum) {
            val temp = minNum
            minNum = maxNum
            maxNum = temp
        }
        mParamsMap["minPrice"] = minNum?.toString() ?: ""
        mParamsMap["maxPrice"] = maxNum?.toString() ?: ""
        mGoodsPriceAdapter?.select(minNum?.toString(), maxNum?.toString())
        setPriceText()
    }

    /**
     * Five preset price ranges with "不限" first. None is open-ended at the top, so higher limits
     * come only from the custom boxes.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val temp = ArrayList<PriceBean>()
        temp.add(PriceBean("", "", "不限"))
        temp.add(PriceBean("50", "", "50以下"))
        temp.add(PriceBean("100", "50", "50-100"))
        temp.add(PriceBean("200", "100", "100-200"))
        temp.add(PriceBean("300", "200", "200-300"))
        return temp
    }

    /**
     * Shows the stored year/season text, or an empty label when the key is missing or "".
     */
    private fun setYearSeasonText() {
        val yearSeason = mParamsMap["yearSeason"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).value = yearSeason.toString()
    }

    /**
     * Shows the stored "Sell_type" text; initPreSellType and the type list's tap handler keep it
     * current.
     */
    private fun setTypeText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setValue(
            mParamsMap["Sell_type"]
                ?: ""
        )
    }

    /**
     * isJhsItem is checked first, so if both flags were "1" the label would show the first text.
     * With no flag set, the label is cleared with null.
     */
    private fun setJUHUASUANText() {
        when {
            mParamsMap["isJhsItem"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).setValue(
                "参与过聚划算的商品"
            )
            mParamsMap["isNotJhsItem"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).setValue(
                "未参与过聚划算的商品"
            )
            else -> mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).setValue(null)
        }
    }

    /**
     * "1" and "0" in "shopType" pick the two platform labels; "" or a missing key clears the label
     * with null.
     */
    private fun setMarketTypeText() {
        when {
            mParamsMap["shopType"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue("天猫")
            mParamsMap["shopType"] == "0" -> mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue("淘宝")

            else -> mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).setValue(null)
        }
    }

    /**
     * Same rule as setJUHUASUANText, over isLiveItem and isNotLiveItem.
     */
    private fun setTaobaoLiveText() {
        when {
            mParamsMap["isLiveItem"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).setValue(
                "参与过淘宝直播的商品"
            )
            mParamsMap["isNotLiveItem"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).setValue(
                "未参与过淘宝直播的商品"
            )
            else -> mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).setValue(null)
        }
    }

    /**
     * Reads "itemStatus" for the three pre-sale entry types and "saleTypeStatus" otherwise, the
     * same split initGoodsStatus uses when writing. It shows nothing for "" or any unknown code.
     */
    private fun setGoodsStatusText() {
        if (mEnterType == "新品预售"
            || mEnterType == "全款预售"
            || mEnterType == "定金预售"
        ) {
            when {
                mParamsMap["itemStatus"] == "2" -> mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(
                    "预售中"
                )
                mParamsMap["itemStatus"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(
                    "已结束"
                )
                else -> mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(null)
            }
        } else {
            when {
                mParamsMap["saleTypeStatus"] == "2" -> mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(
                    "在售"
                )
                mParamsMap["saleTypeStatus"] == "3" -> mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(
                    "已下架"
                )
                else -> mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(null)
            }
        }
    }

    /**
     * Same rule as setJUHUASUANText, over isMallItem and isNotMallItem.
     */
    private fun setMallStyleText() {
        when {
            mParamsMap["isMallItem"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue(
                "与商场同款商品"
            )
            mParamsMap["isNotMallItem"] == "1" -> mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue(
                "与商场不同款商品"
            )
            else -> mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).setValue(null)
        }
    }

    /**
     * Shows the day option text stored by onPreSellDayNumItemClick, or an empty label when none
     * was picked.
     */
    private fun setTypeDayText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).setValue(
            mParamsMap["Sell_DAY_type"]
                ?: ""
        )
    }

    /**
     * Removes all three day keys and highlights "不限", so list, map and label agree on no limit.
     */
    private fun resetTypeDay() {
        mParamsMap.remove("Sell_DAY_type")
        mParamsMap.remove("preHeatMaxDay")
        mParamsMap.remove("preHeatMinDay")

        mGoodsPreSellDateAdapter?.select("不限")
        setTypeDayText()
    }

    private fun initProperty() {
        // Tapping an open section only closes it. A closed section needs a root category before it
        // sends a request. With no categoryId, a root in the property-tag list and no
        // categoryIdList, it asks by root id; otherwise a non-blank categoryIdList goes in the
        // second argument. With a categoryId, the one-argument overload is used. The result opens
        // the section in onGetPropertyDataSuccess.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setOnClickListener {
            if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
                return@setOnClickListener
            }
            val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
            if (rootCategoryId.isEmpty()) return@setOnClickListener
            if (mParamsMap["categoryId"].isNullOrBlank()) {
                if (CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(rootCategoryId)
                    && mParamsMap["categoryId"].isNullOrBlank()
                    && mParamsMap["categoryIdList"].isNullOrBlank()
                ) {
                    mPresenter?.run {
                        getProperty(
                            mParamsMap["rootCategoryId"] ?: "",
                            ""
                        )
                    }
                    return@setOnClickListener
                }
                if (!mParamsMap["categoryIdList"].isNullOrBlank()) {
                    mPresenter?.run {
                        getProperty(
                            "",
                            mParamsMap["categoryIdList"]!!
                        )
                    }
                    return@setOnClickListener
                }
            } else {
                mPresenter?.run {
                    getProperty(
                        mParamsMap["categoryId"]!!
                    )
                }
                return@setOnClickListener
            }
        }

        val view =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_property,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )
        view.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).layoutManager = LinearLayoutManager(mActivity)
        view.findViewById<RecyclerView>(R.id.rvPropertySecond).layoutManager = LinearLayoutManager(mActivity)

        mBasePropertySecondAdapter = BasePropertySecondAdapter(R.layout.item_goods_second)
        mBasePropertyFirstAdapter = BasePropertyFirstAdapter(R.layout.item_goods_first)

        view.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).adapter = mBasePropertyFirstAdapter
        view.findViewById<RecyclerView>(R.id.rvPropertySecond).adapter = mBasePropertySecondAdapter

        // The empty view tells the user to choose a first-level property while the value list has
        // no data.
        val empty = mActivity.layoutInflater.inflate(
            R.layout.empty_category_list,
            view.findViewById<RecyclerView>(R.id.rvCategorySecond)
        ) as TextView
        empty.text = mActivity.resources.getString(R.string.selecet_property_first)
        mBasePropertySecondAdapter?.setEmptyView(empty)

        // A tap on the already selected name is ignored. Otherwise the row is scrolled into view
        // and selected, and its values are loaded into the second list, which scrolls back to the
        // top.
        mBasePropertyFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as? PropertyBean ?: return@setOnItemClickListener)
                .run {
                    val selected = mBasePropertyFirstAdapter?.selectItem ?: ""
                    val name = this.propertyName ?: return@setOnItemClickListener
                    if (name.contentEquals(selected)) return@setOnItemClickListener
                    view.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).scrollToPosition(position)
                    mBasePropertyFirstAdapter?.selectItem(name)
                    mBasePropertySecondAdapter?.newData(this.propertyName, this.propertyValue)
                    view.findViewById<RecyclerView>(R.id.rvPropertySecond).scrollToPosition(0)
                }
        }
        // When the first-level adapter reports a selection on its own, the value list is refilled
        // from that bean.
        mBasePropertyFirstAdapter?.setOnSelectedFirstListener(object : BasePropertyFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(propertyBean: PropertyBean) {
                mBasePropertySecondAdapter?.setNewData(propertyBean.propertyValue)
            }
        })
        // Records the value under the selected property name through selectId, then relabels the
        // section from the adapter's whole selection map, not just this pair.
        mBasePropertySecondAdapter?.setOnItemClickListener { adapter, _, position ->

            val item = adapter.data[position] as? String
                ?: return@setOnItemClickListener
            val first = mBasePropertyFirstAdapter?.selectItem ?: ""
            val text = "${first} $item"
            mBasePropertySecondAdapter?.selectId(first, item)
            setPropertyText(text)
            mOnChooseItemClick.onClick(
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).title,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).value
            )
        }
    }

    private fun setLengthText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).setValue(
            mParamsMap["length"]
                ?: ""
        )
    }

    /**
     * Joins the selected bands with "、" and drops the trailing one, so ["0-18岁", "19-23岁"] becomes
     * "0-18岁、19-23岁". No selection gives an empty label.
     */
    private fun setAgeText() {
        var str = ""
        val selectType = mGoodsAgeAdapter?.mSelectType
        if (selectType?.size ?: 0 > 0) {
            for (i in selectType!!) {
                str += "$i、"
            }
            str = str.substring(0, str.length - 1)

        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).setValue(str)
    }

    /**
     * Label rules: both bounds set and equal show one number; both set and different show
     * "min-max"; only one set shows it with "以上" or "以下"; none shows "".
     */
    private fun setPriceText() {
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        val sb = StringBuilder()
        if (minPrice.isNullOrBlank() || maxPrice.isNullOrBlank()) {
            if (!minPrice.isNullOrBlank()) {
                sb.append(minPrice)
                sb.append("以上")
            } else if (!maxPrice.isNullOrBlank()) {
                sb.append(maxPrice)
                sb.append("以下")
            }
        } else if (minPrice == maxPrice) {
            sb.append(minPrice)
        } else {
            sb.append(minPrice)
            sb.append("-")
            sb.append(maxPrice)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).setValue(sb.toString())
    }

    /**
     * The presenter is attached before any section is built, so the requests sent during
     * onViewCreate have a view to answer.
     */
    private fun initPresenter() {
        mPresenter = GoodsBaseFilterPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * Two-level category picker. A first-level tap resets the sections that depend on the category
     * and toggles shop style, age, length and property visibility. It then stores the new root id
     * with a blank categoryId and requests that root's shop types and styles. A second-level tap
     * narrows "categoryId". The block at the end restores the highlight and label from the
     * incoming map.
     */
    private fun initCategory() {
        val layoutInflater = mActivity.layoutInflater
        val view = layoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).let {
                it.mView.findViewById<FrameLayout>(
                    R.id.flContent
                )
            }
        )
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)

        view.findViewById<NesRecyclerView>(
            R.id.rvCategoryFirst
        ).layoutManager = LinearLayoutManager(mActivity)
        view.findViewById<RecyclerView>(
            R.id.rvCategorySecond
        ).layoutManager = LinearLayoutManager(mActivity)
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter =
            mGoodsCategorySecondAdapter
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter =
            mGoodsCategoryFirstAdapter
        val inflate = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.emptyView = inflate
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data.get(position)
            if (item !is CategoryBean) {

                return@setOnItemClickListener
            }

            val id = item.first?.id ?: return@setOnItemClickListener
            // A tap on the root already stored returns before anything is reset.
            if (id.contentEquals(mParamsMap["rootCategoryId"] ?: "")) {
                return@setOnItemClickListener
            }
            resetProperty()
            resetYearSeason()
            resetAge()
            resetLength()
            resetShopStyle()
            // An empty id is the all-categories row. It clears the label and hides shop style,
            // age, length and property, since those sections need a root category.
            if (id.isEmpty()) {

                setCategoryText("")
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE

                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility =
                    View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility =
                    View.GONE
            } else {
                setCategoryText(
                    item.first?.rootCategoryShortName ?: item.first?.name ?: ""
                )
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility =
                    View.VISIBLE
                if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(id)) {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility =
                        View.VISIBLE

                } else {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                }
                if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(id)) {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility =
                        View.VISIBLE
                } else {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility =
                        View.GONE
                }
            }
            initYearSeasonVisity(id)
            mParamsMap["rootCategoryId"] = id
            mParamsMap["categoryId"] = ""
            // Both requests use the id just stored, and their callbacks rebuild the shop type and
            // shop style lists for it.
            mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")
            mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
            mGoodsCategoryFirstAdapter?.selectId(id)
            mGoodsCategorySecondAdapter?.newData(item.second)
            view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            BaseCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            }
        })


        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position]
            // Rows that are not CategoryBean.Second are ignored. The lookup below uses first,
            // which throws NoSuchElementException when no first-level entry has the adapter's id,
            // so a first-level row must be selected before a second-level tap.
            if (item !is CategoryBean.Second) {
                return@setOnItemClickListener
            }
            //这里判断子类，如果和上次子类一致，则直接结束
            mGoodsCategoryFirstAdapter!!.data.first {


                it.first?.id == mGoodsCategoryFirstAdapter!!.id
            }.apply {
                val first: CategoryBean.First = this.first as CategoryBean.First

                val id = mParamsMap["categoryId"] ?: ""
                val itemId = item.id
                if (itemId != null) {
                    if (itemId.contentEquals(id)) {
                        return@setOnItemClickListener
                    }
                    resetProperty()
                    val goodsName: String
                    val categoryId: String
                    // Row 0 of the second list stands for the whole root category: categoryId
                    // becomes "" and the property section is hidden. Any other row stores its id,
                    // shows the property section and labels the section as the root name, a space,
                    // then the item name.
                    if (position == 0) {
                        goodsName = first.rootCategoryShortName ?: first.name ?: ""
                        categoryId = ""
                        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility =
                            View.GONE
                    } else {
                        goodsName =
                            (first.rootCategoryShortName ?: first.name) + ' ' + (item.name)
                        categoryId = itemId
                        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility =
                            View.VISIBLE

                    }
                    mParamsMap["categoryId"] = categoryId
                    mGoodsCategorySecondAdapter?.selectId(categoryId)
                    setCategoryText(goodsName)
                }
                mOnChooseItemClick.onClick(
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).title,
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).value
                )
            }
        }

        // 处理品类
        if (!mParamsMap["rootCategoryId"].isNullOrBlank()) {
            // This runs before getCategoryData requests the category list, so the loop only finds
            // entries the adapter already holds. The label is the matching root's short name or
            // name. When categoryId matches a second-level id, a space and that entry's name are
            // added.
            val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
            val categoryId = mParamsMap["categoryId"] ?: ""
            mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
            mGoodsCategorySecondAdapter?.selectId(categoryId)
            // 显示选择文字
            val categoryBeans = mGoodsCategoryFirstAdapter?.data
            val sb = StringBuilder()
            categoryBeans?.forEach { categoryBean: CategoryBean ->
                if (rootCategoryId.isBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                } else {
                    val checkRootId = categoryBean.first?.id ?: ""
                    if (checkRootId.isNotBlank() && rootCategoryId.contentEquals(checkRootId)) {
                        val categoryName =
                            categoryBean.first?.rootCategoryShortName ?: categoryBean.first?.name
                        sb.append(categoryName)
                        mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
                    }
                }
                if (categoryId.isBlank()) {
                    return@forEach
                }
                categoryBean.second?.forEach { second ->
                    val checkCategoryId = second.id ?: ""
                    if (checkCategoryId.isNotBlank() && categoryId.contentEquals(checkCategoryId)) {
                        sb.append(" ").append(second.name)
                    }
                }
            }
            setCategoryText(sb.toString())
        }
    }

    /**
     * Joins every selected value across all property names with "、" and drops the final separator.
     * The loop uses the two-parameter Map.forEach, which needs API 24, so on older versions the
     * label stays empty.
     */
    private fun setPropertyText(selectedText: String) {
        val mData = mBasePropertySecondAdapter?.mSelectList
        var text = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mData?.forEach { _, list ->
                list.forEach {
                    text += "$it、"
                }
            }
        }
        if (text.isNotEmpty()) {
            text = text.subSequence(0, text.length - 1).toString()
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setValue(text)
    }

    /**
     * Starts by hiding shop style, age, length and property, then reopens them for the stored root
     * id. Ids "16" and "30" show age and "50008165" shows length. Any root shows shop style and
     * sends the shop type and style requests. A root in the property-tag list shows property; a
     * root outside it that has a categoryIdList hides it; otherwise property shows only when
     * categoryId or categoryIdList is set.
     */
    private fun initRootCategoryId() {
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setVisibility(View.GONE)
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).setVisibility(View.GONE)
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).setVisibility(View.GONE)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setVisibility(View.GONE)

        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        initYearSeasonVisity(rootCategoryId)
        if (!rootCategoryId.isNullOrBlank()) {
            when (rootCategoryId) {
                "16", "30" -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).setVisibility(View.VISIBLE)
                }
                "50008165" -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).setVisibility(View.VISIBLE)
                }
            }

            //店铺风格
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setVisibility(View.VISIBLE)

            mPresenter?.getShopTypeList(rootCategoryId ?: "")

            mPresenter?.getUserCustom(rootCategoryId ?: "")

            //商品属性
            if (CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(rootCategoryId)) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setVisibility(View.VISIBLE)
            } else if (!CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(rootCategoryId)
                    && !mParamsMap["categoryIdList"].isNullOrBlank()
            ) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setVisibility(View.GONE)
            } else if (!mParamsMap["categoryId"].isNullOrBlank() ||
                    !mParamsMap["categoryIdList"].isNullOrBlank()) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setVisibility(View.VISIBLE)
            }

        }
    }

    private fun setCategoryText(selectedText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).setValue(selectedText)
    }

    /**
     * The loading view stays visible until onGetCategoryDataSuccess or onGetCategoryDataError
     * hides it.
     */
    private fun getCategoryData() {
        showLoading()
        mPresenter?.getCategoryData()
    }

    override fun showLoading() {
        mViewLoading?.let {
            it.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        mViewLoading?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * Each listener fires when its section opens and collapses all the others through
     * collapseOtherItem, so at most one section stays expanded. The number passed must equal that
     * section's key in mFiItems; otherwise the newly opened section would be collapsed along with
     * the rest.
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

        // 市场风格
        mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(15)
                }
            }
        })

        // 淘宝直播
        mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(16)
                }
            }

        })
        // 商品状态
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(17)
                }
            }

        })
        // 市场类型
        mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(18)
                }
            }

        })

        // 店铺类型
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(19)
                }
            }

        })

        // 店铺风格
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

        // 是否白底
        mContentView.findViewById<FilterItemView>(R.id.mFiIsWhiteBg).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(22)
                }
            }

        })

    }

    /**
     * Clears the list first so a repeated call does not duplicate entries; "不限" always comes
     * first.
     */
    private fun initLengthData() {
        mLengthData.clear()
        mLengthData.add("不限")
        val lengths = AppUtils.resource.getStringArray(R.array.zk_body_length)
        mLengthData.addAll(lengths)
    }

    /**
     * Public so outside code can close every section except one. Sections that are not in mFiItems
     * are left alone.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach { (t, u) ->
            if (t != item && !u.isCollapse()) {
                u.changeStatus()
            }
        }
    }

    /**
     * Returns true when the pair equals a preset. Entries with both bounds null are skipped, but
     * the presets use "", so opening with no price keys matches "不限" and leaves the boxes empty. A
     * custom pair such as "30" and "80" matches nothing, and show writes it into the boxes.
     */
    private fun isPriceExistList(minPrice: String, maxPrice: String): Boolean {
        mPriceData?.forEach {
            it.apply {
                if (((this.minPrice == null && this.maxPrice == null))) {
                    return@forEach
                }
                if (this.minPrice == minPrice && this.maxPrice == maxPrice) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same matching as isPriceExistList, for sale counts; show uses it to decide whether the sale
     * boxes get the stored numbers.
     */
    private fun isSaleExistList(min: String?, max: String?): Boolean {
        mSaleCount?.let {
            for (bean in it) {
                if (bean.minSale == null && bean.maxSale == null)
                    continue
                if (bean.minSale == min && bean.maxSale == max) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same matching as isPriceExistList, for follow counts against mFollowCountData.
     */
    private fun isFollowExistList(min: String?, max: String?): Boolean {
        mFollowCountData?.let {
            for (bean in it) {
                if (bean.minFollow == null && bean.maxFollow == null)
                    continue
                if (bean.minFollow == min && bean.maxFollow == max) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Stores the picked range and removes date_type. setDateText may still label the range as a
     * preset when it equals one of the recomputed preset ranges.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        //设置日期参数
        mParamsMap.put("startDate", startDate)
        mParamsMap.put("endDate", endDate)
        //清除其他时间参数
        mParamsMap.remove("date_type")

        setDateText()
    }

    /**
     * The first result builds the shop type list and restores its multi-selection from "shopLabel"
     * split on ","; later results only replace the data. The selection lives in the adapter until
     * onRightClick writes it back to "shopLabel".
     */
    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
        hideLoading()
        if (mGoodsShopTypeAdapter == null) {
            //处理shopType适配器
            val dayView = mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).mView.findViewById<FrameLayout>(
                    R.id.flContent
                )
            )
            dayView.findViewById<RecyclerView>(R.id.rvPresell)
                .layoutManager = LinearLayoutManager(mActivity)

            mGoodsShopTypeAdapter =
                GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, result)
            dayView.findViewById<RecyclerView>(R.id.rvPresell)
                .adapter = mGoodsShopTypeAdapter
            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, _, position ->
                val value = adapter.data[position] as String
                mGoodsShopTypeAdapter?.select(value)

                setShopTypeText("")

                mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiShopType).getTitle(),
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopType).getValue())
            }
            val selectedTypes = (mParamsMap["shopLabel"] ?: "").split(",")
            if (selectedTypes.isNotEmpty())
                mGoodsShopTypeAdapter?.selectList(selectedTypes)
            setShopTypeText("")

        }
        mGoodsShopTypeAdapter?.setNewData(result)
    }

    /**
     * Joins the adapter's selected shop types with "、" and drops the last separator for the
     * section label.
     */
    private fun setShopTypeText(data: String) {
        val selectType = mGoodsShopTypeAdapter?.mSelectType
        var tmp = ""
        if ((selectType?.size ?: 0) > 0) {
            selectType!!.forEach {
                tmp += "$it、"
            }
            tmp = tmp.substring(0, tmp.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).setValue(tmp)
    }

    /**
     * 设置shopStyle的text
     */
    private fun setShopStyleText() {
        var tmp = ""

        mGoodsShopStyleAdapter?.mSelectType?.forEach {
            tmp += "$it,"
        }

        if (tmp.length > 1) {
            tmp = tmp.substring(0, tmp.length - 1)
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setValue(tmp)
    }

    //获取年份季节数据成功
    override fun onGetYearDateSuccess(result: ArrayList<String>?) {
        if (result.isNullOrEmpty()) {
            return
        }
        mYearSeasonData.clear()
        mYearSeasonData.add("不限")
        mYearSeasonData.addAll(result)
        mGoodsYearSeaonAdapter?.setNewData(mYearSeasonData)
    }

    //获取年份季节数据失败
    override fun onGetYearDateError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
    }

    /**
     * Hides the style section and stops when the root category is not in the style-supporting
     * list. The first accepted result builds the list and restores its selection from "shopStyle";
     * later ones only replace the data. A one-entry list also hides the section.
     */
    override fun onStyleSuc(list: ArrayList<String>) {
        hideLoading()

        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.any { it == rootCategoryId }) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            return
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
        if (mGoodsShopStyleAdapter == null) {
            //处理shopStyle适配器
            val dayView = mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).mView.findViewById<FrameLayout>(
                    R.id.flContent
                )
            )
            dayView.findViewById<RecyclerView>(R.id.rvPresell)
                .layoutManager = LinearLayoutManager(mActivity)

            mGoodsShopStyleAdapter =
                GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, list)
            dayView.findViewById<RecyclerView>(R.id.rvPresell)
                .adapter = mGoodsShopStyleAdapter
            mGoodsShopStyleAdapter?.setOnItemClickListener { adapter, _, position ->
                val value = adapter.data[position] as String
                mGoodsShopStyleAdapter?.select(value)

                setShopStyleText()

                mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).getTitle(),
                    mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).getValue())
            }
            val selectedStyles = (mParamsMap["shopStyle"] ?: "").split(",")
            if (selectedStyles.isNotEmpty())
                mGoodsShopStyleAdapter?.selectList(selectedStyles)
            setShopStyleText()
        }
        else
            mGoodsShopStyleAdapter?.setNewData(list)
        if (list.size == 1) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }
        else
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
    }

    /**
     * Same as resetShopType, but for "shopStyle" and the style adapter's selection.
     */
    private fun resetShopStyle() {
        mParamsMap["shopStyle"] = ""
        mGoodsShopStyleAdapter?.clearList()
        setShopStyleText()
    }

    override fun onGetAgeSuccess(result: ArrayList<String>?) {
        if (result.isNullOrEmpty()) {
            return
        }
    }

    override fun onGetAgeError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
    }

    /**
     * Reopens the panel for a map. The copy replaces mParamsMap, and the six edit-box watchers are
     * detached so the setText calls below do not write back into the map. Each section is then
     * resynced from the map, the watchers are reattached, the scroll returns to the top and the
     * slide-in starts.
     */
    override fun show(paramsMap: HashMap<String, String>) {
        mParamsMap = hashMapOf()
        paramsMap?.forEach { (k, v) ->
            mParamsMap[k] = v
        }
        //移除价格监听
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        //移除销量监听
        mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        //移除关注数监听
        mContentView.findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)

        //初始化-根据当前的一级品类来设置属性
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        //时间设置
        initYearSeasonVisity(rootCategoryId)

        //一级品类
        initRootCategoryId()

        //属性设置
        val property = mParamsMap["propertyValue"] ?: ""
        // "propertyValue" holds JSON of a LinkedHashMap from property name to selected values, the
        // format onRightClick writes. Names with no values are dropped before restoring, and an
        // empty result leaves the property lists as they are.
        if(property != ""){
            val typeTwo = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
            var filterMap: LinkedHashMap<String, ArrayList<String>> = GsonUtil.mGson.fromJson(property,typeTwo)
            val propertyValue: MutableMap<String, ArrayList<String>> = linkedMapOf()
            filterMap.forEach { (k, v) ->
                if (v.size != 0){
                    propertyValue[k] = v
                }
            }
            filterMap = propertyValue as LinkedHashMap<String, ArrayList<String>>
            if(filterMap.isNotEmpty()){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // One counter is shared across all entries and passed into each onFilterItemSelected
                    // call.
                    val index: Ref.IntRef = Ref.IntRef()
                    filterMap.forEach { map ->
                        run lambda@{
                            onFilterItemSelected(index, this, filterMap, map.key, map.value)
                        }
                    }
                }
            }
        }else{
            // With no stored property, the property section is cleared and collapsed.
            resetProperty()
        }
        setPropertyText("")
        //价格设置
        val minPrice = mParamsMap["minPrice"] ?: ""
        val maxPrice = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        // The boxes are filled only for custom values: a pair that matches a preset is shown by
        // the highlight alone, with both boxes empty.
        val isPriceExistList = isPriceExistList(minPrice, maxPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(if (isPriceExistList) "" else minPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(if (isPriceExistList) "" else maxPrice)
        setPriceText()

        //销量设置
        val minVolume = mParamsMap["minVolume"] ?: ""
        val maxVolume = mParamsMap["maxVolume"] ?: ""
        mGoodsSaleCountAdapter?.select(minVolume, maxVolume)
        val isSaleExistList = isSaleExistList(minVolume, maxVolume)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (isSaleExistList) "" else minVolume)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (isSaleExistList) "" else maxVolume)
        setSaleCountText()

        //关注数设置
        val minCollect = mParamsMap["minCollect"] ?: ""
        val maxCollect = mParamsMap["maxCollect"] ?: ""
        mGoodsFollowCountAdapter?.select(minCollect, maxCollect)
        val isFollowExistList = isFollowExistList(minCollect, maxCollect)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(if (isFollowExistList) "" else minCollect)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(if (isFollowExistList) "" else maxCollect)
        setFollowCountText()

        //日期设置
        setDateText()

        //年龄设置
        mGoodsAgeAdapter?.clearList()
        // Ages are restored only for roots in the age list; otherwise the selection stays cleared
        // and the label empty.
        if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(mParamsMap["rootCategoryId"])) {
            val age = mParamsMap["age"] ?: ""
            val ageList = if (age.isNotBlank()) age.split(",") else emptyList()
            if(ageList.isNotEmpty()){
                mGoodsAgeAdapter?.selectList(ageList)
            }
        }
        setAgeText()

        //长度
        if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(mParamsMap["rootCategoryId"])) {
            mGoodsLengthAdapter?.select(mParamsMap["length"] ?: "不限")
        }
        setLengthText()

        //年份季节
        mYearSeasonData.clear()
        // The year/season data was just cleared, so the highlight is set by text and the first tap
        // fetches the list again for the current root.
        mGoodsYearSeaonAdapter?.select(mParamsMap["yearSeason"] ?: "")
        setYearSeasonText()

        //是否聚划算
        mGoodsJuHuaSuanAdapter?.select(when {
            (mParamsMap["isJhsItem"] ?: "") == "1" -> "参与过聚划算的商品"
            (mParamsMap["isNotJhsItem"] ?: "") == "1" -> "未参与过聚划算的商品"
            else -> "不限"
        })
        setJUHUASUANText()

        //与商场同款
        mGoodsMarketStyleAdapter?.select(when {
            (mParamsMap["isMallItem"]?:"") == "1" -> "与商场同款商品"
            (mParamsMap["isNotMallItem"] ?: "") == "1" -> "与商场不同款商品"
            else -> "不限"
        })
        setMallStyleText()

        //淘宝直播
        mGoodsTaobaoLiveAdapter?.select(when {
            (mParamsMap["isLiveItem"] ?: "") == "1" -> "参与过淘宝直播的商品"
            (mParamsMap["isNotLiveItem"] ?: "") == "1" -> "未参与过淘宝直播的商品"
            else -> "不限"
        })
        setTaobaoLiveText()

        //商品状态
        val statusList = ArrayList<String>()
        // The status list is rebuilt for the entry type. The highlight is chosen from the code
        // stored under the matching key before setNewData swaps in the entries.
        statusList.add("不限")
        if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
            statusList.add("预售中")
            statusList.add("已结束")
            when (mParamsMap["itemStatus"]) {
                "2" -> mGoodsStatusAdapter?.select("预售中")
                "1" -> mGoodsStatusAdapter?.select("已结束")
                else -> mGoodsStatusAdapter?.select("不限")
            }
        } else {
            statusList.add("在售")
            statusList.add("已下架")
            when (mParamsMap["saleTypeStatus"]) {
                "2" -> mGoodsStatusAdapter?.select("在售")
                "3" -> mGoodsStatusAdapter?.select("已下架")
                else -> mGoodsStatusAdapter?.select("不限")
            }
        }
        mGoodsStatusAdapter?.setNewData(statusList)
        setGoodsStatusText()

        //市场类型
        val shopType = mParamsMap["shopType"] ?: ""
        val selectText = when (shopType) {
            "0" -> "淘宝"
            "1" -> "天猫"
            else -> "不限"
        }
        mGoodsMarketTypeAdapter?.select(selectText)
        setMarketTypeText()

        //白底图
        val whiteBgFlag = mParamsMap["whiteBgFlag"] ?: ""
        // "0" and "1" pick the list texts "否" and "是"; any other value, including a missing key,
        // highlights "不限".
        val whiteText = when (whiteBgFlag) {
            "0" -> "否"
            "1" -> "是"
            else -> "不限"
        }
        mGoodsIsWhiteBgAdapter?.select(whiteText)
        setIsWhiteBgText()

        //店铺类型
        mGoodsShopTypeAdapter?.selectList((mParamsMap["shopLabel"] ?: "").split(","))
        // The shop label and style selections are restored from their comma strings here. When
        // those adapters do not exist yet, onGetShopTypeSuccess and onStyleSuc restore the
        // selections when they create them.
        setShopTypeText("")

        //店铺属性
        mGoodsShopStyleAdapter?.selectList((mParamsMap["shopStyle"] ?: "").split(","))
        setShopStyleText()

        //地区
        val province = mParamsMap["province"]
        // The area list may not have arrived yet; onGetAreaSuc repeats this restore when it does.
        if (province.isNullOrEmpty()) {
            resetArea()
        } else {
            mGoodsAreaFirstAdapter?.selectPositionByString(province)
            val areaBean = mGoodsAreaFirstAdapter?.data?.getOrNull(mGoodsAreaFirstAdapter?.mSelectPosition
                    ?: 0)
            val cityList = areaBean?.cityArr
            if (null != cityList && cityList.isNotEmpty()) {
                mGoodsAreaSecondAdapter?.newData(cityList)
                val city = mParamsMap["city"] ?: ""
                if (city.isNotEmpty()) {
                    mGoodsAreaSecondAdapter?.selectPosition(city)
                }
            }
            setAreaText()
        }

        //绑定价格监听
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        //绑定关注数监听
        mContentView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        //绑定销量监听
        mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)

        //默认滚动到顶部
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)

        //显示
        showView()
    }

    /**
     * Fills the province list and re-applies the stored province and city with the same steps show
     * uses, because the list can arrive after show has already run.
     */
    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>?) {
        mGoodsAreaFirstAdapter?.setNewData(list)
        val province = mParamsMap["province"]?:""
        if (province.isEmpty()) {
            resetArea()
        } else {
            mGoodsAreaFirstAdapter?.selectPositionByString(province)
            val cityList = mGoodsAreaFirstAdapter?.data?.getOrNull(mGoodsAreaFirstAdapter?.mSelectPosition?:0)?.cityArr
            if (!cityList.isNullOrEmpty()) {
                mGoodsAreaSecondAdapter?.newData(cityList)
                val city = mParamsMap["city"]?:""
                if (city.isNotEmpty()) {
                    //选中的城市
                    mGoodsAreaSecondAdapter?.selectPosition(city)
                }
            }
            setAreaText()
        }
    }

    /**
     * Only the first call, while the shared counter is 0, acts. It selects that property name,
     * hands the whole map to the second adapter's selectList, and loads the value list when
     * exactly one first-level entry has that name. Every call raises the counter. For {"A": [x],
     * "B": [y]}, only "A" opens its values, while the selections of both are restored. If the
     * property list has not been fetched, no entry matches and the value list stays unloaded.
     */
    private fun onFilterItemSelected(index: Ref.IntRef, manager: OptHotTagGoodsManager, filterMap: LinkedHashMap<String, ArrayList<String>>, t: String, u: ArrayList<String>) {
        if (index.element == 0) {
            manager.mBasePropertyFirstAdapter?.selectItem(t)
            manager.mBasePropertySecondAdapter?.selectList(filterMap)
            //选中一级菜单为1个，更新二级菜单内容
            val firstList = ArrayList<PropertyBean>()
            firstList.addAll(manager.mBasePropertyFirstAdapter?.data as ArrayList<PropertyBean>)
            val curList = firstList.filter {
                it.propertyName == t
            }
            if (curList.size == 1){
                manager.mBasePropertySecondAdapter?.newData(t, curList[0].propertyValue)
            }
        }
        index.element++
    }

    /**
     * These contract callbacks have empty bodies, so group data, shop type errors, invalid-account
     * and completion events leave the panel unchanged.
     */
    override fun onGetGroupDataError(errorDesc: String?) {
    }

    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {
    }

    override fun onGetShopTypeError(errorDesc: String?) {
    }

    override fun showInvalidAccount(i: Int) {
    }

    override fun complete() {
    }

    /**
     * Option texts for the paired sections. Click handlers compare by index: index 0 is the
     * no-limit entry, and indexes 1 and 2 are the two exclusive choices, so the order must match
     * the handlers.
     */
    companion object {

        private val GOODS_JUHUASUAN_LIST = listOf(
                "\u4e0d\u9650",
                "\u53c2\u4e0e\u8fc7\u805a\u5212\u7b97\u7684\u5546\u54c1",
                "\u672a\u53c2\u4e0e\u8fc7\u805a\u5212\u7b97\u7684\u5546\u54c1"
        )

        private val MARKET_STYLE_LIST = listOf(
                "\u4e0d\u9650",
                "\u4e0e\u5546\u573a\u540c\u6b3e\u5546\u54c1",
                "\u4e0e\u5546\u573a\u4e0d\u540c\u6b3e\u5546\u54c1"
        )

        private val TAOBAO_LIVE_LIST = listOf(
                "\u4e0d\u9650",
                "\u53c2\u4e0e\u8fc7\u6dd8\u5b9d\u76f4\u64ad\u7684\u5546\u54c1",
                "\u672a\u53c2\u4e0e\u8fc7\u6dd8\u5b9d\u76f4\u64ad\u7684\u5546\u54c1"
        )

        private val WHITEBG_LIST = listOf(
                "\u4e0d\u9650",
                "\u662f",
                "\u5426"
        )

        /**
         * Map keys used by the yes/no sections. They must match the literal keys in the reset and
         * label methods, such as "isJhsItem" in resetJuHuaSuan.
         */
        private const val JHS_ITEM_KEY = "isJhsItem"

        private const val NOT_JHS_ITEM_KEY = "isNotJhsItem"

        private const val NOT_MALL_ITEM_KEY = "isNotMallItem"

        private const val MALL_ITEM_KEY = "isMallItem"

        private const val LIVE_ITEM_KEY = "isLiveItem"

        private const val NOT_LIVE_ITEM_KEY = "isNotLiveItem"

        private const val WHITE_BG_KEY = "whiteBgFlag"
    }

    /**
     * Inner, so it can read the boxes through mContentView and call the save methods; mType picks
     * which box pair and which save method run.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            if (s == null) {
                return
            }
            // Strips one leading zero when more digits follow. Deleting edits the Editable, which
            // runs this watcher again, so "007" becomes "07" and then "7", while a lone "0" is
            // kept.
            if (s.length > 1 && s.startsWith("0")) {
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

        /**
         * Each handler reads the other box of its pair, so the saved pair always reflects both
         * boxes. Text that is not a whole number in Int range becomes null and is stored as "".
         */
        private fun maxFollowCount(s: Editable) {
            val curMax = s.toString().toIntOrNull()
            val curMin = mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString().toIntOrNull()
            saveFollowCount(curMin, curMax)
        }

        private fun minFollowCount(s: Editable) {
            val curMin = s.toString().toIntOrNull()
            val curMax = mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString().toIntOrNull()
            saveFollowCount(curMin, curMax)
        }

        private fun maxSaleCount(s: Editable) {
            val curMax = s.toString().toIntOrNull()
            val curMin = mContentView.findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveSaleCount(curMin, curMax)
        }

        private fun minSaleCount(s: Editable) {
            val curMin = s.toString().toIntOrNull()
            val curMax = mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveSaleCount(curMin, curMax)
        }


        private fun minPriceText(s: Editable) {
            val curMin = s.toString().toIntOrNull()
            val curMax = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(curMin, curMax)
        }

        private fun maxPriceText(s: Editable) {
            val curMax = s.toString().toIntOrNull()
            val curMin = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            savePrice(curMin, curMax)
        }
    }

}
