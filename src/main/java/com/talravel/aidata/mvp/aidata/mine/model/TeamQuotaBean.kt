/*
 * Holds a team id and five nullable Item entries, each pairing currentNums with limitNums and
 * carrying a title that can be reassigned.
 */
package com.talravel.aidata.mvp.aidata.mine.model

data class TeamQuotaBean(val dyShop: Item?,
                         val dyStreamer: Item?,
                         val member: Item?,
                         val tbItem: Item?,
                         val tbShop: Item?,
                         val teamId: Int?) {
    data class Item(var title:String?,
                    val currentNums: Int?,
                    val limitNums: Int?)
}
