/*
 * Email verification task that fixes Type to EmailVerification's value and adds the recipient's
 * first and last names under their annotated Firebase keys.
 */
package com.fensarix.fensarix.data.Model.EmailTasks

import com.google.firebase.database.PropertyName

class EmailTaskVerifyEmailEntity(
    email: String,
    firstName: String,
    lastName: String
) : EmailTaskEntity(email, EmailTaskType.EmailVerification.value) {
    @get:PropertyName("FirstName")
    @set:PropertyName("FirstName")
    var firstName: String = firstName
    @get:PropertyName("LastName")
    @set:PropertyName("LastName")
    var lastName: String = lastName
}
