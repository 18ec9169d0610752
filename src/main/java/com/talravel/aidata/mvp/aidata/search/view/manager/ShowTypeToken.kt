/*
 * Lets Gson deserialize JSON into an insertion-ordered map from strings to string lists.
 */
package com.talravel.aidata.mvp.aidata.search.view.manager

import com.google.gson.reflect.TypeToken

class ShowTypeToken : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {
}
