/*
 * Configures the goods-detail cooperating-host filter screen. It reads an item id from its
 * arguments, shows a host list sub-fragment, and plugs item-specific register, params converter,
 * data fetcher and sorter into the shared filter dialog. The id captured in initVariables reaches
 * the list as the "itemId" entry of "otherParams" in getDefaultBundle. The initial publish-time
 * range is seeded into mChooseInitParams. The remaining overrides return fixed names and a zone
 * rule that label this screen for the base filter logic.
 */
package com.talravel.aidata.mvp.zxh.goods.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.BlankPresenter
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.goods.presenter.ZxhGoodsDetailCoopHostsPresenter
import com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.data_fetcher.ZxhGoodsDetailCoopHostDataFetcher
import com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.item_register.ZxhGoodsDetailCoopHostFilterItemRegister
import com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.params_convert.ZxhGoodsDetailCoopHostItemParamsConvert
import com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.sorter.ZxhGoodsDetailCoopHostFilterEntitySorter
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.host.view.fragment.ZxhHostListFragment
import com.talravel.aidata.mvp.zxh.note.model.ZoneRule
import com.talravel.aidata.mvp.zxh.note.view.fragment.base.ZxhBaseLibFilterFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.filter_ease.core.base.FilterDialogFragment

import java.util.HashMap

class ZxhGoodsDetailCoopHostFilterFragment:ZxhBaseLibFilterFragment<BlankPresenter>() {

    /**
     * Item id from the "id" argument. It stays empty when the arguments or the key are missing,
     * and any read before initVariables sees "".
     */
    private var mId = ""

    /**
     * Returned by getDefaultSortName. setDefaultSortName affects only reads made after it is
     * called.
     */
    private var defaultSortName = "带货笔记数降序"

    override fun getDefaultSortName(): String {
        return defaultSortName
    }

    fun setDefaultSortName(defaultSortName: String) {
        this.defaultSortName = defaultSortName
    }

    override fun initVariables() {
        super.initVariables()
        mId = arguments?.getString("id").orEmpty()
    }

    /**
     * The list fragment gets its presenter before it is returned. The footer type is stored as the
     * enum constant's name string rather than the enum value itself.
     */
    override fun createSubFragment(): BaseFragment {
        val subFragment = ZxhHostListFragment()
        subFragment.setChildPresenter(ZxhGoodsDetailCoopHostsPresenter())
        subFragment.arguments = Bundle().apply {
            putString(
                "extra_type_footer_view",
                ZxhBaseListFragment.LoaderMoreViewType.TYPE_REACHED_BOTTOM.name
            )
        }
        return subFragment
    }

    override fun initWidget() {
        super.initWidget()

        // Hides the industry filter view and restyles the filter bar and filter layer backgrounds
        // for this screen.
        requireView().findViewById<View>(R.id.mDvIndustry).changeVisibleState(false)
        requireView().findViewById<ConstraintLayout>(R.id.mClFilter)
            .setBackgroundResource(R.drawable.shape_ffffff_to_fafbfc)
        requireView().findViewById<FrameLayout>(R.id.mFlFilterLayerContent)
            .setBackgroundColor(AppUtils.getColor(R.color.gray_fafbfc))

    }


    override fun inflateChooseInitParams() {
        // Super runs first, so if it set the same keys, these values win. The range runs from
        // DateUtils.getDate(-30) up to the value from DateUtils.getYesterdayDate().
        super.inflateChooseInitParams()
        mChooseInitParams.put("minPublishTime", DateUtils.getDate(-30))
        mChooseInitParams.put("maxPublishTime", DateUtils.getYesterdayDate())
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // Chained setters replace the base dialog's collaborators with this screen's versions. The
        // sorter is passed as an object, not as a new instance.
        mFilterFragment.setFilterItemRegister(ZxhGoodsDetailCoopHostFilterItemRegister())
            .setDataParamsConvert(ZxhGoodsDetailCoopHostItemParamsConvert())
            .setDataFetcher(ZxhGoodsDetailCoopHostDataFetcher())
            .setFilterEntitySorter(ZxhGoodsDetailCoopHostFilterEntitySorter)
    }

    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(fragment)
        // A fresh map holding only itemId is built on each call. A null listener receives nothing
        // because of the safe call.
        fragment?.setFilterResult("otherParams", HashMap<String, String>().apply {
            put("itemId", mId)
        })
    }

    /**
     * The zone rule and the filter name share the same label string, so change both together.
     */
    override fun getCurrentZoneRule(): ZoneRule {
        return ZoneRule("商品详情-合作达人")
    }

    override fun getFilterName(): String {
        return "商品详情-合作达人"
    }

    override fun getRankDataSourceType(): String {
        return "zxh_goods_detail_coop_host_list"
    }


}
