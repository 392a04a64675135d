/*
 * Turns a book's catalog JSON into a ReadingResult. Header fields are copied onto the result, and
 * the nested "catalog" array is walked depth first. Every node becomes a SentenceItem appended to
 * one flat list in visiting order, and each parent also keeps its direct children, so the same
 * items can be reached both flat and as a tree. The static hasNestedNodes flag records whether any
 * node had children; parseBookJson copies it into the result and resets it, so two parses must not
 * run at the same time.
 */
package app.net.request;

import com.velvalix.frame.diandu.bean.ReadingResult;
import com.velvalix.frame.diandu.bean.SentenceItem;
import com.velvalix.frame.diandu.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CatalogParser {
    private static boolean hasNestedNodes;
    /**
     * Reads the JSON through ResourceUtils.readBookJson and hands it to parseBookJson.
     */
    public static ReadingResult parseBook(String bookSdcard) {
        String json = ResourceUtils.readBookJson(bookSdcard);
        return parseBookJson(json);
    }

    // Adds every node to the flat list and returns the nodes of this level
    private static List<SentenceItem> parseCatalogNodes(JSONArray catalogs, int level, List<SentenceItem> sentenceItems) {
        // Level is incremented before use, so top-level nodes get depth 1 and their children depth
        // 2; the depth is stored through setDuration.
        level++;
        int count = catalogs.length();
        List<SentenceItem> sentences = new ArrayList<>();
        try {
            for (int i = 0; i < count; i++) {
                JSONObject catalog = catalogs.getJSONObject(i);
                SentenceItem item = new SentenceItem();
                item.setIndex(catalog.optInt("beginIndex"));
                item.setText(catalog.optString("beginPageName"));
                item.setTextIndex(catalog.optInt("beginPage"));
                item.setEndIndex(catalog.optInt("endIndex"));
                item.setAltText(catalog.optString("endPageName"));
                item.setAltIndex(catalog.optInt("endPage"));
                item.setRemark(catalog.optString("nodeID", ""));
                item.setAudioUrl(catalog.optString("pid", ""));
                item.setTranslation(catalog.optString("nodeName", ""));
                item.setDuration(level);
                // optJSONArray returns null when "children" is absent, and such a node is kept
                // as a leaf.
                JSONArray childCatalog = catalog.optJSONArray("children");
                // The parent is added before the recursion, so the flat list is in pre-order: a
                // parent, then its whole subtree, then the next sibling.
                sentenceItems.add(item);
                boolean isLeaf = true;
                if (childCatalog != null && childCatalog.length() != 0) {
                    isLeaf = false;
                    hasNestedNodes = true;
                    List<SentenceItem> children = parseCatalogNodes(childCatalog, level, sentenceItems);
                    item.setChildren(children);
                }
                // Marked is true exactly for the nodes that have a non-empty children array.
                item.setMarked(!isLeaf);
                sentences.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sentences;
    }

    public static ReadingResult parseBookJson(String json) {
        ReadingResult result = new ReadingResult();
        try {
            List<SentenceItem> sentenceItems = new ArrayList<>();
            JSONObject info = new JSONObject(json);
            // The JSON keys go to setters with different names: bookID to title, errcode to score,
            // errmsg to audioPath.
            result.setTitle(info.optString("bookID", ""));
            result.setScore(info.optInt("errcode", 0));
            result.setAudioPath(info.optString("errmsg", ""));

            JSONArray catalogs = info.getJSONArray("catalog");
            parseCatalogNodes(catalogs, 0, sentenceItems);
            result.setSentences(sentenceItems);
            result.setFinished(hasNestedNodes);
            // Reset after copying so the next parse starts from false.
            hasNestedNodes = false;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }


}
