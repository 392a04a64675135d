/*
 * Handles the reply to a single-book request started by BookItemRequest. The JSON body is
 * converted into a BookList, and only errcode 110 with a non-null textbook counts as success. On
 * success the stored copy of that book is replaced in LocalDataStore before the owner's onSuccess
 * runs, so listeners see the stored version. Transport failures and any exception while converting
 * go to the owner's onError with code 917.
 */
package app.net.request;

import app.cache.JsonHelper;
import app.database.LocalDataStore;
import app.log.Logger2;

import com.velvalix.frame.diandu.bean.BookList;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BookItemCallback implements Callback<JsonObject>
{
    final BookItemRequest request;

    BookItemCallback(BookItemRequest request){
        this.request = request;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {
        Logger2.warn(this.request.tag, "获取失败");
        this.request.onError(917, throwable.getMessage());
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        try {
            // Retrofit leaves body() null for non-2xx replies; the resulting exception is caught
            // below and reported as 917.
            BookList bookList = JsonHelper.getInstance().fromJson(response.body().toString(), BookList.class);
            Logger2.warn(this.request.tag, response.body().toString());
            int status = bookList.errcode;
            String error = bookList.errmsg;
            // When textbook is null, the status and message are reported through onError.
            if (bookList != null && bookList.textbook != null) {
                if (110 == status) {
                    // Deleting before inserting keeps one stored entry per bookId instead of
                    // adding a second one.
                    LocalDataStore.getInstance().deleteBook(bookList.textbook.bookId);
                    LocalDataStore.getInstance().insertBook(bookList.textbook);
                    this.request.onSuccess(bookList.textbook);
                } else {
                    this.request.onError(status, error);
                }
            } else {
                this.request.onError(status, error);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.request.onError(917, e.getMessage());
        }
    }
}
