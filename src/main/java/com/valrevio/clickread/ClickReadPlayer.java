/*
 * Plays a list of TrackDto items one after another through one ExoPlayer, or hands video items to
 * RNYtClickreadModule. setPlaylist sets the playing flag and calls loadItem. loadItem either seeks
 * within the resource already prepared (same getResId) or gets a URL from ResourceCache, falling
 * back to an ApiClient request answered by ResourceUrlCallback; playUrl then prepares a media
 * source and seekAndPlay jumps to getPs(). Player callbacks drive the rest: STATE_ENDED calls
 * playNext, and STATE_READY posts message 1 to eventHandler. checkPlayLimit calls playNext once a
 * position passes getPe(). playNext advances only while the playing flag is set and a playlist is
 * held.
 */
package com.valrevio.clickread;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

import app.reading.model.TrackDto;
import lib.os.util.handler.MessageHandler;
import lib.web.cache.ResourceCache;

import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Plays a list of TrackDto items in order through one player. Audio items play from getPs() until
 * the position passes getPe(). Video items go to RNYtClickreadModule.showVideo instead. The
 * playing flag here is separate from the player's own state: it only decides whether playNext
 * advances.
 */
public final class ClickReadPlayer implements Player.Listener {

    /**
     * Every call to these methods is guarded by a null check, so a player with no listener set
     * runs the same way.
     */
    public interface Listener {

        /**
         * Fired on STATE_BUFFERING, but only while playWhenReady is true.
         */
        void onLoadingStarted();

        /**
         * Fired first in every playNext call, before the playing check, so it also fires when
         * playback stops instead of advancing.
         */
        void onItemFinished();

        /**
         * Fired when playNext runs past the last index; that branch leaves playWhenReady as it
         * was.
         */
        void onPlaylistFinished();

        /**
         * Fired from setPlaylist and from playNext's advance; replay and direct loadItem calls do
         * not fire it.
         */
        void onItemChanged(TrackDto gkerSentence);

        /**
         * Fired on STATE_READY, and on STATE_ENDED after playNext has already run.
         */
        void onLoadingFinished();
    }

    /**
     * Set to null by release; pause and seekAndPlay check for that, but playNext, stop, loadItem,
     * playUrl and onPositionDiscontinuity dereference it directly, so they must not run after
     * release.
     */
    ExoPlayer player;
    /**
     * Set true by setPlaylist, false by pause and stop, flipped by togglePlaying; playNext reads
     * it and loadItem passes it to showVideo.
     */
    private boolean playing = false;
    private List<TrackDto> playlist;
    Long userId = 0L;
    /**
     * The last item given to loadItem, video or audio; stop leaves it in place, so a later
     * setPlaylist whose list contains it starts from it again.
     */
    TrackDto currentItem;
    private Listener listener;
    private final OkHttpClient httpClient;
    private final DataSource.Factory dataSourceFactory;
    private Context context;
    private Fragment fragment;
    /**
     * Message 1 is posted on STATE_READY and removed by playNext, release, STATE_ENDED and each
     * audio load.
     */
    MessageHandler eventHandler = new MessageHandler(new PlayerHandlerCallback(this));

    /**
     * The fragment must be non-null: loadItem reads fragment.getContext() and passes the fragment to
     * ApiClient.request.
     */
    public ClickReadPlayer(Fragment fragment, Context context) {
        this.fragment = fragment;
        this.httpClient = com.facebook.react.modules.network.r.c();
        this.context = context;
        // DefaultDataSource.Factory delegates network URIs to the wrapped HTTP factory and serves
        // local, asset and content URIs itself.
        this.dataSourceFactory = new DefaultDataSource.Factory(this.context,
                new DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(this.context, "")));
        player = new ExoPlayer.Builder(this.context).setTrackSelector(new DefaultTrackSelector(this.context)).build();
        player.setPlayWhenReady(true);
        player.addListener(this);
    }

    public void playNext() {
        // Dropped first, so a message 1 queued for the item being left is not delivered after the
        // switch.
        eventHandler.removeMessages(1);

        if (listener != null) {
            listener.onItemFinished();
        }
        if (!playing || playlist == null) {
            player.setPlayWhenReady(false);
            return;
        }
        // indexOf compares with equals and returns the first match. With 3 items and current at
        // index 2, nextIndex 3 reaches size and onPlaylistFinished fires. If currentItem is not in
        // the list, -1 gives nextIndex 0 and the else branch stops playback. An empty list gives
        // nextIndex 0 >= 0, which counts as finished.
        int currentIndex = playlist.indexOf(currentItem);
        int nextIndex = currentIndex + 1;
        if (currentIndex != -1 && nextIndex < playlist.size()) {
            TrackDto next = playlist.get(nextIndex);
            loadItem(next);
            notifyItemSelected(next);
        } else {
            if (nextIndex >= playlist.size()) {
                if (listener != null) {
                    listener.onPlaylistFinished();
                }
            } else {
                player.setPlayWhenReady(false);
            }
        }
    }

    /**
     * Clearing playing means a later STATE_ENDED or checkPlayLimit reaches playNext, which then
     * stops instead of advancing.
     */
    public void pause() {

        playing = false;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * For an audio item this hits loadItem's same-resource branch, so it only seeks back to
     * getPs() without re-preparing; a video item is shown again.
     */
    public void replay() {
        TrackDto item = currentItem;
        if (item != null) {
            loadItem(item);
        }
    }

    public void release() {

        if (player != null) {
            player.release();
            player = null;
        }
        eventHandler.removeMessages(1);
    }

    /**
     * Unlike pause, also drops the playlist, so playNext stops playback until setPlaylist supplies
     * a new one.
     */
    public void stop() {
        playing = false;
        player.setPlayWhenReady(false);
        if (playlist != null) {
            playlist = null;
        }
    }

    /**
     * Only the flag changes; the player keeps its state, so the current item plays on but playNext
     * stops at its end.
     */
    public void togglePlaying() {
        playing = !playing;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * When getPs() is null the item is never sought, only played from the current position.
     */
    private void seekAndPlay(TrackDto item) {
        if (player == null || item == null) {
            return;
        }
        if (item.getPs() != null) {
            player.seekTo(item.getPs().intValue());
        }
        player.setPlayWhenReady(true);
    }

    public void loadItem(TrackDto item) {
        // Runs before currentItem is replaced, since it must see the item being left.
        dismissVideoIfNeeded(item);
        if (isVideo(item)) {
            // Read before currentItem is reassigned, so showVideo learns whether the previous item
            // was also a video.
            boolean lastItemIsVideo = isVideo(currentItem);
            player.setPlayWhenReady(false);
            currentItem = item;
            RNYtClickreadModule.showVideo(context, userId, item, isPlaying(), lastItemIsVideo);
        } else {
            Long lastResId = currentItem != null ? currentItem.getResId() : null;
            currentItem = item;
            eventHandler.removeMessages(1);
            // Example: current item with resId 7, new item with resId 7, so no new source is
            // prepared and the player seeks to the new getPs(). A null resId never matches and
            // always fetches a URL.
            if (lastResId != null && lastResId.equals(item.getResId())) {
                seekAndPlay(item);
                return;
            }
            // Paused before the URL lookup, because the ApiClient branch completes later through
            // ResourceUrlCallback.
            player.setPlayWhenReady(false);
            String url = ResourceCache.getUrl(userId, item.getResId(), ClickReadApi.channelId, fragment.getContext());
            // TextUtils.isEmpty treats both null and "" as a miss.
            if (TextUtils.isEmpty(url)) {
                ApiClient.request(ClickReadApi.resourceUrlRequest(item.getResId(), item.getResSign()),
                        new ResourceUrlCallback(this, item), fragment);
            } else {
                playUrl(item, url);
            }
        }
    }

    private void notifyItemSelected(TrackDto item) {
        if (listener != null) {
            listener.onItemChanged(item);
        }
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setListener(ClickReadPlayer.Listener listener) {
        this.listener = listener;
    }

    /**
     * The list must be non-null and non-empty: with no match for currentItem, get(0) throws on an
     * empty list. playing is set before loadItem, so showVideo sees true.
     */
    public void setPlaylist(List<TrackDto> playlist) {
        playing = true;
        this.playlist = playlist;
        TrackDto currentPlay;
        // A current item that is still in the new list is reloaded, and with its resId unchanged
        // loadItem only seeks it back to getPs().
        if (currentItem != null && playlist.contains(currentItem)) {
            currentPlay = currentItem;
        } else {
            currentPlay = playlist.get(0);
        }
        loadItem(currentPlay);
        notifyItemSelected(currentPlay);
    }

    /**
     * prepare replaces whatever source was loaded; seekAndPlay then moves to getPs() and starts.
     */
    void playUrl(TrackDto item, String url) {
        MediaSource mediaSource = createMediaSource(Uri.parse(url));
        player.prepare(mediaSource);
        seekAndPlay(item);
    }

    private boolean isVideo(TrackDto item) {
        // A getType() of 1 sends the item down loadItem's video branch; null or any other value is
        // treated as audio, and Integer.equals handles a null type.
        return item != null && Integer.valueOf(1).equals(item.getType());
    }

    /**
     * 不同的uri，生成不同的mediaSource
     */
    private MediaSource createMediaSource(Uri uri) {
        // Only HLS and other (progressive) types are accepted. Any other type throws
        // IllegalStateException, which propagates out of playUrl and loadItem.
        int type = Util.inferContentType(uri);
        MediaSource mediaSource;
        switch (type) {
            case C.CONTENT_TYPE_HLS:
                mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
                break;
            case C.CONTENT_TYPE_OTHER:
                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
                break;
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
        return mediaSource;
    }

    /**
     * Returns false after calling playNext once the position passes getPe(), and true otherwise,
     * including when getPe() is null. Example: with getPe() 5000, position 5001 advances, while
     * 5000 does not, because the test is strict.
     */
    boolean checkPlayLimit(long position) {
        if (currentItem != null && currentItem.getPe() != null && position > currentItem.getPe().intValue()) {
            playNext();
            return false;
        }
        return true;
    }

    /**
     * Dismisses the lightbox only when leaving a video for a non-video item or null; going from
     * video to video keeps it, and showVideo gets lastItemIsVideo true.
     */
    public void dismissVideoIfNeeded(TrackDto nextItem) {
        if (isVideo(currentItem)
                && (nextItem == null || !Integer.valueOf(1).equals(nextItem.getType()))) {
            RNYtClickreadModule.dismissVideoLightBox(context);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        // Events while paused are ignored, so an item that ends after pause does not trigger
        // playNext.
        if (!playWhenReady) {
            return;
        }
        switch (playbackState) {
            case Player.STATE_ENDED:
                eventHandler.removeMessages(1);
                playNext();
                if (listener != null) {
                    listener.onLoadingFinished();
                }
                break;
            case Player.STATE_READY:
                eventHandler.removeMessages(1);
                // Removing before sending leaves at most one message 1 pending when READY repeats.
                eventHandler.sendEmptyMessage(1);
                if (listener != null) {
                    listener.onLoadingFinished();
                }
                break;
            case Player.STATE_BUFFERING:
                if (listener != null) {
                    listener.onLoadingStarted();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A seek resumes playing once it is taken (what 2.x did in onSeekProcessed).
     */
    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Any seek restarts playback, including one made while paused, and the playing flag is not
        // updated to match.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            player.setPlayWhenReady(true);
        }
    }
}
