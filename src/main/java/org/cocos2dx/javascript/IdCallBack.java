/*
 * Callback run once the OAID lookup ends, on success or error.
 */
package org.cocos2dx.javascript;

public interface IdCallBack {

    public void finish();
}
