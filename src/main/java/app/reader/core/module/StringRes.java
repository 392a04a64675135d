package app.reader.core.module;

import com.valrevio.clickread.R;

/**
 * String resource ids of the evaluation engines.
 */
public final class StringRes {
    public static final int evaluate_error = R.string.evaluate_error;
}
