package com.ixvovo.magicyo.model;

/**
 * Entry of the server's page list ("getPageInfo"): the page's type key, its title and its address.
 * The list is kept as the raw response text in CountrySettings.
 */
public class UrlInfo extends BaseModel {
    private String type;
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public static class ResponseList extends ResponseTs<UrlInfo> {
    }
}
