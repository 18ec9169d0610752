/*
 * Builds the filter bar of a site library list: a horizontal row of classify tabs with a dropdown
 * copy, a subscribe switch, and two chips that open feature and area popups. The filter layout is
 * inflated from a ViewStub, and its binding is captured in the inflate listener. lazyLoadData asks
 * the presenter for config lists, which come back per type through getSiteConfigSuc and are stored
 * in fields that the tabs and popups read when shown. Each choice writes a key under "otherParams"
 * through mOutFilterController. The current selections are kept in fields so that a reopened popup
 * shows what was chosen before.
 */
package com.talravel.aidata.mvp.aidata.lib.view.fragment.zk.site

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.out_filter.BaseOuterFilterInjectFragment
import com.talravel.aidata.databinding.LayoutSiteLibFilterBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.aidata.lib.impl.ZkSiteLibFilterContract
import com.talravel.aidata.mvp.aidata.lib.presenter.ZkSiteLibFilterPresenter
import com.talravel.aidata.mvp.aidata.lib.view.adapter.CategoryTagAdapter
import com.talravel.aidata.mvp.aidata.lib.view.dialog.MutiLevelSelectPopupManager
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItem
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItemListAdapter
import com.talravel.aidata.mvp.aidata.selection.view.support.manager.SingleStyleManager
import com.talravel.aidata.mvp.zhikuan.findblogger.model.BloggerPackBean
import com.talravel.aidata.mvp.zhikuan.findblogger.view.widget.SimpleStylePopupManager
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.widget.changeVisibleState

open class ZkSiteLibFilterFragment : BaseOuterFilterInjectFragment<ZkSiteLibFilterPresenter>(), ZkSiteLibFilterContract.View {
    companion object {
        /**
         * Config type keys checked in getSiteConfigSuc; classify and area have their own branches,
         * and every other type, including the two feature groups, is stored in mFeatureList.
         */
        const val TYPE_SITE_CLASSIFY = "分类"
        const val TYPE_SITE_AREA = "区域"
        const val TYPE_SITE_SPECIAL_CATEGORY = "特色品类"
        const val TYPE_SITE_MOTION_SCENE = "运动场景"
    }

    /**
     * Holds the two chooser chips, feature and area, whose labels show the selection count.
     */
    private lateinit var mChooseItemListAdapter: ChooseItemListAdapter
    private var mClassifyAdapter : HomeGoodsLibTypeAdapter? = null
    private var mSingleAreaManager: SingleStyleManager? = null
    private var mFeatureWindow: MutiLevelSelectPopupManager? = null
    protected lateinit var mFilterBinding: LayoutSiteLibFilterBinding

    /**
     * An empty string means the "全部" tab; otherwise it holds the text of the selected classify
     * tab.
     */
    private var mClassify = ""
    private lateinit var mClassifyPopupManager:SimpleStylePopupManager
    /**
     * Once classify config arrives, "全部" is always at index 0, followed by the server values; the
     * tab row and the dropdown both use this list, so positions match between them.
     */
    private var mClassifyList = arrayListOf<String>()

    private val mAreaList = arrayListOf<String>()
    /**
     * The last confirmed area choice, applied again each time the area popup opens.
     */
    private val mSelectAreaList = arrayListOf<String>()

    /**
     * Confirmed feature choices keyed by group, while mFeatureList holds each group's options
     * keyed by config type.
     */
    private val mSelectFeatureList = mutableMapOf<String, List<String>>()
    private val mFeatureList = mutableMapOf<String,MutableList<String>>()

    override fun createViewByViewBinding() {
        // mFilterBinding is lateinit and is assigned only when this stub inflates, so the init
        // steps that use it must run after inflation.
        mView?.findViewById<ViewStub>(R.id.mFilterViewStub)?.apply {
            setOnInflateListener { _, viewStubLayout ->
                mFilterBinding = LayoutSiteLibFilterBinding.bind(viewStubLayout)
            }
        }
    }

    override fun getFilterLayoutResId(): Int {
        return R.layout.layout_site_lib_filter
    }

    /**
     * initChooseView, initLabelWidget, initSubscribeFlag and initDefaultValue all touch
     * mFilterBinding; the default subscribeFlag is set last, after the listeners are in place.
     */
    override fun initWidget() {
        super.initWidget()
        initChooseView()
        initLabelWidget()
        initSubscribeFlag()
        initDefaultValue()
    }

    /**
     * Overrides must still reach initRvStyle, because the lateinit mClassifyPopupManager is
     * created only there.
     */
    protected open fun initLabelWidget() {
        initRvStyle()
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        reportPageExpose()
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    private fun initSubscribeFlag() {
        mFilterBinding.run {
            // Each tap flips the switch; selected sends "0" and unselected sends "1", the value
            // initDefaultValue seeds.
            mViewSwitch.setOnClickListener {
                mSwitch.isSelected = !mSwitch.isSelected
                mOutFilterController.setFilterResult {
                    it.put("otherParams", mutableMapOf("subscribeFlag" to if (mSwitch.isSelected) "0" else "1"))
                }
            }
        }

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Results arrive later through getSiteConfigSuc, once for each config type.
        mPresenter.getSiteConfig()
    }

    protected open fun initDefaultValue() {
        mOutFilterController.setFilterResult {
            it.put("otherParams", mutableMapOf("subscribeFlag" to "1"))
        }
    }

    private fun initChooseView() {
        mFilterBinding.mRvChoose.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // With no item animator, updateChooseItemValue redraws a chip label without a change
        // animation.
        mFilterBinding.mRvChoose.itemAnimator = null
        mChooseItemListAdapter = ChooseItemListAdapter(R.layout.adapter_choose_item_normal).also {
            it.bindToRecyclerView(mFilterBinding.mRvChoose)
            mFilterBinding.mRvChoose.adapter = it
            val list = mutableListOf(ChooseItem("特征", ChooseItem.TYPE_FEATURE), ChooseItem("区域", ChooseItem.TYPE_AREA))
            it.setNewData(list)
        }

        // The chip type picks the popup, and the row then scrolls so that the tapped chip is
        // visible.
        mChooseItemListAdapter.setOnItemClickListener { _, _, position ->
            mChooseItemListAdapter.getItem(position)?.let {
                when (it.type) {
                    ChooseItem.TYPE_AREA -> showAreaPopManager()
                    ChooseItem.TYPE_FEATURE -> showFeaturePopManager()
                }
            }
            mFilterBinding.mRvChoose.scrollToPosition(position)
        }
    }

    private fun initRvStyle() {
        mClassifyAdapter = HomeGoodsLibTypeAdapter()
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mFilterBinding.mRvStyleList.layoutManager = linearLayoutManager
        mFilterBinding.mRvStyleList.adapter = mClassifyAdapter

        // Position 0 is the "全部" entry and maps to an empty mClassify. Tapping the tab that is
        // already selected returns early, so no filter update and no report. For example, tapping
        // index 2 sets mClassify to that tab's text and sends site_classify as a one-item list,
        // while tapping index 0 sends null.
        mClassifyAdapter?.setOnItemClickListener { _, view, position ->
            if (mClassifyAdapter?.getItem(position) != null) {
                var tmpType = mClassifyAdapter?.data?.get(position)
                if (position == 0 || tmpType == null) tmpType = ""
                if (mClassify == tmpType) return@setOnItemClickListener

                mClassifyAdapter?.selectItem(position)
                mClassify = tmpType

                // Keeps the dropdown's highlighted entry in step with the tab row.
                mClassifyPopupManager.setSelect(mClassifyAdapter?.getItem(position) ?: "全部")

                mOutFilterController.setFilterResult("otherParams", mapOf("site_classify" to if (position == 0) null else listOf( mClassify)))
                scrollToCenter(linearLayoutManager, position, view)

                if (mClassifyPopupManager != null) {
                    mClassifyPopupManager.setSelect(mClassifyAdapter?.getItem(position) ?: "全部")
                }

                // Reports a page visit with the newly chosen tab, or "全部" when mClassify is empty.
                BuriedPointUtil.buriedPoint(context,"site_library","站点库_页面访问",mapOf("tab" to if (mClassify.isNotEmpty()) mClassify else "全部"))
            }

        }

        // The dropdown is refilled from mClassifyList on every open, so it reflects the latest
        // config.
        mFilterBinding.mViewStyleDown.setOnClickListener {
            if (mClassifyPopupManager != null) {
                mClassifyPopupManager.setAdapterData(mClassifyList)
                mClassifyPopupManager.showPopupWindow(mFilterBinding.mClStyle)
                AnimationUtil.animateExpand(mFilterBinding.mIconStyleDown)
            }
        }

        initStylePopupManager()
    }


    private fun initStylePopupManager() {
        // The position from the dropdown is used to index mClassifyAdapter, which is correct only
        // while both lists come from mClassifyList. Position 0 again maps to "" and to a null
        // site_classify.
        mClassifyPopupManager = SimpleStylePopupManager(mContext!!, object : SimpleStylePopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: CategoryTagAdapter, position: Int) {
                val tmpType = mClassifyAdapter?.getItem(position)?:""
                if (mClassify != if (position != 0) tmpType else "") {
                    mClassifyAdapter?.selectItem(position)
                    mClassify = if (position != 0) tmpType else ""
                    mClassifyPopupManager.setSelect(mClassifyAdapter?.getItem(position) ?: "全部")
                    mOutFilterController.setFilterResult("otherParams", mapOf("site_classify" to if (position == 0) null else listOf( mClassify)))
                    val lm = mFilterBinding.mRvStyleList.layoutManager
                    // Passes no view, so scrollToCenter falls back to an 80dp item width.
                    scrollToCenter(lm as LinearLayoutManager, position, null)
                }
            }

            override fun configWindows(window: PopupWindow) {
                window.apply {
                    setOnDismissListener { AnimationUtil.animateCollapse(mFilterBinding.mIconStyleDown) }
                }
            }
        })
    }

    /**
     * The offset places the item's start at half the screen width minus half the item width. For
     * example, a 1080 px screen and a 240 px item give 540 − 120 = 420 px, which centers the item.
     */
    protected fun scrollToCenter(layoutManager: LinearLayoutManager?, secondIndex: Int, childAt: View?) {
        val childWidth = childAt?.width ?: AppUtils.dp2px(80F)
        val dx = AppUtils.displayMetrics.widthPixels / 2 - childWidth / 2
        layoutManager?.scrollToPositionWithOffset(secondIndex, dx)
    }

    private fun showFeaturePopManager() {
        // Created on the first open only. The two group titles are fixed, and their options are
        // looked up in mFeatureList.
        if (mFeatureWindow == null) {
            mFeatureWindow = MutiLevelSelectPopupManager(
                requireActivity(), object : MutiLevelSelectPopupManager.OnDropDownPopupCallback {

                    // Every group's values are flattened into one list, sent as site_motion_scene.
                    // For example, two picks in one group and one in the other label the chip
                    // "name(3)". No picks clear the label to "".
                    override fun onFinishClickListener(map: Map<String, List<String>>) {
                        val result = mutableListOf<String>()
                        //更新选择按钮选中的文案显示
                        map.forEach {
                            result.addAll(it.value)
                        }

                        val chooseItem = mChooseItemListAdapter.getChooseItemByType(ChooseItem.TYPE_FEATURE)
                        chooseItem?.let { choose ->
                            val value = if (result.isNotEmpty()) {
                                "${choose.name}(${result.size})"
                            } else {
                                ""
                            }

                            mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_FEATURE, value)
                        }
                        // The per-group map is kept so that select can restore it the next time
                        // the popup opens.
                        mSelectFeatureList.clear()
                        mSelectFeatureList.putAll(map)
                        mOutFilterController.setFilterResult("otherParams", mapOf("site_motion_scene" to result))
                    }

                    override fun configWindows(window: PopupWindow) {
                        window.setOnDismissListener { mChooseItemListAdapter.foldChooseItem(ChooseItem.TYPE_FEATURE) }
                    }
                })

            mFeatureWindow?.setAdapterData(mutableListOf("特色品类","运动场景"),mFeatureList)
        }

        mFeatureWindow?.apply{
            showPopupWindow(mFilterBinding.mRvChoose)
            // The saved selection is applied after the popup is shown.
            select(mSelectFeatureList)
        }
    }

    private fun showAreaPopManager() {
        // Created lazily, like the feature popup; the dismiss listener folds the area chip back.
        if (mSingleAreaManager == null) {
            mSingleAreaManager = SingleStyleManager(requireActivity(), object : SingleStyleManager.OnPopManagerCallback {
                override fun configWindows(window: PopupWindow) {
                    window.apply {
                        setOnDismissListener() { mChooseItemListAdapter.foldChooseItem(ChooseItem.TYPE_AREA) }
                    }
                }

                override fun onSelected(list: List<String>) {
                    //更新选择按钮选中的文案显示
                    val chooseItem = mChooseItemListAdapter.getChooseItemByType(ChooseItem.TYPE_AREA)
                    chooseItem?.let {
                        // Three chosen areas, for example, give the label "name(3)", and an empty
                        // choice gives "".
                        val value = if (list.isNotEmpty()) {
                            "${chooseItem.name}(${list.size})"
                        } else {
                            ""
                        }

                        mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_AREA, value)
                    }

                    mSelectAreaList.clear()
                    mSelectAreaList.addAll(list)

                    // An empty selection is sent as an empty list, not null.
                    mOutFilterController.setFilterResult("otherParams", mapOf("platformLocations" to list ))
                }

            })
        }

        // The data is set before the selection, so setSelect matches against the current
        // mAreaList.
        mSingleAreaManager!!.apply {
            showPopupWindow(mFilterBinding.mRvChoose)
            setAdapterData(mAreaList)
            setSelect(mSelectAreaList)
        }
    }

    override fun createSubFragment(): BaseFragment {
        // The list fragment gets an empty argument Bundle; its click callback reports a content
        // click tagged with the current tab, or "全部".
        val tmpFragment = ZkBaseSiteListFragment().also {
            it.arguments = Bundle().apply {
            }
        }

        tmpFragment.setClickEvent {
            BuriedPointUtil.buriedPoint(tmpFragment.context,"site_library_content_click","站点库_内容点击",mapOf("tab" to if (mClassify.isEmpty()) "全部" else mClassify))
        }
        return tmpFragment
    }

    override fun getSiteConfigSuc(type: String,result: List<String>) {
        // Classify rebuilds mClassifyList with "全部" first, shows the tab strip and selects index
        // 0. Area replaces mAreaList. Any other type stores a fresh list under its own key in
        // mFeatureList, replacing an earlier one.
        when(type){
            TYPE_SITE_CLASSIFY -> {
                mClassifyList.clear()
                mClassifyList.add("全部")
                result?.let { mClassifyList.addAll(it) }
                mFilterBinding.mClStyle.changeVisibleState(true)
                mClassifyAdapter?.setNewData(mClassifyList)
                mClassifyAdapter?.selectItem(0)
            }
            TYPE_SITE_AREA -> {
                mAreaList.clear()
                result?.let { mAreaList.addAll(it) }
            }
            else -> mFeatureList[type] = ArrayList<String>().apply { result?.let { addAll(it) } }
        }
    }

    override fun onGetSitePackListSuc(resultList: List<BloggerPackBean>?) {

    }

    /**
     * Runs on every onFragmentVisible, tagging the visit with the current tab, or "全部" when none
     * is chosen.
     */
    open fun reportPageExpose(){
        BuriedPointUtil.buriedPoint(context,"site_library","站点库_页面访问",mapOf("tab" to if (mClassify.isEmpty()) "全部" else mClassify))
    }
}
