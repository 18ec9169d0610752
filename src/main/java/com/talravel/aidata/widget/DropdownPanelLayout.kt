package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The panel of the drop-down popups: whenever it comes into view it slides down from behind its
 * top edge, as a menu opening under its tab.
 */
class DropdownPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mDuration = 200L

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playDropDown()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView === this && visibility == View.VISIBLE && isAttachedToWindow) {
            playDropDown()
        }
    }

    private fun playDropDown() {
        animate().cancel()
        // The height is known only after layout, so the start is set then.
        post {
            translationY = -height.toFloat()
            alpha = 0f
            animate().translationY(0f).alpha(1f).setDuration(mDuration).start()
        }
    }
}
