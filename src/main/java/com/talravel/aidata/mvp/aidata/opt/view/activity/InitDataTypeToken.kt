/*
 * Gson type token keeping HashMap<String, String> so a JSON object deserializes as string pairs.
 */
package com.talravel.aidata.mvp.aidata.opt.view.activity

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class InitDataTypeToken : TypeToken<HashMap<String, String>>()
