package com.velrotor.reader.base.model

import java.io.Serializable

/** What the user asked to read before signing in; carried in the login screen's intent. */
data class ProvisionalItem(val customer: String, val catalog: Int?) : Serializable
