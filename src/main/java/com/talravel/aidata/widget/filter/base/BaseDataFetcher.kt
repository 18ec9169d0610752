/*
 * Gives fetcher subclasses a RetrofitHelper that is either assigned from outside or fetched from
 * the application's ApiComponent on first read and then kept.
 */
package com.talravel.aidata.widget.filter.base

import com.talravel.aidata.App
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.filter_ease.core.base.CommonDataFetcher

/**
 * 业务筛选项数据获取的基类，子类用 [mRetrofit] 请求接口后把数据交给 mView
 */
abstract class BaseDataFetcher : CommonDataFetcher() {

    /**
     * Null until the first read or assignment; the getter fills it once.
     */
    private var mRetrofitHelper: RetrofitHelper? = null

    /**
     * 首次使用时从 App 的 ApiComponent 获取；也可由外部指定（如站点筛选把自己的 helper 交给菜单代理）
     */
    var mRetrofit: RetrofitHelper
        get() = mRetrofitHelper ?: App.instance.mApiComponent.getRetrofitHelper().also { mRetrofitHelper = it }
        set(value) {
            mRetrofitHelper = value
        }
}
