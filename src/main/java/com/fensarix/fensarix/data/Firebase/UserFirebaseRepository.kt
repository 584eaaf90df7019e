/*
 * Wraps FirebaseAuth sign-in, registration and password calls and Realtime Database reads and
 * writes under the User, Friendship, PushSettings and NightHero nodes, exposing them as RxJava
 * Completable, Single and Observable values. Two pieces of mutable state tie the methods together.
 * userInRegistration is filled by startUserRegistration, completed by the caller, and consumed and
 * cleared by registerNewUser. currentUser caches the mapped User: currentUser() or observeUser
 * fill it, createNightHero, setHomebase, setMusicGenres and changePassword read it and fail when
 * it is empty, and logoutUser clears it together with the auth session.
 */
package com.fensarix.fensarix.data.Firebase

import android.text.TextUtils
import android.util.Log
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ServerValue
import com.fensarix.fensarix.data.MessagingInstanceIDService
import com.fensarix.fensarix.data.Model.EmailTasks.EmailTaskVerifyEmailEntity
import com.fensarix.fensarix.data.Model.NightHeroEntity
import com.fensarix.fensarix.data.Model.UserEntity
import com.fensarix.fensarix.data.Model.UserSettingsEntity
import com.fensarix.fensarix.data.toDate
import com.fensarix.fensarix.domain.UserStats
import com.fensarix.fensarix.domain.model.BackendRole
import com.fensarix.fensarix.domain.model.User
import com.fensarix.fensarix.domain.model.UserInRegistration
import com.fensarix.fensarix.domain.model.UserSettings
import com.fensarix.fensarix.domain.model.invitations.NightHeroInvitation
import com.fensarix.fensarix.domain.repositories.UserRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import io.reactivex.subjects.Subject
import java.util.Locale
import java.util.UUID

/**
 * Firebase backed [UserRepository]: authentication, registration and user data.
 */
class UserFirebaseRepository : FirebaseRepository(), UserRepository {
    
    /**
     * Tag used for every Log call in this class.
     */
    override val logTag : String = "UserFirebaseRepository"
    /**
     * Cached domain user, set by getUserInformation and by each observeUser emission and cleared
     * by logoutUser; no other method here reloads it, so a null value means currentUser() has not
     * yet succeeded since login.
     */
    private var currentUser : User? = null
    private val mAuth = FirebaseAuth.getInstance()
    /**
     * Created lazily by getConnectedObserver and then shared by every later caller, so the
     * database keeps a single listener on the connection state.
     */
    private var connectedSubject : BehaviorSubject<Boolean>? = null
    /**
     * A PublishSubject does not replay, so only subscribers present when logoutUser runs receive
     * the event.
     */
    private val logoutSubject = PublishSubject.create<Unit>()
    /**
     * Holds registration data between startUserRegistration and registerNewUser; registerNewUser
     * sets it back to null once the profile map is built.
     */
    override var userInRegistration : UserInRegistration? = null
    
    /**
     *
     * @return User is authenticated and his e-mail has been verified or not
     */
    override fun isEmailVerified() : Boolean {
        
        // No signed-in Firebase user yields false, the same as an unverified one.
        return mAuth.currentUser?.isEmailVerified ?: false
    }
    
    /**
     *
     * @return Whether the current user signed in with Facebook; false if no user
     * is logged in
     */
    override fun isFacebookUser() : Boolean {
        
        // Compares against the provider id string that Firebase uses for Facebook sign-ins; no
        // signed-in user gives false.
        return mAuth.currentUser?.providers?.contains("facebook.com") ?: false
    }
    
    override fun refreshUser() : Completable {
        
        // reload() fetches the server copy of the Firebase user, so values such as isEmailVerified
        // only change after this Completable has completed.
        return Completable.create { emitter ->
            val current =  mAuth.currentUser
            if (current == null) {
                // The error goes to the subscriber because it happens inside create; nothing is
                // thrown to the caller.
                emitter.onError(Throwable("No user logged in"))
                return@create
            }
            
            current.reload().addOnCompleteListener { task ->
            
                if (task.isSuccessful) {
                    emitter.onComplete()
    
                } else {
                    emitter.onError(task.exception!!)
                }
            }
        }
    }
    
    override fun requestEmailVerificationMail(
        email : String,
        firstName : String,
        lastName : String,
        language : String
    ) : Completable {
        
        // Each call adds a new child with a generated key under Email/Task, so repeated calls
        // queue repeated mail tasks rather than overwriting one.
        val database = database.reference.child("Email/Task")
        val mailTask = EmailTaskVerifyEmailEntity(email, firstName, lastName)
        return setEntityWithAutoId(database, mailTask)
    }
    
    /**
     * Starts a new registration for the given credentials.
     * *
     * @param email, may not be nil
     * @param password, may nil, when the authentication takes place via external provider
     */
    override fun startUserRegistration(
        email : String,
        password : String?,
        iD : String?
    ) {
        
        // Replaces any earlier registration; password is null for external provider sign-ins, and
        // the region starts at -1 until the caller sets it.
        userInRegistration = UserInRegistration(iD, email, password, region = -1)
    }
    
    /**
     * We can use this function whenever we already have a user logged in, but the
     * user is not exist in the User database.
     *
     * @exception If no user is currently logged in
     */
    override fun startUserRegistrationForLoggedInUser() {
        
        // Throws synchronously instead of returning an error stream.
        val firebaseUser : FirebaseUser = mAuth.currentUser
                                          ?: throw Exception("No user authenticated")
        
        // The email!! throws if the Firebase account has no e-mail; the uid becomes the
        // registration id and no password is passed, because registerNewUser reuses the signed-in
        // account anyway.
        startUserRegistration(firebaseUser.email!!, null, firebaseUser.uid)
    }
    
    /**
     *
     * Checks whether any sign-in method is registered for the given e-mail.
     */
    override fun checkIfUserExists(email : String) : Single<Boolean> {
        
        // SingleSubject.create resolves to Single.create, so the Single ends with the first
        // callback of fetchSignInMethodsForEmail.
        return SingleSubject.create { emitter ->
            mAuth.fetchSignInMethodsForEmail(email)
                .addOnCompleteListener { task ->
            
                    if (!task.isSuccessful) {
                        emitter.onError(task.exception!!)
                        return@addOnCompleteListener
                    }
                    // True only if the result and its method list are non-null and the list has at
                    // least one entry; a known e-mail with one method gives size 1 and true, while
                    // an unknown e-mail gives an empty list and false.
                    val hasUser = task.result != null && task.result!!.signInMethods != null && task.result!!.signInMethods!!.size > 0
                    emitter.onSuccess(hasUser)
                }
        }
    }
    
    /**
     *
     * This function requires that we have a valid userInRegistration, and it must be
     * provided via startUserRegistration or startUserRegistrationForLoggedInUser().
     */
    override fun registerNewUser() : Completable {
        // Snapshot taken when registerNewUser is called; the flatMapCompletable step below reads
        // the field again when it runs, so the field must still be set at that time.
        val userInRegistration = this.userInRegistration
        
        return Single.create<FirebaseUser> { emitter ->
    
            if (userInRegistration == null ||
                userInRegistration.email.isNullOrEmpty()) {
                emitter.onError(Throwable("No registration user data or e-mail found!"))
                return@create
            }
            
            // e-mail exists
            val email : String = userInRegistration.email!!
            
            // An already signed-in user, for example after startUserRegistrationForLoggedInUser or
            // a Facebook login, gets the profile attached without creating a new auth account.
            val currentUser = mAuth.currentUser
            if (currentUser != null) {
                emitter.onSuccess(currentUser)
            
            } else {
                
                // user provides password
                val password = userInRegistration.password
                // Without an existing session an account can only be created with a non-empty
                // password; otherwise the Single fails before anything is written.
                if (!password.isNullOrEmpty()) {
    
                    mAuth.createUserWithEmailAndPassword(email, password)
                        .addOnCompleteListener { task ->
    
                            if (task.isSuccessful) {
                                val firebaseUser = task.result!!.user
                                emitter.onSuccess(firebaseUser)
    
                            } else {
                                emitter.onError(task.exception!!)
                            }
                        }
                } else {
                    
                    // no password to register with
                    emitter.onError(Throwable("Error"))
                }
            }
        }
                  .flatMapCompletable { firebaseUser ->
    
                      val userInRegistration = this.userInRegistration!!
                      // firstName, lastName, dateOfBirth and musicGenres must have been set on the
                      // registration object; a null one throws inside the mapper, which RxJava
                      // turns into an error of the returned Completable.
                      val firstName = userInRegistration.firstName!!
                      val lastName = userInRegistration.lastName!!
                      val email = userInRegistration.email!!
                      // Two-letter style language code of the device locale, stored in the
                      // profile.
                      val language = Locale.getDefault().language
                      // Subscribed on its own and only logged, so a failed mail request neither
                      // delays nor fails the registration.
                      this.requestEmailVerificationMail(email, firstName, lastName, language)
                          .subscribe(
                              { Log.d(logTag, "E-mail verification sent") },
                              { error -> Log.e(logTag, error.message ?: error.toString()) }
                          )
    
                      // Keys are the child names of the User node; updateChildren writes only
                      // these, so other children already under User/<uid> stay untouched.
                      // MasterKey is a new random UUID per registration and is what
                      // getUserByMasterKey later matches.
                      val userProps = hashMapOf(
                          "FirstName" to firstName,
                          "LastName" to lastName,
                          "DateOfBirth" to userInRegistration.dateOfBirth!!.time,
                          "Region" to userInRegistration.region,
                          "Gender" to userInRegistration.gender,
                          "MusicGenres" to userInRegistration.musicGenres!!,
                          "MasterKey" to UUID.randomUUID().toString(),
                          "Language" to language,
                          "Email" to email
                      )
    
                      // registration data is no longer needed
                      this.userInRegistration = null
    
                      // The profile lives under User/<uid>, the same path getUser and
                      // getUserInformation read.
                      val database = database.reference.child("User")
                          .child(firebaseUser.uid)
                      
                      Completable.create { emitter ->
                          try {
                              // The try catches exceptions thrown synchronously by updateChildren,
                              // while write failures arrive through the completion listener.
                              database.updateChildren(userProps, createCompletionListener(emitter))
                      
                          } catch (e : Throwable) { emitter.onError(e) }
                      }
                  }
    }
    
    // Emits every time the user is logged out.
    override fun getLogoutEvent() : Subject<Unit> {
        
        // Always the same subject instance, the one logoutUser pushes to.
        return logoutSubject
    }
    
    /**
     * Looks up the user whose MasterKey matches the given key.
     */
    override fun getUserByMasterKey(masterKey :  String) : Single<User> {
        
        val database = database.getReference("User")
        // Result is mapped but, unlike currentUser(), does not touch the cached user.
        return getEntity(database, object : GenericTypeIndicator<UserEntity>() {}, "MasterKey", masterKey)
                                                   .map { mapUserEntity(it) }
    }
    
    override fun getUser(userId :  String) : Single<User> {
        
        val db = database.getReference("User").child(userId)
        // Reads User/<userId> once and maps it; the cache is not updated.
        return getEntity(db, object : GenericTypeIndicator<UserEntity>() {})
           .map { mapUserEntity(it) }
    }
    
    override fun unfriend(userId :  String, friendUserId :  String) : Completable {
        
        // Deletes only the userId to friendUserId entry; the reverse entry under
        // Friendship/friendUserId/userId is not touched here.
        val ref = database.getReference(String.format("Friendship/%s/%s", userId, friendUserId))
        return removeValue(ref)
    }
    
    /**
     * Enables or disables the local persistence of the database.
     *
     * @param enabled Whether persistence should be enabled or not
     */
    override fun setCacheEnabled(enabled : Boolean) {
        
        Log.d(logTag, "setCacheEnabled database to $enabled")
        // The flag on FirebaseRepository is updated before the database call. Firebase only
        // accepts setPersistenceEnabled before the database instance is first used, so calling
        // this later raises an exception.
        FirebaseRepository.persistanceEnabled = enabled
        database.setPersistenceEnabled(enabled)
    }
    
    /**
     * Exposes the connection subject on a public api.
     * @returns subject emitting whether the client is connected to the database
     */
    override fun getConnectedObserver() : BehaviorSubject<Boolean> {
        
        Log.d(logTag, "getConnectedObserver")
        val subject = connectedSubject
        // Returning the existing subject keeps a single listener on .info/connected.
        if (subject != null) return subject
        
        // Starts at false, so new subscribers see "disconnected" until the first real value
        // arrives.
        connectedSubject = BehaviorSubject.createDefault(false)
        val reference = database.getReference(".info/connected")
        val realtime : Observable<Boolean> = listenToEntity(reference, object : GenericTypeIndicator<Boolean>() {})
        // The subject is subscribed as an observer, so an error or completion of the listener
        // terminates it for every present and later caller.
        realtime.subscribe(connectedSubject!!)
        return connectedSubject!!
    }
    
    /**
     *
     * @return If any user is logged in yet
     */
    override fun isUserLoggedIn() : Boolean {
        
        return mAuth.currentUser != null
    }
    
    /**
     *
     * @param email User's e-mail for login
     * @param password User's password
     * returns: Completable that completes once the user is signed in
     */
    override fun loginUser(email :  String, password :  String) : Completable {
        
        return Completable.create { emitter ->
    
            if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
    
                emitter.onError(Throwable("Email and Password Need to be provided"))
                return@create
            }
    
            Log.d(logTag, "Starting sign in for $email")
            mAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener { auth ->
    
                    if (auth.isSuccessful) {
                        Log.d(logTag, "successful logged in $email")
                        emitter.onComplete()
    
                    }else {
                        emitter.onError(auth.exception!!)
                    }
                }
        }
    }
    
    override fun sendPasswordResetEmail(email : String) : Completable {

        // Completes once Firebase has accepted the reset request; task failures are passed on
        // unchanged.
        return Completable.create { emitter ->
            mAuth.sendPasswordResetEmail(email)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) emitter.onComplete() else emitter.onError(task.exception!!)
                }
        }
    }

    /**
     * Signs in with a Facebook access token.
     * returns: Completable that fails with the sign-in error, if any
     */
    override fun loginFacebookUser(accessToken : String) : Completable {
        
        // Building the credential inside create means a failure there also reaches the subscriber
        // as an error.
        return Completable.create { emitter ->
            val credential = FacebookAuthProvider.getCredential(accessToken)
            mAuth.signInWithCredential(credential)
                .addOnCompleteListener { authTask ->
    
                    if (authTask.isSuccessful) {
                        Log.d(logTag, "successfully logged in with facebook")
                        emitter.onComplete()
    
                    } else {
                        emitter.onError(authTask.exception!!)
                    }
                }
        }
    }
    
    /**
     * if local data available it returns back without network usage
     * if needed it queries data from the network
     */
    override fun currentUser() : Single<User> {
        
        // Cache hit returns without network use; after logoutUser the cache is empty again.
        val user = currentUser
        if (user != null) {
            return SingleSubject.just(user)
        }
        // On a cache miss User/<uid> is fetched and cached by getUserInformation, and only then is
        // the push token registered, so the token write happens once per cache fill, not on every
        // call.
        return if (mAuth.currentUser != null) {
            
            val userID = mAuth.currentUser!!.uid
            getUserInformation(userID)
                  .doOnSuccess { firstTimeUserFetched() }
            
        } else SingleSubject.error(Throwable("No User logged in"))
    }
    
    /**
     * Needs both a signed-in uid and a non-empty messaging token, otherwise it does nothing.
     * Adding writes PushSettings/<uid>/Tokens/<token> = true plus the device language, while
     * removing deletes only that token entry. The writes are not awaited.
     */
    private fun handlePushToken(add: Boolean) {
        
        val token = MessagingInstanceIDService.token
        val user = mAuth.currentUser
        val userId = user?.uid
        if (userId.isNullOrEmpty()) return
        if (token.isNullOrEmpty()) return
        
        val pushTokenRef = database.getReference(String.format("PushSettings/%s/Tokens/%s", user!!.uid, token))
        if (add) {
            pushTokenRef.setValue(true)
            val defaultLangRef = database.getReference(String.format("PushSettings/%s/Language", user.uid))
            defaultLangRef.setValue(Locale.getDefault().language)
            
        } else {
            pushTokenRef.removeValue()
        }
    }
    
    /**
     * Registers the push token and language of the user once it has been fetched.
     */
    fun firstTimeUserFetched() {
        
        // Called from currentUser() after the first successful fetch.
        handlePushToken(true)
    }
    
    /**
     * Logs out the user: removes its push token, notifies the logout subscribers
     * and clears the registration and user data.
     */
    override fun logoutUser() {
        
        // Must run before signOut because the uid comes from mAuth.currentUser; after signOut it
        // would return without removing the token.
        handlePushToken(false)
        
        // Subscribers are notified while the Firebase session and cached user still exist.
        logoutSubject.onNext(Unit)
        
        userInRegistration = null
        currentUser = null
        mAuth.signOut()
    }
    
    /**
     * Observes User changes. This is a long-lasting subscription to the UserEntity
     * change stream.
     */
    override fun observeUser() : Observable<Unit> {
        
        // The !! throws at call time if currentUser() has not filled the cache yet.
        val id = currentUser!!.iD
        val database = database.getReference("User").child(id)
        // Each change of User/<id> is remapped into the cache, and the stream only emits Unit, so
        // subscribers read the new data through currentUser().
        return listenToEntity(database, object : GenericTypeIndicator<UserEntity>() {})
                                            .map { currentUser = mapUserEntity(it) }
                                            .map { Unit }
    }
    
    override fun createNightHero(nightHeroInvitation : NightHeroInvitation) : Completable {
        
        val user = currentUser
        if (user == null) {
            return Completable.error(Throwable("No user logged in!"))
        }
    
        // Entry is keyed by event cluster and user id, so a second call for the same cluster
        // overwrites the first.
        val database = database
                .getReference(String.format("NightHero/%s/Users/%s", nightHeroInvitation.eventClusterID, user.iD))
        
        val nightHero = NightHeroEntity()
        // ServerValue.TIMESTAMP is a placeholder that the server replaces with its own time on
        // write.
        nightHero.CreatedAt = ServerValue.TIMESTAMP
        // firstName, lastName and NumberOfGuests must be non-null or this throws before any
        // Completable is returned.
        nightHero.FirstName = user.firstName!!
        nightHero.LastName = user.lastName!!
        nightHero.InvitedAt = nightHeroInvitation.createdAt
        nightHero.InvitedBy = nightHeroInvitation.invitedBy
        nightHero.InviteID = nightHeroInvitation.id
        nightHero.NumberOfGuests = nightHeroInvitation.NumberOfGuests!!
        
        return setValue(database, nightHero)
    }
    
    override fun keepAlive() : Single<String> {
        
        // Reads the KeepAlive node once as a string.
        return getEntity(database.getReference("KeepAlive"), object : GenericTypeIndicator<String>() {})
    }
    
    override fun setHomebase(region : Int) : Completable {
        
        val user = currentUser
        if (user == null) {
            return Completable.error(Throwable("User not found"))
        }
    
        // The cache is changed immediately, before and regardless of the database write.
        user.region = region
        val db = database.getReference(String.format("User/%s/Region", user.iD))
        return setValue(db, region)
    }
    
    override fun setMusicGenres(new : List<Int>) : Completable {
        
        val user = currentUser
        if (user == null) {
            return Completable.error(Throwable("User not found"))
        }
    
        user.musicGenres = new
        // setValue replaces the whole stored list, and the cached user gets the same list
        // reference.
        val db = database.getReference(String.format("User/%s/MusicGenres", user.iD))
        return setValue(db, new)
    }
    
    override fun changePassword(old : String, new : String) : Completable {
        
        return Completable.create { emitter ->
            val user = currentUser
            val authUser = mAuth.currentUser
    
            if (user != null && authUser != null) {
                // Firebase requires a recent sign-in before updatePassword, hence the
                // reauthentication with the cached e-mail and the old password; a null cached
                // e-mail throws inside create and becomes an error.
                val credentials = EmailAuthProvider.getCredential(user.email!!, old)
                authUser.reauthenticate(credentials)
                    .addOnCompleteListener { reauthTask ->
    
                        if (reauthTask.isSuccessful) {
                            authUser.updatePassword(new)
                                .addOnCompleteListener { task ->
    
                                    if (task.isSuccessful) {
                                        emitter.onComplete()
    
                                    } else {
                                        // Only the message is kept, so callers lose the exception
                                        // type.
                                        val message = task.exception!!.message
                                        emitter.onError(Throwable(message))
                                    }
                                }
                        } else {
                            // Every reauthentication failure, network errors included, is reported
                            // as a wrong password.
                            emitter.onError(Throwable("Wrong Password"))
                        }
                    }
            } else {
                emitter.onError(Throwable("No user"))
            }
        }
    }
    
    override fun saveUserSettings(userId :  String, userSettings : UserSettings) : Completable {
        
        // setValue replaces the whole Settings node with these five flags.
        val db = database.getReference(String.format("User/%s/Settings", userId))
        val userSettingsEntity = UserSettingsEntity()
        userSettingsEntity.NotifyEventInvite = userSettings.notifyEventInvite
        userSettingsEntity.NotifyFriendRequest = userSettings.notifyFriendRequest
        userSettingsEntity.NotifyHeroInvite = userSettings.notifyHeroInvite
        userSettingsEntity.ShareCheckins = userSettings.shareCheckins
        userSettingsEntity.ShareNextEvent = userSettings.shareNextEvent
        return setValue(db, userSettingsEntity)
    }
    
    private fun mapUserEntity(userEntity : UserEntity) : com.fensarix.fensarix.domain.model.User {
        
        // Stats and Settings are read without null checks, so the entity must carry both.
        val userStats = UserStats(userEntity.Stats.FriendsCount,
                                  userEntity.Stats.CheckIns)
        val settings = UserSettings(userEntity.Settings.NotifyFriendRequest,
                                    userEntity.Settings.NotifyHeroInvite,
                                    userEntity.Settings.NotifyEventInvite,
                                    userEntity.Settings.ShareCheckins,
                                    userEntity.Settings.ShareNextEvent)
        
        // Key!! is required. A missing NightHeroAt becomes an empty map and a missing Owns an
        // empty list, while an Owns entry such as k to v becomes Pair(k, v).
        return User(
                userEntity.Key!!,
                userEntity.FirstName,
                userEntity.LastName,
                userEntity.Email,
                userEntity.DateOfBirth.toDate(),
                userEntity.MasterKey,
                userEntity.Region,
                userEntity.MusicGenres,
                userEntity.NightHeroAt ?: mapOf(),
                BackendRole.fromInt(userEntity.BackendRole),
                settings,
                userStats,
                userEntity.Owns?.map { v -> Pair(v.key, v.value) } ?: listOf()
        )
    }
    
    /**
     * Same read as getUser, but every mapped result also replaces the cached currentUser.
     */
    private fun getUserInformation(userID : String) : Single<User> {
        
        val mDatabaseUser = database.getReference("User").child(userID)
        val stream = getEntity(mDatabaseUser, object : GenericTypeIndicator<UserEntity>() {})
        return stream.map {
            val user = mapUserEntity(it)
            currentUser = user
            user
        }
    }
}
