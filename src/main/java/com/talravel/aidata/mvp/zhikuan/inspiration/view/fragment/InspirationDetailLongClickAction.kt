/*
 * Handles a long press on a picture. It builds a BasePictureDialog for the pressed picture and
 * stores it in the fragment's mBasePictureDialog. It then wires the dialog's extra callbacks and
 * its show and dismiss listeners, and shows it. Because the class is a (BasePictureBean) -> Unit,
 * an instance can be passed wherever a picture callback is expected.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment

import android.content.DialogInterface

import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.SpUserInfoUtils

import kotlin.reflect.KProperty

internal class InspirationDetailLongClickAction(override val fragment: InspirationDetailFragment, private val isWhalePick: Boolean) : (BasePictureBean) -> Unit, LongClickAction {
    override fun invoke(it: BasePictureBean) {
        // Each long press replaces the previous dialog. For example, with isWhalePick true but a
        // null itemDataDTO, isShowCollectBuy is false.
        fragment.mBasePictureDialog = BasePictureDialog(fragment.context!!, longClickAction1(this, it), longClickAction2(this, it), longClickAction3(this, it),
                !fragment.mIsVisitor,
                !fragment.mIsVisitor, it.markStatus == 1,
                isShowCollectBuy = isWhalePick && it.itemDataDTO != null)
        with(fragment.mBasePictureDialog) {
            this?.setShowMark(longClickAction4(this@InspirationDetailLongClickAction, it))
        }
        with(fragment.mBasePictureDialog) {
            this?.setShowCollectBuy(longClickAction5(this@InspirationDetailLongClickAction, it))
        }
        // The listeners pass true on show and false on dismiss, so the fragment can tell whether
        // the dialog is open.
        with(fragment.mBasePictureDialog) {
            this?.setOnShowListener(object : DialogInterface.OnShowListener {
                override fun onShow(dialog: DialogInterface?) {
                    fragment.onOnDialogStatusChanged(true)
                }
            })
        }
        fragment.mBasePictureDialog?.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                fragment.onOnDialogStatusChanged(false)
            }
        })
        // The field is nullable, so each use goes through ?. even right after the assignment.
        fragment.mBasePictureDialog?.show()
    }
}
