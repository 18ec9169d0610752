/*
 * Long-press delete action that shows a confirmation dialog stored on the fragment. Confirming
 * logs a track event, removes this picture from the inspiration set through the fragment, and
 * dismisses the dialog.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationPicDeleteDialog
import com.talravel.aidata.utils.TrackLogManager

class LongClickDelete(
    private val listener: LongClickAction,
    private val pic: BasePictureBean
) : () -> Unit {
    override fun invoke() {
        // The delete dialog is created for this picture unless one is already showing.
        if (listener.fragment.mInspirationPicDeleteDialog?.isShowing != true) {
            // Rebuilding the dialog on each call binds its callback to the current picture. The !!
            // on context throws if the fragment is detached.
            listener.fragment.mInspirationPicDeleteDialog =
                InspirationPicDeleteDialog(listener.fragment.context!!) {
                    TrackLogManager.sendAiDataTrackLog(5100019)
                    listener.fragment.removeFromInspiration(pic.imageGroupEntityId)
                    listener.fragment.mInspirationPicDeleteDialog?.dismiss()

                }
        }
        if (listener.fragment.mInspirationPicDeleteDialog?.isShowing != true) {
            listener.fragment.mInspirationPicDeleteDialog?.show()
        }
    }
}
