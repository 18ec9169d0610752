/*
 * A single-method contract that turns an input of type T into a result of type R.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover

/**
 * 恢复者，统一对外的恢复数据接口
 */
interface IRecover<T, R> {
    fun recover(data:T):R
}
