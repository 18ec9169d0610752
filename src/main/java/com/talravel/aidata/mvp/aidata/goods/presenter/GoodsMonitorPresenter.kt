/*
 * Drives the goods monitor screen. It builds the team and group list, keeps the stored selection
 * and the shared HomePresenter.mGroupId and mTeamFilterStatus in step with it, and loads paged
 * monitored goods. Group lists start with two fixed entries, type "1" and "2" with a null groupId.
 * Server groups are fetched and added as type "3" entries only when userAuthCode contains
 * "self_group". getGoodsData turns a string filter map into a JSON body through
 * buildAndCheckParams and changeMap, and falls back to getRecommendGoodsData when an unfiltered
 * first page comes back empty; results and errors are reported through mView callbacks.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsMonitorContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.shop.model.GroupListBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * Gets its RetrofitHelper by constructor injection; the View lives in RxPresenter as mView, which
 * may be null, so each callback uses a safe call.
 */
class GoodsMonitorPresenter @Inject constructor(
        private val mRetrofit: RetrofitHelper
) : RxPresenter<GoodsMonitorContract.View>(), GoodsMonitorContract.Presenter<GoodsMonitorContract.View> {

    /**
     * Read through the SpUserInfoUtils delegate under key "userAuthCodeList" with an empty list as
     * default; an empty list makes checkAuthCode true, so no group request is made.
     */
    private val userAuthCode by SpUserInfoUtils("userAuthCodeList", emptyList<String>())
    /**
     * groupName, groupId and teamType are the stored selection, read and written through
     * SpUserInfoUtils; teamType "3" means a server group identified by groupId, "1" the team share
     * entry, and anything else the personal entry.
     */
    private var groupName: String by SpUserInfoUtils("groupName", "")
    private var groupId: String by SpUserInfoUtils("groupId", "")
    private var teamType: String by SpUserInfoUtils("teamType", "")

    /**
     * Unlike getTeamList, this only reconciles the selection and then calls onCheckGroupIdEnd on
     * every path, including a rejected or failed request, so the view is always released.
     */
    override fun checkGroupId() {
        if (checkAuthCode()) {
            val teamList = arrayListOf<GroupTypeBean>()
            teamList.add(GroupTypeBean("团队共享", "1", null))
            teamList.add(GroupTypeBean("我的监控", "2", null))
            checkGroupIsExist(teamList)
            mView?.onCheckGroupIdEnd()
            return
        }
        // Reached only when the user holds "self_group", so the server groups are listed after the
        // fixed entries.
        val disposable = mRetrofit.getGroupList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<List<GroupListBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<List<GroupListBean>>) {
                        if (mData.success == true) {
                            val teamList = arrayListOf<GroupTypeBean>()
                            teamList.add(GroupTypeBean("团队共享", "1", null))
                            teamList.add(GroupTypeBean("我的监控", "2", null))
                            mData.result?.let {
                                it.forEach {
                                    // Server groups get type "3" and their own groupId, which is
                                    // what checkGroupIsExist compares with HomePresenter.mGroupId.
                                    teamList.add(GroupTypeBean(it.groupName, "3", it.groupId))
                                }
                            }
                            checkGroupIsExist(teamList)
                            mView?.onCheckGroupIdEnd()
                        } else {
                            mView?.onCheckGroupIdEnd()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onCheckGroupIdEnd()
                    }
                })
        addSubscribe(disposable)
    }

    /**
     * True means the user lacks "self_group" and only the two fixed entries are offered.
     */
    private fun checkAuthCode() = if (userAuthCode.contains("self_group")) {
        false
    } else {
        true
    }

    /**
     * The fixed entries carry a null groupId, so a null HomePresenter.mGroupId matches the one
     * whose type fits the current filter status. A stale id matches nothing, and selection falls
     * back to type "2".
     */
    private fun checkGroupIsExist(teamList: ArrayList<GroupTypeBean>) {
        // Example: with mGroupId null and mTeamFilterStatus "3", both fixed entries match on
        // groupId but only the type "1" one passes the type test; with mGroupId "g7", only a type
        // "3" entry whose groupId is "g7" matches.
        val temp = teamList.filter {
            it.groupId == HomePresenter.mGroupId && (it.groupId != null || it.type ==
                    if (HomePresenter.mTeamFilterStatus == "1" || HomePresenter.mTeamFilterStatus == "3") "1" else "2")
        }
        if (temp.isNotEmpty()) {
            // Only the display name is refreshed; the stored groupId and teamType are left as they
            // are.
            groupName = temp[0].name ?: ""
        } else {
            // Resets the stored selection and the HomePresenter statics together, so
            // buildAndCheckParams later sends teamFilterStatus "2" and no groupIdList.
            groupId = ""
            teamType = "2"
            groupName = "我的监控"
            HomePresenter.mGroupId = null
            HomePresenter.mTeamFilterStatus = "2"
        }
    }

    override fun getGoodsData(pageNo: Int, paramMap: HashMap<String, String>) {
        // Empty strings are dropped first, so cleared filters are neither sent nor counted by
        // checkIsShowRecommend.
        val newParamMap: HashMap<String, Any> = hashMapOf()
        val iterator = paramMap.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.value.isNotEmpty()) {
                newParamMap[item.key] = item.value
            }
        }
        val resultMap = buildAndCheckParams(pageNo, newParamMap)
        // isFilter is true when no filter value is left, no group is selected and
        // mTeamFilterStatus is "1".
        val isFilter: Boolean = resultMap.first
        val paramsMap = resultMap.second
        // changeMap rewrites the merged map into the list-shaped fields that are sent as the JSON
        // body.
        val jsonStr: String = GsonUtil.mGson.toJson(changeMap(paramsMap))
        val requestBody = NetworkUtils.buildJsonMediaType(jsonStr)
        val disposable = mRetrofit.getMonitorGoodsData(requestBody)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                        if (mData.success == true) {
                            // Only the first page of such a query that comes back empty or null
                            // switches to the recommended list; later pages or filtered queries
                            // report the list as it is.
                            if (isFilter &&
                                    (mData.result?.resultList.isNullOrEmpty() == true) && pageNo == 1) {
                                getRecommendGoodsData()
                            } else {
                                mView?.onGetGoodsListSuccess(pageNo, mData.result?.resultList)
                            }
                        } else {
                            mView?.onGetGoodsListError(pageNo, mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Transport errors reach the view without a message, unlike server
                        // rejections, which pass errorDesc.
                        mView?.onGetGoodsListError(pageNo)
                    }
                })
        addSubscribe(disposable)
    }

    private fun changeMap(map: HashMap<String, Any>): HashMap<String, Any> {
        // Works on a copy, so the map passed in keeps its keys.
        val newMap: HashMap<String, Any> = hashMapOf()
        newMap.putAll(map)
        val tempPropertyList: ArrayList<PropertyModel> = arrayListOf()
        if (newMap.containsKey("propertyValue")) {
            if (newMap["propertyValue"] != "") {
                // propertyValue must be a String holding a JSON object that maps each property
                // name to its chosen values.
                val propertyMap = GsonUtil.mGson.fromJson(newMap["propertyValue"] as String,
                        object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type) as LinkedHashMap<String, ArrayList<String>>
                val handlePropertyMap: LinkedHashMap<String, ArrayList<String>> = linkedMapOf()
                propertyMap.forEach {
                    // Properties with no values are dropped, but one whose values are all empty
                    // strings is kept and yields an empty fieldValue.
                    if ((it.value).size != 0) {
                        handlePropertyMap[it.key] = it.value
                    }
                }
                handlePropertyMap.forEach { item ->
                    var fieldValue = ""
                    // Non-empty values are joined with commas: ["red", "", "blue"] becomes
                    // "red,blue".
                    item.value.forEach {
                        if (it != "") {
                            fieldValue = if (fieldValue == "") {
                                it
                            } else {
                                "$fieldValue,$it"
                            }
                        }
                    }
                    val propertyItem = PropertyModel(item.key, fieldValue)
                    tempPropertyList.add(propertyItem)
                }
            }
            newMap.remove("propertyValue")
        }
        // age takes precedence: when both age and length are present, only age becomes a
        // PropertyModel and length stays in the map as a plain field.
        if (newMap.containsKey("age")) {
            val agePropertyItem = PropertyModel("适用年龄", newMap["age"] as String)
            tempPropertyList.add(agePropertyItem)
            newMap.remove("age")
        } else if (newMap.containsKey("length")) {
            val heightPropertyItem = PropertyModel("参考身高", newMap["length"] as String)
            tempPropertyList.add(heightPropertyItem)
            newMap.remove("length")
        }
        // propertyList is set only when something was collected, so no empty list is sent.
        if (tempPropertyList.isNotEmpty()) {
            newMap["propertyList"] = tempPropertyList
        }
        if (newMap.containsKey("shopStyle")) {
            // A comma list such as "a,b" becomes ["a", "b"] under shopStyleList, and the original
            // key is removed; shopLabel below is handled the same way.
            val shopStyleItem = (newMap["shopStyle"] as String).split(",")
            if (shopStyleItem.isNotEmpty()) {
                newMap["shopStyleList"] = shopStyleItem
            }
            newMap.remove("shopStyle")
        }
        if (newMap.containsKey("shopLabel")) {
            val shopLabelItem = (newMap["shopLabel"] as String).split(",")
            if (shopLabelItem.isNotEmpty()) {
                newMap["shopLabelList"] = shopLabelItem
            }
            newMap.remove("shopLabel")
        }
        return newMap
    }

    override fun getRecommendGoodsData() {
        // Always asks for the first page of 20 with listTypeStatus "1", passed as a map rather
        // than a JSON body, so it ignores the current filters and group.
        val paramMap = hashMapOf<String, Any>()
        paramMap["pageSize"] = "20"
        paramMap["pageNo"] = "1"
        paramMap["listTypeStatus"] = "1"
        val disposable = mRetrofit.getHomeRecommendGoodsList(paramMap)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                        if (mData.success == true) {
                            mView?.onGetRecommendListSuccess(mData.result?.resultList)
                        } else {
                            mView?.onGetRecommendListError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetRecommendListError()
                    }
                })
        addSubscribe(disposable)
    }

    private fun buildAndCheckParams(pageNo: Int, paramMap: HashMap<String, Any>): Pair<Boolean, HashMap<String, Any>> {
        val map: HashMap<String, Any> = hashMapOf()
        // Paging and team values are written first and paramMap is merged after, so a caller key
        // with the same name, for example pageSize, overrides these defaults.
        map["pageNo"] = pageNo.toString()
        map["pageSize"] = "20"
        // Statuses "1" and "3" both send "1"; any other value sends "2".
        map["teamFilterStatus"] = if (HomePresenter.mTeamFilterStatus == "1" || HomePresenter.mTeamFilterStatus == "3") {
            "1"
        } else {
            "2"
        }
        if (HomePresenter.mGroupId != null) {
            // The selected group is sent as a one-element list.
            map["groupIdList"] = arrayListOf(HomePresenter.mGroupId!!)
        }
        map.putAll(paramMap)
        // The recommendation check sees only the caller's filters, not the defaults added here,
        // which are never empty.
        return Pair(checkIsShowRecommend(paramMap), map)
    }

    // Recommendations are used only when no filter value is set and the team view has no group selected
    private fun checkIsShowRecommend(paramMap: java.util.HashMap<String, Any>): Boolean {
        val temp: LinkedHashMap<Any, Any> = linkedMapOf()
        val iterator = paramMap.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // String values count when non-empty; every other value is treated as an ArrayList and
            // counts when it has elements.
            val isExist = if (item.value is String) {
                item.value.toString().isNotEmpty()
            } else {
                (item.value as ArrayList<*>).isNotEmpty()
            }
            if (isExist) {
                temp[item.key] = item.value
            }
        }
        // Example: an empty map with mGroupId null and mTeamFilterStatus "1" gives true; status
        // "3" gives false even though it also sends teamFilterStatus "1".
        return temp.isEmpty() && HomePresenter.mGroupId == null && HomePresenter.mTeamFilterStatus == "1"
    }

    /**
     * Like checkGroupId, but hands the list to the view with one entry marked selected; a rejected
     * or failed request reports onGetGroupDataError and leaves the selection unchecked.
     */
    override fun getTeamList() {
        if (checkAuthCode()) {
            val teamList = arrayListOf<GroupTypeBean>()
            teamList.add(GroupTypeBean("团队共享", "1", null))
            teamList.add(GroupTypeBean("我的监控", "2", null))
            checkAndSelectItem(teamList)
            mView?.onGetGroupDataSuccess(teamList)
            return
        }
        val disposable = mRetrofit.getGroupList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<List<GroupListBean>>>(mView) {
                    override fun onSuccess(mData: BaseResponse<List<GroupListBean>>) {
                        if (mData.success == true) {
                            val teamList = arrayListOf<GroupTypeBean>()
                            teamList.add(GroupTypeBean("团队共享", "1", null))
                            teamList.add(GroupTypeBean("我的监控", "2", null))
                            mData.result?.let {
                                it.forEach {
                                    teamList.add(GroupTypeBean(it.groupName, "3", it.groupId))
                                }
                            }
                            checkAndSelectItem(teamList)
                            mView?.onGetGroupDataSuccess(teamList)
                        } else {
                            mView?.onGetGroupDataError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetGroupDataError()
                    }
                })
        addSubscribe(disposable)
    }

    /**
     * Marks the selected entry from the stored teamType and groupId and, for a group no longer
     * listed, resets the stored and HomePresenter selection.
     */
    private fun checkAndSelectItem(teamList: ArrayList<GroupTypeBean>) {
        when (teamType) {
            "3" -> {
                val temp = teamList.filter {
                    it.groupId == groupId
                }
                if (temp.isNotEmpty()) {
                    val name = temp[0].name ?: ""
                    // A renamed group keeps its id; the new name is stored, a toast is shown and a
                    // BaseEventBean(8) is posted on the default EventBus.
                    if (groupName != name) {
                        groupName = name
                        ToastUtils.showToast("当前分组名已更改")
                        EventBus.getDefault().post(BaseEventBean(8))
                    }
                    teamList.forEach {
                        it.selected = it.type == "3" && it.groupId == groupId
                    }
                } else {
                    // The group is missing from the list, so the selection falls back to the
                    // personal entry and a BaseEventBean(1) is posted.
                    groupId = ""
                    teamType = "2"
                    groupName = "我的监控"
                    HomePresenter.mGroupId = null
                    HomePresenter.mTeamFilterStatus = "2"
                    ToastUtils.showToast("当前分组无效，自动切换到我的监控")
                    EventBus.getDefault().post(BaseEventBean(1))
                    teamList.forEach { it.selected = it.type == "2" }
                }
            }
            "1" -> {
                teamList.forEach { it.selected = it.type == "1" }
            }
            else -> {
                // Any teamType other than "1" or "3", including the empty default, selects the
                // type "2" entry.
                teamList.forEach { it.selected = it.type == "2" }
            }
        }
    }
}
