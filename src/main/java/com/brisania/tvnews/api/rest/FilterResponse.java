/*
 * Bundles the language, country and region lists used for filtering. Fields are final and no
 * setters exist, so the values are fixed when Lombok's builder creates the object, and any list
 * not set on the builder stays null.
 */
package com.brisania.tvnews.api.rest;

import com.brisania.tvnews.api.domain.Country;
import com.brisania.tvnews.api.domain.Language;
import com.brisania.tvnews.api.domain.Region;

import java.io.Serializable;
import java.util.List;

import lombok.Builder;

@Builder
public class FilterResponse implements Serializable {
    private final List<Language> languages;
    private final List<Country> countries;
    private final List<Region> regions;

    public List<Language> getLanguages() {
        return languages;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public List<Region> getRegions() {
        return regions;
    }
}
