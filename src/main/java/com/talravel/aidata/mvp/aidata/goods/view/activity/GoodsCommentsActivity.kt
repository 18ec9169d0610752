/*
 * Shows a comment summary for one goods item, which arrives as a sticky EventBus event rather than
 * through the intent. Registering in initWidget leads to onMainThread, which stores the
 * GoodsSummaryBean in mData and calls initView. initView fills the counts, draws three ring charts
 * through getPieData and the three-line sentiment trend through setTrend, and then builds the type
 * options from keywordJson. Three picker dialogs write mSensation, mType and mStyle, and each
 * choice calls filterWordsType, which reparses keywordJson and hands the matching entries to
 * setWordsData. The type choice also rebuilds mStyleList, so the style options depend on the
 * chosen type.
 */
package com.talravel.aidata.mvp.aidata.goods.view.activity

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.internal.LinkedTreeMap
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.chart.ThreeLineChartManager
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityGoodsCommentSummaryBinding
import com.talravel.aidata.mvp.aidata.goods.model.CommentKeyWordsBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSummaryBean
import com.talravel.aidata.mvp.aidata.trend.view.dialog.WordsCategorySelectDialog
import com.talravel.aidata.widget.changeVisibleState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Formatter

class GoodsCommentsActivity : BaseActivity() {
    /**
     * The viewBinding delegate inflates the binding, and every view access in this class goes
     * through it.
     */
    private val mBinding: ActivityGoodsCommentSummaryBinding by viewBinding(
        ActivityGoodsCommentSummaryBinding::inflate
    )

    /**
     * The sensation, type and style pickers share this one reference, and each click replaces it
     * with a new dialog.
     */
    private var mPopularWordsCategoryDialog: WordsCategorySelectDialog? = null
    /**
     * setTrend builds a new manager on every call, so it always belongs to the latest mData.
     */
    private var mSaleChartManager: ThreeLineChartManager? = null

    /**
     * Only onMainThread sets this, and it does so just before calling initView.
     */
    var mData: GoodsSummaryBean? = null
    /**
     * These hold the current picker selections. filterWordsType compares each one to its keyword
     * field by plain equality, and that includes the default "全部".
     */
    var mSensation = "全部"
    var mType = "全部"
    var mStyle = "全部"


    /**
     * After a rebuild this list starts with "全部", followed by the distinct class values of the
     * selected type in first-seen order.
     */
    var mStyleList = java.util.ArrayList<String>()
    /**
     * initView fills this with "全部" followed by each distinct root_class, and it stays empty until
     * keywordJson has content.
     */
    private var mTypeList = java.util.ArrayList<String>()
    private var mSensationList = java.util.ArrayList<String>()

    override fun initWidget() {
        super.initWidget()
        // EventBus delivers the latest sticky BaseEventBean during register, so onMainThread and
        // initView can run here, before the sensation list and the click listeners below are set
        // up.
        EventBus.getDefault().register(this)
        mSensationList.addAll(resources.getStringArray(R.array.array_sensation))
        mBinding.apply {
            mTvBack.setOnClickListener {
                finish()
            }
            // Info opens the first help panel over the shared backdrop. Tapping the backdrop
            // closes both panels at once, while tapping a panel closes only that panel.
            mTvInfo.setOnClickListener {
                mClQuestion.visibility = View.VISIBLE
                mViewBackGround.visibility = View.VISIBLE
            }

            mViewBackGround.setOnClickListener {
                mClQuestion.visibility = View.GONE
                mViewBackGround.visibility = View.GONE
                mClTrendQuestion.visibility = View.GONE
            }

            mClTrendQuestion.setOnClickListener {
                mClTrendQuestion.visibility = View.GONE
                mViewBackGround.visibility = View.GONE
            }

            mTvTrendInfo.setOnClickListener {
                mClTrendQuestion.visibility = View.VISIBLE
                mViewBackGround.visibility = View.VISIBLE
            }

            mClQuestion.setOnClickListener {
                mClQuestion.visibility = View.GONE
                mViewBackGround.visibility = View.GONE
            }
            mSvUp.initPaint(resources.getColor(R.color.gray_2f_88))
            mSvTrendUp.initPaint(resources.getColor(R.color.gray_2f_88))
            mCvOne.setmBgColor(resources.getColor(R.color.blue_2f54eb))
            mCvTwo.setmBgColor(resources.getColor(R.color.blue_3fd2e0))
            mCvThree.setmBgColor(resources.getColor(R.color.orange_ff7272))
            mTvPopularSensation.text = "评价情感"
            mClPopularSensation.setOnClickListener {
                // indexOf gives -1 when the current value is not in the list, and that -1 is
                // passed on as the preselected position.
                mPopularWordsCategoryDialog = WordsCategorySelectDialog(
                    this@GoodsCommentsActivity,
                    mSensationList,
                    mSensationList.indexOf(mSensation)
                ) { s, _ ->
                    mTvPopularSensation.text = if (s == "全部") "评价情感" else s
                    // The label shows a placeholder for "全部", but mSensation stores the raw
                    // choice, because that is what filterWordsType matches against.
                    mSensation = s
                    filterWordsType()
                }
                mPopularWordsCategoryDialog?.initRv(
                    mSensationList
                )
                mPopularWordsCategoryDialog?.show()

            }
            mTvPopularType.text = "评价类型"
            mClPopularType.setOnClickListener {
                mPopularWordsCategoryDialog =
                    WordsCategorySelectDialog(
                        this@GoodsCommentsActivity,
                        mTypeList,
                        mTypeList.indexOf(mType)
                    ) { s, _ ->
                        mBinding.mTvPopularType.text =
                            if (s == "全部") "评价类型" else s
                        // Only a real change of type resets the style, so picking the same type
                        // again keeps both mStyle and mStyleList.
                        if (mType != s) {
                            mStyle = "全部"
                            mTvPopularRegion.text = "评价维度"
                            // keywordJson is parsed again on every choice, and each keyword object
                            // arrives as a LinkedTreeMap.
                            val keyWordsList =
                                GsonUtil
                                    .mGson
                                    .fromJson(
                                        mData?.keywordJson,
                                        ArrayList::class.java
                                    ) as ArrayList<LinkedTreeMap<String, String>>

                            mStyleList.clear()
                            mStyleList.add("全部")
                            // For "全部" the list keeps only that entry. Otherwise each distinct
                            // class of the entries whose root_class equals s is appended, and a
                            // missing class is stored as an empty string. Example: entries (A,x),
                            // (A,y), (B,z), (A,x) with s = A give ["全部", x, y].
                            if (s != "全部") {
                                keyWordsList
                                    .filter { it["root_class"] == s }
                                    .forEach {
                                        it["class"]?.let { styleName ->
                                            Log.d("it.get(\"class\")", styleName)
                                        }
                                        if (!mStyleList.contains(it["class"])) {
                                            mStyleList.add(it["class"] ?: "")
                                        }
                                    }
                            }

                        }
                        // mType is updated only after the comparison above, because that
                        // comparison needs the old value.
                        mType = s
                        filterWordsType()

                    }
                mPopularWordsCategoryDialog?.initRv(
                    mTypeList
                )
                mPopularWordsCategoryDialog?.show()

            }
            mTvPopularRegion.text = "评价维度"
            // The options come from mStyleList as the type picker last rebuilt it.
            mClPopularRegion.setOnClickListener {
                mPopularWordsCategoryDialog =
                    WordsCategorySelectDialog(
                        this@GoodsCommentsActivity,
                        mStyleList,
                        mStyleList.indexOf(mStyle)
                    ) { s, _ ->
                        mBinding.mTvPopularRegion.text =
                            if (s == "全部") "评价维度" else s
                        mStyle = s
                        filterWordsType()
                    }
                mPopularWordsCategoryDialog?.initRv(
                    mStyleList
                )
                mPopularWordsCategoryDialog?.show()

            }
        }
    }

    /**
     * Sets the chart up as a thin ring with no touch, legend or description, and writes the
     * percentage and count texts. It returns a two-slice dataset, target and total minus target,
     * which the caller assigns to the same chart.
     */
    private fun getPieData(
        chart: PieChart,
        total: Float,
        target: Float,
        tvTop: TextView,
        tvBottom: TextView,
        isBadComment: Boolean? = false
    ): PieData {
        chart.apply {
            holeRadius = 92f  //半径
            transparentCircleRadius = 0f //实心圆
            setTouchEnabled(false)
            legend.isEnabled = false
            setExtraOffsets(0f, 0f, 0f, 0f)//饼状图距四周的距离

            description.isEnabled = false// 设置pieChart图表的描述
            // Example: target 30 and total 120 give "25.00%" and "30条". If total is 0, the text
            // becomes "0.00%".
            val topSpannableString = SpannableString(
                "${
                    Formatter().format(
                        "%.2f",
                        (if (total == 0f) 0f else target / total * 100)
                    )
                }%"
            )
            // Both spans cover only the trailing "%", which is shown at 63% size in normal style.
            topSpannableString.setSpan(
                StyleSpan(Typeface.NORMAL),
                topSpannableString.length - 1, topSpannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            topSpannableString.setSpan(
                RelativeSizeSpan(0.63f),
                topSpannableString.length - 1, topSpannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tvTop.text = topSpannableString
            // %.0f rounds the count, so a target of 29.6 shows as 30条.
            tvBottom.text = "${Formatter().format("%.0f", target)}条"
        }
        val values = ArrayList<PieEntry>()
        // The second arguments, 0 and 1, are stored as each entry's data object.
        values.add(PieEntry(target, 0))
        values.add(PieEntry((total - target), 1))

        val pieDataSet = PieDataSet(values, "")
        pieDataSet.sliceSpace = 0f //这是设置饼块之间的间隔
        pieDataSet.setDrawValues(false)//这是让饼图内部不显示数据
        val colors: ArrayList<Int> = java.util.ArrayList()// 设置每个饼状图的颜色
        // isBadComment is nullable. Only an explicit true picks the red target colour, and null
        // behaves like false.
        if (isBadComment == true) {
            colors.add(Color.rgb(255, 114, 114))//目标
        } else {
            colors.add(Color.rgb(106, 136, 255))//目标
        }
        colors.add(Color.rgb(230, 235, 252))//剩余 #E6EBFC
        pieDataSet.colors = colors
        // Converts 5 dp to pixels, so at 480 dpi the shift is 5 × 3 = 15 px.
        pieDataSet.selectionShift =
            (5 * (resources.displayMetrics.densityDpi / 160f))
        return PieData(pieDataSet)
    }

    @Subscribe(sticky = true)
    fun onMainThread(eventBean: BaseEventBean) {
        // Every sticky BaseEventBean reaches this method. A non-null eventObj must be a
        // GoodsSummaryBean or the cast throws, and a null payload leaves the screen as it was.
        if (eventBean.eventObj != null) {
            mData = eventBean.eventObj as GoodsSummaryBean
            initView()
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    private fun initView() {
        mBinding.apply {
            // The counts are strings. Missing ones show "0", and present ones must parse as
            // numbers for the toFloat calls below.
            mTvCommentNum.text = mData?.totalCommentNum ?: "0"

            mTvWithPicTitle.text = mData?.hasImageCommentNum ?: "0"
            // Example: 45 image comments out of 300 show as 15.00%.
            val num = mData?.hasImageCommentNum?.toFloat() ?: 0f
            val total = mData?.totalCommentNum?.toFloat() ?: 0f
            // total 0 gives "0.00%".
            mTvRank.text = "${Formatter().format("%.2f", (if (total == 0f) 0f else num / total * 100))}%"

            // Each ring uses the total comment count as its whole, and only the negative ring
            // passes true to get the red colour.
            mPieChartOne.data =
                getPieData(
                    mPieChartOne,
                    mData?.totalCommentNum?.toFloat() ?: 0f,
                    mData?.positiveCommentNum?.toFloat() ?: 0f,
                    mTvGoodCommentDetail,
                    mTvGoodCommentDetailBottom)

            mPieChartTwo.data =
                getPieData(
                    mPieChartTwo, mData?.totalCommentNum?.toFloat() ?: 0f,
                    mData?.neutralCommentNum?.toFloat() ?: 0f,
                    mTvCommentDetail,
                    mTvCommentDetailBottom
                )

            mPieChartThree.data =
                getPieData(
                    mPieChartThree, mData?.totalCommentNum?.toFloat() ?: 0f,
                    mData?.negativeCommentNum?.toFloat() ?: 0f,
                    mTvBadCommentDetail,
                    mTvBadCommentDetailBottom,
                    true)
            // The trend is drawn before the keyword check, so it appears even when keywordJson is
            // empty.
            setTrend()

            // With no keyword JSON the method stops here, leaving mTypeList, mStyleList and the
            // keyword cloud as they were.
            if (mData?.keywordJson.isNullOrEmpty()) {
                return
            }

            val keyWordsList = GsonUtil.mGson.fromJson(mData?.keywordJson, ArrayList::class.java) as ArrayList<LinkedTreeMap<String, String>>?
            mTypeList.clear()
            mTypeList.add("全部")
            keyWordsList?.forEach {
                // The contains check keeps mTypeList free of duplicates, and a missing root_class
                // is stored as an empty string.
                if (!mTypeList.contains(it["root_class"])) {
                    mTypeList.add(it["root_class"] ?: "")
                }
            }

            // This resets the style options but not mSensation, mType or mStyle, which keep their
            // earlier values.
            mStyleList.clear()
            mStyleList.add("全部")
            filterWordsType()
        }
    }

    /**
     * Reparses keywordJson on each call and keeps only the entries whose sensation, root_class and
     * class all equal the current selections. A null parse result becomes an empty list, which
     * shows the no-data view.
     */
    fun filterWordsType() {
        val keyWordsList = GsonUtil.mGson.fromJson(mData?.keywordJson, ArrayList::class.java) as ArrayList<LinkedTreeMap<String, String>>?

        setWordsData(
            keyWordsList
                ?.filter {
                    (it["sensation"] == mSensation) && (it["root_class"] == mType) && (it["class"] == mStyle)
                }
                ?: listOf())


    }

    /**
     * The cloud is cleared first, so an empty result never leaves old words on screen.
     */
    private fun setWordsData(result: List<LinkedTreeMap<String, String>>) {
        mBinding.apply {

            mWCVPopular.clearTextView()
            if (result.isEmpty()) {
                mLlPopularNoData.visibility = View.VISIBLE
                return
            }
            mLlPopularNoData.visibility = View.GONE

            // at most 15 keywords are shown
            result.forEachIndexed { index, keyWordsBean ->
                mWCVPopular.addTextView(keyWordsBean["keyword"], index)
                // forEachIndexed is inline, so this return leaves setWordsData itself once index
                // 14, the fifteenth word, has been added.
                if (index == 14) {
                    return
                }

            }
        }
    }


    /**
     * Turns the sensationTrend records (comment_date, sensation, num) into three series, one per
     * sentiment, with one entry per distinct date in each. Records are sorted by comparing
     * comment_date as strings. Each new date gets an x equal to the current list size, so x runs
     * 0, 1, 2 in that order in all three series.
     */
    fun setTrend() {
        val sortedData =
            GsonUtil
                .mGson
                .fromJson(
                    mData?.sensationTrend,
                    ArrayList::class.java
                ) as ArrayList<LinkedTreeMap<String, String>>?
        val dataList = arrayListOf<Entry>()
        val dataList_2 = arrayListOf<Entry>()
        val dataList_3 = arrayListOf<Entry>()


        sortedData?.sortedBy { it["comment_date"] }
            ?.forEach {
                // For each record, one bean per sentiment is built for that record's date. Only
                // the bean matching the record's sensation receives its num, and any sensation
                // other than 好评 or 中评 counts toward the third series.
                var bean = CommentKeyWordsBean(null, null, null, "0", it["comment_date"], null, "好评")
                var bean2 = CommentKeyWordsBean(null, null, null, "0", it["comment_date"], null, "中评")
                var bean3 = CommentKeyWordsBean(null, null, null, "0", it["comment_date"], null, "差评")
                if (it["sensation"] == "好评") {
                    bean.num = it["num"]
                } else if (it["sensation"] == "中评") {
                    bean2.num = it["num"]
                } else {
                    bean3.num = it["num"]
                }
                // A date seen for the first time is added to every series with this record's num
                // as y, whatever its sentiment. Later records for that date overwrite only the
                // series of their own sentiment.
                if (dataList.filter { item ->
                        (item.data as CommentKeyWordsBean).comment_date == it["comment_date"]
                    }
                        .isEmpty()) {
                    dataList.add(Entry(dataList.size.toFloat(), it["num"]?.toFloat() ?: 0F, bean))
                } else if (it["sensation"] == "好评") {
                    val data = dataList.filter { item ->
                        (item.data as CommentKeyWordsBean).comment_date == it["comment_date"]
                    }
                    data[0].data = bean
                    data[0].y = it["num"]?.toFloat() ?: 0F
                }

                if (dataList_2.filter { item ->
                        (item.data as CommentKeyWordsBean).comment_date == it["comment_date"]
                    }.isEmpty()) {

                    dataList_2.add(
                        Entry(
                            dataList_2.size.toFloat(),
                            it["num"]?.toFloat() ?: 0F,
                            bean2
                        )
                    )
                } else if (it["sensation"] == "中评") {
                    val data = dataList_2.filter { item ->
                        (item.data as CommentKeyWordsBean).comment_date == it["comment_date"]

                    }
                    data[0].data = bean2
                    data[0].y = it["num"]?.toFloat() ?: 0F
                }
                if (dataList_3.filter { item ->
                        (item.data as CommentKeyWordsBean).comment_date == it["comment_date"]
                    }
                        .isEmpty()) {
                    dataList_3.add(
                        Entry(
                            dataList_3.size.toFloat(),
                            it["num"]?.toFloat() ?: 0F,
                            bean3
                        )
                    )
                } else if (it["sensation"] == "差评") {
                    dataList_3.filter { item ->
                        (item.data as CommentKeyWordsBean).comment_date == it["comment_date"]
                    }[0].data = bean3
                    dataList_3.filter { item ->
                        (item.data as CommentKeyWordsBean).comment_date == it["comment_date"]
                    }[0].y = it["num"]?.toFloat() ?: 0F
                }

            }
        // These passes reset each y to its bean's num, with null counting as 0, replacing the y
        // copied from another sentiment. Example: for date D with records (好评, 10) then (差评, 3),
        // all three series first get y 10. The second record sets the third series to 3, and this
        // pass resets the second series from bean2, which never received a num from the records.
        dataList.filter { it.y != (it.data as CommentKeyWordsBean).num?.toFloat() ?: 0F }
            .forEach {
                it.y = (it.data as CommentKeyWordsBean).num?.toFloat() ?: 0F
            }
        dataList_2.filter { it.y != (it.data as CommentKeyWordsBean).num?.toFloat() ?: 0F }
            .forEach {
                it.y = (it.data as CommentKeyWordsBean).num?.toFloat() ?: 0F
            }
        dataList_3.filter { it.y != (it.data as CommentKeyWordsBean).num?.toFloat() ?: 0F }
            .forEach {
                it.y = (it.data as CommentKeyWordsBean).num?.toFloat() ?: 0F
            }

        // The settings model receives every target view. The lists are assigned after the manager
        // is created, but they must be in place before initChartView runs.
        var chartSettingManager = ChartSettingModel(
            mBinding.lcTrend,
            mBinding.llTrendContent,
            mBinding.viewSv,
            tvDate = mBinding.tvTrendDate,
            tvCount = mBinding.tvTrendCountOne,
            tvCount_2 = mBinding.tvTrendCountTwo,
            tvCount_3 = mBinding.tvTrendCountThree,
            llNoData = mBinding.llTrendNoData,
            view_1 = mBinding.mViewOne,
            view_2 = mBinding.mViewTwo,
            view_3 = mBinding.mViewThree
        )
        mSaleChartManager = ThreeLineChartManager(chartSettingManager)

        chartSettingManager.dataList = dataList
        chartSettingManager.dataList_2 = dataList_2
        chartSettingManager.dataList_3 = dataList_3

        mSaleChartManager?.mTrendType = "4"
        mSaleChartManager?.initChartView(chartSettingManager)

        // The three series always grow together, so this is true exactly when sensationTrend
        // parsed to at least one record.
        var hasData = !(dataList.isEmpty() && dataList_2.isEmpty() && dataList_3.isEmpty())
        mBinding.mLlTrendIndicator.changeVisibleState(
            hasData
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initWidget, so the destroyed activity stops
        // receiving events.
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_comment_summary
    }

}
