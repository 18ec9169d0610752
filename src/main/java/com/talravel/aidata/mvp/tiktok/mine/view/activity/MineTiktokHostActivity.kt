/*
 * Shows the signed-in user's bound streamer accounts in a horizontal list and, under it, the
 * followed-host list of whichever streamer is selected. The flow runs from loadData through the
 * presenter into onGetStreamUserList. That method puts a "新增绑定" entry at index 0, selects the
 * first real streamer and asks the presenter for its followed list, which arrives in
 * onGetStreamFollowedList. mHostStatus and mIsShowCancel are shared between the selection handler,
 * onGetStreamUserList and refreshHostInfoSuc, and they must be set before onGetStreamFollowedList
 * reads them. EventBus is registered in initWidget and unregistered in onDestroy, so the two
 * subscriber methods can receive events only between those calls.
 */
package com.talravel.aidata.mvp.tiktok.mine.view.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityMineTiktokBinding
import com.talravel.aidata.databinding.SystemMenuListBinding
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.tiktok.host.view.dialog.HostGroupSettingDialog
import com.talravel.aidata.mvp.tiktok.mine.impl.MineTiktokHostContract
import com.talravel.aidata.mvp.tiktok.mine.model.BindingHostEvent
import com.talravel.aidata.mvp.tiktok.mine.model.StreamerFollowedBean
import com.talravel.aidata.mvp.tiktok.mine.model.StreamerUserBean
import com.talravel.aidata.mvp.tiktok.mine.presenter.MineTiktokHostPresenter
import com.talravel.aidata.mvp.tiktok.mine.view.adapter.BindingHostAdapter
import com.talravel.aidata.mvp.tiktok.mine.view.adapter.FollowedHostAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.TrackLogManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.HashMap
import kotlin.math.abs

/**
 * Acts as the presenter's view: the presenter reports results back through the contract callbacks
 * below, which rebuild both lists.
 */
class MineTiktokHostActivity : BaseInjectActivity<MineTiktokHostPresenter>(), MineTiktokHostContract.View {

    private val mBinding: ActivityMineTiktokBinding by viewBinding(ActivityMineTiktokBinding::inflate)


    /**
     * Attaching this activity lets presenter results reach onGetStreamUserList,
     * onGetStreamFollowedList and the other callbacks.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    /**
     * Fills mPresenter through the activity component; this must have happened before mPresenter
     * is touched anywhere else.
     */
    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    /**
     * A transparent window lets content draw under the status bar, and light mode switches the
     * status bar icons to dark.
     */
    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)

        // 占位符高度设置为状态栏高度
        mBinding.mViewStatus.layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
    }

    /**
     * The two list initialisers assign the lateinit adapters that every presenter callback uses.
     */
    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        mBinding.mTvBack.setOnClickListener {
            finish()
        }

        initStreamerList()
        initFollowList()

        mBinding.mTvAddBinding.setOnClickListener {
            startActivity(Intent(this, BindingHostActivity::class.java))
        }

        mBinding.mIconMenu.setOnClickListener {
            // mLoadingCount comes from the base class; the menu ignores taps while it is positive.
            if (mLoadingCount > 0) {
                return@setOnClickListener
            }
            showPopWindow()
        }

        // verticalOffset is zero when the bar is expanded and becomes negative as it collapses.
        // For example, with totalScrollRange 300, an offset of -300 shows the title and -120 hides
        // it.
        mBinding.mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _: AppBarLayout?, verticalOffset: Int ->
            if (abs(verticalOffset) >= mBinding.mAbl.totalScrollRange) {
                mBinding.mTvTitle.visibility = View.VISIBLE
            } else {
                mBinding.mTvTitle.visibility = View.GONE
            }
        })

    }

    /**
     * Created on the first showPopWindow call and reused afterwards, so the adapter and margins
     * are set up only once.
     */
    private var mSettingWindow: PopupWindow? = null

    /**
     * Builds a full-screen popup with a one-entry menu on the first call; later calls only show it
     * again.
     */
    private fun showPopWindow() {
        if (mSettingWindow == null) {
            val contentView = layoutInflater.inflate(R.layout.system_menu_list, null)
            val binding = SystemMenuListBinding.bind(contentView)
            initSettingSystemAdapter(binding)

            mSettingWindow = PopupWindow(
                contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                this.setOnDismissListener {
                }
            }
            // mCl is the full-screen backdrop, so a tap anywhere outside the menu content closes
            // the popup.
            contentView.findViewById<ConstraintLayout>(R.id.mCl).setOnClickListener {
                mSettingWindow!!.dismiss()
            }
            // Together these let outside touches and the back key dismiss the popup.
            mSettingWindow?.isOutsideTouchable = true
            mSettingWindow?.isFocusable = true

            // The menu is pushed below the icon by icon height plus status bar height plus
            // dp2px(28f). For example, a 72 px icon, a 63 px status bar and an 84 px dp2px result
            // give a top margin of 219 px.
            val iconBound = mBinding.mIconMenu.layoutParams
            val svUp = contentView.findViewById<View>(R.id.svUp)
            val layoutParams2 = svUp.layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.topMargin =
                iconBound.height + StatusBarUtil.getStatusBarHeight(this) + AppUtils.dp2px(28f)
        }

        // Gravity.TOP with zero offsets pins the window to the top edge; the vertical placement of
        // the menu comes only from the svUp margin set above.
        mSettingWindow?.showAtLocation(
            mBinding.mIconMenu,
            Gravity.TOP,
            0, 0
        )
    }

    /**
     * The content height is fixed at 65dp for the single row. A click matches the row label,
     * returns to the first activity through App, and dismisses the popup in every case.
     */
    private fun initSettingSystemAdapter(binding: SystemMenuListBinding) {
        val mAdapter = SystemMenuAdapter()
        binding.mRvList.layoutManager = LinearLayoutManager(this@MineTiktokHostActivity)
        binding.mRvList.adapter = mAdapter
        val dataList = arrayListOf<String>()

        dataList.add("返回首页")

        val params: ConstraintLayout.LayoutParams =
            binding.mLlContent.layoutParams as ConstraintLayout.LayoutParams
        params.height = AppUtils.dp2px(65f)

        mAdapter.setOnItemClickListener { _, _, position ->
            if (dataList[position] == "返回首页") {
                App.instance.backToFirstActivity()
            }
            mSettingWindow?.dismiss()
        }
        mAdapter.setNewData(dataList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initWidget so EventBus no longer holds this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Both adapters are assigned in initWidget and must exist before any presenter callback
     * arrives.
     */
    private lateinit var mBindingHostAdapter: BindingHostAdapter
    private lateinit var mFollowedHostAdapter: FollowedHostAdapter

    /**
     * Position 0 is the "新增绑定" placeholder. Tapping it opens the binding screen with "num" set to
     * the number of real streamers: the placeholder plus 3 streamers gives 3.
     */
    private fun initStreamerList() {
        mBinding.mRvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBindingHostAdapter = BindingHostAdapter(this)
        mBindingHostAdapter.setOnItemClickListener { _, _, position ->
            val bloggerItem = mBindingHostAdapter.data[position]
            if (position == 0 && bloggerItem.username == "新增绑定") {
                with(Intent(this,BindingHostActivity::class.java)){
                    putExtra("num",mBindingHostAdapter.data.size - 1)
                    startActivity(this)
                }
                return@setOnItemClickListener
            }
            // Set before any onGetStreamFollowedList call in the branches below, because that
            // method decides button visibility from it; a null status counts as "1".
            mHostStatus = bloggerItem.status ?: "1"
            mBindingHostAdapter.selectItem(bloggerItem.streamerId ?: "")
            if (mBindingHostAdapter.data.size > 0) {
                // Switching to another streamer returns the followed list to its top.
                mBinding.mRvFollowList.scrollToPosition(0)
            }
            // Reset so the cancel button of a previously selected streamer does not carry over;
            // only the "3" branch can set it again.
            mIsShowCancel = false
            // "3" and "1" show a fixed empty view and send no request. "2" and every other status
            // clear the list and fetch the followed hosts from the presenter.
            when (bloggerItem.status) {
                "3" -> {
                    val emptyView = layoutInflater.inflate(R.layout.layout_followed_host_list_fail, mBinding.mRvFollowList, false)
                    // The stored user id defaults to 0 and is compared as a string with
                    // bindUserId; cancelling is offered only to the user who made the binding.
                    val userId: Int by SpUserInfoUtils("userId", 0)
                    if (bloggerItem.bindUserId != userId.toString()) {
                        mBinding.mTvCancel.visibility = View.GONE
                        mIsShowCancel = false
                    } else {
                        mIsShowCancel = true
                        // Both listeners are replaced on each selection and capture this item's
                        // streamerId, so the buttons always act on the latest "3" streamer.
                        mBinding.mTvCancel.setOnClickListener {
                            mPresenter.unBindingHost(bloggerItem.streamerId ?: "")
                        }
                    }

                    mBinding.mTvConfirm.setOnClickListener {
                        mPresenter.refreshHostInfo(bloggerItem.streamerId ?: "")
                    }

                    mFollowedHostAdapter.setEmptyView(emptyView)
                    mFollowedHostAdapter.isUseEmpty(true)
                    onGetStreamFollowedList(null)
                }

                "1" -> {
                    val emptyView = layoutInflater.inflate(R.layout.layout_getting_followed_host, mBinding.mRvFollowList, false)
                    mFollowedHostAdapter.setEmptyView(emptyView)
                    mFollowedHostAdapter.setNewData(null)
                    mFollowedHostAdapter.isUseEmpty(true)
                    onGetStreamFollowedList(null)
                }

                "2" -> {
                    val emptyView = layoutInflater.inflate(R.layout.layout_empty_no_data, mBinding.mRvFollowList, false)
                    mFollowedHostAdapter.setEmptyView(emptyView)
                    mFollowedHostAdapter.setNewData(null)
                    // The empty view stays hidden while the request is in flight;
                    // onGetStreamFollowedList turns it back on when results arrive.
                    mFollowedHostAdapter.isUseEmpty(false)

                    mPresenter.getStreamerFollowedList(bloggerItem.streamerId ?: "")
                }

                else -> {
                    val emptyView = layoutInflater.inflate(R.layout.layout_empty_no_data, mBinding.mRvFollowList, false)
                    mFollowedHostAdapter.setEmptyView(emptyView)
                    mFollowedHostAdapter.setNewData(null)
                    mFollowedHostAdapter.isUseEmpty(false)

                    mPresenter.getStreamerFollowedList(bloggerItem.streamerId ?: "")
                }
            }
        }
        mBinding.mRvList.adapter = mBindingHostAdapter
    }

    /**
     * The header stays visible even when the list is empty because of setHeaderAndEmpty(true). A
     * row click opens the follow-settings dialog for a followed host, and otherwise subscribes and
     * sends tracking events.
     */
    private fun initFollowList() {
        mBinding.mRvFollowList.layoutManager = LinearLayoutManager(this)

        val headerView = layoutInflater.inflate(R.layout.header_followed_host_list, null)
        mFollowedHostAdapter = FollowedHostAdapter(this) {
            val isSubscribe = it?.isFollow == true
            if (it != null && isSubscribe) {
                // The first callback opens group settings for this streamer; the second goes
                // through the base subscribe handler with true, which matches the row's current
                // followed state.
                FollowSettingDialog(this,
                    it.streamerId ?: "",
                    { _ ->
                        HostGroupSettingDialog(this,it.streamerId ?: "").show()
                    },
                    { _ ->
                        this.onBaseSubscribeItemClick("抖音达人", it.streamerId, true, javaClass.name)
                    }).also {
                    it.initHideShopSetting(true)
                    it.show()
                }
                mFollowedHostAdapter.notifyDataSetChanged()
            } else {
                this.onBaseSubscribeItemClick("抖音达人", it?.streamerId, false, javaClass.name)
                val eventMap: MutableMap<String, String> = HashMap()
                eventMap["monitored_entity"] = "抖音达人"
                // Both tracking calls label the event with "抖音达人"; the buried point also carries
                // it under monitored_entity.
                TrackLogManager.sendZhiyiNewTrackLog(5400011, "", null, null, "抖音达人")
                BuriedPointUtil.buriedPoint(this, "monitoring_click",
                    "监控点击", eventMap)
            }
        }
        mFollowedHostAdapter.setHeaderView(headerView)
        mFollowedHostAdapter.setHeaderAndEmpty(true)
        mBinding.mRvFollowList.adapter = mFollowedHostAdapter
    }

    /**
     * Starts the whole chain; the result comes back in onGetStreamUserList.
     */
    override fun loadData() {
        mPresenter.getStreamerUserList()
    }

    /**
     * Written by streamer selection, onGetStreamUserList and refreshHostInfoSuc, and read only by
     * onGetStreamFollowedList. The status "3" is the only one that can show the buttons.
     */
    private var mIsShowCancel = false
    private var mHostStatus = ""

    override fun onGetStreamUserList(result: ArrayList<StreamerUserBean>?) {
        // count excludes the placeholder added below and drives both the empty state and the title
        // counter.
        val count = result?.size ?: 0
        val listData = arrayListOf<StreamerUserBean>()
        if (count == 0) {
            mBinding.mAbl.setExpanded(true)
            val locationTitleIntArray = IntArray(2)
            mBinding.mClTitle.getLocationOnScreen(locationTitleIntArray)
            val locationTipIntArray = IntArray(2)
            mBinding.mTvSubTips.getLocationOnScreen(locationTipIntArray)
            val emptyViewParams = mBinding.mClEmpty.layoutParams as ConstraintLayout.LayoutParams
            // Places the empty panel below the tips text. For example, title at y=100, tips at
            // y=400 and a 20 px bottom view give a top margin of 320.
            emptyViewParams.topMargin = locationTipIntArray[1] - locationTitleIntArray[1] + mBinding.mViewBottom.height
            mBinding.mClEmpty.visibility = View.VISIBLE
            // The empty listener makes the overlay consume touches so they do not reach the views
            // beneath it.
            mBinding.mViewTop.setOnClickListener { }
            mBinding.mViewTop.visibility = View.VISIBLE
            mBinding.mLlHost.visibility = View.INVISIBLE
        } else {
            mBinding.mViewTop.visibility = View.GONE
            mBinding.mLlHost.visibility = View.VISIBLE
            mBinding.mClEmpty.visibility = View.GONE
        }
        mBindingHostAdapter.isUseEmpty(true)
        // The placeholder is always at index 0, so when results exist the first real streamer is
        // listData[1], and it is auto-selected below.
        val addBloggerItem = StreamerUserBean(username = "新增绑定")
        listData.add(addBloggerItem)
        mIsShowCancel = false
        if (!result.isNullOrEmpty()) {
            listData.addAll(result)
            // Unlike a manual selection, the "2" and other branches keep existing data. The
            // followed-list request further down is sent for every status.
            when (listData[1].status) {
                "1" -> {
                    val emptyView = layoutInflater.inflate(R.layout.layout_getting_followed_host, mBinding.mRvFollowList, false)
                    mFollowedHostAdapter.setEmptyView(emptyView)
                    mFollowedHostAdapter.isUseEmpty(true)
                    onGetStreamFollowedList(null)
                }

                "2" -> {
                    val emptyView = layoutInflater.inflate(R.layout.layout_empty_no_data, mBinding.mRvFollowList, false)
                    mFollowedHostAdapter.setEmptyView(emptyView)
                    mFollowedHostAdapter.isUseEmpty(false)
                }

                "3" -> {
                    val emptyView = layoutInflater.inflate(R.layout.layout_followed_host_list_fail, mBinding.mRvFollowList, false)
                    val userId: Int by SpUserInfoUtils("userId", 0)
                    if (listData[1].bindUserId != userId.toString()) {
                        mBinding.mTvCancel.visibility = View.GONE
                        mIsShowCancel = false
                    } else {
                        mIsShowCancel = true
                        mBinding.mTvCancel.setOnClickListener {
                            mPresenter.unBindingHost(listData[1].streamerId ?: "")
                        }
                    }

                    mBinding.mTvConfirm.setOnClickListener {
                        mPresenter.refreshHostInfo(listData[1].streamerId ?: "")
                    }

                    mFollowedHostAdapter.setEmptyView(emptyView)
                    mFollowedHostAdapter.isUseEmpty(true)
                    onGetStreamFollowedList(null)
                }

                else -> {
                    val emptyView = layoutInflater.inflate(R.layout.layout_empty_no_data, mBinding.mRvFollowList, false)
                    mFollowedHostAdapter.setEmptyView(emptyView)
                    mFollowedHostAdapter.isUseEmpty(false)
                }

            }
            mBindingHostAdapter.setNewData(listData)
            // Sent regardless of status, so a "1" or "3" streamer may still receive a result list
            // that replaces its placeholder empty view.
            mPresenter.getStreamerFollowedList(listData[1].streamerId ?: "")
            mHostStatus = listData[1].status ?: "1"
            mBindingHostAdapter.selectItem(listData[1].streamerId ?: "")
        } else {
            mBindingHostAdapter.setNewData(listData)
        }

        // Shows real streamers out of a fixed 10; with 3 bound it reads "已绑定抖音号(3/10)".
        mBinding.mTvTitleNum.text = "已绑定抖音号(${count}/10)"
    }

    /**
     * The buttons appear only when the status is "3" and the list is empty; cancel also needs
     * mIsShowCancel. The empty view is always re-enabled, so an empty result shows whichever view
     * was set last.
     */
    override fun onGetStreamFollowedList(result: ArrayList<StreamerFollowedBean>?) {
        if (mHostStatus == "3") {
            if (result.isNullOrEmpty()) {
                if (mIsShowCancel) {
                    mBinding.mTvCancel.visibility = View.VISIBLE
                } else {
                    mBinding.mTvCancel.visibility = View.GONE
                }
                mBinding.mTvConfirm.visibility = View.VISIBLE
            } else {
                mBinding.mTvCancel.visibility = View.GONE
                mBinding.mTvConfirm.visibility = View.GONE
            }
        } else {
            mBinding.mTvCancel.visibility = View.GONE
            mBinding.mTvConfirm.visibility = View.GONE
        }

        mFollowedHostAdapter.setNewData(result)
        mFollowedHostAdapter.isUseEmpty(true)
    }

    override fun enableAutoIdentifyLink(): Boolean {
        return false
    }

    /**
     * Reloads the streamer list and then opens the binding screen to bind a new account.
     */
    override fun unBindingHostSuc() {
        mPresenter.getStreamerUserList()
        startActivity(Intent(this, BindingHostActivity::class.java))
    }

    /**
     * Flips the selected streamer from "3" to "1" in place, matching on mSelectId, and switches
     * the lower list to its "getting" view. mHostStatus is set to "1" before
     * onGetStreamFollowedList so the buttons stay hidden.
     */
    override fun refreshHostInfoSuc() {
        val listData = mBindingHostAdapter.data
        listData.forEach {
            if (it.streamerId == mBindingHostAdapter.mSelectId) {
                if (it.status == "3") {
                    it.status = "1"
                }
            }
        }

        mBindingHostAdapter.setNewData(listData)
        val emptyView = layoutInflater.inflate(R.layout.layout_getting_followed_host, mBinding.mRvFollowList, false)
        mHostStatus = "1"
        mIsShowCancel = false

        mBinding.mTvCancel.visibility = View.GONE
        mBinding.mTvConfirm.visibility = View.GONE

        mFollowedHostAdapter.setEmptyView(emptyView)
        mFollowedHostAdapter.isUseEmpty(true)
        onGetStreamFollowedList(null)
    }

    /**
     * Any binding event closes this screen unless it is already destroyed.
     */
    @Subscribe
    fun refreshBloggerStatus(event: BindingHostEvent) {
        if (!this.isDestroyed) {
            finish()
        }
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Only events for "抖音达人" apply, and events without an id are ignored. Every row with a
        // matching streamerId is updated in place (its adapter position is after the header row).
        if (event.type != "抖音达人") {
            return
        }
        val bloggerId = event.id ?: return
        val isSubscribe = event.isSubscribed
        val listData = mFollowedHostAdapter.data
        listData.forEachIndexed { index, item ->
            if (bloggerId == item.streamerId) {
                item.isFollow = isSubscribe
                // The header shifts every row down. With one header, data index 2 maps to adapter
                // position 3.
                mFollowedHostAdapter.notifyItemChanged(index + mFollowedHostAdapter.headerLayoutCount)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_tiktok
    }


}
