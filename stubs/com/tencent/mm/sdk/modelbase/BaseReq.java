// Stand-in for the WeChat SDK (sign-in; the SDK of this package is served by no registry).
// A request that the app sends to WeChat.
package com.tencent.mm.sdk.modelbase;

/**
 * Empty, unlike the SDK's, which has transaction and getType.
 */
public abstract class BaseReq {
}
