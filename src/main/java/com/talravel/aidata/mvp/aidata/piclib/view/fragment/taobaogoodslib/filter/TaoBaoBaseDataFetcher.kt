/*
 * Builds the option lists for the Taobao picture-library filter items, choosing the branch in
 * getData by the affected item's itemType_2. Fixed choices are built in memory and pushed to mView
 * at once. The others come from mRetrofit requests whose subscribers turn each response into
 * FilterChildItem or FilterChildItemGroup lists before pushing them to mView. Category-dependent
 * requests first resolve an industry id and category ids through getIndustryAndCategoryId, which
 * reads mRequestParams and falls back to the selections in updateItems, so those selections must
 * already be set when getData runs.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.brand.model.EBrandModel
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.piclib.model.ValueChildrenBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.base.CommonDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.InputNumberBean
import io.reactivex.disposables.Disposable

/**
 * 淘宝图库筛选项数据获取器
 */
open class TaoBaoBaseDataFetcher:BaseDataFetcher() {

    /**
     * Fixed lists are delivered synchronously and return null. Branches with requests return their
     * Disposable. An unknown itemType_2 delivers nothing.
     */
    open override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>):Disposable? {

        // The when has no else branch, so every branch that does not return on its own falls
        // through to the shared return null at the end.
        when (affectedItem.itemType_2) {
            "item_taobao_juhuasuan" -> {
                val mDatas = arrayListOf(
                    "不限", "参与过聚划算的商品", "未参与过聚划算的商品"
                )
                // Every fixed text option uses its label as both display name and value, so the
                // value sent back for a selection is the label text itself.
                mView?.onGetFilterItemDataSuccess(
                    affectedItem, mDatas.map {
                        FilterChildItem(it, it)
                    }
                )
            }

            "item_taobao_industry" -> {getIndustry(affectedItem, true)}

            "item_taobao_brand" -> {
                // The brand, shop style, property, year-season and shop type branches all depend
                // on the industry id from getIndustryAndCategoryId, so they read updateItems as it
                // is at call time.
                return getBrandList(updateItems, affectedItem)
            }

            "item_taobao_shop_style" -> {
                return getShopStyle(updateItems, affectedItem)
            }

            "item_taobao_property" -> {
                return getProperty(updateItems, affectedItem)
            }

            "item_taobao_year_season" -> {
                return getYearSeason(updateItems,affectedItem)
            }

            "item_taobao_reference_height" -> {
                val mData= arrayListOf("不限")
                // "不限" stays at index 0, and the resource array entries follow in resource order.
                mData.addAll(AppUtils.resource.getStringArray(R.array.zk_body_length))
                mView?.onGetFilterItemDataSuccess(affectedItem,mData.map { FilterChildItem(it,it) })
            }

            "item_taobao_fit_age" -> {
                return getFitAge(affectedItem)
            }

            "item_taobao_mall_eq" -> {
                val mData= arrayListOf("不限","与商场同款商品","与商场不同款商品")
                mView?.onGetFilterItemDataSuccess(affectedItem,mData.map { FilterChildItem(it,it) })
            }

            "item_taobao_goods_status" -> {
                val mData= arrayListOf("不限","在售","已下架")
                mView?.onGetFilterItemDataSuccess(affectedItem,mData.map { FilterChildItem(it,it) })
            }
            "item_taobao_shop_type"->{
                return getShopType(updateItems, affectedItem)
            }

            "item_taobao_ship_address" -> {
                return getCityTree(affectedItem)
            }

            "item_taobao_interval_price" -> {
                // Each bound follows the label's low-to-high order. For example, "50-100" passes
                // 50 then 100, while "50以下" passes only maxNumber = 50. "不限" and "自定义" pass no
                // bounds at all.
                val mData= arrayListOf<InputNumberBean>()
                mData.add(InputNumberBean("不限"))
                mData.add(InputNumberBean("50以下",maxNumber = 50))
                mData.add(InputNumberBean("50-100",50,100))
                mData.add(InputNumberBean("100-200",100,200))
                mData.add(InputNumberBean("200-300",200,300))
                mData.add(InputNumberBean("自定义"))
                // isCustom depends on an exact match with the title "自定义", so changing that label
                // in the list without changing this comparison drops the custom-input flag.
                mView?.onGetFilterItemDataSuccess(affectedItem,mData.map {
                    FilterChildItem(it.title,item=it, isCustom = it.title=="自定义")
                })
            }

            "item_taobao_interval_collect" -> {
                // Adjacent ranges share their boundary numbers, e.g. 200 ends "100-200" and starts
                // "200-1000". The last fixed range passes only minNumber = 10000.
                val mData= arrayListOf<InputNumberBean>()
                mData.add(InputNumberBean("不限"))
                mData.add(InputNumberBean("100以下",maxNumber = 100))
                mData.add(InputNumberBean("100-200",100,200))
                mData.add(InputNumberBean("200-1000",200,1000))
                mData.add(InputNumberBean("1000-5000",1000,5000))
                mData.add(InputNumberBean("5000-1万",5000,10000))
                mData.add(InputNumberBean("1万以上",minNumber = 10000))
                mData.add(InputNumberBean("自定义"))
                mView?.onGetFilterItemDataSuccess(affectedItem,mData.map {
                    FilterChildItem(it.title,item=it, isCustom = it.title=="自定义")
                })
            }

            "item_taobao_interval_volume" -> {
                // Same structure and bounds as the collect list; only the labels of the top two
                // ranges differ.
                val mData= arrayListOf<InputNumberBean>()
                mData.add(InputNumberBean("不限"))
                mData.add(InputNumberBean("100以下",maxNumber = 100))
                mData.add(InputNumberBean("100-200",100,200))
                mData.add(InputNumberBean("200-1000",200,1000))
                mData.add(InputNumberBean("1000-5000",1000,5000))
                mData.add(InputNumberBean("5000-10000",5000,10000))
                mData.add(InputNumberBean("10000以上",minNumber = 10000))
                mData.add(InputNumberBean("自定义"))
                mView?.onGetFilterItemDataSuccess(affectedItem,mData.map {
                    FilterChildItem(it.title,item=it, isCustom = it.title=="自定义")
                })
            }

            "item_taobao_market_type"->{
                val mData= arrayListOf("不限","淘宝","天猫",)
                mView?.onGetFilterItemDataSuccess(affectedItem,mData.map {
                    FilterChildItem(it, it)
                })
            }
        }
        // Reached by the fixed-list branches, the industry branch and any unmatched itemType_2.
        return null
    }

    /**
     * Industries come from CategoryUtils.mTaobaoCategory. Each item shows industryName and carries
     * the entry's first part as its value. The optional "不限" item has a null value and is inserted
     * at index 0; getData always asks for it.
     */
    private fun getIndustry(affectedItem: FilterEntity<*>,addUnLimitAtFirst:Boolean=false){
        val mDatas = CategoryUtils.mTaobaoCategory.map {
            FilterChildItem(it.industryName, it.first)
        }.toMutableList()
        if (addUnLimitAtFirst){
            mDatas.add(0, FilterChildItem("不限", null))
        }

        mView?.onGetFilterItemDataSuccess(affectedItem, mDatas)
    }

    /**
     * Returns null when it can answer from the HomePresenter caches. Otherwise it returns the
     * request's Disposable, so callers must handle both.
     */
    open fun getTeamList(affectedItem: FilterEntity<*>,isAddUnLimitAtFirst:Boolean=true):Disposable?{
            // The cache is used only when both lists are non-empty. If either one is empty, a
            // fresh request is made even if the other list has data.
            if (HomePresenter.mMyList.isNotEmpty() && HomePresenter.mTeamList.isNotEmpty()) {
               processTeamList(affectedItem, HomePresenter.mMyList, HomePresenter.mTeamList,isAddUnLimitAtFirst)
                return null
            } else {
    return mRetrofit.getShopGroup()
        .compose(rxSchedulerHelper())
        .subscribeWith(object : BaseSubscriber<BaseResponse<TypeGroupBean>>(mView, ){
            override fun onSuccess(t: BaseResponse<TypeGroupBean>) {
                // A null result or null group lists become empty lists, so processTeamList still
                // emits both groups, each with no children.
                val teamGroupList = ArrayList<TeamGroupBean>()
                val myGroupList = ArrayList<TeamGroupBean>()
                t.result?.teamGroupList?.also {
                    teamGroupList.addAll(it)
                }
                t.result?.myGroupList?.also {
                    myGroupList.addAll(it)
                }
             return processTeamList(affectedItem,myGroupList,teamGroupList,isAddUnLimitAtFirst)
            }

        })
    }

    }

    /**
     * Renaming and removal act on the lists passed in. On the cached path these are
     * HomePresenter.mMyList and HomePresenter.mTeamList themselves, so the changes persist between
     * calls.
     */
    open fun processTeamList(affectedItem: FilterEntity<*>,myGroupList:ArrayList<TeamGroupBean>,teamGroupList:ArrayList<TeamGroupBean>,
                             isAddUnLimitAtFirst: Boolean = true){
        // 获取团队共享权限
        val teamSharingType by SpUserInfoUtils("teamSharingType", "1")
        // 获取用户身份标识
        val spMemberType by SpUserInfoUtils("memberType","")

        //团队组
        teamGroupList.firstOrNull { it.groupId == "-3" }?.groupName = "全部分组"
        // Trace: with teamSharingType "3" and memberType "2", the outer checks pass ("2" is not
        // "3", but "3" is not "2"). The inner skip condition is false when the first group is
        // "-3", so that group is removed. With teamSharingType "2" and memberType "2", the middle
        // check fails and the list is kept.
        if (teamSharingType != "1") {
            if (spMemberType == "3" || teamSharingType != "2") {
                if (spMemberType == "1" && teamSharingType == "3" || teamGroupList.size <= 0
                    || teamGroupList[0].groupId != "-3"
                ) {

                } else {
                    // Only the entry at index 0 is removed, and only when its groupId is "-3". A
                    // "-3" group anywhere else stays, keeping its new name.
                    teamGroupList.remove(teamGroupList[0])
                }
            }
        }

        //我的组
        myGroupList.firstOrNull { it.groupId == "-4" }?.groupName = "全部分组"
        // Any memberType other than "1", including the default "", removes the "-6" group from my
        // groups.
        if (spMemberType != "1") {
            myGroupList.firstOrNull { it.groupId == "-6" }?.also {
                myGroupList.remove(it)
            }
        }

        // The output order is: optional "不限" (null value), then my groups, then team groups. Each
        // child carries its TeamGroupBean, and a null groupName is shown as "".
        val mDatas= mutableListOf<FilterChildItemGroup<*, *>>()
        if (isAddUnLimitAtFirst){
            mDatas.add(FilterChildItemGroup<Any?, Any?>("不限",null))
        }
        mDatas.add(FilterChildItemGroup("我的监控","我的监控",
            children = myGroupList.map {
                FilterChildItem(it.groupName?:"", it)
            }
        ))
        mDatas.add(FilterChildItemGroup("团队监控","团队监控",
            children = teamGroupList.map {
                FilterChildItem(it.groupName?:"", it)
            }
        ))
        mView?.onGetFilterItemDataSuccess(affectedItem, mDatas)
    }


    /**
     * Builds a two-level list with industries as groups and their second-level categories as
     * children. An industry whose second part is null gets null children.
     */
    fun getIndustryAndCategoryList(affectedItem: FilterEntity<*>,addUnLimitAtFirst: Boolean=false){
        val mTaobaoCategory = CategoryUtils.mTaobaoCategory
        val mCategoryList=mTaobaoCategory.map {
            FilterChildItemGroup(
                it.industryName?:"",it.first, children = it.second?.map {second->
                    val unlimited = second.id.isNullOrBlank()
                    val name = if (unlimited) "不限" else (second.name?:"")
                    FilterChildItem(name,if (unlimited) null else second)
                }
            )
        }.toMutableList()

        if (addUnLimitAtFirst){
            mCategoryList.add(0, FilterChildItemGroup("不限", null))
        }
        mView?.onGetFilterItemDataSuccess(affectedItem,mCategoryList)
    }


    fun getProperty(updateItems: List<FilterEntity<*>>,affectedItem: FilterEntity<*>,hideFirstNameList:List<String> = emptyList()): Disposable? {
        val (rootCategoryId,categoryId) = getIndustryAndCategoryId(updateItems, affectedItem)
        // Splits the joined ids and drops blank pieces. For example, "12,,34" gives ["12","34"]
        // and "" gives an empty list.
        val categoryIdList: List<String> = categoryId.split(",") .filter { it.isNotBlank() }
        // The callback drops properties whose propertyName is in hideFirstNameList. Each remaining
        // property becomes a group whose children use the property value as both label and value,
        // with null shown as "".
        val callback = object : CommonDataFetcher.OnGetDataCallback<PropertyBean> {

                    override fun onGetData(data: List<PropertyBean>) {
                        mView?.onGetFilterItemDataSuccess(affectedItem, data.filter {
                            !hideFirstNameList.contains(it.propertyName)
                        }.map {
                            FilterChildItemGroup(
                                it.propertyName?:"",it, children = it.propertyValue?.map { propertyValue->
                                    FilterChildItem(
                                        propertyValue?:"", propertyValue)
                                }
                            )
                        })
                    }
                }
        //支持行业属性标签的行业：多个类目按类目列表获取，未选类目按行业获取；否则仅单个类目时获取
        return if (CategoryUtils.mTaobaoSupportIndustryPropertyTagList.contains(rootCategoryId)
            && (categoryIdList.size > 1 || categoryIdList.isEmpty())) {
            // Trace: supported industry with "12,34" requests by category list with an empty
            // industry id; supported with no category requests by industry id. Exactly one
            // category, supported or not, goes to the single-category request. An unsupported
            // industry with zero or several categories gets the empty branch.
            if (categoryIdList.size > 1) {
                getProperty("", categoryIdList.toString(","), callback)
            } else {
                getProperty(rootCategoryId, "", callback)
            }
        } else if (categoryIdList.size == 1) {
            getProperty(categoryIdList.first(), callback)
        } else {
            // The empty list is delivered before returning null, so the filter item still receives
            // an answer even though no request is made.
            callback.onGetData(emptyList())
            null
        }
    }

    /**
     * Sends exactly one of rootCategoryIdList or categoryIdList, depending on whether the joined
     * category string is empty, along with the fixed entrance value.
     */
    private fun getProperty(
        rootCategoryId: String,
        categoryIdList: String,
        callback: CommonDataFetcher.OnGetDataCallback<PropertyBean>
    ): Disposable {
        val params = HashMap<String, String>()
        params["entrance"] = "4"
        if (categoryIdList.isEmpty()) {
            params["rootCategoryIdList"] = rootCategoryId
        } else {
            params["categoryIdList"] = categoryIdList
        }
        return mRetrofit.getPropertyList(params)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<PropertyBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<PropertyBean>>) {
                    // A null result is passed on as an empty list.
                    callback.onGetData(mData.result ?: emptyList())
                }

                // After BaseSubscriber's own error handling, the callback still receives an empty
                // list, so a failed request ends with an empty option list rather than no update.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    callback.onGetData(emptyList())
                }
            })
    }

    /**
     * Requests properties for a single category id and handles a null result or an error with the
     * same empty-list fallback as the list variant.
     */
    private fun getProperty(categoryId: String, callback: CommonDataFetcher.OnGetDataCallback<PropertyBean>): Disposable {
        return mRetrofit.getProperty(categoryId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<PropertyBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<PropertyBean>>) {
                    callback.onGetData(mData.result ?: emptyList())
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    callback.onGetData(emptyList())
                }
            })
    }

    /**
     * 获取筛选项数据之前需要判断
     * @return 行业id 与 类目id
     */
    fun getIndustryAndCategoryId(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ):Pair<String,String> {
        //从 mRequestParams 获取行业id
        var rootCategoryId = if (mRequestParams["rootCategoryIdList"] is List<*>) {
            (mRequestParams["rootCategoryIdList"] as List<*>).firstOrNull{ it is String }?.toString()?:""
        } else {
            // A list under rootCategoryIdList takes precedence over a scalar rootCategoryId. Only
            // its first String element is used, so a list without strings yields "".
            mRequestParams["rootCategoryId"]?.toString()?:""
        }
        //从 mRequestParams 获取类目id
        var categoryId = if (mRequestParams["categoryIdList"] is List<*>) {
            (mRequestParams["categoryIdList"] as List<*>).filterIsInstance<String>().joinToString(",")
        } else {
            // A categoryIdList list is reduced to its String elements joined with commas, e.g.
            // ["12","34"] gives "12,34". Otherwise categoryId's string form or "" is used.
            mRequestParams["categoryId"]?.toString()?:""
        }
        //手动获取行业类目数据
        if (rootCategoryId.isBlank() && categoryId.isBlank()){
            // Used only when both ids are still blank. It takes the first industry-type item,
            // reads the industry id from its first selection and the category id from that
            // selection's first sub-selection. A selection of the wrong bean type yields "".
            updateItems.firstOrNull { it.itemType_2 == "item_taobao_industry_taobao_category"||
                    it.itemType_2 == "item_taobao_industry" }?.let {father ->
                val child = father.selectChildItem?.firstOrNull()
                rootCategoryId = (child?.item as? CategoryBean.First)?.id?:""
                categoryId = (child?.selectChildItem?.firstOrNull()?.item as? CategoryBean.Second)?.id?:""
            }

        }else if (rootCategoryId.isNotBlank() && categoryId.isBlank()) {
            // Used when the industry is known but no category is set. It joins the ids of every
            // CategoryBean.Second selection in the item-category filter and drops blanks. A blank
            // industry with a known category is left unchanged.
            categoryId = updateItems.firstOrNull { it.itemType_2 == "item_taobao_item_category" }?.selectChildItem?.map {
                (it.item as? CategoryBean.Second)?.id?:""
            }?.filter { it.isNotBlank() }?.joinToString(",")?:""
        }

        // Either part may be "", which the callers pass on unchanged.
        return rootCategoryId to categoryId
    }

    /**
     * 获取行业的品牌
     */
    private fun getBrandList(updateItems: List<FilterEntity<*>>,affectedItem: FilterEntity<*>,limit:Int=9):Disposable {
        // Only the industry id is used; category ids play no part in the brand request, and the
        // page size defaults to 9.
        val (rootCategoryId, _) = getIndustryAndCategoryId(updateItems,affectedItem)
        return mRetrofit.searchBrand(rootCategoryId, "",
            pageSize = limit)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<EBrandModel>>>(mView, true){
                override fun onSuccess(mData: BaseResponse<BasePageResponse<EBrandModel>>) {
                  val mDatas:MutableList<String> = mutableListOf()
                    // Null or blank brand names are skipped, and each kept name is both label and
                    // value.
                    mData.result?.resultList?.forEach {
                        if (!it.brandName.isNullOrBlank()) {
                            mDatas.add(it.brandName)
                        }
                    }

                    mView?.onGetFilterItemDataSuccess(
                        affectedItem, mDatas.map {
                            FilterChildItem(it, it)
                        }
                    )
                }
            })
    }


    /**
     * 获取店铺风格
     * @param isAddUnLimitAtFirst 是否在第一个位置添加 不限 筛选项
     */
    protected fun getShopStyle(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>,
        isAddUnLimitAtFirst: Boolean = false,
        unlimitName: String = "不限"
    ):Disposable? {
        val (rootCategoryId, _) = getIndustryAndCategoryId(updateItems, affectedItem)
        return mRetrofit.getDoubleListShopStyleList(rootCategoryId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseListResponse<ValueChildrenBean>>(mView){
                override fun onSuccess(mData: BaseListResponse<ValueChildrenBean>) {
                    // The shape is chosen from the first element alone. If it has children, every
                    // element becomes a group, and an element without children gets null children.
                    // A null or empty result pushes an empty list.
                    val firstItemData: ValueChildrenBean? = mData.result?.firstOrNull()
                    if (mData.result != null&&firstItemData!=null) {
                        if (firstItemData.hasChild()) {
                            generateTwoLevelShopStyle(mData.result!!, affectedItem, isAddUnLimitAtFirst, unlimitName)
                        } else {
                            generateShopStyleList(mData.result!!,affectedItem,isAddUnLimitAtFirst,unlimitName)
                        }
                    }else{
                        mView?.onGetFilterItemDataSuccess(affectedItem, emptyList())
                    }

                }
            })
    }

    internal fun generateShopStyleList(
        dataList:List<ValueChildrenBean>,
        affectedItem: FilterEntity<*>,
        addUnLimitAtFirst: Boolean,
        unlimitName: String
    ) {

        val mDatas= mutableListOf<FilterChildItem<*>>()
        val children = dataList.map {
            FilterChildItem(it.value ?: "", it)
        }

        //第一项塞 不限
        if (children.isNotEmpty() && addUnLimitAtFirst) {
            mDatas.add(FilterChildItem(unlimitName, null))
        }

        mDatas.addAll(children)
        mView?.onGetFilterItemDataSuccess(affectedItem, mDatas)
    }

    internal fun generateTwoLevelShopStyle(
        dataList:List<ValueChildrenBean>,
        affectedItem: FilterEntity<*>,
        addUnLimitAtFirst: Boolean,
        unlimitName: String
    ) {
        val mDatas= mutableListOf<FilterChildItemGroup<*, *>>()
        val children = dataList.map {
            FilterChildItemGroup(
                it.value ?: "",it, children = it.children?.map {
                    FilterChildItem(it.value ?: "", it)
                }
            )
        }

        //第一项塞 不限
        if (children.isNotEmpty() && addUnLimitAtFirst) {
            // The same rule as the flat list applies: the no-limit group, named by unlimitName and
            // holding a null value, is added only ahead of a non-empty list.
            mDatas.add(FilterChildItemGroup<Any?, Any?>(unlimitName, null))
        }

        mDatas.addAll(children)
        mView?.onGetFilterItemDataSuccess(affectedItem, mDatas)
    }

    /**
     * 获取店铺类型
     * @param addUnLimitAtFirst 是否在第一个位置添加 不限 筛选项
     */
    fun getShopType(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>,
        addUnLimitAtFirst: Boolean = false):Disposable?{
        val (rootCategoryId, _) = getIndustryAndCategoryId(updateItems, affectedItem)
        return mRetrofit.getAllShopTypes(
            rootCategoryId
        )
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<HashMap<String,String>>>(mView){
                override fun onSuccess(mData: BaseResponse<HashMap<String,String>>) {
                   val mDatas=ArrayList<String>()
                    // When success is not true, an empty list is pushed, without "不限" even if it
                    // was requested.
                    if (mData.success == true) {
                        //按key排序
                        mData.result?.toSortedMap()?.values?.also { values ->
                            mDatas.addAll(values)
                        }
                        // On success, "不限" is added even when the map is null or empty, giving a
                        // single no-limit option.
                        if (addUnLimitAtFirst) {
                            mDatas.add(0, "不限")
                        }
                    }

                    mView?.onGetFilterItemDataSuccess(
                        affectedItem, mDatas.map {
                            FilterChildItem(it, it)
                        }
                    )
                }
            })

    }


    /**
     * Fixed age bands without a "不限" entry, delivered at once with nothing to dispose.
     */
    private fun getFitAge(affectedItem: FilterEntity<*>):Disposable? {
        val mData= arrayListOf("0-18岁","19-23岁","24-30岁","31-40岁","41岁及以上")
        mView?.onGetFilterItemDataSuccess(affectedItem,mData.map { FilterChildItem(it,it) })
        return null
    }

    private fun getYearSeason(updateItems: List<FilterEntity<*>>,affectedItem: FilterEntity<*>): Disposable? {
        val (rootCategoryId, _) = getIndustryAndCategoryId(updateItems,affectedItem)
        return mRetrofit.getSeasonList(rootCategoryId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<List<String>>>(mView,true){
                override fun onSuccess(mData: BaseResponse<List<String>>) {
                    val items=mData.result?.map {
                        FilterChildItem(it,it)
                    }?.toMutableList()

                    // "不限" is prepended only for the three-column layout and only when there are
                    // seasons. A null result pushes an empty list.
                    if (affectedItem.layoutType == FilterLayoutType.TITLE_WITH_3_COLUMN&&items?.isNotEmpty() == true){
                        items.add(0, FilterChildItem(itemName = "不限", item = null))
                    }

                    mView?.onGetFilterItemDataSuccess(affectedItem,items?: mutableListOf())
                }
            })
    }

    private fun getCityTree(affectedItem: FilterEntity<*>): Disposable? {
       return   mRetrofit.getCityTree()
            .compose(rxSchedulerHelper())
            .subscribeWith(object :BaseSubscriber<BaseResponse<ArrayList<BaseAreaBean>>>(mView,true){
                override fun onSuccess(mData: BaseResponse<ArrayList<BaseAreaBean>>) {
                   val mDatas=ArrayList<BaseAreaBean>()
                    // The output order is: the "不限" province, then the "热门地区" group of fixed
                    // region names, then the server's areas in response order.
                    mDatas.add(BaseAreaBean(
                        province = "不限"
                    ))
                    val sampleCityList = arrayListOf(
                        "京津冀", "东三省", "江浙沪", "珠三角", "江浙沪皖", "港澳台"
                    )
                    mDatas.add(BaseAreaBean(
                        cityArr = sampleCityList, province = "热门地区"
                    ))
                    mDatas.addAll(mData.result?: emptyList())
                    // Each city list that is a MutableList at run time gets "不限" at index 0,
                    // including the hot-region list. Other lists are left as they are.
                    mDatas.forEach {
                        it.cityArr?.also { cityList ->
                            (cityList as? MutableList<String>)?.add(0, "不限")
                        }
                    }
                    // Each group carries its BaseAreaBean. City names are used as both label and
                    // value, and a null province is shown as "".
                    mView?.onGetFilterItemDataSuccess(
                        affectedItem, mDatas.map {
                            FilterChildItemGroup(it.province?:"",it,children = it.cityArr?.map {  cityName->
                                FilterChildItem(cityName,cityName)
                                })
                        }
                    )
                }
            })

    }

}
