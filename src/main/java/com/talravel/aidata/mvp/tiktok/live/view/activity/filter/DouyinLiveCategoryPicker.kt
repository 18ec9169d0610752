/*
 * Opens a single-choice category drawer inside a filter dialog and writes the choice back into a
 * selector filter entity. handleClick shows the drawer at once when the category store already has
 * roots. It fetches the tree only while the store lacks remote data and the host is not marked in
 * loading. That response either refreshes an open drawer or opens one for the first time. Picking
 * the extra "-1" root goes to selectOther, which stores an exclusion of known root ids, loading
 * the older category list first when it is empty. Each request is tied to the host's lifecycle by
 * bindLifecycle and untied by unbind in doFinally.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity.filter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.talravel.aidata.App
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryDialogFragment
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.SelectorFilterEntity
import io.reactivex.disposables.Disposable
import java.util.WeakHashMap

internal object DouyinLiveCategoryPicker {
    private const val TAG = "DouyinLiveCategory"
    /**
     * In-flight marker per host dialog, cleared in doFinally; weak keys let a dropped dialog fall
     * out without cleanup.
     */
    private val loading = WeakHashMap<BaseFilterDialogFragment<*, *, *>, Boolean>()
    /** Lifecycle observers of requests that have not finished yet. */
    private val observers = HashMap<Disposable, LifecycleEventObserver>()

    fun handleClick(host: BaseFilterDialogFragment<*, *, *>, entity: FilterEntity<*>) {
        // Cached roots are shown right away; the tree is refreshed once from the server.
        val cached = DouyinCategoryStore.roots.isNotEmpty()
        if (cached) {
            show(host, entity)
        }
        // A marked host starts no second tree request until the first one finishes or is disposed.
        if (!DouyinCategoryStore.hasRemoteData && loading[host] != true) {
            loading[host] = true
            var request: Disposable? = null
            request = App.instance.mApiComponent.getRetrofitHelper().getTiktokCategoryListV2()
                .compose(rxSchedulerHelper())
                .doFinally { loading.remove(host); request?.let { unbind(host, it) } }
                .subscribe({ resp: BaseResponse<ArrayList<DouyinCategoryNode>> ->
                    val updated = resp.success == true && DouyinCategoryStore.update(resp.result) != null
                    if (updated) {
                        val token = host.childFragmentManager.findFragmentByTag(TAG)
                            as? DouyinCategoryDialogFragment
                        // An open drawer is refreshed in place; with no drawer, one opens only if
                        // none came from the cache, so a cached drawer the user closed stays
                        // closed.
                        if (token != null) token.updateCategoryTree(DouyinCategoryStore.roots)
                        else if (!cached) show(host, entity)
                    } else if (!cached) {
                        // The failure toast shows only when nothing was shown from the cache.
                        ToastUtils.showToast("品类加载失败，请重试")
                    }
                }, { _ -> if (!cached) ToastUtils.showToast("品类加载失败，请重试") })
            bindLifecycle(host, request)
        }
    }

    private fun show(host: BaseFilterDialogFragment<*, *, *>, entity: FilterEntity<*>) {
        // DialogFragment.show commits a transaction, which AndroidX rejects after state is saved.
        // The tag check keeps a second drawer from stacking on an open one.
        if (!host.isAdded || host.childFragmentManager.isStateSaved ||
            host.childFragmentManager.findFragmentByTag(TAG) != null) {
            return
        }

        @Suppress("UNCHECKED_CAST")
        val selector = entity as SelectorFilterEntity<Any>

        // Registering again under the same key replaces the earlier listener, so repeated calls
        // leave one live callback bound to the host's lifecycle.
        host.childFragmentManager.setFragmentResultListener(
            "douyin_category_selection_result",
            host
        ) { _, bundle ->
            val ids = bundle.getStringArrayList("douyin_category_selected_ids")
            // singleOrNull gives null for an empty or multi-item list; a cleared pick then becomes
            // valueForId(null).
            val id = ids?.singleOrNull()
            // "-1" is the extra "other industry" option
            if (id == "-1") selectOther(host, selector)
            else {
                selector.childItem = DouyinLiveCategorySelectorState.valueForId(id)
                host.notifyEntityDataChanged(entity)
            }
        }
        // The first selected child's item is turned back into ids so the drawer opens with the
        // current choice checked.
        val selected = selector.getSelectChildItem()
            .firstOrNull()
            ?.item
            .let(DouyinLiveCategoryCodec::selectedIds)
        val anchorTop = DouyinCategoryDialogFragment.drawerAnchorTop(host)
        DouyinCategoryDialogFragment.newInstance(
            selected,
            singleSelection = true,
            additionalRoot = DouyinCategoryNode("-1", "其他行业", 1),
            anchorTop = anchorTop
        ).show(host.childFragmentManager, TAG)
    }
    private fun applyOther(host: BaseFilterDialogFragment<*, *, *>, entity: SelectorFilterEntity<Any>): Boolean {
        // Roots come from the older category list; for ids [A, A, "", -1, B] this yields [A, B].
        val roots = CategoryUtils.mTiktokCategory
            .mapNotNull { it.first?.id }
            .filter { it.isNotBlank() && it != "-1" }
            .distinct()
        // False tells selectOther to fetch the list first; a detached host is also rejected so no
        // entity update is sent to it.
        if (roots.isEmpty() || !host.isAdded) return false
        entity.childItem =
            DouyinLiveCategoryCodec.SavedSelection(
                mapOf("excludeRootCategoryIdList" to roots)
            )
        host.notifyEntityDataChanged(entity)
        return true
    }

    private fun selectOther(host: BaseFilterDialogFragment<*, *, *>, entity: SelectorFilterEntity<Any>) {
        if (applyOther(host, entity)) return
        // Marking the host here also stops handleClick from starting a tree fetch while this list
        // loads.
        loading[host] = true
        ToastUtils.showToast("行业加载中")
        var request: Disposable? = null
        request = App.instance.mApiComponent.getRetrofitHelper().getTiktokCategoryList()
            .compose(rxSchedulerHelper())
            .doFinally { loading.remove(host); request?.let { unbind(host, it) } }
            .subscribe({ resp: BaseResponse<ArrayList<CategoryBean>> ->
                if (resp.success == true) resp.result?.let { CategoryUtils.mTiktokCategory = ArrayList(it) }
                // The result is retried through applyOther, so a successful but empty list still
                // ends in the failure toast.
                if (!applyOther(host, entity)) ToastUtils.showToast("行业加载失败，请重试")
            }, { _ -> ToastUtils.showToast("行业加载失败，请重试") })
        bindLifecycle(host, request)
    }

    private fun bindLifecycle(host: BaseFilterDialogFragment<*, *, *>, request: Disposable) {
        // A request that already finished has run its doFinally, so an observer added now would
        // never be removed.
        if (request.isDisposed) return
        // Disposing on destroy also triggers doFinally, which clears loading and removes this
        // observer.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) request.dispose()
        }
        observers[request] = observer
        host.lifecycle.addObserver(observer)
    }

    private fun unbind(host: BaseFilterDialogFragment<*, *, *>, request: Disposable) {
        observers.remove(request)?.let { host.lifecycle.removeObserver(it) }
    }
}
