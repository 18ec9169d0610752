/*
 * Keeps IDialogHandler objects in the order they were added and runs each one's process() in that
 * order on startProcessAction. Adding returns the manager, so adds can be chained.
 */
package com.talravel.aidata.utils.dialog_action

/**
 *
 * 说明：弹窗逻辑
 */

class DialogActionHandlerManager {

    private val mActionHandlerList = arrayListOf<IDialogHandler>()

    fun addDialogActionHandler(handler: IDialogHandler): DialogActionHandlerManager {
        mActionHandlerList.add(handler)
        return this
    }


    fun startProcessAction(){
        mActionHandlerList.forEach {
            it.process()
        }
    }


}
