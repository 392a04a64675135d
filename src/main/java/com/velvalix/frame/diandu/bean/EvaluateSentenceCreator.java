/*
 * Implements Parcelable.Creator for EvaluateSentence: createFromParcel hands the Parcel to
 * EvaluateSentence's constructor, which has to read fields in the order they were written.
 */
package com.velvalix.frame.diandu.bean;

final class EvaluateSentenceCreator implements android.os.Parcelable.Creator<EvaluateSentence> {
    @Override
    public EvaluateSentence createFromParcel(android.os.Parcel source) {
        return new EvaluateSentence(source);
    }

    @Override
    public EvaluateSentence[] newArray(int size) {
        return new EvaluateSentence[size];
    }
}
