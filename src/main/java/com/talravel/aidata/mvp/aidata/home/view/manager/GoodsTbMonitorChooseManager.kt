/*
 * Drives a slide-up filter panel for a goods monitoring list. It builds one collapsible
 * FilterItemView section per criterion, keeps every choice in the string map mParamsMap, and hands
 * that map to mFunction when the confirm button is pressed. Construction copies the incoming map,
 * blurs a snapshot of the window as the background, wires each section's adapter and input
 * watchers, then calls show(), which rebuilds every selection and label from the map. Category,
 * shop type, shop style, year-season and property options arrive later through
 * GoodsBaseFilterPresenter callbacks, which fill adapters and reapply the stored selection. The
 * entry type taken from "Sell_type" decides which sections appear and which per-user history group
 * is read and written.
 */
package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BasePropertyFirstAdapter
import com.talravel.aidata.adapter.BasePropertySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.view.adapter.HistoryFilterAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.widget.FilterItemView
import androidx.recyclerview.widget.LinearLayoutManager
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import android.content.Intent
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import java.util.HashMap
import android.graphics.Canvas
import android.widget.ImageView
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.widget.LeftRightButton

import android.widget.EditText
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.adapter.BaseGoodsPriceAdapter
import android.widget.TextView
import com.talravel.aidata.common.widget.NesRecyclerView
import android.os.Build
import android.widget.ScrollView
import com.google.gson.reflect.TypeToken
import android.text.Editable
import android.text.TextWatcher
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.network.support.ApiConstants
import kotlin.jvm.internal.Ref

/**
 * Takes an already inflated panel view, so the init block builds every section and calls show():
 * constructing an instance also displays the panel. paramsMap seeds the filter state, and
 * mFunction receives the final map when the confirm button is pressed.
 */
class GoodsTbMonitorChooseManager(mActivity: Activity, view: View,
                                  paramsMap: HashMap<String,String>? = null,
                                  private var mFunction: (HashMap<String, String>) -> Unit): BaseGoodsFilterContract.View,
    GoodsMainManagerImpl {

    /**
     * Root of the panel, assigned in onViewCreate (or init). Every section lookup goes through it,
     * so any method that runs before that assignment throws UninitializedPropertyAccessException;
     * restIconState is the one method that checks first.
     */
    lateinit var mContentView: View

    /**
     * Assigned from the constructor parameter in the init block, where the parameter shadows this
     * property, and replaced by init(activity). It is used for inflation, resources and launching
     * the date picker.
     */
    lateinit var mActivity: Activity

    /**
     * Blurred copy of the window snapshot taken in initRootView and shown behind the panel.
     * dismiss clears the ImageView before recycling it, so the view never draws a recycled bitmap.
     */
    var mBlur: Bitmap? = null

    /**
     * Loading overlay toggled by showLoading and hideLoading. Both calls are null-safe, so a
     * layout without viewLoading simply shows no overlay.
     */
    private var mViewLoading: View? = null

    /**
     * Created and attached in initPresenter before any request is sent, and detached in dismiss.
     * Every call goes through ?., so nothing is requested while it is null.
     */
    private var mPresenter: GoodsBaseFilterPresenter? = null

    /**
     * Backing list of the year-season adapter, shared by reference. onGetYearDateSuccess refills
     * it with "不限" plus the server values, and show() clears it so the next click on the
     * year-season row fetches again.
     */
    private var mYearSeasonData = ArrayList<String>()
    /**
     * Replaces the fixed age bands once onGetAgeSuccess delivers data; the list then starts with
     * "不限".
     */
    private var mAgeData = ArrayList<String>()
    /**
     * Filled by initLengthData with "不限" followed by the zk_body_length resource array, before the
     * length adapter is created on top of it.
     */
    private var mLengthData = ArrayList<String>()
    /**
     * Options of the type row for the current entry group. initPreSellData and show() refill it,
     * and resetType takes its first element as the default type.
     */
    private var mTypeData = ArrayList<String>()

    /**
     * Day-range labels of the pre-heat row, loaded from zk_array_pre_hot_sell by
     * initPreSellDayNum.
     */
    private var mPreHotDateData = ArrayList<String>()

    //选项的参数
    private var mParamsMap = HashMap<String, String>()
    /**
     * Preset range lists are kept so that isPriceExistList, isSaleExistList and isFollowExistList
     * can tell whether stored bounds match a preset. show() writes bounds into the text inputs
     * only when they do not match one.
     */
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mSaleCount: List<SaleBean>? = null
    private var mFollowCountData: List<FollowBean>? = null

    //当前入口的类型 热销 预售 新品
    private var mEnterType = ""
    /**
     * Both date rows launch DatePickerActivity with the same request code, so this flag records
     * which row opened it. It is true for the sale date row (saleStartDate/saleEndDate) and false
     * for the count date row (startDate/endDate). onDatePickerResult reads it to route the picked
     * range.
     */
    private var mIsFirstSale = false

    /**
     * A history entry click clears this just before it calls show(). show() then skips initHistory
     * and the slide-in animation once, and sets the flag back to true.
     */
    private var isShowAnimation = true

    /**
     * Two-level category picker: the first adapter lists root categories, the second lists the
     * children of the selected root.
     */
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null

    /**
     * Stays null until the first onGetShopTypeSuccess builds it, so resets and selections made
     * before that reach nothing.
     */
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null

    /**
     * Single-choice option lists. Their click handlers write mParamsMap keys and call select(), so
     * the highlighted option and the stored value agree.
     */
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mGoodsCountDateAdapter: BaseTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsYearSeaonAdapter: BaseTypeAdapter? = null
    private var mGoodsAgeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsLengthAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null
    private var mGoodsPreSellDateAdapter: BaseTypeAdapter? = null
    private var mGoodsPreSellAdapter: BaseTypeAdapter? = null

    //商品价格 销售额 跟随数适配器
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    /**
     * Preset adapters for sales and follow counts. Each is paired with two text inputs whose
     * watchers write the same map keys as the preset clicks.
     */
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null

    /**
     * Public so callers can reach the history list. It is created by the first initHistory call
     * that finds saved records and reused afterwards.
     */
    var mHistoryFilterAdapter: HistoryFilterAdapter? = null

    //监听输入框
    private var mPriceMinTextListener = TextChangedListener(BaseGoodsPriceAdapter.TYPE_PRICE_MIN)
    /**
     * Each watcher carries a type code that afterTextChanged routes to the matching min or max
     * handler. show() removes these exact instances before refilling the inputs and adds them back
     * afterwards, so restoring text does not write back into mParamsMap.
     */
    private var mPriceMaxTextListener = TextChangedListener(BaseGoodsPriceAdapter.TYPE_PRICE_MAX)
    private var mSaleCountMinTextListener = TextChangedListener(BaseGoodsPriceAdapter.TYPE_SALE_MIN)
    private var mSaleCountMaxTextListener = TextChangedListener(BaseGoodsPriceAdapter.TYPE_SALE_MAX)
    /**
     * afterTextChanged routes codes 5 and 6 to the follow count handlers.
     */
    private var mFollowCountMinTextListener = TextChangedListener(5)
    private var mFollowCountMaxTextListener = TextChangedListener(6)

    /**
     * Sections keyed by the numbers that addStatusListener passes to collapseOtherItem; hide()
     * also walks this map to collapse every open section. Key 13 is not assigned.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    /**
     * Two-level property picker: the first list holds property names and the second holds the
     * values of the selected name. mBasePropertySecondAdapter.mSelectList holds the chosen values,
     * which confirm serialises to JSON.
     */
    private var mBasePropertyFirstAdapter: BasePropertyFirstAdapter? = null
    private var mBasePropertySecondAdapter: BasePropertySecondAdapter? = null
    private var mSaleData = listOf<SaleBean>()
    private val mSaleMinTextListener by lazy {
        TextChangedListener(
            BaseGoodsPriceAdapter.TYPE_SALE_MIN
        )
    }
    private val mSaleMaxTextListener by lazy {
        TextChangedListener(
            BaseGoodsPriceAdapter.TYPE_SALE_MAX
        )
    }

    /**
     * The order matters. mParamsMap and mEnterType are filled first because the init steps read
     * them. initRootView needs mActivity, and onViewCreate assigns the mContentView that
     * addStatusListener and show() use. show() then replaces mParamsMap with a new copy of the
     * same input, so values written into the map during onViewCreate survive only where show()
     * writes them again.
     */
    init {
        this.mActivity = mActivity
        mEnterType = ""
        paramsMap?.forEach {
            mParamsMap[it.key] = it.value
        }
        // A missing "Sell_type" gives an empty entry type. Every branch below treats that as the
        // plain list: no type row and no history.
        mEnterType = mParamsMap["Sell_type"]?:""
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        // A null start map is shown as an empty one, so the panel opens with every filter at its
        // default.
        show(paramsMap ?: HashMap())
    }

    /**
     * Replaces the confirm callback; the next confirm click invokes the new function with
     * mParamsMap.
     */
    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    /**
     * 视图创建完毕后进行的初始化
     */
    private fun onViewCreate(mContentView: View) {
        // mContentView must be set before the init calls, which look up their sections through it.
        // initPresenter must run before initShopType and getCategoryData, because those send
        // requests through the presenter.
        this.mContentView = mContentView
        mViewLoading = mContentView.findViewById(R.id.viewLoading)
        initPresenter()
        initCategory()
        initShopType()
        initShopStyle()
        initRootCategoryId()
        initProperty()
        initPrice()
        initDate()
        initCountDate()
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
        initMarketType()
        initGoodsStatus()
        initHistory()
        // The count date and goods status labels are written here from the map values set by the
        // init steps above.
        setCountDateText()
        setGoodsStatusText()
        // An absent root id is passed on as an empty string to the shop type visibility check and
        // the user custom request.
        initShopTypeVisity(mParamsMap["rootCategoryId"]?:"")
        mPresenter?.getUserCustom(mParamsMap["rootCategoryId"]?:"")
        initYearSeasonVisity(mParamsMap["rootCategoryId"]?:"")
        val rootCategoryId = mParamsMap["rootCategoryId"]?:""
        // Without a root category, the shop style, age, length, property and shop type rows are
        // hidden. With one, "全款预售" hides shop style and shop type, and shop style additionally
        // needs the root in mTaobaoSuppportShopStyleIndustryList. Age and length each follow their
        // own CategoryUtils list. Example: a root in the age list but not in the shop style list,
        // with "定金预售", shows shop type and age and hides shop style.
        if (rootCategoryId.isEmpty()) {
            setCategoryText("")
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
            // rootCategoryName is blanked so that a stale name is not sent out alongside an empty
            // id.
            mParamsMap["rootCategoryName"] = ""
            mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
        }else {
            if (mParamsMap["Sell_type"] == "全款预售") {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            }else {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.VISIBLE
            }
            if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(rootCategoryId)) {
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            }
            if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(rootCategoryId)) {
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE
            }else {
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
            }
            if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(rootCategoryId)) {
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
            }else {
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
            }
        }
    }

    /**
     * Shows the loading overlay until onGetShopTypeSuccess hides it. That callback also builds the
     * shop type list the first time it succeeds.
     */
    private fun initShopType() {
        showLoading()
        mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"]?:"")
    }

    /**
     * Shows saved filter records for the current entry group as a two-column grid. Tapping a
     * record reapplies it, and the delete action removes it. Called at startup, after a delete and
     * from show().
     */
    private fun initHistory() {
        var userId by SpUserInfoUtils("userId", 0)
        // history is kept per entry group and per user
        var key = when (mEnterType) {
            "热销商品", "销量飙升", "收藏最多" -> "热销"
            "全部上新", "首日热卖" -> "新品"
            "新品预售", "全款预售", "定金预售" -> "预售"
            else -> ""
        }
        // The preference key joins the group name and the user id, so group "热销" and user 12 give
        // "热销12". Entry types outside the three groups get an empty group, and the history row is
        // hidden.
        val historyList by SpUtils(key + userId, arrayListOf<HashMap<String, String>>())
        if (key == ""){
            mContentView.findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.GONE
            return
        }
        // Null or empty history hides the row. A later confirm that saves a record refreshes
        // mHistoryFilterAdapter only if that adapter already exists.
        if (historyList == null || historyList!!.isEmpty()) {
            mContentView.findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.GONE
            return
        }else {
            mContentView.findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.VISIBLE
        }

        // The RecyclerView layout, decoration and adapter are set up once, and later calls only
        // replace the data. Running this on every refresh would stack another item decoration each
        // time.
        if (mHistoryFilterAdapter == null) {
            mContentView.findViewById<RecyclerView>(R.id.mRvHistoryList).layoutManager =
                GridLayoutManager(mActivity,2, GridLayoutManager.VERTICAL,false)
            mContentView.findViewById<RecyclerView>(R.id.mRvHistoryList).addItemDecoration(
                RecyclerItemDecoration(
                    31, AppUtils.dp2px(4f)
                )
            )
            // The first lambda deletes a record and the trailing one applies it. Applying sets
            // isShowAnimation to false, so show(it) reloads every section from the record without
            // re-running initHistory or the slide-in animation.
            mHistoryFilterAdapter = HistoryFilterAdapter(
                R.layout.item_history_filter,
                { item, _ ->
                    // drop the record from the saved history and refresh the list
                    var savedList by SpUtils(key + userId, arrayListOf<HashMap<String, String>>())
                    val records = savedList
                    records.remove(item)
                    savedList = records
                    initHistory()
                }){
                isShowAnimation = false
                show(it)
            }
            mContentView.findViewById<RecyclerView>(R.id.mRvHistoryList).adapter = mHistoryFilterAdapter
        }
        mHistoryFilterAdapter?.setNewData(historyList)
    }

    //初始化文本显示
    private fun initDefaultText() {
        // setShopStyleText rebuilds the label from the adapter's selected styles whatever text is
        // passed to it.
        setShopStyleText("已选: 全部")
    }

    /**
     * Joins the selected styles with "、". For example, ["A","B"] builds "A、B、", and cutting the
     * last character gives "A、B"; no selection writes an empty value. The !! requires
     * initShopStyle to have created the adapter.
     */
    private fun setShopStyleText(data: String) {
        var desc = ""
        val mSelectType = mGoodsShopStyleAdapter!!.mSelectType
        if (mSelectType.size > 0) {
            mSelectType.forEach {
                desc += "$it、"
            }
            desc = desc.substring(0, desc.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).setValue(desc)
    }

    /**
     * 重置
     */
    fun restIconState() {
        // Public and callable before the view exists, hence the initialization check. It then
        // resets the shop style icon and shows "全部".
        if (::mContentView.isInitialized) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).initIconState()
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).value = "全部"
        }

    }

    /**
     * The shop style list starts empty and onStyleSuc fills it. Clicks only change the adapter's
     * selection set; shopStyle in mParamsMap is written from that set on confirm.
     */
    private fun initShopStyle() {
        val inflate = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).mView.findViewById(R.id.flContent)
        )

        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val list = arrayListOf<String>()
        mGoodsShopStyleAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, list)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopStyleAdapter

        mGoodsShopStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val s = adapter.data[position] as String
            mGoodsShopStyleAdapter?.select(s)
            setShopStyleText(s)
        }
    }

    /**
     * 进店时间选择后，需要重置的数据
     */
    private fun initEnterType() {
        // Decides which date and type rows appear for the entry type, starting with the pre-heat
        // type and goods time rows hidden. Empty, "在售商品" and "全部商品" entries show both date rows.
        // Every other entry shows the sale date row and the type row, builds the type and day
        // lists, and titles the date row "统计时间" for "热销商品" and "销量飙升" and "上架时间" otherwise.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE  //爆款类型 全部商品  在售商品无
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).visibility = View.GONE  //上架时间/预售天数
        if (mEnterType == ""){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).visibility = View.VISIBLE
        } else if (mEnterType == "在售商品" || mEnterType == "全部商品"){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).visibility = View.VISIBLE
        } else{
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.VISIBLE


            // These lists are built only for typed entries. For plain entries mGoodsPreSellAdapter
            // and mGoodsPreSellDateAdapter stay null, and the ?. calls on them elsewhere do
            // nothing.
            initPreSellData()
            initPreSellDayNum()

            if (mEnterType == "热销商品" || mEnterType == "销量飙升") {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("统计时间")
            } else {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("上架时间")
            }
        }
    }

    /**
    市场
     */
    private fun initMarketType() {
        // Market type maps "天猫" to shopType "1", "淘宝" to "0" and "不限" to an empty value.
        // setMarketTypeText maps the stored value back to its label.
        val inflate = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).mView.findViewById(R.id.flContent)
        )

        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val list = arrayListOf<String>()
        list.add("不限")
        list.add("淘宝")
        list.add("天猫")

        mGoodsMarketTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketTypeAdapter

        mGoodsMarketTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val s = adapter.data[position] as String
            if (s == mParamsMap.get("shopType")) {
                return@setOnItemClickListener
            }
            if (s == "天猫") {
                mParamsMap["shopType"] = "1"
            } else if (s == "淘宝") {
                mParamsMap["shopType"] = "0"
            } else{
                mParamsMap["shopType"] = ""
            }
            mGoodsMarketTypeAdapter?.select(s)
            mGoodsMarketTypeAdapter?.notifyDataSetChanged()

            setMarketTypeText()
        }
    }

    /**
    商品聚划算过滤
     */
    private fun initJuHuaSuan() {
        // Two flags encode three states: isJhsItem "1" for items that joined, isNotJhsItem "1" for
        // items that did not, and both empty for "不限". Each branch sets one flag and clears the
        // other, and clicking the option already in force returns before anything changes.
        val inflate = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).mView.findViewById(R.id.flContent)
        )

        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val list = arrayListOf<String>()
        list.add("不限")
        list.add("参与过聚划算的商品")
        list.add("未参与过聚划算的商品")

        mGoodsJuHuaSuanAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsJuHuaSuanAdapter
        mGoodsJuHuaSuanAdapter?.setOnItemClickListener { adapter, view, position ->
            val s = adapter.data[position] as String
            if ("1" == mParamsMap.get("isJhsItem") && s == "参与过聚划算的商品") {
                return@setOnItemClickListener
            }
            if ("1" == mParamsMap.get("isNotJhsItem") && s == "未参与过聚划算的商品") {
                return@setOnItemClickListener
            }
            if (s == "参与过聚划算的商品") {
                mParamsMap["isNotJhsItem"] = ""
                mParamsMap["isJhsItem"] = "1"
            } else if (s == "未参与过聚划算的商品") {
                mParamsMap["isNotJhsItem"] = "1"
                mParamsMap["isJhsItem"] = ""
            } else {
                mParamsMap["isNotJhsItem"] = ""
                mParamsMap["isJhsItem"] = ""
            }
            mGoodsJuHuaSuanAdapter?.select(s)
            setJUHUASUANText()
        }
    }

    /**
    商场同款
     */
    private fun initMarketStyle() {
        // Uses the same two-flag scheme as the 聚划算 row, with isMallItem and isNotMallItem, and
        // refreshes the adapter with notifyDataSetChanged after select().
        val inflate = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).mView.findViewById(R.id.flContent)
        )

        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val list = arrayListOf<String>()
        list.add("不限")
        list.add("与商场同款商品")
        list.add("与商场不同款商品")

        mGoodsMarketStyleAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsMarketStyleAdapter
        mGoodsMarketStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val s = adapter.data[position] as String
            if ("1" == mParamsMap.get("isMallItem") && s == "与商场同款商品") {
                return@setOnItemClickListener
            }
            if ("1" == mParamsMap.get("isNotMallItem") && s == "与商场不同款商品") {
                return@setOnItemClickListener
            }
            if (s == "与商场同款商品") {
                mParamsMap["isNotMallItem"] = ""
                mParamsMap["isMallItem"] = "1"
            } else if (s == "与商场不同款商品") {
                mParamsMap["isNotMallItem"] = "1"
                mParamsMap["isMallItem"] = ""
            } else {
                mParamsMap["isNotMallItem"] = ""
                mParamsMap["isMallItem"] = ""
            }
            mGoodsMarketStyleAdapter?.select(s)
            mGoodsMarketStyleAdapter?.notifyDataSetChanged()

            setMallStyleText()
        }
    }

    /**
    淘宝直播
     */
    private fun initTaobaoLive() {
        // Uses the same two-flag scheme with isLiveItem and isNotLiveItem. Choosing "全款预售" in the
        // type row hides this row and clears both flags.
        val inflate = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).mView.findViewById(R.id.flContent)
        )

        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val list = arrayListOf<String>()
        list.add("不限")
        list.add("参与过淘宝直播的商品")
        list.add("未参与过淘宝直播的商品")

        mGoodsTaobaoLiveAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsTaobaoLiveAdapter

        mGoodsTaobaoLiveAdapter?.setOnItemClickListener { adapter, view, position ->
            val s = adapter.data[position] as String
            if ("1" == mParamsMap.get("isLiveItem") && s == "参与过淘宝直播的商品") {
                return@setOnItemClickListener
            }
            if ("1" == mParamsMap.get("isNotLiveItem") && s == "未参与过淘宝直播的商品") {
                return@setOnItemClickListener
            }
            // This handler never sets isLiveItem and isNotLiveItem both to "1", and 不限
            // clears both.
            if (s == "参与过淘宝直播的商品") {
                mParamsMap["isNotLiveItem"] = ""
                mParamsMap["isLiveItem"] = "1"
            } else if (s == "未参与过淘宝直播的商品") {
                mParamsMap["isNotLiveItem"] = "1"
                mParamsMap["isLiveItem"] = ""
            } else {
                mParamsMap["isNotLiveItem"] = ""
                mParamsMap["isLiveItem"] = ""
            }
           mGoodsTaobaoLiveAdapter?.select(s)
            setTaobaoLiveText()
        }
    }

    /**
     * Points the manager at another activity and a freshly inflated
     * layout_goods_tb_monitor_choose, replacing mContentView. It then rebuilds the shop style,
     * entry type and four single-choice sections inside it. Presenter-filled sections, range
     * inputs and section listeners set up by the constructor are not rebuilt here.
     */
    fun init(activity: Activity) {
        mActivity = activity
        mContentView = View.inflate(mActivity, R.layout.layout_goods_tb_monitor_choose, null)

        initDefaultText()
        initShopStyle()
        initEnterType()

        initMarketType()
        initJuHuaSuan()
        initMarketStyle()
        initTaobaoLive()
    }

    /**
     * Only stores the type. Rows and lists change only when initEnterType or show() runs, and
     * show() overwrites this field from "Sell_type".
     */
    fun setEnterType(type: String?) {
        this.mEnterType = type ?: ""
    }

    /**
     * Applies the same two-flag rules as the handler in initTaobaoLive to a click on the 淘宝直播
     * list, and also refreshes the whole adapter.
     */
    private fun onTaobaoLiveItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        val item = adapter.data[position] as String
        if ("1" == mParamsMap["isLiveItem"] && item == "参与过淘宝直播的商品") {
            return
        }
        if ("1" == mParamsMap["isNotLiveItem"] && item == "未参与过淘宝直播的商品") {
            return
        }
        if (item == "参与过淘宝直播的商品") {
            mParamsMap["isNotLiveItem"] = ""
            mParamsMap["isLiveItem"] = "1"
        } else if (item == "未参与过淘宝直播的商品") {
            mParamsMap["isNotLiveItem"] = "1"
            mParamsMap["isLiveItem"] = ""
        } else {
            mParamsMap["isNotLiveItem"] = ""
            mParamsMap["isLiveItem"] = ""
        }

        //刷新
        mGoodsTaobaoLiveAdapter?.select(item)
        mGoodsTaobaoLiveAdapter?.notifyDataSetChanged()
        setTaobaoLiveText()
    }

    /**
     * The status options depend on the entry group. Presale entries offer "预售中" and "已结束", stored
     * in itemStatus; other entries offer "在售" and "已下架", stored in saleTypeStatus. The row is
     * hidden for "在售商品", and show() rebuilds the same list later because the entry type can
     * change.
     */
    private fun initGoodsStatus(){
        val view2 = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).mView.findViewById<FrameLayout>(R.id.flContent))

        val rvPresell: RecyclerView = view2.findViewById(R.id.rvPresell)
        rvPresell.layoutManager = LinearLayoutManager(mActivity)

        val mGoodsStatus = ArrayList<String>()
        mGoodsStatus.add("不限")

        if (mEnterType == ENTER_TYPE_NEW_PRODUCT_PRE_SELL || mEnterType == ENTER_TYPE_FULL_PAYMENT_PRE_SELL
                || mEnterType == ENTER_TYPE_DESPOSIT_PRE_SELL) {
            mGoodsStatus.add("预售中")
            mGoodsStatus.add("已结束")
        } else {

            mGoodsStatus.add("在售")
            mGoodsStatus.add("已下架")
        }

        if (mEnterType == ENTER_TYPE_ON_SELL) {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.GONE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.VISIBLE
        }
        mGoodsStatusAdapter = BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text, mGoodsStatus)
        rvPresell.adapter = mGoodsStatusAdapter
        mGoodsStatusAdapter?.setOnItemClickListener { adapter, view, position ->
            val text = adapter.data[position] as String
            // A click on the option equal to the adapter's mTitle returns before anything is
            // written.
            if (text == mGoodsStatusAdapter?.mTitle) {
                return@setOnItemClickListener
            }

            if (mEnterType == ENTER_TYPE_NEW_PRODUCT_PRE_SELL || mEnterType == ENTER_TYPE_FULL_PAYMENT_PRE_SELL
                    || mEnterType == ENTER_TYPE_DESPOSIT_PRE_SELL) {
                // Presale codes: "预售中" gives "2", "已结束" gives "1", and "不限" gives an empty value.
                // Only itemStatus is touched, so a saleTypeStatus left from another group stays as
                // it was.
                val status = when (text) {
                    "预售中" -> "2"
                    "已结束" -> "1"
                    else -> ""
                }
                mParamsMap["itemStatus"] = status
            } else {
                // Non-presale codes: "在售" gives "2", "已下架" gives "3", and "不限" gives an empty
                // value, all written to saleTypeStatus.
                val status = when (text) {
                    "在售" -> "2"
                    "已下架" -> "3"
                    else -> ""
                }
                mParamsMap["saleTypeStatus"] = status
            }

            mGoodsStatusAdapter?.select(text)
            mGoodsStatusAdapter?.notifyDataSetChanged()

            setGoodsStatusText()
        }
    }

    /**
     * Type row for the entry group. Its options are mTypeData, and the current entry type becomes
     * both the adapter title and "Sell_type". Choosing a type changes only "Sell_type"; mEnterType
     * follows it after the next confirm.
     */
    private fun initPreSellType(){
        val view2 = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).mView.findViewById<FrameLayout>(R.id.flContent))

        val rvPresell:RecyclerView  = view2.findViewById(R.id.rvPresell)
        rvPresell.layoutManager = LinearLayoutManager(mActivity)

        mGoodsPreSellAdapter = BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text, mTypeData)
        mGoodsPreSellAdapter?.mTitle = mEnterType
        rvPresell.adapter = mGoodsPreSellAdapter

        mParamsMap["Sell_type"] = mEnterType
        setTypeText()

        mGoodsPreSellAdapter?.setOnItemClickListener { adapter, view, position ->
            val text = adapter.data[position] as String

            // Choosing the type already stored does nothing.
            if (text == mParamsMap["Sell_type"]) {
                return@setOnItemClickListener
            }
            mParamsMap["Sell_type"] = text

            // "全款预售" hides shop style, shop type, 聚划算 and 淘宝直播 and resets their values, so hidden
            // filters are not sent on confirm. Any other type shows 聚划算 and 淘宝直播 again. Shop type
            // then appears only with a root category, and shop style only for roots in the
            // supported list.
            if(text == "全款预售"){
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).visibility = View.GONE

                resetShopStyle()
                resetShopType()
                resetJuHuaSuan()
                resetTaobaoLive()
            } else {
                val rootId = mParamsMap["rootCategoryId"] ?: ""
                mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).visibility = View.VISIBLE
                initShopTypeVisity(rootId)
                mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility =
                    if (CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(rootId)) View.VISIBLE else View.GONE
            }

            mGoodsPreSellAdapter?.select(text)
            mGoodsPreSellAdapter?.notifyDataSetChanged()
            setTypeText()
        }
    }

    /**
     * Pre-heat day row backed by the zk_array_pre_hot_sell labels. The adapter title starts as the
     * entry type, so no day option matches it at first.
     */
    private fun initPreSellDayNum(){
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).mView.findViewById<FrameLayout>(R.id.flContent))
        mPreHotDateData.clear()
        mPreHotDateData.addAll(AppUtils.resource.getStringArray(R.array.zk_array_pre_hot_sell))
        val  rvPresell: RecyclerView = view.findViewById(R.id.rvPresell)
        rvPresell.layoutManager = LinearLayoutManager(mActivity)


        mGoodsPreSellDateAdapter = BaseTypeAdapter(mActivity,R.layout.item_goods_choose_line_text, mPreHotDateData)
        mGoodsPreSellDateAdapter?.mTitle = mEnterType
        rvPresell.adapter = mGoodsPreSellDateAdapter


        mGoodsPreSellDateAdapter?.setOnItemClickListener { adapter, view, position ->
            val text = adapter.data[position] as String

            if (text == mParamsMap["Sell_DAY_type"]) {
                return@setOnItemClickListener
            }

            // The fixed labels give equal bounds; for example, "7天" stores preHeatMinDay and
            // preHeatMaxDay both as "7". "不限" removes both. Any other label from the array removes
            // the maximum and stores a minimum of "14", an open range from 14 days.
            when (text) {
                "不限" -> {
                    mParamsMap.remove("preHeatMaxDay")
                    mParamsMap.remove("preHeatMinDay")
                }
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
                else -> {
                    mParamsMap.remove("preHeatMaxDay")
                    mParamsMap["preHeatMinDay"] = "14"
                }
            }

            // The label itself is kept under Sell_DAY_type for the duplicate check above and for
            // the row text.
            mParamsMap["Sell_DAY_type"] = text

            mGoodsPreSellDateAdapter?.select(text)
            setTypeDayText()
        }

        // Reloads the adapter with the freshly filled list and writes the current day label.
        mGoodsPreSellDateAdapter?.setNewData(mPreHotDateData)
        setTypeDayText()
    }

    /**
     * Fills the type options and row title for the entry group. Presale entries hide the sale date
     * row, hot-sale and new-product entries show it, and unknown types hide the type row.
     * initPreSellType runs last because it binds an adapter to the refilled mTypeData.
     */
    private fun initPreSellData() {
        mTypeData.clear()
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.VISIBLE
        when (mEnterType) {
            "新品预售", "全款预售", "定金预售" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).title ="预售类型"
                mTypeData.add("新品预售")
                mTypeData.add("全款预售")
                mTypeData.add("定金预售")
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
            }

            "热销商品", "销量飙升", "收藏最多" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).title =
                    "热销类型"
                mTypeData.add("热销商品")
                mTypeData.add("销量飙升")
                mTypeData.add("收藏最多")
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            }

            "全部上新", "首日热卖" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).title =
                    "上新类型"
                mTypeData.add("全部上新")
                mTypeData.add("首日热卖")
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            }

            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE
            }
        }
        initPreSellType()
    }

    /**
     * Restores "Sell_type" to the first type of the group, e.g. "新品预售" for presale entries. With
     * no type list, as for plain entries, nothing changes.
     */
    private fun resetType() {
        if (mTypeData.size == 0) {
            return
        }
        mParamsMap["Sell_type"] = mTypeData[0]
        mGoodsPreSellAdapter?.mTitle = mTypeData[0]
        setTypeText()

    }

    /**
     * Year-season options load on demand. A click on the row requests them for the root category,
     * but only when none are cached and a root is chosen. Choosing "不限" stores an empty
     * yearSeason, any other option stores its own text, and choosing the stored value again is
     * ignored.
     */
    private fun initYearSeason() {
        val seasonView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).mView.findViewById(R.id.flContent)
            )


        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).setOnClickListener {
            // 已有年份季节数据时不再请求
            if (mYearSeasonData.isNotEmpty()) {
                return@setOnClickListener
            }
            // 未选择品类时不请求
            if (mParamsMap["rootCategoryId"].isNullOrBlank()) return@setOnClickListener
            // 获取年份季节数据
            mPresenter?.getSeasonDate(mParamsMap["rootCategoryId"]!!)
        }
        seasonView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsYearSeaonAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, mYearSeasonData)
        seasonView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsYearSeaonAdapter
        mGoodsYearSeaonAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            val string = adapter.data[position] as String
            if (string == mParamsMap["yearSeason"]) {
                return@setOnItemClickListener
            }
            mParamsMap["yearSeason"] = if (string == "不限") {
                ""
            } else {
                string
            }
            mGoodsYearSeaonAdapter?.select(string)
            mGoodsYearSeaonAdapter?.notifyDataSetChanged()
            setYearSeasonText()
        }
    }

    /**
     * Length options are static ("不限" plus the resource array), so the adapter gets its data at
     * once. "不限" stores an empty length, and choosing the stored value again is ignored.
     */
    private fun initLength() {
        val lengthView =
            mActivity.layoutInflater.inflate(
                R.layout.layout_base_filter_zk,
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).mView.findViewById(R.id.flContent)
            )
        initLengthData()
        lengthView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsLengthAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, mLengthData)
        lengthView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsLengthAdapter
        mGoodsLengthAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            val string = adapter.data[position] as String
            if (string == mParamsMap["length"]) {
                return@setOnItemClickListener
            }
            mParamsMap["length"] = if (string == "不限") {
                ""
            } else {
                string
            }
            mGoodsLengthAdapter?.select(string)
            mGoodsLengthAdapter?.notifyDataSetChanged()
            setLengthText()
        }
    }

    /**
     * The five age bands are the starting options. The adapter is created once, and its data is
     * reset on every call. Choices are multi-select and reach mParamsMap["age"] only on confirm,
     * joined with commas.
     */
    private fun initAge() {
        val ageData = arrayListOf("0-18岁", "19-23岁", "24-30岁", "31-40岁", "41岁及以上")
        if (mGoodsAgeAdapter == null) {
            val ageView = mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).mView.findViewById(R.id.flContent)
            )
            ageView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
            mGoodsAgeAdapter =
                GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, ageData)
            ageView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsAgeAdapter
            mGoodsAgeAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
                val string = adapter.data[position] as String
                mGoodsAgeAdapter?.select(string)
                setAgeText()
            }
        }
        mGoodsAgeAdapter?.setNewData(ageData)
    }

    /**
     * Sale date row: options come from monitor_goods_array_date in a three-column grid, with the
     * container fixed at 144dp. resetDate at the end applies the entry type's default range.
     */
    private fun initDate() {
        val dateView = mActivity.layoutInflater
            .inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).mView.findViewById(R.id.flContent))
        val mClLayoutParam = dateView.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
        mClLayoutParam.height = AppUtils.dp2px(144f)
        dateView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val dateData = arrayListOf<String>()
        dateData.addAll(AppUtils.resource.getStringArray(R.array.monitor_goods_array_date))
        mGoodsDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, dateData)
        dateView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter
        mGoodsDateAdapter?.setOnItemClickListener { adapter, view, position -> initDateItemClick(adapter, view, position) }
        resetDate()
    }

    // Click on an item of the sale date filter: picks a preset range or opens the date picker
    private fun initDateItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
        val s = adapter!!.data[i] as String
        // Acts in three cases: the clicked option differs from the adapter title, it is the custom
        // option at index 4 (so the picker always reopens), or the entry is hot-sale or
        // new-product. Otherwise, clicking the current preset again on a plain entry goes to
        // resetDate, which clears the range.
        if (s != mGoodsDateAdapter?.mTitle || i == 4
                || mEnterType == "热销商品"
                || mEnterType == "销量飙升"
                || mEnterType == "收藏最多"
                || mEnterType == "全部上新"
                || mEnterType == "首日热卖") {
            // Indexes follow the order of monitor_goods_array_date: 0 is yesterday, 1 to 3 are
            // ranges ending yesterday, and 4 is custom. sale_date_type holds the preset length:
            // "1", "7", "15" or "30".
            when (i) {
                0 //昨日
                -> {
                    mParamsMap["saleStartDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["sale_date_type"] = "1"
                }
                1 //最近7天
                -> {
                    mParamsMap["saleStartDate"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["sale_date_type"] = "7"
                }
                2 //最近15天
                -> {
                    mParamsMap["saleStartDate"] = DateUtils.getDate(-15)
                    mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["sale_date_type"] = "15"
                }
                3 //最近30天
                -> {
                    mParamsMap["saleStartDate"] = DateUtils.getLastMonthDate()
                    mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["sale_date_type"] = "30"
                }
                4 //自定义
                -> {
                    // The custom option collapses the row, marks the sale date row as the picker's
                    // owner and opens DatePickerActivity with the current range. The chosen dates
                    // come back through onDatePickerResult.
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).changeStatus()
                    mIsFirstSale = true
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mParamsMap["saleStartDate"])
                    intent.putExtra("endDate", mParamsMap["saleEndDate"])
                    mActivity.startActivityForResult(intent, ApiConstants.HOME_ACTIVITY_DATE_GET_TB_DOODS_MONITOR)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
            }
            // Also runs for the custom option, refreshing the label from the range stored before
            // the picker returns.
            setDateText()
        } else {
            resetDate()
        }
    }

    /**
     * Count date row: same option list and click rules as the sale date row, but it writes
     * startDate, endDate and date_type. resetCountDate at the end fills a default range, so
     * startDate is always present after creation.
     */
    private fun initCountDate() {
        var rootView: View = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).mView.findViewById<FrameLayout>(R.id.flContent))
        // Throws when the container has no layout params, because the height below is set on them.
        val layoutParams = rootView.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        layoutParams.height = AppUtils.dp2px(144f)
        rootView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val dates = ArrayList<String>()
        dates.addAll(AppUtils.resource.getStringArray(R.array.monitor_goods_array_date))
        mGoodsCountDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, dates)
        rootView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsCountDateAdapter
        mGoodsCountDateAdapter?.setOnItemClickListener { adapter, view, i ->
            val s = adapter.data[i] as String
            if (s != mGoodsCountDateAdapter?.mTitle || i == 4
                    || mEnterType == "热销商品"
                    || mEnterType == "销量飙升"
                    || mEnterType == "收藏最多"
                    || mEnterType == "全部上新"
                    || mEnterType == "首日热卖") {
                when (i) {
                    0 //昨日
                    -> {
                        mParamsMap["startDate"] = DateUtils.getYesterdayDate()
                        mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                        mParamsMap["date_type"] = "1"
                    }
                    1 //最近7天
                    -> {
                        mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                        mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                        mParamsMap["date_type"] = "7"
                    }
                    2 //最近15天
                    -> {
                        mParamsMap["startDate"] = DateUtils.getDate(-15)
                        mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                        mParamsMap["date_type"] = "15"
                    }
                    3 //最近30天
                    -> {
                        mParamsMap["startDate"] = DateUtils.getLastMonthDate()
                        mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                        mParamsMap["date_type"] = "30"
                    }
                    4 //自定义
                    -> {
                        mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).changeStatus()
                        // false routes the picker result to startDate and endDate.
                        mIsFirstSale = false
                        val intent = Intent(mActivity, DatePickerActivity::class.java)
                        intent.putExtra("startDate", mParamsMap["startDate"])
                        intent.putExtra("endDate", mParamsMap["endDate"])
                        mActivity.startActivityForResult(intent, ApiConstants.HOME_ACTIVITY_DATE_GET_TB_DOODS_MONITOR)
                        mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                    }
                }
                setCountDateText()
            } else {
                resetCountDate()
            }
        }
        resetCountDate()

    }

    /**
     * Slides the panel up over 500 ms, from one full height below its position into place. The dim
     * background is set only when the slide ends, so it does not move with the panel.
     */
    private fun showView() {
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f)
        translateAnimation.duration = 500
        mContentView.visibility = View.VISIBLE
        translateAnimation.setAnimationListener(object : Animation.AnimationListener{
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

    /**
     * Reverse slide down over 500 ms. The dim background is cleared at the start. At the end,
     * every expanded section is collapsed before the panel is hidden, so the next show starts with
     * all sections closed.
     */
    override fun hide() {
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f)
        translateAnimation.duration = 500
        translateAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {

                mFiItems?.let {map->
                    map.toList().forEach {
                        if (!it.second.isCollapse()) {
                            it.second.changeStatus()
                        }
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
     * Hides the panel if it is visible, detaches the presenter and releases the blurred
     * background. The ImageView is cleared before recycle(), and the isRecycled check means a
     * second call does not recycle again.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        mBlur?.let {
            if (!it.isRecycled) {
                mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageDrawable(null)
                it.recycle()
            }
        }
    }

    /**
     * A null message shows no toast.
     */
    override fun showError(msg: String?) {
        msg?.let {
            ToastUtils.showCenterSingleLongToast(it)
        }
    }

    /**
     * Takes a snapshot of the activity window and blurs it with radius 20 into mBlur as the panel
     * background. It also sizes the status bar spacer and builds the section index. The window
     * must already be laid out, because Bitmap.createBitmap throws for a zero width or height.
     */
    private fun initRootView(view: View) {
        val decorView = mActivity.window.decorView
        val decorBitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(decorBitmap)
        decorView.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity, decorBitmap, 20f)
        view.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            hide()
        }
        // Keys 1 to 21, with 13 skipped, match the numbers addStatusListener passes to
        // collapseOtherItem.
        mFiItems = hashMapOf()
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
        mFiItems?.put(21, view.findViewById(R.id.mFiCountDate))
        // The left button resets the filters and the right button confirms them.
        view.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Resets every filter to its default but keeps the panel open; nothing reaches
            // mFunction until confirm. The type and day rows are reset only for typed entries. The
            // property, year-season, age and length rows are hidden because the category they
            // depend on is cleared.
            override fun onLeftClick() {
                resetPrice()

                if (!mEnterType.isNullOrBlank()) {
                    resetType()
                    resetTypeDay()
                }

                resetProperty()
                resetCategory()
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                resetYearSeason()
                resetDate()
                resetCountDate()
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
            }

            override fun onRightClick() {
                // Ignores rapid repeated taps so a single confirm does not run twice.
                if (AppUtils.isFastClick()) {
                    return
                }

                // Shop styles are joined with commas: ["A","B"] becomes "A,B," and cutting the
                // trailing comma gives "A,B". No selection stores an empty shopStyle, and show()
                // splits the same format back.
                val shopStyles = mGoodsShopStyleAdapter?.mSelectType?.isNotEmpty() == true
                var shopStyle = ""
                if (shopStyles) {
                    mGoodsShopStyleAdapter?.mSelectType!!.forEach {
                        shopStyle = shopStyle.plus(it) + ","
                    }
                    shopStyle = shopStyle.substring(0, shopStyle.length - 1)
                }
                mParamsMap.put("shopStyle", shopStyle.toString())

                // Shop types go to shopLabel in the same comma-joined form, and ages go to age
                // below.
                val typeList = mGoodsShopTypeAdapter?.mSelectType?.isNotEmpty() == true

                val shopStyleBuilder = StringBuilder()
                var shopLabel = ""
                if (typeList) {
                    mGoodsShopTypeAdapter?.mSelectType!!.forEach {
                        shopStyleBuilder.append(it + ",")
                    }
                    shopLabel = shopStyleBuilder.substring(0, shopStyleBuilder.length - 1)
                }
                mParamsMap.put("shopLabel", shopLabel)
                mParamsMap.put("shopLabel", shopLabel)

                //市场年龄
                val ageList = mGoodsAgeAdapter?.mSelectType?.isNotEmpty() == true
                val ageBuilder = StringBuilder()
                var age = ""
                if (ageList) {
                    mGoodsAgeAdapter?.mSelectType!!.forEach {
                        ageBuilder.append(it + ",")
                    }
                    age = ageBuilder.substring(0, ageBuilder.length - 1)
                }
                mParamsMap.put("age", age)

                // Selected property values are sent as JSON of the name-to-values map, which
                // show() parses back; with no selection the key is removed.
                if (mBasePropertySecondAdapter?.mSelectList.isNullOrEmpty().not()) {
                    mParamsMap["propertyValue"] = GsonUtil.mGson.toJson(mBasePropertySecondAdapter?.mSelectList)
                } else {
                    mParamsMap.remove("propertyValue")
                }

                // Whenever a count range is present, search_date is stamped with
                // DateUtils.getDate(0).
                if (mParamsMap.containsKey("startDate")) {
                    mParamsMap.put("search_date", DateUtils.getDate(0))
                }
                // The panel starts hiding before the callback runs. mFunction receives mParamsMap
                // itself, the same instance that is then stored in the history list, until show()
                // replaces mParamsMap with a new map.
                hide()
                mFunction.invoke(mParamsMap)
                // The type chosen in the panel becomes the entry type, so the history group below
                // follows the new "Sell_type".
                mEnterType = mParamsMap["Sell_type"].orEmpty()
                // Uses the same group mapping as initHistory; other entry types save no history.
                val key = when (mEnterType) {
                    "热销商品", "销量飙升", "收藏最多" -> {
                        "热销"
                    }
                    "新品预售", "全款预售", "定金预售" -> {
                        "预售"
                    }
                    "全部上新", "首日热卖" -> {
                        "新品"
                    }
                    else -> {
                        ""
                    }
                }
                if (key.isNotEmpty()) {
                    val userId: Int by SpUserInfoUtils("userId", 0)
                    val keyType: String = key + userId
                    // Saved filter history per list type and user, newest first, at most 6 entries
                    var mHistoryList: ArrayList<HashMap<String, String>>? by SpUtils(keyType, ArrayList())
                    // Records compare by map equality. An equal record is moved to the front
                    // instead of being duplicated, and a new one is inserted at the front. The
                    // list grows by at most one per confirm, so one removeAt(6) keeps it within
                    // the limit: six stored plus a new record gives seven, and the oldest, at
                    // index 6, is dropped.
                    val history = ArrayList<HashMap<String, String>>()
                    if (mHistoryList.isNullOrEmpty()) {
                        history.add(mParamsMap)
                        mHistoryList = history
                    } else {
                        history.addAll(mHistoryList!!)
                        if (history.contains(mParamsMap)) {
                            history.remove(mParamsMap)
                            history.add(0, mParamsMap)
                        } else {
                            history.add(0, mParamsMap)
                        }
                        if (history.size > 6) {
                            history.removeAt(6)
                        }
                    }
                    // The grid is refreshed only if it was created earlier; the list is then
                    // stored through the SpUtils delegate.
                    mHistoryFilterAdapter?.setNewData(history)
                    mHistoryList = history
                }
            }
        })

    }

    /**
     * Removes the key so confirm sends no length, and highlights "不限".
     */
    private fun resetLength() {
        mParamsMap.remove("length")
        mGoodsLengthAdapter?.select( "不限")
        setLengthText()
    }

    /**
     * Clears both the multi-select age choices and the stored ages.
     */
    private fun resetAge(){
        mParamsMap.remove("age")
        mGoodsAgeAdapter?.clearList()
        setAgeText()
    }

    private fun resetYearSeason(){
        mParamsMap.remove("yearSeason")
        mGoodsYearSeaonAdapter?.select("不限")
        setYearSeasonText()
    }

    /**
     * 设置时间
     */
    private fun setDateText() {
        // Skipped while the sale date row is hidden, as it is for presale entries, so its label
        // keeps its old text.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility != View.VISIBLE) {
            return
        }
        val mConditionDateArray = AppUtils.getResource().getStringArray(R.array.monitor_goods_array_date)
        var startDateCount = mParamsMap["saleStartDate"] ?: ""
        var endDateCount = mParamsMap["saleEndDate"] ?: ""
        var mConditionDateText = StringBuilder()
        // A stored range counts as a preset only if it equals the range computed today. A "最近7天"
        // range saved on an earlier day no longer matches, so it shows as explicit dates with the
        // custom option highlighted.
        if (startDateCount == DateUtils.yesterdayDate && endDateCount == DateUtils.yesterdayDate) {
            mConditionDateText.append(mConditionDateArray[0])
            mGoodsDateAdapter?.select(mConditionDateArray[0])

        } else if (startDateCount == DateUtils.sevenBeforeDate && endDateCount == DateUtils.yesterdayDate) {
            mConditionDateText.append(mConditionDateArray[1])
            mGoodsDateAdapter?.select(mConditionDateArray[1])
        } else if (startDateCount == DateUtils.getDate(-15) && endDateCount == DateUtils.yesterdayDate) {
            mConditionDateText.append(mConditionDateArray[2])
            mGoodsDateAdapter?.select(mConditionDateArray[2])
        } else if (startDateCount == DateUtils.lastMonthDate && endDateCount == DateUtils.yesterdayDate) {
            mConditionDateText.append(mConditionDateArray[3])
            mGoodsDateAdapter?.select(mConditionDateArray[3])
        } else {
            // A custom range shows one date when start and end are equal, otherwise "start至end".
            // With no stored range both are empty, so the label is empty while index 4 is
            // highlighted.
            if (startDateCount == endDateCount) {
                mConditionDateText.append(startDateCount)
            } else {
                mConditionDateText.append(startDateCount)
                mConditionDateText.append("至")
                mConditionDateText.append(endDateCount)
            }
            mGoodsDateAdapter?.select(mConditionDateArray[4])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setValue(mConditionDateText.toString())
    }

    /**
     * 设置时间
     */
    private fun setCountDateText() {
        // Applies the same matching as setDateText to startDate and endDate, but with no
        // visibility check.
        val mConditionDateArray = AppUtils.getResource().getStringArray(R.array.monitor_goods_array_date)
        var startDateCount = mParamsMap["startDate"] ?: ""
        var endDateCount = mParamsMap["endDate"] ?: ""
        var mConditionDateText = StringBuilder()
        if (startDateCount == DateUtils.yesterdayDate && endDateCount == DateUtils.yesterdayDate) {
            mConditionDateText.append(mConditionDateArray[0])

            mGoodsCountDateAdapter?.select(mConditionDateArray[0])
        } else if (startDateCount == DateUtils.sevenBeforeDate && endDateCount == DateUtils.yesterdayDate) {
            mConditionDateText.append(mConditionDateArray[1])
            mGoodsCountDateAdapter?.select(mConditionDateArray[1])
        } else if (startDateCount == DateUtils.getDate(-15) && endDateCount == DateUtils.yesterdayDate) {
            mConditionDateText.append(mConditionDateArray[2])
            mGoodsCountDateAdapter?.select(mConditionDateArray[2])
        } else if (startDateCount == DateUtils.lastMonthDate && endDateCount == DateUtils.yesterdayDate) {
            mConditionDateText.append(mConditionDateArray[3])
            mGoodsCountDateAdapter?.select(mConditionDateArray[3])
        } else {
            if (startDateCount == endDateCount) {
                mConditionDateText.append(startDateCount)
            } else {
                mConditionDateText.append(startDateCount)
                mConditionDateText.append("至")
                mConditionDateText.append(endDateCount)
            }
            mGoodsCountDateAdapter?.select(mConditionDateArray[4])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).setValue(mConditionDateText.toString())
    }

    /**
     * 重置时间
     */
    private fun resetDate() {
        // Hot-sale and new-product entries default to yesterday only. Other entries remove the
        // sale range and its type, so no sale date is sent. The default branches leave
        // sale_date_type as it was.
        if(mEnterType == "热销商品"||mEnterType == "销量飙升"||mEnterType == "收藏最多") {
            mParamsMap["saleStartDate"] = DateUtils.yesterdayDate
            mParamsMap["saleEndDate"] = DateUtils.yesterdayDate
        }else if(mEnterType == "全部上新"||mEnterType == "首日热卖") {
            mParamsMap["saleStartDate"] = DateUtils.yesterdayDate
            mParamsMap["saleEndDate"] = DateUtils.yesterdayDate
        }else{
            mParamsMap.remove("saleStartDate")
            mParamsMap.remove("saleEndDate")
            mParamsMap.remove("sale_date_type")
        }
        setDateText()
    }

    /**
     * 重置时间
     */
    private fun resetCountDate() {
        // Hot-sale and new-product entries default to yesterday. Every other entry gets last
        // month's date through yesterday with date_type "30", the same values the "最近30天" option
        // writes.
        if(mEnterType == "热销商品"||mEnterType == "销量飙升"||mEnterType == "收藏最多") {
            mParamsMap["startDate"] = DateUtils.yesterdayDate
            mParamsMap["endDate"] = DateUtils.yesterdayDate
        }else if(mEnterType == "全部上新"||mEnterType == "首日热卖") {
            mParamsMap["startDate"] = DateUtils.yesterdayDate
            mParamsMap["endDate"] = DateUtils.yesterdayDate
        }else{
            mParamsMap["startDate"] = DateUtils.lastMonthDate
            mParamsMap["endDate"] = DateUtils.yesterdayDate
            mParamsMap["date_type"] = "30"
        }

        setCountDateText()

    }

    private fun resetPrice() {

        // The keys are set to empty strings rather than removed. Clearing the inputs afterwards
        // runs the watchers, which call savePrice and also end with both keys empty.
        mParamsMap["maxPrice"] = ""
        mParamsMap["minPrice"] = ""

        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")

        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }

    /**
     * 重置分类
     */
    private fun resetCategory() {
        // Clears only the category keys, selections and label; the caller hides the rows that
        // depend on the category.
        mParamsMap["rootCategoryId"] = ""
        mParamsMap["rootCategoryName"] = ""
        mParamsMap["categoryName"] = ""
        mParamsMap["categoryId"] = ""
        mGoodsCategoryFirstAdapter?.selectId("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    override fun onGetPropertyDataError(errorDesc: String) {
        // Shows the error and removes the overlay shown for the property request.
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    private fun resetFollowCount() {
        mParamsMap["maxCollect"] = ""
        mParamsMap["minCollect"] = ""

        mContentView.findViewById<EditText>(R.id.etMaxFollow).setText("")
        mContentView.findViewById<EditText>(R.id.etMinFollow).setText("")

        mGoodsFollowCountAdapter?.select("", "")
        setFollowCountText()
    }

    private fun resetSaleCount() {
        mParamsMap["maxVolume"] = ""
        mParamsMap["minVolume"] = ""

        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<EditText>(R.id.etMinSale).setText("")

        mGoodsSaleCountAdapter?.select("", "")
        setSaleCountText()
    }

    private fun resetProperty() {

        // propertyValue is emptied here, and confirm removes it when nothing is selected. An open
        // property section is collapsed, so it reopens only after new data arrives.
        mParamsMap["propertyValue"] = ""

        mBasePropertySecondAdapter?.setNewData(null)
        mBasePropertyFirstAdapter?.setNewData(null)
        mBasePropertySecondAdapter?.clearList()
        if(!(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse())){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        }
        setPropertyText("")

    }

    private fun resetShopStyle() {
        // Shop style, shop type, market type and the flag rows reset to empty strings instead of
        // removing their keys, matching what their click handlers write for "不限".
        mParamsMap["shopStyle"] = ""
        mGoodsShopStyleAdapter?.clearList()
        setShopStyleText("")

    }

    private fun resetShopType() {
        mParamsMap["shopLabel"] = ""
        mGoodsShopTypeAdapter?.clearList()
        setShopTypeText("")

    }

    private fun resetMarketType() {
        mParamsMap["shopType"] = ""
        mGoodsMarketTypeAdapter?.select("")

        setMarketTypeText()

    }

    private fun resetMarketStyle() {
        mParamsMap["isNotMallItem"] = ""
        mParamsMap["isMallItem"] = ""
        mGoodsMarketStyleAdapter?.select("")
        setMallStyleText()

    }

    private fun resetJuHuaSuan() {
        mParamsMap["isNotJhsItem"] =""
        mParamsMap["isJhsItem"] =""
        mGoodsJuHuaSuanAdapter?.select("")

        setJUHUASUANText()

    }

    private fun resetGoodsStatus() {
        // A hidden status row keeps its stored values.
        if(mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility == View.GONE)return
        mParamsMap["itemStatus"] =""
        mParamsMap["saleTypeStatus"] =""
        mGoodsStatusAdapter?.select("")

        setGoodsStatusText()

    }

    private fun resetTaobaoLive() {
        mParamsMap["isLiveItem"] =""
        mParamsMap["isNotLiveItem"] =""
        mGoodsTaobaoLiveAdapter?.select("")

        setTaobaoLiveText()

    }

    /**
     * Closes the panel on a tap, ignoring rapid repeats.
     */
    private fun onRootViewClicked(view: View) {
        if (AppUtils.isFastClick()) {
            return
        }
        hide()
    }

    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
        // A null result empties the list and still toggles the section, as the success path does.
        if (result == null) {
            mBasePropertyFirstAdapter?.setNewData(result)
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
            hideLoading()
            return
        }
        mBasePropertyFirstAdapter?.setNewData(result)
        mBasePropertyFirstAdapter?.setNewData(result)
        // If the previously selected name exists in the new list, mSelect is cleared and the click
        // listener from initProperty runs on that row. That selects the row again and fills the
        // value list.
        mBasePropertyFirstAdapter?.let {
            // re-apply the previously selected property to the new data
            val index = it.data.indexOfFirst { it1 -> it1.propertyName == it.mSelect }
            if (index != -1) {
                it.mSelect = ""
                it.onItemClickListener.onItemClick(it, null, index)
            }
        }
        // Property data is requested from a collapsed section (see initProperty), so this toggle
        // opens the section once the data is in place.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
        hideLoading()
    }

    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        // Loads the roots and reapplies the stored selection. With no root selected, the child
        // list is emptied. The matching root supplies the label (short name preferred) and
        // rootCategoryName, and fills the child list. Children of every root are searched for
        // categoryId: a root short name "A" with child "x" gives "A x".
        mGoodsCategoryFirstAdapter?.setNewData(result)

        val selectFirst = mParamsMap["rootCategoryId"] ?: ""
        val selectSecond = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(selectFirst)
        mGoodsCategorySecondAdapter?.selectId(selectSecond)


        val stringBuilder = StringBuilder()
        mGoodsCategoryFirstAdapter?.data?.forEach {
            if (selectFirst.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }
            if (!it.first?.id.isNullOrBlank() && selectFirst.contentEquals(it.first?.id
                            ?: "")
            ) {
                stringBuilder.append(it.first?.rootCategoryShortName ?: it.first?.name)
                mParamsMap["rootCategoryName"] = it.first?.rootCategoryShortName ?: it.first?.name ?: ""
                mGoodsCategorySecondAdapter?.setNewData(it.second)
            }
            if (!selectSecond.isBlank()) {
                it.second?.forEach { i ->
                    if (!i.id.isNullOrBlank() && selectSecond.contentEquals(i.id ?: "")) {
                        stringBuilder.append(" ")
                        mParamsMap["categoryName"] = i.name ?: ""
                        stringBuilder.append(i.name)
                    }
                }
            }
        }

        setCategoryText(stringBuilder.toString())
        hideLoading()
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    /**
     * Follow count row: a preset grid plus min and max inputs, both writing minCollect and
     * maxCollect. The preset matching the stored bounds is highlighted at creation.
     */
    private fun initFollowCount() {
        mFollowCountData = initFollowData()
        val layoutView = mActivity.layoutInflater.inflate(R.layout.layout_goods_follow_count, mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent))

        layoutView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        layoutView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)

        layoutView.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity, R.layout.item_goods_choose_text, mFollowCountData)
        layoutView.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter

        val minFollow = mParamsMap["minCollect"]
        val maxFollow = mParamsMap["maxCollect"]
        mGoodsFollowCountAdapter?.select(minFollow, maxFollow)
        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as FollowBean
            // Choosing the preset already stored does nothing. Otherwise the inputs are cleared
            // first, because their watchers also write the map, and the preset bounds are written
            // after them.
            if (item.minFollow == mParamsMap["minCollect"] && item.maxFollow == mParamsMap["maxCollect"]) {
                return@setOnItemClickListener
            }
            layoutView.findViewById<EditText>(R.id.etMinFollow).setText("")
            layoutView.findViewById<EditText>(R.id.etMaxFollow).setText("")

            mParamsMap["minCollect"] = item.minFollow ?: ""
            mParamsMap["maxCollect"] = item.maxFollow ?: ""
            mGoodsFollowCountAdapter?.select(item.minFollow, item.maxFollow)
            mGoodsFollowCountAdapter?.notifyDataSetChanged()
            setFollowCountText()
        }


    }

    /**
     * Seven fixed ranges with the same titles as the sales presets; the "不限" entry has both bounds
     * empty.
     */
    private fun initFollowData(): List<FollowBean> {
        return  arrayListOf<FollowBean>().apply {
            add(FollowBean("", "", "不限"))
            add(FollowBean("100", "", "100以下"))
            add(FollowBean("200", "100", "100-200"))
            add(FollowBean("1000", "200", "200-1000"))
            add(FollowBean("5000", "1000", "1000-5000"))
            add(FollowBean("10000", "5000", "5000-10000"))
            add(FollowBean("", "10000", "10000以上"))
        }
    }

    private fun saveFollowCount(followCountMin: Int?, followCountMax: Int?) {
        var followCountMin = followCountMin
        var followCountMax = followCountMax
        // swap the bounds when they were entered the wrong way round
        if (followCountMin != null && followCountMax != null &&
                followCountMin > followCountMax) {
            // The swap works through apply: the block sets followCountMax to the old minimum, and
            // apply returns the old maximum, which becomes the minimum. For example, 500 and 200
            // store minCollect "200" and maxCollect "500". A null bound stores an empty string,
            // leaving that side open.
            followCountMin = followCountMax.apply {
                followCountMax = followCountMin
            }
        }
        mParamsMap["minCollect"] = followCountMin?.toString() ?: ""
        mParamsMap["maxCollect"] = followCountMax?.toString() ?: ""
        mGoodsFollowCountAdapter?.select(followCountMin?.toString(), followCountMax?.toString())
        setFollowCountText()
    }

    /**
     * Builds the row value. "100" and "200" give "100-200", and equal bounds give one number. A
     * minimum alone gives "10000以上", a maximum alone gives "100以下", and neither gives an empty
     * value.
     */
    private fun setFollowCountText() {
        val minFollow = mParamsMap["minCollect"]
        val maxFollow = mParamsMap["maxCollect"]
        val stringBuilder = StringBuilder()

        if (!minFollow.isNullOrBlank() && !maxFollow.isNullOrBlank()){
            if (minFollow == maxFollow){
                stringBuilder.append(minFollow)
            }else{
                stringBuilder.append(minFollow)
                stringBuilder.append("-")
                stringBuilder.append(maxFollow)
            }
        }else if (!minFollow.isNullOrBlank()){
            stringBuilder.append(minFollow)
            stringBuilder.append("以上")
        }else if (!maxFollow.isNullOrBlank()){
            stringBuilder.append(maxFollow)
            stringBuilder.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).setValue(stringBuilder.toString())
    }

    /**
     * Sales count row with the same structure as the follow count row, writing minVolume and
     * maxVolume.
     */
    private fun initSaleCount() {
        mSaleCount = initSaleData()
        val layoutView = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent))

        layoutView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        layoutView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)

        layoutView.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        layoutView.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter

        val minSale = mParamsMap["minVolume"]
        val maxSale = mParamsMap["maxVolume"]
        mGoodsSaleCountAdapter?.select(minSale, maxSale)
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, view, position ->
            initSaleCountItemClick(this, layoutView, adapter, view, position)
        }

    }

    // Click on a preset of the sale count filter: clears the inputs and stores the preset bounds
    private fun initSaleCountItemClick(manager: GoodsTbMonitorChooseManager, layoutView: View, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Works through the manager parameter; a preset equal to the stored bounds is ignored.
        val saleBean = adapter.data[position] as SaleBean
        if (saleBean.minSale == manager.mParamsMap["minVolume"] && saleBean.maxSale == manager.mParamsMap["maxVolume"]) {
            return
        }
        // setText("") runs the input listeners, so the preset bounds are written after it.
        layoutView.findViewById<EditText>(R.id.etMinSale).setText("")
        layoutView.findViewById<EditText>(R.id.etMaxSale).setText("")
        manager.mParamsMap["minVolume"] = saleBean.minSale ?: ""
        manager.mParamsMap["maxVolume"] = saleBean.maxSale ?: ""
        manager.mGoodsSaleCountAdapter?.select(saleBean.minSale, saleBean.maxSale)
        manager.setSaleCountText()
    }

    /**
     * Preset ranges built with named arguments; "不限" has both bounds empty, and "10000以上" has only
     * a minimum.
     */
    private fun initSaleData(): MutableList<SaleBean> {
        val data = mutableListOf<SaleBean>()
        data.add(SaleBean(maxSale = "", minSale = "", title = "不限"))
        data.add(SaleBean(maxSale = "100", minSale = "", title = "100以下"))
        data.add(SaleBean(maxSale = "200", minSale = "100", title = "100-200"))
        data.add(SaleBean(maxSale = "1000", minSale = "200", title = "200-1000"))
        data.add(SaleBean(maxSale = "5000", minSale = "1000", title = "1000-5000"))
        data.add(SaleBean(maxSale = "10000", minSale = "5000", title = "5000-10000"))
        data.add(SaleBean(maxSale = "", minSale = "10000", title = "10000以上"))
        return data
    }

    private fun saveSaleCount(saleMin: Int?, saleMax: Int?) {
        var minSale= saleMin
        var maxSale= saleMax
        // Swap so that the minimum never exceeds the maximum
        if (minSale != null && maxSale != null && minSale > maxSale) {
            val temp = maxSale
            maxSale = minSale
            minSale = temp
        }
        // Typed values of 300 and 100 store minVolume "100" and maxVolume "300", while the inputs
        // keep what was typed. toIntOrNull gives null for empty or non-numeric text, which is
        // stored as an empty string.
        mParamsMap["minVolume"] = minSale?.toString() ?: ""
        mParamsMap["maxVolume"] = maxSale?.toString() ?: ""
        mGoodsSaleCountAdapter?.select(minSale?.toString(), maxSale?.toString())
        setSaleCountText()
    }

    /**
     * Follows the same rules as setFollowCountText: "200" and "1000" give "200-1000", and "5000"
     * with no maximum gives "5000以上".
     */
    private fun setSaleCountText() {
        val min = mParamsMap["minVolume"]
        val max = mParamsMap["maxVolume"]
        val builder = StringBuilder()
        if (min.isNullOrBlank() || max.isNullOrBlank()) {
            if (!min.isNullOrBlank()) {
                builder.append(min).append("以上")
            } else if (!max.isNullOrBlank()) {
                builder.append(max).append("以下")
            }
        } else {
            if (min == max) {
                builder.append(min)
            } else {
                builder.append(min).append("-").append(max)
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).setValue(builder.toString())
    }

    /**
     * Price row: a preset grid plus inputs. A preset click that differs from the stored bounds
     * clears the inputs, whose watchers also write the map, before storing the preset's bounds.
     */
    private fun initPrice() {
        mPriceData = initPriceData()
        val mInflater = mActivity.layoutInflater
        val view = mInflater.inflate(R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        view.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        view.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val goodsPrice = adapter.data[position] as PriceBean
            if (goodsPrice.minPrice != mParamsMap["minPrice"] || goodsPrice.maxPrice != mParamsMap["maxPrice"]) {
                view.findViewById<EditText>(R.id.etMinPrice).setText("")
                view.findViewById<EditText>(R.id.etMaxPrice).setText("")
                mParamsMap["minPrice"] = goodsPrice.minPrice ?: ""
                mParamsMap["maxPrice"] = goodsPrice.maxPrice ?: ""
                mGoodsPriceAdapter?.select(goodsPrice.minPrice, goodsPrice.maxPrice)
                mGoodsPriceAdapter?.notifyDataSetChanged()
                setPriceText()
            }
        }

    }

    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        var minPrice1 = minPrice
        var maxPrice1 = maxPrice
        // Swap so that the minimum never exceeds the maximum
        if (minPrice1 != null && maxPrice1 != null && minPrice1 > maxPrice1) {
            val temp = maxPrice
            maxPrice1 = minPrice
            minPrice1 = temp
        }
        // A minimum of 200 and a maximum of 50 store minPrice "50" and maxPrice "200".
        mParamsMap["minPrice"] = minPrice1?.toString() ?: ""
        mParamsMap["maxPrice"] = maxPrice1?.toString() ?: ""
        mGoodsPriceAdapter?.select(minPrice1?.toString(), maxPrice1?.toString())
        setPriceText()
    }

    /**
     * Five presets ending at 200-300; higher prices can only be typed into the inputs.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()
        list.add(PriceBean(maxPrice = "", minPrice = "", title = "不限"))
        list.add(PriceBean(maxPrice = "50", minPrice = "", title = "50以下"))
        list.add(PriceBean(maxPrice = "100", minPrice = "50", title = "50-100"))
        list.add(PriceBean(maxPrice = "200", minPrice = "100", title = "100-200"))
        list.add(PriceBean(maxPrice = "300", minPrice = "200", title = "200-300"))
        return list
    }

    /**
     * An empty yearSeason, which is what "不限" stores, shows an empty value.
     */
    private fun setYearSeasonText() {
        val yearSeason = mParamsMap["yearSeason"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason)
            .setValue(yearSeason)
    }

    /**
     * Shows the stored type label as the row value.
     */
    private fun setTypeText() {
        val type = mParamsMap["Sell_type"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType)
            .setValue(type)
    }

    /**
     * The label follows the two flags; setValue(null) clears the value for "不限".
     */
    private fun setJUHUASUANText() {
        if (mParamsMap["isJhsItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan)
                .setValue("参与过聚划算的商品")
        } else if (mParamsMap["isNotJhsItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan)
                .setValue("未参与过聚划算的商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan)
                .setValue(null)
        }
    }

    /**
     * Reverses the market type click mapping.
     */
    private fun setMarketTypeText() {
        if (mParamsMap["shopType"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType)
                .setValue("天猫")
        } else if (mParamsMap["shopType"] == "0") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType)
                .setValue("淘宝")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketType)
                .setValue(null)
        }
    }

    private fun setTaobaoLiveText() {
        if (mParamsMap["isLiveItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive)
                .setValue("参与过淘宝直播的商品")
        } else if (mParamsMap["isNotLiveItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive)
                .setValue("未参与过淘宝直播的商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive)
                .setValue(null)
        }
    }

    private fun setGoodsStatusText() {
        // Presale entries label itemStatus "2" and "1"; other entries label saleTypeStatus "2" and
        // "3". Other values clear the row.
        if (mEnterType == ENTER_TYPE_NEW_PRODUCT_PRE_SELL || mEnterType == ENTER_TYPE_FULL_PAYMENT_PRE_SELL
                || mEnterType == ENTER_TYPE_DESPOSIT_PRE_SELL) {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus)
                .setValue(when (mParamsMap["itemStatus"]) {
                    "2" -> "预售中"
                    "1" -> "已结束"
                    else -> null
                })
            return
        }
        if (mParamsMap["saleTypeStatus"] == "2") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus)
                .setValue("在售")
        } else if (mParamsMap["saleTypeStatus"] == "3") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus)
                .setValue("已下架")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus)
                .setValue(null)
        }
    }

    private fun setMallStyleText() {
        if (mParamsMap["isMallItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle)
                .setValue("与商场同款商品")
        } else if (mParamsMap["isNotMallItem"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle)
                .setValue("与商场不同款商品")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle)
                .setValue(null)
        }
    }

    /**
     * Shows the stored day label, or an empty value when no day has been picked.
     */
    private fun setTypeDayText() {
        val type = mParamsMap["Sell_DAY_type"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate)
            .setValue(type)
    }

    /**
     * Removes the day label and both bounds, so confirm sends no pre-heat range, and highlights
     * "不限".
     */
    private fun resetTypeDay() {
        mParamsMap.remove("Sell_DAY_type")
        mParamsMap.remove("preHeatMaxDay")
        mParamsMap.remove("preHeatMinDay")
        mGoodsPreSellDateAdapter?.select("不限")
        setTypeDayText()
    }

    private fun setLengthText() {
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).setValue(mParamsMap["length"] ?: "")
    }

    /**
     * Joins the selected age bands with "、", as setShopStyleText does for styles.
     */
    private fun setAgeText() {
        var ageText = ""
        if (mGoodsAgeAdapter?.mSelectType?.size ?: 0 > 0) {
            mGoodsAgeAdapter?.mSelectType?.forEach {
                ageText += "$it、"
            }
            ageText = ageText.substring(0, ageText.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).setValue(ageText)
    }

    /**
     * Examples: "50" and "100" give "50-100"; "100" and "100" give "100"; "200" with no maximum
     * gives "200以上"; "50" as the only maximum gives "50以下"; both empty give an empty value.
     */
    private fun setPriceText() {
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]

        val stringBuilder = StringBuilder()
        when {
            minPrice.isNullOrBlank() || maxPrice.isNullOrBlank() -> when {
                !minPrice.isNullOrBlank() -> stringBuilder.append("$minPrice").append("以上")
                !maxPrice.isNullOrBlank() -> stringBuilder.append("$maxPrice").append("以下")
            }
            minPrice == maxPrice -> stringBuilder.append("$minPrice")
            else -> stringBuilder.append("$minPrice").append("-").append("$maxPrice")
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).setValue(stringBuilder.toString())
    }

    /**
     * A click on an open property section closes it. A click on a closed one requests properties
     * for the chosen sub category, and the section opens only when onGetPropertyDataSuccess
     * arrives. Without a sub category nothing is requested and the section stays closed.
     */
    private fun initProperty() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setOnClickListener {
            if (!mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).isCollapse()) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).changeStatus()
                return@setOnClickListener
            }
            if (mParamsMap["categoryId"].isNullOrBlank()) return@setOnClickListener
            mPresenter?.getProperty(mParamsMap["categoryId"]!!)
        }
        mActivity.getLayoutInflater().inflate(R.layout.layout_goods_property,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).mView.
                        findViewById<FrameLayout>(R.id.flContent)).apply {
            this.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).layoutManager = LinearLayoutManager(mActivity)
            this.findViewById<RecyclerView>(R.id.rvPropertySecond).layoutManager = LinearLayoutManager(mActivity)

            mBasePropertySecondAdapter = BasePropertySecondAdapter(R.layout.item_goods_second)
            mBasePropertyFirstAdapter = BasePropertyFirstAdapter(R.layout.item_goods_first)

            this.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).adapter = mBasePropertyFirstAdapter
            this.findViewById<RecyclerView>(R.id.rvPropertySecond).adapter = mBasePropertySecondAdapter

            val emptyView = mActivity.getLayoutInflater().inflate(R.layout.empty_category_list,
                    this.findViewById<RecyclerView>(R.id.rvCategorySecond)) as TextView
            emptyView.text = mActivity.getResources().getString(R.string.selecet_property_first)
            mBasePropertySecondAdapter?.setEmptyView(emptyView)

            // A first-list click ignores rows without a name and the name already selected.
            // Otherwise it shows that name's values and scrolls the value list to the top.
            mBasePropertyFirstAdapter?.setOnItemClickListener { adapter, view, position ->
                val propertyBean = (adapter.data[position]) as? PropertyBean ?: return@setOnItemClickListener
                val selectProperty = mBasePropertyFirstAdapter?.selectItem ?: ""
                val propertyName = propertyBean.propertyName ?: return@setOnItemClickListener
                if (propertyName.contentEquals(selectProperty)) return@setOnItemClickListener
                mBasePropertyFirstAdapter?.selectItem(propertyName)
                mBasePropertySecondAdapter?.newData(propertyBean.propertyName, propertyBean.propertyValue)
                this.findViewById<RecyclerView>(R.id.rvPropertySecond).scrollToPosition(0)
            }

            mBasePropertyFirstAdapter?.setOnSelectedFirstListener(object : BasePropertyFirstAdapter.OnSelectedFirstListener {
                override fun onSelected(propertyBean: PropertyBean) {
                    mBasePropertySecondAdapter?.setNewData(propertyBean.propertyValue)
                }
            })

            // A value click updates the selection map through selectId(first, second).
            // setPropertyText then rebuilds the row label from that map.
            mBasePropertySecondAdapter?.setOnItemClickListener { adapter, view, position ->
                val second = (adapter.data[position]) as? String ?: return@setOnItemClickListener
                val first = mBasePropertyFirstAdapter?.selectItem ?: ""
                mBasePropertySecondAdapter?.selectId(first, second)

                setPropertyText(first + " " + second)
            }
        }
    }

    private fun initPresenter() {
        mPresenter = GoodsBaseFilterPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * Category section. A root click ignores the root already selected and clears the sub-category
     * highlight. It labels the row with the root's name, or with the choose_many string for a root
     * without an id, and replaces rootCategoryId; categoryId is removed. Only keys and label
     * change here, and other rows keep their visibility.
     */
    private fun initCategory() {
        mActivity.getLayoutInflater().inflate(R.layout.layout_goods_category,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).mView.
                        findViewById<FrameLayout>(R.id.flContent)).apply {
            this.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
            this.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

            mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
            mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)

            this.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
            this.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter

            mGoodsCategorySecondAdapter?.setEmptyView(mActivity.getLayoutInflater().inflate(R.layout.empty_category_list, null))

            mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position -> run {
                val categoryBean = (adapter.data[position]) as? CategoryBean ?: return@setOnItemClickListener
                val selectFirst = mGoodsCategoryFirstAdapter?.selectFirstId ?: ""
                if (categoryBean.first?.id?.contentEquals(selectFirst) == true) return@setOnItemClickListener
                mGoodsCategoryFirstAdapter?.selectId(categoryBean.first?.id ?: "")
                mGoodsCategorySecondAdapter?.selectId("")

                val stringBuilder = StringBuilder()
                val firstText = mActivity.getResources().getString(R.string.choose_many)
                if (categoryBean.first?.id.isNullOrBlank()) {
                    stringBuilder.append(firstText)
                } else {
                    stringBuilder.append(categoryBean.first?.name)
                }

                setCategoryText(stringBuilder.toString())

                mParamsMap.remove("rootCategoryId")
                mParamsMap.remove("categoryId")
                if (categoryBean.first?.id.isNullOrBlank()) {
                    this.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
                    this.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                    mGoodsCategorySecondAdapter?.setNewData(null)
                } else {
                    mParamsMap["rootCategoryId"] = categoryBean.first?.id!!
                }
            } }

            mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object : BaseCategoryFirstAdapter.OnSelectedFirstListener {
                override fun onSelected(categoryBean: CategoryBean) {
                    mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
                }
            })

            // A sub-category click ignores the stored id. Otherwise it labels the row "root sub"
            // from the first adapter's selected name and stores categoryId.
            mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->
                val selectCategory = (adapter.data[position]) as? CategoryBean.Second ?: return@setOnItemClickListener
                if (selectCategory.id?.contentEquals(mParamsMap["categoryId"] ?: "") == true) {
                    return@setOnItemClickListener
                }
                mGoodsCategorySecondAdapter?.selectId(selectCategory.id ?: "")
                setCategoryText(mGoodsCategoryFirstAdapter?.selectFirstName +
                        " " + selectCategory.name)

                if (mParamsMap.containsKey("categoryId")) mParamsMap.remove("categoryId")
                mParamsMap["categoryId"] = selectCategory.id ?: ""
            }

            // Restores a stored selection. If the adapter has no data yet, the walk does nothing
            // and an empty label is set; onGetCategoryDataSuccess repeats the same walk when the
            // roots arrive.
            val rootCategoryId = mParamsMap["rootCategoryId"]
            if (!rootCategoryId.isNullOrBlank()) {
                val rootId = mParamsMap["rootCategoryId"] ?: ""
                val categoryId = mParamsMap["categoryId"] ?: ""

                mGoodsCategoryFirstAdapter?.selectId(rootId)
                mGoodsCategorySecondAdapter?.selectId(categoryId)

                var categoryName = ""
                var categoryBeanList = mGoodsCategoryFirstAdapter?.data
                categoryBeanList?.forEach {
                    if (rootId.isBlank()) {
                        mGoodsCategorySecondAdapter?.setNewData(null)
                        return@forEach
                    } else {
                        if (rootId.contentEquals(it?.first?.id ?: "")) {
                            categoryName += (it?.first?.rootCategoryShortName ?: it?.first?.name)
                            mGoodsCategorySecondAdapter?.setNewData(it?.second)
                        }
                    }

                    if (categoryId.isNotBlank()) {
                        it?.second?.forEach {
                            if (categoryId.contentEquals(it?.id ?: "")) {
                                categoryName += " "
                                categoryName += (it?.name)
                            }
                        }
                    }
                }

                setCategoryText(categoryName)
            }
        }
    }

    /**
     * A hidden year-season row is also reset, so a value stored for another category is not sent.
     */
    private fun initYearSeasonVisity(rootCategoryId: String) {
        if (rootCategoryId in CategoryUtils.mTaobaoSuppportSeasonYearIndustryList) {
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
            resetYearSeason()
        }
    }

    /**
     * Shop type needs a root category; without one the row is hidden and its selection cleared.
     */
    private fun initShopTypeVisity(rootCategoryId: String) {
        if (rootCategoryId != "") {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
            resetShopType()
        }
    }

    /**
     * Starts with the category-dependent rows hidden. For a stored root it shows age for ids "30"
     * and "16" and length for "50008165", shows shop style, and requests shop types and user
     * custom data. It shows the property row when a sub category is stored. onViewCreate and
     * show() adjust some of these rows afterwards from the CategoryUtils lists.
     */
    private fun initRootCategoryId() {
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
        initYearSeasonVisity(mParamsMap["rootCategoryId"] ?: "")
        if (!mParamsMap["rootCategoryId"].isNullOrBlank()) {
            if (when (mParamsMap["rootCategoryId"]) {
                        "30", "16" -> true
                        else -> false
                    }) {
                mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE
            } else if ("50008165" == mParamsMap["rootCategoryId"]) {
                mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
            }
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
            mPresenter?.let {
                it.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")
                it.getUserCustom(mParamsMap["rootCategoryId"] ?: "")
            }
            if (!mParamsMap["categoryId"].isNullOrBlank()) {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns the live map rather than a copy, so changes made by the caller become part of the
     * panel state.
     */
    fun getParamsMap(): HashMap<String, String> {
        return mParamsMap
    }

    private fun setCategoryText(text: String?) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).setValue(text)
    }

    /**
     * Joins every selected property value with "、", so {"a": ["x","y"], "b": ["z"]} gives "x、y、z".
     * The two-argument forEach is Map.forEach, which needs API 24, so older devices get an empty
     * label. The text passed in is not part of the result.
     */
    private fun setPropertyText(text: String?) {
        val selectedText = mBasePropertySecondAdapter?.mSelectList
        var text = ""
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N && selectedText != null) {
            selectedText.forEach { t, u ->
                u.forEach {
                    text += "${it}、"
                }
            }
        }
        // drop the trailing separator
        if (text.isNotEmpty()) {
            text = text.substring(0, text.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).setValue(text)
    }

    /**
     * The overlay stays until onGetCategoryDataSuccess or onGetCategoryDataError hides it.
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

    fun onError(tag: String, msg: String) {

    }

    private fun addStatusListener() {
        // When a section expands, it collapses every other one through collapseOtherItem with its
        // mFiItems key, so at most one section is open at a time.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(3)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(4)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(5)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(6)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(7)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(8)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(9)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(10)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(11)
                }
            }
        })

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsTime).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(12)
                }
            }
        })

        //聚划算
        mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(14)
                }
            }
        })

        //市场风格
        mContentView.findViewById<FilterItemView>(R.id.mFiMarketStyle).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(15)
                }
            }
        })
        //淘宝直播
        mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(16)
                }
            }
        })
        //商品状态
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(17)
                }
            }
        })
        //市场类型
        mContentView.findViewById<FilterItemView>(R.id.mFiMarketType).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(18)
                }
            }
        })
        //店铺类别
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(19)
                }
            }
        })
        //店铺风格
        mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(20)
                }
            }
        })
        //日期选择
        mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).addOnImageStatusChangeListener(object :
            FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(21)
                }
            }
        })
    }

    /**
     * Clears the list first so that repeated calls do not duplicate options.
     */
    private fun initLengthData() {
        mLengthData.clear()
        mLengthData.add("不限")
        val tempData = AppUtils.resource.getStringArray(R.array.zk_body_length)
        tempData.forEach {
            mLengthData.add(it)
        }
    }

    /**
     * Closes every other expanded section. Each listener from addStatusListener acts only on
     * expansion, so these collapses do not call back into this method.
     */
    fun collapseOtherItem(position : Int) {
        mFiItems?.forEach { (t, u) ->
            if (t != position && !u.isCollapse()) {
                u.changeStatus()
            }
        }
    }

    /**
     * Entries with both bounds null are skipped. The presets use empty strings, so "不限" matches
     * empty bounds. For example, "50" and "100" match, and show() leaves the inputs blank; "60"
     * and "100" do not, and the inputs show 60 and 100.
     */
    private fun isPriceExistList(minPrice : String?,maxPrice : String?): Boolean {
        mPriceData?.forEach {
            if (it.minPrice == null && it.maxPrice == null) {
                return@forEach
            }
            if (it.minPrice == minPrice && it.maxPrice == maxPrice) {
                return true
            }
        }

        return false
    }

    /**
     * Runs the same check against the sales presets, and the next method against the follow
     * presets.
     */
    private fun isSaleExistList(minPrice : String?,maxPrice : String?): Boolean {
        mSaleCount?.forEach {
            if (it.minSale == null && it.maxSale == null) {
                return@forEach
            }
            if (it.minSale == minPrice && it.maxSale == maxPrice) {
                return true
            }
        }

        return false
    }

    private fun isFollowExistList(minPrice : String?,maxPrice : String?): Boolean {
        mFollowCountData?.forEach {
            if (it.minFollow == null && it.maxFollow == null) {
                return@forEach
            }
            if (it.minFollow == minPrice && it.maxFollow == maxPrice) {
                return true
            }
        }

        return false
    }

    /**
     * Routes the picked range to the sale keys when the sale row is visible and opened the picker,
     * otherwise to the count keys. The preset type key is removed because a picked range has no
     * preset. An empty pair from the picker falls back to the default range.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        if (mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility == View.VISIBLE && mIsFirstSale) {
            mParamsMap["saleStartDate"] = startDate
            mParamsMap["saleEndDate"] = endDate
            mParamsMap.remove("sale_date_type")

            if(startDate == "" && endDate == "") {
                resetDate()
            } else {
                setDateText()
            }
        } else {
            mParamsMap["startDate"] = startDate
            mParamsMap["endDate"] = endDate
            mParamsMap.remove("date_type")

            if (startDate == "" && endDate == "") {
                resetCountDate()
            } else {
                setCountDateText()
            }
        }

    }

    /**
     * Applies the same joining as setShopStyleText to the shop type selection.
     */
    private fun setShopTypeText(data: String) {
        var desc = ""
        val mSelectType = mGoodsShopTypeAdapter?.mSelectType
        if ((mSelectType?.size ?: 0) > 0) {
            mSelectType?.forEach {
                desc += "$it、"
            }
            desc = desc.substring(0, desc.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiShopType).setValue(desc)
    }

    /**
     * The list is built on the first success and reused afterwards. The stored shopLabel is split
     * on commas to restore the selection. Because split always yields at least one element,
     * selectList runs with [""] when nothing is stored.
     */
    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
        hideLoading()
        if (mGoodsShopTypeAdapter == null) {
            // 列表放入店铺类型筛选项的内容区域
            val view = mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiShopType).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )
            view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
                LinearLayoutManager(mActivity)
            mGoodsShopTypeAdapter =
                GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, result)
            view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopTypeAdapter
            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, _, position ->
                val str = adapter.data[position] as String
                mGoodsShopTypeAdapter?.select(str)
                setShopTypeText("")
            }
        }
        mGoodsShopTypeAdapter?.setNewData(result)

        val choose = (mParamsMap["shopLabel"] ?: "")
        val split = choose.split(",")
        if (split.isNotEmpty()) {
            mGoodsShopTypeAdapter?.selectList(split)
        }

        setShopTypeText("")
    }

    override fun onGetYearDateSuccess(result: ArrayList<String>?) {
        // An empty or null answer caches nothing, so the next click on the row asks again.
        if (result == null || result.isEmpty()) {
            return
        }
        mYearSeasonData.clear()
        mYearSeasonData.add("不限")
        mYearSeasonData.addAll(result)
        mGoodsYearSeaonAdapter?.setNewData(mYearSeasonData)

    }

    override fun onGetYearDateError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
    }

    /**
     * Shop style stays hidden for roots outside the supported list, and also when the server
     * returns a single style, since there is nothing to choose. The stored shopStyle is then
     * restored from its comma-joined form.
     */
    override fun onStyleSuc(list: ArrayList<String>) {
        hideLoading()
        val rootId = mParamsMap["rootCategoryId"] ?: ""
        //店铺风格只在支持的行业下显示
        if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(rootId)) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
            return
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
        }
        if(list.size==1){
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
        }

        mGoodsShopStyleAdapter?.setNewData(list)
        val choose = (mParamsMap["shopStyle"] ?: "")

        val split = choose.split(",")
        if (split.isNotEmpty()) {
            mGoodsShopStyleAdapter?.selectList(split)
        }

        setShopStyleText("")
    }

    /**
     * Replaces the adapter data with "不限" followed by the server's age bands; an empty answer
     * keeps the fixed bands.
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
     * Rebuilds every section from paramsMap. The entries are copied into a new map, so later panel
     * edits do not change the caller's map. Category comes first because its id drives visibility,
     * followed by property, ranges, dates, entry type, flags and shop filters. setDateText runs
     * after the date row's visibility is decided, because it skips hidden rows.
     */
    override fun show(paramsMap: HashMap<String, String>) {
        var mParamsStr = ""
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)
        mParamsMap = HashMap()
        paramsMap?.let {
            for ((key, value) in paramsMap) mParamsMap[key] = value
        }

        // The watchers are detached while the inputs are refilled below; otherwise each setText
        // would write parsed values back into mParamsMap. They are attached again near the end.
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)

        var rootIdStr = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootIdStr)
        mGoodsCategorySecondAdapter?.selectId(categoryId)

        val sb = StringBuilder()

        // Performs the same walk as onGetCategoryDataSuccess, restoring rootCategoryName and
        // categoryName from the current category data.
        val iterator = mGoodsCategoryFirstAdapter?.data?.iterator()
        while (iterator?.hasNext() == true) {
            val item = iterator.next()
            if (rootIdStr.isNotBlank() && rootIdStr.contentEquals(item.first?.id ?: "")) {
                sb.append(item.first?.rootCategoryShortName ?: item.first?.name)
                mParamsMap["rootCategoryName"] = item.first?.rootCategoryShortName ?: item.first?.name ?: ""

                mGoodsCategorySecondAdapter?.setNewData(item.second)
            } else if (rootIdStr.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                continue
            }

            if (categoryId.isNotBlank()) {
                val subIterator = item.second?.iterator()
                while (subIterator?.hasNext() == true) {
                    val subItem = subIterator.next()
                    if (categoryId.contentEquals(subItem.id ?: "")) {
                        sb.append(" ").append(subItem.name)
                        mParamsMap["categoryName"] = subItem.name ?: ""
                    }
                }
            }
        }
        setCategoryText(sb.toString())

        // Sets the base visibility of the category-dependent rows and requests shop types for the
        // root.
        initRootCategoryId()

        // propertyValue holds the JSON written on confirm, a map from property name to chosen
        // values. Names with an empty value list are dropped before the selection is applied,
        // which needs API 24.
        mParamsStr = mParamsMap["propertyValue"] ?: ""
        if (mParamsStr != "") {
            val listType = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
            val map: LinkedHashMap<String, ArrayList<String>> =
                GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(mParamsStr, listType)
            val tempMap = LinkedHashMap<String, ArrayList<String>>()
            map.forEach {
                if (it.value.size != 0) {
                    tempMap[it.key] = it.value
                }
            }
            if (tempMap.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBasePropertySecondAdapter?.selectList(tempMap)
            }
        } else {
            resetProperty()
        }

        setPropertyText("")


        mParamsStr = mParamsMap["minPrice"] ?: ""
        val maxPrice = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(mParamsStr, maxPrice)

        // Preset bounds highlight a preset and leave the inputs blank; custom bounds go into the
        // inputs. Sales and follow counts below follow the same rule.
        val isPriceExistList = isPriceExistList(mParamsStr, maxPrice)

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(
            if (isPriceExistList) {
                ""
            } else {
                mParamsStr
            }
        )
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(
            if (isPriceExistList) {
                ""
            } else {
                maxPrice
            }
        )
        setPriceText()

        mParamsStr = mParamsMap["minVolume"] ?: ""
        val maxSale = mParamsMap["maxVolume"] ?: ""
        mGoodsSaleCountAdapter?.select(mParamsStr, maxSale)

        val isSaleCountIsExistList = isSaleExistList(mParamsStr, maxSale)

        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(
            if (isSaleCountIsExistList) {
                ""
            } else {
                mParamsStr
            }
        )
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(
            if (isSaleCountIsExistList) {
                ""
            } else {
                maxSale
            }
        )
        setSaleCountText()

        mParamsStr = mParamsMap["minCollect"] ?: ""
        val maxFollow = mParamsMap["maxCollect"] ?: ""
        mGoodsFollowCountAdapter?.select(mParamsStr, maxFollow)

        val isFollowIsEixstList = isFollowExistList(mParamsStr, maxFollow)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(
            if (isFollowIsEixstList) {
                ""
            } else {
                mParamsStr
            }
        )
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(
            if (isFollowIsEixstList) {
                ""
            } else {
                maxFollow
            }
        )
        setFollowCountText()

        // A missing count range falls back to the default; otherwise the stored range is labelled.
        if (mParamsMap["startDate"].isNullOrBlank() || mParamsMap["endDate"].isNullOrBlank()) {
            resetCountDate()
        } else {
            setCountDateText()
        }

        mTypeData.clear()
        // 根据入口类型设置类型筛选项
        mEnterType = mParamsMap["Sell_type"] ?: ""
        when {
            mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setTitle("预售类型")
                mTypeData.add("新品预售")
                mTypeData.add("全款预售")
                mTypeData.add("定金预售")
                // 隐藏上架时间
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).visibility = View.VISIBLE
            }
            mEnterType == "热销商品" || mEnterType == "销量飙升" || mEnterType == "收藏最多" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setTitle("热销类型")
                mTypeData.add("热销商品")
                mTypeData.add("销量飙升")
                mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).visibility = View.GONE
                mTypeData.add("收藏最多")
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
            }
            mEnterType == "全部上新" || mEnterType == "首日热卖" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).setTitle("上新类型")
                mTypeData.add("全部上新")
                mTypeData.add("首日热卖")
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).visibility = View.VISIBLE
                mContentView.findViewById<FilterItemView>(R.id.mFiPreHotDate).visibility = View.GONE
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPreHotType).visibility = View.GONE
            }
        }

        if (mEnterType == "在售商品") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.GONE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).visibility = View.VISIBLE
        }
        // 聚划算 and 淘宝直播 are hidden only for 全款预售 (its pick hides them in this shared panel).
        mContentView.findViewById<FilterItemView>(R.id.mFiJuhuasuan).visibility = if (mEnterType == "全款预售") View.GONE else View.VISIBLE
        mContentView.findViewById<FilterItemView>(R.id.mFiTaobaoLive).visibility = if (mEnterType == "全款预售") View.GONE else View.VISIBLE

        setDateText()

        mGoodsPreSellAdapter?.mTitle = mEnterType
        mGoodsPreSellAdapter?.setNewData(mTypeData)
        setTypeText()

        mGoodsPreSellDateAdapter?.select(mParamsMap["Sell_DAY_type"] ?: "不限")
        setTypeDayText()

        // Ages are restored from the comma list only for roots in the age list, and the selection
        // is cleared first so earlier choices do not linger.
        mGoodsAgeAdapter?.clearList()
        if (CategoryUtils.mTaobaoSuppportAgeIndustryList.contains(mParamsMap["rootCategoryId"])) {
            val list = (mParamsMap["age"] ?: "").split(",")
            if (list.isNotEmpty()) {
                mGoodsAgeAdapter?.selectList(list)
            }
        }
        setAgeText()

        if (CategoryUtils.mTaobaoSuppportLengthIndustryList.contains(mParamsMap["rootCategoryId"])) {
            val length = mParamsMap["length"] ?: "不限"
            mGoodsLengthAdapter?.select(length)
        }
        setLengthText()

        initYearSeasonVisity(rootIdStr)
        // Year-season data is dropped so that the next click on the row fetches it for the current
        // root.
        mYearSeasonData.clear()
        mGoodsYearSeaonAdapter?.select(mParamsMap["yearSeason"] ?: "")
        setYearSeasonText()


        // Each flag pair is mapped back to the option to highlight, or to "不限" when neither flag
        // is "1".
        mGoodsJuHuaSuanAdapter?.let {
            val str = when {
                mParamsMap["isJhsItem"] ?: "" == "1" -> "参与过聚划算的商品"
                mParamsMap["isNotJhsItem"] ?: "" == "1" -> "未参与过聚划算的商品"
                else -> "不限"
            }
            it.select(str)

        }
        setJUHUASUANText()


        mGoodsMarketStyleAdapter?.let {
            val str = when {
                mParamsMap["isMallItem"] ?: "" == "1" -> "与商场同款商品"
                mParamsMap["isNotMallItem"] ?: "" == "1" -> "与商场不同款商品"
                else -> "不限"
            }
            it.select(str)
        }
        setMallStyleText()


        mGoodsTaobaoLiveAdapter?.let {
            val str = when {
                mParamsMap["isLiveItem"] ?: "" == "1" -> "参与过淘宝直播的商品"
                mParamsMap["isNotLiveItem"] ?: "" == "1" -> "未参与过淘宝直播的商品"
                else -> "不限"
            }
            it.select(str)
        }
        setTaobaoLiveText()

        // Status options are rebuilt for the new entry group and the stored code is highlighted;
        // the data is set after the selection.
        val statusList = ArrayList<String>()
        statusList.add("不限")
        if (mEnterType == "新品预售" || mEnterType == "全款预售" || mEnterType == "定金预售") {
            statusList.add("预售中")
            statusList.add("已结束")
            if (mParamsMap["itemStatus"] == "2") {
                mGoodsStatusAdapter?.select("预售中")
            } else if (mParamsMap["itemStatus"] == "1") {
                mGoodsStatusAdapter?.select("已结束")
            } else {
                mGoodsStatusAdapter?.select("不限")
            }

        } else {
            statusList.add("在售")
            statusList.add("已下架")
            if (mParamsMap["saleTypeStatus"] == "2") {
                mGoodsStatusAdapter?.select("在售")

            } else if (mParamsMap["saleTypeStatus"] == "3") {
                mGoodsStatusAdapter?.select("已下架")
            } else {
                mGoodsStatusAdapter?.select("不限")
            }
        }

        if (mEnterType == "热销商品" || mEnterType == "销量飙升") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("统计时间")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setTitle("上架时间")
        }


        mGoodsStatusAdapter?.setNewData(statusList)
        setGoodsStatusText()

        // shopType "0" and "1" map back to "淘宝" and "天猫".
        val shopTypeStr = mParamsMap["shopType"] ?: ""
        val marketType = when {
            shopTypeStr == "0" -> "淘宝"
            shopTypeStr == "1" -> "天猫"
            else -> "不限"
        }
        mGoodsMarketTypeAdapter?.select(marketType)
        mGoodsMarketTypeAdapter?.notifyDataSetChanged()
        setMarketTypeText()


        run {
            val list = (mParamsMap["shopLabel"] ?: "").split(",")
            if (list.isNotEmpty()) {
                mGoodsShopTypeAdapter?.selectList(list)
            }
        }
        setShopTypeText("")

        initShopTypeVisity(rootIdStr)

        mPresenter?.getUserCustom(mParamsMap["rootCategoryId"] ?: "")

        // Shop style is hidden for roots outside the supported list; onStyleSuc applies the same
        // rule when the styles arrive.
        rootIdStr = mParamsMap["rootCategoryId"] ?: ""
        if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.any { it == rootIdStr }) {
            mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
        }

        run {
            val list = (mParamsMap["shopStyle"] ?: "").split(",")
            if (list.isNotEmpty()) {
                mGoodsShopStyleAdapter?.selectList(list)
            }
        }
        setShopStyleText("")

        // The watchers are attached again now that the inputs hold their restored text.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)

        // A normal show loads history and slides in. A history click skips both once and re-arms
        // the flag.
        if (isShowAnimation) {
            initHistory()
            showView()
        } else {
            isShowAnimation = true
        }
    }

    // Only the first callback selects the property and fills the second list with its values.
    private fun onPropertyChosen(i: Ref.IntRef, filterMap: Map<String, ArrayList<String>>, t: String, u: ArrayList<String>) {
        // The counter is incremented on every call, so calls after the first change nothing. The
        // second list is filled only when exactly one property carries the name t, and the cast
        // expects the first adapter's data to be an ArrayList.
        if (i.element == 0) {
            mBasePropertyFirstAdapter?.selectItem(t)
            mBasePropertySecondAdapter?.selectList(filterMap as LinkedHashMap<String, ArrayList<String>>)
            val list = ArrayList<PropertyBean>()
            list.addAll(mBasePropertyFirstAdapter?.data as ArrayList<PropertyBean>)
            val filtered = list.filter { it.propertyName == t }
            if (filtered.size == 1) {
                mBasePropertySecondAdapter?.newData(t, filtered[0].propertyValue)
            }
        }
        i.element++
    }

    override fun complete() {

    }

    override fun onGetShopTypeError(errorDesc: String?) {

    }

    override fun onGetAreaSuc(list: ArrayList<BaseAreaBean>?) {

    }

    //----------------------------------------------价格区间 end-------------------------
    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {
    }

    override fun onGetGroupDataError(errorDesc: String?) {
    }

    override fun showInvalidAccount(i: Int) {

    }

    /**
     * Entry type labels used by the status row logic; the same literals also appear elsewhere as
     * plain strings.
     */
    companion object{
        val ENTER_TYPE_NEW_PRODUCT_PRE_SELL = "新品预售"
        val ENTER_TYPE_FULL_PAYMENT_PRE_SELL = "全款预售"
        val ENTER_TYPE_DESPOSIT_PRE_SELL = "定金预售"
        val ENTER_TYPE_ON_SELL = "在售商品"

        // Root category clicked: reset the dependent filters and show only the filter items the category supports.
        private fun onFirstCategoryClick(manager: GoodsTbMonitorChooseManager,view: View,adapter: BaseQuickAdapter<*, *>,clickedView: View, position: Int) {
            (adapter.data[position] as? CategoryBean)?.let {
                // Clicking the stored root returns at once. Otherwise the filters tied to the old
                // root are reset and visibility is set for the new root. The id is then stored,
                // the sub category cleared and dependent data requested.
                val selectId = manager.mParamsMap["rootCategoryId"] ?: ""
                it.first?.let { first ->
                    first.id?.let { id ->
                        if (id == selectId) return
                        manager.resetProperty()
                        manager.resetShopType()
                        manager.resetYearSeason()
                        manager.resetAge()
                        manager.resetLength()
                        manager.resetShopStyle()
                        if (id.isEmpty()) {
                            manager.setCategoryText("")
                            manager.mContentView.findViewById<FilterItemView>(R.id.mFiYearSeason).visibility = View.GONE
                            manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                            manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                            manager.mParamsMap["rootCategoryName"] = ""
                            manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                            manager.mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
                            manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
                        } else {
                            manager.setCategoryText(first.rootCategoryShortName
                                    ?: first.name)
                            manager.mParamsMap["rootCategoryName"] = first.rootCategoryShortName
                                    ?: (first.name ?: "")
                            if (manager.mParamsMap["Sell_type"] != "全款预售") {
                                manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.VISIBLE
                                manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.VISIBLE
                            } else {
                                manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                                manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopType).visibility = View.GONE
                            }
                            if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(id)) {
                                manager.mContentView.findViewById<FilterItemView>(R.id.mFiShopStyle).visibility = View.GONE
                            }
                            // Age takes precedence: a root in both the age and the length lists
                            // shows age only.
                            if (id in CategoryUtils.mTaobaoSuppportAgeIndustryList) {
                                manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.VISIBLE
                                manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                            } else {
                                manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitAge).visibility = View.GONE
                                if (id in CategoryUtils.mTaobaoSuppportLengthIndustryList) {
                                    manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.VISIBLE
                                } else {
                                    manager.mContentView.findViewById<FilterItemView>(R.id.mFiFitLength).visibility = View.GONE
                                }
                            }
                        }
                        manager.initYearSeasonVisity(id)
                        manager.mParamsMap["rootCategoryId"] = id
                        manager.mParamsMap["categoryName"] = ""
                        manager.mParamsMap["categoryId"] = ""
                        manager.mPresenter?.getUserCustom(id)
                        manager.initShopTypeVisity(id)
                        manager.mGoodsCategoryFirstAdapter?.selectId(id)
                        // Scrolls the child list back to the top for the new root.
                        manager.mGoodsCategorySecondAdapter?.newData(it.second)
                        view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                    }
                }
            }
        }

        // Sub category clicked: the first entry stands for the whole root category and clears the sub category.
        private fun onSecondCategoryClick(manager: GoodsTbMonitorChooseManager, adapter: BaseQuickAdapter<*, *>,view: View, position: Int) {
            (adapter.data[position] as? CategoryBean.Second)?.let { second ->
                manager.mGoodsCategoryFirstAdapter!!.data.first { it.first?.id == manager.mGoodsCategoryFirstAdapter!!.id }.let { firstBean ->
                    firstBean.first as CategoryBean.First
                }.let { first ->
                    val selectId = manager.mParamsMap["categoryId"] ?: ""
                    // Clicking the stored sub category returns. Position 0 hides the property row
                    // and stores an empty categoryId; any other position shows the row, and a root
                    // short name "A" with child "x" gives "A x".
                    second.id?.let { id ->
                        if (id == selectId) return
                        manager.resetProperty()
                        var newId: String = id
                        val categoryText = when (position) {
                            0 -> {
                                manager.mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.GONE
                                manager.mParamsMap["categoryName"] = ""
                                newId = ""
                                first.rootCategoryShortName ?: (first.name
                                        ?: "")
                            }
                            else -> {
                                manager.mContentView.findViewById<FilterItemView>(R.id.mFiGoodsProperty).visibility = View.VISIBLE
                                manager.mParamsMap["categoryName"] = second.name ?: ""
                                "${first.rootCategoryShortName
                                        ?: first.name} ${second.name}"
                            }
                        }
                        manager.mParamsMap["categoryId"] = newId
                        manager.mGoodsCategorySecondAdapter?.selectId(newId)
                        manager.setCategoryText(categoryText)
                    }
                }
            }
        }
    }

    //----------------------------------------------价格区间-------------------------
    inner class TextChangedListener(private val mType:Int) : TextWatcher {
        /**
         * Runs after every edit of a range input. Deleting the leading zero edits the Editable,
         * which calls this watcher again, so "007" becomes "07" and then "7"; a lone "0" is kept.
         * Each handler reads the other input of its pair and saves both bounds.
         */
        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                // drop a leading zero
                if (s.length>1&&s.startsWith("0")){
                    s.delete(0,1)
                }
                when(mType){
                    BaseGoodsPriceAdapter.TYPE_PRICE_MIN-> minPriceText(s)
                    BaseGoodsPriceAdapter.TYPE_PRICE_MAX->maxPriceText(s)
                    BaseGoodsPriceAdapter.TYPE_SALE_MIN->minSaleCount(s)
                    BaseGoodsPriceAdapter.TYPE_SALE_MAX->maxSaleCount(s)
                    5->minFollowCount(s)
                    6->maxFollowCount(s)
                }
            }
        }

        private fun maxFollowCount(s: Editable) {
            // toIntOrNull turns empty, non-numeric or out-of-range text into null, which is saved
            // as an open bound. "99999999999" exceeds Int and is treated like an empty input.
            val maxPrice=s.toString().toIntOrNull()
            val minPrice=mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString().toIntOrNull()
            saveFollowCount(minPrice, maxPrice)
        }

        private fun minFollowCount(s: Editable) {
            val minPrice=s.toString().toIntOrNull()
            val maxPrice=mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString().toIntOrNull()
            saveFollowCount(minPrice, maxPrice)
        }

        private fun maxSaleCount(s: Editable) {
            val maxPrice=s.toString().toIntOrNull()
            val minPrice=mContentView.findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveSaleCount(minPrice, maxPrice)
        }

        private fun minSaleCount(s: Editable) {
            val minPrice=s.toString().toIntOrNull()
            val maxPrice=mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveSaleCount(minPrice, maxPrice)
        }

        private fun maxPriceText(s: Editable) {
            val maxPrice=s.toString().toIntOrNull()
            val minPrice=mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun minPriceText(s: Editable) {
            val minPrice=s.toString().toIntOrNull()
            val maxPrice=mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }

}
