/*
 * Callback for a result: success carries JSON and a message, failure only a message.
 */
package com.selnedex.Business.http;

import java.text.ParseException;

public interface ResultListener {
    void onSuccess(String json,String msg) throws ParseException;

    void onFailure(String msg);

    /**
     * The default body is empty, so implementers override it only when needed.
     */
    default void onFinish(){

    }

}
