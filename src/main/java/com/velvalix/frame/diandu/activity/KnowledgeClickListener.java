/*
 * Opens PRPlayerActivity for a tapped knowledge item, passing that item's id and name along with
 * the list activity's current playMode.
 */
package com.velvalix.frame.diandu.activity;

import com.velvalix.frame.diandu.bean.Knowledges;
import app.ui.adapter.KnowledgeAdapter;

class KnowledgeClickListener implements KnowledgeAdapter.OnItemClickListener
{
    final MathVideoListActivity activity;

    KnowledgeClickListener(MathVideoListActivity mathVideoListActivity)
    {
        activity = mathVideoListActivity;
    }

    @Override
    public void onItemClick(int i)
    {
        // i indexes activity.knowledges directly, so it must be within that list's range.
        PRPlayerActivity.start(activity, activity.knowledges.get(i).getId(), activity.knowledges.get(i).getName(), activity.playMode);
    }
}
