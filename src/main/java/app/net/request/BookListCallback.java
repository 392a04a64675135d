package app.net.request;

import app.cache.JsonHelper;
import app.database.LocalDataStore;
import app.log.Logger2;

import com.velvalix.frame.diandu.bean.BookList;

import d.l.b.z;

import m.b_2;
import m.d_2;
import m.v;

class BookListCallback implements d_2<z>
{
    final BookListRequest request;

    BookListCallback(BookListRequest request){
        this.request = request;
    }

    @Override
    public void a(b_2<z> call, Throwable throwable) {
        Logger2.warn(this.request.tag, "获取失败");
        // Transport failure reports 916, while a parse or storage exception below reports 915.
        this.request.onError(916, throwable.getMessage());
    }

    @Override
    public void a(b_2<z> call, v<z> response) {
        try {
            BookList bookList = JsonHelper.getInstance().fromJson(response.a().toString(), BookList.class);
            Logger2.warn(this.request.tag, response.a().toString());
            int status = bookList.errcode;
            String error = bookList.errmsg;
            // Status 110 is the only success. The list is saved locally before onSuccess runs.
            if (110 == status) {
                LocalDataStore.getInstance().saveBookList(bookList);
                this.request.onSuccess(bookList);
            } else {
                // Any other status forwards the server's errcode and errmsg unchanged.
                this.request.onError(status, error);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.request.onError(915, e.getMessage());
        }
    }
}
