/*
 * Shows a paged list of monitored sites and a popup for choosing which monitor group to view. The
 * presenter loads pages and reports back through onNewListResult, onAddListResult and the two
 * error callbacks. Pull-to-refresh, picking a group and deleting the current group each request
 * page one again, and scrolling to the end requests the next page. Tapping the group bar fetches
 * the group list, and onBloggerGroupListSuc builds two top-level groups, each led by an "all"
 * entry with id -1 or -2, then opens the popup. EventBus is registered in initWidget and
 * unregistered in onDestroyView, and its events keep row subscription state and the selected group
 * in step with other screens.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.mine.impl.SubscribeMyBloggerContract
import com.talravel.aidata.mvp.aidata.mine.presenter.SubscribeMyBloggerPresenter
import com.talravel.aidata.mvp.aidata.mine.view.activity.OnMonitorPageSelectListener
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.site.view.activity.ZkSiteDetailActivity
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeBloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.BloggerTeamFirstAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.BloggerTeamSecondAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.SubscribeBloggerAdapter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.changeVisibleState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class MonitorMySiteFragment : BaseInjectFragment<SubscribeMyBloggerPresenter>(), OnMonitorPageSelectListener, SubscribeMyBloggerContract.View {
    /**
     * Read from arguments with default 1, passed to the presenter with the group id, and its
     * string form seeds mBloggerAdapter.mType.
     */
    private var mSubscribeType: Int? = null
    private var mSourceType: Int? = null
    /**
     * -1 when the argument is missing; it becomes the second-level adapter's initial selection,
     * and -1 is the id of the own "全部监控" entry.
     */
    private var mGroupId: Int? = null
    /**
     * Holds the Self entries of whichever top-level group is shown; mSelectedId is the active
     * group id, matched against fresh group lists in onBloggerGroupListSuc.
     */
    private lateinit var mSecondAdapter: BloggerTeamSecondAdapter
    /**
     * Holds the two top-level groups; mPosition is the index of the highlighted one.
     */
    private lateinit var mFirstAdapter: BloggerTeamFirstAdapter
    private lateinit var mBloggerAdapter: SubscribeBloggerAdapter //实际用的是博主收藏的列表adapter
    /**
     * Created on the first showGroupPopWindow call and reused on later calls.
     */
    private var mGroupWindow: PopupWindow? = null
    /**
     * Kept so a second subscribe tap cannot open another dialog while this one is still showing.
     */
    private var mFollowSettingDialog: FollowSettingDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_subscribe_blogger_recycler
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mIsInitPresenter = true
        mPresenter.attachView(this)
        // The presenter reads the same arguments; the group id it needs is also pushed explicitly
        // on the next lines.
        mPresenter.initParams(arguments)
        mSubscribeType = arguments?.getInt("subscribeType", 1)
        Log.d("mSubscribeType", mSubscribeType.toString())
        mSourceType = 8
        mGroupId = arguments?.getInt("bloggerGroupId", -1)
        mPresenter.setSubscribeTypeAndGroupId(mSubscribeType, mGroupId)
        // Only the "all my monitors" id sets mRankStatus to 4; any other id leaves the presenter's
        // value unchanged.
        if (mGroupId == -1) //全部监控
            mPresenter.mRankStatus = 4


        // Falls back to "我的监控" when no group name was passed.
        requireView().findViewById<TextView>(R.id.mTvGroup).text = arguments?.getString("bloggerGroupName", "我的监控") ?: "我的监控"
    }

    override fun initWidget() {
        super.initWidget()
        // Paired with the unregister in onDestroyView, so events only reach this fragment while
        // its view exists.
        EventBus.getDefault().register(this)

        requireView().findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(activity)
        initTeamGroup()
        initDataSortPopupManager()
        (requireView().findViewById<View>(R.id.mTvBloggerType)).changeVisibleState(false)
        requireView().findViewById<View>(R.id.mIvBloggerTypeDown).changeVisibleState(false)
        // The tap does not open the popup directly: it fetches groups, and onBloggerGroupListSuc
        // opens the popup once they arrive.
        requireView().findViewById<LinearLayout>(R.id.mLlGroup).setOnClickListener {
            mPresenter.getBloggerGroupList()
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.mSwList).isRefreshing = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.mSwList)
                .setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        // hideLoading runs right away so only the swipe spinner shows; each result or error
        // callback turns that spinner off.
        requireView().findViewById<SwipeRefreshLayout>(R.id.mSwList).setOnRefreshListener {
            mPresenter.getFirstPageList(true)
            hideLoading()
        }

        mBloggerAdapter = SubscribeBloggerAdapter(this, R.layout.item_subscribe_blogger)
        // mType "1" or "2" picks the empty-state wording in setEmptyView; group selection and
        // updateGroupText change it later.
        mBloggerAdapter.mType = mSubscribeType.toString()

        requireView().findViewById<RecyclerView>(R.id.mRvList).adapter = mBloggerAdapter
        // Rows that are not CommonBloggerBean, or that have a null bloggerId, are ignored.
        mBloggerAdapter.setOnItemClickListener { adapter, _, i ->
            val data = adapter.data[i] as? CommonBloggerBean ?: return@setOnItemClickListener
            data.bloggerId?.let {
                ZkSiteDetailActivity.launch(requireActivity(), it)
            }
        }

        val loadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
            mPresenter.getNextPageList()
        }
        mBloggerAdapter.setOnLoadMoreListener(loadMoreListener, requireView().findViewById<RecyclerView>(R.id.mRvList))

        // A row with currentSubscribed 1 opens FollowSettingDialog, whose first callback goes to
        // onGetBloggerInGroup and whose second calls onBaseSubscribeItemClick with true; any other
        // value calls onBaseSubscribeItemClick directly with false.
        mBloggerAdapter.setOnSubscribeChangeListener {
            if (it.currentSubscribed == 1) {
                if (mFollowSettingDialog != null && mFollowSettingDialog!!.isShowing) return@setOnSubscribeChangeListener
                mFollowSettingDialog = FollowSettingDialog(requireContext(), it.bloggerId
                        ?: "", { _ ->
                    onGetBloggerInGroup(it.bloggerId
                            ?: "", mPresenter.mSourceType)
                }, { _ ->
                    onBaseSubscribeItemClick("站点", it.bloggerId, true, javaClass.name)
                }).apply {
                    show()
                }
                // Redraws every row after the dialog opens so the row reflects the adapter's
                // current data.
                mBloggerAdapter.notifyDataSetChanged()
            } else {
                onBaseSubscribeItemClick("站点", it.bloggerId, false, javaClass.name)
            }

        }
        setEmptyView()
        // The empty view stays off until a result arrives, so the empty prompt cannot appear
        // before the first load; the result callbacks switch it on.
        mBloggerAdapter.isUseEmpty(false)
    }


    private fun initDataSortPopupManager() {
        (requireView().findViewById<View>(R.id.mTvSortType)).changeVisibleState(false)
        requireView().findViewById<View>(R.id.mIvSortDown).changeVisibleState(false)
    }

    /**
     * Inflates a new empty view on each call so its text follows the current mType: "1" gives "您"
     * and suggests "团队监控", and any other value gives "您的团队" and suggests "我的监控".
     */
    private fun setEmptyView() {
        val mEmptyView = layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
        mEmptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
        mEmptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text = String.format(AppUtils.getString(R.string.not_monitor_manage_title_tips),
                if (mBloggerAdapter.mType == "1") "您" else "您的团队", "站点")
        mEmptyView.findViewById<TextView>(R.id.mTvNoPicture).text = String.format(AppUtils.getString(R.string.not_monitor_manage_tips),
                if (mBloggerAdapter.mType == "1") "团队监控" else "我的监控"
        )
        mBloggerAdapter.setEmptyView(mEmptyView)
    }

    override fun loadData() {
        mPresenter.getFirstPageList(true)
    }

    /**
     * A null list appends nothing, but the load-more state is still updated; noMore true ends
     * paging, otherwise the footer is reset for the next page.
     */
    override fun onAddListResult(list: MutableList<CommonBloggerBean>?, noMore: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.mSwList).isRefreshing = false
        if (list != null) {
            mBloggerAdapter.isUseEmpty(true)
            mBloggerAdapter.addData(list)
        }
        if (noMore) mBloggerAdapter.loadMoreEnd()
        else mBloggerAdapter.loadMoreComplete()
    }

    /**
     * Clears the rows so the empty view shows, then requestData re-fits the title width.
     */
    override fun onListResultEmptyError() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.mSwList).isRefreshing = false
        mBloggerAdapter.isUseEmpty(true)
        mBloggerAdapter.setNewData(null)
        requestData()
    }

    /**
     * Puts the adapter's load-more footer into its failure state; rows already loaded are kept.
     */
    override fun onListResultNextError() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.mSwList).isRefreshing = false
        mBloggerAdapter.loadMoreFail()
    }

    /**
     * Replaces all rows and rebuilds the empty view first, so the empty text matches the group
     * chosen most recently.
     */
    override fun onNewListResult(list: MutableList<CommonBloggerBean>?, noMore: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.mSwList).isRefreshing = false
        setEmptyView()
        mBloggerAdapter.isUseEmpty(true)
        mBloggerAdapter.setNewData(list)
        // Jumps back to the top only when there are rows, so that a new group does not open
        // mid-list.
        if (!list.isNullOrEmpty()) view?.findViewById<RecyclerView>(R.id.mRvList)?.scrollToPosition(0)
        if (noMore) mBloggerAdapter.loadMoreEnd()
        else mBloggerAdapter.loadMoreComplete()
        requestData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Rebuilds both levels from the server: each top-level group starts with a local "全部监控" entry
     * (-1 for own, -2 for team), and every server group is tagged with its level's groupType
     * before it is added.
     */
    override fun onBloggerGroupListSuc(bean: BloggerGroupListBean) {
        val firstList = ArrayList<BloggerGroupListBean>()
        val type = 1 //分组类型
        val self1 = BloggerGroupListBean.Self(type, groupName = "全部监控", id = -1)

        val secondList1 = ArrayList<BloggerGroupListBean.Self>().apply {
            add(self1)
            bean?.selfList?.forEach { self ->
                self.groupType = type
                add(self)
            }
        }
        val groupList1 = BloggerGroupListBean(secondList1, groupName = "我的监控", groupType = 1)
        val type2 = 2
        val self2 = BloggerGroupListBean.Self(type2, groupName = "全部监控", id = -2)

        val secondList2 = ArrayList<BloggerGroupListBean.Self>().apply {
            add(self2)
            bean?.teamList?.forEach { self ->
                self.groupType = type2
                add(self)
            }
        }
        val groupList2 = BloggerGroupListBean(secondList2, groupName = "团队监控", groupType = 2)
        firstList.add(groupList1)
        firstList.add(groupList2)
        // The team list is checked first, so an id found in both lists selects the team side; for
        // example, a mSelectedId of 5 that appears only in teamList gives mPosition 1, lists the
        // team groups and sets the title from entry 5.
        if (!groupList2.selfList?.filter { it.id == mSecondAdapter.mSelectedId }.isNullOrEmpty()) {//团队监控
            mFirstAdapter.mPosition = 1
            mSecondAdapter.setNewData(groupList2.selfList)
            // The check above guarantees at least one match, so get(0) finds it.
            val tmp = groupList2.selfList?.filter { it.id == mSecondAdapter.mSelectedId }?.get(0)
            tmp?.let { updateGroupText(it) }
        } else if (!groupList1.selfList?.filter { it.id == mSecondAdapter.mSelectedId }.isNullOrEmpty()) {//我的监控
            mFirstAdapter.mPosition = 0
            mSecondAdapter.setNewData(groupList1.selfList)
            val tmp = groupList1.selfList?.filter { it.id == mSecondAdapter.mSelectedId }?.get(0)
            tmp?.let { updateGroupText(it) }

        } else {
            // The selected id is in neither list, so selection falls back to own "all" (type 1, id
            // -1); only the selection state is reset here, and no page is requested.
            mPresenter.setSubscribeTypeAndGroupId(type, -1)
            mSecondAdapter.mSelectedId = -1
            mFirstAdapter.mPosition = 0
            mSecondAdapter.setNewData(groupList1.selfList)
        }
        // Set after mPosition is decided so the highlight is drawn on the correct top-level row.
        mFirstAdapter.setNewData(firstList)
        showGroupPopWindow()
    }

    /**
     * Before any fetch, each level shows only its "all" entry, and the second list starts on the
     * own group with the id passed in arguments selected.
     */
    private fun initTeamGroup() {
        mFirstAdapter = BloggerTeamFirstAdapter(R.layout.item_home_team)
        // Switching the top-level group only changes which entries are listed; the selection and
        // the data change only when a second-level entry is tapped.
        mFirstAdapter.setOnItemClickListener { adapter, _, i ->
            mFirstAdapter.mPosition = i
            val it: BloggerGroupListBean = adapter.data[i] as BloggerGroupListBean
            mSecondAdapter.setNewData(it.selfList)
            mFirstAdapter.notifyDataSetChanged()
        }

        val firstList = ArrayList<BloggerGroupListBean>()
        val type = 1 //分组类型
        val self1 = BloggerGroupListBean.Self(type, groupName = "全部监控", id = -1)

        val secondList1 = listOf(self1)
        val groupList1 = BloggerGroupListBean(secondList1, groupName = "我的监控", groupType = 1)

        val type2 = 2
        val self2 = BloggerGroupListBean.Self(type2, groupName = "全部监控", id = -2)

        val secondList2 = listOf(self2)
        val groupList2 = BloggerGroupListBean(secondList2, groupName = "团队监控", groupType = 2)
        firstList.add(groupList1)
        firstList.add(groupList2)
        mFirstAdapter.mPosition = 0
        mFirstAdapter.setNewData(firstList)

        mSecondAdapter = BloggerTeamSecondAdapter(R.layout.item_home_team)
        mSecondAdapter.mSelectedId = mGroupId ?: -1
        mSecondAdapter.isUseEmpty(false)
        mSecondAdapter.setOnItemClickListener { adapter, _, i ->
            val self = adapter.data[i] as BloggerGroupListBean.Self
            // Tapping the group already selected does nothing; a null id is stored as 0.
            if (mSecondAdapter.mSelectedId != self.id) {
                mSecondAdapter.mSelectedId = self.id ?: 0
                mBloggerAdapter.mType = self.groupType.toString()
                // Set before getFirstPageList so the reload uses the new type and group.
                mPresenter.setSubscribeTypeAndGroupId(self.groupType, self.id)

                updateGroupText(self)

                mPresenter.getFirstPageList(true)
                mSecondAdapter.notifyDataSetChanged()
                mGroupWindow?.dismiss()
            }
        }
        mSecondAdapter.setNewData(groupList1.selfList)

    }

    /**
     * -1 and -2 show the group-type title and also force mType to "1" or "2"; any other id shows
     * its own name and leaves mType as the caller set it.
     */
    private fun updateGroupText(self: BloggerGroupListBean.Self) {
        (requireView().findViewById<TextView>(R.id.mTvGroup)).text = if (self.id == -1) {
            mBloggerAdapter.mType = "1"
            "我的监控"
        } else if (self.id == -2) {
            mBloggerAdapter.mType = "2"
            "团队监控"
        } else
            self.groupName
    }

    private fun showGroupPopWindow() {
        // Built once and full screen; the dismiss listener plays the arrow animation in reverse,
        // and a tap on mViewTop closes the window.
        if (mGroupWindow == null) {
            val contentView = mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null)
            initGroup(contentView)
            mGroupWindow = PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mGroupWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(requireView().findViewById(R.id.mTvGroup), requireView().findViewById(R.id.mIvDown), false)
            }
            contentView?.findViewById<View>(R.id.mViewTop)?.setOnClickListener { mGroupWindow?.dismiss() }
            val layoutParams = activity?.window?.attributes
            activity?.window?.attributes = layoutParams
            // Outside touches and focus let the back key and taps outside close the window.
            mGroupWindow?.isOutsideTouchable = true
            mGroupWindow?.isFocusable = true
        }
        // The arrow animation plays forward on every show, and the window drops from the top edge
        // 52dp down, anchored to the group bar's window.
        AnimationUtil.setRankAnimation(requireView().findViewById(R.id.mTvGroup), requireView().findViewById(R.id.mIvDown), true)
        mGroupWindow?.showAtLocation(requireView().findViewById<View>(R.id.mClGroup), Gravity.TOP, 0, AppUtils.dp2px(52f))

    }

    /**
     * Binds the two shared adapters into the popup's lists; a tap on the shadow dismisses the
     * window, and the empty view for the second list is attached but left disabled.
     */
    private fun initGroup(windowContentView: View?) {
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListFirst)?.adapter = mFirstAdapter
        windowContentView?.findViewById<View>(R.id.mVShadow)?.setOnClickListener {
            mGroupWindow?.dismiss()
        }
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.adapter = mSecondAdapter
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_team_group, windowContentView?.findViewById<RecyclerView>(R.id.mRvListSecond), false)
        mSecondAdapter.setEmptyView(emptyView)
        mSecondAdapter.isUseEmpty(false)
    }

    override fun onBloggerGroupListError() {
        ToastUtils.showToast(R.string.get_site_list_error)
    }

    /**
     * Handles only "站点" events; every row whose bloggerId matches is updated, duplicates included:
     * subscribed becomes 1 or 0, the days reset to "1", the time becomes today, and that row is
     * redrawn.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        if (event.type == "站点") {
            mBloggerAdapter.data.forEachIndexed { index, bean ->
                if (bean.bloggerId == event.id) {
                    bean.currentSubscribed = if (event.isSubscribed) 1 else 0
                    bean.subscribedDays = "1"
                    bean.subscribedTime = DateUtils.getTodayDate()
                    mBloggerAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun bindInfoData(result: SubscribeBloggerInfoBean?) {
        // Stores the latest info result in mSubNumberBean.
        mSubNumberBean = result
    }

    private var mSubNumberBean: SubscribeBloggerInfoBean? = null

    /**
     * Hiding the icon means requestData always takes the 40dp branch of its width calculation.
     */
    override fun setTipsDialogBtnVisibility() {
        //隐藏图标
        requireView().findViewById<IconFontTextView>(R.id.mIconInfo).visibility = View.GONE
    }

    override fun requestData() {
        // Returns when the view is gone, because requireView below would throw.
        if (view?.findViewById<View>(R.id.mTvGroup) == null) return
        val info1 = IntArray(2)
        requireView().findViewById<TextView>(R.id.mTvGroup).getLocationOnScreen(info1)

        val info2 = IntArray(2)
        requireView().findViewById<ConstraintLayout>(R.id.mClGroup).getLocationOnScreen(info2)

        setTipsDialogBtnVisibility()
        // Max width is screen width minus the title's offset inside mClGroup minus a reserve; for
        // example, a 1080px screen, a title at x=150, a container at x=0 and a 40dp reserve at
        // density 3 (120px) give 1080-150-120=810px.
        requireView().findViewById<TextView>(R.id.mTvGroup).maxWidth = AppUtils.getScreenWidth() - (info1[0] - info2[0]) - (if (requireView().findViewById<IconFontTextView>(R.id.mIconInfo).visibility == View.VISIBLE) AppUtils.dp2px(70f) else AppUtils.dp2px(40f))

        // An empty title falls back to "我的监控".
        if (requireView().findViewById<TextView>(R.id.mTvGroup).text.toString() == "") {
            requireView().findViewById<TextView>(R.id.mTvGroup).text = "我的监控"
        }
    }

    @Subscribe
    fun onEvent(event: BaseEventBean) {
        // Reacts only to group-edit results whose sub-object matches the presenter's source type,
        // compared as strings; the presenter's group cache is cleared on every such event.
        if (event.eventId == Constants.EVENT_EDIT_BLOGGER_GROUP_FOR_RESULT && mPresenter.mSourceType.toString() == event.eventSubObj) {
            mPresenter.mGroupMap.clear()
            if (event.eventObjId == "delete" && event.eventObj != null) {
                val eventObj: Any? = event.eventObj
                // Compares ids as strings, so a current group 7 matches an eventObj of 7; a match
                // moves the view to own "all" and reloads page one.
                if (mPresenter.mGroupId?.toString() == eventObj.toString()) {
                    //转到全部监控分组
                    requireView().findViewById<TextView>(R.id.mTvGroup).text = "我的监控"
                    mPresenter.setSubscribeTypeAndGroupId(1, -1)
                    mPresenter.getFirstPageList(true)
                }
            }
        }
    }
}
