/*
 * Robolectric tests for the progress-button wrappers, each built from one shared attribute set
 * under the app theme. The attributes must set the inner button's text, icon and starting enabled
 * state, and a listener set on the wrapper must fire when the inner button is clicked. Showing
 * progress disables the button and shows the bar, and hiding it reverses both. The extended
 * floating variant also collapses while in progress, tints its icon with primaryColor, and then
 * extends again with a white tint. Without attributes, every variant starts enabled, with no icon
 * and empty text.
 */
package com.brisania.tvnews.android.ui.widget.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.brisania.tvnews.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressButtonTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.AppTheme);
    /**
     * progressButtonEnabled "false" must start the inner button disabled, the drawable reference
     * must give a non-null icon, and "Retry" must become its text.
     */
    private final AttributeSet attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.progressButtonEnabled, "false")
            .addAttribute(R.attr.progressButtonIcon, "@drawable/ic_round_language_24")
            .addAttribute(R.attr.progressButtonText, "Retry")
            .build();

    @Test
    public void progressButtonsTakeAttributesShowProgressAndForwardClicks() {
        // The three MaterialButton-based variants share one contract, so one loop checks all of
        // them through the ProgressButton type.
        for (ProgressButton wrapper : new ProgressButton[] {
                new ContainedProgressButton(context, attrs),
                new OutlinedProgressButton(context, attrs),
                new TextProgressButton(context, attrs)}) {
            MaterialButton button = wrapper.getButton();
            View bar = wrapper.getProgressBar();
            assertEquals("Retry", button.getText().toString());
            assertFalse(button.isEnabled());
            assertNotNull(button.getIcon());

            wrapper.setEnabled(true);
            assertTrue(button.isEnabled());
            // A one-element array lets the lambda count clicks, because a local int cannot be
            // reassigned inside a lambda.
            int[] clicks = {0};
            wrapper.setOnClickListener(v -> clicks[0]++);
            // The click goes to the inner button, not the wrapper, so this proves the wrapper
            // forwards its listener.
            button.performClick();
            assertEquals(1, clicks[0]);

            // showProgress disables the button even though setEnabled(true) came before it;
            // toggleProgress(false) enables it again, and toggleProgress(true) shows the bar as
            // showProgress does.
            wrapper.showProgress();
            assertFalse(button.isEnabled());
            assertEquals(View.VISIBLE, bar.getVisibility());
            wrapper.toggleProgress(false);
            assertTrue(button.isEnabled());
            assertEquals(View.GONE, bar.getVisibility());
            wrapper.toggleProgress(true);
            assertEquals(View.VISIBLE, bar.getVisibility());
            wrapper.hideProgress();
            assertEquals(View.GONE, bar.getVisibility());
        }
    }

    @Test
    public void extendedButtonShrinksWhileInProgressAndExtendsAfter() {
        ExtendedFloatingProgressButton wrapper = new ExtendedFloatingProgressButton(context, attrs);
        ExtendedFloatingActionButton button = wrapper.getButton();
        assertEquals("Retry", button.getText().toString());
        assertFalse(button.isEnabled());
        assertNotNull(button.getIcon());
        int[] clicks = {0};
        wrapper.setOnClickListener(v -> clicks[0]++);
        button.performClick();
        assertEquals(1, clicks[0]);

        // While in progress, the extended button is collapsed and its icon is tinted with
        // primaryColor; toggling back extends it, restores a white tint, enables it and hides the
        // bar.
        wrapper.toggleProgress(true);
        assertFalse(button.isExtended());
        assertEquals(View.VISIBLE, wrapper.getProgressBar().getVisibility());
        assertEquals(context.getColor(R.color.primaryColor),
                button.getIconTint().getDefaultColor());
        wrapper.toggleProgress(false);
        assertTrue(button.isExtended());
        assertEquals(Color.WHITE, button.getIconTint().getDefaultColor());
        assertTrue(button.isEnabled());
        assertEquals(View.GONE, wrapper.getProgressBar().getVisibility());
        // setEnabled still reaches the inner button after a progress cycle.
        wrapper.setEnabled(false);
        assertFalse(button.isEnabled());
    }

    @Test
    public void withoutAttributesButtonsAreEnabledWithoutIconOrText() {
        AttributeSet none = Robolectric.buildAttributeSet().build();
        // ExtendedFloatingActionButton is a MaterialButton, so all three fit one array; the first
        // case uses the one-argument constructor.
        for (MaterialButton button : new MaterialButton[] {
                new ContainedProgressButton(context).getButton(),
                new TextProgressButton(context, none).getButton(),
                new ExtendedFloatingProgressButton(context, none).getButton()}) {
            assertTrue(button.isEnabled());
            assertNull(button.getIcon());
            assertEquals("", button.getText().toString());
        }
    }
}
