/*
 * Common base class for the app's models; it adds nothing to HttpBaseModel.
 */
package com.ixvovo.magicyo.model;

import com.http.okhttp.HttpBaseModel;

public class BaseModel extends HttpBaseModel {

}
