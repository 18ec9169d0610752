/*
 * Shows the note list on the host detail screen under the title 笔记列表. It builds one
 * ZxhHostDetailNoteSubListFragment per id through FragmentHelper, and the shared brand-detail base
 * list holds and hosts those sub-lists.
 */
package com.talravel.aidata.mvp.zxh.host.view.fragment.detail

import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zxh.brand.view.fragment.ZxhBrandDetailBaseListFragment
import com.talravel.aidata.utils.FragmentHelper

/**
 * @description 笔记列表
 */
class ZxhHostDetailNoteListFragment : ZxhBrandDetailBaseListFragment<ZxhHostDetailNoteSubListFragment>() {

    override fun createSubFragment(id: String): ZxhHostDetailNoteSubListFragment {
        return FragmentHelper.newInstance(ZxhHostDetailNoteSubListFragment::class.java, id)
    }

    override fun initWidget() {
        super.initWidget()
        // Runs after the base widget setup and sets the background to gray_f8f9fa; the double-bang
        // throws if the view or mCl is absent.
        view?.findViewById<ConstraintLayout>(R.id.mCl)!!.setBackgroundColor(resources.getColor(R.color.gray_f8f9fa))
    }

    override fun getListTitle(): String {
        return "笔记列表"
    }
}
