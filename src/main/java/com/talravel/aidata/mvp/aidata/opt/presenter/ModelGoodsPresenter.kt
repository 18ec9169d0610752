/*
 * Loads paged goods lists, looks up one category model by id and deletes a model, each through a
 * RetrofitHelper call composed with rxSchedulerHelper. Every subscription is passed to
 * addSubscribe so the RxPresenter base holds it. Goods filters arrive as a flat string map, and
 * changeMap reshapes them into the request body before sending. Results reach the view only
 * through mView callbacks, and goods callbacks carry the page number back.
 */
package com.talravel.aidata.mvp.aidata.opt.presenter

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.opt.impl.ModelGoodsContract
import com.talravel.aidata.mvp.aidata.opt.model.IntBooleanBean
import com.talravel.aidata.mvp.aidata.opt.model.OptCategoryModelBean
import com.talravel.aidata.mvp.aidata.shop.model.CompetitorGoodsBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class ModelGoodsPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<ModelGoodsContract.View>(), ModelGoodsContract.Presenter<ModelGoodsContract.View>{
    /**
     * 获取款式列表
     *
     * ModelGoodsPresenter
     */
    override fun getGoodsData(pageNo: Int, map: HashMap<String, String>) {
        // Converts the raw filters first, then lays every non-blank raw entry over the result
        // before the request is built.
        val newMap = changeMap(map)
        val cleanMap = mutableMapOf<String, String>()

        for ((key, value) in map) {
            if (!value.isBlank()) {
                cleanMap[key] = value
            }
        }
        newMap.putAll(cleanMap)

        val subscriber = mRetrofit.getHotCategoryGoodsList(newMap)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<CompetitorGoodsBean>>>(mView) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<CompetitorGoodsBean>>) {
                    // Only an explicit true counts as success; false or null reports the server's
                    // errorDesc with the same page number.
                    if (mData.success == true) {
                        mView?.onGetGoodsDataSuccess(pageNo, mData.result)
                    } else {
                        mView?.onGetGoodsDataError(pageNo, mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    // The base handler runs first, then the view gets an error for this page with
                    // no message argument.
                    super.onError(e)
                    mView?.onGetGoodsDataError(pageNo)
                }
            })
        addSubscribe(subscriber)
    }

    /**
     * Rewrites flat string filters into the body shape: propertyValue JSON becomes PropertyModel
     * entries, age or length becomes one more entry, and shopStyle and shopLabel become lists,
     * with each converted source key removed.
     */
    private fun changeMap(map: HashMap<String, String>): HashMap<String, Any?> {
        val newMap = HashMap<String, Any?>(map)
        val propertyList = arrayListOf<PropertyModel>()
        if (newMap.containsKey("propertyValue")){
            if (newMap["propertyValue"] != ""){
                val json = newMap["propertyValue"] as String
                // The JSON must map each property name to a string array; LinkedHashMap keeps the
                // JSON key order for the resulting list.
                val type = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
                val myJson: LinkedHashMap<String, ArrayList<String>> = GsonUtil.mGson.fromJson(json, type)
                //清除空list
                val temp1 = LinkedHashMap<String, ArrayList<String>>()
                for ((k, v) in myJson) {
                    if (v.size != 0) {
                        temp1[k] = v
                    }
                }
                //清除空对象
                temp1.forEach {
                    // Joins non-empty values with commas, e.g.
                    // {"color":["red","","blue"],"size":[]} drops size and yields
                    // PropertyModel("color","red,blue"); a key whose values are all empty strings
                    // still gets an entry with an empty value.
                    var newValue = ""
                    it.value.forEach { tmpValue ->
                        if (tmpValue != "") {
                            if (newValue == ""){
                                newValue += tmpValue
                            }else{
                                newValue += ",$tmpValue"
                            }
                        }
                    }
                    val propertyModel = PropertyModel(it.key, newValue)
                    propertyList.add(propertyModel)
                }
            }
            newMap.remove("propertyValue")
        }
        // Age takes precedence: when both age and length are present, only age is converted and
        // length stays in the map as a plain key.
        if (newMap.containsKey("age")){
            val value = newMap["age"] as String
            val propertyModel = PropertyModel("适用年龄", value)
            propertyList.add(propertyModel)
            newMap.remove("age")
        }else if(newMap.containsKey("length")){
            val value = newMap["length"] as String
            val propertyModel = PropertyModel("参考身高", value)
            propertyList.add(propertyModel)
            newMap.remove("length")
        }
        // propertyList is only added when something was converted, so requests without these
        // filters carry no empty list.
        if (propertyList.isNotEmpty()){
            newMap["propertyList"] = propertyList
        }
        if (newMap.containsKey("shopStyle")) {
            val value = newMap["shopStyle"] as String
            // split always returns at least one element, so "a,b" becomes ["a","b"] and an empty
            // string becomes a single empty element.
            val styleList = value.split(",")
            if (styleList.isNotEmpty()) {
                newMap["shopStyleList"] = styleList
            }
            newMap.remove("shopStyle")
        }
        if (newMap.containsKey("shopLabel")) {
            val value = newMap["shopLabel"] as String
            val labelList = value.split(",")
            if (labelList.isNotEmpty()) {
                newMap["shopLabelList"] = labelList
            }
            newMap.remove("shopLabel")
        }
        return newMap
    }

    /**
     * Requests the full category model list and picks the entry whose id equals data.
     */
    override fun getModelList(data: String) {
        mRetrofit.getOptCategoryList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<OptCategoryModelBean>>>(mView) {
                override fun onSuccess(mData: BaseResponse<ArrayList<OptCategoryModelBean>>) {
                    if (mData.success == true) {
                        if (!mData.result.isNullOrEmpty()){
                            var optCategoryModelBean: OptCategoryModelBean? = null
                            try {
                                // first throws when nothing matches; the empty catch leaves the
                                // variable null, so the view gets the system error message.
                                optCategoryModelBean = mData.result?.first { t -> t.id == data }
                            }catch (e: Exception){
                            }
                            if (optCategoryModelBean == null){
                                mView?.onGetModelError(App.instance.resources.getString(R.string.system_error))
                            }else{
                                mView?.onGetModelSuccess(optCategoryModelBean)
                            }
                        }else{
                            mView?.onGetModelError(App.instance.resources.getString(R.string.system_error))
                        }
                    }else{
                        mView?.onGetModelError(App.instance.resources.getString(R.string.system_error))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Transport failures reach the view without the localized message used for the
                    // other failure cases.
                    mView?.onGetModelError()
                }
            })
            .apply {
                addSubscribe(this)
            }
    }

    override fun deleteModel(id: String?) {
        // A null or blank id is rejected locally with the system error message and no request is
        // sent.
        if (id.isNullOrBlank()){
            mView?.deleteError(App.instance.resources.getString(R.string.system_error))
        }else{
            val map = HashMap<String,Any?>()
            map["id"] = id
            // The id is sent as a JSON object of the form {"id": ...}, wrapped as a JSON request
            // body.
            val json = GsonUtil.mGson.toJson(map)
            val data = NetworkUtils.buildJsonMediaType(json)
            val subscriber = mRetrofit.deleteModel(data)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<IntBooleanBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<IntBooleanBean>) {
                        if (mData.success == true){
                            // Deletion counts only when both the response and its IntBooleanBean
                            // result report success; either failure passes the outer errorDesc.
                            if (mData.result?.success == true) {
                                mView?.deleteSuccess()
                            } else {
                                mView?.deleteError(mData.errorDesc)
                            }
                        }else{
                            mView?.deleteError(mData.errorDesc)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.deleteError()
                    }
                })
            addSubscribe(subscriber)
        }
    }
}
