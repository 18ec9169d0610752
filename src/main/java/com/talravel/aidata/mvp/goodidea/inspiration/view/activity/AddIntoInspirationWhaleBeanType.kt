/*
 * Keeps the WhalePickBean type at runtime for Gson deserialization.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.activity

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean

class AddIntoInspirationWhaleBeanType : TypeToken<WhalePickBean>() {}
