/*
 * Runs a Douyin category browser with three parts: a left directory list, a header grid of
 * subcategories, and a right grid of hosts for the selected root. All three are driven by one
 * DouyinCategoryBrowseState. loadData asks the presenter for the category tree, used only for
 * icons, and for the Douyin category data. The presenter's callbacks update the state, resubmit
 * the directory rows, re-render the header grid and refetch hosts. mSelectRootCategoryId is shared
 * with load-more and stops a root's hosts from being requested twice. Header cells open the
 * picture library, and host cells open host detail.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.category

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.databinding.HeaderTaobaoCateogryBinding
import com.talravel.aidata.mvp.aidata.piclib.view.activity.PicLibManageActivity
import com.talravel.aidata.mvp.aidata.selection.impl.TaoBaoCategoryContract
import com.talravel.aidata.mvp.aidata.selection.model.CategoryModel
import com.talravel.aidata.mvp.aidata.selection.model.CategoryTreeBean
import com.talravel.aidata.mvp.aidata.selection.model.TikTokCategoryHostBean
import com.talravel.aidata.mvp.aidata.selection.presenter.TabBaoCategoryPresenter
import com.talravel.aidata.mvp.aidata.selection.view.support.HorizontalEqualItemDecoration
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.CategoryAdapter
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.DouyinCategoryDirectoryAdapter
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.TikTokHostAdapter
import com.talravel.aidata.mvp.aidata.trend.model.HotWordsModel
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryBrowseState
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTreeMetrics
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

class TikTokCategoryFragment : BaseCategoryFragment<TikTokCategoryHostBean, TabBaoCategoryPresenter>(),
    TaoBaoCategoryContract.View {

    private lateinit var mHeaderViewBinding: HeaderTaobaoCateogryBinding
    private lateinit var mCategoryAdapter: CategoryAdapter
    /**
     * Seeded from DouyinCategoryStore.roots so the directory can render before network data
     * arrives; onGetDouyinCategoryDataSuccess replaces the roots through update.
     */
    private val directory = DouyinCategoryBrowseState(DouyinCategoryStore.roots)
    /**
     * Stays empty until showCateTreeSuccess delivers a different map, so iconFor is called with no
     * icons until then.
     */
    private var legacyWomenIcons: Map<String, String> = emptyMap()
    private val directoryAdapter = DouyinCategoryDirectoryAdapter()

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun loadData() {
        mPresenter.getCategoryTree(false)
        mPresenter.getDouyinCategoryData()
    }

    override fun initWidget() {
        super.initWidget()
        mBinding.mRvLeft.adapter = directoryAdapter
        directoryAdapter.bindToRecyclerView(mBinding.mRvLeft)
        // selectedId is captured before click so a change can be detected. Rows are resubmitted on
        // every click, but the grid reset, the scroll to top and the host refresh run only when
        // the selection really changed.
        directoryAdapter.setOnItemClickListener { _, _, position ->
            directoryAdapter.getItem(position)?.let { row ->
                val previousSelectedId = directory.selectedId
                directory.click(row.node.id)
                val selectionChanged = previousSelectedId != directory.selectedId
                directoryAdapter.submitRows(directory.rows())
                if (selectionChanged) {
                    renderCategories(reset = true)
                    mBinding.mRvRight.scrollToPosition(0)
                    refreshHostsIfNeeded()
                }
            }
        }

        mRightAdapter.addHeaderView(
            layoutInflater.inflate(
                R.layout.header_tiktok_host_title,
                mBinding.mRvRight,
                false
            )
        )

        mRightAdapter.setFooterView(
            layoutInflater.inflate(
                R.layout.footer_tiktok_host_padding,
                mBinding.mRvRight,
                false
            )
        )
        // Initial render from the seeded state. The network callbacks later re-run the same three
        // steps.
        directoryAdapter.submitRows(directory.rows())
        renderCategories(reset = true)
        refreshHostsIfNeeded()
        // indexOfFirst gives -1 when there is no selected root or it is not among the rows;
        // coerceAtLeast(0) turns that into the top of the list.
        val selectedIndex = directory.rows().indexOfFirst { it.node.id == directory.selectedRoot?.id }
        (mBinding.mRvLeft.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(selectedIndex.coerceAtLeast(0), 0)
    }

    private fun renderCategories(reset: Boolean) {
        val imageMode = directory.usesImages
        mHeaderViewBinding.mRvCategory.apply {
            // Each call adds a decoration, so old ones are removed first; otherwise offsets would
            // stack on every render. Image mode uses 0dp vertical spacing and text mode uses 8dp.
            while (itemDecorationCount > 0) removeItemDecorationAt(0)
            addItemDecoration(
                HorizontalEqualItemDecoration(
                    mLeftOffset = AppUtils.dp2px(16f),
                    mVerticalDividerSpace = AppUtils.dp2px(if (imageMode) 0f else 8f),
                    mRightOffset = AppUtils.dp2px(16f)
                )
            )
        }
        // reset=false is used when only the icons changed, so the adapter is shrunk only when the
        // selection changed.
        if (reset) mCategoryAdapter.shrinkData()
        // Every cell receives directory.selectedId, and in image mode an icon looked up from
        // legacyWomenIcons.
        mCategoryAdapter.setNewData(directory.categories.map {
            CategoryModel(
                if (imageMode) CategoryModel.TYPE_HAS_IMAGE else CategoryModel.TYPE_NORMAL,
                CategoryTreeBean.Category.ChildNode.SubChildNode(
                    it.id,
                    it.name,
                    null,
                    if (imageMode) DouyinCategoryBrowseState.iconFor(it, legacyWomenIcons) else null,
                    directory.selectedId
                )
            )
        })
    }

    private fun refreshHostsIfNeeded() {
        // An empty id means there is no selected root. If it matches the stored id, the hosts
        // already belong to this root and nothing is fetched.
        val id = directory.selectedRoot?.id.orEmpty()
        if (id == mSelectRootCategoryId) return
        mSelectRootCategoryId = id
        // The host list is cleared and load-more turned off until onRefreshHosts answers. With an
        // empty id the list just stays empty and no request is made.
        mRightAdapter.setNewData(emptyList())
        mRightAdapter.setEnableLoadMore(false)
        if (id.isNotEmpty()) mPresenter.getTitTokHostByCategory(id, true)
    }

    override fun getHeaderView(): View {
        val headView = layoutInflater.inflate(
            R.layout.header_taobao_cateogry,
            mBinding.mRvRight,
            false
        )
        // Stored here because initHeaderView and renderCategories both use mHeaderViewBinding, so
        // this must run before them.
        mHeaderViewBinding = HeaderTaobaoCateogryBinding.bind(headView)
        return headView
    }

    override fun initHeaderView(headerView: View) {
        mCategoryAdapter = CategoryAdapter(true)

        mHeaderViewBinding.mRvCategory.apply {
            layoutManager = GridLayoutManager(activity, 3)
            adapter = mCategoryAdapter
        }


        mCategoryAdapter.setOnItemClickListener { _, _, position ->

            mCategoryAdapter.getItem(position)?.category?.categoryId?.let {
                // directory.requestFor builds the request for the clicked category id. It is
                // passed as JSON under ApiConstants.REQUEST_PARAMS, with fixed platform and title
                // extras.
                val requestParams = directory.requestFor(it)
                val title = "全部"
                val intent = Intent(mActivity, PicLibManageActivity::class.java)
                intent.putExtra("platform", "抖音")
                intent.putExtra("title", title)
                intent.putExtra(
                    ApiConstants.REQUEST_PARAMS, GsonUtil.mGson.toJson(requestParams)
                )
                startActivity(intent)
            }

        }

    }


    override fun createRightAdapter(): BaseQuickAdapter<TikTokCategoryHostBean, BaseViewHolder> {
        mBinding.mRvRight.apply {
            // Three host columns with no item animator. Load-more stays disabled here and is
            // enabled only by onRefreshHosts.
            layoutManager = GridLayoutManager(activity, 3)
            addItemDecoration(
                HorizontalEqualItemDecoration(true)
            )
            itemAnimator = null
        }

        val tikTokHost = TikTokHostAdapter().apply {
            bindToRecyclerView(mBinding.mRvRight)
            setOnLoadMoreListener({
                // Load-more reuses the stored root id with false as the second argument. Nothing
                // is requested while no root is selected.
                if (mSelectRootCategoryId.isNotEmpty()) {
                    mPresenter.getTitTokHostByCategory(mSelectRootCategoryId, false)
                }
            }, mBinding.mRvRight)
            setEnableLoadMore(false)
            onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { _, _, pos ->
                    val item = data[pos]
                    // Hosts with a null or blank streamerId do nothing on click.
                    if (!item.streamerId.isNullOrBlank()) {
                        startActivity(
                            Intent(
                                activity,
                                TikTokHostDetailActivity::class.java
                            ).putExtra("id", item.streamerId)
                        )
                    }
                }

        }
        return tikTokHost

    }


    override fun onWordsDataSuc(mList: MutableList<HotWordsModel>?) {
    }

    override fun onLeftRvItemClickListener(categoryBean: CategoryTreeBean.Category.ChildNode) {
    }

    override fun showCateTreeSuccess(list: List<CategoryTreeBean.Category.ChildNode>) {
        // Computed from the tree on each callback. An equal map returns early so the grid is not
        // redrawn for nothing.
        val icons = DouyinCategoryBrowseState.womenIcons(list)
        if (icons == legacyWomenIcons) return
        legacyWomenIcons = icons
        // Only image mode shows icons, so text mode skips re-rendering. reset=false keeps the
        // current cells in place while icons are swapped.
        if (directory.usesImages) renderCategories(reset = false)
    }

    override fun onRefreshHosts(list: List<TikTokCategoryHostBean>) {
        mRightAdapter.setNewData(list)
        // Load-more is enabled only when the first page had hosts. For example, an empty first
        // page leaves paging off.
        mRightAdapter.setEnableLoadMore(list.isNotEmpty())
    }

    override fun onHostLoadFailure(isRefresh: Boolean) {
        // A failed refresh leaves the cleared list as it is. Only a failed load-more is reported
        // to the adapter so it can show its retry state.
        if (!isRefresh) mRightAdapter.loadMoreFail()
    }

    override fun onLoadMoreHosts(list: List<TikTokCategoryHostBean>) {
        // An empty page is taken as the end of the data; otherwise the page is appended and paging
        // continues.
        if (list.isEmpty()) {
            mRightAdapter.loadMoreEnd()
        } else {
            mRightAdapter.addData(list)
            mRightAdapter.loadMoreComplete()
        }
    }

    override fun onGetDouyinCategoryDataSuccess(
        result: List<DouyinCategoryNode>,
        metrics: DouyinCategoryTreeMetrics
    ) {
        // The same roots as the current ones cause no update, which avoids redundant resubmits and
        // host requests.
        if (result == directory.roots) return
        val previousSelectedId = directory.selectedId
        directory.update(result)
        directoryAdapter.submitRows(directory.rows())
        // update may keep the previous selection, so the grid is reset only if selectedId changed;
        // refreshHostsIfNeeded then fetches only for a new root.
        renderCategories(reset = previousSelectedId != directory.selectedId)
        refreshHostsIfNeeded()
    }

    override fun onGetDouyinCategoryDataFailure(errorMsg: String) {
        // On failure the seeded or previously loaded directory stays on screen.
        ToastUtils.showToast(errorMsg)
    }
}
