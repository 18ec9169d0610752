/*
 * Gson type token keeping ArrayList<HashMap<String, String>>, a list of string maps.
 */
package com.talravel.aidata.mvp.aidata.opt.view.activity

import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.HashMap

class InitPropertyTypePropertyToken : TypeToken<ArrayList<HashMap<String, String>>>()
