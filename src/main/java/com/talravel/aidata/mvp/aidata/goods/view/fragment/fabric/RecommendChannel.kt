/*
 * Holds one recommendation channel: the sourceChannel sent with the goods request and the name
 * shown as its tab.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric

data class RecommendChannel(var sourceChannel: String, var name: String)
