/*
 * Checks the main screen's fragment switching, the settings page and the profile editor against
 * real database rows. Before each test a profile row is made with a blank name and avatar p, then
 * renamed Budi. The profile checks read row _id 1 back with SQL, so they rely on the profile
 * living in that single row.
 */
package com.galdarel.magiscampproject;

import static com.galdarel.magiscampproject.Host.click;
import static com.galdarel.magiscampproject.Host.next;
import static com.galdarel.magiscampproject.Host.rows;
import static com.galdarel.magiscampproject.Host.text;
import static com.galdarel.magiscampproject.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Jobs 3 to 5: the main screen's tabs, the settings and the profile editor. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    @Before
    public void profile() {
        Connector con = new Connector(RuntimeEnvironment.getApplication());
        // The row must exist before update_profil can change it, so the name is set in a second
        // step.
        con.insertDataprofil("", "p");
        con.update_profil("Budi", "p");
    }

    private static Class<?> shown(MainActivity main) {
        // The class of the fragment the container holds after the last transaction; Host.click has
        // already idled the looper so the commit has run.
        return main.getSupportFragmentManager().findFragmentById(R.id.container).getClass();
    }

    @Test
    public void mainStartsOnLearnTabsSwitchAndSettingsOpens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(LearnFragment.class, shown(main));
        click(main, R.id.tabquiz);
        assertEquals(QuizFragment.class, shown(main));
        click(main, R.id.tabbadge);
        assertEquals(BadgeFragment.class, shown(main));
        click(main, R.id.tablearn);
        assertEquals(LearnFragment.class, shown(main));
        click(main, R.id.setting);
        next(main, setting_Page.class);
    }

    @Test
    public void settingsShowVersionAndNameAndTheCardsOpenTheirScreens() {
        setting_Page settings = Robolectric.setupActivity(setting_Page.class);
        assertEquals("1.2", text(settings, R.id.versi));
        assertEquals("Budi", text(settings, R.id.name));
        click(settings, R.id.aboutus);
        next(settings, aboutus.class);
        click(settings, R.id.yourname);
        // Opening the profile editor finishes settings, so saving in editprofile must start a
        // fresh settings screen.
        assertTrue(settings.isFinishing());
        next(settings, editprofile.class);
    }

    @Test
    public void editedProfileIsSavedAndShownInSettings() {
        setting_Page settings = Robolectric.setupActivity(setting_Page.class);
        click(settings, R.id.yourname);
        editprofile edit = next(settings, editprofile.class);
        type(edit, R.id.name, "Sari");
        click(edit, R.id.l);
        click(edit, R.id.button);
        // nama and jk are joined with a space so one string checks both columns: the typed name
        // and the avatar tapped.
        assertEquals(Arrays.asList("Sari l"), rows("SELECT nama || ' ' || jk FROM profil WHERE _id = 1"));
        // Saving must open a new settings screen that already shows the new name.
        assertEquals("Sari", text(next(edit, setting_Page.class), R.id.name));

        // a blank name or an avatar left alone keeps what row 1 holds
        edit = Robolectric.setupActivity(editprofile.class);
        click(edit, R.id.p);
        click(edit, R.id.button);
        edit = Robolectric.setupActivity(editprofile.class);
        type(edit, R.id.name, "Ana");
        click(edit, R.id.button);
        assertEquals(Arrays.asList("Ana p"), rows("SELECT nama || ' ' || jk FROM profil WHERE _id = 1"));
    }
}
