/*
 * Declares the method a Hilt component implements to inject CountriesActivity's fields.
 */
package com.brisania.tvnews.android.ui.country;

public interface CountriesActivity_GeneratedInjector {
  void injectCountriesActivity(CountriesActivity countriesActivity);
}
