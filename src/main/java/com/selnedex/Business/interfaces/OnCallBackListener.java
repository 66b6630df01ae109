/*
 * Single-method callback that hands one value of type T back to the caller.
 */
package com.selnedex.Business.interfaces;

public interface OnCallBackListener<T> {

    void callBack(T t);
}
