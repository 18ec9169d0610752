/*
 * Presents a slide-up filter panel over a blurred snapshot of the current window and keeps the
 * chosen filters as string keys in mParamsMap. The panel has six collapsible sections: shop group,
 * category, price, sale date, season and today-recommend. The constructor copies the incoming map,
 * builds all sections, asks the presenter for category data and then calls show. show rebuilds
 * every section's highlight and label from a fresh copy of the given map. Each click handler
 * writes its keys into mParamsMap and then refreshes that section's label through its set...Text
 * method. Pressing the right button joins the selected group ids, hides the panel and passes
 * mParamsMap to the callback.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.manager

import android.app.Activity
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
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsGroupFirstAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperGoodsFilterContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.FilterCustomerBean
import com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseGoodsFilterPresenter
import com.talravel.aidata.mvp.aidata.choosehelper.view.adapter.ShopGroupsSecondAdapter
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton

/**
 * Receives the filter map when the right button of lrButton is pressed; it can be replaced later
 * through setFunction.
 */
typealias CallBack = (params: HashMap<String, String>) -> Unit

/**
 * Works both as the presenter's view and as a GoodsMainManagerImpl, so it can be opened again
 * through show and closed through hide or dismiss. The view passed in must contain every id looked
 * up below, because the findViewById results are used without null checks.
 */
class ChooseHelperMineBuyGoodsFilterManager(activity: Activity, view: View,
                                            paramsMap: HashMap<String, String>? = null,
                                            function: CallBack)
    : ChooseHelperGoodsFilterContract.View, GoodsMainManagerImpl {
    /**
     * Keys 1 to 6 match the numbers that addStatusListener passes to collapseOtherItem. hide also
     * walks this map to collapse every expanded section.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private lateinit var mContentView: View
    private var mPresenter: ChooseGoodsFilterPresenter? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mGoodsTodayRecommendAdapter: BaseTypeAdapter? = null
    private var mChooseSeasonAdapter: BaseTypeAdapter? = null
    private var mPriceData: ArrayList<PriceBean>? = null
    /**
     * Holds the blurred copy of the window drawn in initRootView; it is shown in ivBlur until
     * dismiss recycles it.
     */
    var mBlur: Bitmap? = null
    private var mViewLoading: View? = null

    /**
     * Working copy of the filters. show replaces it with a new map, so handlers must read it
     * through the field and not keep an older reference.
     */
    private var mParamsMap: HashMap<String, String> = hashMapOf()

    private var mFunction: CallBack
    var mActivity: Activity

    /**
     * Kept as fields so show can remove these exact listener instances before it fills the price
     * fields, and add them back afterwards.
     */
    private val mPriceMinTextListener = TextChangedListener(1)
    private val mPriceMaxTextListener = TextChangedListener(2)

    private var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter? = null
    private var mGoodsSecondGroupAdapter: ShopGroupsSecondAdapter? = null

    /**
     * The first two lists come from HomePresenter in initShopGroup. The two selected lists hold
     * the picks for "我的监控" and "团队监控" separately, and both are kept when the user switches between
     * the two tabs.
     */
    private var mMyGroupData: ArrayList<TeamGroupBean> = arrayListOf()
    private var mTeamGroupData: ArrayList<TeamGroupBean> = arrayListOf()
    private var mSelectedMyGroupList: ArrayList<TeamGroupBean> = arrayListOf()
    private var mSelectedTeamGroupList: ArrayList<TeamGroupBean> = arrayListOf()

    /**
     * The order matters here. mActivity must be set before initRootView reads its window.
     * onViewCreate sets mContentView, which addStatusListener and show depend on. show runs last
     * because it reads the adapters that onViewCreate creates.
     */
    init {

        // The caller's map is copied entry by entry, so later edits stay in this manager's own
        // map.
        paramsMap?.let {
            for ((k, v) in it) {
                mParamsMap[k] = v
            }
        }

        mFunction = function
        mActivity = activity
        initRootView(view)
        onViewCreate(view)
        addStatusListener()

        // show takes mParamsMap as its argument. It assigns a new map to the field before copying,
        // so the copy is made from the old map and loses nothing.
        show(mParamsMap)
    }


    /**
     * Each init method inflates its layout into the flContent frame of its FilterItemView. The
     * presenter is attached before getCategoryData runs, so the category result can reach this
     * view.
     */
    private fun onViewCreate(rootView: View) {
        mContentView = rootView
        mViewLoading = rootView.findViewById(R.id.viewLoading)
        initPresenter()
        initCategory()
        initPrice()
        initDate()
        initSeason()
        initShopGroup()
        initIsTodayRecommend()

        getCategoryData()
    }

    /**
     * The three entries map to recommendFlag as follows: "是" gives "1", "否" gives "0", and "不限"
     * removes the key.
     */
    private fun initIsTodayRecommend() {
        val inflate =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day, mContentView
                .findViewById<FilterItemView>(R.id.fiGoodsTodayRecommend)
                .mView.findViewById<FrameLayout>(R.id.flContent)
            )
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val data = arrayListOf<String>()
        data.add("不限")
        data.add("是")
        data.add("否")

        mGoodsTodayRecommendAdapter =
                BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsTodayRecommendAdapter
        mGoodsTodayRecommendAdapter?.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as String
                if (data == "是") {
                    mParamsMap["recommendFlag"] = "1"
                } else if (data == "否") {
                    mParamsMap["recommendFlag"] = "0"
                } else {
                    mParamsMap.remove("recommendFlag")
                }
                mGoodsTodayRecommendAdapter?.select(data)
                setTodayRecommendText()
            }
        // Highlights "是" when the panel is first built. The label still follows mParamsMap, and
        // show later realigns both.
        mGoodsTodayRecommendAdapter?.select("是")
        setTodayRecommendText()
    }

    /**
     * The label shows "是" or "否" only for the exact flags "1" and "0". A missing key or any other
     * value clears the label by passing null.
     */
    private fun setTodayRecommendText() {
        if (mParamsMap["recommendFlag"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsTodayRecommend).setValue("是")
        } else if (mParamsMap["recommendFlag"] == "0") {
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsTodayRecommend).setValue("否")
        } else {
            mContentView.findViewById<FilterItemView>(R.id.fiGoodsTodayRecommend).setValue(null)
        }
    }

    /**
     * The null check makes the group section build only once, even if this method is called again.
     */
    private fun initShopGroup() {
        if (mGoodsFirstGroupAdapter == null) {
            val inflate =
                mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView
                    .findViewById<FilterItemView>(R.id.fiShopGroup)
                    .mView.findViewById<FrameLayout>(R.id.flContent))

            mGoodsFirstGroupAdapter = GoodsGroupFirstAdapter(mActivity, R.layout.item_goods_first)
            inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsFirstGroupAdapter
            mGoodsFirstGroupAdapter?.selectId("")
            // Position 0 clears the group selection. Position 1 lists mMyGroupData and position 2
            // lists mTeamGroupData. The click handler below relies on these exact names, through
            // mSelectName.
            var firstGroupData = arrayListOf<String>("不限", "我的监控", "团队监控")
            mMyGroupData = HomePresenter.mMyList
            mTeamGroupData = HomePresenter.mTeamList
            mGoodsFirstGroupAdapter?.selectId("不限")
            mGoodsFirstGroupAdapter?.setNewData(firstGroupData)
            // Each branch returns early when its tab is already selected, so a repeated tap does
            // not reload the second list. Switching between the two monitoring tabs keeps the
            // picks made under the other tab. Only "不限" clears them, through resetShopGroup.
            mGoodsFirstGroupAdapter?.setOnItemClickListener { adapter, view, position ->
                when (position) {
                    0 -> {
                        if (mGoodsFirstGroupAdapter?.mSelectName == "不限") {
                            return@setOnItemClickListener
                        }
                        mGoodsFirstGroupAdapter?.selectId("不限")
                        mGoodsSecondGroupAdapter?.setNewData(null)
                        mGoodsSecondGroupAdapter?.isUseEmpty(false)
                        resetShopGroup()
                    }
                    1 -> {
                        if (mGoodsFirstGroupAdapter?.mSelectName == "我的监控") {
                            return@setOnItemClickListener
                        }

                        mGoodsFirstGroupAdapter?.selectId("我的监控")
                        mGoodsSecondGroupAdapter?.setNewData(mMyGroupData)
                        mGoodsSecondGroupAdapter?.isUseEmpty(false)
                    }
                    2 -> {
                        if (mGoodsFirstGroupAdapter?.mSelectName == "团队监控") {
                            return@setOnItemClickListener
                        }
                        mGoodsFirstGroupAdapter?.selectId("团队监控")
                        mGoodsSecondGroupAdapter?.setNewData(mTeamGroupData)
                        // The empty view appears only for the team tab when its list is empty. The
                        // "我的监控" tab always hides it.
                        mGoodsSecondGroupAdapter?.isUseEmpty(mTeamGroupData.size <= 0)
                    }
                }
            }
            mGoodsSecondGroupAdapter =
                    ShopGroupsSecondAdapter(mActivity, R.layout.item_goods_second)
            inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsSecondGroupAdapter
            inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
            inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
            // The tab named by mSelectName decides which selected list a tap changes. Tapping a
            // selected entry removes it. Example: with "12" and "15" picked, tapping "-4" leaves
            // only "-4"; tapping "12" after that clears "-4" first, because it was the single
            // entry.
            mGoodsSecondGroupAdapter?.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as TeamGroupBean

                // Groups "-3" and "-4" are exclusive: selecting one clears the others and vice versa
                if (mGoodsFirstGroupAdapter?.mSelectName == "我的监控") {
                    if (mSelectedMyGroupList.contains(data)) {
                        mSelectedMyGroupList.remove(data)
                    } else {
                        if (data.groupId == "-3" || data.groupId == "-4") {
                            mSelectedMyGroupList.clear()
                        } else if (mSelectedMyGroupList.size == 1) {
                            if (mSelectedMyGroupList.getOrNull(0)?.groupId == "-3" || mSelectedMyGroupList.getOrNull(0)?.groupId == "-4") {
                                mSelectedMyGroupList.clear()
                            }
                        }
                        mSelectedMyGroupList.add(data)
                    }
                } else {
                    if (mSelectedTeamGroupList.contains(data)) {
                        mSelectedTeamGroupList.remove(data)
                    } else {
                        if (data.groupId == "-3" || data.groupId == "-4") {
                            mSelectedTeamGroupList.clear()
                        } else if (mSelectedTeamGroupList.size == 1) {
                            if (mSelectedTeamGroupList.getOrNull(0)?.groupId == "-3" || mSelectedTeamGroupList.getOrNull(0)?.groupId == "-4") {
                                mSelectedTeamGroupList.clear()
                            }
                        }
                        mSelectedTeamGroupList.add(data)
                    }
                }
                // The adapter is given both selected lists, so it can mark picks from either tab.
                mGoodsSecondGroupAdapter?.selectId(mSelectedMyGroupList, mSelectedTeamGroupList)
                setShopGroupText()
            }
            val secondEmpty = mActivity.layoutInflater.inflate(R.layout.empty_team_group, null)
            mGoodsSecondGroupAdapter?.setEmptyView(secondEmpty)
            // Starts the section with nothing selected, an empty second list and no empty view.
            // show then restores the stored groups.
            resetShopGroup()
            mGoodsSecondGroupAdapter?.isUseEmpty(false)
            mGoodsSecondGroupAdapter?.setNewData(null)
        }
    }

    /**
     * Builds a label joined with "、". A "-4" entry in my list shows as "我的监控", a "-3" entry in the
     * team list shows as "团队监控", and every other entry shows its groupName. Example: my [-4] and
     * team [A] give "我的监控、A". With no picks the label is empty.
     */
    private fun setShopGroupText() {
        var value = ""
        for (item in mSelectedMyGroupList) {
            value += if (item.groupId == "-4") {
                "我的监控、"
            } else {
                "${item.groupName}、"
            }
        }
        for (item in mSelectedTeamGroupList) {
            value += if (item.groupId == "-3") {
                "团队监控、"
            } else {
                "${item.groupName}、"
            }
        }

        // Drops the trailing "、" that the loops always add after the last entry.
        if (value.length > 1) {
            value = value.substring(0, value.length - 1)
        }

        mContentView.findViewById<FilterItemView>(R.id.fiShopGroup).setValue(value)
    }

    /**
     * Clears the picks from both tabs, then refreshes the highlight and the label. Any tab and
     * second-list state stays as it is.
     */
    private fun resetShopGroup() {
        mSelectedMyGroupList.clear()
        mSelectedTeamGroupList.clear()
        mGoodsSecondGroupAdapter?.selectId(mSelectedMyGroupList, mSelectedTeamGroupList)
        setShopGroupText()
    }

    /**
     * The section is a three-column grid: "不限" followed by the choose_helper_season string array.
     * The grid's container is set to 144dp.
     */
    private fun initSeason() {
        var inflate = mActivity.layoutInflater
                .inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.fiSeason)
                        .mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<ConstraintLayout>(R.id.mCl).layoutParams.height = AppUtils.dp2px(144f)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val data = arrayListOf<String>()
        data.add("不限")
        data.addAll(AppUtils.resource.getStringArray(R.array.choose_helper_season))
        mChooseSeasonAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, data)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mChooseSeasonAdapter
        mChooseSeasonAdapter?.setOnItemClickListener { baseQuickAdapter, view, i ->
            val data = baseQuickAdapter.data[i] as String
            // Position 0 ("不限") stores an empty yearSeason, which also leaves the label empty. Any
            // other position stores the season text itself.
            if (i == 0) {
                mParamsMap["yearSeason"] = ""
            } else {
                mParamsMap["yearSeason"] = data
            }
            mChooseSeasonAdapter?.select(data)
            mChooseSeasonAdapter?.notifyDataSetChanged()
            setSeasonText()
        }
    }

    /**
     * Positions 0 to 3 of zk_array_date line up with the cases below and with the checks in
     * setDateText. Every range ends on DateUtils.getYesterdayDate().
     */
    private fun initDate() {
        var inflate = mActivity.layoutInflater
            .inflate(R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate)
                .mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<ConstraintLayout>(R.id.mCl).layoutParams.height = AppUtils.dp2px(144f)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val data = arrayListOf<String>()
        data.addAll(AppUtils.resource.getStringArray(R.array.zk_array_date))
        mGoodsDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, data)
        inflate.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter
        mGoodsDateAdapter?.setOnItemClickListener { baseQuickAdapter, view, i ->
            when(i) {
                1 -> {
                    mParamsMap["saleStartDate"] = DateUtils.getDate(-15)
                    mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                }
                2 -> {
                    mParamsMap["saleStartDate"] = DateUtils.getLastMonthDate()
                    mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                }
                3 -> {
                    mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).changeStatus()
                    var intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mParamsMap["saleStartDate"])
                    intent.putExtra("endDate", mParamsMap["saleEndDate"])
                    mActivity.startActivityForResult(intent, 208)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                else -> {
                    mParamsMap["saleStartDate"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                }
            }
            // For position 3 this runs before the picker returns, so the label still shows the
            // range stored before the tap.
            setDateText()
        }
    }

    /**
     * The panel starts one full height below its place and slides up over 500 ms. The dimmed
     * background on flRoot is applied only once the slide has ended.
     */
    private fun showView() {
        val translateAnimation: Animation =
            TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f
            )
        translateAnimation.duration = 500
        mContentView.visibility = View.VISIBLE
        translateAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        mContentView.startAnimation(translateAnimation)
    }

    /**
     * This mirrors showView. The dim is cleared as the slide starts. When the slide ends, every
     * expanded section is collapsed and the panel is set to GONE, so the next show opens with all
     * sections closed.
     */
    override fun hide() {
        val translateAnimation: Animation =
                TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 1f
                )

        translateAnimation.duration = 500
        translateAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.forEach {
                    if (!it.value.isCollapse()) {
                        it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })
        mContentView.startAnimation(translateAnimation)
    }

    /**
     * The blurred bitmap is taken off ivBlur and recycled here, so this manager must not be shown
     * again after dismiss.
     */
    override fun dismiss() {
        // The panel is hidden only when it is visible, so a panel that is already gone does not
        // run the slide-out again.
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        // isRecycled guards against a second dismiss. ivBlur is cleared before recycle, so the
        // view does not keep a recycled bitmap.
        if (mBlur?.isRecycled == false) {
            mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
            mBlur?.recycle()
        }
    }

    override fun showError(msg: String?) {
        // A null message shows nothing.
        msg?.let { ToastUtils.showCenterSingleLongToast(it) }
    }

    /**
     * Draws the whole decor view into a new bitmap and blurs it with radius 20.
     * Bitmap.createBitmap rejects a width or height of zero, so the window must already be laid
     * out when this runs.
     */
    private fun initRootView(rootView: View) {
        val decorView = mActivity.window.decorView
        val cacheBitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas()
        canvas.setBitmap(cacheBitmap)
        decorView.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity, cacheBitmap, 20f)
        rootView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        // Sizes the status-bar spacer to the real status-bar height, so the panel content starts
        // below the status bar.
        rootView.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight
        rootView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // isFastClick drops quick repeat taps, here and on the right button.
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }
        mFiItems = hashMapOf()
        mFiItems?.put(1, rootView.findViewById(R.id.fiShopGroup))
        mFiItems?.put(2, rootView.findViewById(R.id.fiGoodsCategory))
        mFiItems?.put(3, rootView.findViewById(R.id.fiGoodsPrice))
        mFiItems?.put(4, rootView.findViewById(R.id.fiGoodsDate))
        mFiItems?.put(5, rootView.findViewById(R.id.fiSeason))
        mFiItems?.put(6, rootView.findViewById(R.id.fiGoodsTodayRecommend))
        rootView.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick{
            // Joins the group ids from both tabs into groupIdList and skips null or empty ids.
            // Example: my ["12"] and team ["-3"] give "12,-3". With no ids the key is set to an
            // empty string. The panel is hidden before the callback receives the map.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) return

                var myGroup = ""
                for (item in mSelectedMyGroupList) {
                    if (item.groupId.isNullOrEmpty()) {
                        continue
                    }
                    myGroup += "${item.groupId},"
                }
                for (item in mSelectedTeamGroupList) {
                    if (item.groupId.isNullOrEmpty()) {
                        continue
                    }
                    myGroup += "${item.groupId},"
                }

                // Every id adds a trailing comma, so a length above one means at least one id was
                // added, and the last comma is cut off.
                if (myGroup.length > 1) {
                    mParamsMap["groupIdList"] = myGroup.substring(0, myGroup.length - 1)
                } else {
                    mParamsMap["groupIdList"] = ""
                }

                hide()
                mFunction.invoke(mParamsMap)
            }

            // Clears all six sections in place. The panel stays open and the callback is not
            // called.
            override fun onLeftClick() {
                resetPrice()
                resetCategory()
                resetShopGroup()
                resetDate()
                resetTodayRecommend()
                resetSeason()
            }
        })
    }

    /**
     * Also blanks isJhsItem. No control in this panel sets that key, so a value passed in by the
     * caller is cleared on reset.
     */
    private fun resetSeason() {
        mParamsMap["yearSeason"] = ""
        mParamsMap["isJhsItem"] = ""
        mChooseSeasonAdapter?.select("")
        setSeasonText()
    }

    /**
     * Clears all four category keys. The first level loses its highlight, and the second list gets
     * null data through newData.
     */
    private fun resetCategory() {
        mParamsMap["rootCategoryId"] = ""
        mParamsMap["rootCategoryName"] = ""
        mParamsMap["categoryName"] = ""
        mParamsMap["categoryId"] = ""
        mGoodsCategoryFirstAdapter?.selectId("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    /**
     * With both keys removed, setDateText falls to the custom branch with two empty strings, so
     * the label is empty and no entry is highlighted.
     */
    private fun resetDate() {
        // Removing the keys, instead of storing empty strings, is what show and the reset paths
        // check against.
        mParamsMap.remove("saleStartDate")
        mParamsMap.remove("saleEndDate")
        setDateText()
    }

    /**
     * Resets to "1" ("是") rather than removing the key. That matches the highlight that
     * initIsTodayRecommend sets when the panel is first built.
     */
    private fun resetTodayRecommend() {
        mParamsMap["recommendFlag"] = "1"
        mGoodsTodayRecommendAdapter?.select("是")
        setTodayRecommendText()
    }

    /**
     * Matches the stored range against the three preset ranges, which are computed again on each
     * call. A match shows and highlights that preset's name. Otherwise the range is treated as
     * custom: one day shows a single date, a longer span shows start "至" end, and entry 3 is
     * highlighted unless both dates are empty.
     */
    private fun setDateText() {
        var startDate = mParamsMap["saleStartDate"] ?: ""
        var endDate = mParamsMap["saleEndDate"] ?: ""
        val dateText = AppUtils.resource.getStringArray(R.array.zk_array_date)
        val value = StringBuilder()
        if (startDate == DateUtils.getSevenBeforeDate() && endDate == DateUtils.getYesterdayDate()) {
            value.append(dateText[0])
            mGoodsDateAdapter?.select(dateText[0])
        } else if (startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate()) {
            value.append(dateText[1])
            mGoodsDateAdapter?.select(dateText[1])
        } else if (startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate()) {
            value.append(dateText[2])
            mGoodsDateAdapter?.select(dateText[2])
        } else {
            // When both values are empty, this branch adds an empty string, so the label is blank.
            if (startDate == endDate) {
                value.append(startDate)
            } else {
                value.append(startDate)
                value.append("至")
                value.append(endDate)
            }
            mGoodsDateAdapter?.select(if (startDate.isEmpty() && endDate.isEmpty()) "" else dateText[3])
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).setValue(value.toString())
    }

    private fun setSeasonText() {
        // A missing yearSeason shows as an empty label.
        mContentView.findViewById<FilterItemView>(R.id.fiSeason).setValue(mParamsMap["yearSeason"] ?: "")
    }

    /**
     * The params are blanked before the fields are cleared. setText("") calls the price watchers,
     * which store empty values again through savePrice.
     */
    private fun resetPrice() {
        mParamsMap["minPrice"] = ""
        mParamsMap["maxPrice"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }

    /**
     * Property data is not used by this panel, but its error still hides the loading view.
     */
    override fun onGetPropertyDataError(errorDesc: String?) {
        errorDesc?.let {
            showError(it)
        }
        hideLoading()
    }

    /**
     * Loads the category tree, then restores the stored root and sub category. It also fills in
     * rootCategoryName and categoryName from the matching entries. Example: rootCategoryId "7" and
     * categoryId "21" give a label made of root 7's short name (or its name), a space, and the
     * name of child 21.
     */
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mGoodsCategoryFirstAdapter?.setNewData(result)
        val rootCategory = mParamsMap["rootCategoryId"] ?: ""
        val category = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootCategory)
        mGoodsCategorySecondAdapter?.selectId(category)
        var rootCategoryName = mGoodsCategoryFirstAdapter?.data
        val value = StringBuilder()
        rootCategoryName?.forEach {
            // With no stored root, the second list is cleared on every pass and the match steps
            // are skipped.
            if (rootCategory.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }
            if (!(it.first?.id ?: "").isNullOrBlank() && rootCategory.contentEquals(it.first?.id ?: "")) {
                value.append(it.first?.rootCategoryShortName ?: it.first?.name)
                mParamsMap["rootCategoryName"] = it.first?.rootCategoryShortName ?: it.first?.name ?: ""
                // The second list shows the children of the root that matched. Any root that does
                // not match leaves it as it is.
                mGoodsCategorySecondAdapter?.setNewData(it.second)
            }
            // Children are searched under every root, not only the matched one, so a sub-category
            // id is found wherever it sits.
            if (category.isBlank()) return@forEach
            it.second?.forEach { two ->
                if (!(two.id ?: "").isNullOrBlank() && category.contentEquals(two.id ?: "")) {
                    value.append(" ")
                    mParamsMap["categoryName"] = two.name ?: ""
                    value.append(two.name)
                }
            }
        }
        setCategoryText(value.toString())
        hideLoading()
    }

    /**
     * The loading view is hidden on error too, so it does not stay on screen after a failed
     * request.
     */
    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let {
            showError(it)
        }
        hideLoading()
    }

    /**
     * The price section has two free-text fields and a three-column grid of preset ranges. The
     * watchers are attached here, so typing writes the price through savePrice.
     */
    private fun initPrice() {
        mPriceData = initPriceData()
        var inflate = mActivity.layoutInflater.inflate(R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice)
            .mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        inflate.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        inflate.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        inflate.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        // Highlights a preset only if the stored min and max match one. Values typed by the user
        // leave the grid without a highlight.
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        mGoodsPriceAdapter?.setOnItemClickListener { baseQuickAdapter, view, i ->
            val data = baseQuickAdapter.data[i] as PriceBean
            // Tapping the preset that is already stored does nothing.
            if (data.minPrice == mParamsMap["minPrice"] && data.maxPrice == mParamsMap["maxPrice"]) return@setOnItemClickListener
            // The fields are cleared before the preset is written. Clearing them calls the
            // watchers, which store empty values, and the lines below then replace those with the
            // preset's values.
            inflate.findViewById<EditText>(R.id.etMinPrice).setText("")
            inflate.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap["minPrice"] = data.minPrice ?: ""
            mParamsMap["maxPrice"] = data.maxPrice ?: ""
            mGoodsPriceAdapter?.select(data.minPrice, data.maxPrice)
            mGoodsPriceAdapter?.notifyDataSetChanged()
            setPriceText()
        }
    }

    /**
     * Either bound may be null; a null bound is stored as an empty string and adds no limit. When
     * both are given, they are swapped if needed. Example: min 300 and max 100 are stored as "100"
     * and "300", so the label reads "100-300", though the text fields still show what was typed.
     */
    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        var tempMinPrice = minPrice
        var tempMaxPrice = maxPrice
        // Swap so that the lower bound never exceeds the upper bound
        if (tempMinPrice != null && tempMaxPrice != null) {
            if (tempMinPrice > tempMaxPrice) {
                val tempPrice = tempMaxPrice
                tempMaxPrice = tempMinPrice
                tempMinPrice = tempPrice
            }
        }
        mParamsMap["minPrice"] = tempMinPrice?.toString() ?: ""
        mParamsMap["maxPrice"] = tempMaxPrice?.toString() ?: ""
        mGoodsPriceAdapter?.select(tempMinPrice?.toString(), tempMaxPrice?.toString())
        setPriceText()
    }

    /**
     * Entries are listed in display order. "不限" carries two empty bounds, so when both stored
     * prices are empty it counts as a match in isPriceExistList.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val list = ArrayList<PriceBean>()
        list.add(PriceBean("", "", "不限"))
        list.add(PriceBean("50", "", "50以下"))
        list.add(PriceBean("100", "50", "50-100"))
        list.add(PriceBean("200", "100", "100-200"))
        list.add(PriceBean("300", "200", "200-300"))
        return list
    }

    /**
     * The label is built as follows. Only min set gives min plus "以上". Only max set gives max plus
     * "以下". Equal bounds show one number. Different bounds show "min-max". Both empty give an
     * empty label.
     */
    private fun setPriceText() {
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        var price = StringBuilder()
        if ((minPrice.isNullOrBlank() || maxPrice.isNullOrBlank())) {
            if (!minPrice.isNullOrBlank()) {
                price.append(minPrice)
                price.append("以上")
            } else if(!maxPrice.isNullOrBlank()){
                price.append(maxPrice)
                price.append("以下")
            }
        } else if (minPrice == maxPrice) {
            price.append(minPrice)
        } else {
            price.append(minPrice)
            price.append("-")
            price.append(maxPrice)
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).setValue(price.toString())
    }

    private fun initPresenter() {
        // The presenter is attached here and detached in dismiss. Its callbacks reach this object
        // through the View contract.
        mPresenter = ChooseGoodsFilterPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * Both category lists are built here, with empty data. The tree itself arrives later in
     * onGetCategoryDataSuccess.
     */
    private fun initCategory() {
        val inflate =
            mActivity.layoutInflater.inflate(R.layout.layout_goods_category, mContentView
                .findViewById<FilterItemView>(R.id.fiGoodsCategory)
                .mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)


        mGoodsCategorySecondAdapter =
                BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        inflate.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
        val secondEmpty = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.setEmptyView(secondEmpty)
        // A tap on the current root is ignored. Choosing a root stores its id and display name and
        // clears any sub category. The second list then shows the root's children and scrolls to
        // the top. A root whose id is empty clears the label and stores an empty name.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { baseQuickAdapter, view, i ->

            val data = baseQuickAdapter.data[i] as? CategoryBean ?: return@setOnItemClickListener
            val rootCategoryData = mParamsMap["rootCategoryId"] ?: ""
            val rootCategoryId = data.first?.id ?: return@setOnItemClickListener
            if (rootCategoryId.contentEquals(rootCategoryData)) return@setOnItemClickListener
            if (rootCategoryId.isEmpty()) {
                setCategoryText("")
                mParamsMap["rootCategoryName"] = ""
            } else {
                setCategoryText(
                    data.first!!.rootCategoryShortName ?: data.first!!.name
                )
                mParamsMap["rootCategoryName"] = data.first!!.rootCategoryShortName
                    ?: data.first!!.name ?: ""
            }
            mParamsMap["rootCategoryId"] = rootCategoryId
            mParamsMap["categoryName"] = ""
            mParamsMap["categoryId"] = ""
            mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
            mGoodsCategorySecondAdapter?.newData(data.second)
            inflate.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }
        // When the first-level adapter reports a selection, the second list is filled with that
        // entry's children.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            BaseCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            }

        })
        // Finds the first-level entry whose id equals the adapter's selected id. Kotlin's first
        // throws if none matches, so a root must be selected before any child can be tapped. A tap
        // on the child already stored leaves it as it is.
        mGoodsCategorySecondAdapter?.setOnItemClickListener { baseQuickAdapter, view, i ->
            (baseQuickAdapter.data[i] as? CategoryBean.Second?) ?: return@setOnItemClickListener
            val data = baseQuickAdapter.data[i] as? CategoryBean.Second?
            mGoodsCategoryFirstAdapter!!.data.first {
                it.first?.id == mGoodsCategoryFirstAdapter!!.id
            }.run {
                val category = mParamsMap["categoryId"] ?: ""
                val categoryId = data?.id ?: return@setOnItemClickListener
                if (categoryId.contentEquals(category)) return@run
                var newCategory = ""
                var categoryData = ""
                // The first entry stands for the whole root category, so no category id is kept
                if (i == 0) {
                    newCategory =
                        first!!.rootCategoryShortName ?: first!!.name ?: ""
                    mParamsMap["categoryName"] = ""
                } else {
                    // Example: root short name "A" and child "B" give the label "A B".
                    // categoryName stores "B", and categoryId stores the child's id.
                    newCategory =
                        "${first!!.rootCategoryShortName ?: first!!.name} ${data?.name}"
                    categoryData = data?.name ?: ""
                    mParamsMap["categoryName"] = categoryData
                    categoryData = categoryId
                }
                mParamsMap["categoryId"] = categoryData
                mGoodsCategorySecondAdapter?.selectId(categoryData)
                setCategoryText(newCategory)
            }
        }
        // Runs once during construction. It restores the stored root and child in the same way as
        // onGetCategoryDataSuccess, but does not write the name keys. The return leaves
        // initCategory when no root is stored.
        val rootCategory = mParamsMap["rootCategoryId"]
        rootCategory?.let {
            if (it.isBlank()) return
            val rootCategory = mParamsMap["rootCategoryId"] ?: ""
            val category = mParamsMap["categoryId"] ?: ""
            mGoodsCategoryFirstAdapter?.selectId(rootCategory)
            mGoodsCategorySecondAdapter?.selectId(category)
            var rootCategoryName = mGoodsCategoryFirstAdapter?.data
            val value = StringBuilder()
            rootCategoryName?.forEach {
                if (rootCategory.isBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    return@forEach
                }
                if (!(it.first?.id ?: "").isNullOrBlank() && rootCategory.contentEquals(it.first?.id ?: "")) {
                    value.append(it.first?.rootCategoryShortName ?: it.first?.name)
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                }
                if (category.isBlank()) return@forEach
                it.second?.forEach { two ->
                    if (!(two.id ?: "").isNullOrBlank() && category.contentEquals(two.id ?: "")) {
                        value.append(" ")
                        value.append(two.name)
                    }
                }
            }
            setCategoryText(value.toString())
        }
    }

    /**
     * A null or empty value clears the category label.
     */
    private fun setCategoryText(selectedText: String?) {
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).setValue(selectedText)
    }

    /**
     * The loading view stays visible until onGetCategoryDataSuccess or onGetCategoryDataError
     * hides it.
     */
    private fun getCategoryData() {
        showLoading()
        mPresenter?.getCategoryData()
    }

    /**
     * Type 1 watches the min field and type 2 watches the max field. Each change reads the other
     * field too and passes both numbers to savePrice. Text that is not a whole number counts as
     * null.
     */
    inner class TextChangedListener(type: Int) : TextWatcher {
        private var mType = 0

        init {
            mType = type
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Strips one leading zero when more text follows; for example, "05" becomes "5", while
            // "0" alone stays. Editing the Editable here calls this watcher again, so "005" is cut
            // down to "5".
            if (s == null) return
            // Drop a leading zero
            if (s.length > 1 && s.startsWith("0")) {
                s.delete(0, 1)
            }
            when (mType) {
                1 -> {
                    minPriceText(s)
                }
                2 -> {
                    maxPriceText(s)
                }
            }
        }

        private fun maxPriceText(s: Editable) {
            val maxPrice = s.toString().toIntOrNull()
            val minPrice = mContentView.findViewById<EditText>(R.id.etMinPrice)
                .text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun minPriceText(s: Editable) {
            val minPrice = s.toString().toIntOrNull()
            val maxPrice = mContentView.findViewById<EditText>(R.id.etMaxPrice)
                .text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }
    }

    /**
     * Registers one listener per section. Each listener passes its mFiItems key, so expanding one
     * section collapses the rest; collapsing a section changes nothing else.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.fiShopGroup)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(1)
                        }
                    }
                })
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(2)
                        }
                    }
                })
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(3)
                        }
                    }
                })
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(4)
                        }
                    }
                })
        mContentView.findViewById<FilterItemView>(R.id.fiSeason)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(5)
                        }
                    }
                })
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsTodayRecommend)
                .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener{
                    override fun onStatusChange(isCollapse: Boolean) {
                        if (!isCollapse) {
                            collapseOtherItem(6)
                        }
                    }
                })
    }

    /**
     * Toggles every expanded section except the given key. changeStatus is called only for
     * sections that are not collapsed, so collapsed ones stay as they are.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.forEach {
            if (it.key == item) {
                return@forEach
            }
            if (!it.value.isCollapse()) {
                it.value.changeStatus()
            }
        }
    }

    /**
     * Entries where both bounds are null are skipped. Example: "" and "" match the "不限" entry, so
     * the result is true and show leaves both text fields empty.
     */
    private fun isPriceExistList(minPrice: String?, maxPrice: String?): Boolean {
        mPriceData?.forEach { data ->
            if (data.minPrice == null && data.maxPrice == null) return@forEach
            if (data.minPrice == minPrice && data.maxPrice == maxPrice) return true
        }
        return false
    }

    /**
     * Stores the picked range first. When both values are empty, resetDate removes the keys again,
     * so an empty pick counts as no date filter.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["saleStartDate"] = startDate
        mParamsMap["saleEndDate"] = endDate
        if (startDate == "" && endDate == "") {
            resetDate()
        } else {
            setDateText()
        }
    }

    /**
     * Scrolls back to the top, then copies the given map into a new mParamsMap. It restores each
     * section in turn: category, group, price, date, season and recommend, and finally slides the
     * panel in.
     */
    override fun show(paramsMap: HashMap<String, String>) {
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)
        mParamsMap = hashMapOf()
        paramsMap?.let {
            for ((k, v) in it) {
                mParamsMap[k] = v
            }
        }
        // The watchers stay off while the fields are filled below, so setText does not go through
        // savePrice and overwrite the stored prices.
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        var rootCategory = mParamsMap["rootCategoryId"] ?: ""
        var category = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootCategory)
        mGoodsCategorySecondAdapter?.selectId(category)
        var rootCategoryName = mGoodsCategoryFirstAdapter?.data
        val value = StringBuilder()
        // This uses the same matching as onGetCategoryDataSuccess. If the tree has not arrived
        // yet, the adapter's current data is used, and the callback restores the selection again
        // when the tree comes in.
        rootCategoryName?.forEach {
            if (rootCategory.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }
            if (!(it.first?.id ?: "").isNullOrBlank() && rootCategory.contentEquals(it.first?.id ?: "")) {
                value.append(it.first?.rootCategoryShortName ?: it.first?.name)
                mParamsMap["rootCategoryName"] = it.first?.rootCategoryShortName ?: it.first?.name ?: ""
                mGoodsCategorySecondAdapter?.setNewData(it.second)
            }
            if (category.isBlank()) return@forEach
            it.second?.forEach { two ->
                if (!(two.id ?: "").isNullOrBlank() && category.contentEquals(two.id ?: "")) {
                    value.append(" ")
                    mParamsMap["categoryName"] = two.name ?: ""
                    value.append(two.name)
                }
            }
        }
        setCategoryText(value.toString())

        // Each id from groupIdList is checked against both group lists, so one id can be selected
        // in both tabs. An empty or missing key leaves both selections empty.
        val group = mParamsMap["groupIdList"]
        val list = group?.split(",")
        mSelectedMyGroupList.clear()
        mSelectedTeamGroupList.clear()
        list?.forEach { one ->
            mMyGroupData.forEach {
                if (one == it.groupId) {
                    mSelectedMyGroupList.add(it)
                }
            }
            mTeamGroupData.forEach {
                if (one == it.groupId) {
                    mSelectedTeamGroupList.add(it)
                }
            }
        }
        // The tab opened is "我的监控" if any of my groups are selected, else "团队监控" if team groups
        // are, else "不限". Unlike a tap on the team tab, restored tabs always allow the empty view.
        if (mSelectedMyGroupList.size == 0 && mSelectedTeamGroupList.size == 0) {
            mGoodsFirstGroupAdapter?.mSelectName = "不限"
            mGoodsSecondGroupAdapter?.setNewData(null)
            mGoodsSecondGroupAdapter?.isUseEmpty(false)
        } else if (mSelectedMyGroupList.size != 0) {
            mGoodsFirstGroupAdapter?.mSelectName = "我的监控"
            mGoodsSecondGroupAdapter?.setNewData(mMyGroupData)
            mGoodsSecondGroupAdapter?.isUseEmpty(true)
        } else {
            mGoodsFirstGroupAdapter?.mSelectName = "团队监控"
            mGoodsSecondGroupAdapter?.setNewData(mTeamGroupData)
            mGoodsSecondGroupAdapter?.isUseEmpty(true)
        }
        mGoodsFirstGroupAdapter?.notifyDataSetChanged()
        mGoodsSecondGroupAdapter?.selectId(mSelectedMyGroupList, mSelectedTeamGroupList)
        setShopGroupText()

        var minPrice = mParamsMap["minPrice"] ?: ""
        var maxPrice = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        // Values that match a preset stay out of the text fields, so only a range the user typed
        // appears in them.
        val isPriceExistList = isPriceExistList(minPrice, maxPrice)
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice)
                .findViewById<EditText>(R.id.etMinPrice).setText(if (isPriceExistList) "" else minPrice)
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice)
                .findViewById<EditText>(R.id.etMaxPrice).setText(if (isPriceExistList) "" else maxPrice)
        setPriceText()

        // A range missing either end is removed entirely rather than half kept.
        if (mParamsMap["saleStartDate"].isNullOrBlank() ||
                mParamsMap["saleEndDate"].isNullOrBlank()) {
            resetDate()
        } else {
            setDateText()
        }

        mChooseSeasonAdapter?.select(mParamsMap["yearSeason"] ?: "")
        setSeasonText()

        // Only "1" and "0" highlight an entry. Any other value leaves the list without a
        // highlight.
        var todayRecommend = ""
        if (mParamsMap["recommendFlag"] == "1") {
            todayRecommend = "是"
        } else if (mParamsMap["recommendFlag"] == "0") {
            todayRecommend = "否"
        }
        mGoodsTodayRecommendAdapter?.select(todayRecommend)
        setTodayRecommendText()

        // The watchers are added back only now, so text typed after show is saved again.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        showView()
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * Replaces the callback that the right button invokes; the callback given to the constructor
     * is dropped.
     */
    override fun setFunction(function: CallBack) {
        this.mFunction = function
    }

    override fun showInvalidAccount(type: Int) {

    }

    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {


    }

    override fun complete() {

    }

    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {

    }

    override fun onGetGroupDataError(errorDesc: String?) {

    }

    override fun onGetMineCustomerListSuccess(customerList: ArrayList<FilterCustomerBean>) {

    }

    override fun onGetMineCustomerListError(errorDesc: String?) {

    }
}
