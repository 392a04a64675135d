/*
 * Rebuilds EvaluateGroup objects from a Parcel through EvaluateGroup's own Parcel constructor, and
 * makes typed, null-filled arrays for Android's Parcelable machinery.
 */
package com.velvalix.frame.diandu.bean;

final class EvaluateGroupCreator implements android.os.Parcelable.Creator<EvaluateGroup> {
    @Override
    public EvaluateGroup createFromParcel(android.os.Parcel source) {
        return new EvaluateGroup(source);
    }
    @Override
    public EvaluateGroup[] newArray(int size) {
        return new EvaluateGroup[size];
    }
}
