/*
 * Setup screen that reads teams from files/teams.csv, builds fixed table, level and time choices,
 * and lays out two team selectors, a table picker and two level pickers. Each widget stores its
 * pick under its own settings key. goBack returns to the main menu and goNext starts the match,
 * both through a ScreenTransition. onConfirm tries the rewarded video, then the fallback video,
 * and otherwise sets videoAdPending, so the next handlePendingActions call shows the retry popup.
 */
package app.tournament;

import java.util.ArrayList;

import app.game.GameScreen;
import app.game.PrefsStore;
import app.ui.CoinCounter;
import app.ui.ItemEntry;
import app.ui.ItemSelector;
import app.ui.LevelSelector;
import app.ui.MenuTable;
import app.ui.TeamSelector;
import pong.game.Team;
import com.badlogic.gdx.Gdx;
import v1.TextureDrawable;

public class TeamSelectScreen extends BaseScreen {
    protected CoinCounter coinBar;
    private ArrayList<ItemEntry> levelOptions, fieldOptions, timeOptions;
    private Team[] teams;

    public TeamSelectScreen(GameScreen game) {
        super(game);
        coinBar = new CoinCounter(game);
        rootTable.w1();
        rootTable.u1(new TextureDrawable(game.atlas.m("background-menu")));
        // Must run before the selectors are built, since they take teams and the option lists as
        // arguments.
        initScreen(game.settings);
        com.badlogic.gdx.scenes.scene2d.ui.c_2 table = new com.badlogic.gdx.scenes.scene2d.ui.c_2();
        table.w1();
        rootTable.U0(table).A(440).l(67);
        // Both selectors share one teams array but save to separate keys, teamSelected and
        // team2Selected.
        TeamSelector homeTeamSelector = new TeamSelector("SELECT YOUR TEAM", teams, "teamSelected");
        homeTeamSelector.ownerScreen = this;
        TeamSelector foreignTeamSelector = new TeamSelector("SELECT YOUR OPPONENT", teams, "team2Selected");
        foreignTeamSelector.ownerScreen = this;

        table.U0(new MenuTable(this, homeTeamSelector, foreignTeamSelector)).
                z().n().g().A(279).l(61);
        table.U0(coinBar).z().u().l(33).A(134);
        rootTable.t1();
        com.badlogic.gdx.scenes.scene2d.ui.c_2 innerTable = new com.badlogic.gdx.scenes.scene2d.ui.c_2();
        rootTable.U0(innerTable).l(595);
        innerTable.U0(homeTeamSelector).i().e(3);
        innerTable.t1();
        innerTable.U0(foreignTeamSelector).i().e(3);
        innerTable.t1();
        innerTable.U0(new ItemSelector("SELECT TABLE", fieldOptions, "fieldSelected")).g();
        com.badlogic.gdx.scenes.scene2d.ui.c_2 rightSideTable = new com.badlogic.gdx.scenes.scene2d.ui.c_2();
        innerTable.U0(rightSideTable);
        rightSideTable.U0(new LevelSelector("SELECT TIME", timeOptions, "matchTimeSelected")).A(183).
                l(120).r(-5);
        rightSideTable.t1();
        rightSideTable.U0(new LevelSelector("SELECT LEVEL", levelOptions, "levelSelected")).A(183).
                l(120).r(-5);
    }

    private void initScreen(PrefsStore settings) {
        loadTeams();
        initFieldOptions(settings);
        initLevelOptions();
        initTimeOptions();
    }

    private void initFieldOptions(PrefsStore settings) {
        fieldOptions = new ArrayList<>();
        int count = 0;
        while (count < 2) {
            // The pre-increment gives id and label the same number: the first pass makes field1
            // with FIELD 1, the second field2 with FIELD 2.
            ItemEntry item = new ItemEntry("field" + ++count, "FIELD " + count);
            fieldOptions.add(item);
        }
    }

    private void initLevelOptions() {
        levelOptions = new ArrayList<>();
        ItemEntry item = new ItemEntry("easy", "EASY");
        levelOptions.add(item);
        item = new ItemEntry("medium", "MEDIUM");
        levelOptions.add(item);
        item = new ItemEntry("hard", "HARD");
        levelOptions.add(item);
    }

    private void loadTeams() {
        // The two string parts join into the key isPackTeamsUnlockedNations.
        packTeamsUnlocked = game.settings.getBoolean("isPackTeamsUnlocked"
                + "Nations", false);
        try {
            String[] entries = Gdx.files.internal("files/teams.csv").readString().
                    split("\\n");
            // One slot per line after the header, so a file with a header and 13 rows yields 13
            // teams.
            teams = new Team[entries.length - 1];
            // the first line of the CSV is the header
            for (int i = 0; i < entries.length; i++) {
                String[] teamInfo = entries[i].split(";");
                if (i > 0) {
                    // Row i fills slot i - 1 and passes i as the index, so the first data row gets
                    // index 1. Columns 0 and 2 are strings; columns 1, 3, 4 and 5 are parsed as
                    // floats.
                    teams[i - 1] = new Team(teamInfo[0], teamInfo[2], i, Float.parseFloat(teamInfo[1]));
                    teams[i - 1].power = Float.parseFloat(teamInfo[3]);
                    teams[i - 1].tempo = Float.parseFloat(teamInfo[4]);
                    teams[i - 1].stamina = Float.parseFloat(teamInfo[5]);
                    // While the pack is locked, teams whose id appears in nationNames are marked
                    // active; when it is unlocked, active keeps whatever value Team gives it.
                    if (!packTeamsUnlocked) for (int j = 0; j < nationNames.length; j++)
                        if (teams[i - 1].id.equals(nationNames[j]))teams[i - 1].active = true;
                }
            }
        } catch (Exception e) {}
    }

    private void initTimeOptions() {
        timeOptions = new ArrayList<>();
        ItemEntry item = new ItemEntry("s90", "90 SEC");
        timeOptions.add(item);
        item = new ItemEntry("s120", "120 SEC");
        timeOptions.add(item);
        item = new ItemEntry("s150", "150 SEC");
        timeOptions.add(item);
    }

    @Override
    public void goBack() {
        // A new menu screen is built on every call, so its constructor runs again, including the
        // platform notification and the music start.
        game.setScreen(new ScreenTransition(game.getScreen(), new MainMenuScreen(game)));
    }

    @Override
    public void goNext() {
        game.setScreen(new ScreenTransition(game.getScreen(), new MatchScreen(game)));
    }

    @Override
    void updateScene(float dt) {
        // Applies rewards before refreshing coins, as the main menu does.
        handlePendingActions();
        if (coinBar != null)
            coinBar.setCoins(game.settings.getInt("numberOfCoins"));
    }

    @Override
    public void d() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void onConfirm() {
        // The rewarded video is preferred; the fallback is tried only when the first is not
        // loaded.
        if (game.platform.isRewardedVideoLoaded()) {
            game.platform.showRewardedVideo();
        } else if (game.platform.isFallbackVideoLoaded()) {
            game.platform.showFallbackVideo();
        } else  {
            videoAdPending = true;
        }
    }

    @Override
    public void saveState(PrefsStore settings) {
    }
}
