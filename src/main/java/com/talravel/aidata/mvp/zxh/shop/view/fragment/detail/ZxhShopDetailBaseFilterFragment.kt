/*
 * Base for the shop detail filter screens, which drop the industry filter and pass the shop id
 * from the fragment arguments to each filter listener. Sorting uses a dropdown whose choices come
 * from ZxhShopDetailRankModel, keyed by getRankDataSourceType(). Picking a sort item updates the
 * dropdown label, forwards the item to mOutFilterController and rechecks the shadow. Subclasses
 * supply the default sort name, the filter name and the rank data source key, and wire their own
 * filter dialog parts.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.detail

import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BlankPresenter
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.zxh.base.support.ZxhRankManagerDelegate
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.home.model.ZxhIndustryBean
import com.talravel.aidata.mvp.zxh.note.view.fragment.base.ZxhBaseLibFilterFragment
import com.talravel.aidata.mvp.zxh.shop.model.ZxhShopDetailRankModel
import com.talravel.aidata.mvp.zxh.shop.view.activity.ZxhShopDetailActivity
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.changeVisibleState

abstract class ZxhShopDetailBaseFilterFragment : ZxhBaseLibFilterFragment<BlankPresenter>() {
    override fun lazyLoadData() {
        super.lazyLoadData()
        // Runs after the base lazy load, then sets the sub-fragment first-load condition to true.
        mSubFragmentFirstLazyLoadDataCondition.update(true)
    }

    /**
     * 行业筛选
     */
    override fun initIndustry() {
        requireView().apply {
            //详情页没有行业筛选
            findViewById<View>(R.id.mDvIndustry).changeVisibleState(false)

            // The industry dropdown is hidden before the base setup runs, and stays hidden because
            // this screen loads no industries.
            super.initIndustry()
        }
    }

    /**
     * 获取参数
     */
    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(fragment)
        // This is null when the arguments or the "shopId" key are missing, and the null is still
        // sent as the map value.
        val shopId = arguments?.getString("shopId")
        // Nothing is sent when no listener is passed in; otherwise the listener gets the shop id
        // under the "otherParams" key.
        fragment?.setFilterResult("otherParams", hashMapOf("shopId" to shopId))
    }

    /**
     * 初始化排序
     */
    override fun initRankView() {
        // generateRank returns the delegate, so the callback is attached to the same rank list it
        // just built.
        mZxhRankManagerDelegate.generateRank(
            requireContext(),
            ZxhShopDetailRankModel.getRankList(getRankDataSourceType())
        )
            .setOnRankStateCallback(object : ZxhRankManagerDelegate.OnRankStateCallback {
                override fun onItemClick(item: TikTokGalleryChildItem) {
                    // The label is set to the picked name before the controller acts on the item,
                    // so the dropdown shows the new choice even if the controller goes on to
                    // reload.
                    requireView().findViewById<DropDownView>(R.id.mDvSort)
                        .setContent(item.name)
                    mOutFilterController.onSortItemClick(item)
                    checkShadowIsNeedShow()
                }

                // Collapses the dropdown whenever the rank list is dismissed, so its arrow state
                // matches the closed list.
                override fun onRankListDismiss() {
                    requireView().findViewById<DropDownView>(R.id.mDvSort).shrink()
                }

            })

        requireView().findViewById<DropDownView>(R.id.mDvSort)
            .setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
                override fun onExpand() {
                    // The rank list is anchored on mClFilter and is given the default sort name,
                    // not the last picked item.
                    mZxhRankManagerDelegate.showRank(
                        requireView().findViewById(R.id.mClFilter),
                        getDefaultSortName()
                    )
                }

                override fun onShrink() {

                }

            })

        // Sets the first label from getDefaultSortName(), so a setDefaultSortName call made later
        // only changes what is passed to showRank.
        requireView().findViewById<DropDownView>(R.id.mDvSort).setContent(getDefaultSortName())
    }

    /**
     * 加载行业列表
     */
    override fun loadIndustry(dataCallback: (List<ZxhIndustryBean>?) -> Unit) {
        //详情页面无需加载行业列表
    }

    override fun initWidget() {
        super.initWidget()
        //若filterName为空,则隐藏筛选视图
        if (getFilterName().isEmpty()) {
            requireView().findViewById<View>(R.id.mFilterView).changeVisibleState(false)
        }
    }

    /**
     * Scans every group of the rank map in key order and returns the first item whose name equals
     * rankName; it returns null when no item matches, for example when the name was never added to
     * the model.
     */
    override fun getRankItem(rankName: String): TikTokGalleryChildItem? {
        val rankList = ZxhShopDetailRankModel.getRankList(getRankDataSourceType())
        rankList.keys.forEach { key ->
            rankList[key]?.forEach {
                if (it.name == rankName) {
                    // This non-local return leaves getRankItem directly from inside both forEach
                    // lambdas.
                    return it
                }
            }
        }
        return null
    }

    override fun scrollWhenManagerShow() {
        // The safe cast makes this a no-op when the host activity is not ZxhShopDetailActivity.
        val activity = activity as? ZxhShopDetailActivity
        activity?.setScorllAbl()
    }
}
