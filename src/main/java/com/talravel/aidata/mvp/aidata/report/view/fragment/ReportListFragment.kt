/*
 * Shows a paged list of reports in a RecyclerView and lets the user narrow it by rank tab, a
 * three-field filter and search text. Each of these inputs writes its value into a field of the
 * presenter and then calls getReporterList(true) to reload from the first page; scrolling to the
 * end calls getReporterList(false) to add the next page. The presenter hands each page back
 * through onReporterListSuc, which either replaces or extends the adapter data. Opening a report
 * posts an event on EventBus, and this fragment's own refreshRv subscriber then bumps that row's
 * view count. The subscription opens in initWidget and closes in onDestroy.
 */
package com.talravel.aidata.mvp.aidata.report.view.fragment

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.RadioButton

import androidx.recyclerview.widget.LinearLayoutManager

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainTrendReportAdapter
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
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils

import kotlinx.android.synthetic.main.fragment_report_search.*
import kotlinx.android.synthetic.main.fragment_report_search.view.*
import kotlinx.android.synthetic.main.layout_base_empty.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class ReportListFragment : BaseInjectFragment<ReportListPresenter>(), ReportListContract.View, OnSearchTextChangeListener {

    /**
     * Set in initWidget, so setFilterNum, setEmptyView and the presenter callbacks must not run
     * before it, or the lateinit access throws.
     */
    private lateinit var mReportAdapter: HomeMainTrendReportAdapter
    //报告状态tab文本控件
    private val mTextTabs = ArrayList<RadioButton>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_report_search
    }


    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)

        // Callback passed to the adapter: hidden reports get the no-access dialog, and other
        // reports open the detail list only when onPagePicImageNum is above zero (null counts as
        // 0), with reportType defaulting to "1".
        mReportAdapter = HomeMainTrendReportAdapter {
            if (it.isNeedHide == true) {
                val dialog = NoAuthReportDialog(requireActivity(), "趋势报告")
                dialog.show()
            } else {
                if ((it.onPagePicImageNum ?: 0) > 0) {
                    val intent = Intent(activity, ReportDetailListActivity::class.java)
                    intent.putExtra("title", it.title)
                    intent.putExtra("url", it.fileUrl)
                    intent.putExtra("id", it.id)
                    intent.putExtra("type", it.reportType ?: "1")
                    intent.putExtra("coverUrl", it.picUrl)
                    intent.putExtra("reportKey", it.reportKey)
                    startActivity(intent)
                }
            }
        }

        // A hidden report returns before tracking or asking for permissions, so no click event is
        // logged for it.
        mReportAdapter.setOnItemClickListener { _, view, position ->
            val reportBean =  mReportAdapter.data[position]
            if (reportBean.isNeedHide == true) {
                val dialog = NoAuthReportDialog(requireActivity(), "趋势报告")
                dialog.show()
                return@setOnItemClickListener
            }
            val buriedPointMap = mapOf("tab" to "趋势")
            BuriedPointUtil.buriedPoint(context, "search_result_click","搜索结果点击", buriedPointMap)

            // The combined request emits one result for both storage permissions, so the viewer
            // opens only when both are granted.
            RxPermissions(this).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { permission ->
                        if (permission.granted) {
                            // Type "2" opens the picture viewer with reportKey, and every other
                            // value, null included, opens the PDF viewer.
                            if (reportBean.reportType == "2") {
                                val intent = Intent(activity, ReportPicViewerActivity::class.java)
                                intent.putExtra("title", reportBean.title)
                                intent.putExtra("url", reportBean.fileUrl)
                                intent.putExtra("id", reportBean.id)
                                intent.putExtra("reportKey", reportBean.reportKey)
                                startActivity(intent)
                            } else {
                                val intent = Intent(activity, PdfViewerActivity::class.java)
                                intent.putExtra("title", reportBean.title)
                                intent.putExtra("url", reportBean.fileUrl)
                                intent.putExtra("id", reportBean.id)
                                startActivity(intent)
                            }
                            // refreshRv in this fragment receives this event, so the opened row's
                            // count rises at once without a reload.
                            EventBus.getDefault().post(BaseEventBean(Constants.EVENT_ADD_REPORT_VIEW, eventObj = reportBean.id))
                        } else {
                            // The rationale flag is false after a permanent denial, so the user is
                            // sent to system settings instead.
                            if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
                    }
        }

        // false asks the presenter for the next page, which onReporterListSuc then appends.
        mReportAdapter.setOnLoadMoreListener({
            mPresenter.getReporterList(false)
        }, mRvList)
        
        mRvList.layoutManager = LinearLayoutManager(context)
        mRvList.adapter = mReportAdapter


        initRadioButton()
        // The current presenter filter is copied before the sheet opens, so the callback can tell
        // whether anything changed; the cast means this click only works inside SearchActivity.
        mViewChoose.setOnClickListener {
            val oldMap = HashMap<String, String>()
            oldMap["rootCategoryId"] = mPresenter.mId
            oldMap["type"] = mPresenter.mType
            oldMap["quarterType"] = mPresenter.mQuarterType
            (activity as SearchActivity).showReportChooseView(oldMap) {
                // An unchanged selection returns early, which skips a needless first-page request.
                if (!AppUtils.strMapIsEquals(oldMap, it)) {
                    if (mReportAdapter.data.size > 0) {
                        mRvList?.scrollToPosition(0)
                    }
                    // A key missing from the returned map is stored as "", the same value
                    // setFilterNum treats as unset.
                    mPresenter.mId = it["rootCategoryId"] ?: ""
                    mPresenter.mType = it["type"] ?: ""
                    mPresenter.mQuarterType = it["quarterType"] ?: ""
                    setFilterNum(it)
                    mPresenter.getReporterList(true)
                }
            }
        }

        setEmptyView()

        // Shows the badge for any filter already held by the presenter when the view is built.
        val newMap = HashMap<String, String>()
        newMap["rootCategoryId"] = mPresenter.mId
        newMap["type"] = mPresenter.mType
        newMap["quarterType"] = mPresenter.mQuarterType
        setFilterNum(newMap)

    }


    /**
     * Counts the three filter keys with non-empty values, for example rootCategoryId "12", type ""
     * and quarterType "1" give 2, and the badge shows "2"; a count of zero hides it.
     */
    fun setFilterNum(params: Map<String, String>) {
        val map = params.filter { it.value.isNotEmpty() }
        var num = 0
        if (map.containsKey("rootCategoryId")) {
            num++
        }
        if (map.containsKey("type")) {
            num++
        }
        if (map.containsKey("quarterType")) {
            num++
        }
        // Returns before touching widgets when the fragment view is not created yet or the badge
        // view is absent.
        val view = view ?: return
        view.mTvChooseNum ?: return
        if (num == 0) {
            view.mTvChooseNum.visibility = View.GONE
        } else {
            view.mTvChooseNum.visibility = View.VISIBLE
            view.mTvChooseNum.text = num.toString()
        }
        // Installs a fresh empty view that stays disabled until onReporterListSuc enables it.
        setEmptyView()
    }


    private fun initRadioButton() {
        mTextTabs.apply {
            add(mRbRecent)
            add(mRbHot)
            add(mRbWatched)
        }
        // Restores the tab from the presenter: "2" is recent and "3" is hot, and any other value,
        // including "5", selects watched.
        val currentView = when (mPresenter.mRankStatus){
            "2" -> mRbRecent
            "3" -> mRbHot
            else -> mRbWatched
        }
        changeRbStatus(currentView, mTextTabs)

        mTextTabs.forEach { tab ->
            tab.setOnCheckedChangeListener { view, isChecked ->
                if (isChecked) {
                    changeRbStatus(tab, mTextTabs)
                    val rankStatus = when (view.id) {
                        R.id.mRbRecent -> "2"
                        R.id.mRbHot -> "3"
                        R.id.mRbWatched -> "5"
                        else -> "2"
                    }
                    mPresenter.mRankStatus = rankStatus
                    mPresenter.getReporterList(true)
                }
            }
        }
    }

    /**
     * @param selectorView 当前选中的控件
     * @param viewIds 所有控件
     */
    private fun changeRbStatus(selectorView : RadioButton, viewIds : List<RadioButton>){
        // Makes sure only the chosen tab stays checked, and shows it bold and dark while the rest
        // are plain and gray.
        viewIds.forEach { viewID ->
            if (viewID != selectorView) {
                if (viewID.isChecked) {
                    viewID.isChecked = false
                }
                viewID.paint.isFakeBoldText = false
                viewID.setTextColor(resources.getColor(R.color.gray_85))

            } else {
                viewID.paint.isFakeBoldText = true
                viewID.setTextColor(resources.getColor(R.color.black_21))
            }
        }

    }


    override fun loadData() {
        super.loadData()
        // The request is only made when SearchActivity hosts this fragment.
        if (activity is SearchActivity)
            mPresenter.getNewReporterIdsList(true, true)
    }



    private fun setEmptyView() {
        // A new view is inflated on every call, and isUseEmpty(false) keeps it hidden so no empty
        // tip shows while results are still pending.
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null)
        emptyView.mTvNoPictureTitle.visibility = View.GONE
        emptyView.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mReportAdapter.emptyView = emptyView
        mReportAdapter.isUseEmpty(false)
    }


    /**
     * An empty or null result on page 1 clears the list and shows the empty tip, while on a later
     * page it keeps the rows and hides the tip; in both cases loadMoreEnd stops further paging.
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
            return
        }

        // Page 1 replaces the rows, and later pages append to them; loadMoreComplete allows the
        // next load.
        if (pageNo == 1) {
            mReportAdapter.setNewData(list)
        } else {
            mReportAdapter.addData(list)
        }
        mReportAdapter.loadMoreComplete()

    }

    override fun onReporterBannerListSuc(list: ArrayList<BannerBean>?) {

    }

    @Subscribe
    fun refreshRv(eventBean: BaseEventBean) {
        // Matches the event's id against each row, counts a null view count as 0 so the first view
        // gives 1, and redraws only the rows that changed.
        if (eventBean.eventId == Constants.EVENT_ADD_REPORT_VIEW) {
            mReportAdapter.data.forEachIndexed { index, reportModel ->
                if (eventBean.eventObj as String == reportModel.id) {
                    var displayViewCount = reportModel.displayViewCount ?: 0
                    reportModel.displayViewCount = ++displayViewCount
                    mReportAdapter.notifyItemChanged(index)
                }
            }
        }

    }


    override fun onTextChange(string: String) {
        // Ignores text that arrives before the presenter is set up, or text equal to the stored
        // keyword, so a repeated value sends no request.
        if (!mIsInitPresenter) {
            return
        }
        if (string == mPresenter.mTitleKey) {
            return
        }
        mPresenter.mTitleKey = string
        // Scrolls to the top before the new first page replaces the rows, skipping the scroll when
        // the list is empty.
        if (mReportAdapter.data.size != 0) {
            mRvList?.scrollToPosition(0)
        }
        mPresenter.getReporterList(true)


    }



    override fun onDestroy() {
        super.onDestroy()
        // Ends the subscription begun in initWidget, so events no longer reach this fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this)
    }

}
