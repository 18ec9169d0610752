/*
 * Shows search results for trend reports as a paged list, where the presenter holds the query
 * state (title key, rank status, category id, type, quarter type) and returns pages through
 * onReporterListSuc. Search text, the three sort tabs and the filter dialog each write their part
 * of that state into the presenter, then call getReporterList(true) for a fresh first page.
 * Scrolling to the end calls getReporterList(false) for the next page. Opening a report posts an
 * EventBus event that this fragment also receives, so it can raise that row's view count in place.
 * EventBus registration happens in initWidget and is undone in onDestroy.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.report

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentReportSearchBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainTrendReportAdapter
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.trend.HomeMainTrendDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.trend.HomeMainTrendParamConvert
import com.talravel.aidata.mvp.aidata.report.impl.ReportListContract
import com.talravel.aidata.mvp.aidata.report.model.BannerBean
import com.talravel.aidata.mvp.aidata.report.model.ReportModel
import com.talravel.aidata.mvp.aidata.report.presenter.ReportListPresenter
import com.talravel.aidata.mvp.aidata.report.view.activity.PdfViewerActivity
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportDetailListActivity
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportPicViewerActivity
import com.talravel.aidata.mvp.aidata.report.view.dialog.NoAuthReportDialog
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.search.view.fragment.report.filter.SearchReportFilterItemRegister
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

/**
 * 搜索 - 趋势搜索
 */
class ReportListFragment : BaseInjectFragment<ReportListPresenter>(), ReportListContract.View,
    OnSearchTextChangeListener {

    /**
     * mBinding below is a lateinit copy of this delegate set in createViewByViewBinding, so any
     * use of mBinding before that call throws UninitializedPropertyAccessException.
     */
    private val binding:FragmentReportSearchBinding by viewBinding(bind = FragmentReportSearchBinding::bind)


    override fun getLayoutId(): Int = R.layout.fragment_report_search
    override fun getFilterName(): String = "趋势搜索"

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun createViewByViewBinding() {

        mBinding = binding
    }

    lateinit var mBinding: FragmentReportSearchBinding


    lateinit var mReportAdapter: HomeMainTrendReportAdapter

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    /**
     * Holds the three sort buttons, filled by initRadioButton, and is the list changeRbStatus
     * walks to keep exactly one styled as selected.
     */
    private val mTextTabs = arrayListOf<RadioButton>()
    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        // Callback for the adapter's own item action: hidden reports show the no-permission
        // dialog, and others open the detail list only when onPagePicImageNum is above 0, with
        // null counted as 0, so null or 0 does nothing.
        mReportAdapter = HomeMainTrendReportAdapter {
            if (it.isNeedHide == true) {
                NoAuthReportDialog(requireActivity(), "趋势报告").show()
            } else {
                if ((it.onPagePicImageNum ?: 0) > 0) {
                    val intent = Intent(
                        activity,
                        ReportDetailListActivity::class.java
                    )
                    intent.putExtra("title", it.title)
                    intent.putExtra("url", it.fileUrl)
                    intent.putExtra("id", it.id)
                    // A null reportType is sent as "1".
                    intent.putExtra("type", it.reportType ?: "1")
                    intent.putExtra("coverUrl", it.picUrl)
                    intent.putExtra("reportKey", it.reportKey)
                    startActivity(intent)
                }
            }
        }

        // A plain row tap logs a search-click point, then asks for both storage permissions before
        // opening a viewer.
        mReportAdapter.setOnItemClickListener { _, _, position ->
            val item = mReportAdapter.data[position] as ReportModel
            if (item.isNeedHide == true) {
                NoAuthReportDialog(requireActivity(), "趋势报告").show()
            } else {
                val tab = mapOf(Pair("tab", "趋势"))
                BuriedPointUtil.buriedPoint(
                    context,
                    "search_result_click",
                    "搜索结果点击",
                    tab
                )
                // requestEachCombined emits one combined result: granted only if both are granted,
                // and rationale if any denial can still be asked again; otherwise at least one was
                // denied for good.
                RxPermissions(this).requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ).subscribe { permission ->
                    if (permission.granted) {
                        //执行通过后的操作
                        if (item.reportType == "2") {
                            val intent = Intent(
                                activity,
                                ReportPicViewerActivity::class.java
                            )
                            intent.putExtra("title", item.title)
                            intent.putExtra("url", item.fileUrl)
                            intent.putExtra("id", item.id)
                            intent.putExtra("reportKey", item.reportKey)
                            startActivity(intent)
                        } else {
                            val intent = Intent(
                                activity,
                                PdfViewerActivity::class.java
                            )
                            intent.putExtra("title", item.title)
                            intent.putExtra("url", item.fileUrl)
                            intent.putExtra("id", item.id)
                            startActivity(intent)
                        }

                        // Posted only after a viewer is started, and refreshRv below picks it up
                        // to bump this row's count.
                        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_ADD_REPORT_VIEW, item.id))
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        //拒绝后，没有禁止询问时执行的操作
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        //拒绝并且禁止询问时执行的操作
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
        }
        // false asks the presenter for the next page rather than restarting at page 1.
        mReportAdapter.setOnLoadMoreListener({
            mPresenter.getReporterList(false)
        }, mBinding.mRvList)
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mReportAdapter
        initRadioButton()
        mBinding.mViewChoose.setOnClickListener {
            // An empty map is handed in on every open, and the callback receives the map of chosen
            // values.
            val filterMap = mutableMapOf<String, Any>()
            mFilterFragment.setFilterData(filterMap) {
                // Jump to the top only when rows exist, so the new first page is seen from its
                // start.
                if (mReportAdapter.data.size > 0) mBinding.mRvList?.scrollToPosition(0)
                var rootCategoryId = ""
                // Each key is read as a String, and a missing or non-String value becomes "",
                // which clears that presenter field rather than keeping the old one.
                it["rootCategoryId"]?.let { root ->
                    rootCategoryId = root as? String ?: ""
                }
                mPresenter.mId = rootCategoryId

                var type = ""
                it["type"]?.let {
                    type = it as? String ?: ""
                }
                mPresenter.mType = type

                var quarterType = ""
                it["quarterType"]?.let {
                    quarterType = it as? String ?: ""
                }
                mPresenter.mQuarterType = quarterType
                // Badge is updated before the reload, from the dialog's own selected count.
                setFilterNum()
                mPresenter.getReporterList(true)
            }.show(childFragmentManager, filterName)

        }
        setEmptyView()
    }

    /**
     * Wires the dialog's item register, data fetcher and param converter onto mFilterFragment,
     * which the filter button then shows.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment.setFilterItemRegister(SearchReportFilterItemRegister())
            .setDataFetcher(HomeMainTrendDataFetcher())
            .setDataParamsConvert(HomeMainTrendParamConvert())
    }

    /**
     * With 0 selections the badge is hidden. With, say, 2 it shows "2". It then rebuilds the empty
     * view, which also switches the empty view off again.
     */
    fun setFilterNum() {
        val num = mFilterFragment.getFilterSelectedNum()

        if (mBinding.mTvChooseNum == null) {
            return
        }
        if (num == 0) {
            mBinding.mTvChooseNum.setVisibility(View.GONE)
        } else {
            mBinding.mTvChooseNum.setVisibility(View.VISIBLE)
            mBinding.mTvChooseNum.setText("$num")
        }
        setEmptyView()
    }


    private fun initRadioButton() {
        mTextTabs.add(mBinding.mRbRecent)
        mTextTabs.add(mBinding.mRbHot)
        mTextTabs.add(mBinding.mRbWatched)
        // Restores the tab from presenter state: "2" is recent, "3" is hot, and anything else,
        // such as "5" or "", selects watched.
        val selectView = when (mPresenter.mRankStatus) {
            "2" -> mBinding.mRbRecent
            "3" -> mBinding.mRbHot
            else -> mBinding.mRbWatched
        }
        changeRbStatus(selectView, mTextTabs)

        for (view in mTextTabs) {
            // Unchecked events return at once, and changeRbStatus unchecks the others in code, so
            // one tap causes one reload.
            view.setOnCheckedChangeListener { it, isChecked ->
                if (!isChecked) return@setOnCheckedChangeListener
                changeRbStatus(view, mTextTabs)
                // Maps the tapped button back to the rank code the presenter sends, the reverse of
                // the mapping above.
                mPresenter.mRankStatus = when (it.id) {
                    R.id.mRbRecent -> "2"
                    R.id.mRbHot -> "3"
                    R.id.mRbWatched -> "5"
                    else -> "2"
                }
                mPresenter.getReporterList(true)
            }
        }
    }

    /**
     * Unchecks and greys every other button and bolds the chosen one, but never checks the chosen
     * one itself.
     */
    private fun changeRbStatus(selectorView: RadioButton, viewIds: List<RadioButton>) {
        for (i in viewIds) {
            if (i != selectorView) {
                if (i.isChecked) i.isChecked = false
                i.paint.isFakeBoldText = false
                i.setTextColor(resources.getColor(R.color.gray_85))
            } else {
                i.paint.isFakeBoldText = true
                i.setTextColor(resources.getColor(R.color.black_21))
            }
        }

    }

    override fun loadData() {
        super.loadData()
        // The first load only runs when hosted in SearchActivity.
        if (activity is SearchActivity) {
            mPresenter.getNewReporterIdsList(true, true)
        }


    }


    /**
     * Builds a fresh empty view each time with its title hidden, left switched off until
     * onReporterListSuc gets an empty first page.
     */
    private fun setEmptyView() {
        val emptyBinding =
            LayoutBaseEmptyBinding.inflate(layoutInflater)
        emptyBinding.mTvNoPictureTitle.visibility = View.GONE
        emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mReportAdapter.setEmptyView(emptyBinding.root)
        mReportAdapter.isUseEmpty(false)
    }

    override fun onReporterBannerListSuc(list: ArrayList<BannerBean>?) {

    }

    /**
     * An empty first page clears the rows and shows the empty view. An empty later page keeps the
     * rows. Both end paging. Data replaces the rows on page 1 and is appended after that, and
     * paging continues.
     */
    override fun onReporterListSuc(pageNo: Int, list: ArrayList<ReportModel>?) {
        if (list.isNullOrEmpty()) {
            if (pageNo == 1) {
                mReportAdapter.setNewData(null)
                mReportAdapter.isUseEmpty(true)
            } else {
                mReportAdapter.isUseEmpty(false)
            }
            mReportAdapter.loadMoreEnd()
        } else {
            if (pageNo == 1) {
                mReportAdapter.setNewData(list)
            } else {
                mReportAdapter.addData(list)
            }
            mReportAdapter.loadMoreComplete()
        }
    }

    /**
     * The event object is cast to String, so a non-String object here throws. Each row with a
     * matching id gets its count raised by one, with null read as 0, so 0 or null becomes 1.
     */
    @Subscribe
    fun refreshRv(eventBean: BaseEventBean) {
        if (eventBean.eventId == Constants.EVENT_ADD_REPORT_VIEW) {
            for ((index, item) in mReportAdapter.data.withIndex()) {
                if (eventBean.eventObj as String == item.id) {
                    item.displayViewCount = (item.displayViewCount ?: 0) + 1
                    mReportAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onTextChange(string: String) {
        // Text changes are ignored before the presenter is set up, and repeats of the current key
        // are skipped so the same query is not reloaded.
        if (!mIsInitPresenter) return

        if (string == mPresenter.mTitleKey) return
        mPresenter.mTitleKey = string
        if (mReportAdapter.data.size != 0) {
            mBinding.mRvList?.scrollToPosition(0)
        }
        mPresenter.getReporterList(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shows the total hit count, formatted by NumberUtils, and makes the label visible.
     */
    override fun onGetData(num: String) {
        mBinding.mTvTotalNum.changeVisibleState(true)
        mBinding.mTvTotalNum.text = "共 ${NumberUtils.getNumber(num)} 条相关内容"
    }

}
