/*
 * A ClickableSpan that passes clicks on to the given listener and colours the linked text by
 * status. A status of 1, the default, gives blue; any other value, including null, gives black.
 * The text is never underlined.
 */
package com.talravel.aidata.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.talravel.aidata.R

class ClickableUtils(
    private val mListener: View.OnClickListener,
    private val status: Int? = 1
) :
    ClickableSpan(),
    View.OnClickListener {

    override fun onClick(v: View) {
        mListener.onClick(v)
    }

    override fun updateDrawState(ds: TextPaint) {
        when (status) {
            1 -> {
                ds.color = AppUtils.getColor(R.color.blue_2f54eb)
            }
            else -> {
                ds.color = AppUtils.getColor(R.color.black_21)
            }
        }
        ds.isUnderlineText = false
    }
}
