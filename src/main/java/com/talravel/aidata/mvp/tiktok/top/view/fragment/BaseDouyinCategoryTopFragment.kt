/*
 * Keeps a Douyin rank category selection for a TikTok top-list fragment and gives it to the
 * presenter in place of the inherited root and category ids. The selection lives in
 * categoryFields. It is restored from saved state or recovered request params, and replaced by the
 * picker dialog's fragment result or by a parent calling applySharedCategorySelection. Each change
 * pushes activeCategoryFields into mPresenter.mRankCategoryFields, recomputes mIndustry and the
 * title label, and can clear cached data and reload. The picker opens from already-loaded
 * DouyinCategoryStore roots and fetches the remote tree once, then updates an open dialog or shows
 * it when the tree arrives.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment

import android.os.Bundle
import com.talravel.aidata.App
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryDefaults
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTree
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryDialogFragment
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec
import com.talravel.aidata.mvp.tiktok.top.model.TikTokIndustry
import com.talravel.aidata.mvp.tiktok.top.model.TopCategoryChangeEvent
import com.talravel.aidata.mvp.tiktok.top.presenter.BaseTitTokTopPresenter
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

abstract class BaseDouyinCategoryTopFragment<T : BaseTitTokTopPresenter<*>> : BaseTikTokTopFragment<T>() {
    /**
     * Starts at the default women selection, so the base class's legacy id handling is bypassed
     * unless this becomes null.
     */
    private var categoryFields: Map<String, Any?>? =
        DouyinRankCategoryCodec.selection(DouyinCategoryDefaults.womenId())
    /**
     * Set while a saved selection is being restored, so onRecoverRequestParams cannot overwrite
     * it; the first lazyLoadData clears it.
     */
    private var restoringCategoryState = false
    private var categoryRequest: Disposable? = null
    /**
     * Marks a shared selection that changed but has not been reloaded yet, because the view was
     * absent or refreshData was false.
     */
    private var pendingSharedCategoryRefresh = false
    /**
     * Once a user or parent picks a category, recovered request params no longer replace it.
     */
    private var preserveSharedCategoryAcrossRankChanges = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState?.containsKey(STATE_CATEGORY_FIELDS) == true) {
            restoringCategoryState = true
            @Suppress("UNCHECKED_CAST")
            categoryFields =
                savedInstanceState.getSerializable(STATE_CATEGORY_FIELDS) as? HashMap<String, Any>
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Copied into a HashMap because the Bundle needs a Serializable; a null selection is
        // stored under the key and restores as null.
        outState.putSerializable(STATE_CATEGORY_FIELDS, categoryFields?.let { HashMap(it) })
        super.onSaveInstanceState(outState)
    }

    override fun initWidget() {
        super.initWidget()
        registerCategoryResult()
        mBinding.mViewCategoryType.setOnClickListener { showNewCategoryPicker() }
    }

    override fun setRootCategoryId(title: String, rootCategory: String, category: String) {
        // While a codec selection exists, the legacy ids from the base class are ignored.
        if (categoryFields != null) return
        super.setRootCategoryId(title, rootCategory, category)
    }

    override fun adjustIndustryData(
        rootCategory: String,
        id: String,
        supportUnlimited: Boolean,
        supportMultiCategory: Boolean,
    ): TikTokIndustry {
        return if (categoryFields != null) {
            // The title comes from the active selection, which may be narrowed to one industry,
            // not from the raw one.
            TikTokIndustry(rootCategory, id, DouyinRankCategoryCodec.title(activeCategoryFields()!!))
        } else {
            super.adjustIndustryData(rootCategory, id, supportUnlimited, supportMultiCategory)
        }
    }

    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        // Recovered params replace the selection only when neither a saved-state restore nor a
        // preserved pick is in effect; params without codec fields fall back to selection(null).
        if (!restoringCategoryState && !preserveSharedCategoryAcrossRankChanges) {
            categoryFields = DouyinRankCategoryCodec.restore(recoverParams)
                ?: DouyinRankCategoryCodec.selection(null)
        }
        mOriginRootCategoryId = mRootCategoryId
        mOriginCategoryId = mCategoryId
        super.onRecoverRequestParams(recoverParams)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The restore guard lasts only until the first load, so later recovered params can replace
        // the selection.
        restoringCategoryState = false
        mPresenter.mRankCategoryFields = activeCategoryFields()
        mPresenter.mRankCategoryFields?.let {
            mIndustry = DouyinRankCategoryCodec.title(it)
            updateCategoryTitle()
            mPresenter.mOtherParams.remove("zy_root_category_name")
        }
    }

    private fun updateCategoryTitle() {
        // The tree label is used only when exactly one id is selected; zero or several ids fall
        // back to mIndustry, which is always the contentDescription.
        val id = activeCategoryFields()
            ?.let(DouyinRankCategoryCodec::selectedIds)
            ?.singleOrNull()
        mBinding.mTvCategory.text = id?.let {
            DouyinCategoryTree.selectedLabel(DouyinCategoryStore.roots, it)
        } ?: mIndustry
        mBinding.mTvCategory.contentDescription = mIndustry
    }

    fun applySharedCategorySelection(
        fields: Map<String, Any>,
        refreshData: Boolean,
        preserveAcrossRankChanges: Boolean = true,
    ) {
        // This flag is only ever set here, never cleared, so passing false leaves an earlier true
        // in place.
        if (preserveAcrossRankChanges) {
            preserveSharedCategoryAcrossRankChanges = true
        }
        // Map equality compares contents, so applying an identical selection does not schedule a
        // reload.
        val sharedFields = HashMap(fields)
        if (categoryFields != sharedFields) {
            categoryFields = sharedFields
            pendingSharedCategoryRefresh = true
        }
        // View-bound updates run only while the view exists; otherwise lazyLoadData applies the
        // selection later.
        if (view != null) {
            mPresenter.mRankCategoryFields = activeCategoryFields()
            mIndustry = DouyinRankCategoryCodec.title(mPresenter.mRankCategoryFields!!)
            updateCategoryTitle()
        }
        // Reloads only when asked and something changed; a change made while refreshData was false
        // waits for a later call with refreshData true.
        if (refreshData && pendingSharedCategoryRefresh && view != null) {
            pendingSharedCategoryRefresh = false
            clearCacheData()
            notifyDataChanged()
        }
    }

    @Suppress("UNCHECKED_CAST")
    protected fun rankCategoryContext(): Map<String, Any> {
        // Without a codec selection, the context holds only the presenter's rootCategoryId.
        return (mPresenter.mRankCategoryFields ?: mapOf("rootCategoryId" to mPresenter.mRootCategoryId)) as Map<String, Any>
    }

    private fun activeCategoryFields(): Map<String, Any?>? {
        val selection = categoryFields ?: return null
        // Example: with rootIndustryOnly true, a selection whose first id is X becomes
        // industrySelection(X); an empty selection passes null.
        return if (rootIndustryOnly()) {
            DouyinRankCategoryCodec.industrySelection(
                DouyinRankCategoryCodec.selectedIds(selection).firstOrNull()
            )
        } else {
            selection
        }
    }

    protected fun syncLegacyRankCategory(params: Map<String, Any>) {
        // Params that already carry codec fields post nothing; otherwise the legacy ids and
        // mIndustry are broadcast.
        if (DouyinRankCategoryCodec.restore(params) != null) return
        EventBus.getDefault().post(
            TopCategoryChangeEvent(mRootCategoryId, mCategoryId, 18, mIndustry)
        )
    }

    // When true, the selection is narrowed to the industry of its first selected id.
    protected open fun rootIndustryOnly(): Boolean = false

    private fun showNewCategoryPicker() {
        // A second tap closes an open picker instead of opening another.
        val existing = childFragmentManager.findFragmentByTag(PICKER_TAG) as? DouyinCategoryDialogFragment
        if (existing != null) {
            existing.dismiss()
            return
        }
        val hadRoots = DouyinCategoryStore.roots.isNotEmpty()
        // Cached roots show the picker at once, and the fetch below still runs until remote data
        // arrives; a request in flight is not repeated.
        if (hadRoots) showLoadedCategoryPicker()
        if (!DouyinCategoryStore.hasRemoteData &&
            (categoryRequest == null || categoryRequest?.isDisposed == true)
        ) {
            if (DouyinCategoryStore.roots.isEmpty()) ToastUtils.showToast("品类加载中")
            categoryRequest = App.instance.mApiComponent.getRetrofitHelper().getTiktokCategoryListV2()
                .compose(rxSchedulerHelper())
                .subscribe({
                    // On success an open dialog gets the new tree, or the picker is shown now if
                    // no roots existed at tap time; failure toasts appear only when nothing is
                    // cached.
                    if (it.success == true && DouyinCategoryStore.update(it.result) != null) {
                        val common = childFragmentManager
                            .findFragmentByTag(PICKER_TAG) as? DouyinCategoryDialogFragment
                        if (common != null) {
                            common.updateCategoryTree(DouyinCategoryStore.roots)
                        } else if (!hadRoots) {
                            showLoadedCategoryPicker()
                        }
                    } else if (DouyinCategoryStore.roots.isEmpty()) {
                        ToastUtils.showToast("品类加载失败，请重试")
                    }
                }, { if (DouyinCategoryStore.roots.isEmpty()) ToastUtils.showToast("品类加载失败，请重试") })
        }
    }

    private fun registerCategoryResult() {
        childFragmentManager.setFragmentResultListener(
            "douyin_category_selection_result",
            this,
        ) { _, bundle ->
            val id = bundle.getStringArrayList("douyin_category_selected_ids")?.firstOrNull()
            // Only the first selected id is kept; the pick survives rank changes, and the pending
            // shared refresh is dropped because this handler reloads anyway.
            categoryFields = DouyinRankCategoryCodec.selection(id)
            preserveSharedCategoryAcrossRankChanges = true
            mPresenter.mRankCategoryFields = activeCategoryFields()
            mIndustry = DouyinRankCategoryCodec.title(activeCategoryFields()!!)
            updateCategoryTitle()
            pendingSharedCategoryRefresh = false
            (parentFragment as? DouyinRankCategorySelectionHost)?.onDouyinRankCategorySelected(
                categoryFields!!
            )
            // The parent host is told first, then the title is passed on with empty ids before the
            // cache is cleared and data reloads.
            mShouldSavePath = true
            onUpdateRootCategoryId(mIndustry, "", "")
            clearCacheData()
            notifyDataChanged()
        }
    }

    private fun showLoadedCategoryPicker() {
        // Returns when detached, after state is saved (showNow would fail then), or when a picker
        // is already showing.
        if (!isAdded || childFragmentManager.isStateSaved ||
            childFragmentManager.findFragmentByTag(PICKER_TAG) != null
        ) return
        val selectedIds = activeCategoryFields()
            ?.let(DouyinRankCategoryCodec::selectedIds)
            .orEmpty()
        val location = IntArray(2)
        // Anchors the dialog just below the category view: its screen top plus its height.
        mBinding.mViewCategoryType.getLocationOnScreen(location)
        DouyinCategoryDialogFragment.newInstance(
            selectedIds = selectedIds,
            rootSelectionOnly = rootIndustryOnly(),
            anchorTop = location[1] + mBinding.mViewCategoryType.height,
        ).showNow(childFragmentManager, PICKER_TAG)
    }

    override fun onDestroyView() {
        // Disposing here keeps the fetch callback from touching this fragment's child manager
        // after the view is gone.
        categoryRequest?.dispose()
        categoryRequest = null
        super.onDestroyView()
    }

    companion object {
        private const val PICKER_TAG = "DouyinRankCategory"
        private const val STATE_CATEGORY_FIELDS = "douyin_rank_category_fields"
    }
}
