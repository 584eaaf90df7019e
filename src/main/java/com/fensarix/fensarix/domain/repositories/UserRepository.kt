package com.fensarix.fensarix.domain.repositories

import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.domain.model.UserInRegistration
import com.fensarix.fensarix.domain.model.UserSettings
import com.fensarix.fensarix.domain.model.invitations.NightHeroInvitation
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

interface UserRepository {

    fun isEmailVerified(): Boolean

    /**
     * Returns the registration model of a user in the registration progress.
     *
     * This should be a model of a user NOT logged in, in most cases.
     */
    var userInRegistration: UserInRegistration?

    /**
     * Returns the current user.
     *  If no user is logged in, the Single will wait until a logged-in user is available.
     *  If the user could not be found, the the Single will complete with an error.
     */
    fun currentUser(): Single<User>


    /**
     * Fetches a user by id
     */
    fun getUser(userId: String): Single<User>

    /**
     * Resolves a user from a master key instead of the user id.
     */
    fun getUserByMasterKey(masterKey: String): Single<User>

    /**
     * Toggles the repository's caching of user data.
     */
    fun setCacheEnabled(enabled: Boolean)

    /**
     * Generate a new User
     * @param id FB
     */
    fun startUserRegistration(email: String, password: String?, id: String?)

    /**
     * Starts the registration flow for a user who is already signed in, without email or password.
     */
    fun startUserRegistrationForLoggedInUser()

    fun isFacebookUser(): Boolean

    fun isUserLoggedIn(): Boolean

    fun checkIfUserExists(email: String): Single<Boolean>

    fun loginUser(email: String, password: String): Completable

    fun loginFacebookUser(accessToken: String): Completable

    fun sendPasswordResetEmail(email: String): Completable

    /**
     * Just like startUserRegistration but directly writes the user in the database
     */
    fun registerNewUser(): Completable

    /**
     * Sets the home-base for the current user
     */
    fun setHomebase(homeBase: Int): Completable

    /**
     * Sets the musicGenres for the current user
     */
    fun setMusicGenres(musicGenres: List<Int>): Completable

    fun logoutUser()

    /**
     * Emits a single string per call.
     */
    fun keepAlive(): Single<String>

    fun observeUser(): Observable<Unit>

    fun requestEmailVerificationMail(email: String, firstName: String, lastName: String, language: String): Completable

    /**
     * Emits Unit on each logout so subscribers can clear user-bound state.
     */
    fun getLogoutEvent(): Subject<Unit>
    /**
     * Being a BehaviorSubject, new subscribers get the latest connection state at once.
     */
    fun getConnectedObserver(): BehaviorSubject<Boolean>

    fun changePassword(old: String, new: String): Completable

    fun refreshUser(): Completable

    /**
     * Fires a creation of a new user with standard data as assigned in invitation
     */
    fun createNightHero(nightHeroInvitation: NightHeroInvitation): Completable

    /**
     * Writes the settings for the given user id, which need not be the current user.
     */
    fun saveUserSettings(userId: String, userSettings: UserSettings): Completable

    /**
     * Takes both ids, so callers decide whose friend list changes.
     */
    fun unfriend(userId: String, friendUserId: String): Completable
}
