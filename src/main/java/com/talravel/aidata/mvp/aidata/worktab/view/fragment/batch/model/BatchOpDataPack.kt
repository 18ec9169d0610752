/*
 * Bundles a list screen's fragment and presenter classes with its loaded items, first visible
 * position and request parameters, plus the batch commands it supports and a per-command transform
 * from the item list to request data.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter

/**
 * DATA must implement IBatchSelectable and ties every field together, so each transform takes a
 * List of the same item type the fragment and presenter classes use; only enableTrialLimit has a
 * default, false.
 */
data class BatchOpDataPack<DATA : IBatchSelectable>(
    val listFragmentClass: Class<out ZxhBaseListFragment<DATA, out ZxhBaseListPresenter<DATA, ZxhBaseListContract.View<DATA>>>>,
    val listFragmentPresenterClass: Class<out ZxhBaseListPresenter<DATA, ZxhBaseListContract.View<DATA>>>,
    val currentData: List<DATA>,
    val firstVisiblePosition: Int,
    val requestParams: Map<String, Any?>,
    val supportCommandTypes: List<BatchCommandType>,
    val supportCommandRequestDataTransforms: Map<BatchCommandType, ICommonRequestDataTransform<List<DATA>, *>>,
    val enableTrialLimit: Boolean = false
)
