/*
 * Shows a paged list of monitored goods for the current user or team and lets the user switch
 * which group is listed through a popup. getGoodsData asks the presenter for page mPageNo with
 * mParamMap, and the presenter answers through onGetGoodsListSuccess or onGetGoodsListError, which
 * replace or append adapter rows and set the load-more state. The selected group lives in
 * mPresenter.mGroupId and is shared by the popup, the group-deletion event and showPopWindow's
 * fallback, each of which resets to page 1 before fetching. The EventBus registration made in
 * initWidget lasts until onDestroy and keeps rows in sync with subscription changes. Tapping a row
 * opens the detail screen, while long-pressing it opens a picture dialog whose collect actions
 * open the group-setting dialog.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.ShopGroupSettingDialog
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeTeamSecondAdapter
import com.talravel.aidata.mvp.aidata.mine.model.WatchMen
import com.talravel.aidata.mvp.aidata.mine.view.activity.OnMonitorPageSelectListener
import com.talravel.aidata.mvp.aidata.mine.view.adapter.MonitorGoodsAdapter
import com.talravel.aidata.mvp.aidata.monitor.impl.GoodsMonitorContract
import com.talravel.aidata.mvp.aidata.monitor.presenter.GoodsMonitorPresenter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import kotlinx.android.synthetic.main.fragment_goods_monitor.*
import kotlinx.android.synthetic.main.layout_monitor_center_empty.view.*
import kotlinx.android.synthetic.main.popwindow_monitor_group.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class MonitorMyTaobaoGoodsFragment : BaseInjectFragment<GoodsMonitorPresenter>(), GoodsMonitorContract.View, OnMonitorPageSelectListener {

    /**
     * Assigned in initGoodsView, which runs from initWidget; reading it before then throws because
     * it is lateinit.
     */
    lateinit var mMonitorGoodsAdapter: MonitorGoodsAdapter
    /**
     * Current page, starting at 1: reset to 1 on refresh or group change, raised by load-more and
     * rolled back when a later page fails.
     */
    private var mPageNo = 1
    /**
     * Lets requestData fetch the first page only once per fragment instance.
     */
    private var mIsInited = false
    /**
     * Taken from the "isLoad" argument; when true, loadData makes the first fetch and requestData
     * does nothing.
     */
    private var mIsLoad = false

    override fun onGetShopGroupSuc(bean: TypeGroupBean?) {
    }
    /**
     * Only hides the loading state and shows the error text; a null message shows no toast.
     */
    override fun onGetShopGroupFail(errorDesc: String?) {
        hideLoading()
        errorDesc?.let { ToastUtils.showCenterLongToast(it) }
    }
    /**
     * Read through SpUserInfoUtils under the "isWhalePick" key, defaulting to false, and passed on
     * to the picture dialog.
     */
    private val isWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)
    private var mGroupAdapter: HomeTeamFirstAdapter? = null
    private var mSecondAdapter: HomeTeamSecondAdapter? = null
    private var mWindow: PopupWindow? = null

    /**
     * These three values build the WatchMen entry added or removed in refreshSubUiStatus.
     */
    private val nickName: String by SpUserInfoUtils("name", "")
    private val avatar: String by SpUserInfoUtils("avatar", "")
    private val userId: Int by SpUserInfoUtils("userId", 0)

    var mFollowSettingDialog: FollowSettingDialog? = null

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_goods_monitor
    }

    override fun initWidget() {
        super.initWidget()
        // Needed for both @Subscribe handlers below to receive events; the matching unregister is
        // in onDestroy.
        EventBus.getDefault().register(this)
        // A missing bundle or missing key both give false.
        mIsLoad = arguments?.getBoolean("isLoad", false) ?: false
        initGoodsView()
    }

    private fun initGoodsView() {
        swGoodsList.isRefreshing = false
        swGoodsList.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        // Refresh restarts at page 1 and passes false so no loading dialog appears; the spinner is
        // turned off in both list callbacks.
        swGoodsList.setOnRefreshListener {
            mPageNo = 1
            getGoodsData(false)
        }
        val linearLayoutManager = LinearLayoutManager(supportActivity)
        rvGoodsList.layoutManager = linearLayoutManager
        // The adapter's callback opens the group-setting dialog for that row; a null row or item
        // id passes an empty string.
        mMonitorGoodsAdapter = MonitorGoodsAdapter(requireActivity(), R.layout.item_my_monitor_goods) { goodsBean ->
            onGetItemGroupSuc(goodsBean?.itemId ?: "")
        }
        rvGoodsList.adapter = mMonitorGoodsAdapter
        mMonitorGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            startDetailActivity(adapter.data[position] as HomeMainGoodsBean)
        }
        // Returning true marks the long press as handled.
        mMonitorGoodsAdapter.setOnItemLongClickListener { adapter, view, position ->
            val goodsBean = mMonitorGoodsAdapter.data[position]
            // Both the collect action and the collect-buy action open the group-setting dialog,
            // and picture search opens the detail screen for the same row.
            BasePictureDialog(requireContext(), onCollect = {
                onGetItemGroupSuc(goodsBean.itemId ?: "")
            }, onDownLoad = {}, onRemove = {}, isShowRemove = false,
                isShowCollectBuy = true, isWhalePick = isWhalePick) .also {
                it.setOnPicSearch { startDetailActivity(goodsBean) }
                it.setShowCollectBuy { onGetItemGroupSuc(goodsBean.itemId ?: "") }
            }.show()
            true
        }
        rvGoodsList.addItemDecoration(RecyclerItemDecoration(8, AppUtils.dp2px(4f)))
        // The page is raised before the fetch; if that page fails, onGetGoodsListError lowers it
        // again.
        mMonitorGoodsAdapter.setOnLoadMoreListener({
            mPageNo++
            getGoodsData(false)
        }, rvGoodsList)
        // The group header opens the group popup.
        mViewGroup.setOnClickListener {
            showPopWindow()
        }
        initTopButton(linearLayoutManager)
    }

    private fun initTopButton(linearLayoutManager: LinearLayoutManager) {

        fabTop.hide()

        fabTop.setOnClickListener {
            rvGoodsList.scrollToPosition(0)
        }
        // show the back-to-top button only once the list has scrolled away from the first item
        rvGoodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                    fabTop.show()
                } else {
                    fabTop.hide()
                }
            }
        })
    }

    /**
     * Copies the row fields into locals and passes them to the detail screen under fixed extra
     * keys; any of them except itemId may be null.
     */
    private fun startDetailActivity(data: HomeMainGoodsBean) {
        data.apply {
            val picUrl = picUrl
            val collect = collect
            val itemId = itemId
            val price = cprice
            val shopName = shopName
            val shopId = shopId
            val commentCount = commentCount
            val title = title
            val saleTime = saleTime
            // Because apply is inline, this return leaves startDetailActivity, so a row without an
            // item id shows the error toast and opens nothing.
            itemId?: let {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return
            }
            val intent = Intent(supportActivity, TaoBaoGoodsDetailActivity::class.java)
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("collect", collect)
            intent.putExtra("price", price)
            intent.putExtra("shopName", shopName)
            intent.putExtra("shopId", shopId)
            intent.putExtra("comment", commentCount)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
        }

    }

    /**
     * Every row with the given item id is marked not collected, loses its collect time and has its
     * watcher list emptied; then the whole list is redrawn.
     */
    override fun cancelCollectTeamTaoBaoGoods(itemId: String) {
        hideLoading()
        mMonitorGoodsAdapter.data.forEach {
            if (it.itemId == itemId) {
                it.collectFlag = false
                it.collectTime = ""
                it.watchMen?.clear()
            }
        }
        mMonitorGoodsAdapter.notifyDataSetChanged()
    }

    fun onGetItemGroupSuc(itemId: String) {
        //添加至分组
        val dialog = ShopGroupSettingDialog(requireActivity(), "", itemId)
        dialog.show()

    }

    /**
     * Persists across fetches: the date keys are only added when absent, while the sort keys are
     * rewritten on every call.
     */
    private val mParamMap = HashMap<String, String>()
    private var mSortField = "collectTime"
    private var mSortType = "desc"

    /**
     * Does nothing until the presenter is injected. With the default true it shows the loading
     * dialog; refresh and load-more pass false.
     */
    private fun getGoodsData(isShowLoading: Boolean = true) {
        if (!isPresenterInitialized()) return
        if (isShowLoading) {
            showLoading()
        }

        // Since the shown code never removes these keys, the dates set by the first fetch are
        // reused for every later page and group.
        if(!mParamMap.containsKey("startDate")) mParamMap["startDate"] = DateUtils.getDate(-30)//默认查询近30天
        if(!mParamMap.containsKey("endDate")) mParamMap["endDate"] = DateUtils.getYesterdayDate()

        mParamMap["sortField"] = mSortField
        mParamMap["sortType"] = mSortType
        mPresenter.getGoodsData(mPageNo, mParamMap)
    }

    /**
     * Called by the presenter with the page that was requested, which may differ from the current
     * mPageNo.
     */
    override fun onGetGoodsListSuccess(pageNo: Int, resultList: List<HomeMainGoodsBean>?) {
        if (swGoodsList.isRefreshing) {
            swGoodsList.isRefreshing = false
        }
        hideLoading()
        setGoodsEmptyView()
        // Page 1 replaces the rows and resets the trial wrapper; later pages append, and a null
        // list on a later page adds nothing.
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
            mMonitorGoodsAdapter.setNewData(resultList)
        } else {
            resultList?.let { mMonitorGoodsAdapter.addData(it) }
        }
        // More than 10 rows keeps load-more open. For example, 20 rows call loadMoreComplete,
        // while 10 rows, or a null list counted as 0, end paging and pass whether the trial
        // delegate wrapped the list, or false without a delegate.
        if (resultList?.size ?: 0 > 10) {
            mMonitorGoodsAdapter.loadMoreComplete()
        } else {
            mMonitorGoodsAdapter.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
        }
    }

    override fun onGetGoodsListError(pageNo: Int, errorDesc: String?) {
        if (swGoodsList.isRefreshing) {
            swGoodsList.isRefreshing = false
        }
        hideLoading()
        setGoodsEmptyView()
        if (pageNo == 1) {
            // A failed first page clears the list, so the empty view shows.
            mMonitorGoodsAdapter.setNewData(null)
        } else {
            // The page is rolled back only if it is still the one that failed. Example: mPageNo 3
            // fails and becomes 2, so the next load-more asks for page 3 again.
            if (mPageNo == pageNo) mPageNo--
            mMonitorGoodsAdapter.loadMoreFail()
        }
        showError(errorDesc)
    }

    /**
     * Inflates a new empty view on each call, and both texts depend on mType: "1" picks the first
     * branch of each choice and any other value picks the second.
     */
    private fun setGoodsEmptyView() {
        val emptyView = layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
        emptyView.mTvNoPictureTitle.visibility = View.VISIBLE
        emptyView.mTvNoPictureTitle.text =
            String.format(
                AppUtils.getString(R.string.not_monitor_manage_title_tips),
                (if (mMonitorGoodsAdapter.mType == "1") "您" else "您的团队"),
                "淘系商品"
            )
        emptyView.mTvNoPicture.text = String.format(
            AppUtils.getString(R.string.not_monitor_manage_tips),
            (if (mMonitorGoodsAdapter.mType == "1") "团队监控" else "我的监控")
        )
        mMonitorGoodsAdapter.setEmptyView(emptyView)
    }

    /**
     * Adds a toast to the base error handling whenever the message is non-null.
     */
    override fun showError(msg: String?) {
        super.showError(msg)
        msg?.let {
            ToastUtils.showToast(it)
        }
    }

    /**
     * The popup and its adapters are built on the first call and reused later, so the listeners
     * inside the null check are attached only once.
     */
    private fun showPopWindow() {
        if (mWindow == null) {
            val windowContentView = mActivity?.layoutInflater?.inflate(R.layout.popwindow_monitor_group, null)
            initGroup(windowContentView)
            // -1 is MATCH_PARENT, so the popup fills the window in both directions.
            mWindow = PopupWindow(windowContentView, -1, -1)
            mWindow?.apply {
                setOnDismissListener {
                    AnimationUtil.setRankAnimation(mTvGoodsGroup, mIvDown, false)
                }
            }
            windowContentView?.mViewTop?.setOnClickListener {
                mWindow?.dismiss()
            }
            val lp = activity?.window?.attributes
            activity?.window?.attributes = lp
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        }
        // Chooses the first-level tab by looking for the current group id, first in the team list
        // and then in the personal list. If neither list has it, the group falls back to "-4" and
        // page 1 is reloaded with the loading dialog.
        var result = HomePresenter.mTeamList.filter {
            it.groupId == mPresenter.mGroupId
        }
        if (result.isNotEmpty()) {
            mGroupAdapter?.mPosition = 1
            mSecondAdapter?.setNewData(HomePresenter.mTeamList)
        } else {
            result = HomePresenter.mMyList.filter {
                it.groupId == mPresenter.mGroupId
            }
            if (result.isNotEmpty()) {
                mGroupAdapter?.mPosition = 0
                mSecondAdapter?.setNewData(HomePresenter.mMyList)
            } else {
                mPresenter.mGroupId = "-4"
                mGroupAdapter?.mPosition = 0
                mTvGoodsGroup.text = "我的监控"
                mPageNo = 1
                getGoodsData()
                mSecondAdapter?.setNewData(HomePresenter.mMyList)
            }
        }
        mGroupAdapter?.notifyDataSetChanged()
        // Animates the header arrow open; the dismiss listener set above animates it closed again.
        AnimationUtil.setRankAnimation(mTvGoodsGroup, mIvDown, true)
        mWindow?.showAtLocation(mClGoodsGroup, Gravity.BOTTOM, 0, 0)
    }

    /**
     * The first-level list has two fixed entries. Position 0 shows a copy of mMyList, and position
     * 1 shows a copy of mTeamList, or null when that list is empty so the empty view appears.
     */
    private fun initGroup(windowContentView: View?) {
        windowContentView?.mRvListFirst?.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mGroupAdapter = HomeTeamFirstAdapter(R.layout.item_home_team)
        windowContentView?.mRvListFirst?.adapter = mGroupAdapter
        mSecondAdapter = HomeTeamSecondAdapter(R.layout.item_home_team)
        mGroupAdapter?.setOnItemClickListener { adapter, view, position ->
            mGroupAdapter?.mPosition = position
            if (position == 0) {
                mSecondAdapter?.setNewData(HomePresenter.mMyList.toList())
            } else {
                if (HomePresenter.mTeamList.isEmpty()) {
                    mSecondAdapter?.setNewData(null)
                } else {
                    mSecondAdapter?.setNewData(HomePresenter.mTeamList.toList())
                }
            }
            mGroupAdapter?.notifyDataSetChanged()
        }
        windowContentView?.mVShadow?.setOnClickListener {
            mWindow?.dismiss()
        }
        val list = ArrayList<String>()
        list.add("我的监控")
        list.add("团队监控")
        mGroupAdapter?.setNewData(list)
        windowContentView?.mRvListSecond?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        windowContentView?.mRvListSecond?.adapter = mSecondAdapter
        val emptyView = LayoutInflater.from(context).inflate(
            R.layout.empty_team_group, windowContentView
                ?.mRvListSecond, false
        )
        mSecondAdapter?.setEmptyView(emptyView)
        mSecondAdapter?.isUseEmpty(true)
        // Tapping a group always closes the popup, and the same group is ignored. Otherwise the id
        // is stored in both the adapter and the presenter, mType is set from the tab ("1" for
        // position 0, "2" for 1), the header label is updated and page 1 is fetched.
        mSecondAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as TeamGroupBean
            mWindow?.dismiss()
            if (data.groupId == mPresenter.mGroupId) {
                return@setOnItemClickListener
            }
            mSecondAdapter?.mGroupId = data.groupId ?: ""
            mPresenter.mGroupId = data.groupId ?: ""
            mSecondAdapter?.notifyDataSetChanged()
            if (mGroupAdapter?.mPosition == 0) {
                mMonitorGoodsAdapter.mType = "1"
            } else if (mGroupAdapter?.mPosition == 1) {
                mMonitorGoodsAdapter.mType = "2"
            }
            // "-4" and "-3" get fixed labels, and any other id shows its group name, printed as
            // "null" when absent.
            mTvGoodsGroup.text = if (data.groupId == "-4") {
                "我的监控"
            } else if (data.groupId == "-3") {
                "团队监控"
            } else {
                "${data.groupName}"
            }
            mPageNo = 1
            getGoodsData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onNumSuc(result: Int?) {

    }

    /**
     * When mIsLoad is true the first page is fetched here; the team list is requested in every
     * case.
     */
    override fun loadData() {
        if (mIsLoad) {
            mPageNo = 1
            getGoodsData()
        }
        mPresenter.getTeamList()
    }

    /**
     * Deferred first fetch for fragments created without "isLoad"; mIsInited keeps repeat calls
     * from refetching.
     */
    override fun requestData() {
        if (mIsLoad) return
        if (!mIsInited) {
            mPageNo = 1
            getGoodsData()
            mIsInited = true
        }
    }


    /**
     * Reacts only to a group-deletion event whose object is a String. If the deleted group is the
     * current one, the list falls back to "-4" and reloads page 1.
     */
    @Subscribe
    @SuppressLint("SetTextI18n")
    fun onEvent(event: BaseEventBean) {
        if (event.eventId == Constants.EVENT_EDIT_GROUP_FOR_RESULT && event.eventObjId == "delete") {
            if (event.eventObj == null || event.eventObj !is String) {
                return
            }
            if (mPresenter.mGroupId == event.eventObj) {
                mPresenter.mGroupId = "-4"
                mTvGoodsGroup.text = "我的监控"
                mPageNo = 1
                getGoodsData()
            }
        }
    }

    /**
     * For rows whose item id matches the event, clears the collect flag and time, then adds the
     * current user as a watcher on subscribe or drops entries with the user's id on unsubscribe. A
     * null watcher list stays null, and only changed rows are redrawn.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        if (event.type == "淘系商品"){
            val id = event.id ?: return
            val isSubscribed = event.isSubscribed
            val nickName = nickName
            val userAvatar = avatar
            val userId = userId
            mMonitorGoodsAdapter.run {
                data.forEachIndexed { index, any ->
                    any as HomeMainGoodsBean
                    if (any.itemId == id) {
                        any.collectFlag = false
                        any.collectTime = ""
                        if (isSubscribed) {
                            any.watchMen?.add(WatchMen(userAvatar, userId, nickName))
                        } else {
                            any.watchMen = any.watchMen?.filter {
                                it.id != userId
                            } as ArrayList<WatchMen>?
                        }
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Wraps rvGoodsList; onGetGoodsListSuccess uses this delegate to reset the wrapper on page 1
     * and to wrap the list when paging ends.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TrialRestrictionViewDelegate(supportActivity, rvGoodsList)
    }

    /**
     * Turns off the page-level trial limit for this fragment.
     */
    override fun enablePageTrialLimit(): Boolean = false

}
