/*
 * Hosts the TikTok sections of a goods detail page in one child container, or shows a
 * no-permission panel when AppUtils.checkTiktokAuth() fails. Sections are child fragments keyed by
 * tag. changeFragmentByTag adds each one on first use and later only shows it, hiding the previous
 * one, so a section keeps its state while switched away. changeSubPage maps a section label to a
 * tag, and newInstanceByTag builds each fragment with the item id. mLastFragmentTag records the
 * visible tag, and both the skip check and the hide step depend on it.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment.tiktok

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.FragmentTiktokGoodsSubContainerBinding
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.GoodsTiktokDetailVideoFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TikTokGoodsDetailAutherSubFragment
import com.talravel.aidata.utils.AppUtils

class GoodsTiktokDetailFragment : BaseFragment() {
    /**
     * Assigned in createViewByViewBinding; initWidget reads it, so it must be set before then.
     */
    private lateinit var mBinding: FragmentTiktokGoodsSubContainerBinding
    /**
     * Empty means no section is shown yet; a lookup for "" finds no fragment, so the first switch
     * hides nothing.
     */
    private var mLastFragmentTag: String = ""
    private var mItemId = ""

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding(FragmentTiktokGoodsSubContainerBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        // A missing itemId becomes an empty string before it is passed to the child fragments.
        mItemId = arguments?.getString("itemId", "") ?: ""
        val isTest: String by SpUserInfoUtils("cooperationType", "")
        if (AppUtils.checkTiktokAuth()) {
            mBinding.mClNoAuth.visibility = View.GONE
            // With permission, the overview section is the first one shown.
            changeFragmentByTag("goodsDetailTiktokDetail")
        } else {
            mBinding.mClNoAuth.visibility = View.VISIBLE
            // The empty listener makes the panel clickable, so taps on it are consumed and do not
            // reach the views underneath.
            mBinding.mClNoAuth.setOnClickListener { }
            mBinding.mTvNoAuthTips.text = "购买或升级版本后，即可查看抖衣模块"
        }

    }

    private fun changeFragmentByTag(tag: String) {
        // Asking for the section that is already visible does nothing.
        if (tag == mLastFragmentTag) return

        childFragmentManager.beginTransaction().apply {
            // An existing fragment is reused and shown, so it is not created twice under the same
            // tag.
            if (childFragmentManager.findFragmentByTag(tag) != null) {
                show(childFragmentManager.findFragmentByTag(tag)!!)
            } else {
                add(
                    R.id.mFlSubDetail,
                    newInstanceByTag(tag),
                    tag
                )

            }

            // Hides the previously visible section so that only one is shown at a time in the
            // container.
            if (childFragmentManager.findFragmentByTag(mLastFragmentTag) != null) {
                hide(childFragmentManager.findFragmentByTag(mLastFragmentTag)!!)
            }
            // Does not throw if state was already saved, but the change may be lost when the
            // fragment is restored.
            commitAllowingStateLoss()
            // Runs the transaction now, so the next call's findFragmentByTag sees the added
            // fragment, in step with mLastFragmentTag.
            childFragmentManager.executePendingTransactions()
            mLastFragmentTag = tag
        }

    }


    /**
     * Each field holds the latest instance of its kind and is replaced whenever newInstanceByTag
     * creates another.
     */
    private var mGoodsDetailTiktokMainFragment: GoodsDetailTiktokMainFragment? = null
    private var mTiktokGoodsDetailVideoFragment: GoodsTiktokDetailVideoFragment? = null
    private var mTikTokGoodsDetailAutherSubFragment: TikTokGoodsDetailAutherSubFragment? = null

    private fun newInstanceByTag(tag: String): Fragment {
        val bundle = Bundle()
        bundle.putString("itemId", mItemId)
        when (tag) {
            "goodsDetailTiktokDetail" -> {
                mGoodsDetailTiktokMainFragment = GoodsDetailTiktokMainFragment()
                return mGoodsDetailTiktokMainFragment!!.apply {
                    arguments = bundle
                }
            }
            "goodsDetailTiktokVideo" -> {
                mTiktokGoodsDetailVideoFragment = GoodsTiktokDetailVideoFragment()
                return mTiktokGoodsDetailVideoFragment!!.apply {
                    arguments = bundle
                }
            }
            "goodsDetailTiktokHost" -> {
                mTikTokGoodsDetailAutherSubFragment = TikTokGoodsDetailAutherSubFragment()
                bundle.putString("itemId", arguments?.getString("itemId"))
                bundle.putInt("type", 2)
                return mTikTokGoodsDetailAutherSubFragment!!.apply {
                    arguments = bundle
                }
            }
            else -> {
                mTikTokGoodsDetailAutherSubFragment = TikTokGoodsDetailAutherSubFragment()
                bundle.putString("itemId", arguments?.getString("itemId"))
                bundle.putInt("type", 2)
                return mTikTokGoodsDetailAutherSubFragment!!.apply {
                    arguments = bundle
                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_goods_sub_container
    }

    /**
     * "抖音概览" selects the overview tag and "作品分析" the video tag; every other label, including
     * unknown ones, selects the host tag.
     */
    fun changeSubPage(type: String) {
        if (type == "抖音概览") {
            changeFragmentByTag("goodsDetailTiktokDetail")
        } else if (type == "作品分析") {
            changeFragmentByTag("goodsDetailTiktokVideo")
        } else {
            changeFragmentByTag("goodsDetailTiktokHost")
        }
    }

}
