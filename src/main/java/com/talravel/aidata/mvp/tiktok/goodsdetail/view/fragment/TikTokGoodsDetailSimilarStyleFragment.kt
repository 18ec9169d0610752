/*
 * Hosts the similar-goods sub-pages (Taobao-type goods, Douyin goods and the image "相似灵感" page) in
 * a child container, switching them by show/hide on their tags. initWidget builds mSimilarTypeList
 * from platform permissions, and that list sets the order of the popup type menu and maps tapped
 * rows back to pages. The parent pushes data through setMap, setTbMap and setDyMap: each map is
 * stored for a child not yet built, where it goes in as a JSON "map" argument, and is passed on at
 * once to a child that already exists. initWidget must run before the first showTypePopWindow,
 * because the popup hands mSimilarTypeList to the adapter when it is first built.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentTiktokGoodsSubContainerBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.goods.view.fragment.GoodsSimilarFragment
import com.talravel.aidata.mvp.aidata.goods.view.fragment.GoodsSimilarPicFragment
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils

class TikTokGoodsDetailSimilarStyleFragment : BaseFragment() {

    private var mBinding: FragmentTiktokGoodsSubContainerBinding? = null

    /**
     * Tag of the visible child; empty until initWidget makes the first switch.
     */
    private var mLastFragmentTag = ""
    private val mTypeAdapter = BaseRankAdapter()
    private lateinit var mTypeWindowBinding: PopWindowRankMenuListBinding
    private var mTypeWindow: PopupWindow? = null
    /**
     * Menu labels in display order; a row position in the popup indexes this list.
     */
    val mSimilarTypeList = arrayListOf<String>()
    /**
     * Latest maps from the setters; each is read only when its child is first created.
     */
    private var mSimilarMap: HashMap<String, Any>? = null
    private var mSimilarTbMap:HashMap<String, Any>? = null
    private var mSimilarDyMap:HashMap<String, Any>? = null
    /**
     * Kept so that later setter calls can reach children that were already created.
     */
    private var mSimilarPicFragment: GoodsSimilarPicFragment? = null
    private var mSimilarFragment:GoodsSimilarFragment? = null
    private var mDySimilarFragment:TiktokGoodsSimilarFragment? = null

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding(FragmentTiktokGoodsSubContainerBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        // With no argument the Taobao-type page opens first.
        val type = arguments?.getString("subTab") ?: "淘系商品"
        // The starting type is listed first: a user with both permissions who starts on Douyin
        // gets [抖音商品, 淘系商品], otherwise [淘系商品, 抖音商品].
        if (type == "抖音商品") {
            changeFragmentByTag("tiktokGoodsDetailDY")
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
                mSimilarTypeList.add("抖音商品")
            }
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
                mSimilarTypeList.add("淘系商品")
            }
        } else if (type == "相似灵感") {
            // Starting on "相似灵感" adds neither goods label, so the menu can hold only "相似灵感".
            changeFragmentByTag("tiktokGoodsDetailSimilar")
        } else {
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
                mSimilarTypeList.add("淘系商品")
            }
            if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
                mSimilarTypeList.add("抖音商品")
            }
            changeFragmentByTag("tiktokGoodsDetailTB")
        }
        // "相似灵感" is always appended last, if any one of these permissions is present.
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") || AppUtils.checkHasVisibleXhsAuth()
            ||AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")
            ||AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")
            ||AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")

        ) {
            mSimilarTypeList.add("相似灵感")
        }
    }

    fun showTypePopWindow(type: String, headerView: View, recyclerView: RecyclerView) {
        // The popup is built once and reused, so later calls only place it and set its selection.
        if (mTypeWindow == null) {
            val view = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mTypeWindowBinding = PopWindowRankMenuListBinding.bind(view)
            mTypeWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv(mTypeWindowBinding)
            mTypeWindowBinding.mRankCl.setOnClickListener { mTypeWindow?.dismiss() }
            mTypeWindow?.isOutsideTouchable = true
            mTypeWindow?.isFocusable = true

        }
        // Set again on every call, so dismissing reverses the arrow animation on the header passed
        // this time.
        mTypeWindow?.setOnDismissListener {
            AnimationUtil.setRankAnimation(headerView.findViewById(R.id.mTvType), headerView.findViewById(R.id.mIvDown), false)
        }
        val location = IntArray(2)
        recyclerView.getLocationOnScreen(location)
        // Top padding is the recycler's screen y, minus the status bar height, plus the header
        // height; y=600, bar 60 and header 100 give 640.
        mTypeWindowBinding.mRankCl.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()) + headerView.height, 0, 0)

        AnimationUtil.setRankAnimation(headerView.findViewById(R.id.mTvType), headerView.findViewById(R.id.mIvDown), true)
        mTypeWindow?.showAtLocation(recyclerView, Gravity.TOP, 0, 0)
        // Highlights the row for the current type; a type not in the list gives index -1.
        mTypeAdapter.setPosition(mTypeAdapter.data.indexOf(type))
    }

    private fun initRankRv(view: PopWindowRankMenuListBinding) {


        view.mRvRank.layoutManager = LinearLayoutManager(this.context)
        view.mRvRank.adapter = mTypeAdapter
        view.mRvRank.setBackgroundResource(R.drawable.bg_bottom_corner_8_gray_fafbfc_shape)

        // The popup closes on any tap, and tapping the selected row changes nothing else.
        mTypeAdapter.setOnItemClickListener { _, _, position ->
            mTypeWindow?.dismiss()
            if (position == mTypeAdapter.mSelectedPosition) return@setOnItemClickListener
            changeSubPage(mSimilarTypeList[position])
            mTypeAdapter.setPosition(position)
        }
        mTypeAdapter.setNewData(mSimilarTypeList)
    }

    private fun changeFragmentByTag(fragmentTag: String) {
        // Same show/hide switch as the other containers: re-selecting is a no-op, an existing
        // child is shown rather than added, and the commit runs at once before the tag is
        // recorded.
        if (fragmentTag == mLastFragmentTag) return
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (fragmentManager.findFragmentByTag(fragmentTag) != null) {
            transaction.show(fragmentManager.findFragmentByTag(fragmentTag)!!)
        } else {
            transaction.add(R.id.fl_tiktok_goods_sub_container, newInstanceByTag(fragmentTag), fragmentTag)
        }
        if (fragmentManager.findFragmentByTag(mLastFragmentTag) != null) {
            transaction.hide(fragmentManager.findFragmentByTag(mLastFragmentTag)!!)
        }
        transaction.commitAllowingStateLoss()
        fragmentManager.executePendingTransactions()
        mLastFragmentTag = fragmentTag
    }

    /**
     * Each branch makes a new child and keeps it in a field; the image and Taobao pages get a
     * "map" argument only if data has arrived, while the Douyin page serializes mSimilarDyMap even
     * when it is still null.
     */
    private fun newInstanceByTag(fragmentTag: String): Fragment {
        return when (fragmentTag) {
            "tiktokGoodsDetailSimilar" -> {
                mSimilarPicFragment = GoodsSimilarPicFragment()
                if (mSimilarMap != null) {
                    val map = GsonUtil.mGson.toJson(mSimilarMap)
                    val bundle = Bundle().apply {
                        putString("map", map)
                    }
                    mSimilarPicFragment?.arguments = bundle
                }
                mSimilarPicFragment!!
            }
            "tiktokGoodsDetailTB" -> {
                mSimilarFragment = GoodsSimilarFragment()
                if (mSimilarTbMap != null) {
                    val map = GsonUtil.mGson.toJson(mSimilarTbMap)
                    val bundle = Bundle().apply {
                        putString("map", map)
                    }
                    mSimilarFragment?.arguments = bundle
                }
                mSimilarFragment!!
            }
            "tiktokGoodsDetailDY" -> {
                mDySimilarFragment = TiktokGoodsSimilarFragment()
                val map = GsonUtil.mGson.toJson(mSimilarDyMap)
                val bundle = Bundle().apply {
                    putString("map", map)
                }
                mDySimilarFragment?.arguments = bundle
                mDySimilarFragment!!
            }
            else -> {
                mDySimilarFragment = TiktokGoodsSimilarFragment()
                val map = GsonUtil.mGson.toJson(mSimilarDyMap)
                val bundle = Bundle().apply {
                    putString("map", map)
                }
                mDySimilarFragment?.arguments = bundle
                mDySimilarFragment!!
            }
        }
    }

    /**
     * Any label other than the Douyin and "相似灵感" labels opens the Taobao-type page.
     */
    fun changeSubPage(autherType: String) {
        if (autherType == "抖音商品") {
            changeFragmentByTag("tiktokGoodsDetailDY")
        } else if(autherType == "相似灵感"){
            changeFragmentByTag("tiktokGoodsDetailSimilar")
        }else{
            changeFragmentByTag("tiktokGoodsDetailTB")
        }
    }

    /**
     * Works in either order: data set before the child exists reaches it through its arguments,
     * and data set after reaches it through setMap.
     */
    fun setMap(map: HashMap<String, Any>) {
        mSimilarMap = map
        mSimilarPicFragment?.setMap(map)
    }

    fun setTbMap(map:HashMap<String,Any>){
        mSimilarTbMap = map
        mSimilarFragment?.initData(map)
    }
    fun setDyMap(map: HashMap<String, Any>) {
        mSimilarDyMap = map
        mDySimilarFragment?.initData(map)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_goods_sub_container
    }
}
