/*
 * Shows a paged, filterable list of reports and opens a tapped report in PdfViewerActivity once
 * storage permissions are granted. Each filter change (type radio group, newest/hot buttons, or
 * search text through onTextChange) first writes a presenter field (mId, mRankStatus or mTitleKey)
 * and then calls getReporterList(true), so the field must be set before the reload. The presenter
 * answers through onReporterListSuc, which replaces or appends adapter data depending on start.
 * Opening a report posts an EventBus event that refreshRv handles to raise that item's view count,
 * so the fragment stays registered from initWidget until onDestroy.
 */
package com.talravel.aidata.mvp.aidata.report.view.activity

import android.Manifest
import android.content.Intent
import android.widget.RadioButton

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.report.impl.ReportListContract
import com.talravel.aidata.mvp.aidata.report.model.ReportModel
import com.talravel.aidata.mvp.aidata.report.presenter.ReportListPresenter
import com.talravel.aidata.mvp.aidata.report.view.adapter.ReportAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.HomeLoadMoreView

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_report_search.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ReportFragment : BaseInjectFragment<ReportListPresenter>(),ReportListContract.View , OnSearchTextChangeListener{

    /**
     * Type tabs restyled together by changeTypeStatus; filled once in initRb.
     */
    private var mTypeTabs: java.util.ArrayList<RadioButton> = ArrayList()

    private lateinit var mReportAdapter: ReportAdapter
    /**
     * Holds the latest permission subscription; each tap overwrites it.
     */
    private var mDisposable:Disposable? = null


    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        getFragmentComponent().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_report_search

    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)

        // Starts with no data; onReporterListSuc supplies the rows.
        mReportAdapter = ReportAdapter(this, null)
        mReportAdapter.setLoadMoreView(HomeLoadMoreView())
        // The position is read only after the asynchronous permission result arrives, so it
        // indexes whatever data the adapter holds at that moment.
        mReportAdapter.setOnItemClickListener { _, _, position ->
            val rxPermissions = RxPermissions(this)
            // requestEachCombined emits one combined result for both permissions: granted only if
            // both are, with the rationale flag set if any was denied without never-ask-again.
            mDisposable = rxPermissions
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe({ permission ->
                    if (permission.granted) {
                        val model = mReportAdapter.data[position] as ReportModel
                        startActivity(
                            Intent(context!!, PdfViewerActivity::class.java)
                                .putExtra("title", model.fileName)
                                .putExtra("url", model.fileUrl)
                                .putExtra("id", model.id)
                        )
                        // Event 96 carries the report id; refreshRv on this registered fragment
                        // receives it and increments the shown view count.
                        EventBus.getDefault().post(BaseEventBean(96,model.id))

                    } else if (permission.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                })
        }
        mReportAdapter.setOnLoadMoreListener(
            BaseQuickAdapter.RequestLoadMoreListener {
                // Passing false, unlike the true used on every filter change, is the load-more
                // path.
                mPresenter.getReporterList(false)
            }, mRvList
        )

        mRvList.layoutManager = LinearLayoutManager(context)
        mRvList.adapter = mReportAdapter
        initRb()
        initRankRb()
        setEmptyView()

    }

private fun initRb() {
    mTypeTabs.add(mRbAll)
    mTypeTabs.add(mRbWoman)
    mTypeTabs.add(mRbMan)
    mTypeTabs.add(mRbElse)

    // The check runs before the listener is attached, so it starts no request; loadData does the
    // first fetch.
    mRgRank.check(R.id.mRbAll)

    mRgRank?.setOnCheckedChangeListener { _, checkedId ->
        changeTypeStatus(checkedId, mTypeTabs)
        // Scrolls to the top so the reloaded list starts from its first row.
        mRvList.scrollToPosition(0)

        // Each tab maps to an mId string sent with the next request; the all tab sets it empty and
        // any unmatched id falls to "-1".
        when(checkedId){
            R.id.mRbAll ->{
                mPresenter.mId = ""
            }
            R.id.mRbWoman ->{
                mPresenter.mId = "16"
            }
            R.id.mRbMan ->{
                mPresenter.mId = "30"
            }
            R.id.mRbChild ->{
                mPresenter.mId = "50008165"
            }
            else ->{
                mPresenter.mId = "-1"
            }
        }


        mPresenter.getReporterList(true)
    }

    // Styles the default tab by hand, since the listener was not called for the initial check.
    changeTypeStatus(R.id.mRbAll, mTypeTabs)
}

    private fun initRankRb() {
        // The two buttons act as a pair: checking one unchecks the other, whose listener then gets
        // false and returns early, so only one reload runs.
        mRbNewest.setOnCheckedChangeListener { _, b ->
            if (!b) {
                return@setOnCheckedChangeListener
            }
            mRbHot.isChecked = false
            mPresenter.mRankStatus = "2"
            mPresenter.getReporterList(true)
        }

        mRbHot.setOnCheckedChangeListener { _, b ->
            if (!b) {
                return@setOnCheckedChangeListener
            }
            mRbNewest.isChecked = false
            mPresenter.mRankStatus = "3"
            mPresenter.getReporterList(true)
        }
    }

    /**
     * The checked tab gets dark bold text and the others gray regular text; an id matching no
     * button leaves all gray.
     */
    private fun changeTypeStatus(checkedId: Int, radioButtons: List<RadioButton>) {
        radioButtons.forEach {
            if (it.id != checkedId) {
                it.setTextColor(AppUtils.getColor(R.color.gray_b2))
                it.paint.isFakeBoldText = false
            } else {
                it.setTextColor(AppUtils.getColor(R.color.black_21))
                it.paint.isFakeBoldText = true
            }
        }
    }

    override fun loadData() {
        super.loadData()
        mPresenter.getReporterList(true)
    }

    private fun setEmptyView() {
        // Inflated with attachToRoot false so the adapter places the view itself.
        val emptyView = layoutInflater.inflate(R.layout.layout_search_report_empty, mRvList, false)
        mReportAdapter.setEmptyView(emptyView)
        // Kept off until a first-page request comes back empty, so the empty view does not flash
        // before data arrives.
        mReportAdapter.isUseEmpty(false)
    }

    override fun onReporterListSuc(start: Int, list: ArrayList<ReportModel>?) {
        // Example: start 0 with an empty list clears the rows and shows the empty view; start 20
        // with an empty list keeps the loaded rows and only ends paging.
        if (list.isNullOrEmpty()) {
            if (start == 0) {
                mReportAdapter.setNewData(null)
                mReportAdapter.isUseEmpty(true)
            } else {
                mReportAdapter.isUseEmpty(false)
            }
            // Stops further load-more callbacks because no more rows came back.
            mReportAdapter.loadMoreEnd()
            return
        }

        if (start == 0) {
            mReportAdapter.setNewData(list)
        } else {
            mReportAdapter.addData(list)
        }
        // Re-arms load-more so scrolling to the end requests the next page.
        mReportAdapter.loadMoreComplete()
    }
    /*手动浏览的+1*/
    @Subscribe
    fun refreshRv(eventBean: BaseEventBean) {
        when (eventBean.eventId) {
            /*资讯浏览*/
            96 -> {
                // Checks every loaded item and updates each one whose id equals the event's id; a
                // null count counts as 0, so it becomes 1.
                mReportAdapter.data.forEachIndexed loop@{ index, model ->
                    if(eventBean.eventObj as String != model.id)return@loop
                    model.displayViewCount = (model.displayViewCount ?: 0) + 1

                    mReportAdapter.notifyItemChanged(index)
                }
            }
        }


    }

    override fun onTextChange(string: String) {
        // Unchanged text is ignored, so a repeated value from the search box starts no reload.
        if (string == mPresenter.mTitleKey) {
            return
        }

        mPresenter.mTitleKey = string

        // Scrolling an empty list is skipped.
        if (mReportAdapter.data.size != 0) {
            mRvList.scrollToPosition(0)
        }

        mPresenter.getReporterList(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initWidget; without it EventBus would keep delivering events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }
}
