/*
 * Sets up the shop-detail tab that filters and lists live-stream goods, on top of
 * ZxhShopDetailBaseFilterFragment through its override hooks. createSubFragment supplies a
 * ZxhLiveDetailGoodsListFragment driven by ZxhShopDetailLiveGoodsListPresenter. initFilterFragment
 * wires the filter dialog with the host-live goods register, fetcher, params converter and
 * grouper. Start-time bounds are added to the initial choices, and the other overrides return
 * fixed names or the settable sort name.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.detail

import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.live.view.fragment.detail.ZxhLiveDetailGoodsListFragment
import com.talravel.aidata.mvp.zxh.monitor.view.filter.live.ZxhMonitorHostLiveGoodsDataFetcher
import com.talravel.aidata.mvp.zxh.monitor.view.filter.live.ZxhMonitorHostLiveGoodsFilterItemRegister
import com.talravel.aidata.mvp.zxh.monitor.view.filter.live.ZxhMonitorHostLiveGoodsParamsConvert
import com.talravel.aidata.mvp.zxh.monitor.view.filter.live.ZxhMonitorHostLiveGrouper
import com.talravel.aidata.mvp.zxh.shop.presenter.ZxhShopDetailLiveGoodsListPresenter
import com.talravel.aidata.utils.DateUtils
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ZxhShopDetailLiveGoodsFilterFragment : ZxhShopDetailBaseFilterFragment() {

  /**
   * Holds the preset sort label until setDefaultSortName replaces it; only getDefaultSortName
   * calls made after that see the new value.
   */
  private var defaultSortName = "直播销量降序"

  override fun getDefaultSortName(): String {
    return defaultSortName
  }

  fun setDefaultSortName(defaultSortName: String) {
    this.defaultSortName = defaultSortName
  }

  override fun createSubFragment(): BaseFragment {
    return ZxhLiveDetailGoodsListFragment().apply {
      setChildPresenter(ZxhShopDetailLiveGoodsListPresenter())
    }
  }

  override fun inflateChooseInitParams() {
    super.inflateChooseInitParams()
    mChooseInitParams.apply {
      // Runs after super.inflateChooseInitParams(), so these start-time bounds are added on top of
      // the base's entries; the offsets -30 and -1 go to DateUtils.getDate.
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
      // requireActivity() throws if the fragment is not attached, and mFilterFragment is
      // configured only after super.initFilterFragment has run.
      setFilterItemRegister(ZxhMonitorHostLiveGoodsFilterItemRegister(requireActivity()))
        .setDataFetcher(ZxhMonitorHostLiveGoodsDataFetcher())
        .setDataParamsConvert(ZxhMonitorHostLiveGoodsParamsConvert())
        .setFilterEntityGrouper(ZxhMonitorHostLiveGrouper)
    }
  }

  override fun getFilterName(): String {
    return "店铺详情-直播商品列表"
  }

  override fun getRankDataSourceType(): String {
    return "liveGoodsList"
  }

}
