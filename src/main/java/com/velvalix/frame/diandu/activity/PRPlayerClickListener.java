/*
 * Click handler that toggles playback on its PRPlayerActivity, ignoring which view fired the
 * click.
 */
package com.velvalix.frame.diandu.activity;

import android.view.View;

class PRPlayerClickListener implements View.OnClickListener{

	final PRPlayerActivity activity;
	
	PRPlayerClickListener(PRPlayerActivity pRPlayerActivity)
    {
        activity = pRPlayerActivity;
    }

	@Override
	public void onClick(View arg0) {
		activity.togglePlay(); 
	}

}
