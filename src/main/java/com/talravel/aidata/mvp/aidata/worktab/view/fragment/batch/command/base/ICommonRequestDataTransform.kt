package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base

/***
 * 请求类型的统一转换接口
 */
interface ICommonRequestDataTransform<S, out T> {
    /**
     * 将数据[S]转换为指定类型的对象[T]
     * @param source 原数据
     */
    fun transform(source: S): T
}
