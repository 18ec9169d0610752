/*
 * Runs a slide-in filter panel for the shop detail screen. Eight collapsible FilterItemView
 * sections, named by their view ids (category, date, price, sales, follows, first-day sales, month
 * sales and goods status), all read and write one shared string map, mParamsMap. Preset grids,
 * min/max EditTexts, a date picker and two linked category lists each write their keys into that
 * map and then rebuild their section's summary text from it. The constructor blurs a snapshot of
 * the activity as a backdrop, builds every section, asks GoodsFilterPresenter for category data
 * and slides the panel in. show() reloads the map and refills every control, and the confirm
 * button hands the map to the stored callback.
 */
package com.talravel.aidata.mvp.aidata.shop.manager

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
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
import com.talravel.aidata.adapter.GoodsMonthSaleAdapter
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
import com.talravel.aidata.mvp.aidata.goods.model.MonthSaleBean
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

import java.util.ArrayList

/**
 * The panel's controller, built over an already inflated panel view. The optional paramsMap is
 * copied into mParamsMap. function is the callback that receives the filter map on confirm. The
 * class takes presenter callbacks through GoodsFilterContract.View and overrides show, hide,
 * dismiss and onDatePickerResult for its owner.
 */
class ShopDetailLibChooseManager(activity: ShopDetailActivity,view: View,paramsMap:HashMap<String,String>? = null,function: (HashMap<String, String>) -> Unit):GoodsFilterContract.View,GoodsFilterManagerImpl {

    /**
     * The confirm callback. It starts as the constructor's function, and show() replaces it only
     * when it receives a non-null one.
     */
    private var mFunction = function
    /**
     * The one source of truth for every section. Values are strings, and an empty string means no
     * bound. The keys used are rootCategoryId, categoryId, startDate, endDate, minPrice, maxPrice,
     * minVolume, maxVolume, minCollect, maxCollect, firstDayMinVolume, firstDayMaxVolume,
     * monthMinVolume, monthMaxVolume and saleTypeStatus.
     */
    private val mParamsMap = HashMap<String,String>()
    lateinit var mActivity: ShopDetailActivity
    /**
     * Holds the blurred backdrop so that dismiss() can clear it from the ImageView and recycle it.
     */
    var mBlur:Bitmap? = null
    private lateinit var mContentView: View
    private var mGoodsFollowCountAdapter:GoodsFollowCountAdapter? = null
    private var mGoodsFirstSaleAdapter:GoodsFirstSaleAdapter? = null
    private var mGoodsMonthSaleAdapter:GoodsMonthSaleAdapter? = null
    private var mGoodsStatusAdapter:BaseTypeAdapter? = null
    private var mViewLoading:View? = null
    private var mGoodsDateAdapter:BaseTypeAdapter? = null
    private var mGoodsSaleCountAdapter:GoodsSaleCountAdapter? = null
    private var mPresenter:GoodsFilterPresenter? = null
    private var mGoodsCategoryFirstAdapter:BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter:BaseCategorySecondAdapter? = null
    private var mGoodsPriceAdapter:GoodsPriceAdapter? = null
    /**
     * These preset lists are kept after their adapters are built so that show() can check, through
     * the isXExistList helpers, whether a stored min/max pair is one of the presets.
     */
    private var mMonthSaleData:List<MonthSaleBean>? = null
    private var mSaleCount:List<SaleBean>? = null
    private var mFirstDaySaleData:List<FirstDaySaleBean>? = null
    private var mFollowCountData:List<FollowBean>? = null
    private var mPriceData:ArrayList<PriceBean>? = null
    /**
     * Keys 1 to 8 identify the sections and match the indexes that addStatusListener passes to
     * collapseOtherItem.
     */
    private var mFiItems:HashMap<Int,FilterItemView>? = null
    /**
     * Each watcher carries a type code from 1 to 10 that afterTextChanged uses to route the edit.
     * They are fields because show() must remove and re-add the same instances, and
     * removeTextChangedListener only drops the exact object it is given.
     */
    private var mPriceMinTextListener : TextChangedListener = TextChangedListener(1)
    private var mPriceMaxTextListener : TextChangedListener = TextChangedListener(2)
    private var mSaleCountMinTextListener : TextChangedListener = TextChangedListener(3)
    private var mSaleCountMaxTextListener : TextChangedListener = TextChangedListener(4)
    private var mFollowCountMinTextListener : TextChangedListener = TextChangedListener(5)
    private var mFollowCountMaxTextListener : TextChangedListener = TextChangedListener(6)
    private var mFirstSaleMinTextListener: TextChangedListener = TextChangedListener(7)
    private var mFirstSaleMaxTextListener: TextChangedListener = TextChangedListener(8)
    private var mMonthSaleMinTextListener:TextChangedListener = TextChangedListener(9)
    private var mMonthSaleMaxTextListener:TextChangedListener = TextChangedListener(10)

    /**
     * mActivity must be set before initRootView reads its window. onViewCreate sets mContentView,
     * which addStatusListener and showView both read, so it must run before them.
     */
    init {
        mActivity = activity
        // The entries are copied into this class's own map, so later changes to the caller's map
        // do not reach the panel.
        if(paramsMap != null){
            mParamsMap.putAll(paramsMap)
        }
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        showView()
    }

    /**
     * Builds every section. initPresenter must run before getCategoryData issues its request.
     * initDate ends with resetDate, so startDate and endDate always start at the default range,
     * whatever the constructor's paramsMap held.
     */
    private fun onViewCreate(view: View) {
        this.mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
        initPresenter()
        initCategory()
        initPrice()
        initSaleCount()
        initFollowCount()
        initDate()
        initFirstDaySale()
        initGoodsStatus()
        initMonthSale()
        getCategoryData()
    }


    /**
     * Slides the panel up from one full own-height below to its resting place over 500 ms. It is
     * made VISIBLE before the animation starts so that the slide can be seen. The dim background
     * colour is applied only when the slide ends.
     */
    private fun showView() {
        val primaryAnim =
            TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0F,
                TranslateAnimation.RELATIVE_TO_SELF,
                0F,
                TranslateAnimation.RELATIVE_TO_SELF,
                1F,
                TranslateAnimation.RELATIVE_TO_SELF,
                0F
            )
        primaryAnim.duration = 500
        this.mContentView.visibility = View.VISIBLE
        primaryAnim.setAnimationListener(object :
            Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.mFlNewRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        mContentView.startAnimation(primaryAnim)
    }

    /**
     * The reverse of showView: the panel slides from rest down by its own height over 500 ms. The
     * dim background is removed when the slide starts, so no tint lingers while the panel moves
     * away.
     */
    override fun hide() {
        val primaryAnim =
            TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0F,
                TranslateAnimation.RELATIVE_TO_SELF,
                0F,
                TranslateAnimation.RELATIVE_TO_SELF,
                0F,
                TranslateAnimation.RELATIVE_TO_SELF,
                1F
            )
        primaryAnim.duration = 500
        primaryAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // When the slide ends, every expanded section is toggled closed before the panel
                // goes GONE, so the next show opens with all sections collapsed.
                mFiItems?.let {
                    it.forEach { filter ->
                        if (!filter.value.isCollapse()){
                            filter.value.changeStatus()
                        }
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.mFlNewRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })
        mContentView.startAnimation(primaryAnim)
    }


    /**
     * Tears the panel down. It hides the panel if visible, detaches the presenter so later
     * category callbacks no longer reach this view, and releases the backdrop bitmap.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        // The ImageView is cleared before recycle() so that it is not left drawing a recycled
        // bitmap. The isRecycled check lets dismiss run more than once.
        if (mBlur != null && !mBlur!!.isRecycled()) {
            mContentView.findViewById<ImageView>(R.id.mIvBlur).setImageDrawable(null)
            mBlur!!.recycle();
        }
    }

    /**
     * A null message shows nothing. Any other message, including an empty one, is shown as a
     * centred long toast.
     */
    override fun showError(msg: String?) {
        msg?.let {
            ToastUtils.showCenterSingleLongToast(msg)
        }
    }

    /**
     * Draws the whole decor view into a bitmap of the same size and blurs it as the panel
     * backdrop. The decor view must already be laid out, because Bitmap.createBitmap throws for a
     * width or height of zero.
     */
    private fun initRootView(view: View) {
        val root = mActivity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // The 20f argument is passed to BlurBitmap.blur as its strength value. The result replaces
        // the raw snapshot as the image shown.
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.mIvBlur).setImageBitmap(mBlur)
        val height = StatusBarUtil.getStatusBarHeight(mActivity)
        // The status-bar spacer, if the layout has one, is sized to the real status-bar height so
        // that the panel's content starts below it.
        val params = view.findViewById<View>(R.id.mViewStatusBar)?.layoutParams
        params?.let {
            it.height = height
        }
        // Closing only hides the panel. The map keeps whatever was edited, and the callback is not
        // called. Clicks are dropped while AppUtils.isFastClick() returns true.
        view.findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }
        // The numbering here must stay in line with the indexes used in addStatusListener. For
        // example, the price section is 3 in both places.
        mFiItems = HashMap()
        mFiItems?.let {
            it.put(1, view.findViewById(R.id.mFiGoodsCategory))
            it.put(2, view.findViewById(R.id.mFiGoodsDate))
            it.put(3, view.findViewById(R.id.mFiGoodsPrice))
            it.put(4, view.findViewById(R.id.mFiSaleCount))
            it.put(5, view.findViewById(R.id.mFiFollowCount))
            it.put(6, view.findViewById(R.id.mFiFirstDaySale))
            it.put(7, view.findViewById(R.id.mFiMonthSale))
            it.put(8,view.findViewById(R.id.mFiGoodsStatus))
        }
        view.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object :
            LeftRightButton.OnButtonClick {
            // Resets every section. Price, sales, follows, first-day and month sales, and category
            // reset their keys to empty strings. Date goes back to the default range, and goods
            // status has its key removed. The panel stays open and nothing is sent.
            override fun onLeftClick() {
                resetPrice()
                resetCategory()
                resetSaleCount()
                resetFollowCount()
                resetFirstSaleCount()
                resetDate()
                resetMonthSaleCount()
                resetGoodsStatus()
            }

            // Hides the panel and then passes mParamsMap itself, not a copy, to the callback. A
            // caller that keeps the reference will see the panel's later edits, including the
            // clear() done by show().
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }
                hide()
                mFunction.let {
                    it(mParamsMap)
                }
            }
        })
    }

    /**
     * 商品状态
     */
    private fun initGoodsStatus() {
        // LayoutInflater.inflate with a parent attaches the layout and returns that parent. In
        // each section, rootView is therefore the flContent container, and lookups on it still
        // reach the inflated children.
        val inflater = mActivity.layoutInflater
        val container = mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).mView
            .findViewById<FrameLayout>(R.id.flContent)
        val rootView = inflater.inflate(
            R.layout.layout_presell_day, container
        )
        rootView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)
        // The three labels shown as a single-column list. Their order here is also their position
        // in the click handler.
        var status = ArrayList<String>().apply {
            add("不限")
            add("在售")
            add("已下架")
        }
        mGoodsStatusAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, status)
        rootView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsStatusAdapter
        // Clicking the label the adapter already reports in mTitle does nothing. Any other click
        // stores the matching code, selects the label and refreshes the summary.
        mGoodsStatusAdapter?.setOnItemClickListener { _, view, position ->
            var c = status[position]
            if (c == mGoodsStatusAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            // Each label maps to a code: "在售" gives "2", "已下架" gives "3", and "不限" stores an empty
            // string, meaning no status filter.
            var text : String = ""
            if (c == "在售"){
                text = "2"
            }else if (c == "已下架"){
                text = "3"
            }else{
                text = ""
            }
            mParamsMap["saleTypeStatus"] = text
            mGoodsStatusAdapter?.select(c)
            setGoodsStatusText()
        }
    }

    /**
     * Removes the key instead of writing an empty string. setGoodsStatusText treats both cases
     * alike and shows no value.
     */
    private fun resetGoodsStatus() {
        if (mParamsMap.containsKey("saleTypeStatus")){
            mParamsMap.remove("saleTypeStatus")
        }
        mGoodsStatusAdapter?.select("")
        setGoodsStatusText()
    }

    /**
     * Turns the stored code back into a label. "2" and "3" get their labels, and a missing key, an
     * empty string or any other code passes null to the section.
     */
    private fun setGoodsStatusText() {
        if (mParamsMap["saleTypeStatus"] == "2"){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("在售")
        }else if (mParamsMap["saleTypeStatus"] == "3"){
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("已下架")
        }else{
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(null)
        }
    }

    /**
     * Both bounds become empty strings, so setMonthSaleText builds an empty summary. The adapter
     * gets the empty pair, which is the pair held by the first preset entry.
     */
    private fun resetMonthSaleCount() {
        //重置
        mParamsMap.put("monthMaxVolume","")
        mParamsMap.put("monthMinVolume","")
        mGoodsMonthSaleAdapter?.select("","")
        setMonthSaleText()
    }

    /**
     * The default range runs from DateUtils.getLastYearDate() to DateUtils.getYesterdayDate().
     * Unless that pair equals one of the three presets, setDateText shows it as a custom range and
     * marks the fourth label.
     */
    private fun resetDate() {
        if (mParamsMap.containsKey("startDate")) {
            mParamsMap.remove("startDate")
        }
        if (mParamsMap.containsKey("endDate")) {
            mParamsMap.remove("endDate")
        }
        mParamsMap.put("startDate", DateUtils.getLastYearDate())
        mParamsMap.put("endDate", DateUtils.getYesterdayDate())
        setDateText()
    }

    /**
     * Clears the follow-count bounds to empty strings and the adapter selection to the empty pair,
     * then refreshes the summary.
     */
    private fun resetFollowCount() {
        //重置
        mParamsMap.put("minCollect","")
        mParamsMap.put("maxCollect","")
        mGoodsFollowCountAdapter?.select("","")
        setFollowCountText()
    }

    /**
     * Clears the first-day sales bounds in the same way as the other range sections.
     */
    private fun resetFirstSaleCount() {
        //重置
        mParamsMap.put("firstDayMinVolume","")
        mParamsMap.put("firstDayMaxVolume","")
        mGoodsFirstSaleAdapter?.select("","")
        setFirstSaleText()
    }

    /**
     * Clears both category ids. The second-level list is emptied, so its empty view appears, and
     * the summary is blanked.
     */
    private fun resetCategory() {
        mParamsMap.put("rootCategoryId","")
        mParamsMap.put("categoryId","")
        mGoodsCategoryFirstAdapter?.selectId("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    /**
     * Clears the sales bounds in the same way as the other range sections.
     */
    private fun resetSaleCount() {
        //重置
        mParamsMap.put("minVolume","")
        mParamsMap.put("maxVolume","")
        mGoodsSaleCountAdapter?.select("","")
        setSaleCountText()
    }

    /**
     * Clears the price bounds in the same way as the other range sections.
     */
    private fun resetPrice() {
        //重置
        mParamsMap.put("minPrice","")
        mParamsMap.put("maxPrice","")
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }

    /**
     * The date section is a three-column grid of labels from R.array.zk_array_date. Positions 0 to
     * 2 are ranges ending yesterday, position 3 opens the date picker, and any later position
     * falls back to seven days.
     */
    private fun initDate() {

        val inflater = mActivity.layoutInflater
        val container = mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).mView
            .findViewById<FrameLayout>(R.id.flContent)
        val rootView = inflater.inflate(
            R.layout.layout_one_line_filter, container
        )
        val params = rootView.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
        // Gives the grid container a fixed height of 144 dp, converted to pixels.
        params.height = AppUtils.dp2px(144F)
        rootView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager =
            GridLayoutManager(mActivity, 3)
        var mFilterBeans = ArrayList<String>().apply {
            addAll(AppUtils.getResource().getStringArray(R.array.zk_array_date))
        }

        mGoodsDateAdapter =
            BaseTypeAdapter(
                mActivity,
                R.layout.item_goods_choose_text,
                mFilterBeans
            )
        rootView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter
        mGoodsDateAdapter?.setOnItemClickListener { adapter, view, position ->
            var c = mFilterBeans[position]
            // Each preset writes both dates at once. For example, position 1 stores
            // DateUtils.getDate(-15) as startDate and yesterday as endDate.
            when (position) {
                0 -> {
                    mParamsMap["startDate"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["endDate"] = DateUtils.getYesterdayDate()
                }
                1 -> {
                    mParamsMap.put("startDate", DateUtils.getDate(-15))
                    mParamsMap.put("endDate", DateUtils.getYesterdayDate())
                }
                2 -> {
                    mParamsMap.put("startDate", DateUtils.getLastMonthDate())
                    mParamsMap.put("endDate", DateUtils.getYesterdayDate())
                }
                // Position 3 collapses the date section and opens DatePickerActivity with the
                // current dates as extras. The chosen pair comes back through onDatePickerResult.
                // setDateText still runs straight away with the unchanged dates.
                3 -> {
                    mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).changeStatus()
                    var intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mParamsMap["startDate"])
                    intent.putExtra("endDate", mParamsMap["endDate"])
                    // 103 is the request code for this launch. The override transition animates
                    // the picker in while the current screen stays in place.
                    mActivity.startActivityForResult(intent, 103)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                else -> {
                    mParamsMap.put("startDate", DateUtils.getSevenBeforeDate())
                    mParamsMap.put("endDate", DateUtils.getYesterdayDate())
                }
            }
            setDateText()
        }
        // Sets the default range and its text. This must come after the adapter is created,
        // because setDateText selects a label on it.
        resetDate()
    }

    /**
     * Stores the picked pair. If both dates are empty, the default range is restored instead of
     * leaving the keys empty.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["startDate"] = startDate
        mParamsMap["endDate"] = endDate
        if (startDate == "" && endDate == ""){
            resetDate()
        } else {
            setDateText()
        }
    }

    /**
     * Works out the summary by comparing the stored dates with DateUtils values computed again on
     * each call. A pair that matches preset 0, 1 or 2 shows that label and selects it. Any other
     * pair is shown as literal dates, and the fourth label, the picker entry, is selected.
     */
    private fun setDateText() {
        val start = mParamsMap["startDate"]?:""
        val end = mParamsMap["endDate"]?:""
        val stringArray = AppUtils.getResource().getStringArray(R.array.zk_array_date)
        val builder = StringBuilder()
        if (start == DateUtils.getSevenBeforeDate() && end == DateUtils.getYesterdayDate()) {
            builder.append(stringArray[0])
            mGoodsDateAdapter?.select(stringArray[0])
        } else if (start == DateUtils.getDate(-15) && end == DateUtils.getYesterdayDate()) {
            builder.append(stringArray[1])
            mGoodsDateAdapter?.select(stringArray[1])
        } else if (start == DateUtils.getLastMonthDate() && end == DateUtils.getYesterdayDate()) {
            builder.append(stringArray[2])
            mGoodsDateAdapter?.select(stringArray[2])
        } else {
            // A one-day range shows just that date. A longer one is joined with "至", for example
            // "2024-01-01至2024-01-31".
            if (start == end) {
                builder.append("$start")
            } else {
                builder.append("$start" + "至" + "$end")
            }
            mGoodsDateAdapter?.select(stringArray[3])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate).setValue(builder.toString())
    }

    /**
     * The category list arrives from the presenter. It fills the first-level list and ends the
     * loading state that getCategoryData started.
     */
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mGoodsCategoryFirstAdapter?.setNewData(result)
        hideLoading()
    }

    /**
     * On failure, a non-null message is shown as a toast, and the loading view is hidden in either
     * case.
     */
    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let {
            showError(it)
        }
        hideLoading()
    }


    /**
     * 月销量
     */
    private fun initMonthSale() {
        // Every range section follows this pattern. A three-column preset grid sits beside min and
        // max EditTexts, and both write the same two map keys. The text watchers handle typed
        // values, and the click handler below handles presets.
        mMonthSaleData = initMonthData()
        val inflater = mActivity.layoutInflater
        val container = mContentView.findViewById<FilterItemView>(R.id.mFiMonthSale).mView
            .findViewById<FrameLayout>(R.id.flContent)
        val rootView = inflater.inflate(R.layout.layout_goods_month_sale_count, container)
        rootView.findViewById<EditText>(R.id.etMinMonthSale).addTextChangedListener(mMonthSaleMinTextListener)
        rootView.findViewById<EditText>(R.id.etMaxMonthSale).addTextChangedListener(mMonthSaleMaxTextListener)
        rootView.findViewById<RecyclerView>(R.id.rvMonthSaleCount).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsMonthSaleAdapter = GoodsMonthSaleAdapter(
            mActivity,
            R.layout.item_goods_choose_text,
            mMonthSaleData
        )
        rootView.findViewById<RecyclerView>(R.id.rvMonthSaleCount).adapter = mGoodsMonthSaleAdapter
        val minValue = mParamsMap["monthMinVolume"]
        val maxValue = mParamsMap["monthMaxVolume"]
        mGoodsMonthSaleAdapter?.select(minValue,maxValue)
        // Clicking the preset whose pair already equals the stored pair is ignored. Otherwise the
        // boxes are emptied, the preset's bounds are stored with null as an empty string, and the
        // grid and summary are refreshed.
        mGoodsMonthSaleAdapter?.setOnItemClickListener { adapter, view, position ->
            var c = adapter.data[position] as MonthSaleBean
            if (c.minSale == mParamsMap["monthMinVolume"] && c.maxSale == mParamsMap["monthMaxVolume"]){
                return@setOnItemClickListener
            }
            // The boxes are emptied first because each setText runs that box's watcher, which
            // writes its own values into the map. The preset values written next are what remain.
            rootView.findViewById<EditText>(R.id.etMinMonthSale).setText("")
            rootView.findViewById<EditText>(R.id.etMaxMonthSale).setText("")
            mParamsMap.put("monthMinVolume",c.minSale?:"")
            mParamsMap.put("monthMaxVolume",c.maxSale?:"")
            mGoodsMonthSaleAdapter?.select(c.minSale,c.maxSale)
            mGoodsMonthSaleAdapter?.notifyDataSetChanged()
            setMonthSaleText()
        }
    }

    /**
     * Seven presets, each built from two numeric strings and a label. An empty string marks an
     * open bound, and the first entry, with both empty, means no limit.
     */
    private fun initMonthData():List<MonthSaleBean>{
        var data = ArrayList<MonthSaleBean>()
        data.add(MonthSaleBean("","","不限"))
        data.add(MonthSaleBean("100","","100以下"))
        data.add(MonthSaleBean("200","100","100~200"))
        data.add(MonthSaleBean("1000","200","200~1000"))
        data.add(MonthSaleBean("5000","1000","1000~5000"))
        data.add(MonthSaleBean("10000","5000","5000~10000"))
        data.add(MonthSaleBean("","10000","10000以上"))
        return data
    }
    /**
     * Typed bounds are stored in ascending order. For example, min 500 and max 200 become
     * monthMinVolume "200" and monthMaxVolume "500". The EditTexts themselves keep what was typed.
     * A null bound is stored as an empty string.
     */
    private fun saveMonthSale(minValue: Int?, maxValue: Int?) {
        var minPrice = minValue
        var maxPrice = maxValue
        if (minPrice != null && maxPrice != null && minPrice > maxPrice){
            // 最小值大于最大值时互换
            var price = minPrice
            minPrice = maxPrice
            maxPrice = price
        }
        mParamsMap["monthMinVolume"] = minPrice?.toString() ?:""
        mParamsMap["monthMaxVolume"] = maxPrice?.toString() ?:""
        mGoodsMonthSaleAdapter?.select(minPrice?.toString(), maxPrice?.toString())
        setMonthSaleText()
    }

    /**
     * Builds the summary from the two keys. With "100" and "200" it shows "100~200", with two
     * equal bounds just the number, with only a min "100以上", with only a max "100以下", and with
     * neither an empty string.
     */
    private fun setMonthSaleText() {
        val minPrice = mParamsMap["monthMinVolume"]
        val maxPrice = mParamsMap["monthMaxVolume"]
        val builder = StringBuilder()
        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()) {
            if (minPrice == maxPrice) {
                builder.append("$minPrice")
            } else {
                builder.append("$minPrice" + "~" + "$maxPrice")
            }
        } else if (!minPrice.isNullOrBlank()) {
            builder.append("$minPrice" + "以上")
        } else if (!maxPrice.isNullOrBlank()) {
            builder.append("$maxPrice" + "以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiMonthSale).setValue(builder.toString())
    }

    /**
     * 首日销量
     */
    private fun initFirstDaySale() {
        // The same pattern as month sales, using the keys firstDayMinVolume and firstDayMaxVolume
        // with FirstDaySaleBean presets.
        mFirstDaySaleData = initFirstSaleBean()
        val inflater = mActivity.layoutInflater
        val container = mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale).mView
            .findViewById<FrameLayout>(R.id.flContent)
        val rootView = inflater.inflate(R.layout.layout_goods_first_sale_count, container)
        rootView.findViewById<EditText>(R.id.etMinFirstSale).addTextChangedListener(mFirstSaleMinTextListener)
        rootView.findViewById<EditText>(R.id.etMaxFirstSale).addTextChangedListener(mFirstSaleMaxTextListener)
        rootView.findViewById<RecyclerView>(R.id.rvFirstSaleCount).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsFirstSaleAdapter = GoodsFirstSaleAdapter(
            mActivity,
            R.layout.item_goods_choose_text,
            mFirstDaySaleData
        )
        rootView.findViewById<RecyclerView>(R.id.rvFirstSaleCount).adapter = mGoodsFirstSaleAdapter
        val minValue = mParamsMap["firstDayMinVolume"]
        val maxValue = mParamsMap["firstDayMaxVolume"]
        mGoodsFirstSaleAdapter?.select(minValue,maxValue)
        // Repeated presets are ignored, and the boxes are emptied before the preset is written,
        // for the same ordering reason as in the month sales section.
        mGoodsFirstSaleAdapter?.setOnItemClickListener { adapter, view, position ->
            var c = adapter.data[position] as FirstDaySaleBean
            if (c.minSale == mParamsMap["firstDayMinVolume"] && c.maxSale == mParamsMap["firstDayMaxVolume"]){
                return@setOnItemClickListener
            }
            rootView.findViewById<EditText>(R.id.etMinFirstSale).setText("")
            rootView.findViewById<EditText>(R.id.etMaxFirstSale).setText("")
            mParamsMap.put("firstDayMinVolume",c.minSale?:"")
            mParamsMap.put("firstDayMaxVolume",c.maxSale?:"")
            mGoodsFirstSaleAdapter?.select(c.minSale,c.maxSale)
            mGoodsFirstSaleAdapter?.notifyDataSetChanged()
            setFirstSaleText()
        }
    }

    /**
     * The same seven ranges and labels as the month sales presets.
     */
    private fun initFirstSaleBean(): List<FirstDaySaleBean> {
        var data = ArrayList<FirstDaySaleBean>()
        data.add(FirstDaySaleBean("","","不限"))
        data.add(FirstDaySaleBean("100","","100以下"))
        data.add(FirstDaySaleBean("200","100","100~200"))
        data.add(FirstDaySaleBean("1000","200","200~1000"))
        data.add(FirstDaySaleBean("5000","1000","1000~5000"))
        data.add(FirstDaySaleBean("10000","5000","5000~10000"))
        data.add(FirstDaySaleBean("","10000","10000以上"))
        return data
    }
    /**
     * Swaps reversed bounds and stores nulls as empty strings before the grid and summary are
     * refreshed.
     */
    private fun saveFirstSale(minValue: Int?, maxValue: Int?) {
        var minPrice = minValue
        var maxPrice = maxValue
        if (minPrice != null && maxPrice != null && minPrice > maxPrice){
            // 最小值大于最大值时互换
            var price = minPrice
            minPrice = maxPrice
            maxPrice = price
        }
        mParamsMap["firstDayMinVolume"] = minPrice?.toString() ?:""
        mParamsMap["firstDayMaxVolume"] = maxPrice?.toString() ?:""
        mGoodsFirstSaleAdapter?.select(minPrice?.toString(), maxPrice?.toString())
        setFirstSaleText()
    }

    /**
     * The same summary rules as setMonthSaleText, applied to the first-day keys.
     */
    private fun setFirstSaleText() {
        val minPrice = mParamsMap["firstDayMinVolume"]
        val maxPrice = mParamsMap["firstDayMaxVolume"]
        val builder = StringBuilder()
        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()) {
            if (minPrice == maxPrice) {
                builder.append("$minPrice")
            } else {
                builder.append("$minPrice" + "~" + "$maxPrice")
            }
        } else if (!minPrice.isNullOrBlank()) {
            builder.append("$minPrice" + "以上")
        } else if (!maxPrice.isNullOrBlank()) {
            builder.append("$maxPrice" + "以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale).setValue(builder.toString())
    }
    /**
     * 关注数
     */
    private fun initFollowCount() {
        // The same pattern, using the keys minCollect and maxCollect. The beans name their bounds
        // minFollow and maxFollow.
        mFollowCountData = initFollowData()
        val inflater = mActivity.layoutInflater
        val container = mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).mView
            .findViewById<FrameLayout>(R.id.flContent)
        val rootView = inflater.inflate(R.layout.layout_goods_follow_count, container)
        rootView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        rootView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        rootView.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(
            mActivity,
            R.layout.item_goods_choose_text,
            mFollowCountData
        )
        rootView.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter
        val minValue = mParamsMap["minCollect"]
        val maxValue = mParamsMap["maxCollect"]
        mGoodsFollowCountAdapter?.select(minValue,maxValue)
        // Repeated presets are ignored, and the boxes are emptied before the preset's bounds go
        // into minCollect and maxCollect.
        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, view, position ->
            var c = adapter.data[position] as FollowBean
            if (c.minFollow == mParamsMap["minCollect"] && c.maxFollow == mParamsMap["maxCollect"]){
                return@setOnItemClickListener
            }
            rootView.findViewById<EditText>(R.id.etMinFollow).setText("")
            rootView.findViewById<EditText>(R.id.etMaxFollow).setText("")
            mParamsMap.put("minCollect",c.minFollow?:"")
            mParamsMap.put("maxCollect",c.maxFollow?:"")
            mGoodsFollowCountAdapter?.select(c.minFollow,c.maxFollow)
            mGoodsFollowCountAdapter?.notifyDataSetChanged()
            setFollowCountText()
        }
    }

    /**
     * The same seven ranges as the other count sections.
     */
    private fun initFollowData(): List<FollowBean> {
        var data = ArrayList<FollowBean>()
        data.add(FollowBean("","","不限"))
        data.add(FollowBean("100","","100以下"))
        data.add(FollowBean("200","100","100~200"))
        data.add(FollowBean("1000","200","200~1000"))
        data.add(FollowBean("5000","1000","1000~5000"))
        data.add(FollowBean("10000","5000","5000~10000"))
        data.add(FollowBean("","10000","10000以上"))
        return data
    }

    /**
     * Stores the typed follow bounds in ascending order, with empty strings for missing values.
     */
    private fun saveFollowCount(minValue: Int?, maxValue: Int?) {
        var minPrice = minValue
        var maxPrice = maxValue
        if (minPrice != null && maxPrice != null && minPrice > maxPrice){
            // 最小值大于最大值时互换
            var price = minPrice
            minPrice = maxPrice
            maxPrice = price
        }
        mParamsMap["minCollect"] = minPrice?.toString() ?:""
        mParamsMap["maxCollect"] = maxPrice?.toString() ?:""
        mGoodsFollowCountAdapter?.select(minPrice?.toString(), maxPrice?.toString())
        setFollowCountText()
    }

    /**
     * The same summary rules, applied to minCollect and maxCollect.
     */
    private fun setFollowCountText() {
        val minPrice = mParamsMap["minCollect"]
        val maxPrice = mParamsMap["maxCollect"]
        val builder = StringBuilder()
        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()) {
            if (minPrice == maxPrice) {
                builder.append("$minPrice")
            } else {
                builder.append("$minPrice" + "~" + "$maxPrice")
            }
        } else if (!minPrice.isNullOrBlank()) {
            builder.append("$minPrice" + "以上")
        } else if (!maxPrice.isNullOrBlank()) {
            builder.append("$maxPrice" + "以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).setValue(builder.toString())
    }

    /**
     * 销售量
     */
    private fun initSaleCount() {
        // The same pattern, using the keys minVolume and maxVolume with SaleBean presets.
        mSaleCount = initSaleData()
        val inflater = mActivity.layoutInflater
        val container = mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).mView
            .findViewById<FrameLayout>(R.id.flContent)
        val rootView = inflater.inflate(R.layout.layout_goods_sale_count, container)
        rootView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        rootView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        rootView.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(
            mActivity,
            R.layout.item_goods_choose_text,
            mSaleCount
        )
        rootView.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter
        val minPrice = mParamsMap["minVolume"]
        val maxPrice = mParamsMap["maxVolume"]
        mGoodsSaleCountAdapter?.select(minPrice, maxPrice)
        // Repeated presets are ignored, and the boxes are emptied before the preset's bounds are
        // written.
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, view, position ->
            var c = adapter.data[position] as SaleBean
            if (c.minSale == mParamsMap["minVolume"] && c.maxSale == mParamsMap["maxVolume"]){
                return@setOnItemClickListener
            }
            rootView.findViewById<EditText>(R.id.etMinSale).setText("")
            rootView.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap.put("minVolume",c.minSale?:"")
            mParamsMap.put("maxVolume",c.maxSale?:"")
            mGoodsSaleCountAdapter?.select(c.minSale,c.maxSale)
            mGoodsSaleCountAdapter?.notifyDataSetChanged()
            setSaleCountText()
        }
    }

    /**
     * The same seven ranges as the other count sections.
     */
    private fun initSaleData(): List<SaleBean> {
        var data = ArrayList<SaleBean>()
        data.add(SaleBean("","","不限"))
        data.add(SaleBean("100","","100以下"))
        data.add(SaleBean("200","100","100~200"))
        data.add(SaleBean("1000","200","200~1000"))
        data.add(SaleBean("5000","1000","1000~5000"))
        data.add(SaleBean("10000","5000","5000~10000"))
        data.add(SaleBean("","10000","10000以上"))
        return data
    }

    /**
     * Stores the typed sales bounds in ascending order, with empty strings for missing values.
     */
    private fun saveSaleCount(minValue: Int?, maxValue: Int?) {
        var minPrice = minValue
        var maxPrice = maxValue
        if (minPrice != null && maxPrice != null && minPrice > maxPrice){
            // 最小值大于最大值时互换
            var price = minPrice
            minPrice = maxPrice
            maxPrice = price
        }
        mParamsMap["minVolume"] = minPrice?.toString() ?:""
        mParamsMap["maxVolume"] = maxPrice?.toString() ?:""
        mGoodsSaleCountAdapter?.select(minPrice?.toString(), maxPrice?.toString())
        setSaleCountText()
    }

    /**
     * The same summary rules, applied to minVolume and maxVolume.
     */
    private fun setSaleCountText() {
        val minPrice = mParamsMap["minVolume"]
        val maxPrice = mParamsMap["maxVolume"]
        val builder = StringBuilder()
        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()) {
            if (minPrice == maxPrice) {
                builder.append("$minPrice")
            } else {
                builder.append("$minPrice" + "~" + "$maxPrice")
            }
        } else if (!minPrice.isNullOrBlank()) {
            builder.append("$minPrice" + "以上")
        } else if (!maxPrice.isNullOrBlank()) {
            builder.append("$maxPrice" + "以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).setValue(builder.toString())
    }

    /**
     * The same pattern, using the keys minPrice and maxPrice, but with only five price presets.
     */
    private fun initPrice() {
        mPriceData = initPriceData()
        val inflater = mActivity.layoutInflater
        val container = mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView
            .findViewById<FrameLayout>(R.id.flContent)
        val rootView = inflater.inflate(R.layout.layout_goods_price, container)
        rootView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        rootView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        rootView.findViewById<RecyclerView>(R.id.rvPrice).layoutManager =
            GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        rootView.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        // Repeated presets are ignored, and the boxes are emptied before the preset's prices are
        // written.
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, view, position ->
            var c = adapter.data[position] as PriceBean
            if (c.minPrice == mParamsMap["minPrice"] && c.maxPrice == mParamsMap["maxPrice"]){
                return@setOnItemClickListener
            }
            rootView.findViewById<EditText>(R.id.etMinPrice).setText("")
            rootView.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap.put("minPrice",c.minPrice?:"")
            mParamsMap.put("maxPrice",c.maxPrice?:"")
            mGoodsPriceAdapter?.select(c.minPrice,c.maxPrice)
            mGoodsPriceAdapter?.notifyDataSetChanged()
            setPriceText()
        }
    }

    /**
     * Prices are parsed as Int, so a typed value such as "9.5", or one too large for Int, arrives
     * here as null and is stored as an empty bound.
     */
    private fun savePrice(minValue: Int?, maxValue: Int?) {
        var minPrice = minValue
        var maxPrice = maxValue
        if (minPrice != null && maxPrice != null && minPrice > maxPrice){
            // 最小值大于最大值时互换
            var price = minPrice
            minPrice = maxPrice
            maxPrice = price
        }
        mParamsMap["minPrice"] = minPrice?.toString() ?:""
        mParamsMap["maxPrice"] = maxPrice?.toString() ?:""
        mGoodsPriceAdapter?.select(minPrice?.toString(), maxPrice?.toString())
        setPriceText()
    }

    /**
     * Five presets, with an empty string marking an open bound. The first entry means no limit.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        var data = ArrayList<PriceBean>()
        data.add(PriceBean("","","不限"))
        data.add(PriceBean("50","","50以下"))
        data.add(PriceBean("100","50","50~100"))
        data.add(PriceBean("200","100","100~200"))
        data.add(PriceBean("300","200","200~300"))
        return data
    }

    /**
     * The same summary rules, applied to minPrice and maxPrice.
     */
    private fun setPriceText() {
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        val builder = StringBuilder()
        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()) {
            if (minPrice == maxPrice) {
                builder.append("$minPrice")
            } else {
                builder.append("$minPrice" + "~" + "$maxPrice")
            }
        } else if (!minPrice.isNullOrBlank()) {
            builder.append("$minPrice" + "以上")
        } else if (!maxPrice.isNullOrBlank()) {
            builder.append("$maxPrice" + "以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).setValue(builder.toString())
    }

    /**
     * The presenter is attached here and detached in dismiss(). Its category callbacks land in
     * onGetCategoryDataSuccess and onGetCategoryDataError.
     */
    private fun initPresenter() {
        mPresenter = GoodsFilterPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * Two linked lists. Picking a first-level entry fills the second list with that entry's
     * children, and picking a child narrows the choice to it. Until a parent is chosen, the second
     * list shows an empty view asking the user to pick one first.
     */
    private fun initCategory() {
        val inflater = mActivity.layoutInflater
        val container = mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).mView
            .findViewById<FrameLayout>(R.id.flContent)
        val rootView = inflater.inflate(
            R.layout.layout_goods_category, container
        )
        //RecyclerView二级联动
        rootView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager =
            LinearLayoutManager(mActivity)
        rootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
            LinearLayoutManager(mActivity)
        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        rootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        rootView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
        // Inflated without a parent and used as the second list's empty view, with its text set
        // from R.string.selecet_category_first.
        val emptyView =
            (mActivity.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView)
                .apply {
                    text = mActivity.resources.getString(R.string.selecet_category_first)
                }
        // 设置空布局
        mGoodsCategorySecondAdapter?.setEmptyView(emptyView)
        // Entries that are not CategoryBean, or that have no first-level id, are ignored. So is
        // clicking the parent already stored in rootCategoryId.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, view, position ->
            val beanFirst = adapter.data[position] as? CategoryBean ?: return@setOnItemClickListener
            val parentCategoryId = mParamsMap["rootCategoryId"]?:""
            val categoryId = beanFirst.first?.id?:return@setOnItemClickListener
            if (categoryId.contentEquals(parentCategoryId)) {
                return@setOnItemClickListener

            } else {
                // An entry with an empty id clears the summary. Otherwise the summary uses the
                // short name, falling back to the name.
                if (categoryId.isEmpty()){
                    setCategoryText("")
                }else{
                    setCategoryText(beanFirst.first?.rootCategoryShortName ?:beanFirst.first!!.name )
                }
                // Choosing a new parent stores its id and clears categoryId, so no child of the
                // previous parent stays selected. The second list is reloaded and scrolled to the
                // top.
                mParamsMap["rootCategoryId"] = categoryId
                mParamsMap["categoryId"] = ""
                mGoodsCategoryFirstAdapter?.selectId(categoryId)
                mGoodsCategorySecondAdapter?.newData(beanFirst.second)
                rootView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }

        }
        // When the first-level adapter reports a selection through this listener, the second list
        // is replaced with that entry's children.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            BaseCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            }
        })
        // The parent is found by matching the first-level adapter's id. Kotlin's first() throws if
        // no entry matches, so a child click needs a parent already selected there.
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, view, position ->
            var c = adapter.data[position] as? CategoryBean.Second ?: return@setOnItemClickListener
            val parentCategory =
                mGoodsCategoryFirstAdapter!!.data.first { it.first?.id == mGoodsCategoryFirstAdapter!!.id }
            val parentFirst = parentCategory.first!!
            val categoryId = mParamsMap["categoryId"] ?:""
            val secondId = c.id ?: return@setOnItemClickListener
            if (secondId.contentEquals(categoryId)) {
                return@setOnItemClickListener
            } else {
                // 第一项对应整个一级分类,不带二级分类 id
                var id : String = ""
                // Position 0 stands for the whole parent. categoryId stays empty and the summary
                // shows only the parent name. Any other position stores the child id and shows
                // "parent child", for example "Shoes Boots".
                val name: String = if (position == 0) {
                    parentFirst.rootCategoryShortName ?: parentFirst.name ?: ""
                } else {
                    id = secondId
                    "${parentFirst.rootCategoryShortName ?: parentFirst.name} ${c.name}"
                }
                mParamsMap["categoryId"] = id
                mGoodsCategorySecondAdapter?.selectId(id)
                setCategoryText(name)
            }
        }

    }

    /**
     * Passes the name straight to the category section. An empty string or null is handed on
     * unchanged.
     */
    private fun setCategoryText(selectName: String?) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).setValue(selectName)
    }

    /**
     * Shows the loading view before the request. Both the success and the error callback hide it
     * again.
     */
    private fun getCategoryData() {
        showLoading()
        mPresenter?.getCategoryData()
    }

    /**
     * Does nothing if the layout has no viewLoading view.
     */
    override fun showLoading() {
        mViewLoading?.let {
            it.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the loading view, if the layout has one.
     */
    override fun hideLoading() {
        mViewLoading?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * Each section's listener reacts only when that section expands, and then collapses the
     * others. The collapse branches are empty, so closing a section never starts more toggling.
     * The indexes match the keys in mFiItems.
     */
    private fun addStatusListener() {
        //商品分类
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (isCollapse) {
                    } else {
                        collapseOtherItem(1)
                    }
                }
            })
        //时间
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsDate)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (isCollapse) {
                    } else {
                        collapseOtherItem(2)
                    }
                }
            })
        //价格
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (isCollapse) {
                    } else {
                        collapseOtherItem(3)
                    }
                }
            })
        //销售量
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (isCollapse) {
                    } else {
                        collapseOtherItem(4)
                    }
                }
            })
        //关注数
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (isCollapse) {
                    } else {
                        collapseOtherItem(5)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount)
            .addOnImageStatusChangeListener(object :
                FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (isCollapse) {
                    } else {
                        collapseOtherItem(5)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (isCollapse) {
                    } else {
                        collapseOtherItem(6)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiMonthSale)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (isCollapse) {
                    } else {
                        collapseOtherItem(7)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (isCollapse) {
                    } else {
                        collapseOtherItem(8)
                    }
                }
            })
    }

    /**
     * Toggles every expanded section except the one at index. For example, with index 3 and
     * sections 1 and 5 open, both 1 and 5 are toggled closed and section 3 is left alone.
     */
    fun collapseOtherItem(index:Int){
        mFiItems?.let {
            it.forEach{ item ->
                if (item.key != index && !item.value.isCollapse()) {
                    item.value.changeStatus()
                }
            }
        }
    }


    /**
     * 显示对应的筛选界面
     */
    override fun show(paramsMap: HashMap<String, String>,function: ((HashMap<String, String>) -> Unit)?) {
        // The incoming map is copied before clear(). A caller passing back the same map it got on
        // confirm, which is mParamsMap itself, would otherwise have it emptied before putAll.
        val incoming = HashMap(paramsMap)
        mParamsMap.clear()
        mParamsMap.putAll(incoming)
        // A null function keeps the current callback.
        function?.let {
            mFunction = function
        }
        // The watchers are removed while the boxes are refilled from the map. Otherwise each
        // setText would run saveX and write parsed, swapped or blanked values back over the map
        // being restored.
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFirstSale).removeTextChangedListener(mFirstSaleMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFirstSale).removeTextChangedListener(mFirstSaleMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxMonthSale).removeTextChangedListener(mMonthSaleMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinMonthSale).removeTextChangedListener(mMonthSaleMinTextListener)
        //商品分类,重组参数
        val parentCategoryId = mParamsMap["rootCategoryId"]?:""
        val childCategoryId = mParamsMap["categoryId"]?:""
        mGoodsCategoryFirstAdapter?.selectId(parentCategoryId)
        mGoodsCategorySecondAdapter?.selectId(childCategoryId)
        val parentBeans = mGoodsCategoryFirstAdapter?.data
        val builder = StringBuilder()
        // With a blank root id, the second list is emptied on each pass and nothing is appended.
        // Otherwise the matching parent's name is appended and its children are loaded. A
        // non-blank child id is checked against the children of every parent, so "12" and "34"
        // give "ParentName ChildName".
        parentBeans?.let {
            it.forEach { parent ->
                if (parentCategoryId.isBlank()){
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    return@forEach
                }else if (parentCategoryId.isNotBlank() && parentCategoryId.contentEquals(parent.first?.id ?: "")) {
                    builder.append(parent.first?.rootCategoryShortName ?: parent.first?.name)
                    mGoodsCategorySecondAdapter?.setNewData(parent.second)
                }
                if (childCategoryId.isNotBlank()) {
                    parent.second?.forEach { child ->
                        if (childCategoryId.contentEquals(child.id ?: "")) {
                            builder.append(" ${child.name}")
                        }
                    }
                }
            }
        }
        setCategoryText(builder.toString())
        //价格
        val minPrice = mParamsMap["minPrice"]?:""
        val maxPrice = mParamsMap["maxPrice"]?:""
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        val priceExist = isPriceExistList(minPrice, maxPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice)
            .findViewById<EditText>(R.id.etMinPrice).setText(if (priceExist) "" else minPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice)
            .findViewById<EditText>(R.id.etMaxPrice).setText(if (priceExist) "" else maxPrice)
        setPriceText()
        //时间
        val startDate = mParamsMap["startDate"]?:""
        if (startDate == ""){
            resetDate()
        }
        setDateText()
        //销售量
        val minSale = mParamsMap["minVolume"]?:""
        val maxSale = mParamsMap["maxVolume"]?:""
        mGoodsSaleCountAdapter?.select(minSale, maxSale)
        val saleExist = isSaleExistList(minSale, maxSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)
            .findViewById<EditText>(R.id.etMinSale).setText(if (saleExist) "" else minSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)
            .findViewById<EditText>(R.id.etMaxSale).setText(if (saleExist) "" else maxSale)
        setSaleCountText()
        //关注数
        val minFollow = mParamsMap["minCollect"]?:""
        val maxFollow = mParamsMap["maxCollect"]?:""
        mGoodsFollowCountAdapter?.select(minFollow, maxFollow)
        val followExist = isFollowExistList(minFollow, maxFollow)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount)
            .findViewById<EditText>(R.id.etMinFollow).setText(if (followExist) "" else minFollow)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount)
            .findViewById<EditText>(R.id.etMaxFollow).setText(if (followExist) "" else maxFollow)
        setFollowCountText()
        //首日销量
        val minFirstSale = mParamsMap["firstDayMinVolume"]?:""
        val maxFirstSale = mParamsMap["firstDayMaxVolume"]?:""
        mGoodsFirstSaleAdapter?.select(minFirstSale, maxFirstSale)
        val firstSaleExist = isFirstSaleExistList(minFirstSale, maxFirstSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale)
            .findViewById<EditText>(R.id.etMinFirstSale).setText(if (firstSaleExist) "" else minFirstSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiFirstDaySale)
            .findViewById<EditText>(R.id.etMaxFirstSale).setText(if (firstSaleExist) "" else maxFirstSale)
        setFirstSaleText()
        //月销量
        val minMonthSale = mParamsMap["monthMinVolume"]?:""
        val maxMonthSale = mParamsMap["monthMaxVolume"]?:""
        mGoodsMonthSaleAdapter?.select(minMonthSale, maxMonthSale)
        val monthSaleExist = isMonthSaleExistList(minMonthSale,maxMonthSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiMonthSale)
            .findViewById<EditText>(R.id.etMinMonthSale).setText(if (monthSaleExist) "" else minMonthSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiMonthSale)
            .findViewById<EditText>(R.id.etMaxMonthSale).setText(if (monthSaleExist) "" else maxMonthSale)
        setMonthSaleText()

        //商品状态
        var status = ArrayList<String>().apply {
            add("不限")
            add("在售")
            add("已下架")
        }
        // Selects the status label matching the stored code. Anything other than "2" or "3" clears
        // the selection.
        if (mParamsMap["saleTypeStatus"] == "2"){
            mGoodsStatusAdapter?.select("在售")
        }else if (mParamsMap["saleTypeStatus"] == "3"){
            mGoodsStatusAdapter?.select("已下架")
        }else{
            mGoodsStatusAdapter?.select("")
        }
        setGoodsStatusText()

        // Watchers are re-attached only after every box holds its restored text, so the user's
        // later typing is saved again.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFirstSale).addTextChangedListener(mFirstSaleMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFirstSale).addTextChangedListener(mFirstSaleMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxMonthSale).addTextChangedListener(mMonthSaleMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinMonthSale).addTextChangedListener(mMonthSaleMinTextListener)

        // The panel slides in only after every control reflects the new map.
        showView()
    }

    /**
     * Returns true when some preset's pair equals the given pair, skipping entries whose bounds
     * are both null. Empty strings are not null, so two empty bounds match the first preset. A
     * null list returns false.
     */
    private fun isPriceExistList(min:String,max:String):Boolean{
        mPriceData?.let {
            var clickBean = it.find {
                if (it.minPrice == null && it.maxPrice == null){
                    false
                }else{
                    it.minPrice == min && it.maxPrice == max
                }
            }
            return clickBean != null
        }
        return false
    }

    /**
     * The same preset lookup as isPriceExistList, over the sales presets.
     */
    private fun isSaleExistList(min: String, max: String): Boolean {
        mSaleCount?.let {
            var clickBean = it.find {
                if (it.minSale == null && it.maxSale == null) {
                    false
                } else {
                    it.minSale == min && it.maxSale == max
                }
            }
            return clickBean != null
        }
        return false
    }

    /**
     * The same preset lookup, over the follow presets, using minFollow and maxFollow.
     */
    private fun isFollowExistList(min: String, max: String): Boolean {
        mFollowCountData?.let {
            var clickBean = it.find {
                if (it.minFollow == null && it.maxFollow == null) {
                    false
                } else {
                    it.minFollow == min && it.maxFollow == max
                }
            }
            return clickBean != null
        }
        return false
    }

    /**
     * The same preset lookup, over the first-day sales presets.
     */
    private fun isFirstSaleExistList(min: String, max: String): Boolean {
        mFirstDaySaleData?.let {
            var clickBean = it.find {
                if (it.minSale == null && it.maxSale == null) {
                    false
                } else {
                    it.minSale == min && it.maxSale == max
                }
            }
            return clickBean != null
        }
        return false
    }

    /**
     * The same preset lookup, over the month sales presets.
     */
    private fun isMonthSaleExistList(min: String, max: String): Boolean {
        mMonthSaleData?.let {
            var clickBean = it.find {
                if (it.minSale == null && it.maxSale == null) {
                    false
                } else {
                    it.minSale == min && it.maxSale == max
                }
            }
            return clickBean != null
        }
        return false
    }

    /**
     * A single watcher class for all ten boxes. mType selects the section and the bound: 1 and 2
     * for price, 3 and 4 for sales, 5 and 6 for follows, 7 and 8 for first-day sales, 9 and 10 for
     * month sales. Each edit reparses both boxes of that section and saves them together.
     */
    inner class TextChangedListener(private val mType:Int) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                // A leading zero is dropped when more characters follow, so "05" becomes "5". A
                // lone "0" stays. Editing s here notifies the watchers again with the shortened
                // text.
                if (s.length > 1 && s.startsWith("0")) {
                    s.delete(0, 1)
                }
                // Odd codes belong to min boxes and even codes to max boxes. Any other code does
                // nothing.
                when (mType) {
                    1 -> {
                        //最低价格
                        minPriceText(it)
                    }
                    2 -> {
                        //最高价格
                        maxPriceText(it)
                    }

                    3 -> {
                        //最低销量
                        minSaleCount(it)
                    }
                    4 -> {
                        //最高销量
                        maxSaleCount(it)

                    }
                    5 -> {
                        //最低关注
                        minFollowCount(it)
                    }
                    6 -> {
                        //最高关注
                        maxFollowCount(it)
                    }
                    7 -> {
                        minFirstSaleCount(it)
                    }
                    8 -> {
                        maxFirstSaleCount(it)
                    }
                    9 -> {
                        minMonthSaleCount(it)
                    }
                    10 -> {
                        maxMonthSaleCount(it)
                    }
                    else -> {}
                }
            }
        }

        /**
         * The typed max is paired with the current min box. Text that is not a number, or is out
         * of Int range, parses to null and so becomes an open bound.
         */
        private fun maxMonthSaleCount(it: Editable) {
            val max = it.toString().toIntOrNull()
            val min =
                mContentView.findViewById<EditText>(R.id.etMinMonthSale).text.toString()
                    .toIntOrNull()
            saveMonthSale(min, max)
        }

        /**
         * The typed min is paired with the current max box before both are saved, so clearing one
         * box keeps the other bound.
         */
        private fun minMonthSaleCount(it: Editable) {
            val min: Int? = it.toString().toIntOrNull()
            val max: Int? =
                mContentView.findViewById<EditText>(R.id.etMaxMonthSale).text.toString()
                    .toIntOrNull()
            saveMonthSale(min, max)
        }

        /**
         * Pairs the typed first-day max with the min box, then saves both.
         */
        private fun maxFirstSaleCount(it: Editable) {
            val max = it.toString().toIntOrNull()
            val min =
                mContentView.findViewById<EditText>(R.id.etMinFirstSale).text.toString()
                    .toIntOrNull()
            saveFirstSale(min, max)
        }

        /**
         * Pairs the typed first-day min with the max box, then saves both.
         */
        private fun minFirstSaleCount(it: Editable) {
            val min: Int? = it.toString().toIntOrNull()
            val max: Int? =
                mContentView.findViewById<EditText>(R.id.etMaxFirstSale).text.toString()
                    .toIntOrNull()
            saveFirstSale(min, max)
        }

        /**
         * Pairs the typed follow max with the min box, then saves both.
         */
        private fun maxFollowCount(it: Editable) {
            val max = it.toString().toIntOrNull()
            val min =
                mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString()
                    .toIntOrNull()
            saveFollowCount(min, max)
        }

        /**
         * Pairs the typed follow min with the max box, then saves both.
         */
        private fun minFollowCount(it: Editable) {
            val min: Int? = it.toString().toIntOrNull()
            val max: Int? =
                mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString()
                    .toIntOrNull()
            saveFollowCount(min, max)
        }

        /**
         * Pairs the typed sales max with the min box, then saves both.
         */
        private fun maxSaleCount(it: Editable) {
            val max = it.toString().toIntOrNull()
            val min =
                mContentView.findViewById<EditText>(R.id.etMinSale).text.toString()
                    .toIntOrNull()
            saveSaleCount(min, max)
        }

        /**
         * Pairs the typed sales min with the max box, then saves both.
         */
        private fun minSaleCount(it: Editable) {
            val min: Int? = it.toString().toIntOrNull()
            val max: Int? =
                mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString()
                    .toIntOrNull()
            saveSaleCount(min, max)
        }

        /**
         * Pairs the typed max price with the min price box, then saves both through savePrice.
         */
        private fun maxPriceText(it: Editable) {
            val max = it.toString().toIntOrNull()
            val min =
                mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString()
                    .toIntOrNull()
            savePrice(min, max)
        }

        /**
         * Pairs the typed min price with the max price box, then saves both through savePrice.
         */
        private fun minPriceText(it: Editable) {
            val min: Int? = it.toString().toIntOrNull()
            var max: Int? =
                mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString()
                    .toIntOrNull()
            savePrice(min, max)
        }

        /**
         * Only afterTextChanged acts. The other two TextWatcher methods are required by the
         * interface and left empty.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }

    /**
     * These contract callbacks have empty bodies. Completion, invalid-account, shop-type, group
     * and property results are not used by this panel.
     */
    override fun complete() {
    }

    override fun showInvalidAccount(type: Int) {
    }

    override fun onGetShopTypeSuccess(result: ArrayList<String>) {
    }

    override fun onGetShopTypeError(errorDesc: String?) {
    }

    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {
    }

    override fun onGetGroupDataError(errorDesc: String?) {
    }

    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
    }

    override fun onGetPropertyDataError(errorDesc: String) {
    }
}
