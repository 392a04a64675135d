/*
 * Retrofit callback for a mark submission from PracticeWordActivity. When the response body parses
 * into a TextHolder whose text is "110", the flag of the first submitted mark is copied onto every
 * word in the activity's word data with the same id, so the local list matches what was sent.
 * Parse errors are printed and ignored, and a failed call does nothing.
 */
package com.velvalix.frame.diandu.activity;

import app.cache.JsonHelper;
import com.velvalix.frame.diandu.bean.WordFlag2;
import com.velvalix.frame.diandu.bean.SubmitRequest;
import com.velvalix.frame.diandu.bean.TextHolder;
import com.velvalix.frame.diandu.bean.WordDetail;
import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MarkUpdateCallback implements Callback<JsonObject> {

    final PracticeWordActivity activity;
    final SubmitRequest markData;

    MarkUpdateCallback(PracticeWordActivity activity, SubmitRequest markData){
        this.activity=activity;
        this.markData=markData;
    }


    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {



        if(response!=null&&response.body()!=null){


            try {


                String jsonStr=response.body().toString();


                TextHolder  result= JsonHelper.getInstance().fromJson(jsonStr, TextHolder.class);


                if(result.getText().equals("110")){

                      // Only the first mark in the request is applied. An empty mark list makes
                      // get(0) throw, which is caught below.
                      WordFlag2  wf= this.markData.getMark_datas().get(0);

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

    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {

    }
}
