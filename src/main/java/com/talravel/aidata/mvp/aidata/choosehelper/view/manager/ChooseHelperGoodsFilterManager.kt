/*
 * Runs a slide-in goods filter panel with five collapsible sections: shop group, category, price,
 * sale date and season. Their choices are kept as string entries in one parameter map. The
 * constructor blurs a snapshot of the activity as a backdrop, inflates each section's lists into
 * its FilterItemView, asks the presenter for category data and then calls show. show copies the
 * incoming map and restores every section's selection and value text from it. Section taps and the
 * two price boxes write straight into the map, and expanding one section collapses the others. The
 * confirm button adds the joined group ids, hides the panel and passes the map to the callback,
 * while the reset button only clears local state.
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
 * The view must already contain every id looked up below, and the activity window must be laid
 * out, because initRootView snapshots it. paramsMap seeds the selections, and function receives
 * the map when the user confirms.
 */
class ChooseHelperGoodsFilterManager(
        activity: Activity, view: View, paramsMap: HashMap<String, String>? = null,
        function: (HashMap<String, String>) -> Unit)
    : ChooseHelperGoodsFilterContract.View, GoodsMainManagerImpl {
    /**
     * Set in onViewCreate; every lookup after construction goes through it, so nothing may touch
     * it before onViewCreate runs.
     */
    private lateinit var mContentView: View
    private var mViewLoading: View? = null
    /**
     * Current selections keyed by request parameter names. show replaces it with a fresh copy each
     * time, so the map handed to mFunction on one confirm is not the one edited after the next
     * show.
     */
    private var mParamsMap: HashMap<String, String>
    private var mPresenter: ChooseGoodsFilterPresenter? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    /**
     * Preset price rows; isPriceExistList also checks against them to decide whether restored
     * prices go into the edit boxes or only into the highlight.
     */
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mChooseSeasonAdapter: BaseTypeAdapter? = null

    /**
     * Receives mParamsMap when the right button confirms; setFunction can replace it.
     */
    private var mFunction: (HashMap<String, String>) -> Unit
    /**
     * Section views keyed 1 to 5 (shop group, category, price, date, season); the keys must match
     * the numbers passed to collapseOtherItem in addStatusListener.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    /**
     * Blurred snapshot shown behind the panel; dismiss detaches it from the ImageView and recycles
     * it.
     */
    var mBlur: Bitmap? = null
    var mActivity: Activity
    /**
     * Type 1 watches the minimum box and type 2 the maximum; show removes and re-adds both around
     * its own setText calls.
     */
    private var mPriceMinTextListener = TextChangedListener(1)
    private var mPriceMaxTextListener = TextChangedListener(2)

    private var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter? = null
    private var mGoodsSecondGroupAdapter: ShopGroupsSecondAdapter? = null
    /**
     * Groups listed under the second and third tabs, read from HomePresenter in initShopGroup and
     * matched against restored ids in show.
     */
    private var mMyGroupData = ArrayList<TeamGroupBean>()
    private var mTeamGroupData = ArrayList<TeamGroupBean>()
    /**
     * Picks are kept per list, so groups chosen under both tabs survive tab switches and are all
     * sent on confirm.
     */
    private var mSelectedMyGroupList = ArrayList<TeamGroupBean>()
    private var mSelectedTeamGroupList = ArrayList<TeamGroupBean>()

    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        this.mFunction = function
    }

    /**
     * Order matters: initRootView needs mActivity and fills mFiItems, onViewCreate sets
     * mContentView and builds the adapters, and show needs both because it restores into those
     * adapters and views.
     */
    init {
        this.mParamsMap = HashMap()
        mFunction = function
        mActivity = activity
        // Entries are copied one by one, so later changes the caller makes to its own map do not
        // reach the panel.
        paramsMap?.entries?.forEach {
            mParamsMap[it.key] = it.value
        }
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        // show restores the sections and also starts the slide-in, so the panel appears as soon as
        // it is built.
        show(mParamsMap)
    }

    /**
     * Builds each section before the category request, because the request's success callback
     * writes into the adapters created here.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = mContentView.findViewById(R.id.viewLoading)
        //需要初始化这几项
        initPresenter()
        initCategory()
        initPrice()
        initDate()
        initSeason()
        initShopGroup()
        //获取类目数据
        getCategoryData()
    }

    /**
     * The null check means the group section is built once; later calls do nothing.
     */
    private fun initShopGroup() {
        if (mGoodsFirstGroupAdapter == null) {
            val itemView = mContentView.findViewById<FilterItemView>(R.id.fiShopGroup).mView
            val childTypeView = itemView.findViewById<FrameLayout>(R.id.flContent)

            val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, childTypeView)

            mGoodsFirstGroupAdapter = GoodsGroupFirstAdapter(mActivity, R.layout.item_goods_first)
            view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsFirstGroupAdapter
            // Cleared first, then set to the first label below once the label list exists.
            mGoodsFirstGroupAdapter?.selectId("")

            var groupTypeData = ArrayList<String>()
            groupTypeData.add("不限")
            groupTypeData.add("我的监控")
            groupTypeData.add("团队监控")

            // show matches restored group ids against whatever these two lists hold.
            mMyGroupData = HomePresenter.mMyList
            mTeamGroupData = HomePresenter.mTeamList

            mGoodsFirstGroupAdapter?.selectId(groupTypeData[0])
            mGoodsFirstGroupAdapter?.setNewData(groupTypeData)
            // Positions 0, 1 and 2 match the three labels above, and a tap on the tab already
            // selected is ignored. Tab 0 empties the second list and clears both pick lists. Tab 1
            // shows the own groups with no empty view. Tab 2 shows the team groups, with the empty
            // view only when that list has no entries. Switching between tabs 1 and 2 keeps the
            // picks of both.
            mGoodsFirstGroupAdapter?.setOnItemClickListener { adapter, view, position ->
                when (position) {
                    0 -> {
                        if (mGoodsFirstGroupAdapter?.mSelectName == "不限") {
                            return@setOnItemClickListener
                        }
                        mGoodsFirstGroupAdapter?.selectId(groupTypeData[position])
                        mGoodsSecondGroupAdapter?.setNewData(null)
                        mGoodsSecondGroupAdapter?.isUseEmpty(false)
                        // Returning to 不限 drops every pick, so a confirm after this sends an empty
                        // groupIdList.
                        resetShopGroup()
                    }
                    1 -> {
                        if (mGoodsFirstGroupAdapter?.mSelectName == "我的监控") {
                            return@setOnItemClickListener
                        }
                        mGoodsFirstGroupAdapter?.selectId(groupTypeData[position])
                        mGoodsSecondGroupAdapter?.setNewData(mMyGroupData)
                        mGoodsSecondGroupAdapter?.isUseEmpty(false)
                    }
                    2 -> {
                        if (mGoodsFirstGroupAdapter?.mSelectName == "团队监控") {
                            return@setOnItemClickListener
                        }
                        mGoodsFirstGroupAdapter?.selectId(groupTypeData[position])
                        mGoodsSecondGroupAdapter?.setNewData(mTeamGroupData)
                        mGoodsSecondGroupAdapter?.isUseEmpty(mTeamGroupData.size <= 0)
                    }
                }
            }
            mGoodsSecondGroupAdapter = ShopGroupsSecondAdapter(mActivity, R.layout.item_goods_second)
            view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsSecondGroupAdapter
            view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
            view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
            // Toggles the tapped group in the list of the open tab: the own list under 我的监控, the
            // team list otherwise. Ids -3 and -4 are exclusive. Picking one clears every other
            // pick in that list, and picking another group while one of them is the only pick
            // replaces it. Example: own picks [-4], tap 12, result [12]; picks [12, 15], tap -4,
            // result [-4]; picks [12], tap 15, result [12, 15].
            mGoodsSecondGroupAdapter?.setOnItemClickListener { adapter, view, position ->
                val groupBean = adapter.data[position] as TeamGroupBean
                if (mGoodsFirstGroupAdapter?.mSelectName == "我的监控") {
                    if (mSelectedMyGroupList.contains(groupBean)) {
                        mSelectedMyGroupList.remove(groupBean)
                    } else {
                        when {
                            groupBean.groupId == "-3" || groupBean.groupId == "-4" -> {
                                mSelectedMyGroupList.clear()
                            }
                            mSelectedMyGroupList.size == 1 -> {
                                if (mSelectedMyGroupList.getOrNull(0)?.groupId == "-3") {
                                    mSelectedMyGroupList.clear()
                                } else if (mSelectedMyGroupList.getOrNull(0)?.groupId == "-4") {
                                    mSelectedMyGroupList.clear()
                                }
                            }
                        }
                        mSelectedMyGroupList.add(groupBean)
                    }
                } else {
                    if (mSelectedTeamGroupList.contains(groupBean)) {
                        mSelectedTeamGroupList.remove(groupBean)
                    } else {
                        when {
                            groupBean.groupId == "-3" || groupBean.groupId == "-4" -> {
                                mSelectedTeamGroupList.clear()
                            }
                            mSelectedTeamGroupList.size == 1 -> {
                                if (mSelectedTeamGroupList.getOrNull(0)?.groupId == "-3") {
                                    mSelectedTeamGroupList.clear()
                                } else if (mSelectedTeamGroupList.getOrNull(0)?.groupId == "-4") {
                                    mSelectedTeamGroupList.clear()
                                }
                            }
                        }
                        mSelectedTeamGroupList.add(groupBean)
                    }
                }

                // The adapter gets both lists so each row can show whether it is picked, whichever
                // tab is open.
                mGoodsSecondGroupAdapter?.selectId(mSelectedMyGroupList, mSelectedTeamGroupList)
                setShopGroupText()
            }

            // Inflated without a parent and handed to the adapter as its empty view, which stays
            // hidden until isUseEmpty(true).
            var view1 = mActivity.layoutInflater.inflate(R.layout.empty_team_group, null)
            mGoodsSecondGroupAdapter?.setEmptyView(view1)

            // Starts with no picks, no rows and no empty view; show restores the picks afterwards.
            resetShopGroup()
            mGoodsSecondGroupAdapter?.isUseEmpty(false)
            mGoodsSecondGroupAdapter?.setNewData(null)
        }
    }

    /**
     * Joins own picks, then team picks, with 、 and drops the trailing separator. In the own list,
     * -4 shows the label 我的监控, and in the team list, -3 shows 团队监控 instead of a group name.
     * Example: own [-4] and team [a group named A] give 我的监控、A.
     */
    private fun setShopGroupText() {
        var selectedTeamGroup = ""
        for (listBean in mSelectedMyGroupList) {
            selectedTeamGroup += if (listBean.groupId == "-4") "我的监控、" else "${listBean.groupName}、"
        }
        for (listBean in mSelectedTeamGroupList) {
            selectedTeamGroup += if (listBean.groupId == "-3") "团队监控、" else "${listBean.groupName}、"
        }
        if (selectedTeamGroup.length > 1) {
            selectedTeamGroup = selectedTeamGroup.substring(0, selectedTeamGroup.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.fiShopGroup).setValue(selectedTeamGroup)
    }

    /**
     * Clears both pick lists and refreshes row states and text; groupIdList in the map is only
     * rewritten on confirm.
     */
    private fun resetShopGroup() {
        mSelectedMyGroupList.clear()
        mSelectedTeamGroupList.clear()
        mGoodsSecondGroupAdapter?.selectId(mSelectedMyGroupList, mSelectedTeamGroupList)
        setShopGroupText()
    }

    /**
     * Three-column grid, 144 dp tall, with 不限 prepended to the season array, so list position n is
     * array item n-1.
     */
    private fun initSeason() {
        var itemView = mContentView.findViewById<FilterItemView>(R.id.fiSeason).mView
        var childTypeView = itemView.findViewById<FrameLayout>(R.id.flContent)

        var view = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, childTypeView)
        var layoutParams = view.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
        layoutParams.height = AppUtils.dp2px(144F)

        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        var seasons = ArrayList<String>()
        seasons.add("不限")
        var stringArray = AppUtils.resource.getStringArray(R.array.choose_helper_season)
        seasons.addAll(stringArray)
        mChooseSeasonAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, seasons)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mChooseSeasonAdapter

        // Position 0 stores an empty yearSeason, so the value text is blank while the adapter
        // highlights 不限; any other row stores its own label.
        mChooseSeasonAdapter?.setOnItemClickListener { adapter1, view, position ->
            var season = adapter1.data[position] as String
            if (position == 0) {
                mParamsMap["yearSeason"] = ""
            } else {
                mParamsMap["yearSeason"] = season
            }
            mChooseSeasonAdapter?.select(season)
            mChooseSeasonAdapter?.notifyDataSetChanged()
            setSeasonText()
        }
    }

    /**
     * Uses the same one-line grid, filled from R.array.zk_array_date, whose order must match the
     * positions used below and in setDateText.
     */
    private fun initDate() {
        var itemView = mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).mView
        var childTypeView = itemView.findViewById<FrameLayout>(R.id.flContent)

        var view = mActivity.layoutInflater.inflate(R.layout.layout_one_line_filter, childTypeView)
        var layoutParams = view.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
        layoutParams.height = AppUtils.dp2px(144F)

        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        var dates = ArrayList<String>()
        val stringArray = AppUtils.resource.getStringArray(R.array.zk_array_date)
        dates.addAll(stringArray)
        mGoodsDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, dates)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter

        // Positions 0 to 2 store preset ranges that all end yesterday. Position 3 collapses the
        // section and opens DatePickerActivity with the current range and request code 209; the
        // chosen range comes back through onDatePickerResult. Any later position falls back to the
        // first preset. setDateText then derives the highlighted row from the stored dates, so
        // after position 3 the old highlight stays until the picker returns.
        mGoodsDateAdapter?.setOnItemClickListener { adapter, _, position ->
            when (position) {
                0 -> {
                    mParamsMap["saleStartDate"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                }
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
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mParamsMap["saleStartDate"])
                    intent.putExtra("endDate", mParamsMap["saleEndDate"])
                    mActivity.startActivityForResult(intent, 209)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                else -> {
                    mParamsMap["saleStartDate"] = DateUtils.getSevenBeforeDate()
                    mParamsMap["saleEndDate"] = DateUtils.getYesterdayDate()
                }
            }
            setDateText()
        }
    }

    /**
     * Slides the panel up from one full own height below its place, over 500 ms. The dim
     * background is set only when the slide ends, so it does not move with the panel.
     */
    private fun showView() {
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0F, Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF, 0F)
        animation.duration = 500
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        mContentView.startAnimation(animation)
    }

    /**
     * Reverse of showView: clears the dim at once and slides the panel down by its own height. At
     * the end it collapses every expanded section and hides the view, so the next show starts with
     * all sections closed.
     */
    override fun hide() {
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0F, Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 1f)
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot).setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

            override fun onAnimationEnd(p0: Animation?) {
                if (mFiItems != null) {
                    mFiItems?.entries?.forEach {
                        // Only expanded sections are toggled, since changeStatus flips the state
                        // either way.
                        if (!it.value.isCollapse())
                            it.value.changeStatus()
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        mContentView.startAnimation(animation)
    }

    /**
     * Hides only if still visible, then detaches the presenter and frees the blurred bitmap. The
     * ImageView is cleared before recycle so it no longer refers to the recycled bitmap.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE)
            hide()
        if (mPresenter != null) {
            mPresenter?.detachView()
        }
        mBlur?.let {
            if (!it.isRecycled) {
                mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
                it.recycle()
            }
        }
    }

    /**
     * Null messages are dropped; others show as a long centred toast.
     */
    override fun showError(msg: String?) {
        msg?.let { ToastUtils.showCenterSingleLongToast(it) }
    }

    /**
     * Draws the whole decor view into an ARGB_8888 bitmap and blurs it with radius 20 as the
     * backdrop. Bitmap.createBitmap throws if the decor view has zero width or height, so the
     * window must already be laid out. Then sizes the status bar spacer to the status bar height,
     * wires close, fills mFiItems and sets up the two bottom buttons.
     */
    private fun initRootView(view: View) {
        var decorView = mActivity.window.decorView
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decorView.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)

        val height = StatusBarUtil.getStatusBarHeight(mActivity)
        val params = view.findViewById<View>(R.id.viewStatusBar)?.layoutParams
        params?.height = height
        // isFastClick filters repeated taps; close only hides, so nothing is sent to mFunction.
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick())
                return@setOnClickListener
            hide()
        }
        mFiItems = HashMap()
        mFiItems?.put(1, view.findViewById(R.id.fiShopGroup))
        mFiItems?.put(2, view.findViewById(R.id.fiGoodsCategory))
        mFiItems?.put(3, view.findViewById(R.id.fiGoodsPrice))
        mFiItems?.put(4, view.findViewById(R.id.fiGoodsDate))
        mFiItems?.put(5, view.findViewById(R.id.fiSeason))
        // The left button resets all five sections locally without calling mFunction; only the
        // right button delivers the map.
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            override fun onLeftClick() {
                resetPrice()
                resetCategory()
                resetShopGroup()
                resetDate()
                resetSeason()
            }

            // Joins the non-empty ids of own picks, then team picks, with commas: picks 12 and -3
            // give 12,-3. With no ids the string stays empty and groupIdList is stored empty. The
            // panel starts hiding before the callback receives the same map instance.
            override fun onRightClick() {
                if (AppUtils.isFastClick())
                    return
                var selectedTeamGroup = ""
                for (listBean in mSelectedMyGroupList) {
                    selectedTeamGroup += if (!listBean.groupId.isNullOrEmpty()) {
                        "${listBean.groupId},"
                    } else {
                        ""
                    }
                }
                for (listBean in mSelectedTeamGroupList) {
                    selectedTeamGroup += if (!listBean.groupId.isNullOrEmpty()) {
                        "${listBean.groupId},"
                    } else {
                        ""
                    }
                }
                // Any non-empty result ends with a comma and is at least two characters long, so
                // this removes only that comma.
                if (selectedTeamGroup.length > 1) {
                    selectedTeamGroup = selectedTeamGroup.substring(0, selectedTeamGroup.length - 1)
                    mParamsMap["groupIdList"] = selectedTeamGroup
                } else {
                    mParamsMap["groupIdList"] = ""
                }

                hide()
                mFunction(mParamsMap)
            }
        })
    }

    /**
     * Also clears isJhsItem, which no other code in this class sets.
     */
    private fun resetSeason() {
        mParamsMap["yearSeason"] = ""
        mParamsMap["isJhsItem"] = ""
        mChooseSeasonAdapter?.select("")
        setSeasonText()
    }

    /**
     * Clears the root and child keys and their names, empties the child list and blanks the text;
     * the root list keeps its rows.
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
     * Removes the keys instead of blanking them, so setDateText reads both as empty, highlights no
     * row and shows an empty value.
     */
    private fun resetDate() {
        mParamsMap.remove("saleStartDate")
        mParamsMap.remove("saleEndDate")
        setDateText()
    }

    private fun setDateText() {
        val startDate = mParamsMap["saleStartDate"] ?: ""
        val endDate = mParamsMap["saleEndDate"] ?: ""
        var dataArray = AppUtils.resource.getStringArray(R.array.zk_array_date)
        var selectDate = StringBuilder()
        // The preset ranges are checked first, so a picked range equal to a preset is shown as
        // that preset. Any other non-empty range selects the custom entry at index 3 and is shown as
        // "start至end", or as one date if start equals end. R.array.zk_array_date must have at
        // least four entries, in the same order as the click handler's positions.
        when {
            startDate == DateUtils.getSevenBeforeDate() && endDate == DateUtils.getYesterdayDate() -> {
                selectDate.append(dataArray[0])
                mGoodsDateAdapter?.select(dataArray[0])
            }
            startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate() -> {
                selectDate.append(dataArray[1])
                mGoodsDateAdapter?.select(dataArray[1])
            }
            startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate() -> {
                selectDate.append(dataArray[2])
                mGoodsDateAdapter?.select(dataArray[2])
            }
            else -> {
                // With both keys absent, both strings are empty, so this branch shows an empty
                // value.
                if (startDate == endDate)
                    selectDate.append(startDate)
                else {
                    selectDate.append(startDate)
                    selectDate.append("至")
                    selectDate.append(endDate)
                }
                mGoodsDateAdapter?.select(if (startDate.isEmpty() && endDate.isEmpty()) "" else dataArray[3])
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).setValue(selectDate.toString())
    }

    private fun setSeasonText() {
        val yearSeason = mParamsMap["yearSeason"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.fiSeason).setValue(yearSeason)
    }

    /**
     * The map is cleared first, then the boxes. Their setText calls fire the watchers, which pass
     * through savePrice. Once the second box is blank, both stored values are empty again.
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
     * Shows the error and ends loading; property data is not otherwise used here.
     */
    override fun onGetPropertyDataError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    /**
     * Runs when the presenter's category request succeeds. Loads the root list, then repeats the
     * restore from show against the new rows. The root whose id matches rootCategoryId has its
     * children shown and its short name, or name, stored as rootCategoryName and used to start the
     * text. A child whose id matches categoryId adds a space, its name, and its categoryName.
     * Example: root short name A and child B show A B.
     */
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mGoodsCategoryFirstAdapter?.setNewData(result)

        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""

        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)

        val data = mGoodsCategoryFirstAdapter?.data
        val selectCategoryId = StringBuilder()
        data?.forEach {
            // This test doesn't depend on the row, so a blank rootCategoryId empties the child
            // list on every row and skips the rest, leaving the text blank.
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }
            val id = it.first?.id ?: ""
            if (!id.isBlank() && rootCategoryId.contentEquals(id)) {
                //展示第二个
                selectCategoryId.append(it.first?.rootCategoryShortName ?: it.first?.name)
                mParamsMap["rootCategoryName"] = it.first?.rootCategoryShortName?:(it.first?.name?:"")
                mGoodsCategorySecondAdapter?.setNewData(it.second)
            }
            // Children of every root row are scanned, not only the matched root, so a child id
            // found under any root is appended.
            if (categoryId.isBlank()) {
                return@forEach
            }
            it.second?.forEach { s ->
                val childId = s.id ?: ""
                if (childId.isBlank() || !categoryId.contentEquals(childId)) {
                    return@forEach
                }
                selectCategoryId.append(" ")
                mParamsMap["categoryName"] = s.name?:""
                selectCategoryId.append(s.name)
            }
        }
        val result1 = selectCategoryId.toString()
        setCategoryText(result1)
        hideLoading()
    }

    /**
     * Shows the error and ends loading so the panel is usable without categories.
     */
    override fun onGetCategoryDataError(errorDesc: String?) {
        errorDesc?.let { showError(it) }
        hideLoading()
    }

    /**
     * A preset grid plus two integer boxes; the grid's highlight comes from the stored minPrice
     * and maxPrice.
     */
    private fun initPrice() {
        mPriceData = initPriceData()

        var itemView = mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).mView
        var childTypeView = itemView.findViewById<FrameLayout>(R.id.flContent)
        var view = mActivity.layoutInflater.inflate(R.layout.layout_goods_price, childTypeView)

        view.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        view.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)

        view.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        view.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter

        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(minPrice, maxPrice)

        // A tap on the preset already stored is ignored. The boxes are cleared before the preset
        // is written, because clearing fires the watchers, which call savePrice and would
        // otherwise overwrite the preset values.
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val priceBean = adapter.data[position] as PriceBean
            if (priceBean.minPrice == mParamsMap["minPrice"] && priceBean.maxPrice == mParamsMap["maxPrice"])
                return@setOnItemClickListener
            view.findViewById<EditText>(R.id.etMinPrice).setText("")
            view.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap["minPrice"] = priceBean.minPrice ?: ""
            mParamsMap["maxPrice"] = priceBean.maxPrice ?: ""
            mGoodsPriceAdapter?.select(priceBean.minPrice, priceBean.maxPrice)
            mGoodsPriceAdapter?.notifyDataSetChanged()
            setPriceText()
        }
    }

    /**
     * Stores the typed bounds and swaps them when min exceeds max: min 300 with max 100 is saved
     * as min 100, max 300. A null side is saved as empty. Only the map, highlight and text change;
     * the boxes keep what was typed.
     */
    private fun savePrice(minText: Int?, maxProfit: Int?) {
        var minPrice = minText
        var maxPrice = maxProfit
        if (minPrice != null && maxPrice != null) {
            if (minPrice > maxPrice) {
                minPrice = maxPrice.also { maxPrice = minPrice }
            }
        }
        mParamsMap["minPrice"] = minPrice?.toString() ?: ""
        mParamsMap["maxPrice"] = maxPrice?.toString() ?: ""
        mGoodsPriceAdapter?.select(minPrice?.toString(), maxPrice?.toString())
        setPriceText()
    }

    /**
     * Row 0 has both bounds empty, so it matches the cleared state; the adapter and
     * isPriceExistList compare these strings with the stored values.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        var priceData = ArrayList<PriceBean>()
        priceData.add(PriceBean("", "", "不限"))
        priceData.add(PriceBean("50", "", "50以下"))
        priceData.add(PriceBean("100", "50", "50-100"))
        priceData.add(PriceBean("200", "100", "100-200"))
        priceData.add(PriceBean("300", "200", "200-300"))
        return priceData
    }

    /**
     * Both bounds set gives min-max, or a single number when they are equal. Only min gives min以上,
     * only max gives max以下, and neither gives an empty value. Example: min 50 and an empty max
     * show 50以上.
     */
    private fun setPriceText() {
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        val selectStr = StringBuilder()
        val hasMinPrice = !minPrice.isNullOrBlank()
        val hasMaxPrice = !maxPrice.isNullOrBlank()
        if (hasMinPrice && hasMaxPrice) {
            if (minPrice == maxPrice) {
                selectStr.append(minPrice)
            } else {
                selectStr.append(minPrice)
                selectStr.append("-")
                selectStr.append(maxPrice)
            }
        } else if (hasMinPrice) {
            selectStr.append(minPrice)
            selectStr.append("以上")
        } else if (hasMaxPrice) {
            selectStr.append(maxPrice)
            selectStr.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).setValue(selectStr.toString())
    }

    /**
     * This manager is the presenter's view until dismiss detaches it.
     */
    private fun initPresenter() {
        mPresenter = ChooseGoodsFilterPresenter()
        mPresenter?.attachView(this)
    }

    /**
     * The root list on the left drives the child list on the right. Both adapters are created
     * empty here, and rows arrive with the category data or when a root is tapped.
     */
    private fun initCategory() {
        var itemView = mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).mView
        var childTypeView = itemView.findViewById<FrameLayout>(R.id.flContent)

        var view = mActivity.layoutInflater.inflate(R.layout.layout_goods_category, childTypeView)

        view.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter

        var view1 = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.setEmptyView(view1)

        // Ignores a tap on the root already stored, or on a root without an id. A root with an
        // empty id clears the text and rootCategoryName; any other root shows and stores its short
        // name, or name. Either way the child keys are cleared, because the old child belonged to
        // the previous root. The child list is then replaced and scrolled to the top.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val categoryBean = adapter.data[position] as? CategoryBean ?: return@setOnItemClickListener
            val selectFirstId = mParamsMap["rootCategoryId"] ?: ""
            val categoryId = categoryBean.first?.id ?: return@setOnItemClickListener
            if (categoryId.contentEquals(selectFirstId))
                return@setOnItemClickListener
            if (categoryId.isEmpty()) {
                setCategoryText("")
                mParamsMap["rootCategoryName"] = ""
            } else {
                //设置
                setCategoryText(categoryBean.first?.rootCategoryShortName ?: categoryBean.first?.name)
                mParamsMap["rootCategoryName"] = categoryBean.first?.rootCategoryShortName ?: (categoryBean.first?.name
                        ?: "")
            }
            mParamsMap["rootCategoryId"] = categoryId
            mParamsMap["categoryName"] = ""
            mParamsMap["categoryId"] = ""
            mGoodsCategoryFirstAdapter?.selectId(categoryId)
            mGoodsCategorySecondAdapter?.newData(categoryBean.second)
            view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }
        // Lets the root adapter push a root's children into the child list when it selects a root
        // itself.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object : BaseCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            }
        })

        // Finds the root row whose id equals the root adapter's selected id, for the name in the
        // text. A tap on the child already stored is ignored. Position 0 stores no child:
        // categoryId and categoryName become empty and the text is the root name alone. Any other
        // row stores its id and name and shows root and child, for example A B.
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val secondBean = adapter.data[position] as? CategoryBean.Second
                    ?: return@setOnItemClickListener
            val firstBean = mGoodsCategoryFirstAdapter!!.data.first { it.first?.id == mGoodsCategoryFirstAdapter!!.id }
            val section = firstBean.first as CategoryBean.First
            val selectChildId = mParamsMap["categoryId"] ?: ""
            val currentChildId = secondBean.id ?: return@setOnItemClickListener
            if (currentChildId.contentEquals(selectChildId))
                return@setOnItemClickListener
            val result: String
            var selectedChildId = ""
            if (position == 0) {
                result = section.rootCategoryShortName ?: section.name ?: ""
                mParamsMap["categoryName"] = ""
            } else {
                result = "${section.rootCategoryShortName ?: section.name} ${secondBean.name}"
                mParamsMap["categoryName"] = secondBean.name ?: ""
                selectedChildId = currentChildId
            }
            mParamsMap["categoryId"] = selectedChildId
            mGoodsCategorySecondAdapter?.selectId(selectedChildId)
            setCategoryText(result)
        }

        //回显
        if (!mParamsMap["rootCategoryId"].isNullOrBlank()) {
            val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
            val categoryId = mParamsMap["categoryId"] ?: ""

            mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
            mGoodsCategorySecondAdapter?.selectId(categoryId)

            val data = mGoodsCategoryFirstAdapter?.data
            val selectCategoryId = StringBuilder()
            data?.forEach {
                if (rootCategoryId.isBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    return@forEach
                }
                val id = it.first?.id ?: ""
                if (!id.isBlank() && rootCategoryId.contentEquals(id)) {
                    //展示第二个
                    selectCategoryId.append(it.first?.rootCategoryShortName ?: it.first?.name)
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                }
                if (categoryId.isBlank()) {
                    return@forEach
                }
                it.second?.forEach { s ->
                    val childId = s.id ?: ""
                    if (childId.isBlank() || !categoryId.contentEquals(childId)) {
                        return@forEach
                    }
                    selectCategoryId.append(" ")
                    selectCategoryId.append(s.name)
                }
            }
            val result = selectCategoryId.toString()
            setCategoryText(result)
        }
    }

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

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * Each section's expand event collapses the others, so opening one closes the rest. The
     * numbers passed match the mFiItems keys.
     */
    private fun addStatusListener() {
        mContentView.let {
            it.findViewById<FilterItemView>(R.id.fiShopGroup).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse)
                        collapseOtherItem(1)
                }
            })
            it.findViewById<FilterItemView>(R.id.fiGoodsCategory).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse)
                        collapseOtherItem(2)
                }
            })
            it.findViewById<FilterItemView>(R.id.fiGoodsPrice).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse)
                        collapseOtherItem(3)
                }
            })
            it.findViewById<FilterItemView>(R.id.fiGoodsDate).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse)
                        collapseOtherItem(4)
                }
            })
            it.findViewById<FilterItemView>(R.id.fiSeason).addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse)
                        collapseOtherItem(5)
                }
            })
        }
    }

    /**
     * Toggles closed every expanded section except the given key; for example, item 3 closes
     * whichever of 1, 2, 4 and 5 are open.
     */
    fun collapseOtherItem(item: Int) {
        if (mFiItems != null) {
            mFiItems?.entries?.forEach {
                if (it.key != item && !it.value.isCollapse()) {
                    it.value.changeStatus()
                }
            }

        }
    }

    /**
     * This contract callback and the other empty ones below are left without effect in this panel.
     */
    override fun complete() {
    }

    /**
     * True when the pair equals a preset row's bounds; rows with both bounds null are skipped.
     * show uses this to leave the boxes empty for preset prices.
     */
    private fun isPriceExistList(minPrice: String, maxPrice: String): Boolean {
        mPriceData?.forEach {
            if ((it.minPrice == null && it.maxPrice == null) || it.minPrice != minPrice || it.maxPrice != maxPrice)
                return@forEach
            return true
        }
        return false
    }

    /**
     * Both values empty removes the keys. Otherwise the range is stored as given, and setDateText
     * shows a preset label if the range matches one.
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

    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {
    }

    override fun onGetGroupDataError(errorDesc: String?) {
    }

    /**
     * Scrolls to the top, copies paramsMap into a new mParamsMap and restores every section from
     * it. The price watchers are detached meanwhile, because filling the boxes would call
     * savePrice and overwrite the restored bounds. They are re-attached just before the slide-in.
     */
    override fun show(paramsMap: HashMap<String, String>) {
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)
        mParamsMap = HashMap<String, String>()
        paramsMap?.entries?.forEach {
            mParamsMap[it.key] = it.value
        }

        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)

        /**
         * 回显
         */
        //回显类目
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""

        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)

        val data = mGoodsCategoryFirstAdapter?.data
        val selectCategoryId = StringBuilder()
        // Same restore as in onGetCategoryDataSuccess, applied to whatever rows the root adapter
        // already holds.
        data?.forEach {
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }
            val id = it.first?.id ?: ""
            if (!id.isBlank() && rootCategoryId.contentEquals(id)) {
                //展示第二个
                selectCategoryId.append(it.first?.rootCategoryShortName ?: it.first?.name)
                mParamsMap["rootCategoryName"] = it.first?.rootCategoryShortName?:(it.first?.name?:"")
                mGoodsCategorySecondAdapter?.setNewData(it.second)
            }
            if (categoryId.isBlank()) {
                return@forEach
            }
            it.second?.forEach { s ->
                val childId = s.id ?: ""
                if (childId.isBlank() || !categoryId.contentEquals(childId)) {
                    return@forEach
                }
                selectCategoryId.append(" ")
                mParamsMap["categoryName"] = s.name?:""
                selectCategoryId.append(s.name)
            }
        }
        val result1 = selectCategoryId.toString()
        setCategoryText(result1)
        //回显商品组
        var selectedTeamGroupStr = mParamsMap["groupIdList"]
        val selectedTeamGroup = selectedTeamGroupStr?.split(",")
        mSelectedMyGroupList.clear()
        mSelectedTeamGroupList.clear()
        if (selectedTeamGroup != null) {
            for (groupId in selectedTeamGroup) {
                for (listBean in mMyGroupData) {
                    if (groupId == listBean.groupId) {
                        mSelectedMyGroupList.add(listBean)
                    }
                }
                for (listBean in mTeamGroupData) {
                    if (groupId == listBean.groupId) {
                        mSelectedTeamGroupList.add(listBean)
                    }
                }
            }
        }
        // Chooses the open tab. No picks gives 不限; any own pick gives 我的监控, even with team picks;
        // otherwise 团队监控. mSelectName is set directly, so the tab rows are refreshed with
        // notifyDataSetChanged.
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
        //回显价格（选中数据和输入框回显
        val minPrice = mParamsMap["minPrice"] ?: ""
        val maxPrice = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        val isExistList = isPriceExistList(minPrice, maxPrice)
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(if (isExistList) "" else minPrice)
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(if (isExistList) "" else maxPrice)
        setPriceText()
        // Dates are restored only when both are set; otherwise resetDate removes whichever key is
        // present.
        if (!mParamsMap["saleStartDate"].isNullOrBlank() && !mParamsMap["saleEndDate"].isNullOrBlank()) {
            setDateText()
        } else {
            resetDate()
        }
        mChooseSeasonAdapter?.select(mParamsMap["yearSeason"] ?: "")
        setSeasonText()
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)

        showView()
    }

    override fun onGetMineCustomerListSuccess(customerList: ArrayList<FilterCustomerBean>) {

    }

    override fun onGetMineCustomerListError(errorDesc: String?) {
    }

    override fun showInvalidAccount(type: Int) {
    }

    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {

    }

    /**
     * Watches one price box: type 1 is the minimum and type 2 the maximum; any other type only
     * strips the leading zero.
     */
    inner class TextChangedListener(type: Int) : TextWatcher {
        private val mType = type
        override fun afterTextChanged(p0: Editable?) {
            p0?.let {
                //不能以0开头
                if (p0.length > 1 && p0.startsWith("0")) {
                    // A lone 0 is kept. Editing the Editable here runs the watchers again, so 007
                    // becomes 07 and then 7 before the value is saved.
                    p0.delete(0, 1)
                }
                when (mType) {
                    1 -> minPriceText(p0)
                    2 -> maxPriceText(p0)
                }
            }
        }

        /**
         * Reads both boxes as integers. Empty, non-numeric or too-large text becomes null and is
         * stored as empty by savePrice; for example, 99999999999 in the maximum box clears
         * maxPrice.
         */
        private fun maxPriceText(p0: Editable) {
            val maxPrice = p0.toString().toIntOrNull()
            val minPrice = mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun minPriceText(p0: Editable) {
            val minPrice = p0.toString().toIntOrNull()
            val maxPrice = mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }
}
