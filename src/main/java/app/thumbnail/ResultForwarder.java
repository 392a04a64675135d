/*
 * Completion callback that casts the finished task to ThumbnailSelectCallback and hands its pages
 * to the stored render callback; with no callback set, nothing happens.
 */
package app.thumbnail;

import com.zaltero.sdk.l_2;

class ResultForwarder implements l_2.a_2 {
    final ThumbnailAdapter owner;
    final ThumbnailAdapter.ThumbnailRenderCallback listener;

    ResultForwarder(ThumbnailAdapter owner, ThumbnailAdapter.ThumbnailRenderCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void a(l_2 result) {
        ThumbnailAdapter.ThumbnailRenderCallback listener = this.listener;
        if (listener != null) {
            listener.onResult(((ThumbnailAdapter.ThumbnailSelectCallback) result).pages);
        }
    }
}
