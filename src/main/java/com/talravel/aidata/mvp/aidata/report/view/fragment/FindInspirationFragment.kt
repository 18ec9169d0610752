/*
 * Shows a two-column grid of inspiration items, loaded page by page through the presenter, which
 * reports back via onInspirationSuc. The page number lives on the presenter. loadData and a
 * category change reset it to 1, load-more increments it, and onInspirationSuc reads it to choose
 * between replacing and appending. Choosing a category goes through the host HomeActivity, stores
 * the result in the presenter's mTag, toggles the count badge and rebuilds the empty view before
 * reloading. Item taps open a detail screen, or a no-access dialog for hidden items.
 */
package com.talravel.aidata.mvp.aidata.report.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.report.impl.FindInspirationContract
import com.talravel.aidata.mvp.aidata.report.presenter.FindInspirationPresenter
import com.talravel.aidata.mvp.aidata.report.view.adapter.FindInspirationAdapter
import com.talravel.aidata.mvp.aidata.report.view.dialog.NoAuthReportDialog
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.InspirationDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import kotlinx.android.synthetic.main.fragment_find_inspiration.*
import org.greenrobot.eventbus.EventBus

/*
* 发现-灵感
* */
class FindInspirationFragment : BaseInjectFragment<FindInspirationPresenter>(), FindInspirationContract.View {

    private lateinit var mAdapter: FindInspirationAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_find_inspiration
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        this.mPresenter.attachView(this)
    }

    /**
     * mAdapter is lateinit, so this must only run after initWidget has created it.
     */
    fun scrollToTop() {
        if (mAdapter.data.isEmpty()) {
            return
        }
        mRvList?.scrollToPosition(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The initial load always starts from page 1. It passes false, as load-more does, while a
     * category change passes true.
     */
    override fun loadData() {
        super.loadData()
        mPresenter.mPageNo = 1
        mPresenter.getInspirationList(false)
    }

    override fun initWidget() {
        super.initWidget()
        mRvList.layoutManager = GridLayoutManager(requireContext(), 2)
        mAdapter = FindInspirationAdapter(this)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            BuriedPointUtil.buriedPoint(
                context,
                "found_inspiration_click",
                "发现页_官方灵感集内容点击"
            )
            // The click is logged before the hide check, so taps on hidden items are counted too.
            val data = mAdapter.data[position] as InspirationBean
            if (data.isNeedHide == true) {
                NoAuthReportDialog(requireActivity(), "官方灵感集").show()
                return@setOnItemClickListener
            }
            val intent = Intent(activity,InspirationDetailActivity::class.java)
            intent.putExtra("id", data.id)
            intent.putExtra("type","findInspiration")
            intent.putExtra("shareUrl",data.shareUrl)
            startActivity(intent)
        }
        mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        // Each load-more request advances the presenter's page before fetching. Because the page
        // is then above 1, onInspirationSuc appends the results.
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPresenter.mPageNo++
            mPresenter.getInspirationList(false)
        }, mRvList)
        mViewChoose.setOnClickListener {
            val chooseParams = HashMap<String, String>()
            // The current category is sent under rootCategoryId, and the result is read back under
            // the same key. A missing key counts as no category and hides the badge.
            chooseParams["rootCategoryId"] = mPresenter.mTag
            (activity as HomeActivity).showFindInspirationChooseView(chooseParams) {
                mPresenter.mTag = it["rootCategoryId"] ?: ""
                if (mPresenter.mTag == "") {//未选择分类时，隐藏选中数
                    mTvChooseNum.visibility = View.GONE
                } else {
                    mTvChooseNum.visibility = View.VISIBLE
                }
                // The empty view is rebuilt after the badge visibility changes, because
                // setEmptyView picks its texts from that visibility.
                setEmptyView()
                mPresenter.mPageNo = 1
                mPresenter.getInspirationList(true)
            }
        }
        setEmptyView()
        // The adapter is attached last, after its click, load-more and empty-view setup is done.
        mAdapter.setHeaderAndEmpty(true)
        mRvList.adapter = mAdapter
    }

    private fun setEmptyView() {
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        // A hidden badge means no category filter, so only the plain empty tip is shown, without a
        // title. Otherwise a filter-specific title and detail text are shown.
        if (mTvChooseNum.visibility == View.GONE) {
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        } else {
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
            emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
        }
        mAdapter.setEmptyView(emptyView)
    }

    /**
     * A null result and an empty result are handled the same way.
     */
    override fun onInspirationSuc(data: ArrayList<InspirationBean>?) {
        if (data.isNullOrEmpty()) {
            // An empty first page clears the list so the empty view appears. On later pages the
            // existing items stay.
            if (mPresenter.mPageNo == 1) {
                mAdapter.setNewData(null)
                mAdapter.isUseEmpty(true)
            }
            // Reached for an empty page of any number, marking that no further pages follow.
            mAdapter.loadMoreEnd()
            return
        }
        // Page 1 replaces the list, for example after a category change. Any later page is
        // appended. loadMoreComplete then lets the next load-more fire.
        if (mPresenter.mPageNo == 1) {
            mAdapter.setNewData(data)
            mAdapter.isUseEmpty(true)
        } else {
            mAdapter.addData(data)
        }
        mAdapter.loadMoreComplete()
    }

}
