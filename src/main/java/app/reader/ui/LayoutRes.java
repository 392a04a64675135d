package app.reader.ui;

import com.valrevio.clickread.R;

/**
 * Layout resource ids of the snapshot.
 */
public final class LayoutRes {
    public static final int fragment_snapshot = R.layout.fragment_snapshot;
}
