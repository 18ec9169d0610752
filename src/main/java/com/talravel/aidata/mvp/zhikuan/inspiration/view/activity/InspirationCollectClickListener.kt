/*
 * Hides the keyboard for mEtNum and opens the collection picker for choosing an inspiration. The
 * picker is created on the first click and reused afterwards. Its callbacks load pages through the
 * activity's presenter, store the chosen id and name on the activity, and open the inspiration
 * editor.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseCollectDialog
import com.talravel.aidata.utils.AppUtils

internal class InspirationCollectClickListener(private val activity: AddIntoInspirationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppUtils.hideInputMethod(activity, activity.findViewById<EditText>(R.id.mEtNum))

        if (activity.mCollectDialog == null) {
            activity.mCollectDialog = BaseCollectDialog(
                    activity,
                    {
                        // Paging uses the dialog's own mStart. The !! assumes this lambda runs
                        // only after the constructor has returned and mCollectDialog has been
                        // assigned.
                        activity.mPresenter.getInspirationList("", activity.mCollectDialog!!.mStart)
                    },
                    { item, index ->
                        if (index == 0) {
                            activity.mSelectedInspirationId = item.id ?: ""
                            activity.findViewById<TextView>(R.id.mTvInspiration).text = item.name
                        } else {
                            activity.mSelectedInspirationId = ""
                            activity.findViewById<TextView>(R.id.mTvInspiration).text = activity.resources.getText(R.string.tips_select_collect_inspiration)
                        }

                    },
                    {
                        activity.startInspirationEdit("")
                    },
                    {

                    }
            )
        }

        activity.mCollectDialog?.show()
    }
}
