/*
 * An edit text that reports paste actions chosen from its text context menu to a single registered
 * callback before the paste is carried out.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import com.talravel.aidata.common.widget.CloseEditText

class PasteEventEditText : CloseEditText {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private var mOnPasteCallback: OnPasteCallback? = null

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste) {
            // Runs before super performs the paste, so the callback sees the text as it was before
            // the pasted content is inserted.
            mOnPasteCallback?.onPaste()
        }
        return super.onTextContextMenuItem(id)
    }

    fun setOnPasteCallback(onPasteCallback: OnPasteCallback) {
        this.mOnPasteCallback = onPasteCallback
    }

    interface OnPasteCallback {
        fun onPaste()
    }
}
