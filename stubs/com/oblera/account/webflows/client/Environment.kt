// Stand-in for the account SDK's environments: the SDK itself is not part of this project (see README).
package com.oblera.account.webflows.client

enum class Environment {
    PRE,
    PRO_NO,
    PRO_FI
}
