/*
 * Contract for quick-access path strategies: execute drives the flow, navigate acts on the parsed
 * path segments, and checkPathEffect tests whether given segments name a supported target.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.parse_strategy

import android.content.Context

interface IParseStrategy {

    /**
     * 将 content 解析为参数后, 按 path 解析出的页面路径执行导航
     */
    fun execute(context: Context, path: String, content: String)

    /** 校验 path 路径中指定的内容的有效性 */
    fun checkPathEffect(pathList: MutableList<String>): Boolean

    /** 执行导航操作 */
    fun navigate(
        context: Context,
        path: String,
        pathList: MutableList<String>,
        content: String,
        params: Map<String, Any>
    )
}
