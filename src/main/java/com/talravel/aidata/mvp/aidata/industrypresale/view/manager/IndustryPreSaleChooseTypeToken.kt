/*
 * Gson type token for parsing JSON into an insertion-ordered map of string lists.
 */
package com.talravel.aidata.mvp.aidata.industrypresale.view.manager

import com.google.gson.reflect.TypeToken

class IndustryPreSaleChooseTypeToken :
    TypeToken<LinkedHashMap<String, ArrayList<String>>>()
