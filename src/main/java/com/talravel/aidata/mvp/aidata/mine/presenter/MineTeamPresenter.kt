/*
 * Loads the team's data-service authorizations and quota figures and turns them into display lists
 * for the view. getDataService runs as a two-step chain: the signStatus 0 response resets and
 * fills the shared mList, then triggers a signStatus 2 request. That second response replaces
 * matching entries, folds regional site authorizations into one site entry, adds placeholder
 * entries for absent mobile auths and labels every entry by product id. Because only the status 0
 * step clears mList, a status 2 call made on its own merges into whatever the list already holds.
 * getTeamQuota is independent and converts each present quota item into a titled row.
 */
package com.talravel.aidata.mvp.aidata.mine.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.mine.impl.MineTeamContract
import com.talravel.aidata.mvp.aidata.mine.model.AllAuthInfoBean
import com.talravel.aidata.mvp.aidata.mine.model.TeamQuotaBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

/**
 * Network calls go through the injected RetrofitHelper, and each subscription is registered with
 * addSubscribe from RxPresenter; responses are delivered to the view through mView.
 */
class MineTeamPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) :
    RxPresenter<MineTeamContract.View>(),
    MineTeamContract.Presenter<MineTeamContract.View> {
    /**
     * Shared accumulator for both steps of the getDataService chain; entries are mutated in place
     * and the same objects are passed to the view.
     */
    private val mList = ArrayList<AllAuthInfoBean>()

    /**
     * signStatus 0 starts the chain and 2 finishes it; any other value skips both branches but
     * still reaches showDataService with the filtered current list.
     */
    override fun getDataService(signStatus: Int) {
        addSubscribe(
            mRetrofit.getAllDataService(signStatus).compose(rxSchedulerHelper()).subscribeWith(
                object : BaseSubscriber<BaseResponse<ArrayList<AllAuthInfoBean>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<AllAuthInfoBean>>) {
                        // A response with success not true shows nothing and reports no error.
                        if (mData.success == true) {
                            if (signStatus == 0) {
                                mList.clear()
                                // Picks the latest end time among effective mobile-data auths;
                                // e.g. two effective entries ending at timestamps 100 and 200 show
                                // the one ending at 200. If none qualify, showExpireDateTime is
                                // not called.
                                mData.result?.filter { AppUtils.checkIsMobileData(it.productId) && it.effect == 1 }
                                    ?.maxByOrNull { DateUtils.getTimestamp(it.serviceEndTime) }
                                    ?.let {
                                        mView?.showExpireDateTime(it.serviceEndTime)
                                    }
                                // The whole result is kept, including ineffective and non-mobile
                                // entries; mergeSiteData removes the non-mobile ones later.
                                mData.result?.let { mList.addAll(it) }
                                // The status 0 branch then falls through to showDataService below,
                                // so the view is given a list after this response and again after
                                // the status 2 response.
                                getDataService(2)
                            } else if (signStatus == 2) {
                                mData.result?.let {
                                    // Each status 2 entry displaces any existing entry with the
                                    // same productId; e.g. a status 0 "101" entry is dropped when
                                    // the status 2 result also contains "101". Duplicates inside
                                    // the status 2 result itself are all kept.
                                    mList.removeAll { mAuthBean ->
                                        it.any { mAuth -> mAuth.productId == mAuthBean.productId }
                                    }
                                    mList.addAll(it)
                                }
                                // Merging runs after the replacement so site entries from both
                                // responses are considered.
                                mergeSiteData(mList)
                                // add placeholder entries for mobile auths the team does not have
                                ApiConstants.MOBILE_AUTH_LIST.forEach { productId ->
                                    if (mList.none { it.productId == productId } && productId != "121" && productId != "7" && productId != "21") {
                                        // Placeholders are skipped for "121", "7" and "21"; "121"
                                        // is handled by mergeSiteData instead.
                                        mList.add(
                                            AllAuthInfoBean(
                                                null,
                                                productId,
                                                AppUtils.translateMobileAuth(productId),
                                                "",
                                                "",
                                                "4"
                                            )
                                        )
                                    }
                                }
                                // Labels are overwritten for every entry, placeholders included;
                                // any productId not matched below gets an empty name, industries
                                // and tip, replacing the translated name given to placeholders.
                                mList.forEach {
                                    it.apply {
                                        when (productId) {
                                            "101" -> {
                                                // Concatenates non-blank first-level category names,
                                                // each followed by "、". The trailing separator is
                                                // trimmed here.
                                                industries =
                                                    CategoryUtils.mTaobaoCategory.fold("") { acc, categoryResponse ->
                                                        acc + if (categoryResponse.first?.name.isNullOrBlank()) "" else categoryResponse.first?.name + "、"
                                                    }.removeSuffix("、")
                                                name = "淘系"
                                                unauthorizedTip = "海量商品和店铺每日更新，第一时间获取最淘系电商款式销售数据"
                                            }
                                            "102" -> {
                                                // Same concatenation as the "101" case, with the
                                                // trailing separator cut by hand; e.g. first-level
                                                // names "女装", blank, "男装" give "女装、男装、", then
                                                // "女装、男装".
                                                industries =
                                                    CategoryUtils.mTiktokCategory.fold("") { acc, categoryResponse ->
                                                        acc + if (categoryResponse.first?.name.isNullOrBlank()) "" else categoryResponse.first?.name + "、"
                                                    }.let { str ->
                                                        if (str.endsWith("、")) str.subSequence(
                                                            0,
                                                            str.length - 1
                                                        ).toString() else str
                                                    }
                                                name = "抖音"
                                                unauthorizedTip = "优选抖音鞋服好款，全面挖掘抖音带货爆款"
                                            }
                                            "103" -> {
                                                name = "INS"
                                                industries = "女装、男装、童装、男童、女童、鞋靴"
                                                unauthorizedTip = "免翻墙轻松追踪INS时尚博主款式"
                                            }
                                            "105" -> {
                                                name = "秀场"
                                                industries = "女装、男装、童装、男童、女童、鞋靴"
                                                unauthorizedTip =
                                                    "提供纽约、伦敦等三十多个地区的时装周最新发布会，随时随地跟踪秀场动态，助力把握趋势动向"
                                            }
                                            "106" -> {
                                                name = "品牌预售"
                                                industries = "女装、男装、童装、男童、女童、鞋靴"
                                                unauthorizedTip = "同步更新国际一线大牌服装款式、资讯，助力预判未来趋势流行"
                                            }
                                            "107" -> {
                                                name = "市场实拍"
                                                industries = "女装、男装、童装、男童、女童"
                                                unauthorizedTip = "收录国内外线下零售市场及批发市场款式，快速了解一线消费市场的风向动态"
                                            }
                                            "110" -> {
                                                name = "街拍"
                                                industries = "女装、男装"
                                                unauthorizedTip = "汇聚全球重要城市街拍，直击潮人动态，享受最IN潮流的直通车"
                                            }
                                            "111" -> {
                                                name = "INS商品"
                                                industries = "女装、男装、童装、男童、女童、鞋靴"
                                                unauthorizedTip = "免翻墙，独家追踪INS博主店铺热卖商品"
                                            }
                                            "112" -> {
                                                name = "发发奇"
                                                industries = "女装、男装、童装、男童、女童、鞋靴"
                                                unauthorizedTip = "独立小众，全球时尚奢侈品平台"
                                            }
                                            "113" -> {
                                                name = "N-A-P"
                                                industries = "女装、男装、童装、男童、女童、鞋靴"
                                                unauthorizedTip = "紧跟最新趋势，高档家居和休闲服饰全球性平台"
                                            }
                                            "114" -> {
                                                name = "SHOPBOP"
                                                industries = "女装、男装"
                                                unauthorizedTip =
                                                    "美国知名的女性时尚购物网站，全球领先的女性时尚服装零售商之一"
                                            }
                                            "115" -> {
                                                name = "Pinterest"
                                                industries = "女装、男装、童装、男童、女童、鞋靴"
                                                unauthorizedTip = "全球设计灵感著名网站"
                                            }
                                            "116" -> {
                                                name = "SSENSE"
                                                industries = "女装、男装、童装、男童、女童"
                                                unauthorizedTip =
                                                    "全球时尚电商平台，汇集多个精选设计师潮牌以及奢侈品牌"
                                            }
                                            "117" -> {
                                                name = "MUSINSA"
                                                industries = "女装、男装、鞋靴"
                                                unauthorizedTip = "韩国知名时尚电商平台"
                                            }
                                            "118" -> {
                                                name = "大片"
                                                industries = "女装、男装、童装、男童、女童"
                                                unauthorizedTip = "汇集全球流行时尚大片，随时捕捉趋势动向"
                                            }
                                            "109" -> {
                                                name = "得物"
                                                industries = "女装、男装、童装、男童、女童、鞋靴"
                                                unauthorizedTip = "发布最新得物大牌款式，轻松获取潮鞋潮服爆款"
                                            }
                                            "122" -> {
                                                name = "图案"
                                                // This product is labelled with no industries.
                                                industries = ""
                                                unauthorizedTip = "海内外花型图案一键速览"
                                            }
                                            "100000001" -> {
                                                name = "知款站点"
                                                industries = "女装、男装、童装、男童、女童、鞋靴"
                                                unauthorizedTip = "全新服饰站点频道，一站式聚合多个设计师常看平台"
                                            }
                                            else -> {
                                                name = ""
                                                industries = ""
                                                unauthorizedTip = ""
                                            }
                                        }
                                    }
                                }
                            }
                            // Entries must pass the mobile-data check and must not be one of the
                            // six listed ids, so "111" and "107", though labelled above, are not
                            // passed on. The view receives a new list whose beans are still the
                            // objects held in mList.
                            mView?.showDataService(mList.filter {
                                AppUtils.checkIsMobileData(it.productId ?: "") &&
                                        it.productId != "7" && it.productId != "21" && it.productId != "111" && it.productId != "107" && it.productId != "104" && it.productId != "119"
                            }.toMutableList())
                        }
                    }

                    // Failures are swallowed here; nothing is passed to the view.
                    override fun onError() {
                    }
                })
        )
    }

    /**
     * 合并多个地区站点授权数据
     */
    private fun mergeSiteData(list: ArrayList<AllAuthInfoBean>) {
        // Only the first effective entry that is "121" or an authorized site source is renamed;
        // other site-source entries stay as they are. If none qualifies, nothing is renamed.
        list.firstOrNull {
            (it.productId == "121" || AppUtils.isAuthorizedSiteDataSource(
                AppUtils.transAuthIntoPlatformId(
                    it.productId
                ).toString()
            )) && it.effect == 1
        }?.apply {
            // The bean is changed in place, so a renamed "121" entry escapes the removal below
            // because its id no longer matches.
            productId = "100000001"
            name = "知款站点"
        }
        // Removes every remaining "121" entry and every entry that fails the mobile-data check.
        list.removeAll {
            it.productId == "121" || !AppUtils.checkIsMobileData(it.productId)
        }
    }

    /**
     * Rows are built in a fixed order (members, Taobao shops, Taobao items, Douyin shops, Douyin
     * streamers), skipping null items; e.g. a result with only member and dyShop yields two rows
     * in that order.
     */
    override fun getTeamQuota() {
        addSubscribe(
            mRetrofit.getTeamQuota().compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<TeamQuotaBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<TeamQuotaBean>) {
                        if (mData.success == true) {
                            val showList = ArrayList<TeamQuotaBean.Item>()
                            mData.result?.apply {
                                member?.apply {
                                    // The title is written onto the response item itself, which is
                                    // then used directly as the row.
                                    title = "团队成员数"
                                    showList.add(this)
                                }
                                tbShop?.apply {
                                    title = "监控淘系店铺数"
                                    showList.add(this)
                                }
                                tbItem?.apply {
                                    title = "监控淘系商品数"
                                    showList.add(this)
                                }
                                dyShop?.apply {
                                    title = "监控抖音店铺数"
                                    showList.add(this)
                                }
                                dyStreamer?.apply {
                                    title = "监控抖衣达人数"
                                    showList.add(this)
                                }
                            }
                            mView?.showTeamQuota(showList)
                        } else {
                            // An unsuccessful response is routed to the empty onError, so the view
                            // receives no quota update.
                            onError()
                        }
                    }

                    // Request errors are ignored as well; showTeamQuota is not called.
                    override fun onError() {
                    }
                })
        )
    }
}
