/*
 * Plain vehicle-series record: an id and a name with getters and setters. ResponseList binds
 * ResponseTs to Series for list responses.
 */
package com.ixvovo.magicyo.model;

public class Series extends BaseModel {

    private long seriesId;
    private String seriesName;

    public long getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public static class ResponseList extends ResponseTs<Series> {

    }
}
