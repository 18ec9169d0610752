/*
 * Shows a ViewPager of picture detail pages, built only after the enter animation ends, from the
 * list, start index, owning fragment and inspiration id passed to initPictureList. Page selections
 * go back to the owning fragment. When scrolling settles and there is no inspiration id, the
 * current child fragment's onPageChange runs. setBackWay and initStatusBar switch on
 * back-to-finish and status bar handling, which onDestroyView then acts on.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.PictureDetailFragmentAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.utils.KhLog
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.StatusBarUtil
import kotlinx.android.synthetic.main.fragment_picture_detail_page.*

class PictureDetailPageFragment : BaseZkFragment() {
    // Set only by setBackWay. When true, back pops this fragment, and destroying the view either
    // clears the stored enterType or finishes the activity.
    private var mBackToFinish: Boolean = false
    private var mType: String = ""

    private var mIsNeedResetStatusBar = false

    var mPictureList: List<BasePictureBean>? = null

    var mInspirationId: String? = null

    var mIndex = 0

    private var mFragmentAdapter: PictureDetailFragmentAdapter? = null

    private var mRootFragment: BasePictureFragment<*>? = null

    private var mHideBottomBar = false

    override fun getLayoutId(): Int = R.layout.fragment_picture_detail_page

    fun setBackWay() {
        mBackToFinish = true
    }

    override fun initWidget() {
        super.initWidget()
        // mType reads the delegate before it is assigned an empty string, so it keeps the earlier
        // value.
        var type: String by SpUserInfoUtils("deepEnterType", "")
        mType = type
        type = ""
    }


    fun initStatusBar() {
        mIsNeedResetStatusBar = true
    }

    // Acts only after initStatusBar() has been called. Clearing FLAG_FULLSCREEN here is undone in
    // onDestroyView.
    override fun initStatusBar(viewStatus: View?) {
        if (mIsNeedResetStatusBar) {
            StatusBarUtil.setLightMode(activity!!)
            activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    // Must run before onEnterAnimationEnd, since lazyLoadFragment builds the adapter from these
    // fields.
    fun initPictureList(
        data: List<BasePictureBean>?,
        index: Int,
        basePictureFragment: BasePictureFragment<*>?,
        inspirationId: String? = null,
        hideBottomBar: Boolean = false
    ) {
        mPictureList = data
        KhLog.e("itemSize = ${mPictureList?.size}")
        mIndex = index
        mRootFragment = basePictureFragment
        mInspirationId = inspirationId
        mHideBottomBar = hideBottomBar
    }

    fun notifyDataList() {
        mFragmentAdapter?.notifyDataSetChanged()
    }

    override fun initRootBottomBar() {
    }


    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        lazyLoadFragment()
    }

    // The adapter is attached before currentItem is set, so mIndex selects a real page.
    private fun lazyLoadFragment() {
        mFragmentAdapter = PictureDetailFragmentAdapter(
            childFragmentManager,
            dataList = mPictureList,
            mVpPicture = mVpPicture,
            mInspirationId = mInspirationId
        ).apply {
            setIsClear(true)
        }

        mVpPicture.adapter = mFragmentAdapter
        mVpPicture.currentItem = mIndex

        mVpPicture.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        // Only when there is no inspiration id. If the adapter or its fragment
                        // list is missing, or currentItem is past the list, getOrNull yields null
                        // and nothing is called.
                        if ((mInspirationId.isNullOrEmpty())) {
                            val fragmentList = mFragmentAdapter?.getFragment()
                            (if (mFragmentAdapter == null || fragmentList == null)
                                null else fragmentList.getOrNull(mVpPicture.currentItem))?.let {
                                (it as PictureDetailFragment).onPageChange()
                            }
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                mRootFragment?.onScrollToPosition(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {


            }

        })

        // Capped at 5: 8 pictures give 5, 3 give 3, and a null list gives 0, which ViewPager
        // raises to its minimum of 1.
        mVpPicture.offscreenPageLimit =
            if ((mPictureList?.size
                    ?: 0) > 5
            ) 5 else mPictureList?.size ?: 0
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // notifyDataList does nothing after this until lazyLoadFragment creates a new adapter.
        mFragmentAdapter = null
        (activity as? ZkHomeActivity)?.hideBottomBar()

        if (mBackToFinish) {
            // Entered from "picturedetail": the stored enterType is cleared and the activity stays
            // open.
            if (mType == "picturedetail") {
                var enterType: String by SpUserInfoUtils("enterType", "")
                enterType = ""
            } else {
                activity?.finish()
            }
        }

        if (mIsNeedResetStatusBar) {
            activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }


    }

    // With mBackToFinish set, back pops this fragment and reports the event as handled.
    override fun onBackPressedSupport(): Boolean {
        if (mBackToFinish) {
            pop()
            return true
        }
        return super.onBackPressedSupport()
    }

}
