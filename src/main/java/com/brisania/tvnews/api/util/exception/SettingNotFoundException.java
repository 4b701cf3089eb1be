/*
 * Checked exception with a fixed message about missing provider settings.
 */
package com.brisania.tvnews.api.util.exception;

public class SettingNotFoundException extends Exception {
    public SettingNotFoundException() {
        super("Provider settings with SettingStore before doing anything.");
    }
}
