/*
 * Shows two child pages, a detail page and a simple-list page, in mVpFollow with mSlTl as the tab
 * strip. Both pages get the same arguments: type, pageId and title. initWidget sets up the choose
 * buttons and then calls initViewPager. initViewPager must run before getCurrentFragment,
 * onChooseTypeResult or setName, because they index into mFragments. Results are passed to the
 * children by position: index 0 is the detail page and index 1 is the simple-list page.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.zhikuan.design.model.ChooseManagerEvent
import com.talravel.aidata.utils.AppUtils

import kotlinx.android.synthetic.main.fragment_find_picture_brand_main.*

import org.greenrobot.eventbus.EventBus

/**
 * 品牌精选的主界面，用来显示tab<br></br>
 */
class FindPictureBrandMainFragment :
    BaseZkFragment() {


    private lateinit var mFragments: ArrayList<Fragment>
    private var mDatas: ArrayList<String>? = null
    private var mFragmentAdapter: FragmentAdapter? = null
    private var mCategoryName = ""
    private var mType = "品牌精选"
    private var mPageId = ""

    override fun getLayoutId(): Int = R.layout.fragment_find_picture_brand_main

    override fun initStatusBar(viewStatus: View) {

    }

    override fun initWidget() {
        super.initWidget()
        // The event carries 13, the page id, then 9 when mType is "品牌精选" or 2 otherwise, then the
        // selected tab index.
        mTvChoose.setOnClickListener {
            EventBus.getDefault().post(ChooseManagerEvent(13, mPageId, if(mType.equals("品牌精选"))9 else 2,mSlTl.currentTab))
        }
        // tvChoose is reached with a safe call, so the layout may not include this view.
        tvChoose?.setOnClickListener {
            EventBus.getDefault().post(ChooseManagerEvent(13, mPageId, if(mType.equals("品牌精选"))9 else 2,mSlTl.currentTab))
        }

        initViewPager()
    }

    private fun initViewPager() {
        mFragments = ArrayList()
        mDatas = ArrayList()
        mDatas!!.add("成册")
        mDatas!!.add("单图")

        // Missing arguments fall back to "品牌精选", "女装" and an empty page id.
        mType = arguments?.getString("type")?:"品牌精选"
        mCategoryName = arguments?.getString("title")?:"女装"
        mPageId = arguments?.getString("pageId")?:""

        val mBrandDetailFragment = FindPictureBrandDetailFragment()
        val mBundle = Bundle()
        mBundle.putString("type",mType)
        mBundle.putString("pageId",mPageId)
        mBundle.putString("title",mCategoryName)
        mBrandDetailFragment.arguments=mBundle
        mFragments.add(mBrandDetailFragment)
        val mFindPictureWindowFragment = FindPictureBrandSimpleListFragment()
        // Both children share this one Bundle instance.
        mFindPictureWindowFragment.arguments=mBundle
        mFragments.add(mFindPictureWindowFragment)
        val strings = mDatas!!.toTypedArray()
        mFragmentAdapter = FragmentAdapter(childFragmentManager, strings, mFragments,false)
        mVpFollow.setAdapter(mFragmentAdapter)
        mSlTl.setViewPager(mVpFollow, strings)
        // A limit of 2 keeps both pages alive, so switching tabs keeps each page's state.
        mVpFollow.offscreenPageLimit = 2
        // isSimple picks the starting tab, and 0 is the default.
        val current = arguments?.getInt("isSimple",0)?:0
        mSlTl.currentTab = current
        var index = 0
        // Each title gets the on or off background and a 5dp end margin. For example, with
        // isSimple = 1, title 0 gets the off shape and title 1 gets the on shape.
        for (i in strings) {
            if (index == current){
                mSlTl.getTitleView(current).setBackgroundResource(R.drawable.tab_trend_on_shape)
            }
            else
                mSlTl.getTitleView(index).setBackgroundResource(R.drawable.tab_trend_off_shape)
            val mMarginLayoutParams = mSlTl.getTitleView(index)
                .layoutParams as ViewGroup.MarginLayoutParams
            mMarginLayoutParams.marginEnd = AppUtils.dp2px(5f)
            ++index
        }
    }

    fun getCurrentFragment():Fragment{
        // Before initViewPager runs, this throws because the lateinit mFragments is not yet set.
        return mFragments[mSlTl.currentTab]
    }

    /**
     * 选择类目后调用
     */
    fun onChooseTypeResult(mMap: HashMap<String, String>) {
        // The casts rely on the fixed order set in initViewPager.
        if (mSlTl.currentTab ==0) {//当前是成册
            (mFragments[mSlTl.currentTab] as FindPictureBrandDetailFragment).onChooseTypeResult(mMap)
        } else {//当前是单图
            (mFragments[mSlTl.currentTab] as FindPictureBrandSimpleListFragment).onChooseTypeResult(mMap)
        }

    }

    /**
     * Both pages are updated, whichever tab is showing.
     */
    fun setName(name: String) {
        (mFragments[0] as FindPictureBrandDetailFragment).setGender(name)
        (mFragments[1] as FindPictureBrandSimpleListFragment).setName(name)

    }

}
