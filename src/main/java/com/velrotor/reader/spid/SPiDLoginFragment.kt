/*
 * Shows either a sign-in page or the signed-in user's details and product access, and starts the
 * account SDK login. onViewCreated binds the views, shows any pending message stored in
 * SpidPreferences, then branches on UserTools.isLogin(). When signed in, it fetches the product
 * list from the URL built by getProductListUrl() on an IO coroutine, stores it in
 * UserTools.products and renders it in setupProductList. When signed out, the login button calls
 * startSDKLoginFlow, which subscribes to AuthResultLiveData before launching the auth intent, so
 * each result reaches handleSDKLoginSuccess or handleNotAuthedState.
 */
package com.velrotor.reader.spid

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.oblera.account.webflows.activities.AuthResultLiveData
import com.oblera.account.webflows.activities.NotAuthed
import com.oblera.account.webflows.user.User
import com.velrotor.reader.Application
import com.velrotor.reader.base.BaseFragment
import com.velrotor.reader.base.ContextHolder
import com.velrotor.reader.base.authenticate.AuthenticateManager
import com.velrotor.reader.base.di.CoreComponentWrapper
import com.velrotor.reader.base.model.ProvisionalItem
import com.velrotor.reader.base.network.OkHttpFactory
import com.velrotor.reader.base.network.load
import com.velrotor.reader.base.preferences.UserPreferences
import com.velrotor.reader.base.utils.L
import com.velrotor.reader.base.utils.Logging
import com.velrotor.reader.base.utils.UIHelper
import com.velrotor.reader.spid.di.DaggerSpidComponent
import com.velrotor.reader.ui.LoginBuyActivity
import com.velrotor.reader.utilities.ActivityUtility
import com.velrotor.reader.utilities.android.ResourcesUtilities

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray

/**
 * Open so subclasses can override its hooks: onFailedLogin, getProductListUrl,
 * handleSDKLoginSuccess, doHandleSDKLoginSuccess, showAuthErrorDialog and startSDKLoginFlow. The
 * injected lateinit fields are read in onViewCreated, and reading a lateinit field before it is
 * assigned throws.
 */
open class SPiDLoginFragment : BaseFragment() {
    /**
     * The view fields are found with safe casts, so a missing or wrong-typed view leaves the field
     * null, and every use below goes through ?. for that reason.
     */
    protected var userNameTv: TextView? = null
    protected var emailTv: TextView? = null
    protected var loadingSpinner: ProgressBar? = null
    protected var loggedInView: LinearLayout? = null
    protected var loginView: LinearLayout? = null
    protected var logoutButton: Button? = null
    protected var loginButton: Button? = null
    protected var signedInTv: TextView? = null
    /**
     * Not injected. It is assigned in onViewCreated, so getProductListUrl and the OK button of
     * showErrorPopup must not run before then.
     */
    lateinit var spidPreferences: SpidPreferences
    @Inject
    lateinit var user: User
    protected var productContainer: LinearLayout? = null
    protected var getAccessTv: LinearLayout? = null
    protected var productList: ListView? = null
    protected var accessToThisTv: TextView? = null
    protected var nawDraver: LinearLayout? = null

    @Inject
    lateinit var authenticateManager: AuthenticateManager

    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * States are matched by equality. Any state other than the three named ones falls into else
     * and shows the failure toast.
     */
    internal fun handleNotAuthedState(authed: NotAuthed) {
        ContextHolder.instance.appResources
        when {
            authed == NotAuthed.NoLoggedInUser -> {
                // No user is logged in, nothing to report
            }
            authed == NotAuthed.CancelledByUser -> {
                L.d("account", "Login cancelled")
                Toast.makeText(requireContext(), "Innlogging kansellert", Toast.LENGTH_SHORT).show()
            }
            authed == NotAuthed.AuthInProgress -> {
                L.d("account", "Auth in progress")
            }
            else -> {
                L.d("account", "Noe gikk galt: $authed")
                Toast.makeText(requireContext(), "Innlogging feilet", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun observeAuthResultLiveData() {
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed. The
        // right side carries the logged-in User and left() carries the NotAuthed state, and each
        // is handled independently.
        // An earlier tap's observer is removed so each result is handled once.
        AuthResultLiveData.get().removeObservers(viewLifecycleOwner)
        AuthResultLiveData.get().observe(viewLifecycleOwner, Observer { result ->
            result
                .foreach { user ->
                    handleSDKLoginSuccess(user)
                }
                .left()
                .foreach { state ->
                    handleNotAuthedState(state)
                }
        })
    }

    /**
     * Switches to Main because doHandleSDKLoginSuccess calls it from an IO coroutine. The
     * exception's message is used unless it is null or blank; for example, a blank message falls
     * back to R.string.error_logging_in.
     */
    protected open suspend fun onFailedLogin(reason: Throwable?) = withContext(Dispatchers.Main) {
        Logging.debug(this, "Failed login $reason")
        showAuthErrorDialog(
            reason?.message.takeUnless { it.isNullOrBlank() } ?: appResources.getString(
                R.string.error_logging_in)
        )
    }

    private fun showLogoutDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.sign_out)
            .setMessage(R.string.sign_out_message)
            .setCancelable(true)
            .setPositiveButton(R.string.sign_out) { _, _ ->
                authenticateManager.logout(requireActivity())
                UserTools.logout()
                requireActivity().finish()
            }.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.cancel()
            }
        val dialog = builder.create()
        dialog.show()
    }


    /**
     * Stores the user only if none is stored yet or the stored userId differs, so the same user
     * signing in again is not set a second time.
     */
    open fun doHandleSDKLoginSuccess(user: User) {
        UserTools.user?.let { theUser ->
            if (theUser.userId != user.userId) {
                UserTools.setLoginUser(user, this)
            }
        } ?: run {
            UserTools.setLoginUser(user, this)
        }
        // Authentication runs on IO. The activity is finished only if the call returns normally;
        // any exception goes to onFailedLogin, whose dialog then finishes the activity.
        lifecycleScope.launch(Dispatchers.IO) {
            val provisionalItem: ProvisionalItem? =
                ActivityUtility.get(activity?.intent, null, "loginbuy.provisional_key")
            try {
                if (provisionalItem != null) {
                    authenticateManager.authenticate(provisionalItem.customer,
                        provisionalItem.catalog)
                } else {
                    authenticateManager.validateUser("", "")
                }
                requireActivity().finish()
            } catch (e: Exception) {
                onFailedLogin(e)
            }
        }
    }

    /**
     * Formats the URL resource with four arguments in order: the stored user id (null becomes an
     * empty string), 1 or 0 from the staging flag, the customer prefix, and the generation string.
     */
    protected open fun getProductListUrl(): String {
        return appResources.getString(R.string.spid_products_url,
            spidPreferences.userId ?: "",
            if (appResources.getBoolean(R.bool.spid_staging)) 1 else 0,
            appResources.getString(R.string.customer_prefix).let {
                // One specific customer prefix is replaced by a fixed name; every other prefix
                // passes through unchanged.
                if (it == "vlqa1") {
                    "aftenpostenforlag"
                } else {
                    it
                }
            },
            appResources.getString(R.string.spid_generation),
            )
    }

    /**
     * Called by the AuthResultLiveData observer. Unlike doHandleSDKLoginSuccess, it sets the user
     * without comparing ids and does not authenticate.
     */
    protected open fun handleSDKLoginSuccess(user: User) {
        UserTools.setLoginUser(user, this)
    }

    companion object {
        /**
         * Passed with the auth intent in startSDKLoginFlow.
         */
        const val SPID_LOGIN_FLOW_REQUEST_CODE = 8749
        var USER_SESSION_EXTRA: String = "com.oblera.account.USER_SESSION"

        /**
         * Opens LoginBuyActivity, the screen that hosts this fragment.
         * The user's session travels in the intent under USER_SESSION_EXTRA.
         */
        fun intentWithUser(context: Context?, user: User): Intent {
            return Intent(context, LoginBuyActivity::class.java).apply {
                putExtra(USER_SESSION_EXTRA, user.session)
            }
        }
    }

    /**
     * Builds the spid component on top of the core component taken from the host activity's
     * application. requireActivity() throws if the fragment is not attached.
     */
    override fun injectDaggerComponent() {
        DaggerSpidComponent
            .builder()
            .coreComponent(CoreComponentWrapper.getCoreComponent(requireActivity().application))
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.spid_login_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before lastMessage is read below.
        spidPreferences = SpidPreferences.instance()
        authenticateManager.isSpid()
        loadingSpinner = view.findViewById<View>(R.id.spid_progress_spinner) as? ProgressBar
        loggedInView = view.findViewById<View>(R.id.spid_logged_in_user_data) as? LinearLayout
        userNameTv = view.findViewById<View>(R.id.spid_user_name) as? TextView
        emailTv = view.findViewById<View>(R.id.spid_user_email) as? TextView
        signedInTv = view.findViewById<View>(R.id.spid_you_are_logged_in_text) as? TextView
        productContainer = view.findViewById<View>(R.id.spid_user_access_to_this) as? LinearLayout
        getAccessTv = view.findViewById<View>(R.id.spid_buy_more_access_text) as? LinearLayout
        productList = view.findViewById<View>(R.id.spid_list_of_active_products) as? ListView
        logoutButton = view.findViewById<View>(R.id.spid_sign_out_button) as? Button
        accessToThisTv = view.findViewById<View>(R.id.spid_user_access_to_this_text_view) as? TextView
        loginView = view.findViewById<View>(R.id.spid_sign_in_page) as? LinearLayout
        loginButton = view.findViewById<View>(R.id.spid_sign_in_button) as? Button
        nawDraver = view.findViewById(R.id.navdrawer_items_list)
        // The spinner stays visible until one of the two branches below hides it.
        loadingSpinner?.visibility = View.VISIBLE
        // A pending message is shown at most once. "session_expired" opens a dialog that cannot be
        // cancelled, and the message is cleared afterwards whatever it held, so it does not return
        // on the next view creation.
        if (!spidPreferences.lastMessage.isNullOrBlank()) {
            if (spidPreferences.lastMessage == "session_expired") {
                AlertDialog.Builder(context)
                    .setTitle(resources.getString(R.string.spid_buy_more_access))
                    .setMessage(resources.getString(R.string.session_expired))
                    .setCancelable(false)
                    .setPositiveButton(
                        "ok"
                    ) { _, _ -> spidPreferences.lastMessage = "" }
                    .show()
            } else if (spidPreferences.lastMessage.toString()
                    .contains("ikke bruker-ID")
            ) {
            }
            spidPreferences.lastMessage = ""
        }
        // Signed-in branch: the product list loads asynchronously while the sign-in page and both
        // buttons are hidden.
        if (UserTools.isLogin()) {
            loadProductList()
            loginView?.visibility = View.GONE
            loadingSpinner?.visibility = View.GONE
            loggedInView?.visibility = View.VISIBLE
            userNameTv?.visibility = View.VISIBLE
            emailTv?.visibility = View.VISIBLE
            logoutButton?.visibility = View.GONE
            loginButton?.visibility = View.GONE
            signedInTv?.visibility = View.VISIBLE
            signedInTv?.text =
                ResourcesUtilities.getStringWithDefaultPublicationsTerm(R.string.spid_you_are_logged_in_with) + " " + userPreferences.getDisplayName()
        } else {
            loadingSpinner?.visibility = View.GONE
            loginView?.visibility = View.VISIBLE
            // The click listener is attached only in the signed-out branch, so the login flow
            // cannot start from the signed-in layout.
            loginButton?.setOnClickListener { startSDKLoginFlow() }
        }
    }

    /** Fills UserTools.products with the JSON list of product names at getProductListUrl(), then shows it. */
    private fun loadProductList() {
        // The URL is built on the main thread before switching to IO, because it reads resources
        // and spidPreferences.
        val url = getProductListUrl()
        lifecycleScope.launch(Dispatchers.IO) {
            // Any failure, in the network load or in parsing the body as a JSON array, yields
            // null. For example, an object body throws a JSONException and gives null.
            val products = runCatching { JSONArray(OkHttpFactory.client.load(url)) }.getOrNull()
            // UserTools.products is cleared and refilled on Main before setupProductList reads it.
            // A null result leaves the list empty, which hides the product container.
            withContext(Dispatchers.Main) {
                UserTools.products.clear()
                products?.let { for (i in 0 until it.length()) UserTools.products.add(it.getString(i)) }
                setupProductList()
            }
        }
    }

    fun setupProductList() {
        // When the resource flag is false, nothing is changed and the views keep their layout
        // defaults.
        if (appResources.getBoolean(R.bool.spid_show_list_of_products)) {
            val positions = UserTools.products
            // For an empty list, the adapter is also detached, so no stale rows remain from an
            // earlier load.
            if (positions.isEmpty()) {
                productContainer?.visibility = View.GONE
                productList?.adapter = null
                productList?.visibility = View.GONE
            } else {
                productContainer?.visibility = View.VISIBLE
                productList?.visibility = View.VISIBLE
                accessToThisTv?.visibility = View.VISIBLE
                Logging.info(this@SPiDLoginFragment, "Setting up product list")
                var headingText =
                    ResourcesUtilities.getStringWithDefaultPublicationsTerm(R.string.spid_user_access_to_this)
                accessToThisTv?.text = headingText

                val adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.spid_product_items,
                    R.id.spid_product_list,
                    positions
                )
                productList?.adapter = adapter
                UIHelper.setListViewHeightBasedOnChildren(productList)
            }
        }
    }


    /**
     * Whenever the dialog observable emits, the host activity is finished, so any login error
     * shown here ends the screen.
     */
    protected open fun showAuthErrorDialog(errorMessage: String) {
        showDismissibleDialog(appResources.getString(R.string.error), errorMessage
        ).subscribeOn(AndroidSchedulers.mainThread()
        ).observeOn(AndroidSchedulers.mainThread()
        ).subscribe { requireActivity().finish() }
    }

    /**
     * The OK button clears spidPreferences.lastMessage, so this must be called only after
     * onViewCreated.
     */
    fun showErrorPopup(mesage: String) {
        AlertDialog.Builder(context)
            .setTitle("Feil")
            .setMessage(mesage)
            .setCancelable(false)
            .setPositiveButton(
                "ok"
            ) { _, _ -> spidPreferences.lastMessage = "" }
            .show()
    }

    protected open fun startSDKLoginFlow() {
        // The observer is registered before the auth activity starts, so its result cannot arrive
        // unobserved.
        observeAuthResultLiveData()
        // The intent is built with the application context instead of the fragment's context.
        val context = Application.getAppContext()
        bundleOf()
        startActivityForResult(
            SpidClient.client
                .getAuthenticationIntent(context), SPID_LOGIN_FLOW_REQUEST_CODE
        )
    }


}
