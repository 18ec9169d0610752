/*
 * Shows goods from the presenter in a two-column paged grid, with drop-downs for the category
 * header, a sort popup, a filter dialog and a long-press menu that leads to batch operations.
 * Category, sort and filter state is kept both here and in the presenter.
 * syncCategoryStateToPresenter, applySort, setFilterResult and restoreSourceListState copy it
 * across so that the presenter's next getGoodsData call uses it. Tapping an item opens a detail
 * activity with the current list, the request params and the next page number. On return,
 * pending-restore fields keep loading pages until the chosen index is present, then scroll to it.
 * Event bus events mark shielded items and append pages fetched by the detail screen, keeping the
 * page counters in line.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentTaobaoNewImageGalleryBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.common.feature.GoodsDetailPageSyncEvent
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.TaoBaoGoodsBatchOpListFragment
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate
import com.talravel.aidata.mvp.aidata.piclib.impl.TaobaoNewImageGalleryContract
import com.talravel.aidata.mvp.aidata.piclib.presenter.TaobaoNewImageGalleryBatchListPresenter
import com.talravel.aidata.mvp.aidata.piclib.presenter.TaobaoNewImageGalleryPresenter
import com.talravel.aidata.mvp.aidata.piclib.view.activity.TaobaoNewImageGalleryDetailActivity
import com.talravel.aidata.mvp.aidata.piclib.view.adapter.TaobaoNewImageGalleryAdapter
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.new_pro.TaoBaoGoodsLibNewDataFetcher
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.new_pro.TaoBaoGoodsLibNewFilterEntitySorter
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.new_pro.TaoBaoGoodsLibNewRegister
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.new_pro.TaoBaoLibNewParamsConvert
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.taobao.TaoBaoHomeBeanCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.taobao.TaoBaoHomeBeanDownLoadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The CheckResult suppression covers the Disposables returned by the two RxPermissions subscribe
 * calls, which are not stored.
 */
@SuppressLint("CheckResult")
class TaobaoGoodsLibraryNewImageFragment : BaseInjectLazyLoadFragment<TaobaoNewImageGalleryPresenter>(),
    TaobaoNewImageGalleryContract.View,
    OnZxhFilterChangeListener {

    private lateinit var mBinding: FragmentTaobaoNewImageGalleryBinding
    private lateinit var mRankBinding: PopWindowRankMenuListBinding
    private lateinit var mAdapter: TaobaoNewImageGalleryAdapter
    /**
     * Built on the first showSortPopup call and reused after that, so mRankBinding is only valid
     * once this is non-null.
     */
    private var mWindow: PopupWindow? = null
    /**
     * Filled in initVariables. If blank, buildDetailRequestParams leaves out rootCategoryIdList.
     */
    private var mRootCategoryId = ""
    /**
     * Mirrored into the presenter's mCategoryIds whenever it changes, and compared with
     * mFilterCategoryIdsSnapshot to decide whether the filter dialog must be rebuilt.
     */
    private val mCategoryIds = arrayListOf<String>()
    /**
     * Holds the otherParams entry of the last filter result with null values dropped. getOtherMap
     * returns it, and getAllMap merges it first so that filter params win on shared keys.
     */
    private val mOtherParams = mutableMapOf<String, Any?>()
    /**
     * The three pending-restore values come from the detail activity's result. A value of -1 means
     * nothing is pending, and clearPendingRestoreState resets all three together.
     */
    private var mPendingRestoreIndex = -1
    private var mPendingRestoreTotalCount = -1
    private var mPendingRestoreNextPageNo = -1
    /**
     * The page number of the last successful load, raised by detail-page sync events. A value of 0
     * means no page has loaded yet, which makes resolveNextDetailPageNo return 0.
     */
    private var mCurrentLoadedPageNo = 0
    /**
     * Set to false when a page returns fewer than 20 items or a sync event reports nextPageNo of 0
     * or less. This stops the restore paging.
     */
    private var mHasMorePageData = true
    /**
     * Created on the first batch request and reused for later ones.
     */
    private var mBatchOperateFragment: BatchOperateFragment<IBatchSelectable>? = null
    /**
     * The dirty flag and the two snapshots record the category state the filter dialog was last
     * built for. ensureFilterFragmentUpToDate rebuilds the dialog when they no longer match.
     */
    private var mNeedResetFilterFragment = false
    private var mFilterRootCategoryIdSnapshot = ""
    private var mFilterCategoryIdsSnapshot = arrayListOf<String>()

    override fun onGetDetailPageSuccess(pageNo: Int, resultList: MutableList<HomeMainGoodsBean>?) = Unit

    override fun onGetDetailPageError(pageNo: Int, errorDesc: String?) = Unit

    override fun setChildPresenter(presenter: BaseContract.BasePresenter<*>) = Unit

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * This name is also the fragment tag used to show the filter dialog and to find it again in
     * resetFilterFragment, so both must agree.
     */
    override fun getFilterName(): String {
        return "款式库-淘系-新品图库"
    }

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTaobaoNewImageGalleryBinding::bind)
        mBinding = binding
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_taobao_new_image_gallery
    }

    /**
     * If categoryIdList is missing or empty, a single non-blank categoryId argument is used
     * instead. For example, an empty list with categoryId "12" gives mCategoryIds = ["12"].
     */
    override fun initVariables() {
        super.initVariables()
        mRootCategoryId = arguments?.getString("rootCategoryId") ?: CategoryUtils.getCurrentCategoryId("taobao")
        val categoryIds = arguments?.getStringArrayList("categoryIdList")
        if (categoryIds.isNullOrEmpty()) {
            arguments?.getString("categoryId")?.takeIf { it.isNotBlank() }?.let(mCategoryIds::add)
        } else {
            mCategoryIds.addAll(categoryIds)
        }
        // syncCategoryStateToPresenter returns early while the presenter is not initialized, so
        // initWidget calls it again.
        syncCategoryStateToPresenter()
    }

    override fun initWidget() {
        super.initWidget()
        syncCategoryStateToPresenter()
        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this)
        // initRecycler must run before initRefresh, because initRefresh attaches the load-more
        // listener to the mAdapter that initRecycler creates. initSort sets the presenter's sort
        // fields before lazyLoadData asks for the first page.
        initCategoryHeader()
        initRecycler()
        initRefresh()
        initSort()
        initChoose()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // true requests page 1 and replaces the list.
        mPresenter.getGoodsData(true)
    }

    /**
     * Called for the first dialog and again by resetFilterFragment for each rebuilt instance, so
     * every instance gets the same register, fetcher, converter and sorter.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        chooseFragment
            .setFilterItemRegister(TaoBaoGoodsLibNewRegister(supportActivity))
            .setDataFetcher(TaoBaoGoodsLibNewDataFetcher())
            .setDataParamsConvert(TaoBaoLibNewParamsConvert())
            .setFilterEntitySorter(TaoBaoGoodsLibNewFilterEntitySorter)
    }

    private fun initRecycler() {
        mAdapter = TaobaoNewImageGalleryAdapter(requireActivity())
        mBinding.mRvList.apply {
            layoutManager = GridLayoutManager(activity, 2)
            adapter = mAdapter
            addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        }
        // The whole current list is sent as JSON along with the tapped index, the request params
        // and the next page number, so the detail screen can continue paging from where the grid
        // stopped.
        mAdapter.setOnItemClickListener { _, _, position ->
            val currentList = mAdapter.data
            if (currentList.isEmpty() || position !in currentList.indices) {
                return@setOnItemClickListener
            }
            startActivityForResult(
                Intent(activity, TaobaoNewImageGalleryDetailActivity::class.java)
                    .putExtra("goodsDetailDataList", GsonUtil.mGson.toJson(ArrayList(currentList)))
                    .putExtra("goodsDetailInitialIndex", position)
                    .putExtra("goodsDetailRequestParams", GsonUtil.mGson.toJson(buildDetailRequestParams()))
                    .putExtra("goodsDetailRequestPageNo", resolveNextDetailPageNo())
                    .putExtra("goodsDetailMode", "picture"),
                REQUEST_CODE_NEW_IMAGE_DETAIL
            )
        }
        // Returning true consumes the long press even when it is ignored. Items whose itemId is
        // "-1" get no dialog.
        mAdapter.setOnItemLongClickListener { _, _, position ->
            val mData = mAdapter.data
            mData.getOrNull(position) ?: return@setOnItemLongClickListener true
            if (mData[position].itemId == "-1") {
                return@setOnItemLongClickListener true
            }
            showLongClickDialog(mData[position])
            true
        }
    }

    private fun initRefresh() {
        mBinding.mSwList.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        // A pull-to-refresh reloads from page 1. Load-more calls getGoodsData(false) for the next
        // page.
        mBinding.mSwList.setOnRefreshListener {
            mPresenter.getGoodsData(true)
        }
        mAdapter.setOnLoadMoreListener({
            mPresenter.getGoodsData(false)
        }, mBinding.mRvList)
    }

    private fun initCategoryHeader() {
        updateCategoryHeader()
        // The parent selector is reached through two fragment levels. If that chain is not
        // present, the drop-down is shrunk straight away so it does not stay expanded with no
        // popup.
        mBinding.mDvRootCategory.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                val fragment = (parentFragment as? TaobaoGoodsLibraryNewImageOuterFragment)?.parentFragment as? TaobaoGoodsLibraryFragment
                if (fragment != null) {
                    fragment.showSingleCategoryPopWindow(null, null, mBinding.mDvRootCategory)
                } else {
                    mBinding.mDvRootCategory.shrink()
                }
            }

            override fun onShrink() = Unit
        })
        mBinding.mDvCategory.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                val fragment = (parentFragment as? TaobaoGoodsLibraryNewImageOuterFragment)?.parentFragment as? TaobaoGoodsLibraryFragment
                if (fragment != null) {
                    // A copy of the ids is passed, so the popup cannot change mCategoryIds
                    // directly. Changes come back through setFilterResult.
                    fragment.showSubCategoryPopWindow(null, null, ArrayList(mCategoryIds), mBinding.mDvCategory)
                } else {
                    mBinding.mDvCategory.shrink()
                }
            }

            override fun onShrink() = Unit
        })
    }

    private fun initSort() {
        // The label and the presenter's sort fields are set together before the first load, so the
        // label matches what is requested.
        mBinding.mTvRank.text = DEFAULT_SORT_NAME
        applySort(DEFAULT_SORT_NAME)
        mBinding.mViewRank.setOnClickListener {
            showSortPopup()
        }
    }

    private fun initChoose() {
        updateChooseNum()
        mBinding.mViewChoose.setOnClickListener {
            // The dialog is rebuilt first if the categories changed since it was last built. The
            // current root and categories are then passed as its initial params. For example, ids
            // ["3","7"] give categoryId "3,7".
            ensureFilterFragmentUpToDate()
            val params = mutableMapOf<String, Any>()
            params["rootCategoryId"] = mRootCategoryId
            params["rootCategoryIdList"] = arrayListOf(mRootCategoryId)
            if (mCategoryIds.isNotEmpty()) {
                params["categoryId"] = mCategoryIds.joinToString(",")
                params["categoryIdList"] = ArrayList(mCategoryIds)
            }
            mFilterFragment.setFilterData(params, TaobaoChooseParamsCallback(this))
                .show(childFragmentManager, getFilterName())
        }
    }

    /**
     * The popup is inflated once. Later calls only reposition and show it.
     */
    private fun showSortPopup() {
        if (mWindow == null) {
            val view = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankBinding = PopWindowRankMenuListBinding.bind(view)
            mWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                isOutsideTouchable = true
                isFocusable = true
                setOnDismissListener {
                    AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, false)
                }
            }
            initRankRecycler()
            // The popup fills the screen, so a tap on its root container outside the list
            // dismisses it.
            mRankBinding.mRankCl.setOnClickListener {
                mWindow?.dismiss()
            }
        }

        // The top padding is the list's screen Y minus the status bar height, which places the
        // menu at the list's top edge. For example, a list at 300px with a 60px status bar gives
        // 240px of padding.
        val location = IntArray(2)
        mBinding.mSwList.getLocationOnScreen(location)
        mRankBinding.mRankCl.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)
        AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, true)
        mWindow?.showAtLocation(mBinding.mSwList, Gravity.TOP, 0, 0)
    }

    private fun initRankRecycler() {
        val list = arrayListOf("最新收录", "最早收录", "价格降序", "价格升序")
        val adapter = BaseRankAdapter()
        mRankBinding.mRvRank.apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        // The selected row comes from the current label. An unknown label gives indexOf -1, which
        // is raised to 0.
        adapter.mSelectedPosition = list.indexOf(mBinding.mTvRank.text.toString()).coerceAtLeast(0)
        adapter.setNewData(list)
        // The popup is dismissed on every tap. Picking the sort that is already shown returns
        // without a reload. Any other pick updates the row, the label and the presenter's sort
        // fields, then reloads page 1.
        adapter.setOnItemClickListener { _, _, position ->
            val selectedSort = adapter.data.getOrNull(position) ?: return@setOnItemClickListener
            mWindow?.dismiss()
            if (selectedSort == mBinding.mTvRank.text.toString()) {
                return@setOnItemClickListener
            }
            adapter.mSelectedPosition = position
            adapter.notifyDataSetChanged()
            mBinding.mTvRank.text = selectedSort
            applySort(selectedSort)
            showLoading()
            mPresenter.getGoodsData(true)
        }
        // The list is capped at 80% of the screen height minus three 44dp rows. For example, a
        // 2000px screen with 44dp equal to 132px gives 1600 - 396 = 1204px.
        mRankBinding.mRvRank.setMaxHeight(AppUtils.getScreenHeight() * 0.8f - AppUtils.dp2px(44f) * 3)
    }

    /**
     * Maps a sort label to the presenter's field and direction. Any label not matched, including
     * the default one, falls back to firstInsertTime descending.
     */
    private fun applySort(sortName: String) {
        when (sortName) {
            "最早收录" -> {
                mPresenter.mSortField = "firstInsertTime"
                mPresenter.mSortType = "asc"
            }

            "价格降序" -> {
                mPresenter.mSortField = "cPrice"
                mPresenter.mSortType = "desc"
            }

            "价格升序" -> {
                mPresenter.mSortField = "cPrice"
                mPresenter.mSortType = "asc"
            }

            else -> {
                mPresenter.mSortField = "firstInsertTime"
                mPresenter.mSortType = "desc"
            }
        }
    }

    /**
     * The badge shows the dialog's selected-filter count and is hidden when that count is 0 or
     * less.
     */
    fun updateChooseNum() {
        val chooseNum = mFilterFragment.getFilterSelectedNum()
        if (chooseNum > 0) {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
            mBinding.mTvChooseNum.text = chooseNum.toString()
        } else {
            mBinding.mTvChooseNum.visibility = View.GONE
        }
    }

    /**
     * Page 1 replaces the list and later pages append. A page with fewer than 20 items marks the
     * end. For example, page 3 returning 12 items sets mHasMorePageData to false, but load-more is
     * only ended here when the page is empty.
     */
    override fun onGetGoodsListSuccess(pageNo: Int, resultList: List<HomeMainGoodsBean>?) {
        mBinding.mSwList.isRefreshing = false
        hideLoading()
        val resultList = resultList.orEmpty()
        mCurrentLoadedPageNo = pageNo
        mHasMorePageData = resultList.size >= 20
        if (pageNo == 1) {
            mAdapter.setNewData(resultList.toMutableList())
        } else {
            mAdapter.addData(resultList)
        }

        // The empty text is shown only for an empty first page. An empty later page just ends
        // load-more.
        if (resultList.isEmpty()) {
            if (pageNo == 1) {
                mBinding.mTvEmpty.visibility = View.VISIBLE
                mBinding.mTvEmpty.text = getString(R.string.empty_goods)
            }
            mAdapter.loadMoreEnd()
        } else {
            mBinding.mTvEmpty.visibility = View.GONE
            mAdapter.loadMoreComplete()
        }
        // Runs after every successful page, which is how the restore loop asks for the following
        // page.
        tryRestoreScrollPosition()
    }

    /**
     * A failed first page has no load-more state to fail. With an empty list the error replaces
     * the grid, otherwise it is shown as a toast. Any pending restore is dropped so that failures
     * do not keep requesting pages.
     */
    override fun onGetGoodsListError(pageNo: Int, errorDesc: String?) {
        mBinding.mSwList.isRefreshing = false
        hideLoading()
        if (pageNo > 1) {
            mAdapter.loadMoreFail()
        }
        if (mAdapter.data.isEmpty()) {
            mBinding.mTvEmpty.visibility = View.VISIBLE
            mBinding.mTvEmpty.text = errorDesc ?: getString(R.string.system_error)
        } else {
            ToastUtils.showToast(errorDesc ?: getString(R.string.system_error))
        }
        if (mPendingRestoreIndex >= 0) {
            clearPendingRestoreState()
        }
    }

    /**
     * Each extra falls back to -1 when it is missing or data is null, which leaves restore
     * inactive.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_NEW_IMAGE_DETAIL && resultCode == Activity.RESULT_OK) {
            mPendingRestoreIndex = data?.getIntExtra("goodsDetailResultIndex", -1) ?: -1
            mPendingRestoreTotalCount = data?.getIntExtra("goodsDetailResultTotalCount", -1) ?: -1
            mPendingRestoreNextPageNo = data?.getIntExtra("goodsDetailResultNextPageNo", -1) ?: -1
            tryRestoreScrollPosition()
        }
    }

    /**
     * Scrolls once the target index is loaded, otherwise asks for one more page. For example, with
     * index 45, 40 items loaded and a total of 60, it requests the next page. The success callback
     * calls this again, and once 60 items are present it scrolls and clears the state.
     */
    private fun tryRestoreScrollPosition() {
        val targetIndex = mPendingRestoreIndex
        if (targetIndex < 0) {
            return
        }
        if (mAdapter.data.size > targetIndex) {
            // Posted so the scroll runs after the list has laid out the newly added items.
            mBinding.mRvList.post {
                mBinding.mRvList.scrollToPosition(targetIndex)
            }
            clearPendingRestoreState()
            return
        }
        // With no more pages the target cannot be reached, so the restore is abandoned.
        if (!mHasMorePageData) {
            clearPendingRestoreState()
            return
        }
        // Keep paging until the item opened in the detail page is loaded
        if ((mPendingRestoreTotalCount > mAdapter.data.size ||
                (mPendingRestoreNextPageNo > 1 && mAdapter.data.size >= 20)) &&
            !mBinding.mSwList.isRefreshing
        ) {
            mPresenter.getGoodsData(false)
        }
    }

    private fun clearPendingRestoreState() {
        mPendingRestoreIndex = -1
        mPendingRestoreTotalCount = -1
        mPendingRestoreNextPageNo = -1
    }

    /**
     * The loading state is shown by the parent fragment. If the parent is not a
     * BaseInjectFragment, nothing is shown.
     */
    override fun showLoading() {
        (parentFragment as? BaseInjectFragment<*>)?.showLoading()
    }

    override fun hideLoading() {
        (parentFragment as? BaseInjectFragment<*>)?.hideLoading()
    }

    @Subscribe
    fun onBaseEvent(eventBean: BaseEventBean) {
        // Updates the shield state of the items currently in the adapter, based on the event.
        GoodsShieldDelegate.updateItemShieldState(mAdapter.data, eventBean)
    }

    /**
     * Only events whose source is "newImageGallery" are handled. The page number never goes down.
     * For example, with current page 2, nextPageNo 5 gives page 4, while nextPageNo 0 keeps page 2
     * and sets mHasMorePageData to false.
     */
    @Subscribe
    fun onGoodsDetailPageSync(event: GoodsDetailPageSyncEvent) {
        if (event.source != "newImageGallery") {
            return
        }
        if (event.appendList.isNotEmpty()) {
            appendDetailSyncData(event.appendList)
        }
        mCurrentLoadedPageNo = (event.nextPageNo - 1).coerceAtLeast(mCurrentLoadedPageNo)
        mHasMorePageData = event.nextPageNo > 0
    }

    private fun appendDetailSyncData(appendList: List<HomeMainGoodsBean>) {
        if (appendList.isEmpty()) {
            return
        }
        // HashSet.add returns false for an id that is already present, so duplicates are dropped
        // both against the list and within appendList itself. Items with a null or blank id are
        // always kept.
        val existingIds = mAdapter.data.mapNotNull { it.itemId }.toHashSet()
        val newItems = appendList.filter { item ->
            val itemId = item.itemId
            itemId.isNullOrBlank() || existingIds.add(itemId)
        }
        if (newItems.isNotEmpty()) {
            mAdapter.addData(newItems)
        }
    }

    private fun showLongClickDialog(item: HomeMainGoodsBean) {
        // The stored isWhalePick flag, default false, decides whether the dialog offers the
        // collect-buy entry.
        val isWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)
        val picDialog = BasePictureDialog(
            requireContext(),
            {
                requestDownloadPermissions {}
            },
            {},
            {},
            false,
            isShowCollectBuy = isWhalePick,
        )
        picDialog.setOnPicSearch {
            requestPicSearchPermissions {}
        }
        picDialog.setShowBatch {
            showBatchOpWidgetV2()
        }
        picDialog.setShowCollectBuy {}
        picDialog.show()
    }

    private fun showBatchOpWidgetV2() {
        // Reuses one BatchOperateFragment across long presses and gives it a new data pack each
        // time.
        val widget = mBatchOperateFragment ?: BatchOperateFragment<IBatchSelectable>().also {
            mBatchOperateFragment = it
        }
        val batchOpDataPack = generateBatchOpDataPackV2() ?: return
        // The pack is built as BatchOpDataPack<out IBatchSelectable>, so it is cast to match the
        // setter.
        @Suppress("UNCHECKED_CAST")
        widget.setBatchOpDataPack(batchOpDataPack as BatchOpDataPack<IBatchSelectable>)
        widget.setOnBatchOperateListener(object : BatchOperateFragment.OnBatchOperateListener<IBatchSelectable> {
            // Every status update that carries a pack copies its category, filter, list and scroll
            // state back into this screen.
            override fun onUpdateBatchOperate(status: BatchOperateFragment.BatchOperateStatus, dataPack: BatchOpDataPack<IBatchSelectable>?) {
                dataPack ?: return
                restoreSourceListState(dataPack)
            }
        })
        widget.show(childFragmentManager, "batchOperate")
    }

    /**
     * The root comes from the first string in rootCategoryIdList, else from rootCategoryId. A
     * blank result keeps the current root. Categories are always replaced, so a pack with no
     * categoryIdList clears them.
     */
    private fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {
        val rootCategoryId = when (val rootCategoryIdList = dataPack.requestParams["rootCategoryIdList"]) {
            is List<*> -> rootCategoryIdList.filterIsInstance<String>().firstOrNull().orEmpty()
            else -> dataPack.requestParams["rootCategoryId"]?.toString().orEmpty()
        }
        val categoryIds = when (val categoryIdList = dataPack.requestParams["categoryIdList"]) {
            is List<*> -> ArrayList(categoryIdList.filterIsInstance<String>())
            else -> arrayListOf()
        }
        if (rootCategoryId.isNotBlank()) {
            mRootCategoryId = rootCategoryId
        }
        mCategoryIds.clear()
        mCategoryIds.addAll(categoryIds)
        updateCategoryHeader()
        mPresenter.mRootCategoryId = mRootCategoryId
        mPresenter.mCategoryIds.clear()
        mPresenter.mCategoryIds.addAll(mCategoryIds)
        mPresenter.mFilterParams.clear()
        // Paging, sort, root, category-list and local adapter keys are skipped. Every other
        // non-null value, including inspirationModeFlag and categoryId, becomes a presenter filter
        // param.
        dataPack.requestParams.forEach { (key, value) ->
            if (value != null && key !in setOf(
                    "pageNo",
                    "pageSize",
                    "sortField",
                    "sortType",
                    "rootCategoryId",
                    "rootCategoryIdList",
                    "categoryIdList",
                    "local_taobao_adapter_type",
                    "local_taobao_adapter_sort_type"
                )
            ) {
                mPresenter.mFilterParams[key] = value
            }
        }
        // Each item is cast to HomeMainGoodsBean, so a pack holding any other IBatchSelectable
        // type would throw here.
        mAdapter.setNewData(dataPack.currentData.map { it as HomeMainGoodsBean }.toMutableList())
        mBinding.mRvList.scrollToPosition(dataPack.firstVisiblePosition)
    }

    /**
     * The pack carries the list fragment and presenter classes for the batch screen, the adapter's
     * current data, the first visible position (0 if the layout manager is not a
     * GridLayoutManager) and request params. It offers collect and download, each with its
     * transform.
     */
    private fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable>? {
        val collectTransform = TaoBaoHomeBeanCollectBeanTransform()
        val downloadTransform = TaoBaoHomeBeanDownLoadBeanTransform()
        val currentData = mAdapter.data
        val firstVisiblePosition = (mBinding.mRvList.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        return BatchOpDataPack(
            TaoBaoGoodsBatchOpListFragment::class.java,
            TaobaoNewImageGalleryBatchListPresenter::class.java,
            currentData,
            firstVisiblePosition,
            buildBatchRequestParams(),
            listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
            mapOf(
                BatchCommandType.COLLECT to collectTransform,
                BatchCommandType.DOWNLAND to downloadTransform
            )
        )
    }

    /**
     * Starts from the detail params and adds page 1, a page size of 20 and the adapter-type
     * marker. restoreSourceListState strips these keys out again.
     */
    private fun buildBatchRequestParams(): Map<String, Any?> {
        return LinkedHashMap<String, Any?>().apply {
            putAll(buildDetailRequestParams())
            put("pageNo", 1)
            put("pageSize", 20)
            put("local_taobao_adapter_type", "new_image_gallery")
        }
    }

    /**
     * requestEachCombined emits one combined result. It counts as granted only if every listed
     * permission is granted. The rationale case covers denials that may be asked again, and the
     * last branch covers denials the system will not ask about again.
     */
    fun requestDownloadPermissions(onGranted: () -> Unit) {
        RxPermissions(this)
            .requestEachCombined(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
            .subscribe { permission ->
                when {
                    permission.granted -> onGranted()
                    permission.shouldShowRequestPermissionRationale -> ToastUtils.showToast("请先授权所需权限")
                    else -> ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
    }

    /**
     * Works like requestDownloadPermissions but also asks for the camera permission.
     */
    private fun requestPicSearchPermissions(onGranted: () -> Unit) {
        RxPermissions(this)
            .requestEachCombined(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA"
            )
            .subscribe { permission ->
                when {
                    permission.granted -> onGranted()
                    permission.shouldShowRequestPermissionRationale -> ToastUtils.showToast("请先授权所需权限")
                    else -> ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
    }

    /**
     * Both single-key overloads wrap their values into the nested map form and pass it to the map
     * overload.
     */
    override fun setFilterResult(key: String, paramsKey: String, value: Any?) {
        setFilterResult(mapOf(key to mapOf(paramsKey to value)))
    }

    override fun setFilterResult(key: String, map: Map<String, Any?>) {
        setFilterResult(mapOf(key to map))
    }

    /**
     * Only the otherParams entry is used. Before the presenter exists, the category state is only
     * stored here and reaches the presenter later through syncCategoryStateToPresenter.
     */
    override fun setFilterResult(map: Map<String, Map<String, Any?>>) {
        val otherParams = map["otherParams"] ?: return
        val presenter = if (isPresenterInitialized()) mPresenter else null

        // Takes the first string in rootCategoryIdList, else rootCategoryId. A blank value keeps
        // the current root.
        val newRootCategoryId = when (val rootCategoryIdList = otherParams["rootCategoryIdList"]) {
            is List<*> -> rootCategoryIdList.filterIsInstance<String>().firstOrNull().orEmpty()
            else -> otherParams["rootCategoryId"]?.toString().orEmpty()
        }.ifBlank { mRootCategoryId }
        val newCategoryIds = when (val categoryIdList = otherParams["categoryIdList"]) {
            is List<*> -> ArrayList(categoryIdList.filterIsInstance<String>())
            else -> arrayListOf()
        }
        // List equality is element by element and in order, so ["1","2"] against ["2","1"] counts
        // as a change and triggers a reload.
        val shouldReload = newRootCategoryId != mRootCategoryId || newCategoryIds != mCategoryIds
        mRootCategoryId = newRootCategoryId
        mCategoryIds.clear()
        mCategoryIds.addAll(newCategoryIds)
        updateCategoryHeader()
        if (shouldReload) {
            // The filter dialog is only marked stale here. It is rebuilt the next time the choose
            // button is tapped.
            invalidateFilterFragment()
        }

        presenter?.apply {
            mRootCategoryId = this@TaobaoGoodsLibraryNewImageFragment.mRootCategoryId
            mCategoryIds.clear()
            mCategoryIds.addAll(this@TaobaoGoodsLibraryNewImageFragment.mCategoryIds)
        }
        mOtherParams.clear()
        // Null values are dropped, so getOtherMap and getAllMap never see a key whose value is
        // null.
        mOtherParams.putAll(otherParams.mapNotNull { entry -> entry.value?.let { entry.key to it } }.toMap())

        // A reload needs a real change, an attached fragment and an initialized presenter.
        if (shouldReload && isAdded && presenter != null) {
            showLoading()
            presenter.getGoodsData(true)
        }
    }

    /**
     * Returns the live map rather than a copy, so a later filter result changes what earlier
     * callers hold.
     */
    override fun getOtherMap(): Map<String, Any?> {
        return mOtherParams
    }

    override fun getFilterMap(): Map<String, Any?> {
        // Empty until the presenter is injected.
        return if (isPresenterInitialized()) mPresenter.mFilterParams else emptyMap()
    }

    /**
     * Other params go in first, so filter params override any key present in both.
     */
    override fun getAllMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        result.putAll(mOtherParams)
        if (isPresenterInitialized()) {
            result.putAll(mPresenter.mFilterParams)
        }
        return result
    }

    private fun syncCategoryStateToPresenter() {
        if (!isPresenterInitialized()) {
            return
        }
        mPresenter.mRootCategoryId = mRootCategoryId
        mPresenter.mCategoryIds.clear()
        mPresenter.mCategoryIds.addAll(mCategoryIds)
    }

    /**
     * A rebuild is needed when the dirty flag is set or when either snapshot no longer matches the
     * current categories.
     */
    private fun ensureFilterFragmentUpToDate() {
        val needReset = mNeedResetFilterFragment ||
            mFilterRootCategoryIdSnapshot != mRootCategoryId ||
            mFilterCategoryIdsSnapshot != mCategoryIds
        if (needReset) {
            resetFilterFragment()
        }
    }

    private fun invalidateFilterFragment() {
        mNeedResetFilterFragment = true
    }

    /**
     * While the fragment is detached, only the dirty flag is set, so the rebuild happens on the
     * next tap.
     */
    private fun resetFilterFragment() {
        if (!isAdded) {
            invalidateFilterFragment()
            return
        }
        // The old dialog is removed at once, allowing state loss, so it is gone before a new one
        // is fetched under the same tag.
        childFragmentManager.findFragmentByTag(getFilterName())
            ?.let { childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() }
        mFilterFragment = BaseFilterDialogFragment.getFilterFragment(
            FilterDialogFragment::class.java,
            childFragmentManager,
            getFilterName()
        )
        initFilterFragment(mFilterFragment)
        mFilterFragment
            .setFilterName(getFilterName())
            .setInitSelectParams(mChooseInitParams)
        mFilterRootCategoryIdSnapshot = mRootCategoryId
        // A copy is stored, so later edits to mCategoryIds still show up as a difference.
        mFilterCategoryIdsSnapshot = arrayListOf<String>().apply { addAll(mCategoryIds) }
        mNeedResetFilterFragment = false
    }

    /**
     * setFilterResult and restoreSourceListState can run before the binding exists, so this
     * returns early until it does.
     */
    private fun updateCategoryHeader() {
        if (!this::mBinding.isInitialized) {
            return
        }
        mBinding.mDvRootCategory.setContent(CategoryUtils.getTransCategoryName("taobao", true, mRootCategoryId))
        mBinding.mDvCategory.setSelectNum(mCategoryIds.size)
    }

    /**
     * Sort fields fall back to firstInsertTime descending before the presenter exists. Presenter
     * filter params are added last and override earlier keys. For example, root "5" with no
     * categories gives rootCategoryIdList ["5"] and no categoryIdList.
     */
    private fun buildDetailRequestParams(): Map<String, Any?> {
        return LinkedHashMap<String, Any?>().apply {
            put("sortField", if (isPresenterInitialized()) mPresenter.mSortField else "firstInsertTime")
            put("sortType", if (isPresenterInitialized()) mPresenter.mSortType else "desc")
            put("inspirationModeFlag", 1)
            if (mRootCategoryId.isNotBlank()) {
                put("rootCategoryIdList", arrayListOf(mRootCategoryId))
            }
            if (mCategoryIds.isNotEmpty()) {
                put("categoryIdList", ArrayList(mCategoryIds))
            }
            if (isPresenterInitialized()) {
                putAll(mPresenter.mFilterParams)
            }
        }
    }

    /**
     * For example, page 3 loaded with more data available gives 4. No more data, or nothing loaded
     * yet, gives 0.
     */
    private fun resolveNextDetailPageNo(): Int {
        return if (mHasMorePageData && mCurrentLoadedPageNo > 0) {
            mCurrentLoadedPageNo + 1
        } else {
            0
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in initWidget.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * The default label must be one of the popup's labels, and applySort maps it through its
         * fallback branch.
         */
        private const val DEFAULT_SORT_NAME = "最新收录"
        private const val REQUEST_CODE_NEW_IMAGE_DETAIL = 28301
    }
}
