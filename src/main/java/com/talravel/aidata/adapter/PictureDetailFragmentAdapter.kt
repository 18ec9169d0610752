/*
 * Supplies one fragment per picture in mDataList to a ViewPager, picking the fragment kind by
 * mInspirationId. Inspiration pages get their settings through a Bundle, and plain detail pages
 * get them through direct calls along with the pager itself. getItem also appends each fragment it
 * builds to mFragment. Fields such as mShareUrl and mIsRecommend are read only when a page is
 * built, so they must be set before the pager creates that page.
 */
package com.talravel.aidata.adapter

import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.PictureDetailFragment
import com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration.InspirationPictureDetailTotalFragment
import com.talravel.aidata.network.support.ApiConstants

class PictureDetailFragmentAdapter(
    fm: FragmentManager,
    titleList: Array<String>? = null,
    dataList: List<BasePictureBean>?,
    private var mVpPicture: ViewPager,
    private var mInspirationId: String?,
    isOfficeInspiration: Boolean? = false,
    shareUrl: String? = ""
) : FragmentPagerAdapter(fm) {

    /**
     * Fragments are kept in the order they were created, not by position, because
     * FragmentPagerAdapter calls getItem only for pages the FragmentManager does not already hold.
     */
    val mFragment: ArrayList<Fragment> = arrayListOf()
    private var isClear = false

    private var mTitle = arrayOf<String>()
    var mShareUrl = ""
    var mDataList: ArrayList<BasePictureBean>? = arrayListOf()
    private var mIsOfficeInspiration = false
    var mIsRecommend = false

    init {
        if (!titleList.isNullOrEmpty()) {
            mTitle = titleList
        }
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // are not seen here.
        if (!dataList.isNullOrEmpty()) {
            mDataList?.addAll(dataList)
        }
        mShareUrl = shareUrl ?: ""
        mIsOfficeInspiration = isOfficeInspiration ?: false
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles are optional: with two titles, position 2 returns an empty title rather than
        // failing.
        return if (position >= mTitle.size) "" else mTitle[position]
    }


    override fun getItem(position: Int): Fragment {

        val bean = mDataList?.get(position)

        // Both an empty id and the id "0" fall back to the plain picture detail page.
        if (!mInspirationId.isNullOrEmpty() && mInspirationId != "0") {
            val bundle = Bundle().apply {
                putString("unionId", bean?.unionId)
                putString("blogId", bean?.imageGroupEntityId)
                putInt("index", position)
                putString("mainUrl", bean?.mainUrl ?: "")
                putString("collectId", bean?.collectId ?: "")
                putString("shareUrl", mShareUrl)
                // In both branches, missing bean fields default to empty strings and the platform
                // defaults to ApiConstants.PLATFORM_ID_INS.
                putInt("platformId", bean?.platformId ?: ApiConstants.PLATFORM_ID_INS)
                putString("inspirationId", bean?.inspirationId ?: "")
                putBoolean("isOfficeInspiration", mIsOfficeInspiration)
            }

            val f = InspirationPictureDetailTotalFragment().apply {
                arguments = bundle
            }
            mFragment.add(f)
            return f


        } else {
            val f = PictureDetailFragment().apply {
                setData(bean?.unionId ?: "", bean?.imageGroupEntityId ?: "", position, bean?.mainUrl ?: "", bean?.platformId ?: ApiConstants.PLATFORM_ID_INS, mIsRecommend)
                setRootViewPager(mVpPicture)
            }
            mFragment.add(f)
            return f
        }


    }

    override fun getCount(): Int {
        return mDataList!!.size

    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Skipping super leaves the fragment attached to the FragmentManager.
        if (!isClear) {
            super.destroyItem(container, position, obj)
        }
    }

    fun getFragment(): List<Fragment> {
        return mFragment
    }

    /**
     * With true, pages leaving the pager keep their fragments instead of being destroyed.
     */
    fun setIsClear(isClear: Boolean) {
        this.isClear = isClear
    }


}
