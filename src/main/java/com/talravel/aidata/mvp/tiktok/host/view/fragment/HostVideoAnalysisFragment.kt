/*
 * Shows a scrolling list of five trend charts for one streamer's videos: likes, comments,
 * publishing, sales volume and sales amount. Each chart has its own date label and colour
 * strategy. The fragment reads the streamer id and a starting date label from its arguments,
 * passes the id to the presenter, and fills the adapter with one item per chart. When a chart's
 * date is selected, the adapter callback asks the presenter for that trend, and the result returns
 * through onShowTrendData, matched to its item by data type. The parent can reset every chart's
 * date through changeDate, and navigate retargets a single chart from a jump event.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.chart.strategy.DefaultColorStrategy
import com.talravel.aidata.chart.strategy.GreenColorStrategy
import com.talravel.aidata.chart.strategy.LightBlueColorStrategy
import com.talravel.aidata.chart.strategy.OrangeColorStrategy
import com.talravel.aidata.chart.strategy.PinkColorStrategy
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.databinding.FragmentTiktokHostGoodsAnalysisBinding
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleTrend
import com.talravel.aidata.mvp.tiktok.host.impl.HostVideoAnalyzeContract
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDateModel
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent
import com.talravel.aidata.mvp.tiktok.host.presenter.HostVideoAnalyzePresenter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostTrendChartAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostTrendChartBean
import com.talravel.aidata.mvp.tiktok.host.view.support.INavigate
import com.talravel.aidata.utils.SnapTopLinearLayoutManager

class HostVideoAnalysisFragment : BaseInjectFragment<HostVideoAnalyzePresenter>(), HostVideoAnalyzeContract.View, INavigate {
    private lateinit var mBinding: FragmentTiktokHostGoodsAnalysisBinding

    private var mId: String = ""

    private lateinit var mTikTokHostTrendChartAdapter: TikTokHostTrendChartAdapter

    companion object {
        /**
         * Stores the id and date label under the keys "id" and "date", which initVariables and
         * initHostTrendData read back.
         */
        fun newInstance(id: String, date: String): HostVideoAnalysisFragment {
            val params = Bundle()
            params.putString("id", id)
            params.putString("date", date)
            val fragment = HostVideoAnalysisFragment()
            fragment.arguments = params
            return fragment
        }
    }

    override    fun createViewByViewBinding() {
        // The delegated binding is copied into the lateinit field, so this must run before
        // initWidget or any method that touches mBinding.
        val binding by viewBinding(FragmentTiktokHostGoodsAnalysisBinding::bind)
        mBinding = binding
    }

    override fun initInject() {
        super.initInject()
        getFragmentComponent().inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_host_goods_analysis

    override fun initVariables() {
        super.initVariables()
        // A missing argument becomes an empty id, and the presenter keeps whatever id is set here
        // for its later trend requests.
        mId = arguments?.getString("id") ?: ""
        mPresenter.mStreamerId = mId
    }

    override fun initWidget() {
        super.initWidget()
        initTrendRv()
    }

    private fun initTrendRv() {
        mTikTokHostTrendChartAdapter = TikTokHostTrendChartAdapter()
        mBinding.mRvList.layoutManager = SnapTopLinearLayoutManager(supportActivity)
        // Without an item animator, notifyItemChanged rebinds the chart row in place and does not
        // run a change animation.
        mBinding.mRvList.itemAnimator = null
        mBinding.mRvList.adapter = mTikTokHostTrendChartAdapter
        mTikTokHostTrendChartAdapter.mOnFunctionListener = (object : TikTokHostTrendChartAdapter.OnFunctionListener {
            override fun onDateSelected(item: TikTokHostTrendChartBean, date: DateBean, isClickByManual: Boolean) {
                // Only a manual pick marks the row as loading, tells the parent fragment and
                // redraws the row. A selection that is not manual just fetches data.
                if (isClickByManual) {
                    item.isLoading = true
                    (parentFragment as? TikTokHostVideoFragment)?.onUpdateDateByManual()
                    mTikTokHostTrendChartAdapter.notifyItemChanged(mTikTokHostTrendChartAdapter.data.indexOf(item))
                }
                // Every selection requests the item's data type with the chosen start date, end
                // date and description, and the reply arrives in onShowTrendData.
                mPresenter.getTiktokHostTrend(item.dataType, date.startDate, date.endDate, date.desc)
            }

        })
        initHostTrendData()
        initFooterView(mTikTokHostTrendChartAdapter, mBinding.mRvList)
    }

    private fun initFooterView(adapter: BaseQuickAdapter<*, *>, parent: ViewGroup) {
        // Removing the footers first means a repeated call still leaves exactly one footer.
        adapter.removeAllFooterView()
        adapter.addFooterView(LayoutInflater.from(activity).inflate(R.layout.footer_bottom_view, parent, false))
    }

    private fun initHostTrendData(){
        // When no date argument was given, all five charts start with this default label.
        val date = arguments?.getString("date") ?: "近30天"
        val trendDataList = arrayListOf(
            TikTokHostTrendChartBean(
                "作品点赞趋势", date, dataType = TikTokHostTrendChartBean.DataType.TYPE_VIDEO_LIKE_TREND,
                colorStrategy = LightBlueColorStrategy()
            ),
            TikTokHostTrendChartBean(
                "作品评论趋势", date, dataType = TikTokHostTrendChartBean.DataType.TYPE_VIDEO_COMMENT_TREND,
                colorStrategy = GreenColorStrategy()
            ),
            TikTokHostTrendChartBean(
                "作品发表趋势", date, dataType = TikTokHostTrendChartBean.DataType.TYPE_VIDEO_PUBLISH_TREND,
                colorStrategy = PinkColorStrategy()
            ),
            TikTokHostTrendChartBean(
                "作品销量趋势", date, dataType = TikTokHostTrendChartBean.DataType.TYPE_VIDEO_SALE_VOLUME_TREND,
                colorStrategy = DefaultColorStrategy()
            ),
            TikTokHostTrendChartBean(
                "作品销售额趋势", date, dataType = TikTokHostTrendChartBean.DataType.TYPE_VIDEO_SALE_AMOUNT_TREND,
                colorStrategy = OrangeColorStrategy()
            )
        )
        // The list order sets the row positions, and navigate uses those positions as scroll
        // targets.
        mTikTokHostTrendChartAdapter.setNewData(trendDataList)
    }

    fun changeDate(date: String) {
        //presenter 尚未初始化时不处理
        if (!isPresenterInitialized()) return
        // Items already on the requested date keep their loaded data. The others take the new
        // label and have their data cleared. The list is then scrolled back to the top.
        val data = mTikTokHostTrendChartAdapter.data
        data.forEach {
            if (it.date != date) {
                it.date = date
                it.data = null
            }
            mTikTokHostTrendChartAdapter.notifyDataSetChanged()
        }
        mBinding.mRvList.scrollToPosition(0)
    }

    override fun onShowTrendData(
        dataType: TikTokHostTrendChartBean.DataType,
        list: List<TikTokBrandSaleTrend>
    ) {
        val data = mTikTokHostTrendChartAdapter.data
        // A reply whose data type matches no row is dropped.
        val index = data.indexOfFirst { dataType == it.dataType }
        if (index != -1) {
            val item = mTikTokHostTrendChartAdapter.getItem(index)
            item?.run {
                this.data = list
                this.isLoading = false
                // RecyclerView rejects change notifications during layout, so in that case only
                // the item is updated, and its data shows on the next bind.
                if (mBinding.mRvList.isComputingLayout.not()) {
                    mTikTokHostTrendChartAdapter.notifyItemChanged(index)
                }
            }

        }
    }

    override fun navigate(event: TikTokHostDetailJumpEvent) {
        //presenter 尚未初始化时不处理
        if (!isPresenterInitialized()) return
        // The event's function string is compared with each row's data type description. If no row
        // matches, the event is ignored.
        val index = mTikTokHostTrendChartAdapter.data.indexOfFirst { event.function == it.dataType.desc }
        if (index != -1) {
            // A missing start or end parameter is passed to getDateDesc as an empty string.
            val startDate = event.params["startDate"] ?: ""
            val endDate = event.params["endDate"] ?: ""
            val date = TikTokHostDateModel.getDateDesc(startDate, endDate)

            val item = mTikTokHostTrendChartAdapter.getItem(index)
            item?.run {
                this.date = date
                this.data = null
                this.isLoading = true
                // The row is redrawn in its loading state with cleared data, and the parent is
                // told the date changed by hand.
                mTikTokHostTrendChartAdapter.notifyItemChanged(index)
                (parentFragment as? TikTokHostVideoFragment)?.onUpdateDateByManual()
            }
            // Scrolls to the retargeted chart so it comes into view.
            mBinding.mRvList.smoothScrollToPosition(index)
        }
    }

    /**
     * Fragment-wide loading hooks do nothing, because each row's isLoading flag drives its own
     * progress display.
     */
    override fun hideLoading() {}

    override fun showLoading() {}

}
