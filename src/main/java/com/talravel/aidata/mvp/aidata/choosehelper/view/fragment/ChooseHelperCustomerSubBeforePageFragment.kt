/*
 * Builds a five-page, non-swipeable tab pager for one customer. Each page is a
 * ChooseHelperCustomerSubBeforeFragment given its own type code plus the customer id and name read
 * from this fragment's arguments. The filter button forwards its click to whichever page is
 * showing.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.fragment

import android.os.Bundle
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperCustomerSubBeforePageContract
import com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseHelperCustomerSubBeforePagePresenter
import kotlinx.android.synthetic.main.fragment_helper_customer_sub_before_page.*

class ChooseHelperCustomerSubBeforePageFragment : BaseInjectFragment<ChooseHelperCustomerSubBeforePagePresenter>(), ChooseHelperCustomerSubBeforePageContract.View {

    var mFragments = ArrayList<ChooseHelperCustomerSubBeforeFragment>()
    private var mCustomerId = ""
    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_helper_customer_sub_before_page

    override fun initWidget() {
        super.initWidget()
        // If the arguments or their keys are absent, the id and name fall back to empty strings
        // rather than null.
        mCustomerId = arguments?.getString("customerId")?:""
        val mCustomerName = arguments?.getString("customerName")?:""
        val mTitleArr = resources.getStringArray(R.array.choose_helper_customer_sub_before_array)

        mFragments.clear()
        for (i in 0..4) {
            val fragment = ChooseHelperCustomerSubBeforeFragment()
            val bundle = Bundle()
            // sub page type code for each tab position
            val type = when(i){
                // Tab positions map to codes out of order; for example, position 0 gives "2" and
                // position 4 gives "3".
                1->"6"
                2->"4"
                3->"5"
                4->"3"
                else -> "2"
            }
            bundle.putString("type", type)

            bundle.putString("customerId", mCustomerId)
            bundle.putString("customerName", mCustomerName)
            fragment.arguments = bundle
            mFragments.add(fragment)
        }
        val adapter = FragmentAdapter(childFragmentManager, mTitleArr, mFragments, false)
        mVp.adapter = adapter
        mStl.setViewPager(mVp, mTitleArr)
        // Keeps as many neighbouring pages alive as there are titles, so switching tabs does not
        // rebuild page fragments.
        mVp.offscreenPageLimit = mTitleArr.size
        mStl.currentTab = 1
        mVp.isScrollEnabled(false)
        mStl.currentTab = 0

        mViewChoose.setOnClickListener {
            // The pager index is used directly into mFragments, which relies on the adapter
            // keeping the list order.
            val fragment = mFragments[mVp.currentItem]
            fragment.onFilterClick()
        }
    }


}
