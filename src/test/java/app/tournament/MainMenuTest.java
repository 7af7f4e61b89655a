package app.tournament;

import static org.junit.Assert.*;

import app.GameRun;
import static app.GameRun.find;
import static app.GameRun.texts;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import widgets.CloseButton;

public class MainMenuTest {
    private GameRun run;

    private MainMenuScreen menu(int coins) {
        run = GameRun.start(prefs -> prefs.putInt("numberOfCoins", coins));
        return (MainMenuScreen) run.screen();
    }

    private int coins() {
        return run.game.settings.getInt("numberOfCoins");
    }

    /** Presses the close button of the latest window. */
    private static void close(Object root) {
        List<CloseButton> all = GameRun.findAll(root, CloseButton.class);
        GameRun.press(GameRun.find(all.get(all.size() - 1), ImageButton.class));
    }

    @Test
    public void settingsStoreTheSwitchesAndMusicFollows() {
        MainMenuScreen menu = menu(0);
        v0.a_2 music = run.game.assets.x("game-music.mp3", v0.a_2.class);
        assertTrue(music.isPlaying());
        GameRun.press(find(menu.skin, "settingsIcon"));
        assertSame(menu.stage, menu.blackScreen.getParent());
        for (CheckBox box : GameRun.findAll(menu.skin, CheckBox.class)) GameRun.press(box);
        assertFalse(run.game.settings.getBoolean("music.enabled", true));
        assertFalse(run.game.settings.getBoolean("sound.enabled", true));
        assertFalse(run.game.settings.getBoolean("vibration.enabled", true));
        assertFalse(music.isPlaying());
        close(menu.skin);
        assertNull(menu.blackScreen.getParent());
        assertFalse(texts(menu.skin).contains("SETTINGS"));
    }

    @Test
    public void rateSharePrivacyAndFacebookReachThePlatform() {
        MainMenuScreen menu = menu(0);
        for (String icon : new String[] {"rateIcon", "privacyIcon", "facebookIcon", "shareIcon"}) GameRun.press(find(menu.skin, icon));
        assertEquals(List.of("https://play.google.com/store/apps/details?id=YOUR_GOOGLE_APP_ID",
                "https://sites.google.com/view/example-studio/privacy-policy", "https://web.facebook.com/ExamplePage/"), r0.i_2.f.opened);
        assertEquals(1, run.host.shares);
    }

    @Test
    public void moreGamesInstallOpensTheItemLink() {
        MainMenuScreen menu = menu(0);
        GameRun.press(find(menu.skin, "moreAppsIcon"));
        assertEquals(11, Collections.frequency(texts(menu.skin), "INSTALL"));
        GameRun.press(find(menu.skin, "INSTALL"));
        assertEquals(List.of(run.host.getItemLink("airsoccerball")), r0.i_2.f.opened);
        close(menu.skin);
        assertNull(menu.blackScreen.getParent());
    }

    @Test
    public void shopSellsAPackOnceConfirmedAndDisablesIt() {
        MainMenuScreen menu = menu(500);
        GameRun.press(find(menu.skin, "shopIcon"));
        GameRun.press(find(menu.skin, "BUY"));
        assertTrue(texts(menu.skin).contains("Are you sure you\nwant to buy this\nitem ?"));
        GameRun.press(find(menu.skin, "YES"));
        assertEquals(300, coins());
        assertTrue(run.game.settings.getBoolean("isPackTeamsUnlockedNations", false));
        assertTrue(texts(menu.skin).contains("Congratulations !\nyou have purchased\nthis item !"));
        GameRun.press(find(menu.skin, "OK"));
        close(menu.skin);
        run.step(1);
        assertTrue(texts(menu.skin).contains("0000300"));
        GameRun.press(find(menu.skin, "shopIcon"));
        assertFalse(find(menu.skin, "BUY").isVisible());
    }

    @Test
    public void shopRefusesAShortBalance() {
        MainMenuScreen menu = menu(199);
        GameRun.press(find(menu.skin, "shopIcon"));
        GameRun.press(find(menu.skin, "BUY"));
        assertTrue(texts(menu.skin).contains("You don't have\nenough coins to buy\nthis item !"));
        assertFalse(texts(menu.skin).contains("YES"));
        GameRun.press(find(menu.skin, "OK"));
        assertEquals(199, coins());
        assertFalse(run.game.settings.getBoolean("isPackTeamsUnlockedNations", false));
    }

    @Test
    public void friendlyAndChallengeOpenTheirDialogs() {
        MainMenuScreen menu = menu(0);
        GameRun.press(find(menu.skin, "FRIENDLY"));
        assertEquals("Friendly", run.game.settings.getString("playMode"));
        assertTrue(texts(menu.skin).contains("P1 VS AI"));
        close(menu.skin);
        GameRun.press(find(menu.skin, "CHALLENGE"));
        assertEquals("Tour", run.game.settings.getString("playMode"));
        assertTrue(texts(menu.skin).contains("Load"));
    }

    @Test
    public void aVideoRequestEndsInTheConnectionNoticeAndAnEarnedRewardPlaysWithPauseSettings() {
        MainMenuScreen menu = menu(0);
        GameRun.press(find(menu.skin, "FRIENDLY"));
        GameRun.press(find(menu.skin, "P1 VS AI"));
        for (int i = 0; i < 300 && !(run.screen() instanceof TeamSelectScreen); i++) run.step(1);
        TeamSelectScreen teams = (TeamSelectScreen) run.screen();
        GameRun.press(find(teams.skin, "BelgiumIconLocked"));
        GameRun.press(find(teams.skin, "playIcon"));
        GameRun.press(find(teams.skin, "YES"));
        run.step(1);
        assertEquals(1, Collections.frequency(texts(teams.skin), "Please check your\ninternet connection\nand try again!"));
        GameRun.press(find(teams.skin, "OK"));
        assertNull(teams.blackScreen.getParent());
        run.host.setRewardEarned(true);
        for (int i = 0; i < 300 && !(run.screen() instanceof MatchScreen); i++) run.step(1);
        MatchScreen match = (MatchScreen) run.screen();
        GameRun.press(find(match.skin, "pause"));
        GameRun.press(find(match.skin, "settingsIcon"));
        GameRun.press(GameRun.find(match.skin, CheckBox.class));
        assertFalse(run.game.settings.getBoolean("music.enabled", true));
    }

    @Test
    public void anEarnedRewardIsAppliedOnce() {
        MainMenuScreen menu = menu(100);
        menu.offsetX = 2;
        menu.offsetY = 50;
        run.step(2);
        assertEquals(100, coins());
        run.host.setRewardEarned(true);
        run.step(3);
        assertEquals(150, coins());
    }
}
