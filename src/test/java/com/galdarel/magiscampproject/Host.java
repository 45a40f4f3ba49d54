/*
 * Test helpers shared by the Robolectric suites. media() must run before a test creates any
 * MediaPlayer, so that clips get a fixed length and every player lands in players in creation
 * order. next and speak pop the intents the app started, so each call uses up one start and the
 * next call sees the one after it. The click and dialog helpers idle the main looper after acting,
 * so posted work such as dialog callbacks has run before the test asserts.
 */
package com.galdarel.magiscampproject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Hands the device's parts to the app in tests and follows the app from screen to screen. */
final class Host {
    /**
     * Shadows in creation order; index 0 is the first player made since media() last cleared the
     * list.
     */
    static final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** Every clip lasts 100 ms; each player the app creates is recorded. */
    static void media() {
        players.clear();
        // MediaInfo(100, 0) gives every data source a 100 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** The clip that the last created player plays. */
    static void assertPlaying(int raw) {
        // Fails with an index error if no player has been created yet.
        ShadowMediaPlayer last = players.get(players.size() - 1);
        // The expected source is the android.resource URI built from the package name and the raw
        // resource id, so the app must open clips through that URI form for this to match.
        assertEquals(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("android.resource://com.galdarel.magiscampproject/" + raw)), last.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, last.getState());
    }

    /** Lets every clip finish. */
    static void finishClips() {
        // 200 ms is twice the clip length set in media(), so a started clip reaches completion and
        // its callbacks fire.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /** The screen that from started last must be cls; it is started with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Pops the next recorded start; if the app started nothing this is null and the next line
        // throws.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // setup() drives the new activity through create, start and resume with the intent the app
        // built, so its extras reach the screen.
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** The speech recogniser hears words in German and hands them back. */
    static void speak(Activity a, String words) {
        // Pops the started-for-result request, so this must follow the tap that launches
        // recognition.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        assertEquals("de-DE", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Collections.singletonList(words)));
        // Delivers RESULT_OK with one recognised string, as if the recogniser had heard exactly
        // these words.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, data);
    }

    static String latestDialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps a button of the latest AlertDialog, e.g. DialogInterface.BUTTON_NEGATIVE. */
    static AlertDialog answerDialog(int which) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The button's listener is posted rather than called directly, so the looper is idled
        // before the effect can be checked.
        d.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
        return d;
    }

    /** The drawable resource an ImageView shows. */
    static int image(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** One column of a table's rows, as the app stored them. */
    static List<String> rows(String sql) {
        Connector con = new Connector(RuntimeEnvironment.getApplication());
        con.open();
        // Uses the database field that open() sets on Connector, and returns column 0 of each row
        // as text, in the order the query gives.
        Cursor c = con.database.rawQuery(sql, null);
        List<String> out = new ArrayList<>();
        while (c.moveToNext()) {
            out.add(c.getString(0));
        }
        c.close();
        con.close();
        return out;
    }
}
