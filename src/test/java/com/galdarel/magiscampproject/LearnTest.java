/*
 * Drives the vocabulary map, the place and directions popups and the dialogue screen through
 * Robolectric. It checks which screen a touch opens, which clip plays and how a spoken answer is
 * judged. media() runs before each test so Host.players records every player the screens create.
 * Touches go straight to the map's first child view, at coordinates where the map has or lacks an
 * object.
 */
package com.galdarel.magiscampproject;

import static com.galdarel.magiscampproject.Host.assertPlaying;
import static com.galdarel.magiscampproject.Host.click;
import static com.galdarel.magiscampproject.Host.image;
import static com.galdarel.magiscampproject.Host.media;
import static com.galdarel.magiscampproject.Host.next;
import static com.galdarel.magiscampproject.Host.speak;
import static com.galdarel.magiscampproject.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Jobs 6 to 9: the vocabulary map, its two popups and the dialogue. */
@RunWith(RobolectricTestRunner.class)
public class LearnTest {

    @Before
    public void setUp() {
        media();
    }

    static String dialogTitle() {
        // The SweetAlertDialog shown last, read through its title.
        return ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText();
    }

    private static VocabActivity vocab() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.vocab);
        return next(main, VocabActivity.class);
    }

    private static void press(VocabActivity map, float x, float y) {
        // The touch goes to the scroll view's first child, the view that reacts to presses. A
        // press is a single ACTION_DOWN with no move or up after it.
        View drawView = ((ViewGroup) map.scroll_view).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        drawView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void mapPressOpensThePlaceTheDirectionsOrNothing() {
        VocabActivity map = vocab();
        assertEquals("Klick auf ein Objekt", dialogTitle());
        // The first press must land on the bank and open pop_places showing die Bank; the second
        // must open the directions popup.
        press(map, 1300, 650);
        assertEquals("die Bank", text(next(map, pop_places.class), R.id.tempatt));
        press(map, 464, 1180);
        next(map, pop_dir.class);
        // This point holds no object, so no screen may start.
        press(map, 2050, 1450);
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    @Test
    public void placePopupPlaysItsClipAndChecksTheSpokenWord() {
        VocabActivity map = vocab();
        press(map, 700, 600);
        pop_places place = next(map, pop_places.class);
        assertEquals("die Polizei", text(place, R.id.tempatt));
        assertEquals(R.drawable.police, image(place, R.id.gambar_pop));
        // The first tap creates player 0 and starts the police clip.
        click(place, R.id.speaker_pop);
        assertPlaying(R.raw.polizei);
        Host.finishClips();
        // Tapping again after the clip has ended must leave player 0 in END, the state a released
        // player is in.
        click(place, R.id.speaker_pop);
        assertEquals(ShadowMediaPlayer.State.END, Host.players.get(0).getState());

        click(place, R.id.record_pop);
        speak(place, "die Polizei");
        assertEquals("Gut!", dialogTitle());
        assertPlaying(R.raw.soundcorrect);
        click(place, R.id.record_pop);
        // Spoken answers are compared case-sensitively: lower-case polizei is judged wrong and
        // plays the incorrect sound.
        speak(place, "die polizei");
        assertEquals("Oops...", dialogTitle());
        assertPlaying(R.raw.soundincorrect);
    }

    @Test
    public void directionsStepThroughSevenPhrasesAndCheckTheShownOne() {
        pop_dir dir = Robolectric.setupActivity(pop_dir.class);
        assertEquals("geradeaus", text(dir, R.id.direct));
        assertEquals(View.INVISIBLE, dir.findViewById(R.id.backdir).getVisibility());
        // Six steps from the first phrase reach the seventh and last one, where next hides and
        // back shows.
        for (int i = 0; i < 6; i++) {
            click(dir, R.id.nextdir);
        }
        assertEquals("die dritte Straße", text(dir, R.id.direct));
        assertEquals(R.drawable.jalan3, image(dir, R.id.gambardir));
        assertEquals(View.INVISIBLE, dir.findViewById(R.id.nextdir).getVisibility());
        assertEquals(View.VISIBLE, dir.findViewById(R.id.backdir).getVisibility());
        click(dir, R.id.speakerdir);
        assertPlaying(R.raw.jalan3);
        click(dir, R.id.recorddir);
        speak(dir, "die dritte Straße");
        assertEquals("Gut!", dialogTitle());
        // Back shows the sixth phrase, die zweite Straße, so the same spoken words are now wrong;
        // the check always uses the phrase on screen.
        click(dir, R.id.backdir);
        click(dir, R.id.recorddir);
        speak(dir, "die dritte Straße");
        assertEquals("Oops...", dialogTitle());
        click(dir, R.id.recorddir);
        speak(dir, "die zweite Straße");
        assertEquals("Gut!", dialogTitle());
    }

    @Test
    public void dialogueStepsThroughEightLinesOfHansAndAna() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.dialog);
        DialogActivity dialog = next(main, DialogActivity.class);
        assertEquals(dialog.getString(R.string.dialog1), text(dialog, R.id.dialogdi));
        // The speaker label follows the line: Hans at line one, Ana at line eight.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.namahans).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.backdi).getVisibility());
        click(dialog, R.id.playdi);
        assertPlaying(R.raw.dialog1);
        Host.finishClips();
        // Seven steps reach the eighth line, where next hides, just as it does at the end of the
        // directions.
        for (int i = 0; i < 7; i++) {
            click(dialog, R.id.nextdi);
        }
        assertEquals(dialog.getString(R.string.dialog8), text(dialog, R.id.dialogdi));
        assertEquals(R.drawable.fotoana, image(dialog, R.id.gambardi));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.namaana).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.namahans).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.nextdi).getVisibility());
        click(dialog, R.id.playdi);
        assertPlaying(R.raw.dialog8);
    }
}
