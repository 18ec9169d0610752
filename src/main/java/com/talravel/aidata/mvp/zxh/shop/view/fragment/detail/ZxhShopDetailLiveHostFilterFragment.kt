/*
 * Sets up the shop-detail tab that lists live-stream hosts, on top of
 * ZxhShopDetailBaseFilterFragment. It pairs a ZxhHostListFragment run by
 * ZxhShopDetailLiveHostListPresenter with a filter dialog built from shop-detail live types. Those
 * types are the live filter item register, ZxhShopDetailDataFetcher, the live-host params
 * converter and the live grouper. Start-time bounds join the initial choices, and the other
 * overrides return fixed names or the settable sort name.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.detail

import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.host.view.fragment.ZxhHostListFragment
import com.talravel.aidata.mvp.zxh.shop.presenter.ZxhShopDetailLiveHostListPresenter
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.ZxhShopDetailDataFetcher
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.grouper.ZxhShopDetailLiveGrouper
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.host.ZxhShopDetailLiveHostParamsConvert
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.live.ZxhShopDetailLiveFilterItemRegister
import com.talravel.aidata.utils.DateUtils
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ZxhShopDetailLiveHostFilterFragment : ZxhShopDetailBaseFilterFragment() {

  /**
   * Holds the preset sort label until setDefaultSortName replaces it; later getDefaultSortName
   * calls return the replacement.
   */
  private var defaultSortName = "直播销量降序"

  override fun getDefaultSortName(): String {
    return defaultSortName
  }

  fun setDefaultSortName(defaultSortName: String) {
    this.defaultSortName = defaultSortName
  }

  override fun createSubFragment(): BaseFragment {
    return ZxhHostListFragment().apply {
      setChildPresenter(ZxhShopDetailLiveHostListPresenter())
    }
  }

  override fun inflateChooseInitParams() {
    super.inflateChooseInitParams()
    mChooseInitParams.apply {
      // Added after the base fills its entries, so these bounds sit on top of them; -30 and -1 are
      // the offsets handed to DateUtils.getDate.
      put("minStartTime", DateUtils.getDate(-30))
      put("maxStartTime", DateUtils.getDate(-1))
    }
  }

  override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
    super.getDefaultBundle(fragment)

  }

  override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
    super.initFilterFragment(chooseFragment)
    mFilterFragment.apply {
      // Needs an attached fragment because requireActivity() throws otherwise; the chained setters
      // configure mFilterFragment only after super.initFilterFragment has run.
      setFilterItemRegister(
        ZxhShopDetailLiveFilterItemRegister(
          requireActivity()
        )
      ).setDataFetcher(ZxhShopDetailDataFetcher()).setDataParamsConvert(
          ZxhShopDetailLiveHostParamsConvert()
        ).setFilterEntityGrouper(ZxhShopDetailLiveGrouper)
    }
  }

  override fun getFilterName(): String {
    return "店铺详情-直播达人列表"
  }

  override fun getRankDataSourceType(): String {
    return "liveHostList"
  }
}
