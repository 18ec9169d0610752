/*
 * Hosts a three-page ViewPager of ranking fragments whose kind is picked once from the "title"
 * argument, and keeps three radio buttons in step with the pager. initWidget runs one of four init
 * methods to fill mTitles and mFragments side by side, then builds the adapter from them, so both
 * lists must be filled before the adapter is set. Radio checks move the pager and page changes
 * re-check the matching radio. The host later calls setGroupType and openWordsDateDialog, which
 * forward to every page by casting mFragments to the detail type that mType chose.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.aidata.top.model.WordsDateModel
import com.talravel.aidata.mvp.aidata.top.view.activity.TopActivity
import kotlinx.android.synthetic.main.fragment_top.*

class TopFragment : BaseFragment() {

    // Defaults to "商品". It picks both which detail fragment class is created and which cast
    // setGroupType uses, so the two when blocks must stay in step.
    private var mType: String = "商品"

    override fun getLayoutId(): Int {
        return R.layout.fragment_top
    }

    private var mTitles = ArrayList<String>()
    private var mFragments = ArrayList<Fragment>()

    override fun initWidget() {
        super.initWidget()
        // A missing arguments bundle or a missing key both end as "商品", and any value other than
        // the three named ones goes to initBrand.
        mType = arguments?.getString("title", "商品") ?: "商品"
        when (mType) {
            "商品" -> initGoods()
            "店铺" -> initShop()
            "热词" -> initWords()
            else -> initBrand()
        }

        // Checking one button moves the pager to its page and unchecks the other two. Only mRbOne
        // switches its own typeface to bold here.
        mRbOne.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mVp.currentItem = 0
                mRbOne.typeface = Typeface.DEFAULT_BOLD
                mRbTwo.isChecked = false
                mRbTwo.typeface = Typeface.DEFAULT
                mRbThree.isChecked = false
                mRbThree.typeface = Typeface.DEFAULT
            }
        }

        mRbTwo.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mVp.currentItem = 1
                mRbOne.isChecked = false
                mRbOne.typeface = Typeface.DEFAULT
                mRbThree.isChecked = false
                mRbThree.typeface = Typeface.DEFAULT
            }
        }

        mRbThree.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mVp.currentItem = 2
                mRbOne.isChecked = false
                mRbTwo.isChecked = false
                mRbOne.typeface = Typeface.DEFAULT
                mRbTwo.typeface = Typeface.DEFAULT

            }
        }

        // This runs after the init call because the adapter takes the title array and fragment
        // list as they stand at this point.
        mVp.adapter = FragmentAdapter(childFragmentManager, mTitles.toTypedArray(), mFragments, false)
        // The limit equals the page count (3), so every page stays alive and the forEach calls in
        // setGroupType and openWordsDateDialog reach existing fragments.
        mVp.offscreenPageLimit = mTitles.size
        mVp.currentItem = 0
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Setting isChecked to true fires that button's listener above, which sets
                // currentItem to this same position, so the two directions settle without looping.
                // Positions outside 0..2 change nothing.
                when (position) {
                    0 -> {
                        mRbThree.isChecked = false
                        mRbOne.isChecked = true
                        mRbTwo.isChecked = false
                    }
                    1 -> {
                        mRbThree.isChecked = false
                        mRbOne.isChecked = false
                        mRbTwo.isChecked = true
                    }
                    2 -> {
                        mRbThree.isChecked = true
                        mRbOne.isChecked = false
                        mRbTwo.isChecked = false
                    }
                }
            }
        })
    }

    // Every page is cast to TopWordsDetailFragment, so this assumes mType is "热词". The chosen item
    // and its position are pushed to all three pages, not only the visible one.
    fun openWordsDateDialog(list: ArrayList<WordsDateModel>, selectPosition: Int) {
        (activity as TopActivity).openWordsDateDialog(list, selectPosition) { selected, position ->
            mFragments.forEach {
                (it as TopWordsDetailFragment).onSelected(selected, position)
            }
        }
    }

    // Each page gets "title" set to its label and "type" set to its 1-based index as text, so the
    // third entry gets "3".
    private fun initGoods() {
        mTitles.add("热门榜")
        mTitles.add("飙升榜")
        mTitles.add("新品榜")
        mRbThree.text = "新品榜"
        mTitles.forEachIndexed { index, value ->
            val fragment = TopGoodsDetailFragment()
            val bundle = Bundle()
            bundle.putString("title", value)
            bundle.putString("type", "${index + 1}")
            fragment.arguments = bundle
            mFragments.add(fragment)
        }
    }

    private fun initShop() {
        mTitles.add("热门榜")
        mTitles.add("飙升榜")
        mTitles.add("新品榜")
        mRbThree.text = "新品榜"
        mTitles.forEachIndexed { index, value ->
            val fragment = TopShopDetailFragment()
            val bundle = Bundle()
            bundle.putString("title", value)
            bundle.putString("type", "${index + 1}")
            fragment.arguments = bundle
            mFragments.add(fragment)
        }
    }

    private fun initBrand() {
        mTitles.add("热门榜")
        mTitles.add("飙升榜")
        mTitles.add("新品榜")
        mRbThree.text = "新品榜"
        mTitles.forEachIndexed { index, value ->
            val fragment = TopBrandsDetailFragment()
            val bundle = Bundle()
            bundle.putString("title", value)
            bundle.putString("type", "${index + 1}")
            fragment.arguments = bundle
            mFragments.add(fragment)
        }
    }

    // Unlike the other three branches, this makes mRbThree visible and does not set its text.
    private fun initWords() {
        mTitles.add("热词榜")
        mTitles.add("飙升榜")
        mTitles.add("新增词")
        mRbThree.visibility = View.VISIBLE
        mTitles.forEachIndexed { index, value ->
            val fragment = TopWordsDetailFragment()
            val bundle = Bundle()
            bundle.putString("title", value)
            bundle.putString("type", "${index + 1}")
            fragment.arguments = bundle
            mFragments.add(fragment)
        }
    }

    // Before initWidget the list is empty and nothing happens. The cast for each branch matches
    // the class that initWidget created for the same mType.
    fun setGroupType(type: String, rootCategory: String, category: String) {
        when (mType) {
            "商品" -> {
                mFragments.forEach {
                    (it as TopGoodsDetailFragment).setGroupType(type, rootCategory, category)
                }
            }
            "店铺" -> {
                mFragments.forEach {
                    (it as TopShopDetailFragment).setGroupType(type, rootCategory, category)
                }
            }
            "热词" -> {
                mFragments.forEach {
                    (it as TopWordsDetailFragment).setGroupType(type, rootCategory, category)
                }
            }
            else -> {
                mFragments.forEach {
                    (it as TopBrandsDetailFragment).setGroupType(type, rootCategory, category)
                }
            }
        }
    }

    // Gives 0..2 once the adapter is set, matching the index of the checked radio button.
    fun getCurrentPosition(): Int {
        return mVp.currentItem
    }
}
