/*
 * Checks that a fresh start reaches the main menu with the seeded coins shown and input routed to
 * the menu's stage. Also checks that PrefsFile fills in defaults for missing keys and keeps teams,
 * nulls and booleans across instances on one file.
 */
package app;

import static org.junit.Assert.*;

import app.game.PrefsFile;
import app.game.PrefsStore;
import app.tournament.MainMenuScreen;
import app.ui.CoinCounter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import java.io.File;
import org.junit.Test;
import pong.game.Team;

public class GameStartTest {
    @Test
    public void loadsToTheMainMenuWithTheStoredCoins() {
        GameRun run = GameRun.start(prefs -> prefs.putInt("numberOfCoins", 42));
        MainMenuScreen menu = (MainMenuScreen) run.screen();
        // 42 coins show as the seven-digit text 0000042 in the CoinCounter's first Label.
        assertEquals("0000042", GameRun.find(GameRun.find(menu.stage, CoinCounter.class), Label.class).getText());
        assertSame(menu.stage, Gdx.input.processor);
    }

    @Test
    public void prefsDefaultMissingKeysAndKeepTeamsAcrossInstances() throws Exception {
        File file = File.createTempFile("prefs", ".properties");
        file.deleteOnExit();
        PrefsStore prefs = new PrefsFile(file);
        // createTempFile leaves an empty existing file, so every read here falls back to its
        // default.
        assertEquals("", prefs.getString("tourSelected0"));
        assertEquals(0, prefs.getInt("Tour"));
        assertNull(prefs.getValue("teamSelected0"));
        assertNull(prefs.getValueGrid("teams0"));
        assertTrue(prefs.getBoolean("sound.enabled", true));
        Team team = new Team("Spain", "Spain", 3, 80);
        team.matchGoals = 2;
        prefs.putValueGrid("teams0", new Team[][] {{team, null}});
        prefs.putValue("teamSelected0", team);
        // A null team is stored as JSON null, so the reopened store reads it back as null.
        prefs.putValue("teamSelected0", null);
        prefs.putBoolean("sound.enabled", false);
        // A new PrefsFile on the same file sees these values because each put rewrote the file.
        PrefsStore again = new PrefsFile(file);
        Team[][] grid = again.getValueGrid("teams0");
        assertEquals("Spain", grid[0][0].id);
        assertEquals(2, grid[0][0].matchGoals);
        assertNull(grid[0][1]);
        assertNull(again.getValue("teamSelected0"));
        assertFalse(again.getBoolean("sound.enabled", true));
    }
}
