/*
 * Runs layout animations for views. start reads a config map with an optional duration and
 * optional create, update and delete sections, and sets up the matching animation helper for each
 * one; reset clears all three. updateLayout uses the create animation for a view with zero width
 * or height and the update animation otherwise. animateDelete runs the delete animation, or
 * reports completion at once when there is none. When an animation is longer than any seen so far,
 * longestDuration grows and the finish runnable is reposted on the main-thread handler, so it runs
 * after the longest duration.
 */
package com.facebook.react.uimanager.layoutanimation;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;

public class LayoutAnimationController {
  private final LayoutAnimationBase createAnimation = new CreateAnimationImpl();
  /**
   * Looked up by view id: a view found here gets new layouts handed to its running animation
   * instead of starting another one.
   */
  final SparseArray<AnimatedLayout> animatingViews = new SparseArray<>(0);
  private final LayoutAnimationBase deleteAnimation = new DeleteAnimationImpl();
  /**
   * Starts at -1 so the first animation, even one of 0 ms, schedules the timeout.
   */
  private long longestDuration = -1;
  private boolean hasAnimations;
  /**
   * Static and created lazily on the main looper, so every controller shares one handler.
   */
  private static Handler handler;
  private Runnable finishRunnable;
  private final LayoutAnimationBase updateAnimation = new UpdateAnimationImpl();

  /**
   * Runs before a delete animation so the view and all of its descendants stop taking clicks while
   * they animate out.
   */
  private void disableClickableRecursively(View view) {
    view.setClickable(false);
    if ((view instanceof ViewGroup)) {
      final ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        disableClickableRecursively(viewGroup.getChildAt(i));
      }
    }
  }

  public void start(ReadableMap readableMap, Callback callback) {
    // A null config turns animations off entirely.
    if (readableMap == null) {
      reset();
      return;
    }
    int duration = 0;
    // The flag only records whether any section was present; the shared duration defaults to 0
    // when the map has none.
    int i = 0;
    this.hasAnimations = false;
    if (readableMap.hasKey("duration")) {
      duration = readableMap.getInt("duration");
    }

    if (readableMap.hasKey(AnimationType.toString(AnimationType.CREATE))) {
      i |= 1;
      this.createAnimation.initialize(readableMap.getMap(AnimationType.toString(AnimationType.CREATE)), duration);
    }
    if (readableMap.hasKey(AnimationType.toString(AnimationType.UPDATE))) {
      i |= 1;
      this.updateAnimation.initialize(readableMap.getMap(AnimationType.toString(AnimationType.UPDATE)), duration);
    }
    if (readableMap.hasKey(AnimationType.toString(AnimationType.DELETE))) {
      i |= 1;
      this.deleteAnimation.initialize(readableMap.getMap(AnimationType.toString(AnimationType.DELETE)), duration);
    }
    boolean anyConfigured = i != 0;
    this.hasAnimations = anyConfigured;
    // A finish runnable is created only when at least one section exists and a callback was given.
    if (this.hasAnimations && callback != null) {
      this.finishRunnable = new FinishRunnable(this, callback);
    }
  }

  public void reset() {
    this.createAnimation.reset();
    this.updateAnimation.reset();
    this.deleteAnimation.reset();
    this.finishRunnable = null;
    this.hasAnimations = false;
    this.longestDuration = -1;
  }

  public boolean isAnimating(View view) {
    // A view counts as animating while a config is active and the view is attached, or while it
    // has an entry in animatingViews.
    return (this.hasAnimations && view.getParent() != null) || this.animatingViews.get(view.getId()) != null;
  }

  public void updateLayout(View view, int x, int y, int width, int height) {
    UiThreadUtil.assertOnUiThread();
    int id = view.getId();
    AnimatedLayout animatedLayout = this.animatingViews.get(id);
    if (animatedLayout != null) {
      animatedLayout.updateLayout(x, y, width, height);
      return;
    }
    Animation animation;
    // A view that has not been laid out yet has zero size, so it gets the create animation.
    if (view.getWidth() == 0 || view.getHeight() == 0) {
      animation = this.createAnimation.animate(view, x, y, width, height);
    } else {
      animation = this.updateAnimation.animate(view, x, y, width, height);
    }
    // Only AnimatedLayout animations get a listener; for any other result, including null, the
    // view is placed at its final frame right away.
    if ((animation instanceof AnimatedLayout)) {
      animation.setAnimationListener(new UpdateListener(this, id));
    } else {
      view.layout(x, y, x + width, y + height);
    }
    if (animation != null) {
      long duration = animation.getDuration();
      // Example: animations of 300 ms and then 200 ms; the 300 reschedules the timeout and the 200
      // leaves it alone.
      if (duration > this.longestDuration) {
        this.longestDuration = duration;
        scheduleTimeout(duration);
      }
      view.startAnimation(animation);
    }
  }

  public void animateDelete(final View view, final DeleteCallback deleteCallback) {
    UiThreadUtil.assertOnUiThread();
    Animation animate = this.deleteAnimation.animate(view, view.getLeft(), view.getTop(), view.getWidth(), view.getHeight());
    if (animate != null) {
      disableClickableRecursively(view);
      animate.setAnimationListener(new DeleteListener(this, deleteCallback));
      long duration = animate.getDuration();
      if (duration > this.longestDuration) {
        scheduleTimeout(duration);
        this.longestDuration = duration;
      }
      view.startAnimation(animate);
      return;
    }
    // With no delete animation the removal finishes synchronously.
    deleteCallback.onFinished();
  }

  private void scheduleTimeout(long duration) {
    if (handler == null) {
      handler = new Handler(Looper.getMainLooper());
    }
    // Removing before posting leaves only one pending finish, pushed out to the new longest
    // duration.
    if (this.finishRunnable != null) {
      handler.removeCallbacks(this.finishRunnable);
      handler.postDelayed(this.finishRunnable, duration);
    }
  }
}
