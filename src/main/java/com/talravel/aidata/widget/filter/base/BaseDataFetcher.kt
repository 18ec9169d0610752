package com.talravel.aidata.widget.filter.base

import com.talravel.aidata.App
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.filter_ease.core.base.CommonDataFetcher

/**
 * 业务筛选项数据获取的基类，子类用 [mRetrofit] 请求接口后把数据交给 mView
 */
abstract class BaseDataFetcher : CommonDataFetcher() {

    /**
     * 首次使用时从 App 的 ApiComponent 获取
     */
    protected val mRetrofit: RetrofitHelper by lazy {
        App.instance.mApiComponent.getRetrofitHelper()
    }
}
