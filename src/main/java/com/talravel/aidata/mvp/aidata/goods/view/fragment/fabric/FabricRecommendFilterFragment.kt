/*
 * Shows recommended goods for one fabric inside an outer-filter screen. A JSON list of channels
 * comes in through the arguments, and the first channel becomes the current one. Its name is shown
 * as the only, selected tab. Its sourceChannel and the fabric id go into the presenter of a
 * goods-list child fragment. mCurrentChannel is lateinit and is set only in initVariables, so
 * initWidget and createSubFragment fail if they run before it.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.out_filter.BaseOuterFilterFragment
import com.talravel.aidata.base.out_filter.OutFilterController
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.presenter.FabricRecommendTaoBaoGoodsBeanPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.TaoBaoGoodsListFragment
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment

class FabricRecommendFilterFragment : BaseOuterFilterFragment() {
    private val mChannels = mutableListOf<RecommendChannel>()
    private lateinit var mCurrentChannel: RecommendChannel
    override fun createOutFilterController(): OutFilterController {
        // The controller's setFilterViewStubHeight is overridden with an empty body, so nothing
        // sets the stub height through it here.
        return object :OutFilterController(this){
            override fun setFilterViewStubHeight() {

            }
        }
    }

    override fun initVariables() {
        super.initVariables()
        arguments?.getString("local_json_data")?.let {
            val type =
                object : TypeToken<List<RecommendChannel>>() {}.type
            mChannels.addAll(GsonUtil.mGson.fromJson<List<RecommendChannel>>(it, type))
        }
        // Precondition: local_json_data must hold at least one channel; if it is missing or an
        // empty array, mChannels is empty and first() throws NoSuchElementException.
        mCurrentChannel = mChannels.first()

    }

    override fun initWidget() {
        super.initWidget()
        iniRvTab()
    }

    private fun iniRvTab() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.mRvTab)
        val adtGoodsLibType = HomeGoodsLibTypeAdapter()
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adtGoodsLibType
        // Only the current channel's name is passed, so the tab row always has exactly one item,
        // and index 0 is then marked selected.
        adtGoodsLibType.setNewData(listOf(mCurrentChannel.name))
        adtGoodsLibType.selectItem(0)
    }

    override fun createSubFragment(): BaseFragment {
        val map = mutableMapOf<String, String>()
        // A missing fabricId becomes an empty string because the request map only holds non-null
        // strings.
        val fabricId = arguments?.getString("fabricId") ?: ""
        map["fabricId"] = fabricId
        // sourceChannel is fixed at "0", while recommendSourceChannel comes from the channel; for
        // a channel with sourceChannel "3" the map is fabricId, sourceChannel "0",
        // recommendSourceChannel "3".
        map["sourceChannel"] = "0"
        map["recommendSourceChannel"] = mCurrentChannel.sourceChannel

        return TaoBaoGoodsListFragment().apply {
            // A fresh Bundle is assigned first, so the ?. puts below always find a bundle to write
            // into.
            arguments = Bundle()
            // The child list gets a config with load-more turned off.
            val value = ZxhBaseListFragment.Config().apply { enableLoadMore = false }
            this.arguments?.putParcelable("extra_key_config", value)
            this.arguments?.putString("local_taobao_adapter_type", "款式库")
            setChildPresenter(FabricRecommendTaoBaoGoodsBeanPresenter(map))

        }
    }

    override fun getFilterLayoutResId(): Int {
        return R.layout.filter_fabric_recommend
    }
}
