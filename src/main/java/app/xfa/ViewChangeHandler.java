/*
 * Refreshes the XFA module at both the start and the end of every view change, whatever the layout
 * flag and first page index.
 */
package app.xfa;

    class ViewChangeHandler implements ViewChangeListener {
        final XFAModule module;

        ViewChangeHandler(XFAModule module) {
            this.module = module;
        }

        @Override
        public void onViewChangeStart(boolean layoutChange, int beginPageIndex) {
            this.module.refresh();
        }

        @Override
        public void onViewChangeEnd(boolean layoutChange, int beginPageIndex) {
            this.module.refresh();
        }
    }
