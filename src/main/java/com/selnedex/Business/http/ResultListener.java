package com.selnedex.Business.http;

import java.text.ParseException;

/**
 * Subclasses must handle success and failure. onFinish is an optional hook that does nothing.
 */
public abstract class ResultListener {
    public abstract void onSuccess(String json,String url) throws ParseException;

    public abstract void onFailure(String msg);

    public  void onFinish(){

    }

}
