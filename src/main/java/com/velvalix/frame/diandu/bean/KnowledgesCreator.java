/*
 * Creates Knowledges objects from a Parcel by delegating to the Knowledges(Parcel) constructor,
 * and allocates null-filled Knowledges arrays of the requested size.
 */
package com.velvalix.frame.diandu.bean;

final class KnowledgesCreator implements android.os.Parcelable.Creator<Knowledges> {
    @Override
    public Knowledges createFromParcel(android.os.Parcel source) {
        return new Knowledges(source);
    }

    @Override
    public Knowledges[] newArray(int size) {
        return new Knowledges[size];
    }
}
