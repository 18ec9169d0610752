/*
 * Marks an editor action as handled only when it carries an Enter key event; a null event returns
 * false.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment

import android.view.KeyEvent
import android.widget.TextView

class InspirationEditEnterListenerOne internal constructor() : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean = event?.keyCode == KeyEvent.KEYCODE_ENTER
}
