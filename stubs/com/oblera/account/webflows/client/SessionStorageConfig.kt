// Stand-in for the account SDK's legacy session settings: the SDK itself is not part of this project (see README).
package com.oblera.account.webflows.client

data class SessionStorageConfig(val legacyClientId: String, val legacyClientSecret: String)
