/*
 * Supplies the starting visible position, request parameters and data; the last two may be null.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function

interface IListFragmentBatchOpDataIniter<DATA> {

    fun getIniterFirstVisiblePosition(): Int

    fun getIniterRequestParams(): Map<String, Any?>?

    fun getIniterData(): List<DATA>?
}
