/*
 * Helpers turning epoch-millisecond Long values, possibly null or untyped, into java.util.Date.
 */
@file:JvmName("ExtensionsKt")

package com.fensarix.fensarix.data

import java.util.Date

fun Long?.toDate() = this?.let(::Date)

fun Long.toDate() = Date(this)

fun Any?.mapOptionalDate() = this?.let { it.mapDate() }

fun Any.mapDate() = Date(this as Long)
