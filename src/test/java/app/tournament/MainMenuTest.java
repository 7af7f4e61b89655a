/*
 * Drives the main menu with GameRun presses on fresh, seeded preferences. It checks what each
 * button stores, opens or sends to the platform host. Helpers seed the coin count, read it back
 * from the game's settings and close the most recent window. The tests cover the settings
 * switches, external links, more games, the shop, the play-mode dialogs and the rewarded-video
 * path.
 */
package app.tournament;

import static org.junit.Assert.*;

import app.GameRun;
import static app.GameRun.find;
import static app.GameRun.texts;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import widgets.CloseButton;

public class MainMenuTest {
    private GameRun run;

    private MainMenuScreen menu(int coins) {
        // Keeps the run so that coins() and the host checks read this game's own store.
        run = GameRun.start(prefs -> prefs.putInt("numberOfCoins", coins));
        return (MainMenuScreen) run.screen();
    }

    private int coins() {
        return run.game.settings.getInt("numberOfCoins");
    }

    /** Presses the close button of the latest window. */
    private static void close(Object root) {
        List<CloseButton> all = GameRun.findAll(root, CloseButton.class);
        // The last CloseButton in depth-first order belongs to the window opened last, and the
        // press goes to the ImageButton inside it.
        GameRun.press(GameRun.find(all.get(all.size() - 1), ImageButton.class));
    }

    @Test
    public void settingsStoreTheSwitchesAndMusicFollows() {
        MainMenuScreen menu = menu(0);
        v0.a_2 music = run.game.assets.x("game-music.mp3", v0.a_2.class);
        assertTrue(music.isPlaying());
        GameRun.press(find(menu.stage, "settingsIcon"));
        // Opening settings dims the menu by putting blackScreen under rootTable.
        assertSame(menu.rootTable, menu.blackScreen.getParent());
        // On a fresh file all three switches read true by default, so one press per box leaves
        // each of them false.
        for (CheckBox box : GameRun.findAll(menu.stage, CheckBox.class)) GameRun.press(box);
        assertFalse(run.game.settings.getBoolean("music.enabled", true));
        assertFalse(run.game.settings.getBoolean("sound.enabled", true));
        assertFalse(run.game.settings.getBoolean("vibration.enabled", true));
        assertFalse(music.isPlaying());
        close(menu.stage);
        assertNull(menu.blackScreen.getParent());
        assertFalse(texts(menu.stage).contains("SETTINGS"));
    }

    @Test
    public void rateSharePrivacyAndFacebookReachThePlatform() {
        MainMenuScreen menu = menu(0);
        // The three link icons are recorded in press order, while share only counts on the host.
        for (String icon : new String[] {"rateIcon", "privacyIcon", "facebookIcon", "shareIcon"}) GameRun.press(find(menu.stage, icon));
        assertEquals(List.of("https://play.google.com/store/apps/details?id=YOUR_GOOGLE_APP_ID",
                "https://sites.google.com/view/example-studio/privacy-policy", "https://web.facebook.com/ExamplePage/"), Gdx.net.opened);
        assertEquals(1, run.host.shares);
    }

    @Test
    public void moreGamesInstallOpensTheItemLink() {
        MainMenuScreen menu = menu(0);
        GameRun.press(find(menu.stage, "moreAppsIcon"));
        // The more-games window lists 11 items, and the first INSTALL in depth-first order opens
        // the first item's link from the host.
        assertEquals(11, Collections.frequency(texts(menu.stage), "INSTALL"));
        GameRun.press(find(menu.stage, "INSTALL"));
        assertEquals(List.of(run.host.getItemLink("airsoccerball")), Gdx.net.opened);
        close(menu.stage);
        assertNull(menu.blackScreen.getParent());
    }

    @Test
    public void shopSellsAPackOnceConfirmedAndDisablesIt() {
        MainMenuScreen menu = menu(500);
        GameRun.press(find(menu.stage, "shopIcon"));
        // find returns the first BUY, which belongs to the Nations card at 200 coins, so 500 coins
        // become 300.
        GameRun.press(find(menu.stage, "BUY"));
        assertTrue(texts(menu.stage).contains("Are you sure you\nwant to buy this\nitem ?"));
        GameRun.press(find(menu.stage, "YES"));
        assertEquals(300, coins());
        assertTrue(run.game.settings.getBoolean("isPackTeamsUnlockedNations", false));
        assertTrue(texts(menu.stage).contains("Congratulations !\nyou have purchased\nthis item !"));
        GameRun.press(find(menu.stage, "OK"));
        close(menu.stage);
        // One frame lets the coin counter show the new balance.
        run.step(1);
        assertTrue(texts(menu.stage).contains("0000300"));
        GameRun.press(find(menu.stage, "shopIcon"));
        // Once the pack is bought, its BUY button is hidden when the shop opens again.
        assertFalse(find(menu.stage, "BUY").isVisible());
    }

    @Test
    public void shopRefusesAShortBalance() {
        // 199 is one coin short of the 200-coin pack, so the popup is a notice with only OK.
        MainMenuScreen menu = menu(199);
        GameRun.press(find(menu.stage, "shopIcon"));
        GameRun.press(find(menu.stage, "BUY"));
        assertTrue(texts(menu.stage).contains("You don't have\nenough coins to buy\nthis item !"));
        assertFalse(texts(menu.stage).contains("YES"));
        GameRun.press(find(menu.stage, "OK"));
        assertEquals(199, coins());
        assertFalse(run.game.settings.getBoolean("isPackTeamsUnlockedNations", false));
    }

    @Test
    public void friendlyAndChallengeOpenTheirDialogs() {
        MainMenuScreen menu = menu(0);
        GameRun.press(find(menu.stage, "FRIENDLY"));
        assertEquals("Friendly", run.game.settings.getString("playMode"));
        assertTrue(texts(menu.stage).contains("P1 VS AI"));
        close(menu.stage);
        GameRun.press(find(menu.stage, "CHALLENGE"));
        assertEquals("Tour", run.game.settings.getString("playMode"));
        assertTrue(texts(menu.stage).contains("Load"));
    }

    @Test
    public void aVideoRequestEndsInTheConnectionNoticeAndAnEarnedRewardPlaysWithPauseSettings() {
        MainMenuScreen menu = menu(0);
        GameRun.press(find(menu.stage, "FRIENDLY"));
        GameRun.press(find(menu.stage, "P1 VS AI"));
        // Screen changes go through a timed transition, so frames are stepped until the target
        // screen arrives, up to 300 of them.
        for (int i = 0; i < 300 && !(run.screen() instanceof TeamSelectScreen); i++) run.step(1);
        TeamSelectScreen teams = (TeamSelectScreen) run.screen();
        GameRun.press(find(teams.stage, "BelgiumIconLocked"));
        GameRun.press(find(teams.stage, "playIcon"));
        GameRun.press(find(teams.stage, "YES"));
        run.step(1);
        // Exactly one connection notice must appear after the frame, not several.
        assertEquals(1, Collections.frequency(texts(teams.stage), "Please check your\ninternet connection\nand try again!"));
        GameRun.press(find(teams.stage, "OK"));
        assertNull(teams.blackScreen.getParent());
        // Earning the reward on the host lets the locked team be played, so the match screen
        // follows.
        run.host.setRewardEarned(true);
        for (int i = 0; i < 300 && !(run.screen() instanceof MatchScreen); i++) run.step(1);
        MatchScreen match = (MatchScreen) run.screen();
        GameRun.press(find(match.stage, "pause"));
        GameRun.press(find(match.stage, "settingsIcon"));
        GameRun.press(GameRun.find(match.stage, CheckBox.class));
        assertFalse(run.game.settings.getBoolean("music.enabled", true));
    }

    @Test
    public void anEarnedRewardIsAppliedOnce() {
        MainMenuScreen menu = menu(100);
        menu.pendingAction = 2;
        menu.rewardCoins = 50;
        // Without an earned reward, two frames leave the balance at 100.
        run.step(2);
        assertEquals(100, coins());
        run.host.setRewardEarned(true);
        run.step(3);
        // Three frames after earning add the 50 coins only once: 150, not the 250 that a payout on
        // every frame would give.
        assertEquals(150, coins());
    }
}
