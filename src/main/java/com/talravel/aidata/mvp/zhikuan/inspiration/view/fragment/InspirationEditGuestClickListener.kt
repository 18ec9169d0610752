/*
 * Opens the guest picker for the edit fragment. The dialog is created once and cached in
 * mInspirationSelectGuestDialog. Its selection callback updates the add-guest label and
 * mSelectedGuestId.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment

import android.view.View
import android.widget.TextView

import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationSelectGuestDialog
import com.talravel.aidata.utils.AppUtils

internal class InspirationEditGuestClickListener(private val fragment: InspirationEditFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The dialog is created only on the first click, so this callback is bound once and reused
        // afterwards.
        if (fragment.mInspirationSelectGuestDialog == null) {
            with(fragment) {
                fragment.mInspirationSelectGuestDialog = InspirationSelectGuestDialog(activity!!, { id, name ->
                    if (name.isEmpty()) {
                        // An empty name means no guest is chosen, so the label reverts to the
                        // add_guest placeholder in gray_cc.
                        fragment.view!!.findViewById<TextView>(R.id.mTvAddGuest).text = resources.getText(R.string.add_guest)
                        fragment.view!!.findViewById<TextView>(R.id.mTvAddGuest).setTextColor(AppUtils.getColor(R.color.gray_cc))
                    } else {
                        fragment.view!!.findViewById<TextView>(R.id.mTvAddGuest).setTextColor(AppUtils.getColor(R.color.black_4d))
                        fragment.view!!.findViewById<TextView>(R.id.mTvAddGuest).text = name
                    }
                    // The id is stored in both branches, so an empty-name selection also replaces
                    // the previous id.
                    mSelectedGuestId = id
                })
            }
        }
        // This runs on every click before show, so a reopened dialog reflects the latest selection
        // and guest list.
        with(fragment.mInspirationSelectGuestDialog) {
            this?.initDialog(fragment.mSelectedGuestId, fragment.mGuestList)
        }
        fragment.mInspirationSelectGuestDialog?.show()
    }
}
