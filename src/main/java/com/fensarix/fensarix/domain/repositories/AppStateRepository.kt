/*
 * Contract for app-wide flags and deep-link bookkeeping. It keeps a queue of pending links and a
 * mutable list of those handled this session.
 */
package com.fensarix.fensarix.domain.repositories

interface AppStateRepository {
    var didInitializeDatabase: Boolean
    var didFinishIntroduction: Boolean
    var didLoginBefore: Boolean
    var shouldLogOut: Boolean
    var didLoginBeforeAsBouncer: Boolean
    /**
     * Read-only here, so changes go through addDeepLink and removeDeepLink.
     */
    val deepLinkQueue: List<String>
    val prcessedDeepLinksInSession: MutableList<String>
    fun addDeepLink(link: String)
    fun removeDeepLink(link: String)
}
