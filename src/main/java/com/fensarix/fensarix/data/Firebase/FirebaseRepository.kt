/*
 * Wraps Firebase Realtime Database reads and writes in RxJava types for subclass repositories.
 * Each read attaches a ValueEventListener made by one of the createListener,
 * createNullableListener or createChildListener builders. These builders post a TIMEOUT callback
 * on the main looper that emits NHExceptionTimeout through EmitterWrapper, unless data or a
 * cancellation arrives first and clears it. Snapshots are decoded with a GenericTypeIndicator, and
 * any BaseEntity gets its Key from the snapshot key. When the companion flag persistanceEnabled is
 * set, getEntity and getFirstEntity instead use singleEntityTimedOut, which may wait up to
 * PERSISTANCE_CACHE_TIMEOUT ms for a fresher value; writes finish through a shared
 * CompletionListener.
 */
package com.fensarix.fensarix.data.Firebase

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.fensarix.fensarix.data.EmitterWrapper
import com.fensarix.fensarix.data.Model.BaseEntity
import com.fensarix.fensarix.data.NHExceptionTimeout
import com.fensarix.fensarix.domain.NHOptional

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.SingleSubject

import java.util.concurrent.TimeUnit

abstract class FirebaseRepository {

    /**
     * Returns an anonymous subclass so the reified T is fixed in its supertype, which is where
     * GenericTypeIndicator reads the type at runtime.
     */
    private inline fun <reified T> getGenericTypeIndicator(): GenericTypeIndicator<T> {
        return object : GenericTypeIndicator<T>() {}
    }

    /**
     * Same as getGenericTypeIndicator, but the captured type is the nullable T?, for use with the
     * nullable read paths.
     */
    private inline fun <reified T> getOptionalGenericTypeIndicatorS(): GenericTypeIndicator<T?> {
        return object : GenericTypeIndicator<T?>() {}
    }

    /**
     * Taken once per repository instance from the default app; subclasses build all their
     * references and queries from it.
     */
    protected val database: FirebaseDatabase = FirebaseDatabase.getInstance()

    /**
     * The extension compiles to the same JVM signature as the member getEntity(Query,
     * GenericTypeIndicator) below, so it needs its own JVM name to avoid a clash.
     */
    @JvmName("getEntityOfQuery")
    protected fun <T> Query.getEntity(genericTypeIndicator: GenericTypeIndicator<T>): Single<T> = getEntity(this, genericTypeIndicator)

    /**
     * One-shot read of the whole query result. persistanceEnabled is checked on each subscription,
     * so switching the flag affects only later subscriptions.
     */
    protected fun <T> getEntity(databaseReference: Query, genericTypeIndicator: GenericTypeIndicator<T>): Single<T> {

        return SingleSubject.create<T> { singleEmitter ->
            if (persistanceEnabled)
                singleEntityTimedOut(databaseReference, genericTypeIndicator, this::snapshotToEntity, singleEmitter)
            else
                singleEntityInstant(databaseReference, genericTypeIndicator, this::snapshotToEntity, singleEmitter)
        }
    }

    /**
     * Always takes the instant path. A missing node decodes to null, and the null is wrapped in
     * NHOptional and emitted as a value rather than as an error.
     */
    protected fun <T> getNullableEntity(databaseReference: Query, genericTypeIndicator: GenericTypeIndicator<T?>): Single<NHOptional<T?>> {
        return SingleSubject.create<NHOptional<T?>> { singleEmitter ->
            singleNullableEntityInstant(databaseReference, genericTypeIndicator, this::snapshotToEntity, singleEmitter)
        }
    }

    /**
     * One-shot read delivered through a MaybeEmitter, with the same timeout and decoding as the
     * Single variant.
     */
    protected fun <T> tryGetEntity(databaseReference: Query, genericTypeIndicator: GenericTypeIndicator<T>): Maybe<T> {
        return Maybe.create { maybeEmitter -> maybeEntityInstant(databaseReference, genericTypeIndicator, this::snapshotToEntity, maybeEmitter) }
    }

    /**
     * Decodes only the first child of the result, for queries that return a set of matches. With
     * no children, first() throws and the listener emits that as an error.
     */
    protected fun <T> getFirstEntity(databaseReference: Query, genericTypeIndicator: GenericTypeIndicator<T>): Single<T> {
        return SingleSubject.create<T> { singleEmitter ->
            if (persistanceEnabled) {
                singleEntityTimedOut(databaseReference, genericTypeIndicator, this::snapshotFirstChildToEntity, singleEmitter)
            } else {
                singleEntityInstant(databaseReference, genericTypeIndicator, this::snapshotFirstChildToEntity, singleEmitter)
            }


        }
    }

    /**
     * addListenerForSingleValueEvent delivers one event and then detaches itself, so no removal is
     * needed here.
     */
    private fun <T> maybeEntityInstant(
            query: Query,
            genericTypeIndicator: GenericTypeIndicator<T>,
            transformer: (snapshot: DataSnapshot, genericTypeIndicator: GenericTypeIndicator<T>) -> T,
            maybeEmitter: MaybeEmitter<T>) {

        query.addListenerForSingleValueEvent(createListener(genericTypeIndicator, transformer, maybeEmitter))
    }

    private fun <T> singleEntityInstant(
            query: Query,
            genericTypeIndicator: GenericTypeIndicator<T>,
            transformer: (snapshot: DataSnapshot, genericTypeIndicator: GenericTypeIndicator<T>) -> T,
            singleEmitter: SingleEmitter<T>) {

        // The listener's 10 s timeout is already scheduled when createListener returns, before the
        // listener is attached.
        query.addListenerForSingleValueEvent(createListener(genericTypeIndicator, transformer, singleEmitter))
    }

    private fun <T> singleNullableEntityInstant(query: Query,
                                                genericTypeIndicator: GenericTypeIndicator<T?>,
                                                transformer: (snapshot: DataSnapshot, genericTypeIndicator: GenericTypeIndicator<T?>) -> T?,
                                                singleEmitter: SingleEmitter<NHOptional<T?>>) {
        // Same one-shot attach as singleEntityInstant, but the listener wraps its result in
        // NHOptional.
        query.addListenerForSingleValueEvent(createNullableListener(genericTypeIndicator, transformer, singleEmitter))
    }

    /**
     * Uses a persistent listener so a server value can follow a first value served from cache.
     * Example: first value at 120 ms, so 120 < 500 and a 380 ms timer starts. If a second value
     * comes at 300 ms, the else branch emits it and the timer finds calledBack set. With no second
     * value, the timer emits the cached one. This path schedules no TIMEOUT callback.
     */
    private fun <T> singleEntityTimedOut(
            query: Query,
            genericTypeIndicator: GenericTypeIndicator<T>,
            transformer: (snapshot: DataSnapshot, genericTypeIndicator: GenericTypeIndicator<T>) -> T,
            singleEmitter: SingleEmitter<T>) {

        // Measured from the moment of subscription, since this runs inside the create block.
        val start = System.currentTimeMillis()

        val valueEventListener: ValueEventListener = object : ValueEventListener {
            // Set by whichever branch emits first, so the timer and a later onDataChange cannot
            // both emit.
            var calledBack = false
            // Holds the latest decoded value; the timer emits whatever is stored when it fires,
            // not the value that started it.
            var entity: T? = null
            // Ensures at most one timer is started; any value after the first goes straight to the
            // else branch.
            var waitingForSecondValue = false

            // Detaches the listener before erroring so no further callbacks reach the finished
            // emitter.
            override fun onCancelled(databaseError: DatabaseError) {
                query.removeEventListener(this)
                singleEmitter.onError(Throwable(databaseError.message))
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                try {
                    entity = transformer(dataSnapshot, genericTypeIndicator)

                    // A value arriving this early may come from the local cache; wait briefly for a newer one
                    val timeframe = System.currentTimeMillis() - start
                    if (timeframe < PERSISTANCE_CACHE_TIMEOUT && !waitingForSecondValue) {
                        // Remaining part of the window; for a first value at 120 ms this is 500 −
                        // 120 = 380 ms.
                        val timerDuration = PERSISTANCE_CACHE_TIMEOUT - timeframe

                        waitingForSecondValue = true
                        // Completable.timer fires on RxJava's computation scheduler, so this block
                        // runs off the thread that delivered the snapshot.
                        Completable.timer(timerDuration, TimeUnit.MILLISECONDS).subscribe {
                            if (!calledBack) {
                                calledBack = true
                                query.removeEventListener(this)
                                try {
                                    singleEmitter.onSuccess(entity!!)
                                } catch (throwable: Throwable) {
                                    Log.e("firebase", "error reading ${query.ref}", throwable)
                                    singleEmitter.onError(throwable)
                                }
                            }
                        }
                    } else {
                        // Reached for a second value inside the window or any first value after
                        // it; the value is emitted at once and the pending timer is neutralised.
                        calledBack = true
                        query.removeEventListener(this)
                        singleEmitter.onSuccess(entity!!)
                    }


                } catch (throwable: Throwable) {
                    // A failed decode stops listening, logs the reference, and fails the Single.
                    query.removeEventListener(this)
                    Log.e("firebase", "error reading ${dataSnapshot.ref}", throwable)
                    singleEmitter.onError(throwable)
                }
            }
        }

        // Stays attached until one of the emitting branches or onCancelled removes it.
        query.addValueEventListener(valueEventListener)
    }

    /**
     * Matches children whose searchKey child equals searchValue and returns the first of them; no
     * match ends in an error from snapshotFirstChildToEntity.
     */
    protected fun <T> getEntity(databaseReference: DatabaseReference, genericTypeIndicator: GenericTypeIndicator<T>, searchKey: String, searchValue: String): Single<T> {
        val query: Query = databaseReference.orderByChild(searchKey).equalTo(searchValue)
        return getFirstEntity(query, genericTypeIndicator)
    }


    /**
     * One-shot read that decodes every child into a list, independent of persistanceEnabled.
     */
    protected fun <T> getEntities(query: Query, genericTypeIndicator: GenericTypeIndicator<T>): Single<List<T>> {
        return SingleSubject.create { singleEmitter ->
            query.addListenerForSingleValueEvent(createChildListener(genericTypeIndicator, singleEmitter))
        }
    }

    /**
     * Returns all children whose orderByChild value equals filterValue, in the order Firebase
     * returns them.
     */
    protected fun <T> getEntities(databaseReference: DatabaseReference, genericTypeIndicator: GenericTypeIndicator<T>, orderByChild: String, filterValue: String): Single<List<T>> {
        val query: Query = databaseReference.orderByChild(orderByChild).equalTo(filterValue)

        return getEntities(query, genericTypeIndicator)
    }

    /**
     * Page read ordered by each child's "order" value, starting at startAt and returning at most
     * rows children.
     */
    protected fun <T> getEntities(databaseReference: DatabaseReference, genericTypeIndicator: GenericTypeIndicator<T>, startAt: String?, rows: Int): Single<List<T>> {
        val query: Query = databaseReference.orderByChild("order").startAt(startAt).limitToFirst(rows)

        return getEntities(query, genericTypeIndicator)
    }

    /**
     * Emits on every change until disposed. The timeout is cleared by the first event, so later
     * gaps between changes never time out.
     */
    protected fun <T> listenToNullableEntity(query: Query, genericTypeIndicator: GenericTypeIndicator<T?>): Observable<NHOptional<T?>> {
        Log.d(logTag, "listening entity for ${query.ref}")
        // The listener is assigned on subscribe. The removal hook runs only after a subscription,
        // by which time it has been set.
        lateinit var listener: ValueEventListener
        return Observable.create<NHOptional<T?>> { observableEmitter ->
            listener = createNullableListener(genericTypeIndicator, this::snapshotToEntity, observableEmitter)
            // Each subscription registers its own listener and timeout. The latest one is what
            // an error, completion or dispose removes.
            query.addValueEventListener(listener)
        }.doFinally { query.removeEventListener(listener) }
    }

    /**
     * Non-null variant of listenToNullableEntity; each change is decoded and emitted until an
     * error or dispose runs doFinally.
     */
    protected fun <T : Any> listenToEntity(query: Query, genericTypeIndicator: GenericTypeIndicator<T>): Observable<T> {
        Log.d(logTag, "listening entity for ${query.ref}")
        // Assigned inside the create block before doFinally can run, for the same reason noted in
        // listenToNullableEntity.
        lateinit var listener: ValueEventListener
        return Observable.create<T> { observableEmitter ->
            listener = createListener(genericTypeIndicator, this::snapshotToEntity, observableEmitter)
            query.addValueEventListener(listener)
        }.doFinally { query.removeEventListener(listener) }
    }


    /**
     * The cast is unchecked under erasure, so a null from an absent node passes through as null.
     * Setting Key lets the entity carry its own node name.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun <T> snapshotToEntity(dataSnapshot: DataSnapshot, genericTypeIndicator: GenericTypeIndicator<T>): T {
        val entity = dataSnapshot.getValue(genericTypeIndicator)
        if (entity is BaseEntity) {
            entity.Key = dataSnapshot.key
        }

        return entity as T
    }

    /**
     * A snapshot with no children makes first() throw NoSuchElementException, which callers turn
     * into an error emission.
     */
    internal fun <T> snapshotFirstChildToEntity(dataSnapshot: DataSnapshot, genericTypeIndicator: GenericTypeIndicator<T>): T {
        return snapshotToEntity(dataSnapshot.children.first(), genericTypeIndicator)
    }

    /**
     * Turns child events under the query into RepositoryEvent items; the wire-format path is used
     * only in the error message. No timeout is scheduled on this stream.
     */
    fun <T> observeChildren(query: Query, clazz: Class<T>): Observable<RepositoryEvent<T>> {
        lateinit var listener: ChildEventListener
        return Observable.create<RepositoryEvent<T>> { observableEmitter ->
            listener = createChildEventListener(clazz, observableEmitter, query.path.wireFormat())
            query.addChildEventListener(listener)

        }.doFinally {
            query.removeEventListener(listener)
        }
    }

    /**
     * Routes all four child callbacks through onDataChange with an event type; previousChildKey is
     * ignored, so ordering information is dropped.
     */
    private fun <T> createChildEventListener(clazz: Class<T>, observableEmitter: ObservableEmitter<RepositoryEvent<T>>, path: String): ChildEventListener {
        return object : ChildEventListener {
            override fun onCancelled(snapshot: DatabaseError) {
                observableEmitter.onError(Throwable("Error on listening to $path", snapshot.toException()))
            }

            /**
             * Moved children are emitted with their current value, like changes.
             */
            override fun onChildMoved(snapshot: DataSnapshot, previousChildKey: String?) {
                onDataChange(clazz, snapshot, observableEmitter, RepositoryEvent.ReposotoryEventType.Moved)
            }

            override fun onChildChanged(snapshot: DataSnapshot, previousChildKey: String?) {
                onDataChange(clazz, snapshot, observableEmitter, RepositoryEvent.ReposotoryEventType.Changed)
            }

            override fun onChildAdded(snapshot: DataSnapshot, previousChildKey: String?) {
                onDataChange(clazz, snapshot, observableEmitter, RepositoryEvent.ReposotoryEventType.Added)
            }

            /**
             * The snapshot passed on removal holds the child's last value, so the Removed event
             * still carries a full entity.
             */
            override fun onChildRemoved(snapshot: DataSnapshot) {
                onDataChange(clazz, snapshot, observableEmitter, RepositoryEvent.ReposotoryEventType.Removed)
            }

        }
    }

    /**
     * Decodes a single child with a plain Class. A null value, or any decode failure, errors the
     * emitter and ends the whole observeChildren stream.
     */
    fun <T> onDataChange(clazz: Class<T>, snapshot: DataSnapshot, emitter: ObservableEmitter<RepositoryEvent<T>>, eventType: RepositoryEvent.ReposotoryEventType) {
        try {
            val entity = snapshot.getValue(clazz)
            entity ?: throw NullPointerException("Null in firebase")

            // Checked on the class rather than the instance, so Key is set whenever T itself is a
            // BaseEntity type.
            if (BaseEntity::class.java.isAssignableFrom(clazz)) {
                (entity as BaseEntity).Key = snapshot.key
            }

            emitter.onNext(RepositoryEvent(entity, eventType))
        } catch (throwable: Throwable) {
            Log.e("firebase", "error reading ${snapshot.ref}", throwable)
            emitter.onError(throwable)
        }
    }

    /**
     * Emits the timeout as an error through the wrapper, whichever Rx type it wraps.
     */
    private fun <T> listenerTimedOut(emitter: EmitterWrapper<T>) {
        emitter.emit(NHExceptionTimeout("Query timed out."))
    }

    /**
     * Adapter overloads wrap the Single or Observable emitter in EmitterWrapper so one
     * implementation serves both.
     */
    private fun <T> createNullableListener(
            genericTypeIndicator: GenericTypeIndicator<T?>,
            transformer: (snapshot: DataSnapshot, genericTypeIndicator: GenericTypeIndicator<T?>) -> T?,
            singleEmitter: SingleEmitter<NHOptional<T?>>): ValueEventListener = createNullableListener(genericTypeIndicator, transformer, EmitterWrapper(singleEmitter))

    private fun <T> createNullableListener(
            genericTypeIndicator: GenericTypeIndicator<T?>,
            transformer: (snapshot: DataSnapshot, genericTypeIndicator: GenericTypeIndicator<T?>) -> T?,
            observableEmitter: ObservableEmitter<NHOptional<T?>>): ValueEventListener = createNullableListener(genericTypeIndicator, transformer, EmitterWrapper(observableEmitter))

    private fun <T> createNullableListener(
            genericTypeIndicator: GenericTypeIndicator<T?>,
            transformer: (snapshot: DataSnapshot, genericTypeIndicator: GenericTypeIndicator<T?>) -> T?,
            emitter: EmitterWrapper<NHOptional<T?>>): ValueEventListener {

        // Each listener owns its Handler, so removeCallbacksAndMessages(null) below clears only
        // this listener's timeout. The timer starts when the listener is built, not when data is
        // requested.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ listenerTimedOut(emitter) }, Companion.TIMEOUT)
        return object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                handler.removeCallbacksAndMessages(null)

                try {
                    val entity = transformer(dataSnapshot, genericTypeIndicator)
                    // Wrapping even a null result makes an absent node a value rather than an
                    // error.
                    val optional = NHOptional<T?>(entity)

                    emitter.emit(optional)
                } catch (throwable: Throwable) {
                    Log.e("firebase", "error reading ${dataSnapshot.ref}", throwable)
                    emitter.emit(throwable)
                }

            }

            // Cancellation clears the timeout first so the subscriber gets the database error, not
            // a later timeout.
            override fun onCancelled(databaseError: DatabaseError) {
                handler.removeCallbacksAndMessages(null)
                emitter.emit(Throwable(databaseError.message))
            }
        }
    }

    /**
     * Adapter for Single reads; wraps the emitter and delegates to the EmitterWrapper version.
     */
    private fun <T> createListener(
            genericTypeIndicator: GenericTypeIndicator<T>,
            transformer: (snapshot: DataSnapshot, genericTypeIndicator: GenericTypeIndicator<T>) -> T,
            singleEmitter: SingleEmitter<T>): ValueEventListener = createListener(genericTypeIndicator, transformer, EmitterWrapper(singleEmitter))

    /**
     * Adapter for Observable listens; wraps the emitter and delegates to the EmitterWrapper
     * version.
     */
    private fun <T> createListener(
            genericTypeIndicator: GenericTypeIndicator<T>,
            transformer: (snapshot: DataSnapshot, genericTypeIndicator: GenericTypeIndicator<T>) -> T,
            observableEmitter: ObservableEmitter<T>): ValueEventListener = createListener(genericTypeIndicator, transformer, EmitterWrapper(observableEmitter))

    /**
     * Adapter for Maybe reads; wraps the emitter and delegates to the EmitterWrapper version.
     */
    private fun <T> createListener(
            genericTypeIndicator: GenericTypeIndicator<T>,
            transformer: (snapshot: DataSnapshot, genericTypeIndicator: GenericTypeIndicator<T>) -> T,
            maybeEmitter: MaybeEmitter<T>): ValueEventListener = createListener(genericTypeIndicator, transformer, EmitterWrapper(maybeEmitter))

    /**
     * Same timeout and error handling as createNullableListener, but the decoded value is emitted
     * directly, without NHOptional.
     */
    private fun <T> createListener(
            genericTypeIndicator: GenericTypeIndicator<T>,
            transformer: (snapshot: DataSnapshot, genericTypeIndicator: GenericTypeIndicator<T>) -> T,
            emitter: EmitterWrapper<T>): ValueEventListener {

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ listenerTimedOut(emitter) }, Companion.TIMEOUT)

        return object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Cleared on every change, but only the first clearing matters, since nothing is
                // rescheduled.
                handler.removeCallbacksAndMessages(null)
                try {
                    val entity = transformer(dataSnapshot, genericTypeIndicator)

                    emitter.emit(entity)

                } catch (throwable: Throwable) {
                    Log.e("firebase", "error reading ${dataSnapshot.ref}", throwable)

                    emitter.emit(throwable)
                }

            }

            override fun onCancelled(databaseError: DatabaseError) {
                handler.removeCallbacksAndMessages(null)
                emitter.emit(Throwable(databaseError.message))
            }
        }
    }

    /**
     * Adapter for one-shot list reads.
     */
    private fun <T> createChildListener(genericTypeIndicator: GenericTypeIndicator<T>, singleEmitter: SingleEmitter<List<T>>): ValueEventListener = createChildListener(genericTypeIndicator, EmitterWrapper(singleEmitter))

    /**
     * Adapter for list streams.
     */
    private fun <T> createChildListener(genericTypeIndicator: GenericTypeIndicator<T>, observableEmitter: ObservableEmitter<List<T>>): ValueEventListener = createChildListener(genericTypeIndicator, EmitterWrapper(observableEmitter))

    /**
     * An empty snapshot yields an empty list. Decode errors here are emitted without being logged,
     * unlike the single-entity listeners.
     */
    private fun <T> createChildListener(genericTypeIndicator: GenericTypeIndicator<T>, emitter: EmitterWrapper<List<T>>): ValueEventListener {

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ listenerTimedOut(emitter) }, Companion.TIMEOUT)
        return object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                handler.removeCallbacksAndMessages(null)
                try {
                    val entities = mutableListOf<T>()
                    dataSnapshot.children.forEach {
                        val entity = it.getValue(genericTypeIndicator)
                        // A single null child fails the whole read; no partial list is emitted.
                        entity ?: throw Throwable("Null in firebase")

                        if (entity is BaseEntity) {
                            entity.Key = it.key
                        }

                        entities.add(entity)
                    }
                    emitter.emit(entities)
                } catch (throwable: Throwable) {
                    emitter.emit(throwable)
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                handler.removeCallbacksAndMessages(null)
                emitter.emit(Throwable(databaseError.message))
            }
        }
    }

    /**
     * The entity's Key must be set. A null key throws from setEntity itself, before any
     * Completable exists. The write happens on each subscription.
     */
    protected fun <T : BaseEntity> setEntity(databaseReference: DatabaseReference, entity: T): Completable {
        val key = entity.Key
        val reference = databaseReference.child(key!!)
        Log.d(logTag, "save entity at $reference")

        return Completable.create { completableEmitter ->
            try {
                reference.setValue(entity, createCompletionListener(completableEmitter))
            } catch (throwable: Throwable) {
                completableEmitter.onError(throwable)
            }
        }
    }

    /**
     * The push key is generated once when this method is called, so resubscribing rewrites the
     * same node. The entity's own Key is not updated with it.
     */
    protected fun <T> setEntityWithAutoId(databaseReference: DatabaseReference, entity: T): Completable {
        val reference = databaseReference.push();
        Log.d(logTag, "save entity with auto id as $reference")

        return Completable.create { completableEmitter ->
            try {
                reference.setValue(entity, createCompletionListener(completableEmitter))
            } catch (throwable: Throwable) {
                completableEmitter.onError(throwable)
            }
        }
    }

    /**
     * Writes the value straight to the given reference, replacing what is there.
     */
    protected fun <T> setValue(databaseReference: DatabaseReference, entity: T): Completable {
        Log.d(logTag, "save entity at $databaseReference")

        return Completable.create { completableEmitter ->
            try {
                databaseReference.setValue(entity, createCompletionListener(completableEmitter))
            } catch (throwable: Throwable) {
                completableEmitter.onError(throwable)
            }
        }
    }

    /**
     * Same effect as setEntityWithAutoId, but logged through setValue.
     */
    protected fun <T> setValueAutoId(databaseReference: DatabaseReference, entity: T): Completable {
        val reference = databaseReference.push()

        return setValue(reference, entity)
    }

    /**
     * Deletes the node and its children; completion comes from the shared listener.
     */
    protected fun removeValue(databaseReference: DatabaseReference): Completable {
        Log.d(logTag, "remove value at $databaseReference")

        return Completable.create { completableEmitter ->
            try {
                databaseReference.removeValue(createCompletionListener(completableEmitter))
            } catch (throwable: Throwable) {
                completableEmitter.onError(throwable)
            }
        }
    }

    /**
     * Writes all items in one multi-path update keyed by Key; children not in the map are left as
     * they are. With duplicate keys, associateBy keeps the last item.
     */
    protected fun writeItems(databaseReference: DatabaseReference, items: List<BaseEntity>): Completable {
        val map = items.associateBy { it.Key }

        return Completable.create { completableEmitter ->
            try {
                databaseReference.updateChildren(map, createCompletionListener(completableEmitter))
            } catch (throwable: Throwable) {
                completableEmitter.onError(throwable)
            }
        }
    }

    /**
     * Tag for the debug messages that track saves, removals and listens.
     */
    abstract val logTag: String

    /**
     * Shared by every write: a database error becomes an onError carrying the reference, and
     * success completes the Completable.
     */
    protected fun createCompletionListener(completableEmitter: CompletableEmitter) = object : DatabaseReference.CompletionListener {
        override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
            if (error != null) {
                val exception = Throwable("Error writing to $ref", error.toException())
                completableEmitter.onError(exception)
            } else {
                Log.d(logTag, "save entity at $ref completed")
                completableEmitter.onComplete()
            }
        }
    }

    companion object {
        /**
         * Global flag read by getEntity and getFirstEntity at subscription to choose the
         * cache-aware timed path.
         */
        var persistanceEnabled = false

        /**
         * Window in ms after subscription in which a first value is held back while waiting for a
         * newer one.
         */
        val PERSISTANCE_CACHE_TIMEOUT = 500L
        /**
         * Time in ms before a listener built by the create*Listener methods emits
         * NHExceptionTimeout if no data or cancellation has arrived.
         */
        val TIMEOUT = 10000L
    }
}
