/*
 * Callback that passes a value of type T together with a description string.
 */
package com.selnedex.Business.interfaces;

public interface OnUpdateAppCallBackListener<T> {

    void callBack(T t, String desc);
}
