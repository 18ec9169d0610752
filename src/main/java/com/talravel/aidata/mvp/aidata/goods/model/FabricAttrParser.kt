package com.talravel.aidata.mvp.aidata.goods.model

/**
 * Turns the attribute fields of a [FabricDetailBean] into name/value rows for the attribute
 * tabs. Fields that are null or blank are left out, so an empty list means the tab is hidden.
 */
object FabricAttrParser {

    fun parseFabricAttrs(bean: FabricDetailBean): List<FabricAttrItem> {
        return listOf(
            "成分" to bean.composition,
            "克重" to bean.gramWeight,
            "幅宽" to bean.width,
            "纱支" to bean.yarnCount,
            "密度" to bean.density,
            "织法" to bean.weave,
            "工艺" to bean.craft,
            "适用季节" to bean.season,
            "用途" to bean.usage
        ).toAttrItems()
    }

    fun parsePerceptionIndexs(bean: FabricDetailBean): List<FabricAttrItem> {
        return listOf(
            "柔软度" to bean.softness,
            "厚薄度" to bean.thickness,
            "弹性" to bean.elasticity,
            "光泽度" to bean.gloss,
            "垂感" to bean.drape,
            "透气性" to bean.breathability
        ).toAttrItems()
    }

    private fun List<Pair<String, String?>>.toAttrItems(): List<FabricAttrItem> {
        return filter { !it.second.isNullOrBlank() }
            .map { FabricAttrItem(it.first, it.second!!.trim()) }
    }
}
