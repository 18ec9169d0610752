/*
 * Loads the filter options for a blogger list screen and keeps the chosen filter values.
 * mSourceType picks the scene key, and the scene's filter groups are fetched through the shared
 * Retrofit helper on Rx schedulers. The groups are then split into a style label list and an
 * industry label list for the view. parseItemTreeValue turns each group's untyped tree value into
 * child names. Set mSourceType before calling loadChooseInfoList, because it decides both the
 * scene and which style group is read.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.present

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.findblogger.impl.BaseBloggerLibListContract
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.utils.rxSchedulerHelper

open class BaseBloggerLibPresenter<T : BaseBloggerLibListContract.View> : RxPresenter<T>(), BaseBloggerLibListContract.Presenter<T> {

    var mFilterDataBeanList: List<FliterDataBean>? = null
    var mStyle: String = ""
    var mSourceType: Int = 1
    var mIndustry: String = ""
        set(value) {
            field = if (value == "不限") "" else value
        }
    var mFilterParam: HashMap<String, Any> = HashMap()

    override fun loadChooseInfoList() {
        // Source types 5 and 7 and -1000 each have their own scene, and any other value, including
        // the default 1, falls back to ins_all_blogger.
        val scene = when (mSourceType) {
            5 -> {
                "xhs_all_blogger"
            }
            7 -> {
                "pin_all_blogger"
            }
            -1000->{
                "pin_all_board"
            }
            else -> {
                "ins_all_blogger"
            }
        }
        val chooseInfoList = App.instance.mApiComponent.getRetrofitHelper()
                .getFindTitle2(scene)
                .compose(rxSchedulerHelper())
        // The subscription is registered with addSubscribe so that RxPresenter can dispose of it
        // together with its other requests.
        addSubscribe(chooseInfoList.subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<FliterDataBean>>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<ArrayList<FliterDataBean>>) {
                // A null success flag counts as failure.
                if (mData.success == true) {
                    val listStyle = ArrayList<String>()
                    val listIndustry = ArrayList<String>()
                    mData.result?.let {
                        it.forEach {
                            // There is no else branch, so groups with other names add no labels.
                            // If a name occurs twice, its labels and placeholder are added twice.
                            when {
                                it.itemName == "行业" -> {
                                    listIndustry.add("不限")
                                    listIndustry.addAll(parseItemTreeValue(it.itemTreeValue))
                                }
                                // Only one style group is used per source type: "风格" normally and
                                // "画板风格" for -1000.
                                it.itemName == "风格"&&mSourceType!=-1000 -> {
                                    listStyle.add("全部")
                                    listStyle.addAll(parseItemTreeValue(it.itemTreeValue))
                                }
                                it.itemName == "画板风格"&&mSourceType==-1000 -> {
                                    listStyle.add("全部")
                                    listStyle.addAll(parseItemTreeValue(it.itemTreeValue))
                                }
                            }
                        }
                        // All groups are kept, including the unmatched ones. If result is null,
                        // the previous list stays and the view gets two empty lists.
                        mFilterDataBeanList = it
                    }
                    mView?.showStyleList(listStyle)
                    mView?.showIndustryList(listIndustry)
                } else {
                    mView?.showError(mData.errorDesc)
                }
            }
        }
        ))
    }

    companion object {
        /**
         * The value is serialized and then parsed back because it is typed Any. For example,
         * children [{name:"A"},{name:null}] gives ["A"]. If parsing fails, the list comes back
         * empty.
         */
        fun parseItemTreeValue(itemTreeValue: Any?): ArrayList<String> {
            val result = ArrayList<String>()
            try {
                val str = GsonUtil.mGson.toJson(itemTreeValue)
                GsonUtil.mGson.fromJson(str, ItemTreeValueBean::class.java).children?.run {
                    forEach {
                        if (it.name != null)
                            result.add(it.name!!)
                    }
                }
            } catch (e: Exception) {
            }
            return result
        }
    }
}
