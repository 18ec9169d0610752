/*
 * Holds the static part of a batch setup: fragment and presenter classes, supported command types
 * and their transforms, without item data, scroll position or request parameters.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import java.io.Serializable

/**
 * Every field defaults to null or empty, so a bare BatchOpDataPackConfig() is valid, while
 * BatchOpDataPack needs non-null classes.
 */
data class BatchOpDataPackConfig<DATA : IBatchSelectable>(
    val listFragmentClass: Class<out ZxhBaseListFragment<DATA, out ZxhBaseListPresenter<DATA, ZxhBaseListContract.View<DATA>>>>? = null,
    val listFragmentPresenterClass: Class<out ZxhBaseListPresenter<DATA, ZxhBaseListContract.View<DATA>>>? = null,
    val supportCommandTypes: List<BatchCommandType> = emptyList(),
    val supportCommandRequestDataTransforms: Map<BatchCommandType, ICommonRequestDataTransform<List<DATA>, *>> = emptyMap()
): Serializable
