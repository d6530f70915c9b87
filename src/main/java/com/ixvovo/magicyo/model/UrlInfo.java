package com.ixvovo.magicyo.model;

/**
 * Entry of the server's page list ("getPageInfo"). The list is kept as the raw response text, so no
 * field is read here.
 */
public class UrlInfo extends BaseModel {

    public static class ResponseList extends ResponseTs<UrlInfo> {
    }
}
