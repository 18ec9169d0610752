/*
 * Clears the date adapter's pressed date type; does nothing while mDateAdapter is null.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

class TopBrandsDetailDateReset(fragment: TopBrandsDetailFragment) : () -> Unit {
    private val owner = fragment
    override fun invoke() {
        owner.mDateAdapter?.resetPressDateType()
    }
}
