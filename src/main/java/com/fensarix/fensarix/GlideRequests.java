/*
 * Narrows Glide's RequestManager so that every request builder it hands out is a GlideRequest,
 * which lets callers chain the app's own options and extensions without casting. Nearly every
 * override simply delegates to the superclass and casts the result. The casts line up because the
 * superclass builds its typed requests through as(), and as() is overridden here to construct a
 * GlideRequest bound to this manager. Default options stored on the manager are always kept as
 * GlideOptions, and a plain RequestOptions is converted on the way in.
 */
package com.fensarix.fensarix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * This class extends {@link RequestManager} to provide a typesafe fluent API so that applications
 * can use application Glide extensions and application {@link com.bumptech.glide.request.RequestOptions}
 * in a fluent chain.
 */
public class GlideRequests extends RequestManager {
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    // All collaborators go straight to RequestManager, and this subclass adds no state of its own.
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  @NonNull
  @CheckResult
  public <ResourceType> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // This is the single place where typed builders are created, and it passes this manager so the
    // request is tied to it. The as*, load and download overrides below obtain their builders
    // through here, which is why their downcasts to GlideRequest match.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override
  @NonNull
  public GlideRequests applyDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    // The superclass returns the manager itself, so the cast always matches and callers can keep
    // chaining on GlideRequests.
    return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
  }

  @NonNull
  @Override
  public GlideRequests setDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
  }

  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    // Keeps the stored defaults typed as GlideOptions. An instance that already is one is stored
    // as is, while any other RequestOptions is applied onto a fresh GlideOptions so its settings
    // are carried over into the subclass type.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Bitmap> asBitmap() {
    // Each as* method lets the superclass choose the resource class and decoding options, and only
    // the return type is narrowed here.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(
      @Nullable Drawable drawable) {
    // Every load overload starts a Drawable request from the given model through the superclass
    // and only narrows the type. A null model is accepted, as the annotations allow.
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(
      @Nullable Object model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(
      @Nullable Bitmap bitmap) {
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  @Deprecated
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(
      @Nullable URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(
      @Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(
      @Nullable android.net.Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(
      @Nullable java.io.File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(
      @RawRes @DrawableRes @Nullable Integer resourceId) {
    // The boxed Integer may name either a raw or a drawable resource, as its annotations state.
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> load(
      @Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<File> downloadOnly() {
    // Retrieves the source data as a File instead of a decoded image, and download(model) below
    // does the same with the model supplied up front.
    return (GlideRequest<File>) super.downloadOnly();
  }

  /**
   * @see GlideRequests#downloadOnly()
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<File> download(@Nullable Object model) {
    return (GlideRequest<File>) super.download(model);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }
}
