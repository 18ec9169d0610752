/*
 * Item sales record in which every field is nullable, with the amount held as text.
 */
package com.talravel.aidata.mvp.aidata.piclib.model

data class Sales(val itemId: String?, val pt: String?, val salesAmount: String?, val salesVolume: Int?)
