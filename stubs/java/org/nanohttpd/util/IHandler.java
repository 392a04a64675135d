package org.nanohttpd.util;

/**
 * Stand-in for NanoHTTPD 3.x's handler type (never released; the served 2.3.1 has none).
 */
public interface IHandler<I, O> {
    O handle(I input);
}
