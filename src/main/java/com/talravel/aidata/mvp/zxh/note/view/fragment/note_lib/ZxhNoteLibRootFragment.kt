/*
 * Hosts a two-page ViewPager whose pages are the all-notes and real-time title containers, with a
 * tab layout kept in step with it. An industry list read from this fragment's arguments is copied
 * into each page's arguments. Page titles and fragments both come from one FragmentTab list, which
 * is filled when the view is built and cleared when it is destroyed.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment.note_lib

import android.os.Bundle

import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentZxhNoteLibRootBinding
import com.talravel.aidata.mvp.zxh.note.model.FragmentTab
import com.talravel.aidata.utils.FragmentHelper
import com.talravel.aidata.utils.adapter.OnPageChangeListenerAdapter
import com.talravel.aidata.utils.ext.select

class ZxhNoteLibRootFragment:BaseFragment() {

    private lateinit var mBinding:FragmentZxhNoteLibRootBinding
    /**
     * Filled from the "industryList" argument; when that argument is absent it stays empty and the
     * pages get an empty list.
     */
    private val mSelectIndustryList = ArrayList<String>()
    private val mFragmentTabList = ArrayList<FragmentTab>()

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentZxhNoteLibRootBinding::bind)
        mBinding = binding
    }

    override fun getLayoutId(): Int = R.layout.fragment_zxh_note_lib_root

    override fun initWidget() {
        super.initWidget()
        initViewPager()
    }



    override fun initVariables() {
        super.initVariables()
        arguments?.getStringArrayList("industryList")?.let {
            mSelectIndustryList.addAll(it)
        }
    }

    /**
     * Each child bundle gets mSelectIndustryList as it stands when this runs, so the list must
     * already be filled.
     */
    private fun initViewPager(){
        mFragmentTabList.add(
                FragmentTab(
                    "全部",
                    FragmentHelper.newInstance(
                        NoteLibTitleContainerFragment::class.java,
                        Bundle().apply {
                            putStringArrayList("industryList",mSelectIndustryList)
                        }
                    )
                )
        )
        mFragmentTabList.add(
            FragmentTab(
                "实时",
               FragmentHelper.newInstance(
                   RealTimeNoteTitleContainerFragment::class.java,
                   Bundle().apply {
                       putStringArrayList("industryList",mSelectIndustryList)
                   }
               )
            )
        )


        // Titles and fragments come from the same list, so their indices line up.
        val mFragmentAdapter = FragmentAdapter(
            childFragmentManager,
            mFragmentTabList.map { it.title }.toTypedArray(),
            mFragmentTabList.map { it.fragment },
            false
        )

        // Re-applies the tab selection style on every page change, so swiping the pager updates
        // the tab strip.
        mBinding.mViewPager.addOnPageChangeListener(object:OnPageChangeListenerAdapter() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                mBinding.mTabLayout.select(position, 20f, 16f)
            }
        })

        mBinding.mViewPager.adapter = mFragmentAdapter
        // The limit equals the page count, two here, so neither page is dropped when off screen.
        mBinding.mViewPager.offscreenPageLimit = mFragmentAdapter.getSize()
        mBinding.mTabLayout.apply {
            setViewPager(mBinding.mViewPager)
        }
        // Styles the first tab up front, because the listener above only reacts to later page
        // changes.
        mBinding.mTabLayout.select(0, 20f, 16f)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // initViewPager appends to this list, so without the clear a rebuilt view would hold four
        // tabs instead of two.
        mFragmentTabList.clear()
    }
}
