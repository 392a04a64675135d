package app.reader;

/**
 * The next button: the previous button's click, going forward in the view history.
 */
class GotoPageNextClick extends GotoPagePrevClick {
    GotoPageNextClick(GotoPageModule owner) {
        super(owner);
    }

    @Override
    void step() {
        owner.viewCtrl.k();
    }
}
