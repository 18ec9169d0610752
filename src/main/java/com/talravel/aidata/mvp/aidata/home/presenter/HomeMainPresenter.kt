/*
 * Presenter for the home screen that loads tabs, category trees, banner images, team members and
 * account-bind states through `mRetrofit`, registering each Rx subscription with `addSubscribe`
 * and passing results to `mView`. Loading the tab list goes through filtering, renaming,
 * de-duplication and an optional leading recommendation tab, and only after a successful load does
 * it start the bind-status requests. Each bind-status request writes a flag through
 * `SpUserInfoUtils` and then posts an `AccountBindStateChangeEvent` on EventBus.
 * `editFragmentTitle` saves the tabs and then reloads them through `getFragmentTitle`, and all
 * three category loaders share `initCategoryData`.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import android.util.Log
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainContract
import com.talravel.aidata.mvp.aidata.home.model.HomeBannerBean
import com.talravel.aidata.mvp.aidata.home.model.TabNameBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.team.model.TeamManageMemberResultBean
import com.talravel.aidata.mvp.tiktok.mine.event.AccountBindStateChangeEvent
import com.talravel.aidata.mvp.tiktok.mine.model.InsBindState
import com.talravel.aidata.mvp.tiktok.mine.model.StreamerUserBean
import com.talravel.aidata.mvp.tiktok.mine.model.XhsBindBloggerInfo
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Every request in this class is issued through the injected `mRetrofit`, and each result is
 * checked with `success == true`, so a null flag counts as failure.
 */
class HomeMainPresenter @Inject constructor(private val mRetrofit: RetrofitHelper): RxPresenter<HomeMainContract.View>(),
    HomeMainContract.Presenter<HomeMainContract.View>  {

    override fun getTeamGroupList() {
        addSubscribe(mRetrofit.getShopGroup()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, true) {
                // The group data is saved under the "淘系" label before the view is notified, so
                // anything the view does in response sees the stored data.
                override fun onSuccess(mData: BaseResponse<TypeGroupBean>) {
                    if (mData.success == true) {
                        AppUtils.saveGroupMessage(mData.result, "淘系")
                        mView?.onTeamGroupListSuc(mData.result)
                    } else {
                        mView?.onTeamGroupListError()
                    }
                }
            }))
    }

    override fun getCategoryData() {
        addSubscribe(mRetrofit.getCategoryList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<CategoryBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<CategoryBean>>) {
                    if (mData.success == true) {
                      // Only the success path is handled here; a failed response produces no view
                      // callback.
                      mView?.onTaobaoCategoryDataSuc(initCategoryData(mData.result))
                    }
                }
            }))
    }

    /**
     * Edits the server's lists in place: each category with a non-null `second` list gets
     * `Second("", "不限")` inserted at index 0, so category A with [x, y] becomes ["不限", x, y].
     * Categories whose `second` is null are left alone, and a null input returns a new empty list
     * instead of null.
     */
    private fun initCategoryData(list: ArrayList<CategoryBean>?): ArrayList<CategoryBean> {
        list?.forEach {
            it.second?.add(0, CategoryBean.Second("", "不限"))
        }
        return list ?: ArrayList()
    }

    override fun getFragmentTitle() {
        addSubscribe(mRetrofit.getTabList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<TabNameBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<TabNameBean>) {
                    if (mData.success == true) {
                        val list = ArrayList<TabNameBean>()
                        //筛除未授权的站点
                        val unValidSite  = listOf("dl_mobile_platform_musinsa","dl_mobile_platform_porter","dl_mobile_platform_ssense","dl_mobile_platform_farfetch","dl_mobile_platform_shopbop")
                        // The tab code is mapped to a platform id and passed as a string, with ""
                        // when it cannot be mapped. A tab is dropped when
                        // `isAuthorizedSiteDataSource` returns true for it or when its code is in
                        // `unValidSite`.
                        mData.result?.filter {
                            !(AppUtils.isAuthorizedSiteDataSource(AppUtils.transDLIntoPlatformId(it.tabCode)?.toString()?:"")
                                    || unValidSite.contains(it.tabCode))
                        }?.filter {
                            // The xhs tab survives only with visible xhs authorization; every
                            // other tab passes this step.
                            it.tabCode != "dl_mobile_platform_xhs" || AppUtils.checkHasVisibleXhsAuth()
                        }?.filter {

                            //知款站点->站点
                            if (it.tabName == "知款站点") {
                                it.tabName = "站点"
                                if (AppUtils.checkHasAllSiteAuth()) it.localInValid = 1
                            }

                            if (it.tabName == "pinterest") {
                                it.tabName = "Pinterest"
                            }

                            // A tab is kept if its code is a supported platform, or if it is the
                            // zk style tab and the user has zk authorization.
                            AppUtils.checkIsSupportPlatform(it.tabCode) || (it.tabCode == "dl_mobile_zk_style" && AppUtils.checkHasZkAuth())
                        }?.let { restList->
                            for (tab in restList) {
                                // Removes duplicates by `tabCode`, keeping the first occurrence in
                                // server order; `none` scans the growing list for each tab.
                                if (list.none { r-> r.tabCode == tab.tabCode}) {
                                    list.add(tab)
                                }
                            }
                        }

                        // The recommendation tab is inserted at index 0 after de-duplication, so
                        // it is never compared against the server tabs.
                        if (hasChoiceNessAuth()){
                            //添加推荐tab
                            list.add(0, TabNameBean(1, "dl_mobile_choiceness","推荐"))
                        }
                        // `refreshOps` runs on every tab in the final list, including the inserted
                        // recommendation tab.
                        list.forEach {
                            it.refreshOps()
                        }
                        mView?.onGetAuthList(list)
                        //获取绑定账号信息
                        getBindAccountInfo()
                    }else{
                        // On failure the server's `errorDesc` is shown, or an empty toast when it
                        // is null.
                        ToastUtils.showToast(mData.errorDesc?:"")
                    }
                }
            }))

    }

    /**
     * True when the user is authorized for any one of the dy, taobao or ins platforms, or has
     * visible xhs authorization.
     */
    private fun hasChoiceNessAuth(): Boolean {
        return (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")
                || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")
                || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")
                || AppUtils.checkHasVisibleXhsAuth())
    }

    /**
     * The three checks are independent, so zero to three requests start together and their results
     * may arrive in any order.
     */
    private fun getBindAccountInfo() {
        if (AppUtils.checkHasVisibleXhsAuth()) getXhsBindStatus()
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) getInsBloggerBindStatus()
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) getTiktokBindStatus()
    }

    override fun getInsBloggerBindStatus() {
        addSubscribe(mRetrofit.getInsBindState()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<InsBindState>>(mView) {
                override fun onSuccess(mData: BaseResponse<InsBindState>) {
                    if (mData.success == true) {
                        // The account counts as bound only when the result exists and its
                        // `bloggerId` is not blank.
                        val isBind = mData.result != null && mData.result?.bloggerId.isNullOrBlank().not()
                        // The value is assigned through a local property delegated to
                        // `SpUserInfoUtils` with key "ins_bind" and default false, so writing it
                        // goes through that delegate.
                        var isBindState: Boolean by SpUserInfoUtils("ins_bind", false)
                        isBindState = isBind
                        // The event is posted after the flag is written and carries code 11; the
                        // xhs and tiktok paths post 37 and 18.
                        EventBus.getDefault().post(AccountBindStateChangeEvent(11))
                    }
                }
            }))
    }

    override fun getXhsBindStatus() {
        addSubscribe(mRetrofit.getXhsBindList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<XhsBindBloggerInfo>>(mView) {
                override fun onSuccess(mData: BaseListResponse<XhsBindBloggerInfo>) {
                    if (mData.success == true) {
                        // Bound means the server returned a non-null, non-empty blogger list.
                        val isBind = mData.result != null && mData.result!!.isEmpty().not()
                        var isBindState: Boolean by SpUserInfoUtils("xhs_bind", false)
                        isBindState = isBind
                        EventBus.getDefault().post(AccountBindStateChangeEvent(37))
                    }
                }
            }))
    }

    override fun getTiktokBindStatus() {
        addSubscribe(mRetrofit.getStreamerUserList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<StreamerUserBean>>>(mView) {
                override fun onSuccess(mData: BaseResponse<ArrayList<StreamerUserBean>>) {
                    if (mData.success == true) {
                        // As with xhs, a non-empty streamer list means bound; the flag is written
                        // under "tiktok_bind" before the event is posted.
                        val isBind = mData.result != null && mData.result!!.isEmpty().not()
                        var isBindState: Boolean by SpUserInfoUtils("tiktok_bind", false)
                        isBindState = isBind
                        EventBus.getDefault().post(AccountBindStateChangeEvent(18))
                    }
                }
            }))
    }

    override fun getTiktokCategoryData() {
        addSubscribe(mRetrofit.getTiktokCategoryList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<CategoryBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<CategoryBean>>) {
                    if (mData.success == true) {
                        // Uses the same "不限" preprocessing as the taobao categories but a
                        // different view callback.
                        mView?.onTiktokCategoryDataSuc(initCategoryData(mData.result))
                    }
                }
            }))
    }

    override fun editFragmentTitle(list: ArrayList<TabNameBean>) {
        // Tabs with an empty `tabCode` are removed before the list is serialized with Gson into
        // the JSON request body.
        val requestBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(list.filter {
            it.tabCode != ""
        }))
        addSubscribe(mRetrofit.updateTabList(requestBody)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Any>) {
                    if (mData.success == true) {
                        // After a successful save the tab list is fetched again, so the view
                        // receives it filtered and the bind-status checks run again.
                        getFragmentTitle()
                    }else{
                        ToastUtils.showToast(mData.errorDesc?:"")
                    }
                }
            }))
    }

    override fun getMemberList(queryType: String) {
        // The view is notified with null right away; the later search result does not go to the
        // view but into the shared `HomePresenter.mMemberList`.
        mView?.onGetMemberSuccess(null)
        searchTeamMember()
    }

    private fun searchTeamMember() {
        addSubscribe(mRetrofit.searchTeamMember("", "", "", "1")
            .compose(rxSchedulerHelper())
            .subscribeWith(object: BaseSubscriber<BaseResponse<TeamManageMemberResultBean>>(mView){
                override fun onSuccess(mData: BaseResponse<TeamManageMemberResultBean>) {
                    if (mData.success == true) {
                        Log.d("mMemberList", "${mData.result?.memberList?.size}")
                        // The shared list is cleared and refilled only when `memberList` is
                        // non-null, so a null result keeps the previous members.
                        mData.result?.memberList?.let {
                            HomePresenter.mMemberList.clear()
                            HomePresenter.mMemberList.addAll(it)
                        }
                    }
                }
            }))

    }

    override fun getBannerData(){
        // The stored "cooperationType" value decides everything: unless it equals "4", the method
        // returns without a request or any view callback.
        val isTest: String by SpUserInfoUtils("cooperationType", "")
        if (isTest != "4") return

        addSubscribe(mRetrofit.getTestBanner(18,1)
            .compose(rxSchedulerHelper())
            .subscribeWith(object: BaseSubscriber<BaseListResponse<HomeBannerBean>>(mView,true){
                override fun onSuccess(mData: BaseListResponse<HomeBannerBean>) {
                    if (mData.success == true){
                        val imageList = ArrayList<String>()
                        mData.result?.forEach {
                            val srcUrl = it.srcUrl
                            // Only entries with `srcType` "1" and a non-empty URL are kept, so
                            // [(1,a), (2,b), (1,"")] gives [a].
                            if (it.srcType == "1" && !srcUrl.isNullOrEmpty()) {
                                imageList.add(srcUrl)
                            }
                        }
                        mView?.onBannerDataSuc(imageList)
                    } else {
                        // A failed response still calls the view, with an empty list, so the
                        // banner always gets an answer once the request ends.
                        mView?.onBannerDataSuc(ArrayList())
                    }
                }

                override fun onError(e: Throwable) {
                    // The base error handling runs first, then the view receives an empty list,
                    // the same as for a failed response.
                    super.onError(e)
                    mView?.onBannerDataSuc(ArrayList())
                }
            }))
    }

    override fun getAllTaobaoCategoryList() {
        addSubscribe(mRetrofit.getAllTaobaoCategoryList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<CategoryBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<CategoryBean>>) {
                    if (mData.success == true) {
                        // The full taobao category tree gets the same leading "不限" entry in each
                        // sub-list.
                        mView?.onAllTaobaoCategoryDataSuc(initCategoryData(mData.result))
                    }
                }
            }))
    }

}
