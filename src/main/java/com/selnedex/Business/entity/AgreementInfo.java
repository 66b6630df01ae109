package com.selnedex.Business.entity;

import java.io.Serializable;

/**
 * One agreement in the agreement list: its title and the api path its text is fetched from.
 */
public class AgreementInfo implements Serializable {
    private String name;
    private String api;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }
}
