/*
 * Forwards an SDK l_2 completion to an AnnotEditEvent callback. The finished object is cast to
 * XFAModule.ResultTask, and its result field is passed on with a null first argument.
 */
package app.xfa;

    class ResultCallbackAdapter implements com.zaltero.sdk.l_2.a_2 {
        final XFAModule module;
        final com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback;

        ResultCallbackAdapter(XFAModule module, com.zaltero.uiextensions.utils.AnnotEditEvent.Callback callback) {
            this.module = module;
            this.callback = callback;
        }

        @Override
        public void a(com.zaltero.sdk.l_2 result) {
            this.callback.onResult(null, ((XFAModule.ResultTask) result).result);
        }
    }
