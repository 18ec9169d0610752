package com.talravel.aidata.utils

import java.io.Serializable

/**
 * A condition that can travel in a Parcel or Bundle: a () -> Boolean that is also Serializable.
 */
interface SerializableLambda : () -> Boolean, Serializable
