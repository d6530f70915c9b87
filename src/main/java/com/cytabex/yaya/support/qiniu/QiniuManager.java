/*
 * Holds the process-wide upload entry point: init stores the Application and TokenProvider in
 * static fields, and getInstance lazily builds one QiniuManager whose ResourceServerClient and
 * UploadTaskManager are created with it. Call init before the first getInstance, because
 * constructing UploadTaskManager reads getTokenProvider().getToken() to build its configuration,
 * and the upload thread reads both statics again.
 */
package com.cytabex.yaya.support.qiniu;

import android.app.Application;

import com.cytabex.yaya.support.qiniu.http.request.ResourceServerClient;
import com.cytabex.yaya.support.qiniu.upload.UploadTaskManager;

public class QiniuManager {
    
    /**
     * Supplies the string that UploadTaskManager uses in its recorder directory and when
     * compressing files.
     */
    public static interface TokenProvider {
        public String getToken();
    }
    
    private static QiniuManager instance;
    
    private ResourceServerClient resourceServerClient = new ResourceServerClient();
    private UploadTaskManager uploadTaskManager = new UploadTaskManager();
    
    private static Application application;

    private static TokenProvider tokenProvider;
    
    private QiniuManager() {
        
    }
    
    public static QiniuManager getInstance() {
        if (instance == null) {
            synchronized (QiniuManager.class) {
                if (instance == null) {
                    instance = new QiniuManager();
                }
            }
        }
        return instance;
    }
    
    public static void init(Application application,TokenProvider tokenProvider) {
        QiniuManager.application = application;
        QiniuManager.tokenProvider = tokenProvider;
    }
    
    public static TokenProvider getTokenProvider() {
        return tokenProvider;
    }
    
    public static Application getApplication() {
        return application;
    }
    
    public ResourceServerClient getResourceServerClient() {
        return resourceServerClient;
    }
    
    public UploadTaskManager getUploadTaskManager() {
        return uploadTaskManager;
    }
}
