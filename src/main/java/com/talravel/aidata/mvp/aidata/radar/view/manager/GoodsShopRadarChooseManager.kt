/*
 * Builds and runs a slide-up filter panel over a blurred snapshot of the host screen, where the
 * user picks shop group, category, price, date, sale count and follow count ranges for a radar
 * goods search. Every choice is written into one shared string map, mParamsMap, which is handed to
 * the caller's callback when the right button is pressed. The presenter loads the category tree;
 * the other option lists are built locally, and free-text min/max fields feed the same map through
 * one TextWatcher class. The constructor fills and shows the panel, and show() refills the views
 * from a new map, so each field's buttons, text boxes and summary text always mirror mParamsMap.
 */
package com.talravel.aidata.mvp.aidata.radar.view.manager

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

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopGroupAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.radar.impl.RadarGoodsManagerContract
import com.talravel.aidata.mvp.aidata.radar.impl.RadarGoodsManagerImpl
import com.talravel.aidata.mvp.aidata.radar.present.RadarGoodsFilterPresent
import com.talravel.aidata.mvp.aidata.radar.view.activity.RadarShopActivity
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * The view passed in must already hold the panel layout, and the activity's decor view must
 * already be measured, because the constructor snapshots it at once. The type string picks which
 * of the date and sale count rows is visible.
 */
class GoodsShopRadarChooseManager(activity: RadarShopActivity,
                                  view: View,
                                  type: String,
                                  paramsMap: HashMap<String, String>? = null,
                                  function: (HashMap<String, String>) -> Unit) : RadarGoodsManagerContract.View, RadarGoodsManagerImpl {

    /**
     * Single source of truth for all filter values, keyed by the request parameter names used
     * below. show() replaces it with a new map. The callback receives this same instance, not a
     * copy.
     */
    private var mParamsMap = HashMap<String, String>()
    /**
     * Invoked only from the right-button handler, after hide() has started, with mParamsMap as it
     * stands at that moment.
     */
    private val mFunction: (HashMap<String, String>) -> Unit = function
    var mActivity: RadarShopActivity = activity
    /**
     * Compared with the literal "新品". A match shows the sale count row and hides the date row; any
     * other value does the reverse. show() can change it.
     */
    var mType: String = type
    /**
     * One watcher per text box, told apart by codes 1 to 6 that afterTextChanged dispatches on.
     * They are kept in fields so show() can remove and re-add the exact same instances around its
     * programmatic setText calls.
     */
    private var mPriceMinTextListener = TextChangedListener(1)
    private var mPriceMaxTextListener = TextChangedListener(2)
    private var mSaleCountMinTextListener = TextChangedListener(3)
    private var mSaleCountMaxTextListener = TextChangedListener(4)
    private var mFollowCountMinTextListener = TextChangedListener(5)
    private var mFollowCountMaxTextListener = TextChangedListener(6)
    /**
     * Blurred snapshot created in initRootView. dismiss() clears the ImageView before recycling
     * it.
     */
    var mBlur: Bitmap? = null
    /**
     * Keys 1 to 6 are the same numbers addStatusListener passes to collapseOtherItem, so the keys
     * and those calls must stay in step.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsShopGroupAdapter: GoodsShopGroupAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    /**
     * These three lists back both the preset grids and the isXxxExistList checks in show(). Each
     * is null until its init method runs.
     */
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mSaleCount: List<SaleBean>? = null
    private var mFollowCountData: List<FollowBean>? = null
    private lateinit var mContentView: View
    private var mViewLoading: View? = null
    private var mPresenter: RadarGoodsFilterPresent? = null

    /**
     * Order matters. The incoming values are copied first because initPrice, initSaleCount and
     * initFollowCount read the map to preselect buttons. onViewCreate assigns mContentView, which
     * addStatusListener and showView both dereference.
     */
    init {
        // Entries are copied into the manager's own map, so later edits here do not write into the
        // caller's map.
        paramsMap?.forEach { mParamsMap[it.key] = it.value }
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        showView()
    }

    /**
     * mContentView must be set before any init call, since each one looks up its FilterItemView
     * through it. The presenter is attached before getCategoryData sends its request.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
        initPresenter()
        initCategory()
        initPrice()
        initSaleCount()
        initFollowCount()
        initDate()
        // The same visibility switch is repeated in show(), so a change here must be mirrored
        // there.
        if (mType == "新品") {
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).visibility = View.VISIBLE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).visibility = View.GONE
        }
        // The shop group row is hidden for both types. resetShopGroup still clears "groupId" in
        // either case.
        mContentView.findViewById<FilterItemView>(R.id.fiShopGroup).visibility = View.GONE
        // Shows the loading view. The presenter answers through onGetCategoryDataSuccess or
        // onGetCategoryDataError, and both hide it again.
        getCategoryData()
    }

    /**
     * Inflates the list and its adapter only on the first call. Later calls, even with different
     * data, change nothing because the adapter is no longer null.
     */
    private fun showShopGroupView(mGroupData: ArrayList<GroupTypeBean>) {
        if (mGoodsShopGroupAdapter == null) {
            val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.fiShopGroup).mView.findViewById<FrameLayout>(R.id.flContent))
            view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
            mGoodsShopGroupAdapter = GoodsShopGroupAdapter(mActivity, R.layout.item_goods_choose_presell_day, mGroupData)
            view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopGroupAdapter
            mGoodsShopGroupAdapter?.setOnItemClickListener { adapter, _, position ->
                val bean = adapter.data[position] as GroupTypeBean
                // Tapping the group that is already selected is ignored, so the adapter and text
                // are not refreshed for nothing.
                if (bean.groupId == mParamsMap["groupId"]) {
                    return@setOnItemClickListener
                }
                // A null groupId is stored as an empty string, which setShopGroupText turns into
                // an empty label.
                mParamsMap["groupId"] = bean.groupId ?: ""
                mGoodsShopGroupAdapter?.select(bean.groupId)
                setShopGroupText(bean)
            }
        }
    }

    private fun setShopGroupText(data: GroupTypeBean?) {
        // A blank or missing groupId gives an empty label. This is how resetShopGroup's null
        // argument clears the row.
        val text = if (data?.groupId.isNullOrBlank()) "" else data?.name
        mContentView.findViewById<FilterItemView>(R.id.fiShopGroup).setValue(text)
    }

    /**
     * Slides the panel up from one own height below its place to its final position over 500 ms.
     * The dim backdrop colour is set only when the slide ends, so the backdrop does not travel
     * with the content.
     */
    private fun showView() {
        val animation = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f)
        animation.duration = 500
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {}
        })
        mContentView.startAnimation(animation)
    }

    /**
     * Reverse of showView. The backdrop is cleared as the slide starts. When it ends, any expanded
     * row is collapsed and the panel is set GONE, so the next show starts with every row closed.
     */
    override fun hide() {
        val animation = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f)
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation) {
                mFiItems?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })
        mContentView.startAnimation(animation)
    }

    /**
     * hide() runs only if the panel is still visible. The presenter is detached so later network
     * callbacks stop reaching this view. The ImageView is emptied before the bitmap is recycled so
     * it never draws a recycled bitmap, and the isRecycled check stops a second dismiss from
     * recycling twice.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        mContentView.findViewById<ImageView>(R.id.ivBlur).setImageDrawable(null)
        if (mBlur?.isRecycled == false) {
            mBlur?.recycle()
        }
    }

    /**
     * A null message shows no toast.
     */
    override fun showError(msg: String?) {
        msg?.let { ToastUtils.showCenterSingleLongToast(it) }
    }

    /**
     * Draws the whole decor view into an ARGB_8888 bitmap of the same size, then blurs it with
     * radius 20 as the panel background. Bitmap.createBitmap throws IllegalArgumentException if
     * the decor view has zero width or height, so this needs a laid-out window.
     */
    private fun initRootView(view: View) {
        val decorView = mActivity.window.decorView
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decorView.draw(canvas)
        val blur = BlurBitmap.blur(mActivity, bitmap, 20f)
        mBlur = blur
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(blur)
        val statusHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // The status bar spacer is looked up as nullable, so layouts without it are skipped
        // instead of crashing. With it, its height is set to the real status bar height.
        view.findViewById<View?>(R.id.viewStatusBar)?.layoutParams?.height = statusHeight
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // AppUtils.isFastClick filters rapid repeat taps, so one close is not animated twice.
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }
        // Collects the six collapsible rows so hide() and collapseOtherItem can iterate them.
        mFiItems = hashMapOf(
                1 to view.findViewById<FilterItemView>(R.id.fiShopGroup),
                2 to view.findViewById<FilterItemView>(R.id.fiGoodsCategory),
                3 to view.findViewById<FilterItemView>(R.id.fiGoodsPrice),
                4 to view.findViewById<FilterItemView>(R.id.fiGoodsDate),
                5 to view.findViewById<FilterItemView>(R.id.fiSaleCount),
                6 to view.findViewById<FilterItemView>(R.id.fiFollowCount))
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Confirm starts the slide-out and then passes the current map to the caller. It is
            // debounced like the close button.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) return
                hide()
                mFunction(mParamsMap)
            }

            // Clears every field's map values, adapter selection and summary text. It neither
            // hides the panel nor calls the callback, so the cleared values reach the caller only
            // on a later confirm.
            override fun onLeftClick() {
                resetShopGroup()
                resetPrice()
                resetDate()
                resetCategory()
                resetSaleCount()
                resetFollowCount()
            }
        })
    }

    /**
     * Unlike the other resets, this removes the date keys instead of storing "". setDateText then
     * reads "" for both, finds them equal and shows an empty label.
     */
    private fun resetDate() {
        mParamsMap.remove("startSaleDate")
        mParamsMap.remove("endSaleDate")
        setDateText()
    }

    /**
     * The range resets store "" rather than removing keys, so the map handed to the callback still
     * contains both bounds as empty strings.
     */
    private fun resetFollowCount() {
        mParamsMap["minCollectCount"] = ""
        mParamsMap["maxCollectCount"] = ""
        mGoodsFollowCountAdapter?.select("", "")
        setFollowCountText()
    }

    /**
     * Clearing the root id also clears the child id. The second-level list is emptied through
     * newData(null), and an empty first-level selection is passed on.
     */
    private fun resetCategory() {
        mParamsMap["rootCategoryId"] = ""
        mParamsMap["categoryId"] = ""
        mGoodsCategoryFirstAdapter?.selectId("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    private fun resetSaleCount() {
        mParamsMap["minSaleCount"] = ""
        mParamsMap["maxSaleCount"] = ""
        mGoodsSaleCountAdapter?.select("", "")
        setSaleCountText()
    }

    private fun resetPrice() {
        mParamsMap["minPrice"] = ""
        mParamsMap["maxPrice"] = ""
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }

    private fun resetShopGroup() {
        mParamsMap["groupId"] = ""
        mGoodsShopGroupAdapter?.select("")
        setShopGroupText(null)
    }

    /**
     * Tapping the date row toggles it and opens DatePickerActivity with the current range and
     * request code 103. The chosen range comes back through onDatePickerResult.
     */
    private fun initDate() {
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).changeStatus()
            val intent = Intent(mActivity, DatePickerActivity::class.java)
            intent.putExtra("startDate", mParamsMap["startSaleDate"])
            intent.putExtra("endDate", mParamsMap["endSaleDate"])
            intent.putExtra("isPreSell", true)
            mActivity.startActivityForResult(intent, 103)
            mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
    }

    /**
     * Stores the picked range under the same keys that resetDate removes and initDate sends to the
     * picker, then refreshes the label.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["startSaleDate"] = startDate
        mParamsMap["endSaleDate"] = endDate
        setDateText()
    }

    /**
     * Equal bounds show one date. Otherwise both are joined by "至", for example start "A" and end
     * "B" gives "A至B". When both are missing, both read as "" and the label is empty.
     */
    private fun setDateText() {
        val startDate = mParamsMap["startSaleDate"] ?: ""
        val endDate = mParamsMap["endSaleDate"] ?: ""
        val dateBuild = StringBuilder()
        if (startDate == endDate) {
            dateBuild.append(startDate)
        } else {
            dateBuild.append(startDate)
                    .append("至")
                    .append(endDate)
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).setValue(dateBuild.toString())
    }

    override fun showInvalidAccount(type: Int) {
    }

    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {}

    /**
     * Any error is toasted, then the loading view is hidden so the panel does not stay blocked.
     */
    override fun onGetPropertyDataError(errorDesc: String) {
        if (errorDesc != null) {
            showError(errorDesc)
        }
        hideLoading()
    }

    /**
     * Only the first-level list is filled here. The second-level list stays empty, showing its
     * empty view, until a first-level item is chosen or the adapter reports a selection.
     */
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mGoodsCategoryFirstAdapter?.setNewData(result)
        hideLoading()
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        if (errorDesc != null) {
            showError(errorDesc)
        }
        hideLoading()
    }

    /**
     * Inflates the follow count layout into the row's content frame and wires both text boxes to
     * watchers 5 and 6. Preset buckets go in a 3-column grid, preselected from the map's current
     * "minCollectCount" and "maxCollectCount".
     */
    private fun initFollowCount() {
        mFollowCountData = initFollowData()
        val layoutView = mActivity.layoutInflater.inflate(R.layout.layout_goods_follow_count, mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).mView.findViewById<FrameLayout>(R.id.flContent))
        layoutView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        layoutView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        layoutView.findViewById<RecyclerView>(R.id.rvFollowCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsFollowCountAdapter = GoodsFollowCountAdapter(mActivity, R.layout.item_goods_choose_text, mFollowCountData)
        layoutView.findViewById<RecyclerView>(R.id.rvFollowCount).adapter = mGoodsFollowCountAdapter
        val minFollow = mParamsMap["minCollectCount"]
        val maxFollow = mParamsMap["maxCollectCount"]
        mGoodsFollowCountAdapter?.select(minFollow, maxFollow)
        mGoodsFollowCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as FollowBean
            // A tap on the bucket that matches the stored bounds is ignored.
            if (bean.minFollow == mParamsMap["minCollectCount"] && bean.maxFollow == mParamsMap["maxCollectCount"]) {
                return@setOnItemClickListener
            }
            // Clearing the boxes fires watchers 5 and 6, which write "" bounds through
            // saveFollowCount. The two map writes below must come after this so the bucket values
            // win.
            layoutView.findViewById<EditText>(R.id.etMinFollow).setText("")
            layoutView.findViewById<EditText>(R.id.etMaxFollow).setText("")
            mParamsMap["minCollectCount"] = bean.minFollow ?: ""
            mParamsMap["maxCollectCount"] = bean.maxFollow ?: ""
            mGoodsFollowCountAdapter?.select(bean.minFollow, bean.maxFollow)
            mGoodsFollowCountAdapter?.notifyDataSetChanged()
            setFollowCountText()
        }
    }

    /**
     * Fixed presets in grid order, seven entries. The strings are passed exactly as they appear
     * and are later compared as strings, not numbers.
     */
    private fun initFollowData(): List<FollowBean> {
        val data = ArrayList<FollowBean>()
        data.add(FollowBean("", "", "不限"))
        data.add(FollowBean("100", "", "100以下"))
        data.add(FollowBean("200", "100", "100~200"))
        data.add(FollowBean("1000", "200", "200~1000"))
        data.add(FollowBean("5000", "1000", "1000~5000"))
        data.add(FollowBean("10000", "5000", "5000~10000"))
        data.add(FollowBean("", "10000", "10000以上"))
        return data
    }

    /**
     * Takes the parsed text box values. null means blank, non-numeric, or beyond Int range, since
     * toIntOrNull returns null for "3000000000". Reversed bounds are swapped: typing min 500 and
     * max 100 stores min "100" and max "500". A null bound is stored as "".
     */
    private fun saveFollowCount(minSale: Int?, maxSale: Int?) {
        var min = minSale
        var max = maxSale
        if (min != null && max != null && min > max) {
            val temp = min
            min = max
            max = temp
        }
        mParamsMap["minCollectCount"] = min?.toString() ?: ""
        mParamsMap["maxCollectCount"] = max?.toString() ?: ""
        mGoodsFollowCountAdapter?.select(min?.toString(), max?.toString())
        setFollowCountText()
    }

    /**
     * Both bounds set gives "min~max", or one number if they are equal; for example "100" and
     * "200" gives "100~200". Only min gives min plus "以上", only max gives max plus "以下", and
     * neither gives an empty label. The sale and price versions below use the same rules.
     */
    private fun setFollowCountText() {
        val min = mParamsMap["minCollectCount"]
        val max = mParamsMap["maxCollectCount"]
        val saleCountBuilder = StringBuilder()
        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max) {
                saleCountBuilder.append(min)
            } else {
                saleCountBuilder.append(min)
                        .append("~")
                        .append(max)
            }
        } else if (!min.isNullOrBlank()) {
            saleCountBuilder.append(min).append("以上")
        } else if (!max.isNullOrBlank()) {
            saleCountBuilder.append(max).append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).setValue(saleCountBuilder.toString())
    }

    /**
     * Same construction as initFollowCount, for sale count, using watchers 3 and 4 and the
     * "minSaleCount"/"maxSaleCount" keys.
     */
    private fun initSaleCount() {
        mSaleCount = initSaleData()
        val layoutView = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent))
        layoutView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        layoutView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        layoutView.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mSaleCount)
        layoutView.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mGoodsSaleCountAdapter
        val minSale = mParamsMap["minSaleCount"]
        val maxSale = mParamsMap["maxSaleCount"]
        mGoodsSaleCountAdapter?.select(minSale, maxSale)
        mGoodsSaleCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as SaleBean
            // Same order rule as in the follow count click: the boxes are cleared first, their
            // watchers write empty bounds, and then the bucket values overwrite them.
            if (bean.minSale == mParamsMap["minSaleCount"] && bean.maxSale == mParamsMap["maxSaleCount"]) {
                return@setOnItemClickListener
            }
            layoutView.findViewById<EditText>(R.id.etMinSale).setText("")
            layoutView.findViewById<EditText>(R.id.etMaxSale).setText("")
            mParamsMap["minSaleCount"] = bean.minSale ?: ""
            mParamsMap["maxSaleCount"] = bean.maxSale ?: ""
            mGoodsSaleCountAdapter?.select(bean.minSale, bean.maxSale)
            mGoodsSaleCountAdapter?.notifyDataSetChanged()
            setSaleCountText()
        }
    }

    /**
     * Seven fixed sale count presets in grid order, matched by exact string comparison in
     * isSaleExistList.
     */
    private fun initSaleData(): List<SaleBean> {
        val data = ArrayList<SaleBean>()
        data.add(SaleBean("", "", "不限"))
        data.add(SaleBean("100", "", "100以下"))
        data.add(SaleBean("200", "100", "100~200"))
        data.add(SaleBean("1000", "200", "200~1000"))
        data.add(SaleBean("5000", "1000", "1000~5000"))
        data.add(SaleBean("10000", "5000", "5000~10000"))
        data.add(SaleBean("", "10000", "10000以上"))
        return data
    }

    /**
     * Same swap and null rules as saveFollowCount. For example, min 300 and max 30 is stored as
     * "30" and "300".
     */
    private fun saveSaleCount(minSale: Int?, maxSale: Int?) {
        var min = minSale
        var max = maxSale
        if (min != null && max != null && min > max) {
            val temp = min
            min = max
            max = temp
        }
        mParamsMap["minSaleCount"] = min?.toString() ?: ""
        mParamsMap["maxSaleCount"] = max?.toString() ?: ""
        mGoodsSaleCountAdapter?.select(min?.toString(), max?.toString())
        setSaleCountText()
    }

    private fun setSaleCountText() {
        val min = mParamsMap["minSaleCount"]
        val max = mParamsMap["maxSaleCount"]
        val saleCountBuilder = StringBuilder()
        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max) {
                saleCountBuilder.append(min)
            } else {
                saleCountBuilder.append(min)
                        .append("~")
                        .append(max)
            }
        } else if (!min.isNullOrBlank()) {
            saleCountBuilder.append(min).append("以上")
        } else if (!max.isNullOrBlank()) {
            saleCountBuilder.append(max).append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).setValue(saleCountBuilder.toString())
    }

    /**
     * Same construction again, for price, using watchers 1 and 2 and the "minPrice"/"maxPrice"
     * keys.
     */
    private fun initPrice() {
        mPriceData = initPriceData()
        val layoutView = mActivity.layoutInflater.inflate(R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).mView.findViewById<FrameLayout>(R.id.flContent))
        layoutView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        layoutView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        layoutView.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        layoutView.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as PriceBean
            // Re-tapping the selected price bucket is a no-op. Otherwise the box-clearing order
            // rule described for follow count applies here too.
            if (bean.minPrice == mParamsMap["minPrice"] && bean.maxPrice == mParamsMap["maxPrice"]) {
                return@setOnItemClickListener
            }
            layoutView.findViewById<EditText>(R.id.etMinPrice).setText("")
            layoutView.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap["minPrice"] = bean.minPrice ?: ""
            mParamsMap["maxPrice"] = bean.maxPrice ?: ""
            mGoodsPriceAdapter?.select(bean.minPrice, bean.maxPrice)
            mGoodsPriceAdapter?.notifyDataSetChanged()
            setPriceText()
        }
    }

    /**
     * Prices are parsed as whole numbers only, so text such as "9.9" gives null and is stored as
     * "".
     */
    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        var min = minPrice
        var max = maxPrice
        if (min != null && max != null && min > max) {
            val temp = min
            min = max
            max = temp
        }
        mParamsMap["minPrice"] = min?.toString() ?: ""
        mParamsMap["maxPrice"] = max?.toString() ?: ""
        mGoodsPriceAdapter?.select(min?.toString(), max?.toString())
        setPriceText()
    }

    /**
     * Five price presets, fewer than the seven in the count lists. This list is also the reference
     * for isPriceExistList.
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

    private fun setPriceText() {
        val min = mParamsMap["minPrice"]
        val max = mParamsMap["maxPrice"]
        val priceBuilder = StringBuilder()
        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max) {
                priceBuilder.append(min)
            } else {
                priceBuilder.append(min)
                        .append("~")
                        .append(max)
            }
        } else if (!min.isNullOrBlank()) {
            priceBuilder.append(min).append("以上")
        } else if (!max.isNullOrBlank()) {
            priceBuilder.append(max).append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).setValue(priceBuilder.toString())
    }

    /**
     * Registers this manager as the presenter's view. dismiss() detaches it.
     */
    private fun initPresenter() {
        mPresenter = RadarGoodsFilterPresent()
        mPresenter?.attachView(this)
    }

    /**
     * Two linked lists: first-level categories, then the children of the chosen one. The child
     * list shows a "choose a first-level category" style prompt while it is empty.
     */
    private fun initCategory() {
        val layoutView = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).mView.findViewById<FrameLayout>(R.id.flContent))
        layoutView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        layoutView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        layoutView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        layoutView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null) as TextView
        emptyView.text = mActivity.resources.getString(R.string.selecet_category_first)
        mGoodsCategorySecondAdapter?.emptyView = emptyView
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as? CategoryBean ?: return@setOnItemClickListener
            // A missing root id counts as "", so tapping an item whose id is empty while nothing
            // is selected returns early.
            val id = mParamsMap["rootCategoryId"] ?: ""
            bean.first?.id?.let { firstId ->
                if (firstId.contentEquals(id)) {
                    return@setOnItemClickListener
                }
                // An empty first-level id clears the label; otherwise the short name is preferred
                // over the full name.
                val text = if (firstId.isEmpty()) {
                    ""
                } else {
                    bean.first?.rootCategoryShortName ?: bean.first?.name
                }
                setCategoryText(text)
                // Choosing a new root always clears "categoryId", so a child of the previous root
                // is never sent with the new root.
                mParamsMap["rootCategoryId"] = firstId
                mParamsMap["categoryId"] = ""
                mGoodsCategoryFirstAdapter?.selectId(firstId)
                mGoodsCategorySecondAdapter?.newData(bean.second)
                // The child list is scrolled back to the top so a new child list never opens part
                // way down.
                layoutView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
            }
        }
        // Used when the first-level adapter itself reports a selection. It replaces the child list
        // without touching the map or the label.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object : BaseCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            }
        })
        // Works out the child's parent by matching the first-level adapter's current id against
        // its data.
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val second = adapter.data[position] as? CategoryBean.Second ?: return@setOnItemClickListener
            // The currently selected first-level category must exist in the list
            mGoodsCategoryFirstAdapter!!.data.first { it.first?.id == mGoodsCategoryFirstAdapter!!.id }.run {
                val firstBean = first as CategoryBean.First
                val id = mParamsMap["categoryId"] ?: ""
                second.id?.let { secondId ->
                    if (secondId.contentEquals(id)) {
                        return@setOnItemClickListener
                    }
                    // Position 0 acts as "whole parent": it stores an empty "categoryId" and shows
                    // only the parent name. Any other position stores the child id and shows
                    // parent then child, for example parent "A" and child "B" gives "A B".
                    val text = if (position == 0) {
                        firstBean.rootCategoryShortName ?: firstBean.name ?: ""
                    } else {
                        StringBuilder()
                                .append(firstBean.rootCategoryShortName ?: firstBean.name)
                                .append(' ')
                                .append(second.name)
                                .toString()
                    }
                    mParamsMap["categoryId"] = if (position == 0) {
                        ""
                    } else {
                        secondId
                    }
                    mGoodsCategorySecondAdapter?.selectId(if (position == 0) {
                        ""
                    } else {
                        secondId
                    })
                    setCategoryText(text)
                }
            }
        }
    }

    private fun setCategoryText(selectedText: String?) {
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).setValue(selectedText)
    }

    /**
     * Pairs with the category callbacks, which clear the loading view on both success and error.
     */
    private fun getCategoryData() {
        showLoading()
        mPresenter?.getCategoryData()
    }

    override fun onGetShopTypeError(errorDesc: String?) {}

    override fun onGetShopTypeSuccess(result: ArrayList<String>) {}

    override fun onGetGroupDataError(errorDesc: String?) {}

    override fun onGetGroupDataSuccess(MyGroupData: ArrayList<TeamGroupBean>, TeamGroupData: ArrayList<TeamGroupBean>) {}

    override fun complete() {}

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * This mType is the listener's own code from 1 to 6 and shadows the manager's mType field. It
     * selects which save path the text feeds.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                // Drop a leading zero
                if (it.length > 1 && it.startsWith("0")) {
                    it.delete(0, 1)
                }
                when (mType) {
                    1 -> {
                        minPriceText(it)
                    }
                    2 -> {
                        maxPriceText(it)
                    }
                    3 -> {
                        minSaleCount(it)
                    }
                    4 -> {
                        maxSaleCount(it)
                    }
                    5 -> {
                        minFollowCount(it)
                    }
                    6 -> {
                        maxFollowCount(it)
                    }
                }
            }
        }

        /**
         * Each handler also reads the sibling box straight from the view, so the pair is always
         * saved together. Clearing one box therefore still keeps the other box's bound.
         */
        private fun maxFollowCount(it: Editable) {
            val maxFollowCountStr = it.toString()
            val maxFollowCount = maxFollowCountStr.toIntOrNull()
            val minFollowCountStr = mContentView.findViewById<EditText>(R.id.etMinFollow).text.toString()
            val minFollowCount = minFollowCountStr.toIntOrNull()
            saveFollowCount(minFollowCount, maxFollowCount)
        }

        private fun minFollowCount(it: Editable) {
            val minFollowCountStr = it.toString()
            val minFollowCount = minFollowCountStr.toIntOrNull()
            val maxFollowCountStr = mContentView.findViewById<EditText>(R.id.etMaxFollow).text.toString()
            val maxFollowCount = maxFollowCountStr.toIntOrNull()
            saveFollowCount(minFollowCount, maxFollowCount)
        }

        /**
         * Same pairing for sale count, between etMaxSale and etMinSale.
         */
        private fun maxSaleCount(it: Editable) {
            val maxSaleCountStr = it.toString()
            val maxSaleCount = maxSaleCountStr.toIntOrNull()
            val minSaleCountStr = mContentView.findViewById<EditText>(R.id.etMinSale).text.toString()
            val minSaleCount = minSaleCountStr.toIntOrNull()
            saveSaleCount(minSaleCount, maxSaleCount)
        }

        private fun minSaleCount(it: Editable) {
            val minSaleCountStr = it.toString()
            val minSaleCount = minSaleCountStr.toIntOrNull()
            val maxSaleCountStr = mContentView.findViewById<EditText>(R.id.etMaxSale).text.toString()
            val maxSaleCount = maxSaleCountStr.toIntOrNull()
            saveSaleCount(minSaleCount, maxSaleCount)
        }

        /**
         * Same pairing for price, between etMaxPrice and etMinPrice.
         */
        private fun maxPriceText(it: Editable) {
            val maxPriceStr = it.toString()
            val maxPrice = maxPriceStr.toIntOrNull()
            val minPriceStr = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString()
            val minPrice = minPriceStr.toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun minPriceText(it: Editable) {
            val minPriceStr = it.toString()
            val minPrice = minPriceStr.toIntOrNull()
            val maxPriceStr = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString()
            val maxPrice = maxPriceStr.toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Wires the six rows as an accordion: when a row reports it has opened, every other open row
     * is collapsed. Collapse events return early.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.fiShopGroup).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse) return
                collapseOtherItem(1)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse) return
                collapseOtherItem(2)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse) return
                collapseOtherItem(3)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse) return
                collapseOtherItem(4)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse) return
                collapseOtherItem(5)
            }
        })
        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
            override fun onStatusChange(isCollapse: Boolean) {
                if (isCollapse) return
                collapseOtherItem(6)
            }
        })
    }

    /**
     * Toggles every row except the given key that is currently expanded. Rows already collapsed
     * are left alone.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach {
            if (it.key != item && !it.value.isCollapse()) {
                it.value.changeStatus()
            }
        }
    }

    /**
     * Reopens the panel with a new map and type. The watchers are removed before the boxes are
     * filled so programmatic setText calls do not run save*, which could swap bounds or overwrite
     * map values. They are re-added just before the slide-in.
     */
    override fun show(paramsMap: HashMap<String, String>?, type: String) {
        mParamsMap = HashMap()
        paramsMap?.forEach { mParamsMap[it.key] = it.value }
        mType = type
        if (type == "新品") {
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).visibility = View.VISIBLE
        }else{
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).visibility = View.VISIBLE
            mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).visibility = View.GONE
        }
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        val data = mGoodsCategoryFirstAdapter?.data
        val categoryText = StringBuilder()
        // For each first-level entry: a blank root id empties the child list and skips the entry.
        // A matching root adds its name and loads its children. Any child in any entry whose id
        // matches adds a space and its name.
        data?.forEach {
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }
            val firstId = it.first?.id ?: ""
            if (firstId.isNotBlank() && rootCategoryId.contentEquals(firstId)) {
                categoryText.append(it.first?.rootCategoryShortName ?: it.first?.name)
                mGoodsCategorySecondAdapter?.setNewData(it.second)
            }
            // A blank child id skips the child scan for this entry, so the label is just the
            // parent name.
            if (categoryId.isBlank()) {
                return@forEach
            }
            it.second?.forEach { second ->
                val secondId = second.id ?: ""
                if (secondId.isNotBlank() && categoryId.contentEquals(secondId)) {
                    categoryText.append(" ")
                            .append(second.name)
                }
            }
        }
        setCategoryText(categoryText.toString())
        val priceMin = mParamsMap["minPrice"] ?: ""
        val priceMax = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(priceMin, priceMax)
        // If the stored range equals a preset, the button shows it and the boxes stay empty.
        // Otherwise the values go back into the boxes; for example min "20" and max "80" match no
        // price preset, so the boxes show 20 and 80.
        val existPrice = isPriceExistList(priceMin, priceMax)
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(if (existPrice) "" else priceMin)
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(if (existPrice) "" else priceMax)
        setPriceText()
        val saleMin = mParamsMap["minSaleCount"] ?: ""
        val saleMax = mParamsMap["maxSaleCount"] ?: ""
        mGoodsSaleCountAdapter?.select(saleMin, saleMax)
        val existSale = isSaleExistList(saleMin, saleMax)
        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (existSale) "" else saleMin)
        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (existSale) "" else saleMax)
        setSaleCountText()
        val followMin = mParamsMap["minCollectCount"] ?: ""
        val followMax = mParamsMap["maxCollectCount"] ?: ""
        mGoodsFollowCountAdapter?.select(followMin, followMax)
        val existFollow = isFollowExistList(followMin, followMax)
        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(if (existFollow) "" else followMin)
        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(if (existFollow) "" else followMax)
        setFollowCountText()
        setDateText()
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        showView()
    }

    /**
     * Returns true if any preset's two strings equal min and max exactly. Entries with both values
     * null are skipped, and return@p only moves on to the next entry, so the loop always visits
     * the whole list. The sale and follow versions below work the same way on their lists.
     */
    private fun isPriceExistList(min: String, max: String): Boolean {
        var isExist = false
        mPriceData?.forEach p@{ data ->
            if (data.minPrice == null && data.maxPrice == null) {
                return@p
            }
            if (data.minPrice != min || data.maxPrice != max) {
                return@p
            }
            isExist = true
            return@p
        }
        return isExist
    }

    private fun isSaleExistList(min: String, max: String): Boolean {
        var isExist = false
        mSaleCount?.forEach p@{ data ->
            if (data.minSale == null && data.maxSale == null) {
                return@p
            }
            if (data.minSale != min || data.maxSale != max) {
                return@p
            }
            isExist = true
            return@p
        }
        return isExist
    }

    private fun isFollowExistList(min: String, max: String): Boolean {
        var isExist = false
        mFollowCountData?.forEach p@{ data ->
            if (data.minFollow == null && data.maxFollow == null) {
                return@p
            }
            if (data.minFollow != min || data.maxFollow != max) {
                return@p
            }
            isExist = true
            return@p
        }
        return isExist
    }
}
