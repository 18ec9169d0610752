/*
 * Captures the generic type LinkedHashMap<String, ArrayList<String>> for Gson, which plain class
 * references would lose.
 */
package com.talravel.aidata.widget.base_filter.adapter

import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.LinkedHashMap

class PropertyMapTypeToken : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {
}
