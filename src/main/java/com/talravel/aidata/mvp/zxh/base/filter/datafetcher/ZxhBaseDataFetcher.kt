/*
 * Turns a filter item's type key into the option list that the filter view shows for it, and
 * delivers that list through mView.onGetFilterItemDataSuccess. getData dispatches on the affected
 * item's itemType_2. Fixed choices are built in place or by the local list builders, regional and
 * design-label data come from in-memory data sources, and the rest come from network requests.
 * Only the Retrofit-backed branches hand their Disposable back to the caller. Most lists put a
 * "不限" entry first, often with a null payload, so that the unlimited choice can be told apart from
 * a real value.
 */
package com.talravel.aidata.mvp.zxh.base.filter.datafetcher

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.zxh.base.model.ZxhTimeDataSource
import com.talravel.aidata.mvp.zxh.brand.model.ZxhAreaDataSource
import com.talravel.aidata.mvp.zxh.brand.model.ZxhDesignLabelDataSource
import com.talravel.aidata.mvp.zxh.brand.model.ZxhFilterBrandBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhTakeGoodCategory
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.disposables.Disposable

/**
 * Open so that subclasses can replace the time and fan-count option lists through the protected
 * open builders while keeping the rest of the dispatch.
 */
open class ZxhBaseDataFetcher : BaseDataFetcher() {
    /**
     * Returns a Disposable only for branches that subscribe through mRetrofit (styles, brands,
     * industries, host rating and the two authentication lists). Every other branch answers
     * synchronously or through a NetworkUtils callback and returns null. Unknown item types also
     * return null without calling the view.
     */
    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        // Matches exact strings, so letter case matters: the silhouette key is upper case after
        // its prefix, and it matches only in that form.
        when (affectedItem.itemType_2) {
            "zxh_item_publish_time", "zxh_item_static_time" -> {
                // Each map entry becomes one group, whose key serves as both title and id and
                // whose DateBeans become children; an entry whose desc is "自定义" is flagged as
                // custom so the view can offer its own input.
                val timesDateList =
                    if (affectedItem.itemType_2 == "zxh_item_publish_time") getPublishTimeList() else getStaticTimesDataList()
                mView?.onGetFilterItemDataSuccess(affectedItem, timesDateList.entries.map {
                    FilterChildItemGroup(
                        it.key,
                        it.key,
                        children = it.value.map { bean ->
                            FilterChildItem(
                                bean.desc,
                                bean,
                                isCustom = bean.desc == "自定义"
                            )
                        })
                })
            }

            "zxh_item_interval_like_num",
            "zxh_item_interval_interaction_num",
            "zxh_item_interval_period_like_num",
            "zxh_item_interval_period_comment_num",
            "zxh_item_interval_period_collect_num",
            "zxh_item_interval_period_share_num" -> {
                // All six interaction-count keys share one range list; only the "自定义" entry is
                // marked custom.
                val list = getInteractionList()
                mView?.onGetFilterItemDataSuccess(affectedItem, list.map {
                    FilterChildItem(
                        it.title,
                        it,
                        isCustom = it.title == "自定义"
                    )
                })
            }

            "zxh_item_contact_type" -> {
                // Plain string options use the same string as both display name and payload.
                val list = listOf("不限", "有联系方式", "无联系方式")
                mView?.onGetFilterItemDataSuccess(affectedItem, list.map { FilterChildItem(it, it) })
            }

            "zxh_item_interval_fans" -> {
                val fansList = getFansList()
                mView?.onGetFilterItemDataSuccess(affectedItem, fansList.map {
                    FilterChildItem(
                        it.title,
                        it,
                        isCustom = it.title == "自定义"
                    )
                })
            }

            "zxh_item_shield_setting" -> {
                val list = listOf("不限", "不看我屏蔽的", "不看团队屏蔽的")
                mView?.onGetFilterItemDataSuccess(affectedItem, list.map { FilterChildItem(it, it) })
            }

            "zxh_item_is_note_invalid" -> {
                val list = listOf("不限", "不看已失效笔记", "仅看已失效笔记")
                mView?.onGetFilterItemDataSuccess(affectedItem, list.map { FilterChildItem(it, it) })
            }

            "zxh_item_auth_type" -> {
                val list = listOf("不限", "未认证", "个人认证", "企业认证")
                mView?.onGetFilterItemDataSuccess(affectedItem, list.map { FilterChildItem(it, it) })
            }

            "zxh_item_interval_delete_note_rate" -> {
                mView?.onGetFilterItemDataSuccess(affectedItem,
                    initDeleteNoteRatioData().map {
                        FilterChildItem(
                            it.title,
                            it,
                            isCustom = it.title == "自定义"
                        )
                    }
                )
            }

            "zxh_item_gender" -> {
                val list = listOf("不限", "女", "男")
                mView?.onGetFilterItemDataSuccess(affectedItem, list.map { FilterChildItem(it, it) })
            }

            "zxh_item_brand_price" -> {
                // Price bounds are carried on InputNumberBean: "低价品牌" has only a max of 10000,
                // "中价品牌" spans 10000 to 30000, and "高价品牌" has only a min of 30000. No entry is
                // marked custom, so this list offers no free input.
                val list = ArrayList<InputNumberBean>()
                list.add(InputNumberBean("不限"))
                list.add(InputNumberBean("低价品牌", maxNumber = 10000))
                list.add(InputNumberBean("中价品牌", minNumber = 10000, maxNumber = 30000))
                list.add(InputNumberBean("高价品牌", minNumber = 30000))
                mView?.onGetFilterItemDataSuccess(affectedItem,
                    list.map {
                        FilterChildItem(
                            it.title,
                            it
                        )
                    })
            }

            "zxh_item_area" -> {
                // Builds a two-level list, with one group per area and its cities as children.
                // Each non-null city list gets a leading "不限" child with a null payload, a null
                // city list gives no children, and a top-level "不限" group with a null payload is
                // put first.
                mView?.onGetFilterItemDataSuccess(affectedItem,
                    ZxhAreaDataSource.getAreaList().map { area ->
                        FilterChildItemGroup(
                            area.name ?: "",
                            area,
                            children = area.cityList?.map { FilterChildItem(it, it) }
                                ?.toMutableList()?.apply { add(0, FilterChildItem("不限", null)) }
                                ?: emptyList()
                        )
                    }.toMutableList().apply { add(0, FilterChildItemGroup("不限", null)) })
            }

            "zxh_item_note_style",
            "zxh_item_host_style" -> {
                return getStyles(affectedItem)
            }

            "zxh_item_note_longing_brand" -> {
                return getLongingBrand(affectedItem)
            }

            "zxh_item_longing_industry" -> {
                return getLongingIndustry(affectedItem)
            }

            "zxh_item_note_longing" -> {
                val list = listOf("不限", "只看种草笔记")
                mView?.onGetFilterItemDataSuccess(affectedItem, list.map { FilterChildItem(it, it) })
            }

            "zxh_item_industry_category" -> {
                // The callback result is handed to the view; the branch itself returns null
                // through the final return, so the caller gets no Disposable to cancel for this
                // request.
                NetworkUtils.loadZxhGoodsIndustryList(mView as BaseContract.BaseView?) {
                    // A null result ends the callback silently, and the view receives nothing for
                    // this item.
                    it ?: return@loadZxhGoodsIndustryList
                    // Every category group starts with a "不限" child that carries the group's own
                    // model as payload, unlike the null payload used by most other "不限" entries.
                    val modelData = it.map { model ->
                        FilterChildItemGroup(
                            model.classifyName ?: "",
                            model,
                            children = arrayListOf<FilterChildItem<*>>(
                                FilterChildItem(
                                    "不限",
                                    model
                                )
                            ).apply {
                                model.childList?.let { list ->
                                    addAll(list.map { model ->
                                        val isUnlimited = model.classifyValue?.isBlank() != false
                                        val name = if (isUnlimited)
                                            "不限" else model.classifyName ?: ""
                                        FilterChildItem(name, if (isUnlimited) null else model)
                                    })
                                }
                            }
                        )
                    }.toMutableList()
                    // A leading "不限" group whose only child is itself an unlimited item, both with
                    // null payloads.
                    modelData.add(
                        0,
                        FilterChildItemGroup(
                            "不限",
                            null,
                            children = listOf(FilterChildItem("不限", null))
                        )
                    )
                    mView?.onGetFilterItemDataSuccess(affectedItem, modelData)
                }
            }

            "zxh_item_host_rating" -> {
                return getHostRatingList(affectedItem)
            }

            "zxh_design_considerations_element",
            "zxh_design_considerations_collar_type",
            "zxh_design_considerations_lining",
            "zxh_design_considerations_ingredients",
            "zxh_design_considerations_pattern",
            "zxh_design_considerations_technology",
            "zxh_DESIGN_CONSIDERATIONS_SILHOUETTE" -> {
                // Not returned, so this branch ends at the final null return like the other
                // synchronous branches.
                getDesignLabelList(affectedItem)
            }

            "zxh_item_host_authentication_content" -> {
                // Reads the display name of the first selected child of the auth-type item in
                // updateItems. It is null when that item is absent or nothing is selected.
                val authType =
                    updateItems.find { it.itemType_2 == "zxh_item_auth_type" }?.selectChildItem?.getOrNull(
                        0
                    )?.itemName
                // "个人认证" selects "OV_CONTENT_RED" and "企业认证" selects "OV_CONTENT_BLUE". Anything
                // else, including "不限", "未认证" or null, falls back to "OV_CONTENT".
                val flow = mRetrofit.getZxhHostRedOvContentList(
                    when (authType) {
                        "个人认证" -> "OV_CONTENT_RED"
                        "企业认证" -> "OV_CONTENT_BLUE"
                        else -> "OV_CONTENT"
                    }
                )
                return flow.compose(rxSchedulerHelper())
                    .subscribeWith(object :BaseSubscriber<BaseListResponse<String>>(mView as BaseContract.BaseView?){
                        override fun onSuccess(mData: BaseListResponse<String>) {
                            // A response whose success is not true gives the view an empty list,
                            // so the item still receives a result.
                            if (mData.success == true) {
                                mView?.onGetFilterItemDataSuccess(affectedItem,
                                    mData.result.orEmpty().map { FilterChildItem(it ?: "", it) })
                            } else {
                                mView?.onGetFilterItemDataSuccess(affectedItem,
                                    arrayListOf<String>().map { FilterChildItem(it ?: "", it) })
                            }
                        }

                        // After the base handling, the view still receives a result, and because
                        // it is mapped from an empty list it is always empty.
                        override fun onError() {
                            super.onError()
                            mView?.onGetFilterItemDataSuccess(affectedItem,
                                arrayListOf<MemberInfoBean>().map { FilterChildItem(it.name ?: "", it) })
                        }
                    })
            }

            "zxh_item_host_authentication" -> {
                // Built like the authentication-content request, but with no parameter drawn from
                // other filters.
                return mRetrofit.getZxhHostAuthenticationList()
                    .compose(rxSchedulerHelper())
                    .subscribeWith(object :BaseSubscriber<BaseListResponse<String>>(mView as BaseContract.BaseView?){
                        override fun onSuccess(mData: BaseListResponse<String>) {
                            if (mData.success == true) {
                                mView?.onGetFilterItemDataSuccess(affectedItem,
                                    mData.result.orEmpty().map { FilterChildItem(it ?: "", it) })
                            } else {
                                mView?.onGetFilterItemDataSuccess(affectedItem,
                                    arrayListOf<String>().map { FilterChildItem(it ?: "", it) })
                            }
                        }

                        override fun onError() {
                            super.onError()
                            mView?.onGetFilterItemDataSuccess(affectedItem,
                                arrayListOf<MemberInfoBean>().map { FilterChildItem(it.name ?: "", it) })
                        }
                    })
            }

            "zxh_item_content_form" -> {
                val list = listOf("不限", "图文笔记", "视频笔记")
                mView?.onGetFilterItemDataSuccess(affectedItem, list.map { FilterChildItem(it, it) })
            }

            "zxh_item_show_no_monitor", "zxh_item_host_show_no_monitor" -> {
                val list = listOf("不限", "不看已监控")
                mView?.onGetFilterItemDataSuccess(affectedItem, list.map { FilterChildItem(it, it) })
            }

            else -> {
                return null
            }
        }
        return null
    }

    /**
     * Only onSuccess is overridden, so failures are left to BaseSubscriber. A null result yields
     * an empty list with no "不限" entry.
     */
    private fun getStyles(affectedItem: FilterEntity<*>): Disposable {
        return mRetrofit.getZxhStyles()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<String>>(mView as BaseContract.BaseView?, true) {
                override fun onSuccess(mData: BaseListResponse<String>) {
                    mView?.onGetFilterItemDataSuccess(
                        affectedItem,
                        mData.result?.map { FilterChildItem(it, it) } ?: emptyList()
                    )
                }
            })
    }

    /**
     * Each category pair gives a group, with first as the group header and second as its children.
     * A "不限" child with a null payload is prepended only when the children list is non-empty, and
     * a null second leaves the group's children null.
     */
    private fun getLongingIndustry(affectedItem: FilterEntity<*>): Disposable {
        return mRetrofit.getZxhTakeGoodsCategoryList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseListResponse<ZxhTakeGoodCategory>>(mView as BaseContract.BaseView?, true) {
                override fun onSuccess(mData: BaseListResponse<ZxhTakeGoodCategory>) {
                    mView?.onGetFilterItemDataSuccess(
                        affectedItem,
                        mData.result?.map {
                            FilterChildItemGroup(
                                it.first?.name ?: "",
                                it.first,
                                children = it.second?.map { node ->
                                    FilterChildItem(
                                        node.name ?: "",
                                        node
                                    )
                                }?.toMutableList()
                                    ?.also { list ->
                                        if (list.isNotEmpty()) {
                                            list.add(
                                                0,
                                                FilterChildItem("不限", null)
                                            )
                                        }
                                    })
                        }?.toMutableList()?.takeIf { it.isNotEmpty() }?.also { list ->
                            list.add(
                                0,
                                FilterChildItemGroup("不限", null)
                            )
                        } ?: emptyList())
                }
            })
    }

    private fun getLongingBrand(affectedItem: FilterEntity<*>): Disposable {
        return mRetrofit.getZxhBrandList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseListResponse<ZxhFilterBrandBean>>(mView as BaseContract.BaseView?, true){
                override fun onSuccess(mData: BaseListResponse<ZxhFilterBrandBean>) {
                    mView?.onGetFilterItemDataSuccess(
                        affectedItem,
                        mData.result?.map {
                            // The display name comes from FilterChildItem.renameItemName with both
                            // brand name and id, while the payload keeps only brandName.
                            FilterChildItem(
                                FilterChildItem.renameItemName(
                                    it.brandName,
                                    it.brandId
                                ), it.brandName
                            )
                        } ?: emptyList())
                }
            })
    }

    private fun getHostRatingList(affectedItem: FilterEntity<*>): Disposable {
        return mRetrofit.getZxhHostLevelList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<String>>(mView as BaseContract.BaseView?, true) {
                override fun onSuccess(mData: BaseListResponse<String>) {
                    mView?.onGetFilterItemDataSuccess(
                        affectedItem,
                        mData.result?.map { FilterChildItem(it, it) }?.toMutableList()
                            ?.also { it.add(0, FilterChildItem("不限", null)) }
                            ?: emptyList()
                    )
                }
            })
    }

    /**
     * Differs from getPublishTimeList in the third dateGenerate flag (false here) and in the
     * second generateDateList flag (true here). The generator is passed as a lambda, so dates are
     * produced whenever ZxhTimeDataSource calls it.
     */
    protected open fun getStaticTimesDataList(): Map<String, List<DateBean>> {
        return ZxhTimeDataSource.generateDateList(
            { DateParseHelper.dateGenerate(29, false, false) },
            true, true, true, true
        )
    }

    /**
     * Same 29 passed to dateGenerate as the static-time list, but with the third dateGenerate flag
     * true and the second generateDateList flag false.
     */
    protected open fun getPublishTimeList(): Map<String, List<DateBean>> {
        return ZxhTimeDataSource.generateDateList(
            { DateParseHelper.dateGenerate(29, false, true) },
            true, false, true, true
        )
    }

    private fun getDesignLabelList(affectedItem: FilterEntity<*>) {
        // Item types without a DesignLabelType here return without calling the view.
        val type = when (affectedItem.itemType_2) {
            "zxh_design_considerations_collar_type" -> ZxhDesignLabelDataSource.DesignLabelType.COLLAR_TYPE
            "zxh_design_considerations_lining" -> ZxhDesignLabelDataSource.DesignLabelType.FABRIC
            "zxh_design_considerations_ingredients" -> ZxhDesignLabelDataSource.DesignLabelType.ACCESSORY
            "zxh_design_considerations_pattern" -> ZxhDesignLabelDataSource.DesignLabelType.PATTERN
            "zxh_design_considerations_technology" -> ZxhDesignLabelDataSource.DesignLabelType.TECHNOLOGY
            "zxh_DESIGN_CONSIDERATIONS_SILHOUETTE" -> ZxhDesignLabelDataSource.DesignLabelType.SILHOUETTE
            else -> return
        }
        // A missing label type or null children gives an empty list, so the view still receives at
        // least the "不限" entry.
        val child = ZxhDesignLabelDataSource.getDesignLabelByType(type)?.child ?: emptyList()
        // Multi-level layouts get label groups, each with a leading "不限" child when it has
        // children, plus a leading "不限" group. Flat layouts get one item per top-level label.
        if (affectedItem.layoutType.isMultiLevelLayout) {
            val finalList = child.map {
                FilterChildItemGroup(
                    it.labelName ?: "",
                    it,
                    children = it.child?.map { labelBean ->
                        FilterChildItem(
                            labelBean.labelName ?: "",
                            labelBean
                        )
                    }?.toMutableList()
                        ?.also { list ->
                            list.add(0, FilterChildItem("不限", null))
                        }
                        ?: emptyList()
                )
            }.toMutableList().also { list -> list.add(0, FilterChildItemGroup("不限", null)) }
            mView?.onGetFilterItemDataSuccess(affectedItem, finalList)
        } else {
            mView?.onGetFilterItemDataSuccess(
                affectedItem,
                child.map { FilterChildItem(it.labelName ?: "", it) }.toMutableList().also {
                    // The leading "不限" item is added only for single-select flat layouts, so a
                    // multi-select list holds only real labels.
                    if (!affectedItem.layoutType.isMultiSelectLayout) {
                        it.add(0, FilterChildItem("不限", null))
                    }
                }
            )
        }
    }

    /**
     * 获取 “互动数”
     */
    private fun getInteractionList(): List<InputNumberBean> {
        // Neighbouring ranges share their bounds, for example 500 is the max of "500以下" and the
        // min of "500-1000". Whether a bound is inclusive is settled wherever the bean's numbers
        // are consumed. "不限" and "自定义" carry no bounds at all.
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限"))
        list.add(InputNumberBean("500以下", maxNumber = 500))
        list.add(InputNumberBean("500-1000", minNumber = 500, maxNumber = 1000))
        list.add(InputNumberBean("1000-5000", minNumber = 1000, maxNumber = 5000))
        list.add(InputNumberBean("5000-1万", minNumber = 5000, maxNumber = 10000))
        list.add(InputNumberBean("1万-5万", minNumber = 10000, maxNumber = 50000))
        list.add(InputNumberBean("5万以上", minNumber = 50000))
        list.add(InputNumberBean("自定义"))
        return list
    }

    /**
     * 获取“粉丝数”
     */
    protected open fun getFansList(): List<InputNumberBean> {
        // Same steps as the interaction list up to 50000, then two more ranges: "5万-10万" (50000 to
        // 100000) and "10万以上" (min 100000).
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限"))
        list.add(InputNumberBean("500以下", maxNumber = 500))
        list.add(InputNumberBean("500-1000", minNumber = 500, maxNumber = 1000))
        list.add(InputNumberBean("1000-5000", minNumber = 1000, maxNumber = 5000))
        list.add(InputNumberBean("5000-1万", minNumber = 5000, maxNumber = 10000))
        list.add(InputNumberBean("1万-5万", minNumber = 10000, maxNumber = 50000))
        list.add(InputNumberBean("5万-10万", minNumber = 50000, maxNumber = 100000))
        list.add(InputNumberBean("10万以上", minNumber = 100000))
        list.add(InputNumberBean("自定义"))
        return list
    }


    /**
     * 获取 “删帖率”
     */
    private fun initDeleteNoteRatioData(): ArrayList<InputNumberBean> {
        // Bounds are whole percentages, so "5-10%" is stored as min 5 and max 10 rather than 0.05
        // and 0.1. "不限" and "自定义" have both bounds null, and only the label marks "自定义" as custom
        // at the call site.
        val list = ArrayList<InputNumberBean>()
        list.add(InputNumberBean("不限", minNumber = null, maxNumber = null))
        list.add(InputNumberBean("5%以下", minNumber = null, maxNumber = 5))
        list.add(InputNumberBean("5-10%", minNumber = 5, maxNumber = 10))
        list.add(InputNumberBean("10-20%", minNumber = 10, maxNumber = 20))
        list.add(InputNumberBean("20%以上", minNumber = 20, maxNumber = null))
        list.add(InputNumberBean("自定义", minNumber = null, maxNumber = null))
        return list
    }
}
