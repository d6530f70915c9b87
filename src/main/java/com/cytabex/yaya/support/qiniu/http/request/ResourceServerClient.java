package com.cytabex.yaya.support.qiniu.http.request;

import com.http.okhttp.HttpTask;
import com.cytabex.yaya.support.qiniu.model.Upload;
import com.cytabex.yaya.support.qiniu.upload.UploadTaskManager;

import java.util.UUID;

public class ResourceServerClient{
	public void fetchResourceServer(final UploadTaskManager.UploadTask task, HttpTask.TaskListener listener) {
          // The task is passed as the request extra so that the handlers here and in
          // UploadTaskManager can recover it from getExtra().
          HttpTask.create(
          "getResourceServer",
          null,
          Upload.Response.class,
          task,
          new HttpTask.ResponseHandler() {
              @Override
              public void onResponse(HttpTask request, Object response,String cache) {
                  UploadTaskManager.UploadTask task = (UploadTaskManager.UploadTask) request.getExtra();
                  Upload.Response res = (Upload.Response) response;
                  // The current time plus a random UUID is used as the key of the uploaded object.
                  res.getData().setKey("" + System.currentTimeMillis() + "-" + UUID.randomUUID());
                  task.setUpload(res.getData());
              }
          },
          listener,null).execute();
	}

}
