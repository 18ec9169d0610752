/*
 * Gives Gson the WhalePickBean type for parsing JSON into that bean.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.activity

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean

class WhalePickTypeToken: TypeToken<WhalePickBean>() {
}
