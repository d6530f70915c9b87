package com.ixvovo.magicyo.model;

/**
 * Reply of the Baidu reverse geocoder; the field names follow its JSON.
 */
public class BaiduAddress extends BaseModel {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String formatted_address;

        public String getFormatted_address() {
            return formatted_address;
        }
    }
}
