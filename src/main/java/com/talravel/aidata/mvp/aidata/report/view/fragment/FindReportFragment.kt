/*
 * Shows a pull-to-refresh, paged list of reports that can be filtered and sorted, and leaves all
 * loading to the injected ReportListPresenter. Filter choices come back from HomeActivity's choose
 * view, and sort choices come from a popup menu that is built on first use. Both write the
 * presenter's mId, mType, mQuarterType or mRankStatus fields and then reload from the first page.
 * The presenter answers through onReporterListSuc, which either replaces the list or appends a
 * page. Opening a report asks for storage permissions, starts a picture or PDF viewer, and posts
 * an EventBus event that this same fragment receives in refreshRv to raise that item's view count.
 */
package com.talravel.aidata.mvp.aidata.report.view.fragment

import android.Manifest
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.report.impl.ReportListContract
import com.talravel.aidata.mvp.aidata.report.model.BannerBean
import com.talravel.aidata.mvp.aidata.report.model.ReportModel
import com.talravel.aidata.mvp.aidata.report.presenter.ReportListPresenter
import com.talravel.aidata.mvp.aidata.report.view.activity.PdfViewerActivity
import com.talravel.aidata.mvp.aidata.report.view.activity.ReportPicViewerActivity
import com.talravel.aidata.mvp.aidata.report.view.adapter.ReportAdapter
import com.talravel.aidata.mvp.aidata.report.view.dialog.NoAuthReportDialog
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_trend_report.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class FindReportFragment : BaseInjectFragment<ReportListPresenter>(), ReportListContract.View {
    private var mWindow: PopupWindow? = null
    private var mWindowContentView: View? = null
    /**
     * Holds only the latest permission subscription, because each item click overwrites it.
     */
    private var mDisposable: Disposable? = null
    lateinit var mReportAdapter: ReportAdapter
    private lateinit var mRankAdapter: BaseRankAdapter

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
        // Registration lets refreshRv receive events; onDestroy undoes it.
        EventBus.getDefault().register(this)
        mSwList.isRefreshing = false
        mSwList.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.app_color))
        // A swipe refresh passes (false, true), while the initial, filter and sort loads pass
        // true.
        mSwList.setOnRefreshListener { mPresenter.getReporterList(false, true) }
        mReportAdapter = ReportAdapter(null, activity)
        mReportAdapter.setOnItemClickListener { _, _, position ->
            val reportModel = mReportAdapter.data[position]
            // Compared with true because the flag is nullable, so null or false lets the report
            // open.
            if (reportModel.isNeedHide == true) {
                NoAuthReportDialog(requireActivity(), "趋势报告").show()
                return@setOnItemClickListener
            }
            BuriedPointUtil.buriedPoint(context, "found_report_click", "发现页_行业报告内容点击")

            // requestEachCombined emits one combined result for both permissions, and granted is
            // true only when both are granted.
            mDisposable = RxPermissions(this).requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).subscribe { permission ->
                when {
                    permission.granted -> {
                        // Type "2" opens the picture viewer, which also receives reportKey; any
                        // other value, null included, opens the PDF viewer.
                        if (reportModel.reportType == "2") {
                            startActivity(Intent(activity, ReportPicViewerActivity::class.java).apply {
                                putExtra("title", reportModel.title)
                                putExtra("url", reportModel.fileUrl)
                                putExtra("id", reportModel.id)
                                putExtra("reportKey", reportModel.reportKey)
                            })
                        } else {
                            startActivity(Intent(activity, PdfViewerActivity::class.java).apply {
                                putExtra("title", reportModel.title)
                                putExtra("url", reportModel.fileUrl)
                                putExtra("id", reportModel.id)
                            })
                        }
                        // The id travels as the event object, and refreshRv casts it to String
                        // when it arrives.
                        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_ADD_REPORT_VIEW, reportModel.id))
                    }
                    // This branch means the user denied but can still be asked; the else branch
                    // covers a denial the system will no longer prompt for.
                    permission.shouldShowRequestPermissionRationale -> ToastUtils.showToast("请先授权所需权限")
                    else -> ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
        }
        mRvList.adapter = mReportAdapter
        setEmptyView()
        mRvList.layoutManager = LinearLayoutManager(context)
        mViewChoose.setOnClickListener {
            // A snapshot of the presenter's current filter, handed to the chooser and compared
            // with the choice that comes back.
            val oldMap = hashMapOf(
                "rootCategoryId" to mPresenter.mId,
                "type" to mPresenter.mType,
                "quarterType" to mPresenter.mQuarterType
            )
            (activity as HomeActivity).showReportChooseView(oldMap) {
                // An unchanged selection returns here, so no scroll, badge update or reload
                // happens.
                if (AppUtils.strMapIsEquals(oldMap, it)) {
                    return@showReportChooseView
                }
                if (mReportAdapter.data.size > 0) {
                    mRvList?.scrollToPosition(0)
                }
                // Missing keys become empty strings, which setFilterNum does not count as an
                // active filter.
                mPresenter.mId = it["rootCategoryId"] ?: ""
                mPresenter.mType = it["type"] ?: ""
                mPresenter.mQuarterType = it["quarterType"] ?: ""
                setFilterNum(it)
                // Reloads from the first page after the filter fields are written, so the request
                // uses the new values.
                mPresenter.getReporterList(true)
            }
        }
        mTvRank.setOnClickListener {
            showPopWindow()
        }
    }

    /**
     * Counts the non-empty values among the three filter keys and shows that count as a badge; for
     * example, rootCategoryId "5", type "" and quarterType "1" give 2, so the badge reads "2".
     */
    internal fun setFilterNum(params: Map<String, String>) {
        val filter = LinkedHashMap<String, String>()
        params.forEach {
            if (it.value.isNotEmpty()) {
                filter[it.key] = it.value
            }
        }
        val size = filter.count {
            when (it.key) {
                "rootCategoryId",
                "type",
                "quarterType" -> true
                else -> false
            }
        }
        // The synthetic view reference is null once the fragment's view is gone, so nothing is
        // updated then.
        if (mTvChooseNum == null) {
            return
        }
        if (size == 0) {
            mTvChooseNum.visibility = View.GONE
        } else {
            mTvChooseNum.visibility = View.VISIBLE
            mTvChooseNum.text = "$size"
        }
        // The empty view is rebuilt here because its wording depends on the badge visibility just
        // set.
        setEmptyView()
    }

    /**
     * Inflates a new empty view on each call; with no badge it hides the title and shows the
     * generic tip, otherwise it shows the filter title and detail text.
     */
    private fun setEmptyView() {
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        if (mTvChooseNum.visibility == View.GONE) {
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        } else {
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
            emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
        }
        mReportAdapter.emptyView = emptyView
    }

    private fun showPopWindow() {
        // The popup and its content view are created once and reused on later clicks.
        if (mWindow == null) {
            mWindowContentView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            // MATCH_PARENT in both directions makes the popup cover the window, so mRankCl acts as
            // a full backdrop.
            mWindow = PopupWindow(
                mWindowContentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            initRankRv(mWindowContentView!!)
            // Plays the rank animation back with false, the reverse of the true call made when
            // showing.
            mWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvRank, mIconRank, false)
            }
            mWindowContentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mWindow?.dismiss()
            }
            // Outside touches and the back key can dismiss it only because it is focusable and
            // outside-touchable.
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
        }
        AnimationUtil.setRankAnimation(mTvRank, mIconRank, true)
        // getLocationOnScreen fills x then y; for example, a list top at y 300 with a 75 px status
        // bar gives a top padding of 225.
        val locationPosition = IntArray(2)
        mRvList.getLocationOnScreen(locationPosition)
        // Push the menu content down so it starts right below the list's top edge
        mWindowContentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.run {
            setPadding(
                0
                , locationPosition[1] - StatusBarUtil.getStatusBarHeight(requireContext())
                , 0, 0
            )
        }
        // mRvList supplies the window token, and the offsets are zero because the padding does the
        // positioning.
        mWindow?.showAtLocation(mRvList, Gravity.TOP, 0, 0)
    }

    /**
     * Fills the menu with two fixed sort labels, with position 0 marked selected at start.
     */
    private fun initRankRv(view: View) {
        val rankList = ArrayList<String>()
        rankList.add("最近更新")
        rankList.add("最近热门")
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(activity)
        mRankAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mRankAdapter
        mRankAdapter.setOnItemClickListener { _, _, position ->
            mWindow?.dismiss()
            // Picking the entry that is already selected only closes the menu.
            if (position == mRankAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            val rank = mRankAdapter.data[position] as String
            // Each label sets mRankStatus to "2" or "3"; any other label would leave the previous
            // value in place.
            when (rank) {
                "最近更新" -> {
                    mPresenter.mRankStatus = "2"
                }
                "最近热门" -> {
                    mPresenter.mRankStatus = "3"
                }
            }
            mTvRank.text = mRankAdapter.data[position] as String
            // Scrolls only when there are items, which avoids scrolling an empty list.
            if (mReportAdapter.data.isNotEmpty()) {
                mRvList?.scrollToPosition(0)
            }
            mPresenter.getReporterList(true)
            // The highlight moves after the reload is requested, and notifyDataSetChanged redraws
            // every row so the old mark clears.
            mRankAdapter.mSelectedPosition = position
            mRankAdapter.notifyDataSetChanged()
        }
        mRankAdapter.mSelectedPosition = 0
        mRankAdapter.setNewData(rankList)
    }

    override fun loadData() {
        super.loadData()
        // The first load requests the first page with the presenter's default filter and sort.
        mPresenter.getReporterList(true)
    }

    override fun getLayoutId(): Int = R.layout.fragment_trend_report

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onReporterBannerListSuc(list: ArrayList<BannerBean>?) {

    }

    override fun onReporterListSuc(start: Int, list: ArrayList<ReportModel>?) {
        // Any response ends the spinner, whether it came from a swipe or not.
        if (mSwList.isRefreshing) {
            mSwList.isRefreshing = false
        }
        // An empty first page clears the data and shows the empty view; an empty later page hides
        // the empty view; both call loadMoreEnd so no more pages are requested.
        if (list.isNullOrEmpty()) {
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
            mReportAdapter.setNewData(list)
            // The load-more listener is set again on every first page, and it asks the presenter
            // for the next page with false.
            mReportAdapter.setOnLoadMoreListener({
                mPresenter.getReporterList(false)
            }, mRvList)
        } else {
            mReportAdapter.addData(list)
        }
        // Marks the page as finished so that scrolling to the end can trigger the next load.
        mReportAdapter.loadMoreComplete()
    }

    fun scrollToTop() {
        if (mReportAdapter.data.size > 0) {
            // The view is looked up by id, so nothing happens when the fragment has no view.
            view?.findViewById<RecyclerView>(R.id.mRvList)?.scrollToPosition(0)
        }
    }

    // Event 19: a report was opened, bump its displayed view count
    @Subscribe
    fun refreshRv(eventBean: BaseEventBean) {
        if (eventBean.eventId == Constants.EVENT_ADD_REPORT_VIEW) {
            // Every item whose id matches is raised, and a null count counts as 0; for example,
            // null becomes 1 and 4 becomes 5.
            mReportAdapter.data.forEachIndexed { index, menuModel ->
                val s = eventBean.eventObj as String
                if (s == menuModel.id) {
                    menuModel.displayViewCount = (menuModel.displayViewCount ?: 0) + 1
                    mReportAdapter.notifyItemChanged(index)
                }
            }
        }
    }
}
