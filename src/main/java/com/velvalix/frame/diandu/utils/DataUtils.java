/*
 * Static lookups over lesson data: finding the sentence item whose display range holds an index,
 * keeping evaluation groups that overlap a sentence range, and searching the global lists held in
 * AppConfig or an ApiResponse. The methods that walk those lists catch any exception and return
 * what they had collected, or null for the single-entry lookup, so callers get an empty or partial
 * result rather than an error.
 */
package com.velvalix.frame.diandu.utils;

import com.velvalix.frame.diandu.bean.ApiResponse;
import com.velvalix.frame.diandu.bean.BookList;
import com.velvalix.frame.diandu.bean.EvaluateGroup;
import com.velvalix.frame.diandu.bean.KeyValue;
import com.velvalix.frame.diandu.bean.KnowledgeGroup;
import com.velvalix.frame.diandu.bean.Knowledges;
import com.velvalix.frame.diandu.bean.Section;
import com.velvalix.frame.diandu.bean.SentenceItem;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class DataUtils {


    /**
     * Returns the first item whose inclusive range displayIndex..endDisplayIndex contains index,
     * or null when none does or the list is null.
     */
    public static SentenceItem findFirstInRange(List<SentenceItem> items, int index) {
        if (items == null) {
            return null;
        }

        for (int i = 0; i < items.size(); i++) {
            SentenceItem s = items.get(i);

            if (index >= s.getDisplayIndex() && index <= s.getEndDisplayIndex()) {
                return s;
            }
        }
        return null;
    }

    /**
     * Prefers an item without children: the first such match is returned at once, while matches
     * with children only replace result, so the last of them wins when no childless item matches.
     * Example: A covering 0-10 with children, then B covering 3-5 without; index 4 returns B and
     * index 8 returns A.
     */
    public static SentenceItem findInRange(List<SentenceItem> items, int index) {

        if (items == null) {
            return null;
        }

        SentenceItem result = null;
        for (int i = 0; i < items.size(); i++) {
            SentenceItem s = items.get(i);

            if (index >= s.getDisplayIndex() && index <= s.getEndDisplayIndex()) {
                if (s == null || s.getChildren() == null) {
                    return s;
                }
                result = s;
            }
        }
        return result;
    }

    /**
     * Keeps groups whose inclusive sentence range overlaps startSentence..stopSentence and that
     * have at least one item, in input order. Example: range 5-8 keeps a group covering 8-12 but
     * drops one covering 9-12.
     */
    public static ArrayList<EvaluateGroup> filterGroups(List<EvaluateGroup> groups, int startSentence,
                                                        int stopSentence) {
        ArrayList<EvaluateGroup> valids = new ArrayList<>();
        if (groups == null || groups.size() == 0) {
            return valids;
        }

        for (int i = 0; i < groups.size(); i++) {
            EvaluateGroup group = groups.get(i);
            if (stopSentence >= group.getStartSentence() &&
                    startSentence <= group.getEndSentence() &&
                    group.getItems() != null &&
                    group.getItems().size() != 0) {
                valids.add(group);
            }
        }
        return valids;
    }

    /**
     * Compares each group's lesson id as a string with the decimal form of lessonId and joins the
     * knowledges of every matching group.
     */
    public static List<Knowledges> getKnowledgesById(int lessonId) {
        List<Knowledges> justKnowledges = new ArrayList<>();
        try {
            for (KnowledgeGroup Group : AppConfig.bookList) {
                if (Group.getLessonId().equals("" + lessonId)) {
                    List<Knowledges> k = Group.getKnowledges();
                    if (k == null || k.size() == 0) {
                        continue;
                    }

                    for (Knowledges kn : k) {
                        justKnowledges.add(kn);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return justKnowledges;
    }

    /**
     * Copies each chapter's id onto its groups, changing the group objects in place, and returns
     * them in chapter order.
     */
    public static List<EvaluateGroup> flattenGroups(ApiResponse response) {
        List<EvaluateGroup> allGroups = new ArrayList<>();
        try {
            for (ApiResponse.ChapterGroup chapterGroup : response.getList()) {
                for (EvaluateGroup group : chapterGroup.getGroups()) {
                    group.setChapterId(chapterGroup.getChapterId());
                    allGroups.add(group);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return allGroups;
    }

    public static boolean isSpecialTextbook(BookList.TextbooksBean bookCover) {
        return bookCover != null && bookCover.typeCode != null && bookCover.typeCode.equals("21");
    }

    /**
     * Returns the first lesson entry whose key equals the decimal form of lessonId, searching
     * sections in catalog order.
     */
    public static KeyValue findBookById(int lessonId) {
        try {
            for (Section section : AppConfig.catalogList) {
                for (KeyValue kv : section.getLessons()) {
                    if (kv.getKey().equals("" + lessonId)) {
                        return kv;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
