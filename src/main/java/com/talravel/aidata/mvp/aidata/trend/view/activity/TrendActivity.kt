/*
 * Shows trend data for the current category: a three-line sales chart or a four-row list, preheat
 * and hot-search word clouds, and a volume/amount overview. loadData asks the presenter for the
 * monitor list, and that callback decides whether the industry tab is the default.
 * onGetCategoryDataSuccess sets mRootId and calls onChangeId. onChangeId checks whether mRootId is
 * in CategoryUtils.mTaobaoSuppportTrendIndustryList, picks the chart layout or the list layout,
 * and sends the presenter requests. Results return through the HomeTrendContract.View callbacks,
 * and all of them read the shared fields mRootId, mCategoryId, mIsIndustry, mTrendPosition,
 * mIsExpandCategory and mTrendDataList.
 */
package com.talravel.aidata.mvp.aidata.trend.view.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.chart.NumOnePointValueFormatter
import com.talravel.aidata.chart.ThreeLineChartManager
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.utils.template.visibleStateChange
import com.talravel.aidata.databinding.FragmentHomeTrendBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.view.dialog.AllAuthGuideDialog
import com.talravel.aidata.mvp.aidata.home.view.dialog.CategoryLimitTipsDialog
import com.talravel.aidata.mvp.aidata.mine.model.MonitorBean
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.shop.model.SaleTrendBean
import com.talravel.aidata.mvp.aidata.shop.view.dialog.DataQuestionDialog
import com.talravel.aidata.mvp.aidata.top.view.dialog.TopCategoryDialog
import com.talravel.aidata.mvp.aidata.trend.impl.HomeTrendContract
import com.talravel.aidata.mvp.aidata.trend.model.CategoryTrendDataBean
import com.talravel.aidata.mvp.aidata.trend.model.HotWordsModel
import com.talravel.aidata.mvp.aidata.trend.model.IndustryTrendBeanV2
import com.talravel.aidata.mvp.aidata.trend.model.OverViewInfoEntity
import com.talravel.aidata.mvp.aidata.trend.presenter.HomeTrendPresenter
import com.talravel.aidata.mvp.aidata.trend.view.adapter.CategoryTrendDataAdapter
import com.talravel.aidata.mvp.aidata.trend.view.dialog.HotWordsTypeDialog
import com.talravel.aidata.mvp.aidata.trend.view.dialog.PopularWordsTypeDialog
import com.talravel.aidata.mvp.aidata.trend.view.dialog.WordsCategorySelectDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * @Description 趋势页面
 */
class TrendActivity:BaseInjectActivity<HomeTrendPresenter>(), HomeTrendContract.View {

    /**
     * Inflated from FragmentHomeTrendBinding; every view in this activity is reached through this
     * binding.
     */
    private val mBinding by viewBinding(FragmentHomeTrendBinding::inflate)

    /**
     * Categories delivered by onGetCategoryDataSuccess; null until then. The category click
     * handler returns on size 0, shows a limit tip on size 1, and otherwise opens the picker.
     */
    private var mCategoryBean: ArrayList<CategoryBean>? = null

    /**
     * Whether the industry tab is active. Every getTrendData and overview request receives this
     * value.
     */
    private var mIsIndustry: Boolean = false

    private var mHotWordsType: Int = 1

    /**
     * Root category id. It is loaded from the saved "taobao" id and changed by the category
     * dialog, and it decides between the chart layout and the list layout.
     */
    private var mRootId = ""

    /**
     * Sub category id, where an empty string means no sub category is chosen. With an empty id the
     * style trend (type 2) is not requested, and the style tab shows the empty-selection panel
     * instead.
     */
    private var mCategoryId = ""

    /**
     * The word dialogs are built on first click and then reused; onChangeId sets all four to null
     * so they are rebuilt for the new category.
     */
    private var mHotWordsTypeDialog: HotWordsTypeDialog? = null

    private var mHotWordsCategoryDialog: WordsCategorySelectDialog? = null

    private var mDataTipDialog: DataQuestionDialog? = null

    private var mCategoryDialog: TopCategoryDialog? = null

    /**
     * Filled by initRb in the order category, color, style, brand, so the list index matches
     * mTrendPosition.
     */
    private val mTypeTabs by lazy { arrayListOf<RadioButton>() }

    /**
     * Trend type of the checked tab: 0 category, 1 color, 2 style, 3 brand; set by the radio group
     * listener.
     */
    private var mTrendPosition = 0

    private var mPopularWordsTypeDialog: PopularWordsTypeDialog? = null

    private var mPopularWordsCategoryDialog: WordsCategorySelectDialog? = null

    /**
     * A row of the list can request its own trend type again through this callback, using the
     * current root and sub category ids.
     */
    internal val mCategoryTrendDataAdapter by lazy {
        CategoryTrendDataAdapter { type, isIndustry ->
            mPresenter.getTrendData(type, isIndustry, mRootId, mCategoryId)
        }
    }

    /**
     * Three states: null means not yet known or already applied, true means the monitor list was
     * empty so industry is the default, and false means the shop tab is the default. onChangeId
     * applies it to the tabs and, on the chart path, clears it.
     */
    private var mIsDefaultIndustry: Boolean? = null

    /**
     * Categories for the hot word region picker, always starting with the "全部" entry that
     * onGetWordCategorySuccess prepends.
     */
    private var mHotWordCategoryList = arrayListOf<String>()

    /**
     * The same categories without the prepended entry, used for the industry side of the preheat
     * words.
     */
    private var mPopWordCategoryList = arrayListOf<String>()

    /**
     * Created on the first chart result; onGetTrendDataSuccess checks isInitialized to choose
     * between initChartView and refreshChartData.
     */
    private lateinit var mSaleChartManager: ThreeLineChartManager

    /**
     * True while the list layout is shown. requestTrendData then requests all four types instead
     * of only the checked tab.
     */
    private var mIsExpandCategory = false

    /**
     * Four slots indexed by trend type 0..3. Each slot starts as a placeholder bean holding nulls
     * and is replaced in place by onGetTrendDataSuccess, so its size must stay 4.
     */
    internal var mTrendDataList = arrayListOf<CategoryTrendDataBean>()

    /**
     * Set before checking the category tab programmatically; the tab listener then requests type 0
     * once and clears the flag.
     */
    private var mIsTrendRefresh = false//重新刷新趋势（点击分类时）

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_trend
    }

    /**
     * Requests the first page of the monitor list; onGetMonitorSuc or onGetMonitorFail turns the
     * result into mIsDefaultIndustry.
     */
    override fun loadData() {
        super.loadData()
        mPresenter.getMonitorList("1", false)
        // Read through the SpUserInfoUtils delegate, with an empty default.
        val cooperationType: String by SpUserInfoUtils("cooperationType", "")
        if (cooperationType == "4"){
            // guide holds comma-terminated markers. The marker is appended through the delegated
            // var so that the contains check can find it on a later entry and skip the dialog.
            var guide: String by SpUserInfoUtils("guide", "")
            if(!guide.contains("GUIDE_ENTER_TREND_ALL_AUTH,")){
                AllAuthGuideDialog(this,"看趋势").show()
                guide += "GUIDE_ENTER_TREND_ALL_AUTH,"
            }
        }
    }

    override fun initWidget() {
        super.initWidget()
        // Gives the presenter the industry date window before any request is made, whichever tab
        // ends up selected.
        val week = getOverViewInfoDate(true)
        mPresenter.mIndustryTrendStartDate = week.first
        mPresenter.mIndustryTrendEndDate = week.second
        //注册eventbus
        EventBus.getDefault().register(this)

        mBinding.mTvBack.setOnClickListener {
            finish()
        }

        mBinding.mTvPopularDetail.text = "基于预热商品挖掘爆款特征  ${DateUtils.getDatePICTURE(-2)}"

        // Acts only when the tab actually changes. It reloads the trend data and the overview,
        // then updates the tip, the adapter flag and the date range text.
        mBinding.mRbTrendShop.setOnClickListener {
            if (mIsIndustry){
                mIsIndustry = false
                mBinding.mRbTrendShop.isChecked = true
                mBinding.mRbTrendIndustry.isChecked = false
                requestTrendData()
                getOverViewInfo()
                updateMessageByChangeTrendType()
            }
        }
        mBinding.mRbTrendIndustry.setOnClickListener {
            if (!mIsIndustry){
                mIsIndustry = true
                mBinding.mRbTrendShop.isChecked = false
                mBinding.mRbTrendIndustry.isChecked = true
                requestTrendData()
                getOverViewInfo()
                updateMessageByChangeTrendType()
            }
        }

        // A null list gives a null size, which equals neither 0 nor 1, so the picker opens with an
        // empty list.
        mBinding.mViewCategory.setOnClickListener {
            if (mCategoryBean?.size == 0){
                return@setOnClickListener
            }

            // With a single category there is nothing to switch to. The tip names it by its short
            // root name, then its name, then an empty string, and offers the contact page.
            if (mCategoryBean?.size == 1) {
                val categoryName = mCategoryBean?.getOrNull(0)?.first?.rootCategoryShortName
                    ?: mCategoryBean?.getOrNull(0)?.first?.name ?: ""
                CategoryLimitTipsDialog(categoryName,mContext!!){
                    startActivity(Intent(this, ContractUsActivity::class.java))
                }.show()
                return@setOnClickListener
            }

            // The dialog callback runs only when the picked (rootId, cateId) pair differs from the
            // current one. It stores the ids, saves rootId as the "taobao" category and passes
            // cateId to the adapter.
            if (mCategoryDialog == null){
                val categoryList = arrayListOf<CategoryBean>()
                mCategoryBean?.let { categoryList.addAll(it) }
                mCategoryDialog = TopCategoryDialog(this, categoryList) { categoryName, rootId, cateId ->
                    if (!(mRootId == rootId && cateId == mCategoryId)) {
                        val categoryArr = arrayListOf<String>()
                        categoryArr.add(rootId)
                        categoryArr.add(cateId)
                        mBinding.mTvCategoryTitle.text = categoryName
                        mRootId = rootId
                        CategoryUtils.changeSavedId(rootId, "taobao")
                        mCategoryId = cateId
                        mCategoryTrendDataAdapter.setCategoryId(cateId)

                        //切分类清空数据
                        mTrendDataList.clear()
                        mTrendDataList.add(CategoryTrendDataBean(null, null))
                        mTrendDataList.add(CategoryTrendDataBean(null, null))
                        mTrendDataList.add(CategoryTrendDataBean(null, null))
                        mTrendDataList.add(CategoryTrendDataBean(null, null))
                        mCategoryTrendDataAdapter.setNewData(mTrendDataList)

                        // The style tab needs a sub category. With an empty cateId and the style
                        // tab checked, the empty-selection panel replaces the chart; any other tab
                        // keeps the chart visible.
                        if (cateId == ""){
                            if (mBinding.mRbStyle.isChecked){
                                mBinding.mLlSelectEmpty.visibility = View.VISIBLE
                                mBinding.mLcTrend.visibility = View.INVISIBLE
                                mBinding.llTrendContent.visibility = View.INVISIBLE
                            }else{
                                mBinding.mLlSelectEmpty.visibility = View.GONE
                                mBinding.mLcTrend.visibility = View.VISIBLE
                            }
                        }else{
                            mBinding.mLlSelectEmpty.visibility = View.GONE
                            mBinding.mLcTrend.visibility = View.VISIBLE
                        }
                        onChangeId()
                    }
                }
            }


            // Re-initialised on every open so the dialog marks the current selection, not the one
            // it was built with.
            mCategoryDialog!!.initRv(mRootId, mCategoryId)
            mCategoryDialog!!.show()
        }

        //列表数据
        mBinding.mRvList.layoutManager = LinearLayoutManager(this)
        mBinding.mRvList.adapter = mCategoryTrendDataAdapter

        initRb()

        // Four placeholder rows, one for each trend type, shown before any data arrives.
        mTrendDataList.add(CategoryTrendDataBean(null, null))
        mTrendDataList.add(CategoryTrendDataBean(null, null))
        mTrendDataList.add(CategoryTrendDataBean(null,null))
        mTrendDataList.add(CategoryTrendDataBean(null,null))
        mCategoryTrendDataAdapter.setNewData(mTrendDataList)

        // Any child view clicked in a list row opens the data explanation dialog.
        mCategoryTrendDataAdapter.setOnItemChildClickListener { _, _, _ ->
            showDataTipDialog()
        }


        //======================== 预热词
        mBinding.mRbPopularShop.setOnClickListener {
            // Shop-side preheat types come from the shown title. The first entry of
            // array_popular_words maps to 3, the second to 5, and anything else to 4.
            if (mBinding.mRbPopularIndustry.isChecked){
                mBinding.mRbPopularShop.isChecked = true
                mBinding.mRbPopularIndustry.isChecked = false
                val type = when(mBinding.mTvPopularTitle.text.toString()){
                    AppUtils.resource.getStringArray(R.array.array_popular_words)[0] -> 3
                    AppUtils.resource.getStringArray(R.array.array_popular_words)[1] -> 5
                    else -> 4
                }
                mPresenter.getPopularWords(mRootId,mCategoryId,type,mBinding.mTvPopularRegion.text.toString())
            }
        }
        mBinding.mRbPopularIndustry.setOnClickListener {
            if (mBinding.mRbPopularShop.isChecked){
                mBinding.mRbPopularShop.isChecked = false
                mBinding.mRbPopularIndustry.isChecked = true
                // Switching to industry resets the region to the first preheat category, or to an
                // empty string if none has loaded. Industry types follow the same title mapping
                // with 6, 8 and 7.
                mBinding.mTvPopularRegion.text = mPopWordCategoryList.getOrNull(0) ?: ""
                val type = when(mBinding.mTvPopularTitle.text.toString()){
                    AppUtils.resource.getStringArray(R.array.array_popular_words)[0] -> 6
                    AppUtils.resource.getStringArray(R.array.array_popular_words)[1] -> 8
                    else -> 7
                }
                mPresenter.getPopularWords(mRootId,mCategoryId,type,mBinding.mTvPopularRegion.text.toString())
            }
        }
        // The chosen title decides the type by its position in array_popular_words. The side comes
        // from the preheat radio buttons: industry uses 6, 8 or 7, shop uses 3, 5 or 4.
        mBinding.mClPopularType.setOnClickListener {
            if (mPopularWordsTypeDialog == null){
                mPopularWordsTypeDialog = PopularWordsTypeDialog(this){
                    mBinding.mTvPopularTitle.text = it
                    val title = AppUtils.resource.getStringArray(R.array.array_popular_words)
                    if (mBinding.mRbPopularIndustry.isChecked){
                        val type = when(it){
                            title[0] -> 6
                            title[1] -> 8
                            else -> 7
                        }
                        mPresenter.getPopularWords(mRootId,mCategoryId,type,mBinding.mTvPopularRegion.text.toString())
                    }else{
                        val type = when(it){
                            title[0] -> 3
                            title[1] -> 5
                            else -> 4
                        }
                        mPresenter.getPopularWords(mRootId,mCategoryId,type,mBinding.mTvPopularRegion.text.toString())
                    }
                }
            }
            mPopularWordsTypeDialog?.show()
        }

        //======================== 热搜词
        mBinding.mClHotType.setOnClickListener {
            if (mHotWordsTypeDialog == null){
                mHotWordsTypeDialog = HotWordsTypeDialog(this){ type, typeName ->
                        mHotWordsType = type
                        mBinding.mClHotRegion.visibility = View.GONE
                        mBinding.mTvHotTitle.text = typeName
                        mPresenter.getOtherWords(mRootId, mCategoryId, type, "")
                }
            }
            mHotWordsTypeDialog?.show()
        }

        // The region picker shows mHotWordCategoryList and is opened at the index of the currently
        // shown region text.
        mBinding.mClHotRegion.setOnClickListener {
            if (mHotWordsCategoryDialog == null){
                mHotWordsCategoryDialog =
                    WordsCategorySelectDialog(this, mHotWordCategoryList, 0){ categoryName, _ ->
                        mBinding.mTvHotRegion.text = categoryName
                        // Requests type 1 filtered by the chosen region name.
                        mPresenter.getIntelligentWords(mRootId, mCategoryId, 1, categoryName)
                    }
            }
            mHotWordsCategoryDialog?.let {
                it.initRv(mHotWordCategoryList, mHotWordCategoryList.indexOf(mBinding.mTvHotRegion.text))
            }
            mHotWordsCategoryDialog?.show()
        }

        // The callback takes the type from the current title and the checked side, using the same
        // mapping as the type dialog, and passes the chosen region name.
        mBinding.mClPopularRegion.setOnClickListener {
            if (mPopularWordsCategoryDialog == null){
                mPopularWordsCategoryDialog =
                        WordsCategorySelectDialog(this, mPopWordCategoryList, 0){ categoryName, _ ->
                            mBinding.mTvPopularRegion.text = categoryName
                            val title = AppUtils.resource.getStringArray(R.array.array_popular_words)
                            if (mBinding.mRbPopularIndustry.isChecked){
                                val type = when(mBinding.mTvPopularTitle.text.toString()){
                                    title[0] -> 6
                                    title[1] -> 8
                                    else -> 7
                                }
                                mPresenter.getPopularWords(mRootId,mCategoryId,type,categoryName)
                            }else{
                                val type = when(mBinding.mTvPopularTitle.text.toString()){
                                    title[0] -> 3
                                    title[1] -> 5
                                    else -> 4
                                }
                                mPresenter.getPopularWords(mRootId,mCategoryId,type,categoryName)
                            }
                        }
            }
            // The shop side lists the hot categories (with "全部"), while the industry side lists
            // the plain preheat categories. Example: with categories [A, B] the shop side offers
            // [全部, A, B] and the industry side offers [A, B].
            val list = arrayListOf<String>()
            if (mBinding.mRbPopularShop.isChecked){
                list.addAll(mHotWordCategoryList)
            }else{
                list.addAll(mPopWordCategoryList)
            }
            mPopularWordsCategoryDialog?.let {
                it.initRv(list, list.indexOf(mBinding.mTvPopularRegion.text))
            }
            mPopularWordsCategoryDialog?.show()
        }

        initTipManager()

        updateMessageByChangeTrendType()
    }

    /**
     * 根据分类判断，初始化接口请求
     */
    private fun requestTrendData() {
        // In list mode all four rows are refreshed, skipping type 2 when mCategoryId is blank. In
        // chart mode only the checked tab is requested.
        if (mIsExpandCategory){
            mPresenter.getTrendData(0,mIsIndustry,mRootId,mCategoryId)
            mPresenter.getTrendData(1,mIsIndustry,mRootId,mCategoryId)
            if (mCategoryId.isNotBlank()){
                mPresenter.getTrendData(2,mIsIndustry,mRootId,mCategoryId)
            }
            mPresenter.getTrendData(3,mIsIndustry,mRootId,mCategoryId)
        }else{
            mPresenter.getTrendData(mTrendPosition,mIsIndustry,mRootId,mCategoryId)
        }
    }

    /**
     * 切换店铺和行业时，更新相应提示语
     */
    private fun updateMessageByChangeTrendType() {
        // The data tip shows only on the industry tab; the adapter receives the same flag for its
        // rows.
        visibleStateChange(mBinding.mRbTrendIndustry.isChecked, mBinding.dvDataTip)

        mCategoryTrendDataAdapter.mIsChooseIndustry = mBinding.mRbTrendIndustry.isChecked

        // The range comes from the same window as the overview request. Example: on the shop tab
        // it shows getDate(-31) to getDate(-2) in YMD_PICTURE, converted from YMD_BREAK.
        val week = getOverViewInfoDate(mBinding.mRbTrendIndustry.isChecked)
        //行业按月、店铺按日显示起止日期
        val format = if (mBinding.mRbTrendIndustry.isChecked) DateUtils.YM_PICTURE else DateUtils.YMD_PICTURE
        mBinding.tvInfoDate.text =
            "${DateUtils.changeDateFormat(week.first, DateUtils.YMD_BREAK, format)}~${DateUtils.changeDateFormat(week.second, DateUtils.YMD_BREAK, format)}"
    }

    private fun initTipManager() {
        mBinding.dvDataTip.setOnClickListener {
            showDataTipDialog()
        }
    }

    /**
     * Built once from array_trend_data_info and reused on later clicks.
     */
    private fun showDataTipDialog() {
        if (mDataTipDialog == null){
            val questions = AppUtils.resource.getStringArray(R.array.array_trend_data_info).toList()
            mDataTipDialog = DataQuestionDialog(this, questions, "数据说明")
        }
        mDataTipDialog!!.show()
    }

    /**
     * Example: for result [A, B] the hot list becomes [全部, A, B] and the preheat list [A, B]. The
     * preheat region then shows A on the industry side or 全部 on the shop side. A null result
     * leaves the hot list as [全部] and the preheat list empty, so the industry side shows an empty
     * region.
     */
    override fun onGetWordCategorySuccess(result: ArrayList<String>?) {
        mHotWordCategoryList.clear()
        mHotWordCategoryList.add("全部")
        mPopWordCategoryList.clear()
        result?.let {
            mHotWordCategoryList.addAll(it)
            mPopWordCategoryList.addAll(it)
        }
        mBinding.mTvPopularRegion.text = (if (mBinding.mRbPopularIndustry.isChecked){ mPopWordCategoryList.getOrNull(0)}else{mHotWordCategoryList.getOrNull(0)}) ?: ""
        mBinding.mTvHotRegion.text = "全部"
    }

    /**
     * The cloud is cleared first, so an empty result leaves it blank behind the no-data view. At
     * most 15 keywords are added, because the loop breaks after index 14.
     */
    override fun onGetPopularWordsSuccess(result: ArrayList<HotWordsModel>?) {
        mBinding.mWCVPopular.clearTextView()
        if (result.isNullOrEmpty()){
            mBinding.mLlPopularNoData.visibility = View.VISIBLE
            return
        }else{
            mBinding.mLlPopularNoData.visibility = View.GONE
        }
        for ((index,item) in result.withIndex()){
            mBinding.mWCVPopular.addTextView(item.keyWord,index)
            if (index == 14) break
        }
    }

    /**
     * Same handling as the preheat cloud: the cloud is cleared, the no-data view shows on null or
     * empty, and keywords stop after index 14.
     */
    override fun onGetHotWordsSuccess(result: ArrayList<HotWordsModel>?) {
        mBinding.mWCVHot.clearTextView()
        if (result.isNullOrEmpty()){
            mBinding.mLlHotNoData.visibility = View.VISIBLE
            return
        }else{
            mBinding.mLlHotNoData.visibility = View.GONE
        }

        for ((index,item) in result.withIndex()){
            mBinding.mWCVHot.addTextView(item.keyWord,index)
            if (index == 14) break
        }

    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    /**
     * Matches the register call in initWidget.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEventPost(event: BaseEventBean){
        when (event.eventId) {
            73 -> {
                //支持行业趋势的品类只刷新图表，否则刷新全部列表数据
                if (mRootId in CategoryUtils.mTaobaoSuppportTrendIndustryList){
                    if (mTrendPosition == 0){
                        mPresenter.getTrendData(0, mIsIndustry, mRootId,mCategoryId)
                    }else{
                        // The flag makes the tab listener request type 0 when the category tab
                        // becomes checked.
                        mIsTrendRefresh = true
                        mBinding.mRgType.check(R.id.mRbCategory)
                    }
                }else{
                    mPresenter.getTrendData(0, mIsIndustry, mRootId,mCategoryId)
                    mPresenter.getTrendData(1, mIsIndustry, mRootId,mCategoryId)
                    mPresenter.getTrendData(2, mIsIndustry, mRootId,mCategoryId)
                    mPresenter.getTrendData(3, mIsIndustry, mRootId,mCategoryId)
                }
            }
        }
    }

    /**
     * Same handling as onGetMonitorSuc: an empty or null list makes industry the default and
     * checks the preheat industry button at once.
     */
    override fun onGetMonitorFail(pageNo: Int, list: ArrayList<MonitorBean>?) {
        if (list.isNullOrEmpty()){
            mIsDefaultIndustry = true
            mBinding.mRbPopularShop.isChecked = false
            mBinding.mRbPopularIndustry.isChecked = true
        }else{
            mIsDefaultIndustry = false
        }
        mCategoryTrendDataAdapter?.mIsChooseIndustry = mIsDefaultIndustry!!
    }

    /**
     * Shows the goods volume and amount returned by getOverViewInfo.
     */
    override fun onShowOverViewInfo(entity: OverViewInfoEntity) {
        mBinding.mTvVolume.text = NumberUtils.getNumber(entity.goodsVolume)
        mBinding.mTvAmount.text = NumberUtils.getAmountNumber(entity.goodsAmount)
    }

    /**
     * An empty or null list sets the industry default, and a non-empty list sets the shop default.
     * The value is pushed to the adapter and later consumed by onChangeId.
     */
    override fun onGetMonitorSuc(pageNo: Int, list: ArrayList<MonitorBean>?) {
        if (list.isNullOrEmpty()){
            mIsDefaultIndustry = true
            mBinding.mRbPopularShop.isChecked = false
            mBinding.mRbPopularIndustry.isChecked = true
        }else{
            mIsDefaultIndustry = false
        }
        mCategoryTrendDataAdapter?.mIsChooseIndustry = mIsDefaultIndustry!!
    }

    /**
     * Chart categories build up to three lines from the result. Other categories store the result
     * in mTrendDataList[type] and refresh the list.
     */
    override fun onGetTrendDataSuccess(
        type: Int,
        isIndustry: Boolean,
        monitor: ArrayList<SaleTrendBean>?,
        industry: ArrayList<IndustryTrendBeanV2>?
    ) {
        //支持行业趋势的品类显示折线图，否则显示列表
        if (mRootId in CategoryUtils.mTaobaoSuppportTrendIndustryList){
            val dataList = ArrayList<Entry>()
            val dataList_2 = ArrayList<Entry>()
            val dataList_3 = ArrayList<Entry>()
            mIsExpandCategory = false
            var data:Any?
            val categoryList = arrayListOf<String>()
            if (isIndustry){
                // Uses at most three series. Example: 5 industry groups give length 3, a null list
                // gives 0, and then nothing is plotted.
                val length = if (3 >= industry?.size ?: 0)  industry?.size ?: 0 else 3
                if (length > 0)
                    for (i in 0 until length){
                        // Each point uses its index j as x and saleVolume as y (0 when missing),
                        // and the source bean is attached as entry data. Series 0 and 1 fill the
                        // first two lists, and series 2 fills the third.
                        val newLength = industry?.getOrNull(i)?.trendList?.size ?: 0
                        val category = industry?.getOrNull(i)?.aggName ?: ""
                        categoryList.add(category)
                        if (newLength > 0){
                            for (j in 0 until newLength){
                                data = industry?.getOrNull(i)?.trendList?.getOrNull(j)
                                //该点的销量
                                val singleSalesValue = data?.saleVolume?.toFloat() ?: 0f
                                when(i){
                                    0 -> {
                                        dataList.add(Entry(j.toFloat(), singleSalesValue, data))
                                    }

                                    1 -> {
                                        dataList_2.add(Entry(j.toFloat(), singleSalesValue, data))
                                    }

                                    else -> {
                                        dataList_3.add(Entry(j.toFloat(), singleSalesValue, data))
                                    }
                                }
                                if (j == (newLength - 1)) break
                            }
                        }
                        if (i == (length - 1)) break
                    }
            }else{
                // The shop side uses the same limit of three series as the industry side, but
                // reads trendDTOS and the daily sales volume.
                val length = if (3 >= monitor?.size ?: 0)  monitor?.size ?: 0 else 3
                if (length > 0)
                    for (i in 0 until length){
                        val newLength = monitor?.getOrNull(i)?.trendDTOS?.size ?: 0

                        // Line names follow the tab: the second category name on the category tab,
                        // the property value on the others.
                        if (mBinding.mRbCategory.isChecked){
                            val category = monitor?.getOrNull(i)?.secondCategoryName ?: ""
                            categoryList.add(category)
                        }else{
                            val category = monitor?.getOrNull(i)?.propertyValue ?: ""
                            categoryList.add(category)
                        }
                        if (newLength > 0)
                            for (j in 0 until newLength){
                                data = monitor?.getOrNull(i)?.trendDTOS?.getOrNull(j)
                                //该点的日销量
                                val singleSalesValue = data?.dailySumDaySalesVolume?.toFloat() ?: 0f
                                when(i){
                                    0 -> {
                                        dataList.add(Entry(j.toFloat(), singleSalesValue, data))
                                    }

                                    1 -> {
                                        dataList_2.add(Entry(j.toFloat(), singleSalesValue, data))
                                    }

                                    else -> {
                                        dataList_3.add(Entry(j.toFloat(), singleSalesValue, data))
                                    }
                                }

                                if (j == (newLength - 1)) break
                            }

                        if (i == (length - 1)) break
                    }
            }

            // The first result binds a ChartSettingModel to the chart views, sets the one-decimal
            // y formatter and calls initChartView. Later results reuse the manager's model and
            // call refreshChartData.
            if (!this::mSaleChartManager.isInitialized){
                val mSalesSetModel = ChartSettingModel(
                    mBinding.mLcTrend,
                    mBinding.llTrendContent,
                    mBinding.viewSv,
                    tvDate = mBinding.tvTrendDate,
                    tvCount = mBinding.tvTrendCountOne,
                    llNoData = mBinding.llTrendNoData1,
                    view_1 = mBinding.mViewOne, view_2 = mBinding.mViewTwo, view_3 = mBinding.mViewThree,
                    tvCount_2 = mBinding.tvTrendCountTwo, tvCount_3 = mBinding.tvTrendCountThree
                )
                mSaleChartManager = ThreeLineChartManager(mSalesSetModel)
                mSaleChartManager.yAxisValueFormatter = NumOnePointValueFormatter
                mSalesSetModel.dataList = dataList
                mSalesSetModel.dataList_2 = dataList_2
                mSalesSetModel.dataList_3 = dataList_3
                mSalesSetModel.categoryList = categoryList
                mSalesSetModel.type = type

                // The date unit is "月" on the industry tab and "日" on the shop tab, matching the
                // date format of the range text.
                mSaleChartManager.mDateType = if (mBinding.mRbTrendIndustry.isChecked) "月" else "日"

                mSaleChartManager.initChartView(mSalesSetModel)
            }else{
                // Falls back to a freshly bound model if the manager returns none, so the refresh
                // still has views to draw into.
                var mSalesSetModel: ChartSettingModel? = mSaleChartManager?.getSettingModel()
                if (mSalesSetModel == null) {
                    mSalesSetModel = ChartSettingModel(
                        mBinding.mLcTrend,
                        mBinding.llTrendContent,
                        mBinding.viewSv,
                        tvDate = mBinding.tvTrendDate,
                        tvCount = mBinding.tvTrendCountOne,
                        llNoData = mBinding.llTrendNoData1,
                        view_1 = mBinding.mViewOne, view_2 = mBinding.mViewTwo, view_3 = mBinding.mViewThree,
                        tvCount_2 = mBinding.tvTrendCountTwo, tvCount_3 = mBinding.tvTrendCountThree
                    )
                }
                mSalesSetModel.dataList = dataList
                mSalesSetModel.dataList_2 = dataList_2
                mSalesSetModel.dataList_3 = dataList_3
                mSalesSetModel.type = type
                mSalesSetModel.categoryList = categoryList

                mSaleChartManager.mDateType = if (mBinding.mRbTrendIndustry.isChecked) "月" else "日"

                mSaleChartManager.refreshChartData(mSalesSetModel)
            }
        }else{
            // type must be 0..3 to index the four slots; the whole list is resubmitted to the
            // adapter.
            mIsExpandCategory = true
            mTrendDataList[type] = CategoryTrendDataBean(industry,monitor)
            mCategoryTrendDataAdapter.setNewData(mTrendDataList)
        }
    }

    /**
     * The root id and title come from the saved "taobao" category, not from the result list.
     * mCategoryId keeps its current value.
     */
    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        mCategoryBean = result
        mRootId = CategoryUtils.getCurrentCategoryId("taobao")
        mBinding.mTvCategoryTitle.text = CategoryUtils.getCurrentCategoryName("taobao")
        onChangeId()
    }

    /**
     * The category tab is checked before the listener is attached, so this initial check sends no
     * request.
     */
    private fun initRb() {
        mTypeTabs.add(mBinding.mRbCategory)
        mTypeTabs.add(mBinding.mRbColor)
        mTypeTabs.add(mBinding.mRbStyle)
        mTypeTabs.add(mBinding.mRbBrand)
        mBinding.mRgType.check(R.id.mRbCategory)
        mBinding.mRgType?.setOnCheckedChangeListener { _, checkedId ->
            changeTypeStatus(checkedId, mTypeTabs)
            // Maps the checked button to its trend type; any other id counts as category (0).
            mTrendPosition = when(checkedId) {
                R.id.mRbColor -> 1

                R.id.mRbStyle -> 2

                R.id.mRbBrand -> 3

                else -> 0
            }
            // The style tab without a sub category shows the empty-selection panel and sends no
            // request. Otherwise the chart is shown and the tab's type is requested, or type 0
            // once when mIsTrendRefresh is set.
            if (mCategoryId == "" && mTrendPosition == 2){
                mBinding.mLlSelectEmpty.visibility = View.VISIBLE
                mBinding.mLcTrend.visibility = View.INVISIBLE
                mBinding.llTrendContent.visibility = View.INVISIBLE
            }else{
                mBinding.mLlSelectEmpty.visibility = View.GONE
                mBinding.mLcTrend.visibility = View.VISIBLE

                if (mIsTrendRefresh){
                    mPresenter.getTrendData(0, mIsIndustry, mRootId, mCategoryId)
                    mIsTrendRefresh = false
                }else{
                    mPresenter.getTrendData(mTrendPosition, mIsIndustry, mRootId, mCategoryId)
                }
            }
        }
        // Styles the initial tab directly, because the listener was not attached when it was
        // checked.
        changeTypeStatus(R.id.mRbCategory, mTypeTabs)
    }

    /**
     * Unchecks every other button by hand, so the four buttons keep a single selection.
     */
    private fun changeTypeStatus(selectedButtonId: Int, radioButtons: MutableList<RadioButton>) {
        for (radioButton in radioButtons) {
            if (radioButton.id != selectedButtonId) {
                if (radioButton.isChecked){
                    radioButton.isChecked = false
                }

                // Unselected tabs lose bold text and the indicator and are shown in gray_b2.
                radioButton.paint.isFakeBoldText = false
                radioButton.setCompoundDrawables(null,null,null,null)
                radioButton.setTextColor(resources.getColor(R.color.gray_b2))
            }else{
                radioButton.paint.isFakeBoldText = true
                radioButton.setTextColor(resources.getColor(R.color.black_21))
                // setCompoundDrawables draws using the drawable's own bounds, so the bounds are
                // set to its intrinsic size first. The indicator goes in the bottom slot.
                val top = resources.getDrawable(R.drawable.item_slidelayout_indicator)
                top.setBounds(0,0,top.minimumWidth,top.minimumHeight)
                radioButton.setCompoundDrawables(null,null,null,top)

            }
        }
    }

    /**
     * Applies a new root or sub category. A category on the industry trend list gets the chart,
     * preheat and hot word sections. Any other category gets the four-row list. Both paths finish
     * by requesting the overview and updating the date range text.
     */
    internal fun onChangeId(){
        //根据品类判断是否支持看行业趋势
        if (mRootId in CategoryUtils.mTaobaoSuppportTrendIndustryList){
            if (mBinding.mRvList.visibility == View.VISIBLE){
                mBinding.mClTrendData.visibility = View.VISIBLE
                mBinding.mClPopularWord.visibility = View.VISIBLE
                mBinding.mClHotWord.visibility = View.VISIBLE

                mBinding.mRvList.visibility = View.GONE
            }

            // Resets the word titles, regions and dialogs so nothing from the previous category
            // survives.
            mIsExpandCategory = false

            mBinding.mTvPopularTitle.text = "新品预热"
            mBinding.mTvHotTitle.text = "热搜词"

            mBinding.mTvHotRegion.text = AppUtils.getString(R.string.all)
            mBinding.mTvPopularRegion.text = AppUtils.getString(R.string.all)
            mHotWordsCategoryDialog = null
            mHotWordsTypeDialog = null
            mPopularWordsCategoryDialog = null
            mPopularWordsTypeDialog = null
            // A null default leaves the buttons as they are, which keeps the user's choice once
            // the default has been applied and cleared.
            when(mIsDefaultIndustry){
                true -> {
                    mBinding.mRbPopularShop.isChecked = false
                    mBinding.mRbPopularIndustry.isChecked = true
                }
                false -> {
                    mBinding.mRbPopularShop.isChecked = true
                    mBinding.mRbPopularIndustry.isChecked = false
                }
                else -> {

                }
            }
            // The region uses the word lists from before this change, since getWordsCategory is
            // only requested below. The industry side requests type 6 with the first preheat
            // category, or "风格" if none. The shop side requests type 3 with the first hot
            // category, or "全部".
            if (mBinding.mRbPopularIndustry.isChecked){
                mBinding.mTvPopularRegion.text = mPopWordCategoryList.getOrNull(0) ?: "风格"
                mPresenter.getPopularWords(mRootId,mCategoryId,6,mBinding.mTvPopularRegion.text.toString())
            }else{
                mBinding.mTvPopularRegion.text = mHotWordCategoryList.getOrNull(0) ?: "全部"
                mPresenter.getPopularWords(mRootId,mCategoryId,3,mBinding.mTvPopularRegion.text.toString())
            }
            mBinding.mClHotRegion.visibility = View.GONE
            when(mIsDefaultIndustry){
                true -> {
                    mBinding.mRbTrendShop.isChecked = false
                    mBinding.mRbTrendIndustry.isChecked = true
                }
                false -> {
                    mBinding.mRbTrendShop.isChecked = true
                    mBinding.mRbTrendIndustry.isChecked = false
                }
                else -> {

                }
            }
            // The default also sets mIsIndustry, then is cleared, so later category changes keep
            // the current tab.
            mIsDefaultIndustry?.let {
                mIsIndustry = it
            }
            mIsDefaultIndustry = null
            mPresenter.getWordsCategory(mRootId, mCategoryId)
            mPresenter.getWordsDate(mRootId, mCategoryId, 1, "")
            // Requests type 0 directly if the category tab is already checked. Otherwise the
            // category tab is checked and the listener requests type 0 through mIsTrendRefresh.
            if (mTrendPosition == 0){
                mPresenter.getTrendData(0, mIsIndustry, mRootId,mCategoryId)
            }else{
                mIsTrendRefresh = true
                mBinding.mRgType.check(R.id.mRbCategory)
            }
        }else{
            // On this path mIsDefaultIndustry is applied but not cleared, so each list-category
            // change resets the tab to the default again.
            mIsExpandCategory = true
            if (mBinding.mRvList.visibility != View.VISIBLE){
                mBinding.mRvList.visibility = View.VISIBLE
                mBinding.mClTrendData.visibility = View.GONE
                mBinding.mClPopularWord.visibility = View.GONE
                mBinding.mClHotWord.visibility = View.GONE
            }
            when(mIsDefaultIndustry){
                true -> {
                    mBinding.mRbTrendShop.isChecked = false
                    mBinding.mRbTrendIndustry.isChecked = true
                }
                false -> {
                    mBinding.mRbTrendShop.isChecked = true
                    mBinding.mRbTrendIndustry.isChecked = false
                }
                else -> {

                }
            }
            mIsDefaultIndustry?.let {
                mIsIndustry = it
            }
            mPresenter.getTrendData(0,mIsIndustry,mRootId,mCategoryId)
            mPresenter.getTrendData(1,mIsIndustry,mRootId,mCategoryId)
            // Without a sub category the style slot is reset to a placeholder instead of being
            // requested.
            if (mCategoryId != ""){
                mPresenter.getTrendData(2,mIsIndustry,mRootId,mCategoryId)
            }else{
                mTrendDataList[2] = CategoryTrendDataBean(null,null)
            }
            mPresenter.getTrendData(3,mIsIndustry,mRootId,mCategoryId)
        }

        getOverViewInfo()

        updateMessageByChangeTrendType()
    }

    private fun getOverViewInfo() {
        // The window follows mIsIndustry, so the overview matches the trend tab that is active.
        val week = getOverViewInfoDate(mIsIndustry)
        mPresenter.getOverViewInfo(
            mRootId,
            mCategoryId,
            mIsIndustry,
            week.first,
            week.second
        )
    }

    /**
     * Industry windows span whole months. When yesterday equals getMonthLastDate(0), the window
     * runs from the first day of getMonth(-7) to getMonthLastDate(-1). Otherwise it runs from the
     * first day of getMonth(-6) to getMonthLastDate(0). The shop window is getDate(-31) to
     * getDate(-2).
     */
    private fun getOverViewInfoDate(isIndustry: Boolean): Pair<String, String> {
        return if (isIndustry){
            if (DateUtils.getYesterdayDate() == DateUtils.getMonthLastDate(0)){
                DateUtils.getMonth(-7) + "-01" to DateUtils.getMonthLastDate(-1)
            }else{
                DateUtils.getMonth(-6) + "-01" to DateUtils.getMonthLastDate(0)
            }
        }else{
            DateUtils.getDate(-31) to DateUtils.getDate(-2)
        }
    }
}
