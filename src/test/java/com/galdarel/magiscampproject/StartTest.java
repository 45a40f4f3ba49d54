/*
 * Robolectric tests of the app's start: the splash screen leading to the welcome screen and the
 * name form, saving the first profile into the profil table, rejecting an empty name, skipping the
 * form once a profile exists, and asking before leaving on back. Each test sets up a real
 * activity, then checks what was started, what the database holds and what was shown, through the
 * Host helpers.
 */
package com.galdarel.magiscampproject;

import static com.galdarel.magiscampproject.Host.answerDialog;
import static com.galdarel.magiscampproject.Host.click;
import static com.galdarel.magiscampproject.Host.latestDialogMessage;
import static com.galdarel.magiscampproject.Host.next;
import static com.galdarel.magiscampproject.Host.rows;
import static com.galdarel.magiscampproject.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** Jobs 1 and 2: the launcher, the welcome screen and the first profile. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensWelcomeWhoseButtonOpensTheNameForm() throws Exception {
        splashscreen splash = Robolectric.setupActivity(splashscreen.class);
        // the splash waits about 2 s on its own thread, then opens the welcome screen and closes
        for (int waited = 0; waited < 10000 && !splash.isFinishing(); waited += 100) {
            Thread.sleep(100);
        }
        // Runs what is queued on the main looper so that the splash screen's start of the welcome
        // screen is processed before the checks.
        ShadowLooper.idleMainLooper();
        // If the 10 s limit ran out first, the test fails here instead of waiting forever.
        assertTrue(splash.isFinishing());
        WelcomeActivity welcome = next(splash, WelcomeActivity.class);
        click(welcome, R.id.start);
        next(welcome, inputname.class);
    }

    @Test
    public void firstProfileIsSavedAsRowOneAndOpensMain() {
        inputname form = Robolectric.setupActivity(inputname.class);
        type(form, R.id.name, "Budi");
        click(form, R.id.l);
        click(form, R.id.button);
        // Tapping l stores jk as "l", so name, a space and jk give "Budi l" in row 1.
        assertEquals(Arrays.asList("Budi l"), rows("SELECT nama || ' ' || jk FROM profil WHERE _id = 1"));
        next(form, MainActivity.class);
    }

    @Test
    public void emptyNameSavesNothingAndASavedProfileSkipsTheForm() {
        inputname form = Robolectric.setupActivity(inputname.class);
        click(form, R.id.button);
        assertEquals("Der Benutzername darf nicht leer sein", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), rows("SELECT nama FROM profil"));
        // No started activity shows that the empty name stops the navigation as well as the save.
        assertNull(shadowOf(form).getNextStartedActivity());

        // no avatar tapped: the female one is the default
        type(form, R.id.name, "Sari");
        click(form, R.id.button);
        assertEquals(Arrays.asList("p"), rows("SELECT jk FROM profil WHERE _id = 1"));

        // A second form, opened once row 1 exists, finishes at once and goes straight to
        // MainActivity.
        inputname again = Robolectric.setupActivity(inputname.class);
        assertTrue(again.isFinishing());
        next(again, MainActivity.class);
    }

    @Test
    public void backAsksBeforeLeavingAndNeinStays() {
        inputname form = Robolectric.setupActivity(inputname.class);
        form.onBackPressed();
        assertEquals("Ende? Bist du dir sicher?", latestDialogMessage());
        // The negative button is the Nein answer: the dialog closes and the form stays open.
        assertFalse(answerDialog(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertFalse(form.isFinishing());
    }
}
