/*
 * An IDialogHandler whose process() body is empty, so calling it does nothing.
 */
package com.talravel.aidata.utils.dialog_action

class ShieldDialogHandler : IDialogHandler {

    override fun process() {


    }
}
