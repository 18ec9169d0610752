/*
 * Builds the option lists and request bodies for a screen that creates or edits a
 * product-selection template. Category filter data is taken from NetworkUtils, either at once or
 * after an asynchronous load, and parsed into per-industry category trees plus gender, color and
 * style name lists. The view asks for options by data type; loadDetailChooseItem answers from
 * these fields, so loadChooseTemplateCategory has to run first or those branches show nothing. The
 * view's key-to-value map is converted by buildTemplateRequestParams into the create or edit body.
 * Each network subscription is registered with addSubscribe.
 */
package com.talravel.aidata.mvp.aidata.choose_template.presenter

import androidx.collection.ArrayMap

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.choose_template.impl.CreateChooseTemplateContract
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateBean
import com.talravel.aidata.mvp.aidata.choose_template.model.CreateChooseTemplateEntity
import com.talravel.aidata.mvp.aidata.choose_template.support.ChooseTemplateCategoryUtils
import com.talravel.aidata.mvp.aidata.choose_template.support.ChooseTemplateDataMap
import com.talravel.aidata.mvp.aidata.choose_template.support.ChooseTemplateHelper
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemColorTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueListBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.aliyun_upload.support.observable.Observable
import com.talravel.aidata.utils.aliyun_upload.support.observable.Observer

import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class CreateChooseTemplatePresenter @Inject constructor(
    val mRetrofit: RetrofitHelper
) : RxPresenter<CreateChooseTemplateContract.View>(),
    CreateChooseTemplateContract.Presenter<CreateChooseTemplateContract.View> {

    /**
     * 分类数据
     * key: CategoryType
     * value: ItemTreeValueBean
     */
    private var mCategoryMap: MutableMap<CategoryType, ItemTreeValueBean> = ArrayMap()
    /**
     * Fires only after the asynchronous category load succeeds. loadEditTemplateDetailMessage
     * attaches a one-shot observer here when the category map is still empty at that moment.
     */
    private val mCategoryObservable = Observable()

    /**
     * 颜色数据
     */
    private var mColorList: MutableList<String>? = null
    /**
     * 性别数据
     */
    private var mSmartLabelGenderList: MutableList<String>? = null

    /**
     * 风格数据
     */
    private var mStyleList: MutableList<String>? = null

    override fun loadTemplateNameList() {
        // Fetches the existing templates so that a default name can be made that takes the names
        // already in use into account.
        mRetrofit.loadTemplateList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseListResponse<ChooseTemplateBean>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<ChooseTemplateBean>) {
                    val nameList = ArrayList<String>()
                    // Templates with a null templateName are skipped. A null result leaves
                    // nameList empty, and generateTemplateName is still called with the "我的选品"
                    // base.
                    mData.result?.forEach {
                        it.templateName?.let { name ->
                            nameList.add(name)
                        }
                    }
                    mView?.showAutoTemplateName(
                        ChooseTemplateHelper.generateTemplateName(
                            nameList,
                            "我的选品"
                        )
                    )
                }
            }).apply {
                addSubscribe(this)
            }
    }

    override fun loadChooseTemplateCategory() {
        val categoryData = NetworkUtils.getCategoryData()
        if (categoryData == null) {
            mView?.showLoading()
            // This path shows a loading indicator and waits for the callback. Data is processed
            // and observers are notified only when the callback receives a non-null list.
            NetworkUtils.loadCategoryList(App.instance, mView) {
                if (it != null) {
                    processCategory(it)
                    mCategoryObservable.notifyAllObservers()
                    mView?.hideLoading()
                }
            }
        } else {
            // When category data is already cached, the fields are filled synchronously and no
            // notification is sent. Later callers therefore find the map filled and don't need to
            // wait.
            processCategory(categoryData)
        }
    }

    /**
     * Routes each filter item by its itemName, and items with any other name are ignored. Calling
     * this again overwrites the map entries for the same category type and rebuilds the gender
     * list.
     */
    private fun processCategory(categoryData: List<FliterDataBean>) {
        for (bean in categoryData) {
            when (bean.itemName) {
                "性别",
                "品类",
                "男童-品类",
                "女童-品类",
                "童装-品类" -> {
                    //性别和各品类按树结构解析
                    val jsonTreeString = GsonUtil.mGson.toJson(bean.itemTreeValue)
                    // The loosely typed itemTreeValue is serialized back to JSON and parsed again.
                    // This round trip gives it the concrete ItemTreeValueBean shape.
                    val itemTreeValueBean = GsonUtil.mGson.fromJson(jsonTreeString, ItemTreeValueBean::class.java)
                    when (bean.itemName) {
                        "品类" -> mCategoryMap[CategoryType.OTHER] = itemTreeValueBean
                        "女童-品类" -> mCategoryMap[CategoryType.CHILD_GIRL] = itemTreeValueBean
                        "男童-品类" -> mCategoryMap[CategoryType.CHILD_BOY] = itemTreeValueBean
                        "童装-品类" -> mCategoryMap[CategoryType.CHILD] = itemTreeValueBean
                        "性别" -> {
                            // A fresh list is created for each gender item, so a repeated item
                            // replaces the earlier names instead of appending to them.
                            mSmartLabelGenderList = ArrayList()
                            itemTreeValueBean.children?.forEach {
                                it.name?.let { name -> mSmartLabelGenderList?.add(name) }
                            }
                        }
                    }
                }
                "服装设计要素" -> {
                    val jsonTreeString = GsonUtil.mGson.toJson(bean.itemTreeValue)
                    // Design elements are a list whose children each carry their own itemName and
                    // tree. Only the color and style children among them are used.
                    processDesignElements(
                        GsonUtil.mGson.fromJson(jsonTreeString, ItemTreeValueListBean::class.java)
                    )
                }
            }
        }
    }

    /**
     * 处理服装设计要素
     * 获取其中的颜色和风格
     */
    private fun processDesignElements(listBean: ItemTreeValueListBean) {
        // If children is null, the whole method returns and any earlier color and style lists are
        // kept unchanged.
        for (bean in listBean.children ?: return) {
            val jsonElement = GsonUtil.mGson.toJson(bean.itemTreeValue)
            when (bean.itemName) {
                "色系" -> {
                    //处理颜色数据
                    if (mColorList == null) mColorList = ArrayList()
                    // The list is cleared so that a repeated color item replaces the names instead
                    // of appending. Colors are parsed as ItemColorTreeValueBean, whereas styles
                    // use ItemTreeValueBean.
                    mColorList?.clear()
                    val colorBean = GsonUtil.mGson.fromJson(jsonElement, ItemColorTreeValueBean::class.java)
                    colorBean.children?.forEach {
                        it.name?.let { name -> mColorList?.add(name) }
                    }
                }
                "风格" -> {
                    //处理风格数据
                    val itemTreeValue = GsonUtil.mGson.fromJson(jsonElement, ItemTreeValueBean::class.java)
                    if (mStyleList == null) mStyleList = ArrayList()
                    mStyleList?.clear()
                    itemTreeValue.children?.forEach {
                        it.name?.let { name -> mStyleList?.add(name) }
                    }
                }
            }
        }
    }

    /**
     * Picks the selector kind from entity.dataType, and an unknown data type does nothing. The
     * color and style branches silently show nothing while their lists are still null.
     */
    override fun loadDetailChooseItem(
        entity: CreateChooseTemplateEntity,
        platformId: Int,
        industry: String?
    ) {
        when (entity.dataType) {
            "data_type_category" -> {
                // The category tree depends on the chosen industry. If categories haven't loaded
                // yet, loadCategoryWithIndustry returns null and nothing is shown.
                if (industry.isNullOrBlank()) {
                    mView?.showError("请选择行业")
                    return
                }
                val categoryBean = loadCategoryWithIndustry(industry) ?: return
                mView?.showCategorySelector(entity, categoryBean)
            }
            "data_type_color" -> {
                mColorList?.let { colorList ->
                    mView?.showMultiSelector(entity, colorList)
                }
            }
            "data_type_industry" -> {
                // The industry choices depend on platformId, so a source has to be picked before
                // industries can be offered.
                if (platformId == ApiConstants.PLATFORM_ID_NONE) {
                    mView?.showError("请选择想看的图源")
                    return
                }
                mView?.showSingleSelector(entity, generateIndustryList(platformId))
            }
            "data_type_price" -> {
                mView?.showPriceSelector(entity, generatePriceList())
            }
            "data_type_source_type" -> {
                mView?.showSingleSelector(entity, generateSourceTypeList())
            }
            "data_type_style" -> {
                mStyleList?.let { styleList ->
                    mView?.showMultiSelector(entity, styleList)
                }
            }
            "data_type_market" -> {
                // buildTemplateRequestParams turns these market labels into a shopType with
                // ChooseTemplateDataMap.getShopTypeValue, and it does so only for the Taobao
                // platform.
                mView?.showSingleSelector(
                    entity,
                    listOf("不限", "淘宝", "天猫")
                )
            }
        }
    }

    /**
     * 生成价格数据
     */
    private fun generatePriceList(): MutableList<SaleBean> {
        // Judging by the labels, the first argument is the upper bound, the second is the lower
        // bound, and an empty string marks an open end. For example, "100-200" has upper "200" and
        // lower "100", and "10000以上" has no upper bound.
        val priceList = ArrayList<SaleBean>()
        priceList.add(SaleBean("", "", "不限"))
        priceList.add(SaleBean("100", "", "100以下"))
        priceList.add(SaleBean("200", "100", "100-200"))
        priceList.add(SaleBean("1000", "200", "200-1000"))
        priceList.add(SaleBean("10000", "1000", "1000-10000"))
        priceList.add(SaleBean("", "10000", "10000以上"))
        return priceList
    }

    /**
     * 生成行业、性别信息
     * 与接口返回的性别数据取交集
     */
    private fun generateIndustryList(platformId: Int): List<String> {
        // Kotlin's intersect keeps the order of the supported-industry list and drops duplicates.
        // For example, supported ["男装","女装","童装"] and genders ["女装","童装","男童"] give ["女装","童装"]. A
        // null gender list yields an empty list.
        return ChooseTemplateCategoryUtils.getChooseTemplateSupportIndustry(platformId)
            .intersect(mSmartLabelGenderList ?: return emptyList())
            .toList()
    }

    /**
     * 生成来源选项 根据用户权限生成
     */
    private fun generateSourceTypeList(): List<String> {
        // Each option is added only when its permission check passes, in a fixed order. A user
        // with none of the permissions gets an empty list.
        val sourceType = ArrayList<String>()
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
            sourceType.add("淘系")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            sourceType.add("抖音")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            sourceType.add("INS")
        }
        return sourceType
    }

    /**
     * key -> dataType
     * value -> *
     */
    override fun requestCreateTemplate(params: Map<String, Any?>) {
        //构造请求参数
        val requestBody = buildTemplateRequestParams(params)
        // buildTemplateRequestParams explicitly stores null for the price and shopType keys. Those
        // keys appear in the JSON only if this Gson instance writes nulls.
        val jsonString = GsonUtil.mGsonSerializeNulls.toJson(requestBody)
        val requestParamsBody = NetworkUtils.buildJsonMediaType(jsonString)

        mRetrofit.requestCreateChooseTemplate(requestParamsBody)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<String>) {
                    // success has to be exactly true, so a null success is reported as an error. A
                    // successful response with a null result produces no callback at all.
                    if (mData.success == true) {
                        mData.result?.let {
                            mView?.onCreateTemplateSuccess(it)
                        }
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
            .apply {
                addSubscribe(this)
            }
    }

    override fun requestEditTemplate(templateId: String, params: Map<String, Any?>) {
        val requestBody = buildTemplateRequestParams(params)
        // The edit body is identical to the create body except for this added templateId.
        requestBody["templateId"] = templateId
        val jsonString = GsonUtil.mGsonSerializeNulls.toJson(requestBody)
        val requestParamsBody = NetworkUtils.buildJsonMediaType(jsonString)
        mRetrofit.requestEditChooseTemplate(requestParamsBody)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<String>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<String>) {
                    if (mData.success == true) {
                        mData.result?.let {
                            mView?.onEditTemplateSuccess(it)
                        }
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
            .apply {
                addSubscribe(this)
            }
    }

    /**
     * Maps view keys (dataType names plus "minPrice"/"maxPrice") to API field names. A missing or
     * non-String source type is passed as an empty string to getPlatformIdByName.
     */
    private fun buildTemplateRequestParams(params: Map<String, Any?>): ArrayMap<String, Any?> {
        val requestParams = ArrayMap<String, Any?>()
        requestParams["templateName"] = params["data_type_template_name"]
        val platformId = ChooseTemplateDataMap.getPlatformIdByName(
            params["data_type_source_type"] as? String ?: ""
        )
        requestParams["platformId"] = platformId
        requestParams["gender"] = params["data_type_industry"]
        requestParams["categories"] = params["data_type_category"]
        requestParams["styles"] = params["data_type_style"]
        requestParams["colors"] = params["data_type_color"]
        // Both price keys start as null, so they are always present in the body. They get a value
        // only for the Taobao or TikTok platform, and only when the view's String value converts
        // to a non-blank result.
        requestParams["minPrice"] = null
        requestParams["maxPrice"] = null
        if (platformId == ApiConstants.PLATFORM_ID_TAOBAO ||
            platformId == ApiConstants.PLATFORM_ID_TIKTOK
        ) {//仅这两个平台支持价格
            (params["minPrice"] as? String)?.let {
                // The view holds prices as yuan strings, and the body sends the output of
                // convertYuanToFen. A blank conversion result leaves the key null.
                val min = NumberUtils.convertYuanToFen(it)
                if (min.isNotBlank()) {
                    requestParams["minPrice"] = min
                }
            }
            (params["maxPrice"] as? String)?.let {
                val max = NumberUtils.convertYuanToFen(it)
                if (max.isNotBlank()) {
                    requestParams["maxPrice"] = max
                }
            }
        }
        // shopType follows the same pattern: it is null by default and filled only for the Taobao
        // platform.
        requestParams["shopType"] = null
        if (platformId == ApiConstants.PLATFORM_ID_TAOBAO) {//仅该平台有店铺类型
            requestParams["shopType"] =
                ChooseTemplateDataMap.getShopTypeValue(params["data_type_market"] as? String ?: "")
        }
        return requestParams
    }

    override fun loadEditTemplateDetailMessage(bean: ChooseTemplateBean) {
        // Fills the same keys that buildTemplateRequestParams reads, so the view can show the
        // saved template. Null lists become empty lists, and null names or prices become empty
        // strings.
        val dataMap = ArrayMap<String, Any>()
        dataMap["data_type_template_name"] = bean.templateName ?: ""
        dataMap["data_type_industry"] = bean.gender ?: ""
        dataMap["data_type_source_type"] =
            ChooseTemplateDataMap.getPlatformName(bean.platformId) ?: ""
        dataMap["data_type_category"] = bean.categories ?: emptyList<String>()
        dataMap["data_type_style"] = bean.styles ?: emptyList<String>()
        dataMap["data_type_color"] = bean.colors ?: emptyList<String>()
        dataMap["data_type_market"] = ChooseTemplateDataMap.getShopTypeName(bean.shopType)
        // Prices are passed as Strings because buildTemplateRequestParams only reads them through
        // an as? String cast.
        dataMap["minPrice"] = bean.minPrice?.toString() ?: ""
        dataMap["maxPrice"] = bean.maxPrice?.toString() ?: ""

        mView?.showTemplateDetailMessage(dataMap)

        //分类需要更新
        val currentIndustry = dataMap["data_type_industry"] as String

        // If the categories are already parsed, the observer runs immediately. Otherwise it waits
        // for the asynchronous load's notifyAllObservers, and in both cases the category lookup is
        // repeated inside onChanged.
        loadCategoryWithIndustry(currentIndustry).run {
            val observer = object : Observer {
                override fun onChanged() {
                    val categoryMap = ChooseTemplateCategoryUtils.convertCategoriesToMap(
                        loadCategoryWithIndustry(currentIndustry)
                    )
                    mView?.onShowCategoryData(categoryMap)
                    // The observer unregisters itself, so a later notification will not push
                    // category data to the view again.
                    mCategoryObservable.removeObserver(this)
                }
            }
            if (this == null) {
                mCategoryObservable.addObserver(observer)
            } else {
                observer.onChanged()
            }
        }
    }

    /**
     * 通过行业获取对应的分类数据
     * 男童、女童、童装使用各自的品类，其余使用通用品类
     */
    override fun loadCategoryWithIndustry(industry: String): ItemTreeValueBean? {
        // An empty map means categories haven't been parsed yet, and callers treat null as "not
        // loaded". An industry whose tree is missing from a filled map also yields null.
        if (mCategoryMap.isEmpty()) {
            return null
        }
        return when (industry) {
            "男童" -> mCategoryMap[CategoryType.CHILD_BOY]
            "女童" -> mCategoryMap[CategoryType.CHILD_GIRL]
            "童装" -> mCategoryMap[CategoryType.CHILD]
            else -> mCategoryMap[CategoryType.OTHER]
        }
    }

    /**
     * 用于标识分类数据的类型
     */
    enum class CategoryType(desc: String) {
        CHILD("童装"),
        CHILD_GIRL("女童"),
        CHILD_BOY("男童"),
        /**
         * OTHER is the fallback used for every industry other than the three children's wear ones,
         * including an empty string.
         */
        OTHER("除鞋袜")
    }
}
