/*
 * Throwable subclass with message, cause and no-argument constructors that mirror Throwable's own.
 */
package com.fensarix.fensarix.data

class NHExceptionTimeout : Throwable {
  constructor(message: String?) : super(message)

  constructor(cause: Throwable?) : super(cause)

  constructor() : super()
}
