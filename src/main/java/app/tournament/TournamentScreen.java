/*
 * Runs one saved tournament at a time. It loads the tour's state from PrefsStore under keys ending
 * in the tour index, builds the view for the current mode, and writes the state back before every
 * screen change. goNext steps mode 0 → 1 → 2 → 0: mode 0 shows a group table or the knockout
 * bracket, mode 1 lists the round's fixtures, going from 1 to 2 plays every pair except the
 * player's, and mode 2 shows the scores. setupPairings decides who meets whom, playMatches and
 * updateStandings fill in results, and advanceRound moves winners (and, where a 3rd-place match
 * exists, losers) into the next round's grid. Each step saves and then builds a fresh
 * TournamentScreen that calls loadState, so any field not passed through saveState and loadState
 * does not survive a step.
 */
package app.tournament;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import widgets.CupButton;
import app.game.GameScreen;
import app.game.PrefsStore;
import app.ui.CoinCounter;
import app.ui.MenuTable;
import pong.game.MatchResolver;
import pong.game.Team;
import s1.b_2;
import s1.f_2;
import s1.g_2;
import u1.a_2;
import v1.l_2;

/**
 * Only what saveState writes survives to the next screen; homeIndices, awayIndices, groupStageEnd,
 * finalRound and the fonts are rebuilt each time by setupPairings and loadState.
 */
public class TournamentScreen extends BaseScreen {
    /**
     * mode picks the view in buildContent (0 groups or bracket, 1 fixtures, 2 results, 3 winner).
     * round indexes the round-name arrays, so tours that skip rounds jump ahead in round instead
     * of using their own names. groupStageEnd and finalRound come from tourName in loadState, e.g.
     * 2 and 6 for the default tours.
     */
    private int mode, round, groupStageEnd, finalRound;
    /**
     * Indexed by page in the group views, so a tour can show at most eight groups.
     */
    private final char[] groupLetters = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H'};
    /**
     * page picks which row of teams is shown, and numPages is the wrap limit for the header
     * arrows. numPages is only set by setupPairings for knockout rounds, so group rounds use the
     * value already saved for the tour.
     */
    private int page, numPages;
    /**
     * Parallel arrays: pair i of a row is row[homeIndices[i]] against row[awayIndices[i]], where
     * the indices mean positions after sortByPosition. For example {0, 2} and {1, 3} pair position
     * 0 with 1 and position 2 with 3.
     */
    private int[] homeIndices, awayIndices;
    /**
     * Working grid of the current round. During the group stage it has one row per group, and in
     * knockout rounds two rows, one per half of the draw. After the semi finals, row 0 holds the
     * final and row 1 the 3rd-place match. After the last advanceRound, teams[0][0] is the
     * champion.
     */
    private Team[][] teams;
    /**
     * Bracket snapshots read by showBracket, with two rows each for the two halves of the draw.
     * They stay null until that stage is reached, and a null snapshot leaves its bracket slots
     * without flags.
     */
    private Team[][] teamsRound16;
    private Team[][] teamsRound8;
    private Team[][] teamsRound4;
    private Team[][] teamsRound2;
    /**
     * Semi-final losers for tours with a 3rd-place match; row 0 and row 1 each hold one team.
     */
    private Team[][] teamsRound2Losers;
    /**
     * Round names indexed by round. Tours using this array skip entries by jumping round, e.g.
     * Gulf_Cup goes from 2 to 5, so its first knockout round is labelled Semi Final.
     */
    private final String[] roundNamesShort = {"Round 1", "Round 2", "Round 3", "Round 16", "Quarter Final", "Semi Final", "Final"};
    /**
     * American_Cup has five group rounds, so its knockout names start at index 5.
     */
    private final String[] roundNamesAmerican = {"Round 1", "Round 2", "Round 3", "Round 4", "Round 5", "Quarter Final", "Semi Final", "Final"};
    /**
     * Each Champions League knockout tie takes two rounds, a home leg and an away leg; the
     * one-match final is index 12.
     */
    private final String[] roundNamesChampions = {"Round 1", "Round 2", "Round 3", "Round 4", "Round 5", "Round 6", "Round 16 - Home", "Round 16 - Away", "Quarter Final - Home", "Quarter Final - Away", "Semi Final - Home", "Semi Final - Away", "Final"};
    /**
     * Read by updateStandings: false makes the player's match count as a 3-0 loss.
     */
    private boolean isMatchCompleted;
    /**
     * teamSelected is the player's team and is matched against other teams by id. team2Selected is
     * a copy of this round's opponent; it stays null when the player has no match, and goNext then
     * skips the match screen.
     */
    private Team teamSelected, team2Selected;
    /**
     * Set once the bracket has been seeded at the start of the knockout stage; from then on mode 0
     * draws the bracket instead of group tables.
     */
    private boolean isKnockOutRounds;
    /**
     * True on Champions League second legs. It turns on the aggregate-draw break in playMatches
     * and the extra score row in addMatchRows.
     */
    private boolean isAway;
    /**
     * Keeps the player's result from being folded into the standings twice; goNext clears it
     * before each round's matches.
     */
    private boolean isPlayersResultsUpdated;
    /**
     * The side the player's team took in its pair, set in playMatches; updateStandings uses it to
     * decide which leg counters to write.
     */
    private boolean isPlayer1AtHome;
    private boolean isHomeAway;
    /**
     * Coins from the finished tour, computed in awardCoins and passed to MenuTable.
     */
    private int coinsEarned = 0;
    private String tourName;
    /**
     * The last round in which the player's team had an opponent; awardCoins uses it to rank
     * Champions League exits.
     */
    private int roundEliminated;
    private Table contentTable;
    private Label titleLabel;
    private final CoinCounter coinsLabel;
    /**
     * Set while an interstitial is showing; updateScene polls it to reopen the screen once the ad
     * is closed.
     */
    private boolean waitingForInterstitial;
    /**
     * Chosen per tour in loadState. The constructor's labels read these fonts, so loadState must
     * run first.
     */
    private BitmapFont headerFont, labelFont, smallFont;

    /**
     * Builds the whole screen from saved state. loadState runs before anything reads tourName,
     * mode, the fonts or coinsEarned.
     */
    public TournamentScreen(GameScreen game) {
        super(game);
        // Set to visible on every new screen, which also brings the banner back after goNext hides
        // it for an interstitial.
        game.platform.setBannerVisible(true);
        loadState(game.settings);
        coinsLabel = new CoinCounter(game);

        rootTable.w1();

        // background
        rootTable.u1(new l_2(game.atlas.m("background-menu")));

        // banner
        String suffix = tourName.equals("Uefa_Champions_League")
            ? "Uefa_Champions_League"
            : "";

        // Champions League assets carry the tour name as a suffix. Its section title is placed
        // with -20 instead of -50, and that value is passed to the title label below.
        int bannerY = tourName.equals("Uefa_Champions_League")
            ? -20
            : -50;

        // top banner
        Table topBanner = new Table();
        topBanner.u1(new l_2(game.atlas.m("topBanner" + suffix)));
        topBanner.w1();

        rootTable.U0(topBanner).A(440).l(67);

        // menu buttons and the coin counter are placed inside the banner
        topBanner.U0(new MenuTable(mode, this, coinsEarned))
            .z()
            .n()
            .g()
            .A(279)
            .l(61);

        topBanner.U0(coinsLabel)
            .z()
            .u()
            .l(33)
            .A(134);

        rootTable.t1();

        // section
        Table section = new Table();
        section.u1(new l_2(game.atlas.m(tourName + "Banner")));

        // Rounds after groupStageEnd are knockout rounds; with groupStageEnd 2, the title switches
        // at round 3.
        String title = (round > groupStageEnd)
            ? "Knockout Stage"
            : "Group Stage";


        section.U0(new Label(title, new Label.LabelStyle(headerFont, new Color(0.7450980544090271f, 0.6823529601097107f, 0.4470588266849518f, 1)))).t(bannerY);
        rootTable.U0(section);

        rootTable.t1();

        Table contentSection = new Table();

        contentSection.w1();

        rootTable.U0(contentSection)
            .l(565);


        // buildHeader must come before buildContent because it creates titleLabel, which
        // showBracket, showWinner and addMatchRows write to.
        buildHeader(contentSection);

        contentSection.t1();

        buildContent(contentSection);
    }

    /**
     * Handles one row of the grid. A pair containing the player's team is only recorded (the
     * opponent and the player's side); every other pair goes through MatchResolver. In a
     * single-match knockout tie with no winner, one side gets an extra goal: home if n1.h_2.k(0,
     * 1) returns 0, away otherwise. Champions League rounds other than the final are played as
     * two-legged, including its group rounds, where isAway is false and no goal is added.
     */
    private void playMatches(Team[] teams) {
        MatchResolver match = new MatchResolver();
        Team opponent = null;
        for (int i = 0; i < teams.length / 2; i++) {
            if (teams[homeIndices[i]].id.equals(teamSelected.id)) {
                opponent = teams[awayIndices[i]];
                isPlayer1AtHome = true;
            } else if (teams[awayIndices[i]].id.equals(teamSelected.id)) {
                opponent = teams[homeIndices[i]];
                isPlayer1AtHome = false;
            } else if (tourName.equals("Uefa_Champions_League")) {
                // The Champions League final is a single match, so its draw is broken the same way
                // as other one-off knockout ties.
                if (round == finalRound) {
                    match.playMatch(teams[homeIndices[i]], teams[awayIndices[i]], false);
                    if (MatchResolver.getWinner(teams[homeIndices[i]], teams[awayIndices[i]]) == null) {
                        if (n1.h_2.k(0, 1) == 0) {
                            teams[homeIndices[i]].goals++;
                        } else {
                            teams[awayIndices[i]].goals++;
                        }
                    }
                } else {
                    isHomeAway = true;
                    match.playMatch(teams[homeIndices[i]], teams[awayIndices[i]], true);
                    // on the second leg, when no winner can be determined, one side is picked at random
                    if (isAway) {
                        // The first leg never gets the extra goal. Only the second leg breaks an
                        // aggregate draw, adding to goals and to one leg counter of the chosen
                        // side.
                        if (MatchResolver.getTwoLegWinner(teams[homeIndices[i]], teams[awayIndices[i]]) == null) {
                            if (n1.h_2.k(0, 1) == 0) {
                                teams[homeIndices[i]].goals++;
                                teams[homeIndices[i]].matchGoals++;
                            } else {
                                teams[awayIndices[i]].goals++;
                                teams[awayIndices[i]].matchGoalsAgainst++;
                            }
                        }
                    }
                }
            } else {
                match.playMatch(teams[homeIndices[i]], teams[awayIndices[i]], false);
                // groupStageEnd + 1 is the first knockout round, so group matches keep their
                // draws.
                if (round >= groupStageEnd + 1) {
                    if (MatchResolver.getWinner(teams[homeIndices[i]], teams[awayIndices[i]]) == null) {
                        if (n1.h_2.k(0, 1) == 0) {
                            teams[homeIndices[i]].goals++;
                        } else {
                            teams[awayIndices[i]].goals++;
                        }
                    }
                }
            }

        }
        // Copies the identity plus power, tempo and stamina; the goal fields are not copied.
        // goNext calls this for every row, and only the row holding the player's team can set
        // team2Selected.
        if (opponent != null) {
            team2Selected = new Team(opponent.id, opponent.name, opponent.position, opponent.details);
            team2Selected.power = opponent.power;
            team2Selected.tempo = opponent.tempo;
            team2Selected.stamina = opponent.stamina;
        }
    }

    /**
     * Must run after the final's advanceRound. That call leaves teams[0][0] as champion,
     * teams[1][0] as runner-up, teams[0][1] as 3rd-place winner and teams[1][1] as fourth. The
     * amount is added to the global numberOfCoins, not to a per-tour key.
     */
    private void awardCoins() {
        // Reset first, so a team outside the paying places adds nothing.
        coinsEarned = 0;
        switch (tourName) {
            // World_Cup pays 100, 60, 40 and 20 for places 1 to 4. Other tours with a 3rd-place
            // match pay 70, 40, 20 and 10 in the default branch.
            case "World_Cup": {
                if (teams[0][0].id.equals(teamSelected.id)) {
                    coinsEarned = 100;
                } else if (teams[1][0].id.equals(teamSelected.id)) {
                    coinsEarned = 60;
                } else if (teams[0][1].id.equals(teamSelected.id)) {
                    coinsEarned = 40;
                } else if (teams[1][1].id.equals(teamSelected.id)) {
                    coinsEarned = 20;
                }
                break;
            }
            // The Champions League has no 3rd-place match, so below the champion it ranks by
            // roundEliminated. Losing the final (12) pays 60, the semi-final second leg (11) 40,
            // the quarter-final second leg (9) 20, and the round-of-16 second leg (7) 10. A group
            // exit (5) pays nothing.
            case "Uefa_Champions_League": {
                if (teams[0][0].id.equals(teamSelected.id)) {
                    coinsEarned = 100;
                } else if (roundEliminated == finalRound) {
                    coinsEarned = 60;
                } else if (roundEliminated == finalRound - 1) {
                    coinsEarned = 40;
                } else if (roundEliminated == finalRound - 3) {
                    coinsEarned = 20;
                } else if (roundEliminated == finalRound - 5) {
                    coinsEarned = 10;
                }
                break;
            }
            default: {
                if (teams[0][0].id.equals(teamSelected.id)) {
                    coinsEarned = 70;
                } else if (teams[1][0].id.equals(teamSelected.id)) {
                    coinsEarned = 40;
                } else if (teams[0][1].id.equals(teamSelected.id)) {
                    coinsEarned = 20;
                } else if (teams[1][1].id.equals(teamSelected.id)) {
                    coinsEarned = 10;
                }
                break;
            }
        }
        game.settings.putInt("numberOfCoins", game.settings.getInt("numberOfCoins") + coinsEarned);


    }

    /**
     * Returns b when goals are equal, so in a tied pair the away side counts as the loser.
     */
    private Team lowerScoringTeam(Team a, Team b) {
        if (a.goals < b.goals) {
            return a;
        }
        return b;
    }

    /**
     * Creates the shared contentTable that the chosen view fills and that refreshView later
     * rebuilds for a new page.
     */
    private void buildContent(Table table) {
        contentTable = new Table();
        contentTable.w1();
        contentTable.s1();
        switch (mode) {
            case 0:

                // Mode 0 shows the bracket once the knockout stage has been seeded; before that it
                // shows one group's standings.
                if (isKnockOutRounds) {
                    showBracket(table);
                } else {
                    showGroups(table);
                }
                break;
            case 1:
                showKnockout(table, false);
                break;
            case 2:
                // The player's result is folded into the standings only once. The flag is saved
                // right away, so rebuilding this screen does not add the same match to the table
                // again. A round the player sits out (roundEliminated is the player's last round) keeps
                // the stored opponent of an earlier round, so it adds nothing.
                if (!isPlayersResultsUpdated && teamSelected != null && team2Selected != null && roundEliminated == round) {
                    // updateStandings changes only the row that holds both teams' ids; the other
                    // rows are left as they are.
                    for (Team[] team : teams) {
                        updateStandings(team, isMatchCompleted);
                    }

                    isPlayersResultsUpdated = true;
                    saveState(game.settings);
                }
                showKnockout(table, true);
                break;
            case 3:
                showWinner(table);
                break;
        }
    }

    /**
     * Sorts every row by position first, so the index tables below refer to the order in which
     * teams were placed, not to the current standings. The tables depend only on tourName and
     * round; a round not listed leaves the previous tables in place.
     */
    private void setupPairings() {

        for (Team[] team : teams) {
            sortByPosition(team);
        }

        // Groups of five. Over rounds 0 to 4, each pair of positions meets exactly once and each
        // position sits out one round: position 4 in round 0, 3 in round 1, 0 in round 2, 1 in
        // round 3 and 2 in round 4. Rounds 5 to 7 are knockout rounds shown on two pages.
        if (tourName.equals("American_Cup")) {
            switch (round) {
                case 0:
                    homeIndices = new int[]{0, 2};
                    awayIndices = new int[]{1, 3};
                    break;
                case 1:
                    homeIndices = new int[]{0, 4};
                    awayIndices = new int[]{2, 1};
                    break;
                case 2:
                    homeIndices = new int[]{1, 3};
                    awayIndices = new int[]{2, 4};
                    break;
                case 3:
                    homeIndices = new int[]{3, 4};
                    awayIndices = new int[]{0, 2};
                    break;
                case 4:
                    homeIndices = new int[]{0, 3};
                    awayIndices = new int[]{4, 1};
                    break;
                case 5:
                    homeIndices = new int[]{0, 2};
                    awayIndices = new int[]{1, 3};
                    numPages = 2;
                    break;
                case 6:
                case 7:
                    homeIndices = new int[]{0};
                    awayIndices = new int[]{1};
                    numPages = 2;
                    break;
            }
        } else if (tourName.equals("Uefa_Champions_League")) {

            // Groups of four play a double round robin: rounds 3, 4 and 5 repeat the pairs of
            // rounds 2, 1 and 0 with home and away swapped. From round 6, each tie is two legs:
            // the even round as listed, the odd round with the index tables swapped and isAway
            // true. Round 12 is the single final.
            switch (round) {
                case 0:
                    homeIndices = new int[]{0, 1};
                    awayIndices = new int[]{2, 3};
                    isAway = false;
                    break;
                case 1:
                    homeIndices = new int[]{3, 2};
                    awayIndices = new int[]{0, 1};
                    isAway = false;
                    break;
                case 2:
                    homeIndices = new int[]{0, 2};
                    awayIndices = new int[]{1, 3};
                    isAway = false;
                    break;
                case 3:
                    awayIndices = new int[]{0, 2};
                    homeIndices = new int[]{1, 3};
                    isAway = false;
                    break;
                case 4:
                    awayIndices = new int[]{3, 2};
                    homeIndices = new int[]{0, 1};
                    isAway = false;
                    break;
                case 5:
                    awayIndices = new int[]{0, 1};
                    homeIndices = new int[]{2, 3};
                    isAway = false;
                    break;
                case 6:
                    homeIndices = new int[]{0, 2, 4, 6};
                    awayIndices = new int[]{1, 3, 5, 7};
                    numPages = 2;
                    isAway = false;
                    break;
                case 7:
                    awayIndices = new int[]{0, 2, 4, 6};
                    homeIndices = new int[]{1, 3, 5, 7};
                    numPages = 2;
                    isAway = true;
                    break;
                case 8:
                    homeIndices = new int[]{0, 2};
                    awayIndices = new int[]{1, 3};
                    numPages = 2;
                    isAway = false;
                    break;
                case 9:
                    awayIndices = new int[]{0, 2};
                    homeIndices = new int[]{1, 3};
                    numPages = 2;
                    isAway = true;
                    break;
                case 10:
                    homeIndices = new int[]{0};
                    awayIndices = new int[]{1};
                    numPages = 2;
                    isAway = false;
                    break;
                case 11:
                    awayIndices = new int[]{0};
                    homeIndices = new int[]{1};
                    numPages = 2;
                    isAway = true;
                    break;
                case 12:
                    homeIndices = new int[]{0};
                    awayIndices = new int[]{1};
                    numPages = 1;
                    isAway = false;
                    break;
            }
        } else {
            // Group rounds 0 to 2 for four-team groups, then knockout rounds from 3 on, shown on
            // two pages. Gulf_Cup, Ocean_Cup, Arab_Cup and Gold_Cup enter this table at later
            // rounds because advanceRound skips ahead.
            switch (round) {
                case 0:
                    homeIndices = new int[]{0, 2};
                    awayIndices = new int[]{1, 3};
                    break;
                case 1:
                    homeIndices = new int[]{0, 3};
                    awayIndices = new int[]{2, 1};
                    break;
                case 2:
                    homeIndices = new int[]{3, 1};
                    awayIndices = new int[]{0, 2};
                    break;
                case 3:
                    homeIndices = new int[]{0, 2, 4, 6};
                    awayIndices = new int[]{1, 3, 5, 7};
                    numPages = 2;
                    break;
                case 4:
                    homeIndices = new int[]{0, 2};
                    awayIndices = new int[]{1, 3};
                    numPages = 2;
                    break;
                case 5:
                case 6:
                    homeIndices = new int[]{0};
                    awayIndices = new int[]{1};
                    numPages = 2;
                    break;
            }
        }
    }

    /**
     * Shows one page of fixtures. A saved page that no longer fits wraps to 0, e.g. page 1 once
     * the grid has shrunk to the single row of the Champions League final.
     */
    private void showKnockout(Table table, boolean showScores) {
        table.U0(contentTable).t(50);
        setupPairings();
        if (page >= teams.length) page = 0;

        addMatchRows(teams[page], showScores);
    }

    /**
     * Sorts every group, not just the one shown, so teams is left in standings order. goNext saves
     * that order, and initRound16 and initRound8 then read index 0, 1 and 2 as winner, runner-up
     * and third.
     */
    private void showGroups(Table table) {
        String key = "groupTable";
        if (tourName.equals("American_Cup")) {
            key += "2";
        } else if (tourName.equals("Uefa_Champions_League")) {
            key += "Uefa_Champions_League";
        }
        contentTable.u1(new l_2(game.atlas.m(key)));


        table.U0(contentTable).t(50);

        //sort the standings of the group
        for (Team[] team : teams) {
            sortByStandings(team);
        }

        // Only the group at page is drawn; the arrows reach the others through refreshView.
        addGroupTable(groupLetters[page], teams[page]);
    }

    /**
     * Builds the header row, with back and next arrows around titleLabel. The arrows move page by
     * one and wrap: with numPages 2, next from page 1 goes to 0 and back from page 0 goes to 1.
     * refreshView then rebuilds only contentTable.
     */
    private void buildHeader(Table table) {
        String suffix = tourName.equals("Uefa_Champions_League")
            ? "Uefa_Champions_League"
            : "";

        // header container
        Table headerTable = new Table();
        headerTable.u1(new l_2(game.atlas.m("headerTable" + suffix)));
        table.U0(headerTable)
            .A(headerTable.e())
            .t(50);

        // back button
        CupButton backButton = new CupButton("back" + suffix);
        headerTable.U0(backButton).n();

        // title
        titleLabel = new Label(
            "GROUPS",
            new Label.LabelStyle(headerFont, new Color(0.7450980544090271f, 0.6823529601097107f, 0.4470588266849518f, 1))
        );
        titleLabel.B0(1);

        headerTable.U0(titleLabel)
            .A(headerTable.e() - 30);

        // next button
        CupButton arrowButton = new CupButton("arrow" + suffix);
        headerTable.U0(arrowButton).u();

        backButton.addClickListener(new g_2() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                if (game.settings.getBoolean("sound.enabled", true)) {
                    game.assets.x("nextButton.wav", v0.b_2.class).e();
                }
                if (page > 0) {
                    page--;
                } else {
                    page = numPages - 1;
                }
                refreshView();
                return super.i(event, x, y, pointer, button);
            }
        });
        arrowButton.addClickListener(new g_2() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                if (game.settings.getBoolean("sound.enabled", true)) {
                    game.assets.x("nextButton.wav", v0.b_2.class).e();
                }
                if (page < numPages - 1) {
                    page++;
                } else {
                    page = 0;
                }
                refreshView();
                return super.i(event, x, y, pointer, button);
            }
        });
        // A Champions League final has a single page in modes 1 and 2, so both arrows get
        // n0(false).
        if (mode == 1 || mode == 2) {
            if (tourName.equals("Uefa_Champions_League") && round == finalRound) {
                arrowButton.n0(false);
                backButton.n0(false);
            }
        }
        // Java reads this as (isKnockOutRounds && mode == 0) || mode == 3, which covers the
        // bracket and winner views. showBracket in the final round and showWinner run later, in
        // buildContent, and set titleLabel after the titles chosen below.
        if (isKnockOutRounds && mode == 0 || mode == 3) {
            arrowButton.n0(false);
            backButton.n0(false);
            if (tourName.equals("American_Cup")) {
                switch (round) {
                    case 5:
                        titleLabel.H0("Quarter Final");
                        break;
                    case 6:
                        titleLabel.H0("Semi Final");
                        break;
                    case 7:
                        // In these final rounds, page 0 is titled Final and any other page 3rd
                        // Place.
                        if (page == 0) {
                            titleLabel.H0("Final");
                        } else {
                            titleLabel.H0("3rd Place");
                        }
                        break;
                }
            } else if (tourName.equals("Uefa_Champions_League")) {
                switch (round) {
                    case 6:
                    case 7:
                        titleLabel.H0("Round 16");
                        break;
                    case 8:
                    case 9:
                        titleLabel.H0("Quarter Final");
                        break;
                    case 10:
                    case 11:
                        titleLabel.H0("Semi Final");
                        break;
                    case 12:
                        titleLabel.H0("Final");
                        break;
                }
            } else {
                switch (round) {
                    case 3:
                        titleLabel.H0("Round 16");
                        break;
                    case 4:
                        titleLabel.H0("Quarter Final");
                        break;
                    case 5:
                        titleLabel.H0("Semi Final");
                        break;
                    case 6:
                        if (page == 0) {
                            titleLabel.H0("Final");
                        } else {
                            titleLabel.H0("3rd Place");
                        }
                        break;
                }
            }
        }


    }

    /**
     * Draws the knockout tree from the snapshot arrays. The first half of the draw runs from the
     * widest round inward, and the second half runs the other way, so the two final slots are next
     * to each other in the middle. Each column halves the slot count, e.g. 8, 4, 2, 1 for the
     * default tours; a round not yet reached has a null snapshot and gets slots without flags.
     */
    private void showBracket(Table table) {
        table.U0(contentTable).t(15);

        Team[] round2;
        Team[] round2Losers;
        Team[] roundTeams;

        // bracket container
        Table roundContainer = new Table();
        contentTable.U0(roundContainer);

        // In the final round the bracket title becomes Final, after whatever buildHeader set.
        if (round == finalRound) {
            titleLabel.H0("Final");
        }

        // number of rounds
        int roundsCount;
        // roundsCount is the number of slots in the widest column of each half: 2 for tours
        // starting at the semi finals, 4 for those starting at the quarter finals, 8 for a round
        // of 16.
        switch (tourName) {
            case "Gulf_Cup", "Ocean_Cup" -> roundsCount = 2;
            case "Arab_Cup", "American_Cup", "Gold_Cup" -> roundsCount = 4;
            default -> roundsCount = 8;
        }


        // =========================
        // FIRST HALF OF THE DRAW (DRAW 1)
        // =========================
        for (int i = roundsCount; i >= 1; i /= 2) {

            // select correct team source
            if (i == 8 && teamsRound16 != null) {
                roundTeams = teamsRound16[0];
            } else if (i == 4 && teamsRound8 != null) {
                roundTeams = teamsRound8[0];
            } else if (i == 2 && teamsRound4 != null) {
                roundTeams = teamsRound4[0];
            } else if (i == 1 && teamsRound2 != null) {
                roundTeams = teamsRound2[0];
            } else {
                roundTeams = null;
            }


            // Atlas keys follow the slot count, e.g. i = 8 gives vsRound16 and i = 1 gives
            // vsRound2; the second half adds a trailing 2.
            addBracketRound(
                roundContainer,
                i,
                "vsRound" + (i * 2),
                1,
                roundTeams,
                350
            );
        }


        // =========================
        // SECOND HALF OF THE DRAW (DRAW 2)
        // =========================
        for (int i = 1; i <= roundsCount; i *= 2) {


            // select correct team source
            if (i == 8 && teamsRound16 != null) {
                roundTeams = teamsRound16[1];
            } else if (i == 4 && teamsRound8 != null) {
                roundTeams = teamsRound8[1];
            } else if (i == 2 && teamsRound4 != null) {
                roundTeams = teamsRound4[1];
            } else if (i == 1 && teamsRound2 != null) {
                roundTeams = teamsRound2[1];
            } else {
                roundTeams = null;
            }


            addBracketRound(
                roundContainer,
                i,
                "vsRound" + (i * 2) + "2",
                2,
                roundTeams,
                350
            );
        }


        // =========================
        // SEMI FINALS LOSERS (3RD PLACE)
        // =========================

        if (tourName.equals("Uefa_Champions_League")) return;
        // Only tours with a 3rd-place match reach this point; for the Champions League the method
        // returns just above.
        contentTable.t1();
        Table losersFinals = new Table();

        contentTable.U0(losersFinals).t(-75);

        // Before the semi finals have been played there are no losers, so both slots get no flag.
        if (teamsRound2Losers != null) {
            round2 = teamsRound2Losers[0];
            round2Losers = teamsRound2Losers[1];
        } else {
            round2 = null;
            round2Losers = null;
        }


        // Each semi-final loser fills one slot, one from each half, using vsWidth 42 instead of
        // the 350 of the main bracket.
        addBracketRound(losersFinals, 1, "vsRound2", 1, round2, 42);


        addBracketRound(losersFinals, 1, "vsRound22", 2, round2Losers, 42);


        contentTable.t1();
        Label thirdPlace = new Label("3rd Place", new Label.LabelStyle(smallFont, Color.e));
        contentTable.U0(thirdPlace).t(-20);


    }

    /**
     * Seeds the round of 16 from the sorted groups. It then replaces teams with two rows of eight
     * new Team objects whose position is their slot index, so setupPairings pairs slots 0 with 1,
     * 2 with 3, and so on.
     */
    private void initRound16() {
        teamsRound16 = new Team[2][8];

        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < teamsRound16[0].length; i++) {
            indices.add(i);
        }
        // For World_Cup and the Champions League, let g be the group order. Row 0 pairs the winner
        // of g[0] with the runner-up of g[1], g[2] with g[3], and so on. Row 1 runs backwards:
        // winner of g[7] with runner-up of g[6], down to winner of g[1] with runner-up of g[0].
        // Every group sends its winner and runner-up once, and no winner meets its own group's
        // runner-up.
        switch (tourName) {
            case "Uefa_Champions_League":
                // Only the index list is shuffled, which keeps the pairing rule below while
                // changing which groups meet.
                Collections.shuffle(indices);
                // fall through
            case "World_Cup":
                for (int i = 0; i < teamsRound16[0].length; i += 2) {
                    teamsRound16[0][i] = new Team(teams[indices.get(i)][0].id, teams[indices.get(i)][0].name, i, teams[indices.get(i)][0].details);
                    teamsRound16[0][i + 1] = new Team(teams[indices.get(i + 1)][1].id, teams[indices.get(i + 1)][1].name, i + 1, teams[indices.get(i + 1)][1].details);
                }

                for (int i = teamsRound16[0].length - 1, rndNdx = 0; i > 0; i -= 2, rndNdx += 2) {
                    teamsRound16[1][rndNdx] = new Team(teams[indices.get(i)][0].id, teams[indices.get(i)][0].name, i, teams[indices.get(i)][0].details);
                    // The positions given in row 1 (i and i + 1, e.g. 7 and 8) are not kept,
                    // because teams is rebuilt below with the slot index as position.
                    teamsRound16[1][rndNdx + 1] = new Team(teams[indices.get(i - 1)][1].id, teams[indices.get(i - 1)][1].name, i + 1, teams[indices.get(i - 1)][1].details);
                }
                break;
            // Used for six groups. The four best third-placed teams each meet a shuffled group
            // winner in row 0. Row 1 holds the other two winners against the runners-up of the
            // first two shuffled groups, then the remaining runners-up paired among themselves.
            // With shuffle order s, row 0 is W(s0) v T0, W(s1) v T1, W(s2) v T2, W(s3) v T3, and
            // row 1 is W(s4) v R(s0), W(s5) v R(s1), R(s2) v R(s3), R(s4) v R(s5).
            default:
                Team[][] groupWinnersRunners = new Team[6][2];
                for (int i = 0; i < groupWinnersRunners.length; i++) {
                    groupWinnersRunners[i][0] = teams[i][0];
                    groupWinnersRunners[i][1] = teams[i][1];
                }
                Team[] thirdPlace = new Team[6];
                for (int i = 0; i < thirdPlace.length; i++) {
                    thirdPlace[i] = teams[i][2];
                }
                // Best third-placed team first, so only thirdPlace[0] to [3] reach the round of
                // 16.
                sortByStandings(thirdPlace);

                List<Integer> shuffledGroupWinners = new ArrayList<>();
                for (int i = 0; i < groupWinnersRunners.length; i++) {
                    shuffledGroupWinners.add(i);
                }
                Collections.shuffle(shuffledGroupWinners);
                for (int i = 0, index = 0; i < teamsRound16[0].length; i += 2, index++) {
                    teamsRound16[0][i] = groupWinnersRunners[shuffledGroupWinners.get(index)][0];
                    teamsRound16[0][i + 1] = thirdPlace[index];
                }
                for (int i = 0, index = 0; i < teamsRound16[1].length; i += 2, index++) {
                    if (i < 4) {
                        teamsRound16[1][i] = groupWinnersRunners[shuffledGroupWinners.get(index + 4)][0];
                        teamsRound16[1][i + 1] = groupWinnersRunners[shuffledGroupWinners.get(index)][1];
                    } else {
                        teamsRound16[1][i] = groupWinnersRunners[shuffledGroupWinners.get(index)][1];
                        // This ++index plus the loop's index++ moves index from 2 to 4, so the
                        // last slot pair uses the runners-up of s4 and s5.
                        teamsRound16[1][i + 1] = groupWinnersRunners[shuffledGroupWinners.get(++index)][1];
                    }
                }

                break;
        }//End of switch

        // From here on teams is the knockout grid and no longer holds the group rows.
        teams = new Team[2][8];
        for (int rndNdx = 0; rndNdx < teamsRound16.length; rndNdx++) {
            for (int i = 0; i < teamsRound16[rndNdx].length; i++) {
                teams[rndNdx][i] = new Team(teamsRound16[rndNdx][i].id, teamsRound16[rndNdx][i].name, i, teamsRound16[rndNdx][i].details);
            }
        }

    }

    /**
     * Copies the first entry of each row of a round's winners into the bracket snapshot. The new
     * Team objects keep the snapshot separate from the next round's grid.
     */
    private void initRound2(Team[][] teams) {
        teamsRound2 = new Team[2][1];
        for (int rndNdx = 0; rndNdx < teamsRound2.length; rndNdx++) {
            for (int i = 0; i < teamsRound2[rndNdx].length; i++) {

                teamsRound2[rndNdx][i] = new Team(teams[rndNdx][i].id, teams[rndNdx][i].name, teams[rndNdx][i].position, teams[rndNdx][i].details);

            }
        }
    }

    /**
     * Same copy for the losers' grid. advanceRound passes the semi-final losers after the semi
     * finals, then the losers of the final and the 3rd-place match after the final.
     */
    private void initRound2Losers(Team[][] teams) {
        teamsRound2Losers = new Team[2][1];
        for (int rndNdx = 0; rndNdx < teamsRound2Losers.length; rndNdx++) {
            for (int i = 0; i < teamsRound2Losers[rndNdx].length; i++) {
                teamsRound2Losers[rndNdx][i] = new Team(teams[rndNdx][i].id, teams[rndNdx][i].name, teams[rndNdx][i].position, teams[rndNdx][i].details);
            }
        }
    }

    /**
     * Gulf_Cup and Ocean_Cup start their knockout here from two groups: row 0 is winner A v
     * runner-up B, and row 1 is winner B v runner-up A. teams then becomes these two pairs, with
     * positions 0 and 1. Other tours arrive from advanceRound with teams already holding the
     * quarter-final winners, and only take a copy for the bracket.
     */
    private void initRound4() {
        teamsRound4 = new Team[2][2];
        switch (tourName) {
            case "Gulf_Cup":
            case "Ocean_Cup": {
                for (int i = 0; i < teamsRound4[0].length; i += 2) {
                    teamsRound4[0][i] = new Team(teams[i][0].id, teams[i][0].name, i, teams[i][0].details);
                    teamsRound4[0][i + 1] = new Team(teams[i + 1][1].id, teams[i + 1][1].name, i + 1, teams[i + 1][1].details);
                }
                for (int i = teamsRound4[0].length - 1, rndNdx = 0; i > 0; i -= 2, rndNdx += 2) {
                    teamsRound4[1][rndNdx] = new Team(teams[i][0].id, teams[i][0].name, i, teams[i][0].details);
                    teamsRound4[1][rndNdx + 1] = new Team(teams[i - 1][1].id, teams[i - 1][1].name, i + 1, teams[i - 1][1].details);
                }

                teams = new Team[2][2];
                for (int rndNdx = 0; rndNdx < teamsRound4.length; rndNdx++) {
                    for (int i = 0; i < teamsRound4[rndNdx].length; i++) {
                        teams[rndNdx][i] = new Team(teamsRound4[rndNdx][i].id, teamsRound4[rndNdx][i].name, i, teamsRound4[rndNdx][i].details);
                    }
                }
                break;
            }
            default: {
                for (int rndNdx = 0; rndNdx < teamsRound4.length; rndNdx++) {
                    for (int i = 0; i < teamsRound4[rndNdx].length; i++) {
                        teamsRound4[rndNdx][i] = new Team(teams[rndNdx][i].id, teams[rndNdx][i].name, teams[rndNdx][i].position, teams[rndNdx][i].details);
                    }
                }
                break;
            }
        }

    }

    /**
     * Seeds or records the quarter finals; the Team objects put into teamsRound8 are new copies in
     * every branch.
     */
    private void initRound8() {
        teamsRound8 = new Team[2][4];
        switch (tourName) {
            case "Arab_Cup":
            case "Gold_Cup": {
                // Arab_Cup and Gold_Cup take each group's first two after sorting: row 0 is A1 v
                // B2 and C1 v D2, row 1 is D1 v C2 and B1 v A2.
                for (int i = 0; i < teamsRound8[0].length; i += 2) {
                    teamsRound8[0][i] = new Team(teams[i][0].id, teams[i][0].name, i, teams[i][0].details);
                    teamsRound8[0][i + 1] = new Team(teams[i + 1][1].id, teams[i + 1][1].name, i + 1, teams[i + 1][1].details);
                }
                for (int i = teamsRound8[0].length - 1, rndNdx = 0; i > 0; i -= 2, rndNdx += 2) {
                    teamsRound8[1][rndNdx] = new Team(teams[i][0].id, teams[i][0].name, i, teams[i][0].details);
                    teamsRound8[1][rndNdx + 1] = new Team(teams[i - 1][1].id, teams[i - 1][1].name, i + 1, teams[i - 1][1].details);
                }

                teams = new Team[2][4];
                for (int rndNdx = 0; rndNdx < teamsRound8.length; rndNdx++) {
                    for (int i = 0; i < teamsRound8[rndNdx].length; i++) {
                        teams[rndNdx][i] = new Team(teamsRound8[rndNdx][i].id, teamsRound8[rndNdx][i].name, i, teamsRound8[rndNdx][i].details);
                    }
                }
                break;
            }
            // Two groups of five send their top four. x runs from 0 to 3 across both rows, so row
            // 0 is A1 v B4 and A2 v B3, and row 1 is A3 v B2 and A4 v B1.
            case "American_Cup": {
                int indices1[] = {0, 1, 2, 3};
                int indices2[] = {3, 2, 1, 0};
                for (int i = 0, x = 0; i < teamsRound8.length; i++) {
                    for (int j = 0; j < teamsRound8[i].length; j++) {
                        if (j % 2 == 0) {
                            teamsRound8[i][j] = new Team(teams[0][indices1[x]].id, teams[0][indices1[x]].name, j, teams[0][indices1[x]].details);
                        } else {
                            teamsRound8[i][j] = new Team(teams[1][indices2[x]].id, teams[1][indices2[x]].name, j, teams[1][indices2[x]].details);
                            x++;
                        }
                    }
                }

                teams = new Team[2][4];
                for (int rndNdx = 0; rndNdx < teamsRound8.length; rndNdx++) {
                    for (int i = 0; i < teamsRound8[rndNdx].length; i++) {
                        teams[rndNdx][i] = new Team(teamsRound8[rndNdx][i].id, teamsRound8[rndNdx][i].name, i, teamsRound8[rndNdx][i].details);
                    }
                }
                break;
            }
            // Other tours arrive from advanceRound with teams already holding the round-of-16
            // winners; the copy keeps their positions for the bracket.
            default: {
                for (int rndNdx = 0; rndNdx < teamsRound8.length; rndNdx++) {
                    for (int i = 0; i < teamsRound8[rndNdx].length; i++) {
                        teamsRound8[rndNdx][i] = new Team(teams[rndNdx][i].id, teams[rndNdx][i].name, teams[rndNdx][i].position, teams[rndNdx][i].details);
                    }
                }
                break;
            }
        }

    }


    /**
     * Adds one column pair: leftT holds index flag slots and rightT the vs images. They go in that
     * order for the first half (column 1) and reversed for the second half, so the second mirrors
     * the first. teams may be null for a round not yet reached; otherwise it needs at least index
     * entries. The vs count is index / 2, or 1 for a single slot, so 8 slots get 4 images.
     */
    private void addBracketRound(
        Table table,
        int index,
        String vs,
        int column,
        Team[] teams,
        int vsWidth
    ) {
        String suffix = "";
        if (tourName.equals("Uefa_Champions_League")) {
            suffix = "Uefa_Champions_League";
            vs += suffix;
        }

        // 2 side containers
        Table leftT = new Table();
        Table rightT = new Table();

        if (column == 1) {
            // draw 1
            table.U0(leftT).l(vsWidth);
            table.U0(rightT).l(vsWidth);
        } else {
            table.U0(rightT).l(vsWidth);
            table.U0(leftT).l(vsWidth);
        }


        // team containers
        Table[] tables = new Table[index];
        for (int i = 0; i < index; i++) {
            tables[i] = new Table();
            tables[i].u1(new l_2(game.atlas.m("flagTable" + suffix)));

            if (teams != null) {
                tables[i].U0(
                        new a_2(game.atlas.m(teams[i].id + "Icon"))
                    )
                    .A(37f)
                    .l(37f);
            }


            leftT.U0(tables[i])
                .q(3)
                .i();
            leftT.t1();
        }


        // vs image count
        int vsCount = (index == 1) ? 1 : index / 2;
        a_2[] vsImages = new a_2[vsCount];

        for (int i = 0; i < vsImages.length; i++) {
            vsImages[i] = new a_2(game.atlas.m(vs));

            rightT.U0(vsImages[i]).i();
            rightT.t1();
        }
    }

    /**
     * Shows the champion, which advanceRound leaves at teams[0][0]: its flag on both sides of its
     * upper-case name, with the tour's trophy below. The Champions League uses its own name color
     * and winnerTable asset.
     */
    private void showWinner(Table table) {
        Color titleColor;
        String colorSuffix = "";
        if (tourName.equals("Uefa_Champions_League")) {
            colorSuffix = "Uefa_Champions_League";
            titleColor = new Color(0.2627451f, 0.53333336f, 1.0f, 1);
        } else {
            titleColor = new Color(0.8627451f, 0.72156864f, 0.1254902f, 1);
        }
        table.U0(contentTable).t(210);
        titleLabel.H0("Winner");
        //winner background
        Table winnerTable = new Table();
        winnerTable.u1(new l_2(game.atlas.m("winnerTable" + colorSuffix)));
        contentTable.U0(winnerTable);
        contentTable.t1();

        //winner trophy
        a_2 trophyImg = new a_2(game.atlas.m(tourName + "Trophy"));
        contentTable.U0(trophyImg).t(-trophyImg.g() - 110);

        //the shadow trophy is added straight to the stage at the origin
        b_2 img = new a_2(game.atlas.m("shadowTrophy"));
        img.i0(0, 0);
        stage.T(img);

        winnerTable.U0(new a_2(game.atlas.m(teams[0][0].id + "Icon"))).q(-10).A(50f).l(50f);

        Label winnerName = new Label(teams[0][0].name.toUpperCase(Locale.ROOT), new Label.LabelStyle(headerFont, titleColor));
        winnerName.B0(1);
        winnerTable.U0(winnerName).A(300).q(-10);

        winnerTable.U0(new a_2(game.atlas.m(teams[0][0].id + "Icon"))).q(-10).A(50f).l(50f);


    }

    /**
     * Reads the tour selected under "Tour", and every tour key with that index appended, e.g.
     * "round3" when Tour is 3. The asset under the old musicKey is paused before musicKey is
     * replaced with the tour's track, so those steps must stay in this order. Both asset calls are
     * skipped when music.enabled is false.
     */
    private void loadState(PrefsStore settings) {
        int tour = settings.getInt("Tour");
        if (game.settings.getBoolean("music.enabled", true)) {
            game.assets.x(musicKey + ".mp3", v0.a_2.class).pause();
        }
        musicKey = settings.getString("musicSelected" + tour);
        if (game.settings.getBoolean("music.enabled", true)) {
            game.assets.x(musicKey + ".mp3", v0.a_2.class).e();
        }
        tourName = settings.getString("tourSelected" + tour);
        mode = settings.getInt("modeTable" + tour);
        teams = settings.getValueGrid("teams" + tour);
        round = settings.getInt("round" + tour);
        roundEliminated = settings.getInt("roundEliminated" + tour);
        page = settings.getInt("page" + tour);
        numPages = settings.getInt("numPages" + tour);
        teamSelected = settings.getValue("teamSelected" + tour);
        team2Selected = settings.getValue("team2Selected" + tour);
        isMatchCompleted = settings.getBoolean("isMatchCompleted" + tour, false);
        isKnockOutRounds = settings.getBoolean("isKnockOutRounds" + tour, false);
        isAway = settings.getBoolean("isAway" + tour, false);
        teamsRound16 = settings.getValueGrid("teamsRound16" + tour);
        teamsRound8 = settings.getValueGrid("teamsRound8" + tour);
        teamsRound4 = settings.getValueGrid("teamsRound4" + tour);
        teamsRound2 = settings.getValueGrid("teamsRound2" + tour);
        teamsRound2Losers = settings.getValueGrid("teamsRound2Losers" + tour);
        coinsEarned = settings.getInt("numCoinsEarned" + tour);
        isPlayersResultsUpdated = settings.getBoolean("isPlayersResultsUpdated" + tour, false);
        isPlayer1AtHome = settings.getBoolean("isPlayer1AtHome" + tour, false);
        isHomeAway = settings.getBoolean("isHomeAway" + tour, false);
        // Fonts and round bounds are derived from tourName and are never saved. The Champions
        // League has group rounds 0 to 5, two-legged rounds 6 to 11 and the final at 12.
        if (tourName.equals("Uefa_Champions_League")) {
            headerFont = game.smallFont;
            labelFont = headerFont;
            smallFont = game.captionFont;
            groupStageEnd = 5;
            finalRound = 12;
        } else {
            headerFont = game.bodyFont;
            labelFont = game.labelFont;
            smallFont = game.smallFont;
            // Default tours have group rounds 0 to 2 and the final at 6, and American_Cup has
            // rounds 0 to 4 and the final at 7. groupStageEnd is 4 for Gulf_Cup and Ocean_Cup and
            // 3 for Arab_Cup and Gold_Cup, because advanceRound jumps their round from 2 to 5 and
            // to 4.
            switch (tourName) {
                case "Gulf_Cup":
                case "Ocean_Cup":
                    groupStageEnd = 4;
                    finalRound = 6;
                    break;
                case "Arab_Cup":
                case "Gold_Cup":
                    groupStageEnd = 3;
                    finalRound = 6;
                    break;
                case "American_Cup":
                    groupStageEnd = 4;
                    finalRound = 7;
                    break;
                default:
                    groupStageEnd = 2;
                    finalRound = 6;
                    break;
            }
        }


    }

    /**
     * Orders best first by points, then goal difference, then goals scored, all descending, then
     * goals conceded ascending. Arrays.sort on objects is stable, so fully tied teams keep their
     * earlier order. For two teams level on 4 points and +1, the one with 5 goals scored goes
     * above the one with 3.
     */
    private void sortByStandings(Team[] teams2) {
        Arrays.sort(teams2, new Comparator<Team>() {
            @Override
            public int compare(Team a, Team b) {
                if ((b.points - a.points) == 0) {// check teams points
                    if ((b.goalDifference - a.goalDifference) == 0) {// check teams goal's difference
                        if ((b.goalsFor - a.goalsFor) == 0) {// check teams scored goals
                            if ((b.goalsAgainst - a.goalsAgainst) == 0) {// check teams conceded goals
                                return 0;
                            } else {
                                return a.goalsAgainst - b.goalsAgainst;
                            }
                        }
                        return b.goalsFor - a.goalsFor;
                    } else {
                        return b.goalDifference - a.goalDifference;
                    }
                } else {
                    return b.points - a.points;
                }
            }
        });
    }

    /**
     * Ascending by position, the slot index set when the round was built; setupPairings relies on
     * this order.
     */
    private void sortByPosition(Team[] teams2) {
        Arrays.sort(teams2, new Comparator<Team>() {
            @Override
            public int compare(Team a, Team b) {
                return (a.position - b.position);
            }
        });
    }

    /**
     * Called by the header arrows after page changes, and rebuilds only contentTable. Mode 0 is
     * drawn as a group table here, a page past the last row wraps to 0, and mode 3 has no case.
     */
    private void refreshView() {
        contentTable.s1();
        switch (mode) {
            case 0:
                if (page >= teams.length) page = 0;
                addGroupTable(groupLetters[page], teams[page]);

                break;
            case 1:
                setupPairings();
                if (page >= teams.length) page = 0;
                addMatchRows(teams[page], false);
                break;
            case 2:
                setupPairings();
                if (page >= teams.length) page = 0;
                addMatchRows(teams[page], true);
                break;
        }
    }

    /**
     * Draws one fixture row per pair, with "VS" replaced by the home and away goals when
     * showMatchesResults is true. The title comes from the tour's round-name array; it gets " -
     * Group X" during the group stage and becomes Final or 3rd Place by page in the final round.
     * The row count is table.length / 2, e.g. 2 for a five-team American_Cup group, where one team
     * has no row.
     */
    private void addMatchRows(Team[] table, boolean showMatchesResults) {
        Color nameColor = Color.i;
        Color vsColor = Color.e;
        int columSize1 = 112;
        int columSize2 = 126;
        int sizeSubtracted = 0;
        String keySuffix = "";
        String title;
        if (tourName.equals("American_Cup")) {
            title = roundNamesAmerican[round];
        } else if (tourName.equals("Uefa_Champions_League")) {
            title = roundNamesChampions[round];
            vsColor = new Color(0, 0.047058824f, 0.20392157f, 1);
            keySuffix = "Uefa_Champions_League";
            nameColor = Color.e;
            columSize1 = 84;
            columSize2 = 141;
            sizeSubtracted = 4;
        } else {
            if (round >= roundNamesShort.length) {
                round = roundNamesShort.length - 1;
            }
            title = roundNamesShort[round];
        }


        if (round <= groupStageEnd) {
            title = title + " - Group " + groupLetters[page];
        } else if (round == finalRound) {
            if (tourName.equals("Uefa_Champions_League")) {
                // The Champions League final has a single page, so page is set back to 0.
                page = 0;
                title = "Final";
            } else if (page != 0) {
                title = "3rd Place";
            } else {
                title = "Final";
            }

        }
        titleLabel.H0(title);

        int limit = table.length / 2;
        // In the Champions League final, teams is a single row of two, so one fixture row is
        // drawn.
        if (tourName.equals("Uefa_Champions_League") && round == finalRound) {
            limit = 1;
        }

        for (int x = 0; x < limit; x++) {
            Table matchRow = new Table();
            matchRow.u1(new l_2(game.atlas.m("scoreBoard" + keySuffix)));

            matchRow.U0(
                    new a_2(
                        game.atlas.m(table[homeIndices[x]].id + "Icon")
                    )
                ).r(sizeSubtracted)
                .A(37f).l(37f);

            Label homeNameLabel = new Label(table[homeIndices[x]].name.toUpperCase(Locale.ROOT),
                new Label.LabelStyle(smallFont, nameColor));
            homeNameLabel.B0(1);

            matchRow.U0(homeNameLabel).A(columSize2);

            Label vsLabel = new Label("VS", new Label.LabelStyle(labelFont, vsColor));
            vsLabel.B0(1);

            // Scores come from each team's goals field, as left by the round just played.
            if (showMatchesResults) {

                vsLabel.H0(table[homeIndices[x]].goals + " - " + table[awayIndices[x]].goals);

            }
            matchRow.U0(vsLabel).A(columSize1);

            Label res = new Label(table[awayIndices[x]].name.toUpperCase(Locale.ROOT),
                new Label.LabelStyle(smallFont, nameColor));
            res.B0(1);

            matchRow.U0(res).A(columSize2);

            matchRow.U0(
                    new a_2(
                        game.atlas.m(table[awayIndices[x]].id + "Icon")
                    )
                ).s(sizeSubtracted)
                .A(37f).l(37f);

            // on the second leg an extra row below the match shows the home scores
            if (isAway) {
                contentTable.U0(matchRow);
                contentTable.t1();
                Table homeScoreRow = new Table();
                homeScoreRow.u1(new l_2(game.atlas.m("homeScoreBoard" + keySuffix)));
                // Second-leg rows show an extra line built from the home team's matchGoalsAgainst and
                // the away team's matchGoals.
                homeScoreRow.U0(new Label("H : " + table[homeIndices[x]].matchGoalsAgainst + " - " + table[awayIndices[x]].matchGoals,
                    new Label.LabelStyle(smallFont, Color.e)));
                contentTable.U0(homeScoreRow).q(20);
            } else {
                contentTable.U0(matchRow).q(20);
            }

            contentTable.t1();
        }
    }

    /**
     * Draws one group's table: a header row, then one row per team in array order, with rank i +
     * 1, flag, name, points, goals for and goals against. The ranks match the standings only if
     * the array was first sorted by sortByStandings, as showGroups does. In the header, G is goals
     * for and OG is goals against.
     */
    private void addGroupTable(char letter, Team[] teams2) {
        //add a space at the beginning of the table of 35px
        contentTable.T0().A(35);
        //empty header cell above the flag column
        contentTable.T0().A(37f).s(5);

        Color headerColor;
        if (tourName.equals("Uefa_Champions_League")) {
            headerColor = Color.e;
        } else {
            headerColor = new Color(0.011764706f, 0.023529412f, 0.09411765f, 1);
        }

        Label groupLabel = new Label("Group " + letter, new Label.LabelStyle(headerFont, headerColor));
        groupLabel.B0(1);
        contentTable.U0(groupLabel).A(198f).l(53);
        Label pointsLabel = new Label("Pts", new Label.LabelStyle(headerFont, headerColor));
        pointsLabel.B0(1);
        contentTable.U0(pointsLabel).A(60f).l(53f);

        Label goalsForLabel = new Label("G", new Label.LabelStyle(headerFont, headerColor));
        goalsForLabel.B0(1);
        contentTable.U0(goalsForLabel).A(60f).l(53f);

        Label goalsAgainstLabel = new Label("OG", new Label.LabelStyle(headerFont, headerColor));
        goalsAgainstLabel.B0(1);
        contentTable.U0(goalsAgainstLabel).A(60f).l(53f);
        contentTable.t1();
        Color color = new Color(0.7450980544090271f, 0.6823529601097107f, 0.4470588266849518f, 1);
        Label labelInfo;

        for (int i = 0; i < teams2.length; i++) {
            labelInfo = new Label((i + 1) + ".", new Label.LabelStyle(headerFont, color));
            labelInfo.B0(16);
            contentTable.U0(labelInfo).l(53).r(8);

            contentTable.U0(
                    new a_2(game.atlas.m(teams2[i].id + "Icon"))
                ).r(5f)
                .l(45f).A(45f);

            labelInfo = new Label(
                teams2[i].name.toUpperCase(Locale.ROOT),
                new Label.LabelStyle(game.bodyFont, color));
            labelInfo.B0(8);
            contentTable.U0(labelInfo).l(53).A(178f).r(20);

            labelInfo = new Label(String.valueOf(teams2[i].points), new Label.LabelStyle(headerFont, color));
            contentTable.U0(labelInfo).l(53f);

            labelInfo = new Label(String.valueOf(teams2[i].goalsFor), new Label.LabelStyle(headerFont, color));
            contentTable.U0(labelInfo).l(53f);

            labelInfo = new Label(String.valueOf(teams2[i].goalsAgainst), new Label.LabelStyle(headerFont, color));
            contentTable.U0(labelInfo).l(53f);
            contentTable.t1();
        }
    }

    /**
     * Folds the player's match into the row that holds both teamSelected and team2Selected,
     * matched by id. An unfinished match counts as a 3-0 loss for the player. A 2-1 win adds 2 to
     * the player's goalsFor and 1 to goalsAgainst, the reverse for the opponent, recomputes both
     * goal differences from the totals, gives the player 3 points and adds one match played to
     * each team.
     */
    private void updateStandings(Team[] table, boolean matchCompleted) {
        Team t1 = null, t2 = null;
        for (Team team : table) {
            if (team.id.equals(teamSelected.id)) {
                t1 = team;
            }
            if (team.id.equals(team2Selected.id)) {
                t2 = team;
            }
        }
        if (t1 != null && t2 != null) {

            if (!matchCompleted) {
                t1.goals = 0;
                t2.goals = 3;
                // The leg counters depend on the player's side, as set by playMatches for this
                // round.
                if (isPlayer1AtHome) {
                    t2.matchGoalsAgainst = teamSelected.matchGoalsAgainst + 3;
                    t1.matchGoals = 0;
                } else {
                    t2.matchGoals = teamSelected.matchGoals + 3;
                    t1.matchGoalsAgainst = 0;
                }
            } else {
                t1.goals = teamSelected.goals;
                t2.goals = team2Selected.goals;
                if (isPlayer1AtHome) {
                    t1.matchGoals = teamSelected.goals;
                    t2.matchGoalsAgainst = team2Selected.goals;
                } else {
                    t1.matchGoalsAgainst = teamSelected.goals;
                    t2.matchGoals = team2Selected.goals;
                }
            }
            t1.goalsFor += t1.goals;
            t2.goalsFor += t2.goals;
            t1.goalsAgainst += t2.goals;
            t2.goalsAgainst += t1.goals;
            t1.goalDifference = t1.goalsFor - t1.goalsAgainst;
            t2.goalDifference = t2.goalsFor - t2.goalsAgainst;
            // Three points for a win and one each for a draw.
            if (t1.goals > t2.goals) {
                t1.points += 3;
            } else if (t1.goals < t2.goals) {
                t2.points += 3;
            } else {
                t1.points++;
                t2.points++;
            }
            t1.matchesPlayed++;
            t2.matchesPlayed++;

        }

    }

    /**
     * Called once per round from goNext mode 2, after the round's results are in teams. In
     * knockout rounds it picks each pair's winner, using n1.h_2.k(0, 1) to choose a side when
     * MatchResolver returns none. It then builds the next grid, puts it into teams and stores the
     * bracket snapshot. Group rounds only move round on: Gulf_Cup goes from 2 to 5, Arab_Cup and
     * Gold_Cup from 2 to 4, others from 2 to 3.
     */
    private void advanceRound() {
        if (round > groupStageEnd) {
            Team[][] nextRound;
            Team[][] nextLoserRound = null;
            // The next grid has two rows of half the current pairs. A [2][1] grid together with a
            // loser grid marks the semi finals and the final, whose losers play for 3rd place or
            // are ranked by awardCoins. For the Champions League only second legs (7, 9, 11) and
            // the final get a grid; first legs leave nextRound null and teams unchanged, so the
            // same pairs meet again.
            switch (tourName) {
                case "Gold_Cup":
                case "American_Cup":
                case "Arab_Cup":
                    if (round == groupStageEnd + 1) {
                        nextRound = new Team[2][2];
                    } else {
                        nextRound = new Team[2][1];
                        nextLoserRound = new Team[2][1];
                    }
                    break;
                case "Ocean_Cup":
                case "Gulf_Cup":
                    nextRound = new Team[2][1];
                    nextLoserRound = new Team[2][1];
                    break;
                case "Uefa_Champions_League": {
                    if (round == groupStageEnd + 2) {
                        nextRound = new Team[2][4];
                    } else if (round == groupStageEnd + 4) {
                        nextRound = new Team[2][2];
                    } else if (round == groupStageEnd + 6 || round == finalRound) {
                        nextRound = new Team[2][1];
                    } else {
                        nextRound = null;
                    }
                    break;
                }
                default: {
                    if (round == groupStageEnd + 1) {
                        nextRound = new Team[2][4];
                    } else if (round == groupStageEnd + 2) {
                        nextRound = new Team[2][2];
                    } else {
                        nextRound = new Team[2][1];
                        nextLoserRound = new Team[2][1];
                    }
                    break;
                }
            }

            if (tourName.equals("Uefa_Champions_League") && nextRound != null) {
                // The final uses the single-match winner. Only nextRound[0][0] is filled, so row 1
                // of the new grid holds null.
                if (round == finalRound) {
                    Team winner = MatchResolver.getWinner(teams[0][homeIndices[0]], teams[0][awayIndices[0]]);
                    if (winner == null) {
                        if (n1.h_2.k(0, 1) == 0) {
                            winner = teams[0][homeIndices[0]];
                        } else {
                            winner = teams[0][awayIndices[0]];
                        }
                    }

                    nextRound[0][0] = new Team(winner.id, winner.name, 0, winner.details);
                } else {
                    for (int k = 0; k < nextRound.length; k++) {
                        for (int i = 0; i < nextRound[k].length; i++) {
                            if (round % 2 != 0) // the tie is decided on the second leg (odd rounds)
                            {
                                // Ties are decided over both legs through getTwoLegWinner.
                                Team winner = MatchResolver.getTwoLegWinner(teams[k][homeIndices[i]], teams[k][awayIndices[i]]);

                                if (winner == null) {
                                    if (n1.h_2.k(0, 1) == 0) {
                                        winner = teams[k][homeIndices[i]];
                                    } else {
                                        winner = teams[k][awayIndices[i]];
                                    }
                                }
                                nextRound[k][i] = new Team(winner.id, winner.name, i, winner.details);
                            }
                        }
                    }
                }
            } else if (nextRound != null) {
                for (int k = 0; k < nextRound.length; k++) {
                    for (int i = 0; i < nextRound[k].length; i++) {
                        Team winner = MatchResolver.getWinner(teams[k][homeIndices[i]], teams[k][awayIndices[i]]);
                        if (winner == null) {
                            if (n1.h_2.k(0, 1) == 0) {
                                winner = teams[k][homeIndices[i]];
                            } else {
                                winner = teams[k][awayIndices[i]];
                            }
                        }
                        nextRound[k][i] = new Team(winner.id, winner.name, i, winner.details);
                        if (nextLoserRound != null) {
                            // On equal goals lowerScoringTeam returns the away side.
                            Team loser = lowerScoringTeam(teams[k][homeIndices[i]], teams[k][awayIndices[i]]);
                            nextLoserRound[k][i] = new Team(loser.id, loser.name, i, loser.details);
                        }
                    }
                }
            }

            // Champions League second legs of the round of 16 and quarter finals, and the final,
            // replace teams with the next grid. After the semi-final second leg (round 11), the
            // two half winners become one row of two for the final. First legs leave teams as it
            // is.
            if (tourName.equals("Uefa_Champions_League")) {
                if (round != finalRound && (round >= finalRound - 1 || round % 2 == 0)) {
                    if (round == finalRound - 1) {
                        teams = new Team[1][2];
                        for (int i = 0; i < teams[0].length; i++) {
                            teams[0][i] = nextRound[i][0];
                        }
                    }
                } else {
                    teams = nextRound;
                }
            } else {
                // From the semi finals on, row 0 gets the two winners and row 1 the two losers.
                // After the semi finals these are the final and 3rd-place pairs. After the final
                // they are the places awardCoins reads: [0][0] champion, [0][1] third, [1][0]
                // runner-up, [1][1] fourth.
                if (round >= finalRound - 1) {
                    teams = new Team[2][2];
                    for (int i = 0; i < teams[0].length; i++) {
                        teams[0][i] = nextRound[i][0];
                        teams[1][i] = nextLoserRound[i][0];
                    }
                } else {
                    teams = nextRound;
                }

            }
            // Stores the bracket snapshot for the round just entered. World_Cup, for example,
            // stores the quarter-finalists after round 3, the semi-finalists after round 4 and the
            // final and 3rd-place pairs after round 5.
            switch (tourName) {
                case "Gold_Cup":
                case "Arab_Cup":
                case "American_Cup":
                    if (round == groupStageEnd + 1) {
                        initRound4();
                    } else {
                        initRound2(nextRound);
                        initRound2Losers(nextLoserRound);
                    }
                    break;
                case "Ocean_Cup":
                case "Gulf_Cup":
                    initRound2(nextRound);
                    initRound2Losers(nextLoserRound);
                    break;
                case "Uefa_Champions_League": {
                    if (round == groupStageEnd + 2) {
                        initRound8();
                    } else if (round == groupStageEnd + 4) {
                        initRound4();
                    } else if (round == groupStageEnd + 6) {
                        initRound2(nextRound);
                    }
                    break;
                }
                default: {
                    if (round == groupStageEnd + 1) {
                        initRound8();
                    } else if (round == groupStageEnd + 2) {
                        initRound4();
                    } else {
                        initRound2(nextRound);
                        initRound2Losers(nextLoserRound);
                    }
                    break;
                }
            }
        }
        // Skips unused round indices so that round keeps pointing at the right name in
        // roundNamesShort: Gold_Cup and Arab_Cup move to 4 (Quarter Final), Gulf_Cup and Ocean_Cup
        // to 5 (Semi Final).
        if (round == 2) {
            if (tourName.equals("Gold_Cup") || tourName.equals("Arab_Cup")) {
                round++;
            } else if (tourName.equals("Gulf_Cup") || tourName.equals("Ocean_Cup")) {
                round += 2;
            }
        }
        round++;

    }

    // resets to the group view and reopens the tournament screen
    @Override
    public void goBack() {
        mode = 0;
        saveState(game.settings);
        // The state must be saved first, because the new TournamentScreen reads everything back in
        // loadState.
        game.setScreen(new TransitionScreen(game.getScreen(), new TournamentScreen(game)));
    }

    //moves the tournament to its next state:
    //opens the match screen when the player's team has an opponent this round,
    //else it updates the rounds and fixtures to be shown in the table
    @Override
    public void goNext() {
        switch (mode) {
            case 0:
                // Entering the knockout stage takes an extra step: the bracket is seeded and mode
                // stays 0, so the next screen shows the bracket and the following goNext moves on
                // to fixtures. For World_Cup, after round 2 the round is 3; the first press seeds
                // the round of 16 and the second opens mode 1.
                if (round == groupStageEnd + 1 && !isKnockOutRounds) {
                    isKnockOutRounds = true;
                    switch (tourName) {
                        case "Gulf_Cup":
                        case "Ocean_Cup":
                            initRound4();
                            break;
                        case "Arab_Cup":
                        case "Gold_Cup":
                        case "American_Cup":
                            initRound8();
                            break;
                        default:
                            initRound16();
                            break;
                    }

                } else {
                    mode = 1;
                }
                saveState(game.settings);
                game.setScreen(new TransitionScreen(game.getScreen(), new TournamentScreen(game)));
                break;
            case 1:
                // team2Selected is cleared before the round is played, so only a pair holding the
                // player's team this round can set it; a team no longer in teams leaves it null.
                mode = 2;
                team2Selected = null;
                isMatchCompleted = false;

                // Every row is played, so in a knockout round both halves of the draw advance
                // together.
                for (Team[] team : teams) {
                    playMatches(team);
                }
                // Cleared so that the mode 2 screen folds this round's player result into the
                // standings once.
                isPlayersResultsUpdated = false;
                if (team2Selected != null) {
                    // Records the last round in which the player still had a match, which
                    // awardCoins reads.
                    roundEliminated = round;
                }

                saveState(game.settings);
                //Open the match screen if the player's team has an opponent in the current round
                if (team2Selected != null) {
                    game.setScreen(new TransitionScreen(game.getScreen(), new MatchScreen(game)));
                } else {
                    //Show an interstitial on odd rounds
                    if (game.platform.isInterstitialLoaded() && round % 2 != 0) {
                        // updateScene reopens the screen once the interstitial closes. The banner
                        // stays hidden until then, and the next screen's constructor shows it
                        // again.
                        waitingForInterstitial = true;
                        game.platform.setBannerVisible(false);
                        game.platform.showInterstitial();
                    } else {
                        game.setScreen(new TransitionScreen(game.getScreen(), new TournamentScreen(game)));
                    }
                }
                break;
            case 2:
                advanceRound();
                // finalRound + 1 means the final has just been played, e.g. round 7 for the
                // default tours and 13 for the Champions League.
                if (round == finalRound + 1) {
                    awardCoins();
                    mode = 3;
                } else {
                    mode = 0;
                }

                saveState(game.settings);

                game.setScreen(new TransitionScreen(game.getScreen(), new TournamentScreen(game)));
                break;
            // Mode 3 ends the tour, and goNext does nothing more.
            case 3:
                break;
        }

    }

    @Override
    void updateScene(float delta) {
        // Runs each frame: pending actions first, then the coin counter from the global
        // numberOfCoins, then the interstitial check.
        handlePendingActions();


        //display the player's current number of coins
        if (coinsLabel != null) {
            coinsLabel.setCoins(game.settings.getInt("numberOfCoins"));
        }

        // reopen the screen once the interstitial has been closed
        if (waitingForInterstitial && game.platform.isInterstitialClosed()) {
            waitingForInterstitial = false;
            // Reopened directly, without a TransitionScreen.
            game.setScreen(new TournamentScreen(game));
        }
    }

    // save the tournament state
    @Override
    public void saveState(PrefsStore settings) {
        // Writes everything under keys ending in the current Tour index, matching loadState. Team
        // and round grids that are null are not written, so whatever was stored earlier under that
        // key stays. That is what loadState reads back, e.g. team2Selected after a round the
        // player did not play.
        int tour = game.settings.getInt("Tour");
        settings.putInt("modeTable" + tour, mode);
        settings.putValueGrid("teams" + tour, teams);
        settings.putInt("round" + tour, round);
        settings.putInt("roundEliminated" + tour, roundEliminated);
        settings.putInt("page" + tour, page);
        settings.putInt("numPages" + tour, numPages);
        settings.putBoolean("isAway" + tour, isAway);
        settings.putBoolean("isPlayer1AtHome" + tour, isPlayer1AtHome);
        settings.putBoolean("isHomeAway" + tour, isHomeAway);
        settings.putBoolean("isPlayersResultsUpdated" + tour, isPlayersResultsUpdated);
        if (teamSelected != null) {
            settings.putValue("teamSelected" + tour, teamSelected);
        }
        if (team2Selected != null) {
            settings.putValue("team2Selected" + tour, team2Selected);
        }
        if (teamsRound16 != null) {
            settings.putValueGrid("teamsRound16" + tour, teamsRound16);
        }
        if (teamsRound8 != null) {
            settings.putValueGrid("teamsRound8" + tour, teamsRound8);
        }
        if (teamsRound4 != null) {
            settings.putValueGrid("teamsRound4" + tour, teamsRound4);
        }
        if (teamsRound2 != null) {
            settings.putValueGrid("teamsRound2" + tour, teamsRound2);
        }
        if (teamsRound2Losers != null) {
            settings.putValueGrid("teamsRound2Losers" + tour, teamsRound2Losers);
        }


        settings.putBoolean("isMatchCompleted" + tour, isMatchCompleted);
        settings.putBoolean("isKnockOutRounds" + tour, isKnockOutRounds);
        settings.putInt("numCoinsEarned" + tour, coinsEarned);
    }

    @Override
    public void d() {
        // Routes libGDX input to this screen's stage, so the header and menu buttons receive
        // clicks.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void onConfirm() {
    }


}
