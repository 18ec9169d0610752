/*
 * Two-way lookup between function ids and names; register refills both maps from the supplied
 * id-to-name map, and lookups made before it find nothing.
 */
package com.talravel.aidata.mvp.aidata.home.support.function_sort.business

class FunctionIdNameConvert{

    private val mIdNameMap by lazy {
        mutableMapOf<String,String>()
    }

    private val mNameIdMap by lazy {
        mutableMapOf<String,String>()
    }

    fun register(idNameMap: () -> Map<String,String>):FunctionIdNameConvert{
        mIdNameMap.clear()
        mIdNameMap.putAll(idNameMap.invoke())
        mNameIdMap.clear()

        // When two ids share a name, the id that comes later in map order overwrites the earlier
        // one in the reverse map.
        mIdNameMap.forEach {
            mNameIdMap[it.value] = it.key
        }

        return this
    }

    fun getNameList(ids:List<String>):List<String>{
        return ids.map {
            mIdNameMap[it]
        }.filterNotNull()
    }

    fun getIdList(nameLists:List<String>):List<String>{
        return nameLists.map {
            mNameIdMap[it]
        }.filterNotNull()
    }

    fun getName(id: String) = mIdNameMap[id] ?: ""

}
