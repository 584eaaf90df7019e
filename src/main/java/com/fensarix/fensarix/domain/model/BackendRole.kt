package com.fensarix.fensarix.domain.model

enum class BackendRole(val value: Int) {
    Admin(0),
    Owner(1),
    Manager(2),
    Bouncer(3),
    None(-1);

    companion object {
        /**
         * Keyed by value, so each role needs a distinct value or a later entry silently replaces
         * an earlier one.
         */
        private val map = values().associateBy(BackendRole::value)

        // Throws for a value that has no matching role
        fun fromInt(type: Int): BackendRole = map[type]!!

        /**
         * Returns null for both a null argument and an unknown value, unlike the non-null
         * overload.
         */
        fun fromInt(type: Int?): BackendRole? = map[type]
    }
}
