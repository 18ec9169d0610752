/*
 * Adds to the selection operations access to the list's visible position, request parameters and
 * data, and a way to register an initer.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function

interface IListFragmentBatchHandler<DATA> : IListFragmentBatchSelectedOp {

    fun registerListFragmentBatchOpDataIniter(initer: IListFragmentBatchOpDataIniter<DATA>)

    fun getCurrentFirstVisiblePosition(): Int

    fun getFinalRequestParams(): Map<String, Any?>

    fun getCurrentData(): List<DATA>

}
