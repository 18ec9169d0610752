package com.talravel.aidata.mvp.zhikuan.picture.view.fragment

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.widget.ControlScrollViewPager
import com.talravel.aidata.mvp.zhikuan.picture.impl.PictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PictureDetailPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PreviewPictureActivity
import com.talravel.aidata.mvp.zhikuan.picture.view.adapter.PictureVpAdapter
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.GuideDesignClickDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.NoDispatchCoordinateLayout
import com.talravel.aidata.widget.PictureDetailControlScrollView
import com.talravel.aidata.widget.PictureDetailScrollView
import java.util.UUID

class PictureDetailFragment: BaseInjectFragment<PictureDetailPresenter>(), PictureDetailContract.View {
    private var mMainUrl = ""
    private val mPageID = UUID.randomUUID().toString() + javaClass.name
    private lateinit var pictureVpAdapter: PictureVpAdapter
    private var mFragments = ArrayList<Fragment>()
    private var mPicturePageBeanList = ArrayList<PictureDetailPageBean>()
    private var mPictureDetailBeanList = ArrayList<PictureDetailBean>()
    private var mPlatformId = 11
    var mPictureDetailBean: PictureDetailBean? = null

    private fun initViewPage(result: ArrayList<PictureDetailBean>?, isSetVp: Boolean?) {

        // Compares by content, so an equal list is left alone. When result is this same list,
        // clearing first and then copying from it would empty it.
        if (mPictureDetailBeanList != result) {
            mPictureDetailBeanList.clear()
            result?.let { mPictureDetailBeanList.addAll(it) }
        }

        getNewDataList(result)

        // start on the page showing the main picture, otherwise on the first one
        var index = 0
        if (mPicturePageBeanList.size > 1) {
            requireView().findViewById<PictureDetailScrollView>(R.id.mHslPoint).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.mViewShadow).visibility = View.VISIBLE
            requireView().findViewById<PictureDetailScrollView>(R.id.mHslPoint).addPoint(mPicturePageBeanList.size, 1)
            // The labelled run lets the return stop forEachIndexed at the first match, so with
            // duplicate urls the earliest page wins.
            run breaking@{
                mPicturePageBeanList.forEachIndexed { i, pictureDetailPageBean ->
                    if (pictureDetailPageBean.url == mMainUrl) {
                        index = i
                        return@breaking
                    }
                }
            }
        } else {
            requireView().findViewById<PictureDetailScrollView>(R.id.mHslPoint).visibility = View.GONE
            requireView().findViewById<View>(R.id.mViewShadow).visibility = View.GONE
        }
        val vpParams = requireView().findViewById<ViewPager>(R.id.mVpList).layoutParams
        // Starts at the chosen page's height. With no pages or a null height it falls back to the
        // screen width, giving a square pager.
        vpParams.height = mPicturePageBeanList.getOrNull(index)?.height ?: AppUtils.getScreenWidth()
        requireView().findViewById<ViewPager>(R.id.mVpList).layoutParams = vpParams

        // A new adapter is built on every call, so each listener below is attached to this
        // instance only.
        pictureVpAdapter = PictureVpAdapter(mPicturePageBeanList, requireView().findViewById(R.id.mVpList))
        requireView().findViewById<ViewPager>(R.id.mVpList).adapter = pictureVpAdapter
        pictureVpAdapter.setOnTagClickListener {
            Log.d("pictureVpAdapter", (it == null).toString())
            // A null box clears both tabs: design data is marked empty, the similar-picture map is
            // cleared and the app bar is expanded.
            if (it == null) {
                view?.findViewById<AppBarLayout>(R.id.mAbl)?.setExpanded(true)
                designDataIsEmpty()
                (mFragments.getOrNull(1) as? PictureSimiarPicFragment)?.clearMap()
                return@setOnTagClickListener
            }
            val boxLabelInfoList = formatLabelList(it)
            val newLabelList = sortLabel(boxLabelInfoList)
            // Zero sorted labels marks design data empty, but initDesignData still runs below with
            // the same box.
            if (newLabelList.size == 0) {
                view?.findViewById<AppBarLayout>(R.id.mAbl)?.setExpanded(true)
                designDataIsEmpty()
            } else {
                // The tab strip is revealed only on its first use. Paging is then enabled and the
                // strip is reset to tab 0.
                if (view?.findViewById<SlidingTabLayout>(R.id.mStl)?.visibility == View.INVISIBLE) {
                    requireView().findViewById<SlidingTabLayout>(R.id.mStl).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.mTvSubTitle).visibility = View.GONE
                    view?.findViewById<ControlScrollViewPager>(R.id.mVp)?.isScrollEnabled(true)
                    if (requireView().findViewById<SlidingTabLayout>(R.id.mStl).currentTab != 0) {
                        requireView().findViewById<SlidingTabLayout>(R.id.mStl).setCurrentTab(0, false)
                    }
                }

            }
            (mFragments[0] as PictureDesignFragment).initDesignData(it, mPictureDetailBean?.platformId ?: 11)
            // Request arguments for the similar-picture tab, keyed "mainUrl", "platformIdList",
            // "box" and "type".
            val map = HashMap<String, Any>()
            map["mainUrl"] = pictureVpAdapter.getCurrentUrl()
            // Platform ids are strings, added only for platforms the user is authorised for.
            // Market authorisation adds both "7" and "6".
            map["platformIdList"] = mutableListOf<String>().also { list ->
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) list.add("11")
                if (AppUtils.checkHasVisibleXhsAuth()) list.add("37")
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) list.add("2")
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) list.add("9")
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")) {
                    list.add("7")
                    list.add("6")
                }

            }
            map["box"] = it
            // Type comes from the first final label, or "" when there is none.
            map["type"] = it.finalLabelArray?.getOrNull(0)?.type ?: ""
            // Platform 50 makes mVp fill the parent, shows the pin title, collapses the app bar
            // and selects tab 0.
            if (mPlatformId == 50) {
                requireView().findViewById<ControlScrollViewPager>(R.id.mVp).layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                requireView().findViewById<ControlScrollViewPager>(R.id.mVp).requestLayout()
                requireView().findViewById<TextView>(R.id.mTvPinDesignTitle).visibility = View.VISIBLE
                view?.findViewById<AppBarLayout>(R.id.mAbl)?.setExpanded(false)
                view?.findViewById<SlidingTabLayout>(R.id.mStl)?.setCurrentTab(0, false)
            } else {
                // Otherwise tab 0 is chosen when the strip is visible, else tab 1.
                if (view?.findViewById<SlidingTabLayout>(R.id.mStl)?.visibility == View.VISIBLE) {
                    view?.findViewById<AppBarLayout>(R.id.mAbl)?.setExpanded(false)
                    view?.findViewById<SlidingTabLayout>(R.id.mStl)?.setCurrentTab(0, false)
                } else {
                    view?.findViewById<SlidingTabLayout>(R.id.mStl)?.setCurrentTab(1, false)
                }
            }

            (mFragments.getOrNull(1) as? PictureSimiarPicFragment)?.setMap(map,requireView().findViewById<ControlScrollViewPager>(R.id.mVp).currentItem==1)
        }
        pictureVpAdapter.setOnTagSelected {
            if (it == null) {
                view?.findViewById<AppBarLayout>(R.id.mAbl)?.setExpanded(true)
                designDataIsEmpty()
                (mFragments.getOrNull(1) as? PictureSimiarPicFragment)?.clearMap()
                return@setOnTagSelected
            }
            // Callbacks can arrive after the view is gone, so these views are checked before
            // requireView is used.
            if (view?.findViewById<SlidingTabLayout>(R.id.mStl) != null
                && view?.findViewById<ViewPager>(R.id.mVp) != null
            ) {
                // Scrolls back to the top and hands touch handling over to nested scrolling.
                requireView().findViewById<PictureDetailControlScrollView>(R.id.mControlScrollView).smoothScrollTo(0, 0)
                requireView().findViewById<PictureDetailControlScrollView>(R.id.mControlScrollView).setNoIntercept(true)
                requireView().findViewById<NoDispatchCoordinateLayout>(R.id.mNsvPicture).setEnableNestScroll(true)
                if (mPlatformId == 50) {
                    requireView().findViewById<ControlScrollViewPager>(R.id.mVp).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.mTvPinDesignTitle).visibility = View.VISIBLE
                } else {
                    if (requireView().findViewById<SlidingTabLayout>(R.id.mStl).visibility == View.INVISIBLE) {
                        requireView().findViewById<SlidingTabLayout>(R.id.mStl).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.mTvSubTitle).visibility = View.GONE
                        requireView().findViewById<ControlScrollViewPager>(R.id.mVp).isScrollEnabled(true)
                    }
                }
            }
            val boxLabelInfoList = formatLabelList(it)
            val newLabelList = sortLabel(boxLabelInfoList)
            if (newLabelList.size == 0) {
                view?.findViewById<AppBarLayout>(R.id.mAbl)?.setExpanded(true)
                designDataIsEmpty()
            }
            (mFragments[0] as PictureDesignFragment).initDesignData(it, mPictureDetailBean?.platformId ?: 11)
            var map = HashMap<String, Any>()
            map["mainUrl"] = pictureVpAdapter.getCurrentUrl()
            map["platformIdList"] = mutableListOf<String>().also { list ->
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) list.add("11")
                if (AppUtils.checkHasVisibleXhsAuth()) list.add("37")
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) list.add("2")
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) list.add("9")
                if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")) {
                    list.add("7")
                    list.add("6")
                }

            }
            map["box"] = it
            map["type"] = it.finalLabelArray?.getOrNull(0)?.type ?: ""
            // Same tab rule as the click handler: tab 0 when the strip is visible, else tab 1.
            view?.findViewById<SlidingTabLayout>(R.id.mStl)?.apply {
                if (visibility == View.VISIBLE) {
                    setCurrentTab(0, false)
                } else {
                    setCurrentTab(1, false)
                }
            }
            // The second argument is true only while mVp shows its second page (currentItem 1).
            if (view?.findViewById<ControlScrollViewPager>(R.id.mVp) != null) {
              (mFragments.getOrNull(1) as? PictureSimiarPicFragment)?.setMap(map, view?.findViewById<ControlScrollViewPager>(R.id.mVp)?.currentItem == 1)
            }
        }
        // The preview gets the list as JSON plus mPageID, which is unique to this fragment
        // instance.
        pictureVpAdapter.setOnItemClickListener { dataList, index ->
            val intent = Intent(activity, PreviewPictureActivity::class.java)
            intent.putExtra("index", index)
            intent.putExtra("dataList", GsonUtil.mGson.toJson(dataList))
            intent.putExtra("pageId", mPageID)
            startActivity(intent)
        }
        // The page listener is added only when isSetVp is true. Null or false skips it.
        if (isSetVp == true) {
            requireView().findViewById<ViewPager>(R.id.mVpList).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    if (view?.findViewById<ViewPager>(R.id.mVpList) != null) {
                        if (state == ViewPager.SCROLL_STATE_IDLE) {
                            val position = requireView().findViewById<ViewPager>(R.id.mVpList).currentItem
                            // notifyDesignList runs 50 ms after paging settles. Any exception is
                            // printed, not thrown.
                            AppUtils.runOnUIDelayed(Runnable {
                                try {
                                    pictureVpAdapter.notifyDesignList(position)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }, 50)
                        }
                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    if (view?.findViewById<ViewPager>(R.id.mVpList) != null) {
                        // The last page has no next page, so it is skipped to keep position + 1 in
                        // range.
                        if (position != mPicturePageBeanList.size - 1) {
                            // Blends the two page heights by scroll offset, treating a null height
                            // as 0. For example, heights 600 and 900 at offset 0.25 give 600*0.75
                            // + 900*0.25 = 675.
                            val height = (mPicturePageBeanList[position].height
                                ?: 0) * (1 - positionOffset) + (mPicturePageBeanList[position + 1].height
                                ?: 0) * positionOffset
                            val newHeight = height.toInt()
                            val vpParams = requireView().findViewById<ViewPager>(R.id.mVpList).layoutParams
                            vpParams.height = newHeight
                            requireView().findViewById<ViewPager>(R.id.mVpList).layoutParams = vpParams
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    // Keeps the dot indicator in step with the selected page.
                    requireView().findViewById<PictureDetailScrollView>(R.id.mHslPoint).selectPoint(position)

                    if (position == 0) {
                        if (requireView().findViewById<ViewPager>(R.id.mVpList).currentItem != position) {
                            // The guide is shown once. The preference flag is set before showing,
                            // so later selections skip it.
                            var clickGuide by SpUserInfoUtils("guide_design_item_click,", false)
                            if (!clickGuide) {
                                clickGuide = true
                                Log.d("clickGuide", "true")
                                val dialog = GuideDesignClickDialog(requireActivity(), true) {}
                                dialog.show()
                            }
                        }
                    }
                }

            })
        }

        requireView().findViewById<SlidingTabLayout>(R.id.mStl).setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                if (position == 0) {
                    // Selecting tab 0 shows the same one-time guide, under the same preference key
                    // as the pager.
                    var clickGuide by SpUserInfoUtils("guide_design_item_click,", false)
                    if (!clickGuide) {
                        clickGuide = true
                        Log.d("clickGuide", "true")
                        val dialog = GuideDesignClickDialog(requireActivity(), true) {}
                        dialog.show()
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // Runs after the adapter and listeners are set. It jumps without animation to the page
        // holding the main picture.
        requireView().findViewById<ViewPager>(R.id.mVpList).setCurrentItem(index, false)
    }

}
