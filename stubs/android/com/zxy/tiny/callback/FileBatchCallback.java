// Stand-in for Tiny (com.zxy.tiny): only the members this app calls.
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    void callback(boolean isSuccess, String[] outfile, Throwable t);
}
