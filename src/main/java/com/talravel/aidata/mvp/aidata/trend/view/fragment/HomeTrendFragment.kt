/*
 * Drives a trend screen showing a category title, sales-trend data, popular words, hot words and a
 * report strip. Requests go through mPresenter, and results come back through the
 * HomeTrendContract.View callbacks below. Loading starts in loadData, or in load when the fragment
 * is nested in HomeMainFragment. The category response sets mRootId and calls onChangeId, which
 * picks a layout: for four listed root ids, a three-line chart plus word panels; otherwise, a
 * four-slot list in mRvList. Fields such as mRootId, mCategoryId, mTrendPosition and the two
 * industry flags are read as each request is built, and the dialog openers return early until
 * mRootId is set.
 */
package com.talravel.aidata.mvp.aidata.trend.view.fragment

import android.graphics.Typeface
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.chart.ThreeLineChartManager
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.fragment.HomeMainFragment
import com.talravel.aidata.mvp.aidata.mine.model.MonitorBean
import com.talravel.aidata.mvp.aidata.report.model.ReportModel
import com.talravel.aidata.mvp.aidata.shop.model.SaleTrendBean
import com.talravel.aidata.mvp.aidata.top.view.dialog.TopCategoryDialog
import com.talravel.aidata.mvp.aidata.trend.impl.HomeTrendContract
import com.talravel.aidata.mvp.aidata.trend.model.CategoryTrendDataBean
import com.talravel.aidata.mvp.aidata.trend.model.HotWordsModel
import com.talravel.aidata.mvp.aidata.trend.model.IndustryTrendBean
import com.talravel.aidata.mvp.aidata.trend.presenter.HomeTrendPresenter
import com.talravel.aidata.mvp.aidata.trend.view.adapter.CategoryTrendDataAdapter
import com.talravel.aidata.mvp.aidata.trend.view.dialog.HotWordsTypeDialog
import com.talravel.aidata.mvp.aidata.trend.view.dialog.PopularWordsTypeDialog
import com.talravel.aidata.mvp.aidata.trend.view.dialog.WordsCategorySelectDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_home_trend.*
import kotlinx.android.synthetic.main.fragment_home_trend.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Presenter callbacks reach widgets through requireView(), so the view must exist whenever a
 * callback arrives, or requireView() throws.
 */
class HomeTrendFragment : BaseInjectFragment<HomeTrendPresenter>(), HomeTrendContract.View {
    /**
     * Created on the first chart result in onGetTrendDataSuccess; later results refresh it instead
     * of rebuilding it.
     */
    private var mSaleChartManager: ThreeLineChartManager? = null
    /**
     * Trend dimension set by the mRgType listener: 0 category, 1 color, 2 style, 3 brand. It is
     * the type sent to getTrendData for the chart layout.
     */
    private var mTrendPosition = 0
    /**
     * Shop (false) or industry (true) source for the chart. It is toggled by mRbTrendShop and
     * mRbTrendIndustry and reset from mIsChooseIndustry in onChangeId.
     */
    private var mIsIndustry = false
    /**
     * Kept across clicks so the same TopCategoryDialog is reused; its listeners are reassigned on
     * each open.
     */
    var mCategoryDialog: TopCategoryDialog? = null
    /**
     * One-shot flag: when set, the next mRgType change requests type 0 and clears it, so routing
     * through the category radio makes a single request.
     */
    private var mIsTrendRefresh = false
    /**
     * Empty means no sub-category is picked. The style dimension (2) then shows mLlSelectEmpty
     * instead of loading, and the list layout resets slot 2 to an empty bean.
     */
    var mCategoryId: String = ""
    /**
     * Empty until onGetCategoryDataSuccess finds a first category; every dialog opener and the tab
     * callback return early while it is empty.
     */
    var mRootId = ""
    var mDisposable: Disposable? = null
    var mCategoryTrendDataAdapter: CategoryTrendDataAdapter? = null
    /**
     * Set by loadData when the parent is HomeMainFragment, so the first requests wait until that
     * parent calls load.
     */
    private var mNeedLoadData = false
    /**
     * Filled once in initRb and restyled by changeTypeStatus on every check change.
     */
    private val mTypeTabs = mutableListOf<RadioButton>()
    /**
     * The four word dialogs are cached after their first open. onChangeId sets them back to null,
     * so the next open builds a fresh one for the new category.
     */
    var mPopularWordsTypeDialog: PopularWordsTypeDialog? = null
    var mPopularWordsCategoryDialog: WordsCategorySelectDialog? = null
    var mHotWordsCategoryDialog: WordsCategorySelectDialog? = null
    var mHotWordsTypeDialog: HotWordsTypeDialog? = null

    /**
     * 1-based index of the chosen hot-word title in HotWordsTypeDialog.mTypeList; it is passed as
     * the type to getHotWords and getWordsDate.
     */
    var mHotWordsType = 1
    //品类
    var mCategoryBean: ArrayList<CategoryBean>? = null
    /**
     * Starts with "全部" after every onGetWordCategorySuccess; both region dialogs are handed this
     * list when they open.
     */
    var mWordCategoryList = arrayListOf<String>()//品类标题
    /**
     * Set from the monitor list result: true when that list is null or empty.
     */
    private var mIsChooseIndustry: Boolean = false//是否显示分析行业

    /**
     * initWidget adds four placeholder slots so onGetTrendDataSuccess can replace index 0 to 3 by
     * type; a type outside that range would throw.
     */
    private var mTrendDataList = arrayListOf<CategoryTrendDataBean>()

    override fun initPresenter() {
        mPresenter.attachView(this) }

    override fun initInject() {
        fragmentComponent.inject(this)
    }


    /**
     * Inside HomeMainFragment this only marks data as pending. Otherwise it immediately asks for
     * categories, the report list and the monitor list with "1".
     */
    override fun loadData() {
        super.loadData()
        if (parentFragment is HomeMainFragment) mNeedLoadData = true
        else{
            mPresenter.getCategoryData()
            mPresenter.getReporterList(true)
            mPresenter.getMonitorList("1", false)
        }

    }

    /**
     * Runs the deferred requests at most once per pending mark: the flag is cleared before the
     * requests, so a second call without a new loadData does nothing.
     */
    fun load(){
        if (mNeedLoadData.not())
            return

        mNeedLoadData = false
        mPresenter.getCategoryData()
        mPresenter.getReporterList(true)
        mPresenter.getMonitorList("1", false)
    }

    /**
     * Wires every click and touch listener, the trend list adapter and the type radios. EventBus
     * registration here is paired with unregister in onDestroy. The host must be a HomeActivity,
     * because the last step casts activity to it.
     */
    override fun initWidget() {
        super.initWidget()
        // When checkHasZkAuth is true, the title's existing layout params get a 20dp top margin.
        if (AppUtils.checkHasZkAuth()) {
            val params = mTvTrendTitle.layoutParams as LinearLayout.LayoutParams
            params.topMargin = AppUtils.dp2px(20f)
        }
        llTrendNoData.setOnSystemUiVisibilityChangeListener {  }
        EventBus.getDefault().register(this)
        mTSV.initActivity(activity)
        // The lambda returns whichever onTouchEvent ran. An ACTION_UP inside isOnTSV's area goes
        // to mTSV and never reaches the scroll view; every other event is fed to mSv by hand.
        mSv.setOnTouchListener { _, event ->
            //判断是TopStackView是否滑动
            if (event.action == MotionEvent.ACTION_UP && isOnTSV(event.x.toInt(), event.y.toInt())) {
                Log.d("View", "up")
                mTSV.onTouchEvent(event)
            } else {
                mSv.onTouchEvent(event)
            }
        }

        mTvPopularDetail.text = "基于预热商品挖掘爆款特征  ${DateUtils.getYesterdayDatePICTURE()}"
        // Reacts only when switching away from industry, so tapping the already-checked shop radio
        // sends no request; both radios are set by hand to keep them exclusive.
        mRbTrendShop.setOnClickListener {
            if (mIsIndustry) {
                mIsIndustry = false
                mRbTrendShop.isChecked = true
                mRbTrendIndustry.isChecked = false
                mPresenter.getTrendData(mTrendPosition, mIsIndustry, rootId = mRootId, id = mCategoryId)
            }
        }
        // Mirror of the shop handler: a request goes out only on a real switch to industry, for
        // the current dimension and category.
        mRbTrendIndustry.setOnClickListener {
            if (mIsIndustry.not()) {
                mIsIndustry = true
                mRbTrendShop.isChecked = false
                mRbTrendIndustry.isChecked = true
                mPresenter.getTrendData(mTrendPosition, mIsIndustry, rootId = mRootId, id = mCategoryId)
            }
        }
        mClType.setOnClickListener {
            if (mRootId.isEmpty()|| context == null) return@setOnClickListener

            // Built once and reused; the listeners below are reassigned on every open so they
            // capture the current fields.
            var dialog = mCategoryDialog
            if (dialog == null) {
                dialog = TopCategoryDialog(requireContext())
                mCategoryDialog =dialog
            }
            // On dismiss, the dialog refreshes its category view and scrolls to the selection.
            dialog.onDismissListener ={
                dialog?.refreshCategory()
                dialog?.smoothScrollToPosition()
            }
            // Picking an item keeps mRootId and only swaps mCategoryId; onChangeId then reloads
            // the panels for the new sub-category.
            dialog.onItemClick = {
                requireView().mTvTitle.text = it.name
                mCategoryId = it.id
                onChangeId()
            }
            // For dimensions 0 and 1, the chart is re-requested directly. For 2 and 3, the
            // category radio is checked with mIsTrendRefresh set, so the mRgType listener makes
            // the single type-0 request.
            dialog.onTabClick = onTabClick@{
                if (mRootId.isEmpty()) return@onTabClick
                when (mTrendPosition) {
                    0 -> mPresenter.getTrendData(mTrendPosition, mIsIndustry, rootId = mRootId, id = mCategoryId)
                    1 -> mPresenter.getTrendData(mTrendPosition, mIsIndustry, rootId = mRootId, id = mCategoryId)
                    else -> {
                        mIsTrendRefresh = true
                        mRgType.check(R.id.mRbCategory)
                    }
                }
            }
            dialog.show(requireActivity())
        }

        // 趋势榜单
        mRvList.layoutManager = LinearLayoutManager(requireContext())
        // An item click in the list requests trend data for the clicked type and source, using the
        // current root and category.
        mCategoryTrendDataAdapter = CategoryTrendDataAdapter(itemClick = { type, isIndustry ->
            mPresenter.getTrendData(type, isIndustry, rootId = mRootId, id = mCategoryId)
        })
        initRb() // 指标选择
        mRvList.adapter = mCategoryTrendDataAdapter
        // Four empty slots, one per dimension 0 to 3, shown until each list result replaces its
        // slot.
        mTrendDataList.add(CategoryTrendDataBean(null, null))
        mTrendDataList.add(CategoryTrendDataBean(null, null))
        mTrendDataList.add(CategoryTrendDataBean(null, null))
        mTrendDataList.add(CategoryTrendDataBean(null, null))
        mCategoryTrendDataAdapter?.setNewData(mTrendDataList)

        //预热词单选框-商品预热词
        mRbPopularShop.setOnClickListener {
                // Acts only when industry is checked. The current title picks the product topic
                // type: first array title 3, second 5, any other 4, the same mapping as
                // popularTopicType.
                if (mRbPopularIndustry.isChecked){
                    mRbPopularShop.isChecked = true
                    mRbPopularIndustry.isChecked = false
                    val titleList = AppUtils.getResource().getStringArray(R.array.array_popular_words)
                    val topicType = when(mTvPopularTitle.text.toString()){
                        titleList[0] ->{
                            3
                        }
                        titleList[1] ->{
                            5
                        }
                        else ->{
                            4
                        }
                    }
                    mPresenter.getPopularWords(mRootId,mCategoryId,topicType,mTvPopularRegion.text.toString())
                }
        }
        //预热词单选框-行业预热词
        mRbPopularIndustry.setOnClickListener {
            // Industry counterpart: first title 6, second 8, any other 7, which is the product
            // value plus 3.
            if (mRbPopularShop.isChecked){
                mRbPopularShop.isChecked = false
                mRbPopularIndustry.isChecked = true
                val titleList = AppUtils.getResource().getStringArray(R.array.array_popular_words)
                val topicType = when(mTvPopularTitle.text.toString()){
                    titleList[0] ->{
                        6
                    }
                    titleList[1] ->{
                        8
                    }
                    else ->{
                        7
                    }
                }
                mPresenter.getPopularWords(mRootId,mCategoryId,topicType,mTvPopularRegion.text.toString())
            }
        }
        //预热词单选框-弹窗
        mClPopularType.setOnClickListener {
            if (mRootId.isEmpty()|| context == null) return@setOnClickListener
            // Reuses the cached dialog or builds one; the empty dismiss listener replaces any
            // earlier one.
            val dialog = mPopularWordsTypeDialog?: PopularWordsTypeDialog(requireContext())
            mPopularWordsTypeDialog = dialog
            dialog.onDismissListener = { data: ArrayList<String> -> }
            // The radios and the topic base follow mIsChooseIndustry, not the radio that is
            // checked, so a manual switch to the other radio is undone when a title is picked.
            // Titles are matched against the dialog's own mTypeList.
            dialog.onItemClick = {
                mTvPopularTitle.text = it.title
                if (mIsChooseIndustry){
                    mRbPopularShop.isChecked = false
                    mRbPopularIndustry.isChecked = true
                }else{
                    mRbPopularShop.isChecked = true
                    mRbPopularIndustry.isChecked = false
                }
                if (mIsChooseIndustry){
                    // Industry mapping by the picked title: first 6, second 8, other 7.
                    val topicType = when(it.title){
                        dialog.mTypeList[0] ->{
                            6
                        }
                        dialog.mTypeList[1] ->{
                            8
                        }
                        else ->{
                            7
                        }
                    }
                    mPresenter.getPopularWords(mRootId,mCategoryId,topicType,mTvPopularRegion.text.toString())
                }else{
                    // Product mapping by the picked title: first 3, second 5, other 4.
                    val topicType = when(it.title){
                        dialog.mTypeList[0] ->{
                            3
                        }
                        dialog.mTypeList[1] ->{
                            5
                        }
                        else ->{
                            4
                        }
                    }
                    mPresenter.getPopularWords(mRootId,mCategoryId,topicType,mTvPopularRegion.text.toString())
                }
            }
            dialog.show()
        }

        //热搜词类型
        mClHotType.setOnClickListener {
            if (mRootId.isEmpty()|| context == null) return@setOnClickListener
            val dialog = mHotWordsTypeDialog?: HotWordsTypeDialog(requireContext())
            mHotWordsTypeDialog = dialog
            dialog.onDismissListener = { data: ArrayList<String> -> }
            // The type is the title's position plus one, so the third title gives 3; a title
            // missing from mTypeList gives -1 + 1 = 0.
            dialog.onItemClick = {
                mTvHotTitle.text = it.title
                mHotWordsType = dialog.mTypeList.indexOf(it.title)+1
                mPresenter.getHotWords(mRootId,mCategoryId,mHotWordsType,mTvHotRegion.text.toString())
            }
            dialog.show()
        }
        //mClHotRegion
        mClHotRegion.setOnClickListener {
            if (mRootId.isEmpty()|| context == null) return@setOnClickListener
            val dialog = mHotWordsCategoryDialog?: WordsCategorySelectDialog(requireContext())
            mHotWordsCategoryDialog = dialog
            // Reset restores the dialog's reset value as the label and reloads with getWordsDate
            // for the current hot type.
            dialog.onResetClick = {
                mTvHotRegion.text = dialog.mResetValue
                mPresenter.getWordsDate(mRootId,mCategoryId,mHotWordsType,mTvHotRegion.text.toString())
            }
            // A picked region text becomes the label and is sent with the current hot type.
            dialog.onCategoryTypeClick = {type,text ->
                mTvHotRegion.text = text
                mPresenter.getWordsDate(mRootId,mCategoryId,mHotWordsType,mTvHotRegion.text.toString())
            }

            // The response lands in onGetWordCategorySuccess, which refills mWordCategoryList and
            // resets a region label to "全部" only when its region is no longer listed.
            mPresenter.getWordsCategory(mRootId,mCategoryId)
            dialog.data = mWordCategoryList
            dialog.show()
        }
        //mClPopularRegion
        mClPopularRegion.setOnClickListener {
            if (mRootId.isEmpty()||context == null) {return@setOnClickListener}
            // Cached separately from the hot-region dialog, so each panel keeps its own region
            // choice.
            val dialog = mPopularWordsCategoryDialog?: WordsCategorySelectDialog(requireContext())
            mPopularWordsCategoryDialog = dialog
            // In both branches, popularTopicType supplies the type from the checked radio and the
            // current title.
            dialog.onResetClick = {
                mTvPopularRegion.text = dialog.mResetValue
                //预热词标题搜索
                if (mIsChooseIndustry) {
                    mPresenter.getPopularWords(mRootId,mCategoryId,popularTopicType(),mTvPopularRegion.text.toString())
                } else {
                    // The product branch uses the topicType of the current title and reads the
                    // region from the dialog's own text view.
                    mPresenter.getPopularWords(mRootId,mCategoryId,popularTopicType(),
                        mPopularWordsCategoryDialog?.mTvWordsCategory?.text.toString())
                }
            }
            // The label is set before the request, so the industry branch sends the newly picked
            // text.
            dialog.onCategoryTypeClick = {type,text ->
                mTvPopularRegion.text = text
                //预热词标题搜索
                if (mIsChooseIndustry) {
                    mPresenter.getPopularWords(mRootId,mCategoryId,popularTopicType(),mTvPopularRegion.text.toString())
                } else {
                    mPresenter.getPopularWords(mRootId,mCategoryId,popularTopicType(),
                        mPopularWordsCategoryDialog?.mTvWordsCategory?.text.toString())
                }
            }

            mPresenter.getWordsCategory(mRootId,mCategoryId)
            dialog.data = mWordCategoryList
            dialog.show()
        }


        (activity as HomeActivity).showWorkTabGuide()
    }

    /**
     * Rebuilds the list in place with "全部" first; a null result leaves only "全部", so both labels
     * fall back to it.
     */
    override fun onGetWordCategorySuccess(result: ArrayList<String>?) {
        mWordCategoryList.clear()
        mWordCategoryList.add("全部")
        if (result != null) {
            mWordCategoryList.addAll(result)
        }
        //重置数据
        if (requireView().mTvPopularRegion.text.toString() !in mWordCategoryList) requireView().mTvPopularRegion.text = "全部"
        if (requireView().mTvHotRegion.text.toString() !in mWordCategoryList) requireView().mTvHotRegion.text = "全部"

    }

    /**
     * Clears old words first. A null or empty result shows the no-data layout; otherwise at most
     * 15 words, indices 0 to 14, are added, so 20 results show 15.
     */
    override fun onGetPopularWordsSuccess(result: ArrayList<HotWordsModel>?) {
        requireView().mWCVPopular.clearTextView()
        if (result.isNullOrEmpty()){
            requireView().mLlPopularNoData.visibility = View.VISIBLE
        }else{
            requireView().mLlPopularNoData.visibility = View.GONE
            for ((i, model) in result.withIndex()){
                requireView().mWCVPopular.addTextView(model.keyWord,i)
                if (i==14) break
            }
        }
    }

    /**
     * Same as the popular panel: the view is cleared, then it shows at most 15 hot words or the
     * no-data layout.
     */
    override fun onGetHotWordsSuccess(result: ArrayList<HotWordsModel>?) {
        requireView().mWCVHot.clearTextView()
        if (result.isNullOrEmpty()){
            requireView().mLlHotNoData.visibility = View.VISIBLE
        }else{
            requireView().mLlHotNoData.visibility = View.GONE
            for ((i, model) in result.withIndex()){
                requireView().mWCVHot.addTextView(model.keyWord,i)
                if (i==14) break
            }
        }

    }

    override fun getLayoutId()= R.layout.fragment_home_trend

    /**
     * 触摸位置是否在TopStackView上
     */
    private fun isOnTSV(x: Int, y: Int): Boolean {
        // Widens mTSV's bounds by 20 pixels on each side: with left 100 and right 300, x from 80
        // to 320 is accepted.
        return x in requireView().mTSV.left - 20..requireView().mTSV.right + 20
                && y in requireView().mTSV.top - 20..requireView().mTSV.bottom + 20
    }

    /**
     * Base 3 for product, 6 for industry; the first title gives base, the second base + 2, any
     * other base + 1. For example, industry with the second title gives 8.
     */
    private fun popularTopicType(): Int {
        val titleList = AppUtils.getResource().getStringArray(R.array.array_popular_words)
        val base = if (mRbPopularIndustry.isChecked) 6 else 3
        return when (mTvPopularTitle.text.toString()) {
            titleList[0] -> base
            titleList[1] -> base + 2
            else -> base + 1
        }
    }

    /**
     * Pairs with the EventBus registration in initWidget.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Only eventId 3 reloads. The chart layout re-requests dimension 0 or routes through the
     * category radio. The list layout requests all four slots with mIsChooseIndustry, including
     * slot 2 even when no category is picked.
     */
    @Subscribe
    fun onEventPost(event: BaseEventBean) {
        if (event.eventId == 3) {
            if (mRootId == "16" || mRootId == "30" || mRootId == "50008165" || mRootId == "1625") {
                if (mTrendPosition == 0) {
                    mPresenter.getTrendData(mTrendPosition, mIsIndustry, rootId = mRootId, id = mCategoryId)
                } else {
                    mIsTrendRefresh = true //避免多次请求同一个接口
                    mRgType.check(R.id.mRbCategory)
                }
            } else {
                mPresenter.getTrendData(0, mIsChooseIndustry, rootId = mRootId, id = mCategoryId)
                mPresenter.getTrendData(1, mIsChooseIndustry, rootId = mRootId, id = mCategoryId)
                mPresenter.getTrendData(2, mIsChooseIndustry, rootId = mRootId, id = mCategoryId)
                mPresenter.getTrendData(3, mIsChooseIndustry, rootId = mRootId, id = mCategoryId)
            }
        }

    }


    override fun showLoading() {
        super.showFragmentLoading()
    }

    override fun hideLoading() {
        super.hideFragmentLoading()
    }

    /**
     * 行业观测数据
     */
    override fun onGetMonitorFail(pageNo: Int, list: ArrayList<MonitorBean>?) {
        // Handled exactly like onGetMonitorSuc: a null or empty list selects industry, checks the
        // industry popular radio and passes the flag to the adapter.
        if (list.isNullOrEmpty()){
            mIsChooseIndustry = true
            requireView().mRbPopularShop.isChecked = false
            requireView().mRbPopularIndustry.isChecked = true
        }else{
            mIsChooseIndustry = false
        }
        mCategoryTrendDataAdapter?.mIsChooseIndustry = mIsChooseIndustry
    }

    /**
     * 默认选择项参考行业观测内是否有数据，有则优先展示品类（商品）)，没有则展示行业赛道
     */
    override fun onGetMonitorSuc(pageNo: Int, list: ArrayList<MonitorBean>?) {
        // The flag is only read later, by onChangeId, onEventPost and the adapter, so only calls
        // made after this result follow it.
        if (list.isNullOrEmpty()){
            mIsChooseIndustry = true
            requireView().mRbPopularShop.isChecked = false
            requireView().mRbPopularIndustry.isChecked = true
        }else{
            mIsChooseIndustry = false
        }
        mCategoryTrendDataAdapter?.mIsChooseIndustry = mIsChooseIndustry
    }

    override fun onGetReportListSuccess(result: ArrayList<ReportModel>?) {
        // A null or empty list hides the strip. Otherwise a click maps the tapped view to an
        // index, ignores negative positions, and opens that report with a null link or title
        // turned into "".
        if (result.isNullOrEmpty()) {
            mTSV.visibility = View.GONE
        } else {
            mTSV.visibility = View.VISIBLE
            mTSV.data = result
            mTSV.setOnClickListener {
                val pos = mTSV.getPosition(it)
                if (pos >= 0) {
                    WebViewActivity.start(requireContext(), result[pos].link ?: "", result[pos].title ?: "", false, TrackBodyBean())
                }
            }
        }
    }

    override fun onGetTrendDataSuccess(type: Int, isIndustry: Boolean, monitor: ArrayList<SaleTrendBean>?, industry: ArrayList<IndustryTrendBeanV2>?) {
        // The four listed root ids use the three-line chart; any other root fills mTrendDataList
        // by type.
        if (mRootId == "16" || mRootId == "30" || mRootId == "50008165" || mRootId == "1625") {
            val listInside: MutableList<Entry> = ArrayList()
            val listInside_2: MutableList<Entry> = ArrayList()
            val listInside_3: MutableList<Entry> = ArrayList()
            var count = 3
            val categoryList = arrayListOf<String>()
            if (isIndustry) {
                // count becomes the smaller of 3 and the list size: 5 items give 3, 2 give 2, and
                // a null list gives 0.
                count = if (count >= industry?.size ?: 0) industry?.size ?: 0 else 3
                // Series 0 and 1 fill the first two lists; with count capped at 3, the else branch
                // only gets series 2.
                for (j in 0 until count) {
                    val kk = industry?.getOrNull(j)?.trendSaleVolumeList?.size ?: 0
                    // The legend name follows the checked dimension: category name, brand name, or
                    // property value for color and style.
                    if (requireView().mRbCategory.isChecked) {
                        categoryList.add(industry?.getOrNull(j)?.categoryName ?: "")
                    } else if (requireView().mRbBrand.isChecked) {
                        categoryList.add(industry?.getOrNull(j)?.brandName ?: "")
                    } else {
                        categoryList.add(industry?.getOrNull(j)?.propertyValue ?: "")
                    }
                    // Each point uses its position k as x and the value as y (0 when missing),
                    // with the source item attached as entry data.
                    for (k in 0 until kk) {
                        val item = industry?.getOrNull(j)?.trendSaleVolumeList?.get(k)
                        val monitorValue = (item?.value?.toFloat()) ?: 0f
                        when (j) {
                            0 -> {
                                listInside.add(Entry(k.toFloat(), monitorValue, item))
                            }
                            1 -> {
                                listInside_2.add(Entry(k.toFloat(), monitorValue, item))
                            }
                            else -> {
                                listInside_3.add(Entry(k.toFloat(), monitorValue, item))
                            }
                        }
                    }
                }
            } else {
                // Same cap of three series for the monitor list.
                count = if (count >= monitor?.size ?: 0) monitor?.size ?: 0 else 3
                for (j in 0 until count) {
                    val kk = monitor?.getOrNull(j)?.trendDTOS?.size ?: 0
                    // Monitor series use secondCategoryName for the category dimension and
                    // propertyValue for every other dimension.
                    if (requireView().mRbCategory.isChecked) {
                        categoryList.add(monitor?.getOrNull(j)?.secondCategoryName ?: "")
                    } else {
                        categoryList.add(monitor?.getOrNull(j)?.propertyValue ?: "")
                    }
                    for (k in 0 until kk) {
                        val item = monitor?.getOrNull(j)?.trendDTOS?.get(k)
                        val monitorValue = (item?.dailySumDaySalesVolume?.toFloat()) ?: 0f
                        when (j) {
                            0 -> {
                                listInside.add(Entry(k.toFloat(), monitorValue, item))
                            }
                            1 -> {
                                listInside_2.add(Entry(k.toFloat(), monitorValue, item))
                            }
                            else -> {
                                listInside_3.add(Entry(k.toFloat(), monitorValue, item))
                            }
                        }
                    }
                }
            }

            // The manager is built once. Later results reuse its setting model and only swap the
            // lists, type and names before refreshChartData.
            if (mSaleChartManager == null) {
                val settingModel = ChartSettingModel(
                        chart = requireView().lcTrend as LineChart, llContent = requireView().llTrendContent, viewSv = requireView().viewSv,
                        tvDate = requireView().tvTrendDate, tvCount = requireView().tvTrendCountOne,
                        noDataLayout = requireView().llTrendNoData,
                        mViewOne = requireView().mViewOne, mViewTwo = requireView().mViewTwo, mViewThree = requireView().mViewThree,
                        mTvCountTwo = requireView().tvTrendCountTwo, mTvCountThree = requireView().tvTrendCountThree)
                mSaleChartManager = ThreeLineChartManager(settingModel)
                // The lists are set after the manager is built but before initChartView, which
                // receives the filled model.
                settingModel.dataList = listInside
                settingModel.dataList_2 = listInside_2
                settingModel.dataList_3 = listInside_3
                settingModel.categoryList = categoryList
                settingModel.type = type
                mSaleChartManager?.initChartView(settingModel)
            } else {
                // A new model is built only when the manager returns none.
                val settingModel = mSaleChartManager?.getSettingModel() ?: ChartSettingModel(
                        chart = requireView().lcTrend as LineChart, llContent = requireView().llTrendContent, viewSv = requireView().viewSv,
                        tvDate = requireView().tvTrendDate, tvCount = requireView().tvTrendCountOne,
                        noDataLayout = requireView().llTrendNoData,
                        mViewOne = requireView().mViewOne, mViewTwo = requireView().mViewTwo, mViewThree = requireView().mViewThree,
                        mTvCountTwo = requireView().tvTrendCountTwo, mTvCountThree = requireView().tvTrendCountThree)
                settingModel.dataList = listInside
                settingModel.dataList_2 = listInside_2
                settingModel.dataList_3 = listInside_3
                settingModel.type = type
                settingModel.categoryList = categoryList

                mSaleChartManager?.refreshChartData(settingModel)
            }
        } else {
            // Replaces the slot for this type and resubmits the whole list.
            mTrendDataList[type] = CategoryTrendDataBean(industry, monitor)
            mCategoryTrendDataAdapter?.setNewData(mTrendDataList)
        }
    }

    /**
     * Takes the first category's first entry as the root and clears mCategoryId, so the whole root
     * is shown. An empty result leaves mRootId empty, which keeps the dialogs from opening.
     */
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mCategoryBean = result
        mRootId = result?.getOrNull(0)?.first?.id ?: ""
        mCategoryId = ""
        requireView().mTvTitle.text = result?.getOrNull(0)?.first?.name ?: ""
        onChangeId()
    }

    private fun initRb() {
        // Stored in this order, but the position values come from the when below, not from this
        // order.
        mTypeTabs.add(requireView().mRbCategory)
        mTypeTabs.add(requireView().mRbColor)
        mTypeTabs.add(requireView().mRbStyle)
        mTypeTabs.add(requireView().mRbBrand)
        // Checked before the listener is attached, so the initial selection sends no request.
        requireView().mRgType.check(R.id.mRbCategory)
        mRgType?.setOnCheckedChangeListener { _, checkedId ->
            changeTypeStatus(checkedId, mTypeTabs)
            when (checkedId) {
                R.id.mRbCategory -> mTrendPosition = 0 //品类
                R.id.mRbColor -> mTrendPosition = 1
                R.id.mRbBrand -> mTrendPosition = 3
                R.id.mRbStyle -> mTrendPosition = 2
                else -> mTrendPosition = 0
            }

            // The style dimension needs a picked sub-category: with mCategoryId empty, it shows
            // mLlSelectEmpty and hides the chart instead of requesting.
            if (mCategoryId == "" && mTrendPosition == 2) {
                requireView().mLlSelectEmpty.visibility = View.VISIBLE
                requireView().lcTrend.visibility = View.INVISIBLE
                requireView().llTrendContent.visibility = View.INVISIBLE
            } else {
                requireView().mLlSelectEmpty.visibility = View.GONE
                requireView().lcTrend.visibility = View.VISIBLE
                // When routed here by mIsTrendRefresh, type 0 is requested once and the flag is
                // cleared.
                if (mIsTrendRefresh) {
                    mPresenter.getTrendData(0, mIsIndustry, rootId = mRootId, id = mCategoryId)
                    mIsTrendRefresh = false
                } else {
                    mPresenter.getTrendData(mTrendPosition, mIsIndustry, rootId = mRootId, id = mCategoryId)
                }
            }
        }
        // Styles the initial category tab, since the listener was not attached when it was
        // checked.
        changeTypeStatus(R.id.mRbCategory, mTypeTabs)
    }

    /**
     * Unselected tabs are unchecked, plain and gray, with no drawable; the selected one is bold
     * and dark and gets a bottom indicator.
     */
    private fun changeTypeStatus(selectedId: Int, tabs: List<RadioButton>) {
        for (tab in tabs) {
            if (tab.id != selectedId) {
                if (tab.isChecked) tab.isChecked = false
                tab.typeface = Typeface.DEFAULT
                tab.setCompoundDrawables(null, null, null, null)
                tab.setTextColor(resources.getColor(R.color.gray_b2))
            } else {
                tab.typeface = Typeface.DEFAULT_BOLD
                tab.setTextColor(resources.getColor(R.color.black_21))
                val drawable = resources.getDrawable(R.drawable.item_slidelayout_indicator)
                // setCompoundDrawables does not size the drawable, so its bounds are set from its
                // minimum size first.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tab.setCompoundDrawables(null, null, null, drawable)
            }
        }
    }


    /**
     * 行业和品类切换的时候，需要变化预热量爆款洞察，热销商品榜，搜索量上升词，热搜词
     * */
    fun onChangeId() {
        // Chart layout for the four listed root ids: it shows the chart and word panels, hides the
        // list, resets titles, regions and cached dialogs, and reloads every panel with default
        // types.
        if (mRootId == "16" || mRootId == "30" || mRootId == "50008165" || mRootId == "1625") {
            if (requireView().mRvList.visibility == View.VISIBLE) {
                requireView().mClTrendData.visibility = View.VISIBLE
                requireView().mClPopularWord.visibility = View.VISIBLE
                requireView().mClHotWord.visibility = View.VISIBLE
                requireView().mRvList.visibility = View.GONE
            }

            // Titles and regions return to their defaults, matching the fixed types sent below.
            requireView().mTvPopularTitle.text = "新品预热"
            requireView().mTvHotTitle.text = "热搜词"
            requireView().mTvHotRegion.text = AppUtils.getString(R.string.all)
            requireView().mTvPopularRegion.text = AppUtils.getString(R.string.all)
            mHotWordsCategoryDialog = null
            mHotWordsTypeDialog = null
            mPopularWordsCategoryDialog = null
            mPopularWordsTypeDialog = null
            // Both radio pairs follow mIsChooseIndustry; popular words are requested with 6 for
            // industry or 3 for product, with an empty region.
            if (mIsChooseIndustry) {
                requireView().mRbPopularShop.isChecked = false
                requireView().mRbPopularIndustry.isChecked = true
            } else {
                requireView().mRbPopularShop.isChecked = true
                requireView().mRbPopularIndustry.isChecked = false
            }
            requireView().mClHotRegion.visibility = View.VISIBLE
            mIsIndustry = mIsChooseIndustry
            if (mIsIndustry) {
                requireView().mRbTrendShop.isChecked = false
                requireView().mRbTrendIndustry.isChecked = true
                mPresenter.getPopularWords(mRootId,mCategoryId,6,"")
            } else {
                requireView().mRbTrendShop.isChecked = true
                requireView().mRbTrendIndustry.isChecked = false
                mPresenter.getPopularWords(mRootId,mCategoryId,3,"")
            }
            mPresenter.getWordsCategory(mRootId,mCategoryId)
            // Hot words start again with type 1 and an empty region.
            mPresenter.getWordsDate(mRootId,mCategoryId,1,"")
            // Dimension 0 is requested directly. Any other dimension is switched back to the
            // category radio with mIsTrendRefresh set, which makes that one request.
            if (mTrendPosition == 0) {
                mPresenter.getTrendData(0, mIsIndustry, rootId = mRootId, id = mCategoryId)
            } else {
                mIsTrendRefresh = true
                mRgType.check(R.id.mRbCategory)
            }
        } else {
            // List layout: slots 0, 1 and 3 are always requested. Slot 2 is requested only with a
            // picked sub-category; otherwise it is reset to an empty bean.
            if (requireView().mRvList.visibility != View.VISIBLE) {
                requireView().mRvList.visibility = View.VISIBLE
                requireView().mClTrendData.visibility = View.GONE
                requireView().mClPopularWord.visibility = View.GONE
                requireView().mClHotWord.visibility = View.GONE
            }
            mPresenter.getTrendData(0, mIsChooseIndustry, rootId = mRootId, id = mCategoryId)
            mPresenter.getTrendData(1, mIsChooseIndustry, rootId = mRootId, id = mCategoryId)
            if (mCategoryId != "") {
                mPresenter.getTrendData(2, mIsChooseIndustry, rootId = mRootId, id = mCategoryId)
            }else{
                mTrendDataList[2] = CategoryTrendDataBean(null,null)
            }
            mPresenter.getTrendData(3, mIsChooseIndustry, rootId = mRootId, id = mCategoryId)
        }
    }
}
