package com.facebook.react.image.select;

import android.content.Context;
import android.net.Uri;

/**
 * Resolves an image source given without a scheme as the name of an app drawable, to a "res:"
 * uri the image pipeline loads. An unknown name gives id 0.
 */
public class FallbackResolver {
  private static final FallbackResolver instance = new FallbackResolver();

  public static FallbackResolver getInstance() {
    return instance;
  }

  public Uri resolve(Context context, String name) {
    int id = context.getResources().getIdentifier(name.toLowerCase().replace("-", "_"), "drawable",
        context.getPackageName());
    return new Uri.Builder().scheme("res").path(String.valueOf(id)).build();
  }
}
