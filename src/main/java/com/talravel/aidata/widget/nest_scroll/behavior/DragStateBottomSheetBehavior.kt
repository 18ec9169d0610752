package com.talravel.aidata.widget.nest_scroll.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The bottom sheet behaviour of the host detail's data panel (set from the layout). It keeps the
 * state of the current drag: the sheet can never be dragged away (not hideable), and a drag that
 * ends between the peek and the expanded height settles at the nearer of the two.
 */
open class DragStateBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super() {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        isHideable = false
        skipCollapsed = false
        isFitToContents = true
    }
}
