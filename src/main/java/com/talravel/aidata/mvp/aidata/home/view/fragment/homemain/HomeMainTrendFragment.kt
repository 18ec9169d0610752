/*
 * Shows a trend-report tab: a horizontal strip of report-type tags, three ranking radio buttons, a
 * filter dialog and a paged report list with pull-to-refresh. The presenter holds all query state:
 * root category, tag id, quarter type and rank status. The fragment writes that state from tag
 * clicks, filter results, the radio buttons and setRootId, then asks the presenter for tags or
 * list pages. Results come back through onGetTagsSuc and onGetReportListSuc, which fill the two
 * adapters. Tapping a report shows a no-access dialog, or opens an image or PDF viewer once
 * storage permissions are granted.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.Manifest
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentHomeMainTrendBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainTrendContract
import com.talravel.aidata.mvp.aidata.home.model.ReportTypeMappingBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainTrendPresenter
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainTrendReportAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainTrendTagsSelectAdapter
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.trend.HomeMainTrendDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.trend.HomeMainTrendFilterItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.trend.HomeMainTrendParamConvert
import com.talravel.aidata.mvp.aidata.report.model.ReportModel
import com.talravel.aidata.mvp.aidata.report.view.activity.PdfViewerActivity
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportDetailListActivity
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportPicViewerActivity
import com.talravel.aidata.mvp.aidata.report.view.dialog.NoAuthReportDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.filter_ease.core.base.FilterDialogFragment

import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

/**
 * 首页：趋势
 */
class HomeMainTrendFragment : BaseInjectFragment<HomeMainTrendPresenter>(), HomeMainTrendContract.View {

    /**
     * Gates loadData. initWidget overwrites it from the "isLoad" argument, and getFirstLoad sets
     * it to true when it performs the one deferred load.
     */
    private var mIsFirstLoad = true

    /**
     * Filled by initRadioButton so that changeRbStatus can restyle the three rank buttons as one
     * group.
     */
    private val mTextTabs = ArrayList<RadioButton>()

    private lateinit var mBinding: FragmentHomeMainTrendBinding

    private var mHomeMainTrendReportAdapter: HomeMainTrendReportAdapter? = null

    /**
     * Its items supply the title and typeId that are matched against the presenter's
     * mCurrentTagsId.
     */
    internal var mHomeMainTrendTagsSelectAdapter: HomeMainTrendTagsSelectAdapter? = null

    /**
     * Title of the last clicked tag, sent as "type" in the analytics events. It starts at "全部报告",
     * the same tag that is selected when no loaded tag matches the current id.
     */
    private var mCurrentTitle = "全部报告"

    /**
     * Reading the delegated local on the next line calls its getValue, which produces the binding
     * stored in mBinding.
     */
    override fun createViewByViewBinding() {
        val binding: FragmentHomeMainTrendBinding by viewBinding {
            FragmentHomeMainTrendBinding.bind(it)
        }
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()

        // With no arguments or no "isLoad" key this is false, so nothing loads until getFirstLoad
        // runs.
        mIsFirstLoad = arguments?.getBoolean("isLoad") ?: false

        mBinding.mCl.bindingId(R.id.mClSort)
        // Pull-to-refresh is enabled only while the scroll distance is at most 5dp, so a pull
        // gesture refreshes only near the top. The isEnabled checks skip redundant setter calls on
        // every scroll tick.
        mBinding.mCl.setScrollDistanceChangeListener {
            if (it <= AppUtils.dp2px(5F)) {
                if (!mBinding.mSwList.isEnabled) {
                    mBinding.mSwList.isEnabled = true
                }
            } else {
                if (mBinding.mSwList.isEnabled) {
                    mBinding.mSwList.isEnabled = false
                }
            }
        }

        mBinding.mSwList.isRefreshing = false
        mBinding.mSwList.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        // A refresh reloads the tags and asks for the first page again, with the same extra flag
        // used in onGetTagsSuc.
        mBinding.mSwList.setOnRefreshListener {
            mPresenter.getReportTags(false)
            mPresenter.getReportList(true, true)
        }

        initTagRv()
        initReportRv()
        initRadioButton()

        // Passing null makes initRootCategoryId start from the stored "trend" category.
        initRootCategoryId(null)

        mBinding.mViewChoose.setOnClickListener {

            val filterMap = mutableMapOf<String, Any>()
            mFilterFragment.setFilterData(filterMap) {
                // A missing or non-String "type" becomes "", the all-reports id.
                mPresenter.mCurrentTagsId = it["type"] as? String ?: ""

                // Keeps the tag strip in step with the dialog. If no loaded tag has the chosen
                // typeId, "全部报告" is selected; otherwise the first match's title is selected.
                mHomeMainTrendTagsSelectAdapter?.data?.filter { bean ->
                    bean.typeId == mPresenter.mCurrentTagsId
                }.let { list ->
                    if (list.isNullOrEmpty()) {
                        mHomeMainTrendTagsSelectAdapter?.selectTag("全部报告")
                    } else {
                        mHomeMainTrendTagsSelectAdapter?.selectTag(list.getOrNull(0)?.title ?: "")
                    }
                }

                mPresenter.mQuarterType = it["quarterType"] as? String ?: ""
                // Must run before the reload, so the badge and empty view reflect the new
                // selection.
                setFilterNum()

                mPresenter.getReportList(true)
            }.show(childFragmentManager, getFilterName())
        }

    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Configures the shared mFilterFragment from the base class with this tab's item register,
        // data fetcher and param converter.
        mFilterFragment.setFilterItemRegister(HomeMainTrendFilterItemRegister())
            .setDataFetcher(HomeMainTrendDataFetcher())
            .setDataParamsConvert(HomeMainTrendParamConvert())

    }

    private fun initRootCategoryId(rootId: String?) {
        // Without an argument, a stored id in the known set ("", "16", "30", "1625", "50008165")
        // is kept and anything else becomes "16". For example, a stored "99" gives "16".
        if (rootId.isNullOrEmpty()) {
            mPresenter.mRootCategoryId =
                when (CategoryUtils.getCurrentCategoryId("trend")) {
                    "" -> ""
                    "16" -> "16"
                    "30" -> "30"
                    "1625" -> "1625"
                    "50008165" -> "50008165"
                    else -> "16"
                }
        } else {
            // An explicit id outside the known set becomes "". For example, setRootId("99") leaves
            // the presenter with "", unlike the "16" fallback above.
            mPresenter.mRootCategoryId = when (rootId) {
                "16" -> "16"
                "30" -> "30"
                "1625" -> "1625"
                "50008165" -> "50008165"
                else -> ""
            }
        }
    }

    private fun initRadioButton() {
        mTextTabs.add(mBinding.mRbRecent)
        mTextTabs.add(mBinding.mRbHot)
        mTextTabs.add(mBinding.mRbWatched)

        // "Recent" is styled as selected from the start.
        changeRbStatus(mBinding.mRbRecent, mTextTabs)
        mTextTabs.forEach { tab ->
            tab.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!isChecked) {
                    return@setOnCheckedChangeListener
                }
                changeRbStatus(tab, mTextTabs)
                // Rank codes: recent "2", hot "3", watched "5". Any other button id falls back to
                // "2".
                when (buttonView.id) {
                    R.id.mRbRecent -> {
                        mPresenter.setRankStatus("2")
                    }
                    R.id.mRbHot -> {
                        mPresenter.setRankStatus("3")
                    }
                    R.id.mRbWatched -> {
                        mPresenter.setRankStatus("5")
                    }
                    else -> {
                        mPresenter.setRankStatus("2")
                    }
                }
            }
        }
    }

    /**
     * The selected button gets bold black text. Every other button is unchecked and greyed, so
     * only one stays checked even if they are not in a RadioGroup.
     */
    private fun changeRbStatus(selectorView: RadioButton, viewIds: MutableList<RadioButton>) {
        viewIds.forEach {
            if (it == selectorView) {
                it.paint.isFakeBoldText = true
                it.setTextColor(resources.getColor(R.color.black_21))
            } else {
                if (it.isChecked) {
                    it.isChecked = false
                }
                it.paint.isFakeBoldText = false
                it.setTextColor(resources.getColor(R.color.gray_85))
            }
        }
    }

    private fun initTagRv() {
        mBinding.mRvTrendTags.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mHomeMainTrendTagsSelectAdapter = HomeMainTrendTagsSelectAdapter()
        // A position with no item yields "" for both the title and the tag id.
        mHomeMainTrendTagsSelectAdapter?.setOnItemClickListener { _, _, position ->
            mCurrentTitle = mHomeMainTrendTagsSelectAdapter?.data?.getOrNull(position)?.title ?: ""
            mHomeMainTrendTagsSelectAdapter?.selectTag(mHomeMainTrendTagsSelectAdapter?.data?.getOrNull(position)?.title
                    ?: "")
            mPresenter.setTags(mHomeMainTrendTagsSelectAdapter?.data?.getOrNull(position)?.typeId ?: "")

            // Pushes the current tag id into the dialog's "Trend_REPORT_TYPE" item, so reopening
            // the dialog shows the tag picked from the strip.
            mFilterFragment.updateFilterItemValue(
                "Trend_REPORT_TYPE",
                mapOf("type" to (mPresenter.mCurrentTagsId ?: ""))
            )

            val filterMap = HashMap<String, String?>()
            filterMap["type"] = mPresenter.mCurrentTagsId
            filterMap["quarterType"] = mPresenter.mQuarterType

            // The badge count is read back from the dialog after the update above, so it counts
            // the tag change.
            setFilterNum()

            BuriedPointUtil.buriedPoint(context, "report_column", "趋势-栏目访问", mapOf("type" to mCurrentTitle))
            BuriedPointUtil.buriedPoint(context, "report_column_click", "趋势-栏目内容点击", mapOf("type" to mCurrentTitle))
        }
        mBinding.mRvTrendTags.addItemDecoration(RecyclerItemDecoration(78, AppUtils.dp2px(2F)))
        mBinding.mRvTrendTags.adapter = mHomeMainTrendTagsSelectAdapter
    }

    private fun initReportRv() {
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        // The adapter's own callback blocks reports with isNeedHide. Otherwise it opens the detail
        // list only when the report has at least one page image; a null count counts as 0, and a
        // null reportType is sent as "1".
        mHomeMainTrendReportAdapter = HomeMainTrendReportAdapter({
            if (it.isNeedHide == true) {
                NoAuthReportDialog(requireActivity(), "趋势报告").show()
            } else if ((it.onPagePicImageNum ?: 0) > 0) {
                Intent(activity, ReportDetailListActivity::class.java).apply {
                    putExtra("title", it.title)
                    putExtra("url", it.fileUrl)
                    putExtra("id", it.id)
                    putExtra("coverUrl", it.picUrl)
                    putExtra("type", it.reportType ?: "1")
                    putExtra("reportKey", it.reportKey)
                    startActivity(this)
                }
            }

        })
        mHomeMainTrendReportAdapter?.setOnItemClickListener { _, _, position ->
            if (mHomeMainTrendReportAdapter?.data?.getOrNull(position) == null) {
                return@setOnItemClickListener
            }

            val bean = mHomeMainTrendReportAdapter?.data?.getOrNull(position) as ReportModel

            if (bean.isNeedHide == true) {
                NoAuthReportDialog(requireActivity(), "趋势报告").show()
                return@setOnItemClickListener
            }

            val rxPermissions = RxPermissions(this)
            // RxPermissions' combined request emits one result, which is granted only if both
            // storage permissions are granted.
            rxPermissions.requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
                .subscribe { permission ->
                    if (permission.granted) {
                        // reportType "2" opens the image viewer. Any other value, including null,
                        // opens the PDF viewer.
                        if (bean.reportType == "2") {
                            //图片类型
                            Intent(activity, ReportPicViewerActivity::class.java).apply {
                                putExtra("title", bean.title)
                                putExtra("url", bean.fileUrl)
                                putExtra("id", bean.id)
                                putExtra("reportKey", bean.reportKey)
                                startActivity(this)
                            }
                        } else {
                            //pdf类型
                            Intent(activity, PdfViewerActivity::class.java).apply {
                                putExtra("title", bean.title)
                                putExtra("url", bean.fileUrl)
                                putExtra("id", bean.id)
                                startActivity(this)
                            }
                        }
                        // Posted only after a viewer has been started, carrying the report id.
                        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_ADD_REPORT_VIEW, bean.id))
                    } else {
                        // The rationale flag is true when some permission was denied without
                        // "don't ask again". Otherwise the user is sent to system settings.
                        if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
                }
        }

        // Builds the initial empty view. setFilterNum rebuilds it whenever the filter count
        // changes.
        setEmptyView()

        mHomeMainTrendReportAdapter?.setOnLoadMoreListener({
            // Load-more asks the presenter for the next page, not the first.
            mPresenter.getReportList(false)
        }, mBinding.mRvList)
        mBinding.mRvList.adapter = mHomeMainTrendReportAdapter
    }

    private fun setEmptyView() {
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)

        val emptyBinding = LayoutBaseEmptyBinding.bind(emptyView)

        // The badge's visibility is the signal for active filters. GONE gives the generic tip;
        // visible gives the filter-specific title and detail. It therefore reads correctly only
        // after setFilterNum has updated the badge.
        if (mBinding.mTvChooseNum.visibility == View.GONE) {
            emptyBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            emptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }

        mHomeMainTrendReportAdapter?.setEmptyView(emptyView)
    }

    override fun getFilterName(): String {
        // Also used as the tag when the dialog is shown on childFragmentManager.
        return "首页趋势"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_main_trend
    }

    override fun loadData() {
        super.loadData()
        // Skipped when the fragment was created without "isLoad"; getFirstLoad loads it later.
        if (mIsFirstLoad) {
            mPresenter.getReportTags(true)
            mPresenter.getReportList(true)
        }
    }

    fun getFirstLoad() {

        // Calls arriving before the presenter is injected are ignored and do not set the flag, so
        // a later call can still load.
        if (!isPresenterInitialized()) {
            return
        }

        if (!mIsFirstLoad) {
            mIsFirstLoad = true
            // Clears the shared HomePresenter.mTestIds before the deferred first load. Once
            // mIsFirstLoad is true, later calls do nothing.
            HomePresenter.mTestIds.clear()

            mPresenter.getReportTags(true)
            mPresenter.getReportList(true)
        }
    }

    override fun initInject() {
        super.initInject()
        getFragmentComponent().inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun onGetTagsSuc(tagsList: ArrayList<ReportTypeMappingBean>?) {
        // If the current tag id is not among the new tags, the selection resets to all reports and
        // page 1 reloads. A null tagsList makes the filter result null, which also triggers the
        // reset.
        tagsList?.filter { it.typeId == mPresenter.mCurrentTagsId }.let { list ->
            if (list.isNullOrEmpty()) {
                mHomeMainTrendTagsSelectAdapter?.selectTag("全部报告")
                mPresenter.setTags("")
                mPresenter.getReportList(true, true)
            }
        }
        // The adapter data is replaced after the selection check, so selectTag runs against the
        // old items.
        mHomeMainTrendTagsSelectAdapter?.setNewData(tagsList)
    }

    override fun onGetReportListSuc(pageNo: Int, reportList: ArrayList<ReportModel>?) {
        // Stops the spinner whether the response came from a refresh or not.
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }

        if (reportList.isNullOrEmpty()) {
            //请求成功，无数据

            if (pageNo == 1) {
                mHomeMainTrendReportAdapter?.setNewData(reportList)
            }

            mHomeMainTrendReportAdapter?.loadMoreEnd()
        } else {
            // Page 1 replaces the list and later pages append. loadMoreComplete lets the next
            // scroll request more.
            if (pageNo == 1) {
                mHomeMainTrendReportAdapter?.setNewData(reportList)
            } else {
                mHomeMainTrendReportAdapter?.addData(reportList)
            }

            mHomeMainTrendReportAdapter?.loadMoreComplete()
        }
    }

    fun scrollToTop() {
        // The list is scrolled only when it has items; mCl is scrolled back in every case.
        mHomeMainTrendReportAdapter?.data?.let {
            if (!it.isNullOrEmpty()) {
                mBinding.mRvList?.scrollToPosition(0)
            }
        }

        mBinding.mCl.scrollTo(0, 0)
    }

    fun getCurrentRootId(): String {
        // Before the presenter exists, "16" is reported, matching initRootCategoryId's fallback.
        return if (mIsInitPresenter) mPresenter.mRootCategoryId else "16"
    }

    fun setRootId(rootId: String) {
        Log.d("setRootId", "$rootId/")

        if (!isPresenterInitialized()) {
            return
        }

        // The raw argument is compared before normalization, so an unknown id always reloads even
        // when it normalizes to the current value.
        if (mPresenter.mRootCategoryId == rootId) {
            return
        }

        initRootCategoryId(rootId)
        mPresenter.getReportList(true)
    }

    internal fun setFilterNum() {
        // The count is read before the null check on the badge, so the dialog is queried on every
        // call.
        val selectCount = mFilterFragment.getFilterSelectedNum()
        if (mBinding.mTvChooseNum == null) {
            return
        }

        // A count of 0 hides the badge; that hidden state is what setEmptyView reads as "no
        // filters".
        if (selectCount == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
            mBinding.mTvChooseNum.text = selectCount.toString()

        }

        setEmptyView()
    }

    fun getMap(): HashMap<String, String> {
        // A snapshot of the presenter's query state under request-parameter keys; "queryType"
        // carries mQuarterType.
        val map = HashMap<String, String>()
        map["rootCategoryId"] = mPresenter.mRootCategoryId
        map["queryType"] = mPresenter.mQuarterType
        map["rankStatus"] = mPresenter.mRankStatus
        map["type"] = mPresenter.mCurrentTagsId

        return map
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Sends the column-visit event each time the tab becomes visible, using the last clicked
        // tag title.
        BuriedPointUtil.buriedPoint(context, "report_column", "趋势-栏目访问", mapOf("type" to mCurrentTitle))
    }
}
