/*
 * Hosts a home-page style browser: a horizontal strip of style tags, a drop-down popup that
 * mirrors the same tags, and a child picture-list fragment filtered through the outer filter
 * controller. On lazy load the presenter requests the style list for the current gender.
 * onGetStyleListSuc fills the strip and the popup, selects the first style, sets the shared
 * first-load condition to true and pushes the style and gender as "otherParams". Tapping a tag in
 * either the strip or the popup selects it in the strip, records a tracking event, re-applies the
 * filter and scrolls that tag toward the screen center.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.base_list.fragment.ZhiKuanAllPicListFragment
import com.talravel.aidata.base.out_filter.BaseOuterFilterInjectFragment
import com.talravel.aidata.base.out_filter.OutFilterController
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainStyleContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainStyleBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainStylePicListPresenter
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainStylePresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.aidata.lib.view.adapter.CategoryTagAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPackConfig
import com.talravel.aidata.mvp.zhikuan.findblogger.view.widget.SimpleStylePopupManager
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseListFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import kotlinx.android.synthetic.main.layout_home_main_zk_style.*

class HomeMainStyleFragment : BaseOuterFilterInjectFragment<HomeMainStylePresenter>(), HomeMainStyleContract.View {

    // Always reflects mGender, so it changes whenever setGender or getDefaultBundle updates the
    // gender.
    val title: String
        get() = mGender
    private var mGender = "女装"

    // The same instance goes into the child fragment's config in createSubFragment, so the
    // update(true) call in onGetStyleListSuc reaches the child; until then it holds false.
    private val mSubFragmentFirstLazyLoadDataCondition = ZxhBaseListFragment.Config.ParamsFirstLazyLoadDataCondition(false)

    private var mStyleTagAdapter: HomeGoodsLibTypeAdapter? = null
    // Built in initWidget. The click handlers check isInitialized, but onGetStyleListSuc uses it
    // directly, so initWidget must run before the style list arrives.
    private lateinit var mStylePopupManager: SimpleStylePopupManager

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun createOutFilterController(): OutFilterController = object : OutFilterController(this) {
        override fun getLayoutId(): Int = R.layout.fragment_home_main_style_outer_filter_layer
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mPresenter.getStyleList(mGender)
    }

    fun setGender(gender: String) {

        // An unchanged gender returns before notifyDataChanged, so a repeated call causes no
        // refresh.
        if (mGender == gender) {
            return
        }
        // Only men's and women's wear are supported; anything else falls back to women's wear
        mGender = if (gender == "男装" || gender == "女装") {
            gender
        } else {
            "女装"
        }
        notifyDataChanged()
    }

    private fun initRvStyle() {
        mStyleTagAdapter = HomeGoodsLibTypeAdapter()
        val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mRvStyle.layoutManager = layoutManager
        mRvStyle.adapter = mStyleTagAdapter
        // The tapped view's real width is passed for centering, and the popup is then given the
        // same style so both show one selection.
        mStyleTagAdapter?.setOnItemClickListener { _, view, position ->
            mStyleTagAdapter?.getItem(position)?.let {
                mStyleTagAdapter?.selectItem(position)
                BuriedPointUtil.buriedPoint(context, "home_style_tab_click", "首页_风格_风格标签点击", mapOf("tab" to it))
                setStyle(it)
                scrollToCenter(layoutManager, position, view)
                if (::mStylePopupManager.isInitialized) {
                    mStylePopupManager.setSelect(it)
                }
            }
        }

        // Opens the popup anchored to the strip and rotates the arrow open; the matching collapse
        // animation runs from the dismiss listener set in configWindows.
        mViewStyleDown.setOnClickListener {
            if (::mStylePopupManager.isInitialized) {
                mStylePopupManager.showPopupWindow(mRvStyle)
                AnimationUtil.animateExpand(mItvStyleDown)
            }
        }
    }

    private fun initStylePopupManager() {
        mStylePopupManager = SimpleStylePopupManager(mContext!!, object : SimpleStylePopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: CategoryTagAdapter, position: Int) {
                // The popup position indexes the strip adapter's data, which lines up because both
                // receive the same styles list in onGetStyleListSuc.
                mStyleTagAdapter?.data?.get(position)?.let {
                    mStyleTagAdapter?.selectItem(position)
                    BuriedPointUtil.buriedPoint(context, "home_style_tab_click", "首页_风格_风格标签点击", mapOf("tab" to it))
                    setStyle(it)
                    // No view is passed here, so scrollToCenter falls back to an 80dp item width.
                    scrollToCenter((mRvStyle.layoutManager as LinearLayoutManager), position, null)
                }
            }

            override fun configWindows(window: PopupWindow) {
                window.setOnDismissListener {
                    AnimationUtil.animateCollapse(mItvStyleDown)
                }
            }

        })
    }


    // Scrolls so that the item at secondIndex sits in the horizontal center of the screen
    private fun scrollToCenter(layoutManager: LinearLayoutManager?, secondIndex: Int, childAt: View?) {
        // Example: on a 1080px-wide screen with a 200px item, padding = 540 - 100 = 440, so the
        // item's left edge sits 440px from the start and its center lands at 540px.
        val childWidth = childAt?.width ?: AppUtils.dp2px(80f)
        val padding = (AppUtils.displayMetrics.widthPixels / 2) - (childWidth / 2)
        layoutManager?.scrollToPositionWithOffset(secondIndex, padding)
    }

    override fun createSubFragment(): BaseFragment {
        val allPicListFragment = ZhiKuanAllPicListFragment().apply {
            setClickEvent {
                BuriedPointUtil.buriedPoint(context, "home_style_content_click", "首页_风格_风格图片点击")
            }
        }
        val bundle = Bundle()
        bundle.putBoolean("enable_trial_limit", true)
        val config = ZxhBaseListFragment.Config()
        config.firstLazyLoadDataCondition = mSubFragmentFirstLazyLoadDataCondition
        config.batchOpDataPackConfig = BatchOpDataPackConfig(ZhiKuanAllPicListFragment::class.java, HomeMainStylePicListPresenter::class.java)
        config.rvTopDpPadding = -1
        bundle.putParcelable("extra_key_config", config)
        allPicListFragment.arguments = bundle
        allPicListFragment.setChildPresenter(HomeMainStylePicListPresenter())

        return allPicListFragment
    }

    override fun initWidget() {
        super.initWidget()
        initRvStyle()
        initStylePopupManager()
    }

    private fun setStyle(style: String) {
        // The map carries only styleTerm and the current gender under "otherParams", so each tap
        // sends the gender that is current at that moment.
        mOutFilterController.setFilterResult("otherParams", mapOf("styleTerm" to style, "gender" to mGender))
    }

    override fun getDefaultBundle(filterChangeListener: OnZxhFilterChangeListener?) {
        super.getDefaultBundle(filterChangeListener)

        val categoryChecked = CategoryUtils.getCurrentCategoryId("zk")

        // Same men's/women's fallback as setGender, but assigned directly with no early return and
        // no notifyDataChanged.
        mGender = if (categoryChecked == "男装" || categoryChecked == "女装") {
            categoryChecked
        } else {
            "女装"
        }

        // The initial filter has gender and a fixed sortType of "2" but no style; a style is added
        // only once setStyle runs.
        filterChangeListener?.setFilterResult("otherParams", mapOf("gender" to mGender, "sortType" to "2"))
    }

    override fun onGetStyleListSuc(list: ArrayList<HomeMainStyleBean>?) {
        // A null or empty list, or a first item without a styleTerm, returns early, leaving the
        // strip, the popup and the child's load condition untouched.
        val checkedStyle = list?.firstOrNull()?.styleTerm ?: return
        // Null terms are dropped. Because the first term is known to be non-null, index 0 still
        // matches checkedStyle.
        val styles = list.map { it.styleTerm }.filterNotNull()
        mStyleTagAdapter?.setNewData(styles)
        mStyleTagAdapter?.selectItem(0)
        mStylePopupManager.setAdapterData(styles)
        mStylePopupManager.setSelect(checkedStyle)

        // The child's load condition is set to true first, then the first style and gender are
        // pushed as the filter.
        mSubFragmentFirstLazyLoadDataCondition.update(true)
        setStyle(checkedStyle)
    }

    override fun getFilterLayoutResId(): Int = R.layout.layout_home_main_zk_style
}
