/*
 * Supplies the title and a ZxhBrandDetailHostSubListFragment built from the brand id, so the base
 * class can host that sub list.
 */
package com.talravel.aidata.mvp.zxh.brand.view.fragment

import com.talravel.aidata.utils.FragmentHelper

/**
 * 品牌库-品牌详情-合作达人
 *
 */
class ZxhBrandDetailCoopHostFragment: ZxhBrandDetailBaseListFragment<ZxhBrandDetailHostSubListFragment>() {

    override fun getListTitle(): String {
        return "合作达人"
    }

    override fun createSubFragment(id: String): ZxhBrandDetailHostSubListFragment {
        return FragmentHelper.newInstance(ZxhBrandDetailHostSubListFragment::class.java, id)
    }
}
