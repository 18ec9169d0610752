/*
 * Loads and saves one customer's preference settings and loads that customer's info, reporting
 * each outcome to the attached view. Every request is built on the injected RetrofitHelper,
 * scheduled with rxSchedulerHelper and registered through addSubscribe. After a successful save,
 * the presenter counts the preference groups from the bean it sent, not from a server reply. It
 * pushes that count to the view and posts it on the default EventBus with the customer id.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.presenter

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperCustomerDetailContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseCustomerInfoBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.MyPreferBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.UpdateFindPerferCountBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class ChooseHelperCustomerDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
        RxPresenter<ChooseHelperCustomerDetailContract.View>(), ChooseHelperCustomerDetailContract.Presenter<ChooseHelperCustomerDetailContract.View> {

    override fun sendPreferData(bean: MyPreferBean, customerId: String) {
        // The bean is serialized with GsonUtil.mGson and wrapped as a JSON request body by
        // NetworkUtils.buildJsonMediaType. The customer id is passed as a separate argument.
        val json = GsonUtil.mGson.toJson(bean)
        val body = NetworkUtils.buildJsonMediaType(json)
        addSubscribe(mRetrofit.setCustomerPrefer(body, customerId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView,true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            ToastUtils.showToast(AppUtils.resource.getString(R.string.edit_prefer_suc))
                            // The count is computed only after the server accepts the save. On
                            // failure, only a toast is shown, and neither the view count nor the
                            // EventBus is updated.
                            computePerferCount(customerId, bean)
                        } else {
                            ToastUtils.showToast(AppUtils.resource.getString(R.string.edit_prefer_error))
                        }
                    }

                }))
    }

    // Counts the preference groups that have a value set and publishes the count
    private fun computePerferCount(customerId: String, bean: MyPreferBean) {
        var count = 0

        // Each paired range counts once when either bound is non-blank. For example, priceStart
        // "10" with a blank priceEnd adds 1, and a null itemPreference adds nothing here.
        if (!bean.itemPreference?.rootCategoryId.isNullOrBlank()||!bean.itemPreference?.categoryId.isNullOrBlank()) {
            count++
        }
        if (!bean.itemPreference?.collectStart.isNullOrBlank()||!bean.itemPreference?.collectEnd.isNullOrBlank()) {
            count++
        }
        if (!bean.itemPreference?.saleVolumeStart.isNullOrBlank()||!bean.itemPreference?.saleVolumeEnd.isNullOrBlank()) {
            count++
        }
        if (!bean.itemPreference?.monthSaleVolumeStart.isNullOrBlank()||!bean.itemPreference?.monthSaleVolumeEnd.isNullOrBlank()) {
            count++
        }
        if (!bean.itemPreference?.priceStart.isNullOrBlank()||!bean.itemPreference?.priceEnd.isNullOrBlank()) {
            count++
        }
        if (!bean.itemPreference?.saleTimeStart.isNullOrBlank()||!bean.itemPreference?.saleTimeEnd.isNullOrBlank()) {
            count++
        }
        // List-valued groups count when they are non-empty. A null shopPreference makes these
        // checks false.
        if (!bean.shopPreference?.groupIdList.isNullOrEmpty()) {
            count++
        }
        // "-1" is the unset value for status flags. Because the comparison is against a possibly
        // null value, a null shopPreference or mallStatus still differs from "-1" and adds 1.
        if (bean.shopPreference?.mallStatus != "-1") {
            count++
        }
        if (!bean.shopPreference?.shopTypes.isNullOrEmpty()) {
            count++
        }
        if (!bean.shopPreference?.styleTags.isNullOrEmpty()) {
            count++
        }
        // The same rule as mallStatus holds for the four sale flags. A null itemSalePreference
        // adds 4 in total.
        if (bean.itemSalePreference?.dyFlag != "-1") {
            count++
        }
        if (bean.itemSalePreference?.isJhsItem != "-1") {
            count++
        }
        if (bean.itemSalePreference?.isLiveItem != "-1") {
            count++
        }
        if (bean.itemSalePreference?.isMallItem != "-1") {
            count++
        }
        if (!bean.itemPreference?.yearSeason.isNullOrBlank()) {
            count++
        }
        // The view receives the count first. Any EventBus subscriber to UpdateFindPerferCountBean
        // then gets the same count, keyed by customerId.
        mView?.updatePerferCount(count)
        EventBus.getDefault().post(UpdateFindPerferCountBean(customerId, count))
    }

    override fun getCustomerPrefer(customerId: String) {
        addSubscribe(mRetrofit.getCustomerPrefer(customerId)
                .compose<BaseResponse<MyPreferBean>>(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<MyPreferBean>>(mView) {
                    override fun onSuccess(mData: BaseResponse<MyPreferBean>) {
                        // On success, the result is passed on even if it is null. On failure, a
                        // fixed toast is shown, and errorDesc is not used.
                        if (mData.success == true) {
                            mView?.onGetPreferSuc(mData.result)
                        } else {
                            ToastUtils.showToast("获取客户偏好设置失败")
                        }
                    }

                }))
    }

    /**
     * isShowLoading is forwarded to BaseSubscriber. On success, the result, which may be null,
     * goes to the view unchanged, and otherwise showError receives errorDesc.
     */
    override fun getCustomerInfo(customerId: String, isShowLoading: Boolean) {
        addSubscribe(mRetrofit.getCustomerInfo(customerId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ChooseCustomerInfoBean?>>(mView,isShowLoading) {
                    override fun onSuccess(mData: BaseResponse<ChooseCustomerInfoBean?>) {
                        if (mData.success == true) {
                            mView?.onGetCustomerInfoSuccess(mData.result)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }))
    }
}
