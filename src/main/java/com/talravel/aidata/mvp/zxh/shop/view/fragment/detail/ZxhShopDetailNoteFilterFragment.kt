/*
 * Sets up the shop-detail notes tab on top of ZxhShopDetailBaseFilterFragment. The list page is a
 * NoteListFragment with ZxhShopNoteListPresenter. initFilterFragment equips the filter dialog with
 * the shop-detail note register, fetcher, params converter and grouper. Unlike the live tabs, it
 * adds no start-time bounds. Instead it turns on the industry selector: initIndustry shows that
 * view, and loadIndustry supplies its list from the network.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.detail

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.home.model.ZxhIndustryBean
import com.talravel.aidata.mvp.zxh.note.view.fragment.NoteListFragment
import com.talravel.aidata.mvp.zxh.shop.presenter.ZxhShopNoteListPresenter
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.grouper.ZxhShopDetailNoteGrouper
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.note.ZxhShopDetailNoteDataFetcher
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.note.ZxhShopDetailNoteFilterItemRegister
import com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.note.ZxhShopDetailNoteParamsConvert
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ZxhShopDetailNoteFilterFragment : ZxhShopDetailBaseFilterFragment() {

  /**
   * Holds the preset sort label until setDefaultSortName replaces it; only later reads see the
   * change.
   */
  private var defaultSortName = "互动量降序"

  override fun getDefaultSortName(): String {
    return defaultSortName
  }

  fun setDefaultSortName(defaultSortName: String) {
    this.defaultSortName = defaultSortName
  }

  override fun createSubFragment(): BaseFragment {
    return NoteListFragment().apply {
      setChildPresenter(ZxhShopNoteListPresenter())
    }
  }

  override fun initIndustry() {
    super.initIndustry()
    // The !! throws if the fragment has no view yet, so this must run after view creation; it also
    // runs after super.initIndustry(), so the view is shown after the base's own setup.
    view?.findViewById<View>(R.id.mDvIndustry)!!.changeVisibleState(true)
  }

  override fun loadIndustry(dataCallback: (industryList: List<ZxhIndustryBean>?) -> Unit) {
    // Passes the fetched list, which the callback type allows to be null, straight through with no
    // filtering or copying here.
    NetworkUtils.loadZxhIndustryList(this) {
      dataCallback(it)
    }
  }

  override fun inflateChooseInitParams() {
    super.inflateChooseInitParams()
  }

  override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
    super.getDefaultBundle(fragment)

  }

  override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
    super.initFilterFragment(chooseFragment)
    mFilterFragment.apply {
      // requireActivity() throws unless the fragment is attached; the setters run only after
      // super.initFilterFragment has prepared mFilterFragment.
      setFilterItemRegister(ZxhShopDetailNoteFilterItemRegister(requireActivity()))
        .setDataFetcher(ZxhShopDetailNoteDataFetcher())
        .setDataParamsConvert(ZxhShopDetailNoteParamsConvert())
        .setFilterEntityGrouper(ZxhShopDetailNoteGrouper)
    }
  }

  override fun getFilterName(): String {
    return "店铺详情-笔记列表"
  }

  override fun getRankDataSourceType(): String {
    return "noteList"
  }
}
