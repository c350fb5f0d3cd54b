/*
 * Wraps an SDK error object, used by the splash callbacks, and reads its code and message from it
 * on each call.
 */
package cn.alletia.nga.ad;

import com.bytedance.sdk.openadsdk.CSJAdError;

public class NGAdError {
    private final CSJAdError error;

    public NGAdError(CSJAdError error) {
        this.error = error;
    }

    public int getCode() {
        return error.getCode();
    }

    public String getMsg() {
        return error.getMsg();
    }
}
