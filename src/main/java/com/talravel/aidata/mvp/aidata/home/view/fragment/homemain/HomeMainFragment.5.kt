package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import androidx.fragment.app.Fragment
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.databinding.FragmentHomeMainBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainContract
import com.talravel.aidata.mvp.aidata.home.model.TabNameBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainPresenter
import com.talravel.aidata.mvp.aidata.home.view.dialog.CategoryLimitTipsDialog
import com.talravel.aidata.mvp.aidata.home.view.support.IZhiKuanGenderOperate
import com.talravel.aidata.mvp.tiktok.category.model.DouyinHomeIndustryMapping
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.HomeDouyinIndustrySelection

class HomeMainFragment : BaseInjectFragment<HomeMainPresenter>(), HomeMainContract.View {

    private lateinit var mBinding: FragmentHomeMainBinding
    private val mFragment = ArrayList<Fragment>()
    private val mAuthList = ArrayList<TabNameBean>()
    private val mTaobaoCategoryData = ArrayList<CategoryBean>()
    private val mTrendCategoryData = ArrayList<CategoryBean>()
    private val mSelectedCategoryData = ArrayList<CategoryBean>()

    private val mTitle = ArrayList<String>()

    /**
     * Handles a click on the category title: builds the category list for the
     * current tab and opens the matching pop window or dialog.
     */
    private fun onCategoryTitleClick() {
        if (mBinding.mTvCategory.isEnabled) {
            // Nothing opens until fragments and authorised tabs have loaded.
            if (mFragment.size != 0 && mAuthList.size != 0) {
                // mTitle and mFragment are indexed by pager position throughout, so both must hold
                // an entry for every page.
                BuriedPointUtil.buriedPoint(
                    context,
                    "home_industry_click",
                    "首页_行业选择器点击",
                    hashMapOf<String, Any>().apply { put("dataSource", mTitle[mBinding.mVp.currentItem]) })
                // Douyin options come from the industry mapping and return before the shared list,
                // empty check and dialog below.
                if (mTitle.getOrNull(mBinding.mVp.currentItem) == "抖音") {
                    showPopWindow(
                        ArrayList(
                            DouyinHomeIndustryMapping.options().map { it.categoryBean() }),
                        HomeDouyinIndustrySelection.selectedId()
                    )
                    return
                }
                val list = ArrayList<CategoryBean>()
                when (mTitle.getOrNull(mBinding.mVp.currentItem)) {
                    "淘系" -> {
                        list.addAll(mTaobaoCategoryData)
                    }
                    "推荐" -> {
                        list.addAll(mSelectedCategoryData)
                    }

                    "趋势" -> {
                        list.addAll(mTrendCategoryData)
                    }
                    "风格" -> {
                        list.addAll(
                            listOf(
                                CategoryBean(true, CategoryBean.First("女装", "女装")),
                                CategoryBean(true, CategoryBean.First("男装", "男装"))
                            )
                        )
                    }
                    "站点" -> {
                        (mFragment.getOrNull(mBinding.mVp.currentItem) as? IZhiKuanGenderOperate)?.supportGenderList?.forEach {
                            // Each supported gender becomes a category whose id and name are the
                            // same string.
                            list.add(CategoryBean(first = CategoryBean.First(it, it)))
                        }
                    }

                    else -> {
                        // Every other tab offers the gender array; return@out skips only the
                        // current entry. 街拍 drops entries containing 童 or 鞋, while 市场实拍 and 大片
                        // drop only those containing 鞋.
                        resources.getStringArray(R.array.inspiration_array_gender).forEach out@{
                            if (mTitle.getOrNull(mBinding.mVp.currentItem) == "街拍" && (it.contains("童") || it.contains("鞋"))) {
                                return@out
                            }
                            if (mTitle.getOrNull(mBinding.mVp.currentItem) == "市场实拍" && it.contains("鞋")) {
                                return@out
                            }
                            if (mTitle.getOrNull(mBinding.mVp.currentItem) == "大片" && it.contains("鞋")) {
                                return@out
                            }
                            list.add(
                                CategoryBean(
                                    first = CategoryBean.First(
                                        it,
                                        it
                                    )
                                )
                            )
                        }

                    }
                }
                // No options means nothing opens, e.g. a site fragment that does not implement
                // IZhiKuanGenderOperate.
                if (list.isEmpty()) return
                // A single Taobao category shows the limit tips dialog instead of a one-item
                // picker. Confirming it opens the full Taobao list, not this filtered copy.
                if (list.size == 1 && (mTitle[mBinding.mVp.currentItem] == "淘系" ||
                            mTitle[mBinding.mVp.currentItem] == "抖音")
                ) {
                    CategoryLimitTipsDialog(
                        list[0].first?.rootCategoryShortName ?: list[0].first?.name ?: "",
                        mContext!!,
                    ) {
                        showPopWindow(mTaobaoCategoryData, CategoryUtils.getCurrentCategoryId("taobao"))
                    }.show()
                    return
                }
                when {
                    mTitle[mBinding.mVp.currentItem] == "淘系" ->
                        showPopWindow(list, CategoryUtils.getCurrentCategoryId("taobao"))
                    mTitle[mBinding.mVp.currentItem] == "推荐" -> {
                        // These casts throw unless each tab title sits on its matching fragment
                        // type.
                        showPopWindow(
                            list,
                            (mFragment[mBinding.mVp.currentItem] as HomeMainSelectedFragment).rootId
                        )
                    }
                    mTitle[mBinding.mVp.currentItem] == "趋势" -> {
                        showPopWindow(
                            list,
                            (mFragment[mBinding.mVp.currentItem] as HomeMainTrendFragment).currentRootId
                        )
                    }
                    else ->
                        showPopWindow(
                            list, when (val curFragment = mFragment[mBinding.mVp.currentItem]) {
                                is HomeMainInsFragment -> {
                                    // For these two platform ids the selection is the shared
                                    // mGender rather than the fragment's own title.
                                    if (curFragment.platformId == 11 || curFragment.platformId == 41)
                                        mGender
                                    else curFragment.title
                                }
                                is HomeMainMarketFragment -> {
                                    curFragment.title
                                }
                                is HomeMainStyleFragment -> {
                                    curFragment.title
                                }
                                is HomeMainSiteFragment -> {
                                    curFragment.gender
                                }
                                else -> mGender
                            }
                        )
                }
            }
        }
    }

    /**
     * Selection used by tabs whose fragment carries no gender or title of its own.
     */
    private var mGender = ""
}
