package com.selnedex.Business.interfaces;

public interface OnTaskClickListener<T> {

    /**
     * Passes an int together with a value of type T.
     */
    void onClick(int i, T list);
}
