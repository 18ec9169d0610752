/*
 * Gson type token keeping ArrayList<PropertyModel> so Gson builds PropertyModel elements, not
 * generic maps.
 */
package com.talravel.aidata.mvp.aidata.opt.view.activity

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel

import java.util.ArrayList

class InitPropertyTypeToken : TypeToken<ArrayList<PropertyModel>>()
