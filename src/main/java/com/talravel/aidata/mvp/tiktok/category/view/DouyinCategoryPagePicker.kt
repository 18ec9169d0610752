/*
 * Opens the category picker dialog in the host's child fragment manager, or closes it if already
 * open, and relays the confirmed ids to onConfirm through a fragment result listener. Preselected
 * ids are decoded from the request params, then narrowed according to the flags, which also set
 * the dialog's selection modes. When the category store has no remote data yet, the list is
 * fetched after the dialog shows, pushed into the dialog if it is still added, and disposed when
 * the host is destroyed.
 */
package com.talravel.aidata.mvp.tiktok.category.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.talravel.aidata.App
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTree
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec
import com.talravel.aidata.utils.rxSchedulerHelper
import android.view.View

object DouyinCategoryPagePicker {

    fun show(
        host: Fragment,
        params: Map<String, *>,
        anchor: View,
        strictRootSelectionOnly: Boolean = false,
        contentIndustrySelection: Boolean = false,
        selectionWithinSingleRoot: Boolean = false,
        onConfirm: (List<String>) -> Unit
    ) {
        // Committing a fragment after state is saved throws, so the call is ignored then.
        if (!host.isAdded || host.childFragmentManager.isStateSaved) return
        val existing = host.childFragmentManager.findFragmentByTag("DouyinHomeCategory")
            as? DouyinCategoryDialogFragment
        // A second tap on the anchor closes the open picker.
        if (existing != null) {
            existing.dismiss()
            return
        }

        // Registered on every show with the host as lifecycle owner; a missing id list reaches
        // onConfirm as an empty list.
        host.childFragmentManager.setFragmentResultListener(
            "douyin_category_selection_result",
            host
        ) { _, bundle ->
            onConfirm(bundle.getStringArrayList("douyin_category_selected_ids").orEmpty())
        }

        var selectedIds = if (contentIndustrySelection) {
            DouyinRankCategoryCodec.selectedIds(DouyinRankCategoryCodec.restore(params) ?: emptyMap())
        } else {
            DouyinCategoryRequestEncoder.selectedIdsFrom(params)
        }
        if (contentIndustrySelection) {
            // Keeps only the first id that maps to a display node, so at most one id is
            // preselected.
            selectedIds = selectedIds.mapNotNull { DouyinMonitorIndustryCodec.displayNode(it)?.id }.take(1)
        } else if (strictRootSelectionOnly) {
            // Each id becomes the root of its path; for example, two ids under the same root
            // collapse to that one root id, and ids not found in the tree are dropped.
            selectedIds = selectedIds
                .mapNotNull { id -> DouyinCategoryTree.pathTo(DouyinCategoryStore.roots, id)?.firstOrNull()?.id }
                .distinct()
                .take(1)
        }
        val dialog = DouyinCategoryDialogFragment.newInstance(
            selectedIds = selectedIds,
            singleSelection = strictRootSelectionOnly || contentIndustrySelection,
            rootSelectionOnly = contentIndustrySelection,
            strictRootSelectionOnly = strictRootSelectionOnly,
            selectionWithinSingleRoot = selectionWithinSingleRoot,
            anchorTop = DouyinCategoryDialogFragment.anchorBottom(anchor)
        )
        // showNow commits at once, so the tag lookup above finds the dialog on the next tap.
        dialog.showNow(host.childFragmentManager, "DouyinHomeCategory")

        // The tree is already loaded, so no request is needed.
        if (DouyinCategoryStore.hasRemoteData) return
        val disposable = App.instance.mApiComponent.getRetrofitHelper().getTiktokCategoryListV2()
            .compose(rxSchedulerHelper())
            .subscribe(
                { response ->
                    if (response.success == true && DouyinCategoryStore.update(response.result) != null && dialog.isAdded) {
                        dialog.updateCategoryTree(DouyinCategoryStore.roots)
                    }
                },
                { }
            )
        host.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposable.dispose()
            }
        })
    }
}
