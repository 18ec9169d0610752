/*
 * Shows one card per monitored platform the user is authorized for, and sends taps either to
 * library management or to the monitoring feed. initWidget builds the cards with zero counts from
 * auth checks and picks a list or two-column grid. lazyLoadData asks the presenter for data only
 * when some platform auth exists. onGetMonitorInfoSuc then fills the counts of the card whose name
 * matches the given type. Every navigation posts a HomePageSelectEvent for page 2 or starts
 * LibManageActivity, then finishes the hosting activity.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.recommend

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentMonitorDynamicBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.home.impl.MonitorDynamicContract
import com.talravel.aidata.mvp.aidata.home.model.BaseMonitorInfoBean
import com.talravel.aidata.mvp.aidata.home.model.HomePageSelectEvent
import com.talravel.aidata.mvp.aidata.home.presenter.MonitorDynamicPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseMonitorInfoAdapter
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.widget.changeVisibleState

import org.greenrobot.eventbus.EventBus

class MonitorDynamicFragment : BaseInjectFragment<MonitorDynamicPresenter>(), MonitorDynamicContract.View {

    private lateinit var mBinding: FragmentMonitorDynamicBinding
    private var mBaseMonitorInfoAdapter: BaseMonitorInfoAdapter? = null

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // mBinding is lateinit, so any method touching it before this assignment throws
        // UninitializedPropertyAccessException.
        val binding by viewBinding(FragmentMonitorDynamicBinding::bind)
        mBinding = binding
    }

    override fun initPresenter() {
        // Registers this fragment as the presenter's view, which lets results arrive in
        // onGetMonitorInfoSuc.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_monitor_dynamic
    }

    override fun initWidget() {
        super.initWidget()
        initMonitorAdapter()
        setEmptyView()
    }

    private fun initMonitorAdapter() {
        // The "all" entry posts page 2 with empty subPage and subTitle, then closes the current
        // activity.
        mBinding.mTvAll.setOnClickListener {
            EventBus.getDefault().post(HomePageSelectEvent(page = 2, subPage = "",
                subTitle = ""))
            activity?.finish()
        }
        // Cards appear in check order (Taobao, INS, Douyin) and start with monitorNumber and
        // blogNum 0 until data arrives.
        val monitorList = ArrayList<BaseMonitorInfoBean>()
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
            monitorList.add(BaseMonitorInfoBean("淘系店铺", 0, 0))
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            monitorList.add(BaseMonitorInfoBean("INS博主", 0, 0))
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            monitorList.add(BaseMonitorInfoBean("抖音达人", 0, 0))
        }
        mBaseMonitorInfoAdapter = BaseMonitorInfoAdapter()
        mBinding.mRvListMonitorInfo.adapter = mBaseMonitorInfoAdapter
        // With exactly one card it gets a full-width vertical list. With zero, two or three cards
        // the two-column grid branch runs.
        if (monitorList.size == 1) {
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            mBinding.mRvListMonitorInfo.layoutManager = layoutManager
        } else {
            val itemDecoration = RecyclerItemDecoration(43 + 18 + 18, AppUtils.dp2px(7f))
            // The item decoration is only added in the grid branch.
            mBinding.mRvListMonitorInfo.addItemDecoration(itemDecoration)
            val layoutManager = GridLayoutManager(activity, 2)
            mBinding.mRvListMonitorInfo.layoutManager = layoutManager
        }
        // getOrNull keeps a stale position from throwing. A null item counts as 0 monitored, but
        // no when branch matches it, so only the finish below runs.
        mBaseMonitorInfoAdapter?.setOnItemClickListener { _, _, position ->
            val item = mBaseMonitorInfoAdapter?.data?.getOrNull(position)
            // The tracking event is only sent when the tapped card has a name.
            item?.platformName?.let { name ->
                BuriedPointUtil.buriedPoint(context, "jx_jkdt", "精选-监控动态", mapOf("entity" to name))
            }

            // Nothing monitored yet: open the library management page instead of the feed
            if ((item?.monitorNumber ?: 0) == 0) {
                // The platform name is passed unchanged as the "platform" extra, so
                // LibManageActivity receives the same label the card shows.
                when (item?.platformName) {
                    "淘系店铺" -> {
                        val intent = Intent(activity, LibManageActivity::class.java)
                        intent.putExtra("platform", "淘系店铺")
                        startActivity(intent)
                    }
                    "抖音达人" -> {
                        val intent = Intent(activity, LibManageActivity::class.java)
                        intent.putExtra("platform", "抖音达人")
                        startActivity(intent)
                    }
                    "INS博主" -> {
                        val intent = Intent(activity, LibManageActivity::class.java)
                        intent.putExtra("platform", "INS博主")
                        startActivity(intent)
                    }
                    "小红书博主" -> {
                        val intent = Intent(activity, LibManageActivity::class.java)
                        intent.putExtra("platform", "小红书博主")
                        startActivity(intent)
                    }
                }
            } else {
                // Names map to feed tabs; for example "INS博主" becomes subPage "博主" with subTitle
                // "INS帖子".
                when (item?.platformName) {
                    "淘系店铺" -> {
                        EventBus.getDefault().post(HomePageSelectEvent(page = 2, subPage = "淘系店铺", subTitle = "新品"))
                    }
                    "抖音达人" -> {
                        EventBus.getDefault().post(HomePageSelectEvent(page = 2, subPage = "抖音达人", subTitle = "商品"))
                    }
                    "INS博主" -> {
                        EventBus.getDefault().post(HomePageSelectEvent(page = 2, subPage = "博主", subTitle = "INS帖子"))
                    }
                    "小红书博主" -> {
                        EventBus.getDefault().post(HomePageSelectEvent(page = 2, subPage = "博主", subTitle = "小红书"))
                    }
                }
            }
            // Runs after every tap, including taps whose name matched no branch.
            activity?.finish()
        }
        // The initial data is set only after the click listener is attached.
        mBaseMonitorInfoAdapter?.setNewData(monitorList)
    }

    private fun setEmptyView() {
        // Reuses the shared empty layout, hides its title and shows the recommend-specific tip.
        val emptyBinding = LayoutBaseEmptyBinding.bind(mBinding.mEmptyView.root)
        emptyBinding.mTvNoPictureTitle.visibility = View.GONE
        emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The request is made if any of the three platform auths or the visible Xiaohongshu auth
        // is present. Otherwise the empty view is shown with no request.
        if (AppUtils.checkHasDlPlatformAuth(listOf("dl_mobile_platform_ins", "dl_mobile_platform_taobao","dl_mobile_platform_dy")) || AppUtils.checkHasVisibleXhsAuth()) {
            mPresenter.getMonitorDynamicData()
        } else {
            showContentWidget(false)
        }
    }

    override fun onGetMonitorInfoSuc(type: String, monitorNum: Int?, blogNum: Int?) {
        val dataList = mBaseMonitorInfoAdapter?.data
        // Only the first card whose name equals type is updated, and null counts become 0. For
        // example, type "INS博主" with monitorNum 5 and blogNum null sets 5 and 0. If no card
        // matches, nothing changes.
        dataList?.filter { it.platformName == type }?.getOrNull(0)?.monitorNumber = monitorNum ?: 0
        dataList?.filter { it.platformName == type }?.getOrNull(0)?.blogNum = blogNum ?: 0
        // Re-setting the same list refreshes the displayed counts.
        mBaseMonitorInfoAdapter?.setNewData(dataList)
        // Content is shown when the list has at least one card, and the empty view otherwise.
        showContentWidget(!(dataList.isNullOrEmpty()))
    }

    private fun showContentWidget(isShow: Boolean) {
        // The empty view and the content are always toggled to opposite states.
        mBinding.mEmptyView.root.changeVisibleState(!isShow)
        mBinding.mClContent.changeVisibleState(isShow)
    }
}
