/*
 * Plays the challenge mode through its menus with the GameRun harness and checks what it writes to
 * the PrefsStore, whose keys carry the slot number, as in "teamSelected0" or "modeTable2". newTour
 * draws a cup into a save slot. next advances one step; when that step opens the player's match,
 * it writes a result straight into the prefs and returns to a fresh TournamentScreen instead of
 * playing. The static random on n1.h_2 is reseeded with 1 before each test, so every run repeats
 * the same draws.
 */
package app.tournament;

import static org.junit.Assert.*;

import app.GameRun;
import static app.GameRun.find;
import static app.GameRun.texts;
import app.game.PrefsStore;
import app.ui.LevelSelector;
import app.ui.NoDataTable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import org.junit.Before;
import org.junit.Test;
import pong.game.Team;

/** The challenge: cup selection, draw, save slots and the rounds to the winner (jobs 11-15). */
public class TournamentTest {
    /**
     * Sets the order of play in the first test; each name also prefixes the "Icon" and "Banner"
     * actor names.
     */
    private static final String[] CUPS = {"World_Cup", "Euro_Cup", "African_Cup", "Asian_Cup", "American_Cup",
            "Gold_Cup", "Arab_Cup", "Gulf_Cup", "Ocean_Cup", "Uefa_Champions_League"};
    private GameRun run;

    @Before
    public void seed() {
        n1.h_2.random = new Random(1);
    }

    private PrefsStore prefs() {
        return run.game.settings;
    }

    private BaseScreen screen() {
        return (BaseScreen) run.screen();
    }

    private void press(String name) {
        GameRun.press(find(screen().stage, name));
    }

    /** From the main menu: CHALLENGE, New, the cup (a locked one through the video popup), the draw, SAVE into the slot. */
    private void newTour(String cup, int slot) {
        press("CHALLENGE");
        press("New");
        run.step(20);
        // These four cups show a locked icon and need the video popup before the draw goes on.
        boolean locked = Arrays.asList("Ocean_Cup", "Gold_Cup", "Gulf_Cup", "Arab_Cup").contains(cup);
        press(cup + "Icon" + (locked ? "Locked" : ""));
        press("playIcon");
        if (locked) {
            assertTrue(texts(screen().stage).contains("Watch the Video Ad\nto play in this\ntournament."));
            press("YES");
            run.step(1);
            press("OK");
            run.host.setRewardEarned(true);
            run.step(1);
        }
        run.step(20);
        press("nextIcon");
        // The slot is picked by its index among the NoDataTable actors on the save screen.
        GameRun.press(GameRun.findAll(screen().stage, NoDataTable.class).get(slot));
        press("SAVE");
        if (run.screen() instanceof GroupDrawScreen) press("YES"); // an occupied slot asks OVERWRITE first
        run.step(20);
        assertEquals(slot, prefs().getInt("Tour"));
    }

    /** Presses next; a match of the player's is saved as MatchScreen saves it (3-0, a second leg 0-1), or left unfinished. */
    private void next(boolean finish) {
        int tour = prefs().getInt("Tour");
        // A modeTable value of 1 shows the play icon; any other value shows the next icon.
        press(prefs().getInt("modeTable" + tour) == 1 ? "playIcon" : "nextIcon");
        run.step(20);
        if (!(run.screen() instanceof MatchScreen)) return;
        if (finish) {
            boolean secondLeg = prefs().getBoolean("isAway" + tour, false);
            Team me = prefs().getValue("teamSelected" + tour), them = prefs().getValue("team2Selected" + tour);
            me.goals = secondLeg ? 0 : 3;
            them.goals = secondLeg ? 1 : 0;
            prefs().putValue("teamSelected" + tour, me);
            prefs().putValue("team2Selected" + tour, them);
            // Without this flag the match stays unfinished, the case the unfinished-match test
            // checks.
            prefs().putBoolean("isMatchCompleted" + tour, true);
        }
        // A new TournamentScreen is set in both cases, so the match itself never runs.
        run.game.setScreen(new TournamentScreen(run.game));
    }

    @Test
    public void everyCupIsPlayedToTheWinnerWhoGetsTheCoins() {
        run = GameRun.start(prefs -> prefs.putInt("numberOfCoins", 5));
        int coins = 5;
        for (String cup : CUPS) {
            newTour(cup, 0);
            while (prefs().getInt("modeTable0") != 3) next(true);
            // Winning every match, and every Champions League tie on aggregate though each second leg is lost.
            Team me = prefs().getValue("teamSelected0");
            // Coins carry over between cups in the same prefs: 5, plus 100 twice, plus 70 eight
            // times, ends at 765.
            int prize = cup.equals("World_Cup") || cup.equals("Uefa_Champions_League") ? 100 : 70;
            coins += prize;
            assertTrue(cup, texts(screen().stage).containsAll(List.of("Winner", me.name.toUpperCase(Locale.ROOT), "you earned " + prize + " coins !")));
            assertEquals(coins, prefs().getInt("numberOfCoins"));
            // The next cup reuses slot 0 and so goes through the overwrite prompt.
            press("homeIcon");
            run.step(20);
        }
    }

    @Test
    public void savedTournamentsLoadAndDelete() {
        run = GameRun.start();
        newTour("World_Cup", 0);
        press("homeIcon");
        run.step(20);
        newTour("Euro_Cup", 1);
        press("homeIcon");
        run.step(20);
        press("CHALLENGE");
        press("Load");
        // The entry for slot 1 reads EURO 2 followed by the upper-cased team name.
        assertTrue(texts(screen().stage).contains("EURO 2 - " + prefs().getValue("teamSelected1").name.toUpperCase(Locale.ROOT)));
        // No slot is picked, yet LOAD opens slot 0, although the last save went to slot 1.
        press("LOAD");
        run.step(20);
        assertEquals(0, prefs().getInt("Tour"));
        find(screen().stage, "World_CupBanner");

        press("homeIcon");
        run.step(20);
        press("CHALLENGE");
        press("Load");
        GameRun.press(GameRun.findAll(screen().stage, NoDataTable.class).get(1));
        press("deleteBtn");
        press("YES");
        assertNull(prefs().getValue("teamSelected1"));
        // Deleting slot 1 leaves 14 empty-slot labels.
        assertEquals(14, Collections.frequency(texts(screen().stage), "---- NO DATA ----"));
        press("LOAD"); // an empty slot loads nothing
        run.step(20);
        assertTrue(run.screen() instanceof MainMenuScreen);
    }

    @Test
    public void pagesWrapAndMatchOptionsAreKeptPerSlot() {
        run = GameRun.start();
        newTour("World_Cup", 2);
        // Paging back from Group A wraps to Group H, and paging forward returns to A.
        press("backCupButton1");
        assertTrue(texts(screen().stage).contains("Group H"));
        press("arrowCupButton1");
        assertTrue(texts(screen().stage).contains("Group A"));
        press("configIcon");
        run.step(20);
        for (LevelSelector selector : GameRun.findAll(screen().stage, LevelSelector.class))
            GameRun.press(find(selector, "arrowItem"));
        assertEquals("medium", prefs().getString("levelSelected2"));
        assertEquals("s120", prefs().getString("matchTimeSelected2"));
        GameRun.press(find(GameRun.find(screen().stage, app.ui.ItemSelector.class), "arrowItem"));
        assertEquals("ball2", prefs().getString("ballSelected2")); // the ball follows the slot's table
        press("backIcon");
        run.step(20);
        assertTrue(run.screen() instanceof TournamentScreen);
        press("homeIcon");
        run.step(20);
        // Saving a new draw over slot 2 resets the match time to its default, s90.
        newTour("World_Cup", 2); // a new draw over the used slot starts from the default options
        press("configIcon");
        run.step(20);
        assertEquals("s90", prefs().getString("matchTimeSelected2"));
    }

    @Test
    public void anUnfinishedMatchCountsAsLostZeroThree() {
        run = GameRun.start();
        newTour("World_Cup", 0);
        next(true);
        next(false);
        Team me = prefs().getValue("teamSelected0"), them = prefs().getValue("team2Selected0");
        for (Team[] group : prefs().getValueGrid("teams0"))
            for (Team team : group) {
                // A match left unfinished stands as a 0-3 loss: no points and 3 against for the
                // player, and 3 points and 3 goals for the opponent.
                if (team.id.equals(me.id)) assertEquals(List.of(0, 0, 3), List.of(team.points, team.goalsFor, team.goalsAgainst));
                if (team.id.equals(them.id)) assertEquals(List.of(3, 3), List.of(team.points, team.goalsFor));
            }
    }

    @Test
    public void americanCupGroupsOfFivePlayEveryoneOnceAndCrossTheirTopFour() {
        run = GameRun.start();
        newTour("American_Cup", 0);
        while (prefs().getInt("round0") < 5) next(true);
        Team[][] groups = prefs().getValueGrid("teams0");
        for (Team[] group : groups) {
            // In groups of five, every team has played four, the player included.
            for (Team team : group) assertEquals(4, team.matchesPlayed); // the player's rest rounds add nothing
            // Ranks by points, goal difference and goals for, then fewest goals against; the sort
            // changes the grid's arrays in place.
            Arrays.sort(group, Comparator.comparingInt((Team t) -> -t.points).thenComparingInt(t -> -t.goalDifference)
                    .thenComparingInt(t -> -t.goalsFor).thenComparingInt(t -> t.goalsAgainst));
        }
        next(true);
        Team[][] quarters = prefs().getValueGrid("teamsRound80");
        // The expected quarter-final order crosses the two groups, A1, B4, A2, B3, A3, B2, A4, B1,
        // laid over two rows of four by i / 4 and i % 4, so i 5 is quarters[1][1], group B's
        // second.
        Team[] crossed = {groups[0][0], groups[1][3], groups[0][1], groups[1][2], groups[0][2], groups[1][1], groups[0][3], groups[1][0]};
        for (int i = 0; i < crossed.length; i++) assertEquals(crossed[i].id, quarters[i / 4][i % 4].id);
    }
}
