/*
 * Passes one knowledge video's id, name, title and cover URL between Android components as a
 * Parcel; nothing can change it once built.
 */
package com.velvalix.frame.diandu.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One knowledge video of a math book.
 */
public class Knowledges implements Parcelable {
    public static final Parcelable.Creator<Knowledges> CREATOR = new KnowledgesCreator();

    private String id;
    private String name;
    private String title;
    private String coverUrl;

    /**
     * Reads the four strings in the order writeToParcel writes them, so both methods must change
     * together when a field is added.
     */
    public Knowledges(Parcel in) {
        id = in.readString();
        name = in.readString();
        title = in.readString();
        coverUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(coverUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
