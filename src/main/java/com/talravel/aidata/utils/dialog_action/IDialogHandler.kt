/*
 * Contract for one step that the manager runs through process().
 */
package com.talravel.aidata.utils.dialog_action

interface IDialogHandler {

    fun process()
}
