/*
 * Opens the category picker dialog inside a filter host and fills it from the cached tree. When
 * the store has no remote data yet, it also fetches the tree once per host and pushes the result
 * into the dialog if it is still open. The dialog's fragment result writes the picked ids back
 * into the entity and notifies the host. The WeakHashMap keyed by host blocks duplicate requests
 * while one is in flight, and a lifecycle observer disposes the request when the host is
 * destroyed.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.goodsList

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.talravel.aidata.App
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterCodec
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterValue
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryDialogFragment
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.SelectorFilterEntity
import java.util.WeakHashMap

object DouyinDetailCategoryFilter {

    private const val TAG = "DouyinDetailCategory"

    // Hosts that currently have a remote category request in flight
    private val loading = WeakHashMap<BaseFilterDialogFragment<*, *, *>, Boolean>()

    /**
     * Builds a standalone selector entity with the same item type that the display convert and the
     * data fetcher match on.
     */
    fun create(): SelectorFilterEntity<Any> {
        return SelectorFilterEntity<Any>("TikTok_item_tiktok_industry_category", "商品类目").apply {
            dataState = FilterEntity.DataState.FINISH
        }
    }

    /**
     * The dialog is opened before the request starts, so it shows cached roots at once and is
     * refreshed by tag only if it is still attached when the response arrives.
     */
    fun show(host: BaseFilterDialogFragment<*, *, *>, entity: FilterEntity<*>) {
        showLoaded(host, entity)
        if (!DouyinCategoryStore.hasRemoteData && loading[host] != true) {
            loading[host] = true
            // Kept in a var because the doFinally callback is built before the observer exists and
            // must still reach it to unregister it.
            var observer: LifecycleEventObserver? = null
            val disposable = App.instance.mApiComponent.getRetrofitHelper().getTiktokCategoryListV2()
                .compose(rxSchedulerHelper())
                .doFinally {
                    // doFinally runs after success, error or dispose, so a later show on the same
                    // host can request again.
                    loading.remove(host)
                    observer?.let { host.lifecycle.removeObserver(it) }
                }
                .subscribe(
                    {
                        // The open dialog is updated only when the response is successful and the
                        // store accepts it; errors are swallowed and the dialog keeps the cached
                        // tree.
                        if (it.success == true && DouyinCategoryStore.update(it.result) != null) {
                            val fragment = host.childFragmentManager.findFragmentByTag(TAG)
                            (fragment as? DouyinCategoryDialogFragment)
                                ?.updateCategoryTree(DouyinCategoryStore.roots)
                        }
                    },
                    {
                    }
                )
            observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose()
                }
            }
            host.lifecycle.addObserver(observer)
        }
    }

    private fun showLoaded(host: BaseFilterDialogFragment<*, *, *>, entity: FilterEntity<*>) {
        // This returns early when the host is detached, when its state is saved (a fragment commit
        // would then throw), or when a dialog with this tag is already showing, so repeated calls
        // do not stack dialogs.
        if (!host.isAdded || host.childFragmentManager.isStateSaved || host.childFragmentManager.findFragmentByTag(TAG) != null) {
            return
        }
        // The caller must pass a SelectorFilterEntity; any other entity makes this cast throw.
        @Suppress("UNCHECKED_CAST")
        val selectorEntity = entity as SelectorFilterEntity<Any>
        // The listener is scoped to the host as lifecycle owner, and registering again under the
        // same key replaces the earlier listener.
        host.childFragmentManager.setFragmentResultListener(
            "douyin_category_selection_result",
            host
        ) { _, result ->
            val selected = result.getStringArrayList("douyin_category_selected_ids").orEmpty()
            // An empty encoding sets childItem to null instead of storing an empty value.
            selectorEntity.childItem = DouyinCategoryFilterValue.encode(selected).takeIf { it.isNotEmpty() }
            host.notifyEntityDataChanged(entity)
        }
        DouyinCategoryDialogFragment.newInstance(
            selectedIds = DouyinCategoryFilterCodec.selectedIds(selectorEntity.selectChildItem.firstOrNull()?.item),
            anchorTop = DouyinCategoryDialogFragment.drawerAnchorTop(host)
        ).show(host.childFragmentManager, TAG)
    }
}
