package app.net.request;

import app.cache.JsonHelper;
import app.database.LocalDataStore;
import app.log.Logger2;

import com.velvalix.frame.diandu.bean.BookList;

import d.l.b.z;

import m.b_2;
import m.d_2;
import m.v;

class BookItemCallback implements d_2<z>
{
    final BookItemRequest request;

    BookItemCallback(BookItemRequest request){
        this.request = request;
    }

    /**
     * Transport failure reports code 917 with the throwable's message.
     */
    @Override
    public void a(b_2<z> call, Throwable throwable) {
        Logger2.warn(this.request.tag, "获取失败");
        this.request.onError(917, throwable.getMessage());
    }

    @Override
    public void a(b_2<z> call, v<z> response) {
        try {
            BookList bookList = JsonHelper.getInstance().fromJson(response.a().toString(), BookList.class);
            Logger2.warn(this.request.tag, response.a().toString());
            int status = bookList.errcode;
            String error = bookList.errmsg;
            // When textbook is null, neither onSuccess nor onError is called.
            if (bookList != null && bookList.textbook != null) {
                if (110 == status) {
                    // The old record is deleted before the insert, so the fetched textbook
                    // replaces it before onSuccess runs.
                    LocalDataStore.getInstance().deleteBook(bookList.textbook.id);
                    LocalDataStore.getInstance().insertBook(bookList.textbook);
                    this.request.onSuccess(bookList.textbook);
                } else {
                    this.request.onError(status, error);
                }
            }
        } catch (Exception e) {
            // Any parse or storage exception also reports 917.
            e.printStackTrace();
            this.request.onError(917, e.getMessage());
        }
    }
}
