package app.server;

class CompletionHook implements l.a.a.a.c.c_2 {
    final RangeResponder parent;

    CompletionHook(RangeResponder parent) {
        this.parent = parent;
    }

    @Override
    public void a() {
        // Path and url are read when this runs, not when the hook was built.
        this.parent.server.listener.onError(this.parent.server.path, this.parent.server.url);
    }
}
