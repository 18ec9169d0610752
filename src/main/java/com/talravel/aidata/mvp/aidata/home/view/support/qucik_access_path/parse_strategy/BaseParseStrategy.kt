/*
 * Parses a quick-access path into page segments and hands them on: execute reads content as a JSON
 * map, calls the subclass's onParse, then calls navigate with a fresh mutable copy of the
 * segments. The base navigate does nothing, so each strategy that should move pages must override
 * it.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.parse_strategy

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.utils.trial_limit.interceptor.support.PageUtils

/**
 * 快捷访问路径解析策略基类
 */
abstract class BaseParseStrategy : IParseStrategy {

    protected var mSupportPathSegmentList = ArrayList<String>()

    override fun execute(context: Context, path: String, content: String) {
        val params = PageUtils.mMapGson.fromJson<Map<String, Any>?>(
            content, object : TypeToken<Map<String, Any>>() {}.type
        ) ?: emptyMap()
        val pathList = onParse(context, path, params).toMutableList()
        navigate(context, path, pathList, content, params)
    }

    override fun navigate(
        context: Context, path: String, pathList: MutableList<String>, content: String, params: Map<String, Any>
    ) {
    }

    /**
     * 解析 path, 得到页面路径片段
     */
    abstract fun onParse(context: Context, path: String, params: Map<String, Any>): List<String>

}
