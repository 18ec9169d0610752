/*
 * Hosts one brand-detail list. It shows a title row and places a subclass-built sub fragment in
 * the container, passing on this fragment's "id" argument. The sub fragment later reports its
 * total back through showResultCount.
 */
package com.talravel.aidata.mvp.zxh.brand.view.fragment

import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.utils.FragmentHelper

/**
 * 品牌详情-具体列表碎片-基础
 * @param T 子列表碎片
 */
abstract class ZxhBrandDetailBaseListFragment<T: BaseFragment>: BaseFragment() {

    private var mSubFragment: T ?= null

    override fun getLayoutId(): Int {
        return R.layout.fragment_zxh_brand_detail_note_list
    }

    override fun initWidget() {
        super.initWidget()
        showResultCount(0)
        // The tag includes the list title, so different subclasses use different tags in the child
        // fragment manager.
        val tag = "ZxhBrandDetailBaseListFragment-${getListTitle()}"
        mSubFragment = FragmentHelper.addOrShowFragment(
            childFragmentManager,
            R.id.mFlContainer,
            tag,
            {
                createSubFragment(arguments?.getString("id") ?: "")
            }
        ) as T
    }

    abstract fun getListTitle(): String

    abstract fun createSubFragment(id: String): T

    /**
     * The view must already exist because of view!!. With a title "X", 0 gives "X " and 12 gives
     * "X (12)".
     */
    fun showResultCount(totalCount: Int) {
        view!!.findViewById<TextView>(R.id.mTvTitle).text = "${getListTitle()} ${if (totalCount == 0) "" else "($totalCount)"}"
    }
}
