/*
 * Holds a map of batch commands keyed by type and routes each execute request to the matching
 * command. A command is attached to the view when a view is attached, or when a new map is set
 * while a view is already present. Every command is detached when the view detaches. The
 * subscription a command returns from execute is passed to addSubscribe with the presenter's other
 * subscriptions.
 */
package com.talravel.aidata.mvp.aidata.worktab.presenter

import com.talravel.aidata.App
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.worktab.impl.BatchOperateContract
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BaseBatchCommand
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.network.helper.RetrofitHelper

/**
 * 通用的一个批量操作Presenter
 */
class BatchOperatePresenter<DATA> : RxPresenter<BatchOperateContract.View<DATA>>(), BatchOperateContract.Presenter<DATA, BatchOperateContract.View<DATA>> {

    /**
     * setCommands replaces this map as a whole, and the default empty map makes attachView,
     * executeCommands and detachView do nothing until commands are set.
     */
    var mCommands: Map<BatchCommandType, BaseBatchCommand<DATA, *>> = mutableMapOf()
    val retrofitHelper: RetrofitHelper = App.getInstance().mApiComponent.run { getRetrofitHelper() }

    override fun attachView(view: BatchOperateContract.View<DATA>) {
        super.attachView(view)
        //view attach cmd
        mCommands.forEach { (_, cmd) ->
            mView?.let {
                // This covers commands that were set before any view existed.
                cmd.attach(it, this)
            }
        }
    }

    override fun setCommands(commandMap: Map<BatchCommandType, BaseBatchCommand<DATA, *>>) {
        mCommands = commandMap
        // Commands are attached here only if a view is present; otherwise attachView attaches them
        // later.
        mCommands.forEach { (_, cmd) ->
            mView?.let {
                cmd.attach(it, this)
            }
        }
    }

    override fun executeCommands(commandType: BatchCommandType, selectItems: List<DATA>, otherActionParams: Map<String, Any>) {
        // An unknown command type, or an execute call that returns null, is ignored without any
        // error.
        mCommands[commandType]?.execute(selectItems, otherActionParams)?.let {
            addSubscribe(it)
        }
    }

    override fun detachView() {
        super.detachView()
        // Detaching mirrors attachView by covering every command in the map, whatever its type.
        mCommands.forEach { (_, cmd) ->
            cmd.detach()
        }
    }
}
