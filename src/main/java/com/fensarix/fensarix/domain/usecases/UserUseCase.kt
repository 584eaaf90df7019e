/*
 * Login, registration, profile settings and master data lookups are handed to the user and master
 * data repositories. currentUser() returns a Single, while the currentUser property,
 * currentUserRegion and getCurrentUserId call blockingGet on it and so wait on the calling thread.
 * Music and region ids are turned into display strings through the master data repository.
 */
package com.fensarix.fensarix.domain.usecases

import com.fensarix.fensarix.domain.model.SharedMasterData
import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.domain.model.UserInRegistration
import com.fensarix.fensarix.domain.model.UserSettings
import com.fensarix.fensarix.domain.repositories.MasterDataRepository
import com.fensarix.fensarix.domain.repositories.UserRepository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class UserUseCase(private val userRepository: UserRepository,
                  private val masterDataRepository: MasterDataRepository) {

    fun setCacheEnabled(enabled: Boolean) {
        userRepository.setCacheEnabled(enabled)
    }

    fun getConnectedObserver(): BehaviorSubject<Boolean> {
        return userRepository.getConnectedObserver()
    }

    fun keepAlive(): Single<String> {
        return userRepository.keepAlive()
    }

    fun checkIfUserExists(email: String): Single<Boolean> {
        return userRepository.checkIfUserExists(email)
    }

    fun loginUser(email: String, password: String): Completable {
        return userRepository.loginUser(email, password)
    }

    fun sendPasswordResetEmail(email: String): Completable {
        return userRepository.sendPasswordResetEmail(email)
    }

    fun loginFacebookUser(accessToken: String): Completable {
        return userRepository.loginFacebookUser(accessToken)
    }

    fun currentUser(): Single<User> {
        return userRepository.currentUser()
    }

    /**
     * blockingGet waits for the Single on the calling thread and rethrows its error, so this
     * property can block or throw when read.
     */
    val currentUser: User
        get() = userRepository.currentUser().blockingGet()

    /**
     * Blocks for the current user, takes its numeric region and resolves it to the region string.
     */
    val currentUserRegion: String
        get() = masterDataRepository.getRegionString(userRepository.currentUser().blockingGet().region)

    /**
     * Blocks like the currentUser property, then returns only the user's iD.
     */
    fun getCurrentUserId(): String {
        return userRepository.currentUser().blockingGet().iD
    }

    fun logoutUser() {
        userRepository.logoutUser()
    }

    fun getUser(userId: String): Single<User> {
        return userRepository.getUser(userId)
    }

    fun unfriend(userId: String): Completable {
        // Resolves the current user first and passes its iD with the target id. If currentUser
        // fails, unfriend is never called and the error reaches the Completable.
        return currentUser().flatMapCompletable {
             return@flatMapCompletable userRepository.unfriend(it.iD, userId)
        }
    }

    fun getSharedMasterData(): Single<SharedMasterData> {
        return masterDataRepository.getSharedMasterData()
    }

    /**
     * Passes null as the third argument of startUserRegistration.
     */
    fun startRegistrationProcess(email: String, password: String) {
        userRepository.startUserRegistration(email, password, null)
    }

    fun startRegistrationProcessForLoggedInUser() {
        userRepository.startUserRegistrationForLoggedInUser()
    }

    fun registerNewUser(): Completable {
        return userRepository.registerNewUser()
    }

    /**
     * Nullable, since it mirrors whatever registration state the repository currently holds.
     */
    val userInRegistration: UserInRegistration?
        get() = userRepository.userInRegistration

    fun requestEmailVerificationEmail(email: String, firstName: String, lastName: String, language: String): Completable {
        return userRepository.requestEmailVerificationMail(email, firstName, lastName, language)
    }

    fun getMusic(musicId: Int): String {
        return masterDataRepository.getMusic(musicId)
    }

    fun getMusics(musicIds: List<Int>): List<String> {
        return masterDataRepository.getMusics(musicIds)
    }

    /**
     * Uses the region lookup, so a partybase id and a region id resolve through the same mapping.
     */
    fun getPartybase(baseId: Int): String {
        return masterDataRepository.getRegionString(baseId)
    }

    fun isUserLoggedIn(): Boolean {
        return userRepository.isUserLoggedIn()
    }

    fun isUserFacebookUser(): Boolean {
        return userRepository.isFacebookUser()
    }

    fun isEmailVerified(): Boolean {
        return userRepository.isEmailVerified()
    }

    fun refreshUser(): Completable {
        return userRepository.refreshUser()
    }

    /**
     * Calls the same repository method as getSharedMasterData.
     */
    fun getMasterData(): Single<SharedMasterData> {
        return masterDataRepository.getSharedMasterData()
    }

    /**
     * Synchronous counterpart of getMasterData that returns the already loaded data instead of a
     * Single.
     */
    fun getLoadedSharedMasterData(): SharedMasterData {
        return masterDataRepository.getLoadedSharedMasterData()
    }

    fun observeUser(): Observable<Unit> {
        return userRepository.observeUser()
    }

    /**
     * Forwards to saveUserSettings for the given userId, not the current user.
     */
    fun saveSaveUserSettings(userId: String, userSettings: UserSettings): Completable {
        return userRepository.saveUserSettings(userId, userSettings)
    }

    fun changePassword(old: String, new: String): Completable {
        return userRepository.changePassword(old, new)
    }

    fun setHomebase(homebaseId: Int): Completable {
        return userRepository.setHomebase(homebaseId)
    }

    fun setMusicGenres(musicGenres: List<Int>): Completable {
        return userRepository.setMusicGenres(musicGenres)
    }
}
