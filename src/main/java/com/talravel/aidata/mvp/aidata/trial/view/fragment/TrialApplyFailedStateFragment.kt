/*
 * Shows two intro pages in a ViewPager whose tabs are a radio group, with a contact button that
 * opens ContractUsActivity. initWidget wires the tab listener first and then fills the title and
 * fragment lists and the adapter. The two lists share indexes, so a title and its page sit at the
 * same position. Tabs and pages keep each other in step by text: a checked button's text is looked
 * up in mTitleList to pick the page, and a selected page's title is matched back to a button id.
 */
package com.talravel.aidata.mvp.aidata.trial.view.fragment

import android.content.Intent
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentTrialApplyFailedStateBinding
import com.talravel.aidata.mvp.aidata.about.view.AboutZhiYiFragment
import com.talravel.aidata.mvp.aidata.about.view.widget.ZhiYiSaaSIntroFragment
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity

class TrialApplyFailedStateFragment : BaseFragment() {

    private lateinit var mBinding: FragmentTrialApplyFailedStateBinding

    /**
     * Pages for the adapter, in the same order as mTitleList.
     */
    private val mFragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Tab titles, which must equal the radio buttons' texts exactly for the tab and page lookups
     * to match.
     */
    private val mTitleList: MutableList<String> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_trial_apply_failed_state
    }

    override fun createViewByViewBinding() {
        val binding: FragmentTrialApplyFailedStateBinding by viewBinding(FragmentTrialApplyFailedStateBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        initTabLayout()
        initViewPager()
        mBinding.mFlContact.setOnClickListener {
            startActivity(Intent(activity, ContractUsActivity::class.java))
        }
    }

    private fun initTabLayout() {
        mBinding.mRgTab.setOnCheckedChangeListener { radioGroup, id ->
            val rb = radioGroup.findViewById<RadioButton>(id)
            // indexOf gives -1 when the button's text is not in mTitleList.
            val currentPosition = mTitleList.indexOf(rb.text)
            // Bolds the selected tab's label; any position other than 0, including -1, bolds
            // rbAbout.
            mBinding.rbSaaS.paint.isFakeBoldText = currentPosition==0
            mBinding.rbAbout.paint.isFakeBoldText = currentPosition!=0
            mBinding.mVp.currentItem = currentPosition
        }
        mBinding.mRgTab.check(R.id.rbSaaS)
    }

    private fun initViewPager() {
        mTitleList.add("知衣SaaS")
        mTitleList.add("关于知衣")
        mFragmentList.add(ZhiYiSaaSIntroFragment())
        mFragmentList.add(AboutZhiYiFragment.newInstance(true))
        val mAdapter =
            RemoveableFragmentAdapter(childFragmentManager, mTitleList.toTypedArray(), mFragmentList,false)
        mBinding.mVp.adapter = mAdapter as PagerAdapter
        // With a limit equal to the page count, both pages stay created while either is shown.
        mBinding.mVp.offscreenPageLimit = mTitleList.size
        mBinding.mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            // Checking a button here fires the tab listener, which sets currentItem to the page
            // already shown.
            override fun onPageSelected(position: Int) {
                mBinding.mRgTab.check(
                    when(mTitleList[position]){
                        mBinding.rbSaaS.text->{
                            R.id.rbSaaS
                        }
                        mBinding.rbAbout.text->{
                            R.id.rbAbout
                        }
                        else->{
                            -1
                        }
                    }
                )
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }
}
