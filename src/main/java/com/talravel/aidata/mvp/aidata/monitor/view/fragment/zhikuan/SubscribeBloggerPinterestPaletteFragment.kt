/*
 * Shows a monitored blogger's Pinterest boards as a paged list, reusing SubscribeBloggerFragment's
 * list, rank and filter setup. initInject creates the presenter and initPresenter attaches this
 * view to it, so the presenter must exist before it is attached. initRecycler wires the adapter so
 * that reaching the list end asks the presenter for the next page. Pages come back through
 * onGetPaletteSuccess, which either replaces the rows or appends them. The chosen rank label is
 * turned into the presenter's rankStatus code.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.mine.impl.SubscribePinterestPaletteContract
import com.talravel.aidata.mvp.aidata.monitor.presenter.SubscribePinterestPalettePresenter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.blogger.pinterest.palette.MonitorBloggerPinterestPaletteParamsConvert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorBloggerPinterestPaletteRecover
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean
import com.talravel.aidata.mvp.zhikuan.palette.view.adapter.PinterestPaletteAdapter
import com.talravel.aidata.mvp.zhikuan.palette.view.fragment.PaletteDetailActivity
import com.talravel.aidata.mvp.zhikuan.palette.view.fragment.filter.PinterestPaletteDataFetcher
import com.talravel.aidata.mvp.zhikuan.palette.view.fragment.filter.PinterestPaletteItemRegister
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.filter_ease.core.base.FilterDialogFragment

class SubscribeBloggerPinterestPaletteFragment:
    SubscribeBloggerFragment(), SubscribePinterestPaletteContract.View {

    /**
     * Created only in initRecycler, and getRecentLayoutAdapter returns it, so reading it before
     * initRecycler runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: PinterestPaletteAdapter

    override fun initInject() {
        super.initInject()
        // The presenter is built directly from the app-wide Retrofit helper after the parent's
        // injection, and initPresenter depends on it being set here.
        mPresenter = SubscribePinterestPalettePresenter(App.getInstance().mApiComponent.getRetrofitHelper())
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaching after super keeps the parent's setup first, and it relies on initInject having
        // already assigned mPresenter.
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        mBinding.mGroupSwitch.visibility = View.GONE
        // The default label matches "最近更新", which convertRankNameToParams maps to rankStatus 1.
        mBinding.mTvRank.text = "最近更新"
    }

    override fun getRecentLayoutAdapter(): BaseQuickAdapter<*, BaseViewHolder> = mAdapter

    override fun initRecycler() {
        mAdapter = PinterestPaletteAdapter()
        mBinding.mRvList.layoutManager = LinearLayoutManager(activity)
        mBinding.mRvList.adapter = mAdapter
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(95, AppUtils.dp2px(7f)))
        // Passing true lets the empty view show while a header is present.
        mAdapter.setHeaderAndEmpty(true)
        initBloggerListView(mAdapter)
        // Each load-more trigger asks the presenter for the following page, and the rows arrive
        // later in onGetPaletteSuccess.
        mAdapter.setOnLoadMoreListener({ mPresenter.getNextPictureList() }, mBinding.mRvList)
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            // A board with a null boardId still opens the detail screen, with an empty string as
            // its id.
            PaletteDetailActivity.start(supportActivity, item.boardId ?: "")
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val itemData = mAdapter.getItem(position)
            // Only the blogger name and avatar views open the blogger page, and a null item sends
            // a null bloggerId.
            if (view.id == R.id.mTvCallCenterBloggerRowAwemeBloggerName || view.id == R.id.mIvCallCenterBloggerRowAwemeBloggerHeader) {
                val intent = Intent(activity, BloggerDetailActivity::class.java)
                intent.putExtra("bloggerId", itemData?.userId)
                intent.putExtra("type", 50)
                startActivity(intent)
            }
        }
        setEmptyView(mAdapter)
    }

    override fun generateRankList(): List<String> {
        val stringArray = resources.getStringArray(R.array.array_monitor_blogger_rank_pinterest_palette)
        return stringArray.toList()
    }

    override fun convertRankNameToParams(rankName: String?) {
        // A null or unlisted label leaves rankStatus as it was; for example "图片最多" sets it to 4.
        if (rankName != null) {
            when (rankName) {
                //关注最多
                "关注最多" -> mPresenter.rankStatus = 3
                //图片最多
                "图片最多" -> mPresenter.rankStatus = 4
                //最新创建
                "最新创建" -> mPresenter.rankStatus = 2
                //最近更新
                "最近更新" -> mPresenter.rankStatus = 1
            }
        }
    }

    override fun onGetPaletteSuccess(
        list: MutableList<PinterestPaletteBean>,
        isLoadMore: Boolean
    ) {
        // A first page resets the trial wrapper, shows the empty view only when the list is empty,
        // and replaces all rows; a later page only appends.
        if (!isLoadMore) {
            mTrialRestrictionViewDelegate?.resetWrapper()
            mAdapter.isUseEmpty(list.isEmpty())
            mAdapter.setNewData(list)
        } else {
            mAdapter.addData(list)
        }
        // An empty page ends paging. When the delegate is null the argument falls back to false,
        // so the adapter keeps its end-of-list footer.
        if (list.isEmpty()) {
            val data = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mAdapter.loadMoreEnd(data)
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    /**
     * Supplies the object that restores this page's saved request parameters.
     */
    override fun createPageParamsRecover(): IQuickAccessRecover? = MonitorBloggerPinterestPaletteRecover()

    /**
     * Adds no handling of its own beyond the parent's restore.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        super.onRecoverRequestParams(recoverParams)
    }

    /**
     * Returning null gives this page no sync page.
     */
    override fun createSyncPage(): SyncPage? = null

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Chains the item register, data fetcher and parameter converter onto mFilterFragment, and
        // passes the register a single key string.
        mFilterFragment.setFilterItemRegister(
            PinterestPaletteItemRegister(
                supportActivity, listOf(
                    "ZhiKuan_item_not_show_subscribe_blogger"
                )
            )
        ).setDataFetcher(
            PinterestPaletteDataFetcher()
        ).setDataParamsConvert(MonitorBloggerPinterestPaletteParamsConvert())
    }

    /**
     * Name under which this filter is identified.
     */
    override fun getFilterName(): String = "监控台监控博主-Pinterest画板"

    /**
     * Path label reported for this page.
     */
    override fun getPagePath(): String = "PIN画板"

    /**
     * Industry changes trigger no reload here.
     */
    override fun notifyIndustryChanged() {

    }
}
