/*
 * Shows a paged, pull-to-refresh list of monitored bloggers that can be narrowed by platform,
 * monitoring group and sort order, each chosen from its own pop-up. initPresenter copies the
 * fragment arguments into the presenter. initWidget wires the list adapter and builds the pop-ups,
 * and loadData asks for the first page. The list callbacks fill the adapter and then call
 * requestData to refresh the header. The presenter holds the active platform (mSourceType), the
 * subscribe type and the group id, while mBloggerAdapter.mType mirrors the subscribe type as a
 * string for the empty hint. EventBus events, registered in initWidget and unregistered in
 * onDestroyView, update row subscribe state and reset the group after a deletion.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.mine.impl.SubscribeMyBloggerContract
import com.talravel.aidata.mvp.aidata.mine.presenter.SubscribeMyBloggerPresenter
import com.talravel.aidata.mvp.aidata.mine.view.activity.OnMonitorPageSelectListener
import com.talravel.aidata.mvp.aidata.mine.view.dialog.MyBloggerTipsDialog
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeBloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.BloggerTeamFirstAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.BloggerTeamSecondAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.SubscribeBloggerAdapter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import kotlinx.android.synthetic.main.fragment_subscribe_blogger_recycler.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class SubscribeMyBloggerFragment : BaseInjectFragment<SubscribeMyBloggerPresenter>(),
    OnMonitorPageSelectListener, SubscribeMyBloggerContract.View {
    private lateinit var mBloggerAdapter: SubscribeBloggerAdapter
    private lateinit var mDataSortPopupManager: SimpleRankPopupManager
    /**
     * Read from the "subscribeType" argument, which defaults to 1 when the key is missing; it is
     * null when the fragment has no arguments at all.
     */
    private var mSubscribeType: Int? = null//1我的监控 2团队监控
    /**
     * Platform code from the "sourceType" argument, -1 when missing; initRankRv replaces any value
     * other than 1, 5 or 7 with the first platform the user is permitted to see.
     */
    private var mSourceType: Int? = null
    /**
     * Platform picker pop-up, built once by initRankPopWindow and reused on every open.
     */
    private var mWindow: PopupWindow? = null
    /**
     * Group picker pop-up, created on the first showGroupPopWindow call and reused afterwards.
     */
    private var mGroupWindow: PopupWindow? = null
    private lateinit var mRankAdapter: BaseRankAdapter
    private lateinit var mFirstAdapter: BloggerTeamFirstAdapter
    private lateinit var mSecondAdapter: BloggerTeamSecondAdapter
    /**
     * Group id from the arguments, -1 when absent; it seeds mSecondAdapter.mSelectedId so the
     * matching group is highlighted.
     */
    private var mGroupId: Int? = null
    /**
     * Default sort label; initDataSortPopupManager selects it at start and maps it to rank status
     * 5.
     */
    private val DATA_INDICATOR_RANK_DEFAULT = "最近更新"
    /**
     * Blogger counts saved by bindInfoData and read later when the info dialog opens in
     * setTipsDialogBtnVisibility.
     */
    private var mSubNumberBean: SubscribeBloggerInfoBean? = null
    /**
     * Kept so that a second settings dialog is not opened while one is already showing.
     */
    private var mFollowSettingDialog: FollowSettingDialog? = null
    /**
     * The order sets the pop-up indices: position 0 is the default label and position 1 maps to
     * rank status 4.
     */
    private val mDataSortList by lazy {
        arrayListOf("最近更新", "最近加入")
    }

    override fun bindInfoData(result: SubscribeBloggerInfoBean?) {
        mSubNumberBean = result
    }

    /**
     * Until initPresenter has set mIsInitPresenter, the presenter is not read and "1" is returned
     * instead.
     */
    fun getSourceType(): String {
        if (mIsInitPresenter) {
            return mPresenter.mSourceType.toString()
        }
        return "1"
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mIsInitPresenter = true
        mPresenter.attachView(this)
        mPresenter.initParams(arguments)
        // Missing keys fall back to subscribe type 1, platform -1, group -1 and the "我的监控" title.
        mSubscribeType = arguments?.getInt("subscribeType", 1)
        Log.d("mSubscribeType", mSubscribeType.toString())
        mSourceType = arguments?.getInt("sourceType", -1)
        mGroupId = arguments?.getInt("bloggerGroupId", -1)
        mPresenter.setSubscribeTypeAndGroupId(mSubscribeType, mGroupId)
        mTvGroup.text = arguments?.getString("bloggerGroupName", "我的监控") ?: "我的监控"
    }

    override fun initWidget() {
        super.initWidget()
        // Registration lasts until onDestroyView, so the @Subscribe handlers below receive events
        // only while the view exists.
        EventBus.getDefault().register(this)
        mRvList.layoutManager = LinearLayoutManager(activity)
        initTeamGroup()
        initRankPopWindow()
        initDataSortPopupManager()
        mViewBloggerType.setOnClickListener {
            showRankPopWindow()
        }
        mLlGroup.setOnClickListener {
            mPresenter.getBloggerGroupList()
        }
        mSwList.isRefreshing = false
        mSwList.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.app_color
            )
        )
        // A pull reloads page one; the spinner is stopped again in each list callback, which all
        // set isRefreshing to false.
        mSwList.setOnRefreshListener {
            mPresenter.getFirstPageList(true)
            hideLoading()
        }
        mBloggerAdapter =
            SubscribeBloggerAdapter(this, R.layout.item_subscribe_blogger)
        // This is the string form of the subscribe type; setEmptyView and updateGroupText compare
        // it with "1" and "2".
        mBloggerAdapter.mType = mSubscribeType.toString()
        mRvList.adapter = mBloggerAdapter

        mBloggerAdapter.setOnItemClickListener { _, _, position ->
            val simpleContentBean = mBloggerAdapter.data[position]
            if (AppUtils.checkBloggerStatus(simpleContentBean.status)) {//已注销
                return@setOnItemClickListener
            }
            var intent: Intent? = null
            intent = Intent(activity, BloggerDetailActivity::class.java)
            intent.putExtra("bloggerId", simpleContentBean.bloggerId)
            // Maps the platform to the detail screen's "type" extra: 1 gives 11, 7 gives 50, and
            // every other code, including 5 and -1, gives 37.
            when (mPresenter.mSourceType) {
                1 -> {
                    intent.putExtra("type", 11)
                }
                7 -> {
                    intent.putExtra("type", 50)
                }
                else -> {
                    intent.putExtra("type", 37)
                }
            }
            activity?.startActivity(intent)
        }
        // Scrolling to the end requests the next page, which comes back through onAddListResult or
        // onListResultNextError.
        mBloggerAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPresenter.getNextPageList()
        }, mRvList)
        mBloggerAdapter.setOnSubscribeChangeListener {
            // A row whose currentSubscribed is 1 opens the follow-settings dialog, whose second
            // callback passes true to onBaseSubscribeItemClick; any other value logs the click and
            // passes false directly.
            if (it.currentSubscribed == 1) {
                if (mFollowSettingDialog?.isShowing == true) {
                    return@setOnSubscribeChangeListener
                }
                mFollowSettingDialog = FollowSettingDialog(
                    requireContext(),
                    it.bloggerId ?: "",
                    { bloggerId: String? ->

                    },
                    { bloggerId: String? ->
                        onBaseSubscribeItemClick("博主", bloggerId, true, this@SubscribeMyBloggerFragment.javaClass.name, it.sourceType)
                    }
                )
                mFollowSettingDialog?.show()
                mBloggerAdapter.notifyDataSetChanged()
            } else {
                val map = HashMap<String, String>()
                map["monitored_entity"] = "博主"
                BuriedPointUtil.buriedPoint(
                    context,
                    "monitoring_click",
                    "监控点击",
                    map
                )
                TrackLogManager.sendZhiyiNewTrackLog(
                    5400011, "", null, null,
                    "博主"
                )
                onBaseSubscribeItemClick(
                    "博主",
                    it.bloggerId,
                    false,
                    this@SubscribeMyBloggerFragment.javaClass.name,
                    it.sourceType
                )
            }
        }
        // This must run after mBloggerAdapter exists, because the hint text reads
        // mBloggerAdapter.mType.
        setEmptyView()
        // The empty view stays off until a result callback switches it on, so the hint does not
        // show before the first load finishes.
        mBloggerAdapter.isUseEmpty(false)
    }

    private fun initDataSortPopupManager() {
        val rankList = mDataSortList
        mDataSortPopupManager =
            SimpleRankPopupManager(mContext!!, object :
                SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    mDataSortPopupManager.setSelect(position)
                    val text = rankList[position]
                    // Maps the chosen label to the presenter's rank status: the default label
                    // gives 5, "最近加入" gives 4, and any other text also gives 5. Page one is then
                    // reloaded with the new order.
                    mPresenter.mRankStatus = when (text) {
                        DATA_INDICATOR_RANK_DEFAULT -> 5
                        "最近加入" -> 4
                        else -> 5
                    }
                    mPresenter.getFirstPageList(true)
                    requireView().findViewById<TextView>(R.id.mTvSortType).text = text
                }

                override fun configWindows(window: PopupWindow) {
                    // Closing the pop-up in any way runs the arrow animation back to its closed
                    // state.
                    window.setOnDismissListener {
                        AnimationUtil.setRankAnimation(
                            requireView().findViewById<TextView>(R.id.mTvSortType),
                            requireView().findViewById<IconFontTextView>(R.id.mIvSortDown),
                            false
                        )
                    }
                }
            })
        mDataSortPopupManager.setAdapterData(rankList)

        // The default label sits at index 0 of mDataSortList, so the first entry starts selected.
        mDataSortPopupManager.setSelect(rankList.indexOf(DATA_INDICATOR_RANK_DEFAULT))
        requireView().findViewById<TextView>(R.id.mTvSortType).text =
            DATA_INDICATOR_RANK_DEFAULT
        requireView().findViewById<View>(R.id.mViewSortType).setOnClickListener {
            mDataSortPopupManager.showPopupWindow(requireView().findViewById(R.id.mViewSortType))
            AnimationUtil.setRankAnimation(
                requireView().findViewById<TextView>(R.id.mTvSortType),
                requireView().findViewById<IconFontTextView>(R.id.mIvSortDown),
                true
            )

        }
    }

    /**
     * Builds the no-data hint from the group type and platform; for example, mType "2" with
     * platform 7 gives "您的团队" and "Pinterest博主". The second line names the other tab, so mType "1"
     * suggests "团队监控". It is rebuilt on each new first page so it follows group and platform
     * changes.
     */
    private fun setEmptyView() {
        val bottomSheetLayout =
            layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
        bottomSheetLayout.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility =
            View.VISIBLE
        bottomSheetLayout.findViewById<TextView>(R.id.mTvNoPictureTitle)
            .text = String.format(
            AppUtils.getString(R.string.not_monitor_manage_title_tips),
            if (mBloggerAdapter.mType == "1"){
                "您"
            }else{
                "您的团队"
            },
            when (mPresenter.mSourceType) {
                1 -> "INS"
                5 -> "小红书"
                7 -> "Pinterest"
                else -> "小红书"
            } + "博主"
        )

        bottomSheetLayout.findViewById<TextView>(R.id.mTvNoPicture)
            .text = String.format(
            AppUtils.getString(R.string.not_monitor_manage_tips),
            if (mBloggerAdapter.mType == "1") "团队监控" else "我的监控"
        )

        mBloggerAdapter.setEmptyView(bottomSheetLayout)
    }

    override fun loadData() {
        mPresenter.getFirstPageList(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_subscribe_blogger_recycler
    }

    /**
     * On an empty or failed first page, the list is cleared with the empty hint enabled, and the
     * header is recalculated.
     */
    override fun onListResultEmptyError() {
        mSwList.isRefreshing = false
        mBloggerAdapter.isUseEmpty(true)
        mBloggerAdapter.setNewData(null)
        requestData()
    }

    /**
     * Replaces the whole list and scrolls back to the top only when rows exist. noMore decides
     * whether the load-more footer ends or stays ready for another page.
     */
    override fun onNewListResult(list: MutableList<CommonBloggerBean>?, noMore: Boolean) {
        mSwList.isRefreshing = false
        setEmptyView()
        mBloggerAdapter.isUseEmpty(true)
        mBloggerAdapter.setNewData(list)
        if (!list.isNullOrEmpty()) {
            view?.findViewById<RecyclerView>(R.id.mRvList)?.scrollToPosition(0)
        }
        if (noMore) {
            mBloggerAdapter.loadMoreEnd()
        } else {
            mBloggerAdapter.loadMoreComplete()
        }
        requestData()
    }

    /**
     * Appends the next page; a null list leaves the rows unchanged but still updates the load-more
     * footer state.
     */
    override fun onAddListResult(list: MutableList<CommonBloggerBean>?, noMore: Boolean) {
        mSwList.isRefreshing = false
        if (list != null) {
            mBloggerAdapter.isUseEmpty(true)
            mBloggerAdapter.addData(list)
        }
        if (noMore) {
            mBloggerAdapter.loadMoreEnd()
        } else {
            mBloggerAdapter.loadMoreComplete()
        }
    }

    /**
     * Marks the load-more footer as failed so the page can be requested again.
     */
    override fun onListResultNextError() {
        mSwList.isRefreshing = false
        mBloggerAdapter.loadMoreFail()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds the "我的监控" and "团队监控" entries. Each is headed by a "全部监控" pseudo-group with id -1 or
     * -2, and every group from the response gets stamped with its groupType. The currently
     * selected id is looked up in the team groups first and then in the user's own groups, which
     * decides the highlighted first-level entry and the header text. For example, selected id 42
     * found among team groups gives position 1 and that group's name.
     */
    override fun onBloggerGroupListSuc(bean: BloggerGroupListBean) {
        val list = arrayListOf<BloggerGroupListBean>()
        val myList = BloggerGroupListBean(
            arrayListOf(BloggerGroupListBean.Self(groupType = 1, groupName = "全部监控", id = -1)).apply {
                this.addAll(bean?.selfList?.onEach {
                    it.groupType = 1
                } ?: listOf())
            },
            groupName = "我的监控", groupType = 1
        )
        val teamList = BloggerGroupListBean(
            arrayListOf(BloggerGroupListBean.Self(groupType = 2, groupName = "全部监控", id = -2)).apply {
                this.addAll(bean?.teamList?.onEach {
                    it.groupType = 2
                } ?: listOf())
            },
            groupName = "团队监控", groupType = 2
        )
        list.add(myList)
        list.add(teamList)
        val filterTeam =
            teamList.selfList?.filter { it.id == mSecondAdapter.mSelectedId }//二级列表选中的Id
        if (!filterTeam.isNullOrEmpty()) {//存在列表
            mFirstAdapter.mPosition = 1//一级列表选中团队列表
            mSecondAdapter.setNewData(teamList.selfList)
            // get(0) cannot fail here, because the same filter was just checked to be non-empty.
            teamList.selfList?.filter { it.id == mSecondAdapter.mSelectedId }
                ?.get(0)?.apply {
                    updateGroupText(this)
                }
        } else {//不存在
            val filterMy =
                myList.selfList?.filter { it.id == mSecondAdapter.mSelectedId }
            if (!filterMy.isNullOrEmpty()) {
                mFirstAdapter.mPosition = 0
                mSecondAdapter.setNewData(myList.selfList)
                myList.selfList?.filter { it.id == mSecondAdapter.mSelectedId }
                    ?.get(0)?.apply {
                        updateGroupText(this)
                    }
            } else {//使用默认
                // The selected id is found in neither list, so selection falls back to the user's
                // own "全部监控" group; the blogger list is not reloaded here.
                mPresenter.setSubscribeTypeAndGroupId(1, -1)
                mSecondAdapter.mSelectedId = -1
                mFirstAdapter.mPosition = 0
                mSecondAdapter.setNewData(myList.selfList)
            }
        }
        mFirstAdapter.setNewData(list)
        showGroupPopWindow()
    }

    //    初始化团队分组列表
    private fun initTeamGroup() {
        mFirstAdapter =
            BloggerTeamFirstAdapter(R.layout.item_home_team)
        // Choosing a first-level entry only swaps the second list; the selected id is kept, so the
        // highlight follows the id wherever it appears.
        mFirstAdapter.setOnItemClickListener { adapter, view, position ->
            mFirstAdapter.mPosition = position
            val bean = adapter.data[position] as BloggerGroupListBean
            mSecondAdapter.setNewData(bean.selfList)
            mFirstAdapter.notifyDataSetChanged()
        }
        val list = arrayListOf<BloggerGroupListBean>()
        val myList = BloggerGroupListBean(
            listOf(BloggerGroupListBean.Self(groupType = 1, groupName = "全部监控", id = -1)),
            groupName = "我的监控", groupType = 1
        )
        val teamList = BloggerGroupListBean(
            listOf(BloggerGroupListBean.Self(groupType = 2, groupName = "全部监控", id = -2)),
            groupName = "团队监控", groupType = 2
        )
        list.add(myList)
        list.add(teamList)
        mFirstAdapter.mPosition = 0
        mFirstAdapter.setNewData(list)
        mSecondAdapter =
            BloggerTeamSecondAdapter(R.layout.item_home_team)
        mSecondAdapter.mSelectedId = mGroupId ?: -1
        mSecondAdapter.isUseEmpty(false)
        mSecondAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as BloggerGroupListBean.Self
            // Tapping the group that is already selected does nothing. Otherwise the id is stored
            // (null becomes 0), the group type becomes the adapter type and the presenter filter,
            // and page one is reloaded before the pop-up closes.
            if (mSecondAdapter.mSelectedId == bean.id) {
                return@setOnItemClickListener
            }
            mSecondAdapter.mSelectedId = bean.id ?: 0
            mBloggerAdapter.mType = bean.groupType.toString()
            mPresenter.setSubscribeTypeAndGroupId(bean.groupType, bean.id)
            updateGroupText(bean)
            mPresenter.getFirstPageList(true)
            mSecondAdapter.notifyDataSetChanged()
            mGroupWindow?.dismiss()

        }
        mSecondAdapter.setNewData(myList.selfList)
    }

    /**
     * Ids -1 and -2 are the "全部监控" pseudo-groups and show the category title while also resetting
     * mType to "1" or "2"; any other group shows its own name and leaves mType unchanged.
     */
    private fun updateGroupText(bean: BloggerGroupListBean.Self) {
        requireView().findViewById<TextView>(R.id.mTvGroup).text =
            if (bean.id == -1) {
                mBloggerAdapter.mType = "1"
                "我的监控"
            } else if (bean.id == -2) {
                mBloggerAdapter.mType = "2"
                "团队监控"
            } else {
                bean.groupName
            }
    }

    /**
     * The content view, dismiss handlers and focus flags are set only on the first call; later
     * calls just replay the open animation and show the window 52dp below the top of mClGroup.
     */
    private fun showGroupPopWindow() {
        if (mGroupWindow == null) {
            val activity = mActivity
            val windowContentView =
                activity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null)
            initGroup(windowContentView)
            mGroupWindow = PopupWindow(windowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mGroupWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    requireView().findViewById<TextView>(R.id.mTvGroup),
                    requireView().findViewById<IconFontTextView>(R.id.mIvDown),
                    false
                )
            }
            windowContentView?.findViewById<View>(R.id.mViewTop)?.setOnClickListener {
                mGroupWindow?.dismiss()
            }
            val lp = this@SubscribeMyBloggerFragment.activity?.window?.attributes
            this@SubscribeMyBloggerFragment.activity?.window?.attributes = lp
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
        AnimationUtil.setRankAnimation(
            requireView().findViewById<TextView>(R.id.mTvGroup),
            requireView().findViewById<IconFontTextView>(R.id.mIvDown),
            true
        )
        mGroupWindow?.showAtLocation(mClGroup, Gravity.TOP, 0, AppUtils.dp2px(52f))

    }

    /**
     * Attaches the first-level and second-level adapters to the pop-up's two lists. The second
     * list gets an empty view, but it is disabled right away.
     */
    private fun initGroup(windowContentView: View?) {
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.adapter =
            mFirstAdapter
        windowContentView?.findViewById<View>(R.id.mVShadow)?.setOnClickListener {
            mGroupWindow?.dismiss()
        }
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.adapter =
            mSecondAdapter
        val emptyView = LayoutInflater.from(context).inflate(
            R.layout.empty_team_group,
            windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond),
            false
        )
        mSecondAdapter.setEmptyView(emptyView)
        mSecondAdapter.isUseEmpty(false)
    }

    /**
     * Tapping the pop-up's root layout closes it, and every dismissal runs the platform arrow
     * animation back to its closed state.
     */
    private fun initRankPopWindow() {
        if (mWindow == null) {
            val rootView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mWindow = PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv(rootView)
            mWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    requireView().findViewById<TextView>(R.id.mTvBloggerType),
                    requireView().findViewById<IconFontTextView>(R.id.mIvBloggerTypeDown),
                    false
                )
            }
            val root: ConstraintLayout? = rootView.findViewById(R.id.mRankCl)
            root?.setOnClickListener {
                mWindow?.dismiss()
            }

            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        }
    }

    /**
     * The list's top margin is set to the status bar height plus 102dp before each show, so it
     * sits below the header area.
     */
    private fun showRankPopWindow() {
        (mWindow?.contentView?.findViewById<MaxHeightRecyclerView>(R.id.mRvRank)?.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            StatusBarUtil.getStatusBarHeight(requireActivity()) + AppUtils.dp2px(102f)
        AnimationUtil.setRankAnimation(
            requireView().findViewById<TextView>(R.id.mTvBloggerType),
            requireView().findViewById<IconFontTextView>(R.id.mIvBloggerTypeDown), true
        )
        mWindow?.showAtLocation(mViewBloggerType, Gravity.TOP, 0, 0)
    }

    /**
     * Offers only the platforms the user holds permission for, always in the order INS, 小红书, PIN.
     * If the incoming platform is not 1, 5 or 7, the first offered platform is written to both the
     * presenter and mSourceType. For example, with only 小红书 permitted and platform -1, the list is
     * ["小红书"], the presenter gets 5 and the selected index is 0. With no permissions, the title is
     * empty and the index is -1.
     */
    private fun initRankRv(view: View) {
        val list = arrayListOf<String>()
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            list.add("INS")
        }
        if (AppUtils.checkHasVisibleXhsAuth()) {
            list.add("小红书")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest")) {
            list.add("PIN")
        }
        val title = when (mSourceType) {
            1 -> {
                "INS"
            }
            5 -> {
                "小红书"
            }
            7 -> {
                "PIN"
            }
            else -> {
                if (list.size >= 1) {
                    when (list[0]) {
                        "INS" -> {
                            mPresenter.mSourceType = 1
                        }
                        "PIN" -> {
                            mPresenter.mSourceType = 7
                        }
                        "小红书" -> {
                            mPresenter.mSourceType = 5
                        }
                    }
                    mSourceType = mPresenter.mSourceType
                    list[0]
                } else {
                    ""
                }
            }
        }
        val selectIndex = list.indexOf(title)
        requireView().findViewById<TextView>(R.id.mTvBloggerType).text = title
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager =
            LinearLayoutManager(activity)
        mRankAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mRankAdapter
        // Choosing a different platform also resets the group to the user's own "全部监控" (id -1,
        // type "1"), because group ids belong to one platform. Page one is then reloaded and the
        // new row is highlighted.
        mRankAdapter.setOnItemClickListener { adapter, view, position ->
            mWindow?.dismiss()
            if (position == mRankAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            when (mRankAdapter.data!![position]) {
                "INS" -> {
                    mPresenter.mSourceType = 1
                }
                "小红书" -> {
                    mPresenter.mSourceType = 5
                }
                "PIN" -> {
                    mPresenter.mSourceType = 7
                }
            }
            mBloggerAdapter.mType = "1"
            mPresenter.setSubscribeTypeAndGroupId(1, -1)
            requireView().findViewById<TextView>(R.id.mTvGroup).text = "我的监控"
            mSecondAdapter.mSelectedId = -1
            requireView().findViewById<TextView>(R.id.mTvBloggerType).text =
                mRankAdapter.data!![position] as String
            mPresenter.getFirstPageList(true)
            mRankAdapter.mSelectedPosition = position
            mRankAdapter.notifyDataSetChanged()
            mWindow?.dismiss()
        }
        // The selected position is set before the data, so the first bind already shows the
        // highlight.
        mRankAdapter.mSelectedPosition = selectIndex
        mRankAdapter.setNewData(list)
    }

    override fun onBloggerGroupListError() {
        ToastUtils.showToast(R.string.get_blogger_list_error)
    }

    /**
     * Only "博主" events apply. Every row with a matching bloggerId gets the new subscribed flag,
     * one day of subscription and today's date, and only that row is redrawn.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        if (event.type == "博主") {
            mBloggerAdapter.data.forEachIndexed { index, bloggerBean ->
                if (bloggerBean.bloggerId == event.id) {
                    bloggerBean.currentSubscribed = if (event.isSubscribed) 1 else 0
                    bloggerBean.subscribedDays = "1"
                    bloggerBean.subscribedTime = DateUtils.getTodayDate()
                    mBloggerAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * The info icon appears only for subscribe type 1, and the counts are read when it is tapped,
     * not when it is shown. For example, on PIN with successBloggerNum 0 and bloggerNum 12, the
     * dialog gets "12". The second count is includingBloggerNum, or 0 when no counts have arrived.
     */
    override fun setTipsDialogBtnVisibility() {
        if (mPresenter.mSubscribeType == 1) {
            requireView().findViewById<IconFontTextView>(R.id.mIconInfo).visibility = View.VISIBLE
            requireView().findViewById<IconFontTextView>(R.id.mIconInfo).setOnClickListener {
                val sourceType = when (mPresenter.mSourceType) {
                    1 -> {
                        "INS"
                    }
                    5 -> {
                        "小红书"
                    }
                    7 -> {
                        "PIN"
                    }
                    else -> {
                        ""
                    }
                }
                var complement = mSubNumberBean?.successBloggerNum ?: 0
                if (mPresenter.mSourceType == 7 && complement == 0) {//PIN主动取另一个补充的值
                    complement = mSubNumberBean?.bloggerNum ?: 0
                }
                val successReviewNum = complement.toString()
                val unSuccessReviewNum =
                    (mSubNumberBean?.includingBloggerNum ?: 0).toString()

                MyBloggerTipsDialog(
                    requireActivity(), sourceType, successReviewNum, unSuccessReviewNum
                ).show()
            }
        } else {
            requireView().findViewById<IconFontTextView>(R.id.mIconInfo).visibility = View.GONE
        }
    }

    /**
     * Reacts to group edits only when the event's eventSubObj matches the current platform code as
     * a string, and it clears the presenter's group map in that case. A "delete" whose eventObj
     * equals the selected group id, for example "42", resets to the user's own "全部监控" group and
     * reloads.
     */
    @Subscribe
    fun onEvent(event: BaseEventBean) {
        if (event.eventId == Constants.EVENT_EDIT_BLOGGER_GROUP_FOR_RESULT) {
            if (mPresenter.mSourceType.toString() == event.eventSubObj) {
                mPresenter.mGroupMap.clear()
                if (event.eventObjId == "delete" && event.eventObj != null) {
                    val groupId = mPresenter.mGroupId
                    if (groupId.toString() == event.eventObj.toString()) {
                        requireView().findViewById<TextView>(R.id.mTvGroup).text = "我的监控"
                        mPresenter.setSubscribeTypeAndGroupId(1, -1)
                        mPresenter.getFirstPageList(true)
                    }
                }
            }
        }
    }

    /**
     * Stops if the view is already gone. Otherwise the title's maximum width is the screen width
     * minus the title's horizontal offset inside mClGroup, minus 70dp when the info icon shows or
     * 40dp when it does not. For example, a 1080px screen with a 48px offset and 70dp equal to
     * 210px gives 822px.
     */
    override fun requestData() {
        view?.findViewById<TextView>(R.id.mTvGroup) ?: return
        val locationLeftTop = IntArray(2)
        requireView().findViewById<TextView>(R.id.mTvGroup)
            .getLocationOnScreen(locationLeftTop)
        val clLeftTop = IntArray(2)
        requireView().findViewById<ConstraintLayout>(R.id.mClGroup)
            .getLocationOnScreen(clLeftTop)
        // This runs before the width is measured, so the info icon's visibility used below is
        // already up to date.
        setTipsDialogBtnVisibility()
        requireView().findViewById<TextView>(R.id.mTvGroup).maxWidth =
            AppUtils.getScreenWidth() - (locationLeftTop[0] - clLeftTop[0]) -
                    if (requireView().findViewById<IconFontTextView>(R.id.mIconInfo).visibility == View.VISIBLE) AppUtils.dp2px(
                        70f
                    ) else AppUtils.dp2px(40f)
        if (mTvGroup.text.toString() == "") {
            mTvGroup.text = "我的监控"
        }
    }
}
