/*
 * Carries one chapter's block of sentences to evaluate, with the range of sentence numbers it
 * spans, between screens as a Parcel. Its items list is rebuilt with EvaluateSentence's own
 * creator.
 */
package com.velvalix.frame.diandu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * A group of sentences of a chapter that are evaluated together.
 */
public class EvaluateGroup implements Parcelable, Serializable {
    public static final Parcelable.Creator<EvaluateGroup> CREATOR = new EvaluateGroupCreator();

    private String chapterId;
    private String description;
    /**
     * startSentence and endSentence have no setters; in this class only the Parcel constructor
     * sets them.
     */
    private int startSentence;
    private int endSentence;
    private List<EvaluateSentence> items;

    /**
     * Reads fields in the order writeToParcel writes them. createTypedArrayList pairs with
     * writeTypedList, so items comes back as new EvaluateSentence objects, carrying only what that
     * class writes.
     */
    public EvaluateGroup(Parcel in) {
        chapterId = in.readString();
        description = in.readString();
        startSentence = in.readInt();
        endSentence = in.readInt();
        items = in.createTypedArrayList(EvaluateSentence.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chapterId);
        dest.writeString(description);
        dest.writeInt(startSentence);
        dest.writeInt(endSentence);
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getDescription() {
        return description;
    }

    public int getStartSentence() {
        return startSentence;
    }

    public int getEndSentence() {
        return endSentence;
    }

    public List<EvaluateSentence> getItems() {
        return items;
    }
}
