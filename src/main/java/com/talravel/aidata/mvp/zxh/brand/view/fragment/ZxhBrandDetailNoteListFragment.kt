/*
 * Supplies the title and a ZxhBrandDetailNoteSubListFragment built from the brand id, so the base
 * class can host that sub list.
 */
package com.talravel.aidata.mvp.zxh.brand.view.fragment

import com.talravel.aidata.utils.FragmentHelper

/**
 * 品牌库-品牌详情-笔记列表
 *
 */
class ZxhBrandDetailNoteListFragment: ZxhBrandDetailBaseListFragment<ZxhBrandDetailNoteSubListFragment>() {

    override fun getListTitle(): String {
        return "笔记列表"
    }

    override fun createSubFragment(id: String): ZxhBrandDetailNoteSubListFragment {
        return FragmentHelper.newInstance(ZxhBrandDetailNoteSubListFragment::class.java, id)
    }
}
