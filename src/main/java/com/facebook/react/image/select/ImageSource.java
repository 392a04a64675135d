/*
 * Holds one candidate image: its URI string, its area (width times height, or 0 from the
 * two-argument constructor), and a Uri resolved once at construction. A string that fails to parse
 * or has no scheme goes to FallbackResolver instead, and usedFallback records that it did.
 */
package com.facebook.react.image.select;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.internal.Preconditions;

public class ImageSource {
  private double area;
  private Uri uri;
  private boolean usedFallback;
  private String uriString;

  public ImageSource(Context context, String uriString) {
    this(context, uriString, 0, 0);
  }

  public ImageSource(Context context, String uriString, double width, double height) {
    this.uriString = uriString;
    // Only the selector reads the area; it compares areas against the view's area, so a source
    // built without a size counts as area 0.
    this.area = width * height;
    this.uri = resolveUri(context);
  }

  public double getArea() {
    return this.area;
  }

  public String getUriString() {
    return this.uriString;
  }

  public Uri getUri() {
    Uri uri = this.uri;
    // Throws if resolution produced null, so callers such as the selector's cache checks fail here
    // rather than later.
    Preconditions.checkNotNull(uri);
    return uri;
  }

  public boolean isUsedFallback() {
    return this.usedFallback;
  }

  private Uri resolveFallback(Context context) {
    // Set before the resolver runs, so the flag is true even if the fallback returns null or
    // throws.
    this.usedFallback = true;
    return FallbackResolver.getInstance().resolve(context, this.uriString);
  }

  private Uri resolveUri(Context context) {
    try {
      Uri uri = Uri.parse(this.uriString);
      // a string without a scheme is resolved through the fallback
      return uri.getScheme() == null ? resolveFallback(context) : uri;
    } catch (Exception e) {
      return resolveFallback(context);
    }
  }
}
