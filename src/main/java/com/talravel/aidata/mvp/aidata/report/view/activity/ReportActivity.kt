/*
 * Shows a paged list of reports whose filters live on the presenter: the category buttons set
 * mPresenter.mId, the rank buttons set mPresenter.mRankStatus, and each change reloads the first
 * page. Pull-to-refresh, filter changes and loadData call getReporterList(true), while the
 * adapter's load-more calls getReporterList(false). Results return through onReporterListSuc,
 * which replaces the list when start is 0 and appends otherwise. Tapping an item requests storage
 * permissions, opens PdfViewerActivity and posts event 96, which this activity receives in
 * refreshRv to raise that item's view count. EventBus registration in initWidget is paired with
 * unregistering in onDestroy.
 */
package com.talravel.aidata.mvp.aidata.report.view.activity

import android.Manifest
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.RadioButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.report.impl.ReportListContract
import com.talravel.aidata.mvp.aidata.report.model.ReportModel
import com.talravel.aidata.mvp.aidata.report.presenter.ReportListPresenter
import com.talravel.aidata.mvp.aidata.report.view.adapter.ReportAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.HomeLoadMoreView

import io.reactivex.disposables.Disposable

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_trend_report.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * desc：潮流报告
 */
class ReportActivity : BaseInjectActivity<ReportListPresenter>(), ReportListContract.View {
    /**
     * Category buttons that changeTypeStatus restyles as a group; initRb fills the list.
     */
    private var mTypeTabs = ArrayList<RadioButton>()
    /**
     * Assigned in initWidget; refreshRv and onReporterListSuc read it and would throw if they ran
     * before that.
     */
    lateinit var mReportAdapter: ReportAdapter
    /**
     * Holds only the most recent permission subscription, since each item click overwrites it.
     */
    var mDisposable:Disposable? = null
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setDarkMode(this)
    }

    override fun initWidget() {
        super.initWidget()
        //状态条高度
        val layoutParams = mViewStatus.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
        mTvBack.visibility = View.VISIBLE

        // Lets refreshRv receive events, including the event 96 this activity posts itself on item
        // click.
        EventBus.getDefault().register(this)

        mTvBack.setOnClickListener {
            finish()
        }

        mTvSearch.setOnClickListener {
            startActivity(Intent(this, SearchReportActivity::class.java))
        }

        //AppBarLayout监听
        mAbl.addOnOffsetChangedListener { appBarLayout, i ->
            val offset = Math.abs(i)
            // i is zero when the bar is fully expanded and grows more negative as it collapses, so
            // for a range of 300, i = -300 means fully collapsed: the title shows and the scroll
            // row hides.
            if (offset >= mAbl.totalScrollRange) {
                //滑动到顶部
                mTvTitle.visibility = View.VISIBLE
                // INVISIBLE keeps the row's space in the layout, unlike GONE in the other branch.
                mLlScroll.visibility = View.INVISIBLE
            } else {
                mTvTitle.visibility = View.GONE
                mLlScroll.visibility = View.VISIBLE
            }
        }

        mSwList.isRefreshing = false
        mSwList.setColorSchemeColors(ContextCompat.getColor(this, R.color.app_color))
        mSwList.setOnRefreshListener {
            mPresenter.getReporterList(true)
        }
        // The adapter starts empty; loadData supplies the first page.
        mReportAdapter = ReportAdapter(null, this)
        mReportAdapter.setLoadMoreView(HomeLoadMoreView())
        mReportAdapter.setOnItemClickListener { _, _, position ->
            val rxPermissions = RxPermissions(this)
            // The combined request emits a single result for both permissions, so granted is true
            // only when both are granted.
            mDisposable =  rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { permission ->
                        if (permission.granted) {
                            // The clicked position is read when the permission result arrives,
                            // which can be after a permission dialog.
                            val bean = mReportAdapter.data[position]
                            val intent = Intent(this, PdfViewerActivity::class.java)
                            intent.putExtra("title", bean.fileName)
                            intent.putExtra("url", bean.fileUrl)
                            intent.putExtra("id",bean.id)
                            startActivity(intent)
                            // Carries the id so refreshRv can increment this item's count locally.
                            EventBus.getDefault().post(BaseEventBean(96, bean.id))
                        } else {
                            // True when access was denied but can still be requested; otherwise
                            // the user is sent to system settings.
                            if (permission.shouldShowRequestPermissionRationale) {
                                //只要有一个权限被拒绝，就会执行
                                    ToastUtils.showToast("请先授权所需权限")
                            } else {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
                    }

        }
        // false asks the presenter for the next page, not a refresh.
        mReportAdapter.setOnLoadMoreListener({ mPresenter.getReporterList(false) }, mRvList)

        mRvList.adapter = mReportAdapter
        mRvList.layoutManager = LinearLayoutManager(this)

        initRb()
        initRankRb()

    }

    /**
     * 监听类目切换
     */
    private fun initRb() {
        mTypeTabs.add(mRbAll)
        mTypeTabs.add(mRbWoman)
        mTypeTabs.add(mRbMan)
        mTypeTabs.add(mRbElse)
        // Checked before the listener is attached, so this initial selection triggers no request.
        mRgRank.check(R.id.mRbAll)
        mRgRank?.setOnCheckedChangeListener { _, checkedId ->
            changeTypeStatus(checkedId, mTypeTabs)
            // The list is about to be replaced, so the view returns to the top.
            mRvList.scrollToPosition(0)
            // Sets the category filter on the presenter; a checked id not listed here sets "-1".
            when (checkedId) {
                R.id.mRbAll -> {
                    mPresenter.mId = ""
                }
                R.id.mRbWoman -> {
                    mPresenter.mId = "16"
                }
                R.id.mRbMan -> {
                    mPresenter.mId = "30"
                }
                R.id.mRbChild -> {
                    mPresenter.mId = "50008165"
                }
                else -> mPresenter.mId = "-1"
            }
            // Reloads from the first page with the new category while keeping the current rank
            // status.
            mPresenter.getReporterList(true)
        }

        // Styles "All" directly, because the check above ran before the listener existed.
        changeTypeStatus(R.id.mRbAll, mTypeTabs)
    }

    private fun initRankRb() {
        // The two rank buttons exclude each other by hand: checking one unchecks the other, and
        // that uncheck reaches the early return, so only one reload happens.
        mRbNewest.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                return@setOnCheckedChangeListener
            }
            mRbHot.isChecked = false
            mPresenter.mRankStatus = "2"
            mPresenter.getReporterList(true)
        }
        mRbHot.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                return@setOnCheckedChangeListener
            }
            mRbNewest.isChecked = false
            mPresenter.mRankStatus = "3"
            mPresenter.getReporterList(true)
        }
    }

    //改变标签布局状态
    private fun changeTypeStatus(selectedButtonId:Int, radioButtons:List<RadioButton>) {
        for (radioButton in radioButtons) {
            if(radioButton.id != selectedButtonId) {
                radioButton.setTextColor(AppUtils.getColor(R.color.gray_b2))
                val paint = radioButton.paint
                paint.isFakeBoldText = false
            } else {
                radioButton.setTextColor(AppUtils.getColor(R.color.black_21))
                val paint = radioButton.paint
                paint.isFakeBoldText = true
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * 刷新列表数据
     */
    @Subscribe
    fun refreshRv(eventBean: BaseEventBean) {
        // For event 84, the back button's visibility follows HomePresenter.mIsBack.
        if (eventBean.eventId == 84) {
            if (HomePresenter.mIsBack) {
                Log.d("onResume", "1")
                mTvBack.visibility = View.VISIBLE
            } else {
                Log.d("onResume", "2")
                mTvBack.visibility = View.GONE
            }
        } else if (eventBean.eventId == 96) {
            // Every loaded item whose id matches has its count incremented and is redrawn; a null
            // count is treated as 0, so null becomes 1.
            mReportAdapter.data.forEachIndexed { index, reportModel ->
                    val model = reportModel
                    // Event 96 must carry the id as a String, because any other type fails this
                    // cast.
                    if(eventBean.eventObj as String == model.id) {
                        val count = reportModel.displayViewCount?:0
                        reportModel.displayViewCount = count+1
                        mReportAdapter.notifyItemChanged(index)
                    }
                }
        }
    }

    override fun onReporterListSuc(start: Int, reporterList: java.util.ArrayList<ReportModel>?) {
        if (mSwList.isRefreshing) {
            mSwList.isRefreshing = false
        }
        // A null or empty result on the first page clears the list and shows the empty view; on a
        // later page it keeps the existing data and hides the empty view. In both cases
        // loadMoreEnd stops further paging.
        if (reporterList.isNullOrEmpty()) {
            if (start == 0) {
                mReportAdapter.setNewData(null)
                mReportAdapter.isUseEmpty(true)
            } else {
                mReportAdapter.isUseEmpty(false)
            }
            mReportAdapter.loadMoreEnd()
            return
        }

        if (start == 0) {
            mReportAdapter.setNewData(reporterList)
        } else {
            mReportAdapter.addData(reporterList)
        }
        // Finishes this load-more so the adapter can request the next page.
        mReportAdapter.loadMoreComplete()
    }

    override fun loadData() {
        super.loadData()
        // The first page is fetched once at start-up, using the default filters.
        mPresenter.getReporterList(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_trend_report
    }
}
