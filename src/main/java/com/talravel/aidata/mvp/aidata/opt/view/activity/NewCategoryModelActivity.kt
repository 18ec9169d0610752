/*
 * Drives a form for creating or editing a category template: a name, up to three tags, an optional
 * cover image and eleven collapsible filter items whose choices are kept as strings in mParamsMap.
 * initWidget decides the mode from the "data" extra and parses a saved template into mParamsMap
 * and mTagList. It then builds each filter item, so every init method can read the restored
 * values. Category, property and shop-type lists arrive through the presenter's onGet...
 * callbacks, which fill adapters and labels. The confirm button folds the shop-type and property
 * selections into mParamsMap and sends a create or edit request; onSaveSuccess posts the result on
 * EventBus and closes the screen.
 */
package com.talravel.aidata.mvp.aidata.opt.view.activity

import android.view.View
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.adapter.CreateHotTagAdapter
import com.talravel.aidata.adapter.GoodsCategoryFirstAdapter
import com.talravel.aidata.adapter.GoodsCategorySecondAdapter
import com.talravel.aidata.adapter.GoodsFirstSaleAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsGroupFirstAdapter
import com.talravel.aidata.adapter.GoodsGroupSecondAdapter
import com.talravel.aidata.adapter.GoodsMonthSaleAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsPropertyFirstAdapter
import com.talravel.aidata.adapter.GoodsPropertySecondAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.adapter.GoodsStatusAdapter
import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.goods.model.FirstDaySaleBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsStatusBean
import com.talravel.aidata.mvp.aidata.goods.model.MonthSaleBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.opt.impl.NewCategoryModelContract
import com.talravel.aidata.mvp.aidata.opt.model.OptCategoryModelBean
import com.talravel.aidata.mvp.aidata.opt.presenter.NewCategoryModelPresenter
import com.talravel.aidata.mvp.aidata.opt.view.dialog.ExitConfirmDialog
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.KhLog
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.FilterItemView
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.utils.ToastUtils
import kotlinx.android.synthetic.main.layout_presell_day.view.*
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.widget.NesRecyclerView
import android.content.Intent
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import android.os.Build
import android.widget.TextView
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import java.lang.reflect.Type
import com.talravel.aidata.utils.SpUserInfoUtils
import android.app.Activity
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import java.lang.ref.WeakReference
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.utils.PhotoUtils
import org.greenrobot.eventbus.EventBus
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import java.util.ArrayList
import java.util.HashMap

/**
 * Implements NewCategoryModelContract.View. mPresenter is attached in initPresenter and answers
 * through the override callbacks below, and each of those callbacks hides the loading indicator
 * that the matching request showed.
 */
class NewCategoryModelActivity : BaseInjectActivity<NewCategoryModelPresenter>(), NewCategoryModelContract.View {


    /**
     * True only when the "data" extra was non-blank in initData. Every init method branches on it
     * to restore saved values, and the confirm button uses it to choose between an edit request
     * and a create request.
     */
    internal var mIsEdit = false    //是否是编辑选项
    /**
     * The parsed saved template. In edit mode it supplies the id, name and cover URL; it stays
     * null when creating.
     */
    private var mModelBean: OptCategoryModelBean? = null   //内容详情
    /**
     * Holds the two fixed choices from initGoodsStatusData. It is lateinit, so it must be assigned
     * before any read, and initGoodsStatus assigns it first.
     */
    private lateinit var mGoodsStatusData: ArrayList<GoodsStatusBean>        //存储状态筛选值
    /**
     * Filled by addStatusListener with keys 1 to 11, one per filter item. collapseOtherItem uses
     * the same numbers to know which item to leave open.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null               //存放所有筛选项

    /**
     * Dismissed in onDestroy if it is still showing, so its window does not outlive the activity.
     */
    internal var mConfirmDialog: ExitConfirmDialog? = null              //动作确认
    /**
     * The single store of the filter state as strings, keyed by the request field names that
     * initData copies. An empty string means the bound or choice is unset. Adapters, labels and
     * text watchers all read and write it, and sendPost and sendEditPost copy it into the request.
     */
    private var mParamsMap = HashMap<String, String>()
    /**
     * Cover URL of the saved template. It is set to null once a local image is picked, so
     * sendEditPost stops sending the old frontCoverImg.
     */
    private var mImageUrl: String? = null                                                   //封面图
    /**
     * Tracks whether the toolbar currently has its scrolled background, so the scroll listener
     * recolors only when the 22dp threshold is crossed.
     */
    private var mIsShowToolBarBg = false

    /**
     * Local path of a picked cover image, set in onActivityResult. It is passed as is to
     * createCategoryModel and editCategoryModel, and it is null when no image was picked.
     */
    private var mFilePath: String? = null
    /**
     * Shared by reference with mCreateHotTagAdapter. Because of that, initData must reassign it
     * before initView builds the adapter; after that point the list is only changed in place and
     * the adapter is notified.
     */
    private var mTagList = ArrayList<String>()                                  //TAG的集合
    /**
     * Copies of HomePresenter.mMyList and mTeamList, made in showShopGroupView and shown under the
     * 我的监控 and 团队监控 tabs.
     */
    private var mMyGroupData = ArrayList<TeamGroupBean>()
    private var mTeamGroupData = ArrayList<TeamGroupBean>()
    /**
     * The list given to the second-level group adapter when the 全部 tab is chosen.
     */
    private var mAllGroupData = ArrayList<TeamGroupBean>()

    /**
     * Preset rows for the range filters. Each list is passed to its adapter and also scanned by
     * the matching is...ExistList check.
     */
    private lateinit var mFirstDaySaleData: MutableList<FirstDaySaleBean>
    private var mFollowCountData: List<FollowBean>? = null
    private lateinit var mMonthSaleData: MutableList<MonthSaleBean>
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mSaleCount: List<SaleBean>? = null

    /**
     * The adapters are created in the init methods. The shop-type, goods-status and first-group
     * adapters are checked with isInitialized, because they are built later or must be built only
     * once.
     */
    private lateinit var mCreateHotTagAdapter: CreateHotTagAdapter
    private lateinit var mGoodsCategoryFirstAdapter: GoodsCategoryFirstAdapter
    private lateinit var mGoodsCategorySecondAdapter: GoodsCategorySecondAdapter
    private lateinit var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter
    private lateinit var mGoodsFirstSaleAdapter: GoodsFirstSaleAdapter
    private lateinit var mGoodsFollowCountAdapter: GoodsFollowCountAdapter
    private lateinit var mGoodsMonthSaleAdapter: GoodsMonthSaleAdapter
    private lateinit var mGoodsPriceAdapter: GoodsPriceAdapter
    private lateinit var mGoodsPropertyFirstAdapter: GoodsPropertyFirstAdapter
    private lateinit var mGoodsPropertySecondAdapter: GoodsPropertySecondAdapter
    private lateinit var mGoodsSaleCountAdapter: GoodsSaleCountAdapter
    private lateinit var mGoodsSecondGroupAdapter: GoodsGroupSecondAdapter
    private lateinit var mGoodsShopTypeAdapter: GoodsShopTypeAdapter
    private lateinit var mGoodsStatusAdapter: GoodsStatusAdapter

    /**
     * One watcher per range EditText. The number picks the branch in
     * TextChangedListener.afterTextChanged: 1–2 price, 3–4 volume, 5–6 collect, 7–8 first-day,
     * 9–10 month, with min before max in each pair.
     */
    private val mPriceMinTextListener = TextChangedListener(1)
    private val mPriceMaxTextListener = TextChangedListener(2)
    private val mSaleCountMinTextListener = TextChangedListener(3)
    private val mSaleCountMaxTextListener = TextChangedListener(4)
    private val mFollowCountMinTextListener = TextChangedListener(5)
    private val mFollowCountMaxTextListener = TextChangedListener(6)
    private val mFirstSaleMinTextListener = TextChangedListener(7)
    private val mFirstSaleMaxTextListener = TextChangedListener(8)
    private val mMonthSaleMinTextListener = TextChangedListener(9)
    private val mMonthSaleMaxTextListener = TextChangedListener(10)


    override fun initInject() {
        getActivityComponent().inject(this)
    }

    override fun initPresenter() {
        // Registers this activity as the view that receives the presenter's onGet... and onSave...
        // callbacks.
        mPresenter.attachView(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        // The window is made transparent under the status bar, so the placeholder viewStatus is
        // sized to the status-bar height to keep the title below it. changeToolBarColor later
        // paints this same view.
        findViewById<View>(R.id.viewStatus).layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initWidget() {
        super.initWidget()
        TrackLogManager.sendAiDataTrackLog(5100006)
        // initData must run first. It sets mIsEdit, mParamsMap and mTagList, which initView and
        // every initFilterViews step read when building adapters, labels and edit texts.
        initData()
        initView()
        initFilterViews()

        // The same page name is reported again in onRestart.
        if (mIsEdit)
            TrackLogManager.changePage("categoryChooseTemplateEdit")
        else
            TrackLogManager.changePage("categoryChooseTemplateCreate")
    }

    /**
     * 初始化数据
     * 如果获取到传来的数据
     * 解析一遍，给mParamsMap赋值
     */
    private fun initData() {
        val dataStr = intent.getStringExtra("data")
        // A missing or blank extra means create mode. In that mode no filter keys are written, so
        // every mParamsMap lookup returns null until a choice is made.
        if (dataStr.isNullOrBlank()) {
            mIsEdit = false
        } else {
            mIsEdit = true
            mModelBean = GsonUtil.mGson.fromJson(dataStr, OptCategoryModelBean::class.java)
            mImageUrl = mModelBean?.frontCoverImg
            //先解析template_content内容
            val templateContent = mModelBean?.templateContent
            // templateContent is a JSON object of string values. tagList and propertyMap inside it
            // are themselves JSON strings and are parsed separately.
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            val params = GsonUtil.mGson.fromJson<HashMap<String, String>>(templateContent, type)
            //获取TAG内容
            val tagList = params["tagList"]
            if (!tagList.isNullOrBlank()) {
                val tagType = object : TypeToken<ArrayList<String>>() {}.type
                // This replaces the list object, which is why initView must build the tag adapter
                // only after this step.
                mTagList = GsonUtil.mGson.fromJson<ArrayList<String>>(tagList, tagType)
            }

            //获取筛选项
            val propertyMap = params["propertyMap"]
            // propertyMap is copied only when it is non-blank. The other keys are always written,
            // and a missing key is stored as an empty string; for example, no "minPrice" gives
            // mParamsMap["minPrice"] == "".
            if (!propertyMap.isNullOrBlank()) {
                mParamsMap["propertyMap"] = propertyMap
            }
            mParamsMap["rootCategoryId"] = params["rootCategoryId"] ?: ""
            mParamsMap["categoryId"] = params["categoryId"] ?: ""
            mParamsMap["minPrice"] = params["minPrice"] ?: ""
            mParamsMap["maxPrice"] = params["maxPrice"] ?: ""
            mParamsMap["startDate"] = params["startDate"] ?: ""
            mParamsMap["endDate"] = params["endDate"] ?: ""
            mParamsMap["minVolume"] = params["minVolume"] ?: ""
            mParamsMap["maxVolume"] = params["maxVolume"] ?: ""
            mParamsMap["minCollect"] = params["minCollect"] ?: ""
            mParamsMap["maxCollect"] = params["maxCollect"] ?: ""
            mParamsMap["groupId"] = params["groupId"] ?: ""
            mParamsMap["shopType"] = params["shopType"] ?: ""
            mParamsMap["saleTypeStatus"] = params["saleTypeStatus"] ?: ""
            mParamsMap["firstDayMinVolume"] = params["firstDayMinVolume"] ?: ""
            mParamsMap["firstDayMaxVolume"] = params["firstDayMaxVolume"] ?: ""
            mParamsMap["monthMinVolume"] = params["monthMinVolume"] ?: ""
            mParamsMap["monthMaxVolume"] = params["monthMaxVolume"] ?: ""
            KhLog.e("解析后的值是： " + GsonUtil.mGson.toJson(mParamsMap))
        }

    }

    private fun initFilterViews() {
        // addStatusListener goes first so that mFiItems holds all eleven items before any item can
        // be expanded. initCategory starts the category request, whose result arrives later
        // through onGetCategoryDataSuccess.
        addStatusListener()
        initCategory()
        initProperty()
        initPrice()
        initSaleTime()
        initSaleCount()
        initFollowCount()
        initShopType()
        initGoodsStatus()
        initFirstDaySale()
        initMonthSale()
        showShopGroupView()

    }

    private fun initMonthSale() {
        // Builds the month-volume item: a 3-column grid of presets plus min and max EditTexts. A
        // preset click writes both bounds; typing goes through the month watchers and
        // saveMonthSale.
        mMonthSaleData = initMonthData()
        // With a non-null root, inflate attaches the layout to flContent and returns flContent, so
        // the lookups below search that frame.
        val monthSaleCountView =
            layoutInflater.inflate(R.layout.layout_goods_month_sale_count, findViewById<FilterItemView>(R.id.fiMonthSale).mView.findViewById<FrameLayout>(R.id.flContent))
        val rvMonthSaleCount: RecyclerView = monthSaleCountView.findViewById(R.id.rvMonthSaleCount)
        rvMonthSaleCount.layoutManager = GridLayoutManager(this, 3)
        mGoodsMonthSaleAdapter = GoodsMonthSaleAdapter(this, R.layout.item_goods_choose_text,mMonthSaleData)
        rvMonthSaleCount.adapter = mGoodsMonthSaleAdapter

        val monthMinVolume = mParamsMap["monthMinVolume"]
        val monthMaxVolume = mParamsMap["monthMaxVolume"]
        // Hands the current bounds to the adapter's select before any click. In create mode both
        // keys are absent, so null is passed for both.
        mGoodsMonthSaleAdapter?.select(monthMinVolume, monthMaxVolume)

        mGoodsMonthSaleAdapter?.setOnItemClickListener { adapter, view, position ->
            val monthSaleBean = adapter.data[position] as MonthSaleBean
            // Only a different pair does anything. The EditTexts are cleared first because their
            // watchers are already attached: clearing min calls saveMonthSale(null, max) and
            // clearing max calls saveMonthSale(null, null). The two assignments right after then
            // overwrite those writes with the preset's bounds.
            if (monthSaleBean.minSale != mParamsMap["monthMinVolume"] || monthSaleBean.maxSale != mParamsMap["monthMaxVolume"]) {
                monthSaleCountView.findViewById<EditText>(R.id.etMinMonthSale).setText("")
                monthSaleCountView.findViewById<EditText>(R.id.etMaxMonthSale).setText("")
                mParamsMap["monthMinVolume"] = monthSaleBean.minSale ?: ""
                mParamsMap["monthMaxVolume"] = monthSaleBean.maxSale ?: ""
                mGoodsMonthSaleAdapter?.select(monthSaleBean.minSale, monthSaleBean.maxSale)
                mGoodsMonthSaleAdapter?.notifyDataSetChanged()
                setMonthSaleText()
            }
        }

        // In edit mode, a stored pair equal to a preset leaves the EditTexts empty, while any
        // other pair, for example 150 and 3000, is shown in them as a custom range. These setText
        // calls run before the watchers are attached at the end, so they do not call
        // saveMonthSale.
        if (mIsEdit) {
            val monthMinVolume = mParamsMap["monthMinVolume"] ?: ""
            val monthMaxVolume = mParamsMap["monthMaxVolume"] ?: ""
            mGoodsMonthSaleAdapter?.select(monthMinVolume, monthMaxVolume)
            val isExit = isMonthSaleExistList(monthMinVolume, monthMaxVolume)
            findViewById<FilterItemView>(R.id.fiMonthSale).findViewById<EditText>(R.id.etMinMonthSale)
                .setText(if (isExit) "" else monthMinVolume)
            findViewById<FilterItemView>(R.id.fiMonthSale).findViewById<EditText>(R.id.etMaxMonthSale)
                .setText(if (isExit) "" else monthMaxVolume)
            setMonthSaleText()
        }

        // Attached last. From here on, each keystroke re-reads both fields and rewrites the month
        // bounds.
        monthSaleCountView.findViewById<EditText>(R.id.etMinMonthSale).addTextChangedListener(mMonthSaleMinTextListener)
        monthSaleCountView.findViewById<EditText>(R.id.etMaxMonthSale).addTextChangedListener(mMonthSaleMaxTextListener)
    }

    /**
     * Seven preset rows. The first has both bounds empty and the label 不限; each of the rest pairs
     * two numeric strings with its label. initFirstSaleBean, initFollowData and initSaleData use
     * the same bounds.
     */
    private fun initMonthData(): MutableList<MonthSaleBean> {
        val monthSaleBeans = ArrayList<MonthSaleBean>()
        monthSaleBeans.add(MonthSaleBean("", "", "不限"))
        monthSaleBeans.add(MonthSaleBean("100", "", "100以下"))
        monthSaleBeans.add(MonthSaleBean("200", "100", "100~200"))
        monthSaleBeans.add(MonthSaleBean("1000", "200", "200~1000"))
        monthSaleBeans.add(MonthSaleBean("5000", "1000", "1000~5000"))
        monthSaleBeans.add(MonthSaleBean("10000", "5000", "5000~10000"))
        monthSaleBeans.add(MonthSaleBean("", "10000", "10000以上"))
        return monthSaleBeans
    }

    private fun saveMonthSale(minMonthSale:Int?, maxMonthSale:Int?){
        var minSale = minMonthSale
        var maxSale = maxMonthSale
        // Reversed numbers are swapped before storing; for example, typing 5000 as min and 200 as
        // max stores 200 and 5000, while the EditTexts keep what was typed. A null side, from
        // empty or non-numeric text, is stored as an empty string.
        if (minSale != null && maxSale != null && minSale > maxSale) {
            val tempSale = minSale
            minSale = maxSale
            maxSale = tempSale
        }
        mParamsMap["monthMinVolume"] = minSale?.toString() ?: ""
        mParamsMap["monthMaxVolume"] = maxSale?.toString() ?: ""
        mGoodsMonthSaleAdapter?.select(minSale?.toString(),maxSale?.toString())
        setMonthSaleText()
    }

    private fun setMonthSaleText() {
        val monthMinVolume = mParamsMap["monthMinVolume"]
        val monthMaxVolume = mParamsMap["monthMaxVolume"]
        val text = java.lang.StringBuilder()
        // Label rules: both blank gives an empty label; only min gives min followed by 以上, e.g.
        // "200以上"; only max gives max followed by 以下. Equal values give a single number, e.g.
        // "500"; otherwise the label is a range such as "200~1000".
        if (monthMinVolume.isNullOrBlank() || monthMaxVolume.isNullOrBlank()) {
            if (monthMinVolume.isNullOrBlank().not()) {
                text.append(monthMinVolume)
                text.append("以上")
            } else if (monthMaxVolume.isNullOrBlank().not()) {
                text.append(monthMaxVolume)
                text.append("以下")
            }
        } else {
            if (monthMinVolume == monthMaxVolume){
                text.append(monthMinVolume)
            }else{
                text.append(monthMinVolume)
                text.append("~")
                text.append(monthMaxVolume)
            }
        }
        findViewById<FilterItemView>(R.id.fiMonthSale).setValue(text.toString())
    }

    private fun initFirstDaySale(){
        // Same structure as initMonthSale, applied to firstDayMinVolume and firstDayMaxVolume with
        // the first-day presets and watchers 7 and 8.
        mFirstDaySaleData = initFirstSaleBean()
        val firstSaleCountView = layoutInflater.inflate(R.layout.layout_goods_first_sale_count,findViewById<FilterItemView>(R.id.fiFirstDaySale).mView.findViewById<FrameLayout>(R.id.flContent))
        val rvFirstSaleCount : RecyclerView = firstSaleCountView.findViewById(R.id.rvFirstSaleCount)
        rvFirstSaleCount.layoutManager = GridLayoutManager(this,3)
        mGoodsFirstSaleAdapter = GoodsFirstSaleAdapter(this,R.layout.item_goods_choose_text,mFirstDaySaleData)
        rvFirstSaleCount.adapter = mGoodsFirstSaleAdapter

        val firstDayMinVolume = mParamsMap["firstDayMinVolume"]
        val firstDayMaxVolume = mParamsMap["firstDayMaxVolume"]
        mGoodsFirstSaleAdapter?.select(firstDayMinVolume,firstDayMaxVolume)
        mGoodsFirstSaleAdapter?.setOnItemClickListener { adapter, view, position ->
            val firstSaleBean = adapter.data[position] as FirstDaySaleBean
            // Clearing the EditTexts runs saveFirstSale through the attached watchers. The
            // assignments that follow then overwrite those writes with the preset's bounds.
            if(firstSaleBean.minSale != mParamsMap["firstDayMinVolume"] || firstSaleBean.maxSale != mParamsMap["firstDayMaxVolume"]){
                firstSaleCountView.findViewById<EditText>(R.id.etMinFirstSale).setText("")
                firstSaleCountView.findViewById<EditText>(R.id.etMaxFirstSale).setText("")
                mParamsMap["firstDayMinVolume"] = firstSaleBean.minSale ?: ""
                mParamsMap["firstDayMaxVolume"] = firstSaleBean.maxSale ?: ""
                mGoodsFirstSaleAdapter?.select(firstSaleBean.minSale,firstSaleBean.maxSale)
                mGoodsFirstSaleAdapter?.notifyDataSetChanged()
                setFirstSaleText()
            }
        }

        // Restores the edit texts only for custom pairs. This happens before the watchers are
        // added below, so restoring does not write back into mParamsMap.
        if (mIsEdit) {
            val firstDayMinVolume = mParamsMap["firstDayMinVolume"] ?: ""
            val firstDayMaxVolume = mParamsMap["firstDayMaxVolume"] ?: ""
            mGoodsFirstSaleAdapter?.select(firstDayMinVolume, firstDayMaxVolume)
            val isExit = isFirstSaleExistList(firstDayMinVolume, firstDayMaxVolume)
            findViewById<FilterItemView>(R.id.fiFirstDaySale).findViewById<EditText>(R.id.etMinFirstSale)
                .setText(if (isExit) "" else firstDayMinVolume)
            findViewById<FilterItemView>(R.id.fiFirstDaySale).findViewById<EditText>(R.id.etMaxFirstSale)
                .setText(if(isExit) "" else firstDayMaxVolume)
            setFirstSaleText()
        }

        firstSaleCountView.findViewById<EditText>(R.id.etMinFirstSale).addTextChangedListener(mFirstSaleMinTextListener)
        firstSaleCountView.findViewById<EditText>(R.id.etMaxFirstSale).addTextChangedListener(mFirstSaleMaxTextListener)
    }

    private fun initFirstSaleBean(): MutableList<FirstDaySaleBean> {
        val firstSaleBeans = ArrayList<FirstDaySaleBean>()
        firstSaleBeans.add(FirstDaySaleBean("", "", "不限"))
        firstSaleBeans.add(FirstDaySaleBean("100", "", "100以下"))
        firstSaleBeans.add(FirstDaySaleBean("200", "100", "100~200"))
        firstSaleBeans.add(FirstDaySaleBean("1000", "200", "200~1000"))
        firstSaleBeans.add(FirstDaySaleBean("5000", "1000", "1000~5000"))
        firstSaleBeans.add(FirstDaySaleBean("10000", "5000", "5000~10000"))
        firstSaleBeans.add(FirstDaySaleBean("", "10000", "10000以上"))
        return firstSaleBeans
    }

    private fun saveFirstSale(minFirstSale:Int?, maxFirstSale:Int?){
        var minSale = minFirstSale
        var maxSale = maxFirstSale
        // Same swap rule as saveMonthSale; for example, (900, 100) is stored as 100 and 900.
        if (minSale != null && maxSale != null && minSale > maxSale) {
            val tempSale = minSale
            minSale = maxSale
            maxSale = tempSale
        }
        mParamsMap["firstDayMinVolume"] = minSale?.toString() ?: ""
        mParamsMap["firstDayMaxVolume"] = maxSale?.toString() ?: ""
        mGoodsFirstSaleAdapter?.select(minSale?.toString(), maxSale?.toString())
        setFirstSaleText()
    }

    private fun setFirstSaleText() {
        val minSaleVolume = mParamsMap["firstDayMinVolume"]
        val maxSaleVolume = mParamsMap["firstDayMaxVolume"]

        val sb = StringBuilder()

        // Same label rules as setMonthSaleText, written as a when. Each branch sets
        // fiFirstDaySale's value.
        when {
            minSaleVolume.isNullOrBlank() || maxSaleVolume.isNullOrBlank() -> {
                when {
                    !minSaleVolume.isNullOrBlank() -> sb.append(minSaleVolume).append("以上")
                    !maxSaleVolume.isNullOrBlank() -> sb.append(maxSaleVolume).append("以下")
                }
                findViewById<FilterItemView>(R.id.fiFirstDaySale).setValue(sb.toString())
            }
            minSaleVolume == maxSaleVolume -> {
                sb.append(minSaleVolume)
                findViewById<FilterItemView>(R.id.fiFirstDaySale).setValue(sb.toString())
            }
            else -> {
                sb.append(minSaleVolume).append("~").append(maxSaleVolume)
                findViewById<FilterItemView>(R.id.fiFirstDaySale).setValue(sb.toString())
            }
        }
    }

    private fun initGoodsStatus() {

        // The list is rebuilt on every call, but only the first call inflates the view and builds
        // the adapter, because of the isInitialized guard.
        mGoodsStatusData = initGoodsStatusData()

        if (!::mGoodsStatusAdapter.isInitialized) {
            val inflater = layoutInflater
            val view = inflater.inflate(R.layout.layout_presell_day, findViewById<FilterItemView>(R.id.fiGoodsStatus).mView.findViewById<FrameLayout>(R.id.flContent))
            view.rvPresell.layoutManager = LinearLayoutManager(this)
            mGoodsStatusAdapter = GoodsStatusAdapter(this, R.layout.item_goods_choose_presell_day, mGoodsStatusData)

            view.rvPresell.adapter = mGoodsStatusAdapter

            mGoodsStatusAdapter?.setOnItemClickListener { adapter, _, position ->
                val mData = adapter.data
                val mGoods = mData[position] as GoodsStatusBean
                // Tapping the status that is already stored does nothing. Otherwise the id is
                // stored as saleTypeStatus and the label is updated.
                if (mGoods.id == mParamsMap["saleTypeStatus"]) {
                    return@setOnItemClickListener
                }
                mParamsMap["saleTypeStatus"] = mGoods.id ?: ""

                mGoodsStatusAdapter?.select(mGoods.id)

                setGoodStatusText(mGoods)

            }

            if (mIsEdit) {
                val statusId = mParamsMap["saleTypeStatus"] ?: ""

                mGoodsStatusAdapter?.select(statusId)
                var selectBean: GoodsStatusBean? = null
                // first throws when no entry has the stored id, for example when saleTypeStatus is
                // blank. The exception is swallowed and the label is set from null, which gives an
                // empty label.
                try {
                    selectBean = mGoodsStatusData?.first {
                        it.id == statusId
                    }
                } catch (e: Exception) {
                }

                setGoodStatusText(selectBean)
            }
        }
    }

    private fun setGoodStatusText(data: GoodsStatusBean?) {

        // The label is empty for a missing bean, a blank id or id "1", the 不限 entry. Otherwise it
        // shows the title, e.g. "在售" for id "2".
        findViewById<FilterItemView>(R.id.fiGoodsStatus).setValue(if (data?.id.isNullOrBlank() || data?.id == "1") "" else data?.title)
    }

    /**
     * 初始化商品状态下拉框
     */
    private fun initGoodsStatusData(): ArrayList<GoodsStatusBean> {
        val data = ArrayList<GoodsStatusBean>()
        //状态(1:不限,2:在售)
        data.add(GoodsStatusBean("1", "不限"))
        data.add(GoodsStatusBean("2", "在售"))

        return data
    }

    private fun initShopType() {
         // Each tap on the shop-type item requests the list for the current root category. Only
         // the first successful response builds the list; see onGetShopTypeSuccess.
         findViewById<FilterItemView>(R.id.fiShopType).setOnClickListener {
             showLoading()
             mPresenter.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")
         }

        // In edit mode the list is fetched at once, so the stored shopType can be selected and
        // shown without a tap.
        if (mIsEdit) {
            showLoading()
            mPresenter.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")
        }
    }

    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
        hideLoading()
        // The list is built only on the first success. Later responses, for example after another
        // tap or a changed root category, only hide the loading indicator and leave the existing
        // list in place.
        if (!::mGoodsShopTypeAdapter.isInitialized) {
            val inflater = layoutInflater
            val view = inflater.inflate(R.layout.layout_presell_day, findViewById<FilterItemView>(R.id.fiShopType).mView.findViewById<FrameLayout>(R.id.flContent))
            view.rvPresell.layoutManager = LinearLayoutManager(this)
            mGoodsShopTypeAdapter = GoodsShopTypeAdapter(this, R.layout.item_mult_choose, result)

            view.rvPresell.adapter = mGoodsShopTypeAdapter

            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, _, position ->
                val mData = adapter.data
                val mGoods = mData[position] as String

                // A tap passes the string to the adapter's select and rebuilds the label from
                // mSelectType. The stored shopType is only rewritten by the confirm button.
                mGoodsShopTypeAdapter?.select(mGoods)

                setShopTypeText("")
            }

            if (mIsEdit) {
                val shopTypeStr = mParamsMap["shopType"] ?: ""
                // shopType is stored comma-joined, so "A,B" selects A and B. An empty string
                // splits into a single empty item.
                val shopTypeList = shopTypeStr.split(",")
                shopTypeList.forEach {
                    mGoodsShopTypeAdapter?.select(it)
                }
                setShopTypeText(shopTypeStr)
            }
        }
    }

    // The label is always built from the adapter's current selection, joined with "、".
    private fun setShopTypeText(str: String) {
        var txt = ""
        fun loop(){
            val selectList = mGoodsShopTypeAdapter?.mSelectType
            if ((selectList?.size ?: 0) > 0) {
                var sb = ""
                selectList!!.forEach {
                    sb += "$it、"
                }
                // Drops the trailing separator: [A, B] first gives "A、B、" and then "A、B". With no
                // selection, txt stays empty.
                sb = sb.substring(0, sb.length - 1)
                txt = sb
            }
        }
        loop()

        findViewById<FilterItemView>(R.id.fiShopType).setValue(txt)
    }

    override fun onGetShopTypeError(errorDesc: String?) {
        hideLoading()
        ToastUtils.showToast(errorDesc ?: "")
    }

    private fun showShopGroupView() {
        // Appends the home presenter's my and team lists each time this runs; it is called once,
        // from initFilterViews.
        mMyGroupData.addAll(HomePresenter.mMyList)
        mTeamGroupData.addAll(HomePresenter.mTeamList)
        // The first level is a fixed three-tab list. The second level shows mAllGroupData,
        // mMyGroupData or mTeamGroupData depending on the tab, and its empty view is enabled for
        // 团队监控 and disabled for 全部.
        if (!::mGoodsFirstGroupAdapter.isInitialized) {
            val shopGroupView = layoutInflater.inflate(R.layout.layout_goods_category, findViewById<FilterItemView>(R.id.fiShopGroup).mView.findViewById<FrameLayout>(R.id.flContent))
            mGoodsFirstGroupAdapter = GoodsGroupFirstAdapter(this, R.layout.item_goods_first)
            shopGroupView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).run {
                adapter = mGoodsFirstGroupAdapter
            }
            mGoodsFirstGroupAdapter?.selectId("")
            val firstData = java.util.ArrayList<String>()
            firstData.add("全部")
            firstData.add("我的监控")
            firstData.add("团队监控")
            mGoodsFirstGroupAdapter?.setNewData(firstData)
            mGoodsFirstGroupAdapter?.selectId("全部")
            // Positions follow firstData: 0 is 全部 and clears groupId, 1 stores "-4", and 2 stores
            // "-3". Tapping the tab whose name equals mSelectName returns early.
            mGoodsFirstGroupAdapter?.setOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> {
                        if (mGoodsFirstGroupAdapter?.mSelectName == "全部") {
                            return@setOnItemClickListener
                        }
                        mGoodsSecondGroupAdapter?.isUseEmpty(false)
                        mGoodsFirstGroupAdapter?.selectId("全部")
                        mGoodsSecondGroupAdapter?.newData(mAllGroupData, "")
                        mParamsMap["groupId"] = ""
                        resetShopGroup()
                    }
                    1 -> {
                        if (mGoodsFirstGroupAdapter?.mSelectName == "我的监控") {
                            return@setOnItemClickListener
                        }
                        mGoodsFirstGroupAdapter?.selectId("我的监控")
                        mGoodsSecondGroupAdapter?.newData(mMyGroupData, "-4")
                        // When the list is empty the tab still switches, but the return skips
                        // indexing [0], so groupId and the label keep their previous values.
                        if (mMyGroupData.size == 0) return@setOnItemClickListener
                        // The label comes from setShopGroupText on the first entry, where groupId
                        // "-4" maps to 我的监控 and "-3" maps to 团队监控.
                        setShopGroupText(mMyGroupData[0])
                        mParamsMap["groupId"] = "-4"
                    }
                    2 -> {
                        if (mGoodsFirstGroupAdapter?.mSelectName == "团队监控") {
                            return@setOnItemClickListener
                        }
                        mGoodsFirstGroupAdapter?.selectId("团队监控")
                        mGoodsSecondGroupAdapter?.isUseEmpty(true)
                        mGoodsSecondGroupAdapter?.newData(mTeamGroupData, "-3")
                        if (mTeamGroupData.size == 0) return@setOnItemClickListener
                        setShopGroupText(mTeamGroupData[0])
                        mParamsMap["groupId"] = "-3"
                    }
                }
            }

            mGoodsSecondGroupAdapter = GoodsGroupSecondAdapter(this, R.layout.item_goods_second)
            shopGroupView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsSecondGroupAdapter
            // Inflated without a parent and handed to setEmptyView. isUseEmpty(false) follows, so
            // the 全部 tab starts without the empty view.
            val empty = layoutInflater.inflate(R.layout.empty_team_group, null)
            mGoodsSecondGroupAdapter?.setEmptyView(empty)
            mGoodsSecondGroupAdapter?.isUseEmpty(false)

            shopGroupView.findViewById<RecyclerView>(R.id.rvCategorySecond).run {
                layoutManager = LinearLayoutManager(this@NewCategoryModelActivity)
            }
            shopGroupView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).run {
                layoutManager = LinearLayoutManager(this@NewCategoryModelActivity)
            }

            mGoodsSecondGroupAdapter?.setOnItemClickListener { adapter, view, position ->
                val bean = adapter.data[position] as TeamGroupBean
                // Choosing a concrete group stores its id. Tapping the group that is already
                // stored does nothing.
                if (bean.groupId != mParamsMap["groupId"]) {
                    mParamsMap["groupId"] = bean.groupId ?: ""
                    mGoodsSecondGroupAdapter?.selectId(bean.groupId?:"")
                    setShopGroupText(bean)
                }
            }

        }

        //编辑时赋值
        if(mIsEdit){
            // Restores the tab for a stored groupId. An empty id means 全部. Otherwise the id is
            // looked up first in mMyGroupData and then in mTeamGroupData; an id found in neither
            // falls back to 全部 with groupId cleared.
            when(mParamsMap["groupId"]){
                ""-> {
                    mGoodsSecondGroupAdapter?.isUseEmpty(false)
                    mGoodsFirstGroupAdapter?.selectId("全部")
                    mGoodsSecondGroupAdapter?.newData(mAllGroupData, "")
                    mParamsMap["groupId"] = ""
                }
                else -> {
                    val list1 = mMyGroupData.filter {
                        it.groupId == mParamsMap["groupId"]
                    }
                    if(list1.isNotEmpty()){
                        mGoodsSecondGroupAdapter?.isUseEmpty(false)
                        mGoodsFirstGroupAdapter?.selectId("我的监控")
                        mGoodsSecondGroupAdapter?.newData(mMyGroupData, mMyGroupData.filter {
                            it.groupId == mParamsMap["groupId"]
                        }[0].groupId?:"")
                        setShopGroupText(mMyGroupData.filter {
                            it.groupId == mParamsMap["groupId"]
                        }[0])
                    }else{
                        val list2 = mTeamGroupData.filter {
                            it.groupId == mParamsMap["groupId"]
                        }
                        if(list2.isNotEmpty()){
                            mGoodsFirstGroupAdapter?.selectId("团队监控")
                            mGoodsSecondGroupAdapter?.isUseEmpty(true)
                            mGoodsSecondGroupAdapter?.newData(mTeamGroupData, mTeamGroupData.filter { teamGroupBean ->
                                teamGroupBean.groupId == mParamsMap["groupId"]
                            }[0].groupId?:"")
                            setShopGroupText(mTeamGroupData.filter { teamGroupBean ->
                                teamGroupBean.groupId == mParamsMap["groupId"]
                            }[0])
                        }else{
                            mGoodsSecondGroupAdapter?.isUseEmpty(false)
                            mGoodsFirstGroupAdapter?.selectId("全部")
                            mGoodsSecondGroupAdapter?.newData(mAllGroupData, "")
                            mParamsMap["groupId"] = ""
                        }
                    }
                }
            }

        }

    }

    private fun resetShopGroup() {
        // Used by the 全部 tab. It repeats that tab's assignments and also clears the label through
        // setShopGroupText(null).
        mParamsMap["groupId"] = ""
        mGoodsSecondGroupAdapter?.isUseEmpty(false)
        mGoodsFirstGroupAdapter?.selectId("全部")
        mGoodsSecondGroupAdapter?.newData(mAllGroupData, "")
        setShopGroupText(null)
    }

    private fun setShopGroupText(data: TeamGroupBean?) {
        var text: String? = ""
        // Label mapping: a null bean or a blank id gives an empty label, "-3" and "-4" give the
        // tab names, and any other id shows groupName.
        if (data?.groupId.isNullOrBlank()) {
            text = ""
        } else {
            text = when {
                data?.groupId == "-3" -> "团队监控"
                data?.groupId == "-4" -> "我的监控"
                else -> data?.groupName
            }
        }
        findViewById<FilterItemView>(R.id.fiShopGroup).setValue(text)
    }

    override fun onGetGroupDataError(errorDesc: String?) {
        hideLoading()
        showError(errorDesc)
    }

    override fun onGetGroupDataSuccess(mGroupData: java.util.ArrayList<GroupTypeBean>) {
        // Only hides the loading indicator; the group lists come from HomePresenter in
        // showShopGroupView.
        hideLoading()

    }

    private fun initFollowCount() {
        // Same pattern as the month filter, applied to minCollect and maxCollect with watchers 5
        // and 6.
        mFollowCountData = initFollowData()
        val layout = layoutInflater.inflate(R.layout.layout_goods_follow_count, findViewById<FilterItemView>(R.id.fiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent))
        layout.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager = GridLayoutManager(this, 3)
        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(this, R.layout.item_goods_choose_text, mFollowCountData)
        layout.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter
        val minCollect = mParamsMap["minCollect"]
        val maxCollect = mParamsMap["maxCollect"]
        mGoodsFollowCountAdapter?.select(minCollect, maxCollect)

        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, view, i ->
            val item = adapter.data[i] as FollowBean
            // As in initMonthSale, the EditTexts are cleared before the preset bounds are written,
            // so the watcher writes triggered by clearing get overwritten.
            if (item.minFollow != mParamsMap["minCollect"] || item.maxFollow != mParamsMap["maxCollect"]) {
                layout.findViewById<EditText>(R.id.etMinFollow).setText("")
                layout.findViewById<EditText>(R.id.etMaxFollow).setText("")
                mParamsMap["minCollect"] = item.minFollow ?: ""
                mParamsMap["maxCollect"] = item.maxFollow ?: ""
                mGoodsFollowCountAdapter?.select(item.minFollow, item.maxFollow)
                mGoodsFollowCountAdapter?.notifyDataSetChanged()
                setFollowCountText()
            }
        }
        // Custom pairs go back into the EditTexts before the watchers are attached below.
        if (mIsEdit) {
            val minCollect = mParamsMap["minCollect"] ?: ""
            val maxCollect = mParamsMap["maxCollect"] ?: ""
            mGoodsFollowCountAdapter?.select(minCollect, maxCollect)
            val isExistList = isFollowExistList(minCollect, maxCollect)
            findViewById<FilterItemView>(R.id.fiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(if (isExistList) "" else minCollect)
            findViewById<FilterItemView>(R.id.fiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(if (isExistList) "" else maxCollect)
            setFollowCountText()

        }

        layout.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        layout.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
    }

    private fun initFollowData(): List<FollowBean> {
        val list = arrayListOf<FollowBean>()
        list.add(FollowBean("", "", "不限"))
        list.add(FollowBean("100", "", "100以下"))
        list.add(FollowBean("200", "100", "100~200"))
        list.add(FollowBean("1000", "200", "200~1000"))
        list.add(FollowBean("5000", "1000", "1000~5000"))
        list.add(FollowBean("10000", "5000", "5000~10000"))
        list.add(FollowBean("", "10000", "10000以上"))
        return list
    }

    private fun initSaleCount() {
        // Same pattern as the month filter, applied to minVolume and maxVolume with watchers 3 and
        // 4.
        mSaleCount = initSaleData()
        val layout = layoutInflater.inflate(R.layout.layout_goods_sale_count, findViewById<FilterItemView>(R.id.fiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent))
        layout.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(this, 3)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(this, R.layout.item_goods_choose_text, mSaleCount)
        layout.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter
        val minSale = mParamsMap["minVolume"]
        val maxSale = mParamsMap["maxVolume"]
        mGoodsSaleCountAdapter?.select(minSale, maxSale)

        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, view, i ->
            val item = adapter.data[i] as SaleBean
            // Clearing first triggers saveSaleCount through the watchers; the preset assignments
            // that follow overwrite those writes.
            if (item.minSale != mParamsMap["minVolume"] || item.maxSale != mParamsMap["maxVolume"]) {
                layout.findViewById<EditText>(R.id.etMinSale).setText("")
                layout.findViewById<EditText>(R.id.etMaxSale).setText("")
                mParamsMap["minVolume"] = item.minSale ?: ""
                mParamsMap["maxVolume"] = item.maxSale ?: ""
                mGoodsSaleCountAdapter?.select(item.minSale, item.maxSale)
                mGoodsSaleCountAdapter?.notifyDataSetChanged()
                setSaleCountText()
            }
        }
        // Custom pairs are restored into the EditTexts before the watchers are attached, so
        // restoring does not call saveSaleCount.
        if (mIsEdit) {
            val minVolume = mParamsMap["minVolume"] ?: ""
            val maxVolume = mParamsMap["maxVolume"] ?: ""
            mGoodsSaleCountAdapter?.select(minVolume, maxVolume)
            val isExistList = isSaleExistList(minVolume, maxVolume)
            findViewById<FilterItemView>(R.id.fiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (isExistList) "" else minVolume)
            findViewById<FilterItemView>(R.id.fiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (isExistList) "" else maxVolume)
            setSaleCountText()

        }

        layout.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        layout.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
    }

    private fun initSaleData(): List<SaleBean> {
        val list = arrayListOf<SaleBean>()
        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("100", "", "100以下"))
        list.add(SaleBean("200", "100", "100~200"))
        list.add(SaleBean("1000", "200", "200~1000"))
        list.add(SaleBean("5000", "1000", "1000~5000"))
        list.add(SaleBean("10000", "5000", "5000~10000"))
        list.add(SaleBean("", "10000", "10000以上"))
        return list
    }

    private fun initSaleTime() {
        // The tap passes the stored dates to DatePickerActivity under request code 102.
        // onActivityResult hands its answer to onDatePickerResult.
        findViewById<FilterItemView>(R.id.fiGoodsDate).setOnClickListener({
            findViewById<FilterItemView>(R.id.fiGoodsDate).changeStatus()
            val intent = Intent(this, DatePickerActivity::class.java)
            intent.putExtra("startDate", mParamsMap["startDate"])
            intent.putExtra("endDate", mParamsMap["endDate"])
            startActivityForResult(intent, 102)
            overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        })
        // Only edit mode sets the label up front; in create mode it stays unset until a date is
        // picked.
        if (mIsEdit) {
            setDateText()
        }
    }

    /**
     * Stores both dates as returned, using empty strings when they are missing, and refreshes the
     * label.
     */
    fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["startDate"] = startDate
        mParamsMap["endDate"] = endDate
        setDateText()
    }

    private fun setDateText() {
        val startDate = mParamsMap["startDate"] ?: ""
        val endDate = mParamsMap["endDate"] ?: ""
        val sb = StringBuilder()
        // Equal dates show a single value, and two empty dates give an empty label. Different
        // dates show start 至 end, e.g. "A至B", or "至B" when only the end is set.
        if (startDate == endDate) {
            sb.append(startDate)
        } else {
            sb.append(startDate).append("至").append(endDate)
        }
        findViewById<FilterItemView>(R.id.fiGoodsDate).setValue(sb.toString())
    }

    private fun initPrice() {
        // Same preset-plus-custom pattern as the other ranges, applied to minPrice and maxPrice
        // with five presets and watchers 1 and 2.
        mPriceData = initPriceData()

        val fiGoodsPrice = findViewById<FilterItemView>(R.id.fiGoodsPrice)

        // inflated into the content frame; the returned view is that frame
        val priceContentView = layoutInflater.inflate(
            R.layout.layout_goods_price,
            fiGoodsPrice.mView.findViewById<FrameLayout>(R.id.flContent)
        )

        priceContentView.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(this, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(
            this,
            R.layout.item_goods_choose_text,
            mPriceData
        )

        priceContentView.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter

        val minPrice = mParamsMap.get("minPrice")
        val maxPrice = mParamsMap.get("maxPrice")

        mGoodsPriceAdapter?.select(minPrice, maxPrice)

        mGoodsPriceAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as PriceBean

            // Clearing the EditTexts first runs savePrice through the attached watchers. The two
            // assignments then overwrite those values with the preset's bounds.
            if (item.minPrice != mParamsMap["minPrice"] || item.maxPrice != mParamsMap["maxPrice"]) {
                priceContentView.findViewById<EditText>(R.id.etMinPrice).setText("")
                priceContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")

                mParamsMap["minPrice"] = item.minPrice ?: ""
                mParamsMap["maxPrice"] = item.maxPrice ?: ""

                mGoodsPriceAdapter?.select(item.minPrice, item.maxPrice)
                mGoodsPriceAdapter?.notifyDataSetChanged()

                setPriceText()
            }
        }

        // Custom prices are restored into the EditTexts before the watchers are attached below, so
        // restoring does not call savePrice.
        if (mIsEdit) {
            val minPrice = mParamsMap["minPrice"] ?: ""
            val maxPrice = mParamsMap["maxPrice"] ?: ""

            mGoodsPriceAdapter?.select(minPrice, maxPrice)

            val isExist = isPriceExistList(minPrice, maxPrice)

            fiGoodsPrice.findViewById<EditText>(R.id.etMinPrice).setText(if (isExist) "" else minPrice)
            fiGoodsPrice.findViewById<EditText>(R.id.etMaxPrice).setText(if (isExist) "" else maxPrice)
            setPriceText()
        }

        priceContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        priceContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
    }

    /**
     * Five presets: 不限 with both bounds empty, then 50以下, 50~100, 100~200 and 200~300. Unlike the
     * count filters, there is no open-ended upper row.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()

        list.add(
            PriceBean(
                "",
                "",
                "不限"
            )
        )

        list.add(
            PriceBean(
                "50",
                "",
                "50以下"
            )
        )
        list.add(
            PriceBean(
                "100",
                "50",
                "50~100"
            )
        )
        list.add(
            PriceBean(
                "200",
                "100",
                "100~200"
            )
        )
        list.add(
            PriceBean(
                "300",
                "200",
                "200~300"
            )
        )

        return list
    }

    private fun initProperty() {
        val fiGoodsProperty = findViewById<FilterItemView>(R.id.fiGoodsProperty)

        // Expanding is deferred. A tap on a collapsed item needs a categoryId (without one, a
        // toast asks for a category) and fetches properties, and onGetPropertyDataSuccess then
        // toggles the item open. A tap on an expanded item just toggles it closed.
        fiGoodsProperty.setOnClickListener {
            if (fiGoodsProperty.isCollapse()) {
                if (mParamsMap["categoryId"].isNullOrBlank()) {
                    val str = resources.getString(R.string.selecet_category_begin)
                    ToastUtils.showCenterSingleLongToast(str)
                } else {
                    getPropertyData(mParamsMap["categoryId"]!!)
                }
            } else {
                fiGoodsProperty.changeStatus()
            }
        }

        // inflated into the content frame; the returned view is that frame
        val propertyContentView = layoutInflater.inflate(
            R.layout.layout_goods_property,
            fiGoodsProperty.mView.findViewById<FrameLayout>(R.id.flContent)
        )

        propertyContentView.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).layoutManager = LinearLayoutManager(this)
        propertyContentView.findViewById<RecyclerView>(R.id.rvPropertySecond).layoutManager = LinearLayoutManager(this)
        mGoodsPropertyFirstAdapter = GoodsPropertyFirstAdapter(this, R.layout.item_goods_first)
        mGoodsPropertySecondAdapter = GoodsPropertySecondAdapter(this, R.layout.item_goods_second)
        propertyContentView.findViewById<NesRecyclerView>(R.id.rvPropertyFirst).adapter = mGoodsPropertyFirstAdapter
        propertyContentView.findViewById<RecyclerView>(R.id.rvPropertySecond).adapter = mGoodsPropertySecondAdapter

        val emptyView = layoutInflater.inflate(
            R.layout.empty_category_list,
            propertyContentView.findViewById<RecyclerView>(R.id.rvCategorySecond)
        ) as TextView

        // Text for the second adapter's empty view.
        emptyView.text = resources.getString(R.string.selecet_property_first)

        mGoodsPropertySecondAdapter?.emptyView = emptyView

        mGoodsPropertyFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as? PropertyBean

            if (item != null) {
                val firstSelect = mGoodsPropertyFirstAdapter?.selectItem ?: ""

                // A null propertyName counts as already selected and is ignored. Otherwise the
                // label is refreshed, the property becomes the first-level selection, and its
                // values load into the second list, which is scrolled to the top.
                if (!(item.propertyName?.contentEquals(firstSelect) ?: true)) {
                    setPropertyText("")

                    mGoodsPropertyFirstAdapter?.selectItem(item.propertyName ?: "")
                    mGoodsPropertySecondAdapter?.newData(
                        item.propertyName ?: "",
                        item.propertyValue
                    )
                    propertyContentView.findViewById<RecyclerView>(R.id.rvPropertySecond).scrollToPosition(0)
                }
            }
        }

        // The first adapter reports a selection through onSelected, which replaces the second list
        // with that property's values.
        mGoodsPropertyFirstAdapter?.setOnSelectedFirstListener(object :
            GoodsPropertyFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(propertyBean: PropertyBean) {
                mGoodsPropertySecondAdapter?.setNewData(propertyBean.propertyValue)
            }
        })

        mGoodsPropertySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as? String

            if (item != null) {
                val firstSelect = mGoodsPropertyFirstAdapter?.selectItem ?: ""

                // Combines the current first-level property and the tapped value. selectId records
                // the pair in the second adapter, and the label is then rebuilt from mSelectList.
                val valueArray =
                    (firstSelect + " " + item)

                mGoodsPropertyFirstAdapter?.selectItem(firstSelect)

                mGoodsPropertySecondAdapter?.selectId(firstSelect, item)
                setPropertyText(valueArray)
            }
        }

        if (mIsEdit) {
            val propertyMap = mParamsMap["propertyMap"] ?: ""

            if (propertyMap != "") {
                // stored as a list of PropertyModel with comma-separated values
                try {
                    val rType = object : TypeToken<ArrayList<PropertyModel>>() {}.type
                    val list = GsonUtil.mGson.fromJson<ArrayList<PropertyModel>>(propertyMap, rType)
                    // Entries with empty values are dropped. Each remaining values string becomes
                    // a list under its name; for example, name N with values "x,y" becomes N → [x,
                    // y].
                    list.removeAll { it.values == "" }
                    val propertyMap = linkedMapOf<String, ArrayList<String>>()
                    if (list.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        list.forEach { model ->
                            val values = model.values ?: ""
                            val valuesList = values.split(",")
                            if (valuesList.isNotEmpty()) {
                                propertyMap[model.name ?: ""] = ArrayList(valuesList)
                            }
                        }
                    }
                    // The selection is restored before any property list is loaded.
                    // onGetPropertyDataSuccess applies it again once the list arrives.
                    mGoodsPropertySecondAdapter?.selectList(propertyMap)
                } catch (e: java.lang.Exception) {
                    // fall back to a list of name/values maps, using only the first entry
                    val rType = object : TypeToken<ArrayList<HashMap<String, String>>>() {}.type
                    val list = GsonUtil.mGson.fromJson<ArrayList<HashMap<String, String>>>(propertyMap, rType)
                    if (list.isNotEmpty()) {
                        mParamsMap["propertyValue"] = list[0]["values"] ?: ""

                        // Only the first entry is restored, with its whole values string as a
                        // single item.
                        var propertyMap = linkedMapOf<String, ArrayList<String>>()
                        var list2 = arrayListOf<String>()
                        list2.add(list[0]["values"] ?: "")
                        propertyMap[list[0]["name"] ?: ""] = list2
                        mGoodsPropertySecondAdapter?.selectList(propertyMap)
                    }
                }

                setPropertyText("")
            }
        }
    }

    private fun getPropertyData(categoryIds: String) {
        // Shows the loading indicator; onGetPropertyDataSuccess or onGetPropertyDataError hides
        // it.
        showLoading()
        mPresenter.getProperty(categoryIds)
    }

    private fun setPropertyText(selectedText: String?) {
        var back = ""
        // The label is rebuilt from the second adapter's mSelectList: every value of every
        // property, in map order, joined with commas, so {A: [x, y], B: [z]} gives "x,y,z". Below
        // API 24 the label stays empty.
        mGoodsPropertySecondAdapter?.mSelectList?.let {
            // Map.forEach(BiConsumer) needs API 24
            if (Build.VERSION.SDK_INT >= 24) {
                it.forEach { _, value ->
                    value.forEach { child ->
                        back = "$back$child,"
                    }
                }
            }
        }
        if (back.length > 0) {
            // Removes the trailing comma.
            back = back.subSequence(0, back.length - 1).toString()
        }
        findViewById<FilterItemView>(R.id.fiGoodsProperty).value = back
    }

    private fun resetProperty() {
        // Called whenever the category changes. It clears the stored propertyMap, empties both
        // property lists and their selections, selects 不限 in the first list, collapses the item if
        // it is open and clears the label.
        mParamsMap["propertyMap"] = ""
        mGoodsPropertyFirstAdapter?.setNewData(null)
        mGoodsPropertySecondAdapter?.setNewData(null)
        mGoodsPropertyFirstAdapter?.selectItem("不限")
        mGoodsPropertySecondAdapter?.clearList()
        if (!findViewById<FilterItemView>(R.id.fiGoodsProperty).isCollapse()) {
            findViewById<FilterItemView>(R.id.fiGoodsProperty).changeStatus()
        }
        setPropertyText("")
    }

    override fun onGetPropertyDataError(errorDesc: String?) {
        errorDesc?.let { showError(errorDesc) }
        hideLoading()
    }

    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
        // A null result still empties the first list and toggles the item. That opens the item,
        // because the click handler only requests data while the item is collapsed.
        if (result == null) {
            mGoodsPropertyFirstAdapter?.setNewData(result)
            findViewById<FilterItemView>(R.id.fiGoodsProperty).changeStatus()
            hideLoading()
            return
        }
        mGoodsPropertyFirstAdapter?.setNewData(result)
        // In edit mode, every successful load applies the selection stored in
        // mParamsMap["propertyMap"] again. That value changes only on confirm, or when
        // resetProperty or checkCategory clears it. This path parses only the PropertyModel list
        // format.
        if (mIsEdit) {
            val propertyMap = mParamsMap["propertyMap"] ?: ""
            if (propertyMap != "") {
                val type: Type = object : TypeToken<ArrayList<PropertyModel>>() {}.type
                val params: ArrayList<PropertyModel> = GsonUtil.mGson.fromJson(propertyMap, type)
                val propertyList = params.filter {
                    it.values != ""
                }
                val selectMap = java.util.LinkedHashMap<String, ArrayList<String>>()
                if (propertyList.isNotEmpty() && Build.VERSION.SDK_INT >= 24) {
                    // The first non-empty entry becomes the first-level selection, and its values
                    // are loaded only when exactly one loaded property has that name. Every entry
                    // adds its split values to selectMap.
                    propertyList.forEachIndexed { index, propertyModel ->
                        if (index == 0) {
                            val name = propertyModel.name ?: ""
                            mGoodsPropertyFirstAdapter?.selectItem(name)
                            val firstResult = ArrayList<PropertyBean>()
                            firstResult.addAll(mGoodsPropertyFirstAdapter?.data as ArrayList<PropertyBean>)
                            val matchList = firstResult.filter {
                                it.propertyName == name
                            }
                            if (matchList.size == 1) {
                                mGoodsPropertySecondAdapter?.newData(name, matchList[0].propertyValue)
                            }
                        }

                        val valueList = (propertyModel.values ?: "").split(",")
                        if (valueList.isNotEmpty()) {
                            selectMap[propertyModel.name ?: ""] = valueList as ArrayList<String>
                        }
                    }
                }
                mGoodsPropertySecondAdapter?.selectList(selectMap)
            }
            setPropertyText("")
        }
        // Toggled last, so the item opens with its lists already filled.
        findViewById<FilterItemView>(R.id.fiGoodsProperty).changeStatus()
        hideLoading()
    }

    /**
     * 初始化商品品类数据
     */
    private fun initCategory() {
        // A two-level category picker. Choosing a root stores rootCategoryId and clears categoryId
        // and the property filter; choosing a child stores categoryId. checkCategory makes the
        // initial choice once getCategoryData returns.
        val categoryLayout = layoutInflater.inflate(
            R.layout.layout_goods_category,
            findViewById<FilterItemView>(R.id.fiCategory).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        categoryLayout.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(this)
        categoryLayout.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(this)

        mGoodsCategorySecondAdapter = GoodsCategorySecondAdapter(this, R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = GoodsCategoryFirstAdapter(this, R.layout.item_goods_first)

        categoryLayout.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        categoryLayout.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter

        val emptyListView = layoutInflater.inflate(R.layout.empty_category_list, null) as TextView
        emptyListView.text = resources.getString(R.string.selecet_category_first)
        mGoodsCategorySecondAdapter?.setEmptyView(emptyListView)

        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as? CategoryBean)?.let {
                val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""

                it.first?.id?.let { id ->
                    if (id.contentEquals(rootCategoryId)) {
                        return@setOnItemClickListener
                    }

                    // Properties depend on the category, so they are reset before the root
                    // changes.
                    resetProperty()

                    if (id.isEmpty()) {
                        setCategoryText("")
                    } else {
                        setCategoryText(it.first?.name)
                    }

                    mParamsMap["rootCategoryId"] = id
                    mParamsMap["categoryId"] = ""

                    mGoodsCategoryFirstAdapter?.selectId(id)
                    mGoodsCategorySecondAdapter?.newData(it.second)
                    categoryLayout.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                }
            }
        }

        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            GoodsCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            }
        })

        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->

            (adapter.data[position] as? CategoryBean.Second)?.let {
                // Position 0 stores an empty categoryId and uses its own name as the label. Any
                // other position stores its own id, and its label is entry 0's name and its own
                // name, separated by a space.
                val rootItem = adapter.data[0] as CategoryBean.Second

                val oldCategoryId = mParamsMap["categoryId"] ?: ""
                var categoryId = ""

                it.id?.let { id ->
                    if (id.contentEquals(oldCategoryId)) {
                        return@setOnItemClickListener
                    }

                    resetProperty()

                    val content: String
                    if (position == 0) {
                        content = rootItem.name ?: ""
                    } else {
                        categoryId = id
                        content = "${rootItem.name} ${it.name}"
                    }
                    mParamsMap["categoryId"] = categoryId
                    mGoodsCategorySecondAdapter?.selectId(categoryId)
                    setCategoryText(content)
                }
                return@setOnItemClickListener
            }
        }
        // The category request runs last, after both click listeners exist; the selection itself
        // happens in checkCategory.
        getCategoryData()
    }

    private fun setCategoryText(titleText: String?) {
        findViewById<FilterItemView>(R.id.fiCategory).setValue(titleText)
    }

    /**
     * 获取品类数据
     */
    private fun getCategoryData(){
        showLoading()
        mPresenter.getCategoryData()
    }

    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mGoodsCategoryFirstAdapter?.setNewData(result)
        // Fills the first-level list, then lets checkCategory pick the initial root from it.
        checkCategory(result)
        hideLoading()
    }

    // Picks the category to show from the list and updates the adapters and the request params.
    private fun checkCategory(it: ArrayList<CategoryBean>) {
        // Create mode: the value stored under "userCategoryId" wins when it names an authorized
        // root (authAble == true); otherwise the first authorized root is chosen. If no root is
        // authorized, nothing is selected and mParamsMap gets no category keys.
        if (!mIsEdit){
            // This is a delegated property, so each read goes through SpUserInfoUtils with key
            // "userCategoryId" and an empty default.
            var userCategoryId by SpUserInfoUtils("userCategoryId", "")
            if (userCategoryId.isNotBlank()){
                val userCategory = it.filter { bean ->
                    bean.first?.id == userCategoryId && bean.authAble == true
                }
                if(userCategory.isNotEmpty()){
                    mParamsMap["rootCategoryId"] = userCategoryId
                    mParamsMap["categoryId"] = ""
                    mGoodsCategoryFirstAdapter?.selectId(userCategoryId)
                    mGoodsCategorySecondAdapter?.newData(userCategory[0].second)
                    setCategoryText(userCategory[0].first?.name)
                }else{
                    for (bean in it) {
                        if (bean.authAble == true) {
                            mParamsMap["rootCategoryId"] = bean.first?.id ?: ""
                            mParamsMap["categoryId"] = ""
                            mGoodsCategoryFirstAdapter?.selectId(bean.first?.id ?: "")
                            mGoodsCategorySecondAdapter?.newData(bean.second)
                            setCategoryText(bean.first?.name)
                            break
                        }
                    }
                }
            }else{
                for (bean in it) {
                    if (bean.authAble == true) {
                        mParamsMap["rootCategoryId"] = bean.first?.id ?: ""
                        mParamsMap["categoryId"] = ""
                        mGoodsCategoryFirstAdapter?.selectId(bean.first?.id ?: "")
                        mGoodsCategorySecondAdapter?.newData(bean.second)
                        setCategoryText(bean.first?.name)
                        break
                    }
                }
            }
        }
        else{
            // Edit mode: a blank stored root, or one not found among the authorized roots, falls
            // back to the first authorized root and also clears propertyMap. A stored root that is
            // found is kept, together with its stored child.
            val rootCategoryId = mParamsMap["rootCategoryId"]
            if (rootCategoryId.isNullOrBlank()) {
                for (bean in it) {
                    if (bean.authAble == true) {
                        mParamsMap["rootCategoryId"] = bean.first?.id ?: ""
                        mParamsMap["categoryId"] = ""
                        mGoodsCategoryFirstAdapter?.selectId(bean.first?.id ?: "")
                        mGoodsCategorySecondAdapter?.newData(bean.second)
                        setCategoryText(bean.first?.name)
                        mParamsMap["propertyMap"] = ""
                        break
                    }
                }
            } else {
                val currList = it.filter { bean ->
                    bean.first?.id == rootCategoryId && bean.authAble == true
                }
                if (currList.isNotEmpty()) {
                    val bean = currList[0]
                    mGoodsCategoryFirstAdapter?.selectId(mParamsMap["rootCategoryId"] ?: "")
                    mGoodsCategorySecondAdapter?.newData(bean.second)
                    val categoryId = mParamsMap["categoryId"]
                    mGoodsCategorySecondAdapter?.selectId(categoryId ?: "")
                    var categoryText = bean.first?.name
                    if (categoryId.isNullOrBlank().not()) {
                        var secondName: String? = null
                        // first throws when no child has categoryId. The exception is swallowed
                        // and secondName stays null.
                        try {
                            secondName = bean.second?.first { second -> second?.id == categoryId }?.name
                        } catch (_: Exception) {
                        }
                        // The label is the root name and the child name separated by a space, so
                        // root R and child C give "R C".
                        categoryText = "$categoryText $secondName"
                    }
                    setCategoryText(categoryText)

                } else {
                    for (bean in it) {
                        if (bean.authAble == true) {
                            mParamsMap["rootCategoryId"] = bean.first?.id ?: ""
                            mParamsMap["categoryId"] = ""
                            mGoodsCategoryFirstAdapter?.selectId(bean.first?.id ?: "")
                            mGoodsCategorySecondAdapter?.newData(bean.second)
                            setCategoryText(bean.first?.name)
                            mParamsMap["propertyMap"] = ""
                            break
                        }
                    }
                }
            }
        }
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let {
            showError(it)
        }
        hideLoading()
    }

    private fun sendEditPost() {
        showLoading()
        // Request shape: a copy of the filter map, with tagList added as a JSON string, goes under
        // hotItemListRequest after formatMap. templateName, id and, when still set, frontCoverImg
        // sit beside it. mParamsMap itself is not changed, because only the copy is passed on.
        val map = HashMap<String, Any?>()
        val requestMapBean = HashMap<String, Any?>()
        requestMapBean.putAll(mParamsMap)
        requestMapBean["tagList"] = GsonUtil.mGson.toJson(mTagList)
        val editText = findViewById<EditText>(R.id.etName)
        val dataName = editText.text.toString().trim()
        mPresenter.formatMap(requestMapBean)
        map["hotItemListRequest"] = requestMapBean
        map["templateName"] = dataName
        // mImageUrl is nulled once a local image is picked, so a new cover travels only as
        // mFilePath.
        if (!mImageUrl.isNullOrBlank()) {
            map["frontCoverImg"] = mImageUrl
        }
        // Uses an empty id when no saved template was parsed.
        map["id"] = mModelBean?.id ?: ""
        mPresenter.editCategoryModel(mFilePath, map)
    }

    private fun initView() {

        if (mIsEdit) {
            val tvTitle = findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = resources.getString(R.string.edit_opt_category_model)
        }

        val rvTags = findViewById<RecyclerView>(R.id.rvTags)
        // Tags scroll horizontally. The adapter is given mTagList itself, so the add and remove
        // code below only needs notifyDataSetChanged.
        rvTags.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mCreateHotTagAdapter = CreateHotTagAdapter(this, R.layout.item_create_hot_category_tag, mTagList)
        findViewById<RecyclerView>(R.id.rvTags)
                .adapter = mCreateHotTagAdapter

        val itemDecoration = RecyclerItemDecoration(6, AppUtils.dp2px(14f))
        findViewById<RecyclerView>(R.id.rvTags).addItemDecoration(itemDecoration)

        // Tapping a tag removes it; checkTagRecycler hides the row once the list is empty.
        mCreateHotTagAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            mTagList.removeAt(i)
            mCreateHotTagAdapter.notifyDataSetChanged()
            checkTagRecycler()
        }

        checkTagRecycler()

        // Reveals the lower filter group and hides this button. The end of this method does the
        // same in edit mode when the lower filters hold values.
        findViewById<LinearLayout>(R.id.llMore).setOnClickListener {
            findViewById<LinearLayout>(R.id.llMore).visibility = View.GONE
            findViewById<Group>(R.id.groupBottomView).visibility = View.VISIBLE
        }
        // Loads the saved cover URL, which is null in create mode.
        GlideUtil.loadRoundedFormatDpImageWithDef(this,
                mModelCoverUrl(),
                80, findViewById<ImageView>(R.id.ivCover),
                AppUtils.dp2px(4f), R.drawable.def_pic_empty)

        val mMarginHeight = AppUtils.dp2px(22f)

        // The toolbar gets its background once the content has scrolled at least 22dp and loses it
        // above that point. The flag skips repeated recolors on every scroll event.
        findViewById<ScrollView>(R.id.nsvContent).setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY >= mMarginHeight) {
                if (mIsShowToolBarBg) {
                    return@setOnScrollChangeListener
                }
                mIsShowToolBarBg = true
                changeToolBarColor()
            } else {
                if (!mIsShowToolBarBg) {
                    return@setOnScrollChangeListener
                }
                mIsShowToolBarBg = false
                changeToolBarColor()
            }
        }

        findViewById<TextView>(R.id.mTvCancel).setOnClickListener(CancelClickListener(this))

        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // Before sending, the shop-type and property selections are folded into mParamsMap.
            // shopType becomes the adapter's selection joined with commas, e.g. [A, B] gives
            // "A,B", or an empty string when no list was loaded or nothing is selected.
            val sb = StringBuilder()
            if (::mGoodsShopTypeAdapter.isInitialized && !mGoodsShopTypeAdapter?.mSelectType.isNullOrEmpty()){
                val selectType = mGoodsShopTypeAdapter?.mSelectType!!
                for (type in selectType) {
                    sb.append("${type},")
                }
            }
            val shopType = if (sb.isNullOrBlank()) "" else sb.substring(0, sb.length - 1)
            mParamsMap["shopType"] = shopType
            // Properties become a JSON list of PropertyModel(name, "x,y"), skipping properties
            // with no values and skipping empty value strings. propertyMap is overwritten only
            // when at least one entry results; otherwise the stored value is kept.
            val size=mGoodsPropertySecondAdapter?.mSelectList?.size?:0
            if(size!=0){
                val propertyList = ArrayList<PropertyModel>()
                val map = mGoodsPropertySecondAdapter?.mSelectList?.
                filter { (_, value) ->
                    value.size !=0
                }
                // only on API 24 and above
                if(Build.VERSION.SDK_INT>=24) {
                    map?.let {
                        for (mutableEntry in it) {
                            val value = mutableEntry.value
                            var valueString = ""
                            for (item in value) {
                                if (item == "") {
                                    continue
                                }
                                valueString += if (valueString == "") {
                                    item
                                } else {
                                    ",$item"
                                }
                            }
                            propertyList.add(PropertyModel(mutableEntry.key, valueString))
                        }
                    }
                }
                if(propertyList.size!=0) {
                    val mapJson= GsonUtil.mGson.toJson(propertyList)
                    mParamsMap["propertyMap"]=mapJson
                }
            }
            // mIsEdit decides between sendEditPost, which adds the id and cover, and sendPost.
            if (mIsEdit) {
                sendEditPost()
            } else {
                sendPost()
            }
        }

        // Confirm is enabled only while the name is not blank; whitespace alone counts as blank.
        // The edit-mode setText below runs after this watcher is attached, so a loaded name
        // enables the button.
        findViewById<EditText>(R.id.etName).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.tvConfirm).isEnabled= !s.isNullOrBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        if (mIsEdit){
            findViewById<EditText>(R.id.etName).setText(mModelBean?.templateName)
        }
        findViewById<ImageView>(R.id.ivCover).setOnClickListener {
            autoObtainStoragePermission()
        }

        findViewById<EditText>(R.id.etHotTag).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // The create-tag row is visible only while the input is not blank.
                findViewById<Group>(R.id.viewTypeContent).visibility =
                    if (!s.isNullOrBlank()){
                        View.VISIBLE
                    } else{
                        View.GONE
                    }
                // Shows 创建 followed by the typed text in quotes. The span from index 3 to length -
                // 1 colors exactly the typed text: "ab" gives 创建"ab", which has length 6, and
                // indexes 3 and 4 are colored.
                val fullString = "${"创建"}\"$s\""
                val spanString = SpannableString(fullString)
                spanString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@NewCategoryModelActivity, R.color.gray_85)),
                    3,
                    fullString.length - 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                findViewById<TextView>(R.id.tvTypeContent).text = spanString

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        findViewById<TextView>(R.id.tvTypeContent).setOnClickListener {
            val text = findViewById<EditText>(R.id.etHotTag).text
            // Adding is refused when the field is blank, when three tags already exist or when the
            // trimmed text is already a tag. Otherwise the text is appended and the row is shown.
            if (text.isNullOrBlank()){
                return@setOnClickListener
            }

            if (mTagList.size >= 3){
                ToastUtils.showToast(resources.getString(R.string.added_words_reach_the_upper_limit))
                return@setOnClickListener
            }

            val tagValue = findViewById<EditText>(R.id.etHotTag).text.toString().trim()
            if (mTagList.contains(tagValue)){
                ToastUtils.showToast(resources.getString(R.string.hot_tag_is_exsit))
                return@setOnClickListener
            }

            mTagList.add(tagValue)
            mCreateHotTagAdapter.notifyDataSetChanged()
            checkTagRecycler()

        }

        // In edit mode, the lower filters are revealed when saleTypeStatus is set to anything
        // other than "1", or when any first-day or month bound is set. Otherwise the method
        // returns here and the filters stay hidden behind llMore.
        if (mIsEdit){
            if (mParamsMap["saleTypeStatus"].isNullOrBlank() || mParamsMap["saleTypeStatus"] == "1"){
                //销量传参,则默认显示该模块
                if (mParamsMap["firstDayMinVolume"].isNullOrBlank() &&
                        mParamsMap["firstDayMaxVolume"].isNullOrBlank() &&
                        mParamsMap["monthMinVolume"].isNullOrBlank() &&
                        mParamsMap["monthMaxVolume"].isNullOrBlank()){
                    return
                }
            }

            findViewById<LinearLayout>(R.id.llMore).visibility = View.GONE
            findViewById<Group>(R.id.groupBottomView).visibility = View.VISIBLE
        }
    }

    private fun mModelCoverUrl(): String? = mModelBean?.frontCoverImg

    private fun checkTagRecycler() {
        // Changes visibility only when it differs from the wanted state: hidden for an empty list,
        // visible otherwise.
        if (mTagList.isEmpty()){
            if (findViewById<RecyclerView>(R.id.rvTags).visibility != View.GONE){
                findViewById<RecyclerView>(R.id.rvTags).visibility = View.GONE
            }
        } else if (findViewById<RecyclerView>(R.id.rvTags).visibility != View.VISIBLE){
            findViewById<RecyclerView>(R.id.rvTags).visibility = View.VISIBLE
        }
    }

    private fun sendPost(){
        showLoading()

        // Same request as sendEditPost without id and frontCoverImg, so a cover is sent only
        // through mFilePath.
        val param = HashMap<String, Any?>()
        val postParams = HashMap<String, Any?>()
        postParams.putAll(mParamsMap)
        postParams["tagList"] = GsonUtil.mGson.toJson(mTagList)
        val name = findViewById<EditText>(R.id.etName).text.toString().trim()
        mPresenter.formatMap(postParams)
        param["templateName"] = name
        param["hotItemListRequest"] = postParams
        mPresenter.createCategoryModel(mFilePath,param)

    }

    override fun onSaveSuccess(toJson: String?) {
        // Toasts the success text followed by the returned string, posts BaseEventBean(9, toJson)
        // on the default EventBus and then closes the screen.
        hideLoading()
        ToastUtils.showToast(resources.getString(R.string.save_success)+toJson)
        EventBus.getDefault().post(BaseEventBean(9, toJson))
        finish()
    }

    override fun onSaveError(errorDesc: String?) {
        hideLoading()
        ToastUtils.showToast(errorDesc?:"")
    }

    private fun changeToolBarColor(){
        // Paints the status-bar placeholder and the title bar together: gray_f0_84 when scrolled
        // past the threshold, transparent otherwise.
        if(mIsShowToolBarBg){
            findViewById<View>(R.id.viewStatus).setBackgroundColor(ContextCompat.getColor(this,R.color.gray_f0_84))
            findViewById<ConstraintLayout>(R.id.clTitle).setBackgroundColor(ContextCompat.getColor(this,R.color.gray_f0_84))
        }else{
            findViewById<View>(R.id.viewStatus).setBackgroundColor(ContextCompat.getColor(this,android.R.color.transparent))
            findViewById<ConstraintLayout>(R.id.clTitle).setBackgroundColor(ContextCompat.getColor(this,android.R.color.transparent))
        }
    }

    override fun finish() {
        super.finish()
        // Every close, whether by cancel, back or save, uses the activity_pop_close exit
        // animation.
        overridePendingTransition(0,R.anim.activity_pop_close)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != mConfirmDialog && mConfirmDialog!!.isShowing) {
            mConfirmDialog?.dismiss()
        }
    }

    // 102: date picker result, 160: picked cover image
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored, so the previous dates or cover
        // remain.
        if(resultCode != Activity.RESULT_OK){
            return
        }

        data?:return

        if(requestCode == 102){
            val startDate = data.getStringExtra("startDate")
            val endDate = data.getStringExtra("endDate")
            onDatePickerResult(startDate?:"",endDate?:"")
        }else if(requestCode == 160  ){
            mFilePath = PhotoUtils.getPath(this, data.data)
            mFilePath = mFilePath!!.replace("file:///", "")
            mImageUrl = null
            GlideUtil.loadRoundedFormatLocal(this, mFilePath, findViewById(R.id.ivCover), AppUtils.dp2px(4.0f),R.drawable.def_pic_empty)
        }
    }

    private fun savePrice(minPrice: Int?, maxPrice: Int?){
        var minPriceResult: Int? = minPrice
        var maxPriceResult: Int? = maxPrice
        // Reversed prices are swapped, so min 300 and max 100 are stored as 100 and 300. A null
        // side is stored as an empty string, and the adapter's select is given the stored pair.
        if(minPriceResult != null && maxPriceResult != null && minPriceResult>maxPriceResult){
            minPriceResult = maxPrice
            maxPriceResult = minPrice
        }

        mParamsMap["minPrice"]= minPriceResult?.toString()?:""
        mParamsMap["maxPrice"]= maxPriceResult?.toString()?:""

        mGoodsPriceAdapter?.select(minPriceResult?.toString(),maxPriceResult?.toString())

        setPriceText()
    }

    private fun setPriceText(){
        var mMinPrice = mParamsMap["minPrice"]
        var mMaxPrice = mParamsMap["maxPrice"]
        var strBuilder = StringBuilder()

        // Same label rules as setMonthSaleText: only max 50 gives "50以下", 100 and 100 give "100",
        // and 50 and 100 give "50~100".
        if(mMinPrice.isNullOrBlank() || mMaxPrice.isNullOrBlank()){

            if(!mMinPrice.isNullOrBlank()){
                strBuilder.append(mMinPrice).append("以上")
            }else if (!mMaxPrice.isNullOrBlank()){
                strBuilder.append(mMaxPrice).append("以下")
            }
            findViewById<FilterItemView>(R.id.fiGoodsPrice).setValue(strBuilder.toString())
            return
        }else if(mMinPrice == mMaxPrice){
            strBuilder.append(mMinPrice)
            findViewById<FilterItemView>(R.id.fiGoodsPrice).setValue(strBuilder.toString())
            return
        }
        strBuilder.append(mMinPrice).append("~").append(mMaxPrice)

        findViewById<FilterItemView>(R.id.fiGoodsPrice).setValue(strBuilder.toString())
    }

    private fun saveSaleCount(minSaleCount: Int?, maxSaleCount: Int?){
        var minSaleCountResult: Int? = minSaleCount
        var maxSaleCountResult: Int? = maxSaleCount
        // Same swap-and-store rule as savePrice, applied to minVolume and maxVolume.
        if(minSaleCountResult != null && maxSaleCountResult != null && minSaleCountResult>maxSaleCountResult){
            minSaleCountResult = maxSaleCount
            maxSaleCountResult = minSaleCount
        }

        mParamsMap["minVolume"]= minSaleCountResult?.toString()?:""
        mParamsMap["maxVolume"]= maxSaleCountResult?.toString()?:""

        mGoodsSaleCountAdapter?.select(minSaleCountResult?.toString(),maxSaleCountResult?.toString())

        setSaleCountText()
    }

    private fun setSaleCountText(){
        var mMinSaleCount = mParamsMap["minVolume"]
        var mMaxSaleCount = mParamsMap["maxVolume"]
        var strBuilder = StringBuilder()

        // Label rules as in setPriceText, shown on fiSaleCount.
        if(mMinSaleCount.isNullOrBlank() || mMaxSaleCount.isNullOrBlank()){

            if(!mMinSaleCount.isNullOrBlank()){
                strBuilder.append(mMinSaleCount).append("以上")
            }else if (!mMaxSaleCount.isNullOrBlank()){
                strBuilder.append(mMaxSaleCount).append("以下")
            }
            findViewById<FilterItemView>(R.id.fiSaleCount).setValue(strBuilder.toString())
            return
        }else if(mMinSaleCount == mMaxSaleCount){
            strBuilder.append(mMinSaleCount)
            findViewById<FilterItemView>(R.id.fiSaleCount).setValue(strBuilder.toString())
            return
        }
        strBuilder.append(mMinSaleCount).append("~").append(mMaxSaleCount)

        findViewById<FilterItemView>(R.id.fiSaleCount).setValue(strBuilder.toString())
    }

    private fun saveFollowCount(minFollowCount: Int?, maxFollowCount: Int?){
        var minFollowCountResult: Int? = minFollowCount
        var maxFollowCountResult: Int? = maxFollowCount
        // Same swap-and-store rule, applied to minCollect and maxCollect.
        if(minFollowCountResult != null && maxFollowCountResult != null && minFollowCountResult>maxFollowCountResult){
            minFollowCountResult = maxFollowCount
            maxFollowCountResult = minFollowCount
        }

        mParamsMap["minCollect"]= minFollowCountResult?.toString()?:""
        mParamsMap["maxCollect"]= maxFollowCountResult?.toString()?:""

        mGoodsFollowCountAdapter?.select(minFollowCountResult?.toString(),maxFollowCountResult?.toString())

        setFollowCountText()
    }

    private fun setFollowCountText(){
        var mMinFollowCount = mParamsMap["minCollect"]
        var mMaxFollowCount = mParamsMap["maxCollect"]
        var strBuilder = StringBuilder()

        // Label rules as in setPriceText, shown on fiFollowCount.
        if(mMinFollowCount.isNullOrBlank() || mMaxFollowCount.isNullOrBlank()){

            if(!mMinFollowCount.isNullOrBlank()){
                strBuilder.append(mMinFollowCount).append("以上")
            }else if (!mMaxFollowCount.isNullOrBlank()){
                strBuilder.append(mMaxFollowCount).append("以下")
            }
            findViewById<FilterItemView>(R.id.fiFollowCount).setValue(strBuilder.toString())
            return
        }else if(mMinFollowCount == mMaxFollowCount){
            strBuilder.append(mMinFollowCount)
            findViewById<FilterItemView>(R.id.fiFollowCount).setValue(strBuilder.toString())
            return
        }
        strBuilder.append(mMinFollowCount).append("~").append(mMaxFollowCount)

        findViewById<FilterItemView>(R.id.fiFollowCount).setValue(strBuilder.toString())
    }

    private fun addStatusListener() {
        // Keys 1 to 11 identify the items. Each listener below passes its own key when its item
        // opens, so opening one item collapses every other open item.
        mFiItems = HashMap()
        mFiItems?.put(1, findViewById(R.id.fiCategory))
        mFiItems?.put(2, findViewById(R.id.fiGoodsProperty))
        mFiItems?.put(3, findViewById(R.id.fiGoodsPrice))
        mFiItems?.put(4, findViewById(R.id.fiGoodsDate))
        mFiItems?.put(5, findViewById(R.id.fiSaleCount))
        mFiItems?.put(6, findViewById(R.id.fiFollowCount))
        mFiItems?.put(7, findViewById(R.id.fiShopGroup))
        mFiItems?.put(8, findViewById(R.id.fiShopType))
        mFiItems?.put(9, findViewById(R.id.fiGoodsStatus))
        mFiItems?.put(10, findViewById(R.id.fiFirstDaySale))
        mFiItems?.put(11, findViewById(R.id.fiMonthSale))
        findViewById<FilterItemView>(R.id.fiCategory).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }
            }
        })
        findViewById<FilterItemView>(R.id.fiGoodsProperty).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(2)
                }
            }
        })
        findViewById<FilterItemView>(R.id.fiGoodsPrice).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(3)
                }
            }
        })
        findViewById<FilterItemView>(R.id.fiGoodsDate).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(4)
                }
            }
        })
        findViewById<FilterItemView>(R.id.fiSaleCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(5)
                }
            }
        })
        findViewById<FilterItemView>(R.id.fiFollowCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(6)
                }
            }
        })
        findViewById<FilterItemView>(R.id.fiShopGroup).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(7)
                }
            }
        })
        findViewById<FilterItemView>(R.id.fiShopType).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(8)
                }
            }
        })
        findViewById<FilterItemView>(R.id.fiGoodsStatus).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(9)
                }
            }
        })
        findViewById<FilterItemView>(R.id.fiFirstDaySale).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(10)
                }
            }
        })
        findViewById<FilterItemView>(R.id.fiMonthSale).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(11)
                }
            }
        })
    }

    private fun isPriceExistList(min: String?, max: String?): Boolean {
        mPriceData?.let {
            for (item in it) {
                // Entries with both bounds null are skipped. Otherwise a match needs exact string
                // equality on both bounds, so a hand-typed pair such as 60 and 90 matches no row
                // and edit mode shows it in the EditTexts. An empty pair matches the 不限 row,
                // because its bounds are empty strings, not null.
                if (item.minPrice == null && item.maxPrice == null) {
                    continue
                }
                if (item.minPrice == min && item.maxPrice == max) {
                    return true
                }
            }
        }
        return false
    }

    private fun isSaleExistList(min: String?, max: String?): Boolean {
        mSaleCount?.let {
            for (item in it) {
                // Same check, run over the volume presets.
                if (item.minSale == null && item.maxSale == null) {
                    continue
                }
                if (item.minSale == min && item.maxSale == max) {
                    return true
                }
            }
        }
        return false
    }

    private fun isFollowExistList(min: String?, max: String?): Boolean {
        mFollowCountData?.let {
            for (item in it) {
                // Same check, run over the follow presets.
                if (item.minFollow == null && item.maxFollow == null) {
                    continue
                }
                if (item.minFollow == min && item.maxFollow == max) {
                    return true
                }
            }
        }
        return false
    }

    private fun isFirstSaleExistList(min: String?, max: String?): Boolean {
        mFirstDaySaleData?.let {
            for (item in it) {
                // Same check, run over the first-day presets.
                if (item.minSale == null && item.maxSale == null) {
                    continue
                }
                if (item.minSale == min && item.maxSale == max) {
                    return true
                }
            }
        }
        return false
    }

    private fun isMonthSaleExistList(min: String?, max: String?): Boolean {
        mMonthSaleData?.let {
            for (item in it) {
                // Same check, run over the month presets.
                if (item.minSale == null && item.maxSale == null) {
                    continue
                }
                if (item.minSale == min && item.maxSale == max) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 折叠其他项
     */
    fun collapseOtherItem(item: Int) {
        // Leaves the item with the given key alone and toggles every other expanded item closed. A
        // key not in the map closes all of them.
        mFiItems?.let {
            for ((key, value) in it) {
                if (key != item && !value.isCollapse()) {
                    value.changeStatus()
                }
            }
        }
    }

    /**
     * 申请存储权限，已授权时打开相册
     */
    private fun autoObtainStoragePermission() {
        // Storage permission is requested at runtime only on API 23 and above. Request code 4 is
        // answered in onRequestPermissionsResult, and 160 is the picker request that
        // onActivityResult reads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 4)
            } else {
                PhotoUtils.openPic(this@NewCategoryModelActivity, 160)
            }
        } else {
            PhotoUtils.openPic(this@NewCategoryModelActivity, 160)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first result is checked, matching the single permission that was requested.
            4 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhotoUtils.openPic(this@NewCategoryModelActivity, 160)
            } else {
                ToastUtils.showToast("请允许打操作SDCard！！")
            }
        }
    }

    /**
     * 分发触摸事件前隐藏软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs on every touch before normal dispatch, so a tap outside a focused EditText hides
        // the keyboard.
        hideSoftKb(ev)
        return super.dispatchTouchEvent(ev)
    }

    /* 隐藏软键盘 */
    override fun hideSoftKb(ev: MotionEvent) {
        val view = currentFocus
        // The keyboard is hidden only when the focused view is an EditText and the touch lies
        // outside it.
        if (isShouldHideInput(view, ev)) {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        // Focus is cleared on every touch, whether it lands inside the field or not.
        view?.clearFocus()
    }

    //判断是否是要隐藏输入法
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Anything other than a focused EditText never triggers hiding.
        if (v != null && v is EditText) {
            val leftTop = isTouchView(v, event)
            return !leftTop
        }
        return false
    }

    //判断点击是否在该view范围内
    private fun isTouchView(view: View?, event: MotionEvent?): Boolean {
        if (view == null || event == null) {
            return false
        }
        //获得当前得到焦点的view的位置
        val leftTop = intArrayOf(0, 0)
        //获取输入框当前的location位置
        view.getLocationInWindow(leftTop)
        val left = leftTop[0]
        val top = leftTop[1]
        val bottom = top + view.height
        val right = left + view.width
        // Bounds are strict: with left 100 and width 200, a touch counts as inside only for rawX
        // strictly between 100 and 300, and the same applies vertically.
        return (event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
    }

    override fun onRestart() {
        // Reports the page name again when returning from another activity, such as the date
        // picker or the image picker.
        super.onRestart()
        if (mIsEdit) {
            TrackLogManager.changePage("categoryChooseTemplateEdit")
        } else {
            TrackLogManager.changePage("categoryChooseTemplateCreate")
        }
    }

    private fun initShopGroup() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_new_category_model
    }

    /**
     * Finishes the activity through a weak reference when the cancel button is tapped.
     */
    inner class CancelClickListener(activity: Activity) : View.OnClickListener {

        private val mWeakReference: WeakReference<Activity> = WeakReference(activity)

        override fun onClick(v: View?) {
            mWeakReference.get()?.finish()
        }
    }

    /**
     * One watcher class serves the ten range EditTexts. mType, from 1 to 10 as set by the listener
     * fields, picks which pair of fields is read and which save method runs.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                // A leading zero is removed when more text follows, so "05" becomes "5". Changing
                // the Editable here calls this watcher again, so "007" ends as "7"; the nested
                // call saves first, and then the outer call saves the same final text.
                if (s.length > 1 && s.startsWith("0")) {
                    s.delete(0, 1)
                }
                when (mType) {
                    /**
                     * 价格
                     */
                    1 -> {
                        minPriceText(s)
                    }
                    2 -> {
                        maxPriceText(s)
                    }
                    /**
                     * 在售天数
                     */
                    3 -> {
                        minSaleCount(s)
                    }
                    4 -> {
                        maxSaleCount(s)
                    }
                    /**
                     * 关注人数
                     */
                    5 -> {
                        minFollowCount(s)
                    }
                    6 -> {
                        maxFollowCount(s)
                    }
                    /**
                     * 首日销售额
                     */
                    7 -> {
                        minFirstSaleCount(s)
                    }
                    8 -> {
                        maxFirstSaleCount(s)
                    }
                    /**
                     * 当月销售额
                     */
                    9 -> {
                        minMonthSaleCount(s)
                    }
                    10 -> {
                        maxMonthSaleCount(s)
                    }
                }
            }
        }

        //价格文本变化
        private fun minPriceText(s: Editable) {
            // Reads both fields, fetching the other one by id through the activity. Text that is
            // empty, not a number or too large for an Int becomes null and is stored as an empty
            // string.
            val minPrice = s.toString().toIntOrNull()
            val maxPrice = findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        //价格文本变化
        private fun maxPriceText(s: Editable) {
            val maxPrice = s.toString().toIntOrNull()
            val minPrice = findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        //在售天数最小值
        private fun minSaleCount(s: Editable) {
            // Each helper follows the same pattern: the changed field and the other field of its
            // pair are parsed as Int and handed to that pair's save method.
            val minSale = s.toString().toIntOrNull()
            val maxSale = findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }

        //在售天数最大值
        private fun maxSaleCount(s: Editable) {
            val maxSale = s.toString().toIntOrNull()
            val minSale = findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }

        //关注人数最小值
        private fun minFollowCount(s: Editable) {
            val minFollow = s.toString().toIntOrNull()
            val maxFollow = findViewById<EditText>(R.id.etMaxFollow).text.toString().toIntOrNull()
            saveFollowCount(minFollow, maxFollow)
        }

        //关注人数最大值
        private fun maxFollowCount(s: Editable) {
            val maxFollow = s.toString().toIntOrNull()
            val minFollow = findViewById<EditText>(R.id.etMinFollow).text.toString().toIntOrNull()
            saveFollowCount(minFollow, maxFollow)
        }

        //首日销售额最小值
        private fun minFirstSaleCount(s: Editable) {
            val minFirstSale = s.toString().toIntOrNull()
            val maxFirstSale = findViewById<EditText>(R.id.etMaxFirstSale).text.toString().toIntOrNull()
            saveFirstSale(minFirstSale, maxFirstSale)
        }

        //首日销售额最大值
        private fun maxFirstSaleCount(s: Editable) {
            val maxFirstSale = s.toString().toIntOrNull()
            val minFirstSale = findViewById<EditText>(R.id.etMinFirstSale).text.toString().toIntOrNull()
            saveFirstSale(minFirstSale, maxFirstSale)
        }

        //当月销售额最小值
        private fun minMonthSaleCount(s: Editable) {
            val minMonthSale = s.toString().toIntOrNull()
            val maxMonthSale = findViewById<EditText>(R.id.etMaxMonthSale).text.toString().toIntOrNull()
            saveMonthSale(minMonthSale, maxMonthSale)
        }

        //当月销售额最大值
        private fun maxMonthSaleCount(s: Editable) {
            val maxMonthSale = s.toString().toIntOrNull()
            val minMonthSale = findViewById<EditText>(R.id.etMinMonthSale).text.toString().toIntOrNull()
            saveMonthSale(minMonthSale, maxMonthSale)
        }

    }

}
