/*
 * Builds the option lists for the ZhiKuan filter panel. getData switches on the affected item's
 * itemType_2 and hands each list to mView.onGetFilterItemDataSuccess. Some lists are read directly
 * from cached category JSON via getMainType or NetworkUtils.getItemName, passed through Gson into
 * tree beans, and mapped to FilterChildItem or FilterChildItemGroup. Others come from Retrofit
 * requests whose Disposable is returned so the caller can cancel them. getGender reads the gender
 * selection, falling back to mRequestParams, and shapes the category, runway and season lists;
 * mBrandChooseList keeps the last brand-choice response.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.filter

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.aidata.home.model.ZhiKuanFashionStyleBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.BrandChooseBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.BrandTypeBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemColorTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterColorBean
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

/**
 * Open so subclasses can override getGender and getColumnNameList and reuse the protected list
 * builders for their own item types.
 */
open class ZkBaseDataFetcher : BaseDataFetcher() {

    /**
     * Asks for categories of the resolved gender and delivers them with no leading "不限" group,
     * while each second level still gets "不限". Returns whatever Disposable NetworkUtils hands
     * back, so the caller can cancel the request.
     */
    protected fun getCategoryList(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        val gender = getGender(updateItems, affectedItem)
        return NetworkUtils.getZkCategoryByGender(gender, mView, true) { list ->
            mView?.onGetFilterItemDataSuccess(affectedItem, parseCategoryData(list, false))
        }
    }

    /**
     * 解析类别等三级筛选数据
     *
     * @param list 数据源
     * @param addUnLimitAtFirstInFirstLevel 是否在一级筛选项首位添加“不限”选项
     * @param addUnLimitAtFirstInSecondLevel 是否在二级筛选项首位添加“不限”选项
     */
    protected fun parseCategoryData(
        list: List<ChildrenBean>,
        addUnLimitAtFirstInFirstLevel: Boolean = true,
        addUnLimitAtFirstInSecondLevel: Boolean = true
    ): List<FilterChildItemGroup<ChildrenBean, ChildrenBean>> {
        // Each top-level bean becomes a group whose children are its own children. A bean with
        // null children yields a group with null children and no "不限" inside. Example: [A(a1, a2)]
        // with both flags true gives ["不限", A("不限", a1, a2)].
        return list.map {
            FilterChildItemGroup(
                it.name.orEmpty(),
                it,
                null,
                it.children?.map { i -> FilterChildItem(i.name.orEmpty(), i) }?.toMutableList()
                    ?.apply {
                        if (addUnLimitAtFirstInSecondLevel) add(0, FilterChildItem("不限", null))
                    }
            )
        }.toMutableList().apply {
                // The isNotEmpty guard keeps an empty source empty instead of turning it into a
                // lone "不限" group.
                if (addUnLimitAtFirstInFirstLevel && isNotEmpty())
                    add(0, FilterChildItemGroup("不限", null))
        }
    }

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? {
        KhLog.e("getData===>  ${affectedItem.itemType_2}")
        // Branches that build their list locally deliver it and fall through to the final return
        // null. Only the Retrofit-backed branches return a real Disposable.
        when (affectedItem.itemType_2) {
            "ZhiKuan_item_ins_area", "zhikuan_item_feature_area" -> {
                // Flat first-level list for the region filters, with a leading "不限" by default.
                getCategoryFirstList(AppUtils.getString(R.string.city)).apply {
                    mView?.onGetFilterItemDataSuccess(affectedItem, this)
                }
            }
            "ZhiKuan_design_considerations_color" -> {
                val itemList = ArrayList<FilterChildItem<FilterColorBean>>()
                // The returned node is serialised to JSON and parsed back so Gson can map it into
                // ItemColorTreeValueBean. If getItemName returns null, an empty list is still
                // delivered. "不限" is added whenever the node exists, even when it has no children.
                NetworkUtils.getItemName(
                    AppUtils.getString(R.string.cloth_design_consideration),
                    "色系"
                )?.let {
                    val toJson = GsonUtil.mGson.toJson(it)
                    val itemColorTreeValueBean =
                        GsonUtil.mGson.fromJson(toJson, ItemColorTreeValueBean::class.java)
                    itemList.add(FilterChildItem<FilterColorBean>("不限", null))
                    itemColorTreeValueBean.children?.let { list ->
                        itemList.addAll(list.map { bean ->
                            FilterChildItem<FilterColorBean>(
                                bean.name.orEmpty(),
                                FilterColorBean(bean.name, bean.averageHue)
                            )
                        })
                    }
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, itemList)
            }
            "zhikuan_design_considerations_sleeve_type",
            "zhikuan_design_considerations_outside_sleeve",
            "ZhiKuan_design_considerations_color_style", -> {
                // false means none of these three lists gets a "不限" entry. The inner else is not
                // reached, because the outer when only enters here for the three listed types.
                getDesignPrimaryDataList(
                    when (affectedItem.itemType_2) {
                        "zhikuan_design_considerations_sleeve_type" -> AppUtils.getString(
                            R.string.sleeve_type
                        )
                        "zhikuan_design_considerations_outside_sleeve" -> AppUtils.getString(
                            R.string.outside_sleeve
                        )
                        "ZhiKuan_design_considerations_color_style" -> "风格"
                        else -> ""
                    }, false
                ).apply {
                    mView?.onGetFilterItemDataSuccess(affectedItem, this)
                }
            }
            "ZhiKuan_design_considerations_pattern",
            "ZhiKuan_design_considerations_lining",
            "ZhiKuan_design_considerations_technology",
            "ZhiKuan_design_considerations_collar_type",
            "ZhiKuan_design_considerations_ingredients",
            -> {
                // Two-level groups: a leading "不限" group, then each child group with its own "不限"
                // first.
                getDesignTwoLevelDataList(
                    when (affectedItem.itemType_2) {
                        "ZhiKuan_design_considerations_pattern" -> AppUtils.getString(
                            R.string.patterns
                        )
                        "ZhiKuan_design_considerations_lining" -> AppUtils.getString(
                            R.string.lining
                        )
                        "ZhiKuan_design_considerations_technology" -> AppUtils.getString(
                            R.string.technology
                        )
                        "ZhiKuan_design_considerations_collar_type" -> AppUtils.getString(
                            R.string.collar_type
                        )
                        "ZhiKuan_design_considerations_ingredients" -> AppUtils.getString(
                            R.string.ingredients
                        )
                        else -> ""
                    }
                ).apply {
                    mView?.onGetFilterItemDataSuccess(affectedItem, this)
                }
            }

            "ZhiKuan_item_runway_area" -> {
                getRunwayAreaList(updateItems, affectedItem).apply {
                    mView?.onGetFilterItemDataSuccess(affectedItem, this)
                }
            }
            "ZhiKuan_item_fashion_shoots_area" -> {
                // The fashion-shoot region list is built without a "不限" entry.
                getCategoryFirstList("时装大片地区",false).apply {
                    mView?.onGetFilterItemDataSuccess(affectedItem, this)
                }
            }
            "zhikuan_item_brand_tonality" -> {
                // Tonality, brand type and region all go through getBrandChooseList; the type
                // string picks which list of the shared response is shown. For the two
                // fashion-style types, the itemType_2 comparison is false for the plain type and
                // true for the single type, so only the single variant gets the flat leading "不限"
                // group.
                return getBrandChooseList(updateItems, affectedItem, "品牌调性")
            }
            "ZhiKuan_item_brand_type" -> return getBrandChooseList(
                updateItems,
                affectedItem,
                "品牌类型"
            )
            "ZhiKuan_item_fashion_style" -> return getFashionStyles(
                updateItems,
                affectedItem,
                affectedItem.itemType_2 == "ZhiKuan_item_fashion_style_single"
            )
            "ZhiKuan_item_fashion_style_single" -> return getFashionStyles(
                updateItems,
                affectedItem,
                affectedItem.itemType_2 == "ZhiKuan_item_fashion_style_single"
            )
            "ZhiKuan_item_area" -> return getBrandChooseList(
                updateItems, affectedItem, "地区")
            "ZhiKuan_item_publish_type" -> {
                // Static options whose payload equals their label, so here "不限" carries "不限", not
                // null. The let block always yields null, so the method returns null whether or
                // not mView exists.
                return mView?.let { mv ->
                    mv.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "高级成衣", "巡游系列", "高级定制", "婚纱/礼服").map {
                        FilterChildItem(it, it)
                    })
                    null
                }
            }
            "ZhiKuan_item_post_type" -> {
                return mView?.let { mv ->
                    mv.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "含图片帖子", "仅含图片帖子", "含视频帖子", "仅含视频帖子").map {
                        FilterChildItem(it, it)
                    })
                    null
                }
            }
            "ZhiKuan_item_season" -> {
                val itemList = ArrayList<FilterChildItem<*>>()
                // The season JSON is a map of platformId to (category name to list of season
                // names). Example: {"p1": {"服装": ["s1", "s2"]}}, with platformId "p1" and any
                // gender other than "鞋靴", gives ["不限", s1, s2].
                val hashMap = GsonUtil.mGson.fromJson<HashMap<String, LinkedTreeMap<String, List<String>>>>(
                    getMainType(AppUtils.getString(R.string.season)),
                    object : TypeToken<HashMap<String, LinkedTreeMap<String, List<String>>>>() {}.type
                )
                // A missing platformId, or one not present in the map, leaves itemList empty, and
                // that empty list is still delivered below.
                val platformId = mRequestParams.getStringValue("platformId")
                val gender = getGender(updateItems, affectedItem)
                // If the map holds no entry for the chosen category key, nothing is added, not
                // even "不限".
                hashMap?.get(platformId)?.let { map ->
                    // 非鞋靴时取服装的季节数据
                    map[if (gender != "鞋靴") "服装" else "鞋靴"]?.let { list ->
                        itemList.add(FilterChildItem("不限", null))
                        list.forEach { seasonName ->
                            itemList.add(FilterChildItem(seasonName, seasonName))
                        }
                    }
                }
                mView?.onGetFilterItemDataSuccess(affectedItem, itemList)
            }
            "ZhiKuan_item_site_platform" -> {
                // This list fixes both the order and the membership of the output. Sites are
                // emitted in this order, and names not found among the fetched platforms are
                // dropped.
                val mFilterSitePlatformList = listOf("MUSINSA", "ZOZOTOWN", "W_CONCEPT", "shopbop", "SSENSE", "MIU MIU", "MADA_IN_CHINA", "Garmentory", "Pomelo Fashion")
                // Results arrive through a callback, so delivery happens whenever the data source
                // calls onGetData, not before this method returns.
                SitePlatformDataSource.getAllPlatformSites(object : SitePlatformDataSource.OnResultCallback {
                    override fun onGetData(sitePlatforms: List<SitePlatformBean>) {
                        mView?.let { mv ->
                            mv.onGetFilterItemDataSuccess(affectedItem,
                                    mFilterSitePlatformList.map { s ->
                                        sitePlatforms.firstOrNull { site -> site.platformName == s }
                                    }.map {
                                        // The label comes from renameItemName on the site's name
                                        // and id, and the payload is the platform name. When no
                                        // site matched, the renamed value is discarded and null is
                                        // produced, which filterNotNull then removes.
                                        FilterChildItem.renameItemName(it?.platformName.orEmpty(), it?.platformId.orEmpty())
                                                .let { p -> if (it != null) FilterChildItem(p, it.platformName) else null }
                                    }.filterNotNull())
                        }
                    }
                })
                // Returns null because the callback-based fetch hands back nothing the caller can
                // cancel.
                return null
            }
            "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE" -> {
                // Silhouette is a flat list and keeps the default leading "不限".
                getDesignPrimaryDataList(AppUtils.getString(R.string.silhouette)).apply {
                    mView?.onGetFilterItemDataSuccess(affectedItem, this)
                }
            }
        }
        // Types that match no branch deliver nothing and get null.
        return null
    }

    /**
     * Two shapes are produced. With isAddUnlimited true, a flat "不限" group (payload "不限") comes
     * first, and each category group holds its raw labels, or null when labelList is null. With it
     * false, there is no leading group, but each non-empty label list starts with "不限", and a null
     * labelList becomes an empty child list.
     */
    private fun getFashionStyles(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>,
        isAddUnlimited: Boolean
    ): Disposable {
        return mRetrofit.getZhiKuanFashionStyles().compose(rxSchedulerHelper()).subscribeWith(
            object : BaseSubscriber<BaseListResponse<ZhiKuanFashionStyleBean>>(mView, false) {
                override fun onSuccess(mData: BaseListResponse<ZhiKuanFashionStyleBean>) {
                    mView?.onGetFilterItemDataSuccess(affectedItem, if(isAddUnlimited){
                        val list = ArrayList<FilterChildItem<*>>()
                        list.add(FilterChildItemGroup<String, String>("不限","不限"))
                        // A null result leaves only the leading "不限" group in the list.
                        val groups = mData.result?.map {
                            FilterChildItemGroup(
                                it.category.orEmpty(),
                                it.category.orEmpty(),
                                null,
                                it.labelList?.map { l -> FilterChildItem(l, l) }?.toMutableList()
                            )
                        }
                        groups?.let { items -> list.addAll(items) }
                        list
                    }else{
                        mData.result?.map {
                            FilterChildItemGroup(
                                it.category.orEmpty(),
                                it.category.orEmpty(),
                                null,
                                it.labelList?.map { l -> FilterChildItem(l, l) }?.toMutableList()
                                        ?.apply {
                                            // Unlike the other builders, this "不限" carries an
                                            // empty string as its payload rather than null.
                                            if (isNotEmpty()) {
                                                add(0, FilterChildItem("不限", ""))
                                            }
                                        } ?: emptyList()
                            )
                        } ?: emptyList()
                    })
                }
            }
        )
    }

    /**
     * Reads the "秀场v2" tree and picks one top-level child by gender. A gender of "鞋靴" takes the
     * child named "鞋靴"; any other gender takes the first child not named "鞋靴". Example: children
     * [服装, 鞋靴] with an empty gender selects 服装. The flag controls both the leading "不限" group and
     * the "不限" inside each group.
     */
    protected fun getRunwayAreaList(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>,
        addUnLimitAtFirst: Boolean = true
    ): List<FilterChildItem<ChildrenBean>> {
        val gender = getGender(updateItems, affectedItem)
        val list = ArrayList<FilterChildItem<ChildrenBean>>()
        // When getMainType finds no entry, it returns the JSON text "null", which Gson parses back
        // to null. The let block is then skipped and an empty list is returned, without "不限".
        GsonUtil.mGson.fromJson(getMainType("秀场v2"), ItemTreeValueBean::class.java)?.let { bean ->
            if (addUnLimitAtFirst) list.add(FilterChildItemGroup<ChildrenBean, ChildrenBean>("不限", null))
            val children =
                bean.children?.firstOrNull { (it.name == "鞋靴" && gender == it.name) || (it.name != "鞋靴" && gender != "鞋靴") }?.children
            // If no child matches the gender, only the leading "不限" group, if any, remains.
            children?.let { firstLevel ->
                firstLevel.forEach { secondLevel ->
                    list.add(FilterChildItemGroup(
                        secondLevel.name.orEmpty(),
                        secondLevel,
                        null,
                        secondLevel.children?.map { t -> FilterChildItem(t.name.orEmpty(), t) }
                            ?.toMutableList()?.apply {
                                if (addUnLimitAtFirst)
                                    add(0, FilterChildItem("不限", null))
                            }
                    ))
                }
            }
        }
        return list
    }

    /**
     * Builds a single flat level from the named category's children. It is empty when the category
     * is absent, because "不限" is only added once the tree parses.
     */
    protected fun getCategoryFirstList(
        firstLevelName: String,
        addUnLimitAtFirst: Boolean = true
    ): List<FilterChildItem<ChildrenBean>> {
        val list = ArrayList<FilterChildItem<ChildrenBean>>()
        GsonUtil.mGson.fromJson(getMainType(firstLevelName), ItemTreeValueBean::class.java)?.let { bean ->
            if (addUnLimitAtFirst) list.add(FilterChildItem<ChildrenBean>("不限", null))
            bean.children?.let {
                list.addAll(
                    it.map { bean ->
                        FilterChildItem(
                            bean.name.orEmpty(),
                            bean
                        )
                    }
                )
            }
        }
        return list
    }


    /**
     * Flat list of a design-consideration node's children. For the sleeve names, the first child's
     * children are used instead, as the inline note says. The name check is an exact string match.
     */
    protected fun getDesignPrimaryDataList(
        itemName: String,
        isAddUnlimited: Boolean = true
    ): List<FilterChildItem<ChildrenBean>> {
        val list = ArrayList<FilterChildItem<ChildrenBean>>()
        NetworkUtils.getItemName(
            AppUtils.getString(R.string.cloth_design_consideration),
            itemName
        )?.run {
            // Converts the generic node to JSON and back so Gson can map it into
            // ItemTreeValueBean.
            val toJson = GsonUtil.mGson.toJson(this)
            val itemTreeValueBean =
                GsonUtil.mGson.fromJson(toJson, ItemTreeValueBean::class.java)
            if (isAddUnlimited)
                list.add(FilterChildItem(
                    "不限",
                    null
                )
                )

            // 袖长、袖型的数据在第一个子节点下
            (if (itemName == "袖长" || itemName == "袖型") itemTreeValueBean.children?.firstOrNull()?.children
            else itemTreeValueBean.children)?.let {
                list.addAll(it.map { bean ->
                    FilterChildItem(
                        bean.name.orEmpty(),
                        bean
                    )
                })
            }
        }
        return list
    }

    /**
     * Builds two levels from a design-consideration node. A leading "不限" group is always added
     * when the node exists, and each child that has children gets its own "不限" first. When
     * getItemName returns null, the result is empty.
     */
    private fun getDesignTwoLevelDataList(itemName: String):List<FilterChildItem<ChildrenBean>>{
        val list = ArrayList<FilterChildItem<ChildrenBean>>()
        NetworkUtils.getItemName(
            AppUtils.getString(R.string.cloth_design_consideration),
            itemName
        )?.run {
            val toJson = GsonUtil.mGson.toJson(this)
            val itemTreeValueBean =
                GsonUtil.mGson.fromJson(toJson, ItemTreeValueBean::class.java)
            list.add(FilterChildItemGroup<ChildrenBean, ChildrenBean>(
                "不限",
                null
            ))

                itemTreeValueBean.children?.let {
                    list.addAll(it.map { bean ->
                        FilterChildItemGroup<ChildrenBean, ChildrenBean>(
                            bean.name.orEmpty(),
                            bean,
                            null, bean.children?.map { t -> FilterChildItem(t.name.orEmpty(), t) }
                                ?.toMutableList()?.apply { add(0, FilterChildItem("不限", null)) }
                        )
                    })
                }

        }
        return list
    }

    /**
     * Takes the first gender item's first selected child and uses its ChildrenBean name. If that
     * name is blank, missing, or not a ChildrenBean, it falls back to mRequestParams["gender"] as
     * text, and otherwise to "". Subclasses may override it to change how gender is resolved.
     */
    open fun getGender(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): String {
        return (updateItems.firstOrNull {
            it.itemType_2 == "ZhiKuan_item_gender"
        }?.selectChildItem?.firstOrNull()?.item as? ChildrenBean)?.name.orEmpty().takeIf { it.isNotBlank() }
            ?: mRequestParams["gender"]?.toString() ?: ""
    }

    /**
     * Looks up the cached category entry whose itemName equals typeName and returns its tree as
     * JSON. The first match wins if there are duplicates.
     */
    protected fun getMainType(typeName: String): String {
        val itemTreeValue = NetworkUtils.getCategoryData()?.firstOrNull {
            it.itemName == typeName
        }?.itemTreeValue
        // When nothing matches, itemTreeValue is null and Gson writes "null", so callers parsing
        // it get null back.
        return GsonUtil.mGson.toJson(itemTreeValue)
    }

    /**
     * Blank brand types are dropped, duplicates are kept in response order, and no "不限" entry is
     * added. Each item uses the type string as both label and payload.
     */
    protected fun getBrandTypeList(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable {
        return mRetrofit.getBrandTypeList().compose(rxSchedulerHelper()).subscribeWith(
            object : BaseSubscriber<BaseListResponse<BrandTypeBean>>(mView, false) {
                override fun onSuccess(mData: BaseListResponse<BrandTypeBean>) {
                    mView?.onGetFilterItemDataSuccess(
                        affectedItem,
                        ArrayList<String>().apply {
                            mData.result?.forEach {
                                it.brandType?.takeIf { type -> type.isNotBlank() }?.let { type ->
                                    add(type)
                                }
                            }
                        }.map { FilterChildItem(it, it) }
                    )
                }
            }
        )
    }

    /**
     * Holds the latest non-null brand-choice result. A response with a null result reuses the
     * previously stored lists.
     */
    protected var mBrandChooseList: BrandChooseBean? = null

    /**
     * Region, brand type and tonality share one request, as the inline note says. The type string
     * picks which list is shown, and an unknown type yields an empty list.
     */
    fun getBrandChooseList(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>,
        type: String,
    ): Disposable {
        return mRetrofit.getBrandChooseList().compose(rxSchedulerHelper()).subscribeWith(
            object : BaseSubscriber<BaseResponse<BrandChooseBean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BrandChooseBean>) {
                    // The result is stored before the list is chosen, so the chosen list comes
                    // from this response whenever it is non-null.
                    mData.result?.let {
                        mBrandChooseList = it
                    }
                    // 地区/品牌类型/品牌调性共用一个接口
                    val list = when (type) {
                        "地区" -> mBrandChooseList?.regionList
                        "品牌类型" -> mBrandChooseList?.brandTypeList
                        "品牌调性" -> mBrandChooseList?.styleList
                        else -> null
                    } ?: emptyList()
                    mView?.onGetFilterItemDataSuccess(
                        affectedItem, list.map {
                            FilterChildItem(it, it)
                        }
                    )
                }
            })
    }

    /**
     * Static column options whose payload equals their label. It always returns null, since
     * nothing is requested.
     */
    open protected fun getColumnNameList(affectedItem: FilterEntity<*>): Disposable? {
        return  mView?.let { mv ->
            mv.onGetFilterItemDataSuccess(affectedItem, listOf("不限", "广告大片", "搭配手册", "杂志", "杂志大片")
                .map {
                    FilterChildItem(it, it)
                })
            null
        }//获取栏目
    }


    /**
     * Uses the same platformId-keyed season map as getData but reads the "杂志" key. Example: {"p1":
     * {"杂志": ["m1"]}} with platformId "p1" gives ["不限", m1]. A missing platform or key delivers an
     * empty list.
     */
    protected fun getYearMonthList(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>,
    ): Disposable? {
        return ArrayList<FilterChildItem<*>>().apply {
                    getMainType(AppUtils.getString(R.string.season)).let {
                        val hashMap = GsonUtil.mGson.fromJson<HashMap<String, LinkedTreeMap<String, List<String>>>>(
                                it,
                                object : TypeToken<HashMap<String, LinkedTreeMap<String, List<String>>>>() {}.type
                            )
                        val dataMap = hashMap?.get(mRequestParams.getStringValue("platformId"))
                        dataMap?.let { map ->
                            map["杂志"]?.let { list ->
                                add(FilterChildItem("不限", null))
                                list.forEach { monthName ->
                                    add(FilterChildItem(monthName, monthName))
                                }
                            }
                        }
                    }
                }.let {
                    // The list is delivered at once, and null is returned because no request was
                    // started.
                    mView?.onGetFilterItemDataSuccess(affectedItem, it)
                    null
                }
    }
}
