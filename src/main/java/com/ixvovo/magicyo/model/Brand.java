/*
 * Holds a brand's id, image and name as a plain bean with no change notifications, and a typed
 * list wrapper for responses.
 */
package com.ixvovo.magicyo.model;

public class Brand extends BaseModel {
    private long brandId;
    private String brandImg;
    private String brandName;

    public long getBrandId() {
        return brandId;
    }

    public String getBrandImg() {
        return brandImg;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public void setBrandImg(String brandImg) {
        this.brandImg = brandImg;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Fixes ResponseTs's element type to Brand, so the list holds Brand objects.
     */
    public static class ResponseList extends ResponseTs<Brand> {
    }
}
