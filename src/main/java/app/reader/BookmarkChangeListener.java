/*
 * Passes annotation events on to the navigation bar. The four events that come after a change
 * (added, modified, deleted and batch changed) each call NavigationBar.refreshState. The four
 * "will" events that come before a change are ignored, so the bar refreshes only once the change
 * has happened.
 */
package app.reader;

import app.AnnotEvents;
import app.AnnotItem;
import app.res.drawable.AnnotModule;

class BookmarkChangeListener implements AnnotEvents.Listener {
    final NavigationBar owner;

    public void onAnnotsWillChange(AnnotModule annotModule) {
    }

    public void onAnnotWillModify(AnnotModule annotModule, AnnotItem annot) {
    }

    BookmarkChangeListener(NavigationBar bar) {
        this.owner = bar;
    }

    public void onAnnotAdded(AnnotModule annotModule, AnnotItem annot) {
        this.owner.refreshState();
    }

    public void onAnnotsChanged(AnnotModule annotModule) {
        this.owner.refreshState();
    }

    public void onAnnotDeleted(AnnotModule annotModule, AnnotItem annot) {
        this.owner.refreshState();
    }

    public void onAnnotWillAdd(AnnotModule annotModule, AnnotItem annot) {
    }

    public void onAnnotWillDelete(AnnotModule annotModule, AnnotItem annot) {
    }

    public void onAnnotModified(AnnotModule annotModule, AnnotItem annot) {
        this.owner.refreshState();
    }
}
