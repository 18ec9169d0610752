/*
 * Marks an item, identified by goodsId, as shielded or not.
 */
package com.talravel.aidata.mvp.aidata.home.support

interface IShieldAble {

    val goodsId: String

    var isShield:Boolean

}
