/*
 * Adapts an RxJava Emitter, SingleEmitter or MaybeEmitter to one emit API: each constructor binds
 * three callbacks, and the emit overloads send a value, a null or a throwable to the matching
 * callback.
 */
package com.fensarix.fensarix.data

import io.reactivex.Emitter
import io.reactivex.MaybeEmitter
import io.reactivex.SingleEmitter

class EmitterWrapper<T> {

  private val emitCall: (T) -> Unit
  private val errorCall: (Throwable) -> Unit
  private val emitNullCall: () -> Unit

  /**
   * A null value goes to emitNullCall, so a Maybe completes empty, while the Emitter and Single
   * wrappers throw NullPointerException.
   */
  fun emit(
      value: T?
  ) = value?.let { emitCall(it) } ?: emitNullCall()

  fun emit(
      throwable: Throwable
  ) = errorCall(throwable)

  constructor(
      emitter: Emitter<T>
  ) {
    emitCall = { emitter.onNext(it!!) }
    errorCall = { emitter.onError(it) }
    emitNullCall = ::throwNullPointerException
  }

  constructor(
      singleEmitter: SingleEmitter<T>
  ) {
    emitCall = { singleEmitter.onSuccess(it!!) }
    errorCall = { singleEmitter.onError(it) }
    emitNullCall = ::throwNullPointerException
  }

  constructor(
      maybeEmitter: MaybeEmitter<T>
  ) {
    emitCall = { maybeEmitter.onSuccess(it!!) }
    errorCall = { maybeEmitter.onError(it) }
    emitNullCall = { maybeEmitter.onComplete() }
  }

  private fun throwNullPointerException() {
    throw NullPointerException("Unexpected null in firebase")
  }

}
