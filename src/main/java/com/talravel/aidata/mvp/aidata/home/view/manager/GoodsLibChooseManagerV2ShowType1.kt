/*
 * A Gson TypeToken subclass that captures the type LinkedHashMap<String, ArrayList<String>> for
 * generic deserialization.
 */
package com.talravel.aidata.mvp.aidata.home.view.manager

import com.google.gson.reflect.TypeToken

class GoodsLibChooseManagerV2ShowType1:TypeToken<LinkedHashMap<String, ArrayList<String>>>() {
}
