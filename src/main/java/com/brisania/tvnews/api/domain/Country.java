package com.brisania.tvnews.api.domain;

/**
 * A country of the filters. The stored default may be its code (detected) or its name (picked).
 */
public class Country extends BaseDomain {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public boolean matches(String value) {
        return value != null && (value.equalsIgnoreCase(name) || value.equalsIgnoreCase(code));
    }
}
