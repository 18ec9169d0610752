package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.mvp.aidata.home.model.HomePageSelectEvent
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainBigQuickEntryAdapter
import com.talravel.aidata.mvp.aidata.home.view.dialog.RecommendInfoDialog
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.dewu.HomeDewuDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.dewu.HomeDewuItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.dewu.HomeDewuParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fafaqi.HomeFafaQiFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fafaqi.HomeFafaQiItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fafaqi.HomeFafaQiParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.ins_item.HomeInsGoodsDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.ins_item.HomeInsGoodsItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.ins_item.HomeInsGoodsParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest.HomePinterestItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest.HomePinterestParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest.PinterestDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.shopbop.HomeShopbopFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.shopbop.HomeShopbopItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.shopbop.HomeShopbopParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.ssense.HomeSSENSEDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.ssense.HomeSSENSEItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.ssense.HomeSSENSEParamsConvert
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity
import com.talravel.aidata.mvp.zhikuan.findblogger.view.activity.CompilationAlbumDetailActivity
import com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.FindBrandActivity
import com.talravel.aidata.mvp.zhikuan.toplist.view.activity.TopListActivity
import com.talravel.aidata.mvp.zhikuan.trend.impl.InsTrendListContract
import com.talravel.aidata.mvp.zhikuan.trend.present.InsTrendListPresent
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.base.FilterDialogFragment
import com.talravel.filter_ease.core.base.IFilterItemRegister
import com.talravel.filter_ease.core.base.impl.IParamsConvert
import org.greenrobot.eventbus.EventBus

class HomeMainInsFragment : BasePictureFragment<InsTrendListPresent>(), InsTrendListContract.View,
    OnHomeBannerShowListener {
    /** 打开合集详情页 [type],[id],标题[title] */
    private fun navigateToBloggerPackDetail(type: String, id: String, title: String? = "") {
        Intent(activity, CompilationAlbumDetailActivity::class.java).let {
            it.putExtra("type", type)
            it.putExtra("title", title)
            it.putExtra("id", id)
            // The start is skipped if the fragment has no activity.
            activity?.startActivity(it)
        }
    }

    /** 打开博主库的博主包页面 [platform],[deeplLink] 深链参数 */
    private fun navigateToBloggerPack(platform: String, deeplLink: String? = "") {
        Intent(activity, LibManageActivity::class.java).let {
            it.putExtra("platform", platform)
            // "sub_page" selects which page LibManageActivity shows first.
            it.putExtra("sub_page", "博主包")
            // The deep-link extra is put even when null or empty, so the receiving side must
            // handle both.
            it.putExtra(ApiConstants.DEEP_LINK_PARAMS, deeplLink)
            activity?.startActivity(it)
        }
    }

    /**
     * 显示筛选内容
     */
    private fun showFilter() {
        // The filter receives the presenter's current gender and platform id. The chosen params
        // come back through onChooseTypeResult.
        val param = mapOf("gender" to mPresenter.mGender, "platformId" to mPresenter.mPlatformId)
        val fragment = mFilterFragment.setFilterData(param) { paramsMap -> onChooseTypeResult(paramsMap) }
        // filterName doubles as the fragment tag, and is "" for platforms without a name.
        fragment.show(childFragmentManager, filterName)
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        var itemRegister: IFilterItemRegister? = null
        var paramsConvert: IParamsConvert? = null
        var dataFetcher: BaseDataFetcher? = null
        // Several ids share one set of filter classes: 38/39 use the Dewu set, 42/43 the FafaQi
        // set and 44/51 the SSENSE set.
        when(mPresenter.mPlatformId) {
            38, 39 ->{
                itemRegister = HomeDewuItemRegister(supportActivity)
                paramsConvert = HomeDewuParamsConvert()
                dataFetcher = HomeDewuDataFetcher()
            }
            41 ->{
                itemRegister = HomeInsGoodsItemRegister()
                paramsConvert = HomeInsGoodsParamsConvert()
                dataFetcher = HomeInsGoodsDataFetcher()
            }
            42, 43 -> {
                itemRegister = HomeFafaQiItemRegister()
                paramsConvert = HomeFafaQiParamsConvert()
                dataFetcher = HomeFafaQiFetcher()
            }
            44, 51 -> {
                itemRegister = HomeSSENSEItemRegister(supportActivity)
                paramsConvert = HomeSSENSEParamsConvert()
                dataFetcher = HomeSSENSEDataFetcher()
            }
            48 -> {
                itemRegister = HomeShopbopItemRegister()
                paramsConvert = HomeShopbopParamsConvert()
                dataFetcher = HomeShopbopFetcher()
            }
            50 -> {
                itemRegister = HomePinterestItemRegister(supportActivity)
                paramsConvert = HomePinterestParamsConvert()
                dataFetcher = PinterestDataFetcher()
            }
            else -> return
        }
        // Reached only after a matching branch, so all three values are non-null here.
        mFilterFragment.setFilterItemRegister(itemRegister)
            .setDataFetcher(dataFetcher)
            .setDataParamsConvert(paramsConvert)
    }

    override fun getFilterName(): String {
        // Mirrors the ids in initFilterFragment. A platform added there also needs a name here, or
        // getFilterName returns "".
        val name = when (mPresenter.mPlatformId) {
            38 -> "得物"
            50 -> "Pinterest"
            41 -> "INS商品"
            44 -> "SSENSE"
            48 -> "SHOPBOP"
            39 -> "街拍"
            42 -> "NAP"
            43 -> "发发奇"
            51 -> "MUSINSA"
            else -> ""
        }
        // An unknown id gives "" rather than a bare "首页-". For example, platform 41 gives
        // "首页-INS商品".
        return if(name.isNotBlank()) "首页-$name" else ""
    }

    companion object {
        /**
         * Companion handlers take the fragment explicitly and reach its private members, such as
         * showFilter, through that reference.
         */
        private fun onPlatformFilterClickSecond(
            fragment: HomeMainInsFragment,
            it: View
        ) {
            val map = hashMapOf<String, String>()
            // Only 38, 44 and 51 get a dataSource. Every other platform sends the same event with
            // an empty map.
            when (fragment.mPresenter.mPlatformId) {
                38 -> {
                    map["dataSource"] = "得物"
                }
                44 -> {
                    map["dataSource"] = "SSENSE"
                }
                51 -> {
                    map["dataSource"] = "MUSINSA"
                }
            }

            BuriedPointUtil.buriedPoint(fragment.context, "home_screen_click", "首页_筛选项点击", map)
            fragment.showFilter()
        }

        private fun onPlatformFilterClick(
            fragment: HomeMainInsFragment,
            it: View,
        ) {
            val map = hashMapOf<String, String>()
            // Same tracking and filter opening as onPlatformFilterClickSecond.
            when (fragment.mPresenter.mPlatformId) {
                38 -> {
                    map["dataSource"] = "得物"
                }
                44 -> {
                    map["dataSource"] = "SSENSE"
                }
                51 -> {
                    map["dataSource"] = "MUSINSA"
                }
            }

            BuriedPointUtil.buriedPoint(fragment.context, "home_screen_click", "首页_筛选项点击", map)
            fragment.showFilter()
        }

        private fun onPopEntryClick(
            fragment: HomeMainInsFragment,
            it: View
        ) {
            fragment.showPopWindow()
        }

        private fun onPopEntryClickSecond(
            fragment: HomeMainInsFragment,
            it: View
        ) {
            fragment.showPopWindow()
        }

        private fun onInfoEntryClick(
            fragment: HomeMainInsFragment,
            it: View
        ) {
            // requireActivity throws if the fragment is no longer attached when the entry is
            // clicked.
            RecommendInfoDialog(fragment.requireActivity(), QuickEntryDialogCallback(fragment)).show()
        }

        private fun onPinterestFilterClick(
            fragment: HomeMainInsFragment,
            it: View
        ) {
            val map = hashMapOf<String, String>()
            map["dataSource"] = "Pinterest"
            BuriedPointUtil.buriedPoint(fragment.context, "home_screen_click", "首页_筛选项点击", map)
            fragment.showFilter()
        }

        private fun onStreetSnapFilterClick(
            fragment: HomeMainInsFragment,
            it: View
        ) {
            val map = hashMapOf<String, String>()
            map["dataSource"] = "街拍"
            BuriedPointUtil.buriedPoint(fragment.context, "home_screen_click", "首页_筛选项点击", map)
            fragment.showFilter()
        }

        private fun onFafaQiFilterClick(
            fragment: HomeMainInsFragment,
            it: View
        ) {
            val map = hashMapOf<String, String>()
            map["dataSource"] = "发发奇"
            BuriedPointUtil.buriedPoint(fragment.context, "home_screen_click", "首页_筛选项点击", map)
            fragment.showFilter()
        }

        private fun onNapFilterClick(
            fragment: HomeMainInsFragment,
            it: View
        ) {
            val map = hashMapOf<String, String>()
            // The dataSource value here is "N-A-P", unlike the "NAP" used in the filter name.
            map["dataSource"] = "N-A-P"
            BuriedPointUtil.buriedPoint(fragment.context, "home_screen_click", "首页_筛选项点击", map)
            fragment.showFilter()
        }

        private fun onShopbopFilterClick(
            fragment: HomeMainInsFragment,
            it: View
        ) {
            val map = hashMapOf<String, String>()
            map["dataSource"] = "SHOPBOP"
            BuriedPointUtil.buriedPoint(fragment.context, "home_screen_click", "首页_筛选项点击", map)
            fragment.showFilter()
        }

        private fun onBigEntryItemClick(
            homeAdapter: HomeMainBigQuickEntryAdapter,
            fragment: HomeMainInsFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Hard cast: a null or non-String item throws here, before any tracking is sent.
            val item = homeAdapter.data[position] as String
            val map = hashMapOf("exclusive_features" to item)
            // Only platform 38 also sends the newer track log. 44 and 51 send just the buried
            // point, and other platforms send neither but still navigate below.
            when (fragment.mPresenter.mPlatformId) {
                38 -> {
                    BuriedPointUtil.buriedPoint(
                        fragment.context, "home_dewu_icon_click",
                        "首页_得物_功能icon点击", map
                    )
                    TrackLogManager.sendZhiyiNewTrackLog(
                        5400003, "home",
                        platformName = "得物",
                        goodsIcon = item
                    )
                }
                44 -> {
                    BuriedPointUtil.buriedPoint(
                        fragment.context, "home_ssense_icon_click",
                        "首页_SSENSE_功能icon点击", map
                    )
                }
                51 -> {
                    BuriedPointUtil.buriedPoint(
                        fragment.context, "home_musinsa_icon_click",
                        "首页_MUSINSA_功能icon点击", map
                    )
                }
            }

            // Labels other than these two are only tracked and open nothing.
            if (item == "找品牌") {
                val intent = Intent(fragment.activity, FindBrandActivity::class.java)
                intent.putExtra("platformId", fragment.mPresenter.mPlatformId)
                fragment.startActivity(intent)
            } else if (item == "设计要素") {
                val intent = Intent(fragment.activity, TopListActivity::class.java)
                // 得物平台沿用自身平台id，其余平台使用2
                intent.putExtra(
                    "platformId", if (fragment.mPresenter.mPlatformId != 38) {
                        2
                    } else {
                        38
                    }
                )
                fragment.startActivity(intent)
            }
        }

        private fun onPinterestEntryItemClick(
            homeAdapter: HomeMainBigQuickEntryAdapter,
            fragment: HomeMainInsFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Nullable cast: a null label is still tracked, with a null "exclusive_features"
            // value, but then opens nothing. A position outside the adapter's data throws before
            // anything is tracked.
            val item = homeAdapter.data[position] as String?
            BuriedPointUtil.buriedPoint(
                fragment.context, "home_pinterest_icon_click",
                "首页_Pinterest_功能icon点击", mapOf("exclusive_features" to item)
            )
            if (item != null) {
                // Branches first on the label's hash, then confirms with an equality check, so a
                // hash match alone never navigates. Renaming a label means changing its constant
                // and its literal together, or the branch is silently skipped.
                when (item.hashCode()) {
                    21150866 -> if (item == "博主库") {
                        // Both library entries open LibManageActivity and differ only in the
                        // "platform" extra.
                        val intent = Intent(fragment.activity, LibManageActivity::class.java)
                        intent.putExtra("platform", "Pinterest博主")
                        fragment.startActivity(intent)
                    }
                    29686127 -> if (item == "画板库") {
                        val intent = Intent(fragment.activity, LibManageActivity::class.java)
                        intent.putExtra("platform", "Pinterest画板")
                        fragment.startActivity(intent)
                    }
                    // This entry posts on the default EventBus instead of starting an activity, so
                    // the navigation is done by whichever subscriber handles HomePageSelectEvent.
                    30043066 -> if (item == "监控台"){
                        EventBus.getDefault().post(
                            HomePageSelectEvent(2, "博主", "PIN图片")
                        )
                    }
                }
            }
        }

        private fun onInsGoodsFilterClick(
            fragment: HomeMainInsFragment,
            it: View
        ) {
            val map = hashMapOf("dataSource" to "INS商品")
            BuriedPointUtil.buriedPoint(fragment.context, "home_screen_click", "首页_筛选项点击", map)
            fragment.showFilter()
        }

    }

}
