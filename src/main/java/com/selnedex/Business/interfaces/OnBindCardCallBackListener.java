/*
 * Callback with two actions on one item: make it the default, or delete it.
 */
package com.selnedex.Business.interfaces;

public interface OnBindCardCallBackListener<T> {

    void onSetDefault(T t);

    void onDelete(T t);
}
