/*
 * Shows the user's monitored brands as a paged list, with a popup that switches between personal
 * and team monitoring. initWidget wires the adapter's load-more and item clicks to the presenter,
 * and the presenter answers through onNewListResult, onAddListResult and the two error callbacks.
 * The chosen subscribe type lives in the presenter's mSubscribeType, 1 or 2, and is mirrored into
 * the header text, the popup selection and the sync params through quickSyncParams. Restore
 * callbacks read "subscribeType" back into that state. EventBus registration in initWidget is
 * paired with unregistration in onDestroyView.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentSubscribeBrandBinding
import com.talravel.aidata.databinding.LayoutMonitorCenterEmptyBinding
import com.talravel.aidata.databinding.PopwindowMonitorSingleListGroupBinding
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.list_search.view.activity.ListSearchActivity
import com.talravel.aidata.mvp.aidata.mine.impl.SubscribeMyBrandContract
import com.talravel.aidata.mvp.aidata.mine.presenter.SubscribeMyBrandPresent
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.BaseMonitorFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorBrandOverViewRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand.MonitorBrandPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand.recover.MonitorBrandOverViewSyncRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.SubscribeBrandAdapter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 我的监控品牌
 */
class SubscribeBrandFragment : BaseMonitorFragment<SubscribeMyBrandPresent>(), SubscribeMyBrandContract.View {


    /**
     * Assigned in createViewByViewBinding, and every other method reads it, so nothing may touch
     * it before that call.
     */
    private lateinit var mBinding: FragmentSubscribeBrandBinding

    override fun getLayoutId(): Int {
        return R.layout.fragment_subscribe_brand
    }

    /**
     * Reads the delegated binding once and keeps it in mBinding so later methods use a plain
     * field.
     */
    override fun createViewByViewBinding() {
        val binding: FragmentSubscribeBrandBinding by viewBinding(
            FragmentSubscribeBrandBinding::bind
        )
        mBinding = binding
    }

    /**
     * Set only when showPopWindow first builds the window; showPopWindow and initGroup are the
     * only places that use it.
     */
    private lateinit var mGroupWindowBinding: PopwindowMonitorSingleListGroupBinding

    private lateinit var mSubscribeBrandAdapter: SubscribeBrandAdapter

    /**
     * Null until the first popup request, then created once and reused.
     */
    private var mWindow: PopupWindow? = null

    /**
     * Scrolls only when the adapter already holds rows; onNewListResult calls it before replacing
     * the data, so it checks the old list.
     */
    fun scrollToTop() {
        if(mSubscribeBrandAdapter.data!=null&&mSubscribeBrandAdapter.data.isNotEmpty()){
            mBinding.mRvList?.let { it.scrollToPosition(0) }
        }
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        // The presenter is initialised before the adapter and listeners that call into it are set
        // up.
        mPresenter.init("1")

        mBinding.mTvRank.visibility = View.GONE
        mBinding.mIvDown.visibility = View.GONE
        mBinding.mViewRank.visibility = View.GONE

        mBinding.mRvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mSubscribeBrandAdapter = SubscribeBrandAdapter(this, R.layout.item_subscribe_brand)
        mBinding.mRvList.adapter = mSubscribeBrandAdapter
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(48 * 2, AppUtils.dp2px(32f)))

        // The empty view is attached but switched off, so it stays hidden until a result callback
        // reports an empty list and switches it on.
        setEmptyView(mSubscribeBrandAdapter)
        mSubscribeBrandAdapter.isUseEmpty(false)
        // Next pages come back through onAddListResult or onListResultNextError.
        val mRequestLoadMoreListener = object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                mPresenter.getNextPageSearch()
            }
        }
        mSubscribeBrandAdapter.setOnLoadMoreListener(mRequestLoadMoreListener, mBinding.mRvList)

        mSubscribeBrandAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mSubscribeBrandAdapter.data[position]
            val intent = Intent(activity, BrandMainDetailActivity::class.java)
            // A missing brand is sent as an empty string, so the extra is always present.
            intent.putExtra("brand", bean?.brand ?: "")
            startActivity(intent)
        }

        /*
        初始化和切换分组筛选栏
         */
        mBinding.mVDown.setOnClickListener {
            showPopWindow()
        }
        mBinding.mTvType.text = "我的监控"
    }

    private fun showPopWindow() {
        // Built lazily; later calls reuse the window and only refresh its top height and
        // selection.
        if (mWindow == null) {
            val view = layoutInflater.inflate(R.layout.popwindow_monitor_single_list_group, null)
            mGroupWindowBinding =
                PopwindowMonitorSingleListGroupBinding.bind(view)
            initGroup(mGroupWindowBinding)
            // -1 is MATCH_PARENT, so the popup covers the whole screen; dismissing it reverses the
            // header arrow animation.
            mWindow = PopupWindow(view, -1, -1).apply {
                setOnDismissListener {
                    AnimationUtil.setRankAnimation(
                        mBinding.mTvType,
                        mBinding.mTvDown,
                        false
                    )
                }
            }
            // Outside touches and, with focus, the back key can dismiss the window.
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        }
        AnimationUtil.setRankAnimation(mBinding.mTvType, mBinding.mTvDown, true)
        // The top area is sized to the list's screen y minus the status bar, e.g. a list at 400px
        // with a 60px status bar gives 340px; this overrides the 146dp set in initGroup on every
        // show.
        val location = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(location)
        val params = mGroupWindowBinding.mViewTop.layoutParams as ConstraintLayout.LayoutParams
        params.height = location[1] - StatusBarUtil.getStatusBarHeight(requireContext())

        // Selection and header text are resynced each time, because restore callbacks can change
        // the type while the popup is closed.
        if (mPresenter.mSubscribeType == 1) {
            (mGroupWindowBinding.mRvRank?.adapter as? BaseRankAdapter)?.select("我的监控")
            mBinding.mTvType.text = "我的监控"

        } else {
            (mGroupWindowBinding.mRvRank?.adapter as? BaseRankAdapter)?.select("团队监控")
            mBinding.mTvType.text = "团队监控"

        }
        mWindow?.showAtLocation(mBinding.mVDown, Gravity.TOP, 0, 0)
    }


    private fun initGroup(view: PopwindowMonitorSingleListGroupBinding) {
        view.mRvRank.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        val params = view.mViewTop.layoutParams as ConstraintLayout.LayoutParams
        params.height = AppUtils.dp2px(146F)
        view.mRvRank.layoutManager = LinearLayoutManager(activity)

        val mAdapter = BaseRankAdapter()
        val types = ArrayList<String>()
        // Position 0, "我的监控", starts selected, matching the default type 1.
        mAdapter.mSelectedPosition = 0
        types.add("我的监控")
        types.add("团队监控")

        view.mViewTop.setOnClickListener {
            mWindow?.dismiss()
        }
        view.mViewShadow.setOnClickListener {
            mWindow?.dismiss()
        }
        // Any tap dismisses the popup; tapping the current choice returns without reloading.
        mAdapter.setOnItemClickListener { _, _, position ->
            mWindow?.dismiss()
            if (position == mAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            mAdapter.mSelectedPosition = position
            mAdapter.notifyDataSetChanged()
            val selectedType = mAdapter.data[position] as String

            // Every label other than "我的监控" maps to type 2.
            if (selectedType == "我的监控") {
                mPresenter.mSubscribeType = 1
            } else {
                mPresenter.mSubscribeType = 2
            }
            mBinding.mTvType.text = selectedType
            // Sets the presenter's flag, reloads page one for the new type, then publishes the
            // type to the sync params.
            mPresenter.mShouldSavePath = true
            mPresenter.getFirstPage()
            quickSyncParams()
        }
        view.mRvRank.adapter = mAdapter
        mAdapter.setNewData(types)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mPresenter.getFirstPage()
    }


    override fun createPageParamsRecover(): IQuickAccessRecover {
        return MonitorBrandOverViewRecover()
    }

    /**
     * A missing or non-numeric value falls back to type 1 and "我的监控": "2" gives team monitoring
     * and type 2, while "abc" gives type 1; the selection updated here is on the fragment's own
     * mRvRank, not the popup list.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val type = recoverParams.getStringValue("subscribeType")
        mBinding.mTvType.text = if(type=="2"){ "团队监控" } else{ "我的监控"}
        mPresenter.mSubscribeType = type.toIntOrNull()?:1

        (mBinding.mRvRank.adapter as? BaseRankAdapter)?.select(mBinding.mTvType.text.toString())
        quickSyncParams()
    }

    /**
     * Same mapping as onRecoverRequestParams but without calling quickSyncParams, so applying
     * synced values does not publish them again.
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        val subscribeType = params.getStringValue("subscribeType")
        mBinding.mTvType.text = if(subscribeType=="2"){ "团队监控" } else{ "我的监控"}
        mPresenter.mSubscribeType = subscribeType.toIntOrNull()?:1

        (mBinding.mRvRank.adapter as? BaseRankAdapter)?.select(mBinding.mTvType.text.toString())
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Only brand subscription changes reload page one; other event types are ignored.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        if (event.type == "品牌") {
            mPresenter.getFirstPage()
        }
    }

    /**
     * The shared empty-state string is formatted with "品牌" and the title line is hidden.
     */
    private fun setEmptyView(adapter: SubscribeBrandAdapter) {
        val emptyView = LayoutInflater.from(activity).inflate(
            R.layout.layout_monitor_center_empty,
            null, false
        )
        val binding = LayoutMonitorCenterEmptyBinding.bind(emptyView)
        binding.mTvNoPictureTitle.visibility = View.GONE
        binding.mTvNoPicture.text = String.format(
            AppUtils.getString(R.string.not_monitor_somethings_empty_tips),
            "品牌"
        )
        adapter.setEmptyView(emptyView)
    }

    override fun onDestroyView() {
        // Unregisters before the view is destroyed, matching the registration in initWidget.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()

    }

    /**
     * Clears the rows, enables the empty view and stops further load-more requests.
     */
    override fun onListResultEmptyError() {
        hideLoading()
        mSubscribeBrandAdapter.isUseEmpty(true)
        mSubscribeBrandAdapter.loadMoreEnd()
        mSubscribeBrandAdapter.setNewData(null)
    }

    /**
     * A failed next page ends load-more but keeps rows already shown.
     */
    override fun onListResultNextError() {
        mSubscribeBrandAdapter.loadMoreEnd()
    }

    override fun onNewListResult(data: MutableList<BrandInfoBean>?, noMore: Boolean) {
        scrollToTop()
        hideLoading()

        // A null or empty first page shows the empty view; otherwise the rows are replaced.
        if (data == null || data.isEmpty()) {
            mSubscribeBrandAdapter.isUseEmpty(true)
            mSubscribeBrandAdapter.setNewData(null)
        } else {
            mSubscribeBrandAdapter.setNewData(data)
        }
        // loadMoreEnd stops further page requests; loadMoreComplete lets the next scroll ask
        // again.
        if (noMore) {
            mSubscribeBrandAdapter.loadMoreEnd()
        } else {
            mSubscribeBrandAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(data: MutableList<BrandInfoBean>?, noMore: Boolean) {
        // An empty page adds nothing but still updates the load-more state below.
        if (data != null && data.isNotEmpty()) {
            mSubscribeBrandAdapter.addData(data)
        }
        if (noMore) {
            mSubscribeBrandAdapter.loadMoreEnd()
        } else {
            mSubscribeBrandAdapter.loadMoreComplete()
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes the fragment's own rank dropdown if it was left open, then clears loading
        // indicators.
        if (mBinding.mRvRank.visibility == View.VISIBLE) {
            AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mTvDown, false)
            mBinding.mRvRank.visibility = View.GONE
            mBinding.mViewShadow.visibility = View.GONE
        }
        hideFragmentLoadingAll()
    }

    fun toSearchActivity() {
        // Does nothing while the fragment is hidden.
        if (isHidden) {
            return
        }
        val intent = Intent(activity, ListSearchActivity::class.java)
        intent.putExtra("enterType", "brand")
        intent.putExtra("type", "brand")
        val event = ListSearchBaseMapEvent()
        // Filters travel as a sticky event posted before startActivity, so the search screen can
        // read them after it starts; orderByBlogTime -1 is added unless the presenter's mType is
        // "全部监控", and pageSize is fixed at 10.
        val map: MutableMap<String, Any> = HashMap()
        map["sourceType"] = 3
        map["subscribeType"] = mPresenter.mSubscribeType
        if (mPresenter.mType != "全部监控") {
            map["orderByBlogTime"] = -1
        }
        map["pageSize"] = 10
        event.anyMap = map
        EventBus.getDefault().postSticky(event)
        startActivity(intent)
    }

    /**
     * This module id, page path and page id identify the page to the sync and quick-access logic
     * in the base class.
     */
    override fun getSyncModuleId(): String {
        return "monitor_brand"
    }

    override fun getPagePath(): String {
        return "概览"
    }

    override fun getSyncPageId(): String {
        return "监控台-品牌-概览"
    }

    override fun createSyncPage(): SyncPage {
        return MonitorBrandPageFactory.getMonitorBrandOverViewPage(getSyncPageId())
    }

    override fun createPageSyncRecover(): BaseSyncRecover {
        return MonitorBrandOverViewSyncRecover()
    }

    override fun quickSyncParams() {
        super.quickSyncParams()
        // Copies mChooseResultParams and adds the group name and type, e.g. type 2 adds
        // zy_group_name "团队监控" and subscribeType "2".
        syncParams(mChooseResultParams.toMutableMap().apply {
            put("zy_group_name","${if(mPresenter.mSubscribeType.toString() == "2") "团队监控" else "我的监控" }")
            put("subscribeType", mPresenter.mSubscribeType.toString())
        })
    }

}
