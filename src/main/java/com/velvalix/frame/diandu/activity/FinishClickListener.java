/*
 * Click handler that closes the MathVideoListActivity it was built with, whatever view was
 * clicked.
 */
package com.velvalix.frame.diandu.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
    final MathVideoListActivity activity;

    FinishClickListener(MathVideoListActivity mathVideoListActivity)
    {
        activity = mathVideoListActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
