/*
 * Shows two pages, a SaaS intro and an About page, in a ViewPager that is driven by a RadioGroup
 * acting as its tab bar. The pairing runs through mTitleList in both directions. A checked tab's
 * text is looked up there to pick the page, and a selected page's title is matched back to a tab
 * button to check it. The fragment also has two buttons: one opens the contact screen and one asks
 * the host activity to check the status again.
 */
package com.talravel.aidata.mvp.aidata.trial.view.fragment

import android.content.Intent
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentTrialSubmitStateBinding
import com.talravel.aidata.mvp.aidata.about.view.AboutZhiYiFragment
import com.talravel.aidata.mvp.aidata.about.view.widget.ZhiYiSaaSIntroFragment
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.trial.view.activity.TrialCheckStateActivity

class TrialSubmitStateFragment : BaseFragment() {

    private lateinit var mBinding: FragmentTrialSubmitStateBinding
    private val mFragmentList = mutableListOf<Fragment>()
    /**
     * Titles are matched against the radio buttons' text in both directions, so each entry must
     * equal one tab button's text, and its index must match the page order in mFragmentList.
     */
    private val mTitleList = mutableListOf<String>()

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTrialSubmitStateBinding::bind)
        mBinding = binding
    }

    override fun getLayoutId(): Int = R.layout.fragment_trial_submit_state

    override fun initWidget() {
        super.initWidget()
        initTabLayout()
        initViewPager()
        mBinding.mFlContact.setOnClickListener {
            startActivity(Intent(activity,ContractUsActivity::class.java))
        }
        // The cast assumes the host is TrialCheckStateActivity; any other host makes it throw.
        mBinding.mFlEnterHomePage.setOnClickListener {
            (activity as TrialCheckStateActivity).checkStatus()
        }
    }

    private fun initTabLayout() {
        mBinding.mRgTab.setOnCheckedChangeListener { group, checkedId ->
            val rb = group.findViewById<RadioButton>(checkedId)
            // indexOf compares the button's text with the title strings; a text with no matching
            // title gives -1.
            val index = mTitleList.indexOf(rb.text)
            // The SaaS tab is bold only for index 0; any other index bolds the About tab instead.
            mBinding.rbSaaS.paint.isFakeBoldText = index == 0
            mBinding.rbAbout.paint.isFakeBoldText = index != 0
            // Passing false switches pages without the slide animation.
            mBinding.mVp.setCurrentItem(index, false)
        }
        mBinding.mRgTab.check(R.id.rbSaaS)

    }

    private fun initViewPager() {
        mTitleList.add("知衣SaaS")
        mTitleList.add("关于知衣")
        mFragmentList.add(ZhiYiSaaSIntroFragment())
        mFragmentList.add(AboutZhiYiFragment.newInstance(true))
        val adapter = RemoveableFragmentAdapter(
            childFragmentManager,
            mTitleList.toTypedArray(),
            mFragmentList, false
        )
        mBinding.mVp.adapter = adapter
        // A limit equal to the page count keeps both pages alive while the other one is shown.
        mBinding.mVp.offscreenPageLimit = mTitleList.size
        mBinding.mVp.isScrollEnabled(false)
        mBinding.mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {       }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {      }

            override fun onPageSelected(position: Int) {
                val title = mTitleList[position]

                // Map the page title back to the matching tab button
                val id = when (title) {
                    mBinding.rbSaaS.text -> {
                        R.id.rbSaaS
                    }
                    mBinding.rbAbout.text -> {
                        R.id.rbAbout
                    }
                    else -> {
                        -1
                    }
                }
                // Checking a button runs the tab listener again, which sets the same page. An
                // unmatched title gives -1, which RadioGroup treats as clearing the selection.
                mBinding.mRgTab.check(id)
            }

        })
    }

}
