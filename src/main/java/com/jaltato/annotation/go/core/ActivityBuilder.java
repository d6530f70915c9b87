package com.jaltato.annotation.go.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base of the screen builders: a subclass sets the target class, its from() sets the context and
 * a fresh extras bundle, its setters fill the bundle through BundleHelper.
 */
public class ActivityBuilder {

    protected Context mContext;
    protected Class<?> mTargetClass;
    protected Bundle mBundle;

    protected Intent buildIntent() {
        Intent intent = new Intent(mContext, mTargetClass);
        if (mBundle != null) {
            intent.putExtras(mBundle);
        }
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public void start() {
        mContext.startActivity(buildIntent());
    }

    public void startForResult(int requestCode) {
        ((Activity) mContext).startActivityForResult(buildIntent(), requestCode);
    }
}
