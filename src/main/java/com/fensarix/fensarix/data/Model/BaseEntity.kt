/*
 * Shared base for the models: a key that is left out of stored data, and a completeness check that
 * defaults to true.
 */
package com.fensarix.fensarix.data.Model

import com.google.firebase.database.Exclude

open class BaseEntity {
    @get:Exclude
    var Key: String? = null

    open fun isComplete() = true
}
