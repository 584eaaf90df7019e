/*
 * Exposes the DateHelper formatters and day checks as extension functions on Date, each delegating
 * unchanged; the JvmName annotation fixes the class name Java callers see.
 */
@file:JvmName("DateHelperKt")

package com.fensarix.fensarix

import java.util.Date

fun Date.isToday(): Boolean = DateHelper.isToday(this)

fun Date.isTomorrow(): Boolean = DateHelper.isTomorrow(this)

fun Date.formatHHMM(): String = DateHelper.getShortDate(this)

fun Date.formatdMMMMyyyy(): String = DateHelper.getMediumDate(this)

fun Date.formatddMMyyyy(): String = DateHelper.getddMMyyyyDate(this)

fun Date.formatEEEEdMMMMyyyy(): String = DateHelper.getLongDate(this)

fun Date.formatDay(): String = DateHelper.getDay(this)
