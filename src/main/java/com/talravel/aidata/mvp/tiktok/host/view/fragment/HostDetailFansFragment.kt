/*
 * Shows a streamer's fan analytics: a fans trend line chart with date and 增量/累计 switching, a sex
 * ratio bar, a top-five province or city list, and an age pie chart paired with a tag legend.
 * loadData hands the host id from the arguments to the presenter and requests the trend and the
 * fans portrait. The presenter answers through getHostFansDataSuc, onShowFansDataAnalyze and
 * onShowTrendData, which fill the views. mTrendBean holds the current trend type, date label and
 * points; the date selector, the sort popup and navigate read or change it before asking the
 * presenter again. The pie chart and the tag legend mirror each other's selection by entry index.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.chart.AmountOnePointValueFormatter
import com.talravel.aidata.chart.ChartManager
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.chart.NumOnePointValueFormatter
import com.talravel.aidata.chart.strategy.DefaultColorStrategy
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.ScreenUtils
import com.talravel.aidata.common.utils.template.getSelectPosition
import com.talravel.aidata.common.utils.template.singleSelect
import com.talravel.aidata.databinding.AdapterPieLabelBinding
import com.talravel.aidata.databinding.FragmentHostFansDetailBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleTrend
import com.talravel.aidata.mvp.tiktok.brand.view.widget.ContextPopupManager
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.host.impl.HostDetailFansContract
import com.talravel.aidata.mvp.tiktok.host.model.HostFansPortraitBean
import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDateModel
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent
import com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailFansPresenter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostRegionAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostChartBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostTrendChartAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostTrendChartBean
import com.talravel.aidata.mvp.tiktok.host.view.support.INavigate
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.TagSelector
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import com.talravel.aidata.widget.flow.TagFlowLayout
import java.util.Formatter

@Suppress("PrivatePropertyName")
class HostDetailFansFragment : BaseInjectFragment<HostDetailFansPresenter>(), HostDetailFansContract.View, INavigate {

    companion object {
        /**
         * 创建一个打开详情页的Fragment
         *
         * @param id 主播id
         *
         * @return [HostDetailFansFragment]
         */
        fun newInstance(id: String): HostDetailFansFragment {
            // The id is stored under the key "id", which initWidget reads back into mHostId.
            return HostDetailFansFragment().apply {
                val bundle = Bundle()
                bundle.putString("id", id)
                arguments = bundle
            }
        }
    }

    /**
     * Assigned in createViewByViewBinding; any view access before that throws because the property
     * is lateinit.
     */
    private lateinit var mBinding: FragmentHostFansDetailBinding

    //  主播id
    private var mHostId: String = ""

    //  粉丝画像
    private var mFansPortraitBean:HostFansPortraitBean? = null

    //  区域（省份和城市）
    private lateinit var mRegionAdapter: HostRegionAdapter
    
    // 单选排序弹窗
    private var mSimpleRankPopupManager: ContextPopupManager? = null

    //  粉丝数据趋势
    var mTrendBean = TikTokHostTrendChartBean("", "近30天", colorStrategy = DefaultColorStrategy())

    override fun getLayoutId(): Int {
        return R.layout.fragment_host_fans_detail
    }

    @Suppress("DEPRECATION")
    override fun createViewByViewBinding() {
        // The delegate binds the inflated layout from getLayoutId; its value is read once here and
        // kept in mBinding for all later view access.
        val binding by viewBinding(FragmentHostFansDetailBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        // A missing argument becomes an empty string, which makes loadData skip every request.
        mHostId = arguments?.getString("id") ?: ""

        initRegionRv()

        mBinding.mHeader.mTvTitTokHostTitle.text = "粉丝趋势"

    }

    /**
     * 初始化显示区域信息的RecyclerView
     */
    private fun initRegionRv() {
        mBinding.mRvRegionList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mRegionAdapter = HostRegionAdapter()
        mBinding.mRvRegionList.adapter = mRegionAdapter

        // The empty view is inflated without a parent and shows only the tip text; the adapter
        // displays it only after isUseEmpty(true).
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null)
        val bindingListEmpty = LayoutBaseEmptyBinding.bind(emptyView)
        bindingListEmpty.mTvNoPictureTitle.visibility = View.GONE
        bindingListEmpty.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mRegionAdapter.setEmptyView(emptyView)

        // The two radio buttons are kept exclusive by hand. Checking city clears province and
        // reloads the list, but only when province was checked; if neither was checked, nothing is
        // reloaded.
        mBinding.mRbCity.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                if (mBinding.mRbProvince.isChecked){
                    mBinding.mRbProvince.isChecked = false
                    setRegionData()
                }
            }
        }

        // Mirror of the city listener: checking province clears city and reloads only when city
        // was checked.
        mBinding.mRbProvince.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                if (mBinding.mRbCity.isChecked){
                    mBinding.mRbCity.isChecked = false
                    setRegionData()
                }
            }
        }

    }

    /**
     * With an empty id nothing is requested, so every section keeps its initial state.
     */
    override fun loadData() {
        if (mHostId.isNotEmpty()){
            mPresenter.mStreamerId = mHostId

            // The "近30天" label matches mTrendBean's initial date, so the date selector and the
            // first data set agree.
            mPresenter.getTiktokHostTrend(TikTokHostTrendChartBean.DataType.TYPE_FANS_CHANGE_NUM_TREND,"近30天")
            mPresenter.getHostFansData()
        }
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * A null bean shows both empty states and clears the region list; mFansPortraitBean keeps
     * whatever it held before.
     */
    override fun getHostFansDataSuc(bean: HostFansPortraitBean?) {
        if (bean == null) {
            mBinding.mLlSexEmpty.visibility = View.VISIBLE
            mRegionAdapter.isUseEmpty(true)
            mRegionAdapter.setNewData(null)
            return
        }
        this.mFansPortraitBean = bean
        if (bean.sex.isNullOrEmpty()) {
            mBinding.mLlSexEmpty.visibility = View.VISIBLE
        } else {
            mBinding.mLlSexEmpty.visibility = View.GONE
            bean.sex.forEach {
                if (it.item == "男") {
                    // The percentage is a fraction scaled to a two-decimal percent, e.g. 0.4567
                    // becomes "45.67%"; a null percentage shows "0.00%".
                    mBinding.mTvMaleRate.text = Formatter().format("%.2f", (it.percentage ?: 0.0) * 100).toString() + "%"

                    // The male bar width is the screen width minus 40dp times the male share, e.g.
                    // with a 1080px screen and 40dp at 120px, 960 * 0.4567 gives 438px. Only the
                    // "男" entry sets a width here.
                    val w = AppUtils.screenWidth - AppUtils.dp2px(40F)

                    val width = (w * (it.percentage ?: 0.0)).toInt()
                    val params = mBinding.mViewMaleRate.layoutParams as ConstraintLayout.LayoutParams
                    params.width = width
                } else if (it.item == "女") {
                    mBinding.mTvFemaleRate.text = Formatter().format("%.2f", (it.percentage ?: 0.0) * 100).toString() + "%"
                }
            }
        }

        // Refreshes the region list from the new bean, using whichever radio button is checked.
        setRegionData()
    }

    /**
     * 展示粉丝数据分析
     */
    override fun onShowFansDataAnalyze(list: List<PieChartModel>) {
        // The list is wrapped in a TikTokHostChartBean because the pie helpers read dataList and
        // isPieTagShrink from that type; the other arguments are fixed values.
        initPieChartView(TikTokHostChartBean("", "",
                "",
                false, false, list,
                0, TikTokHostChartBean.DataType.TYPE_GOODS_SOURCE,
                false,
                false))
    }

    /**
     * The popup is created once and reused. Its callback is replaced on every call so that it
     * updates the selector passed in this time. The list order puts "增量" at 0 and "累计" at 1.
     */
    private fun initSortPopupManager(item: TikTokHostTrendChartBean, selector: DropDownView) {

        val list = mutableListOf<String>()
        list.add("增量")
        list.add("累计")


        if (mSimpleRankPopupManager == null) {
            // Requires the fragment to have a context; the !! throws otherwise.
            mSimpleRankPopupManager = ContextPopupManager(mContext!!, null, true)
            mSimpleRankPopupManager!!.setPadding(AppUtils.dp2px(25f), AppUtils.dp2px(0f))
        }
        mSimpleRankPopupManager!!.setCallback(object :SimpleRankPopupManager.OnDropDownPopupCallback{
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                val string = list[position]

                // Any label other than "累计" maps to the change trend.
                val type = if (string == "累计")
                    TikTokHostTrendChartBean.DataType.TYPE_FANS_TOTAL_NUM_TREND
                else
                    TikTokHostTrendChartBean.DataType.TYPE_FANS_CHANGE_NUM_TREND

                mTrendBean.dataType = type
                selector.setContent(string)

                // Requests the new type for the current date label, so switching type keeps the
                // date range.
                mPresenter.getTiktokHostTrend(type, mTrendBean.date)
            }

            override fun configWindows(window: PopupWindow) {
                // Dismissing the popup collapses the dropdown arrow.
                window.setOnDismissListener {
                    selector.shrink()
                }
            }

        })

        mSimpleRankPopupManager!!.setAdapterData(list)
        // Preselects the row that matches the type the chart currently shows.
        val select = if (item.dataType == TikTokHostTrendChartBean.DataType.TYPE_FANS_TOTAL_NUM_TREND) "累计" else "增量"
        val selectPosition = list.indexOf(select)
        mSimpleRankPopupManager!!.setSelect(selectPosition)
        mSimpleRankPopupManager!!.showPopupWindow(selector)
    }

    /**
     * 加载粉丝数据趋势排行成功展示数据
     */
    override fun onShowTrendData(type: TikTokHostTrendChartBean.DataType, list: List<TikTokBrandSaleTrend>) {
        // The type and points are stored in the shared bean before the chart is rebuilt, so the
        // sort popup later preselects what is shown.
        mTrendBean.dataType = type
        mTrendBean.data = list
        mTrendBean.isLoading = false
        initFansTrendChart(mBinding.mClFansNum, mTrendBean)
    }

    /**
     * Handles a date chip change: it stores the label, sets the presenter's date range, then
     * requests the trend for the current type.
     */
    private val mOnFunctionListener = object : TikTokHostTrendChartAdapter.OnFunctionListener {
        override fun onDateSelected(item: TikTokHostTrendChartBean, date: DateBean,
                                    isClickByManual: Boolean) {

            mTrendBean.date = date.desc
            // Maps the label to a day offset for the start date, e.g. "近7天" gives getDate(-7) to
            // getDate(-1). Any other label gives -1, the same offset as the end date, so start and
            // end coincide.
            val days = when (date.desc) {
                "近90天" -> {
                    -90
                }
                "近30天" -> {
                    -30
                }

                "近7天" -> {
                    -7
                }
                else -> {
                    -1
                }
            }
            val startDate = DateUtils.getDate(days)
            val endDate = DateUtils.getDate(-1)
            // The range is set on the presenter before the request that follows.
            mPresenter.setDate(startDate, endDate)

            mPresenter.getTiktokHostTrend(item.dataType, date.desc)

        }
    }

    /**
     * 区域（省份和城市）
     */
    private fun setRegionData() {
        // Shows at most the first five entries; subList is a view on the bean's own list. A null
        // bean or list leaves the adapter with null data and the empty view on.
        if (mBinding.mRbProvince.isChecked){
            val data = if ((mFansPortraitBean?.province?.size?:0) > 5)
                mFansPortraitBean?.province?.subList(0,5)
            else
                mFansPortraitBean?.province
            mRegionAdapter.setNewData(data)

            if (data == null || data.isEmpty()) {
                mRegionAdapter.isUseEmpty(true)
            } else {
                mRegionAdapter.isUseEmpty(false)
            }

        }else{
            val data = if ((mFansPortraitBean?.city?.size?:0) > 5)
                mFansPortraitBean?.city?.subList(0,5)
            else
                mFansPortraitBean?.city

            mRegionAdapter.setNewData(data)

            if (data == null || data.isEmpty()) {
                mRegionAdapter.isUseEmpty(true)
            } else {
                mRegionAdapter.isUseEmpty(false)
            }
        }

    }

    /**
     * The tag legend is set up before the empty check, so it is refreshed with the new list even
     * when the pie chart is hidden.
     */
    private fun initPieChartView(item: TikTokHostChartBean) {
        initPieTagLayout(mBinding.clPieChart, item)
        if (item.dataList.isNullOrEmpty()) {
            mBinding.mLlAgeEmpty.visibility = View.VISIBLE
            mBinding.clPieChart.visibility = View.GONE
            return
        }

        mBinding.clPieChart.visibility = View.VISIBLE
        mBinding.mLlAgeEmpty.visibility = View.GONE

        val tagFlowLayout = mBinding.tagLayout

        val pieChart = mBinding.pieChart
        pieChart.data = getPieData(pieChart, item.dataList ?: emptyList())

        pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                val data = mBinding.pieChart.data
                // The entry index in the data set equals the index in dataList, because getPieData
                // adds one entry per list item in order.
                val entryIndex = data.dataSet.getEntryIndex(e as? PieEntry)
                if (entryIndex != -1) {
                    val porBean = item.dataList?.getOrNull(entryIndex)
                    if (porBean != null) {
                        mBinding.mTvSelectedName.text = porBean.item
                        mBinding.tvSelectValue.text = NumberUtils.getPercent(porBean.percentage ?: 0.0)
                    }

                    // Keeps the legend's single selection on the same index as the highlighted
                    // slice.
                    tagFlowLayout.adapter.setSelectedList(entryIndex)
                }

            }

            // Clearing the highlight empties the centre labels and the legend selection.
            override fun onNothingSelected() {
                mBinding.mTvSelectedName.text = ""
                mBinding.tvSelectValue.text = ""

                tagFlowLayout.adapter.setSelectedList(setOf())

            }

        })

        // Highlights the first slice of data set 0; MPAndroidChart passes this to the listener, so
        // the centre labels show the first item at load.
        pieChart.highlightValue(0f, 0)
    }

    /**
     * The adapter already attached to the tag layout is reused; only its data is replaced on later
     * calls.
     */
    private fun initPieTagLayout(helper: View, item: TikTokHostChartBean) {
        val tagFlowLayout = mBinding.tagLayout

        @Suppress("UNCHECKED_CAST")
        var tagAdapter = tagFlowLayout.adapter as TagAdapter<PieChartModel>?
        if (tagAdapter == null) {
            // Created only on the first call; the layout then allows one selected tag at a time.
            tagAdapter = object : TagAdapter<PieChartModel>(item.dataList) {
                    override fun getView(parent: FlowLayout?, position: Int, item: PieChartModel): View {
                        val view = LayoutInflater.from(mContext).inflate(R.layout.adapter_pie_label, parent, false)
                        @Suppress("LocalVariableName")
                        val mBinding = AdapterPieLabelBinding.bind(view)
                        val percentage = item.percentage
                        mBinding.mTvSign.text = "${item.item} ${NumberUtils.getPercent(percentage
                                ?: 0.0)}"
                        // Colours are hex strings without the leading '#'; a null colour falls
                        // back to white.
                        mBinding.mCvSign.setmBgColor(Color.parseColor("#${item.color ?: "ffffff"}"))
                        return view
                    }

                    override fun onSelected(position: Int, view: View) {
                        super.onSelected(position, view)
                        val mBinding = AdapterPieLabelBinding.bind(view)
                        val paint = mBinding.mTvSign.paint
                        paint?.isFakeBoldText = true
                        mBinding.mTvSign.invalidate()

                        // Besides the bold text, the selection is passed to singleSelect on the
                        // adapter's data list.
                        val datas = tagDatas
                        singleSelect(datas, position)
                    }

                    override fun unSelected(position: Int, view: View) {
                        super.unSelected(position, view)
                        val mBinding = AdapterPieLabelBinding.bind(view)
                        val paint = mBinding.mTvSign.paint
                        paint?.isFakeBoldText = false
                        mBinding.mTvSign.invalidate()
                    }

                }

            mBinding.tagLayout.setMaxSelectCount(1)
            mBinding.tagLayout.adapter = tagAdapter
        } else {
            tagAdapter.setNewData(item.dataList)
        }


        //  选中项
        val selectPositionInternal = item.dataList?.getSelectPosition() ?: 0
        // Selects the position from getSelectPosition, or 0 when it returns -1 or the list is
        // null.
        tagAdapter.setSelectedList(if (selectPositionInternal == -1) 0 else selectPositionInternal)

        // Runs after the layout has updated its selection. A tag that ends up unselected clears
        // the pie highlight and triggers onNothingSelected; a selected tag highlights the slice at
        // the same index.
        tagFlowLayout.setOnTagClickListener { _, position, _ ->
            if (!tagFlowLayout.selectedList.contains(position)) {
                mBinding.pieChart.highlightValue(null, true)
            } else {
                mBinding.pieChart.highlightValue(position.toFloat(), 0)
            }
            true
        }

        // Restores the folded or expanded state stored on the bean; the dropdown callbacks write
        // it back.
        updatePieTagShrinkState(tagFlowLayout, mBinding.mDpShrink, item.isPieTagShrink)

        mBinding.mDpShrink.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                //  展开
                updatePieTagShrinkState(tagFlowLayout, mBinding.mDpShrink, false)
                item.isPieTagShrink = false
            }

            override fun onShrink() {
                //  收缩
                updatePieTagShrinkState(tagFlowLayout, mBinding.mDpShrink, true)
                item.isPieTagShrink = true
            }
        })

        // The layout is measured at screen width minus 28dp before it is laid out, so
        // hasFoldedLine can decide whether the expand button is shown.
        tagFlowLayout.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth() - AppUtils.dp2px(28f), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(), View.MeasureSpec.AT_MOST))
        val hasFoldedLine = tagFlowLayout.hasFoldedLine()
        mBinding.mDpShrink.changeVisibleState(hasFoldedLine)
    }

    /**
     * Folded shows at most 2 lines; -1 lifts the limit. The button text names the action that the
     * next tap performs.
     */
    private fun updatePieTagShrinkState(tagFlowLayout: TagFlowLayout, dpShrink: DropDownView, isShrink: Boolean) {
        if (isShrink) {
            //  收缩
            tagFlowLayout.setMaxShowLine(2)
            dpShrink.setContent("展开")
        } else {
            //  展开
            tagFlowLayout.setMaxShowLine(-1)
            dpShrink.setContent("收起")
        }
    }

    /**
     * Configures the chart as a ring with no legend, description, rotation or centre text, then
     * builds one data set from the list.
     */
    private fun getPieData(view: PieChart, list: List<PieChartModel>): PieData {
        //  饼图
        view.holeRadius = 65f
        view.transparentCircleRadius = 0f
        view.setTouchEnabled(true)

        view.setExtraOffsets(0f, 0f, 0f, 0f)
        view.legend.isEnabled = false
        view.description.isEnabled = false
        view.setExtraOffsets(0f, 0f, 0f, 0f)

        view.setDrawCenterText(false)
        view.isRotationEnabled = false

        // Clears any highlight left from earlier data before the new entries are set.
        view.highlightValues(null)

        val entries: MutableList<PieEntry> = ArrayList()
        // Each value is the share times 100, e.g. 0.25 becomes 25f; the index is stored as the
        // entry's data.
        list.forEachIndexed { index, _ ->
            entries.add(PieEntry((list[index].percentage ?: 0.0).times(100f).toFloat(), index))
        }

        val pieDataSet = PieDataSet(entries, "")
        pieDataSet.sliceSpace = 0f

        pieDataSet.setDrawValues(false)

        val colorIt: MutableList<Int> = ArrayList()

        list.forEach {
            colorIt.add(Color.parseColor("#${it.color ?: "ffffff"}"))
        }
        pieDataSet.colors = colorIt
        // A selected slice is drawn 3dp further out.
        pieDataSet.selectionShift = AppUtils.dp2px(3f).toFloat()//选中态多出的长度

        return PieData(pieDataSet)
    }

    /**
     * The date selector adapter is rebuilt on every call, preselecting the entry whose desc equals
     * item.date; indexOfFirst returns -1 when none matches.
     */
    private fun initFansTrendChart(helper: View, item: TikTokHostTrendChartBean) {
        val dateSelector = mBinding.mHeader.mTagSelector
        val data = TikTokHostDateModel.dateList
        dateSelector.setAdapter(object : TagSelector.Adapter<DateBean>(data) {
            override fun convertItem(rb: RadioButton, index: Int) {
                rb.text = getItem(index).desc
            }

            override fun onItemClick(rb: RadioButton, index: Int) {
                val dateBean = getItem(index)

                // Tapping the current date again is ignored once data has loaded; before that it
                // requests again.
                if (item.date == dateBean.desc && item.data != null) {
                    return
                }
                item.date = dateBean.desc

                mOnFunctionListener.onDateSelected(item, dateBean, item.data != null)
            }

        }, data.indexOfFirst { it.desc == item.date })

        // With no points the empty layout is shown and the method returns before the sort dropdown
        // callback and chart are set.
        if (item.data.isNullOrEmpty()) {
            mBinding.mLlNoData.visibility = View.VISIBLE
            return
        } else {
            mBinding.mLlNoData.visibility = View.GONE
        }


        mBinding.mDvSelector.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                initSortPopupManager(mTrendBean,mBinding.mDvSelector)
            }

            override fun onShrink() {
            }
        })

        initTrendChartView(item, helper)

    }

    //  粉丝趋势
    private fun initTrendChartView(item: TikTokHostTrendChartBean, helper: View) {
        // Each point uses its list index as x and its value as y, and carries the trend item as
        // entry data for the marker.
        val dataList: ArrayList<Entry>? = if (item.data == null) {
            null
        } else {
            item.data?.mapIndexed { index, it ->
                val value = it.value
                Entry(index.toFloat(), value.toFloat(), it)
            }?.let { ArrayList(it) }
        }

        dataList ?: return

        val container = mBinding.mLcTrend
        val content = mBinding.mLlContent
        val scrollView = mBinding.mViewSv
        val dateTextView = mBinding.mTvDate
        val amountTextView = mBinding.mTvCount
        val emptyLayout = mBinding.mLlNoData


        val model = ChartSettingModel(
                chartView = container,
                markerLinear = content,
                markerSv = scrollView,
                tvDate = dateTextView,
                tvCount = amountTextView,
                llNoData = emptyLayout)

        // The ChartManager is cached in the chart view's tag, so later calls reuse it.
        var chartManager = mBinding.mLcTrend.getTag(R.id.chat_manager)

        if (chartManager == null || chartManager !is ChartManager) {
            chartManager = ChartManager(model, item.colorStrategy)
            mBinding.mLcTrend.setTag(R.id.chat_manager, chartManager)
        }

        // Sale amount types use the amount formatter; fans trend types fall to the number
        // formatter.
        if (item.dataType == TikTokHostTrendChartBean.DataType.TYPE_LIVE_SALE_AMOUNT_TREND
                || item.dataType == TikTokHostTrendChartBean.DataType.TYPE_VIDEO_SALE_AMOUNT_TREND) {
            //  销售额金额格式化输出
            chartManager.yAxisValueFormatter = AmountOnePointValueFormatter
        } else {
            //  数字格式化输出
            chartManager.yAxisValueFormatter = NumOnePointValueFormatter
        }

        chartManager.colorStrategy = item.colorStrategy

        model.dataList = dataList
        chartManager.initChartView(model)

        // Offsets are set after initChartView, then layout and a redraw are requested so they take
        // effect.
        mBinding.mLcTrend.setExtraOffsets(14F, 0F, 14F, 16F)
        mBinding.mLcTrend.requestLayout()
        mBinding.mLcTrend.invalidate()

    }

    /**
     * Does nothing until the presenter is initialised.
     */
    override fun navigate(event: TikTokHostDetailJumpEvent) {
        if (!isPresenterInitialized()) {
            return
        }

        // A missing "startDate" or "endDate" becomes an empty string.
        var startDate = event.params["startDate"]

        startDate = if (startDate == null) {
            ""
        } else {
            startDate
        }

        var endDate = event.params["endDate"]

        endDate = if (endDate == null) {
            ""
        } else {
            endDate
        }

        // The label is looked up from the two dates, empty ones included.
        val dateDesc = TikTokHostDateModel.getDateDesc(startDate, endDate)


        // Data is requested only when both dates are present, keeping the current 增量/累计 choice.
        if (startDate.isNotBlank() && endDate.isNotBlank()) {
            //  切换数据获取日期
            mPresenter.setDate(startDate, endDate)

            mPresenter.getTiktokHostTrend(if (mTrendBean.dataType == TikTokHostTrendChartBean.DataType.TYPE_FANS_TOTAL_NUM_TREND)
                TikTokHostTrendChartBean.DataType.TYPE_FANS_TOTAL_NUM_TREND else
                TikTokHostTrendChartBean.DataType.TYPE_FANS_CHANGE_NUM_TREND, dateDesc)
        }

        // The date selector moves to the entry matching the label whether or not a request was
        // made.
        val dateSelector = mBinding.mHeader.mTagSelector
        val data = TikTokHostDateModel.dateList
        dateSelector.selectPosition(data.indexOf(data.filter { it.desc == dateDesc }.getOrNull(0)))


    }

}
