/*
 * Shows a swipeable pager of picture lists, one page per blogger, with a dot indicator that
 * follows the selected page. The page list is the data given to initParams, minus entries whose
 * updateType is 1. initParams must run before onEnterAnimationEnd, because that is where mData and
 * mCurrentIndex become child pages. Only the start page is flagged to fetch when it loads; any
 * other page fetches the first time the pager selects it. When the view is destroyed, an event
 * with code 80 is posted on the default EventBus.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.subscribe.model.UpdateBloggerBean
import kotlinx.android.synthetic.main.fragment_subscribe_update_blogger_page.*
import org.greenrobot.eventbus.EventBus

class SubscribeUpdateBloggerPageFragment : BaseZkFragment(){

     /**
      * Start page, used as an index into the filtered mData, so it counts only the entries that
      * were kept.
      */
     private var mCurrentIndex: Int = 0
    private var mData: List<UpdateBloggerBean>? = null

    override fun initStatusBar(viewStatus :View?) {
        super.initStatusBar(viewStatus)
        viewStatus?.setBackgroundColor((ContextCompat.getColor(mContext!!, R.color.white)))
    }

    override fun initRootBottomBar() {
        (activity as? ZkHomeActivity)?.hideBottomBar()
    }

    override fun getLayoutId(): Int = R.layout.fragment_subscribe_update_blogger_page

    /**
     * Child pages in the same order as mData, so one pager position indexes both lists.
     */
    var mFragment : ArrayList<SubscribeUpdatePictureFragment> = ArrayList()


    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // Each page gets its sourceType (1 when null), its bloggerId, and an isCurrentPage flag
        // that is true only for the start page. With three entries and mCurrentIndex 1, only the
        // second page is flagged to fetch at once.
        mData?.forEachIndexed{  index, bean ->
            var fragment = SubscribeUpdatePictureFragment()
            var bundle = Bundle()
            bundle.putInt("sourceType",bean.sourceType?:1)
            bundle.putString("bloggerId",bean.bloggerId)
            bundle.putBoolean("isCurrentPage",index == mCurrentIndex)
            fragment.arguments = bundle
            mFragment.add(fragment)
        }
        val adapter = FragmentAdapter(childFragmentManager, null, mFragment, false)
        mVpSub.adapter = adapter
        // Keeps up to ten pages on each side alive, so pages that have already loaded are not
        // rebuilt while swiping.
        mVpSub.offscreenPageLimit = 10
        mVpSub.currentItem = mCurrentIndex
        mPdsPoint.addPoint(mData?.size?:0, 2)
        // Deferred with post, so the selection runs after the indicator has handled the points
        // added just above.
        mPdsPoint.post {
            mPdsPoint.selectPoint(mCurrentIndex,true)
        }
        mVpSub.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // mFragment[position] is valid only because the adapter was built from mFragment in
            // the same order.
            override fun onPageSelected(position: Int) {
                mPdsPoint.selectPoint(position)
                /*load the selected page's pictures on first display*/
                mFragment[position].onPageSelected()
            }
        })
        mVpSub.isScrollEnabled(true)
        mTvBack?.setOnClickListener { pop() }
    }

    fun initParams(position: Int, data: List<UpdateBloggerBean>?){
        // Drops entries whose updateType is 1; a null updateType counts as 0, so those entries are
        // kept.
        mData = data?.filter { (it.updateType ?: 0) != 1 }
        mCurrentIndex = position

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().post(BaseEventBean(80))

    }
}
