/*
 * Describes an available app update, with display text and an update URL; hasUpdate decides from
 * that URL alone, not from the isUpdate flag.
 */
package com.ixvovo.magicyo.model;

import android.text.TextUtils;

public class Version extends BaseModel {
    /**
     * String fields start as empty strings, so the getters return empty text instead of null until
     * values are filled in.
     */
    private String content     = "";
    private int    isUpdate;
    private String latestVersion = "";
    private String title         = "";
    private String updateUrl     = "";

    public String getContent() {
        return content;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    /**
     * An empty or null URL means no update, whatever isUpdate holds.
     */
    public boolean hasUpdate() {
        return !TextUtils.isEmpty(updateUrl);
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public static class Response extends ResponseT<Version> {
    }
}
