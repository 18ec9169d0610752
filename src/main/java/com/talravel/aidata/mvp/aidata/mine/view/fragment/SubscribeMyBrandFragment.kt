/*
 * Shows a paged, pull-to-refresh list of subscribed brands that can be switched between personal
 * ("我的监控") and team ("团队监控") scope. The presenter holds the scope as mSubscribeType (1 or 2) and
 * fetches the pages. It reports back through onNewListResult, onAddListResult and the two error
 * callbacks, which stop the refresh spinner and set the adapter's load-more state. The adapter's
 * mType mirrors the scope as "1" or "2" and drives the empty-view wording, so the two must change
 * together. Subscribe toggles go through onBaseSubscribeItemClick or FollowSettingDialog, and
 * EventBus events update matching rows in place.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.mine.impl.SubscribeMyBrandContract
import com.talravel.aidata.mvp.aidata.mine.presenter.SubscribeMyBrandPresent
import com.talravel.aidata.mvp.aidata.mine.view.activity.OnMonitorPageSelectListener
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.SubcribeMyBrandAdapter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.TrackLogManager
import kotlinx.android.synthetic.main.fragment_subscribe_my_brand.*
import kotlinx.android.synthetic.main.popwindow_monitor_single_list_group.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SubscribeMyBrandFragment : BaseInjectFragment<SubscribeMyBrandPresent>(),
    OnMonitorPageSelectListener, SubscribeMyBrandContract.View {

    /**
     * Guards the first-page fetch so loadData and requestData request it at most once; initWidget
     * seeds it from the "isLoad" argument, and passing true there stops both methods from
     * fetching.
     */
    private var mIsLoad: Boolean = false
    private var mRankType: String = ""
    private lateinit var mMyBrandAdapter: SubcribeMyBrandAdapter
    /**
     * Backs the scope list in the popup; its mSelectedPosition marks the highlighted row.
     */
    private val mWorkTabRankAdapter = BaseRankAdapter()
    private var mCategoryWindowData: ItemTreeValueBean? = null
    /**
     * Created lazily on the first showPopWindow call and reused afterwards, so initGroup runs only
     * once.
     */
    private var mWindow: PopupWindow? = null

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initVariables() {
        super.initVariables()
        // Falls back to 1 when arguments are null or lack the key; 1 is the personal scope and 2
        // the team scope, as switched in initGroup.
        mPresenter.mSubscribeType = arguments?.getInt("subscribeType", 1) ?: 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_subscribe_my_brand
    }

    override fun initWidget() {
        super.initWidget()
        // Paired with the unregister in onDestroyView, so each recreation of the view registers
        // again.
        EventBus.getDefault().register(this)
        mIsLoad = arguments?.getBoolean("isLoad", false) ?: false
        mRvList.layoutManager = LinearLayoutManager(activity)
        mMyBrandAdapter = SubcribeMyBrandAdapter(this, R.layout.item_subscribe_my_brand)
        mRvList.adapter = mMyBrandAdapter
        mViewGroup.setOnClickListener {
            showPopWindow()
        }
        mSwList.isRefreshing = false
//设置刷新动画的颜色
        mSwList.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        // A pull restarts paging from page one; the spinner stops in whichever result or error
        // callback arrives.
        mSwList.setOnRefreshListener {
            mPresenter.getFirstPage()
            hideLoading()
        }

        // Opens the detail screen with the clicked row's brand as the "brand" extra; the cast
        // expects every row to be a BrandInfoBean.
        mMyBrandAdapter.onItemClickListener = (BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as BrandInfoBean
            var intent = Intent(activity, BrandMainDetailActivity::class.java)
            intent.putExtra("brand", item.brand)
            startActivity(intent)
        })
        val next = BaseQuickAdapter.RequestLoadMoreListener { mPresenter.getNextPageSearch() }
        mMyBrandAdapter.setOnLoadMoreListener(next, mRvList)
        // setEmptyView compares this string, so it has to be set before setEmptyView runs further
        // down.
        mMyBrandAdapter.mType = mPresenter.mSubscribeType.toString()

        mMyBrandAdapter.setOnSubscribeChangeListener {
            // Any value other than 1 counts as not subscribed. This path logs the monitoring-click
            // event and calls onBaseSubscribeItemClick with false, while the cancel path below
            // passes true.
            if (it.currentSubscribed != 1) {
                val map: MutableMap<String, String> = HashMap()
                map["monitored_entity"] = "品牌"
                BuriedPointUtil.buriedPoint(context, "monitoring_click", "监控点击", map)
                TrackLogManager.sendZhiyiNewTrackLog(
                    5400011,
                    "",
                    monitored_entity = "品牌"
                )
                onBaseSubscribeItemClick(
                    "品牌",
                    it.brand,
                    false,
                    this.javaClass.name,
                    3
                )
            } else {
                // Already subscribed rows open the follow dialog instead. Only the cancel callback
                // acts and onSetting is empty; notifyDataSetChanged redraws the rows right after
                // show, before the user picks anything.
                val followSettingDialog = FollowSettingDialog(
                    requireActivity(),
                    shopId = "",
                    onSetting = {

                    },
                    onCancelFollow = { _ ->
                        onBaseSubscribeItemClick(
                            "品牌",
                            it.brand,
                            true,
                            this.javaClass.name,
                            3
                        )
                    })
                followSettingDialog.initHideShopSetting(false)
                followSettingDialog.show()
                mMyBrandAdapter.notifyDataSetChanged()
            }
        }

        setEmptyView()
//     Empty View 仅在setNewData(null)方法执行以后，或者数据适配器为空时显示。
        mMyBrandAdapter.isUseEmpty(true)
        var workTabRankData: ArrayList<ChildrenBean> = ArrayList()
        workTabRankData.add(
            ChildrenBean(
                null,
                "全部监控"
            )
        )
        workTabRankData.add(
            ChildrenBean(
                null,
                "最近更新"
            )
        )
        mCategoryWindowData = ItemTreeValueBean(workTabRankData, "")
        mRankType = "全部监控"
        mTvGroup.text = if (mPresenter.mSubscribeType == 1) "我的监控" else "团队监控"
    }

    private fun setEmptyView() {
        // A new view is inflated on every call, so calling this again after a scope switch
        // replaces the wording. For example, mType "1" gives "您" in the title and "团队监控" in the
        // tip, and "2" gives "您的团队" and "我的监控".
        val emptyView = layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text = String.format(
            AppUtils.getString(R.string.not_monitor_manage_title_tips),
            if (mMyBrandAdapter.mType == "1") "您" else "您的团队",
            "品牌"
        )
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = String.format(
            AppUtils.getString(R.string.not_monitor_manage_tips),
            if (mMyBrandAdapter.mType == "1") "团队监控" else "我的监控"
        )
        mMyBrandAdapter.emptyView = emptyView
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Only brand events apply. Every row whose brand equals the event id is updated,
        // duplicates included, and its subscribed days are reset to "1" and its time to today.
        if (event.type == "品牌") {
            mMyBrandAdapter.data.forEachIndexed { index, it ->
                if (it.brand == event.id) {
                    it.currentSubscribed = if (event.isSubscribed) 1 else 0
                    it.subscribedDays = "1"
                    it.subscribedTime = DateUtils.getTodayDate()
                    mMyBrandAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun loadData() {
        if (!mIsLoad) {
            mPresenter.getFirstPage()
            mIsLoad = true
        }
    }

    override fun requestData() {
        // Returns early before injection has set up the presenter and leaves mIsLoad false, so a
        // later call still fetches.
        if (!isPresenterInitialized()) return
        if (!mIsLoad) {
            mPresenter.getFirstPage()
            mIsLoad = true
        }
    }

    private fun showPopWindow() {
        if (mWindow == null) {
            val windowContentView =
                layoutInflater.inflate(R.layout.popwindow_monitor_single_list_group, null)
            initGroup(windowContentView)

            mWindow =
                PopupWindow(windowContentView, ViewGroup.LayoutParams.MATCH_PARENT, -1).apply {
                    // Reverses the arrow animation that is started before each show.
                    setOnDismissListener {
                        AnimationUtil.setRankAnimation(mTvGroup, mIvDown, false)
                    }
                }

            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        }
        AnimationUtil.setRankAnimation(mTvGroup, mIvDown, true)

        mWindow?.showAtLocation(mClGroup, Gravity.TOP, 0, 0)

        // Sets the label and the selected row from the presenter's scope on every show; for
        // example, team scope selects index 1 of the two options.
        mTvGroup.text = if (mPresenter.mSubscribeType == 1) "我的监控" else "团队监控"
        mWorkTabRankAdapter.mSelectedPosition =
            mWorkTabRankAdapter.data.indexOf(mTvGroup.text)
    }

    private fun initGroup(windowContentView: View) {
        windowContentView.mRvRank?.layoutManager = LinearLayoutManager(
            mContext,
            LinearLayoutManager.VERTICAL,
            false
        )
        val lastLayoutParams = windowContentView.mViewTop?.layoutParams
        (lastLayoutParams as ConstraintLayout.LayoutParams).height = AppUtils.dp2px(146f)
        windowContentView.mRvRank?.layoutManager = LinearLayoutManager(activity)
        var rankResult: ArrayList<String> = ArrayList()
        // These starting values are overwritten by showPopWindow right after initGroup returns.
        mWorkTabRankAdapter.mSelectedPosition = 0
        mTvGroup.text = "我的监控"
        rankResult.add("我的监控")
        rankResult.add("团队监控")
        // Tapping either area outside the list closes the popup, and that runs the dismiss
        // animation.
        windowContentView.mViewTop?.setOnClickListener {
            mWindow?.dismiss()
        }
        windowContentView.mViewShadow?.setOnClickListener {
            mWindow?.dismiss()
        }
        // The order is to switch the presenter and adapter scope, rebuild the empty view for the
        // new wording, update the label, refetch page one and then close. Picking the current
        // scope again still refetches.
        mWorkTabRankAdapter.setOnItemClickListener { _, _, position ->
            mWorkTabRankAdapter.mSelectedPosition = position
            mWorkTabRankAdapter.notifyDataSetChanged()
            var rank = mWorkTabRankAdapter.data[position] as String
            if (rank.equals("我的监控")) {
                mPresenter.mSubscribeType = 1
                mMyBrandAdapter.mType = "1"
            } else {
                mPresenter.mSubscribeType = 2
                mMyBrandAdapter.mType = "2"
            }
            setEmptyView()
            mTvGroup.text = rank
            mPresenter.getFirstPage()
            mWindow?.dismiss()
        }
        windowContentView.mRvRank?.adapter = mWorkTabRankAdapter
        mWorkTabRankAdapter.setNewData(rankResult)
    }

    //    数据为空时添加空布局
    override fun onListResultEmptyError() {
        mSwList.isRefreshing = false
        // Clearing the data with null lets the adapter show the empty view that isUseEmpty
        // enabled.
        mMyBrandAdapter.setNewData(null)
    }

    override fun onNewListResult(
        list: MutableList<BrandInfoBean>?,
        noMore: Boolean
    ) {
        mSwList.isRefreshing = false
        // Replaces all rows, and only a non-empty result scrolls back to the top.
        mMyBrandAdapter.setNewData(list)
        if (!list.isNullOrEmpty()) {
            mRvList?.scrollToPosition(0)
        }
        // loadMoreEnd stops further next-page requests, while loadMoreComplete re-arms the
        // listener set on the list.
        if (noMore) {
            //没有更多数据结束
            mMyBrandAdapter.loadMoreEnd()
        } else {
            mMyBrandAdapter.loadMoreComplete()
        }
        hideLoading()
    }

    override fun onAddListResult(list: MutableList<BrandInfoBean>?, noMore: Boolean) {
        mSwList.isRefreshing = false
        // A null page adds no rows, but the load-more state below is still updated.
        list?.let {
            mMyBrandAdapter.addData(it)
        }

        if (noMore) {
            //没有更多数据结束
            mMyBrandAdapter.loadMoreEnd()
        } else {
            mMyBrandAdapter.loadMoreComplete()
        }
    }

    override fun onListResultNextError() {
        mSwList.isRefreshing = false
        // Marks the load-more footer as failed instead of ending paging, so the next page can be
        // requested again.
        mMyBrandAdapter.loadMoreFail()
    }
}
