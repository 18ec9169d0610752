/*
 * Defines both sides of a batch operation. The view supplies the selected items, and the presenter
 * keeps a map from command type to command. The presenter runs the command for a given type and
 * reports success or failure for that type back to the view.
 */
package com.talravel.aidata.mvp.aidata.worktab.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BaseBatchCommand
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType

/**
 * 批量操作
 */
interface BatchOperateContract {
    interface View<DATA> : BaseContract.BaseView {
        /**
         * Nullable, so a view with no selection may return null.
         */
        fun getSelectedItems(): List<DATA>?
        fun notifyExecuteSuccess(commandType: BatchCommandType)
        fun notifyExecuteFailed(commandType: BatchCommandType)
    }

    interface Presenter<DATA, T> : BaseContract.BasePresenter<T> {
        fun setCommands(commandMap: Map<BatchCommandType, BaseBatchCommand<DATA, *>>)
        fun executeCommands(
            commandType: BatchCommandType,
            selectItems: List<DATA>,
            otherActionParams: Map<String, Any> = emptyMap()
        )
    }
}
