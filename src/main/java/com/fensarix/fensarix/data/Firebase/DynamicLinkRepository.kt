/*
 * Builds app deep-link URLs that carry a referral type and token as query parameters. It then asks
 * Firebase Dynamic Links to shorten them. The public methods only compose the long URL.
 * createDynamicLinkWithLink attaches the platform, preview and redirect parameters and wraps the
 * asynchronous shortening task in a Single. That Single emits the short link or fails with the
 * task's exception.
 */
package com.fensarix.fensarix.data.Firebase

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.fensarix.fensarix.domain.model.links.ReferralType
import com.fensarix.fensarix.domain.repositories.AppLinksRepository
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

class DynamicLinkRepository : FirebaseRepository(), AppLinksRepository {

    override val logTag = "DynamicLinkRepository"

    override fun createSharedFriendshipLink(userID: String): Single<Uri> {
        val link = String.format("%s/?type=%s&token=%s", "https://www.app.example/link", ReferralType.SharedFriendInvite.type, userID)
        return createDynamicLinkWithLink(link)
    }

    override fun createSharedEventInvitationLink(invitationId: String, region: String, eventId: String): Single<Uri> {
        // The invitation id goes into token, and region and eventId go into arg0 and arg1 in that
        // order.
        val link = String.format("%s/?type=%s&token=%s&arg0=%s&arg1=%s", "https://www.app.example/link", ReferralType.SharedEventInvite.type, invitationId, region, eventId)

        return createDynamicLinkWithLink(link)
    }

    private fun createDynamicLinkWithLink(link: String): Single<Uri> {
        val deepLink = Uri.parse(link)
        // The body runs once per subscription, so each subscriber starts its own shortening
        // request.
        return SingleSubject.create<Uri> { observer ->
            run {
                // forcedRedirectEnabled(true) skips the app preview page, and the social meta tags
                // set the title and image shown when the link is shared.
                val builder = FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(deepLink)
                    .setDomainUriPrefix("https://links.app.example")
                    .setAndroidParameters(DynamicLink.AndroidParameters.Builder("com.fensarix.fensarix").build())
                    .setIosParameters(DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                            .setCustomScheme("fensarix")
                            .setAppStoreId("YOUR_APP_STORE_ID")
                            .build())
                    .setSocialMetaTagParameters(DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle("Night Heroes")
                        .setImageUrl(Uri.parse(String.format("%s/images/fensarix_social.png", "https://www.app.example")))
                        .build())
                        .setNavigationInfoParameters(DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(true).build())

                // The listener fires asynchronously when the request finishes and ends the Single
                // exactly once, with either success or error.
                builder.buildShortDynamicLink().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Short link created
                        observer.onSuccess(task.result!!.shortLink)
                    } else {
                        observer.onError(task.exception!!)
                    }

                }
            }
        }
    }
}
