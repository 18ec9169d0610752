/*
 * Lets an adapter turn batch-operation mode on or off through enableBatchOp.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function

interface IAdapterBatchFunction {
    var enableBatchOp: Boolean

    fun enableBatchFunction(enable: Boolean) {
        enableBatchOp = enable
    }
}
