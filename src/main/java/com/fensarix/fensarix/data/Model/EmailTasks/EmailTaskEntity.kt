/*
 * Base record for an email job stored in Firebase; subclasses supply the address and numeric type
 * through the constructor, and each property maps to its annotated key.
 */
package com.fensarix.fensarix.data.Model.EmailTasks

import com.google.firebase.database.PropertyName
import com.fensarix.fensarix.data.Model.BaseEntity

import java.util.Locale

abstract class EmailTaskEntity(
    email: String,
    type: Int) : BaseEntity() {
    @get:PropertyName("Email")
    @set:PropertyName("Email")
    var email = email
    @get:PropertyName("Type")
    @set:PropertyName("Type")
    var type = type
    /**
     * Taken from the device locale when the object is built.
     */
    @get:PropertyName("Language")
    @set:PropertyName("Language")
    var language: String? = Locale.getDefault().language
}
