/*
 * Hosts two child list fragments for a brand page, a "成册" list and a "单图" list, and switches
 * between them inside mFlBrandContent with show and hide transactions tagged "成册"+mType and
 * "单图"+mType. initWidget reads the arguments, builds both children from one shared bundle, adds
 * both to the child manager and leaves the "单图" child visible. mFragments keeps the "成册" child at
 * index 0 and the "单图" child at index 1, and the filter, badge and rename methods all depend on
 * that order. mLastFragmentTag records the visible child, so filter clicks, filter counts and
 * category changes reach that child.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentFindPictureBrandMainBinding
import com.talravel.aidata.mvp.aidata.home.view.support.IFilterChangedObserver
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.MonitorBrandBookListFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.MonitorBrandSimpleListFragment
import com.talravel.aidata.mvp.tiktok.host.support.IChooseControlAbility
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureBrandDetailFragment

/**
 * Receives selected-filter counts through onUpdateSelectFilterNum and shows them on the badge for
 * the visible child.
 */
class BrandMainPublishPictureDetailFragment : BaseFragment(), IFilterChangedObserver {
    private lateinit var mBinding: FragmentFindPictureBrandMainBinding
    private var mDatas: ArrayList<String>? = null
    /**
     * It is lateinit, so initViewPager must fill it before changeFragmentByTag, setName or the
     * badge methods run.
     */
    private lateinit var mFragments: ArrayList<Fragment>
    /**
     * Starts empty, so the first changeFragmentByTag call is never skipped as a repeat.
     */
    private var mLastFragmentTag = ""
    var mCategoryName = ""        //item标题
    /**
     * Replaced by the "type" argument in initViewPager and used in both child tags, for example
     * "成册品牌预售".
     */
    private var mType = "品牌预售"       //页面类型
    private var mPageId = ""
    private var mBrand = ""        //品牌

    override fun createViewByViewBinding() {
        val binding: FragmentFindPictureBrandMainBinding by viewBinding {
            FragmentFindPictureBrandMainBinding.bind(it)
        }
        mBinding = binding
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_find_picture_brand_main
    }

    override fun initWidget() {
        super.initWidget()
        // Opens the filter of the visible child; the safe cast means a child without
        // IChooseControlAbility simply ignores the click.
        mBinding.mViewChoose.setOnClickListener {
            if (mLastFragmentTag == "成册" + mType) {
                val fragment = mFragments[0] as? IChooseControlAbility
                fragment?.showFilter()
            } else {
                val fragment = mFragments[1] as? IChooseControlAbility
                fragment?.showFilter()
            }
        }
        // Must run before the tag switches below, because it sets mType and fills mFragments,
        // which newInstanceByTag returns from.
        initViewPager()
        // Adding "成册" first and then "单图" attaches both children, and the second call hides the
        // first, so "单图" ends up visible.
        changeFragmentByTag("成册" + mType)
        changeFragmentByTag("单图" + mType)
        // Unselected matches the "单图" child shown above; each tap flips the state and shows the
        // matching child.
        mBinding.mSwitch.setSelected(false)
        mBinding.mViewSwitch.setOnClickListener {
            mBinding.mSwitch.setSelected(!mBinding.mSwitch.isSelected)
            if (mBinding.mSwitch.isSelected) {
                changeFragmentByTag("成册" + mType)
            } else {
                changeFragmentByTag("单图" + mType)
            }
        }
    }

    private fun initViewPager() {
        mFragments = ArrayList()
        mDatas = ArrayList()
        mDatas?.add("成册")
        mDatas?.add("单图")

        // Missing arguments fall back to the same defaults used elsewhere, so the tags and bundle
        // never hold null.
        mType = arguments?.getString("type") ?: "品牌预售"
        mCategoryName = arguments?.getString("title") ?: ""
        val trialLimit = arguments?.getString("trialLimit") ?: ""
        mPageId = arguments?.getString("pageId") ?: ""
        mBrand = arguments?.getString("brand") ?: ""

        val fragment = MonitorBrandBookListFragment()
        val bundle = Bundle()
        bundle.putString("type", mType)
        bundle.putString("pageId", mPageId)
        bundle.putString("brand", mBrand)
        bundle.putString("title", mCategoryName)
        bundle.putBoolean("isLoad", true)
        bundle.putString("trialLimit", trialLimit)
        bundle.putString("enterType", "brand")
        fragment.arguments = bundle

        mFragments.add(fragment)

        val fragment1 = MonitorBrandSimpleListFragment()
        // Both children get the same Bundle instance, so they start with identical arguments.
        fragment1.arguments = bundle

        mFragments.add(fragment1)

        // With no brand, the title bar and its category dialog are hidden entirely.
        if (mBrand.isEmpty()) {
            mBinding.mTvTitle.visibility = View.GONE
            mBinding.mTvDown.visibility = View.GONE
            mBinding.mViewTitle.visibility = View.GONE
        } else {
            mBinding.mTvTitle.visibility = View.VISIBLE
            mBinding.mTvDown.visibility = View.VISIBLE
            mBinding.mViewTitle.visibility = View.VISIBLE
            mBinding.mViewTitle.setOnClickListener {
                activity?.let {
                    if (it is BrandMainDetailActivity) {
                        // Maps the page type to the code given to showDialog: "品牌预售" gives 9, "秀场"
                        // gives 2, and any other type gives 47.
                        val pageType = arguments?.getString("type") ?: "品牌预售"
                        val typeCode =
                            if (pageType == "品牌预售") {
                                9
                            } else if (pageType == "秀场") {
                                2
                            } else {
                                47
                            }
                        it.showDialog(
                            mCategoryName,
                            typeCode,
                            mBinding.mTvDown,
                            mBinding.mTvTitle
                        ) { category: String? ->
                            val categoryName: String = category ?: ""
                            // A null category becomes an empty name; setName returns early if the
                            // name has not changed.
                            setName(categoryName, true)
                        }
                    }
                }
            }
        }
    }


    private fun changeFragmentByTag(fragmentTag: String) {
        // Repeated taps on an already visible child do not create a transaction.
        if (fragmentTag == mLastFragmentTag) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        when {
            // A child already in the manager is shown again, and the filter badge is refreshed
            // from that child's own selection count.
            childFragmentManager.findFragmentByTag(fragmentTag) != null -> {
                val fragment = childFragmentManager.findFragmentByTag(fragmentTag)!!
                transaction.show(fragment)
                // Keeps a fragment that the manager already holds in mFragments without adding a
                // duplicate entry.
                if (!mFragments.contains(fragment)) {
                    mFragments.add(fragment)
                }
                if (fragmentTag == "成册" + mType) {
                    if (mFragments.size > 0) {
                        val ability = mFragments[0] as? IChooseControlAbility
                        setFilterNum(ability?.getFilterSelectCount() ?: 0)
                    }
                } else {
                    if (mFragments.size > 1) {
                        val ability = mFragments[1] as? IChooseControlAbility
                        setSimpleFilterNum(ability?.getFilterSelectCount() ?: 0)
                    }
                }
            }
            else -> {
                // First visit: the child from newInstanceByTag is added under the tag so later
                // calls find it.
                transaction.add(R.id.mFlBrandContent, newInstanceByTag(fragmentTag), fragmentTag)
            }
        }
        // Hides the previously visible child, so only one child is shown at a time.
        val fragment = childFragmentManager.findFragmentByTag(mLastFragmentTag)
        if (fragment != null) {
            transaction.hide(fragment)
        }
        transaction.commitAllowingStateLoss()
        // Runs the transaction right away so the next call can find this child by tag, as the
        // back-to-back calls in initWidget need.
        childFragmentManager.executePendingTransactions()
        mLastFragmentTag = fragmentTag
    }

    /**
     * Builds a child only when mFragments lacks that slot; after initViewPager both slots exist,
     * so the list entry is returned.
     */
    private fun newInstanceByTag(fragmentTag: String): Fragment {
        if (fragmentTag == "成册" + mType) {
            if (mFragments.size == 0) {
                val fragment = MonitorBrandBookListFragment()
                val bundle = Bundle()
                bundle.putString("type", mType)
                bundle.putString("pageId", mPageId)
                bundle.putString("title", mCategoryName)
                bundle.putBoolean("isLoad", true)
                fragment.arguments = bundle
                mFragments.add(fragment)
            }
            return mFragments[0]
        } else {
            if (mFragments.size == 1) {
                val bundle = Bundle()
                bundle.putString("type", mType)
                bundle.putString("pageId", mPageId)
                bundle.putString("title", mCategoryName)
                bundle.putBoolean("isLoad", false)
                val fragment = MonitorBrandSimpleListFragment()
                fragment.arguments = bundle
                mFragments.add(fragment)
            }
            return mFragments[1]
        }
    }

    fun getGender() = mCategoryName

    /**
     * Updates the title, passes the new name and refresh flag to both children, and clears the
     * badge of the visible child.
     */
    fun setName(name: String, isReFresh: Boolean? = true) {
        if (mCategoryName == name) {
            return
        }
        mCategoryName = name
        mBinding.mTvTitle.text = mCategoryName
        (mFragments[0] as FindPictureBrandDetailFragment).setGender(mCategoryName, isReFresh)
        (mFragments[1] as MonitorBrandSimpleListFragment).setName(mCategoryName, isReFresh)
        if (mLastFragmentTag == "成册" + mType) {
            setFilterNum(0)
        } else {
            setSimpleFilterNum(0)
        }
    }

    private fun setSimpleFilterNum(selectCount: Int) {
        // Zero hides the badge; any other count shows it with the number.
        if (selectCount == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        mBinding.mTvChooseNum.text = selectCount.toString()
        // Tells the "单图" child whether no filter is selected, and only once that child exists.
        if (mFragments.size > 1) {
            (mFragments[1] as MonitorBrandSimpleListFragment).setEmptyView(selectCount == 0)
        }
    }

    fun setFilterNum(num: Int) {
        if (num == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        mBinding.mTvChooseNum.text = num.toString()
        // Same rule for the "成册" child at index 0.
        if (mFragments.size > 0) {
            (mFragments[0] as FindPictureBrandDetailFragment).setEmptyView(num == 0)
        }
    }

    /**
     * Routes the count to the badge method of whichever child mLastFragmentTag marks as visible.
     */
    override fun onUpdateSelectFilterNum(num: Int) {
        if (mLastFragmentTag == "成册" + mType) {
            setFilterNum(num)
        } else {
            setSimpleFilterNum(num)
        }
    }


}
