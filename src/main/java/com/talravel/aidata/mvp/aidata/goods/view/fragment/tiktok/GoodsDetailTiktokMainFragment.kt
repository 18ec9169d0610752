/*
 * Shows a goods item's short-video statistics: totals for the last 30 days and for yesterday, a
 * paged list of its top-liked videos, and two trend line charts whose metric is chosen with radio
 * groups. loadData passes the itemId argument to the presenter, and results arrive later through
 * the onGet callbacks. The trend callbacks store their lists in fields and redraw their chart.
 * Each radio switch redraws from those same stored lists, so changing the metric needs no new
 * request. Every redraw maps the stored rows into TiktokGoodsCommonTrendBean values, turns them
 * into chart entries and hands them to a newly built ChartManager.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment.tiktok

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.chart.ChartManager
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.widget.RecyclerViewPageChangeListenerHelper
import com.talravel.aidata.databinding.FragmentGoodsDetailTiktokMainBinding
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsDetailTiktokMainContract
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsDetailTiktokMainPresenter
import com.talravel.aidata.mvp.aidata.goods.view.fragment.TaoBaoGoodsDetailFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsCommonTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveDetailBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokLiveFeedsTrendBean
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokFeedAdapter
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ToastUtils
import java.util.Locale

class GoodsDetailTiktokMainFragment: BaseInjectFragment<GoodsDetailTiktokMainPresenter>(), GoodsDetailTiktokMainContract.View {
    /**
     * Assigned in createViewByViewBinding, and any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentGoodsDetailTiktokMainBinding
    /**
     * Replaced with a new instance on every sales chart redraw.
     */
    private var mSaleChartManager: ChartManager? = null
    /**
     * Last sales trend rows received. They are kept so that a switch on mRgSaleChart can redraw
     * without fetching again. While this is still null, a redraw builds from an empty list.
     */
    private var mSaleTrend: ArrayList<TiktokGoodsSaleTrendBean>? = null
    private var mFeedChartManager: ChartManager? = null
    /**
     * Last like, streamer and works trend rows received, with the same role for mRgFeed that
     * mSaleTrend has for the sales chart.
     */
    private var mLiveFeedsTrend: ArrayList<TiktokLiveFeedsTrendBean.Trend>? = null
    /**
     * Created in initLiveAndFeedCard and given its data in bindLiveAndFeedCard.
     */
    private var mFeedAdapter: TiktokFeedAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_goods_detail_tiktok_main
    }

    override fun loadData() {
        super.loadData()
        // A missing bundle or key gives null or empty. A blank id stops here with an error toast,
        // and the presenter is never called.
        val id = arguments?.getString("itemId", "")
        if (id.isNullOrBlank()){
            ToastUtils.showToast(getString(R.string.system_error))
            return
        }
        // The id is handed over before getGoodsLiveData is called.
        mPresenter.setItemId(id)
        mPresenter.getGoodsLiveData()
    }

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // Reading the delegate once and storing it in mBinding lets every other method use a plain
        // field.
        val binding by viewBinding(FragmentGoodsDetailTiktokMainBinding::bind)
        mBinding = binding
    }

    override fun initInject() {
        super.initInject()
        // Fills this fragment's injected members, mPresenter among them, which initPresenter then
        // uses.
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaches this fragment as the view, so the presenter's results reach the onGet methods
        // below.
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        // The two radio setups each end by checking a default button, which draws their chart at
        // once.
        initLiveAndFeedCard()
        initFeedRadioButton()
        initSaleRadioButton()
        // Each info label asks the fragment two levels up to show a question for that label,
        // tagged "1", "2" or "3". The cast throws on click if that grandparent is absent or is not
        // a TaoBaoGoodsDetailFragment.
        mBinding.mTvInfo.setOnClickListener {
            (parentFragment?.parentFragment as TaoBaoGoodsDetailFragment).initTiktokQuestion(mBinding.mTvInfo,"1")
        }
        mBinding.mTvInfoTwo.setOnClickListener {
            (parentFragment?.parentFragment as TaoBaoGoodsDetailFragment).initTiktokQuestion(mBinding.mTvInfoTwo,"2")
        }
        mBinding.mTvInfoThree.setOnClickListener {
            (parentFragment?.parentFragment as TaoBaoGoodsDetailFragment).initTiktokQuestion(mBinding.mTvInfoThree,"3")
        }
    }

    private fun initLiveAndFeedCard() {
        mFeedAdapter = TiktokFeedAdapter(this)
        // Horizontal list. Together with the PagerSnapHelper below, it moves one video per page.
        mBinding.mRvFeed.layoutManager = LinearLayoutManager(activity,
            LinearLayoutManager.HORIZONTAL,false)
        mBinding.mRvFeed.adapter = mFeedAdapter
        // Opens the video detail screen for the tapped video. A null video id is sent as an empty
        // string.
        mFeedAdapter?.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            val bean = mFeedAdapter?.data?.get(position)
            val intent = Intent(activity, VideoDetailActivity::class.java)
            intent.putExtra("id", bean?.videoId ?: "")
            startActivity(intent)
        }

        // A long press opens the collect dialog with the video id and cover URL, with null sent as
        // "". Returning true marks the press as handled.
        mFeedAdapter?.setOnItemLongClickListener { _, _, position ->
            val item = mFeedAdapter?.getItem(position)
            item?.let { mTikTokGalleryCollectManager?.showCollectDialog(it.videoId ?: "",it.coverUrl ?: "") }
            true
        }

        // The snap helper stops the list on one item at a time and is also given to the page
        // listener, which reports the selected page.
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(mBinding.mRvFeed)
        mBinding.mRvFeed.addOnScrollListener(
            RecyclerViewPageChangeListenerHelper(
                helper,
                object : RecyclerViewPageChangeListenerHelper.OnPageChangeListener {
                    override fun onPageSelected(oldPosition: Int, position: Int) {
                        // Progress counts from 1. For example, the third of three videos is
                        // position 2, which gives progress 3, equal to the max set in
                        // bindLiveAndFeedCard.
                        mBinding.mPbIndexFeed.progress = position + 1
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                    }

                    override fun onScrolled(recyclerView: Int, dx: Float, dy: Int) {
                    }

                    override fun onCurrentViewChanged(currentView: View, position: Int, oldPosition: Int) {
                    }
                }))
    }

    override fun onGetMonthDataSuccess(result: TiktokGoodsLiveDetailBean) {
        // Each raw count goes through NumberUtils.getNumber before display.
        val mVideoCount = NumberUtils.getNumber(result.viewNum)
        val mSale = NumberUtils.getNumber(result.saleVolume)
        val mRelateProductNum = NumberUtils.getNumber(result.relateProductNum)
        val mLikeNum = NumberUtils.getNumber(result.likeNum)

        // setNumberText decides between spannable and plain text by looking at the converted
        // string.
        setNumberText(mBinding.mTvMonthViewCount,mVideoCount)
        setNumberText(mBinding.mTvMonthSale,mSale)
        setNumberText(mBinding.mTvMonthVideoNum,mRelateProductNum)
        // The "-" check uses the raw likeNum, not the converted value, so a null or empty field
        // shows "-".
        mBinding.mTvMonthLike.text = "近30天作品点赞 ${if (result.likeNum.isNullOrEmpty()) "-" else mLikeNum}"

        // The same monthly result also fills the top-liked video card.
        bindLiveAndFeedCard(result)
    }

    /**
     * A null or empty top-liked list hides the title and the card. Otherwise both are shown and
     * the list is filled.
     */
    private fun bindLiveAndFeedCard(result: TiktokGoodsLiveDetailBean) {
        //作品
        if (result.historyTopLikeVideoList.isNullOrEmpty()){
            mBinding.mTvFeedTitle.visibility = View.GONE
            mBinding.mLlFeed.visibility = View.GONE
        }else{
            mBinding.mLlFeed.visibility = View.VISIBLE
            mBinding.mTvFeedTitle.visibility = View.VISIBLE
            if (result.historyTopLikeVideoList.isNullOrEmpty()){
                mBinding.mRvFeed.visibility = View.GONE
                mBinding.mPbIndexFeed.visibility = View.GONE
            }else{
                // With one video there is nothing to page through, so the indicator is hidden. It
                // is shown for two or more.
                if (result.historyTopLikeVideoList!!.size == 1){
                    mBinding.mPbIndexFeed.visibility = View.GONE
                }else{
                    mBinding.mPbIndexFeed.visibility = View.VISIBLE
                }
                mBinding.mRvFeed.visibility = View.VISIBLE
                mFeedAdapter?.setNewData(result.historyTopLikeVideoList)
                // The max equals the list size, and progress is set back to 1, so each new list
                // starts on its first page. onPageSelected moves the progress after that.
                mBinding.mPbIndexFeed.max = result.historyTopLikeVideoList!!.size
                mBinding.mPbIndexFeed.progress = 1
            }
        }
    }

    override fun onGetYesterdayDataSuccess(result: TiktokGoodsLiveDetailBean) {
        val mVideoCount = NumberUtils.getNumber(result.viewNum)
        val mSale = NumberUtils.getNumber(result.saleVolume)
        // Each yesterday value falls back to "-" when its raw field is null or empty.
        mBinding.mTvYesterdayViewCount.text = "昨日 ${if (result.viewNum.isNullOrEmpty()) "-" else mVideoCount}"
        mBinding.mTvYesterdaySale.text = "昨日 ${if (result.saleVolume.isNullOrEmpty()) "-" else mSale}"
    }

    override fun onGetLiveFeedsTrendSuccess(result: TiktokLiveFeedsTrendBean) {
        // The result is stored, then the chart is drawn for whichever feed metric is currently
        // checked.
        mLiveFeedsTrend = result.trendList
        setFeedChartData()
    }

    private fun initFeedRadioButton() {
        // Clears bold and underlines from all three buttons, then bolds and underlines only the
        // checked one, sets its unit label and redraws the chart.
        mBinding.mRgFeed.setOnCheckedChangeListener { button: CompoundButton, b: Int ->
            mBinding.mRbFeedLike.typeface = Typeface.DEFAULT
            mBinding.mRbFeedAutherCount.typeface = Typeface.DEFAULT
            mBinding.mRbFeedCount.typeface = Typeface.DEFAULT

            mBinding.mLineFeedLike.visibility = View.GONE
            mBinding.mLineFeedAutherCount.visibility = View.GONE
            mBinding.mLineFeedCount.visibility = View.GONE

            when (button?.id) {
                R.id.mRbFeedLike -> {
                    mBinding.mRbFeedLike.typeface = Typeface.DEFAULT_BOLD
                    mBinding.mLineFeedLike.visibility = View.VISIBLE
                    mBinding.mTvFeedLabel.text = "点赞数（次）"
                    setFeedChartData()
                }
                R.id.mRbFeedAutherCount -> {
                    mBinding.mRbFeedAutherCount.typeface = Typeface.DEFAULT_BOLD
                    mBinding.mLineFeedAutherCount.visibility = View.VISIBLE
                    mBinding.mTvFeedLabel.text = "达人数（人）"
                    setFeedChartData()
                }
                R.id.mRbFeedCount -> {
                    mBinding.mRbFeedCount.typeface = Typeface.DEFAULT_BOLD
                    mBinding.mLineFeedCount.visibility = View.VISIBLE
                    mBinding.mTvFeedLabel.text = "作品数（件）"
                    setFeedChartData()
                }
            }
        }
        // Checking the default fires the listener at once. If no trend has arrived yet, the chart
        // is built from an empty list.
        mBinding.mRgFeed.check(R.id.mRbFeedLike)
    }

    private fun setFeedChartData() {
        val dataList = arrayListOf<TiktokGoodsCommonTrendBean>()
        // The checked button decides which field feeds the chart. A null trend list leaves
        // dataList empty, a missing value becomes "0", and saleDate is kept as each point's date.
        when(mBinding.mRgFeed.checkedRadioButtonId){
            R.id.mRbFeedLike -> {
                mLiveFeedsTrend?.forEach { trend ->
                    TiktokGoodsCommonTrendBean(trend.saleDate,trend.likeNum ?: "0").apply {
                        dataList.add(this)
                    }
                }
            }
            R.id.mRbFeedAutherCount -> {
                mLiveFeedsTrend?.forEach { trend ->
                    TiktokGoodsCommonTrendBean(trend.saleDate,trend.relateProductStreamerNum ?: "0").apply {
                        dataList.add(this)
                    }
                }
            }
            R.id.mRbFeedCount -> {
                mLiveFeedsTrend?.forEach { trend ->
                    TiktokGoodsCommonTrendBean(trend.saleDate,trend.relateProductNum ?: "0").apply {
                        dataList.add(this)
                    }
                }
            }
        }
        initFeedChartView(dataList)
    }

    /**
     * Each bean becomes an Entry whose x is its list index, so points are spaced by position, not
     * by date. The bean is attached to the entry.
     */
    private fun initFeedChartView(trendDataList: ArrayList<TiktokGoodsCommonTrendBean>) {
        ArrayList<Entry>().apply {
            trendDataList.forEachIndexed { index, tiktokGoodsSaleTrendBean ->
                // type 2 values are stored in hundredths
                val value = if(tiktokGoodsSaleTrendBean.type == 2){
                    (tiktokGoodsSaleTrendBean.value?.toFloat() ?: 0f).div(100)
                        .run {
                            // For example, "1234" becomes 12.34f, is formatted to "12.34" and
                            // parsed back to 12.34f. Locale.US keeps the dot, since a comma
                            // decimal would make toFloat throw.
                            String.format(Locale.US,"%.2f",this).toFloat()
                        }
                }else{
                    // Any other type is used unscaled. A value that does not parse as a float
                    // throws NumberFormatException.
                    tiktokGoodsSaleTrendBean.value?.toFloat() ?: 0f
                }
                Entry(index.toFloat(), value, tiktokGoodsSaleTrendBean).let { this.add(it) }
            }
        }.let {
            // Ties the chart to its container views, the date and count text views and the no-data
            // layout.
            val model = ChartSettingModel(
                mBinding.mHsFeedSaleTrend,mBinding.llFeedContent,mBinding.viewFeedSv,tvDate = mBinding.tvFeedDate,
                tvCount = mBinding.tvFeedCount, llNoData = mBinding.llFeedNoData
            )
            // A new manager is built for every redraw, and the previous one is dropped. dataList
            // is filled before initChartView is called with the model.
            mFeedChartManager = ChartManager(model)
            model.dataList = it
            mFeedChartManager?.initChartView(model)
            mBinding.mHsFeedSaleTrend.invalidate()
            // Hidden again after every redraw, including redraws from a radio switch.
            mBinding.viewFeedSv.visibility = View.GONE
        }
    }

    private fun setNumberText(view: TextView, text: String) {
        // Strings containing 万 or 亿 are turned into a spannable by AppUtils. All other strings are
        // set as plain text.
        if (text.contains("万") || text.contains("亿")){
            view.text = AppUtils.changeNumberSignSpannableString(text)
        }else {
            view.text = text
        }
    }

    override fun onGetGoodsSaleTrend(result: BasePageResponse<TiktokGoodsSaleTrendBean>) {
        // resultList is cached, then the chart is redrawn for the checked metric, in the same way
        // as the feed trend.
        mSaleTrend = result.resultList
        setSaleChartData()
    }

    private fun initSaleRadioButton() {
        // Same reset-then-highlight pattern as the feed group, with four metrics.
        mBinding.mRgSaleChart.setOnCheckedChangeListener { button: CompoundButton, b: Int ->
            mBinding.mRbSale.typeface = Typeface.DEFAULT
            mBinding.mRbPrice.typeface = Typeface.DEFAULT
            mBinding.mRbSaleAmount.typeface = Typeface.DEFAULT
            mBinding.mRbView.typeface = Typeface.DEFAULT

            mBinding.mLinePrice.visibility = View.GONE
            mBinding.mLineSale.visibility = View.GONE
            mBinding.mLineSaleAmount.visibility = View.GONE
            mBinding.mLineView.visibility = View.GONE

            when (button?.id) {
                R.id.mRbSale -> {
                    mBinding.mRbSale.typeface = Typeface.DEFAULT_BOLD
                    mBinding.mLineSale.visibility = View.VISIBLE
                    mBinding.mTvSaleLabel.text = "销量（件）"
                    setSaleChartData()
                }
                R.id.mRbPrice -> {
                    mBinding.mRbPrice.typeface = Typeface.DEFAULT_BOLD
                    mBinding.mLinePrice.visibility = View.VISIBLE
                    mBinding.mTvSaleLabel.text = "价格（元）"
                    setSaleChartData()
                }
                R.id.mRbSaleAmount -> {
                    mBinding.mRbSaleAmount.typeface = Typeface.DEFAULT_BOLD
                    mBinding.mTvSaleLabel.text = "销售额（元）"
                    mBinding.mLineSaleAmount.visibility = View.VISIBLE
                    setSaleChartData()
                }
                R.id.mRbView -> {
                    mBinding.mRbView.typeface = Typeface.DEFAULT_BOLD
                    mBinding.mLineView.visibility = View.VISIBLE
                    mBinding.mTvSaleLabel.text = "浏览量（次）"
                    setSaleChartData()
                }
            }
        }
        // Sales volume is the default metric, and checking it draws the chart at once.
        mBinding.mRgSaleChart.check(R.id.mRbSale)
    }

    private fun setSaleChartData() {
        val dataList = arrayListOf<TiktokGoodsCommonTrendBean>()
        // Sales amount rows are tagged type 1 and price rows type 2, and both are divided by 100
        // in initSaleChartView. Volume and views keep the constructor's default type and are used
        // unscaled.
        when(mBinding.mRgSaleChart.checkedRadioButtonId){
            R.id.mRbSale -> {
                mSaleTrend?.forEach { saleDataBean ->
                    TiktokGoodsCommonTrendBean(saleDataBean.date,saleDataBean.saleVolume ?: "0").apply {
                        dataList.add(this)
                    }
                }
                // Each branch draws its own chart, so when no known button is checked nothing is
                // drawn.
                initSaleChartView(dataList)
            }
            R.id.mRbSaleAmount -> {
                mSaleTrend?.forEach { saleDataBean ->
                    TiktokGoodsCommonTrendBean(saleDataBean.date,saleDataBean.saleAmount ?: "0",1).apply {
                        dataList.add(this)
                    }
                }
                initSaleChartView(dataList)
            }
            R.id.mRbView -> {
                mSaleTrend?.forEach { saleDataBean ->
                    TiktokGoodsCommonTrendBean(saleDataBean.date,saleDataBean.viewNum ?: "0").apply {
                        dataList.add(this)
                    }
                }
                initSaleChartView(dataList)
            }

            R.id.mRbPrice -> {
                mSaleTrend?.forEach { saleDataBean ->
                   TiktokGoodsCommonTrendBean(saleDataBean.date,saleDataBean.price ?: "0",2).apply {
                       dataList.add(this)
                   }
                }
                initSaleChartView(dataList,true)
            }
        }
    }

    private fun initSaleChartView(trendDataList: ArrayList<TiktokGoodsCommonTrendBean>, isPrice: Boolean = false) {
        ArrayList<Entry>().apply {
            // Same mapping as initFeedChartView, except that both type 1 and type 2 are scaled.
            trendDataList.forEachIndexed { index, tiktokGoodsSaleTrendBean ->
                // type 1 and 2 values are stored in hundredths
                val value = if(tiktokGoodsSaleTrendBean.type == 1 || tiktokGoodsSaleTrendBean.type == 2){
                    (tiktokGoodsSaleTrendBean.value?.toFloat() ?: 0f).run {
                        // For example, a sales amount of "150050" becomes 1500.5, is formatted to
                        // "1500.50" and parsed back to 1500.5f.
                        String.format(Locale.US,"%.2f",this.div(100)).toFloat()
                    }
                }else{
                    tiktokGoodsSaleTrendBean.value?.toFloat() ?: 0f
                }
                // Index-based x values keep the points in list order, with the bean available to
                // the chart's date and count views.
                Entry(index.toFloat(), value, tiktokGoodsSaleTrendBean).let { this.add(it) }
            }
        }.let {
            val model = ChartSettingModel(
                mBinding.mLcSaleTrend,mBinding.mLlSaleContent,mBinding.mViewSaleSv,tvDate = mBinding.mTvSaleDate,
                tvCount = mBinding.mTvSaleCount, llNoData = mBinding.mLlSaleNoData
            )
            // As with the feed chart, a new manager is built for every redraw, using the model
            // filled in just below.
            mSaleChartManager = ChartManager(model)
            model.dataList = it
            mSaleChartManager?.initChartView(model)
            // Requests a redraw, and the next line hides mViewSaleSv, just as with the feed chart.
            mBinding.mLcSaleTrend.invalidate()
            //销售数据
            mBinding.mViewSaleSv.visibility = View.GONE
        }
    }

}
