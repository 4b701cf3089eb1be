package com.brisania.tvnews.api.domain;

/**
 * A language of the filters. The stored default may be its code or its display name.
 */
public class Language extends BaseDomain {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public boolean matches(String value) {
        return value != null && (value.equalsIgnoreCase(name) || value.equalsIgnoreCase(code));
    }
}
