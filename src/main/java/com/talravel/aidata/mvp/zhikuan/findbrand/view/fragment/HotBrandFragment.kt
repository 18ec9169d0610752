package com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.databinding.FragmentHotBrandBinding

/**
 * The 热门品牌 page of 找品牌: the hot brands and the brand packs (品牌合辑), one tab each. The outer
 * pager may only be swiped on from the last tab (FindBrandFragment.checkCanScrollViewPager).
 */
class HotBrandFragment : BaseZkFragment() {

    private var mBinding: FragmentHotBrandBinding? = null
    private val mFragments = ArrayList<Fragment>()

    /** The tab shown. */
    val currentItem: Int
        get() = mBinding?.mVpList?.currentItem ?: 0

    override fun getLayoutId(): Int = R.layout.fragment_hot_brand

    override fun initStatusBar(viewStatus: View?) {}

    override fun initWidget() {
        super.initWidget()
        val binding = FragmentHotBrandBinding.bind(requireView())
        mBinding = binding
        if (mFragments.isEmpty()) {
            mFragments.add(HotBrandDetailFragment())
            mFragments.add(BrandPackFragment())
        }
        val titles = arrayOf("热门品牌", "品牌合辑")
        binding.mVpList.adapter = FragmentAdapter(childFragmentManager, titles, mFragments)
        binding.mVpList.offscreenPageLimit = titles.size
        binding.mStl.setViewPager(binding.mVpList, titles)
        binding.mVpList.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                (parentFragment as? FindBrandFragment)?.checkCanScrollViewPager()
            }
        })
    }
}
