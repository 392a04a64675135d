/*
 * Handles the book-list reply for BookListRequest. The body is converted to a BookList, and
 * errcode 110 saves the whole list through LocalDataStore before the owner's onSuccess runs. Any
 * other errcode is passed on with the server's errmsg. Transport failure reports 916, and an
 * exception during conversion, saving or the success callback reports 915.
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

class BookListCallback implements Callback<JsonObject>
{
    final BookListRequest request;

    BookListCallback(BookListRequest request){
        this.request = request;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {
        Logger2.warn(this.request.tag, "获取失败");
        this.request.onError(916, throwable.getMessage());
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        try {
            BookList bookList = JsonHelper.getInstance().fromJson(response.body().toString(), BookList.class);
            Logger2.warn(this.request.tag, response.body().toString());
            int status = bookList.errcode;
            String error = bookList.errmsg;
            if (110 == status) {
                LocalDataStore.getInstance().saveBookList(bookList);
                this.request.onSuccess(bookList);
            } else {
                this.request.onError(status, error);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The success callback runs inside this try, so an exception thrown by onSuccess is
            // also reported here as 915.
            this.request.onError(915, e.getMessage());
        }
    }
}
