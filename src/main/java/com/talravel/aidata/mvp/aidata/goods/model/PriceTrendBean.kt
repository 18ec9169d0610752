/*
 * Pairs one GoodsTrendBean with a title that defaults to 售价.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class PriceTrendBean(
        val item: GoodsTrendBean,
        val title: String = "售价"
) {

    /**
     * True only when title exactly equals 预估到手价, so the default title gives false.
     */
    fun isPromotionPrice(): Boolean {
        return title == "预估到手价"
    }
}
