/*
 * Declares an empty class with no properties or behaviour.
 */
package com.talravel.aidata.mvp.tiktok.top.model

class OriginGoodsData {
}
