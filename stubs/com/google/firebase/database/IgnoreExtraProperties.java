// Stand-in for Firebase Realtime Database's IgnoreExtraProperties: marks a class whose unknown keys
// are skipped on read. The local mapping skips unknown keys for every class, so it only documents.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
