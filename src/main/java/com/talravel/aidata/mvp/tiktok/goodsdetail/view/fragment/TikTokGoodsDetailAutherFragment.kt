/*
 * Shows one of two author sub-pages inside a child container and switches between them by hiding
 * one and showing the other, so each sub-page is created only once. initWidget picks the first
 * page from the "subTab" argument, and changeSubPage switches pages later. mLastFragmentTag
 * records which child is visible and is kept across instance-state save and restore. Each child
 * gets the "itemId" argument plus an int type that selects live (1) or feed (2).
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment

class TikTokGoodsDetailAutherFragment : BaseFragment() {

    /**
     * Tag of the visible child, empty until the first switch; because it is restored in onCreate,
     * a recreated page skips the default choice in initWidget.
     */
    private var mLastFragmentTag = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLastFragmentTag = savedInstanceState?.getString("lastFragmentTag") ?: ""
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("lastFragmentTag", mLastFragmentTag)
    }

    override fun initWidget() {
        super.initWidget()
        // A page restored from saved state stays shown.
        if (mLastFragmentTag.isNotEmpty()) return
        // Any subTab other than "作品达人", including a missing argument, opens the live page.
        val type = arguments?.getString("subTab") ?: "直播达人"
        if (type == "作品达人") {
            changeFragmentByTag("tiktokGoodsDetailFeed")
        } else {
            changeFragmentByTag("tiktokGoodsDetailLive")
        }
    }

    private fun changeFragmentByTag(fragmentTag: String) {
        // Selecting the page already shown does nothing, so no extra transaction is made.
        if (fragmentTag == mLastFragmentTag) return
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // A child that already exists under this tag, such as one restored by the child manager,
        // is shown instead of added again, so two fragments never share one tag.
        if (fragmentManager.findFragmentByTag(fragmentTag) != null) {
            transaction.show(fragmentManager.findFragmentByTag(fragmentTag)!!)
        } else {
            transaction.add(R.id.fl_tiktok_goods_sub_container, newInstanceByTag(fragmentTag), fragmentTag)
        }
        // On the first switch the empty tag matches no fragment, so nothing is hidden.
        if (fragmentManager.findFragmentByTag(mLastFragmentTag) != null) {
            transaction.hide(fragmentManager.findFragmentByTag(mLastFragmentTag)!!)
        }
        transaction.commitAllowingStateLoss()
        // Running the commit at once lets the next findFragmentByTag call see the child just
        // added.
        fragmentManager.executePendingTransactions()
        // Updated only after the commit, so the next switch hides this child.
        mLastFragmentTag = fragmentTag
    }

    private fun newInstanceByTag(fragmentTag: String): Fragment {
        val itemId = arguments?.getString("itemId")
        // type 1: live authors, type 2: feed authors
        return when (fragmentTag) {
            "tiktokGoodsDetailFeed" -> {
                TikTokGoodsDetailAutherSubFragment().apply {
                    arguments = Bundle().apply {
                        putString("itemId", itemId)
                        putInt("type", 2)
                    }
                }
            }
            "tiktokGoodsDetailLive" -> {
                TikTokGoodsDetailAutherSubFragment().apply {
                    arguments = Bundle().apply {
                        putString("itemId", itemId)
                        putInt("type", 1)
                    }
                }
            }
            else -> {
                TikTokGoodsDetailAutherSubFragment().apply {
                    arguments = Bundle().apply {
                        putString("itemId", itemId)
                        putInt("type", 1)
                    }
                }
            }
        }
    }

    fun changeSubPage(autherType: String) {
        if (autherType == "作品达人") {
            changeFragmentByTag("tiktokGoodsDetailFeed")
        } else {
            changeFragmentByTag("tiktokGoodsDetailLive")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_goods_sub_container
    }
}
