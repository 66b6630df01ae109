/*
 * Click callback that passes a single int to the handler.
 */
package com.selnedex.Business.interfaces;

public interface OnOftenClickListener {

    void onClick(int i);
}
