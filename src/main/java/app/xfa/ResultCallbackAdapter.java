package app.xfa;

    class ResultCallbackAdapter implements com.zaltero.sdk.l_2.a_2 {
        final XFAModule module;
        final com.zaltero.uiextensions.utils.x.a_2 callback;

        ResultCallbackAdapter(XFAModule module, com.zaltero.uiextensions.utils.x.a_2 callback) {
            this.module = module;
            this.callback = callback;
        }

        @Override
        public void a(com.zaltero.sdk.l_2 result) {
            // result must be an XFAModule.ResultTask. Its result is passed on with a null first
            // argument.
            this.callback.a(null, ((XFAModule.ResultTask) result).result);
        }
    }
