/*
 * Output stream that discards every byte written to it.
 */
package app.io;

import java.io.OutputStream;

final class NullOutputStream extends OutputStream {
        @Override
        public void write(int b) {
        }
}
