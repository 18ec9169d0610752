/*
 * Drives a filter panel that slides up over a blurred screenshot of ShopDetailActivity, where the
 * user narrows goods by category, item status, price, follow count and pre-heat days. Each choice
 * is written straight into one string map, mParamsMap, and the matching FilterItemView label is
 * then redrawn from that map, so the map holds both the request params and what the labels show.
 * The constructor copies any starting params, builds the five sections, asks GoodsFilterPresenter
 * for categories and slides the panel in. show() later loads a new map into the same widgets, and
 * the confirm button passes the map to the callback. dismiss() detaches the presenter and frees
 * the blur bitmap.
 */
package com.talravel.aidata.mvp.aidata.shop.manager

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

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPresellDayAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsFilterContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PresellBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsFilterPresenter
import com.talravel.aidata.mvp.aidata.shop.impl.GoodsFilterManagerImpl
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * mFunction receives mParamsMap itself rather than a copy, so the caller sees any later edits made
 * in this panel unless it copies the map; paramsMap, when given, seeds the first selection of
 * every section.
 */
class ShopDetailPresellChooseManager(var mActivity: ShopDetailActivity, view: View, paramsMap: HashMap<String, String>? = null, private var mFunction: (HashMap<String, String>) -> Unit) : GoodsFilterContract.View, GoodsFilterManagerImpl {

    /**
     * Holds rootCategoryId, categoryId, itemStatus, minPrice, maxPrice, minCollect, maxCollect,
     * preHeatMinDay and preHeatMaxDay; for the range labels a missing key and an empty string both
     * mean no limit, since they test isNullOrBlank.
     */
    private val mParamsMap = HashMap<String, String>()
    /**
     * Blurred window capture shown behind the panel; dismiss() clears the ImageView and recycles
     * this bitmap, so it must not be shown again afterwards.
     */
    var mBlur: Bitmap? = null
    private lateinit var mContentView: View
    private var mViewLoading: View? = null
    /**
     * Sections keyed 1 to 5 (category, status, price, follow count, pre-heat days); these keys
     * must match the numbers that addStatusListener passes to collapseOtherItem.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mPresenter: GoodsFilterPresenter? = null

    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null

    private var mPriceData: ArrayList<PriceBean>? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    /**
     * Each watcher is kept in a field so show() can remove and re-add the very same instance; the
     * number picks the branch in TextChangedListener.afterTextChanged, with 1 and 2 for price and
     * 5 and 6 for follow count.
     */
    private val mPriceMinTextListener = TextChangedListener(1)
    private val mPriceMaxTextListener = TextChangedListener(2)

    private var mPresellDay: ArrayList<PresellBean>? = null
    private var mGoodsPresellDayAdapter: GoodsPresellDayAdapter? = null

    private var mFollowCountData: List<FollowBean>? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private val mFollowCountMinTextListener = TextChangedListener(5)
    private val mFollowCountMaxTextListener = TextChangedListener(6)

    private var mGoodsStatusAdapter: BaseTypeAdapter? = null

    init {
        // The params are copied before any section is built because each init method reads
        // mParamsMap to preselect its adapter.
        paramsMap?.let {
            mParamsMap.putAll(paramsMap)
        }
        // initRootView only uses the passed view, while onViewCreate assigns the lateinit
        // mContentView; addStatusListener and showView both read mContentView, so they must run
        // after onViewCreate.
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        showView()
    }

    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)

        // The presenter is attached before getCategoryData runs at the end, so its result
        // callbacks can reach this manager.
        initPresenter()
        initCategory()
        initPrice()
        initPresellDay()
        initFollowCount()
        initGoodsStatus()

        // Shows the loading view until onGetCategoryDataSuccess or onGetCategoryDataError hides it
        // again.
        getCategoryData()
    }

    //显示视图
    private fun showView() {
        //从下到上弹出视图
        val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f)

        // Y goes from 1f to 0f of the view's own height, so the panel starts one full height below
        // its place and slides up over 500 ms.
        animation.duration = 500
        // Made visible before the animation starts, since a GONE view would not draw the slide.
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            // The dim background is set only once the slide ends, so it does not move up together
            // with the panel.
            override fun onAnimationEnd(p0: Animation?) {
                //给根布局加上背景

                mContentView.findViewById<FrameLayout>(R.id.mFlPresellRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))

            }

            override fun onAnimationStart(p0: Animation?) {


            }
        })
        mContentView.startAnimation(animation)


    }

    /**
     * Mirror of showView: Y goes from 0f to 1f of the view's own height, so the panel slides down
     * out of view over 500 ms, and it becomes GONE only when the animation ends.
     */
    override fun hide() {
        //从上到下方式隐藏视图
        val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f)

        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                // Every expanded section is toggled shut, so the next show opens with all sections
                // collapsed.
                mFiItems?.entries?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }

                mContentView.visibility = View.GONE
            }

            // The dim background is removed at once so the screen behind is not darkened while the
            // panel slides away.
            override fun onAnimationStart(p0: Animation?) {
                //去除根布局背景
                mContentView.findViewById<FrameLayout>(R.id.mFlPresellRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })
        mContentView.startAnimation(animation)


    }

    /**
     * Slides out only if the panel is still visible, then detaches the presenter and frees the
     * blur.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE)
            hide()
        mPresenter?.detachView()
        // The ImageView drops the bitmap before it is recycled, so it cannot draw a recycled
        // bitmap; the run block turns an already recycled bitmap into null, so recycle is skipped
        // for it.
        mContentView.findViewById<ImageView>(R.id.mIvBlur)?.setImageDrawable(null)
        mBlur?.run { if (!this.isRecycled) this else null }?.recycle()
    }

    /**
     * A null message is ignored; any other message is shown as a centred long toast.
     */
    override fun showError(msg: String?) {
        msg?.let {
            ToastUtils.showCenterSingleLongToast(msg)
        }
    }

    //初始化根布局
    private fun initRootView(view: View) {
        // A bitmap the size of the decor view is drawn through a Canvas and then blurred with
        // radius 20f. The decor view must already be laid out, because Bitmap.createBitmap rejects
        // a width or height of 0. At ARGB_8888 each pixel takes 4 bytes, so a 1080 by 2340 window
        // needs about 10 MB.
        val rootView = mActivity.window.decorView
        val bitmap = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888);
        val canvas = Canvas(bitmap)
        rootView.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20.0f)
        view.findViewById<ImageView>(R.id.mIvBlur).apply {
            this.setImageBitmap(mBlur)
        }

        // A spacer view is sized to the status bar height so the panel content starts below the
        // status bar.
        val statusH = StatusBarUtil.getStatusBarHeight(mActivity)
        view.findViewById<View>(R.id.mViewStatusBar)?.layoutParams?.let {
            it.height = statusH
        }
        view.findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            // Fast repeated taps are dropped so hide() does not start twice.
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }
        mFiItems = HashMap()
        mFiItems?.put(1, view.findViewById(R.id.mFiGoodsCategory))
        mFiItems?.put(2, view.findViewById(R.id.mFiGoodsStatus))
        mFiItems?.put(3, view.findViewById(R.id.mFiGoodsPrice))
        mFiItems?.put(4, view.findViewById(R.id.mFiFollowCount))
        mFiItems?.put(5, view.findViewById(R.id.mFiPresellDay))
        view.findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Confirm slides the panel out and runs the callback at once with the live map; values
            // typed into the fields are already in the map because the watchers save on every
            // change.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) return
                hide()
                mFunction(mParamsMap)
            }

            // Reset clears the params and selections of all five sections but neither hides the
            // panel nor calls the callback, so nothing is applied until confirm.
            override fun onLeftClick() {
                //重置
                resetPrice()
                resetCategory()
                resetFollowCount()
                resetPresellDay()
                resetGoodsStatus()

            }

        })
    }

    /**
     * Reuses the pre-heat list layout for a three-entry single-choice list; 不限 maps to an empty
     * itemStatus, 预售中 to "2" and 已结束 to "1".
     */
    private fun initGoodsStatus() {
        val layout = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).mView.findViewById<FrameLayout>(R.id.flContent))
        layout.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val goodsTimeArr = ArrayList<String>()
        goodsTimeArr.add("不限")
        goodsTimeArr.add("预售中")
        goodsTimeArr.add("已结束")
        mGoodsStatusAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, goodsTimeArr)
        layout.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsStatusAdapter
        mGoodsStatusAdapter?.setOnItemClickListener { adapter, _, position ->
            if (adapter.data[position] as String == mGoodsStatusAdapter?.mTitle) {
                // Tapping the label the adapter already holds as mTitle changes nothing and skips
                // the redraw.
                return@setOnItemClickListener
            }
            // Any label other than the two known ones, 不限 included, stores an empty itemStatus.
            var type = when {
                (adapter.data[position] as String) == "预售中" -> {
                    "2"
                }
                (adapter.data[position] as String) == "已结束" -> {
                    "1"
                }
                else -> {
                    ""
                }
            }
            mParamsMap["itemStatus"] = type
            mGoodsStatusAdapter?.select(adapter.data[position] as String)
            setGoodsStatusText()
        }
    }

    /**
     * Unlike the other resets this removes the key rather than writing "", and setGoodsStatusText
     * treats both cases alike by showing no value.
     */
    private fun resetGoodsStatus() {
        mParamsMap.remove("itemStatus")
        mGoodsStatusAdapter?.select("")
        setGoodsStatusText()
    }

    /**
     * The label is rebuilt from the stored code, not from the tapped text: "2" shows 预售中, "1"
     * shows 已结束, and a missing or any other value passes null to setValue.
     */
    private fun setGoodsStatusText() {
        when {
            mParamsMap["itemStatus"] == "2" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("预售中")
            }
            mParamsMap["itemStatus"] == "1" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue("已结束")
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus).setValue(null)
            }
        }
    }

    //重置跟卖次数
    private fun resetFollowCount() {
        // Blank bounds mean no limit, so after this the adapter selects the empty pair and
        // setFollowCountText produces an empty label.
        mParamsMap["minCollect"] = ""
        mParamsMap["maxCollect"] = ""
        mGoodsFollowCountAdapter?.select("", "")
        setFollowCountText()
    }

    //重置预热天数
    private fun resetPresellDay() {
        mParamsMap["preHeatMinDay"] = ""
        mParamsMap["preHeatMaxDay"] = ""
        mGoodsPresellDayAdapter?.select("", "")
        setPresellText()
    }

    //重置商品类目
    private fun resetCategory() {
        // The second-level list is emptied along with both ids, so no sub-category stays listed
        // without a chosen root.
        mParamsMap["rootCategoryId"] = ""
        mParamsMap["categoryId"] = ""
        mGoodsCategoryFirstAdapter?.selectId("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    //重置价格
    private fun resetPrice() {
        mParamsMap["minPrice"] = ""
        mParamsMap["maxPrice"] = ""
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }

    /**
     * Fills the first-level list only; the second level is filled later by a first-level tap, by
     * the adapter's selected-first callback or by show().
     */
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mGoodsCategoryFirstAdapter?.setNewData(result)
        hideLoading()
    }

    /**
     * Loading is hidden on failure too, so the loading view does not stay up after an error.
     */
    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let {
            showError(errorDesc)
        }
        hideLoading()
    }

    //region 跟卖次数
    private fun initFollowCount() {
        // Presets fill a three-column grid above two free-entry fields; tapping a preset clears
        // the fields, and typing in them saves a custom range through saveFollowCount.
        mFollowCountData = initFollowData()
        val layout = mActivity.layoutInflater.inflate(R.layout.layout_goods_follow_count, mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent))
        layout.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        layout.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        layout.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity, R.layout.item_goods_choose_text, mFollowCountData)
        layout.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter
        val min = mParamsMap["minCollect"]
        val max = mParamsMap["maxCollect"]
        // Highlights whatever range the starting params hold.
        mGoodsFollowCountAdapter?.select(min, max)
        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val fixarr = adapter.data[position] as FollowBean
            // Tapping the preset whose bounds already equal both stored values does nothing.
            if (fixarr.minFollow == mParamsMap["minCollect"] && fixarr.maxFollow == mParamsMap["maxCollect"]) {
                return@setOnItemClickListener
            }
            // The fields are cleared before the preset is written: clearing them fires the
            // watchers, which call saveFollowCount with the now empty text and set both keys to
            // "". Writing the preset afterwards keeps it; the other order would leave the map
            // empty.
            layout.findViewById<EditText>(R.id.etMinFollow).setText("")
            layout.findViewById<EditText>(R.id.etMaxFollow).setText("")
            mParamsMap["minCollect"] = fixarr.minFollow ?: ""
            mParamsMap["maxCollect"] = fixarr.maxFollow ?: ""
            mGoodsFollowCountAdapter?.select(fixarr.minFollow, fixarr.maxFollow)
            mGoodsFollowCountAdapter?.notifyDataSetChanged()
            setFollowCountText()
        }

    }

    /**
     * Seven presets, each holding two bound strings and a label; an empty bound leaves that side
     * open, and the first entry, with both bounds empty, is 不限.
     */
    private fun initFollowData(): List<FollowBean> {
        val arr = ArrayList<FollowBean>()
        arr.add(FollowBean("", "", "不限"))
        arr.add(FollowBean("100", "", "100以下"))
        arr.add(FollowBean("200", "100", "100~200"))
        arr.add(FollowBean("1000", "200", "200~1000"))
        arr.add(FollowBean("5000", "1000", "1000~5000"))
        arr.add(FollowBean("10000", "5000", "5000~10000"))
        arr.add(FollowBean("", "10000", "10000以上"))
        return arr
    }

    /**
     * The bounds arrive already parsed, null for empty or non-integer text. When both are set and
     * the minimum is larger they are swapped before they are stored, so typing 500 as minimum and
     * 20 as maximum stores minCollect 20 and maxCollect 500, while the fields keep what was typed.
     */
    private fun saveFollowCount(minFollow: Int?, maxFollow: Int?) {
        //大小交换
        var min = minFollow
        var max = maxFollow
        if (min != null && max != null) {
            if (min > max) {
                min = maxFollow
                max = minFollow
            }
        }

        mParamsMap["minCollect"] = min?.toString() ?: ""
        mParamsMap["maxCollect"] = max?.toString() ?: ""
        // Gives the adapter the same strings as the map so its highlight follows the typed range.
        mGoodsFollowCountAdapter?.select(min?.toString(), max?.toString())
        setFollowCountText()
    }

    /**
     * Builds the label from the map: equal bounds give "100", different bounds give "100~200",
     * only a minimum gives "10000以上", only a maximum gives "100以下", and no bounds give an empty
     * label.
     */
    private fun setFollowCountText() {
        val minPrice = mParamsMap["minCollect"]
        val maxPrice = mParamsMap["maxCollect"]
        val filterItemText = StringBuilder()
        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()) {
            if (minPrice == maxPrice) {
                filterItemText.append("$minPrice")
            } else {
                filterItemText
                        .append("$minPrice")
                        .append("~")
                        .append("$maxPrice")
            }
        } else if (!minPrice.isNullOrBlank()) {
            filterItemText.append("$minPrice").append("以上")
        } else if (!maxPrice.isNullOrBlank())
            filterItemText.append("$maxPrice").append("以下")
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).setValue(filterItemText.toString())
    }
    //endregion

    //region 预热天数
    private fun initPresellDay() {
        // Presets only, in a single-column list; there are no free-entry fields, so no watcher
        // writes these keys.
        mPresellDay = initPresellDayData()
        val layout = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiPresellDay).mView.findViewById<FrameLayout>(R.id.flContent))
        layout.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mGoodsPresellDayAdapter = GoodsPresellDayAdapter(mActivity, R.layout.item_goods_choose_presell_day, mPresellDay)
        layout.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsPresellDayAdapter
        val min = mParamsMap["preHeatMinDay"]
        val max = mParamsMap["preHeatMaxDay"]
        mGoodsPresellDayAdapter?.select(min, max)
        mGoodsPresellDayAdapter?.setOnItemClickListener { adapter, _, position ->
            val fixarr = adapter.data[position] as PresellBean
            // Tapping the preset whose bounds already equal both stored values is ignored.
            if (fixarr.minDay == mParamsMap["preHeatMinDay"] && fixarr.maxDay == mParamsMap["preHeatMaxDay"]) {
                return@setOnItemClickListener
            }
            // A null bound from the bean is stored as "", which the label code reads as no limit.
            mParamsMap["preHeatMinDay"] = fixarr.minDay ?: ""
            mParamsMap["preHeatMaxDay"] = fixarr.maxDay ?: ""
            mGoodsPresellDayAdapter?.select(fixarr.minDay, fixarr.maxDay)
            mGoodsPriceAdapter?.notifyDataSetChanged()
            setPresellText()
        }

    }

    /**
     * Uses the same rules as the price label when both bounds or only a minimum are set, giving
     * for example "2~3" or "14以上"; with only a maximum set, the label stays empty.
     */
    private fun setPresellText() {
        val minPrice = mParamsMap["preHeatMinDay"]
        val maxPrice = mParamsMap["preHeatMaxDay"]
        val filterItemText = StringBuilder()
        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()) {
            if (minPrice == maxPrice) {
                filterItemText.append("$minPrice")
            } else {
                filterItemText.append("$minPrice")
                        .append("~")
                        .append("$maxPrice")
            }
        } else if (!minPrice.isNullOrBlank()) {
            filterItemText.append("$minPrice").append("以上")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiPresellDay).setValue(filterItemText.toString())
    }

    @Suppress("KotlinConstantConditions")
    private fun initPresellDayData(): ArrayList<PresellBean> {
        val arr = ArrayList<PresellBean>()

        // The 1-day entry has equal bounds, so setPresellText prints it as "1", the same as its
        // label.
        arr.add(PresellBean("", "", "不限"))
        arr.add(PresellBean("1", "1", "1"))
        arr.add(PresellBean("3", "2", "2~3"))
        arr.add(PresellBean("5", "3", "3~5"))
        arr.add(PresellBean("7", "5", "5~7"))
        arr.add(PresellBean("14", "7", "7~14"))
        arr.add(PresellBean("", "14", "14以上"))
        return arr
    }
    //endregion

    //region 价格
    //初始化价格
    private fun initPrice() {
        // Same layout as the follow-count section: a three-column preset grid plus two free-entry
        // fields whose watchers call savePrice on every change.
        mPriceData = initPriceData()
        val layout = mActivity.layoutInflater.inflate(R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView.findViewById<FrameLayout>(R.id.flContent))
        layout.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        layout.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        layout.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        layout.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val min = mParamsMap["minPrice"]
        val max = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(min, max)
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val fixarr = adapter.data[position] as PriceBean
            if (fixarr.minPrice == mParamsMap["minPrice"] && fixarr.maxPrice == mParamsMap["maxPrice"]) {
                return@setOnItemClickListener
            }
            // As in initFollowCount, clearing the fields fires the watchers, which blank both
            // keys, so the preset has to be written after the clearing.
            layout.findViewById<EditText>(R.id.etMinPrice).setText("")
            layout.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap["minPrice"] = fixarr.minPrice ?: ""
            mParamsMap["maxPrice"] = fixarr.maxPrice ?: ""
            mGoodsPriceAdapter?.select(fixarr.minPrice, fixarr.maxPrice)
            mGoodsPriceAdapter?.notifyDataSetChanged()
            setPriceText()
        }

    }

    //保存自定义价格
    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        //大小交换
        var min = minPrice
        var max = maxPrice
        // Bounds that are both set and out of order are swapped, so min 300 and max 100 are stored
        // as minPrice 100 and maxPrice 300. Because toIntOrNull has already turned empty or
        // non-integer text such as "9.9" into null, that side is stored as "".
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

    @Suppress("KotlinConstantConditions")
    private fun initPriceData(): ArrayList<PriceBean> {
        // Five presets, from 不限 through 200~300; a range above 300 can only be entered in the
        // free-entry fields.
        val arr = ArrayList<PriceBean>()

        arr.add(PriceBean("", "", "不限"))
        arr.add(PriceBean("50", "", "50以下"))
        arr.add(PriceBean("100", "50", "50~100"))
        arr.add(PriceBean("200", "100", "100~200"))
        arr.add(PriceBean("300", "200", "200~300"))
        return arr
    }

    //设置价格区间文字
    private fun setPriceText() {
        // Equal bounds give "50", different bounds give "50~100", only a minimum gives "300以上",
        // only a maximum gives "50以下", and no bounds give an empty label.
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        val filterItemText = StringBuilder()
        if (!minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank()) {
            if (minPrice == maxPrice) {
                filterItemText.append("$minPrice")
            } else {
                filterItemText
                        .append("$minPrice")
                        .append("~")
                        .append("$maxPrice")
            }
        } else if (!minPrice.isNullOrBlank()) {
            filterItemText.append("$minPrice").append("以上")
        } else if (!maxPrice.isNullOrBlank())
            filterItemText.append("$maxPrice").append("以下")
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).setValue(filterItemText.toString())
    }

    //endregion

    private fun initPresenter() {
        // The manager serves as the presenter's view; it is attached here and detached only in
        // dismiss().
        mPresenter = GoodsFilterPresenter().apply {
            attachView(this@ShopDetailPresellChooseManager)
        }

    }

    /**
     * Two linked lists. Tapping a root stores rootCategoryId, clears categoryId and loads that
     * root's children into the second list. Tapping a child stores categoryId. The second list
     * shows a prompt view while it has no data.
     */
    private fun initCategory() {
        //类目布局
        val firstLayout = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).mView.findViewById<FrameLayout>(R.id.flContent))

        firstLayout.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        firstLayout.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        firstLayout.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        firstLayout.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
        val emptyView = (mActivity.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView)
        emptyView.text = mActivity.resources.getString(R.string.selecet_category_first)
        mGoodsCategorySecondAdapter?.setEmptyView(emptyView)

        // Rows that are not a CategoryBean, roots without an id and a tap on the root already
        // stored are all ignored.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val categoryBean = (adapter.data[position] as? CategoryBean) ?: return@setOnItemClickListener
            val rootId = mParamsMap["rootCategoryId"] ?: ""
            val categoryId = categoryBean.first?.id ?: return@setOnItemClickListener
            if (categoryId.contentEquals(rootId)) return@setOnItemClickListener
            // A root with an empty id clears the label; otherwise the root's short name is used
            // when present, and its full name when not.
            if (categoryId.isEmpty()) {
                setCategoryText("")
            } else {
                setCategoryText(categoryBean.first?.rootCategoryShortName ?: categoryBean.first?.name)
            }
            mParamsMap["rootCategoryId"] = categoryId
            // A change of root drops any child chosen under the previous root.
            mParamsMap["categoryId"] = ""
            mGoodsCategoryFirstAdapter?.selectId(categoryId)
            mGoodsCategorySecondAdapter?.newData(categoryBean.second)
            // The new child list starts at the top rather than at the old scroll offset.
            firstLayout.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }
        //当选中一级改变时重置二级目录
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object : BaseCategoryFirstAdapter.OnSelectedFirstListener {
            // Whenever the first adapter reports a selected root, the second list is replaced with
            // that root's children.
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            }
        })
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val secondCategory = adapter.data[position] as? CategoryBean.Second ?: return@setOnItemClickListener
            // The selected root is found through the first adapter's id; first throws
            // NoSuchElementException when no loaded root has that id, so this handler needs a
            // selected root that is present in the data.
            mGoodsCategoryFirstAdapter!!.data.first {
                it.first?.id == mGoodsCategoryFirstAdapter!!.id
            }.apply {
                val mSelectedFirst = this.first ?: throw  NullPointerException("null cannot be cast to non-null type com.talravel.aidata.mvp.aidata.goods.model.CategoryBean.First")
                val categoryId = mParamsMap["categoryId"] ?: ""
                val secondId = secondCategory.id
                var selectedTxt = ""

                secondId?.let {
                    // A child with a null id is skipped by the let, and a tap on the child already
                    // stored does nothing.
                    if (secondId.contentEquals(categoryId)) {
                        return@setOnItemClickListener
                    }
                    // Row 0 stands for the whole root: it stores an empty categoryId, clears the
                    // child highlight and labels with the root name alone. Any other row stores
                    // its own id and labels as the root name, a space and the child name, for
                    // example "A B".
                    selectedTxt = if (position == 0) {
                        mSelectedFirst.rootCategoryShortName ?: mSelectedFirst.name ?: ""
                    } else {
                        "${mSelectedFirst.rootCategoryShortName ?: mSelectedFirst.name} ${secondCategory.name}"
                    }
                    mParamsMap["categoryId"] = if (position == 0) "" else secondId
                    mGoodsCategorySecondAdapter?.selectId(if (position == 0) "" else secondId)

                    setCategoryText(selectedTxt)
                }
            }

        }
    }

    private fun setCategoryText(selectedText: String?) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).setValue(selectedText)
    }

    /**
     * The presenter answers through onGetCategoryDataSuccess or onGetCategoryDataError, and both
     * of them hide the loading view again.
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

    override fun complete() {
    }

    /**
     * Makes the five sections work as an accordion: each listener acts only when its own section
     * expands and then collapses every other one, using the same keys as mFiItems. Because
     * collapsing reports isCollapse true, which these listeners ignore, a collapse does not start
     * another round.
     */
    private fun addStatusListener() {
        //展开某一项时折叠其他项

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsCategory).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(1)
                }

            }
        })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsStatus)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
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
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(4)
                        }

                    }
                })
        mContentView.findViewById<FilterItemView>(R.id.mFiPresellDay).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (!isCollapse) {
                    collapseOtherItem(5)
                }
            }
        })
    }

    /**
     * changeStatus is called only on expanded sections other than item; a number with no entry,
     * for example 9, collapses every expanded section.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.entries?.forEach {
            if (it.key != item && !it.value.isCollapse()) {
                it.value.changeStatus()
            }
        }
    }

    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {

    }

    override fun onGetGroupDataError(errorDesc: String?) {
    }

    /**
     * Loads a new copy of paramsMap into the same map instance and replaces the callback only when
     * a new one is given. The text watchers are removed while the fields are filled and re-added
     * at the end, so restoring values does not run savePrice or saveFollowCount, which could swap
     * or rewrite the stored bounds.
     */
    override fun show(paramsMap: HashMap<String, String>, function: ((HashMap<String, String>) -> Unit)?) {
        mParamsMap.clear()
        mParamsMap.putAll(paramsMap)
        function?.apply {
            this@ShopDetailPresellChooseManager.mFunction = this
        }
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)
        val mSelectedRootId = mParamsMap["rootCategoryId"] ?: ""
        val mSelectedId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(mSelectedRootId)
        mGoodsCategorySecondAdapter?.selectId(mSelectedId)
        var catTxt: String
        val tempTxt = StringBuilder()
        // Rebuilds the category label from the loaded first-level data; with no first-level data
        // the loop is skipped and the label stays empty.
        mGoodsCategoryFirstAdapter?.data?.let {
            for (categoryBean in it) {
                // With no root chosen, the second list is cleared and the loop moves on without
                // searching for children.
                if (mSelectedRootId.isBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    continue
                } else if ((categoryBean.first?.id ?: "") == mSelectedRootId) {
                    // The matching root adds its short name, or its full name when there is no
                    // short name, and loads its children into the second list.
                    tempTxt.append(categoryBean.first?.rootCategoryShortName
                            ?: categoryBean.first?.name)
                    mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
                }

                // Children are searched under every root, not only the matching one, and each
                // match adds a space and its name, so root "A" with child "B" gives "A B".
                if (mSelectedId.isNotBlank()) {
                    categoryBean.second?.forEach { second ->
                        if (second.id ?: "" == mSelectedId) {
                            tempTxt.apply {
                                append(" ")
                                append(second.name)
                            }
                        }
                    }
                }
            }

        }
        catTxt = tempTxt.toString()
        setCategoryText(catTxt)
        //设置成以前的价格区间
        val mSelectedMinPrice = mParamsMap["minPrice"] ?: ""
        val mSelectedMaxPrice = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(mSelectedMinPrice, mSelectedMaxPrice)
        // Preset ranges leave the fields empty and show only as a grid highlight, while custom
        // ranges go back into the fields; for example, minPrice 30 and maxPrice 80 match no
        // preset, so the fields show 30 and 80.
        val pricePredicate = isPriceExistList(mSelectedMinPrice, mSelectedMaxPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(if (pricePredicate) "" else mSelectedMinPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(if (pricePredicate) "" else mSelectedMaxPrice)
        setPriceText()
        //设置跟卖次数
        val mSelectedMinCollect = mParamsMap["minCollect"] ?: ""
        val mSelectedMaxCollect = mParamsMap["maxCollect"] ?: ""
        mGoodsFollowCountAdapter?.select(mSelectedMinCollect, mSelectedMaxCollect)
        // Same rule as for price: only a range that matches no follow-count preset is put back
        // into the fields.
        val collectPredicate = isFollowExistList(mSelectedMinCollect, mSelectedMaxCollect)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(if (collectPredicate) "" else mSelectedMinCollect)
        mContentView.findViewById<FilterItemView>(R.id.mFiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(if (collectPredicate) "" else mSelectedMaxCollect)
        setFollowCountText()
        //设置预热时间
        val mSelectedMinPresellDay = mParamsMap["preHeatMinDay"] ?: ""
        val mSelectedMaxPresellDay = mParamsMap["preHeatMaxDay"] ?: ""
        // This section has no free-entry fields, so restoring it only sets the adapter highlight
        // and the label.
        mGoodsPresellDayAdapter?.select(mSelectedMinPresellDay, mSelectedMaxPresellDay)
        setPresellText()

        //设置商品状态
        val goodsTimeArr = ArrayList<String>()
        goodsTimeArr.add("不限")
        goodsTimeArr.add("预售中")
        goodsTimeArr.add("已结束")
        // Maps the stored code back to its list label; a missing or unknown value selects "".
        when {
            mParamsMap["itemStatus"] == "2" -> {
                mGoodsStatusAdapter?.select("预售中")
            }
            mParamsMap["itemStatus"] == "1" -> {
                mGoodsStatusAdapter?.select("已结束")
            }
            else -> {
                mGoodsStatusAdapter?.select("")
            }
        }
        setGoodsStatusText()
        // The watchers are re-attached only after every field has been filled.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        showView()
    }

    /**
     * Returns true when the pair equals the bounds of some preset; entries with both bounds null
     * are skipped, and return@forEach leaves only the current entry, not the function.
     */
    private fun isPriceExistList(mSelectedMinPrice: String, mSelectedMaxPrice: String): Boolean {
        mPriceData?.forEach {
            if (it.minPrice == null && it.maxPrice == null) {
                return@forEach
            }
            if (it.minPrice == mSelectedMinPrice && it.maxPrice == mSelectedMaxPrice) return true
        }
        return false
    }

    /**
     * Same check as isPriceExistList, against the follow-count presets.
     */
    private fun isFollowExistList(mSelectedMinCollect: String, mSelectedMaxCollect: String): Boolean {
        mFollowCountData?.forEach {
            if (it.minFollow == null && it.maxFollow == null) {
                return@forEach
            }
            if (it.minFollow == mSelectedMinCollect && it.maxFollow == mSelectedMaxCollect) return true
        }
        return false
    }

    //region 以下回调在此不做处理
    override fun onGetShopTypeSuccess(result: java.util.ArrayList<String>) {

    }

    override fun onGetShopTypeError(errorDesc: String?) {

    }

    override fun showInvalidAccount(type: Int) {
    }

    override fun onGetPropertyDataSuccess(result: java.util.ArrayList<PropertyBean>?) {

    }

    override fun onGetPropertyDataError(errorDesc: String) {

    }

    override fun onDatePickerResult(startDate: String, endDate: String) {

    }

    /**
     * One watcher per numeric field, with mType naming the field; every change is saved at once
     * through savePrice or saveFollowCount, together with the current text of the partner field.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            p0?.run {
                // A leading zero is dropped while more than one character is present. Editing the
                // Editable inside afterTextChanged calls this method again, so "007" loses one
                // zero per call until "7" is left; a lone "0" is kept.
                if (length > 1 && startsWith("0")) {
                    this.delete(0, 1)
                }
                // Type values other than 1, 2, 5 and 6 fall through without saving anything.
                when (mType) {
                    1 -> {
                        minPriceText(p0)
                    }
                    2 -> {
                        maxPriceText(p0)
                    }
                    5 -> {
                        minFollowCount(p0)
                    }
                    6 -> {
                        maxFollowCount(p0)
                    }
                }
            }
        }

        /**
         * The partner field is looked up in the whole content view, so the minimum field's current
         * text is paired with the new maximum; a side that is empty or not an integer becomes
         * null.
         */
        private fun maxFollowCount(p0: Editable) {
            val s = p0.toString()
            val maxPrice = s.toIntOrNull()
            val minVal = mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString()
            val minPrice = minVal.toIntOrNull()
            saveFollowCount(minPrice, maxPrice)
        }

        private fun minFollowCount(p0: Editable) {
            val s = p0.toString()
            val minPrice = s.toIntOrNull()
            val maxVal = mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString()
            val maxPrice = maxVal.toIntOrNull()
            saveFollowCount(minPrice, maxPrice)
        }

        /**
         * Pairs the fields in the same way as the follow-count handlers, but for the two price
         * fields.
         */
        private fun maxPriceText(p0: Editable) {
            val s = p0.toString()
            val maxPrice = s.toIntOrNull()
            val minVal = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString()
            val minPrice = minVal.toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun minPriceText(p0: Editable) {
            val s = p0.toString()
            val minPrice = s.toIntOrNull()
            val maxVal = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString()
            val maxPrice = maxVal.toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }
    //endregion
}
