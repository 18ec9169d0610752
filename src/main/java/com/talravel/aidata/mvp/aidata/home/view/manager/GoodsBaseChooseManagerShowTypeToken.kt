/*
 * Lets Gson deserialize into LinkedHashMap<String, ArrayList<String>>, keeping the generic types.
 */
package com.talravel.aidata.mvp.aidata.home.view.manager

import com.google.gson.reflect.TypeToken

    class GoodsBaseChooseManagerShowTypeToken : TypeToken<LinkedHashMap<String, ArrayList<String>>>()
