package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.view.View
import androidx.fragment.app.Fragment
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.databinding.FragmentHomeMainBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainContract
import com.talravel.aidata.mvp.aidata.home.model.TabNameBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainPresenter
import com.talravel.aidata.mvp.aidata.home.view.support.IZhiKuanGenderOperate
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.HomeDouyinIndustrySelection

class HomeMainFragment : BaseInjectFragment<HomeMainPresenter>(),HomeMainContract.View {

    private lateinit var mBinding: FragmentHomeMainBinding
    private var mFragment = ArrayList<Fragment>()
    private var mAuthList = ArrayList<TabNameBean>()
    //淘宝的一级分类
    private var mTaobaoCategoryData = ArrayList<CategoryBean>()


    private var mTaobaoRootCategoryId = ""


    private var mTitle = ArrayList<String>()
    private var mGender: String = ""


    // Sets the category label and the no-auth tips for the tab at the given position,
    // and toggles the auth panel.
    private fun initCategoryTitle(position: Int?) {
        // A null position throws here. An index outside mTitle gives an empty platform name rather
        // than an error.
        mBinding.mTvPlatformName.text = mTitle.getOrNull(position!!)?:""
        if (mAuthList.size > 0) {
            // With no child fragments, the label follows the first tab whose isValid() is 1, not
            // the tab at position.
            if (mFragment.size == 0) {
                if (mAuthList.filter { it.isValid() == 1 }.getOrNull(0)?.tabCode == "dl_mobile_platform_taobao") {
                    mBinding.mTvCategory.text = mTaobaoCategoryData.filter {
                        // Prefers the root category's short name, then its full name, then an
                        // empty label when no entry matches mTaobaoRootCategoryId.
                        it.first?.id == mTaobaoRootCategoryId
                    }.getOrNull(0)?.first?.rootCategoryShortName ?: mTaobaoCategoryData.filter {
                        it.first?.id == mTaobaoRootCategoryId
                    }.getOrNull(0)?.first?.name ?: ""
                }else if (mAuthList.filter { it.isValid() == 1 }.getOrNull(0)?.tabCode == "dl_mobile_platform_dy") {
                    mBinding.mTvCategory.text = HomeDouyinIndustrySelection.title()
                } else if (mAuthList.filter { it.isValid() == 1 }.getOrNull(0)?.tabCode == "dl_mobile_choiceness") {
                    val selectedType = "selected"
                    val categoryId = CategoryUtils.getCurrentCategoryId(selectedType)
                    mBinding.mTvCategory.text = CategoryUtils.getTransCategoryName(selectedType,true,categoryId)
                }
                else if (mAuthList.filter { it.isValid() == 1 }.getOrNull(0)?.tabCode == "dl_mobile_trend") {
                    val trendType = "trend"
                    val categoryId = CategoryUtils.getCurrentCategoryId(trendType)
                    mBinding.mTvCategory.text = CategoryUtils.getTransCategoryName(trendType,true,categoryId)
                }
                else if (mAuthList.filter { it.isValid() == 1 }.getOrNull(0)?.tabCode == "dl_mobile_zk_style") {
                    val trendType = "zk"
                    val categoryId = CategoryUtils.getCurrentCategoryId(trendType)
                    // Only "男装" and "女装" are shown as stored. Any other stored value, including an
                    // empty one, shows "女装".
                    mBinding.mTvCategory.text =  if (categoryId == "男装" || categoryId == "女装"){
                        categoryId
                    }else{
                        "女装"
                    }
                }
                else {
                    mBinding.mTvCategory.text = mGender
                }
            } else if (mFragment[position] is HomeMainSelectedFragment) {
                val selectedType = "selected"
                val categoryId = CategoryUtils.getCurrentCategoryId(selectedType)
                mBinding.mTvCategory.text = CategoryUtils.getTransCategoryName(selectedType,true,categoryId)
            } else if (mFragment[position] is HomeMainTrendFragment) {
                val trendType = "trend"
                val categoryId = CategoryUtils.getCurrentCategoryId(trendType)
                mBinding.mTvCategory.text = CategoryUtils.getTransCategoryName(trendType,true,categoryId)
            } else if (mFragment[position] is HomeMainTaobaoFragment) {
                // Without AiData auth, the stored taobao category is ignored and a fixed "女装" is
                // shown.
                mBinding.mTvCategory.text = if(AppUtils.checkHasAiDataAuth()){
                    CategoryUtils.getCurrentCategoryName("taobao")
                }else{
                    "女装"
                }
            } else if (mFragment[position] is HomeMainTiktokFragment) {
                mBinding.mTvCategory.text =
                    (mFragment[position] as HomeMainTiktokFragment).getDouyinCategoryTitle()
            } else if (mFragment[position] is HomeMainSiteFragment) {
                // If the fragment does not implement IZhiKuanGenderOperate, the as? cast yields
                // null and the label is cleared.
                mBinding.mTvCategory.text = (mFragment[position] as? IZhiKuanGenderOperate)?.gender
            } else {
                mBinding.mTvCategory.text = when (mFragment[position]) {
                    is HomeMainFashionShootsFragment -> (mFragment[position] as HomeMainFashionShootsFragment).getTitle()
                    is HomeMainMarketFragment -> (mFragment[position] as HomeMainMarketFragment).getTitle()
                    is HomeMainStyleFragment -> (mFragment[position] as HomeMainStyleFragment).getTitle()
                    is HomeMainInsFragment -> when((mFragment[position] as HomeMainInsFragment).platformId){
                        // For platformId 11 and 41 the shared gender is shown instead of the
                        // fragment's own title.
                        11, 41 -> mGender
                        else -> (mFragment[position] as HomeMainInsFragment).getTitle()
                    }
                    else -> mGender
                }
            }
        }else{
            // With an empty auth list, the category label is left unchanged and tapping it goes
            // back.
            mBinding.mViewCategory.setOnClickListener { activity?.onBackPressed() }
        }

        // The tab code is found by matching tab names against the title at position. If names
        // repeat, the first match wins.
        val tabCode = mAuthList.firstOrNull { it.tabName == mTitle.getOrNull(position) }?.tabCode ?: ""

        // An unmatched title leaves the auth panel in whatever state it was in.
        if (tabCode == "") {
            return
        }
        // Trend, choiceness and zk_style tabs always hide the auth panel, whatever the platform
        // auth says.
        if (AppUtils.checkHasDlPlatformAuth(tabCode)
            || "dl_mobile_trend" == tabCode
            || "dl_mobile_choiceness" == tabCode
            || "dl_mobile_zk_style" == tabCode) {
            mBinding.mClAuth.visibility = View.GONE
        } else {
            // The panel is shown for any tab code that reaches this branch. Codes not listed here
            // keep the tip text set by an earlier call.
            when (tabCode) {
                "dl_mobile_platform_market" -> {
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_market)
                }
                "dl_mobile_platform_runway" -> {
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_runway)
                }
                "dl_mobile_platform_xhs" -> {
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_xhs)
                }
                "dl_mobile_platform_taobao" -> {
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_taobao)
                }
                "dl_mobile_platform_dewu" -> {
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_dewu)
                }
                "dl_mobile_platform_fmp" -> {
                    mBinding.mTvMainNoAuthTips.text = "汇集全球流行时尚大片，随时捕捉趋势动向"
                }
                "dl_mobile_platform_ins" -> {
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_ins)
                }
                "dl_mobile_platform_ins_item" -> {
                    // The ins_item tab reuses the ins tip text.
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_ins)
                }
                "dl_mobile_platform_pattern" -> {
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_pattern)
                }
                "dl_mobile_platform_pinterest" -> {
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_pinterest)
                }
                "dl_mobile_platform_snap_shot" -> {
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_jiepai)
                }
                "dl_mobile_platform_zk_site" -> {
                    mBinding.mTvMainNoAuthTips.text = "全新服饰站点频道，一站式聚合多个设计师常看平台"
                }
                "dl_mobile_platform_dy" ->{
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_dy)
                }
                "dl_mobile_platform_brand_selected" ->{
                    mBinding.mTvMainNoAuthTips.text =
                        resources.getString(R.string.home_main_no_auth_tips_brand)
                }
            }

            KhLog.e(mBinding.mTvMainNoAuthTips.text.toString())
            mBinding.mClAuth.visibility = View.VISIBLE
        }

    }


}
