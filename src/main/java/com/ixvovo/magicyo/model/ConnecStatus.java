/*
 * Response model that carries whether a device connection is up, delivered through its typed
 * Response.
 */
package com.ixvovo.magicyo.model;

public class ConnecStatus extends BaseModel {
    private boolean connectStatus;           //链接设备状态

    public boolean isConnectStatus() {
        return connectStatus;
    }

    public static class Response extends ResponseT<ConnecStatus> {

    }
}
