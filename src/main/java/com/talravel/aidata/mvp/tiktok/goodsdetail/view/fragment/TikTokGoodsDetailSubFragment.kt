/*
 * Shows the sales detail of one goods item on a single scrolling page: period totals, a sale-type
 * pie chart with its rows, three sale trend charts, a pager of goods-profile lists, a SKU share
 * list, a SKU stock trend chart and an on-sale SKU table. loadData passes the itemId from the
 * arguments to the presenter and sends one request per section, and each onGet...Success callback
 * rebuilds only its own section. Radio groups, drop-downs and adapter callbacks send new requests
 * with range labels or codes. Several answer handlers read the checked buttons and the drop-down
 * text when the answer arrives, not when the request was sent. Between calls the fragment keeps
 * the raw SKU lists plus the SKU list's grouping type and collapse status, which setAddSkuData
 * reuses on every rebuild.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import android.content.res.Configuration
import android.os.Handler
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsDetailSkuAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean
import com.talravel.aidata.mvp.tiktok.brand.view.widget.ContextPopupManager
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailSubContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.GoodsOnSaleSkuBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailSubPresenter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailDateDataAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailOnSaleSkuAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailSaleChartAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailSaleSkuTrendShowAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailSaleTypeAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import kotlinx.android.synthetic.main.fragment_tiktok_goods_detail_sub.*
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.chart.HorizontalSwipeLineChartView
import com.talravel.aidata.chart.MultiChartSettingModel
import com.talravel.aidata.chart.MultiLineChartManager
import com.talravel.aidata.chart.MultiLineChartUIOptionBean
import com.talravel.aidata.common.widget.ChartSquareView
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSkuTrendChartBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.dialog.TiktokGoodsDetailOnSkuExpandDialog
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.dialog.TiktokGoodsDetailSkuSelectChangeItemDialog
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.HorizontalRecyclerView
import com.talravel.aidata.widget.UnTouchableRecyclerView

import com.talravel.aidata.utils.RecyclerItemDecoration
import android.os.Looper
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuItemBean
import java.util.regex.Matcher
import java.util.regex.Pattern

import android.graphics.Typeface
import android.widget.RadioButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailDateDataBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleChartBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import androidx.constraintlayout.widget.Group
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleTypeOverviewBean
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.SwipeHorizontalScrollView
import com.talravel.aidata.widget.WrapHeightControlScrollViewPager

import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailSaleTrendBean
import android.graphics.Color
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.talravel.aidata.common.widget.SaleNumberTextView
import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveDetailBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleTypeItemBean
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState

/**
 * The fragment is the presenter's view and also the sale chart adapter's listener. The adapter
 * calls onDateSelected when the range of one chart changes.
 */
class TikTokGoodsDetailSubFragment : BaseInjectFragment<TiktokGoodsDetailSubPresenter>(),
    TiktokGoodsDetailSubContract.View,
    TiktokGoodsDetailSaleChartAdapter.OnFunctionListener {

    /**
     * There are two families of keys. The DATA_TYPE_* keys must equal the type strings of the
     * chart beans built in initSaleTrendAdapter, because onGetSaleTrendDataSuccess looks beans up
     * by them. The DATE_TYPE_* keys are the values sent to the presenter as range labels or SKU
     * range codes.
     */
    companion object {

        const val DATA_TYPE_SALE_VOLUME = "DATA_TYPE_SALE_VOLUME"

        const val DATA_TYPE_SALE_AMOUNT = "DATA_TYPE_SALE_AMOUNT"

        const val DATA_TYPE_HISTORY_PRICE = "DATA_TYPE_HISTORY_PRICE"

        /**
         * No chart bean has this type. It asks for one trend result that onGetSaleTrendDataSuccess
         * writes into all three charts at once.
         */
        const val DATA_TYPE_ALL = "DATA_TYPE_ALL"

        /**
         * The range labels are display strings. onDateRadioChecked, initPieChartRb and the
         * date-card click handler compare against the same text as literals, not through these
         * constants, so both spellings must change together.
         */
        const val DATE_TYPE_TODAY: String = "今日"

        const val DATE_TYPE_YESTERDAY: String = "昨日"

        const val DATE_TYPE_RECENT_7_DAY: String = "近7天"

        const val DATE_TYPE_RECENT_30_DAY: String = "近30天"

        const val DATE_TYPE_RECENT_90_DAY: String = "近90天"

        /**
         * This is the same code as the "1" literal sent by mRbSkuRecordMonth and mRbSkuNewMonth.
         * DATE_TYPE_SKU_ALL matches the "2" sent by the all-time buttons.
         */
        const val DATE_TYPE_SKU_RECORD_MONTH = "1"

        const val DATE_TYPE_SKU_ALL = "2"

    }


    /**
     * Created on first use in setAddSkuData and bound to the main looper, so the finished SKU list
     * reaches its adapter on the UI thread.
     */
    private var mHandler: Handler? = null

    /**
     * Created once in initSortPopupManager and kept. Its callback is replaced every time the popup
     * opens.
     */
    private lateinit var mSimpleRankPopupManager: ContextPopupManager

    /**
     * Adapter of the SKU share list. Its two callbacks, set in initSkuView, run setAddSkuData
     * again with a new grouping type or a new collapse status.
     */
    private var mSkuAdapter: GoodsDetailSkuAdapter? = null

    /**
     * fragmentComponent.inject supplies mPresenter, which initPresenter and loadData both
     * dereference.
     */
    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    /**
     * Called by the host to jump to the SKU share card. It scrolls so that the card's top lands
     * 340dp below the top of the scroll view. Example at density 2: a card top of 2500px gives
     * scrollY 2500 - 680 = 1820. Only mRbData is changed here. The scroll listener set in
     * initWidget then checks the tab that matches the position reached.
     */
    fun scrollToPrice() {
        mRbData.paint.isFakeBoldText = true
        mRbData.isChecked = true
        mNsv.smoothScrollTo(0, mCvSaleSku.top - AppUtils.dp2px(340f))
    }


    /**
     * After attachView the presenter can call the onGet...Success methods of this fragment.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    /**
     * A null or blank itemId ends the method with a toast, so no request is sent. Otherwise the id
     * is set on the presenter first, then seven requests follow. The last-30-days label used for
     * the date cards matches the mRbMonth button checked in initDateDataAdapter.
     */
    override fun loadData() {
        super.loadData()
        val itemId = arguments?.getString("itemId", "")
        if (itemId.isNullOrBlank()) {
            ToastUtils.showToast(getString(R.string.system_error))
            return
        }
        mPresenter.setItemId(itemId)
        // The answer arrives in onGetSaleTypeDataSuccess, which draws the pie chart and its rows.
        mPresenter.getTiktokGoodsDetailSaleTypeDistribution(DATE_TYPE_RECENT_30_DAY)
        // DATA_TYPE_ALL fills the volume, amount and price charts from one answer.
        mPresenter.getTiktokGoodsDetailSaleTrendData(DATA_TYPE_ALL, DATE_TYPE_RECENT_30_DAY)
        mPresenter.getGoodsDetailDateData(DATE_TYPE_RECENT_30_DAY)
        // Both SKU requests start with code "1". The answers arrive in onGetSaleSkuDataSuccess and
        // onGetSaleSkuTrendDataSuccess.
        mPresenter.getTiktokGoodsDetailSkuDistribution(DATE_TYPE_SKU_RECORD_MONTH)
        mPresenter.getTiktokGoodsDetailSkuTrend(DATE_TYPE_SKU_RECORD_MONTH)
        mPresenter.getTiktokGoodsDetailOnSaleSkuTrend()
        // The answer arrives in onCheckDyGoodsSkuInfoIsExist, which shows or hides the SKU tab and
        // the SKU cards.
        mPresenter.checkDyGoodsSkuInfoIsExist()

    }

    /**
     * Sets up every section's adapter and listeners, then the three section tabs. Each tab click
     * checks and bolds its own button, clears the other two, and scrolls to its section.
     */
    override fun initWidget() {
        super.initWidget()
        initPieChartRb()
        initDateDataAdapter()
        initGoodsProfile()
        initSaleTrendAdapter()
        initSkuView()
        initPieTagList()
        initSkuTrend()
        initOnSaleSkuAdapter()

        // Bold is set on the button's paint directly. The checked state and the bold state are
        // always changed together.
        mRbData.setOnClickListener {
            mRbData.paint.isFakeBoldText = true
            mRbData.isChecked = true
            mRbSaleTrend.paint.isFakeBoldText = false
            mRbSaleTrend.isChecked = false
            mRbSku.paint.isFakeBoldText = false
            mRbSku.isChecked = false
            // The data tab is the top of the page, so it scrolls to 0.
            mNsv.smoothScrollTo(0, 0)
        }

        mRbSaleTrend.setOnClickListener {
            mRbData.paint.isFakeBoldText = false
            mRbData.isChecked = false
            mRbSaleTrend.paint.isFakeBoldText = true
            mRbSaleTrend.isChecked = true
            mRbSku.paint.isFakeBoldText = false
            mRbSku.isChecked = false
            // The top of the trend list is read at click time, so it reflects the layout after the
            // sections above it were filled.
            mNsv.smoothScrollTo(0, mRvSaleTrendList.top)
        }

        mRbSku.setOnClickListener {
            mRbData.paint.isFakeBoldText = false
            mRbData.isChecked = false
            mRbSaleTrend.paint.isFakeBoldText = false
            mRbSaleTrend.isChecked = false
            mRbSku.isChecked = true
            mRbSku.paint.isFakeBoldText = true
            // This puts the SKU share card at the very top, with no 340dp margin, unlike
            // scrollToPrice.
            mNsv.smoothScrollTo(0, mCvSaleSku.top)
        }

        // Keep the selected tab in sync with the section currently scrolled into view
        mNsv.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (Math.abs(scrollY) >= mCvSaleSku.top - AppUtils.dp2px(20f)) {
                // The checks go from the lowest section upward. Within 20dp of the SKU card's top
                // the SKU tab wins; otherwise within 20dp of the trend list the trend tab wins;
                // otherwise the data tab is checked. Example at density 3: 20dp is 60px, so with
                // the SKU card at 3000px the SKU tab is checked from scrollY 2940. The isChecked
                // guard stops the buttons being repainted on every scroll step while the right tab
                // is already checked.
                if (!mRbSku.isChecked) {
                    mRbData.paint.isFakeBoldText = false
                    mRbData.isChecked = false
                    mRbSaleTrend.paint.isFakeBoldText = false
                    mRbSaleTrend.isChecked = false
                    mRbSku.paint.isFakeBoldText = true
                    mRbSku.isChecked = true
                }
            } else if (Math.abs(scrollY) >= mRvSaleTrendList.top - AppUtils.dp2px(20f)) {
                if (!mRbSaleTrend.isChecked) {
                    mRbData.paint.isFakeBoldText = false
                    mRbData.isChecked = false
                    mRbSaleTrend.paint.isFakeBoldText = true
                    mRbSaleTrend.isChecked = true
                    mRbSku.paint.isFakeBoldText = false
                    mRbSku.isChecked = false
                }
            } else {
                // Anything above both thresholds, the very top included, belongs to the data tab.
                if (!mRbData.isChecked) {
                    mRbData.paint.isFakeBoldText = true
                    mRbData.isChecked = true
                    mRbSaleTrend.paint.isFakeBoldText = false
                    mRbSaleTrend.isChecked = false
                    mRbSku.paint.isFakeBoldText = false
                    mRbSku.isChecked = false
                }
            }
        }
        // Sizes the on-sale SKU header columns for the current screen width.
        resetWidth()
    }

    /**
     * Gives the four header columns of the on-sale SKU table fixed fractions of the screen width,
     * then binds the rows again. Example on a 1000px screen: sale 242px, price 141px, stock 213px,
     * SKU 469px. The early return checks the sale column alone, so all four widths must always be
     * set together. The SKU column's params are cast to LinearLayout params and the other three to
     * margin params, so moving a column to another parent type makes its cast throw.
     */
    private fun resetWidth() {
        if ((mTvSaleTitle.layoutParams as ViewGroup.MarginLayoutParams).width == (AppUtils.getScreenWidth() * 0.24266666f).toInt()) {
            return
        }
        // Logged only when the widths really change.
        Log.d("onConfigurationChanged", "11")
        (mTvSaleTitle.layoutParams as ViewGroup.MarginLayoutParams).width =
            (AppUtils.getScreenWidth() * 0.24266666f).toInt()
        (mTvPriceTitle.layoutParams as ViewGroup.MarginLayoutParams).width =
            (AppUtils.getScreenWidth() * 0.14133333f).toInt()
        (mTvYesterDayStockTitle.layoutParams as ViewGroup.MarginLayoutParams).width =
            (AppUtils.getScreenWidth() * 0.21333334f).toInt()
        (mTvSkuTitle.layoutParams as LinearLayout.LayoutParams).width =
            (AppUtils.getScreenWidth() * 0.46933332f).toInt()
        // The rows are bound again so they can pick up the new header widths.
        mTiktokGoodsDetailOnSaleSkuAdapter.notifyDataSetChanged()
    }

    /**
     * The screen width changes on rotation, so the columns are computed again. resetWidth returns
     * at once when the sale column already fits.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resetWidth()
    }

    /**
     * Attaches the on-sale SKU adapter to mHRvList with a ready empty view. The expand arrow opens
     * a dialog with the whole list, not only the rows shown inline.
     */
    private fun initOnSaleSkuAdapter() {
        // Each findViewById here uses !!, so the call needs the fragment's view to exist. This is
        // why it runs from initWidget and not earlier.
        view?.findViewById<HorizontalRecyclerView>(R.id.mHRvList)!!.layoutManager = LinearLayoutManager(context)
        view?.findViewById<HorizontalRecyclerView>(R.id.mHRvList)!!.adapter = mTiktokGoodsDetailOnSaleSkuAdapter
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        // The empty view's title is hidden and its text is replaced with the recommend_empty_tips
        // string.
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        mTiktokGoodsDetailOnSaleSkuAdapter.emptyView = emptyView
        // The empty view is turned on only in onGetOnSaleSkuTrendSuccess, so the empty hint does
        // not show before the first answer arrives.
        mTiktokGoodsDetailOnSaleSkuAdapter.isUseEmpty(false)

        view?.findViewById<DropDownView>(R.id.mViewExpand)!!.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // A new dialog is built on every expand. Its dismiss listener shrinks the arrow,
                // so the arrow state follows the dialog.
                TiktokGoodsDetailOnSkuExpandDialog(requireContext()).apply {
                    setOnDismissListener {
                        this@TikTokGoodsDetailSubFragment.view?.findViewById<DropDownView>(R.id.mViewExpand)!!.shrink()
                    }
                    show()
                    // setData runs after show(). It gets the whole mOnSaleSkuList and the measured
                    // height of the inline list.
                    setData(
                        mOnSaleSkuList,
                        this@TikTokGoodsDetailSubFragment.view?.findViewById<HorizontalRecyclerView>(R.id.mHRvList)!!.measuredHeight
                    )
                }
            }

            // Shrinking has no work of its own. The dialog is closed by dismissal, which already
            // shrinks the arrow.
            override fun onShrink() {
            }
        })
    }

    /**
     * Wires the SKU trend card: the range buttons request again, tapping a legend row turns its
     * SKU's line on or off, and the change button opens a picker for the SKUs to draw. Every
     * redraw filters mSkuTrendData by the current selection and never reads the adapter rows as
     * chart data.
     */
    private fun initSkuTrend() {
        view?.findViewById<RadioGroup>(R.id.mRgSkuTrend)!!.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.mRbSkuRecordMonth -> {
                    // "1" and "2" are the same codes as DATE_TYPE_SKU_RECORD_MONTH and
                    // DATE_TYPE_SKU_ALL. The answer arrives in onGetSaleSkuTrendDataSuccess, which
                    // resets the legend.
                    mPresenter.getTiktokGoodsDetailSkuTrend("1")
                }

                R.id.mRbSkuTrendAll -> {
                    mPresenter.getTiktokGoodsDetailSkuTrend("2")
                }

            }
        }
        // This replaces the instance the field was created with. It must run before the first
        // setNewData on this adapter, or that data would go to the discarded instance.
        mTiktokGoodsDetailSaleSkuTrendShowAdapter = TiktokGoodsDetailSaleSkuTrendShowAdapter()
        view?.findViewById<RecyclerView>(R.id.mRvSkuTrendList)!!.layoutManager = LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(R.id.mRvSkuTrendList)!!.adapter = mTiktokGoodsDetailSaleSkuTrendShowAdapter

        mTiktokGoodsDetailSaleSkuTrendShowAdapter.setOnItemClickListener { adapter, view, position ->
            if (mTiktokGoodsDetailSaleSkuTrendShowAdapter.data[position].isSelect && mTiktokGoodsDetailSaleSkuTrendShowAdapter.data.count { it.isSelect } == 1) {
                // The only selected row cannot be deselected, so the chart always keeps at least
                // one line.
                ToastUtils.showToast("请至少选择1条数据")
                return@setOnItemClickListener
            }
            // The copy holds the same bean objects. Flipping isSelect below also changes the bean
            // the adapter already held, and setNewData then refreshes the rows.
            val newData = arrayListOf<TiktokGoodsSkuTrendChartBean>()
            newData.addAll(mTiktokGoodsDetailSaleSkuTrendShowAdapter.data)
            newData[position].isSelect = !newData[position].isSelect
            mTiktokGoodsDetailSaleSkuTrendShowAdapter.setNewData(newData)
            // The lines follow the order of the legend rows. Each selected row takes every
            // mSkuTrendData entry with the same skuInfo, so two entries with the same name are
            // both drawn. Example: rows A (selected), B (not), C (selected) give A's entries, then
            // C's.
            val sendData = arrayListOf<GoodsSkuTrendBean.SkuTrend>()
            newData.forEach { bean ->
                val skuInfo = bean.title
                sendData.addAll(mSkuTrendData.filter { it.skuInfo == skuInfo && bean.isSelect })
            }
            initSkuTrendData(sendData)
        }


        // Opens the picker with every SKU in mSkuTrendData. A SKU is pre-marked when its name is
        // among the current legend rows.
        view?.findViewById<TextView>(R.id.mTvChangeSkuItem)!!.setOnClickListener {
            // The dialog hands back the titles of the SKUs picked to be shown
            val dialog = TiktokGoodsDetailSkuSelectChangeItemDialog(requireContext()) { selectedTitles ->
                val showData = arrayListOf<TiktokGoodsSkuTrendChartBean>()
                // The result follows the order of mSkuTrendData, not the order of picking. Each
                // picked entry becomes a selected legend row whose third argument is its index in
                // showData. An empty pick passes an empty sendData to initSkuTrendData.
                val sendData = arrayListOf<GoodsSkuTrendBean.SkuTrend>()
                mSkuTrendData.forEach {
                    val title = it.skuInfo ?: ""
                    if (selectedTitles.contains(title)) {
                        // A stockRate that is missing or not a number becomes 0.0.
                        val des = it.stockRate?.toDoubleOrNull() ?: 0.0
                        showData.add(TiktokGoodsSkuTrendChartBean(title, des, showData.size, true))
                        sendData.add(it)
                    }
                }
                mTiktokGoodsDetailSaleSkuTrendShowAdapter.setNewData(showData)
                initSkuTrendData(sendData)
            }
            // The dialog is shown before its data is set. setData below fills it from the current
            // mSkuTrendData.
            dialog.show()
            val temp = arrayListOf<TiktokGoodsSkuTrendChartBean>()
            mSkuTrendData.forEach {
                val title = it.skuInfo ?: ""
                val des = it.stockRate?.toDoubleOrNull() ?: 0.0
                // A SKU counts as selected when any legend row has its name. A null skuInfo is
                // compared as an empty string.
                val selected = mTiktokGoodsDetailSaleSkuTrendShowAdapter.data.filter { chartBean ->
                    (it.skuInfo ?: "") == chartBean.title
                }.isNotEmpty()
                // The third argument is the running size of the list, so the rows are numbered 0,
                // 1, 2 in mSkuTrendData order.
                temp.add(TiktokGoodsSkuTrendChartBean(title, des, temp.size, selected))
            }
            dialog.setData(temp)
        }

    }

    /**
     * Turns each SKU's subList into chart points. x is the point's index, y is its stock parsed as
     * a float, and the SkuTrend item is attached as the entry's data. A null item, a null stock or
     * text that is not a number plots as 0. A null subList gives a line with no points. Example:
     * stocks "12", null and "x" give (0,12), (1,0) and (2,0).
     */
    fun initSkuTrendData(sendData: ArrayList<GoodsSkuTrendBean.SkuTrend>) {
        val chartBeans = sendData.map {
            it.subList?.mapIndexed { index, trend ->
                Entry(index.toFloat(), if (trend == null) 0f else trend.stock?.toFloatOrNull() ?: 0f, trend)
            } ?: ArrayList<Entry>()
        }
        // The names line up with chartBeans by index. A null skuInfo becomes an empty name.
        val nameList = sendData.map { it.skuInfo ?: "" }

        // Colors go by position. Indices 1, 2 and 3 get their own sets, while index 0 and every
        // index from 4 on share the else set (blue_5eb2fc). A fifth SKU picked in the picker
        // therefore reuses the first line's colors.
        val counts = sendData.mapIndexed { index, it ->
            when (index) {
                1 -> MultiLineChartUIOptionBean(
                    R.color.blue_3fd2e0,
                    R.color.blue_3fd2e0_80,
                    R.drawable.chart_fill_bg_blue_3fd2e0,
                )

                2 -> MultiLineChartUIOptionBean(
                    R.color.green_5fe1a4,
                    R.color.green_5fe1a4_80,
                    R.drawable.chart_fill_bg_green_5fe1a4,
                )

                3 -> MultiLineChartUIOptionBean(
                    R.color.blue_6b88ff,
                    R.color.blue_6b88ff_80,
                    R.drawable.chart_fill_bg_blue_6b88ff,
                )

                else -> MultiLineChartUIOptionBean(
                    R.color.blue_5eb2fc,
                    R.color.blue_5eb2fc_80,
                    R.drawable.chart_fill_bg_blue_5eb2fc,
                )
            }
        }

        // The chart is rebuilt from scratch on each call with a new MultiLineChartManager. The
        // views are looked up again each time with !!, so a view missing from the layout throws
        // here.
        val model = MultiChartSettingModel(
            chart = view?.findViewById<HorizontalSwipeLineChartView>(R.id.mHsSkuTrend)!! as LineChart,
            view?.findViewById<LinearLayout>(R.id.mLlSkuInfoContent)!!,
            view?.findViewById<ChartSquareView>(R.id.mViewSkuInfoSv)!!,
            view?.findViewById<TextView>(R.id.mTvSkuInfoDate)!!,
            view?.findViewById<LinearLayout>(R.id.mLlSkuInfoNoData)!!,
            chartCountTagRecyclerView = view?.findViewById<UnTouchableRecyclerView>(R.id.mRvListSkuInfoChartCount),
            chartBeans = chartBeans,
            chartNameList = nameList,
            chartCounts = counts,
            context = requireContext(),
            itemView = view?.findViewById<View>(R.id.mViewChartLine),
            icon = view?.findViewById<ImageView>(R.id.mIconChartSelected),
        )
        MultiLineChartManager(model).initChartView(model)
    }

    /**
     * This adapter shows the header and channel rows built by translateSaleTypeBeanToOverView.
     * Like the SKU trend adapter, it replaces the instance the field was created with.
     */
    private fun initPieTagList() {
        mTiktokGoodsDetailSaleTypeAdapter = TiktokGoodsDetailSaleTypeAdapter()
        view?.findViewById<RecyclerView>(R.id.mRvListSaleType)!!.layoutManager = LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(R.id.mRvListSaleType)!!.adapter = mTiktokGoodsDetailSaleTypeAdapter
    }

    /**
     * Sets up the SKU share list. Each callback runs setAddSkuData again but keeps the other half
     * of the state: picking a grouping type keeps the current collapse status, and an expand tap
     * keeps the current type.
     */
    private fun initSkuView() {
        view!!.findViewById<RecyclerView>(R.id.mRvSkuInfoList).layoutManager = LinearLayoutManager(activity)
        mSkuAdapter = GoodsDetailSkuAdapter(null)
        view!!.findViewById<RecyclerView>(R.id.mRvSkuInfoList).adapter = mSkuAdapter
        view!!.findViewById<RecyclerView>(R.id.mRvSkuInfoList)
            .addItemDecoration(RecyclerItemDecoration(5, AppUtils.dp2px(10f)))
        val emptyView = layoutInflater.inflate(
            R.layout.layout_empty_data, view?.findViewById<ViewGroup>(R.id.mRvSkuInfoList), false
        )
        // The adapter's function callback passes a new grouping type. It is paired with the saved
        // collapse status.
        mSkuAdapter?.setFunction {
            setAddSkuData(it, mSKuInfoCloseStatus)
        }
        // The expand callback passes a new collapse status. It is paired with the saved grouping
        // type.
        mSkuAdapter?.setExpandFunction {
            setAddSkuData(mCurrentSkuInfoType, it)
        }
        mSkuAdapter?.setEmptyView(emptyView)
        // The range buttons load the distribution again. The answer arrives in
        // onGetSaleSkuDataSuccess, which resets the type and status to "0".
        view!!.findViewById<RadioGroup>(R.id.rgSkuDay).setOnCheckedChangeListener { radioGroup: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.mRbSkuNewMonth -> {
                    mPresenter.getTiktokGoodsDetailSkuDistribution("1")
                }
                R.id.rbSkuAll -> {
                    mPresenter.getTiktokGoodsDetailSkuDistribution("2")
                }
            }
        }
    }

    /**
     * Stores a new distribution and draws it. A null or empty answer clears the list. Otherwise
     * mSwitchColor and mSwitchLength are set to false and the list is rebuilt with type "0" and
     * status "0", so every new range starts unmerged and collapsed. The list passed in is kept as
     * it is, not copied.
     */
    private fun setSkuData(data: ArrayList<GoodsSkuTrendBean>?) {
        if (data.isNullOrEmpty()) {
            // mSkuData is cleared rather than replaced, so a later adapter callback finds it empty
            // and just sets null data.
            mSkuData.clear()
            mSkuAdapter?.setNewData(null)
        } else {
            mSkuData = data
            mSkuAdapter?.mSwitchColor = false
            mSkuAdapter?.mSwitchLength = false
            setAddSkuData("0","0")
        }
    }

    /**
     * Builds the SKU share list from the sale trend data, grouping color and size values,
     * and posts the result to the main thread.
     */
    private fun setAddSkuData(
        type: String,
        closeStatus: String
    ) {
        // The two arguments are saved first so the adapter callbacks can change one and pass the
        // other back. type sets the merging: "0" keeps every SKU value as its own row, "1" merges
        // values of the color type names, "2" merges values of the size type names, and "3" merges
        // both. closeStatus sets which sections are open: "0" neither, "1" the color section, "2"
        // the size section, any other value both.
        mSKuInfoCloseStatus = closeStatus
        mCurrentSkuInfoType = type

        // With nothing stored, the list is cleared straight away on the calling thread, without
        // the handler.
        if (mSkuData.isEmpty()) {
            mSkuAdapter?.setNewData(null)
        } else {
            // Every group with at least one value adds a title item (type 1) followed by its value
            // rows (type 2). A group whose skuTrend is null or empty is skipped completely, title
            // included.
            val newDataList = ArrayList<GoodsSkuItemBean>()
            mSkuData.forEachIndexed { globalIndex: Int, subItem: GoodsSkuTrendBean ->
                val skuTrend = subItem.skuTrend
                if (!skuTrend.isNullOrEmpty()) {
                    val skuItemList = ArrayList<GoodsSkuItemBean>()
                    val titleName = GoodsSkuItemBean(1, globalIndex, subItem.typeName, isAdd = false)
                    // isAdd marks a title whose group is merged under the current type. Type "0"
                    // leaves every title unmarked. A type outside "0" to "3" also leaves them
                    // unmarked, even though the second pass below merges for it.
                    when (type) {
                        "0" -> {
                            titleName.isAdd = false
                        }
                        "1" -> {
                            if (type == "1") {
                                if (subItem.typeName == "\u989c\u8272"
                                    || subItem.typeName == "\u4e3b\u8981\u989c\u8272"
                                    || subItem.typeName == "\u989c\u8272\u5206\u7c7b")
                                {
                                    titleName.isAdd = true
                                }
                            }
                        }
                        "2" -> {
                            if (type == "2") {
                                if (subItem.typeName == "\u53c2\u8003\u8eab\u9ad8"
                                    || subItem.typeName == "\u5c3a\u5bf8"
                                    || subItem.typeName == "\u5c3a\u7801\u5927\u5c0f"
                                    || subItem.typeName == "\u5c3a\u7801"
                                    || subItem.typeName == "\u5e3d\u56f4")
                                {
                                    titleName.isAdd = true
                                }
                            }
                        }
                        "3" -> {
                            if (subItem.typeName == "\u53c2\u8003\u8eab\u9ad8"
                                || subItem.typeName == "\u5c3a\u5bf8"
                                || subItem.typeName == "\u5c3a\u7801\u5927\u5c0f"
                                || subItem.typeName == "\u5c3a\u7801"
                                || subItem.typeName == "\u5e3d\u56f4"
                            ) {
                                titleName.isAdd = true
                            }
                            if (subItem.typeName == "\u989c\u8272" ||
                                subItem.typeName == "\u4e3b\u8981\u989c\u8272" || subItem.typeName == "\u989c\u8272\u5206\u7c7b") {
                                titleName.isAdd = true
                            }
                        }
                    }

                    // The title is always the first item of skuItemList. The sorting and the
                    // position pass below both rely on that.
                    skuItemList.add(titleName)
                    var totalSale = 0
                    skuTrend.forEach {
                        // A null entry or a null sale counts as 0. If every sale is 0, totalSale
                        // is set to 1 below, so each share is 0.
                        val sale = it?.sale ?: 0
                        totalSale += sale
                    }
                    if (totalSale == 0) totalSale = 1
                    // Example: sales 30, 10 and null give totalSale 40 and shares 75.0, 25.0 and
                    // 0.0. dataSize marks the last raw value. The last flag (fifth argument) goes
                    // to the row built from the final SkuTrend, or to no row when that value
                    // merges into an earlier one.
                    val dataSize = skuTrend.size
                    // This second pass over the same values picks the row names. Type "3" and any
                    // unknown type fall to the else branch, which handles both groups.
                    when (type) {
                        "0" -> {
                            // Type "0": one row per raw value, named by the value text. A null
                            // value gives a row with a null name.
                            skuTrend.forEachIndexed { index: Int, goodsSkuInfoBean: GoodsSkuTrendBean.SkuTrend? ->
                                val sale = goodsSkuInfoBean?.sale ?: 0
                                // share of the total sale in percent
                                val scale = sale.toDouble().div(totalSale).times(100)
                                skuItemList.add(
                                    GoodsSkuItemBean(
                                        2,
                                        index + 1,
                                        goodsSkuInfoBean?.skuValue,
                                        scale,
                                        index == dataSize - 1
                                    )
                                )
                            }
                        }
                        "1" -> {
                            // For type "1", only groups with one of the three color type names are
                            // merged. Every other group keeps its raw rows.
                            when {
                                subItem.typeName == "\u989c\u8272"
                                        || subItem.typeName == "\u4e3b\u8981\u989c\u8272"
                                        || subItem.typeName == "\u989c\u8272\u5206\u7c7b"
                                -> {
                                    val array_color_single = resources.getStringArray(R.array.array_color_single)
                                    val array_color = resources.getStringArray(R.array.array_color)
                                    skuTrend.forEachIndexed { index: Int, goodsSkuInfoBean: GoodsSkuTrendBean.SkuTrend? ->
                                        val sale = goodsSkuInfoBean?.sale ?: 0
                                        // share of the total sale in percent
                                        val scale = sale.toDouble().div(totalSale).times(100)
                                        // A color value is named in this order. A one-character
                                        // value found in mCOLORS is used as it is. Otherwise the
                                        // first array_color entry contained in the value wins, by
                                        // array order. Otherwise the first regex match is used,
                                        // and failing that the fallback name. A null or empty
                                        // value gets the fallback name.
                                        var titleColor = "\u5176\u4ed6"
                                        val skuValue = goodsSkuInfoBean?.skuValue
                                        if (!skuValue.isNullOrEmpty()) {
                                            if (skuValue.length == 1 && mCOLORS.contains(skuValue)) {
                                                titleColor = skuValue
                                            } else {
                                                // first known color name contained in the sku value
                                                val colorList = array_color.filter {
                                                    skuValue.contains(it)
                                                }
                                                if (colorList.isNotEmpty()) {
                                                    titleColor = colorList[0]
                                                } else {
                                                    var colorStr = ""
                                                    // The pattern matches a run of CJK ideographs
                                                    // (U+4E00 to U+9FA5) that ends in one of the listed
                                                    // characters. find() searches anywhere in the value,
                                                    // and group() returns the whole run.
                                                    val pattern: Pattern =
                                                        Pattern.compile("[\u4e00-\u9fa5]*[\u8272\u674f\u5170\u6854\u68d5\u7070\u767d\u7c89\u7d2b\u7ea2\u7eff\u84dd\u9ec4\u9ed1\u6a59\u94f6\u91d1\u6a58\u7c73]")
                                                    val matcher: Matcher =
                                                        pattern.matcher(goodsSkuInfoBean?.skuValue?:"")
                                                    if (matcher.find()) {
                                                        colorStr = matcher.group()
                                                    } else {
                                                        colorStr = "\u5176\u4ed6"
                                                    }
                                                    titleColor = colorStr
                                                }
                                            }
                                        }
                                        // values that map to the same name are merged into one item
                                        val anyList = skuItemList.any {
                                            it.name == titleColor
                                        }
                                        // A merged value adds its share to the first item with
                                        // that name. That item keeps its own index and last flag.
                                        // Example: two values that map to one name with shares
                                        // 20.0 and 15.0 end as one row with 35.0.
                                        if (anyList) {
                                            val findList = skuItemList.filter {
                                                it.name == titleColor
                                            }
                                            val findItemBean = findList[0]
                                            findItemBean.value = findItemBean.value?.plus(scale)
                                        } else {
                                            // New rows in the merging branches pass a sixth
                                            // argument, true, which the unmerged branches never
                                            // pass.
                                            skuItemList.add(
                                                GoodsSkuItemBean(
                                                    2,
                                                    index + 1,
                                                    titleColor,
                                                    scale,
                                                    index == dataSize - 1,
                                                    true
                                                )
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    // Groups that are not color groups keep one row per raw value
                                    // under type "1".
                                    skuTrend.forEachIndexed { index: Int, goodsSkuInfoBean: GoodsSkuTrendBean.SkuTrend? ->
                                        val sale = goodsSkuInfoBean?.sale ?: 0
                                        // share of the total sale in percent
                                        val scale = sale.toDouble().div(totalSale).times(100)
                                        skuItemList.add(
                                            GoodsSkuItemBean(
                                                2,
                                                index + 1,
                                                goodsSkuInfoBean?.skuValue,
                                                scale,
                                                index == dataSize - 1
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        "2" -> {
                            // For type "2", only groups with one of the five size type names are
                            // merged. Every other group keeps its raw rows.
                            when {
                                subItem.typeName == "\u53c2\u8003\u8eab\u9ad8"
                                        || subItem.typeName == "\u5c3a\u5bf8"
                                        || subItem.typeName == "\u5c3a\u7801\u5927\u5c0f"
                                        || subItem.typeName == "\u5c3a\u7801"
                                        || subItem.typeName == "\u5e3d\u56f4"
                                -> {
                                    val array_length_single = resources.getStringArray(R.array.array_length_single)
                                    val array_length = resources.getStringArray(R.array.array_length)
                                    skuTrend.forEachIndexed { index: Int, goodsSkuInfoBean: GoodsSkuTrendBean.SkuTrend? ->
                                        val sale = goodsSkuInfoBean?.sale ?: 0
                                        // share of the total sale in percent
                                        val scale = sale.toDouble().div(totalSale).times(100)
                                        // A size value is named in this order: the first
                                        // array_length entry contained in the value, then the
                                        // first regex match, then the text before the first space.
                                        // If there is no space, it is the text before the "("
                                        // marker. There is no one-character shortcut as there is
                                        // for colors. A null or empty value gets the fallback
                                        // name.
                                        var titleColor = "\u5176\u4ed6"
                                        val skuValue = goodsSkuInfoBean?.skuValue
                                        goodsSkuInfoBean?.skuValue?.let { Log.d("matches", it) }
                                        if (!skuValue.isNullOrEmpty()) {
                                            // first known size name contained in the sku value
                                            val colorList = array_length.filter {
                                                skuValue.contains(it)
                                            }
                                            if (colorList.isNotEmpty()) {
                                                titleColor = colorList[0]
                                            } else {
                                                var colorStr = "\u5176\u4ed6"
                                                // At the earliest matching position, the
                                                // alternatives are tried from left to right: digits
                                                // plus cm, IT40 to IT46, UK sizes, 2XS to 5XS, a
                                                // digit 2 to 9 plus X plus any number of L, one to
                                                // six X plus L, fixed codes, and finally a single S,
                                                // M or L. Example: "XL" matches X{1,6}L, and "2XL"
                                                // matches the digit-X-L alternative as a whole,
                                                // before the single-letter alternative is reached.
                                                val pattern =
                                                    Pattern.compile("[0-9]+cm|IT4[0246]|(UK(1[02468]+|[468]))|[2-5]XS|[2-9]X[L]*|X{1,6}L|BLL|XXS|BL|BM|SS|XS|[0-9a-zA-Z\u5747]\u7801|[SML]");
                                                val matcher = pattern.matcher(goodsSkuInfoBean?.skuValue?:"")
                                                if (matcher.find()) {
                                                    colorStr = matcher.group()
                                                } else {
                                                    // split always returns at least one part, so when
                                                    // the separator is missing the whole value becomes
                                                    // the name. This fallback therefore never yields the
                                                    // fallback name.
                                                    colorStr = if (skuValue.contains(" ")) {
                                                        skuValue.split(" ").getOrNull(0)?:"\u5176\u4ed6"
                                                    } else {
                                                        skuValue.split("(\u9884\u7ae5").getOrNull(0)?:"\u5176\u4ed6"
                                                    }
                                                }

                                                titleColor = colorStr
                                            }
                                        }
                                        // values that map to the same name are merged into one item
                                        val anyList = skuItemList.any{
                                            it.name == titleColor
                                        }
                                        if (anyList) {
                                            val findList = skuItemList.filter {
                                                it.name == titleColor
                                            }
                                            val findItemBean = findList[0]
                                            findItemBean.value = findItemBean.value?.plus(scale)
                                        } else {
                                            skuItemList.add(
                                                GoodsSkuItemBean(
                                                    2,
                                                    index + 1,
                                                    titleColor,
                                                    scale,
                                                    index == dataSize - 1,
                                                    true
                                                )
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    skuTrend.forEachIndexed { index: Int, goodsSkuInfoBean: GoodsSkuTrendBean.SkuTrend? ->
                                        val sale = goodsSkuInfoBean?.sale ?: 0
                                        // share of the total sale in percent
                                        val scale = sale.toDouble().div(totalSale).times(100)
                                        skuItemList.add(
                                            GoodsSkuItemBean(
                                                2,
                                                index + 1,
                                                goodsSkuInfoBean?.skuValue,
                                                scale,
                                                index == dataSize - 1
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        else -> {
                            // Type "3" and any unknown type: color groups are named as under "1",
                            // size groups as under "2", and other groups keep their raw values.
                            // These naming blocks repeat those of "1" and "2", so a change to one
                            // must be made in the other as well.
                            when {
                                subItem.typeName == "\u989c\u8272"
                                || subItem.typeName == "\u4e3b\u8981\u989c\u8272"
                                || subItem.typeName == "\u989c\u8272\u5206\u7c7b"
                                -> {
                                    val array_color_single = resources.getStringArray(R.array.array_color_single)
                                    val array_color = resources.getStringArray(R.array.array_color)
                                    skuTrend.forEachIndexed { index: Int, goodsSkuInfoBean: GoodsSkuTrendBean.SkuTrend? ->
                                        val sale = goodsSkuInfoBean?.sale ?: 0
                                        // share of the total sale in percent
                                        val scale = sale.toDouble().div(totalSale).times(100)
                                        var titleColor = "\u5176\u4ed6"
                                        val skuValue = goodsSkuInfoBean?.skuValue
                                        if (!skuValue.isNullOrEmpty()) {
                                            if (skuValue.length == 1 && mCOLORS.contains(skuValue)) {
                                                titleColor = skuValue
                                            } else {
                                                // first known color name contained in the sku value
                                                val colorList = array_color.filter {
                                                    skuValue.contains(it)
                                                }
                                                if (colorList.isNotEmpty()) {
                                                    titleColor = colorList[0]
                                                } else {
                                                    var colorStr = ""
                                                    val pattern: Pattern =
                                                        Pattern.compile("[\u4e00-\u9fa5]*[\u8272\u674f\u5170\u6854\u68d5\u7070\u767d\u7c89\u7d2b\u7ea2\u7eff\u84dd\u9ec4\u9ed1\u6a59\u94f6\u91d1\u6a58\u7c73]")
                                                    val matcher: Matcher =
                                                        pattern.matcher(goodsSkuInfoBean?.skuValue?:"")
                                                    if (matcher.find()) {
                                                        colorStr = matcher.group()
                                                    } else {
                                                        colorStr = "\u5176\u4ed6"
                                                    }
                                                    titleColor = colorStr
                                                }
                                            }
                                        }
                                        // Logs the name each value got, before it is merged.
                                        Log.d("title", titleColor)
                                        // values that map to the same name are merged into one item
                                        val anyList = skuItemList.any{
                                            it.name == titleColor
                                        }
                                        if (anyList) {
                                            val findList = skuItemList.filter {
                                                it.name == titleColor
                                            }
                                            val findItemBean = findList[0]
                                            findItemBean.value = findItemBean.value?.plus(scale)
                                        } else {
                                            skuItemList.add(
                                                GoodsSkuItemBean(
                                                    2,
                                                    index + 1,
                                                    titleColor,
                                                    scale,
                                                    index == dataSize - 1,
                                                    true
                                                )
                                            )
                                        }
                                    }
                                }
                                subItem.typeName == "\u53c2\u8003\u8eab\u9ad8"
                                || subItem.typeName == "\u5c3a\u5bf8"
                                || subItem.typeName == "\u5c3a\u7801\u5927\u5c0f"
                                || subItem.typeName == "\u5c3a\u7801"
                                || subItem.typeName == "\u5e3d\u56f4"
                                -> {
                                    val array_length_single = resources.getStringArray(R.array.array_length_single)
                                    val array_length = resources.getStringArray(R.array.array_length)
                                    skuTrend.forEachIndexed { index: Int, goodsSkuInfoBean: GoodsSkuTrendBean.SkuTrend? ->
                                        val sale = goodsSkuInfoBean?.sale ?: 0
                                        // share of the total sale in percent
                                        val scale = sale.toDouble().div(totalSale).times(100)
                                        var titleColor = "\u5176\u4ed6"
                                        val skuValue = goodsSkuInfoBean?.skuValue
                                        if (!skuValue.isNullOrEmpty()) {
                                            // first known size name contained in the sku value
                                            val colorList = array_length.filter {
                                                skuValue.contains(it)
                                            }
                                            if (colorList.isNotEmpty()) {
                                                titleColor = colorList[0]
                                            } else {
                                                var colorStr = "\u5176\u4ed6"
                                                val pattern =
                                                    Pattern.compile("[0-9]+cm|IT4[0246]|(UK(1[02468]+|[468]))|[2-5]XS|[2-9]X[L]*|X{1,6}L|BLL|XXS|BL|BM|SS|XS|[0-9a-zA-Z\u5747]\u7801|[SML]");
                                                val matcher = pattern.matcher(goodsSkuInfoBean?.skuValue?:"")
                                                if (matcher.find()) {
                                                    colorStr = matcher.group()
                                                } else {
                                                    colorStr = if (skuValue.contains(" ")) {
                                                        skuValue.split(" ").getOrNull(0)?:"\u5176\u4ed6"
                                                    } else {
                                                        skuValue.split("(\u9884\u7ae5").getOrNull(0)?:"\u5176\u4ed6"
                                                    }
                                                }

                                                titleColor = colorStr
                                            }
                                        }
                                        // values that map to the same name are merged into one item
                                        val anyList = skuItemList.any{
                                            it.name == titleColor
                                        }
                                        if (anyList) {
                                            val findList = skuItemList.filter {
                                                it.name == titleColor
                                            }
                                            val findItemBean = findList[0]
                                            findItemBean.value = findItemBean.value?.plus(scale)
                                        } else {
                                            skuItemList.add(
                                                GoodsSkuItemBean(
                                                    2,
                                                    index + 1,
                                                    titleColor,
                                                    scale,
                                                    index == dataSize - 1,
                                                    true
                                                )
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    skuTrend.forEachIndexed { index: Int, goodsSkuInfoBean: GoodsSkuTrendBean.SkuTrend? ->
                                        val sale = goodsSkuInfoBean?.sale ?: 0
                                        // share of the total sale in percent
                                        val scale = sale.toDouble().div(totalSale).times(100)
                                        skuItemList.add(
                                            GoodsSkuItemBean(
                                                2,
                                                index + 1,
                                                goodsSkuInfoBean?.skuValue,
                                                scale,
                                                index == dataSize - 1
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Items beyond the display limit are merged into the "other" item,
                    // the rest is sorted by share in descending order.
                    when {
                        // The limit is 30 + 1 items, title included. A longer list is cut to the
                        // title, at most 29 rows sorted by share in descending order, and one
                        // fallback-name item at the end. The shares of everything past the kept
                        // part are added into that fallback item.
                        skuItemList.size > 30 + 1 -> {
                            val findList = skuItemList.subList(0, 30 + 1).filter {
                                it.name == "\u5176\u4ed6"
                            }
                            // The fallback item is already among the first 31. The shares of items
                            // from index 31 on are added to it, and the other rows among the first
                            // 31 are sorted. Example: 40 items with the fallback at index 5 keep
                            // 29 sorted rows and add the 9 items at indices 31 to 39 into the
                            // fallback.
                            if (findList.isNotEmpty()) {
                                val findItemBean = skuItemList.subList(0, 30 + 1).filter {
                                    it.name == "\u5176\u4ed6"
                                }[0]
                                skuItemList.subList(30 + 1, skuItemList.size).forEach {
                                    findItemBean.value = findItemBean.value?.plus(it.value!!)
                                }
                                val fifteenItemBeanNew = ArrayList<GoodsSkuItemBean>()
                                // The title comes first again. The new list is built from scratch,
                                // then copied back into skuItemList.
                                fifteenItemBeanNew.add(skuItemList[0])

                                val tempData1 = skuItemList.subList(0, 30 + 1)
                                fifteenItemBeanNew.addAll(tempData1.filter {
                                    it.name != "\u5176\u4ed6" && it.type == 2
                                }.sortedBy {
                                    it.value
                                }.asReversed())
                                fifteenItemBeanNew.add(findItemBean)
                                skuItemList.clear()
                                skuItemList.addAll(fifteenItemBeanNew)
                            } else {
                                // No fallback item among the first 31. One is taken from further
                                // down or created with 0.0, and every item from index 30 on,
                                // except that item itself, is added into it. Example: 40 items
                                // with no fallback anywhere give a new fallback holding the sum of
                                // indices 30 to 39, placed after the title and the 29 sorted rows
                                // from indices 1 to 29.
                                val number = 30 + 1
                                val findList = skuItemList.filter {
                                    it.name == "\u5176\u4ed6"
                                }
                                val findItemBean = if (findList.isNotEmpty()) {
                                    findList[0]
                                } else {
                                    GoodsSkuItemBean(2, number - 1, "\u5176\u4ed6", 0.0, true)
                                }
                                if (findItemBean.value == null) {
                                    findItemBean.value = 0.0
                                }
                                skuItemList.subList(number - 1, skuItemList.size).forEach {
                                    // The check uses identity, so a fallback item found past index
                                    // 30 is not added into itself.
                                    if (it !== findItemBean) {
                                        findItemBean.value = findItemBean.value?.plus(it.value!!)
                                    }
                                }
                                val fifteenItemBeanNew = ArrayList<GoodsSkuItemBean>()
                                fifteenItemBeanNew.add(skuItemList[0])
                                val tempData1 = skuItemList.subList(0, number - 1)
                                fifteenItemBeanNew.addAll(tempData1.filter {
                                    it.name != "\u5176\u4ed6" && it.type == 2
                                }.sortedBy {
                                    it.value
                                }.asReversed())
                                skuItemList.clear()
                                skuItemList.addAll(fifteenItemBeanNew)

                                skuItemList.add(findItemBean)
                            }

                        }
                        else -> {
                            // A short list is reordered only when it has a fallback item: title,
                            // rows sorted by share in descending order, fallback last. Without
                            // one, the rows keep the order they were built in.
                            val findList = skuItemList.filter {
                                it.name == "\u5176\u4ed6"
                            }
                            if (findList.isNotEmpty()) {
                                val findItemBean = skuItemList.filter {
                                    it.name == "\u5176\u4ed6"
                                }[0]

                                val fifteenItemBeanNew = ArrayList<GoodsSkuItemBean>()
                                fifteenItemBeanNew.add(skuItemList[0])

                                fifteenItemBeanNew.addAll(skuItemList.filter {
                                    it.name != "\u5176\u4ed6" && it.type == 2
                                }.sortedBy {
                                    it.value
                                }.asReversed())
                                fifteenItemBeanNew.add(findItemBean)
                                skuItemList.clear()
                                skuItemList.addAll(fifteenItemBeanNew)
                            }
                        }
                    }
                    // positions count from the last title item
                    var titleIndex = 0
                    // Each list here has its title at index 0, so a row's position becomes its
                    // index: the first row after the title gets 1. This renumbers the rows in
                    // display order after the sorting.
                    skuItemList.forEachIndexed { index, goodsSkuItemBean ->
                        if (goodsSkuItemBean.type == 1) {
                            titleIndex = index
                        } else {
                            goodsSkuItemBean.position = index - titleIndex
                        }
                    }
                    // The groups are appended in mSkuData order.
                    newDataList.addAll(skuItemList)
                }
            }
            if (mHandler == null) {
                mHandler = Handler(Looper.getMainLooper())
            }
            // newDataList1 is the final list: the color section first, then the size section, each
            // of them possibly cut short by an expand item.
            val newDataList1 = ArrayList<GoodsSkuItemBean>()

            val newDataList2 = ArrayList<GoodsSkuItemBean>()// color section
            val newDataList3 = ArrayList<GoodsSkuItemBean>()// size section
            val newDataList4 = ArrayList<GoodsSkuItemBean>()// current title

            // A title goes to the size section when its name is one of the five size type names,
            // and to the color section otherwise. Each row follows the section of the last title
            // seen, which newDataList4 holds. Every group starts with its title, so newDataList4
            // is never empty when a row reads it.
            newDataList.forEach {
                if (it.type == 1 ) {
                    when {
                        it.name == "\u53c2\u8003\u8eab\u9ad8"
                                || it.name == "\u5c3a\u5bf8"
                                || it.name == "\u5c3a\u7801\u5927\u5c0f"
                                || it.name == "\u5c3a\u7801"
                                || it.name == "\u5e3d\u56f4"
                        -> {
                            newDataList3.add(it)
                        }
                        else -> {
                            newDataList2.add(it)
                        }
                    }
                    newDataList4.clear()
                    newDataList4.add(it)
                } else {
                    val tempTitle = newDataList4[0]
                    when {
                        tempTitle.name == "\u53c2\u8003\u8eab\u9ad8"
                                || tempTitle.name == "\u5c3a\u5bf8"
                                || tempTitle.name == "\u5c3a\u7801\u5927\u5c0f"
                                || tempTitle.name == "\u5c3a\u7801"
                                || tempTitle.name == "\u5e3d\u56f4"
                        -> {
                            newDataList3.add(it)
                        }
                        tempTitle.name == "\u989c\u8272"
                                || tempTitle.name == "\u4e3b\u8981\u989c\u8272"
                                || tempTitle.name == "\u989c\u8272\u5206\u7c7b"
                        -> {
                            newDataList2.add(it)
                        }
                        else -> {
                            newDataList2.add(it)
                        }
                    }
                }
            }

            // a collapsed section shows six items followed by an expand item
            when {
                // A section's size counts the titles and rows of all its groups. Example: one
                // color group with 8 values is 9 items, so when collapsed it shows the title, 5
                // values and an expand item (type 3). The expand item's targetType is the status
                // with this section open as well: from "0" the color section leads to "1", and
                // from "2" it leads to "3".
                newDataList2.size > 6 -> {
                    when {
                        mSKuInfoCloseStatus == "0" || mSKuInfoCloseStatus == "2" -> {
                            newDataList1.addAll(newDataList2.subList(0,6))
                            newDataList1.add(GoodsSkuItemBean(3, 0, null, targetType = if(mSKuInfoCloseStatus == "0") "1" else  "3"))
                        }
                        else -> {
                            newDataList1.addAll(newDataList2)
                        }
                    }
                }
                else -> {
                    newDataList1.addAll(newDataList2)
                }
            }
            when {
                // The size section is collapsed under status "0" or "1". Its expand item leads
                // from "0" to "2" and from "1" to "3". A section of 6 items or fewer never gets an
                // expand item.
                newDataList3.size > 6 -> {
                    when {
                        mSKuInfoCloseStatus == "0" || mSKuInfoCloseStatus == "1" -> {
                            newDataList1.addAll(newDataList3.subList(0,6))
                            newDataList1.add(GoodsSkuItemBean(3, 0, null, targetType = if(mSKuInfoCloseStatus == "0") "2" else "3"))
                        }
                        else -> {
                            newDataList1.addAll(newDataList3)
                        }
                    }
                }
                else -> {
                    newDataList1.addAll(newDataList3)
                }
            }
            // The update is posted to the main looper, so it runs after the work the main thread
            // is doing now, even when this method was called on the main thread.
            mHandler!!.post {
                mSkuAdapter?.setNewData(newDataList1)
            }
        }
    }

    //初始化销量趋势
    private fun initSaleTrendAdapter() {
        // Adds three chart beans. Their type strings equal the DATA_TYPE_* constants, and their
        // sub-key names equal the keys initSaleTrendData writes into dataList. Renaming either
        // side breaks the first{} lookups in onGetSaleTrendDataSuccess or stops the names lining
        // up. Each bean starts with an empty map and the last-30-days label.
        mTiktokGoodsDetailSaleChartAdapter = TiktokGoodsDetailSaleChartAdapter()
        // The adapter calls onDateSelected on this fragment when one chart's range changes.
        mTiktokGoodsDetailSaleChartAdapter?.mOnFunctionListener = this
        mRvSaleTrendList.layoutManager = LinearLayoutManager(context)
        mRvSaleTrendList.adapter = mTiktokGoodsDetailSaleChartAdapter
        val list = ArrayList<TiktokGoodsSaleChartBean>()
        val volumeMap = linkedMapOf<String, List<TiktokGoodsSaleChartBean.SubDataBean>?>()
        val volumeSubKeys = listOf("总销量", "直播带货", "作品带货", "商品卡").map { TiktokGoodsSaleChartBean.SubKeyBean(it, true) }
        list.add(TiktokGoodsSaleChartBean("销量趋势", "DATA_TYPE_SALE_VOLUME", true, volumeMap, "近30天", volumeSubKeys))

        val amountMap = linkedMapOf<String, List<TiktokGoodsSaleChartBean.SubDataBean>?>()
        val amountSubKeys = listOf("总销售额", "直播带货", "作品带货", "商品卡").map { TiktokGoodsSaleChartBean.SubKeyBean(it, true) }
        list.add(TiktokGoodsSaleChartBean("销售额趋势", "DATA_TYPE_SALE_AMOUNT", true, amountMap, "近30天", amountSubKeys))

        val priceMap = linkedMapOf<String, List<TiktokGoodsSaleChartBean.SubDataBean>?>()
        val priceSubKeys = listOf("当日最低价", "直播最低价", "历史最低价").map { TiktokGoodsSaleChartBean.SubKeyBean(it, true) }
        list.add(TiktokGoodsSaleChartBean("价格趋势", "DATA_TYPE_HISTORY_PRICE", true, priceMap, "近30天", priceSubKeys))
        // Placeholder beans until the first answer. onGetSaleTrendDataSuccess fills these same
        // objects in place instead of replacing the list.
        mTiktokGoodsDetailSaleChartAdapter?.setNewData(list)
    }

    //初始化商品档案
    private fun initGoodsProfile() {
        // Four tabs drive four TiktokGoodsSellSubFragment pages, built with the codes 0, 1, 3 and
        // 4 and the same itemId. Tab i opens page i, so the tab list and the fragment list must
        // stay in the same order.
        val list = arrayListOf("直播", "作品", "直播达人", "作品达人")
        val tabAdapter = HomeGoodsLibTypeAdapter(R.layout.item_sub_title)
        tabAdapter.setNewData(list)
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            mVp.currentItem = position
        }
        // The grid has one column per tab, so all four tabs share one row.
        mRvTabLayout.layoutManager = GridLayoutManager(mRvTabLayout.context, list.size)
        mRvTabLayout.adapter = tabAdapter
        val itemId = arguments?.getString("itemId", "") ?: ""
        mFragmentList.add(TiktokGoodsSellSubFragment.newInstance(0, itemId))
        mFragmentList.add(TiktokGoodsSellSubFragment.newInstance(1, itemId))
        mFragmentList.add(TiktokGoodsSellSubFragment.newInstance(3, itemId))
        mFragmentList.add(TiktokGoodsSellSubFragment.newInstance(4, itemId))
        mVp.adapter = FragmentAdapter(childFragmentManager, list.toTypedArray(), mFragmentList, false)
        // The pager is driven by the tab list. isScrollEnabled is called with false.
        mVp.isScrollEnabled(false)
        // The limit equals the page count, so all four pages stay alive. The rank and date changes
        // pushed to mFragmentList then reach pages that are not shown.
        mVp.offscreenPageLimit = list.size
        // keep the tab selection in step with the visible page
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the tab highlight on the page shown, including page changes made by the code.
            override fun onPageSelected(position: Int) {
                tabAdapter.selectItem(position)
            }
        })
        // Both rank buttons are un-bolded first, so only the checked one ends bold. The same rank
        // label is then pushed to every page.
        mRgRank.setOnCheckedChangeListener { _, checkedId ->
            mRbHot.paint.setFakeBoldText(false)
            mRbNew.paint.setFakeBoldText(false)

            if (checkedId == R.id.mRbHot) {
                mRbHot.paint.setFakeBoldText(true)
                mFragmentList.forEach {
                    it.setRankStatus("最热")
                }

            } else if (checkedId == R.id.mRbNew) {
                mRbNew.paint.setFakeBoldText(true)
                mFragmentList.forEach {
                    it.setRankStatus("最新")
                }
            }
        }
        // Bolds mRbHot and marks tab 0 in the tab adapter without firing either listener. The
        // checked state of mRbHot is not changed here.
        mRbHot.paint.setFakeBoldText(true)
        tabAdapter.selectItem(0)
    }

    /**
     * Shows six placeholder cards with "0" values until onGetDateDataSuccess replaces them with
     * the same six titles in the same order. The click handler matches on these titles, so both
     * lists must use identical text.
     */
    private fun initDateDataAdapter() {
        mTiktokGoodsDetailDateDataAdapter = TiktokGoodsDetailDateDataAdapter()
        mRvDateDataList.adapter = mTiktokGoodsDetailDateDataAdapter
        mRvDateDataList.layoutManager = GridLayoutManager(context, 3)
        val list = ArrayList<TiktokGoodsDetailDateDataBean>()
        list.add(TiktokGoodsDetailDateDataBean("销量", "0", "0", false, false, true))
        list.add(TiktokGoodsDetailDateDataBean("销售额", "0", "0", true, true, true))
        list.add(TiktokGoodsDetailDateDataBean("评价数", "0", "0", false, false, false))
        list.add(TiktokGoodsDetailDateDataBean("关联达人数", "0", "0", false, false, true))
        list.add(TiktokGoodsDetailDateDataBean("关联直播数", "0", "0", true, true, true))
        list.add(TiktokGoodsDetailDateDataBean("关联作品数", "0", "0", false, false, true))
        // Every tap first calls the host's scrollToBottom. The host must be
        // TiktokGoodsDetailActivity, or the cast throws. The range label comes from the checked
        // date button in the order week, 30 days, 90 days, today, with yesterday as the fallback.
        mTiktokGoodsDetailDateDataAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = mTiktokGoodsDetailDateDataAdapter?.data?.get(position)
            (activity as TiktokGoodsDetailActivity).scrollToBottom()
            val key = when {
                mRbWeek.isChecked -> {
                    "近7天"
                }
                mRbMonth.isChecked -> {
                    "近30天"
                }
                mRbSeason.isChecked -> {
                    "近90天"
                }
                mRbToday.isChecked -> {
                    "今日"
                }
                else -> {
                    "昨日"
                }
            }
            // The three related-count cards open a page of the host with the range. The volume
            // card scrolls to the top of the cards and the amount card 312dp further down. The
            // comment-count card only does the scrollToBottom above.
            when (bean?.type) {
                "关联作品数" -> {
                    (activity as TiktokGoodsDetailActivity).scrollToPage("作品", "作品列表", key)
                }
                "关联直播数" -> {
                    (activity as TiktokGoodsDetailActivity).scrollToPage("直播", "直播列表", key)

                }
                "关联达人数" -> {
                    (activity as TiktokGoodsDetailActivity).scrollToPage("达人", "达人列表", key)

                }
                "销量" -> {
                    mNsv.smoothScrollTo(0, mRvDateDataList.top)
                }
                "销售额" -> {
                    mNsv.smoothScrollTo(0, mRvDateDataList.top + AppUtils.dp2px(312f))
                }
            }

        }
        mTiktokGoodsDetailDateDataAdapter?.setNewData(list)

        // The button is checked before the listener is attached, so the default 30-day choice
        // sends no second request. loadData already asked for that range.
        mRgData.check(R.id.mRbMonth)
        mRbMonth.typeface = Typeface.DEFAULT_BOLD

        // Bold is cleared from every RadioButton child and set on the checked one, then
        // onDateRadioChecked runs its own pass over the named buttons.
        mRgData.setOnCheckedChangeListener { group, checkedId ->
            for (index in 0 until group.childCount) {
                (group.getChildAt(index) as? RadioButton)?.typeface = Typeface.DEFAULT
            }
            group.findViewById<RadioButton>(checkedId)?.typeface = Typeface.DEFAULT_BOLD
            onDateRadioChecked(group, checkedId)
        }
    }

    /**
     * Maps the checked id to its range label, with an unknown id counting as yesterday, and bolds
     * that button. It then shows or hides the ranking area and loads the date cards for that
     * label.
     */
    private fun onDateRadioChecked(group: RadioGroup, checkedId: Int) {
        view!!.findViewById<RadioButton>(R.id.mRbYesterday).typeface= Typeface.DEFAULT
        view!!.findViewById<RadioButton>(R.id.mRbWeek).typeface= Typeface.DEFAULT
        view!!.findViewById<RadioButton>(R.id.mRbMonth).typeface= Typeface.DEFAULT
        view!!.findViewById<RadioButton>(R.id.mRbSeason).typeface= Typeface.DEFAULT
        view!!.findViewById<RadioButton>(R.id.mRbToday).typeface= Typeface.DEFAULT
        var selectDate=when(checkedId){
            R.id.mRbToday->{
                view!!.findViewById<RadioButton>(R.id.mRbToday).typeface=Typeface.DEFAULT_BOLD
                "今日"
            }
            R.id.mRbWeek->{
                view!!.findViewById<RadioButton>(R.id.mRbWeek).typeface=Typeface.DEFAULT_BOLD
                "近7天"
            }
            R.id.mRbMonth->{
                view!!.findViewById<RadioButton>(R.id.mRbMonth).typeface=Typeface.DEFAULT_BOLD
                "近30天"
            }
            R.id.mRbSeason->{
                view!!.findViewById<RadioButton>(R.id.mRbSeason).typeface=Typeface.DEFAULT_BOLD
                "近90天"
            }
            else->{
                view!!.findViewById<RadioButton>(R.id.mRbYesterday).typeface=Typeface.DEFAULT_BOLD
                "昨日"
            }
        }

        // 今日 has no ranking section; other ranges pass their date span to each page
        if (selectDate=="今日"){
            view!!.findViewById<RadioGroup>(R.id.mRgRank).visibility=View.GONE
            view!!.findViewById<RecyclerView>(R.id.mRvTabLayout).visibility=View.GONE
            view!!.findViewById<WrapHeightControlScrollViewPager>(R.id.mVp).visibility=View.GONE
        } else{
            view!!.findViewById<RadioGroup>(R.id.mRgRank).visibility=View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.mRvTabLayout).visibility=View.VISIBLE
            view!!.findViewById<WrapHeightControlScrollViewPager>(R.id.mVp).visibility=View.VISIBLE
            // Each page gets the label, a start date and an end date. The end is
            // DateUtils.getDate(-1) for every range. The start is getDate(-7), (-30) or (-90), or
            // (-1) for yesterday, so yesterday's start and end are the same.
            mFragmentList.forEach {
                it.setDate(
                    selectDate,
                    when(selectDate){
                        "近7天"->DateUtils.getDate(-7)
                        "近30天"->DateUtils.getDate(-30)
                        "近90天"->DateUtils.getDate(-90)
                        else->DateUtils.getDate(-1)
                    }, DateUtils.getDate(-1))
            }
        }

        // Sent for every choice, today included. The answer arrives in onGetDateDataSuccess.
        mPresenter.getGoodsDetailDateData(selectDate)
    }

    /**
     * Wires the sale-type card. mRgSale switches between the two splits (mRbType and mRbChannel),
     * mRgSaleType picks the range, and the drop-down picks volume or amount. Each of them ends in
     * getTiktokGoodsDetailSaleTypeDistribution with the checked range. onGetSaleTypeDataSuccess
     * draws the answer using the split button and the drop-down as they are when it arrives.
     */
    private fun initPieChartRb() {
        view!!.findViewById<RadioButton>(R.id.mRbType).paint.isFakeBoldText = true
        view!!.findViewById<RadioGroup>(R.id.mRgSale).setOnCheckedChangeListener { _, checkedId ->
            view!!.findViewById<RadioButton>(R.id.mRbType).paint.isFakeBoldText = checkedId == R.id.mRbType
            view!!.findViewById<RadioButton>(R.id.mRbChannel).paint.isFakeBoldText = checkedId == R.id.mRbChannel
            // reload the distribution for the currently checked date range
            val selectDate = when {
                // The range precedence is week, 30 days, 90 days, with yesterday as the fallback.
                // The checked range button is bolded again, and the typefaces of the other range
                // buttons are left as they are.
                view!!.findViewById<RadioButton>(R.id.mRbSaleTypeWeek).isChecked -> {
                    view!!.findViewById<RadioButton>(R.id.mRbSaleTypeWeek).typeface = Typeface.DEFAULT_BOLD
                    "近7天"
                }
                view!!.findViewById<RadioButton>(R.id.mRbSaleTypeMonth).isChecked -> {
                    view!!.findViewById<RadioButton>(R.id.mRbSaleTypeMonth).typeface = Typeface.DEFAULT_BOLD
                    "近30天"
                }
                view!!.findViewById<RadioButton>(R.id.mRbSaleTypeSeason).isChecked -> {
                    view!!.findViewById<RadioButton>(R.id.mRbSaleTypeSeason).typeface = Typeface.DEFAULT_BOLD
                    "近90天"
                }
                else -> {
                    view!!.findViewById<RadioButton>(R.id.mRbSaleTypeYesterday).typeface = Typeface.DEFAULT_BOLD
                    "昨日"
                }
            }
            mPresenter.getTiktokGoodsDetailSaleTypeDistribution(selectDate)
        }
        // Every range button is reset first, so only the checked one ends bold. An unknown id
        // counts as yesterday.
        view!!.findViewById<RadioGroup>(R.id.mRgSaleType).setOnCheckedChangeListener { _, checkedId ->
            view!!.findViewById<RadioButton>(R.id.mRbSaleTypeWeek).typeface = Typeface.DEFAULT
            view!!.findViewById<RadioButton>(R.id.mRbSaleTypeMonth).typeface = Typeface.DEFAULT
            view!!.findViewById<RadioButton>(R.id.mRbSaleTypeSeason).typeface = Typeface.DEFAULT
            view!!.findViewById<RadioButton>(R.id.mRbSaleTypeYesterday).typeface = Typeface.DEFAULT
            val selectDate = when (checkedId) {
                R.id.mRbSaleTypeMonth -> {
                    view!!.findViewById<RadioButton>(R.id.mRbSaleTypeMonth).typeface = Typeface.DEFAULT_BOLD
                    "近30天"
                }
                R.id.mRbSaleTypeSeason -> {
                    view!!.findViewById<RadioButton>(R.id.mRbSaleTypeSeason).typeface = Typeface.DEFAULT_BOLD
                    "近90天"
                }
                R.id.mRbSaleTypeWeek -> {
                    view!!.findViewById<RadioButton>(R.id.mRbSaleTypeWeek).typeface = Typeface.DEFAULT_BOLD
                    "近7天"
                }
                else -> {
                    view!!.findViewById<RadioButton>(R.id.mRbSaleTypeYesterday).typeface = Typeface.DEFAULT_BOLD
                    "昨日"
                }
            }
            mPresenter.getTiktokGoodsDetailSaleTypeDistribution(selectDate)
        }
        // Opening the drop-down shows the volume/amount popup with the current content
        // preselected.
        view!!.findViewById<DropDownView>(R.id.mTvSaleDataType).setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                initSortPopupManager(
                    view!!.findViewById<DropDownView>(R.id.mTvSaleDataType).content.toString(),
                    view!!.findViewById<DropDownView>(R.id.mTvSaleDataType)
                )
            }

            override fun onShrink() {}
        })
        // The default content is "销量". refreshPieChart and translateSaleTypeBeanToOverView compare
        // against this exact text to pick volume, and treat any other text as amount.
        view!!.findViewById<DropDownView>(R.id.mTvSaleDataType).content = "销量"
    }

    /**
     * Replaces the stored list, with null counting as empty, and turns the empty view on. At most
     * five rows are shown inline, and the expand arrow is shown only when there are more than
     * five. Example: 8 SKUs show entries 0 to 4 inline plus the arrow, and the dialog opened from
     * it gets all 8.
     */
    override fun onGetOnSaleSkuTrendSuccess(result: ArrayList<GoodsOnSaleSkuBean>?){
        mOnSaleSkuList.clear()
        result?.let {
            mOnSaleSkuList.addAll(it)
        }
        mTiktokGoodsDetailOnSaleSkuAdapter.isUseEmpty(true)
        if (mOnSaleSkuList.size>5){
            mTiktokGoodsDetailOnSaleSkuAdapter.setNewData(mOnSaleSkuList.subList(0, 5))
            view!!.findViewById<DropDownView>(R.id.mViewExpand).visibility=View.VISIBLE
        }else {
            mTiktokGoodsDetailOnSaleSkuAdapter.setNewData(mOnSaleSkuList)
            view!!.findViewById<DropDownView>(R.id.mViewExpand).visibility=View.GONE
        }
        // The header scroll is reset to the start and bound to the row list, so the header and the
        // rows can scroll sideways together.
        view!!.findViewById<SwipeHorizontalScrollView>(R.id.mSHV).scrollTo(0,0)
        view!!.findViewById<HorizontalRecyclerView>(R.id.mHRvList).bindHeadScrollView(view!!.findViewById<SwipeHorizontalScrollView>(R.id.mSHV))

    }

    /**
     * Stores the whole trend answer, which legend taps and the picker filter later. It then draws
     * the first four SKUs, or all of them when there are fewer, each as a selected legend row.
     * Example: with 6 SKUs, entries 0 to 3 are drawn and the other two are reachable only through
     * the picker. An empty answer shows the no-data view and returns before the chart is touched.
     */
    override fun onGetSaleSkuTrendDataSuccess(result: ArrayList<GoodsSkuTrendBean.SkuTrend>?) {
        mSkuTrendData.clear()
        result?.let {
            mSkuTrendData.addAll(it)
        }

        if (mSkuTrendData.isEmpty()){
            view!!.findViewById<Group>(R.id.mGroupSkuTrend).visibility=View.GONE
            view!!.findViewById<LinearLayout>(R.id.mLlSkuInfoNoData).visibility=View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.mLlSkuInfoContent).visibility=View.GONE
            view!!.findViewById<ChartSquareView>(R.id.mViewSkuInfoSv).visibility=View.GONE
            return
        }else{
            view!!.findViewById<Group>(R.id.mGroupSkuTrend).visibility=View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.mLlSkuInfoNoData).visibility=View.GONE
            view!!.findViewById<LinearLayout>(R.id.mLlSkuInfoContent).visibility=View.GONE
            view!!.findViewById<ChartSquareView>(R.id.mViewSkuInfoSv).visibility=View.GONE
        }

        // only the first four SKUs are shown in the chart
        val subList=ArrayList<GoodsSkuTrendBean.SkuTrend>()
        subList.addAll(if (mSkuTrendData.size<4) mSkuTrendData else mSkuTrendData.subList(0,4))
        val data=ArrayList<TiktokGoodsSkuTrendChartBean>(subList.size)
        for (i in subList){
            // The ratio comes from stockRate, or 0.0 when it is missing or not a number. The index
            // argument is 0 for every row here, unlike the picker's running index.
            data.add(TiktokGoodsSkuTrendChartBean(i.skuInfo.orEmpty(),i.stockRate?.toDoubleOrNull()?:0.0,0,true))
        }
        mTiktokGoodsDetailSaleSkuTrendShowAdapter.setNewData(data)
        initSkuTrendData(subList)
    }

    override fun onGetSaleSkuDataSuccess(result: ArrayList<GoodsSkuTrendBean>?) {
        // A null or empty answer clears the SKU share list through setSkuData.
        setSkuData(result)
    }

    override fun onGetSaleTypeDataSuccess(result: TiktokGoodsSaleTypeOverviewBean?) {
        // The split is named by the checked button's visible text. The builders below compare it
        // with the literal "方式", so mRbType's layout text must equal that literal. Both builders
        // use the same fields and the same non-zero filter, so the row after the header and the
        // first slice describe the same channel.
        val selectStr = if (view!!.findViewById<RadioButton>(R.id.mRbType).isChecked) {
            view!!.findViewById<RadioButton>(R.id.mRbType).text.toString()
        } else {
            view!!.findViewById<RadioButton>(R.id.mRbChannel).text.toString()
        }
        mTiktokGoodsDetailSaleTypeAdapter.setNewData(translateSaleTypeBeanToOverView(result,selectStr))
        refreshPieChart(
            result,selectStr
        )
    }

    /**
     * DATA_TYPE_ALL fills all three charts from one result and refreshes the whole list. Any other
     * type fills only the bean with that type and refreshes its row. first{} throws when no bean
     * has the type, so queryType must be one of the three bean types. A null adapter skips the
     * update.
     */
    override fun onGetSaleTrendDataSuccess(queryType: String, result: ArrayList<TiktokGoodsDetailSaleTrendBean>?) {

        if (queryType == "DATA_TYPE_ALL") {
            initSaleTrendData(mTiktokGoodsDetailSaleChartAdapter?.data?.first { it.type == "DATA_TYPE_SALE_VOLUME" }, result)
            initSaleTrendData(mTiktokGoodsDetailSaleChartAdapter?.data?.first { it.type == "DATA_TYPE_SALE_AMOUNT" }, result)
            initSaleTrendData(mTiktokGoodsDetailSaleChartAdapter?.data?.first { it.type == "DATA_TYPE_HISTORY_PRICE" }, result)
            mTiktokGoodsDetailSaleChartAdapter?.notifyDataSetChanged()
        } else {
            initSaleTrendData(mTiktokGoodsDetailSaleChartAdapter?.data?.first { it.type == queryType }, result)
            mTiktokGoodsDetailSaleChartAdapter?.apply {
                notifyItemChanged(data?.indexOf(mTiktokGoodsDetailSaleChartAdapter?.data?.first { it.type == queryType })
                        ?: 0)
            }
        }

    }

    /**
     * Clears the bean's map and writes one key per line from the same result list, so each line
     * gets one point per result item, in result order. Missing values become "0", and missing
     * dates become DateUtils.getDate(-1). A null result stores null lists, and an unknown type
     * leaves the map empty. The loading flag is cleared for every type, before the data is
     * written.
     */
    private fun initSaleTrendData(bean: TiktokGoodsSaleChartBean?, result: ArrayList<TiktokGoodsDetailSaleTrendBean>?) {
        if (bean == null) return
        val type = bean.type ?: return
        bean.isLoading = false
        bean.dataList.clear()
        when (type) {
            "DATA_TYPE_SALE_VOLUME" -> {
                //销量
                bean.dataList["总销量"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = false,
                            value = it.saleVolume ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }
                bean.dataList["直播带货"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = false,
                            value = it.liveSaleVolume ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }
                bean.dataList["作品带货"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = false,
                            value = it.videoSaleVolume ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }
                bean.dataList["商品卡"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = false,
                            value = it.cardSaleVolume ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }
            }
            "DATA_TYPE_SALE_AMOUNT" -> {
                // showYearAxis is true for amount and price and false for volume.
                bean.dataList["总销售额"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = true,
                            value = it.saleAmount ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }


                bean.dataList["直播带货"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = true,
                            value = it.liveSaleAmount ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }
                bean.dataList["作品带货"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = true,
                            value = it.videoSaleAmount ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }
                bean.dataList["商品卡"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = true,
                            value = it.cardSaleAmount ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }

            }
            "DATA_TYPE_HISTORY_PRICE" -> {
                //历史价格
                bean.dataList["当日最低价"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = true,
                            value = it.price ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }
                bean.dataList["直播最低价"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = true,
                            value = it.minLivePrice ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }
                bean.dataList["历史最低价"] = result?.map {
                    TiktokGoodsSaleChartBean.SubDataBean(
                            showYearAxis = true,
                            value = it.minPrice ?: "0",
                            date = it.date ?: DateUtils.getDate(-1))
                }
            }
        }
    }

    /**
     * The popup is created once and reused. The callback is set again on every opening, so it
     * compares against the content shown at that moment and writes to this selector. Picking a
     * different entry sets the new text before onChangeSaleDateType runs, so the answer is drawn
     * with the new type. Picking the same entry only rewrites the text.
     */
    private fun initSortPopupManager(item: String, selectorView: DropDownView) {
        val popupWindowList = listOf("销量", "销售额")
        if (!::mSimpleRankPopupManager.isInitialized) {
            mSimpleRankPopupManager = ContextPopupManager(mContext!!, hasDimBackground = true)
        }
        mSimpleRankPopupManager.setCallback(object : SimpleRankPopupManager.OnDropDownPopupCallback {
            override fun configWindows(window: android.widget.PopupWindow) {}

            // Shows the picked type on the selector and switches to it when it differs from the current one
            override fun onItemClickListener(adapter: com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter, position: Int) {
                selectorView.setContent(popupWindowList[position])
                if (popupWindowList[position] != item) {
                    onChangeSaleDateType(popupWindowList[position])
                }
            }
        })
        // The padding values are the drop-down's left edge minus 25dp and 30dp. The popup is shown
        // anchored to mRgSale.
        mSimpleRankPopupManager.setPadding(
                (view?.findViewById<View>(R.id.mTvSaleDataType) as DropDownView).left - AppUtils.dp2px(25f),
                AppUtils.dp2px(30f))
        mSimpleRankPopupManager.setAdapterData(popupWindowList)
        // indexOf gives -1 when the current content is not one of the two entries.
        mSimpleRankPopupManager.setSelect(popupWindowList.indexOf(item))
        mSimpleRankPopupManager.showPopupWindow(view?.findViewById<View>(R.id.mRgSale)!!)
    }

    // The selector already shows the new type, so the distribution of the checked date range is
    // loaded again and the overview and pie chart are rebuilt for that type.
    private fun onChangeSaleDateType(type: String) {
        // Same range precedence as the mRgSale listener, but the typefaces are not changed.
        val selectDate = when {
            view!!.findViewById<RadioButton>(R.id.mRbSaleTypeWeek).isChecked -> "近7天"
            view!!.findViewById<RadioButton>(R.id.mRbSaleTypeMonth).isChecked -> "近30天"
            view!!.findViewById<RadioButton>(R.id.mRbSaleTypeSeason).isChecked -> "近90天"
            else -> "昨日"
        }
        mPresenter.getTiktokGoodsDetailSaleTypeDistribution(selectDate)
    }

    /**
     * Sets the chart up as a ring with no legend, description, center text or rotation, and clears
     * any highlight. It builds one entry per model, in list order. An entry's value is percentage
     * times 100, and its data is the model's index; for example, 0.35 becomes 35f. Each color is
     * model.color with "#" added in front, so the color strings must be hex digits without "#",
     * since Color.parseColor throws on anything else.
     */
    private fun getPieData(pieChart: PieChart, list: List<PieChartModel>): PieData {
        pieChart.holeRadius = 65f
        pieChart.transparentCircleRadius = 0f
        pieChart.setTouchEnabled(true)
        pieChart.setExtraOffsets(0f, 0f, 0f, 0f)
        pieChart.legend.isEnabled = false
        pieChart.description.isEnabled = false
        pieChart.setExtraOffsets(0f, 0f, 0f, 0f)
        pieChart.setDrawCenterText(false)
        pieChart.isRotationEnabled = false
        pieChart.highlightValues(null)
        val values = ArrayList<PieEntry>()
        list.forEachIndexed { index, _ ->
            values.add(PieEntry(((list[index].percentage ?: 0.0) * 100).toFloat(), index))
        }
        val pieDataSet = PieDataSet(values, "")
        pieDataSet.sliceSpace = 0f
        pieDataSet.setDrawValues(false)
        val colors: MutableList<Int> = java.util.ArrayList()
        list.forEachIndexed { _, model ->
            colors.add(Color.parseColor("#${model.color}"))
        }
        pieDataSet.colors = colors
        // The highlighted slice is pushed out by 3dp.
        pieDataSet.selectionShift = AppUtils.dp2px(3f).toFloat()
        return PieData(pieDataSet)
    }

    /*
     * Builds the sale-type pie chart data from the overview bean; only parts with a non-zero ratio are shown.
     */
    private fun refreshPieChart(item : TiktokGoodsSaleTypeOverviewBean? , type:String) {
        // Colors are given out by the number of models added so far, so skipped channels leave no
        // gap. Example: live ratio 0, video 0.6 and card 0.4 give video colors[0] and card
        // colors[1]. A null item or all-zero ratios give an empty list, which initPieChartView
        // shows as the empty state. A ratio that is not a number counts as 0 and hides its slice.
        val charModelList = ArrayList<PieChartModel>()
        val colors = AppUtils.appContext!!.resources.getStringArray(R.array.array_tiktok_goods_pie_color)
        if (item != null) {
            // "方式" picks the live, video and card split. Any other text picks the store
            // self-broadcast and streamer split.
            if (type == "方式"){
                if (view!!.findViewById<DropDownView>(R.id.mTvSaleDataType).content.toString() == "销量") {
                    if(item.liveSaleVolumeRatio?.toDoubleOrNull()?:0.0 != 0.0) {
                        charModelList.add(PieChartModel(item.liveSaleVolume, null, "直播", item.liveSaleVolumeRatio?.toDoubleOrNull() ?: 0.0, colors[charModelList.size], false, false))
                    }
                    if(item.videoSaleVolumeRatio?.toDoubleOrNull()?:0.0 != 0.0){
                        charModelList.add(PieChartModel(item.videoSaleVolume, null, "作品", item.videoSaleVolumeRatio?.toDoubleOrNull() ?: 0.0, colors[charModelList.size], false, false))
                    }
                    if(item.cardSaleVolumeRatio?.toDoubleOrNull()?:0.0 != 0.0){
                        charModelList.add(PieChartModel(item.cardSaleVolume, null, "商品卡", item.cardSaleVolumeRatio?.toDoubleOrNull() ?: 0.0, colors[charModelList.size], false, false))
                    }
                }else{
                    if(item.liveSaleAmountRatio?.toDoubleOrNull()?:0.0 != 0.0){
                        charModelList.add(PieChartModel(item.liveSaleAmount, null, "直播", item.liveSaleAmountRatio?.toDoubleOrNull() ?: 0.0, colors[charModelList.size], false, false))
                    }
                    if(item.videoSaleAmountRatio?.toDoubleOrNull()?:0.0 != 0.0){
                        charModelList.add(PieChartModel(item.videoSaleAmount, null, "作品", item.videoSaleAmountRatio?.toDoubleOrNull() ?: 0.0, colors[charModelList.size], false, false))
                    }
                    if(item.cardSaleAmountRatio?.toDoubleOrNull()?:0.0 != 0.0){
                        charModelList.add(PieChartModel(item.cardSaleAmount, null, "商品卡", item.cardSaleAmountRatio?.toDoubleOrNull() ?: 0.0, colors[charModelList.size], false, false))
                    }
                }

            }else{
                if (view!!.findViewById<DropDownView>(R.id.mTvSaleDataType).content.toString() == "销量") {
                    if(item.selfSaleVolumeRatio?.toDoubleOrNull()?:0.0 != 0.0){
                        charModelList.add(PieChartModel(item.selfSaleVolume, null, "店铺自播", item.selfSaleVolumeRatio?.toDoubleOrNull() ?: 0.0, colors[charModelList.size], false, false))
                    }
                    if(item.otherSaleVolumeRatio?.toDoubleOrNull()?:0.0 != 0.0){
                        charModelList.add(PieChartModel(item.otherSaleVolume, null, "达人播", item.otherSaleVolumeRatio?.toDoubleOrNull() ?: 0.0, colors[charModelList.size], false, false))
                    }
                }else{
                    if(item.selfSaleAmountRatio?.toDoubleOrNull()?:0.0 != 0.0){
                        charModelList.add(PieChartModel(item.selfSaleAmount, null, "店铺自播", item.selfSaleAmountRatio?.toDoubleOrNull() ?: 0.0, colors[charModelList.size], false, false))
                    }
                    if(item.otherSaleAmountRatio?.toDoubleOrNull()?:0.0 != 0.0){
                        charModelList.add(PieChartModel(item.otherSaleAmount, null, "达人播", item.otherSaleAmountRatio?.toDoubleOrNull() ?: 0.0, colors[charModelList.size], false, false))
                    }
                }

            }
        }
        initPieChartView(charModelList)
    }

    /**
     * With no models, the list and tags are hidden and the empty view is shown. The chart becomes
     * INVISIBLE rather than GONE, so it keeps its space. Otherwise the data is set, a
     * PieChartSelectionListener gets the list and the detail views, and slice 0 is highlighted.
     */
    private fun initPieChartView(list: ArrayList<PieChartModel>) {
        if (list.isEmpty()) {
            view!!.findViewById<RecyclerView>(R.id.mRvListSaleType).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.mLlPieTag).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.mLlEmpty).visibility = View.VISIBLE
            view!!.findViewById<PieChart>(R.id.pieChart).visibility = View.INVISIBLE
            return
        }
        view!!.findViewById<LinearLayout>(R.id.mLlPieTag).visibility = View.VISIBLE
        view!!.findViewById<PieChart>(R.id.pieChart).visibility = View.VISIBLE
        view!!.findViewById<RecyclerView>(R.id.mRvListSaleType).visibility = View.VISIBLE
        view!!.findViewById<LinearLayout>(R.id.mLlEmpty).visibility = View.GONE
        val mTvSelectedName = view!!.findViewById<TextView>(R.id.mTvSelectedName)
        val mTvSelectedRatio = view!!.findViewById<TextView>(R.id.mTvSelectedRatio)
        val mTvSelectValue = view!!.findViewById<SaleNumberTextView>(R.id.mTvSelectValue)
        val mTvSaleDataType = view!!.findViewById<DropDownView>(R.id.mTvSaleDataType)
        val pieChart = view!!.findViewById<PieChart>(R.id.pieChart)
        pieChart.data = getPieData(pieChart, list)
        pieChart.setOnChartValueSelectedListener(PieChartSelectionListener(pieChart, list, mTvSelectedName, mTvSelectedRatio, mTvSelectValue, mTvSaleDataType,this))
        // highlightValue with two arguments also calls the selection listener, so the detail views
        // show slice 0 at once. It must run after the listener is set.
        pieChart.highlightValue(0f, 0)
    }

    /**
     * Rebuilds the six cards with the same titles and order as the placeholders. A null result or
     * a null field shows "0". Only the comment-count card has isNeedShowNextIcon false, and it is
     * the only card whose tap does nothing beyond scrollToBottom.
     */
    override fun onGetDateDataSuccess(result: TiktokGoodsLiveDetailBean?) {
        val mList = ArrayList<TiktokGoodsDetailDateDataBean>()

        val saleVolume = result?.saleVolume ?: "0"
        val saleVolumeRatio = result?.saleVolumeRatio ?: "0"
        mList.add(TiktokGoodsDetailDateDataBean("销量", saleVolume, saleVolumeRatio, isNeedShowNextIcon = true))

        val saleAmount = result?.saleAmount ?: "0"
        val saleAmountRatio = result?.saleAmountRatio ?: "0"
        mList.add(TiktokGoodsDetailDateDataBean("销售额", saleAmount, saleAmountRatio, isNeedShowNextIcon = true))

        val buyerCommentNum = result?.buyerCommentNum ?: "0"
        val buyerCommentNumRatio = result?.buyerCommentNumRatio ?: "0"
        mList.add(TiktokGoodsDetailDateDataBean("评价数", buyerCommentNum, buyerCommentNumRatio, isNeedShowNextIcon = false))

        val relateStreamerNum = result?.relateStreamerNum ?: "0"
        val relateStreamerNumRatio = result?.relateStreamerNumRatio ?: "0"
        mList.add(TiktokGoodsDetailDateDataBean("关联达人数", relateStreamerNum, relateStreamerNumRatio, isNeedShowNextIcon = true))

        val relateLiveNum = result?.relateLiveNum ?: "0"
        val relateLiveNumRatio = result?.relateLiveNumRatio ?: "0"
        mList.add(TiktokGoodsDetailDateDataBean("关联直播数", relateLiveNum, relateLiveNumRatio, isNeedShowNextIcon = true))

        val relateProductNum = result?.relateProductNum ?: "0"
        val relateProductNumRatio = result?.relateProductNumRatio ?: "0"
        mList.add(TiktokGoodsDetailDateDataBean("关联作品数", relateProductNum, relateProductNumRatio, isNeedShowNextIcon = true))

        mTiktokGoodsDetailDateDataAdapter?.setNewData(mList)
    }

    override fun onCheckDyGoodsSkuInfoIsExist(result: Boolean) {
        // The SKU tab, mViewSku and the three SKU cards all follow the same flag.
        mRbSku.changeVisibleState(result)
        mViewSku.changeVisibleState(result)
        mCvOnSaleSku.changeVisibleState(result)
        mCvSkuTrend.changeVisibleState(result)
        mCvSaleSku.changeVisibleState(result)
    }

    // Builds a header row, then one row per channel whose share is non-zero.
    private fun translateSaleTypeBeanToOverView(bean: TiktokGoodsSaleTypeOverviewBean?, type: String): ArrayList<TiktokGoodsSaleTypeItemBean> {
        // A null bean gives an empty list, which clears the rows. The header row carries the split
        // name, with the drop-down text as way. Each channel row carries the split name as way.
        // Volumes are formatted by NumberUtils.getNumber and amounts by getAmountNumber.
        val list = ArrayList<TiktokGoodsSaleTypeItemBean>()
        if (bean == null) {
            return list
        }

        // The drop-down is read when the answer arrives, so the volume or amount choice shown at
        // that moment decides which fields are used.
        val saleDataType = mTvSaleDataType.getContent().toString()

        list.add(TiktokGoodsSaleTypeItemBean(type, true, way = saleDataType))
        if (type == "方式") {
            if (saleDataType == "销量") {
                if ((bean.liveSaleVolumeRatio?.toDoubleOrNull() ?: .0) != 0.0) {
                    list.add(TiktokGoodsSaleTypeItemBean("直播", value = NumberUtils.getNumber(bean.liveSaleVolume ?: "0"), ratio = bean.liveSaleVolumeRatio?.toDoubleOrNull() ?: .0, way = type))
                }
                if ((bean.videoSaleVolumeRatio?.toDoubleOrNull() ?: .0) != 0.0) {
                    list.add(TiktokGoodsSaleTypeItemBean("作品", value = NumberUtils.getNumber(bean.videoSaleVolume ?: "0"), ratio = bean.videoSaleVolumeRatio?.toDoubleOrNull() ?: .0, way = type))
                }
                if ((bean.cardSaleVolumeRatio?.toDoubleOrNull() ?: .0) != 0.0) {
                    list.add(TiktokGoodsSaleTypeItemBean("商品卡", value = NumberUtils.getNumber(bean.cardSaleVolume ?: "0"), ratio = bean.cardSaleVolumeRatio?.toDoubleOrNull() ?: .0, way = type))
                }
            } else {
                if ((bean.liveSaleAmountRatio?.toDoubleOrNull() ?: .0) != 0.0) {
                    list.add(TiktokGoodsSaleTypeItemBean("直播", value = NumberUtils.getAmountNumber(bean.liveSaleAmount ?: "0"), ratio = bean.liveSaleAmountRatio?.toDoubleOrNull() ?: .0, way = type))
                }
                if ((bean.videoSaleAmountRatio?.toDoubleOrNull() ?: .0) != 0.0) {
                    list.add(TiktokGoodsSaleTypeItemBean("作品", value = NumberUtils.getAmountNumber(bean.videoSaleAmount ?: "0"), ratio = bean.videoSaleAmountRatio?.toDoubleOrNull() ?: .0, way = type))
                }
                if ((bean.cardSaleAmountRatio?.toDoubleOrNull() ?: .0) != 0.0) {
                    list.add(TiktokGoodsSaleTypeItemBean("商品卡", value = NumberUtils.getAmountNumber(bean.cardSaleAmount ?: "0"), ratio = bean.cardSaleAmountRatio?.toDoubleOrNull() ?: .0, way = type))
                }
            }
        } else {
            if (saleDataType == "销量") {
                if ((bean.selfSaleVolumeRatio?.toDoubleOrNull() ?: .0) != 0.0) {
                    list.add(TiktokGoodsSaleTypeItemBean("店铺自播", value = NumberUtils.getNumber(bean.selfSaleVolume ?: "0"), ratio = bean.selfSaleVolumeRatio?.toDoubleOrNull() ?: .0, way = type))
                }
                if ((bean.otherSaleVolumeRatio?.toDoubleOrNull() ?: .0) != 0.0) {
                    list.add(TiktokGoodsSaleTypeItemBean("达人播", value = NumberUtils.getNumber(bean.otherSaleVolume ?: "0"), ratio = bean.otherSaleVolumeRatio?.toDoubleOrNull() ?: .0, way = type))
                }
            } else {
                if ((bean.selfSaleAmountRatio?.toDoubleOrNull() ?: .0) != 0.0) {
                    list.add(TiktokGoodsSaleTypeItemBean("店铺自播", value = NumberUtils.getAmountNumber(bean.selfSaleAmount ?: "0"), ratio = bean.selfSaleAmountRatio?.toDoubleOrNull() ?: .0, way = type))
                }
                if ((bean.otherSaleAmountRatio?.toDoubleOrNull() ?: .0) != 0.0) {
                    list.add(TiktokGoodsSaleTypeItemBean("达人播", value = NumberUtils.getAmountNumber(bean.otherSaleAmount ?: "0"), ratio = bean.otherSaleAmountRatio?.toDoubleOrNull() ?: .0, way = type))
                }
            }
        }

        return list
    }

    /**
     * Marks the bean as loading and redraws its row, then asks for its type with the new range's
     * desc. initSaleTrendData clears the flag when the bean is filled.
     */
    override fun onDateSelected(item: TiktokGoodsSaleChartBean, date: DateBean) {
        item.isLoading = true
        mTiktokGoodsDetailSaleChartAdapter?.apply {
            notifyItemChanged(data?.indexOf(item) ?: 0)
        }
        mPresenter.getTiktokGoodsDetailSaleTrendData(item.type, date.desc)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_goods_detail_sub
    }

    /**
     * Raw SKU distribution. setAddSkuData rebuilds the whole list from it on every type or status
     * change.
     */
    private var mSkuData = arrayListOf<GoodsSkuTrendBean>()

    /**
     * Full SKU trend answer. Legend taps and the picker filter it by skuInfo, so it must hold the
     * latest answer in full, not only the four lines drawn.
     */
    var mSkuTrendData = arrayListOf<GoodsSkuTrendBean.SkuTrend>()

    /**
     * Characters used directly as a color name when a SKU value is exactly one character long. A
     * one-character value not found here goes on to the array_color and regex checks.
     */
    private var mCOLORS =
        "兰桔棕灰白粉紫红绿蓝黄黑杏橙银金橘米"

    var mTiktokGoodsDetailSaleTypeAdapter = TiktokGoodsDetailSaleTypeAdapter()

    private var mTiktokGoodsDetailSaleChartAdapter: TiktokGoodsDetailSaleChartAdapter? = null

    private var mTiktokGoodsDetailDateDataAdapter: TiktokGoodsDetailDateDataAdapter? = null

    /**
     * Filled once in initGoodsProfile. Index i is the page for tab i, and rank and date changes
     * are pushed to every entry.
     */
    val mFragmentList = arrayListOf<TiktokGoodsSellSubFragment>()

    var mTiktokGoodsDetailSaleSkuTrendShowAdapter = TiktokGoodsDetailSaleSkuTrendShowAdapter()

    /**
     * Bound to mHRvList in initOnSaleSkuAdapter. resetWidth refreshes it after the column widths
     * change.
     */
    private var mTiktokGoodsDetailOnSaleSkuAdapter = TiktokGoodsDetailOnSaleSkuAdapter()

    /**
     * The whole on-sale SKU list. Only its first five entries are shown inline, and the expand
     * dialog gets all of them.
     */
    private var mOnSaleSkuList = arrayListOf<GoodsOnSaleSkuBean>()

    /**
     * Grouping type last passed to setAddSkuData: "0" unmerged, "1" color, "2" size, "3" both.
     */
    private var mCurrentSkuInfoType = "0"

    /**
     * Collapse status last passed to setAddSkuData: "0" both sections collapsed, "1" color open,
     * "2" size open, "3" both open.
     */
    private var mSKuInfoCloseStatus = "0"

}
