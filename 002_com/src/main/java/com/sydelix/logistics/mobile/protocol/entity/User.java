/*
 * Serializable holder for one user, which the login replies return. It keeps ids, a user name, a
 * display name, a type, a token, a domain and a mainId exactly as set, and it neither derives nor
 * checks any of them.
 */
package com.sydelix.logistics.mobile.protocol.entity;

import java.io.Serializable;

public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String username;

    private String name;

    private String type;

    private String token;

    private String domain;

    /**
     * mainId is a second Long id kept apart from id, and nothing in this class relates the two.
     */
    private Long mainId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public Long getMainId() {
        return mainId;
    }

    public void setMainId(Long mainId) {
        this.mainId = mainId;
    }
}
