package com.velvalix.frame.diandu.evaluate;

import com.velvalix.frame.diandu.bean.ResponseStatus;

import d.l.b.z;

import m.v;

/**
 * Decides from the license check reply whether evaluation may be played.
 */
class EvaluateLicenseCallback implements m.d_2<z> {
    final EvaluatePresenter presenter;

    EvaluateLicenseCallback(EvaluatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(m.b_2<z> call, Throwable t) {
        // A failed request means not playable.
        presenter.view.setPlayable(false);
    }

    @Override
    public void a(m.b_2<z> call, v<z> response) {
        // Playable only when the body parses to code "110" with success set. A null body, a parse
        // error or any other code falls through to false.
        if (response != null && response.a() != null) {
            try {
                String value = response.a().toString();
                ResponseStatus status = new d.l.b.q().a(value, ResponseStatus.class);
                if ("110".equals(status.getCode())) {
                    if (status.isSuccess()) {
                        presenter.view.setPlayable(true);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        presenter.view.setPlayable(false);
    }
}
