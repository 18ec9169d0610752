/*
 * Bottom dialog holding an address picker, sized to 80% of the screen height. It closes on its
 * blank area, on the close icon, or when a selection completes. A selection is forwarded to the
 * outside listener and also kept in the dialog. Each time the dialog starts, it preloads the
 * picker with the kept province, city and area, so showing the same dialog again presents the
 * previous choice.
 */
package com.talravel.aidata.mvp.aidata.trial.view.dialog

import android.content.Context
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogAddressSelectBinding
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.address_picker.AddressPicker

class AddressSelectDialog(context: Context) : BaseBottomDialog<DialogAddressSelectBinding>(context, R.layout.dialog_address_select, DialogAddressSelectBinding::inflate) {
    var mOnAddressSelectListener: AddressPicker.OnAddressSelectListener? = null
    private var mProvince: String = ""
    private var mCity: String = ""
    private var mArea: String = ""

    override fun initView(rootView: View) {
        mBinding.mViewSpace.setOnClickListener {
            dismiss()
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.mAddressPicker.setMOnAddressSelectListener(object : AddressPicker.OnAddressSelectListener {
            override fun onSelect(province: String, city: String, area: String) {
                // The outside listener is called before the choice is stored and the dialog
                // dismissed.
                mOnAddressSelectListener?.onSelect(province, city, area)
                mProvince = province
                mCity = city
                mArea = area
                dismiss()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every show, after initView, so the picker reflects the latest stored selection.
        mBinding.mAddressPicker.setAddress(mProvince, mCity, mArea)
    }

    override fun refreshViewProperty(rootView: View) {
        super.refreshViewProperty(rootView)
        // For example, a 2000 px screen gives a 1600 px root height.
        mBinding.mClRoot.layoutParams.height = (AppUtils.getScreenHeight() * 0.8F).toInt()
    }

}
