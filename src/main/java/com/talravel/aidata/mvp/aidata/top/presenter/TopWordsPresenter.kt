/*
 * Presenter that loads ranked keyword lists for the view and the week, month and season date
 * periods used to pick a comparison window. getWordsData turns the current fields (word type, date
 * range, category and update dates) into a JSON body whose shape and endpoint depend on mWordType.
 * It then trims the reply to the trial limit when trials are active. getWordsDateInternal fetches
 * the three period lists at once and refills the shared TaoBaoWordsDate lists. changeDate is the
 * usual way to move the window, since it stores both dates and reloads.
 */
package com.talravel.aidata.mvp.aidata.top.presenter

import com.google.gson.JsonObject
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.mvp.aidata.search.model.SaleTimeModel
import com.talravel.aidata.mvp.aidata.top.impl.TopWordsDetailContract
import com.talravel.aidata.mvp.aidata.top.model.WordsDateModel
import com.talravel.aidata.mvp.aidata.top.view.manager.TaoBaoWordsDate
import com.talravel.aidata.mvp.aidata.trend.model.HotWordsModel
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.trial_limit.interceptor.support.PageUtils
import io.reactivex.Flowable
import okhttp3.RequestBody
import javax.inject.Inject

class TopWordsPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : BaseTaoBaoTopPresenter<TopWordsDetailContract.View>(), TopWordsDetailContract.Presenter<TopWordsDetailContract.View> {

    /**
     * Start of the comparison window; it is sent as lastUpdateDate, or as lastKeyWordVersion when
     * mWordType is "1".
     */
    var mLastUpdateDate = ""
    /**
     * End of the comparison window; it is sent as updateDate, or as keyWordVersion when mWordType
     * is "1".
     */
    var mUpdateDate = ""
    /**
     * The default "2" is the same key the date loader requests for the week list.
     */
    var mDateRange = "2"
    /**
     * Picks the request shape and endpoint: "1" calls getHotWords, and every other value calls
     * findTopWords.
     */
    var mWordType = "1"
    /**
     * Only sent for word type "1", and only when non-empty.
     */
    var mCategory = ""

    /**
     * Stores both window ends before reloading, so the request is built from the new pair, with
     * the loading indicator on.
     */
    override fun changeDate(startDate: String, endDate: String) {
        this.mLastUpdateDate = startDate
        this.mUpdateDate = endDate
        getWordsData(true)
    }

    override fun getWordsData(isShowLoading: Boolean?) {
        if (mRootCategoryId.isEmpty()) {
            // With no root category, no request is made and the view receives null directly.
            return mView?.onWordsDataSuc(null) ?: Unit
        }
        // Every branch assigns the same converter, so the value only has to be set once per path.
        val trans: (String) -> RequestBody
        // Type "0" sends wordType "1" with isIntelligent set to true, and it goes to findTopWords,
        // not getHotWords.
        val flow = (if (mWordType == "0") {
            val mParam = JsonObject()
            mParam.addProperty("dateRange", mDateRange)
            mParam.addProperty("limit", checkLimitNum())
            mParam.addProperty("rootCategoryId", mRootCategoryId)
            mParam.addProperty("categoryId", mCategoryId)
            mParam.addProperty("wordType", "1")
            mParam.addProperty("isIntelligent",true)
            mParam.addProperty("lastUpdateDate",mLastUpdateDate)
            mParam.addProperty("updateDate", mUpdateDate)
            trans = NetworkUtils::buildJsonMediaType
            mParam.toString()
        } else if (mWordType == "1") {
            // A map is used so that category can be left out entirely when empty, instead of being
            // sent as a blank value.
            val mParam = HashMap<String, Any?>()
            mParam["dateRange"] = mDateRange
            if (mCategory.isNotEmpty())  mParam["category"] = mCategory
            mParam["keyWordVersion"] = mUpdateDate
            mParam["lastKeyWordVersion"] = mLastUpdateDate
            mParam["limit"] = checkLimitNum()
            mParam["categoryId"] = mCategoryId
            mParam["rootCategoryId"] = mRootCategoryId
            trans = NetworkUtils::buildJsonMediaType
            GsonUtil.mGson.toJson(mParam)

        } else {
            val mParam = JsonObject()
            mParam.addProperty("limit", checkLimitNum())
            mParam.addProperty("dateRange", mDateRange)
            mParam.addProperty("rootCategoryId", mRootCategoryId)
            mParam.addProperty("categoryId", mCategoryId)
            // Type "3" is sent to the server as wordType "4". Any other type, such as "2", is
            // passed through unchanged.
            if(mWordType == "3"){
                mParam.addProperty("wordType","4")
            }else{
                mParam.addProperty("wordType", mWordType)
            }
            mParam.addProperty("lastUpdateDate",mLastUpdateDate)
            mParam.addProperty("updateDate", mUpdateDate)
            trans = NetworkUtils::buildJsonMediaType
            mParam.toString()
        }).let {
            // The same serialized body is given to QuickAccessManager.parseJson and saveAccessPath
            // before it is converted and sent.
            saveAccessPath(QuickAccessManager.parseJson(it))
            if (mWordType == "1")
                mRetrofit.getHotWords(trans(it))
            else
                mRetrofit.findTopWords(trans(it))
        }

        addSubscribe(flow
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<HotWordsModel>>>(mView, isShowLoading) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<HotWordsModel>>) {

                        if (mData.success == true) {
                            var result = mData.result
                            // When trials are enabled, the list is cut to the configured maximum,
                            // or 20 if none parses. For example, 100 words with a limit of 20
                            // leave the first 20. The take result is copied into an ArrayList to
                            // keep the type the view expects.
                            if(isTrialLimitEnable){
                                val limit = PageUtils.getIntValue(getConfigHeaders()["trial_limit_max_num"]?:"") ?: 20
                                result = mData.result?.take(limit)?.let {
                                    val tempResult=  java.util.ArrayList<HotWordsModel>()
                                    tempResult.addAll(it)
                                    tempResult
                                }
                            }
                            mView?.onWordsDataSuc(result)
                        } else {
                            // A failed response reaches the view as null, the same as the
                            // empty-category case.
                            mView?.onWordsDataSuc(null)
                        }
                    }
                }))
    }

    // Loads week, month and season date lists together and stores them in TaoBaoWordsDate
    private fun getWordsDateInternal(f: (String) -> Flowable<BaseResponse<ArrayList<WordsDateModel>>>) {
        // Each period key ("2", "3" and "4") triggers its own request. zip emits only once all
        // three have answered, and under RxJava rules an error in any one of them fails the whole
        // batch.
        Flowable.zip(
                f("2"),
                f("3"),
                f("4")) { t1, t2, t3 ->
                    BaseResponse<Triple<List<SaleTimeModel>, List<SaleTimeModel>, List<SaleTimeModel>>>(
                            null,
                            null,
                            Triple(
                                    processDateList(t1.result, "周"),
                                    processDateList(t2.result, "月"),
                                    processDateList(t3.result, "季")
                            ),
                            true,
                            null,
                            0
                    )
                }
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Triple<List<SaleTimeModel>, List<SaleTimeModel>, List<SaleTimeModel>>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Triple<List<SaleTimeModel>, List<SaleTimeModel>, List<SaleTimeModel>>>) {

                        if (mData.success == true) {
                            mData.result?.let {
                                // The shared lists are cleared before refilling, so repeated loads
                                // do not add the same periods twice.
                                TaoBaoWordsDate.resetDateData()
                                TaoBaoWordsDate.mWeekList.addAll(it.first)
                                TaoBaoWordsDate.mMonthList.addAll(it.second)
                                TaoBaoWordsDate.mSeasonList.addAll(it.third)
                            }
                        }
                        // The view is notified with empty arguments even when success is false.
                        // The call acts as a completion signal, and the data is read from
                        // TaoBaoWordsDate.
                        mView?.onWordsDateSuc(
                                "",
                                arrayListOf()
                        )
                    }
                })
                .apply {
                    addSubscribe(this)
                }
    }

    /**
     * Each period's default title is "start至end". Only the "月" and "季" labels replace it with
     * DateUtils titles, so weeks keep the range text. A null result gives an empty list.
     */
    private fun processDateList(result: ArrayList<WordsDateModel>?, type: String): ArrayList<SaleTimeModel> {
        return arrayListOf<SaleTimeModel>().apply {
            result?.forEach { dateModel ->
                val model = SaleTimeModel(dateModel.endDate, 0, dateModel.startDate, "${dateModel.startDate}至${dateModel.endDate}")
                when (type) {
                    "月" -> model.title = DateUtils.transMonthTitle(dateModel.startDate.orEmpty())
                    "季" -> {
                        model.title = DateUtils.transSeasonTitle(
                                dateModel.startDate.orEmpty(),
                                dateModel.endDate.orEmpty()
                        )
                    }
                }
                add(model)
            }
        }
    }

    /**
     * Word type "1" loads its periods from getWordsDate, and every other type uses
     * getWordsTimeList, both keyed by the current root category.
     */
    override fun getWordsDate(dateRange: String) {
        if (mWordType == "1")
            getWordsDateInternal {
                mRetrofit.getWordsDate(mRootCategoryId,it)
            }
        else
            getWordsDateInternal {
                mRetrofit.getWordsTimeList(mRootCategoryId,it)
            }
    }

    private fun getIntelligentWordsDate(dateRange: String, rootId: String) {
        mRetrofit.getWordsDate(rootId, dateRange)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<WordsDateModel>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<WordsDateModel>>) {

                        if (mData.success == true) {
                            mView?.onHotWordsDateSuc(dateRange, mData.result)
                        } else {
                            mView?.onHotWordsDateSuc(dateRange, null)
                        }
                    }
                })
                .apply {
                    addSubscribe(this)
                }
    }
    /**
     * When trials are enabled, it uses the configured maximum, or 20 if parsing yields null.
     * Otherwise it uses the stored taobao_rank_limit but never goes below 100. For example, a
     * stored 50 gives 100, and a stored 150 gives 150.
     */
    private fun checkLimitNum(): Int{
        return if (isTrialLimitEnable) {
            val limit =  PageUtils.getIntValue(getConfigHeaders()["trial_limit_max_num"]?:"")?: 20
            limit
        }else{
            val limit by SpUserInfoUtils("taobao_rank_limit", 100)
            if(limit > 100) limit else 100
        }
    }
}
