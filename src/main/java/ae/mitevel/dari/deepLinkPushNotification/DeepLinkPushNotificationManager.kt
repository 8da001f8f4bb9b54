/*
 * Turns incoming app links into in-app destinations and builds shareable Branch short links. A
 * link arrives either as a Uri or as Branch referring parameters, and both getDestination
 * overloads reduce it to a URL string for getDestinationUrl. That method checks the host, cuts out
 * the path after the language segment and tests it against an ordered chain of patterns, so
 * earlier, more specific patterns win. Public pages resolve for anyone, while the later account
 * pages need a logged-in user. getBranchShortUrl works the other way: it builds a locale-specific
 * URL and asks Branch for a short link, delivered through a callback.
 */
package ae.mitevel.dari.deepLinkPushNotification

import ae.mitevel.dari.R
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.repos.contract.list.ContractSystemType
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.getWildCardsValueOrDefault
import ae.mitevel.dari.deepLinkPushNotification.ext.getWildCardsValues
import ae.mitevel.dari.deepLinkPushNotification.ext.matchesUrl

import android.app.Application
import android.content.Context
import android.net.Uri

import ae.mitevel.dari.activity.MainActivityViewModel
import io.branch.referral.Branch

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties

import org.json.JSONObject

object DeepLinkPushNotificationManager {
    /**
     * Delivers its result through the callback rather than a return value, once Branch's
     * short-link generation completes.
     */
    @JvmStatic
    fun getBranchShortUrl(context: Context, isArLocale:Boolean, baseUrl: String, path: String, shareData: Map<ShareDeeplinkData,String>, callback:(url:String?) -> Unit){
        // The locale code is the second template argument, so Arabic users share an ar link and
        // everyone else an en link.
        val appendLocale = if(isArLocale) "ar" else "en"
        // Formats the deeplink_url string resource with the base URL, locale code and path, in
        // that order.
        val url = context.getString(R.string.deeplink_url, baseUrl, appendLocale, path)
        // The lowercased URL is used as both the canonical URL and a metadata value, while the
        // canonical identifier below keeps the path's original case.
        val meta = url.lowercase()

        // Absent share entries become empty strings instead of failing.
        val title = shareData[ShareDeeplinkData.TITLE] ?: ""
        val desc = shareData[ShareDeeplinkData.DESC] ?: ""
        val image = shareData[ShareDeeplinkData.IMAGE_URL] ?: ""
        BranchUniversalObject().apply {
            setCanonicalIdentifier(path)
            setCanonicalUrl(meta)
            setTitle(title)
            setContentDescription(desc)
            setContentImageUrl(image)
            setContentMetadata(ContentMetadata().apply {
                addCustomMetadata("", meta)
            })
        }.run {
            LinkProperties().apply {
                setChannel("")
                addControlParameter("", "")
            }.let {
                // Only the generated URL, which may be null, reaches the caller; the Branch error
                // argument is not forwarded.
                generateShortUrl(context, it){ newUrl, error ->
                    callback(newUrl)
                }
            }
        }
    }

    /**
     * A null Uri gives null; otherwise the whole Uri string is resolved by getDestinationUrl.
     */
    @JvmStatic
    fun getDestination(baseUrl: String, uri: Uri?, isUserLoggedIn: Boolean, app: Application?): DeepLinks.Destination? {
        return uri?.let {
            getDestinationUrl(app, it.toString(), baseUrl, isUserLoggedIn)
        }
    }
    /**
     * Branch parameters count only when +clicked_branch_link is true. Their path value is then
     * resolved like a URL. Null parameters or a false or missing flag give null.
     */
    @JvmStatic
    fun getDestination(app: Application?, baseUrl: String, branchReferringParams: JSONObject?, isUserLoggedIn: Boolean): DeepLinks.Destination? {
        return branchReferringParams?.run {
            if (optBoolean("+clicked_branch_link")) this else null
        }?.run {
            getDestinationUrl(app, optString("path"), baseUrl, isUserLoggedIn)
        }
    }

    /**
     * Returns null for a missing URL, a foreign host or an unmatched path. The exception is a
     * logged-out user, who gets LoginLanding for any path that is not one of the public pages.
     */
    @JvmStatic
    fun getDestinationUrl(app: Application?, url: String?, baseUrl: String, isUserLoggedIn: Boolean): DeepLinks.Destination? {
        url ?: return null

        // The delimiter is picked in priority order /app/, /en/, /ar/. /ar/ is also the fallback,
        // so a URL containing none of the three splits into one piece and is rejected below.
        val languageDelimiter = if(url.contains("/app/")){
            "/app/"
        }else if(url.contains("/en/")){
            "/en/"
        }else{
            "/ar/"
        }
        // Only links on the base host or the help host are handled; the path is what follows the delimiter
        val path = url.split(languageDelimiter).run {
            if (size <= 1) {
                null
            } else {
                // Both checks must pass: the parsed host must satisfy isLinkHost, and the text
                // before the delimiter must contain the base URL or the help host, ignoring case.
                if (isLinkHost(url, baseUrl) && (get(0).contains(baseUrl, true) || get(0).contains("help.portal.example", true))) {
                    this
                } else {
                    null
                }
            }
        }?.get(1) ?: return null

        // Branch order matters. A pattern with query wildcards is tested before its plain form,
        // for example directory with category=professions before directory, or the plain form
        // would catch it first.
        if(path.matchesUrl("home")){
            return DeepLinks.Destination.Home
        }else if(path.matchesUrl("market-data-detail")){
            return DeepLinks.Destination.MarketDataDetails
        }else if(path.matchesUrl("directory/project/*")){
            // A project id that does not parse becomes -1. When there are no wildcard values at
            // all, the result falls back to the project list.
            return path.getWildCardsValues(pattern = "directory/project/*").run {
                if(isNotEmpty()) this else null
            }?.run {
                DeepLinks.Destination.ProjectDetails(
                    getWildCardsValueOrDefault("0").toLongOrNull() ?: -1
                )
            } ?: DeepLinks.Destination.DirectoryProjects
        }else if(path.matchesUrl("directory/profession",wildcards = arrayOf("licenseNumber=*"))){
            // The license number comes from the licenseNumber value and becomes -1 when it is not
            // numeric.
            return path.getWildCardsValues(wildcards = arrayOf("licenseNumber=*")).run {
                if(isNotEmpty()) this else null
            }?.run {
                DeepLinks.Destination.ProfessionDetails(
                    getWildCardsValueOrDefault("licenseNumber=*").toLongOrNull() ?: -1
                )
            } ?: DeepLinks.Destination.DirectoryProjects
        }else if(path.matchesUrl("directory", wildcards = arrayOf("category=professions"))){
            return DeepLinks.Destination.DirectoryProfessions
        }else if(path.matchesUrl("directory")){
            return DeepLinks.Destination.DirectoryProjects
        }else if(path.matchesUrl("forgot-password",wildcards = arrayOf("email=*"))){
            // This branch and the next two return only from inside run. With no wildcard values
            // they skip the later patterns and reach the final return null.
            path.getWildCardsValues(wildcards = arrayOf("email=*")).run {
                if(isNotEmpty()) this else null
            }?.run {
                return DeepLinks.Destination.ForgotPassword(
                    getWildCardsValueOrDefault("email=*")
                )
            }
        }else if(path.matchesUrl("verify-email",wildcards = arrayOf("username=*"))){
            path.getWildCardsValues(wildcards = arrayOf("username=*")).run {
                if(isNotEmpty()) this else null
            }?.run {
                return DeepLinks.Destination.CreatePassword(
                    getWildCardsValueOrDefault("username=*")
                )
            }
        }else if(path.matchesUrl("maps",wildcards = arrayOf("lat=*","lng=*"))){
            // Matching needs lat and lng, but z is read as well. Unparsable coordinates become
            // 0.0, and an unparsable zoom becomes 17.
            path.getWildCardsValues(wildcards = arrayOf("lat=*","lng=*","z=*")).run {
                if(isNotEmpty()) this else null
            }?.run {
                return DeepLinks.Destination.OpenGoogleMaps(
                    getWildCardsValueOrDefault("lat=*").toDoubleOrNull() ?: 0.0,
                    getWildCardsValueOrDefault("lng=*").toDoubleOrNull() ?: 0.0,
                    getWildCardsValueOrDefault("z=*").toIntOrNull() ?: 17
                )
            }
        }else if(path.matchesUrl("contact-us")){
            // The four web pages open the full incoming URL, titled from string resources; a null
            // app leaves the title null.
            return DeepLinks.Destination.OpenWebView(app?.getString(R.string.Contact_us), url)
        }else if(path.matchesUrl("privacy-policy")){
            return DeepLinks.Destination.OpenWebView(app?.getString(R.string.Privacy_policy), url)
        }else if(path.matchesUrl("term-and-condition")){
            return DeepLinks.Destination.OpenWebView(app?.getString(R.string.terms_conditions), url)
        }else if(path.matchesUrl("support/*")){
            return DeepLinks.Destination.OpenWebView(app?.getString(R.string.help_support), url)
        }
        else if(!isUserLoggedIn){
            // Every pattern below is an account page. A logged-out user therefore gets
            // LoginLanding for these and for any unknown path.
            return DeepLinks.Destination.LoginLanding
        }
        else if(path.matchesUrl("services/*",wildcards = arrayOf("applicationId=*","applicationType=*"))){
            // Links under services open the application as a draft: the status argument is fixed
            // to ApplicationStep.DRAFT's value, and a propertyId that does not parse becomes -1.
            path.getWildCardsValues(wildcards = arrayOf("applicationId=*","propertyId=*","applicationType=*")).run {
                if(isNotEmpty()) this else null
            }?.run {
                return DeepLinks.Destination.ApplicationDetails(
                    getWildCardsValueOrDefault("applicationId=*").toLongOrNull() ?: -1,
                    getWildCardsValueOrDefault("applicationType=*"),
                    ApplicationStep.DRAFT.value,
                    getWildCardsValueOrDefault("propertyId=*").toLongOrNull() ?: -1
                )
            } ?: return DeepLinks.Destination.Applications
        }else if(path.matchesUrl("application/*/*",wildcards = arrayOf("applicationId=*","applicationType=*","status=*"))){
            // Works like the services case, except that the status comes from the link's status
            // value.
            path.getWildCardsValues(wildcards = arrayOf("applicationId=*","applicationType=*","status=*","propertyId=*")).run {
                if(isNotEmpty()) this else null
            }?.run {
                return DeepLinks.Destination.ApplicationDetails(
                    getWildCardsValueOrDefault("applicationId=*").toLongOrNull() ?: -1,
                    getWildCardsValueOrDefault("applicationType=*"),
                    getWildCardsValueOrDefault("status=*"),
                    getWildCardsValueOrDefault("propertyId=*").toLongOrNull() ?: -1
                )
            } ?: return DeepLinks.Destination.Applications
        }else if(path.matchesUrl("applications/*/*",wildcards = arrayOf("applicationId=*","applicationType=*","type=*"))){
            // Task links also carry a type value and open TaskDetails; without wildcard values
            // they fall back to the task list.
            path.getWildCardsValues(wildcards = arrayOf("applicationId=*","applicationType=*","type=*")).run {
                if(isNotEmpty()) this else null
            }?.run {
                return DeepLinks.Destination.TaskDetails(
                    getWildCardsValueOrDefault("applicationId=*").toLongOrNull() ?: -1,
                    getWildCardsValueOrDefault("applicationType=*"),
                    getWildCardsValueOrDefault("type=*")
                )
            } ?: return DeepLinks.Destination.Tasks
        }else if(path.matchesUrl("applications",wildcards = arrayOf("type=tasks"))){
            // type=tasks is tested before plain applications, which would otherwise take it.
            return DeepLinks.Destination.Tasks
        }else if(path.matchesUrl("applications")){
            return DeepLinks.Destination.Applications
        }else if(path.matchesUrl("services")){
            return DeepLinks.Destination.ServicesList()
        }else if(path.matchesUrl("properties/*",wildcards = arrayOf("type=lease"))){
            // With type=lease the property belongs to the TAWTHEEQ system; the same path without
            // it reaches the ELMS case below.
            return path.getWildCardsValues(pattern = "properties/*").run {
                if(isNotEmpty()) this else null
            }?.run {
                DeepLinks.Destination.PropertyDetails(
                    getWildCardsValueOrDefault("0").toLongOrNull() ?: -1,
                    PropertySystemType.TAWTHEEQ
                )
            } ?: DeepLinks.Destination.Properties(PropertySystemType.TAWTHEEQ)
        }else if(path.matchesUrl("properties/*")){
            return path.getWildCardsValues(pattern = "properties/*").run {
                if(isNotEmpty()) this else null
            }?.run {
                DeepLinks.Destination.PropertyDetails(
                    getWildCardsValueOrDefault("0").toLongOrNull() ?: -1,
                    PropertySystemType.ELMS
                )
            } ?: DeepLinks.Destination.Properties(PropertySystemType.ELMS)
        }else if(path.matchesUrl("properties",wildcards = arrayOf("type=lease"))){
            return DeepLinks.Destination.Properties(PropertySystemType.TAWTHEEQ)
        }else if(path.matchesUrl("properties")){
            return DeepLinks.Destination.Properties(PropertySystemType.ELMS)
        }else if(path.matchesUrl("contracts/pma/*")){
            return path.getWildCardsValues(pattern = "contracts/pma/*").run {
                if(isNotEmpty()) this else null
            }?.run {
                DeepLinks.Destination.PMAContractDetails(
                    getWildCardsValueOrDefault("0").toLongOrNull() ?: -1
                )
            } ?: DeepLinks.Destination.Contracts(ContractSystemType.PMA)
        }else if(path.matchesUrl("contracts/*")){
            return path.getWildCardsValues(pattern = "contracts/*").run {
                if(isNotEmpty()) this else null
            }?.run {
                DeepLinks.Destination.LeasingContractDetails(
                    getWildCardsValueOrDefault("0").toLongOrNull() ?: -1
                )
            } ?: DeepLinks.Destination.Contracts(ContractSystemType.LEASE)
        }else if(path.matchesUrl("contracts",wildcards = arrayOf("type=Pma"))){
            return DeepLinks.Destination.Contracts(ContractSystemType.PMA)
        }else if(path.matchesUrl("contracts")){
            return DeepLinks.Destination.Contracts(ContractSystemType.LEASE)
        }else if(path.matchesUrl("user/transactions/*")){
            // Transaction ids that do not parse become -1; with no wildcard values the result is
            // the transaction list.
            return path.getWildCardsValues(pattern = "user/transactions/*").run {
                if(isNotEmpty()) this else null
            }?.run {
                DeepLinks.Destination.TransactionDetails(
                    getWildCardsValueOrDefault("0").toLongOrNull() ?: -1
                )
            } ?: DeepLinks.Destination.TransactionsList
        }else if(path.matchesUrl("user/transactions")){
            return DeepLinks.Destination.TransactionsList
        }else if(path.matchesUrl("expiration",wildcards = arrayOf("errorCode=*", "errorMessage=*"))){
            // An error code that is not numeric falls back to 1001, and the message is passed
            // through as text.
            path.getWildCardsValues(wildcards = arrayOf("errorCode=*", "errorMessage=*")).run {
                if(isNotEmpty()) this else null
            }?.run {
                return DeepLinks.Destination.Expiration(
                    getWildCardsValueOrDefault("errorCode=*").toLongOrNull() ?: 1001,
                    getWildCardsValueOrDefault("errorMessage=*")
                )
            }
        }
        // Reached by a logged-in user whose path matched nothing, and by the four query branches
        // above that found no values.
        return null
    }
    /**
     * Accepts a URL whose host equals the base host or the help host, or is a subdomain of either,
     * ignoring case.
     */
    private fun isLinkHost(url: String, baseUrl: String): Boolean {
        // A URL with no host, such as a relative path, is rejected at once.
        val host = Uri.parse(url).host?.takeIf { it.isNotEmpty() } ?: return false
        // When baseUrl has no scheme, Uri.parse finds no host, so the text before the first slash
        // is used instead. For example, example.com/app gives example.com.
        val baseHost = Uri.parse(baseUrl).host ?: baseUrl.substringBefore('/')
        // Example: host api.example.com matches base host example.com through the .example.com
        // suffix, while badexample.com does not.
        return listOf(baseHost, "help.portal.example").filter { it.isNotEmpty() }.any {
            host.equals(it, true) || host.endsWith(".$it", true)
        }
    }
    /**
     * The listener that a forced new Branch session reports to.
     */
    @JvmStatic
    fun getReferralInitListener(model: MainActivityViewModel, baseUrl: String): Branch.BranchReferralInitListener =
        DeepLinkForcedSessionCallback(model, baseUrl)

    /**
     * Keys of the shareData map passed to getBranchShortUrl: the shared content's title,
     * description and image URL.
     */
    enum class ShareDeeplinkData{
        TITLE, DESC, IMAGE_URL
    }
}
