package com.selnedex.Business.entity;

/**
 * An uploaded file's reply: the address the file is served at.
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
