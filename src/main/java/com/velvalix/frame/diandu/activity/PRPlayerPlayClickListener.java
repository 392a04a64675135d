/*
 * Click handler that asks the player activity's playerController to play the fixed range 0 to 9,
 * ignoring the clicked view.
 */
package com.velvalix.frame.diandu.activity;

import android.view.View;

class PRPlayerPlayClickListener implements View.OnClickListener{

	final PRPlayerActivity activity;
	
	PRPlayerPlayClickListener(PRPlayerActivity pRPlayerActivity)
    {
        activity = pRPlayerActivity;
    }

	@Override
	public void onClick(View arg0) {
		activity.playerController.playRange(0, 9);
	}

}
