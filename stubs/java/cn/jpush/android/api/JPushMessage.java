// Stand-in for the JPush client's JPushMessage (push service, not rebuilt): the result of an alias,
// tag or mobile-number operation. The stand-in performs none, so none is made.
package cn.jpush.android.api;

public class JPushMessage {
}
