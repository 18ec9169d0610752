/*
 * Shows a paged list of Douyin hosts and lets the user narrow it with sort, date-range, host-type,
 * style-tag, industry-category and filter-dialog controls. Each control writes its choice into
 * presenter fields or into mPresenter.mMap, and most handlers then call getHostList(true) for a
 * fresh first page. Results come back through onHostDataSuc, which fills mHostAdapter; load-more
 * asks for later pages. mChooseResultParams is the live category/filter map: it is restored in
 * onCreate, mirrored into the presenter map after each change, and saved in onSaveInstanceState.
 * Loading starts only once the hosting LibManageActivity reports this fragment as current.
 */
package com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.host

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.common.widget.SquareView
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.aidata.home.view.dialog.CategoryLimitTipsDialog
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity
import com.talravel.aidata.mvp.aidata.lib.view.adapter.TiktokLibHostAdapter
import com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.host.filter.TiktokHostLibDataFetcher
import com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.host.filter.TiktokHostLibFilterItemRegister
import com.talravel.aidata.mvp.aidata.lib.view.fragment.tiktok.host.filter.TiktokHostLibParamsConvert
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.top.view.manager.IndustryCategoryDropDownViewDelegate
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinHomeCategoryCodec
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryPagePicker
import com.talravel.aidata.mvp.tiktok.category.view.DouyinHomeCategoryDisplayConvert
import com.talravel.aidata.mvp.tiktok.category.view.DouyinHomeCategoryToolbarBinder
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchHostPresenter
import com.talravel.aidata.mvp.tiktok.search.impl.TiktokSearchHostContract
import com.talravel.aidata.mvp.zhikuan.findblogger.view.widget.SimpleStylePopupManager
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.dropdown.multi.BaseFirstAdapter
import com.talravel.aidata.widget.dropdown.multi.BaseSecondAdapter
import com.talravel.aidata.widget.dropdown.multi.TwoGradeDropDownPopupManager
import com.talravel.filter_ease.core.base.FilterDialogFragment

import kotlinx.android.synthetic.main.fragment_tiktok_host_lib.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the presenter's view callbacks and LibManageActivity's first-load hook, so the
 * activity can trigger getFirstLoad when this tab becomes current.
 */
class TiktokHostLibFragment : BaseInjectFragment<TiktokSearchHostPresenter>(), TiktokSearchHostContract.View, LibManageActivity.OnFirstLoadListener {
    /**
     * Assigned only in initIndustryDropDownPopupManager, which showIndustryCategorySelector calls
     * before any use; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mIndustryDropDownPopupManager: TwoGradeDropDownPopupManager

    /**
     * Stays null until onStyleDataSuc builds it for the current root category; while it is null,
     * the style drop-down arrow does nothing.
     */
    private var mStylePopupManager: SimpleStylePopupManager? = null

    private var mHostAdapter: TiktokLibHostAdapter? = null

    /**
     * Set to true once loadData passes the current-fragment check; getFirstLoad reads it to avoid
     * loading twice.
     */
    private var mIsLoad: Boolean = false

    /**
     * Category params decoded in onCreate; inflateChooseInitParams uses them only when
     * mChooseResultParams is still empty.
     */
    private var savedCategoryParams: Map<String, Any?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved-state value wins over the launch argument, so a recreated fragment restores
        // the user's last category map rather than the one it was opened with.
        val saved = savedInstanceState?.getSerializable("homeCategoryParams")
            ?: (arguments?.get(ApiConstants.REQUEST_PARAMS))
        savedCategoryParams = DouyinHomeCategoryCodec.savedRequest(saved)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores a HashMap copy under the same key that onCreate reads back, giving a Serializable
        // snapshot of the current choices.
        outState.putSerializable("homeCategoryParams", HashMap(mChooseResultParams))
    }

    /**
     * Does nothing unless the activity is a LibManageActivity that reports this fragment as
     * current; in that case mIsLoad stays false, so a later getFirstLoad can try again. This
     * method itself does not call getHostList.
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

    override fun initWidget() {
        super.initWidget()
        // Registered here and unregistered in onDestroy; the two @Subscribe methods receive events
        // only between those calls.
        EventBus.getDefault().register(this)
        initTitle()
        initSearchHostAdapter()
    }

    /**
     * Builds the starting state: the live result map is used if it is non-empty, otherwise the
     * params restored in onCreate. The decoded values seed both mChooseInitParams and the
     * presenter map.
     */
    override fun inflateChooseInitParams() {
        mTitle = arguments?.getString("title")?: ""
        mPresenter.mEnterType = "hostLib"
        mChooseInitParams.putAll(
            DouyinHomeCategoryCodec.initial(mChooseResultParams.takeIf { it.isNotEmpty() } ?: savedCategoryParams) as Map<String, Any>
        )
        mPresenter.mMap.putAll(mChooseInitParams)
        // A missing "newRootCategoryId" becomes "", which showHostTypeWindow treats as "no root",
        // so it offers the "未带货达人" option.
        mRootCategoryId = mChooseInitParams["newRootCategoryId"]?.toString().orEmpty()
        mPresenter.mRootCategoryId = mRootCategoryId
        // The sub-category always starts empty here, whatever the restored params hold.
        mPresenter.mCategoryId = ""
    }

    private var mTitle = ""

    var mStyleAdapter = HomeGoodsLibTypeAdapter()

    /**
     * Wires the rank, date, style, filter and host-type controls. The query type is reset to "",
     * so the first request carries no host-type restriction.
     */
    private fun initTitle() {

        initRank()
        initDate()
        initStyleAdapter()
        // The dialog edits a copy of the current map. Only on confirm is mChooseResultParams
        // replaced wholesale and normalized. The presenter map is then overwritten with it, the
        // badge is refreshed and page 1 is reloaded.
        mViewChoose.setOnClickListener {
            val params = mChooseResultParams.toMutableMap()
            mFilterFragment.setFilterData(params) { map ->
                mChooseResultParams.clear()
                mChooseResultParams.putAll(map)
                // Normalizing before the presenter copy means the request always sees the
                // normalized form, not the raw dialog output.
                DouyinHomeCategoryCodec.normalize(mChooseResultParams)
                mPresenter.mMap.clear()
                mPresenter.mMap.putAll(mChooseResultParams)
                setFilterNum()
                mPresenter.getHostList(true)
            }.show(childFragmentManager, getFilterName())
        }
        mViewHostType.setOnClickListener {
            showHostTypeWindow()
        }
        mPresenter.mQueryType = ""
    }

    private fun initStyleAdapter(){
        // A horizontal chip row for style tags; onStyleDataSuc fills it, with "全部" as the first
        // entry.
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mRvStyleList.layoutManager = layoutManager
        mRvStyleList.addItemDecoration(RecyclerItemDecoration(88, AppUtils.dp2px(0F)))
        mRvStyleList.adapter = mStyleAdapter
        // Tapping the chip that is already selected returns early, so it triggers no reload.
        mStyleAdapter.setOnItemClickListener { adapter, view, position ->
            val itemData = mStyleAdapter.data[position]
            if (mStyleAdapter.mSelectTitle == itemData) {
                return@setOnItemClickListener
            }
            mStyleAdapter.selectItem(position)
            // "全部" maps to an empty style tag, meaning no style restriction; any other chip sends
            // its own text.
            mPresenter.mStyleTag = if (itemData=="全部") "" else itemData
            scrollToCenter(layoutManager,position,view)
            // Keeps the drop-down popup's highlight in step with the chip row.
            mStylePopupManager?.setSelect(itemData)
            mPresenter.getHostList(true)
        }
        mViewStyleDown.setOnClickListener {

            // The popup is built only after style data arrives, so early taps are ignored.
            if(mStylePopupManager!=null){
                mStylePopupManager!!.showPopupWindow(mClStyle)
                AnimationUtil.animateExpand(mIconStyleDown)
            }
        }
    }

    /**
     * Scrolls so the tapped chip sits in the middle of the screen. The offset is half the screen
     * width minus half the item width: with a 1080px screen and a 200px item, the offset is 540 −
     * 100 = 440, so the item spans 440–640. A null view falls back to a width of 80dp.
     */
    internal fun scrollToCenter(layoutManager: LinearLayoutManager?, secondIndex: Int, childAt: View?) {
        val childWidth = childAt?.width ?: AppUtils.dp2px(80F)//获取条目宽度
        val offset = AppUtils.displayMetrics.widthPixels / 2 - childWidth / 2//计算偏移量,使该条目位于屏幕中心
        layoutManager?.scrollToPositionWithOffset(secondIndex, offset)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)

    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    private var mRootCategoryId = ""

    private var mCategoryId = ""

    private var mRankList = ArrayList<String>()

    /**
     * The category picker receives the live mChooseResultParams and reports its result through
     * TiktokHostLibFragmentRankCallback. The rank labels come from a resource array, which must
     * hold at least one entry or mRankList[0] throws.
     */
    private fun initRank() {
        updateCategoryToolbar()
        mViewCategoryType.setOnClickListener {
            DouyinCategoryPagePicker.show(
                this,
                mChooseResultParams,
                mViewCategoryType,
                onConfirm = TiktokHostLibFragmentRankCallback(this)
            )
        }
        val rankArr = resources.getStringArray(R.array.array_tiktok_lib_host_rank)

        mRankList.addAll(rankArr.toList())

        mTvRank.text = mRankList[0]

        mViewRank.setOnClickListener { showPopWindow() }
    }

    private var mRankWindow: PopupWindow? = null

    /**
     * The window is built once and reused. On every show, its backdrop gets top padding equal to
     * the list's on-screen y minus the status-bar height; for example, a list at y=400 with a 60px
     * status bar gives 340px. The menu therefore starts where the list begins.
     */
    private fun showPopWindow() {
        if (mRankWindow == null) {
            val popView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv(popView)
            mRankWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvRank,mIconRank,false)
            }
            // The full-screen backdrop is the tap-outside target; tapping it dismisses the window,
            // and the dismiss listener reverses the arrow animation.
            popView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mRankWindow?.dismiss()
            }
            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
        }
        val location = IntArray(2)//x,y
        mRvList.getLocationOnScreen(location)
        Log.d("location", "${location[0]}/${location[1]}")
        mRankWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.setPadding(0,
            location[1] - StatusBarUtil.getStatusBarHeight(requireContext()),0,0)
        AnimationUtil.setRankAnimation(mTvRank,mIconRank,true)
        // Re-selects the entry matching the current label, so the highlight follows whatever was
        // last chosen.
        mRankAdapter.select(mTvRank.text.toString())
        mRankWindow?.showAtLocation(getView()?.findViewById<View>(R.id.mRvList), Gravity.TOP, 0, 0)
    }

    private var mRankAdapter = BaseRankAdapter()

    /**
     * Replaces the field's default adapter with the one bound to this window's list. A click
     * dismisses the window first, then ignores the row that is already selected.
     */
    private fun initRankRv(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(activity)
        mRankAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mRankAdapter

        mRankAdapter.setOnItemClickListener { adapter, view, position ->
            mRankWindow?.dismiss()
            if (position == mRankAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }

            // Maps each label to a descending sort field. An unrecognised label leaves the sort
            // unchanged but still updates the label. This handler calls only setSort, not
            // getHostList.
            when (mRankAdapter.data[position]) {
                "涨粉数降序" -> {
                    mPresenter.setSort("desc", "deltaFansNum")
                }
                "粉丝数降序" -> {
                    mPresenter.setSort("desc", "fansNum")
                }
                "直播开播数降序" -> {
                    mPresenter.setSort("desc", "liveNum")
                }
                "直播销量降序" -> {
                    mPresenter.setSort("desc", "liveSaleVolume")
                }
                "直播销售额降序" -> {
                    mPresenter.setSort("desc", "liveSaleAmount")
                }
                "作品销量降序" -> {
                    mPresenter.setSort("desc", "videoSaleVolume")
                }
                "作品销售额降序" -> {
                    mPresenter.setSort("desc", "videoSaleAmount")
                }
                "作品数降序" -> {
                    mPresenter.setSort("desc", "videoNum")
                }
                "点赞数降序" -> {
                    mPresenter.setSort("desc", "likeNum")
                }
                else -> {

                }
            }
            if(mHostAdapter?.data?.size != 0){
                mRvList.scrollToPosition(0)
            }
            mTvRank.text = mRankAdapter.data[position]
            mRankAdapter.select(mRankAdapter.data[position])
        }
        // Row 0 starts as the selection, matching the first label shown in mTvRank by initRank.
        mRankAdapter.mSelectedPosition = 0
        mRankAdapter.setNewData(mRankList)
    }

    private var mHostTypeList = ArrayList<String>()

    private var mHostTypeAdapter = BaseRankAdapter()

    private var mHostTypeWindow: PopupWindow? = null

    /**
     * The window is built once and reused. It is positioned by the list's top margin rather than
     * by backdrop padding, using the same y-minus-status-bar value as the other menus.
     */
    private fun showHostTypeWindow() {
        if (mHostTypeWindow == null) {
            val popView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mHostTypeWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initHostTypeRv(popView)
            // 设置弹窗关闭时回调事件
            mHostTypeWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvHostType,mIvHostTypeDown,false)
            }
            popView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mHostTypeWindow?.dismiss()
            }
            mHostTypeWindow?.isOutsideTouchable = true
            mHostTypeWindow?.isFocusable = true
        }
        val location = IntArray(2)//x,y
        mRvList.getLocationOnScreen(location)
        val params = mHostTypeWindow?.contentView?.findViewById<MaxHeightRecyclerView>(R.id.mRvRank)?.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = location[1] - StatusBarUtil.getStatusBarHeight(requireContext())
        AnimationUtil.setRankAnimation(mTvHostType,mIvHostTypeDown,true)
        // "未带货达人" is offered only when no root category is set. It is appended back at the end
        // when missing and removed when a root is active, mirroring the reset done in
        // initRootCategoryId and applyHomeCategory.
        if(mPresenter.mRootCategoryId == ""){
           if(!mHostTypeList.contains("未带货达人")){
               mHostTypeList.add("未带货达人")
           }
        }else{
            if(mHostTypeList.contains("未带货达人")){
                mHostTypeList.remove("未带货达人")
            }

        }
        // The placeholder label "达人类型" maps to row 0 ("不限"). Any other label is looked up by text,
        // and indexOf returns -1 when the text is not in the list, so no row is marked.
        mHostTypeAdapter.mSelectedPosition = (if(mTvHostType.text == "达人类型") 0 else mHostTypeList.indexOf(mTvHostType.text))
        mHostTypeAdapter.setNewData(mHostTypeList)
        mHostTypeWindow?.showAtLocation(getView()?.findViewById<View>(R.id.mRvList), Gravity.TOP, 0, 0)
    }

    /**
     * The five options are seeded only here, and this runs once because the window is cached;
     * later changes come only from the add/remove in showHostTypeWindow.
     */
    private fun initHostTypeRv(view: View) {
        mHostTypeList.add("不限")
        mHostTypeList.add("带货达人")
        mHostTypeList.add("直播带货达人")
        mHostTypeList.add("作品带货达人")
        mHostTypeList.add("未带货达人")
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(activity)
        mHostTypeAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mHostTypeAdapter

        mHostTypeAdapter.setOnItemClickListener { adapter, view, position ->
            mHostTypeWindow?.dismiss()
            if (position == mHostTypeAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }

            // Each option sets the query type and the commerce type together, so a previous choice
            // never lingers. "带货达人" and "未带货达人" use only mQueryType, the live and video options
            // use only mCommerceType, and "不限" clears both.
            when (mHostTypeList[position]) {
                "带货达人" -> {
                    mPresenter.mQueryType = "LiveStreamerLibrary"
                    mPresenter.mCommerceType = ""
                }
                "直播带货达人" -> {
                    mPresenter.mQueryType = ""
                    mPresenter.mCommerceType = "LiveSale"
                }
                "作品带货达人" -> {
                    mPresenter.mQueryType = ""
                    mPresenter.mCommerceType = "VideoSale"
                }
                "未带货达人" -> {
                    mPresenter.mQueryType = "NoCommerceStreamerLibrary"
                    mPresenter.mCommerceType = ""
                }
                "不限" -> {
                    mPresenter.mQueryType = ""
                    mPresenter.mCommerceType = ""
                }else ->{
                }
            }
            mPresenter.getHostList(true)
            if(mHostAdapter?.data?.size != 0){
                mRvList.scrollToPosition(0)
            }
            // Row 0 ("不限") shows the placeholder "达人类型" instead of its own text, which
            // showHostTypeWindow maps back to row 0.
            mTvHostType.text = if (position == 0) "达人类型" else mHostTypeList[position]
            mHostTypeAdapter.select(mHostTypeList[position])
        }
        mHostTypeAdapter.mSelectedPosition = 0
        mHostTypeAdapter.setNewData(mHostTypeList)
    }

    private var mDateList = ArrayList<String>()

    private var mDateAdapter = BaseRankAdapter()

    /**
     * The options come from a resource array, but the starting label is the literal "近30天".
     */
    private fun initDate() {
        val dateList = resources.getStringArray(R.array.array_tiktok_lib_host_date_selector)

        mDateList.addAll(dateList.toList())

        mTvDate.text = "近30天"

        mViewDate.setOnClickListener { showDatePopWindow() }
    }

    private var mDateWindow: PopupWindow? = null

    private fun showDatePopWindow() {
        if (mDateWindow == null) {
            val popView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mDateWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initDateRv(popView)
            // 设置弹窗关闭时回调事件
            mDateWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvDate,mIvDateDown,false)
            }
            popView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mDateWindow?.dismiss()
            }
            mDateWindow?.isOutsideTouchable = true
            mDateWindow?.isFocusable = true
        }
        val location = IntArray(2)//x,y
        mRvList.getLocationOnScreen(location)
        mDateWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.setPadding(0,
            location[1] - StatusBarUtil.getStatusBarHeight(requireContext()),0,0)
        AnimationUtil.setRankAnimation(mTvDate,mIvDateDown,true)
        mDateAdapter.select(mTvDate.text.toString())
        mDateWindow?.showAtLocation(getView()?.findViewById<View>(R.id.mRvList), Gravity.TOP, 0, 0)
    }

    private fun initDateRv(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(activity)
        mDateAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mDateAdapter

        mDateAdapter.setOnItemClickListener { adapter, view, position ->
            mDateWindow?.dismiss()
            if (position == mDateAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }

            // The end date is reset to DateUtils.getDate(-1) on every change, and the label picks
            // the start offset. For example, "近7天" sends getDate(-7) to getDate(-1). An
            // unrecognised label keeps the previous start but still resets the end.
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
                else ->{

                }
            }

            if(mHostAdapter?.data?.size != 0){
                mRvList.scrollToPosition(0)
            }

            mTvDate.text = mDateAdapter.data[position]
            mDateAdapter.select(mDateAdapter.data[position])
            // Unlike the rank handler, this one reloads page 1 itself, after the label and
            // selection are updated.
            mPresenter.getHostList(true)
        }
        mDateAdapter.mSelectedPosition = 0
        mDateAdapter.setNewData(mDateList)
    }

    /**
     * For a followed host, the toggle opens FollowSettingDialog; its second callback unsubscribes
     * through onBaseSubscribeItemClick with true. For an unfollowed host, it subscribes with false
     * and sends two tracking events.
     */
    private fun initSearchHostAdapter() {
        mHostAdapter = TiktokLibHostAdapter()
        mHostAdapter?.setOnSubscribeChangeListener {
            if(it.isFollowed == true){
                FollowSettingDialog(
                    requireActivity() as Context,
                    "",
                    { _ -> mHostAdapter?.notifyDataSetChanged() },
                    { _ -> onBaseSubscribeItemClick("抖音达人", it.streamerId, true, (this@TiktokHostLibFragment).javaClass.name) }
                ).apply {
                    initHideShopSetting(true)
                    show()
                }
                mHostAdapter?.notifyDataSetChanged()
            }else{
                //订阅
                onBaseSubscribeItemClick("抖音达人", it.streamerId, false, (this@TiktokHostLibFragment).javaClass.name)
                val map = HashMap<String,String>()
                map["monitored_entity"] = "抖音达人"
                BuriedPointUtil.buriedPoint(context, "monitoring_click", "监控点击",map)
                TrackLogManager.sendZhiyiNewTrackLog(5400011,"",null,null, "抖音达人")
            }
        }

        // The scroll listener is attached only if the guide flag was false at setup time.
        // checkSubBtn re-reads the flag on each idle, so the listener does nothing once the guide
        // has been marked as shown.
        val guides by SpUtils("TIKTOK_HOST_MONITOR_GUIDE", false)
        if(!guides) {
            mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> { // 当屏幕停止滚动，静止或在动画结束的时候
                            Log.d("position", "SCROLL_STATE_IDLE")
                            checkSubBtn(recyclerView)
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> { // recyclerView正在被拖动
                            Log.d("position", "SCROLL_STATE_DRAGGING")
                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> { // recyclerview已抬起，但因为之前的惯性还在滚动
                            Log.d("position", "SCROLL_STATE_SETTLING")
                        }
                    }
                }
            })
        }
        mRvList.layoutManager = LinearLayoutManager(context)
        mRvList.adapter = mHostAdapter
        // Opens the detail screen and passes the row's streamerId under "id".
        mHostAdapter?.setOnItemClickListener { adapter, view, position ->
            val itemData = adapter.data[position] as TiktokBaseHostBean
            val detailIntent = Intent(activity, TikTokHostDetailActivity::class.java)
            detailIntent.putExtra("id", itemData.streamerId)
            startActivity(detailIntent)
        }
        // Load-more requests the next page with false, so the adapter appends rather than replaces
        // in onHostDataSuc.
        mHostAdapter?.setOnLoadMoreListener({
            mPresenter.getHostList(false)
        }, mRvList)
    }

    /**
     * Rebuilt on each style response for the current root, so the popup always lists the same
     * entries as the chip row, including "全部".
     */
    private fun initStylePopupManager(firstList: List<String>) {
        mStylePopupManager = SimpleStylePopupManager(mContext!!, TiktokHostLibFragmentStylePopupCallback(firstList, this))
        mStylePopupManager?.setAdapterData(firstList)
    }

    /**
     * Maps each root's display name to its child labels; processCategoryList clears and refills it
     * together with mIndustryNameList.
     */
    private val mCategoryMap: MutableMap<String, ArrayList<String>> = HashMap()

    private fun processCategoryList() {
        mIndustryNameList.clear()
        mCategoryMap.clear()

        // A root's label is its short name, falling back to its name; roots whose label is blank
        // are skipped entirely.
        for (item in mCategoryList) {
            val rootName = item.first?.rootCategoryShortName ?: item.first?.name
            if (rootName.isNullOrBlank()) continue

            mIndustryNameList.add(rootName)

            val categoryNames = ArrayList<String>()
            mCategoryMap[rootName] = categoryNames

            item.second?.forEach { category ->
                val categoryName = category.name
                if (!categoryName.isNullOrBlank()) {
                    // A child with a blank id is labelled "不限" instead of its own name, and a
                    // child with a blank name is dropped.
                    if (category.id.isNullOrBlank()) {
                        categoryNames.add("不限")
                    } else {
                        categoryNames.add(categoryName)
                    }
                }
            }
        }
    }


    /**
     * When the result is empty, page 1 clears the list and shows the empty view. A later page asks
     * the trial-restriction delegate whether to wrap the list, and passes that answer to
     * loadMoreEnd as its gone flag.
     */
    override fun onHostDataSuc(pageNo: Int, list: ArrayList<TiktokBaseHostBean>?) {
        if (list.isNullOrEmpty()) {
            var isLoadMoreViewGone = false
            if (pageNo == 1) {
                mHostAdapter?.setNewData(null as ArrayList<TiktokBaseHostBean>?)
            } else {
                isLoadMoreViewGone = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            mHostAdapter?.isUseEmpty(true)
            mHostAdapter?.loadMoreEnd(isLoadMoreViewGone)
            return
        }

        // Page 1 resets the trial wrapper and replaces the data. The guide check waits 250ms so
        // the new rows are laid out and their visible positions are valid. Later pages append
        // instead.
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
            mHostAdapter?.setNewData(list)
            AppUtils.runOnUIDelayed({
                view?.findViewById<RecyclerView>(R.id.mRvList)?.let {
                    checkSubBtn(it)
                }
            },250)
        } else {
            mHostAdapter?.addData(list)
        }
        mHostAdapter?.apply {
            isUseEmpty(false)
            loadMoreComplete()
        }
    }

    override fun onListSearchDataSuc(pageNo: Int, list: ArrayList<Any>?) {
    }

    private val mIndustryNameList = ArrayList<String>()

    /**
     * Always prepends "全部". Responses for a rootId other than the current mRootCategoryId are
     * ignored, so a late reply for an earlier category cannot overwrite the row. An empty list
     * hides the style section.
     */
    override fun onStyleDataSuc(rootId: String, list: ArrayList<String>) {
        val nList = ArrayList<String>()
        nList.add("全部")
        list?.let {
            nList.addAll(it)
        }
        if (mRootCategoryId == rootId) {
            if (list.isNullOrEmpty()) {
                mClStyle.visibility = View.GONE
            } else {
                mClStyle.visibility = View.VISIBLE
            }
            mStyleAdapter.setNewData(nList)
            // Selection resets to "全部", matching the empty style tag set by initRootCategoryId and
            // applyHomeCategory.
            mStyleAdapter.selectItem(0)
            initStylePopupManager(nList)
        }
    }


    /**
     * Handles only events of type "抖音达人" that carry an id. Every row with that streamerId is
     * updated and refreshed individually, so duplicate rows stay consistent.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        if(event.type != "抖音达人"){
            return
        }
        val id = event.id?: return
        val isSubscribed = event.isSubscribed
        mHostAdapter?.data?.forEachIndexed { index, tiktokBaseHostBean ->
            if(id == tiktokBaseHostBean.streamerId){
                tiktokBaseHostBean.isFollowed = isSubscribed
                mHostAdapter?.notifyItemChanged(index)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private var mCategoryList = ArrayList<CategoryBean>()

    /**
     * Returns early if the presenter is not ready or the root and sub-category are unchanged.
     * Otherwise it replaces the whole choice map with just the two ids, resets the filter dialog
     * when it exists, clears the style tag, and reloads styles and page 1.
     */
    fun initRootCategoryId(rootId: String, id: String, name: String) {
        if (!isPresenterInitialized()) return
        if (rootId == mRootCategoryId && id == this.mCategoryId) return

        // A non-empty root drops the "未带货达人" host type, since showHostTypeWindow offers that
        // option only without a root.
        if (rootId != "") {
            if(mTvHostType.text == "未带货达人") {
                mTvHostType.text = "达人类型"
                mPresenter.mQueryType = ""
                mPresenter.mCommerceType = ""
                mHostTypeAdapter.select(("不限"))
            }
        }

        // The "不限" category shows the generic label "行业" instead.
        mTvCategory.text = if (name == "不限") "行业" else name
        this.mRootCategoryId = rootId
        this.mCategoryId = id

        mPresenter.mRootCategoryId = rootId
        mPresenter.mCategoryId = id

        mChooseResultParams.clear()
        mChooseResultParams["rootCategoryId"] = rootId
        mChooseResultParams["categoryId"] = id
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
        }

        mPresenter.mStyleTag = ""
        mStyleAdapter.selectItem(0)

        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mChooseResultParams)
        setFilterNum()
        mPresenter.getStyleData(mRootCategoryId)
        mPresenter.getHostList(true)
    }



    //----筛选条件
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Connects the filter dialog's item registry, data fetcher, params converter and display
        // converter for this list.
        mFilterFragment.setFilterItemRegister(TiktokHostLibFilterItemRegister(getSupportActivity()))
            .setDataFetcher(TiktokHostLibDataFetcher())
            .setDataParamsConvert(TiktokHostLibParamsConvert())
            .setDataConvert(DouyinHomeCategoryDisplayConvert())
    }

    override fun getFilterName() = "抖音达人库"

    /**
     * The badge is shown only when the selected-filter count is non-zero and mTvChoose is visible.
     * Its text is always the count, even when hidden. The empty view is rebuilt afterwards because
     * it depends on the badge's visibility.
     */
    internal fun setFilterNum() {
        val filterSelectedNum = mFilterFragment.getFilterSelectedNum()
        if (view?.findViewById<TextView>(R.id.mTvLibChooseNum) != null) {
            if (filterSelectedNum != 0 && mTvChoose.visibility == View.VISIBLE) {
                mTvLibChooseNum.visibility = View.VISIBLE
            } else {
                mTvLibChooseNum.visibility = View.GONE
            }
            mTvLibChooseNum.text = "$filterSelectedNum"
        }
        setEmptyView()
    }

    /**
     * A new empty view is inflated on each call. With the badge hidden, it shows only the
     * recommend tip; with the badge visible, it shows the filter-empty title and detail text.
     */
    private fun setEmptyView() {
        val inflate = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        if (mTvLibChooseNum.visibility == View.GONE) {
            inflate.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            inflate.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        } else {
            inflate.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
            inflate.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
            inflate.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
        }
        mHostAdapter?.setEmptyView(inflate)
    }

    private var mMonitorGuideWindow: PopupWindow? = null
    /**
     * Built once and reused. The first "监控" in the tip text is bolded: two characters starting at
     * its first index. On each show, the content is padded to 4dp below the anchor's on-screen y.
     */
    private fun showShopGuidePopWindow(view: View) {
        if (mMonitorGuideWindow == null) {
            val popView = layoutInflater.inflate(R.layout.pop_window_monitor_shop, null)
            mMonitorGuideWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mMonitorGuideWindow?.isOutsideTouchable = true
            mMonitorGuideWindow?.isFocusable = true
            val monitorShopLayout = popView.findViewById<ConstraintLayout>(R.id.mClMonitorShop)
            monitorShopLayout?.visibility = View.VISIBLE
            val tips = resources.getString(R.string.monitor_host_tips)
            val ss = SpannableString(tips)
            ss.setSpan(StyleSpan(Typeface.BOLD),ss.indexOf("监控"),ss.indexOf("监控")+2,SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)
            popView.findViewById<TextView>(R.id.mTvMonitorTips)?.text = ss
            popView.findViewById<TextView>(R.id.mTvMonitorTips)?.movementMethod = LinkMovementMethod.getInstance()
            popView.findViewById<SquareView>(R.id.mSvMonitor)?.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
            // The touch-to-dismiss listener is installed only after 250ms, so touches in the first
            // 250ms after the window is built do not dismiss it. Returning false lets the touch
            // continue to other handlers.
            AppUtils.runOnUIDelayed({
                popView.findViewById<ConstraintLayout>(R.id.mClMonitorShop)?.setOnTouchListener { v, event ->
                    mMonitorGuideWindow?.dismiss()
                    false
                }
            },250)
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        mMonitorGuideWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mClMonitorShop)?.setPadding(0,
            location[1] + AppUtils.dp2px(4F),0,0)
        mMonitorGuideWindow?.showAtLocation(view, Gravity.TOP, 0, 0)

    }

    /**
     * 列表停止滚动后，为首个完整可见且未监控的达人展示一次监控引导
     * */
    private fun checkSubBtn(recyclerView: RecyclerView) {
        // Runs only while the guide flag is false and the fragment is visible. It walks the rows
        // that are fully visible, finds the first unfollowed one, sets the flag through the
        // SpUtils delegate, and anchors the guide on that row's subscribe icon.
        var guides by SpUtils("TIKTOK_HOST_MONITOR_GUIDE", false)
        if(!guides&&mIsFragmentVisible) {
            val firstVisible =
                (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            val lastVisible =
                (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            mHostAdapter?.data?.forEachIndexed { index, baseHostBean ->
                if (firstVisible <= index && index <= lastVisible) {
                    // Reads the flag again through the delegate for each row, so after it is set
                    // to true the remaining rows are skipped.
                    if (!guides) {
                        if (baseHostBean.isFollowed != true) {
                            //无订阅
                            guides = true
                            mHostAdapter?.getViewByPosition(index, R.id.mIvDouyinSub)?.let {
                                showShopGuidePopWindow(
                                    it
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes the guide when the tab is hidden, so it does not stay on screen over another page.
     */
    override fun onFragmentInVisible() {
        super.onFragmentInVisible()
        if(mMonitorGuideWindow?.isShowing == true){
            mMonitorGuideWindow?.dismiss()
        }
    }

    /**
     * The trial-restriction view wraps mRvList; onHostDataSuc asks it whether to wrap when a later
     * page comes back empty.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        return TrialRestrictionViewDelegate(getSupportActivity() as Context, mRvList)
    }

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_host_lib

    /**
     * The Taobao branch uses CategoryUtils' list as returned. The TikTok branch rebuilds it with a
     * "不限" root first. Other platforms keep whatever mCategoryList already holds, and an empty
     * list shows nothing.
     */
    fun showIndustryCategorySelector(
        tvTitle: TextView,
        tvDown: IconFontTextView,
        platformId: Int,
        rootCategoryId: String,
        categoryId: String
    ) {
        when (platformId) {
            ApiConstants.PLATFORM_ID_TAOBAO -> {
                mCategoryList = CategoryUtils.getMTaobaoCategory()
            }

            ApiConstants.PLATFORM_ID_TIKTOK -> {
                mCategoryList.clear()
                mCategoryList.add(CategoryBean(first = CategoryBean.First("", "不限")))
                mCategoryList.addAll(CategoryUtils.getMTiktokCategory())
            }

            else -> {}
        }
        if (mCategoryList.isEmpty()) {
            return
        }
        initIndustryDropDownPopupManager(tvTitle, tvDown)

        processCategoryList()

        // A single root with no children means no categories to choose from. For example, the
        // TikTok branch with an empty source leaves just the "不限" root. In that case a limit
        // dialog linking to ContractUsActivity is shown, and no popup opens.
        when {
            mCategoryList.size == 1
                    && (mCategoryList[0].second.isNullOrEmpty()) -> {
                val name = mCategoryList[0].first?.rootCategoryShortName?:mCategoryList[0].first?.name?:""
                CategoryLimitTipsDialog(
                    name,
                    mContext!!,
                    onConfirm = {
                        startActivity(Intent(activity, ContractUsActivity::class.java))
                    }
                ).show()
                return
            }
        }

        mIndustryDropDownPopupManager.setAdapterData(mIndustryNameList, mCategoryMap)

        // Preselects by id: the matching root's index, plus the matching child's index or 0 when
        // the child is not found. With a blank or unknown root, nothing is preselected.
        if (rootCategoryId.isNotBlank()) {
            val firstItem =
                mCategoryList.filter { it.first?.id == rootCategoryId }.getOrNull(0)
            if (firstItem != null) {
                val firstIndex = mCategoryList.indexOf(firstItem)
                val secondItem = firstItem.second?.filter { it.id == categoryId }?.getOrNull(0)
                val secondIndex = secondItem?.let { firstItem.second?.indexOf(it) } ?: 0
                mIndustryDropDownPopupManager.setSelect(firstIndex, secondIndex)
            }
        }
        mIndustryDropDownPopupManager.showPopupWindow(tvTitle)

        showExpandOrShrinkAnimation(tvTitle, tvDown, true)
    }

    /**
     * A new manager is created on each call to showIndustryCategorySelector, and its dismiss
     * callback reverses the arrow animation on the passed views.
     */
    private fun initIndustryDropDownPopupManager(
        tvIndustry: TextView,
        iconBottom: IconFontTextView,
    ) {
        mIndustryDropDownPopupManager = TwoGradeDropDownPopupManager(
            mContext!!, IndustryCategoryDropDownViewDelegate(),
            object : TwoGradeDropDownPopupManager.OnDropDownPopupCallback {
                override fun onSecondItemClickListener(
                    firstAdapter: BaseFirstAdapter,
                    secondAdapter: BaseSecondAdapter,
                    firstItemPosition: Int,
                    secondItemPosition: Int
                ) {
                    //这两个点击 会把所有的筛选条件清空，重置一遍
                    val firstItem = firstAdapter.getItem(firstItemPosition) ?: ""
                    val secondItem = secondAdapter.getItem(secondItemPosition) ?: ""

                    val industry = generateIndustry(firstItem, secondItem)

                    val rootCategoryId = mCategoryList[firstItemPosition].first?.id ?: ""
                    val categoryId = mCategoryList[firstItemPosition].second?.let { second ->
                        second[secondItemPosition].id
                    } ?: ""
                    // With a root set, the list reloads before the saved "tiktok" category id is
                    // updated; with an empty root, the saved id is updated first. Both branches
                    // write the saved id only when it differs.
                    if (rootCategoryId != "") {
                        initRootCategoryId(rootCategoryId, categoryId, industry)

                        if( CategoryUtils.getCurrentCategoryId("tiktok") != rootCategoryId){
                            CategoryUtils.changeSavedId(rootCategoryId, "tiktok")
                        }
                    } else {
                        if( CategoryUtils.getCurrentCategoryId("tiktok") != rootCategoryId){
                            CategoryUtils.changeSavedId(rootCategoryId, "tiktok")
                        }
                        initRootCategoryId(rootCategoryId, categoryId, industry)
                    }
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        showExpandOrShrinkAnimation(tvIndustry, iconBottom, false)
                    }
                }
            }
        )
    }



    private fun showExpandOrShrinkAnimation(
        tvIndustry: TextView,
        iconBottom: IconFontTextView,
        isExpand: Boolean
    ) {
        AnimationUtil.setRankAnimation(tvIndustry, iconBottom, isExpand)
    }

    /**
     * Joins the root and child names with a hyphen, for example ("A", "B") gives "A-B". A blank
     * child or "不限" returns just the root name.
     */
    fun generateIndustry(rootCategoryName: String, categoryName: String): String {
        return if (categoryName.isNotBlank() && categoryName != "不限") {
            "$rootCategoryName-$categoryName"
        } else {
            rootCategoryName
        }
    }

    /**
     * Skips loading if the presenter is not initialized or a load already passed the
     * current-fragment check.
     */
    override fun getFirstLoad() {
        if(!mIsInitPresenter){
            return
        }
        if (mIsLoad) return
        loadData()
    }

    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {
    }

    /**
     * Applies the category map after normalizing it. If neither category key is present, it writes
     * an empty "newCategoryIdList", so the presenter map carries an explicit empty selection. It
     * does not call getHostList itself.
     */
    internal fun applyHomeCategory() {
        DouyinHomeCategoryCodec.normalize(mChooseResultParams)
        if (!mChooseResultParams.containsKey("newCategoryIdList") &&
            !mChooseResultParams.containsKey("newRootCategoryId")) {
            mChooseResultParams["newCategoryIdList"] = emptyList<String>()
        }
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mChooseResultParams)
        updateCategoryToolbar()
        val oldRootId = mRootCategoryId
        mRootCategoryId = mChooseResultParams["newRootCategoryId"]?.toString().orEmpty()
        mPresenter.mRootCategoryId = mRootCategoryId
        // Any selected category ids clear the "未带货达人" host type, as initRootCategoryId does for a
        // non-empty root.
        if (DouyinCategoryRequestEncoder.selectedIdsFrom(mChooseResultParams).isNotEmpty()) {
            if (mTvHostType.text == "未带货达人") {
                mTvHostType.text = "达人类型"
                mPresenter.mQueryType = ""
                mPresenter.mCommerceType = ""
                mHostTypeAdapter.select("不限")
            }
        }
        // Styles are refetched and the style tag cleared only when the root actually changed; the
        // same root keeps the current style selection.
        if (oldRootId != mRootCategoryId) {
            mPresenter.mStyleTag = ""
            mStyleAdapter.selectItem(0)
            mPresenter.getStyleData(mRootCategoryId)
        }
        setFilterNum()
    }

    /**
     * Redraws the category label and count badge from the current mChooseResultParams.
     */
    private fun updateCategoryToolbar() {
        DouyinHomeCategoryToolbarBinder.bind(mTvCategory, mTvCategoryChooseNum, mChooseResultParams)
    }


}
