/*
 * Provides the goods-library filter screen on top of the shared library filter base. It creates
 * the goods list child fragment, configures the filter dialog's item register, params converter,
 * fetcher, sorter and grouper, and runs an industry dropdown. The confirmed industries live in
 * mSelectIndustryIds, which drives the dropdown's count and is sent under "otherParams"/"industry"
 * both to the out filter controller and in the default bundle. The industry popup manager is
 * created only inside the callback of the industry list request.
 */
package com.talravel.aidata.mvp.zxh.goods.view.fragment

import android.widget.PopupWindow
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.BlankPresenter
import com.talravel.aidata.mvp.zxh.goods.presenter.ZxhGoodsLibPresenter
import com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.data_fetcher.ZxhGoodsLibDataFetcher
import com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.item_register.ZxhGoodsLibFilterItemRegister
import com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.params_convert.ZxhGoodsLibItemParamsConvert
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.home.model.ZxhIndustryBean
import com.talravel.aidata.mvp.zxh.home.view.manager.ZxhIndustryPopManager
import com.talravel.aidata.mvp.zxh.note.model.ZoneRule
import com.talravel.aidata.mvp.zxh.note.view.fragment.base.ZxhBaseLibFilterFragment
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.filter.business.group.ZXHGoodsFilterEntityGrouper
import com.talravel.aidata.widget.filter.business.sort.ZXHGoodsFilterEntitySorter
import com.talravel.filter_ease.core.base.FilterDialogFragment

class ZxhGoodsLibFilterFragment : ZxhBaseLibFilterFragment<BlankPresenter>() {

    /**
     * Each entry is one confirmed industry selection as a list of strings; the list is replaced as
     * a whole on confirm and its size is the number shown on the dropdown.
     */
    private val mSelectIndustryIds = mutableListOf<List<String>>()

    override fun createSubFragment(): BaseFragment {
        // The goods presenter is attached before the fragment is returned to the base class.
        return ZxhGoodsListFragment().apply {
            setChildPresenter(ZxhGoodsLibPresenter())
        }
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        // Chained setters tell the filter dialog how items are registered, how selections become
        // request params, how data is fetched, and how entities are sorted and grouped.
        mFilterFragment.setFilterItemRegister(ZxhGoodsLibFilterItemRegister(supportActivity))
            .setDataParamsConvert(ZxhGoodsLibItemParamsConvert())
            .setDataFetcher(ZxhGoodsLibDataFetcher())
            .setFilterEntitySorter(ZXHGoodsFilterEntitySorter)
            .setFilterEntityGrouper(ZXHGoodsFilterEntityGrouper)
    }

    override fun initWidget() {
        super.initWidget()
        // Runs after the base widgets exist, so the dropdown starts with a count of 0 while
        // nothing is selected.
        updateIndustryView()
    }

    override fun getCurrentZoneRule(): ZoneRule {
        return ZoneRule("商品库")
    }

    override fun initIndustry() {
        initGenderIndustryPopupManager()
        mFilterBinding.mDvIndustry.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // Pushes the last confirmed selection into the popup before showing it below
                // mClFilter, so reopening reflects what was confirmed.
                mGenderIndustryPopupManager.setSelect(mSelectIndustryIds)
                mGenderIndustryPopupManager.showPopupWindow(mFilterBinding.mClFilter)
            }

            override fun onShrink() {

            }

        })
    }

    override fun initGenderIndustryPopupManager() {
        loadIndustry { dataList ->
            dataList?.let {
                // A null result skips this block, leaving the previous mIndustryList contents in
                // place.
                mIndustryList.clear()
                mIndustryList.addAll(it)
            }
            // 行业数据回调后创建行业弹窗管理器
            mGenderIndustryPopupManager =
                ZxhIndustryPopManager(mContext!!, true, object :
                    ZxhIndustryPopManager.OnDropDownPopupCallback {
                    override fun onConfirmClick(industrys: ArrayList<String>) {

                    }

                    override fun onConfirmClickV2(industrys: List<ArrayList<String>>) {
                        // Replaces rather than appends: confirming two selections after three
                        // leaves size 2, so the dropdown shows 2.
                        mSelectIndustryIds.clear()
                        mSelectIndustryIds.addAll(industrys)
                        updateIndustryView()
                        mOutFilterController.setFilterResult(
                            "otherParams",
                            "industry",
                            mSelectIndustryIds
                        )
                    }

                    override fun configWindows(window: PopupWindow) {
                        window.setOnDismissListener {
                            // Collapsing the dropdown on dismiss keeps its expanded state in step
                            // with the popup.
                            mFilterBinding.mDvIndustry.shrink()
                        }
                    }

                },
                    isSupportMultiSelectIndustry(),
                )
            mGenderIndustryPopupManager.setAdapterData(mIndustryList)
        }
    }

    override fun loadIndustry(dataCallback: (List<ZxhIndustryBean>?) -> Unit) {
        // Passes the result through unchanged, including null.
        NetworkUtils.loadZxhGoodsIndustryList(this) {
            dataCallback.invoke(it)
        }
    }

    private fun updateIndustryView(){
        mFilterBinding.mDvIndustry.setSelectNum(mSelectIndustryIds.size)
    }

    override fun getDefaultBundle(filterListener: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(filterListener)
        filterListener?.setFilterResult(
            "otherParams", HashMap<String, Any>().apply {
                // The map holds the same list object as mSelectIndustryIds, not a snapshot of it.
                put("industry", mSelectIndustryIds)
            }
        )
    }

    override fun getFilterName(): String {
        return "知小红-商品库"
    }

    override fun getRankDataSourceType(): String {
        return "goodsLib"
    }

    override fun getDefaultSortName(): String {
        return "本期销量降序"
    }

    override fun isSupportMultiSelectIndustry(): Boolean {
        // Passed to ZxhIndustryPopManager as its multi-select flag when the popup is built.
        return false
    }

}
