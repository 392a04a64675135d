package com.velvalix.frame.diandu.activity;

import app.cache.JsonHelper;
import com.velvalix.frame.diandu.bean.MarkItem;
import com.velvalix.frame.diandu.bean.SubmitRequest;
import com.velvalix.frame.diandu.bean.TextHolder;
import com.velvalix.frame.diandu.bean.WordDetail;
import d.l.b.z;
import m.b_2;
import m.d_2;
import m.v;

/**
 * Applies a submitted mark to the local word list after the server replies.
 */
class MarkUpdateCallback implements d_2<z> {

    final PracticeWordActivity activity;
    final SubmitRequest markData;

    MarkUpdateCallback(PracticeWordActivity activity, SubmitRequest markData){
        this.activity=activity;
        this.markData=markData;
    }


    @Override
    public void a(b_2<z> call, v<z> response) {



        if(response!=null&&response.a()!=null){


            try {


                String jsonStr=response.a().toString();


                TextHolder  result= JsonHelper.getInstance().fromJson(jsonStr, TextHolder.class);


                // Only a reply text equal to "110" updates local flags. Any other reply, or a
                // parse error, leaves the words unchanged.
                if(result.getText().equals("110")){

                      // Only the first mark item is applied, to every word whose id matches it.
                      MarkItem  wf= (MarkItem) this.markData.getMark_datas().get(0);

                      for(WordDetail detail: activity.wordData.getWords()){
                          if(detail.getId().equals(wf.getWord_id())){
                              detail.setFlag_mark(wf.getFlag());
                          }
                      }




                }


            }
            catch (Exception error){
                error.printStackTrace();
            }
        }

    }

    /**
     * Failures are ignored and the local flags stay as they were.
     */
    @Override
    public void a(b_2<z> call, Throwable throwable) {

    }
}
