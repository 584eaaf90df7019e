/*
 * Defines a custom javax.inject scope annotation whose runtime retention keeps it visible at
 * runtime.
 */
package com.fensarix.fensarix.dependencyinjection

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerScreen
