/*
 * Holds login-client settings that are read from app resources once, on first access to the
 * object. The init block reads the feature flags and the version, then picks an environment from a
 * resource string and loads the matching client id, legacy client id, redirect URI and check URL.
 * Callers read these as mutable globals, so any later assignment changes them for every reader.
 */
package com.velrotor.reader.spid

import com.oblera.account.webflows.client.Environment
import com.velrotor.reader.base.ContextHolder

object ClientConfig {

    /**
     * JvmStatic exposes this property to Java as a static getter and setter. It has no
     * initializer, so every branch of the init chain has to assign it.
     */
    @JvmStatic
    var environment: Environment // PRO environment to look up against
    var clientId = "" // Client id
    var legasyClientId = "" // Legacy client id
    var loginRedirectUri = "" // Redirect uri
    var authenticatedCheckUrl = "" // Authenticated check url
    var spid_jwt_generation = true // Whether JWT generation is enabled in the project resources
    var spid_user_tracking = false // Whether user tracking is enabled in the project resources
    var spid_version = "" // SPiD version from the project resources

    init {
        val appResources = ContextHolder.getInstance().appResources
        spid_jwt_generation = appResources.getBoolean(R.bool.spid_jwt_generation)
        spid_user_tracking = appResources.getBoolean(R.bool.user_tracking)
        spid_version = appResources.getString(R.string.spid_version)

        // The match is exact and case-sensitive. Any other value, including an empty string, falls
        // into the pre-production branch; for example, "prod_no" selects PRE.
        val env = appResources.getString(R.string.spid_enviroment)
        if (env == "PROD_NO") {
            environment = Environment.PRO_NO
            clientId = appResources.getString(R.string.spid_prod_no_clientid)
            // PROD_NO reads its legacy id from spid_client_id, while the other production branches
            // share spid_legasy_client_id.
            legasyClientId = appResources.getString(R.string.spid_client_id)
            loginRedirectUri = appResources.getString(R.string.spid_prod_no_login_redirect_uri)
            authenticatedCheckUrl = appResources.getString(R.string.spid_prod_no_authenticated_check_url)
        } else if (env == "PROD_FI") {
            environment = Environment.PRO_FI
            clientId = appResources.getString(R.string.spid_prod_fi_clientid)
            legasyClientId = appResources.getString(R.string.spid_legasy_client_id)
            loginRedirectUri = appResources.getString(R.string.spid_prod_fi_login_redirect_uri)
            authenticatedCheckUrl = appResources.getString(R.string.spid_prod_fi_authenticated_check_url)
        } else if (env == "PROD_DK") {
            // PROD_DK and PROD_COM also set Environment.PRO_FI. They differ from PROD_FI only in
            // the resource ids read for the client id, redirect URI and check URL.
            environment = Environment.PRO_FI
            clientId = appResources.getString(R.string.spid_prod_dk_clientid)
            legasyClientId = appResources.getString(R.string.spid_legasy_client_id)
            loginRedirectUri = appResources.getString(R.string.spid_prod_dk_login_redirect_uri)
            authenticatedCheckUrl = appResources.getString(R.string.spid_prod_dk_authenticated_check_url)
        } else if (env == "PROD_COM") {
            environment = Environment.PRO_FI
            clientId = appResources.getString(R.string.spid_prod_com_clientid)
            legasyClientId = appResources.getString(R.string.spid_legasy_client_id)
            loginRedirectUri = appResources.getString(R.string.spid_prod_com_login_redirect_uri)
            authenticatedCheckUrl = appResources.getString(R.string.spid_prod_com_authenticated_check_url)
        } else { // PRE
            environment = Environment.PRE
            clientId = appResources.getString(R.string.spid_pre_clientid)
            legasyClientId = appResources.getString(R.string.spid_stage_legasy_client_id)
            loginRedirectUri = appResources.getString(R.string.spid_pre_login_redirect_uri)
            authenticatedCheckUrl = appResources.getString(R.string.spid_pre_authenticated_check_url)
        }
    }
}
