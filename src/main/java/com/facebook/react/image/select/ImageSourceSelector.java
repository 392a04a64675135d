/*
 * Chooses among candidate image sources, once by size alone and once among sources already in the
 * image pipeline's memory or disk cache. Both choices use the cost |1 − area/targetArea|, so a
 * source of exactly the target area costs 0. The result carries both picks, but the cached pick is
 * cleared when it has the same URI string as the size pick, so callers only see it when it
 * differs.
 */
package com.facebook.react.image.select;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import java.util.Iterator;
import java.util.List;

public class ImageSourceSelector {
  public static SelectionResult select(int workingWidth, int workingHeight, List<ImageSource> list) {
    return select(workingWidth, workingHeight, list, 1);
  }

  public static SelectionResult select(int workingWidth, int workingHeight,
      List<ImageSource> list, double workingShrink) {
    // An empty list gives no match, and a single source is returned without checking its size,
    // even when the view has no size yet.
    if (list.isEmpty()) {
      return new SelectionResult(null, null);
    }
    if (list.size() == 1) {
      return new SelectionResult(list.get(0), null);
    }
    // A zero or negative dimension would make the target area 0 or less, so no choice is made.
    if (workingWidth <= 0 || workingHeight <= 0) {
      return new SelectionResult(null, null);
    }
    final ImagePipeline pipeline = ImagePipelineFactory.getInstance().getImagePipeline();
    double lowestCostSize = Double.MAX_VALUE;
    double lowestCostPreferred = Double.MAX_VALUE;
    // Example: 100×200 with shrink 1 gives 20000, so a 10000-area source costs |1 − 0.5| = 0.5 and
    // a 30000-area one also costs 0.5.
    final double targetArea = workingWidth * workingHeight * workingShrink;
    ImageSource sizeMatch = null;
    ImageSource preferredMatch = null;
    ImageSource imageSource;
    for (final Iterator<ImageSource> iterator = list.iterator(); iterator.hasNext(); ) {
      imageSource = iterator.next();
      final double imageCost = Math.abs(1.0 - imageSource.getArea() / targetArea);
      // Strict less-than keeps the first of several equally close sources.
      if (imageCost < lowestCostSize) {
        lowestCostSize = imageCost;
        sizeMatch = imageSource;
      }
      // Cache lookups go through getUri, which throws when a source's Uri is null.
      if (imageCost < lowestCostPreferred && (pipeline.isInBitmapMemoryCache(imageSource.getUri())
          || pipeline.isInDiskCacheSync(imageSource.getUri()))) {
        lowestCostPreferred = imageCost;
        preferredMatch = imageSource;
      }
    }
    if (preferredMatch != null && sizeMatch != null && preferredMatch.getUriString()
        .equals(sizeMatch.getUriString())) {
      preferredMatch = null;
    }
    return new SelectionResult(sizeMatch, preferredMatch);
  }

  public static class SelectionResult {
    private final ImageSource preferredMatch;
    private final ImageSource sizeMatch;

    private SelectionResult(ImageSource sizeMatch, ImageSource preferredMatch) {
      this.sizeMatch = sizeMatch;
      this.preferredMatch = preferredMatch;
    }

    public ImageSource getSizeMatch() {
      return this.sizeMatch;
    }

    public ImageSource getPreferredMatch() {
      return this.preferredMatch;
    }
  }
}
