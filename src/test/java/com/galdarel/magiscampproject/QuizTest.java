/*
 * Plays each quiz level the way a user would, then checks points, badges, unlocking and stored
 * rows. Results are seeded through Connector, so the quiz and badge tabs read the same nilai table
 * that the score screen writes. Level screens are started either through the real chain, with
 * Host.next carrying each screen's intent forward, or directly through start with a chosen running
 * total in "nilai". The tests that count rows expect each test to begin with no stored results.
 */
package com.galdarel.magiscampproject;

import static com.galdarel.magiscampproject.Host.answerDialog;
import static com.galdarel.magiscampproject.Host.click;
import static com.galdarel.magiscampproject.Host.image;
import static com.galdarel.magiscampproject.Host.finishClips;
import static com.galdarel.magiscampproject.Host.latestDialogMessage;
import static com.galdarel.magiscampproject.Host.media;
import static com.galdarel.magiscampproject.Host.next;
import static com.galdarel.magiscampproject.Host.rows;
import static com.galdarel.magiscampproject.Host.speak;
import static com.galdarel.magiscampproject.Host.text;
import static com.galdarel.magiscampproject.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.DragEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

/** Jobs 10 to 16: the quiz menu, the three levels, the score and the badges. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Before
    public void setUp() {
        media();
    }

    private static void saved(String level, int points) {
        // Writes one result row, as a finished level would through the score screen.
        new Connector(RuntimeEnvironment.getApplication()).insertDatanilai(level, points);
    }

    private static MainActivity tab(int id) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, id);
        return main;
    }

    private static <T extends Activity> T start(Class<T> cls, int nilai) {
        // Builds a level screen as if the previous part had handed it this running total.
        return Robolectric.buildActivity(cls, new Intent().putExtra("nilai", nilai)).setup().get();
    }

    /** The score screen that from opens, with the points and badge it was handed. */
    private static score scored(Activity from, int points, int badge) {
        score s = next(from, score.class);
        assertEquals(points + " PTS", text(s, R.id.nilaiscore));
        assertEquals(badge, image(s, R.id.badgescore));
        return s;
    }

    @Test
    public void quizMenuOpensLevelOneAndLocksTheOthers() {
        MainActivity main = tab(R.id.tabquiz);
        // With no stored results only level 1 can be played, and the mittel icon shows a padlock.
        assertFalse(main.findViewById(R.id.lvl2).isEnabled());
        assertFalse(main.findViewById(R.id.lvl3).isEnabled());
        assertEquals(R.drawable.padlock, image(main, R.id.normal));
        click(main, R.id.lvl1);
        next(main, level1_tf.class);
    }

    @Test
    public void aLevelOpensOnlyOnABestScoreOfExactlyHundred() {
        // 80 and 99 are both below 100, so neither one unlocks the next level.
        saved("leicht", 80);
        saved("mittel", 99);
        MainActivity main = tab(R.id.tabquiz);
        assertFalse(main.findViewById(R.id.lvl2).isEnabled());
        saved("leicht", 100);
        // A lower score saved later does not lock level 2 again: the best score, 100, decides.
        saved("leicht", 60);
        saved("mittel", 100);
        main = tab(R.id.tabquiz);
        assertTrue(main.findViewById(R.id.lvl2).isEnabled());
        assertEquals(R.drawable.normal_icon2, image(main, R.id.normal));
        assertTrue(main.findViewById(R.id.lvl3).isEnabled());
        assertEquals(R.drawable.hard_icon2, image(main, R.id.hese));
        click(main, R.id.lvl2);
        next(main, level2_filltheblank.class);
        click(main, R.id.lvl3);
        next(main, level3map.class);
    }

    @Test
    public void levelOneGivesTwentyPerRightAnswerAndBadgeOne() {
        level1_tf quiz = Robolectric.setupActivity(level1_tf.class);
        assertEquals("die Bank", text(quiz, R.id.katatf));
        // Against true, false, true, false, true, the first four taps are right and the last is
        // wrong: 4 × 20 = 80.
        for (int button : new int[] {R.id.richtig, R.id.falsch, R.id.richtig, R.id.falsch, R.id.falsch}) {
            click(quiz, button);
        }
        assertTrue(quiz.isFinishing());
        scored(quiz, 80, R.drawable.badge1);
    }

    @Test
    public void levelTwoAddsEachScreensPointsUpToHundred() {
        level2_filltheblank one = Robolectric.setupActivity(level2_filltheblank.class);
        type(one, R.id.isi1, "Polizei");
        type(one, R.id.isi2, "geradeaus");
        type(one, R.id.isi3, "links");
        click(one, R.id.nextftb);
        level2_filltheblank2 two = next(one, level2_filltheblank2.class);
        type(two, R.id.isi1, "Bahnhof");
        type(two, R.id.isi2, "Ampel");
        type(two, R.id.isi3, "rechts");
        type(two, R.id.isi4, "Bahnhof");
        click(two, R.id.nextftb);
        level2_filltheblank3 three = next(two, level2_filltheblank3.class);
        type(three, R.id.isi1, "Café");
        type(three, R.id.isi2, "Post");
        type(three, R.id.isi3, "links");
        click(three, R.id.nextftb);
        level2_speak speakTask = next(three, level2_speak.class);
        // Each spoken phrase is the expected answer itself, so every one scores. With all blanks
        // also right, the level totals exactly 100.
        for (String phrase : speakTask.answerArray) {
            assertEquals(phrase, text(speakTask, R.id.questionspeak));
            click(speakTask, R.id.mic);
            speak(speakTask, phrase);
            click(speakTask, R.id.nextt);
        }
        scored(speakTask, 100, R.drawable.badge2);
        assertEquals(Arrays.asList("100"), rows("SELECT nilai FROM nilai WHERE level = 'mittel'"));
    }

    @Test
    public void levelTwoMatchesExactlyAndAsksWhenBlanksAreEmpty() {
        level2_filltheblank one = Robolectric.setupActivity(level2_filltheblank.class);
        // Lower-case polizei misses, and with the third blank empty the screen asks instead of
        // scoring.
        type(one, R.id.isi1, "polizei");
        type(one, R.id.isi2, "geradeaus");
        click(one, R.id.nextftb);
        assertEquals("you havent answer the question", latestDialogMessage());
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        // Choosing stay starts nothing, and the typed answers remain.
        assertNull(shadowOf(one).getNextStartedActivity());
        type(one, R.id.isi3, "Links");
        click(one, R.id.nextftb);
        // Only geradeaus matches, since Links has the wrong case, so one right blank here is worth
        // 5.
        assertEquals(5, next(one, level2_filltheblank2.class).bener);

        // Starts screen two directly, with 5 already earned.
        level2_filltheblank2 two = start(level2_filltheblank2.class, 5);
        click(two, R.id.nextftb);
        assertEquals("you havent answer the question", latestDialogMessage());
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(two.isFinishing());
        // Leave finishes the level without opening screen three.
        assertNull(shadowOf(two).getNextStartedActivity());
        two = start(level2_filltheblank2.class, 5);
        // With only the fourth blank filled, the screen still moves on, and its one right answer
        // raises 5 to 10.
        type(two, R.id.isi4, "Bahnhof");
        click(two, R.id.nextftb);
        assertEquals(10, next(two, level2_filltheblank3.class).bener);
    }

    @Test
    public void bothPlayButtonsShareSixTapsShownByTheHearts() {
        // Both play buttons share six taps, shown by three hearts that each cover two taps: the
        // first tap turns a heart to the half image, the second hides it.
        level2_filltheblank3 three = start(level2_filltheblank3.class, 0);
        click(three, R.id.play1ftb);
        assertEquals(R.drawable.hearts2, image(three, R.id.heart1));
        // While a clip plays the other play button is disabled; it is enabled again once the clip
        // ends.
        assertFalse(three.findViewById(R.id.play2ftb).isEnabled());
        finishClips();
        assertTrue(three.findViewById(R.id.play2ftb).isEnabled());
        click(three, R.id.play2ftb);
        finishClips();
        assertEquals(View.INVISIBLE, three.findViewById(R.id.heart1).getVisibility());
        click(three, R.id.play1ftb);
        finishClips();
        assertEquals(R.drawable.hearts2, image(three, R.id.heart2));
        // Taps 4 to 6 alternate play2, play1, play2. After the sixth the last heart is hidden and
        // both buttons stay disabled.
        for (int tap = 4; tap <= 6; tap++) {
            click(three, tap % 2 == 0 ? R.id.play2ftb : R.id.play1ftb);
            finishClips();
        }
        assertEquals(View.INVISIBLE, three.findViewById(R.id.heart3).getVisibility());
        assertFalse(three.findViewById(R.id.play1ftb).isEnabled());
        assertFalse(three.findViewById(R.id.play2ftb).isEnabled());
    }

    private static void drag(Activity a, int from, int to) {
        View source = a.findViewById(from);
        // Pending work is run first. performLongClick must return true, meaning the tile's long
        // click was handled, and the drop then carries the dragged tile as its local state.
        ShadowLooper.idleMainLooper();
        assertTrue(source.performLongClick());
        a.findViewById(to).dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DROP, 0, 0, 0, 0, 0,
                source, null, null, null, null, true));
    }

    @Test
    public void levelThreeMapAndRightOrderGiveHundredAndBadgeThree() {
        level3map map = Robolectric.setupActivity(level3map.class);
        type(map, R.id.isi1, "Restaurant");
        type(map, R.id.isi2, "Bank");
        type(map, R.id.isi3, "Kirche");
        click(map, R.id.nextmap);
        level3_correctOrder order = next(map, level3_correctOrder.class);
        // These five drops put all six tiles in the right order, so the map's 60 plus the order's
        // 40 give 100.
        drag(order, R.id.jawab2, R.id.jawab1);
        drag(order, R.id.jawab5, R.id.jawab2);
        drag(order, R.id.jawab4, R.id.jawab3);
        drag(order, R.id.jawab5, R.id.jawab4);
        drag(order, R.id.jawab6, R.id.jawab5);
        click(order, R.id.nextcor);
        scored(order, 100, R.drawable.badge3);
    }

    @Test
    public void levelThreeScoresTheMapAndTheOrderOnlyWhenAllSixStand() {
        level3map map = Robolectric.setupActivity(level3map.class);
        type(map, R.id.isi1, "Restaurant");
        // Lower-case bank misses and the third field is still blank, so the first tap only asks.
        type(map, R.id.isi2, "bank");
        click(map, R.id.nextmap);
        assertEquals("you havent answer the question", latestDialogMessage());
        type(map, R.id.isi3, "Kirche");
        click(map, R.id.nextmap);
        level3_correctOrder order = next(map, level3_correctOrder.class);
        // Restaurant and Kirche match: 20 + 20 = 40 is carried into the ordering task.
        assertEquals(40, order.bener);

        String first = text(order, R.id.jawab1);
        // Dropping a tile on itself leaves its text unchanged.
        drag(order, R.id.jawab1, R.id.jawab1);
        assertEquals(first, text(order, R.id.jawab1));
        drag(order, R.id.jawab2, R.id.jawab1);
        drag(order, R.id.jawab5, R.id.jawab2);
        drag(order, R.id.jawab4, R.id.jawab3);
        drag(order, R.id.jawab5, R.id.jawab4);
        // Without the final drop the sixth slot still shows A3, so the order is not fully right
        // and earns nothing; the total stays 40.
        assertEquals(order.getString(R.string.A3), text(order, R.id.jawab6));
        click(order, R.id.nextcor);
        scored(order, 40, R.drawable.badge3);
    }

    @Test
    public void scoreSavesUnderTheLevelItsBadgeNamesAndGoesBackToMain() {
        int[] badges = {R.drawable.badge1, R.drawable.badge2, R.drawable.badge3};
        for (int badge : badges) {
            // Each badge id, sent with 60 points, must save a row under leicht, mittel and schwer
            // in turn.
            score s = Robolectric.buildActivity(score.class,
                    new Intent().putExtra("nilai", 60).putExtra("gambar", badge)).setup().get();
            click(s, R.id.kembali);
            assertTrue(s.isFinishing());
            Intent back = shadowOf(s).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
            // Going back must finish the score screen and start MainActivity with CLEAR_TOP set.
            assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
        assertEquals(Arrays.asList("leicht", "mittel", "schwer"), rows("SELECT level FROM nilai ORDER BY _id"));
    }

    @Test
    public void badgesShowEachLevelsBestScoreOrADash() {
        // Level leicht has two results, and its badge must show the best one, 100, not the latest.
        saved("leicht", 80);
        saved("leicht", 100);
        saved("mittel", 40);
        MainActivity main = tab(R.id.tabbadge);
        // The shown text ends with a space after PTS.
        assertEquals("100 PTS ", text(main, R.id.mudah));
        assertEquals(R.drawable.badge1, image(main, R.id.badge1));
        assertEquals("40 PTS ", text(main, R.id.normal));
        assertEquals(R.drawable.badge2, image(main, R.id.badge2));
        // A level with no results shows a dash and keeps its padlock image.
        assertEquals("-", text(main, R.id.susah));
        assertEquals(R.drawable.padlock, image(main, R.id.badge3));
    }

    @Test
    public void backInAnyLevelAsksAndJaLeavesWithoutScoring() {
        // Every level screen, started with 60 points as if mid-quiz, must ask before leaving.
        for (Class<? extends Activity> level : Arrays.asList(level1_tf.class, level2_filltheblank.class,
                level2_filltheblank2.class, level2_filltheblank3.class, level2_speak.class,
                level3map.class, level3_correctOrder.class)) {
            Activity screen = start(level, 60);
            screen.onBackPressed();
            assertEquals("Quiz beenden? Wirklich?", latestDialogMessage());
            answerDialog(DialogInterface.BUTTON_NEGATIVE);
            // Nein only closes the prompt; the screen stays open.
            assertFalse(screen.isFinishing());
            screen.onBackPressed();
            answerDialog(DialogInterface.BUTTON_POSITIVE);
            assertTrue(level.getSimpleName(), screen.isFinishing());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        // Quitting never reaches the score screen, so no result row is written.
        assertEquals(Collections.emptyList(), rows("SELECT nilai FROM nilai"));
    }
}
