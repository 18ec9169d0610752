package com.talravel.aidata.utils

import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs a request on the io scheduler and delivers its result on the main thread:
 * `mRetrofit.xxx().compose(rxSchedulerHelper())`.
 */
fun <T> rxSchedulerHelper(): FlowableTransformer<T, T> =
    FlowableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
