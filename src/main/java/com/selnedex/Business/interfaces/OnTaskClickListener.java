package com.selnedex.Business.interfaces;

public interface OnTaskClickListener<T> {

    /**
     * Passes a row position together with a value of type T.
     */
    void onClick(int position, T data);
}
