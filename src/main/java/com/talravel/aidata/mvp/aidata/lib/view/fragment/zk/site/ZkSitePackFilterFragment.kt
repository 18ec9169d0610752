/*
 * Shows a horizontal strip of site packs above a site list and pushes the chosen pack's id into
 * the shared filter under "otherParams" as a one-item "ids" list. lazyLoadData asks the presenter
 * for packs. onGetSitePackListSuc then fills the strip, selects the deep-linked pack or the first
 * one, and builds the dropdown popup from the same list. A click in either the strip or the popup
 * selects the same position and sets the filter, so the two stay in step. After the packs load,
 * the shared condition handed to the sub list fragment is switched to true.
 */
package com.talravel.aidata.mvp.aidata.lib.view.fragment.zk.site

import android.os.Bundle
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.aidata.lib.model.BaseSiteBean
import com.talravel.aidata.mvp.aidata.lib.presenter.SitePackSitesPresenter
import com.talravel.aidata.mvp.zhikuan.findblogger.model.BloggerPackBean
import com.talravel.aidata.mvp.zhikuan.findblogger.view.adapter.BloggerPackAdapter
import com.talravel.aidata.mvp.zhikuan.findblogger.view.adapter.BloggerPackListAdapter
import com.talravel.aidata.mvp.zhikuan.findblogger.view.widget.BloggerPackPopupManager
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.widget.changeVisibleState

class ZkSitePackFilterFragment : ZkSiteLibFilterFragment() {
    private var mBloggerPackAdapter: BloggerPackAdapter? = null

    private var mPackPopupManager: BloggerPackPopupManager? = null

    /**
     * The same instance goes into the sub fragment's config in createSubFragment and is flipped to
     * true only in onGetSitePackListSuc.
     */
    private val mSubFragmentFirstLazyLoadDataCondition = ZxhBaseListFragment.Config.ParamsFirstLazyLoadDataCondition(false)

    /**
     * Holds the pack id from the deep link's "id" parameter; when no loaded pack matches it, index
     * 0 is selected instead.
     */
    private var mFirstSelectPackId: String = ""

    override fun initVariables() {
        super.initVariables()

        mFirstSelectPackId = AppUtils.getUrlParamsValue(arguments?.getString(ApiConstants.DEEP_LINK_PARAMS) ?: "", "id")
    }

    override fun initWidget() {
        super.initWidget()
//        隐藏风格标签
        mFilterBinding.also {
            it.mRvChoose.changeVisibleState(false)
            it.groupSwitch.changeVisibleState(false)
            it.mClStyle.changeVisibleState(false)
        }
    }

    override fun initLabelWidget() {
        mBloggerPackAdapter = BloggerPackAdapter()

        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        mFilterBinding.also { binding ->
            binding.mRvStyleList.layoutManager = layoutManager

            binding.mClStyle.setPadding(0, 0, AppUtils.dp2px(6f), AppUtils.dp2px(12f))
            binding.mRvStyleList.adapter = mBloggerPackAdapter
            mBloggerPackAdapter?.setOnItemClickListener { adapter, view, position ->
                val item = mBloggerPackAdapter?.getItem(position)
                // A null item means the position is out of the adapter's range, so the click is
                // ignored.
                item ?: return@setOnItemClickListener
                mBloggerPackAdapter?.selectItem(position)
                // Keeps the popup's checked row matching the strip; a null id is passed as an
                // empty string.
                mPackPopupManager?.setSelect(item.id ?: "")
                mOutFilterController.setFilterResult("otherParams", mapOf("ids" to listOf(item.id)))

                scrollToCenter(layoutManager, position, view)
            }
            // Opens the popup and rotates the arrow; the reverse animation runs from the dismiss
            // listener set in configWindows.
            binding.mViewStyleDown.setOnClickListener {
                mPackPopupManager?.also { popup ->
                    popup.showPopupWindow(binding.mClStyle)
                    AnimationUtil.animateExpand(binding.mIconStyleDown)
                }
            }
        }
    }

    private fun initPackPopupManager(list: List<BloggerPackBean>, defaultSelectId: String) {
        // The double-bang throws if the fragment has no context when packs arrive.
        mPackPopupManager = BloggerPackPopupManager(mContext!!, object : BloggerPackPopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: BloggerPackListAdapter, position: Int) {
                // The position indexes the captured list, which is the same list the strip adapter
                // received, so popup and strip positions line up.
                val bean = list[position]
                mBloggerPackAdapter?.selectItem(position)
                mOutFilterController.setFilterResult("otherParams", mapOf("ids" to listOf(bean.id)))
                scrollSelectedPackItemToCenter(position)
            }

            override fun configWindows(window: PopupWindow) {
                window.setOnDismissListener {
                    AnimationUtil.animateCollapse(mFilterBinding.mIconStyleDown)
                }
            }
        })

        mPackPopupManager?.setAdapterData(list)
        mPackPopupManager?.setSelect(defaultSelectId)
    }

    /**
     * Returns silently if the strip has no layout manager or it is not linear.
     */
    fun scrollSelectedPackItemToCenter(selectPosition: Int) {
        val layoutManager = mFilterBinding.mRvStyleList.layoutManager
        layoutManager ?: return
        val llm = layoutManager as? LinearLayoutManager
        llm ?: return
        scrollToCenter(llm, selectPosition, null)
    }

    override fun createSubFragment(): BaseFragment = ZkBaseSiteListFragment().also {
        it.arguments = Bundle().apply {
            val config = ZxhBaseListFragment.Config()
            config.firstLazyLoadDataCondition = mSubFragmentFirstLazyLoadDataCondition
            this.putParcelable("extra_key_config", config)

        }
        it.setChildPresenter(SitePackSitesPresenter())
        it.setClickEventWithParams(object : ZxhBaseListFragment.IClickEventParamsTransform<BaseSiteBean> {
            override fun transform(target: BaseSiteBean): Map<String, String> {
                return mapOf("sitename" to (target.platformName ?: ""))
            }
        }, {
            // The tab name is read at click time, so it reflects the pack selected when the click
            // happens.
            reportSitePackTabClickEvent(mBloggerPackAdapter?.getSelectName() ?: "", it)
        })
    }

    override fun reportPageExpose() {
        BuriedPointUtil.buriedPoint(context, "site_set")
    }

    private fun reportSitePackTabClickEvent(packName: String, otherParams: Map<String, String>) {
        // The right-hand map wins on key clashes, so "tab" always overrides any "tab" entry in
        // otherParams.
        BuriedPointUtil.buriedPoint(context, "site_set_content_click", map = otherParams + mapOf("tab" to packName))
    }

    override fun getDefaultBundle(fragment: OnZxhFilterChangeListener?) {
    }

    override fun lazyLoadData() {
        mPresenter.getSitePacks()
    }

    override fun onGetSitePackListSuc(resultList: List<BloggerPackBean>?) {
        // With ids [a, b, c] and a deep-link id of b, this yields 1; with no match it yields -1,
        // and with a null list it yields null, and both of those become 0.
        val selectIndex = resultList?.indexOfFirst {
            it.id == mFirstSelectPackId
        }.let {
            if (it == null || it == -1) {
                0
            } else {
                it
            }
        }
        mBloggerPackAdapter?.also {
            it.setNewData(resultList)
            it.selectItem(selectIndex)
        }
        scrollSelectedPackItemToCenter(selectIndex)

        // getOrNull stops index 0 from throwing when the list is empty.
        val selectBean = resultList?.getOrNull(selectIndex)
        initPackPopupManager(resultList ?: listOf(), selectBean?.id ?: "")

        mSubFragmentFirstLazyLoadDataCondition.update(true)
        // The filter is set only when at least one pack exists, but the sub fragment condition is
        // flipped either way.
        if (selectBean != null) {
            mOutFilterController.setFilterResult("otherParams", mapOf("ids" to listOf(selectBean.id)))
        }
    }
}
