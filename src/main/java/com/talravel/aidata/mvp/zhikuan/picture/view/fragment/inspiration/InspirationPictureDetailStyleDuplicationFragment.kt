package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.worktab.model.DuplicateStyleBean
import com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration.InspirationPictureDetailStyleDuplicationContract
import com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailStyleDuplicationPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.StyleDuplicationAdapter

/**
 * The 查重 page of a picture in an inspiration: the other collections of the same picture by the
 * team (who, when, into which inspiration). The parent passes the collected picture's id with
 * setCollectId.
 */
class InspirationPictureDetailStyleDuplicationFragment :
    BaseInjectFragment<InspirationPictureDetailStyleDuplicationPresenter>(),
    InspirationPictureDetailStyleDuplicationContract.View {

    /**
     * The latest id from the parent; it may arrive before the view or the presenter is ready.
     */
    private var mCollectId = ""
    /**
     * The last id actually requested, used to skip repeat requests.
     */
    private var mLoadedCollectId = ""
    /**
     * It starts with an empty main URL, which each response replaces.
     */
    private val mAdapter = StyleDuplicationAdapter("")

    override fun getLayoutId(): Int = R.layout.fragment_inspiration_picture_detail_style_duplication

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        requireView().findViewById<RecyclerView>(R.id.mRvDuplicationList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    fun setCollectId(collectId: String) {
        mCollectId = collectId
        // Both guards must hold; otherwise the id is only stored, and loadData sends it when it
        // runs.
        if (isPresenterInitialized() && view != null) {
            loadData()
        }
    }

    override fun loadData() {
        // For example, setCollectId("x") twice sends one request. Because the id is recorded when
        // the request goes out, not on reply, a repeat call for the same id sends nothing whatever
        // the first call's outcome.
        if (mCollectId.isEmpty() || mCollectId == mLoadedCollectId) return
        mLoadedCollectId = mCollectId
        mPresenter.getDataList(mCollectId)
    }

    override fun onGetDataListSuc(data: DuplicateStyleBean?) {
        // A reply arriving after the view is gone is dropped.
        val root = view ?: return
        val records = data?.collectRecordList.orEmpty()
        // The main URL is set before setNewData, so the rebound rows use it.
        mAdapter.mMainUrl = data?.mainUrl ?: ""
        mAdapter.setNewData(records)
        // For example, userNum 3 and a null inspirationNum give "共3人采集，收录于0个灵感集"; a null response
        // leaves the summary blank.
        root.findViewById<TextView>(R.id.mTvDuplicationSummary).text =
            if (data == null) "" else "共${data.userNum ?: 0}人采集，收录于${data.inspirationNum ?: 0}个灵感集"
        root.findViewById<TextView>(R.id.mTvEmpty).visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
    }
}
