/*
 * Runs a slide-up filter panel over a shop-detail screen for choosing goods category, date range,
 * price, sales count, follow count, first-day sales and goods status. Every choice is written into
 * one shared string map, mParamsMap, and each section's summary text and selection highlight are
 * rebuilt from that map. The panel is set up in order: blurred backdrop, sections, collapse
 * listeners, slide-in. Category rows arrive later through GoodsFilterPresenter callbacks. The
 * confirm button hands the map to the stored callback, and show() reloads a map into every section
 * before sliding the panel in again.
 */
package com.talravel.aidata.mvp.aidata.shop.manager

import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsFirstSaleAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsFilterContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.FirstDaySaleBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsFilterPresenter
import com.talravel.aidata.mvp.aidata.shop.impl.GoodsFilterManagerImpl
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * Builds and immediately shows the panel from an existing layout view; the constructor copies
 * paramsMap, and function receives the working map when the user confirms. As a
 * GoodsFilterContract.View it is attached to its own presenter in initPresenter and detached in
 * dismiss.
 */
class ShopDetailNewChooseManager(
    activity: ShopDetailActivity,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    function: (HashMap<String, String>) -> Unit
) : GoodsFilterContract.View, GoodsFilterManagerImpl {

    /**
     * Confirm callback; show() replaces it only when a non-null callback is passed, so the
     * constructor's callback stays in use otherwise.
     */
    private var mFunction: (HashMap<String, String>) -> Unit = function

    /**
     * Filter sections keyed 1 to 7 in the order put in initRootView; collapseOtherItem and hide
     * walk these entries, and the keys must match the numbers passed in addStatusListener.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    /**
     * The single working copy of every filter value; keys used here include rootCategoryId,
     * categoryId, startDate, endDate, minPrice, maxPrice, minVolume, maxVolume, minCollect,
     * maxCollect, firstDayMinVolume, firstDayMaxVolume and saleTypeStatus, with "" meaning no
     * bound.
     */
    private val mParamsMap: HashMap<String, String> = HashMap()
    /**
     * Blurred snapshot of the activity window used as the panel backdrop; dismiss clears it from
     * the ImageView and recycles it.
     */
    var mBlur: Bitmap? = null

    var mActivity: ShopDetailActivity = activity
    /**
     * Assigned in onViewCreate; every method that looks up views through it may run only after
     * that call.
     */
    private lateinit var mContentView: View

    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mFirstDaySaleData: List<FirstDaySaleBean>? = null
    private var mGoodsFirstSaleAdapter: GoodsFirstSaleAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mFollowCountData: List<FollowBean>? = null
    private var mGoodsStatusAdapter: BaseTypeAdapter? = null

    /**
     * One watcher instance per edit box, so show() can remove and re-add the exact same objects;
     * the number picks the branch in afterTextChanged.
     */
    private val mPriceMinTextListener = TextChangedListener(1)
    private val mPriceMaxTextListener = TextChangedListener(2)
    private val mSaleCountMinTextListener = TextChangedListener(3)
    private val mSaleCountMaxTextListener = TextChangedListener(4)
    private val mFollowCountMinTextListener = TextChangedListener(5)
    private val mFollowCountMaxTextListener = TextChangedListener(6)
    private val mFirstSaleMinTextListener = TextChangedListener(7)
    private val mFirstSaleMaxTextListener = TextChangedListener(8)
    /**
     * Preset lists are kept so the is*ExistList checks can tell a preset range from a typed one.
     */
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mSaleCount: List<SaleBean>? = null
    private var mPresenter: GoodsFilterPresenter? = null
    /**
     * Panel-local progress view, toggled by showLoading and hideLoading.
     */
    private var mViewLoading: View? = null

    /**
     * Order matters: initRootView fills mFiItems and the blur, onViewCreate sets mContentView, and
     * addStatusListener and showView both read mContentView, so they must follow it.
     */
    init {
        // The incoming map is copied, so later edits change only mParamsMap until it is handed to
        // the callback.
        paramsMap?.let {
            mParamsMap.putAll(it)
        }
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        showView()
    }

    /**
     * Wires the presenter before the sections, and builds every section before requesting category
     * data, so the first-level adapter exists when the result arrives.
     */
    private fun onViewCreate(v: View) {
        mContentView = v
        mViewLoading = mContentView.findViewById(R.id.viewLoading)
        initPresenter()
        initCategory()
        initPrice()
        initSaleCount()
        initFollowCount()
        initDate()
        initGoodsStatus()
        initFirstDaySale()
        // Starts the only network load; onGetCategoryDataSuccess or onGetCategoryDataError ends
        // the loading state.
        getCategoryData()
    }




    /**
     * Slides the panel up from one full height below its place to its place over 500 ms; the dim
     * background is applied only when the slide ends, so the backdrop is not darkened while the
     * panel is still moving.
     */
    private fun showView() {
        val three =
            TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
        three.duration = 500
        // Visibility must be set before the animation starts, because hide() leaves the view GONE.
        mContentView.visibility = View.VISIBLE
        three.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        mContentView.startAnimation(three)
    }

    /**
     * Reverse of showView: slides the panel down by its own height over 500 ms, clearing the dim
     * colour as soon as the slide starts.
     */
    override fun hide() {
        val three =
            TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
        three.duration = 500
        three.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            // After the slide, any expanded section is collapsed, so the next show() starts with
            // every section closed.
            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.entries?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
                // GONE is what dismiss() later checks to decide whether hide() is still needed.
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.mFlRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(three)
    }

    /**
     * Tear-down: animates out only if still visible, detaches the presenter so late category
     * callbacks are not delivered here, then releases the blur bitmap.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        mBlur?.let {
            // The ImageView is emptied before recycle so it never tries to draw a recycled bitmap.
            mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(null)
            if (!it.isRecycled) {
                it.recycle()
            }
        }
    }

    /**
     * Hides the activity's own loading indicator so only the panel's progress view is shown while
     * categories load.
     */
    override fun showLoading() {
        mActivity.hideLoading()
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun complete() {

    }

    /**
     * A null message shows no toast.
     */
    override fun showError(msg: String?) {
        msg?.let { ToastUtils.showCenterSingleLongToast(it) }
    }

    override fun showInvalidAccount(type: Int) {

    }

    /**
     * Snapshots the current window into an ARGB_8888 bitmap, blurs it and sets it as the backdrop,
     * then sizes the status bar spacer and wires close, section lookup and the bottom buttons.
     */
    private fun initRootView(v: View) {
        val view = mActivity.window.decorView
        // The decor view must already be laid out: Bitmap.createBitmap rejects a width or height
        // of zero.
        val bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        v.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)

        //修改statusbar的高度
        val statusHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // The spacer takes the real status bar height so panel content starts below it.
        v.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusHeight
        // Close is guarded against rapid repeat taps with AppUtils.isFastClick, then just animates
        // out without calling the callback.
        v.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }
        mFiItems = HashMap()
        mFiItems?.put(1, v.findViewById(R.id.mFiGoodsCategory))
        mFiItems?.put(2, v.findViewById(R.id.mFiGoodsDate))
        mFiItems?.put(3, v.findViewById(R.id.mFiGoodsPrice))
        mFiItems?.put(4, v.findViewById(R.id.mFiSaleCount))
        mFiItems?.put(5, v.findViewById(R.id.mFiFollowCount))
        mFiItems?.put(6, v.findViewById(R.id.mFiFirstDaySale))
        mFiItems?.put(7, v.findViewById(R.id.mFiGoodsStatus))

        // Left button resets every section in place and keeps the panel open; right button closes
        // and reports.
        v.findViewById<LeftRightButton>(R.id.mLrButton)
            .setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
                override fun onLeftClick() {
                    resetPrice()
                    resetCategory()
                    resetSaleCount()
                    resetFollowCount()
                    resetFirstSaleCount()
                    resetDate()
                    resetGoodsStatus()
                }

                // The map passed out is mParamsMap itself, not a copy, so later edits in the panel
                // also change what the caller holds.
                override fun onRightClick() {
                    if (AppUtils.isFastClick()) {
                        return
                    }
                    hide()
                    mFunction(mParamsMap)
                }
            })
    }


    /**
     * Builds the goods-status list from three labels; the first label stores an empty status, and
     * the other two store "2" and "3" under saleTypeStatus.
     */
    private fun initGoodsStatus() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).mView.findViewById(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        var dataList = ArrayList<String>()
        dataList.add("不限")
        dataList.add("在售")
        dataList.add("已下架")
        mGoodsStatusAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, dataList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsStatusAdapter
        // Tapping the label the adapter already shows as selected (mTitle) is ignored, so repeat
        // taps cause no rewrite.
        mGoodsStatusAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as String
            if (item == mGoodsStatusAdapter?.mTitle)
                return@setOnItemClickListener
            // Any label other than the two mapped ones, that is the first, stores "" rather than
            // removing the key.
            val status = when (item) {
                "在售" -> {
                    "2"
                }
                "已下架" -> {
                    "3"
                }
                else -> ""
            }
            mParamsMap["saleTypeStatus"] = status
            mGoodsStatusAdapter?.select(item)
            setGoodsStatusText()
        }
    }
    /**
     * Unlike the other resets, status removes its key instead of storing ""; setGoodsStatusText
     * treats both the same and shows no value.
     */
    private fun resetGoodsStatus() {
        mParamsMap.remove("saleTypeStatus")
        mGoodsStatusAdapter?.select("")
        setGoodsStatusText()
    }
    /**
     * Only "2" and "3" produce a label; a missing key, "" or any other value clears the section's
     * value.
     */
    private fun setGoodsStatusText() {
        if (mParamsMap["saleTypeStatus"] == "2") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("在售")
        } else if (mParamsMap["saleTypeStatus"] == "3") {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("已下架")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(null)
        }
    }

    /**
     * The date reset always writes yesterday as both start and end, so the date keys are never
     * left empty after a reset.
     */
    private fun resetDate() {
        mParamsMap.remove("startDate")
        mParamsMap.remove("endDate")
        mParamsMap["startDate"] = DateUtils.getYesterdayDate()
        mParamsMap["endDate"] = DateUtils.getYesterdayDate()

        setDateText()
    }

    /**
     * Resets write "" for both bounds, which is the bound pair of the first preset entry;
     * select("", "") passes the same pair to the adapter.
     */
    private fun resetFollowCount() {
        mParamsMap["minCollect"] = ""
        mParamsMap["maxCollect"] = ""
        mGoodsFollowCountAdapter?.select("", "")
        setFollowCountText()
    }

    private fun resetFirstSaleCount() {
        mParamsMap["firstDayMinVolume"] = ""
        mParamsMap["firstDayMaxVolume"] = ""
        mGoodsFirstSaleAdapter?.select("", "")
        setFirstSaleText()
    }

    /**
     * Clears both category ids, resets the first-level selection, and empties the second-level
     * list so its empty view prompts for a first-level choice again.
     */
    private fun resetCategory() {
        mParamsMap["rootCategoryId"] = ""
        mParamsMap["categoryId"] = ""
        mGoodsCategoryFirstAdapter?.selectId("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    private fun resetSaleCount() {
        mParamsMap["minVolume"] = ""
        mParamsMap["maxVolume"] = ""
        mGoodsSaleCountAdapter?.select("", "")
        setSaleCountText()
    }

    private fun resetPrice() {
        mParamsMap["minPrice"] = ""
        mParamsMap["maxPrice"] = ""
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }

    /**
     * Builds a three-column grid, 144 dp tall, from R.array.zk_array_date; positions 0 to 2 set
     * preset ranges ending yesterday, and position 3 opens the date picker.
     */
    private fun initDate() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_one_line_filter,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).mView.findViewById(R.id.flContent)
        )
        view.findViewById<ConstraintLayout>(R.id.mCl).layoutParams.height =
            AppUtils.dp2px(144f)
        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mActivity, 3)
        val stringArray = AppUtils.resource.getStringArray(R.array.zk_array_date)
        val dataList = ArrayList<String>()
        dataList.addAll(stringArray)
        mGoodsDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, dataList)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter
        // Each branch writes both keys before setDateText, which then chooses the highlighted
        // entry from the stored dates rather than from the tapped position.
        mGoodsDateAdapter?.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {
                    mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                }
                1 -> {
                    mParamsMap["startDate"] = DateUtils.getDate(-15)
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                }
                2 -> {
                    mParamsMap["startDate"] = DateUtils.getLastMonthDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                }
                // The date section is toggled before leaving the screen; the picker gets the
                // current range as extras and is started with request code 101.
                3 -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).changeStatus()
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mParamsMap["startDate"])
                    intent.putExtra("endDate", mParamsMap["endDate"])
                    // The picker's result comes back through onDatePickerResult, not through this
                    // listener.
                    mActivity.startActivityForResult(intent, 101)
                    mActivity.overridePendingTransition(
                        R.anim.activity_pop_open,
                        R.anim.activity_pop_stay
                    )
                }
                else -> {
                    mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                }
            }
            setDateText()
        }

        // If neither date is present in the incoming map, the section starts from the
        // yesterday-to-yesterday reset; otherwise the given dates are shown as they are.
        if (mParamsMap["startDate"].isNullOrEmpty() && mParamsMap["endDate"].isNullOrEmpty()) {
            resetDate()
        } else {
            setDateText()
        }
    }

    /**
     * Stores the picked range as given; if both strings are empty, the yesterday reset is used
     * instead, so the keys never stay empty.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["startDate"] = startDate
        mParamsMap["endDate"] = endDate
        if (startDate == "" && endDate == "") {
            resetDate()
        } else {
            setDateText()
        }
    }

    /**
     * Derives the label and highlighted entry from the stored dates: a match with one of the three
     * preset ranges selects that entry; otherwise the fourth entry is selected and the dates are
     * shown directly.
     */
    private fun setDateText() {
        val startDate = mParamsMap["startDate"] ?: ""
        val endDate = mParamsMap["endDate"] ?: ""
        var stringArray = AppUtils.resource.getStringArray(R.array.zk_array_date)
        var sb = StringBuilder()
        // The DateUtils values are computed again on each call and compared as strings, so a
        // stored preset range matches only when the stored text equals what DateUtils returns now.
        if (startDate == DateUtils.getSevenBeforeDate() && endDate == DateUtils.getYesterdayDate()) {
            sb.append(stringArray[0])
            mGoodsDateAdapter?.select(stringArray[0])
        } else if (startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate()) {
            sb.append(stringArray[1])
            mGoodsDateAdapter?.select(stringArray[1])
        } else if (startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate()) {
            sb.append(stringArray[2])
            mGoodsDateAdapter?.select(stringArray[2])
        } else {
            // Equal dates show once; for example, after resetDate, when no preset matches, the
            // text is just yesterday's date, while a custom 3rd to 9th range shows both dates
            // joined by 至.
            if (startDate == endDate) {
                sb.append(startDate)
            } else {
                sb.append(startDate)
                sb.append("至")
                sb.append(endDate)
            }
            mGoodsDateAdapter?.select(stringArray[3])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setValue(sb.toString())
    }

    /**
     * The category rows replace the first-level adapter's data; the second level fills only after
     * a first-level choice.
     */
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mGoodsCategoryFirstAdapter?.setNewData(result)
        hideLoading()
    }

    /**
     * On failure the message is toasted and loading ends, leaving the category list empty.
     */
    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let { showError(errorDesc) }
        hideLoading()
    }

    /**
     * Builds the first-day-sales section: two edit boxes for a typed range plus a three-column
     * grid of presets, both writing firstDayMinVolume and firstDayMaxVolume.
     */
    private fun initFirstDaySale() {
        mFirstDaySaleData = initFirstSaleBean()
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_first_sale_count,
            mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale).mView.findViewById(R.id.flContent)
        )
        view.findViewById<EditText>(R.id.etMinFirstSale)
            .addTextChangedListener(mFirstSaleMinTextListener)
        view.findViewById<EditText>(R.id.etMaxFirstSale)
            .addTextChangedListener(mFirstSaleMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvFirstSaleCount).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsFirstSaleAdapter =
            GoodsFirstSaleAdapter(mActivity, R.layout.item_goods_choose_text, mFirstDaySaleData)
        view.findViewById<RecyclerView>(R.id.rvFirstSaleCount).adapter = mGoodsFirstSaleAdapter
        // The initial highlight comes from the incoming map; the edit boxes are filled only later,
        // by show().
        val minSale = mParamsMap["firstDayMinVolume"]
        val maxSale = mParamsMap["firstDayMaxVolume"]
        mGoodsFirstSaleAdapter?.select(minSale, maxSale)

        mGoodsFirstSaleAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as FirstDaySaleBean
            // Tapping the preset whose bounds already equal the stored pair does nothing.
            if (item.minSale == mParamsMap["firstDayMinVolume"] && item.maxSale == mParamsMap["firstDayMaxVolume"]) {
                return@setOnItemClickListener
            }
            // The boxes are cleared before the preset is stored: clearing fires the watchers,
            // which write the box values into the map, and the preset assignment below must come
            // after to overwrite them.
            view.findViewById<EditText>(R.id.etMinFirstSale).setText("")
            view.findViewById<EditText>(R.id.etMaxFirstSale).setText("")
            mParamsMap["firstDayMinVolume"] =
                item.minSale ?: ""
            mParamsMap["firstDayMaxVolume"] =
                item.maxSale ?: ""
            // A null bound from the bean stores "" in the map but is passed to the adapter as
            // null.
            mGoodsFirstSaleAdapter?.select(item.minSale, item.maxSale)
            mGoodsFirstSaleAdapter?.notifyDataSetChanged()
            setFirstSaleText()
        }
    }

    /**
     * Preset list; each bean takes two bound strings and a label, and the first entry has both
     * bounds empty, so an empty stored range matches it in isFirstSaleExistList.
     */
    private fun initFirstSaleBean(): List<FirstDaySaleBean> {
        val mFirstDaySaleData = ArrayList<FirstDaySaleBean>()
        mFirstDaySaleData.add(
            FirstDaySaleBean(
                "",
                "",
                "不限"
            )
        )
        mFirstDaySaleData.add(
            FirstDaySaleBean(
                "100",
                "",
                "100以下"
            )
        )
        mFirstDaySaleData.add(
            FirstDaySaleBean(
                "200",
                "100",
                "100~200"
            )
        )
        mFirstDaySaleData.add(
            FirstDaySaleBean(
                "1000",
                "200",
                "200~1000"
            )
        )
        mFirstDaySaleData.add(
            FirstDaySaleBean(
                "5000",
                "1000",
                "1000~5000"
            )
        )
        mFirstDaySaleData.add(
            FirstDaySaleBean(
                "10000",
                "5000",
                "5000~10000"
            )
        )

        mFirstDaySaleData.add(
            FirstDaySaleBean(
                "",
                "10000",
                "10000以上"
            )
        )
        return mFirstDaySaleData
    }

    /**
     * Shared save step for the two first-day boxes; null means the box is empty or not a valid
     * Int, and it is stored as "".
     */
    private fun saveFirstSale(minFirstSale: Int?, maxFirstSale: Int?) {
        var minC = minFirstSale
        var maxC = maxFirstSale
        // Bounds typed in reverse are swapped before storing; for example, min 500 and max 200 are
        // saved as 200 and 500, while the boxes keep what was typed.
        if (null != minC && null != maxC && minC > maxC) {
            minC = maxC.also { maxC = minC }
        }
        mParamsMap["firstDayMinVolume"] = minC?.toString() ?: ""
        mParamsMap["firstDayMaxVolume"] = maxC?.toString() ?: ""
        mGoodsFirstSaleAdapter?.select(minC?.toString(), maxC?.toString())
        setFirstSaleText()
    }

    /**
     * Summary rule shared by the four range sections: both blank shows nothing; equal values show
     * once, so 100 and 100 show "100"; two values show "min~max"; a lone min gets the 以上 suffix
     * and a lone max the 以下 suffix.
     */
    private fun setFirstSaleText() {
        val minSale = mParamsMap["firstDayMinVolume"]
        val maxSale = mParamsMap["firstDayMaxVolume"]
        val sb = StringBuilder()
        if (minSale.isNullOrBlank() && maxSale.isNullOrBlank()) {
            //两者都为空，则什么都不显示
        } else if (!minSale.isNullOrBlank() && !maxSale.isNullOrBlank()) {
            if (minSale == maxSale) {
                sb.append(minSale)
            } else {
                sb.append(minSale)
                sb.append("~")
                sb.append(maxSale)
            }

        } else if (!minSale.isNullOrBlank()) {
            //最小值不为空，最大值为空
            sb.append(minSale)
            sb.append("以上")
        } else if (!maxSale.isNullOrBlank()) {
            //最大值不为空，最小值为空
            sb.append(maxSale)
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale).setValue(sb.toString())
    }


    /**
     * Same structure as the first-day section, for minCollect and maxCollect.
     */
    private fun initFollowCount() {
        mFollowCountData = initFollowData()
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_follow_count,
            mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).mView.findViewById(R.id.flContent)
        )
        view.findViewById<EditText>(R.id.etMinFollow)
            .addTextChangedListener(mFollowCountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxFollow)
            .addTextChangedListener(mFollowCountMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager =
            GridLayoutManager(
                mActivity,
                3
            )
        mGoodsFollowCountAdapter =
            GoodsFollowCountAdapter(mActivity, R.layout.item_goods_choose_text, mFollowCountData)
        view.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter
        val minFollow = mParamsMap["minCollect"]
        val maxFollow = mParamsMap["maxCollect"]
        mGoodsFollowCountAdapter?.select(minFollow, maxFollow)

        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as FollowBean
            if (item.minFollow == mParamsMap["minCollect"] && item.maxFollow == mParamsMap["maxCollect"]) {
                return@setOnItemClickListener
            }
            view.findViewById<EditText>(R.id.etMinFollow).setText("")
            view.findViewById<EditText>(R.id.etMaxFollow).setText("")
            mParamsMap["minCollect"] =
                item.minFollow ?: ""
            mParamsMap["maxCollect"] =
                item.maxFollow ?: ""
            mGoodsFollowCountAdapter?.select(item.minFollow, item.maxFollow)
            mGoodsFollowCountAdapter?.notifyDataSetChanged()
            setFollowCountText()
        }
    }

    /**
     * Follow presets, built the same way as the first-day presets; the first entry's empty bounds
     * match the reset values.
     */
    private fun initFollowData(): List<FollowBean> {
        var mFollowCountData = ArrayList<FollowBean>()
        mFollowCountData.add(
            FollowBean(
                "",
                "",
                "不限"
            )
        )
        mFollowCountData.add(
            FollowBean(
                "100",
                "",
                "100以下"
            )
        )
        mFollowCountData.add(
            FollowBean(
                "200",
                "100",
                "100~200"
            )
        )
        mFollowCountData.add(
            FollowBean(
                "1000",
                "200",
                "200~1000"
            )
        )
        mFollowCountData.add(
            FollowBean(
                "5000",
                "1000",
                "1000~5000"
            )
        )
        mFollowCountData.add(
            FollowBean(
                "10000",
                "5000",
                "5000~10000"
            )
        )

        mFollowCountData.add(
            FollowBean(
                "",
                "10000",
                "10000以上"
            )
        )
        return mFollowCountData
    }

    /**
     * Same swap-and-store rule as saveFirstSale, applied to the collect keys.
     */
    private fun saveFollowCount(minFollow: Int?, maxFollow: Int?) {
        var minC = minFollow
        var maxC = maxFollow
        if (null != minC && null != maxC && minC > maxC) {
            minC = maxC.also { maxC = minC }
        }
        mParamsMap["minCollect"] = minC?.toString() ?: ""
        mParamsMap["maxCollect"] = maxC?.toString() ?: ""
        mGoodsFollowCountAdapter?.select(minC?.toString(), maxC?.toString())
        setFollowCountText()
    }

    /**
     * Same summary rule as setFirstSaleText, reading minCollect and maxCollect.
     */
    private fun setFollowCountText() {
        val minSale = mParamsMap["minCollect"]
        val maxSale = mParamsMap["maxCollect"]
        val sb = StringBuilder()
        if (minSale.isNullOrBlank() && maxSale.isNullOrBlank()) {
            //两者都为空，则什么都不显示
        } else if (!minSale.isNullOrBlank() && !maxSale.isNullOrBlank()) {
            if (minSale == maxSale) {
                sb.append(minSale)
            } else {
                sb.append(minSale)
                sb.append("~")
                sb.append(maxSale)
            }
        } else if (!minSale.isNullOrBlank()) {
            //最小值不为空，最大值为空
            sb.append(minSale)
            sb.append("以上")
        } else if (!maxSale.isNullOrBlank()) {
            //最大值不为空，最小值为空
            sb.append(maxSale)
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).setValue(sb.toString())
    }

    /**
     * Same structure again, for minVolume and maxVolume.
     */
    private fun initSaleCount() {
        mSaleCount = initSaleData()
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_sale_count,
            mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).mView.findViewById(R.id.flContent)
        )
        view.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter =
            GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        view.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter
        val minSale = mParamsMap["minVolume"]
        val maxSale = mParamsMap["maxVolume"]
        mGoodsSaleCountAdapter?.select(minSale, maxSale)

        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as SaleBean
            if (item.minSale == mParamsMap["minVolume"] && item.maxSale == mParamsMap["maxVolume"]) {
                return@setOnItemClickListener
            }
            view.findViewById<EditText>(R.id.etMinSale).setText("")
            view.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap["minVolume"] =
                item.minSale ?: ""
            mParamsMap["maxVolume"] =
                item.maxSale ?: ""
            mGoodsSaleCountAdapter?.select(item.minSale, item.maxSale)
            mGoodsSaleCountAdapter?.notifyDataSetChanged()
            setSaleCountText()

        }
    }

    /**
     * Sales presets, built the same way; entry 0 has empty bounds.
     */
    private fun initSaleData(): List<SaleBean> {
        val mSaleCount = ArrayList<SaleBean>()
        mSaleCount.add(
            SaleBean(
                "",
                "",
                "不限"
            )
        )
        mSaleCount.add(
            SaleBean(
                "100",
                "",
                "100以下"
            )
        )
        mSaleCount.add(
            SaleBean(
                "200",
                "100",
                "100~200"
            )
        )
        mSaleCount.add(
            SaleBean(
                "1000",
                "200",
                "200~1000"
            )
        )
        mSaleCount.add(
            SaleBean(
                "5000",
                "1000",
                "1000~5000"
            )
        )
        mSaleCount.add(
            SaleBean(
                "10000",
                "5000",
                "5000~10000"
            )
        )
        mSaleCount.add(
            SaleBean(
                "",
                "10000",
                "10000以上"
            )
        )

        return mSaleCount
    }

    /**
     * Same swap-and-store rule, applied to the volume keys.
     */
    private fun saveSaleCount(minSale: Int?, maxSale: Int?) {
        var minC = minSale
        var maxC = maxSale
        if (null != minC && null != maxC && minC > maxC) {
            minC = maxC.also { maxC = minC }
        }
        mParamsMap["minVolume"] = minC?.toString() ?: ""
        mParamsMap["maxVolume"] = maxC?.toString() ?: ""
        mGoodsSaleCountAdapter?.select(minC?.toString(), maxC?.toString())
        setSaleCountText()
    }

    /**
     * Same summary rule, reading minVolume and maxVolume.
     */
    private fun setSaleCountText() {
        val minSale = mParamsMap["minVolume"]
        val maxSale = mParamsMap["maxVolume"]
        val sb = StringBuilder()
        if (minSale.isNullOrBlank() && maxSale.isNullOrBlank()) {
            //两者都为空，则什么都不显示
        } else if (!minSale.isNullOrBlank() && !maxSale.isNullOrBlank()) {
            if (minSale == maxSale) {
                sb.append(minSale)
            } else {
                sb.append(minSale)
                sb.append("~")
                sb.append(maxSale)
            }
        } else if (!minSale.isNullOrBlank()) {
            //最小值不为空，最大值为空
            sb.append(minSale)
            sb.append("以上")
        } else if (!maxSale.isNullOrBlank()) {
            //最大值不为空，最小值为空
            sb.append(maxSale)
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).setValue(sb.toString())
    }

    /**
     * Price section: typed range plus presets, both writing minPrice and maxPrice; the price list
     * has five presets where the other range lists have seven.
     */
    private fun initPrice() {
        mPriceData = initPriceData()

        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_price,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView.findViewById(R.id.flContent)
        )

        view.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        view.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvPrice).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter =
            GoodsPriceAdapter(
                mActivity,
                R.layout.item_goods_choose_text,
                mPriceData
            )
        view.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as PriceBean
            if (item.minPrice == mParamsMap["minPrice"] && item.maxPrice == mParamsMap["maxPrice"]) {
                return@setOnItemClickListener
            }
            view.findViewById<EditText>(R.id.etMinPrice).setText("")
            view.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap["minPrice"] =
                item.minPrice ?: ""
            mParamsMap["maxPrice"] =
                item.maxPrice ?: ""
            mGoodsPriceAdapter?.select(item.minPrice, item.maxPrice)
            mGoodsPriceAdapter?.notifyDataSetChanged()
            setPriceText()
        }

    }

    /**
     * Same swap-and-store rule for price; for example, typing min 300 and max 50 stores minPrice
     * "50" and maxPrice "300".
     */
    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        var minC = minPrice
        var maxC = maxPrice
        if (null != minC && null != maxC && minC > maxC) {
            minC = maxC.also { maxC = minC }
        }
        mParamsMap["minPrice"] = minC?.toString() ?: ""
        mParamsMap["maxPrice"] = maxC?.toString() ?: ""
        mGoodsPriceAdapter?.select(minC?.toString(), maxC?.toString())
        setPriceText()
    }

    /**
     * Price presets; the first entry's empty bounds match what resetPrice writes.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val mPriceData =
            arrayListOf<PriceBean>()
        mPriceData.add(
            PriceBean(
                "",
                "",
                "不限"
            )
        )
        mPriceData.add(
            PriceBean(
                "50",
                "",
                "50以下"
            )
        )
        mPriceData.add(
            PriceBean(
                "100",
                "50",
                "50~100"
            )
        )
        mPriceData.add(
            PriceBean(
                "200",
                "100",
                "100~200"
            )
        )
        mPriceData.add(
            PriceBean(
                "300",
                "200",
                "200~300"
            )
        )
        return mPriceData
    }

    /**
     * Same summary rule, reading the price keys; for example, minPrice "50" and maxPrice "" shows
     * "50以上".
     */
    private fun setPriceText() {
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        val sb = StringBuilder()
        if (minPrice.isNullOrBlank() && maxPrice.isNullOrBlank()) {
            //两者都为空，则什么都不显示
        } else if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()) {
            if (minPrice == maxPrice) {
                sb.append(minPrice)
            } else {
                sb.append(minPrice)
                sb.append("~")
                sb.append(maxPrice)
            }
        } else if (!minPrice.isNullOrBlank()) {
            //最小值不为空，最大值为空
            sb.append(minPrice)
            sb.append("以上")
        } else if (!maxPrice.isNullOrBlank()) {
            //最大值不为空，最小值为空
            sb.append(maxPrice)
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).setValue(sb.toString())
    }


    /**
     * A fresh presenter is created for each panel and attached to this object as its view.
     */
    private fun initPresenter() {
        mPresenter = GoodsFilterPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * Two linked lists: the first-level click stores rootCategoryId and loads its children into
     * the second list, and the second-level click stores categoryId, with the first child meaning
     * the whole first-level category.
     */
    private fun initCategory() {
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).mView.findViewById(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager =
            LinearLayoutManager(mActivity)
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
            LinearLayoutManager(mActivity)

        mGoodsCategorySecondAdapter =
            BaseCategorySecondAdapter(
                R.layout.item_goods_second
            )
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(
            R.layout.item_goods_first
        )

        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter

        // Shown by the second-level list while it holds no rows, which is the state before any
        // first-level choice.
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView
        emptyView.text = mActivity.resources.getString(R.string.selecet_category_first)
        mGoodsCategorySecondAdapter?.emptyView = emptyView

        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? CategoryBean ?: return@setOnItemClickListener
            //一级分类点击，二级需要调转到顶端
            val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
            // Rows with no first-level id, and a tap on the already chosen id, are ignored.
            val first = item.first
            if (first?.id == null || first.id == rootCategoryId) {
                return@setOnItemClickListener
            }
            //设置一级的名称以及id的保存
            if (first.id.isNullOrEmpty()) {
                setCategoryText("")
            } else {
                setCategoryText(first.rootCategoryShortName ?: first.name)
            }
            // A new first-level choice always clears any second-level id, so a child from another
            // parent is never kept.
            mParamsMap["rootCategoryId"] = first.id ?: ""
            mParamsMap["categoryId"] = ""
            mGoodsCategoryFirstAdapter?.selectId(first.id ?: "")

            // The second list is replaced and scrolled to its top, so the new parent's children
            // start from the first row.
            mGoodsCategorySecondAdapter?.newData(item.second)
            view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }

        // When the first-level adapter reports a selected row, the second list is filled from that
        // row's children.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            BaseCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            }
        })

        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? CategoryBean.Second ?: return@setOnItemClickListener
            // Looks up the parent whose id matches the first adapter's current id; first() throws
            // if no row matches.
            val item1 =
                mGoodsCategoryFirstAdapter!!.data.first { it.first?.id == mGoodsCategoryFirstAdapter!!.id }
            val first =
                item1.first ?: throw NullPointerException("null cannot be cast to non-null type com.talravel.aidata.mvp.aidata.goods.model.CategoryBean.First")
            val categoryId = mParamsMap["categoryId"] ?: ""
            // A child with a null id is ignored, and so is re-tapping the stored child.
            val itemId = item.id ?: return@setOnItemClickListener
            if (itemId == categoryId) {
                return@setOnItemClickListener
            }
            // the first entry stands for the whole first-level category, so no second-level id is kept
            val categoryName = if (position == 0) {
                first.rootCategoryShortName ?: first.name ?: ""
            } else {
                "${(first.rootCategoryShortName ?: first.name)} ${item.name}"
            }
            // For example, parent "A" and child "B" at position 2 store B's id and show "A B",
            // while position 0 stores "" and shows only "A".
            val selectedId = if (position == 0) "" else itemId
            mParamsMap["categoryId"] = selectedId
            mGoodsCategorySecondAdapter?.selectId(selectedId)
            setCategoryText(categoryName)
        }
    }

    private fun setCategoryText(selectedText: String?) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).setValue(selectedText)
    }

    /**
     * The panel's own loading view is shown until one of the two category callbacks hides it.
     */
    private fun getCategoryData() {
        showLoading()
        mPresenter?.getCategoryData()
    }

    /**
     * Turns the sections into an accordion: when one section reports it has expanded,
     * collapseOtherItem closes the rest, using the keys of mFiItems.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).addOnImageStatusChangeListener(
                object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(1)
                        }
                    }
                })

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).addOnImageStatusChangeListener(
                object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(2)
                        }
                    }
                })

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).addOnImageStatusChangeListener(
                object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(3)
                        }
                    }
                })

        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).addOnImageStatusChangeListener(
                object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(4)
                        }
                    }
                })
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).addOnImageStatusChangeListener(
            object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(5)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale).addOnImageStatusChangeListener(
            object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(6)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).addOnImageStatusChangeListener(
            object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(5)
                    }
                }
            })

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).addOnImageStatusChangeListener(
            object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(7)
                    }
                }
            })


    }

    /**
     * Collapses every expanded section except the given key; for example, expanding price (key 3)
     * closes category or date if open.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.entries?.forEach {
            if (it.key != item) {
                if (!it.value.isCollapse()) {
                    it.value.changeStatus()
                }
            }
        }
    }

    /**
     * Reopens the panel for a map: copies it in, swaps the callback if one is given, rebuilds
     * every section from the map with the text watchers detached, then slides in.
     */
    override fun show(paramsMap: HashMap<String, String>, function: ((HashMap<String, String>) -> Unit)?) {
        // Compared by identity: if the caller passes back the same map it received on confirm,
        // clear() would empty it before putAll, so the copy is skipped.
        if (paramsMap !== mParamsMap) {
            mParamsMap.clear()
            mParamsMap.putAll(paramsMap)
        }
        function?.let {
            mFunction = it
        }
        // Watchers come off before the boxes are filled, because setText would otherwise fire them
        // and the save methods would rewrite the map with partial values.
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

        mContentView.findViewById<EditText>(R.id.etMaxFirstSale)
            .removeTextChangedListener(mFirstSaleMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFirstSale)
            .removeTextChangedListener(mFirstSaleMinTextListener)

        // Rebuilds the category label from the loaded rows; if the rows have not loaded yet, the
        // label comes out empty.
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)

        mGoodsCategorySecondAdapter?.selectId(categoryId)
        val data = mGoodsCategoryFirstAdapter?.getData()
        val sb = StringBuilder()
        // With no root id, the second list is cleared and the child search is skipped for that
        // row; otherwise the matching parent's name is appended and its children are loaded.
        data?.forEach {
            when {
                rootCategoryId.isBlank() -> {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    return@forEach
                }
                (it.first?.id ?: "").isNotBlank() && (rootCategoryId == it.first?.id) -> {
                    sb.append(it.first?.rootCategoryShortName ?: it.first?.name)
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                }
            }
            // The child name is appended only when a category id is stored, giving text such as "A
            // B".
            if (categoryId.isBlank()) {
                return@forEach
            }
            it.second?.forEach { second ->
                if ((second.id ?: "").isNotBlank() && (categoryId == second.id)) {
                    sb.append(" ")
                    sb.append(second.name)
                }
            }
        }
        setCategoryText(sb.toString())

        // A range equal to a preset is shown only as the grid highlight with empty boxes; any
        // other range is written into the boxes; for example, minPrice "75" and maxPrice "120"
        // match no preset and fill both boxes.
        val minProgress = mParamsMap["minPrice"] ?: ""
        val maxProgress = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(minProgress, maxProgress)
        // An empty stored range matches the first preset's empty bounds, so the boxes are cleared.
        val isExistList = isPriceExistList(minProgress, maxProgress)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice)
            .setText(if (isExistList) "" else minProgress)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice)
            .setText(if (isExistList) "" else maxProgress)
        setPriceText()


        // Dates need no box refill; only the label and grid highlight are derived again.
        setDateText()
        val minSale = mParamsMap["minVolume"] ?: ""
        val maxSale = mParamsMap["maxVolume"] ?: ""
        mGoodsSaleCountAdapter?.select(minSale, maxSale)
        val saleExistList = isSaleExistList(minSale, maxSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale)
            .setText(if (saleExistList) "" else minSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale)
            .setText(if (saleExistList) "" else maxSale)
        setSaleCountText()
        val minFollow = mParamsMap["minCollect"] ?: ""
        val maxFollow = mParamsMap["maxCollect"] ?: ""
        mGoodsFollowCountAdapter?.select(minFollow, maxFollow)
        val followExistList = isFollowExistList(minFollow, maxFollow)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMinFollow)
            .setText(if (followExistList) "" else minFollow)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMaxFollow)
            .setText(if (followExistList) "" else maxFollow)
        setFollowCountText()
        val minFirstSale = mParamsMap["firstDayMinVolume"] ?: ""
        val maxFirstSale = mParamsMap["firstDayMaxVolume"] ?: ""
        mGoodsFirstSaleAdapter?.select(minFirstSale, maxFirstSale)
        val firstSaleExistList = isFirstSaleExistList(minFirstSale, maxFirstSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale).findViewById<EditText>(R.id.etMinFirstSale)
            .setText(if (firstSaleExistList) "" else minFirstSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale).findViewById<EditText>(R.id.etMaxFirstSale)
            .setText(if (firstSaleExistList) "" else maxFirstSale)
        setFirstSaleText()
        // Restores the status highlight from saleTypeStatus; any value other than "2" or "3"
        // selects nothing.
        var dataList = ArrayList<String>()
        dataList.add("不限")
        dataList.add("在售")
        dataList.add("已下架")
        if (mParamsMap["saleTypeStatus"] == "2") {
            mGoodsStatusAdapter?.select("在售")
        } else if (mParamsMap["saleTypeStatus"] == "3") {
            mGoodsStatusAdapter?.select("已下架")
        } else {
            mGoodsStatusAdapter?.select("")
        }
        setGoodsStatusText()

        // Watchers go back on only after every box holds its final text, so from here on only user
        // typing reaches the save methods.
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

        mContentView.findViewById<EditText>(R.id.etMaxFirstSale)
            .addTextChangedListener(mFirstSaleMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFirstSale)
            .addTextChangedListener(mFirstSaleMinTextListener)
        showView()
    }

    /**
     * True when any preset's bounds equal both strings exactly; presets with both bounds null are
     * skipped, and return@forEach only moves to the next preset, so the scan runs to the end.
     */
    private fun isPriceExistList(minPrice: String, maxPrice: String): Boolean {
        var isExistList = false

        // Comparison is by string, so "050" does not match a preset bound of "50".
        mPriceData?.forEach forEach@{ priceBean ->
            if (priceBean.minPrice == null && priceBean.maxPrice == null) {
                return@forEach
            }
            if (priceBean.minPrice == minPrice && priceBean.maxPrice == maxPrice) {
                isExistList = true
                return@forEach
            }
        }
        return isExistList
    }

    /**
     * Same check as isPriceExistList, against the sales presets.
     */
    private fun isSaleExistList(minSale: String, maxSale: String): Boolean {
        var isExistList = false

        mSaleCount?.forEach forEach@{ saleBean ->
            if (saleBean.minSale == null && saleBean.maxSale == null) {
                return@forEach
            }
            if (saleBean.minSale == minSale && saleBean.maxSale == maxSale) {
                isExistList = true
                return@forEach
            }
        }
        return isExistList
    }
    /**
     * Same check, against the follow presets.
     */
    private fun isFollowExistList(minSale: String, maxSale: String): Boolean {
        var isExistList = false

        mFollowCountData?.forEach forEach@{ followBean ->
            if (followBean.minFollow == null && followBean.maxFollow == null) {
                return@forEach
            }
            if (followBean.minFollow == minSale && followBean.maxFollow == maxSale) {
                isExistList = true
                return@forEach
            }
        }
        return isExistList
    }

    /**
     * Same check, against the first-day presets.
     */
    private fun isFirstSaleExistList(minSale: String, maxSale: String): Boolean {
        var isExistList = false

        mFirstDaySaleData?.forEach forEach@{ firstSaleBean ->
            if (firstSaleBean.minSale == null && firstSaleBean.maxSale == null) {
                return@forEach
            }
            if (firstSaleBean.minSale == minSale && firstSaleBean.maxSale == maxSale) {
                isExistList = true
                return@forEach
            }
        }
        return isExistList
    }

    /**
     * The remaining contract callbacks are not used by this panel and do nothing.
     */
    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {

    }

    override fun onGetPropertyDataError(errorDesc: String) {

    }

    override fun onGetShopTypeSuccess(result: ArrayList<String>) {

    }

    override fun onGetShopTypeError(errorDesc: String?) {

    }

    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {

    }

    override fun onGetGroupDataError(errorDesc: String?) {

    }

    /**
     * Watcher for one edit box; mType 1 to 8 selects min or max for price, sales, follow and
     * first-day sales, and each branch reads the partner box and passes both parsed values to the
     * section's save method.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Runs on every change, including programmatic setText while the watcher is attached.
         */
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                // Removes one leading zero when more text follows; editing the Editable here
                // triggers this method again, so "007" becomes "07" and then "7", while a lone "0"
                // stays.
                if (it.length > 1 && it.startsWith("0")) {
                    it.delete(0, 1)
                }
                // An mType outside 1 to 8 changes nothing.
                when (mType) {
                    1 -> minPriceText(it)
                    2 -> maxPriceText(it)
                    3 -> minSaleCount(it)
                    4 -> maxSaleCount(it)
                    5 -> minFollowCount(it)
                    6 -> maxFollowCount(it)
                    7 -> minFirstSaleCount(it)
                    8 -> maxFirstSaleCount(it)
                }
            }
        }
        /**
         * The typed box and its partner are parsed with toIntOrNull, so empty text, non-digits or
         * values past Int range become null and are stored as "".
         */
        private fun maxFirstSaleCount(s: Editable) {
            val maxSale = s.toString().toIntOrNull()
            val minSale =
                mContentView.findViewById<EditText>(R.id.etMinFirstSale).text.toString()
                    .toIntOrNull()
            saveFirstSale(minSale, maxSale)
        }

        private fun minFirstSaleCount(s: Editable) {
            val minSale = s.toString().toIntOrNull()
            val maxSale =
                mContentView.findViewById<EditText>(R.id.etMaxFirstSale).text.toString()
                    .toIntOrNull()
            saveFirstSale(minSale, maxSale)
        }

        private fun maxFollowCount(s: Editable) {
            val maxSale = s.toString().toIntOrNull()
            val minSale =
                mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString()
                    .toIntOrNull()
            saveFollowCount(minSale, maxSale)
        }

        private fun minFollowCount(s: Editable) {
            val minSale = s.toString().toIntOrNull()
            val maxSale =
                mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString()
                    .toIntOrNull()
            saveFollowCount(minSale, maxSale)
        }

        private fun maxSaleCount(s: Editable) {
            val maxSale = s.toString().toIntOrNull()
            val minSale =
                mContentView.findViewById<EditText>(R.id.etMinSale).text.toString()
                    .toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }

        private fun minSaleCount(s: Editable) {
            val minSale = s.toString().toIntOrNull()
            val maxSale =
                mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString()
                    .toIntOrNull()
            saveSaleCount(minSale, maxSale)
        }

        /**
         * Same parse-and-save pattern for price: the edited box gives one bound, the partner box
         * the other, and savePrice swaps them if needed.
         */
        private fun maxPriceText(editable: Editable) {
            val maxPrice = editable.toString().toIntOrNull()
            val minPrice =
                mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString()
                    .toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun minPriceText(editable: Editable) {
            val minPrice = editable.toString().toIntOrNull()
            val maxPrice =
                mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString()
                    .toIntOrNull()
            savePrice(minPrice, maxPrice)
        }
    }
}
