// Stand-in for the account SDK's client settings: the SDK itself is not part of this project (see README).
package com.oblera.account.webflows.client

data class ClientConfiguration(val environment: Environment, val clientId: String, val redirectUri: String)
