/*
 * A region of the filters with only a name, no code or matches method.
 */
package com.brisania.tvnews.api.domain;

public class Region extends BaseDomain {
    private String name;

    public String getName() {
        return name;
    }
}
