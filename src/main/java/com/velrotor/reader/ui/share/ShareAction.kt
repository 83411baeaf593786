/*
 * Lets the user share an article by email or by a social media link, fetching the shared text or
 * token from a server before opening the system share sheet. shareArticle is the entry point: it
 * stores the activity, article and progress bar, then shows either a no-network toast or a dialog
 * of share options. Picking an option runs prepareForShare on an IO coroutine, which calls
 * shareEmail or shareSocialMedia. Each builds a URL with Replace, makes one HTTP request, and
 * returns an Intent, or returns null after errorShareAction has shown a toast on the main thread.
 * Any non-null intent is started on the main thread.
 */
package com.velrotor.reader.ui.share

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.velrotor.reader.Application
import com.velrotor.reader.R
import com.velrotor.reader.base.ContextHolder
import com.velrotor.reader.base.model.Article
import com.velrotor.reader.base.network.URLHelper
import com.velrotor.reader.base.network.URLHelper.enrichUrl
import com.velrotor.reader.base.utils.DateHelper
import com.velrotor.reader.base.utils.Logging
import com.velrotor.reader.base.utils.NetworksUtility
import com.velrotor.reader.base.utils.Replace
import com.velrotor.reader.base.utils.Utils
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Response
import org.json.JSONObject

class ShareAction {

    /**
     * These three fields are set only by shareArticle, and the private methods read them, so
     * calling anything before shareArticle throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    private lateinit var mProgressBar: ProgressBar
    private lateinit var article: Article
    /**
     * Holds the dialog labels. The index the dialog reports is looked up here in prepareForShare,
     * and the label text, not the index, decides the share route.
     */
    private val itemPossibilityToShare = arrayListOf<CharSequence>()
    private val TAG = ShareAction::class.java.simpleName

    /**
     * Fills the email subject template. With a null catalog, the publication name and date become
     * empty strings. Any exception gives an empty subject and only a debug log, so sharing still
     * goes ahead.
     */
    private fun buildTitle(): String {
        return try {
            val nameOfPublication = if (article.catalog != null) article.catalog.nameOfCatalog else ""
            val dateOfPublication = if (article.catalog != null) {
                val dateFormat = Application.getVR().getString(R.string.email_date_format)
                // Reformats catalog.published with the pattern read from the email_date_format
                // resource.
                DateHelper.convertYYYYMMDD2Format(article.catalog.published, dateFormat)
            }else {
                ""
            }
            val title =
                Replace.`in`(R.string.email_sharing_subject)
                    .enrichUrl()
                    .replaceOptional("APP_NAME", ContextHolder.instance.vlResources.getText(R.string.app_name))
                    .replaceOptional("TITLE", article.title)
                    .replaceOptional("PUBLICATION_TITLE", nameOfPublication)
                    .replaceOptional("PUBLICATION_DATE", dateOfPublication)
                    .format()
                    .toString()
            title
        } catch (e: Exception) {
            Logging.debug(TAG, "Error building the title of the shared element")
            ""
        }
    }

    /**
     * Switches to Main because it changes a view and shows a Toast, so IO coroutines can call it
     * directly. messageError is a string resource id.
     */
    private suspend fun errorShareAction(messageError: Int) {
        withContext(Dispatchers.Main) {
            mProgressBar.visibility = View.INVISIBLE
            Toast.makeText(
                activity.baseContext,
                ContextHolder.instance.vlResources.getString(messageError),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun prepareForShare(position: Int) {
        // Runs on IO so the HTTP calls in shareEmail and shareSocialMedia stay off the main
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            var componentToShare: Intent? = null
            itemPossibilityToShare[position].run {
                // Compares the chosen label by equality with the same resource strings that
                // showDialogShareDialog added. A label matching neither goes to the error toast
                // and leaves componentToShare null.
                when (this) {
                    ContextHolder.instance.appResources.getString(R.string.email) -> {
                        componentToShare = shareEmail()
                    }
                    ContextHolder.instance.appResources.getString(R.string.share_social_media) -> {
                        componentToShare = shareSocialMedia()

                    }
                    else -> {
                        errorShareAction(R.string.log_error_downloading_content)
                    }
                }
            }
            // On a null intent nothing starts here, because the error path has already hidden the
            // progress bar. On success the bar becomes GONE instead.
            withContext(Dispatchers.Main) {
                componentToShare?.let {
                    mProgressBar.visibility = View.GONE
                    activity.startActivity(Intent.createChooser(it, null))
                }
            }
        }
    }

    /**
     * The message/rfc822 type limits the chooser to apps that handle email. The recipient list is
     * empty, and the subject comes from buildTitle.
     */
    private fun createIntentForEmailClient(bodyMessage: String): Intent {
        val intent =
            Intent().apply {
                type = "message/rfc822"
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_EMAIL, arrayOf<CharSequence>())
                putExtra(Intent.EXTRA_TEXT, bodyMessage)
                putExtra(Intent.EXTRA_SUBJECT, buildTitle())
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
        return Intent.createChooser(intent, null)
    }


    private fun createIntentForSocialMediaClient(bodyMessage: String): Intent {
        val intent =
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, bodyMessage)
                type = "text/plain"
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
        return Intent.createChooser(intent, null)
    }

    /**
     * Returns an email intent whose body is the "content" field of the server's JSON reply. An
     * IOException or a null body leaves content null and takes the onSuccess null branch. A
     * JSONException, from a malformed reply or a missing field, is not caught inside and reaches
     * onFailure. Both paths show the same toast and return null.
     */
    private suspend fun shareEmail(): Intent? {
        // Fetches the article text to be shared from the sharing API
        val messageContent = kotlin.runCatching {
            val url: String = Replace.`in`(ContextHolder.instance.vlResources.getString(R.string.url_sharing_api_1_6_0))
                .enrichUrl()
                .replaceOptional("LANGUAGE", ContextHolder.instance.vlResources.getString(R.string.languages))
                .replaceOptional("ARTICLE_REF", article.refID)
                .replaceOptional("CUSTOMER", article.customer)
                .replaceOptional("CATALOG", article.catalog?.catalog)
                .format().toString()

            var response: Response? = null
            var content: String? = null
            try {
                response = URLHelper.getHttpResponse(url)
                val responseBody = response?.body
                val bContent = responseBody?.string()
                if (bContent != null) {
                    val json = JSONObject(bContent)
                    content = json.getString("content")
                }
            } catch (e: IOException) {
                Logging.debug(TAG, ContextHolder.instance.vlResources.getString(R.string.log_error_fetching_sharing_external_url, url))
            } finally {
                // Runs on every path, including parse failures, so the response is always passed
                // to closeResponse.
                Utils.closeResponse(response)
            }
            content
        }

        // onSuccess and onFailure are inline, so these return statements exit shareEmail itself,
        // not just the lambda.
        messageContent.onSuccess {
            if (it != null) {
                return createIntentForEmailClient(it)
            } else {
                errorShareAction(R.string.log_error_downloading_content)
                Logging.debug(TAG, "The server did not deliver the right information")
                return null
            }
        }
        messageContent.onFailure {
            errorShareAction(R.string.log_error_downloading_content)
            Logging.debug(TAG, "Error request")
            return null
        }
        return null
    }


    /**
     * Makes two steps. It first requests a token, then puts that token into the social sharing
     * link, which becomes the plain-text body of the intent.
     */
    private suspend fun shareSocialMedia(): Intent? {
        // A token is generated first and then embedded in the shared link
        val generatedToken = runCatching {
            val url =
                Replace.`in`(ContextHolder.instance.appResources.getString(R.string.url_social_sharing_generate_token))
                    .enrichUrl()
                    .replaceOptional("CUSTOMER", article.customer)
                    .replaceOptional("ARTICLE_REF", article.refID)
                    .format().toString()

            var response: Response? = null
            try {
                response = URLHelper.getHttpResponse(url)
                // The raw body text is used as the token as-is. A null body makes !! throw, and
                // the catch below turns that into a null token, like any other failure.
                response.body!!.string()
            } catch (e: Exception) {
                Logging.debug(TAG, ContextHolder.instance.appResources.getString(R.string.log_error_fetching_sharing_token, url))
                null
            } finally {
                Utils.closeResponse(response)
            }
        }.getOrNull()


        // The let block returns from the function, so the run branch executes only when the token
        // is null.
        generatedToken?.let {
            return createIntentForSocialMediaClient(
                Replace.`in`(ContextHolder.instance.appResources.getString(R.string.social_media_sharing_api_1_6_0))
                    .enrichUrl()
                    .replaceOptional("CUSTOMER", article.customer)
                    .replaceOptional("CATALOG", article.catalogNumber)
                    .replaceOptional("ARTICLE_REF", article.refID)
                    .replaceOptional("EXTERNAL_ID", article.externalId)
                    .replaceOptional("TOKEN", it)
                    .format().toString()
            )

        } ?: run {
            errorShareAction(R.string.log_error_downloading_content)
            Logging.debug(TAG, "The server did not deliver the right information")
            return null
        }
    }

    /**
     * Hides the progress bar while the dialog waits for a choice. A tap shows the bar again and
     * passes the tapped index to prepareForShare. "No" or an outside tap just dismisses the
     * dialog.
     */
    private fun showDialogShareDialog() {
        mProgressBar.visibility = View.INVISIBLE
        itemPossibilityToShare.add(ContextHolder.instance.appResources.getString(R.string.email))
        itemPossibilityToShare.add(ContextHolder.instance.appResources.getString(R.string.share_social_media))

        val builder = AlertDialog.Builder(activity).apply {
            setTitle(R.string.share_article_title)
            setItems(itemPossibilityToShare.toTypedArray()) { _, i ->
                mProgressBar.visibility = View.VISIBLE
                prepareForShare(i)
            }
            setNegativeButton(R.string.no) { dialog, _ ->
                dialog.cancel()
            }
            setCancelable(true)
        }
        builder.create().show()
    }

    fun shareArticle(
        activityRequested: Activity,
        articleRequested: Article,
        mProgressBarRequested: ProgressBar
    ) {
        activity = activityRequested
        article = articleRequested
        mProgressBar = mProgressBarRequested
        if (NetworksUtility.noNetworkAvailable()) {
            // A coroutine is needed only because errorShareAction is a suspend function. It
            // switches to Main itself before showing the no_network toast.
            CoroutineScope(Dispatchers.IO).launch {
                errorShareAction(R.string.no_network)
            }
        } else {
            mProgressBar.visibility = View.VISIBLE
            showDialogShareDialog()
        }
    }
}
