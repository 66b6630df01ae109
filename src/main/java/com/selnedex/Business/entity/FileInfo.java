package com.selnedex.Business.entity;

/**
 * An uploaded file as the upload endpoint returns it: the address it is served at.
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
