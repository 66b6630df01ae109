package com.selnedex.Business.entity;

/**
 * An uploaded file: the address the server keeps it under.
 */
public class FileInfo {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
