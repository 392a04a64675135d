package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.x (not served): the player's event listener, under the names the code
 * calls (b_2 = Player.EventListener).
 */
public final class C {

    public interface b_2 {
        void a(boolean isLoading);

        void a(boolean playWhenReady, int playbackState);

        void a(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.j_2 trackSelections);

        void a(int repeatMode);

        void a(A playbackParameters);

        void b(int reason);

        void a();

        void a(O timeline, Object manifest, int reason);

        void a(j_2 error);

        void b(boolean shuffleModeEnabled);
    }
}
