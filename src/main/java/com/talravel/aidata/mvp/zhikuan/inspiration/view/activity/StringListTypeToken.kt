/*
 * Keeps the full ArrayList<String> type so Gson can deserialize string lists.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.activity

import com.google.gson.reflect.TypeToken

class StringListTypeToken: TypeToken<ArrayList<String>>() {
}
