/*
 * Bottom sheet offering take-photo, choose-album and cancel; the two picks run their callbacks and
 * cancel dismisses.
 */
package com.talravel.aidata.mvp.aidata.mine.view.dialog

import android.content.Context
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogPickerPhotoBinding

class PickerPhotoDialog(context: Context, onTakePhoto: () -> Unit, onChooseAlbum: () -> Unit) : BaseBottomDialog<DialogPickerPhotoBinding>(context, R.layout.dialog_picker_photo, DialogPickerPhotoBinding::inflate) {

    var mOnTakePhoto = onTakePhoto
    var mOnChooseAlbum = onChooseAlbum

    override fun initView(rootView: View) {
        // Neither pick dismisses the dialog itself; both read the var fields at click time, so
        // reassigning mOnTakePhoto or mOnChooseAlbum changes the action.
        mBinding.tvTakePhoto.setOnClickListener {
            mOnTakePhoto()
        }
        mBinding.tvChooseAlbum.setOnClickListener {
            mOnChooseAlbum()
        }
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

}
