/*
 * Gson type token keeping the generic type ArrayList<String> for deserialization.
 */
package com.talravel.aidata.mvp.aidata.opt.view.activity

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class InitDataTypeTagToken : TypeToken<ArrayList<String>>()
