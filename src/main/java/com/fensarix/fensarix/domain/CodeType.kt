/*
 * Maps numeric codes to types; fromInt throws on any number without an entry.
 */
package com.fensarix.fensarix.domain

enum class CodeType(val value: Int) {
    Unknown(-1),
    ManagerInvite(0),
    BouncerLogin(1);

    companion object {
        private val map = CodeType.values().associateBy(CodeType::value)

        fun fromInt(type: Int) = map[type]!!
    }
}
