/*
 * Hosts the related live list on the goods detail page inside the shared library filter frame.
 * createSubFragment builds the list child and gives it its own presenter. getDefaultBundle passes
 * the goods id to that child as "otherParams" under "itemId". The zone rule and rank data source
 * string label this list for the base filter logic. initWidget hides the industry divider and the
 * filter view, and restyles the filter backgrounds.
 */
package com.talravel.aidata.mvp.zxh.goods.view.fragment

import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.BlankPresenter
import com.talravel.aidata.mvp.zxh.goods.presenter.ZxhGoodsDetailRelativeLivesPresenter
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.live.view.base.ZxhLiveListFragment
import com.talravel.aidata.mvp.zxh.note.model.ZoneRule
import com.talravel.aidata.mvp.zxh.note.view.fragment.base.ZxhBaseLibFilterFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.changeVisibleState

class ZxhGoodsDetailRelativeLivesFilterFragment : ZxhBaseLibFilterFragment<BlankPresenter>() {

    /**
     * Read from the "id" argument, and left empty when that argument is absent. It is sent as
     * itemId in the default filter result.
     */
    private var mId = ""
    private var defaultSortName = "直播销量降序"

    override fun getDefaultSortName(): String {
        return defaultSortName
    }

    /**
     * Replaces the sort name returned by getDefaultSortName, which starts as the live sales
     * descending label.
     */
    fun setDefaultSortName(defaultSortName: String) {
        this.defaultSortName = defaultSortName
    }

    override fun initVariables() {
        super.initVariables()
        mId = arguments?.getString("id") ?: ""
    }

    override fun createSubFragment(): BaseFragment {
        return ZxhLiveListFragment().also {
            it.setChildPresenter(
                ZxhGoodsDetailRelativeLivesPresenter()
            )
        }
    }

    override fun initWidget() {
        super.initWidget()
        // Each lookup uses requireView(), so initWidget must run after the layout is inflated or
        // it throws.
        requireView().findViewById<View>(R.id.mDvIndustry).changeVisibleState(false)
        requireView().findViewById<ConstraintLayout>(R.id.mClFilter).setBackgroundResource(R.drawable.shape_ffffff_to_fafbfc)
        requireView().findViewById<FrameLayout>(R.id.mFlFilterLayerContent).setBackgroundColor(AppUtils.getColor(R.color.gray_fafbfc))
        requireView().findViewById<View>(R.id.mFilterView).changeVisibleState(false)
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
    }

    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(fragment)
        // A null listener skips the item id entirely. Otherwise the single-entry map is sent in
        // addition to whatever super already set.
        fragment?.setFilterResult("otherParams", hashMapOf(Pair("itemId", mId)))
    }

    override fun getCurrentZoneRule(): ZoneRule {
        return ZoneRule("商品详情-关联直播")
    }

    override fun getRankDataSourceType(): String {
        return "zxh_goods_detail_live_list"
    }

}
