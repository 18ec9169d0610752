/*
 * Drives a full-screen goods filter panel shown over a blurred snapshot of the host activity. It
 * covers shop group, category, price, sales date, season, recommendation source and customer team.
 * Every choice is written into mParamsMap under string keys and mirrored into the matching
 * FilterItemView label by a set…Text method. The init block copies the given params, builds the
 * blur and the buttons, inflates each section, asks ChooseGoodsFilterPresenter for categories and
 * customers, then calls show, which reloads every section from a new copy of the params and slides
 * the panel in. Presenter results arrive through the contract callbacks and picked dates through
 * onDatePickerResult. The confirm button joins the selected group ids into groupIdList, hides the
 * panel and passes mParamsMap to function.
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
import com.talravel.aidata.adapter.GoodsCustomerAdapter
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
 * paramsMap is only copied, never kept. function is invoked with mParamsMap when the right button
 * is pressed. Construction draws the activity's decor view into a bitmap, so the window must
 * already have a non-zero size, or Bitmap.createBitmap throws.
 */
class ChooseHelperMineGoodsFilterManager(
    activity: Activity,
    view: View,
    paramsMap: HashMap<String, String>? = null,
    private var function: (HashMap<String, String>) -> Unit
) :
    ChooseHelperGoodsFilterContract.View, GoodsMainManagerImpl {
    /**
     * Created and attached in initPresenter during onViewCreate, and detached in dismiss.
     */
    private var mPresenter: ChooseGoodsFilterPresenter? = null
    private lateinit var mContentView: View
    /**
     * Working filter state: a key holds "" or is absent when that filter is unset. show replaces
     * the map object, so changes made after the next show never reach a map previously handed to
     * function.
     */
    private var mParamsMap: HashMap<String, String> = hashMapOf()
    /**
     * Made visible by each data request and hidden by every presenter callback, success or error.
     */
    private var mViewLoading: View? = null
    private var mChooseSeasonAdapter: BaseTypeAdapter? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsCustomerAdapter: GoodsCustomerAdapter? = null
    private var mGoodsTodayRecommendAdapter: BaseTypeAdapter? = null
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter? = null
    private var mGoodsSecondGroupAdapter: ShopGroupsSecondAdapter? = null
    /**
     * The preset price rows; isPriceExistList checks against the same list to decide whether a
     * saved range goes into the edit boxes.
     */
    private var mPriceData: ArrayList<PriceBean>? = null
    var mActivity: Activity = activity
    /**
     * Blurred copy of the activity screen, drawn behind the panel; dismiss recycles it and show
     * never rebuilds it.
     */
    var mBlur: Bitmap? = null
    /**
     * Keys 1 to 7 map to the seven sections; the same numbers are passed to collapseOtherItem by
     * addStatusListener.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    /**
     * Type 1 handles the minimum box and type 2 the maximum box. They are fields so show can
     * remove and re-add the same instances.
     */
    private var mPriceMinTextListener = TextChangedListener(1)
    private var mPriceMaxTextListener = TextChangedListener(2)

    /**
     * Assigned from HomePresenter in initShopGroup. show matches saved group ids only against
     * these two lists.
     */
    private var mMyGroupData: ArrayList<TeamGroupBean> = arrayListOf()
    private var mTeamGroupData: ArrayList<TeamGroupBean> = arrayListOf()
    /**
     * Selections for both lists are kept independently, so switching the first-level entry between
     * the two lists does not clear either one.
     */
    private var mSelectedMyGroupList: ArrayList<TeamGroupBean> = arrayListOf()
    private var mSelectedTeamGroupList: ArrayList<TeamGroupBean> = arrayListOf()

    /**
     * Order matters: initRootView fills mFiItems and the buttons, onViewCreate sets the lateinit
     * mContentView that addStatusListener and show read, and show must come last because it reads
     * the adapters built in onViewCreate.
     */
    init {
        if (paramsMap != null) {
            paramsMap.entries.forEach {
                mParamsMap[it.key] = it.value
            }
        }
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        // Copies the same params again and applies them to every section before sliding the panel
        // in.
        show(mParamsMap)
    }

    /**
     * Replaces the callback that the right button invokes with mParamsMap.
     */
    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        this.function = function
    }

    /**
     * Every section is inflated and its adapter is created before the category and customer
     * requests are sent, so the result callbacks always find their adapters.
     */
    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
        initPresenter()
        initCategory()
        initPrice()
        initDate()
        initSeason()
        initShopGroup()
        initIsTodayRecommend()
        initCustomer()
        getCategoryData()

        getCustomerList()
    }

    /**
     * Shows the loader; onGetMineCustomerListSuccess or onGetMineCustomerListError hides it.
     */
    private fun getCustomerList() {
        showLoading()
        mPresenter?.getCustomerList()
    }

    /**
     * The customer list starts empty (null data) and is filled by onGetMineCustomerListSuccess.
     */
    private fun initCustomer() {
        val inflater = mActivity.layoutInflater
        val rootView = inflater.inflate(
            R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.fiGoodsCustomer).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )

        rootView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mGoodsCustomerAdapter = GoodsCustomerAdapter(mActivity, R.layout.item_goods_choose_line_text, null)
        rootView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsCustomerAdapter
        mGoodsCustomerAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as FilterCustomerBean
            // An entry with an empty customerTeamId clears both keys. Any other entry stores its
            // id and name, with a null name stored as "".
            when {
                item.customerTeamId == "" -> {
                    mParamsMap["customerTeamId"] = ""
                    mParamsMap["customerTeamName"] = ""
                }
                else -> {
                    mParamsMap["customerTeamId"] = item.customerTeamId ?: ""
                    mParamsMap["customerTeamName"] = item.customerTeamName ?: ""
                }
            }
            // The adapter's selection and the label are refreshed after the map, because
            // setCustomerText reads the map.
            mGoodsCustomerAdapter?.select(item)
            setCustomerText()
        }
    }

    /**
     * Only the team name is shown; an absent key passes null to setValue.
     */
    private fun setCustomerText() {
        val customerItem = mContentView.findViewById<FilterItemView>(R.id.fiGoodsCustomer)
        customerItem.setValue(mParamsMap["customerTeamName"])
    }

    /**
     * Builds a fixed three-entry list. "来自选款助手" maps recommendFlag to "1", "选款助手之外" maps it to
     * "0", and "不限" removes the key.
     */
    private fun initIsTodayRecommend() {
        val inflater = mActivity.layoutInflater
        val rootView = inflater.inflate(
            R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.fiGoodsTodayRecommend).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )

        rootView.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = arrayListOf<String>()
        list.add("不限")
        list.add("来自选款助手")
        list.add("选款助手之外")
        mGoodsTodayRecommendAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)

        rootView.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsTodayRecommendAdapter

        mGoodsTodayRecommendAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as String
            when (item) {
                "来自选款助手" -> {
                    mParamsMap["recommendFlag"] = "1"
                }
                "选款助手之外" -> {
                    mParamsMap["recommendFlag"] = "0"
                }
                else -> {
                    mParamsMap.remove("recommendFlag")
                }
            }
            mGoodsTodayRecommendAdapter?.select(item)
            setTodayRecommendText()
        }
        // This only highlights the entry. recommendFlag is not written here, so the label reflects
        // whatever the constructor params held until show re-selects from the map.
        mGoodsTodayRecommendAdapter?.select("来自选款助手")
        setTodayRecommendText()
    }

    /**
     * Reads recommendFlag back into one of the two entry texts. An absent or unknown value clears
     * the label with null.
     */
    private fun setTodayRecommendText() {
        val fi = mContentView.findViewById<FilterItemView>(R.id.fiGoodsTodayRecommend)
        when {
            mParamsMap["recommendFlag"] == "1" -> {
                fi.value = "来自选款助手"
            }
            mParamsMap["recommendFlag"] == "0" -> {
                fi.value = "选款助手之外"
            }
            else -> {
                fi.setValue(null)
            }
        }
    }

    /**
     * The null check makes a second call do nothing, so the first-level list, the listeners and
     * the empty view are set up only once.
     */
    private fun initShopGroup() {
        if (mGoodsFirstGroupAdapter == null) {
            val inflater = mActivity.layoutInflater
            val rootView = inflater.inflate(
                R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.fiShopGroup).mView.findViewById<FrameLayout>(
                    R.id.flContent
                )
            )

            mGoodsFirstGroupAdapter = GoodsGroupFirstAdapter(mActivity, R.layout.item_goods_first)
            rootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsFirstGroupAdapter
            mGoodsFirstGroupAdapter?.selectId("")

            val dataList = arrayListOf<String>()
            dataList.add("不限")
            dataList.add("我的监控")
            dataList.add("团队监控")

            // Group data is read once, here. The second list and the id matching in show use these
            // two references from then on.
            mMyGroupData = HomePresenter.mMyList
            mTeamGroupData = HomePresenter.mTeamList
            mGoodsFirstGroupAdapter?.selectId("不限")
            mGoodsFirstGroupAdapter?.setNewData(dataList)
            // Each first-level click returns early when that entry is already selected, so tapping
            // the current entry neither reloads the list nor clears selections.
            mGoodsFirstGroupAdapter?.setOnItemClickListener { _, _, position ->
                if (position == 0) {
                    if (mGoodsFirstGroupAdapter?.mSelectName == "不限") {
                        return@setOnItemClickListener
                    }
                    mGoodsFirstGroupAdapter?.selectId("不限")
                    // Choosing "不限" empties the second list and clears the selections in both
                    // lists through resetShopGroup.
                    mGoodsSecondGroupAdapter?.setNewData(null)
                    mGoodsSecondGroupAdapter?.isUseEmpty(false)
                    resetShopGroup()
                } else if (position == 1) {
                    if (mGoodsFirstGroupAdapter?.mSelectName == "我的监控") {
                        return@setOnItemClickListener
                    }
                    mGoodsFirstGroupAdapter?.selectId("我的监控")
                    // Switching to "我的监控" keeps any team selections already made; both lists are
                    // later sent together in groupIdList.
                    mGoodsSecondGroupAdapter?.setNewData(mMyGroupData)
                    mGoodsSecondGroupAdapter?.isUseEmpty(false)
                } else if (position == 2) {
                    if (mGoodsFirstGroupAdapter?.mSelectName == "团队监控") {
                        return@setOnItemClickListener
                    }
                    mGoodsFirstGroupAdapter?.selectId("团队监控")
                    mGoodsSecondGroupAdapter?.setNewData(mTeamGroupData)
                    // Only the team list shows the empty view, and only when it has no groups; the
                    // my-monitor list never does here.
                    mGoodsSecondGroupAdapter?.isUseEmpty(mTeamGroupData.size == 0)
                }
            }
            mGoodsSecondGroupAdapter = ShopGroupsSecondAdapter(mActivity, R.layout.item_goods_second)
            rootView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsSecondGroupAdapter
            rootView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
            rootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
            mGoodsSecondGroupAdapter?.setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as TeamGroupBean
                // Group ids "-3" and "-4" stand for a whole list and can't be combined with single groups
                if (mGoodsFirstGroupAdapter?.mSelectName == "我的监控") {
                    if (mSelectedMyGroupList.contains(item)) {
                        mSelectedMyGroupList.remove(item)
                    } else {
                        // Picking a whole-list entry ("-3" or "-4") first clears the list, so it
                        // ends up alone. For example, [A, B] plus "-4" becomes ["-4"].
                        if (item.groupId == "-3" || item.groupId == "-4") {
                            mSelectedMyGroupList.clear()
                        } else {
                            // Picking a single group while the list holds only a whole-list entry
                            // drops that entry first. For example, ["-3"] plus A becomes [A],
                            // while [A] plus B becomes [A, B].
                            if (mSelectedMyGroupList.size == 1) {
                                if (mSelectedMyGroupList.getOrNull(0)?.groupId == "-3") {
                                    mSelectedMyGroupList.clear()
                                } else if (mSelectedMyGroupList.getOrNull(0)?.groupId == "-4") {
                                    mSelectedMyGroupList.clear()
                                }
                            }
                        }
                        mSelectedMyGroupList.add(item)
                    }
                } else {
                    if (mSelectedTeamGroupList.contains(item)) {
                        mSelectedTeamGroupList.remove(item)
                    } else {
                        if (item.groupId == "-3" || item.groupId == "-4") {
                            mSelectedTeamGroupList.clear()
                        } else {
                            if (mSelectedTeamGroupList.size == 1) {
                                if (mSelectedTeamGroupList.getOrNull(0)?.groupId == "-3") {
                                    mSelectedTeamGroupList.clear()
                                } else if (mSelectedTeamGroupList.getOrNull(0)?.groupId == "-4") {
                                    mSelectedTeamGroupList.clear()
                                }
                            }
                        }
                        mSelectedTeamGroupList.add(item)
                    }
                }
                // The adapter receives both selection lists so it can mark items from either list.
                mGoodsSecondGroupAdapter?.selectId(mSelectedMyGroupList, mSelectedTeamGroupList)
                setShopGroupText()
            }
            // The initial state has an empty second list, no empty view and no selections, which
            // matches the "不限" first-level entry chosen above.
            val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_team_group, null)
            mGoodsSecondGroupAdapter?.setEmptyView(emptyView)
            resetShopGroup()
            mGoodsSecondGroupAdapter?.isUseEmpty(false)
            mGoodsSecondGroupAdapter?.setNewData(null)
        }
    }

    /**
     * Joins names with "、" and drops the trailing separator. "-4" in the my list reads "我的监控" and
     * "-3" in the team list reads "团队监控". For example, my [A] and team ["-3"] give "A、团队监控".
     */
    private fun setShopGroupText() {
        val builder = StringBuilder()
        mSelectedMyGroupList.forEach {
            builder.append(if (it.groupId == "-4") "我的监控、" else "${it.groupName}、")
        }
        mSelectedTeamGroupList.forEach {
            builder.append(if (it.groupId == "-3") "团队监控、" else "${it.groupName}、")
        }
        var text = builder.toString()
        // With no selections the text is "" and is left as it is; otherwise the last "、" is
        // removed.
        if (text.length > 1) {
            text = text.substring(0, text.length - 1)
        }
        mContentView.findViewById<FilterItemView>(R.id.fiShopGroup).value = text
    }

    /**
     * Clears both selection lists and pushes the empty selection to the adapter and the label.
     * groupIdList is only rebuilt on confirm.
     */
    private fun resetShopGroup() {
        mSelectedMyGroupList.clear()
        mSelectedTeamGroupList.clear()
        mGoodsSecondGroupAdapter?.selectId(mSelectedMyGroupList, mSelectedTeamGroupList)
        setShopGroupText()
    }

    /**
     * Season grid of three columns in a 144 dp container. Entry 0 is "不限" and the rest come from
     * R.array.choose_helper_season.
     */
    private fun initSeason() {
        val inflater = mActivity.layoutInflater
        val rootView = inflater.inflate(
            R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.fiSeason).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )
        val layoutParams =  rootView.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
        layoutParams.height = AppUtils.dp2px(144F)
        rootView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)

        val list = arrayListOf<String>()
        list.add("不限")
        val stringArray = AppUtils.resource.getStringArray(R.array.choose_helper_season)
        list.addAll(stringArray)
        mChooseSeasonAdapter =
                BaseTypeAdapter(
                    mActivity,
                    R.layout.item_goods_choose_text,
                    list
                )
        rootView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mChooseSeasonAdapter

        mChooseSeasonAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as String
            // Position 0 ("不限") stores "" rather than removing the key. Other positions store the
            // entry text itself, which also becomes the label.
            if (position == 0) {
                mParamsMap["yearSeason"] = ""
            } else {
                mParamsMap["yearSeason"] = item
            }
            mChooseSeasonAdapter?.select(item)
            mChooseSeasonAdapter?.notifyDataSetChanged()
            setSeasonText()
        }
    }

    /**
     * Date grid of three columns in a 144 dp container, filled only from zk_array_date. The click
     * positions below assume the order that setDateText also relies on.
     */
    private fun initDate() {
        val inflater = mActivity.layoutInflater
        val rootView = inflater.inflate(
            R.layout.layout_one_line_filter, mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )
        val layoutParams =  rootView.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
        layoutParams.height = AppUtils.dp2px(144F)
        rootView.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)

        val list = arrayListOf<String>()
        val stringArray = AppUtils.resource.getStringArray(R.array.zk_array_date)
        list.addAll(stringArray)
        mGoodsDateAdapter =
                BaseTypeAdapter(
                    mActivity,
                    R.layout.item_goods_choose_text,
                    list
                )
        rootView.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mGoodsDateAdapter

        mGoodsDateAdapter?.setOnItemClickListener { _, _, position ->
            when (position) {
                1 -> {
                    mParamsMap["saleStartDate"] = DateUtils.getDate(-15)
                    mParamsMap["saleEndDate"] = DateUtils.yesterdayDate
                }
                2 -> {
                    mParamsMap["saleStartDate"] = DateUtils.lastMonthDate
                    mParamsMap["saleEndDate"] = DateUtils.yesterdayDate
                }
                3 -> {
                    // Toggles the date section, which is open while its entries are being clicked,
                    // before leaving for the picker.
                    mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).changeStatus()
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mParamsMap["saleStartDate"])
                    intent.putExtra("endDate", mParamsMap["saleEndDate"])
                    // The picker receives the current range as startDate and endDate and returns
                    // to mActivity with request code 207. New dates come back into this class only
                    // through onDatePickerResult.
                    mActivity.startActivityForResult(intent, 207)
                    mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                else -> {
                    mParamsMap["saleStartDate"] = DateUtils.sevenBeforeDate
                    mParamsMap["saleEndDate"] = DateUtils.yesterdayDate
                }
            }
            // For position 3 the dates are unchanged at this point, so the label still shows the
            // previous range until onDatePickerResult runs.
            setDateText()
        }
    }

    /**
     * Slides the panel up from one full height below over 500 ms. The dim background is applied
     * only when the slide ends.
     */
    private fun showView() {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F,
            Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF, 0F
        )
        animation.duration = 500
        // The view must be visible before the animation starts, or the slide would not be drawn.
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                        .setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }

        })
        mContentView.startAnimation(animation)
    }

    /**
     * Slides the panel down over 500 ms. The dim background is cleared as the slide starts so it
     * does not linger over the moving panel.
     */
    override fun hide() {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F,
            Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 1F
        )
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // Every open section is collapsed once the panel is off screen, so the next show
                // starts with all sections closed.
                mFiItems?.let {
                    it.entries.forEach {
                        if (!it.value.isCollapse()) {
                            it.value.changeStatus()
                        }
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                        .setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(animation)
    }

    /**
     * hide runs only when the panel is visible. The presenter is detached and the blur is released
     * either way; show does not rebuild mBlur, so after dismiss the blur stays cleared.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }
        mPresenter?.detachView()
        mBlur?.let {
            if (!it.isRecycled) {
                // The ImageView is cleared before recycle so it never draws a recycled bitmap,
                // which Android rejects.
                mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
                it.recycle()
            }
        }
    }

    /**
     * A null message shows nothing.
     */
    override fun showError(msg: String?) {
        if (msg != null) {
            ToastUtils.showCenterSingleLongToast(msg)
        }
    }

    /**
     * Captures the decor view as drawn at this moment into an ARGB_8888 bitmap and blurs it with
     * 20F through BlurBitmap. The status bar spacer is sized to the real status bar height. When
     * AppUtils.isFastClick() is true, the close click is ignored.
     */
    private fun initRootView(view: View) {
        val decorView = mActivity.window.decorView
        val bmp = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        decorView.draw(Canvas(bmp))
        mBlur = BlurBitmap.blur(mActivity, bmp, 20F)
        view.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(mBlur)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        view.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            hide()
        }
        // The numbers used here must match those passed to collapseOtherItem in addStatusListener.
        mFiItems = hashMapOf()
        mFiItems?.put(1, view.findViewById(R.id.fiShopGroup))
        mFiItems?.put(2, view.findViewById(R.id.fiGoodsCategory))
        mFiItems?.put(3, view.findViewById(R.id.fiGoodsPrice))
        mFiItems?.put(4, view.findViewById(R.id.fiGoodsDate))
        mFiItems?.put(5, view.findViewById(R.id.fiSeason))
        mFiItems?.put(6, view.findViewById(R.id.fiGoodsTodayRecommend))
        mFiItems?.put(7, view.findViewById(R.id.fiGoodsCustomer))
        view.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Resets every section to its default state but neither hides the panel nor calls
            // function. Today-recommend resets to "1", not to "不限".
            override fun onLeftClick() {
                resetPrice()
                resetCategory()
                resetShopGroup()
                resetDate()
                resetCustomer()
                resetSeason()
                resetTodayRecommend()
            }

            // Builds groupIdList from the non-empty ids of the my list, then the team list, joined
            // by commas. For example, ids a and b give "a,b", and no ids give "".
            override fun onRightClick() {
                if (AppUtils.isFastClick()) {
                    return
                }

                val builder = StringBuilder()
                var groupLists = ""
                mSelectedMyGroupList.forEach {
                    if (!it.groupId.isNullOrEmpty()) {
                        builder.append("${it.groupId},")
                    }
                }
                mSelectedTeamGroupList.forEach {
                    if (!it.groupId.isNullOrEmpty()) {
                        builder.append("${it.groupId},")
                    }
                }

                // The trailing comma is dropped only when something was appended.
                if (builder.length > 1) {
                    groupLists = builder.substring(0, builder.length - 1)
                    mParamsMap["groupIdList"] = groupLists
                } else {
                    mParamsMap["groupIdList"] = ""
                }
                hide()
                // The callback receives mParamsMap itself, not a copy.
                function(mParamsMap)
            }

        })
    }

    /**
     * Also clears isJhsItem, which nothing else in this class writes. The season adapter is
     * deselected with "".
     */
    private fun resetSeason() {
        mParamsMap["yearSeason"] = ""
        mParamsMap["isJhsItem"] = ""
        mChooseSeasonAdapter?.select("")
        setSeasonText()
    }

    /**
     * Clears both category levels and empties the second-level list; the first-level selection
     * moves to the entry whose id is "".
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
     * Dates are removed rather than set to "", so setDateText takes its empty branch: an empty
     * label and no selected entry.
     */
    private fun resetDate() {
        mParamsMap.remove("saleStartDate")
        mParamsMap.remove("saleEndDate")
        setDateText()
    }

    /**
     * Presets are matched against DateUtils values computed now, so a range saved on an earlier
     * day shows as a custom range. A custom range reads "start至end", or one date when both are
     * equal. With no dates the label is "" and no entry is selected. zk_array_date needs at least
     * four entries.
     */
    private fun setDateText() {
        val startDate = mParamsMap["saleStartDate"] ?: ""
        val endDate = mParamsMap["saleEndDate"] ?: ""
        val stringArray = AppUtils.resource.getStringArray(R.array.zk_array_date)
        val tempText = StringBuilder()
        when {
            startDate == DateUtils.sevenBeforeDate && endDate == DateUtils.yesterdayDate -> {
                tempText.append(stringArray[0])
                mGoodsDateAdapter?.select(stringArray[0])
            }
            startDate == DateUtils.getDate(-15) && endDate == DateUtils.yesterdayDate -> {
                tempText.append(stringArray[1])
                mGoodsDateAdapter?.select(stringArray[1])
            }
            startDate == DateUtils.lastMonthDate && endDate == DateUtils.yesterdayDate -> {
                tempText.append(stringArray[2])
                mGoodsDateAdapter?.select(stringArray[2])
            }
            else -> {
                if (startDate == endDate) {
                    tempText.append(startDate)
                } else {
                    tempText.append(startDate)
                    tempText.append("至")
                    tempText.append(endDate)
                }
                mGoodsDateAdapter?.select(if (startDate.isEmpty() && endDate.isEmpty()) "" else stringArray[3])
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate).value = tempText.toString()
    }

    /**
     * The label is the stored season text, or "" when the key is absent.
     */
    private fun setSeasonText() {
        val selectedText = mParamsMap["yearSeason"] ?: ""
        mContentView.findViewById<FilterItemView>(R.id.fiSeason).value = selectedText
    }

    /**
     * The price listeners stay attached here, so each setText("") runs savePrice again; once both
     * boxes are empty, both keys are "".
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
     * The default state is "来自选款助手" with recommendFlag "1", matching the initial selection in
     * initIsTodayRecommend.
     */
    private fun resetTodayRecommend() {
        mParamsMap["recommendFlag"] = "1"
        mGoodsTodayRecommendAdapter?.select("来自选款助手")
        setTodayRecommendText()
    }

    /**
     * An empty FilterCustomerBean is selected, the same shape that a click on an empty-id entry
     * produces.
     */
    private fun resetCustomer() {
        mParamsMap["customerTeamId"] = ""
        mParamsMap["customerTeamName"] = ""
        mGoodsCustomerAdapter?.select(FilterCustomerBean("", ""))
        setCustomerText()
    }

    override fun onGetPropertyDataSuccess(result: ArrayList<PropertyBean>?) {
    }

    /**
     * Only hides the loader after an optional toast; property data is not used by this panel.
     */
    override fun onGetPropertyDataError(errorDesc: String?) {
        if (errorDesc != null) {
            showError(errorDesc)
        }
        hideLoading()
    }

    /**
     * Loads the first level, re-selects the saved ids, then walks every root to rebuild the label
     * and names. For example, with rootCategoryId r and categoryId c the label becomes "<root
     * short name or name> <child name>", and rootCategoryName and categoryName are refreshed from
     * the data.
     */
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mGoodsCategoryFirstAdapter?.setNewData(result)
        val rootId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        val bean = mGoodsCategoryFirstAdapter?.data
        val builder = StringBuilder()
        bean?.let {
            for (i in it) {
                // With no saved root, the second level is emptied for each item and the child
                // search is skipped.
                if (rootId.isBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    continue
                } else if (!(i.first?.id ?: "").isBlank() && rootId.contentEquals(
                        i.first?.id ?: ""
                    )
                ) {
                    // The short root name is preferred, with a fallback to name. The matching
                    // root's children become the second-level list.
                    builder.append(i.first?.rootCategoryShortName ?: i.first?.name)
                    mParamsMap["rootCategoryName"] =
                        i.first?.rootCategoryShortName ?: i.first?.name ?: ""
                    mGoodsCategorySecondAdapter?.setNewData(i.second)
                }
                if (categoryId.isBlank()) {
                    continue
                }
                // Children of every root are searched, and each child whose id equals categoryId
                // appends " name" to the label.
                i.second?.let { seconds ->
                    for (j in seconds) {
                        if ((j.id ?: "").isNotBlank() && categoryId.contentEquals(j.id ?: "")) {
                            builder.append(" ")
                            mParamsMap["categoryName"] = j.name ?: ""
                            builder.append(j.name)
                        }
                    }
                }
            }
        }
        // Runs after the loop, so the label reflects the whole walk; the loader is then hidden.
        setCategoryText(builder.toString())
        hideLoading()
    }

    override fun onGetCategoryDataError(errorDesc: String?) {
        if (errorDesc != null) {
            showError(errorDesc)
        }
        hideLoading()
    }

    /**
     * Price section with a three-column preset grid and two edit boxes. Typed values go through
     * TextChangedListener into savePrice, and preset taps write the map directly.
     */
    private fun initPrice() {
        mPriceData = initPriceData()
        val inflater = mActivity.layoutInflater
        val rootView = inflater.inflate(
            R.layout.layout_goods_price, mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )
        rootView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        rootView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        rootView.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter =
                GoodsPriceAdapter(
                    mActivity,
                    R.layout.item_goods_choose_text,
                    mPriceData
                )
        rootView.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        // Either value may be null here; the adapter receives the saved pair as it is.
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as PriceBean
            // Tapping the preset that is already stored does nothing, so the edit boxes keep their
            // text.
            if (item.minPrice == mParamsMap["minPrice"] &&
                    item.maxPrice == mParamsMap["maxPrice"]
            ) {
                return@setOnItemClickListener
            }
            // The boxes are cleared before the map is written. Clearing them fires the listeners,
            // which run savePrice and empty both keys; writing the map afterwards keeps the preset
            // values. In the reverse order, the preset would be wiped.
            rootView.findViewById<EditText>(R.id.etMinPrice).setText("")
            rootView.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap["minPrice"] = item.minPrice ?: ""
            mParamsMap["maxPrice"] = item.maxPrice ?: ""
            mGoodsPriceAdapter?.select(item.minPrice, item.maxPrice)
            mGoodsPriceAdapter?.notifyDataSetChanged()
            setPriceText()
        }
    }

    /**
     * Takes parsed box values, where null means empty or unparsable, orders them, stores them as
     * strings and refreshes the preset selection and the label.
     */
    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        var mMinPrice = minPrice
        var mMaxPrice = maxPrice
        if (mMinPrice != null && mMaxPrice != null) {
            // A reversed pair is swapped. For example, a minimum of 300 and a maximum of 100 are
            // stored as 100 and 300. The swap happens only when both are present.
            if (mMinPrice > mMaxPrice) {
                val price = mMaxPrice
                mMaxPrice = mMinPrice
                mMinPrice = price
            }
        }
        // Null becomes "", so an empty box, non-digit text or a number too large for Int clears
        // that key.
        mParamsMap["minPrice"] = mMinPrice?.toString() ?: ""
        mParamsMap["maxPrice"] = mMaxPrice?.toString() ?: ""
        mGoodsPriceAdapter?.select(mMinPrice?.toString(), mMaxPrice?.toString())
        setPriceText()
    }

    /**
     * The first row has both values empty and stands for "不限". The other rows are fixed labelled
     * ranges.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val list = arrayListOf<PriceBean>()
        list.add(PriceBean("", "", "不限"))
        list.add(PriceBean("50", "", "50以下"))
        list.add(PriceBean("100", "50", "50-100"))
        list.add(PriceBean("200", "100", "100-200"))
        list.add(PriceBean("300", "200", "200-300"))
        return list
    }

    /**
     * Builds the label. Equal bounds give one number, two different bounds give "min-max", only a
     * minimum gives "min以上", only a maximum gives "max以下", and neither gives "".
     */
    private fun setPriceText() {
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        val builder = StringBuilder()
        when {
            !minPrice.isNullOrBlank() && !maxPrice.isNullOrBlank() -> {
                if (minPrice == maxPrice) {
                    builder.append(minPrice)
                } else {
                    builder.append(minPrice)
                    builder.append("-")
                    builder.append(maxPrice)
                }
            }
            !minPrice.isNullOrBlank() -> {
                builder.append(minPrice)
                builder.append("以上")
            }
            !maxPrice.isNullOrBlank() -> {
                builder.append(maxPrice)
                builder.append("以下")
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).value = builder.toString()
    }

    /**
     * attachView runs before any request, so callbacks always have a view.
     */
    private fun initPresenter() {
        mPresenter = ChooseGoodsFilterPresenter()
        mPresenter!!.attachView(this)
    }

    /**
     * Two-level category picker. The first level lists roots, and a root's children fill the
     * second level; both are filled once onGetCategoryDataSuccess delivers data.
     */
    private fun initCategory() {
        val inflater = mActivity.layoutInflater
        val rootView = inflater.inflate(
            R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )
        rootView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        rootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        rootView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        rootView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
        // This empty view is shown when the chosen root has no children.
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.setEmptyView(emptyView)
        // Ignores null beans, missing ids and a repeat tap on the current root. Choosing a root
        // always clears categoryId and categoryName, so a child from the old root is never kept.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? CategoryBean ?: return@setOnItemClickListener
            val rootId = mParamsMap["rootCategoryId"] ?: ""
            val first = item.first ?: return@setOnItemClickListener
            val data = first.id ?: return@setOnItemClickListener
            if (data.contentEquals(rootId)) {
                return@setOnItemClickListener
            }
            // A root with an empty id acts as the no-filter entry: the label and rootCategoryName
            // become "".
            if (data.isEmpty()) {
                setCategoryText("")
                mParamsMap["rootCategoryName"] = ""
            } else {
                setCategoryText(first.rootCategoryShortName ?: first.name)
                mParamsMap["rootCategoryName"] =
                        first.rootCategoryShortName ?: first.name ?: ""
            }
            mParamsMap["rootCategoryId"] = data
            mParamsMap["categoryName"] = ""
            mParamsMap["categoryId"] = ""
            mGoodsCategoryFirstAdapter?.selectId(data)
            // The second level is replaced with the root's children and scrolled back to the top.
            mGoodsCategorySecondAdapter?.newData(item.second)
            rootView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }
        // The adapter reports a selected root through this callback, and its children then replace
        // the second level.
        mGoodsCategoryFirstAdapter?.setOnSelectedFirstListener(object :
            BaseCategoryFirstAdapter.OnSelectedFirstListener {
            override fun onSelected(categoryBean: CategoryBean) {
                mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            }

        })
        // Ignores non-child items and a repeat tap on the current child. The label is rebuilt from
        // the root that is currently selected.
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? CategoryBean.Second
                    ?: return@setOnItemClickListener
            // Finds the first-level bean whose id equals the adapter's id; first throws
            // NoSuchElementException if none matches.
            val first = mGoodsCategoryFirstAdapter!!.data.first {
                it.first?.id == mGoodsCategoryFirstAdapter!!.id
            }.first as CategoryBean.First
            val selectedCategoryId = mParamsMap["categoryId"] ?: ""
            item.id?.let {
                if (it.contentEquals(selectedCategoryId)) {
                    return@setOnItemClickListener
                }
                val name: String
                val categoryId: String
                // The row at position 0 stands for the whole root: categoryId and categoryName
                // become "" and the label shows only the root name. For example, with root short
                // name R and child C, position 0 gives "R" and any other position gives "R C".
                if (position == 0) {
                    name = first.rootCategoryShortName ?: first.name ?: ""
                    categoryId = ""
                    mParamsMap["categoryName"] = ""
                } else {
                    name =
                            "${first.rootCategoryShortName ?: first.name} ${item.name}"
                    categoryId = it
                    mParamsMap["categoryName"] = item.name ?: ""
                }
                mParamsMap["categoryId"] = categoryId
                mGoodsCategorySecondAdapter?.selectId(categoryId)
                setCategoryText(name)
            }
        }
        // Applies saved ids and rebuilds the label from whatever data the first-level adapter
        // holds at this point, using the same walk as onGetCategoryDataSuccess but without writing
        // the names into the map.
        val rootCategoryId = mParamsMap["rootCategoryId"]
        if (!rootCategoryId.isNullOrBlank()) {
            val rootId = mParamsMap["rootCategoryId"] ?: ""
            val categoryId = mParamsMap["categoryId"] ?: ""
            mGoodsCategoryFirstAdapter?.selectId(rootId)
            mGoodsCategorySecondAdapter?.selectId(categoryId)
            val bean = mGoodsCategoryFirstAdapter?.data
            val builder = StringBuilder()
            bean?.let {
                for (i in it) {
                    if (rootId.isBlank()) {
                        mGoodsCategorySecondAdapter?.setNewData(null)
                        continue
                    } else if (!(i.first?.id ?: "").isBlank() && rootId.contentEquals(
                            i.first?.id ?: ""
                        )
                    ) {
                        builder.append(i.first?.rootCategoryShortName ?: i.first?.name)
                        mGoodsCategorySecondAdapter?.setNewData(i.second)
                    }
                    if (categoryId.isBlank()) {
                        continue
                    }
                    i.second?.let { seconds ->
                        for (j in seconds) {
                            if ((j.id ?: "").isNotBlank() && categoryId.contentEquals(j.id ?: "")) {
                                builder.append(" ")
                                builder.append(j.name)
                            }
                        }
                    }
                }
            }
            setCategoryText(builder.toString())
        }
    }

    /**
     * A null or empty value is passed straight to FilterItemView.setValue.
     */
    private fun setCategoryText(selectedText: String?) {
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory).setValue(selectedText)
    }

    /**
     * Shows the loader; onGetCategoryDataSuccess or onGetCategoryDataError hides it.
     */
    private fun getCategoryData() {
        showLoading()
        mPresenter?.getCategoryData()
    }


    override fun complete() {
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    override fun showInvalidAccount(type: Int) {
    }

    /**
     * Each section reports expand and collapse; on expand it passes its mFiItems key so every
     * other section closes, keeping at most one section open at a time.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.fiShopGroup)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(1)
                    }
                }

            })
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCategory)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(2)
                    }
                }

            })
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(3)
                    }
                }

            })
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsDate)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(4)
                    }
                }

            })
        mContentView.findViewById<FilterItemView>(R.id.fiSeason)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(5)
                    }
                }

            })
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsTodayRecommend)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(6)
                    }
                }

            })
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsCustomer)
            .addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(7)
                    }
                }

            })
    }

    /**
     * Toggles every section other than the given key that is currently open. changeStatus flips
     * the state, so only open sections are passed to it.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.let {
            for (i in it) {
                if (i.key != item && !i.value.isCollapse()) {
                    i.value.changeStatus()
                }
            }
        }
    }

    /**
     * Watches one price box; mType 1 is the minimum and 2 the maximum. Each edit reads the other
     * box's current text and sends both values through savePrice.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            s?.let {
                // Removes one leading zero when more digits follow. Editing the Editable fires
                // this watcher again, so "007" becomes "07" and then "7", and savePrice runs on
                // each pass.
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
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * The other box is read from mContentView, so both watchers see the same pair of boxes.
         */
        private fun maxPriceText(it: Editable) {
            val maxPrice = it.toString().toIntOrNull()
            val minPrice =
                    mContentView.findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun minPriceText(it: Editable) {
            val minPrice = it.toString().toIntOrNull()
            val maxPrice =
                    mContentView.findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }
    }

    /**
     * Tells whether the pair matches a preset row exactly, so show can leave preset ranges out of
     * the edit boxes. Rows whose two values are both null are skipped; null and "" are compared as
     * different values.
     */
    private fun isPriceExistList(minPrice: String?, maxPrice: String?): Boolean {
        mPriceData?.let {
            for (i in it) {
                if (i.minPrice == null && i.maxPrice == null) {
                    continue
                }
                if (i.minPrice == minPrice && i.maxPrice == maxPrice) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Stores both picked dates. When both are empty, resetDate removes the keys; otherwise the
     * label is rebuilt. If only one is empty, both are still stored as given.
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
     * The saved customer is selected before the list is set, so the rows are bound with that
     * selection already in place. The label comes from the map, not from the list.
     */
    override fun onGetMineCustomerListSuccess(customerList: ArrayList<FilterCustomerBean>) {
        val customerTeamId = mParamsMap["customerTeamId"] ?: ""
        val bean = FilterCustomerBean(
            customerTeamId, mParamsMap["customerTeamName"]
                    ?: ""
        )
        mGoodsCustomerAdapter?.select(bean)
        mGoodsCustomerAdapter?.setNewData(customerList)
        setCustomerText()
        hideLoading()
    }

    /**
     * Shows a plain toast instead of the centred toast used by showError, then hides the loader.
     */
    override fun onGetMineCustomerListError(errorDesc: String?) {
        if (errorDesc != null) {
            ToastUtils.showToast(errorDesc)
        }
        hideLoading()
    }

    /**
     * Reloads every section from a new copy of paramsMap, in the same order the sections were
     * built, then slides the panel in. Any unsaved edits from an earlier opening are dropped
     * because the map is replaced.
     */
    override fun show(paramsMap: HashMap<String, String>) {
        // Each opening starts scrolled to the top.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)
        mParamsMap = hashMapOf()
        if (paramsMap != null) {
            paramsMap.entries.forEach {
                mParamsMap[it.key] = it.value
            }
        }

        // The watchers are removed while the boxes are refilled below, so setText does not run
        // savePrice and overwrite the restored keys. They are re-added at the end.
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)

        // Same walk as onGetCategoryDataSuccess, including refreshing rootCategoryName and
        // categoryName from the data. It does nothing if categories have not arrived yet.
        val rootId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        val bean = mGoodsCategoryFirstAdapter?.data
        val builder = StringBuilder()
        bean?.let {
            for (i in it) {
                if (rootId.isBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    continue
                } else if (!(i.first?.id ?: "").isBlank() && rootId.contentEquals(
                        i.first?.id ?: ""
                    )
                ) {
                    builder.append(i.first?.rootCategoryShortName ?: i.first?.name)
                    mParamsMap["rootCategoryName"] =
                            i.first?.rootCategoryShortName ?: i.first?.name ?: ""
                    mGoodsCategorySecondAdapter?.setNewData(i.second)
                }
                if (categoryId.isBlank()) {
                    continue
                }
                i.second?.let { seconds ->
                    for (j in seconds) {
                        if ((j.id ?: "").isNotBlank() && categoryId.contentEquals(j.id ?: "")) {
                            builder.append(" ")
                            mParamsMap["categoryName"] = j.name ?: ""
                            builder.append(j.name)
                        }
                    }
                }
            }
        }
        setCategoryText(builder.toString())


        // Restores selections by splitting groupIdList on commas and matching each id against both
        // group lists. An absent key leaves both selections empty.
        val groupLists = mParamsMap["groupIdList"]

        val subGroupIds = groupLists?.split(",")

        mSelectedMyGroupList.clear()
        mSelectedTeamGroupList.clear()

        // An id found in both lists is selected in both lists.
        subGroupIds?.forEach {
            mMyGroupData.forEach { itData ->
                if (it == itData.groupId) {
                    mSelectedMyGroupList.add(itData)
                }
            }

            mTeamGroupData.forEach { itData ->
                if (it == itData.groupId) {
                    mSelectedTeamGroupList.add(itData)
                }
            }
        }
        when {
            // No selections give "不限" with an empty list. Any my-list selection opens "我的监控",
            // which wins over team selections. Otherwise "团队监控" is opened. The first level is set
            // through mSelectName and then redrawn.
            mSelectedMyGroupList.size == 0 && mSelectedTeamGroupList.size == 0 -> {
                mGoodsFirstGroupAdapter?.mSelectName = "不限"
                mGoodsSecondGroupAdapter?.setNewData(null)
                mGoodsSecondGroupAdapter?.isUseEmpty(false)
            }
            mSelectedMyGroupList.size != 0 -> {
                mGoodsFirstGroupAdapter?.mSelectName = "我的监控"
                mGoodsSecondGroupAdapter?.setNewData(mMyGroupData)
                mGoodsSecondGroupAdapter?.isUseEmpty(true)
            }
            else -> {
                mGoodsFirstGroupAdapter?.mSelectName = "团队监控"
                mGoodsSecondGroupAdapter?.setNewData(mTeamGroupData)
                mGoodsSecondGroupAdapter?.isUseEmpty(true)
            }
        }
        mGoodsFirstGroupAdapter?.notifyDataSetChanged()
        mGoodsSecondGroupAdapter?.selectId(mSelectedMyGroupList, mSelectedTeamGroupList)
        setShopGroupText()

        // The preset highlight uses the saved values as they are. The edit boxes get the values
        // only when they are not a preset row; for example, 120 and 180 appear in the boxes, while
        // a preset pair leaves them empty.
        val minPrice = mParamsMap["minPrice"] ?: ""
        val maxPrice = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        val isPriceExist = isPriceExistList(minPrice, maxPrice)
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(
            if (isPriceExist) {
                ""
            } else {
                minPrice
            }
        )
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(
            if (isPriceExist) {
                ""
            } else {
                maxPrice
            }
        )
        setPriceText()

        // A range is restored only when both dates are non-blank; a half range is removed through
        // resetDate.
        val startDate = mParamsMap["saleStartDate"]
        if (!startDate.isNullOrBlank()) {
            val endDate = mParamsMap["saleEndDate"]
            if (!endDate.isNullOrBlank()) {
                setDateText()
            } else {
                resetDate()
            }
        } else {
            resetDate()
        }

        // An absent season selects "" and gives an empty label.
        mChooseSeasonAdapter?.select(mParamsMap["yearSeason"] ?: "")
        setSeasonText()


        // recommendFlag "1" or "0" re-selects its entry; anything else selects "" and clears the
        // label, so "不限" is not highlighted here.
        val text = when (mParamsMap["recommendFlag"]) {
            "1" -> "来自选款助手"
            "0" -> "选款助手之外"
            else -> ""
        }

        mGoodsTodayRecommendAdapter?.select(text)
        setTodayRecommendText()

        // Either value may be null; the bean is built from them as they are and the label shows
        // the name.
        val customerTeamId = mParamsMap["customerTeamId"]
        val customerTeamName = mParamsMap["customerTeamName"]
        val filterCustomerBean = FilterCustomerBean(customerTeamId, customerTeamName)
        mGoodsCustomerAdapter?.select(filterCustomerBean)
        setCustomerText()

        // Re-attached only after all boxes are filled, so typing from now on updates the map.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)

        // The slide-in runs after every section reflects the new params.
        showView()
    }

    override fun onGetGroupDataSuccess(mGroupData: ArrayList<GroupTypeBean>) {

    }

    override fun onGetGroupDataError(errorDesc: String?) {

    }
}
