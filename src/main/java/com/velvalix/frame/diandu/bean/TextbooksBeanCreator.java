/*
 * Parcelable creator for BookList.TextbooksBean. It rebuilds a bean through the bean's Parcel
 * constructor, and newArray returns an array of nulls of size i.
 */
package com.velvalix.frame.diandu.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class TextbooksBeanCreator implements Parcelable.Creator<BookList.TextbooksBean>
{
    @Override
    public  BookList.TextbooksBean createFromParcel(Parcel parcel)
    {
        return new BookList.TextbooksBean(parcel);
    }

    @Override
    public  BookList.TextbooksBean[] newArray(int i)
    {
        return new BookList.TextbooksBean[i];
    }
}
