package com.talravel.aidata.mvp.zhikuan.picture.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The edit panel of a comment or annotation: when it is shown, its input gets the focus and the
 * soft keyboard; when it is hidden, the keyboard goes away with it.
 */
class SoftKeyBoardControllerConstrainLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    override fun setVisibility(visibility: Int) {
        val wasVisible = getVisibility() == View.VISIBLE
        super.setVisibility(visibility)
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        if (visibility == View.VISIBLE && !wasVisible) {
            val input = findFocus() ?: findEditText(this)
            if (input != null) {
                input.requestFocus()
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
        } else if (visibility != View.VISIBLE && wasVisible) {
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    private fun findEditText(view: View): View? {
        if (view is android.widget.EditText) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) {
                findEditText(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
