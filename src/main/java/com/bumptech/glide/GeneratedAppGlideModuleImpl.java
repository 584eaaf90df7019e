/*
 * Forwards Glide's app-wide setup to one FensaRixGlideModule, which the constructor creates once
 * and every override then uses. Options, component registration and the manifest-parsing switch
 * all pass straight to that instance. No module class is excluded, and getRequestManagerFactory
 * supplies a GeneratedRequestManagerFactory, so the request managers Glide builds are
 * GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;
import com.fensarix.fensarix.FensaRixGlideModule;
import java.util.Collections;
import java.util.Set;

@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final FensaRixGlideModule appGlideModule;

  GeneratedAppGlideModuleImpl() {
    appGlideModule = new FensaRixGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no other Glide module is left out when modules are collected.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
