/*
 * A Gson TypeToken subclass that captures LinkedHashMap<String, ArrayList<String>> for generic
 * deserialization.
 */
package com.talravel.aidata.mvp.aidata.home.view.manager

import com.google.gson.reflect.TypeToken

class TiktokLibGoodsChooseManagerShowType1:TypeToken<LinkedHashMap<String, ArrayList<String>>>() {
}
