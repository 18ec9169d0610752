/*
 * Builds a four-tab subscription page with two blogger lists, a brand list and a topic list, shown
 * in a swipeable pager linked to a tab strip. initWidget creates each child fragment, tells it its
 * source through a "sourceType" argument, and wires all four through FragmentAdapter into the
 * pager and tabs. It then sets up the back button and a search button that opens a finder screen
 * chosen by the pager's current page. Tab titles come from a string array resource plus two fixed
 * titles, so they line up with the four fragments only when that resource holds two entries.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.flyco.tablayout.SlidingTabLayout
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.FindBloggerFragment
import com.talravel.aidata.mvp.zhikuan.findbrand.view.fragment.FindBrandFragment
import com.talravel.aidata.mvp.zhikuan.topic.view.fragment.FashionTopicFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.ControlScrollViewPager
import com.talravel.aidata.widget.IconFontTextView

class SubscribeBloggerPageFragment : BaseZkFragment() {

    /**
     * Pages in tab order; each index equals the pager position that the search handler switches
     * on.
     */
    var mFragment = arrayListOf<Fragment>()

    private lateinit var mInsFragment: SubscribeBloggerFragment
    private lateinit var mWeiboFragment: SubscribeBloggerFragment
    private lateinit var mBrandFragment: SubscribeMyBrandFragment
    private lateinit var mSubscribeMyTopicFragment: SubscribeMyTopicFragment

    override fun initStatusBar(viewStatus: View?) {
        super.initStatusBar(viewStatus)
        // mContext!! throws if the context is not yet attached.
        viewStatus?. setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.white))
    }

    override fun initWidget() {
        super.initWidget()

        val tabTitleList = arrayListOf<String>()
        val tabTitle = resources.getStringArray(R.array.zk_array_subscribe_blogger)
        tabTitleList.addAll(tabTitle)
        // Appended after the resource titles so they land at positions 2 and 3, matching the brand
        // and topic fragments.
        tabTitleList.add("品牌")
        tabTitleList.add("话题")

        mInsFragment = SubscribeBloggerFragment()
        // Each child gets its own Bundle; sourceType 1 and 2 are the only thing separating the two
        // lists that share SubscribeBloggerFragment.
        var bundle = Bundle()
        bundle.putInt("sourceType", 1)
        mInsFragment.arguments = bundle

        mWeiboFragment = SubscribeBloggerFragment()
        bundle = Bundle()
        bundle.putInt("sourceType", 2)
        mWeiboFragment.arguments = bundle

        mBrandFragment = SubscribeMyBrandFragment()
        bundle = Bundle()
        bundle.putInt("sourceType", 3)
        mBrandFragment.arguments = bundle

        mSubscribeMyTopicFragment = SubscribeMyTopicFragment()
        bundle = Bundle()
        bundle.putInt("sourceType", 4)
        mSubscribeMyTopicFragment.arguments = bundle

        mFragment.add(mInsFragment)
        mFragment.add(mWeiboFragment)
        mFragment.add(mBrandFragment)
        mFragment.add(mSubscribeMyTopicFragment)
        val adapter = FragmentAdapter(childFragmentManager,
                tabTitleList.toTypedArray(),
                mFragment, false)
        requireView().findViewById<ControlScrollViewPager>(R.id.mVpSub).adapter =
                adapter
        // A limit of 4 covers every other page, so none of the four children is torn down while
        // swiping.
        requireView().findViewById<ControlScrollViewPager>(R.id.mVpSub).offscreenPageLimit = 4
        requireView().findViewById<SlidingTabLayout>(R.id.mStlSub).setViewPager(requireView().findViewById(R.id.mVpSub),
            tabTitleList.toTypedArray())
        requireView().findViewById<SlidingTabLayout>(R.id.mStlSub).currentTab = 0

        requireView().findViewById<IconFontTextView>(R.id.mTvBack)?.setOnClickListener {
            pop()
        }
        requireView().findViewById<IconFontTextView>(R.id.mTvIconSearch).setOnClickListener {
            // Repeated quick taps are dropped so one tap opens only one search screen.
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            when {
                // Positions 0 and 1 open FindBloggerFragment with the same sourceType as that
                // tab's list, position 2 opens brand search, and any other position, in practice
                // 3, opens topic search.
                requireView().findViewById<ControlScrollViewPager>(R.id.mVpSub).currentItem == 0 -> {
                    var fragment = FindBloggerFragment()
                    var bundle = Bundle()
                    bundle.putInt("sourceType", 1)
                    fragment.arguments = bundle
                    start(fragment)
                }
                requireView().findViewById<ControlScrollViewPager>(R.id.mVpSub).currentItem == 1 -> {
                    var fragment = FindBloggerFragment()
                    var bundle = Bundle()
                    bundle.putInt("sourceType", 2)
                    fragment.arguments = bundle
                    start(fragment)
                }
                requireView().findViewById<ControlScrollViewPager>(R.id.mVpSub).currentItem == 2 -> {
                    start(FindBrandFragment())
                }
                else -> {
                    start(FashionTopicFragment())
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_subscribe_blogger_page
    }
}
