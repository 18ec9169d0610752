/*
 * Gson type token keeping ArrayList<PropertyModel> for deserializing a list of property models.
 */
package com.talravel.aidata.mvp.aidata.opt.view.activity

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel

import java.util.ArrayList

class OnGetPropertyDataSuccessTypeToken : TypeToken<ArrayList<PropertyModel>>()
