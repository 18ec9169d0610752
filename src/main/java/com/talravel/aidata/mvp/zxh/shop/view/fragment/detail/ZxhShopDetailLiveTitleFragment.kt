/*
 * Builds a shop's live-data screen: a horizontal title strip above a ViewPager whose pages are
 * filter fragments. Work starts on lazy load. initSubTitleRv reads the titles from a string array,
 * creates one page per title in the same order, and then calls initVp. The strip and the pager
 * stay in step both ways: tapping a title moves the pager, and a page change reselects the title.
 * An optional "title" argument picks the starting tab.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.base.BlankPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import kotlinx.android.synthetic.main.fragment_zxh_shop_detail_live_title.*

class ZxhShopDetailLiveTitleFragment : BaseInjectLazyLoadFragment<BlankPresenter>() {

  private var mSubTitleAdapter: HomeGoodsLibTypeAdapter? = null

  private var mFragmentList = arrayListOf<Fragment>()

  private var mTitleList = arrayListOf<String>()

  override fun getLayoutId(): Int {
    return R.layout.fragment_zxh_shop_detail_live_title
  }

  override fun lazyLoadData() {
    super.lazyLoadData()
    initSubTitleRv()
  }

  override fun initWidget() {
    super.initWidget()

  }

  private fun initSubTitleRv() {
    val list: ArrayList<String> = ArrayList()
    // The order of this resource array sets both the strip order and the page order.
    list.addAll(resources.getStringArray(R.array.array_zxh_shop_detail_live_title))

    val shopId = arguments?.getString("shopId") ?: ""
    // One Bundle holding the shopId is shared as the arguments of every child page.
    val bundle = Bundle().apply {
      putString("shopId", shopId)
    }
    list.forEach {
      when (it) {
        "直播达人" -> {
          mFragmentList.add(ZxhShopDetailLiveHostFilterFragment().apply {
            arguments = bundle
          })
        }
        "直播列表" -> {
          mFragmentList.add(ZxhShopDetailLiveFilterFragment().apply {
            arguments = bundle
          })
        }
        "实时直播" -> {
          mFragmentList.add(ZxhShopDetailRealTimeLiveFilterFragment().apply {
            arguments = bundle
          })
        }
        else -> {
          mFragmentList.add(ZxhShopDetailLiveGoodsFilterFragment().apply {
            arguments = bundle
          })
        }
      }
    }
    mRvTitleList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
    mSubTitleAdapter = HomeGoodsLibTypeAdapter(R.layout.adapter_zxh_btn_select)
    mTitleList.clear()
    mTitleList.addAll(list)
    mRvTitleList.adapter = mSubTitleAdapter
    mSubTitleAdapter?.setOnItemClickListener { _, _, position ->
      if (list.size > position) {
        mVpList.setCurrentItem(position, false)
      }
    }
    mSubTitleAdapter?.setNewData(list)

    val title = arguments?.getString("title")?:""
    // indexOf gives -1 for a missing or unmatched title, so the first tab is highlighted instead.
    if (list.indexOf(title) < 0) {
      mSubTitleAdapter?.selectItem(0)
    } else {
      mSubTitleAdapter?.selectItem(list.indexOf(title))
    }
    initVp(list)
  }

  private fun initVp(titleList: ArrayList<String>) {
    val fragmentAdapter = FragmentAdapter(childFragmentManager, titleList.toTypedArray(), mFragmentList, false)
    mVpList.adapter = fragmentAdapter
    // With the limit equal to the page count, every page stays alive off screen, so switching tabs
    // does not rebuild the filter fragments.
    mVpList.offscreenPageLimit = mFragmentList.size
    mVpList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {
      }

      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      }

      // Keeps the strip highlight in step when the user swipes instead of tapping.
      override fun onPageSelected(position: Int) {
        mSubTitleAdapter?.selectItem(position)
      }

    })
    val title = arguments?.getString("title")?:""
    val index = titleList.indexOf(title)
    // Only a matched title moves the pager; otherwise it stays on page 0, which matches the
    // strip's fallback highlight.
    if (index >= 0) {
      mVpList.currentItem = index
    }
  }
}
