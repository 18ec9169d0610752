/*
 * Subclassing TypeToken keeps the full ArrayList<AddIntoInspirationBlogBean> generic type at
 * runtime, so Gson can deserialize JSON arrays into it.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.activity

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean

class AddIntoInspirationBlogListType : TypeToken<ArrayList<AddIntoInspirationBlogBean>>() {
}
