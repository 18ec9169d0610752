/*
 * Looks up the dialog's fixed views once from a root view and keeps them as fields, so callers can
 * reach the content area, close icon, LeftRightButton, background and list without searching
 * again.
 */
package com.talravel.filter_ease.core.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.common.widget.LeftRightButton
import com.talravel.filter_ease.R

class BaseFixDialogFragmentViewDelegate {

    val content: View

    val ivClose: View
    
    val mLrBt: LeftRightButton
    
    val viewBg: View
    
    val mRvList: RecyclerView

    constructor(root: View) {
        content = root.findViewById<View>(R.id.content)
        ivClose = root.findViewById<View>(R.id.ivClose)
        mLrBt = root.findViewById<LeftRightButton>(R.id.mLrBt)
        viewBg = root.findViewById<View>(R.id.viewBg)
        mRvList = root.findViewById<RecyclerView>(R.id.mRvList)
    }
}
