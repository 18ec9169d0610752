/*
 * Keeps a process-wide list of design labels fetched from the server and links request parameter
 * names to a fixed set of label types. loadConfig starts the asynchronous fetch, and RxManager
 * holds its subscription until destroy disposes it. getDesignLabelByParamName and hasDesignLabel
 * consult only the enum, so they work before any data arrives, while getDesignLabelByType needs
 * the fetched list. getDesignLabelParamList uses the enum to move design parameters out of a map
 * into label boxes.
 */
package com.talravel.aidata.mvp.zxh.brand.model

import com.talravel.aidata.App
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.utils.RxManager
import com.talravel.aidata.mvp.zxh.note.model.ZxhDesignLabelBoxBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.widget.EmptyView

object ZxhDesignLabelDataSource {

    private val mRetrofitHelper: RetrofitHelper
    private val mRxManager: RxManager
    private val mHostView: BaseContract.BaseView

    /**
     * Stays empty until a fetch succeeds, so getDesignLabelByType returns null until then.
     */
    val mDesignLabelList = mutableListOf<ZxhDesignLabelBean>()

    init {
        mRetrofitHelper = App.getInstance().mApiComponent.getRetrofitHelper()
        mRxManager = RxManager()
        mHostView = EmptyView()
    }

    fun loadConfig() {
        getDesignLabelList()
    }

    private fun getDesignLabelList() {
        mRxManager.add(mRetrofitHelper.getZxhDesignElementList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<ZxhDesignLabelBean>>(mHostView) {
                override fun onSuccess(mData: BaseListResponse<ZxhDesignLabelBean>) {
                    // Appends without clearing; a null result adds nothing.
                    mDesignLabelList.addAll(mData.result?.toList().orEmpty())
                }

                // Failures are ignored and the list keeps its previous contents.
                override fun onError(e: Throwable) {
                }

            })
        )
    }

    fun destroy() {
        mRxManager.dispose()
    }

    /**
     * Scans the enum constants by paramsName, so "design_lining" yields FABRIC and an unknown name
     * yields null.
     */
    fun getDesignLabelByParamName(paramsName: String): DesignLabelType? {
        DesignLabelType.values().forEach {
            if (it.paramsName == paramsName) {
                return it
            }
        }
        return null
    }

    /**
     * Matches fetched beans by id only, so FABRIC finds the bean whose id is "4".
     */
    fun getDesignLabelByType(labelType: DesignLabelType): ZxhDesignLabelBean? {
        return mDesignLabelList.firstOrNull { it.id == labelType.id }
    }

    fun hasDesignLabel(paramsName: String): Boolean {
        return getDesignLabelByParamName(paramsName) != null
    }

    /**
     * Builds one box per key that names a design label, titled with the enum's labelName. A List
     * value gives one toString entry per element, a String gives one entry, and any other type
     * gives an empty valueList. Matched keys are removed from the caller's map, leaving only
     * non-design parameters there.
     */
    fun getDesignLabelParamList(map: MutableMap<String, out Any?>): List<ZxhDesignLabelBoxBean> {
        val list = mutableListOf<ZxhDesignLabelBoxBean>()

        // Iterating this copy lets the caller's map be changed during the loop.
        val newMap = mutableMapOf<String, Any?>()
        map.forEach { (t, u) ->
            if (hasDesignLabel(t)) {
                newMap.put(t, u)
            }
        }
        newMap.forEach { (t, u) ->
            val itemContentList = mutableListOf<String>()
            getDesignLabelByParamName(t)?.let { itemLabel ->
                val labelTitle = itemLabel.labelName
                when (u) {
                    is List<*> -> {
                        u.forEach {
                            itemContentList.add(it.toString())
                        }
                    }
                    is String -> {
                        itemContentList.add(u)
                    }
                }
                list.add(
                    ZxhDesignLabelBoxBean(
                        key = labelTitle,
                        valueList = itemContentList
                    )
                )
                map.remove(itemLabel.paramsName)
            }
        }

        return list
    }

    enum class DesignLabelType(val id: String, val labelName: String, val paramsName: String) {
        PATTERN(id = "3", labelName = "图案", paramsName = "design_pattern"),
        COLLAR_TYPE(id = "20", labelName = "领型", paramsName = "design_collar_type"),
        FABRIC(id = "4", labelName = "面料", paramsName = "design_lining"),
        TECHNOLOGY(id = "5", labelName = "工艺", paramsName = "design_technology"),
        ACCESSORY(id = "8", labelName = "辅料", paramsName = "design_ingredients"),
        SILHOUETTE(id = "13", labelName = "廓形", paramsName = "design_silhouette");
    }

}
