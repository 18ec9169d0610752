/*
 * Shows a paged, filterable list of Tiktok hosts inside LibManageActivity, with dropdowns for sort
 * order, host type, date range, industry category and style tag, plus a chooser for more filters.
 * Each control writes its choice into the injected presenter (sort field, query and commerce type,
 * start and end dates, style tag, category ids, and a filter map copied from mMap) and then asks
 * it for the host list. Results come back through onHostDataSuc and onStyleDataSuc, which fill the
 * adapters. initWidget seeds the root category and registers with EventBus, and onDestroy
 * unregisters. Follow changes arrive as TiktokHostFollowEvent, and a one-time guide popup points
 * at the monitor button of the first fully visible unfollowed row.
 */
package com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.common.widget.SquareView
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.aidata.home.view.dialog.CategoryLimitTipsDialog
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity
import com.talravel.aidata.mvp.aidata.lib.view.adapter.TiktokLibHostAdapter
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.top.view.manager.IndustryCategoryDropDownViewDelegate
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.search.impl.TiktokSearchHostContract
import com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchHostPresenter
import com.talravel.aidata.mvp.tiktok.top.model.TiktokHostFollowEvent
import com.talravel.aidata.mvp.zhikuan.findblogger.view.widget.SimpleStylePopupManager
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.IconFontTextView
import com.talravel.aidata.widget.dropdown.multi.BaseFirstAdapter
import com.talravel.aidata.widget.dropdown.multi.BaseSecondAdapter
import com.talravel.aidata.widget.dropdown.multi.TwoGradeDropDownPopupManager
import kotlinx.android.synthetic.main.fragment_tiktok_host_lib.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Serves as the presenter's view and as the activity's first-load listener, so the first fetch
 * waits until LibManageActivity reports this fragment as the current page.
 */
class TiktokHostLibFragment : BaseInjectFragment<TiktokSearchHostPresenter>(),
    TiktokSearchHostContract.View, LibManageActivity.OnFirstLoadListener {
    /**
     * Set once loadData has run while this fragment was current; getFirstLoad checks it so the
     * first load happens only once.
     */
    private var mIsLoad = false
    private var mTitle = ""
    private var mHostAdapter: TiktokLibHostAdapter? = null

    private var mRankWindow: PopupWindow? = null
    private var mHostTypeWindow: PopupWindow? = null
    private var mDateWindow: PopupWindow? = null
    private lateinit var mStylePopupManager: SimpleStylePopupManager
    /**
     * Filter map shared with LibManageActivity's chooser, which edits it in place. After each
     * change the presenter's map is cleared and refilled from it, and setFilterNum counts its
     * non-empty entries.
     */
    internal var mMap = HashMap<String, String>()
    internal var mStyleAdapter = HomeGoodsLibTypeAdapter()
    private var mMonitorGuideWindow: PopupWindow? = null
    /**
     * Backing list for the industry dropdown; the dropdown callback reads root and child ids from
     * it using the clicked first and second positions.
     */
    private var mCategoryList = ArrayList<CategoryBean>()

    /**
     * First-level names for the dropdown, built by processCategoryList in the same order as
     * mCategoryList.
     */
    private val mIndustryNameList = ArrayList<String>()

    /**
     * Maps each first-level name to its child names, with "不限" standing for a child whose id is
     * blank.
     */
    private val mCategoryMap = HashMap<String, ArrayList<String>>()

    /*行业类目联动*/
    private lateinit var mIndustryDropDownPopupManager: TwoGradeDropDownPopupManager

    /*行业类目父级ID*/
    private var mRootCategoryId = ""
    /**
     * Second-level category id; initRootCategoryId sets it, and changeCategory passes an empty id.
     */
    private var mCategoryId = ""

    /**
     * Each of the three option lists below is paired with an adapter that is replaced when its
     * popup is first built.
     */
    private var mRankList = ArrayList<String>()
    private var mRankAdapter = BaseRankAdapter()

    private var mHostTypeList = ArrayList<String>()
    private var mHostTypeAdapter = BaseRankAdapter()

    private var mDateList = ArrayList<String>()
    private var mDateAdapter = BaseRankAdapter()


    /**
     * Runs only when the host is LibManageActivity and it says this fragment is current. The sort
     * is set to fansNum descending before the style tags for the current root are requested and
     * the filter badge is refreshed.
     */
    override fun loadData() {
        super.loadData()
        (activity as? LibManageActivity)?.let {
            if (it.checkIsCurrentFragment(this)) {
                mIsLoad = true
                mPresenter.setSort("desc", "fansNum")
                mPresenter.getStyleData(mRootCategoryId)
                setFilterNum()
            }
        }
    }

    /**
     * The root category comes from the saved "tiktok" id and goes into mMap and into the presenter
     * before any request is made. EventBus registration here is paired with the unregister in
     * onDestroy.
     */
    override fun initWidget() {
        super.initWidget()
        mTitle = arguments?.getString("title") ?: ""
        mPresenter.mEnterType = "hostLib"
        mRootCategoryId = CategoryUtils.getCurrentCategoryId("tiktok")
        mMap["rootCategoryId"] = mRootCategoryId
        mPresenter.mRootCategoryId = mRootCategoryId
        // putAll copies the entries present now. Later edits to mMap reach the presenter only when
        // the chooser callback or initRootCategoryId clears and refills its map.
        mPresenter.mMap.putAll(mMap)
        EventBus.getDefault().register(this)
        initTitle()
        initSearchHostAdapter()

    }


    /**
     * Wires the header controls: category, rank, date, style strip, host type and the extra-filter
     * chooser.
     */
    private fun initTitle() {
        initRank()

        initDate()

        initStyleAdapter()

        // The chooser receives mMap itself. When it reports back, the presenter map is replaced
        // with mMap's current contents, the badge is recounted and the list is reloaded.
        mViewChoose.setOnClickListener {
            (activity as LibManageActivity).showTiktokHostChooseView(mMap) { _ ->
                mPresenter.mMap.clear()
                mPresenter.mMap.putAll(mMap)
                setFilterNum()
                mPresenter.getHostList(true)
            }
        }

        mViewHostType.setOnClickListener {
            showHostTypeWindow()
        }

        // An empty query type means no host-type filter, which matches the "不限" option selected at
        // position 0.
        mPresenter.mQueryType = ""
    }

    /**
     * Sets up the horizontal style-tag strip. Clicking the chip that is already selected does
     * nothing. Any other chip updates the presenter tag, centers the chip, mirrors the choice into
     * the popup manager if one exists, and reloads the list.
     */
    private fun initStyleAdapter() {

        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mRvStyleList.layoutManager = layoutManager
        mRvStyleList.addItemDecoration(RecyclerItemDecoration(88, AppUtils.dp2px(0f)))
        mRvStyleList.adapter = mStyleAdapter
        mStyleAdapter.setOnItemClickListener { _, itemView, position ->
            val string = mStyleAdapter.data[position]
            if (mStyleAdapter.mSelectTitle == string) {
                return@setOnItemClickListener
            }
            mStyleAdapter.selectItem(position)
            mPresenter.mStyleTag =
                string.takeIf { !string.equals("全部") } ?: ""
            scrollToCenter(layoutManager, position, itemView)
            // The popup manager is created only once style data has arrived in onStyleDataSuc, so
            // an early tap skips it.
            if (::mStylePopupManager.isInitialized) {
                mStylePopupManager.setSelect(string)
            }
            mPresenter.getHostList(true)
        }
        // The arrow opens the full style popup only after style data has built the manager; until
        // then the tap does nothing.
        mViewStyleDown.setOnClickListener{
            if (::mStylePopupManager.isInitialized) {
                mStylePopupManager.showPopupWindow(mClStyle)
                AnimationUtil.animateExpand(mIconStyleDown)
            }
        }

    }

    /**
     * Scrolls so the item sits mid-screen. The offset is half the screen width minus half the item
     * width. For example, a 1080 px screen and a 200 px chip give 540 - 100 = 440 px from the
     * start. When no view is passed, 80dp is used as the width.
     */
    internal fun scrollToCenter(layoutManager: LinearLayoutManager?, secondIndex: Int, childAt: View?) {
        val viewWidth: Int = if (childAt != null) childAt.width else AppUtils.dp2px(80F)
        // 计算 RecyclerView 中心位置
        val centerPosition: Int = (AppUtils.getDisplayMetrics().widthPixels / 2) - (viewWidth / 2)
        layoutManager?.scrollToPositionWithOffset(secondIndex, centerPosition)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * The category label starts from the saved "tiktok" category name. Tapping it opens the
     * industry selector with platform id 18 and the current root and child ids.
     */
    private fun initRank() {
        mTvCategory.text = CategoryUtils.getCurrentCategoryName("tiktok")
        mViewCategoryType.setOnClickListener {
            showIndustryCategorySelector(mTvCategory, mIvCategoryDown, 18, mRootCategoryId, mCategoryId)
        }

        // Rank labels come from a string resource, and the first one is shown as the initial
        // label.
        mRankList.addAll(this.resources.getStringArray(R.array.array_tiktok_lib_host_rank).toList())

        mTvRank.text = mRankList[0]

        mViewRank.setOnClickListener {
            showPopWindow()
        }
    }

    /**
     * Builds the rank popup on first use and reuses it afterwards. Before each show, the content's
     * top padding is set so the menu starts at the list's top edge. For example, with the list at
     * y = 400 and a 60 px status bar, the padding is 340 px.
     */
    private fun showPopWindow() {

        if (mRankWindow == null) {
            //加载弹窗布局
            val contentView: View = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankWindow = PopupWindow(
                contentView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )

            initRankRv(contentView)
            mRankWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvRank, mIconRank, false)
            }

            // The full-screen root catches taps outside the menu rows and closes the popup.
            contentView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mRankWindow?.dismiss()
            }

            //点击空白处dismiss设置以下两个属性
            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
        }
        val location = IntArray(2)
        mRvList.getLocationOnScreen(location)
        Log.d("location", "" + location[0] + "/" + location[1])
        mRankWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)
            ?.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)
        AnimationUtil.setRankAnimation(mTvRank, mIconRank, true)

        // Highlights the row whose label matches the text shown in the header, so the popup
        // reflects the last choice.
        mRankAdapter.select(mTvRank.text.toString())
        mRankWindow?.showAtLocation(mRvList, Gravity.TOP, 0, 0)
    }

    /**
     * The click handler dismisses first and ignores a tap on the selected row. It maps each label
     * to a descending sort field; a label not listed in the when leaves the sort unchanged. It
     * then scrolls to the top and updates both the header text and the highlight.
     */
    private fun initRankRv(contentView: View) {
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(activity)
        mRankAdapter = BaseRankAdapter()
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mRankAdapter
        mRankAdapter.setOnItemClickListener { _, _, position ->
            mRankWindow?.dismiss()
            if (position == mRankAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            when (mRankAdapter.data[position]) {
                "作品数降序" -> {
                    mPresenter.setSort("desc", "videoNum")
                }
                "直播销售额降序" -> {
                    mPresenter.setSort("desc", "liveSaleAmount")
                }
                "直播开播数降序" -> {
                    mPresenter.setSort("desc", "liveNum")
                }
                "直播销量降序" -> {
                    mPresenter.setSort("desc", "liveSaleVolume")
                }
                "粉丝数降序" -> {
                    mPresenter.setSort("desc", "fansNum")
                }
                "作品销售额降序" -> {
                    mPresenter.setSort("desc", "videoSaleAmount")
                }
                "涨粉数降序" -> {
                    mPresenter.setSort("desc", "deltaFansNum")
                }
                "作品销量降序" -> {
                    mPresenter.setSort("desc", "videoSaleVolume")
                }
                "点赞数降序" -> {
                    mPresenter.setSort("desc", "likeNum")
                }
            }
            // Scrolling back to the top keeps the view at the start once the order changes.
            if (mHostAdapter?.data?.size != 0) {
                mRvList.scrollToPosition(0)
            }
            mTvRank.text = mRankAdapter.data[position]
            mRankAdapter.select(mRankAdapter.data[position])

        }
        // Position 0 is selected before the data is set, matching the header that shows the first
        // rank label.
        mRankAdapter.mSelectedPosition = 0
        mRankAdapter.setNewData(mRankList)
    }

    /**
     * Builds the host-type popup on first use. Unlike the rank and date popups, it places the menu
     * by setting the list's top margin instead of the root's padding. It also adjusts the option
     * list on every show, depending on whether a root category is set.
     */
    private fun showHostTypeWindow() {

        if (mHostTypeWindow == null) {
            //加载弹窗布局
            val contentView: View = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mHostTypeWindow = PopupWindow(
                contentView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )

            initHostTypeRv(contentView)
            mHostTypeWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvHostType, mIvHostTypeDown, false)
            }

            contentView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mHostTypeWindow?.dismiss()

            }

            //点击空白处dismiss设置以下两个属性
            mHostTypeWindow?.isOutsideTouchable = true
            mHostTypeWindow?.isFocusable = true
        }
        val location = IntArray(2)
        mRvList.getLocationOnScreen(location)
        val view = mHostTypeWindow?.contentView?.findViewById<MaxHeightRecyclerView>(R.id.mRvRank)
        val layoutParams = view?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = location[1] - StatusBarUtil.getStatusBarHeight(requireContext())
        AnimationUtil.setRankAnimation(mTvHostType, mIvHostTypeDown, true)
        // "未带货达人" is offered only when no root category is set. It is added back at the end of the
        // list once the root is cleared, and removed when a root is set.
        if (mPresenter.mRootCategoryId == "") {
            if (!mHostTypeList.contains("未带货达人")) {
                mHostTypeList.add("未带货达人")
            }
        } else {
            if (mHostTypeList.contains("未带货达人")) {
                mHostTypeList.remove("未带货达人")
            }
        }
        // The placeholder header "达人类型" maps to row 0 ("不限"); any other header maps to its index,
        // for example "直播带货达人" gives 2 with the initial list.
        mHostTypeAdapter.mSelectedPosition =
            if (mTvHostType.text == "达人类型") 0 else mHostTypeList.indexOf(mTvHostType.text)
        mHostTypeAdapter.setNewData(mHostTypeList)
        mHostTypeWindow?.showAtLocation(mRvList, Gravity.TOP, 0, 0)
    }

    /**
     * Fills the five host-type options in a fixed order. Each option sets exactly one of query
     * type and commerce type and clears the other, and "不限" clears both. The list is reloaded
     * after each new choice.
     */
    private fun initHostTypeRv(contentView: View) {

        mHostTypeList.add("不限")
        mHostTypeList.add("带货达人")
        mHostTypeList.add("直播带货达人")
        mHostTypeList.add("作品带货达人")
        mHostTypeList.add("未带货达人")
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(activity)
        mHostTypeAdapter = BaseRankAdapter()
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mHostTypeAdapter
        mHostTypeAdapter.setOnItemClickListener { _, _, position ->
            mHostTypeWindow?.dismiss()
            if (position == mHostTypeAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            when (mHostTypeList[position]) {
                "带货达人" -> {
                    mPresenter.mQueryType = "LiveStreamerLibrary"
                    mPresenter.mCommerceType = ""
                }
                "作品带货达人" -> {
                    mPresenter.mQueryType = ""
                    mPresenter.mCommerceType = "VideoSale"
                }
                "直播带货达人" -> {
                    mPresenter.mQueryType = ""
                    mPresenter.mCommerceType = "LiveSale"
                }
                "未带货达人" -> {
                    mPresenter.mQueryType = "NoCommerceStreamerLibrary"
                    mPresenter.mCommerceType = ""
                }
                "不限" -> {
                    mPresenter.mQueryType = ""
                    mPresenter.mCommerceType = ""
                }
            }
            mPresenter.getHostList(true)
            if (mHostAdapter?.data?.size != 0) {
                mRvList.scrollToPosition(0)
            }
            // Row 0 puts back the placeholder header instead of showing "不限".
            mTvHostType.text = if (position == 0) "达人类型" else mHostTypeList[position]
            mHostTypeAdapter.select(mHostTypeList[position])

        }
        mHostTypeAdapter.mSelectedPosition = 0
        mHostTypeAdapter.setNewData(mHostTypeList)
    }

    /**
     * The header starts at "近30天". The popup highlights whichever row matches the header text each
     * time it opens.
     */
    private fun initDate() {
        mDateList.addAll(this.resources.getStringArray(R.array.array_tiktok_lib_host_date_selector).toList())

        mTvDate.text = "近30天"

        mViewDate.setOnClickListener {
            showDatePopWindow()
        }
    }

    /**
     * Same lazy build and padding placement as the rank popup, using the date list.
     */
    private fun showDatePopWindow() {
        if (mDateWindow == null) {
            //加载弹窗布局
            val contentView: View = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mDateWindow = PopupWindow(
                contentView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )

            initDateRv(contentView)
            mDateWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvDate, mIvDateDown, false)
            }

            contentView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mDateWindow?.dismiss()
            }

            //点击空白处dismiss设置以下两个属性
            mDateWindow?.isOutsideTouchable = true
            mDateWindow?.isFocusable = true
        }
        val location = IntArray(2)
        mRvList.getLocationOnScreen(location)
        mDateWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)
            ?.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)
        AnimationUtil.setRankAnimation(mTvDate, mIvDateDown, true)

        mDateAdapter.select(mTvDate.text.toString())
        mDateWindow?.showAtLocation(mRvList, Gravity.TOP, 0, 0)
    }

    /**
     * Each new choice sets the end date to DateUtils.getDate(-1) and the start date to the offset
     * matching the label. For example, "近7天" gives getDate(-7) through getDate(-1). A label not
     * listed keeps the previous start date but still updates the end date.
     */
    private fun initDateRv(contentView: View) {
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(activity)
        mDateAdapter = BaseRankAdapter()
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mDateAdapter
        mDateAdapter.setOnItemClickListener { _, _, position ->
            mDateWindow?.dismiss()
            if (position == mDateAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            mPresenter.mEndDate = DateUtils.getDate(-1)
            when (mDateAdapter.data[position]) {
                "昨日" -> {
                    mPresenter.mStartDate = DateUtils.getDate(-1)
                }
                "近3天" -> {
                    mPresenter.mStartDate = DateUtils.getDate(-3)
                }
                "近7天" -> {
                    mPresenter.mStartDate = DateUtils.getDate(-7)
                }
                "近15天" -> {
                    mPresenter.mStartDate = DateUtils.getDate(-15)
                }
                "近30天" -> {
                    mPresenter.mStartDate = DateUtils.getDate(-30)
                }

            }
            if (mHostAdapter?.data?.size != 0) {
                mRvList.scrollToPosition(0)
            }
            mTvDate.text = mDateAdapter.data[position]
            mDateAdapter.select(mDateAdapter.data[position])
            mPresenter.getHostList(true)
        }
        mDateAdapter.mSelectedPosition = 0
        mDateAdapter.setNewData(mDateList)
    }

    /**
     * Builds the host adapter. The follow button sends the row's current follow state to
     * changeFollowHost. For a followed host it first opens FollowSettingDialog, with the shop
     * settings hidden, and both dialog callbacks make that same call. For an unfollowed host it
     * calls directly and records two tracking events. Rows open the detail screen, and load-more
     * asks for the next page.
     */
    private fun initSearchHostAdapter() {
        mHostAdapter = TiktokLibHostAdapter().apply {
            setOnSubscribeChangeListener { bean ->
                val isFollowed = bean.isFollowed == true
                if (isFollowed) {
                    val dialog = FollowSettingDialog(requireActivity(), "", {
                        mPresenter.changeFollowHost(bean.relateShopId ?: "", bean.streamerId ?: "", bean.isFollowed ?: false)
                    }, {
                        mPresenter.changeFollowHost(bean.relateShopId ?: "", bean.streamerId ?: "", bean.isFollowed ?: false)
                    })
                    dialog.initHideShopSetting(true)
                    dialog.show()
                    // Redraws the rows right away so the button shows its current state while the
                    // dialog is open.
                    mHostAdapter?.notifyDataSetChanged()

                } else {
                    mPresenter.changeFollowHost(bean.relateShopId ?: "", bean.streamerId ?: "", bean.isFollowed ?: false)
                    val map = HashMap<String, String>()
                    map["monitored_entity"] = "抖音达人"
                    BuriedPointUtil.buriedPoint(
                        context,
                        "monitoring_click",
                        "监控点击",
                        map,
                    )
                    TrackLogManager.sendZhiyiNewTrackLog(5400011, "", null, null, "抖音达人")
                }
            }
        }
        // Reads the stored guide flag, with false as the default. The scroll listener is added
        // only if the guide had not been shown at setup time; checkSubBtn checks the flag again
        // each time it runs.
        val guides: Boolean by SpUtils("TIKTOK_HOST_MONITOR_GUIDE", false)
        val isTipsShowed = guides
        if (!isTipsShowed) {
            mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            Log.d("position", "SCROLL_STATE_IDLE")
                            // The guide check runs only after scrolling stops, so completely
                            // visible positions are settled.
                            checkSubBtn(recyclerView)

                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            Log.d("position", "SCROLL_STATE_DRAGGING")
                            // 用户正在拖动RecyclerView
                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            Log.d("position", "SCROLL_STATE_SETTLING")

                            // RecyclerView正在进行惯性滚动
                        }
                    }
                }
            })

        }
        mRvList.layoutManager = LinearLayoutManager(context)
        mRvList.adapter = mHostAdapter
        mHostAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as TiktokBaseHostBean
            val intent = Intent(
                activity,
                TikTokHostDetailActivity::class.java
            )
            // The detail screen receives the host's streamerId under the key "id".
            intent.putExtra("id", item.streamerId)
            startActivity(intent)
        }
        // Load-more passes false to getHostList; the filter controls pass true.
        mHostAdapter?.setOnLoadMoreListener({
            mPresenter.getHostList(false)
        }, mRvList)
    }

    /**
     * Rebuilt each time style data arrives. The list it receives has "全部" at index 0, so popup
     * positions line up with the strip's positions. Both click and dismiss reset the status bar
     * style after the popup closes.
     */
    private fun initStylePopupManager(it:List<String>) {
        mStylePopupManager = SimpleStylePopupManager(mContext!!, object : SimpleStylePopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(itemPosition: Int) {
                mStyleAdapter.selectItem(itemPosition)
                scrollToCenter(mRvStyleList.layoutManager as LinearLayoutManager?,itemPosition,mRvStyleList.getChildAt(itemPosition))
                StatusBarUtil.setStatusBar(requireActivity(), true, true)
                val choose = it.get(itemPosition)
                // As in the strip, "全部" becomes an empty tag.
                mPresenter.mStyleTag = choose.takeIf { !choose.equals("全部") } ?: ""
                mPresenter.getHostList(true)
            }

            override fun onDismissListener() {
                StatusBarUtil.setStatusBar(requireActivity(), true, true)
                AnimationUtil.animateShrink(mIconStyleDown)
            }

            override fun configWindows(window: PopupWindow) {

            }
        }).apply {
            setAdapterData(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_host_lib
    }

    /**
     * This screen uses only host results, so list-search results are ignored.
     */
    override fun onListSearchDataSuc(pageNo: Int, list: ArrayList<Any>?) {

    }

    /**
     * An empty page 1 clears the list and shows the empty view. An empty later page may wrap the
     * trial-restriction view, and whether it did is passed to loadMoreEnd. A non-empty page 1
     * resets that wrapper and replaces the data, while later pages are appended.
     */
    override fun onHostDataSuc(pageNo: Int, list: ArrayList<TiktokBaseHostBean>?) {


        if (list.isNullOrEmpty()) {
            var isWrapped = false
            if (pageNo == 1) {
                mHostAdapter?.setNewData(null)
            } else {
                isWrapped = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            mHostAdapter?.isUseEmpty(true)
            mHostAdapter?.loadMoreEnd(isWrapped)

            return
        }

        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
            mHostAdapter?.setNewData(list)
            // The 250 ms delay gives the RecyclerView time to lay out the new rows before
            // checkSubBtn reads completely visible positions; the null check covers a view that is
            // gone by then.
            AppUtils.runOnUIDelayed({
                mRvList?.let { mView ->
                    checkSubBtn(mView)
                }
            }, 250)
        } else {
            mHostAdapter?.addData(list)
        }
        mHostAdapter?.isUseEmpty(false)
        mHostAdapter?.loadMoreComplete()
    }


    /**
     * Prepends "全部" to the server tags. A response whose rootId no longer matches the current root
     * is dropped, for example when the category changed while the request was in flight. The strip
     * is hidden when the server sent no tags, leaving only "全部".
     */
    override fun onStyleDataSuc(rootId: String, list: ArrayList<String>) {
        val mList = ArrayList<String>()
        mList.add("全部")
        list?.let {
            mList.addAll(it)
        }
        if (mRootCategoryId == rootId) {
            if (list.isNullOrEmpty()) {
                mClStyle.visibility = View.GONE
            } else {
                mClStyle.visibility = View.VISIBLE
            }
            mStyleAdapter.setNewData(mList)
            // The selection returns to "全部" to match the presenter tag, which is cleared whenever
            // the category changes.
            mStyleAdapter.selectItem(0)
            initStylePopupManager(mList)
        }
    }

    /**
     * Applies a follow change made elsewhere to every row whose streamerId equals the event's
     * hostId, then redraws the list.
     */
    @Subscribe
    fun refreshSubUiStatus(event: TiktokHostFollowEvent) {
        mHostAdapter?.data?.forEach {
            if (event.hostId == it.streamerId) {
                it.isFollowed = event.isFollow
            }
        }
        mHostAdapter?.notifyDataSetChanged()
    }

    /**
     * Counts active filter groups for the badge. A min/max pair or a province/city pair counts
     * once if either side is non-empty. For example, fansLower = "1000", fansHigher = "" and
     * gender = "1" give 2. The badge is shown only when the count is above zero and mTvChoose is
     * visible. The empty view is then rebuilt to match.
     */
    internal fun setFilterNum() {
        var validEntryCount = 0
        // Entries whose value is an empty string are dropped here, so a key that is present but
        // empty counts as unset.
        val filledItems = mMap.filterValues { it.length > 0 }
        val shoppingMap = LinkedHashMap<String, String>()

        filledItems.entries.forEach {
            shoppingMap[it.key] = it.value
        }
        validEntryCount = if (shoppingMap["city"].isNullOrEmpty().not()) ++validEntryCount
        else if (!shoppingMap["province"].isNullOrEmpty()) ++validEntryCount else validEntryCount
        validEntryCount = if (shoppingMap["gender"].isNullOrEmpty().not()) ++validEntryCount
        else validEntryCount
        validEntryCount = if (shoppingMap["mcnId"].isNullOrEmpty().not()) ++validEntryCount
        else validEntryCount
        validEntryCount = if (shoppingMap["excludeGovMedia"].isNullOrEmpty().not()) ++validEntryCount
        else validEntryCount
        validEntryCount = if (shoppingMap["isRecommend"].isNullOrEmpty().not()) ++validEntryCount
        else validEntryCount
        validEntryCount = if(shoppingMap["coopShopNumMin"].isNullOrEmpty().not()) ++validEntryCount
        else if (shoppingMap["coopShopNumMax"].isNullOrEmpty().not())++validEntryCount else validEntryCount
        validEntryCount = if(shoppingMap["coopCateNumMin"].isNullOrEmpty().not()) ++validEntryCount
        else if (shoppingMap["coopCateNumMax"].isNullOrEmpty().not())++validEntryCount else validEntryCount
        validEntryCount = if(shoppingMap["minScore"].isNullOrEmpty().not()) ++validEntryCount
        else if (shoppingMap["maxScore"].isNullOrEmpty().not())++validEntryCount else validEntryCount
        validEntryCount = if (shoppingMap["withLubanEntry"].isNullOrEmpty().not()) ++validEntryCount
        else validEntryCount
        validEntryCount = if (shoppingMap["fansLower"].isNullOrEmpty().not()) ++validEntryCount
        else if (shoppingMap["fansHigher"].isNullOrEmpty().not()) ++validEntryCount else validEntryCount
        validEntryCount = if (shoppingMap["fansLocation"].isNullOrEmpty().not()) ++validEntryCount
        else validEntryCount
        validEntryCount = if (shoppingMap["fansGenderName"].isNullOrEmpty().not()) ++validEntryCount
        else validEntryCount
        validEntryCount = if (shoppingMap["fansAgeName"].isNullOrEmpty().not()) ++validEntryCount
        else validEntryCount
        validEntryCount = if(shoppingMap["pricePerCustMin"].isNullOrEmpty().not()) ++validEntryCount
        else if (shoppingMap["pricePerCustMax"].isNullOrEmpty().not())++validEntryCount else validEntryCount
        validEntryCount = if(shoppingMap["liveNumMin"].isNullOrEmpty().not()) ++validEntryCount
        else if (shoppingMap["liveNumMax"].isNullOrEmpty().not())++validEntryCount else validEntryCount
        validEntryCount = if(shoppingMap["maxLiveSaleAmount"].isNullOrEmpty().not()) ++validEntryCount
        else if (shoppingMap["minLiveSaleAmount"].isNullOrEmpty().not())++validEntryCount else validEntryCount
        validEntryCount = if (shoppingMap["isOfficialBrand"].isNullOrEmpty().not()) ++validEntryCount
        else validEntryCount
        validEntryCount = if (shoppingMap["isCoopShopUser"].isNullOrEmpty().not()) ++validEntryCount
        else validEntryCount
        validEntryCount = if (shoppingMap["lowFansHotSale"].isNullOrEmpty().not()) ++validEntryCount
        else validEntryCount
        validEntryCount = if(shoppingMap["productNumMax"].isNullOrEmpty().not()) ++validEntryCount
        else if (shoppingMap["productNumMin"].isNullOrEmpty().not())++validEntryCount else validEntryCount
        validEntryCount = if(shoppingMap["likeNumMin"].isNullOrEmpty().not()) ++validEntryCount
        else if (shoppingMap["likeNumMax"].isNullOrEmpty().not())++validEntryCount else validEntryCount
        validEntryCount = if(shoppingMap["commentNumMax"].isNullOrEmpty().not()) ++validEntryCount
        else if (shoppingMap["commentNumMin"].isNullOrEmpty().not())++validEntryCount else validEntryCount
        validEntryCount = if(shoppingMap["forwardNumMax"].isNullOrEmpty().not()) ++validEntryCount
        else if (shoppingMap["forwardNumMin"].isNullOrEmpty().not())++validEntryCount else validEntryCount
        validEntryCount = if (shoppingMap["lowFansHotLike"].isNullOrEmpty().not()) ++validEntryCount
        else validEntryCount

        mTvLibChooseNum?.apply {
            if (validEntryCount != 0) {
                if (mTvChoose.visibility == View.VISIBLE) {
                    mTvLibChooseNum.visibility = View.VISIBLE
                } else {
                    mTvLibChooseNum.visibility = View.GONE
                }

            } else {
                mTvLibChooseNum.visibility = View.GONE
            }
            text = validEntryCount.toString()
        }
        setEmptyView()
    }

    /**
     * Inflates a new empty view on each call. When the badge is hidden, it shows the plain
     * recommendation tip. When the badge is visible, it shows the filter title and detail tips
     * instead.
     */
    private fun setEmptyView() {
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        if (mTvLibChooseNum.visibility == View.GONE) {
            view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            view.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        } else {
            view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
            view.findViewById<TextView>(R.id.mTvNoPicture).text =
                getString(R.string.filter_empty_detail_tips)
        }
        mHostAdapter?.setEmptyView(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Skips the load when the presenter is not ready yet or the first load has already run.
     */
    override fun getFirstLoad() {
        if (!mIsInitPresenter)return
        if(mIsLoad)return
        loadData()
    }

    /**
     * Switches the root and child category. It does nothing if the presenter is not initialized or
     * both ids are unchanged. Every chooser filter is discarded: mMap ends up holding only the two
     * category ids. The style tag is reset, the badge is recounted, and styles and hosts are
     * reloaded for the new root.
     */
    fun initRootCategoryId(rootId: String, id: String, name: String) {
        if (!mPresenter.isInitialized) return
        if (rootId == mRootCategoryId && id == mCategoryId) return
        // Choosing a real root resets the "未带货达人" host type, because that option is offered only
        // when no root is set.
        if (rootId != "") {
            if (mTvHostType.text == "未带货达人") {
                mTvHostType.text = "达人类型"
                mPresenter.mQueryType = ""
                mPresenter.mCommerceType = ""
                mHostTypeAdapter.select("不限")
            }
        }
        // "不限" is shown as the generic "行业" label.
        mTvCategory?.text = if (name == "不限") "行业" else name
        mRootCategoryId = rootId
        mCategoryId = id
        mPresenter.mRootCategoryId = rootId
        mPresenter.mCategoryId = id
        mMap.clear()
        mMap.apply {
            put("rootCategoryId", rootId)
            put("categoryId", id)
        }
        mPresenter.mStyleTag = ""
        mStyleAdapter.selectItem(0)

        mPresenter.mMap.apply {
            clear()
            putAll(mMap)
        }
        setFilterNum()
        mPresenter.getStyleData(mRootCategoryId)
        mPresenter.getHostList(true)
    }

    /**
     * Builds the monitor guide popup on first use. The first "监控" in the tip text is made bold
     * over two characters. On each show, the content is padded to start 4dp below the anchor's
     * top; for example, an anchor at y = 900 with 4dp = 12 px gives 912.
     */
    private fun showShopGuidePopWindow(view: View) {

        if (mMonitorGuideWindow == null) {
            val contentView: View = layoutInflater.inflate(R.layout.pop_window_monitor_shop, null)
            mMonitorGuideWindow = PopupWindow(
                contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
            )
            mMonitorGuideWindow?.isOutsideTouchable = true
            mMonitorGuideWindow?.isFocusable = true
            val clMonitor = contentView.findViewById<ConstraintLayout>(R.id.mClMonitorShop)
            clMonitor?.visibility = View.VISIBLE

            val text = resources.getString(R.string.monitor_host_tips)
            val spannable: Spannable = SpannableString(text)
            val boldTxtSpan = StyleSpan(Typeface.BOLD)
            spannable.setSpan(boldTxtSpan, text.indexOf("监控"), text.indexOf("监控") + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)


            contentView.findViewById<TextView>(R.id.mTvMonitorTips)?.let {
                it.text = spannable
            }
            contentView.findViewById<TextView>(R.id.mTvMonitorTips)?.let {
                it.movementMethod = LinkMovementMethod.getInstance()
            }
            contentView.findViewById<SquareView>(R.id.mSvMonitor)?.let {
                it.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
            }
            // The touch listener is attached after 250 ms. From then on, any touch on the overlay
            // closes it and returns false, so the touch is not consumed.
            AppUtils.runOnUIDelayed({
                contentView.findViewById<ConstraintLayout>(R.id.mClMonitorShop)?.setOnTouchListener { _, _ ->
                    mMonitorGuideWindow?.dismiss()
                    false
                }
            }, 250)

        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        mMonitorGuideWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mClMonitorShop)
            ?.setPadding(0, location[1] + AppUtils.dp2px(4f), 0, 0)

        mMonitorGuideWindow?.showAtLocation(view, Gravity.TOP, 0, 0)
    }

    /**
     * Shows the guide at most once. It returns if the stored flag is set or the fragment is not
     * visible. Among the completely visible rows it skips followed hosts; at the first unfollowed
     * one it sets the flag, which the delegate stores, and anchors the popup at that row's
     * mIvMonitor view. Once the flag is true, the later rows are skipped.
     */
    private fun checkSubBtn(mView: RecyclerView) {
        // 监控引导只展示一次，展示后写入本地标记
        var guides: Boolean by SpUtils("TIKTOK_HOST_MONITOR_GUIDE", false)
        if (guides || !mIsVisible) return

        val firstVisibleItemPosition = (mView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        //获取最后一个完全显示的ItemPosition
        val lastVisibleItemPosition = (mView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()

        mHostAdapter?.data?.forEachIndexed { index, it ->
            if (firstVisibleItemPosition <= index && lastVisibleItemPosition >= index) {

                if (!guides) {
                    if (it.isFollowed == true) {
                        return@forEachIndexed
                    }
                    guides = true
                    val view: View? = mHostAdapter?.getViewByPosition(index, R.id.mIvMonitor)
                    if (view != null) {
                        showShopGuidePopWindow(view)
                    }
                }
            }
        }
    }

    /**
     * Closes the guide popup so it does not stay on screen while this page is hidden.
     */
    override fun onInvisible() {
        super.onInvisible()
        if (mMonitorGuideWindow?.isShowing == true) mMonitorGuideWindow?.dismiss()
    }

    /**
     * The delegate wraps mRvList; onHostDataSuc uses it to add or reset the trial-restriction
     * view.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        return TrialRestrictionViewDelegate(supportActivity,mRvList)
    }

    /**
     * Ignores the event's contents and reads the saved "tiktok" category id. If it matches the
     * current root nothing happens; otherwise the category is switched with an empty child id and
     * the saved name.
     */
    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {


        val currentCategoryId = CategoryUtils.getCurrentCategoryId("tiktok")

        if (mRootCategoryId == currentCategoryId) {
            return
        }
        initRootCategoryId(currentCategoryId, "", CategoryUtils.getCurrentCategoryName("tiktok"))

    }

    /**
     * Platform 8 uses the Taobao category list. Platform 18 rebuilds the Tiktok list with a
     * leading "不限" entry that has an empty id. Any other id keeps the previous list. If the list
     * is empty it returns without showing anything.
     */
    fun showIndustryCategorySelector(
        tvTitle: TextView,
        tvDown: IconFontTextView,
        platformId: Int,
        rootCategoryId: String,
        categoryId: String
    ) {
        when (platformId) {
            8 -> {
                mCategoryList = CategoryUtils.getMTaobaoCategory()
            }

            18 -> {
                mCategoryList.clear()
                mCategoryList.add(
                    CategoryBean(
                        first = CategoryBean.First(
                            "",
                            "不限"
                        )
                    )
                )
                mCategoryList.addAll(CategoryUtils.getMTiktokCategory())
            }

            else -> {

            }
        }
        if (mCategoryList.isEmpty()) return
        initIndustryDropDownPopupManager(tvTitle, tvDown)
        processCategoryList()

        // A single root with no children, such as the "不限" entry alone when the Tiktok list is
        // empty, opens the limit-tips dialog with a contact link instead of the dropdown.
        if (mCategoryList.size == 1
            && (mCategoryList[0].second.isNullOrEmpty())
        ) {
            val categoryName = mCategoryList[0].first?.rootCategoryShortName ?: (mCategoryList[0].first?.name ?: "")
            CategoryLimitTipsDialog(categoryName, mContext!!) {
                startActivity(Intent(activity, ContractUsActivity::class.java))
            }.show()
            return
        }
        mIndustryDropDownPopupManager.setAdapterData(mIndustryNameList, mCategoryMap)
        // Preselects the current root and its child. The child index falls back to 0 when the
        // child id is not found, and nothing is preselected when the root id is blank or unknown.
        if (rootCategoryId.isNotBlank()) {
            val firstPosition = mCategoryList.filter { it.first?.id == rootCategoryId }.getOrNull(0)
            if (firstPosition != null) {
                val parentIndex = mCategoryList.indexOf(firstPosition)
                var childIndex = 0
                val secondPosition = firstPosition.second?.filter { it.id == categoryId }?.getOrNull(0)
                if (secondPosition != null) {
                    childIndex = firstPosition.second?.indexOf(secondPosition) ?: 0
                }
                mIndustryDropDownPopupManager.setSelect(
                    parentIndex, childIndex
                )
            }
        }
        mIndustryDropDownPopupManager.showPopupWindow(tvTitle)
        showExpandOrShrinkAnimation(tvTitle, tvDown, true)
    }


    /**
     * Prefers the root's short name over its full name, and skips roots with a blank name.
     * Children with a blank name are dropped, and a child with a blank id is listed as "不限".
     */
    private fun processCategoryList() {
        mIndustryNameList.clear()
        mCategoryMap.clear()
        mCategoryList.forEach {
            val name = it.first?.rootCategoryShortName ?: it.first?.name
            if (name.isNullOrBlank()) return@forEach
            mIndustryNameList.add(name)
            val childCategory = ArrayList<String>()
            mCategoryMap[name] = childCategory
            it.second?.forEach { second ->
                if (second.name.isNullOrBlank()) return@forEach
                if (second.id.isNullOrBlank()) {
                    childCategory.add("不限")
                    return@forEach
                }
                childCategory.add(second.name!!)
            }
        }
    }

    /**
     * The callback reads ids from mCategoryList using the clicked positions and builds the label
     * with generateIndustry. A non-empty root is applied before the saved id is changed; an empty
     * root changes the saved id first and then applies it.
     */
    private fun initIndustryDropDownPopupManager(tvTitle: TextView, tvDown: IconFontTextView) {
        mIndustryDropDownPopupManager = TwoGradeDropDownPopupManager(mContext!!,
            IndustryCategoryDropDownViewDelegate(), object : TwoGradeDropDownPopupManager.OnDropDownPopupCallback {
                override fun onSecondItemClickListener(
                    firstAdapter: BaseFirstAdapter,
                    secondAdapter: BaseSecondAdapter,
                    firstItemPosition: Int,
                    secondItemPosition: Int
                ) {
                    val rootCategoryName = firstAdapter.getItem(firstItemPosition) ?: ""
                    val categoryName = secondAdapter.getItem(secondItemPosition) ?: ""
                    val industry = generateIndustry(rootCategoryName, categoryName)
                    val rootCategoryId = mCategoryList.get(firstItemPosition).first?.id ?: ""
                    val categoryId = mCategoryList.get(firstItemPosition).second?.get(secondItemPosition)?.id ?: ""
                    if (rootCategoryId != "") {

                        initRootCategoryId(rootCategoryId, categoryId, industry)
                        if (CategoryUtils.getCurrentCategoryId("tiktok") != rootCategoryId) {
                            CategoryUtils.changeSavedId(rootCategoryId, "tiktok")
                        }
                    } else {
                        if (CategoryUtils.getCurrentCategoryId("tiktok") != rootCategoryId) {
                            CategoryUtils.changeSavedId(rootCategoryId, "tiktok")
                        }

                        initRootCategoryId(rootCategoryId, categoryId, industry)
                    }

                }

                // Closing the dropdown turns the arrow back to its collapsed state.
                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        showExpandOrShrinkAnimation(tvTitle, tvDown, false)
                    }
                }
            })
    }

    private fun showExpandOrShrinkAnimation(tvTitle: TextView, tvDown: IconFontTextView, isExpand: Boolean) {
        AnimationUtil.setRankAnimation(tvTitle, tvDown, isExpand)
    }

    /**
     * Joins root and child labels with "-": ("A", "B") gives "A-B", while ("A", "不限") or a blank
     * child gives just "A".
     */
    fun generateIndustry(rootCategoryName: String, categoryName: String): String {
        return if (categoryName.isNotBlank() && categoryName != "不限") {
            "$rootCategoryName-$categoryName"
        } else {
            rootCategoryName
        }
    }

}
