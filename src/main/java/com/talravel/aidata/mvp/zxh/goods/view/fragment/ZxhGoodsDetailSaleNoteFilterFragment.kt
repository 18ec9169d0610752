/*
 * Hosts the goods' promoting notes list on the goods detail page inside the library filter frame.
 * The child note list gets a config with 4 dp top padding and its own presenter. The filter dialog
 * is wired with a notes-specific item register, params converter, data fetcher and sorter. The
 * goods id reaches the list as itemId in "otherParams". When the industry selector is opened, it
 * folds the host activity's top area first and shows the popup after a delay.
 */
package com.talravel.aidata.mvp.zxh.goods.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.BlankPresenter
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.goods.presenter.ZxhGoodsDetailSaleNotesPresenter
import com.talravel.aidata.mvp.zxh.goods.view.activity.ZxhGoodsDetailActivity
import com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.data_fetcher.ZxhGoodsDetailSaleNotesDataFetcher
import com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.item_register.ZxhGoodsDetailSaleNotesFilterItemRegister
import com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.params_convert.ZxhGoodsDetailSalesNoteItemParamsConvert
import com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.sorter.ZxhGoodsDetailSaleNotesFilterEntitySorter
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.note.model.ZoneRule
import com.talravel.aidata.mvp.zxh.note.view.fragment.NoteListFragment
import com.talravel.aidata.mvp.zxh.note.view.fragment.base.ZxhBaseLibFilterFragment
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ZxhGoodsDetailSaleNoteFilterFragment : ZxhBaseLibFilterFragment<BlankPresenter>() {

    private var mId = ""
    /**
     * Starts as the interaction count descending label. It can be replaced through
     * setDefaultSortName before getDefaultSortName is read.
     */
    private var defaultSortName = "互动量降序"

    override fun getDefaultSortName(): String {
        return defaultSortName
    }

    fun setDefaultSortName(defaultSortName: String) {
        this.defaultSortName = defaultSortName
    }

    override fun initVariables() {
        super.initVariables()
        mId = arguments?.getString("id") ?: ""
    }

    override fun createSubFragment(): BaseFragment {
        return NoteListFragment().also {
            // Assigns a fresh Bundle, so the child's only argument is the config stored under
            // "extra_key_config".
            it.arguments = Bundle()
            it.arguments?.apply {
                val config = ZxhBaseListFragment.Config()
                config.rvTopDpPadding = 4
                putParcelable("extra_key_config", config)
            }
            // The presenter is set on the child here, before the child is returned to the base
            // class.
            it.setChildPresenter(
                ZxhGoodsDetailSaleNotesPresenter()
            )
        }
    }

    override fun initWidget() {
        super.initWidget()
        requireView().findViewById<LinearLayout>(R.id.mLlRoot).setBackgroundResource(R.drawable.shape_left_top_right_top_8dp)
    }

    override fun getFilterName(): String {
        return "商品详情-带货笔记"
    }

    /**
     * The result of super is ignored. This returns false with no other action when the industry
     * popup manager isn't initialized. Otherwise it returns true at once, and the popup itself
     * appears later.
     */
    override fun interceptIndustrySelectorShow(): Boolean {
        super.interceptIndustrySelectorShow()
        if (!isIndustryPopupManagerInit()) return false

        val hostActivity = activity
        // Only a ZxhGoodsDetailActivity host is folded. Any other host goes straight to the
        // delayed popup.
        if (hostActivity is ZxhGoodsDetailActivity) {
            hostActivity.foldTopWidget()
        }

        // The popup is shown 300 ms after foldTopWidget is called, not in the same frame.
        requireView().findViewById<LinearLayout>(R.id.mLlRoot).postDelayed({
            // If the fragment's view is gone when the delay ends, the block returns without
            // touching the popup manager.
            val anchor = view?.findViewById<View>(R.id.mClFilter) ?: return@postDelayed
            // The current selection is pushed into the popup before it is shown, so it reopens
            // with mSelectIndustryList already checked.
            mGenderIndustryPopupManager.setSelect(mSelectIndustryList)
            mGenderIndustryPopupManager.showPopupWindow(anchor)
        }, 300)

        return true
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // The four collaborators are attached to mFilterFragment in one chain, after
        // super.initFilterFragment has run.
        mFilterFragment.setFilterItemRegister(
            ZxhGoodsDetailSaleNotesFilterItemRegister(requireActivity()),
        )
            .setDataParamsConvert(
                ZxhGoodsDetailSalesNoteItemParamsConvert()
            )
            .setDataFetcher(
                ZxhGoodsDetailSaleNotesDataFetcher()
            )
            .setFilterEntitySorter(ZxhGoodsDetailSaleNotesFilterEntitySorter)
    }

    /**
     * Same as the live list version: a null listener gets nothing, and otherwise itemId carries
     * mId, which is empty when the "id" argument is missing.
     */
    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(fragment)
        fragment?.setFilterResult("otherParams", hashMapOf(Pair("itemId", mId)))
    }

    override fun getCurrentZoneRule(): ZoneRule {
        return ZoneRule("商品详情-带货笔记")
    }

    override fun getRankDataSourceType(): String {
        return "zxh_goods_detail_note_list"
    }

}
