/*
 * Opens the category dialog for the category selector and keeps the category tree fresh while
 * doing so. A click shows the dialog at once when a tree is cached, and starts at most one remote
 * load per host. The load's result either refreshes an open dialog or, when nothing was cached,
 * opens the dialog for the first time. The dialog hands the chosen ids back through a fragment
 * result, and they are encoded into the entity.
 */
package com.talravel.aidata.mvp.tiktok.category.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.talravel.aidata.App
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterCodec
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterValue
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.SelectorFilterEntity
import java.util.WeakHashMap

object DouyinCategoryFilterPicker {
    private const val TAG = "DouyinGoodsFilterCategory"
    /**
     * Hosts with a load in flight. Weak keys let a destroyed host be collected, and the entry is
     * removed when its request ends.
     */
    private val loading = WeakHashMap<BaseFilterDialogFragment<*, *, *>, Boolean>()

    /**
     * Returns false for any other entity so the caller handles it; true means the click was
     * consumed.
     */
    fun handleClick(host: BaseFilterDialogFragment<*, *, *>, entity: FilterEntity<*>): Boolean {
        if (!DouyinCategoryFilterCodec.isCategorySelector(entity)) return false
        val cached = DouyinCategoryStore.roots.isNotEmpty()
        if (cached) show(host, entity)
        if (!DouyinCategoryStore.hasRemoteData && loading[host] != true) {
            loading[host] = true
            if (!cached) ToastUtils.showToast("品类加载中")
            var observer: LifecycleEventObserver? = null
            val disposable = App.instance.mApiComponent.getRetrofitHelper().getTiktokCategoryListV2()
                .compose(rxSchedulerHelper())
                .doFinally {
                    loading.remove(host)
                    observer?.let(host.lifecycle::removeObserver)
                }
                .subscribe({
                    // An open dialog gets the new tree. With no cache, the dialog is opened now,
                    // so the user first sees it once data exists.
                    if (it.success == true && DouyinCategoryStore.update(it.result) != null) {
                        val dialog = host.childFragmentManager.findFragmentByTag(TAG) as? DouyinCategoryDialogFragment
                        when {
                            dialog != null -> dialog.updateCategoryTree(DouyinCategoryStore.roots)
                            !cached -> show(host, entity)
                        }
                    } else if (!cached) {
                        ToastUtils.showToast("品类加载失败，请重试")
                    }
                }, {
                    if (!cached) ToastUtils.showToast("品类加载失败，请重试")
                })
            // Created after subscribe, so doFinally reaches it through the captured var. Disposing
            // on ON_DESTROY stops callbacks into a destroyed host.
            observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose()
            }
            host.lifecycle.addObserver(observer)
        }
        return true
    }

    private fun show(host: BaseFilterDialogFragment<*, *, *>, entity: FilterEntity<*>) {
        // Skips when the host is detached, when its state is already saved (a commit would throw),
        // or when the dialog is already showing.
        if (!host.isAdded || host.childFragmentManager.isStateSaved ||
            host.childFragmentManager.findFragmentByTag(TAG) != null
        ) return
        @Suppress("UNCHECKED_CAST")
        val selector = entity as SelectorFilterEntity<Any>
        val selected = DouyinCategoryFilterCodec.selectedIds(selector.selectChildItem.firstOrNull()?.item)
        host.childFragmentManager.setFragmentResultListener(
            "douyin_category_selection_result",
            host
        ) { _, bundle ->
            val ids = bundle.getStringArrayList("douyin_category_selected_ids")
                .orEmpty()
            val encoded = DouyinCategoryFilterValue.encode(ids)
            // An empty encoding clears the selection by setting childItem to null.
            selector.childItem = encoded.takeIf { it.isNotEmpty() }
            host.notifyEntityDataChanged(entity)
        }
        DouyinCategoryDialogFragment.newInstance(
            selectedIds = selected,
            anchorTop = DouyinCategoryDialogFragment.drawerAnchorTop(host)
        ).show(host.childFragmentManager, TAG)
    }
}
