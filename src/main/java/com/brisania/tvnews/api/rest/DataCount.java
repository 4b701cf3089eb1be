/*
 * Carries three totals, for countries, languages and channels, all zero after the no-argument
 * constructor; Lombok supplies setters, both constructors and a builder, while the getters are
 * hand-written.
 */
package com.brisania.tvnews.api.rest;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DataCount implements Serializable {
    private long countryCount;
    private long languageCount;
    private long channelCount;

    public long getCountryCount() {
        return countryCount;
    }

    public long getLanguageCount() {
        return languageCount;
    }

    public long getChannelCount() {
        return channelCount;
    }
}
