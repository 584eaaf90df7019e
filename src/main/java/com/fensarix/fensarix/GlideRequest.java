/*
 * Fluent request builder whose option setters and load calls all return GlideRequest, so a chain
 * of calls keeps this type. Each option setter replaces requestOptions with the result of applying
 * one option to getMutableOptions() and returns this same builder, so options pile up on one
 * object. The load overloads delegate to RequestBuilder and cast the result back.
 */
package com.fensarix.fensarix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;

/**
 * Contains all public methods from {@link RequestBuilder<TranscodeType>}, all options from
 * {@link com.bumptech.glide.request.RequestOptions} and all generated options from
 * {@link com.bumptech.glide.annotation.GlideOption} in annotated methods in
 * {@link com.bumptech.glide.annotation.GlideExtension} annotated classes.
 *
 * <p>Generated code, do not modify.
 *
 * @see RequestBuilder<TranscodeType>
 * @see com.bumptech.glide.request.RequestOptions
 */
@SuppressWarnings({
    "unused",
    "deprecation"
})
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  // Package-private, so only classes in this package construct it; transcodeClass fixes the type
  // the load ends in.
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager ,transcodeClass, context);
  }

  /**
   * @see GlideOptions#placeholder(Drawable)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
    // Writing the result back into requestOptions lets a later setter see the options an earlier
    // one changed.
    this.requestOptions = getMutableOptions().placeholder(drawable);
    return this;
  }

  /**
   * @see GlideOptions#placeholder(int)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
    // resourceId must be a drawable resource id; that drawable shows while the load runs.
    this.requestOptions = getMutableOptions().placeholder(resourceId);
    return this;
  }

  /**
   * @see GlideOptions#centerCrop()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> centerCrop() {
    this.requestOptions = getMutableOptions().centerCrop();
    return this;
  }

  /**
   * @see GlideOptions#circleCrop()
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> circleCrop() {
    this.requestOptions = getMutableOptions().circleCrop();
    return this;
  }

  /**
   * @see GlideOptions#signature(Key)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> signature(@NonNull Key key) {
    // The key becomes part of the cache key, so a new key makes Glide load again instead of
    // reusing a cached result.
    this.requestOptions = getMutableOptions().signature(key);
    return this;
  }

  /**
   * @see GlideOptions#transform(Transformation)
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
    this.requestOptions = getMutableOptions().transform(transformation);
    return this;
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Object object) {
    // The cast holds because RequestBuilder.load returns this same builder, whose runtime type is
    // GlideRequest.
    return (GlideRequest<TranscodeType>) super.load(object);
  }

  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }
}
