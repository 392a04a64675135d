package org.nanohttpd.protocols.http;

import org.nanohttpd.util.IHandler;

/**
 * Stand-in for NanoHTTPD 3.x's server class: a thin layer on the served 2.3.1 that adds 3.x's
 * setHTTPHandler. Each request goes to the handler set there.
 */
public class NanoHTTPD extends fi.iki.elonen.NanoHTTPD {
    private IHandler<IHTTPSession, ? extends Response> httpHandler;

    public NanoHTTPD(int port) {
        super(port);
    }

    public void setHTTPHandler(IHandler<IHTTPSession, ? extends Response> handler) {
        this.httpHandler = handler;
    }

    @Override
    public Response serve(IHTTPSession session) {
        Response response = httpHandler == null ? null : httpHandler.handle(session);
        return response != null ? response : super.serve(session);
    }
}
