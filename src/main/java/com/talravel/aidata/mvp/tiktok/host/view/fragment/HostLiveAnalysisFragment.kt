/*
 * Shows five live-stream trend charts for one streamer, each loaded through the presenter for its
 * own date range. newInstance stores "id" and "date" in the arguments. initVariables passes the id
 * to the presenter, and initHostTrendData puts the date label on every chart row. A date pick
 * inside a row asks the presenter for that row's trend, and onShowTrendData stores the result in
 * the row whose dataType matches and redraws it. The parent pushes date changes through changeDate
 * and jump events through navigate, and both do nothing until the presenter is initialized.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.chart.strategy.GreenColorStrategy
import com.talravel.aidata.chart.strategy.LightBlueColorStrategy
import com.talravel.aidata.chart.strategy.OrangeColorStrategy
import com.talravel.aidata.chart.strategy.PinkColorStrategy
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.databinding.FragmentTiktokHostGoodsAnalysisBinding
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleTrend
import com.talravel.aidata.mvp.tiktok.host.impl.HosLiveAnalyzeContract
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDateModel
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent
import com.talravel.aidata.mvp.tiktok.host.presenter.HostLiveAnalyzePresenter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostTrendChartAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostTrendChartBean
import com.talravel.aidata.mvp.tiktok.host.view.support.INavigate
import com.talravel.aidata.utils.SnapTopLinearLayoutManager

class HostLiveAnalysisFragment : BaseInjectFragment<HostLiveAnalyzePresenter>(), HosLiveAnalyzeContract.View,INavigate {

    private lateinit var mBinding: FragmentTiktokHostGoodsAnalysisBinding
    private lateinit var mTikTokHostTrendChartAdapter: TikTokHostTrendChartAdapter
    private var mId = ""

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_host_goods_analysis

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokHostGoodsAnalysisBinding::bind)
        mBinding = binding
    }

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
        // A missing id becomes an empty string and is handed to the presenter as is, so trend
        // requests still run.
        mId = arguments?.getString("id") ?: ""
        mPresenter.mStreamerId = mId
    }


    override fun initWidget() {
        super.initWidget()
        initTrendRv()
    }

    private fun initTrendRv() {
        mBinding.mRvList.layoutManager = SnapTopLinearLayoutManager(supportActivity)
        mBinding.mRvList.itemAnimator = null
        mTikTokHostTrendChartAdapter = TikTokHostTrendChartAdapter()
        mBinding.mRvList.adapter = mTikTokHostTrendChartAdapter
        // A manual pick marks the row loading, redraws it at once and tells a
        // TikTokHostLiveFragment parent, if there is one. Every pick, manual or not, requests the
        // trend for the row's dataType and the chosen start, end and description.
        mTikTokHostTrendChartAdapter.mOnFunctionListener = object : TikTokHostTrendChartAdapter.OnFunctionListener {
            override fun onDateSelected(item: TikTokHostTrendChartBean, date: DateBean, isClickByManual: Boolean) {
                if (isClickByManual) {
                    item.isLoading = true
                    val fragment = parentFragment as? TikTokHostLiveFragment
                    fragment?.onUpdateDateByManual()
                    mTikTokHostTrendChartAdapter.notifyItemChanged(mTikTokHostTrendChartAdapter.data.indexOf(item))
                }
                mPresenter.getTiktokHostTrend(item.dataType, date.startDate, date.endDate, date.desc)
            }
        }
        initHostTrendData()
        // Existing footers are removed first, so calling this again still leaves exactly one
        // footer.
        initFooterView( mTikTokHostTrendChartAdapter,mBinding.mRvList)
    }
    private fun initFooterView(adapter: BaseQuickAdapter<*, *>, parent: ViewGroup) {
        adapter.removeAllFooterView()
        val footerView = LayoutInflater.from(activity).inflate(R.layout.footer_bottom_view, parent, false)
        adapter.addFooterView(footerView)
    }
    private fun initHostTrendData() {
        // Without a "date" argument, every row starts with a fixed default label.
        val date = arguments?.getString("date") ?: "近30天"
        val list = ArrayList<TikTokHostTrendChartBean>()

        list.add(TikTokHostTrendChartBean("直播销量趋势", date, dataType = TikTokHostTrendChartBean.DataType.TYPE_LIVE_SALE_VOLUME_TREND, colorStrategy = LightBlueColorStrategy()))
        list.add(TikTokHostTrendChartBean("直播销售额趋势", date, dataType = TikTokHostTrendChartBean.DataType.TYPE_LIVE_SALE_AMOUNT_TREND, colorStrategy = OrangeColorStrategy()))
        list.add(TikTokHostTrendChartBean("直播观众数趋势", date, dataType = TikTokHostTrendChartBean.DataType.TYPE_LIVE_NUMBER_OF_AUDIENCE_TREND, colorStrategy = GreenColorStrategy()))
        list.add(TikTokHostTrendChartBean("直播GPM趋势", date, dataType = TikTokHostTrendChartBean.DataType.TYPE_LIVE_GPM_TREND, colorStrategy = PinkColorStrategy()))
        // This row gets no colorStrategy argument, so it takes whatever default the bean declares.
        list.add(TikTokHostTrendChartBean("直播时长趋势", date, dataType = TikTokHostTrendChartBean.DataType.TYPE_LIVE_DURATION_TREND))

        // The order added here sets each row's index. Results are still matched by dataType, not
        // by position.
        mTikTokHostTrendChartAdapter.setNewData(list)
    }

    override fun onShowTrendData(dataType: TikTokHostTrendChartBean.DataType, list: List<TikTokBrandSaleTrend>) {
        // The row is found by dataType. For example, a TYPE_LIVE_GPM_TREND result lands at index
        // 3. A type with no row gives -1, and the result is dropped.
        val index = mTikTokHostTrendChartAdapter.data.indexOfFirst {
            it.dataType == dataType
        }
        if (index != -1) {
            mTikTokHostTrendChartAdapter.getItem(index)?.let {
                it.data = list
                it.isLoading = false
                // RecyclerView throws IllegalStateException if notified while computing layout, so
                // the redraw is skipped then. The stored data still shows on the row's next bind.
                if (!mBinding.mRvList.isComputingLayout) {
                    mTikTokHostTrendChartAdapter.notifyItemChanged(index)
                }
            }
        }

    }

    override fun showLoading() {

    }

    override fun hideLoading() {
    }

    fun changeDate(date: String) {
        if (!isPresenterInitialized()) {
            return
        }
        // Only rows whose date differs get the new label and lose their old data. The full refresh
        // is issued inside the loop, once per row. This method makes no presenter request itself.
        mTikTokHostTrendChartAdapter.data.forEach { item ->
            if (item.date != date) {
                item.date = date
                item.data = null
            }
            mTikTokHostTrendChartAdapter.notifyDataSetChanged()
        }
        mBinding.mRvList.scrollToPosition(0)
    }
    override fun navigate(event: TikTokHostDetailJumpEvent) {
        if (!isPresenterInitialized()) {
            return
        }
        // The event's function name is compared with each row's dataType.desc. The first match
        // wins.
        val index = mTikTokHostTrendChartAdapter.data.indexOfFirst { item ->
            item.dataType.desc == event.function
        }
        if (index != -1) {
            // A missing startDate or endDate becomes an empty string before getDateDesc builds the
            // label.
            val startDate = event.params["startDate"] ?: ""
            val endDate = event.params["endDate"] ?: ""
            val date = TikTokHostDateModel.getDateDesc(startDate, endDate)
            val item = mTikTokHostTrendChartAdapter.getItem(index)
            if (item != null) {
                item.date = date
                item.data = null
                item.isLoading = true
                mTikTokHostTrendChartAdapter.notifyItemChanged(index)
                val fragment = parentFragment as? TikTokHostLiveFragment
                // The parent is told only after the row has been reset and redrawn as loading.
                fragment?.onUpdateDateByManual()
            }
            // Scrolling happens whenever a row matched, even if getItem returned null.
            mBinding.mRvList.smoothScrollToPosition(index)
        }
    }

    companion object {
        /**
         * Both values go into the arguments, so they survive fragment re-creation and are read
         * back in initVariables and initHostTrendData.
         */
        fun newInstance(id: String, date: String): HostLiveAnalysisFragment {
            val fragment = HostLiveAnalysisFragment()
            val args = Bundle()
            args.putString("id", id)
            args.putString("date", date)
            fragment.arguments = args
            return fragment
        }
    }
}
