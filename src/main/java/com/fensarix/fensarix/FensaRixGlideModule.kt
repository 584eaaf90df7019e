/*
 * Registers a Firebase UI loader factory with Glide so that a StorageReference model is fetched as
 * an InputStream. Only registerComponents is overridden; every other setting keeps
 * AppGlideModule's behaviour.
 */
package com.fensarix.fensarix

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.firebase.ui.storage.images.FirebaseImageLoader
import com.google.firebase.storage.StorageReference
import java.io.InputStream

/**
 * The app's Glide module: GlideApp is generated for it, and it lets Glide load StorageReferences.
 */
@GlideModule
class FensaRixGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append adds this loader after any Glide already has for this model and data pair instead
        // of replacing them.
        registry.append(StorageReference::class.java, InputStream::class.java, FirebaseImageLoader.Factory())
    }
}
