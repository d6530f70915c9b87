/*
 * Carries one upload target parsed from the resource-server reply: destination path, authorization
 * token and object key, with Response wrapping it under data. The key is overwritten before the
 * transfer and again when it completes.
 */
package com.cytabex.yaya.support.qiniu.model;

import com.http.okhttp.HttpBaseModel;

public class Upload extends HttpBaseModel {

	private String msg;

	// 上传对应的服务器
	private String serverPath;

	// 上传到七牛服务器上在云上的key
	private String key;

	// 上传服务器的授权
	private String token;

	private int status;

	public String getImageUrl() {
		return serverPath + "/" + key;
	}

	public String getKey() {
		return key;
	}

	public String getMsg() {
		return msg;
	}

	public String getServerPath() {
		return serverPath;
	}

	public int getStatus() {
		return status;
	}

	public String getToken() {
		return token;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setServerPath(String serverPath) {
		this.serverPath = serverPath;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public static class Response extends HttpBaseModel {
		private Upload data;

		public Upload getData() {
			return data;
		}

		public void setData(Upload data) {
			this.data = data;
		}
	}
}
