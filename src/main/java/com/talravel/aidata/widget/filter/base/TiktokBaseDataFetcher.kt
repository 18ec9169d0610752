/*
 * Builds the option lists for TikTok filter items, choosing the source by each item's itemType_2.
 * getData sets the item to REQUESTING and then handles it in one of three ways. Some types start
 * an mRetrofit request, run it through rxSchedulerHelper and let a type-specific subscriber handle
 * the result with the item and mView. Others build their lists from CategoryUtils.mTiktokCategory,
 * mRequestParams or constant labels and pass them straight to mView.onGetFilterItemDataSuccess.
 * Any other type goes to setOffLineData. Both property types share resolveCategoryPropertyQuery,
 * which uses the DouyinCategoryStore model when it can and otherwise falls back to reading
 * CategoryBean selections.
 */
package com.talravel.aidata.widget.filter.base

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryFilterValue
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryPropertyQuery
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryPropertyQueryResolver
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTree
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.SelectorFilterEntity
import io.reactivex.disposables.Disposable

/**
 * Open so subclasses can override setOffLineData and add their own local lists. It relies on the
 * mView, mRetrofit and mRequestParams state inherited from BaseDataFetcher.
 */
open class TiktokBaseDataFetcher : BaseDataFetcher() {

    /**
     * Returns the Disposable of a started request so the caller can cancel it. Returns null when
     * the answer was given synchronously or nothing was sent.
     */
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // Marked before dispatch, because the synchronous branches below deliver their result
        // right away. The SelectorFilterEntity category branch overwrites this state with FINISH.
        affectedItem.dataState = FilterEntity.DataState.REQUESTING
        KhLog.e("getData ${affectedItem.itemType_2}")
        when (affectedItem.itemType_2) {

            "TikTok_item_INDUSTRY_property" -> {
                // A null query means no root category could be found, so the item gets an empty
                // list and no request is made.
                val query = resolveCategoryPropertyQuery(updateItems)
                if (query == null) {
                    mView?.onGetFilterItemDataSuccess(affectedItem, ArrayList())
                    return null
                }
                // Exactly one root id is sent. Example: with rootCategoryId "A" and
                // newRootCategoryId null, the call is (A, categoryId, null). With
                // newRootCategoryId "N", the call is (null, categoryId, N).
                return mRetrofit.getTiktokIndustryAndCategoryProperty(
                    if (query.newRootCategoryId == null) query.rootCategoryId else null,
                    query.categoryId,
                    query.newRootCategoryId
                )
                    .compose(rxSchedulerHelper())
                    .subscribeWith(TiktokPropertyGroupSubscriber2(this, affectedItem, mView))
            }

            "TikTok_item_property" -> {
                val query = resolveCategoryPropertyQuery(updateItems)
                // Stricter than the industry-property branch: it also needs a non-empty categoryId
                // or a new-model root. A legacy query such as (R, "") is answered here with an
                // empty list, but the branch above would still send it.
                if (query == null || (query.categoryId.isEmpty() && query.newRootCategoryId == null)) {
                    mView?.onGetFilterItemDataSuccess(affectedItem, ArrayList())
                    return null
                }
                return mRetrofit.getTiktokIndustryAndCategoryProperty(
                    if (query.newRootCategoryId == null) query.rootCategoryId else null,
                    query.categoryId,
                    query.newRootCategoryId
                )
                    .compose(rxSchedulerHelper())
                    .subscribeWith(TiktokPropertyGroupSubscriber(this, affectedItem, mView))
            }

            "TikTok_item_tiktok_industry_category" -> {
                val list = ArrayList<FilterChildItemGroup<*, *>>()
                // In the two-level three-column layout there is no top-level "不限" group. Instead,
                // each root's leading unlimited child is removed further down.
                if (affectedItem.layoutType != FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL) {
                    list.add(FilterChildItemGroup<Any?, Any?>(itemName = "不限", item = null, children = null))
                }
                val rootCategoryList = CategoryUtils.mTiktokCategory.map { tiktokCategory ->
                    val rootName = tiktokCategory.first?.name ?: ""
                    val childList = tiktokCategory.second?.map { second ->
                        val childName = if (second.name == tiktokCategory.first?.name) "不限"
                        else (second.name ?: "")
                        FilterChildItem(
                            itemName = childName,
                            item = second
                        )
                    }?.toMutableList()
                    if (affectedItem.layoutType == FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL) {
                        val firstItem = childList?.firstOrNull()
                        val childItem = firstItem?.item
                        val childItemName = childItem?.name
                        // The check uses the underlying CategoryBean.Second name, not the
                        // relabelled itemName. A child is removed only if its original name passes
                        // checkIsUnLimit.
                        if (firstItem != null && childItem != null && childItemName != null && childItemName.checkIsUnLimit()) {
                            childList?.removeFirst()
                        }
                    }
                    FilterChildItemGroup(
                        itemName = rootName,
                        item = tiktokCategory,
                        children = childList
                    )
                }
                list.addAll(rootCategoryList)
                mView?.onGetFilterItemDataSuccess(affectedItem, list)
                return null
            }

            "TikTok_item_tiktok_industry" -> {
                // Each item value is the root's name, not its id. A root with a null name gives an
                // entry whose name and value are both "". The leading "不限" entry uses the same
                // label for both.
                val list = ArrayList<FilterChildItem<*>>()
                list.add(FilterChildItem(itemName = "不限", item = "不限"))
                CategoryUtils.mTiktokCategory.map { tiktokCategory ->
                    FilterChildItem(
                        itemName = tiktokCategory.first?.name ?: "",
                        item = tiktokCategory.first?.name ?: ""
                    )
                }.also {
                    list.addAll(it)
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, list)
                return null
            }

            "TikTok_item_tiktok_category" -> {
                // Selector-style category items need no list from here. They are set to FINISH and
                // return without calling the view.
                if (affectedItem is SelectorFilterEntity) {
                    affectedItem.dataState = FilterEntity.DataState.FINISH
                    return null
                }
                // A missing or non-String rootCategoryId becomes "", which leads to the empty-list
                // reply below.
                val rootId =
                    (mRequestParams["rootCategoryId"] as? String).orEmpty()
                if (rootId.isEmpty()) {
                    // 二级类目根据一级类目选择动态获取
                    mView?.onGetFilterItemDataSuccess(affectedItem, ArrayList())
                    return null
                }
                // If there is no view, the method returns before building anything.
                val rootCategory = mView ?: return null
                // Lists the children of the first root whose id equals rootId. A child whose id
                // equals the root id, or is empty, is shown as "不限". Example: for root "R" with
                // children ids ["R", "c1"], the labels are ["不限", name of c1]. An unknown rootId
                // gives an empty list.
                val list =
                    CategoryUtils.mTiktokCategory.filter { it.first?.id == rootId }.firstOrNull()?.second?.map { category ->
                        FilterChildItem(
                            itemName = if (category.id != rootId && category.id != "") category.name.orEmpty()
                            else "不限",
                            item = category
                        )
                    }
                rootCategory.onGetFilterItemDataSuccess(affectedItem, list ?: ArrayList())
                return null
            }


            "TikTok_ITEM_INDUSTRY_STYLE" -> {
                // The first selected name of the industry item wins. Only if there is no such
                // selection does the "industry" request parameter apply.
                val industry = updateItems.filter {
                    it.itemType_2 == "TikTok_item_tiktok_industry"
                }.firstOrNull()?.selectChildItem?.firstOrNull()?.itemName ?: (mRequestParams["industry"] as? String).orEmpty()
                // Choosing "不限" clears the style options instead of requesting styles for every
                // industry.
                if(industry == "不限") {
                    mView?.onGetFilterItemDataSuccess(affectedItem, ArrayList())
                    return null
                }
                return mRetrofit.getTiktokStyleList(industry, false)
                    .compose(rxSchedulerHelper())
                    .subscribeWith(GetDataSubscriber6(this, affectedItem, mView))
            }

            "TikTok_item_style" -> {
                // This is the legacy root id: the selected industry-category CategoryBean's first
                // id, or else the rootCategoryId parameter. It is only used when the request does
                // not use the new model.
                val categoryBean = updateItems.filter {
                    it.itemType_2 == "TikTok_item_tiktok_industry_category"
                }.firstOrNull()?.selectChildItem?.firstOrNull()?.item as? CategoryBean
                val rootId = categoryBean?.first?.id
                    ?: (mRequestParams["rootCategoryId"] as? String).orEmpty()

                // Any one of these four signals switches the style lookup to the new-root
                // endpoint.
                val requestUsesNew = mRequestParams["categoryVersion"] == "latest" ||
                    mRequestParams.containsKey("newRootCategoryIdList") ||
                    mRequestParams.containsKey("newCategoryIdList") ||
                    mRequestParams.containsKey("newRootCategoryId")
                val styleRequest = if (requestUsesNew) {
                    val selectedIds = DouyinCategoryRequestEncoder.selectedIdsFrom(mRequestParams)
                    val fields = DouyinCategoryRequestEncoder.fields(DouyinCategoryStore.roots, selectedIds)
                    // The new root id is chosen in order: first an explicit newRootCategoryId,
                    // then the only element of newRootCategoryIdList, then the root that the
                    // encoder derives from the selected ids. A list such as ["x", "y"] gives null
                    // from singleOrNull, so the encoder's value is used.
                    val newRootId = mRequestParams["newRootCategoryId"]?.toString()
                        ?: (mRequestParams["newRootCategoryIdList"] as? Collection<*>)?.singleOrNull()?.toString()
                        ?: fields.rootCategoryId
                    mRetrofit.getTiktokStyleListForNewRoot(newRootId)
                } else {
                    mRetrofit.getTiktokStyleList(rootId)
                }
                return styleRequest
                    .compose(rxSchedulerHelper())
                    .subscribeWith(GetDataSubscriber7(this, affectedItem, mView))
            }


            "TikTok_ITEM_YEAR_SEASON" -> {
                return mRetrofit.getTiktokYearSeasonList()
                    .compose(rxSchedulerHelper())
                    .subscribeWith(TiktokStringListSubscriber(affectedItem, this, mView))
            }


            "TikTok_FROM_AREA" -> {
                // Both area types call the same endpoint. They differ only in the subscriber that
                // turns the response into options.
                return mRetrofit.getFromAreaList()
                    .compose(rxSchedulerHelper())
                    .subscribeWith(GetDataSubscriber9(this, affectedItem, mView))
            }

            "TikTok_HOST_AREA" -> {
                return mRetrofit.getFromAreaList()
                    .compose(rxSchedulerHelper())
                    .subscribeWith(GetDataSubscriber8(this, affectedItem, mView))
            }
            "TikTok_MCN" -> {
                return mRetrofit.getMCNList().compose(rxSchedulerHelper())
                    .subscribeWith(TiktokMcnSubscriber(this,affectedItem,mView))
            }

            "TikTok_item_tiktok_live_industry_category" -> {
                // Only a String liveId is used. Any other type counts as missing.
                val liveId = mRequestParams["liveId"] as? String
                val list = ArrayList<FilterChildItemGroup<CategoryBean, CategoryBean.Second>>()
                // The list starts with a "不限" group except in the two-level layout. It is given as
                // is to the subscriber, so handling of the response begins with that seed.
                if(affectedItem.layoutType != FilterLayoutType.TITLE_MULTI_WITH_3_COLUMN_TWO_LEVEL){
                    //未传入liveId的情况下也不请求行业接口，只显示"不限"选项
                    list.add(FilterChildItemGroup(itemName = "不限", item = null, children = null))
                }
                if(liveId.isNullOrEmpty()){
                    mView?.onGetFilterItemDataSuccess(affectedItem, list)
                    return null
                }
                // The request body is the JSON object {"liveId": liveId}.
                return mRetrofit.getTiktokLiveIndustrySelectorList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mapOf("liveId" to liveId))))
                    .compose(rxSchedulerHelper())
                    .subscribeWith(TiktokCategoryGroupSubscriber(list, this, affectedItem, mView))

            }
            else -> {
                // Any type not handled above is passed to the overridable local-data handler.
                return setOffLineData(updateItems, affectedItem)
            }
        }
    }

    /**
     * Returns null on every path. Every listed type is answered synchronously with item equal to
     * its label. An unlisted type returns without calling the view.
     */
    open fun setOffLineData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        when (affectedItem.itemType_2) {

            "TikTok_IsDyItemSelected" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "只看精选好物").map {
                    FilterChildItem(itemName = it, item = it)
                })
                return null
            }
            "TikTok_IS_IN_DY_TOP_LIST" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "上榜过", "未上榜过").map {
                    FilterChildItem(itemName = it, item = it)
                })
                return null
            }
            "TikTok_IS_COOP_SHOP_USER" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem,listOf("不限", "只看店播号", "不看店播号").map {
                    FilterChildItem(itemName = it, item = it)
                })
                return null
            }
            "TikTok_IS_RECOMMEND_STREAMER" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "只看推荐达人").map {
                    FilterChildItem(itemName = it, item = it)
                })
                return null
            }
            "TikTok_is_yinliu" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "仅展示引流产品").map {
                    FilterChildItem(itemName = it, item = it)
                })
                return null
            }
            "TikTok_ITEM_RESOURCE" -> {
                // Unlike the other branches, these options come from the string-array resource
                // array_goods_resource.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    AppUtils.resource.getStringArray(R.array.array_goods_resource).map {
                        FilterChildItem(itemName = it, item = it)
                    })
                return null
            }

            "TikTok_HAS_OFFICIAL_BRAND" -> {
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    listOf("不限", "只看品牌官方", "不看品牌官方").map {
                        FilterChildItem(itemName = it, item = it)
                    })
                return null
            }


            "TikTok_MONITOR_STREAMER_GROUP" -> {
                /**
                 * @teamSharingType:团队共享 0 无团队权限；1 未开启团队共享；2 仅自己数据共享；3 可查看所有团队
                 * @spMemberType：1 主账号 2 子账号
                 */
                val teamSharingType by SpUserInfoUtils("teamSharingType", "1")
                // Both values come from SpUserInfoUtils delegates keyed by "teamSharingType" and
                // "memberType", and both are compared as strings.
                val spMemberType by SpUserInfoUtils("memberType", "")
                // This is a fresh copy, so removing entries below never changes
                // HomePresenter.mTiktokHostTeamList.
                var newMonitorStreamerGroupList = ArrayList<TeamGroupBean>()
                newMonitorStreamerGroupList.addAll(HomePresenter.mTiktokHostTeamList)
                val mTiktokHostMyList = HomePresenter.mTiktokHostMyList
                // The leading "-3" group is kept in three cases: teamSharingType "1",
                // teamSharingType "2" with memberType other than "3", or teamSharingType "3" with
                // memberType "1". Otherwise it is dropped. Example: type "3" with member "2" fails
                // all three cases, so the group is removed. Type "2" with member "2" is kept.
                if (!(teamSharingType == "1" ||(spMemberType!="3"&&teamSharingType=="2")|| (spMemberType == "1"&&teamSharingType=="3")) &&
                    newMonitorStreamerGroupList.size > 0 && newMonitorStreamerGroupList[0].groupId == "-3"
                )
                    newMonitorStreamerGroupList.remove(newMonitorStreamerGroupList[0])
                // A trailing "-6" group is removed for any memberType other than "1", including an
                // empty one.
                if ((spMemberType!="1") && newMonitorStreamerGroupList.isNotEmpty() && newMonitorStreamerGroupList[newMonitorStreamerGroupList.size - 1].groupId == "-6"
                )
                    newMonitorStreamerGroupList.removeAt(newMonitorStreamerGroupList.size - 1)
                // Always three top-level groups. "不限" has no children, "我的监控" lists the personal
                // groups unfiltered, and the third lists the filtered team copy.
                mView?.onGetFilterItemDataSuccess(affectedItem,listOf("不限", "我的监控", "团队监控").map { groupName->
                        when (groupName) {
                            "不限" -> {
                                FilterChildItemGroup(
                                    itemName = groupName, item = groupName, children = ArrayList()
                                )
                            }

                            "我的监控" -> {
                                FilterChildItemGroup(
                                    itemName = groupName, item = groupName, children = ArrayList<FilterChildItem<*>>().apply {
                                        mTiktokHostMyList.map {
                                            FilterChildItem(
                                                itemName = it.groupName ?: "",
                                                item = it
                                            )
                                        }.also {
                                            addAll(it)
                                        }
                                    })
                            }

                            else -> {
                                FilterChildItemGroup(
                                    itemName = groupName, item = groupName, children = ArrayList<FilterChildItem<*>>().apply {
                                        newMonitorStreamerGroupList.map {
                                            FilterChildItem(
                                                itemName = it.groupName ?: "",
                                                item = it
                                            )
                                        }.also {
                                            addAll(it)
                                        }
                                    })
                            }
                        }
                    })
                return null
            }
            "TikTok_MONITOR_SHOP_GROUP" -> {
                /**
                 * @teamSharingType:团队共享 0 无团队权限；1 未开启团队共享；2 仅自己数据共享；3 可查看所有团队
                 * @spMemberType：1 主账号 2 子账号
                 */
                val teamSharingType by SpUserInfoUtils("teamSharingType", "1")
                // This mirrors the streamer-group branch, but uses the shop lists from
                // HomePresenter with the same team-sharing and member-type rules.
                val spMemberType by SpUserInfoUtils("memberType", "")
                // Despite its name, this list holds a copy of mTiktokShopTeamList. Removals affect
                // only the copy.
                var newMonitorStreamerGroupList = ArrayList<TeamGroupBean>()
                newMonitorStreamerGroupList.addAll(HomePresenter.mTiktokShopTeamList)
                val mTiktokShopMyList = HomePresenter.mTiktokShopMyList
                // The same keep conditions as the streamer branch decide whether the leading "-3"
                // shop group is dropped.
                if (!(teamSharingType == "1" ||(spMemberType!="3"&&teamSharingType=="2")|| (spMemberType == "1"&&teamSharingType=="3")) &&
                    newMonitorStreamerGroupList.size > 0 && newMonitorStreamerGroupList[0].groupId == "-3"
                )
                    newMonitorStreamerGroupList.remove(newMonitorStreamerGroupList[0])
                // A trailing "-6" shop group is removed unless memberType is "1".
                if ((spMemberType!="1") && newMonitorStreamerGroupList.isNotEmpty() && newMonitorStreamerGroupList[newMonitorStreamerGroupList.size - 1].groupId == "-6"
                )
                    newMonitorStreamerGroupList.removeAt(newMonitorStreamerGroupList.size - 1)
                // The structure is the same as for streamer groups: an empty "不限" group, the
                // unfiltered personal shop groups, and the filtered team shop groups.
                mView?.onGetFilterItemDataSuccess(affectedItem,listOf("不限", "我的监控", "团队监控").map { groupName->
                    when (groupName) {
                        "不限" -> {
                            FilterChildItemGroup(
                                itemName = groupName, item = groupName, children = ArrayList()
                            )
                        }

                        "我的监控" -> {
                            FilterChildItemGroup(
                                itemName = groupName, item = groupName, children = ArrayList<FilterChildItem<*>>().apply {
                                    mTiktokShopMyList.map {
                                        FilterChildItem(
                                            itemName = it.groupName ?: "",
                                            item = it
                                        )
                                    }.also {
                                        addAll(it)
                                    }
                                })
                        }

                        else -> {
                            FilterChildItemGroup(
                                itemName = groupName, item = groupName, children = ArrayList<FilterChildItem<*>>().apply {
                                    newMonitorStreamerGroupList.map {
                                        FilterChildItem(
                                            itemName = it.groupName ?: "",
                                            item = it
                                        )
                                    }.also {
                                        addAll(it)
                                    }
                                })
                        }
                    }
                })
                return null
            }
            else -> {
                return null
            }
        }
    }


    /**
     * 统一解析"类目 + 属性"两段式查询（category 与 category_property 共用）。
     *
     * 优先复用 [DouyinCategoryPropertyQueryResolver]：基于 store 的 (rootId, categoryId) 模型。
     *
     * 仅在入参中没有新版类目 key 且已选 id 均无法在 store 中解析时，
     * 才退回旧 CategoryBean 抽取。
     */
    private fun resolveCategoryPropertyQuery(updateItems: List<FilterEntity<*>>): DouyinCategoryPropertyQuery? {
        // Only the first entity of the category type is looked at. Its class decides which
        // resolution path is taken.
        val categoryEntity = updateItems.firstOrNull {
            it.itemType_2 == "TikTok_item_tiktok_category"
        }
        if (categoryEntity is SelectorFilterEntity) {
            // SelectorFilterEntity 路径：按该项选中的编码定位 store 节点。
            val selectedCategoryId = categoryEntity.selectChildItem.firstOrNull()?.item as? String
            return DouyinCategoryPropertyQueryResolver.resolve(
                DouyinCategoryStore.roots,
                DouyinCategoryFilterValue.decode(selectedCategoryId)
            )
        }
        // For other entity types, or when none is present, the selected ids come from
        // mRequestParams.
        val selectedKeys = DouyinCategoryRequestEncoder.selectedIdsFrom(mRequestParams)
        val hasNewKey = mRequestParams.containsKey("newRootCategoryId") ||
            mRequestParams.containsKey("newCategoryIdList")
        // A new-model key makes the store path mandatory even if no selected id is in the store.
        // Only these two keys are counted here. Otherwise, one id that DouyinCategoryTree can find
        // a path to is enough.
        val storeResolvable = hasNewKey || selectedKeys.any {
            DouyinCategoryTree.pathTo(DouyinCategoryStore.roots, it) != null
        }
        if (storeResolvable) {
            return DouyinCategoryPropertyQueryResolver.resolve(
                DouyinCategoryStore.roots, selectedKeys
            )
        }
        // Reached only for requests with no new key and no id the store knows.
        return resolveLegacyCategoryPropertyQuery(updateItems)
    }

    /**
     * 仅用于遗留 category 状态（`rootCategoryId`）：这类入参无法解析进 store，
     * 只能沿用旧行为从 CategoryBean 中抽取一级与二级类目 id。
     */
    private fun resolveLegacyCategoryPropertyQuery(
        updateItems: List<FilterEntity<*>>
    ): DouyinCategoryPropertyQuery? {
        // When an industry-category item exists, its selection alone gives the root id. Even if
        // nothing is selected, which gives "", the rootCategoryId parameter is not consulted.
        val industryCategory = updateItems.find {
            it.itemType_2 == "TikTok_item_tiktok_industry_category"
        }
        val rootId = if (industryCategory != null) {
            (industryCategory.selectChildItem.firstOrNull()?.item as? CategoryBean)?.first?.id.orEmpty()
        } else {
            mRequestParams["rootCategoryId"]?.toString().orEmpty()
        }
        // Without a root there is nothing to query. Both property branches answer a null result
        // with an empty list.
        if (rootId.isEmpty()) {
            return null
        }
        val categorySelections = updateItems.find {
            it.itemType_2 == "TikTok_item_tiktok_category"
        }
        // The second-level id comes from the first source that exists: the category item's
        // selected CategoryBean.Second, then the industry item's selection cast to a group whose
        // item is a Second, then the categoryId parameter. Each source gives "" when its cast
        // fails.
        val secondId = when {
            categorySelections != null ->
                categorySelections.selectChildItem.firstOrNull()
                    ?.let { (it.item as? CategoryBean.Second)?.id.orEmpty() }
                    .orEmpty()
            industryCategory != null ->
                industryCategory.selectChildItem.firstOrNull()
                    ?.let { (it as? FilterChildItemGroup<*, *>)?.item as? CategoryBean.Second }?.id.orEmpty()
            else -> mRequestParams["categoryId"]?.toString().orEmpty()
        }
        // categoryId may be "". Example: root "R" with no second-level choice gives (R, ""), which
        // only the industry-property branch will send.
        return DouyinCategoryPropertyQuery(rootCategoryId = rootId, categoryId = secondId)
    }

}
