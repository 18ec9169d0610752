/*
 * Turns a filter entity's type key into the option list shown for that filter, and hands the list
 * to the attached view. `getData` branches on `affectedItem.itemType_2`. Some branches build
 * options locally from string arrays or from the design-consideration tree that
 * `NetworkUtils.getItemName` returns. Others request them over `mRetrofit` or `NetworkUtils` and
 * answer later in a subscriber callback. In every branch the result reaches the view only through
 * `mView?.onGetFilterItemDataSuccess`, and the two private helpers turn design-tree JSON into flat
 * or grouped option lists.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.goodidea.search.view.bean.ImgTagsBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemColorTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterColorBean
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

/**
 * Subclasses extend this fetcher mainly by overriding `getOffLineData`, which receives every type
 * key not matched below.
 */
open class MeinianBaseDataFetcher : BaseDataFetcher() {
    /**
     * Returns the `Disposable` of a network request so the caller can cancel it, and returns
     * `null` for branches that finish synchronously or send nothing.
     */
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        when (affectedItem.itemType_2) {
            "Meinian_CATEGORY" -> {
                // The category list depends on the gender currently chosen in another filter, so
                // the gender entity is looked up among `updateItems` by its type key.
                val genderSelectItem = updateItems.firstOrNull { filterEntity ->
                    filterEntity.itemType_2 == "Meinian_GENDER"
                }
                // Only the first selected gender child counts, and its display name is what gets
                // sent to the category request.
                val gender = genderSelectItem?.selectChildItem?.firstOrNull()?.itemName

                // With no gender, a blank one, or one that `checkIsUnLimit` accepts, no request is
                // made and the view gets no callback at all, so it keeps whatever options it had.
                if (gender.isNullOrBlank() || checkIsUnLimit(gender)) {
                    //未选择性别时不请求类目
                    return null
                }

                // Each returned category becomes a group whose second-level children are its
                // sub-categories, and the `Disposable` from `getZkCategoryByGender` is passed back
                // to the caller.
                return NetworkUtils.getZkCategoryByGender(gender, mView as BaseContract.BaseView?, true) { list ->
                    mView?.onGetFilterItemDataSuccess(affectedItem, list.map {item->
                        FilterChildItemGroup(
                            itemName = item.name ?: "",
                            item = item,
                            children = item.children?.let { iList ->
                                ArrayList<FilterChildItem<ChildrenBean>>().apply {
                                    // Every group that has sub-categories gets a "不限" child at
                                    // index 0, ahead of its real entries. A group whose children
                                    // are null keeps null and gets no such entry.
                                    add(FilterChildItem("不限", null))
                                    addAll(iList.map { iItem ->
                                        FilterChildItem(
                                            itemName = iItem.name ?: "",
                                            item = iItem
                                        )
                                    })
                                }
                            }
                        )
                    }.toMutableList().apply {
                        // A top-level "不限" group is put in front only when at least one category
                        // came back, so an empty response stays an empty list.
                        if (this.isNotEmpty())add(0, FilterChildItemGroup("不限", null))
                    })
                }
            }
            "Meinian_GENDER" -> {
                // The gender options are "不限" followed by the entries of
                // `inspiration_array_gender`, and each entry serves as both label and value.
                val gender = ArrayList<String>().apply {
                    add("不限")
                    addAll(
                        AppUtils.resource.getStringArray(R.array.inspiration_array_gender)
                    )
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, gender.map { genderItem ->
                    FilterChildItem(genderItem, genderItem)
                })
                // This list is built locally, so there is nothing to cancel.
                return null
            }
            "Meinian_INSPIRATION" -> {
               // The request's `Disposable` is returned directly. This subscriber overrides no
               // `onError`, so a failed request produces no callback from this code.
               return mRetrofit.getAllInspiration("3").compose(rxSchedulerHelper()).subscribeWith(
                   object : BaseSubscriber<BaseResponse<AllInspirationBean>>(mView as BaseContract.BaseView?, true) {
                       override fun onSuccess(mData: BaseResponse<AllInspirationBean>) {

                           // On success the view always gets exactly two groups, "我创建的" and
                           // "我协作的", even when their child lists are null.
                           if (mData.success == true) {
                               // The element type is starred because the group headers carry a
                               // `String` item while the children carry inspiration entries.
                               val data = ArrayList<FilterChildItemGroup<*, *>>()
                               data.add(
                                   FilterChildItemGroup(
                                       children = mData.result?.ownerList?.map {
                                           // Each inspiration in `ownerList` becomes a child. A
                                           // null `ownerList` or `result` leaves this group's
                                           // children null.
                                           FilterChildItem(
                                               itemName = it.name ?: "",
                                               item = it
                                           )
                                       },
                                       itemName = "我创建的",
                                       item = "我创建的"
                                   )
                               )
                               // The second group is filled the same way from `cooperationList`.
                               data.add(
                                   FilterChildItemGroup(
                                       children = mData.result?.cooperationList?.map {
                                           FilterChildItem(
                                               itemName = it.name ?: "",
                                               item = it
                                           )
                                       },
                                       itemName = "我协作的",
                                       item = "我协作的"
                                   )
                               )

                               mView?.onGetFilterItemDataSuccess(
                                   affectedItem,
                                   data
                               )
                           } else {
                               // When `success` is not true the view still receives an empty list,
                               // so it gets an answer either way.
                               mView?.onGetFilterItemDataSuccess(affectedItem, ArrayList())
                           }
                       }
                   })
            }
            "Meinian_COLLECT_USER"->{
                // These fixed query values are sent unchanged on every member-list request.
                val params = HashMap<String, String>()
                params["type"] = "2"
                params["queryType"] = "1"
                return mRetrofit.getMemberList(params).compose(rxSchedulerHelper()).subscribeWith(object :
                    BaseSubscriber<BaseResponse<BasePageResponse<MemberInfoBean>>>(mView as BaseContract.BaseView?) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<MemberInfoBean>>) {
                        // Members come from `result.resultList`. A missing page or a missing list
                        // becomes an empty list, so the view never receives null.
                        if (mData.success == true) {
                            mView?.onGetFilterItemDataSuccess(
                                affectedItem,
                                (mData.result?.resultList ?: ArrayList()).map {
                                    FilterChildItem(
                                        itemName = it.name ?: "",
                                        item = it
                                    )
                                })
                        } else {
                            // Mapping an empty typed list yields an empty option list of the same
                            // element type as the success path.
                            mView?.onGetFilterItemDataSuccess(affectedItem, ArrayList<MemberInfoBean>().map {
                                FilterChildItem(
                                    itemName = it.name ?: "",
                                    item = it
                                )
                            })
                        }
                    }

                    // After the base handling, an error is also answered with an empty list, so
                    // the view is never left waiting.
                    override fun onError() {
                        super.onError()
                        mView?.onGetFilterItemDataSuccess(affectedItem, ArrayList<MemberInfoBean>().map {
                            FilterChildItem(
                                itemName = it.name?:"",
                                item = it
                            )
                        })
                    }
                })
            }
            "ZhiKuan_design_considerations_lining" -> {
                //里衬
                val data =
                    getDesignTwoLevelDataList(AppUtils.getString(R.string.lining))
                // The design-consideration branches below send their data and then fall through to
                // the shared `return null`.
                mView?.onGetFilterItemDataSuccess(affectedItem, data)
            }
            "ZhiKuan_design_considerations_ingredients" -> {
                //成分
                val data =
                    getDesignTwoLevelDataList(AppUtils.getString(R.string.ingredients))
                mView?.onGetFilterItemDataSuccess(affectedItem, data)
            }
            "ZhiKuan_design_considerations_technology" -> {
                //工艺
                val data =
                    getDesignTwoLevelDataList(AppUtils.getString(R.string.technology))
                mView?.onGetFilterItemDataSuccess(affectedItem, data)
            }
            "ZhiKuan_design_considerations_pattern" -> {
                //图案
                val data =
                    getDesignTwoLevelDataList(AppUtils.getString(R.string.patterns))
                mView?.onGetFilterItemDataSuccess(affectedItem, data)
            }
            "ZhiKuan_design_considerations_collar_type" -> {
                //领型
                val data =
                    getDesignTwoLevelDataList(AppUtils.getString(R.string.collar_type))
                mView?.onGetFilterItemDataSuccess(affectedItem, data)
            }
            "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE" -> {
                // Silhouette is flat and keeps the default `isAddUnlimited = true`, so its list
                // starts with "不限".
                val data = getDesignPrimaryDataList(AppUtils.getString(R.string.silhouette))
                mView?.onGetFilterItemDataSuccess(affectedItem, data)
            }
            "zhikuan_design_considerations_sleeve_type"->{
                //一级 袖型	zhikuan_design_considerations_sleeve_type
                val data = getDesignPrimaryDataList(AppUtils.getString(R.string.sleeve_type),false)
                // With `isAddUnlimited` set to false, the view receives only the real entries and
                // no "不限".
                mView?.onGetFilterItemDataSuccess(affectedItem, data)
            }
            "ZhiKuan_design_considerations_color_style"->{
                //		ZhiKuan_design_considerations_color_style
                //主配色风格（一级类目主配色风格）
                val data = getDesignPrimaryDataList("风格",false)
                // Here the tree key is the literal "风格" rather than a string resource, and no "不限"
                // is added.
                mView?.onGetFilterItemDataSuccess(affectedItem, data)
            }
            "zhikuan_design_considerations_outside_sleeve"->{
                //"/outside_sleeve"	外袖	zhikuan_design_considerations_outside_sleeve
                val data = getDesignPrimaryDataList(AppUtils.getString(R.string.outside_sleeve),false)
                mView?.onGetFilterItemDataSuccess(affectedItem, data)
            }
            "ZhiKuan_design_considerations_color"->{
                //ZhiKuan_design_considerations_color主配色配色类目 （ "色系"），记录颜色名称和平均色相
                val  data = ArrayList<FilterChildItem<*>>().apply {
                    // Looks up the "色系" node under the cloth design-consideration tree. If the
                    // lookup gives null, the list stays empty and has no "不限" either.
                    val value = NetworkUtils.getItemName(AppUtils.getString(R.string.cloth_design_consideration), "色系")
                    if (value != null) {
                        // The untyped lookup result is serialized to JSON and parsed back, which
                        // is how it becomes a typed `ItemColorTreeValueBean`.
                        val colorBean = GsonUtil.mGson.fromJson(
                            GsonUtil.mGson.toJson(value),
                            ItemColorTreeValueBean::class.java
                        )
                        // "不限" always comes first whenever the node exists, even when it has no
                        // children.
                        add(FilterChildItem("不限", null))
                        colorBean.children?.run {
                            // Each colour option carries its name together with its `averageHue`
                            // in a `FilterColorBean`, rather than carrying the raw child bean.
                            addAll(map {
                                FilterChildItem(
                                    itemName = it.name ?: "",
                                    item = FilterColorBean(it.name,it.averageHue)
                                )
                            })
                        }
                    }
                }

                mView?.onGetFilterItemDataSuccess(affectedItem, data)
            }
            "Meinian_STYLE_TAGS"->{
                // The tag search is scoped to the inspiration ID saved in `mRequestParams`, and an
                // empty string is sent when none has been set.
                val params = HashMap<String, Any>()
                params["inspirationId"] = mRequestParams["inspirationId"] ?: ""
                return mRetrofit.searchImgTags(
                    NetworkUtils.buildJsonMediaType(
                        GsonUtil.mGson.toJson(
                            params
                        )
                    )
                ).compose(rxSchedulerHelper()).subscribeWith(object :
                    BaseSubscriber<BaseListResponse<ImgTagsBean>>(mView as BaseContract.BaseView?, true) {
                    override fun onSuccess(mData: BaseListResponse<ImgTagsBean>) {
                        // Only the `tagName` of each result is kept, and it is used as both label
                        // and value. A null `result` gives an empty list.
                        if (mData.success == true) {
                            mView?.onGetFilterItemDataSuccess(affectedItem, (mData.result?.map { it.tagName }
                                ?: ArrayList ()).map {
                                FilterChildItem(
                                itemName = it,
                                item = it
                            ) })
                        } else {
                            // Both a failed response and an error (below) reply with an empty
                            // list.
                            mView?.onGetFilterItemDataSuccess(affectedItem, ArrayList<String>().map {
                                FilterChildItem(
                                itemName = it,
                                item = it
                            ) })
                        }
                    }

                    override fun onError() {
                        super.onError()
                        mView?.onGetFilterItemDataSuccess(affectedItem, ArrayList<String>().map {
                            FilterChildItem(
                                itemName = it,
                                item = it
                            ) })
                    }
                })
            }
            "Meinian_UNSUPPORT_UNLIMIT_GENDER" -> {
                // This is the same gender array as above but without a leading "不限", for filters
                // that must have a concrete gender.
                val gifType = ArrayList<String>().apply {
                    addAll(
                        AppUtils.resource.getStringArray(R.array.inspiration_array_gender)
                    )
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, gifType.map { gifTypeItem ->
                    FilterChildItem(gifTypeItem, gifTypeItem)
                })
            }

            else -> {
                // Any type key not handled above is passed to the overridable hook. A `Disposable`
                // it creates cannot be returned from here.
                getOffLineData(updateItems, affectedItem)
            }
        }
        // Reached by every branch that does not return early, so synchronous branches and the
        // fallback all report `null`.
        return null
    }


    /**
     * 存在两种情况   一是只有一级的二级类目，而且二级是不限    二是有一级的二级类目  并且二级也有列表可选
     */
    private fun getDesignTwoLevelDataList(itemName: String): List<FilterChildItem<ChildrenBean>> {
        // The result has two levels: groups for second-level nodes, each optionally holding its
        // third-level children.
        val data = ArrayList<FilterChildItemGroup<ChildrenBean, ChildrenBean>>()
        val value = NetworkUtils.getItemName(
            AppUtils.getString(R.string.cloth_design_consideration),
            itemName
        )
        // An unknown node name yields an empty list, with no "不限" group.
        if (value != null) {
            val itemValueData =
                GsonUtil.mGson.fromJson(GsonUtil.mGson.toJson(value), ItemTreeValueBean::class.java)
            // A leading "不限" group with a null item is always the first entry when the node
            // exists. If the node has no children, it is the only entry.
            data.add(FilterChildItemGroup("不限", null))
            // Example: children A (children x, y) and B (no children) become [不限, A[不限, x, y],
            // B(null)].
            data += itemValueData.children?.map { primaryItemValueBean ->
                val thirdLevelItem = primaryItemValueBean.children
                FilterChildItemGroup(
                    itemName = primaryItemValueBean.name ?: "",
                    item = primaryItemValueBean,
                    //二级有下级时   需要在首位添加不限
                    children = thirdLevelItem?.run {
                        // The real children are added first and "不限" is inserted at index 0
                        // afterwards, so it still ends up first.
                        mutableListOf<FilterChildItem<ChildrenBean>>().apply {
                            addAll(thirdLevelItem.map { item ->
                                FilterChildItem(itemName = item.name ?: "", item = item)
                            })
                            //添加不限
                            add(0, FilterChildItem(itemName = "不限", item = null))
                        }
                    }
                )
            }?.toList() ?: ArrayList()
        }
        return data
    }

    /**
     * 只用考虑一个二级下的一层三级
     */
    private fun getDesignPrimaryDataList(
        itemName: String, isAddUnlimited: Boolean = true
    ): List<FilterChildItem<ChildrenBean>> {
        // Returns a flat list with no grouping, so any deeper levels below the chosen node are
        // dropped.
        val data = ArrayList<FilterChildItem<ChildrenBean>>()
        val value = NetworkUtils.getItemName(
            AppUtils.getString(R.string.cloth_design_consideration),
            itemName
        )
        // A null lookup returns an empty list whatever the value of `isAddUnlimited`.
        if (value != null) {
            val itemLevelData =
                GsonUtil.mGson.fromJson(GsonUtil.mGson.toJson(value), ItemTreeValueBean::class.java)

            if (isAddUnlimited) {
                //添加不限值
                data.add(0, FilterChildItem(itemName = "不限", item = null))
            }

            val primaryDesignItemTreeData =
                //袖长和袖型下有主辅类目
                if (itemName == "袖长" || itemName == "袖型") {
                    // For "袖长" and "袖型" the options sit one level lower, under the first child.
                    // Example: 袖型 → [main → [a, b], secondary → [c]] yields a and b only, and the
                    // other children are ignored.
                    itemLevelData.children?.firstOrNull()?.children
                } else {
                    itemLevelData.children
                }

            // A node without children leaves only the optional "不限" entry.
            primaryDesignItemTreeData?.let {
                data.addAll(it.map { item ->
                    FilterChildItem(itemName = item.name ?: "", item = item)
                })
            }
        }
        return data
    }

    /**
     * Does nothing here, so in this class an unmatched type key sends the view no callback.
     */
    open fun getOffLineData(updateItems:List<FilterEntity<*>>, affectedItem: FilterEntity<*>){

    }
}
