/*
 * Reads the area list from the zxh_cities.json asset once, when the object is first used, and then
 * serves that list to every caller.
 */
package com.talravel.aidata.mvp.zxh.brand.model

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.App
import com.talravel.aidata.common.utils.FileUtils
import com.talravel.aidata.common.utils.GsonUtil

object ZxhAreaDataSource {

    private val mAddressList = arrayListOf<ZxhAreaBean>()

    init {
        loadConfig()
    }

    private fun loadConfig() {
        mAddressList.addAll(loadData())
    }

    private fun loadData(): List<ZxhAreaBean> {
        val configStr = FileUtils.readFromAsset(App.getInstance(), "zxh_cities.json")
        val type = object : TypeToken<List<ZxhAreaBean>>() {}.type
        // Uses an empty list when Gson returns null, as it does for empty content, so the area
        // list is never null.
        return GsonUtil.mGson.fromJson(configStr, type) ?: emptyList()
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    fun getAreaList(): List<ZxhAreaBean> = mAddressList
}
