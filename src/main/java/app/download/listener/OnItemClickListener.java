package app.download.listener;

import com.velvalix.frame.diandu.bean.SentenceItem;

/**
 * A row of the click-read catalog was chosen.
 */
public interface OnItemClickListener {
    void onItemClick(SentenceItem item);
}
