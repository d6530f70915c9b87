/*
 * Holds three plain fields with matching accessors and no other logic. Fence keeps a list of these
 * as fenceDetail, and as a Point subclass each one also carries whatever Point holds.
 */
package com.ixvovo.magicyo.model;

/**
 * Extends CarHomeInfo.Point with the owning fence id, a position and a radius.
 */
public class FenceDetail extends CarHomeInfo.Point {

    private long fenceId;
    private int position;
    private float radius;

    public long getFenceId() {
        return fenceId;
    }

    public int getPosition() {
        return position;
    }

    public float getRadius() {
        return radius;
    }

    public void setFenceId(long fenceId) {
        this.fenceId = fenceId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
