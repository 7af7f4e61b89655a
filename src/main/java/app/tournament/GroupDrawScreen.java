package app.tournament;

import java.util.ArrayList;
import java.util.Collections;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;

import app.game.GameScreen;
import app.game.PrefsStore;
import graphics.TextureDrawable;
import pong.game.Team;
import app.screens.TournamentSaveLoadScreen;
import app.ui.CoinCounter;
import app.ui.MenuTable;
import app.ui.TeamSelector;
import widgets.DialogImage;

public class GroupDrawScreen extends BaseScreen {

    private Team[] teams;

    private Team[][] groups;

    private final CoinCounter coinsLabel;

    private String tourName;

    private String drawMode;

    private TournamentSaveLoadScreen saveSlots;

    public GroupDrawScreen(GameScreen gameScreen) {
        super(gameScreen);

        // loadTeams must run before buildGroups: it sets tourName, drawMode and the teams array
        // that buildGroups indexes into.
        loadTeams(gameScreen.settings);
        buildGroups();

        // The same screen is passed twice to the slot screen; its selectedSlot is what saveState
        // later reads as the slot index.
        saveSlots = new TournamentSaveLoadScreen(this, this);

        coinsLabel = new CoinCounter(gameScreen);

        rootTable.w1();

        rootTable.u1(new TextureDrawable(gameScreen.atlas.m("background-menu")));

        c_2 storageBar = new c_2();
        storageBar.w1();
        // The top bar holds the slot menu and the coin counter, and the next row shows the cup
        // logo beside the team picker.
        rootTable.U0(storageBar).A(440.0F).l(67.0F);
        storageBar.U0(new MenuTable(saveSlots, this)).z().n().g().A(279.0F).l(61.0F);
        storageBar.U0(coinsLabel).z().u().l(33.0F).A(134.0F);
        rootTable.t1();

        c_2 centerRow = new c_2();
        rootTable.U0(centerRow).l(595.0F);
        // The logo region name is built from the cup name, e.g. "Gulf_Cup" looks up "Gulf_CupLogo"
        // in the atlas.
        centerRow.U0(new DialogImage(gameScreen.atlas.m(tourName + "Logo"))).i();
        centerRow.t1();
        // The picked team is stored under "teamSelectedTour"; saveState copies it into the
        // slot-specific key.
        TeamSelector teamPicker = new TeamSelector("SELECT YOUR TEAM", teams, "teamSelectedTour");
        // Gives the picker a link back to this screen.
        teamPicker.ownerScreen = this;
        centerRow.U0(teamPicker).i();
    }

    /** Builds the groups from the cup's draw table of team indices. With "Random Draw Sets"
     each pot (column) is shuffled across the groups. */
    private void buildGroups() {
        // Each row of draw is one group and each column one pot; the values are indices into
        // teams, so every index must be below the number of CSV data rows.
        int[][] draw;
        switch (tourName) {
            case "Arab_Cup":
                draw = new int[][]{{11, 4, 9, 1}, {15, 3, 14, 7}, {8, 12, 5, 10}, {0, 2, 6, 13}};
                break;
            case "African_Cup":
                draw = new int[][]{{3, 2, 4, 8}, {20, 12, 16, 1}, {18, 11, 9, 5}, {19, 6, 22, 13}, {0, 14, 7, 21}, {23, 15, 10, 17}};
                break;
            case "Asian_Cup":
                draw = new int[][]{{2, 1, 19, 4}, {0, 8, 18, 13}, {17, 3, 9, 14}, {5, 6, 22, 23}, {16, 15, 10, 11}, {7, 21, 12, 20}};
                break;
            case "Gulf_Cup":
                draw = new int[][]{{2, 5, 1, 7}, {6, 4, 0, 3}};
                break;
            case "Ocean_Cup":
                draw = new int[][]{{3, 5, 2, 7}, {0, 6, 1, 4}};
                break;
            case "Euro_Cup":
                draw = new int[][]{{10, 20, 23, 21}, {1, 4, 15, 6}, {11, 0, 22, 12}, {5, 2, 3, 16}, {18, 13, 19, 17}, {7, 8, 14, 9}};
                break;
            case "American_Cup":
                draw = new int[][]{{5, 0, 4, 3, 1}, {2, 8, 7, 6, 9}};
                break;
            case "Gold_Cup":
                draw = new int[][]{{11, 3, 14, 6}, {15, 0, 7, 10}, {1, 9, 13, 5}, {8, 12, 4, 2}};
                break;
            case "Uefa_Champions_League":
                draw = new int[][]{{16, 1, 20, 23}, {2, 22, 15, 7}, {10, 3, 12, 30}, {11, 29, 28, 19}, {6, 0, 25, 31}, {24, 14, 27, 5}, {18, 26, 9, 8}, {21, 13, 4, 17}};
                // Only the Champions League assigns musicKey here; saveState stores whatever value
                // musicKey holds for the other cups.
                musicKey = "Uefa_CL_Music";
                break;
            // Any cup name not listed above gets this eight-group table.
            default:
                draw = new int[][]{{21, 9, 23, 18}, {10, 14, 29, 31}, {0, 22, 16, 19}, {11, 1, 8, 28}, {26, 6, 12, 15}, {2, 5, 17, 7}, {3, 24, 27, 4}, {20, 13, 30, 25}};
                break;
        }

        // Shuffling each column keeps every team in its own pot and only changes which group it
        // lands in, e.g. Gulf_Cup pot 1 holds [2, 6] and may become [6, 2], so team 6 heads group
        // 0.
        if (drawMode.equals("Random Draw Sets")) {
            ArrayList<Integer> pot1 = new ArrayList<Integer>();
            ArrayList<Integer> pot2 = new ArrayList<Integer>();
            ArrayList<Integer> pot3 = new ArrayList<Integer>();
            ArrayList<Integer> pot4 = new ArrayList<Integer>();
            ArrayList<Integer> pot5 = new ArrayList<Integer>();

            // Only the first four columns are gathered, plus a fifth for American_Cup, which is
            // the one table with five teams per group.
            for (int i = 0; i < draw.length; i++) {
                pot1.add(Integer.valueOf(draw[i][0]));
                pot2.add(Integer.valueOf(draw[i][1]));
                pot3.add(Integer.valueOf(draw[i][2]));
                pot4.add(Integer.valueOf(draw[i][3]));
                if (tourName.equals("American_Cup")) {
                    pot5.add(Integer.valueOf(draw[i][4]));
                }
            }

            Collections.shuffle(pot1);
            Collections.shuffle(pot2);
            Collections.shuffle(pot3);
            Collections.shuffle(pot4);
            if (tourName.equals("American_Cup")) {
                Collections.shuffle(pot5);
            }

            // The shuffled values are written back into the same draw array, so the group building
            // below needs no separate path for the random mode.
            for (int i = 0; i < draw.length; i++) {
                draw[i][0] = pot1.get(i);
                draw[i][1] = pot2.get(i);
                draw[i][2] = pot3.get(i);
                draw[i][3] = pot4.get(i);
                if (tourName.equals("American_Cup")) {
                    draw[i][4] = pot5.get(i);
                }
            }
        }

        // The column count comes from the first row; every table above has rows of equal length.
        groups = new Team[draw.length][draw[0].length];
        for (int i = 0; i < groups.length; i++) {
            for (int j = 0; j < groups[i].length; j++) {
                Team src = teams[draw[i][j]];
                // Each group slot gets a fresh Team whose third argument is its 1-based position
                // in the group, e.g. Gulf_Cup groups[0][1] copies teams[5] with position 2, and
                // the stats are copied across.
                groups[i][j] = new Team(src.id, src.name, j + 1, src.details);
                groups[i][j].power = src.power;
                groups[i][j].tempo = src.tempo;
                groups[i][j].stamina = src.stamina;
            }
        }
    }

    private void loadTeams(PrefsStore prefs) {
        tourName = prefs.getString("tourSelected");

        drawMode = prefs.getString("drawSelected");

        String packName;
        String[] packTeams;

        // The Champions League uses its own cup name and the club list as the pack, while every
        // other cup uses "Nations" and the nation list.
        if (tourName.equals("Uefa_Champions_League")) {
            packName = this.tourName;
            packTeams = clubNames;
        } else {
            packName = "Nations";
            packTeams = nationNames;
        }
        // The unlock flag defaults to false when the key has never been stored.
        packTeamsUnlocked = prefs.getBoolean("isPackTeamsUnlocked" + packName, false);

        // The roster is read from files/cups/<cup>.csv, one team per line with semicolon-separated
        // id, name, details, power, tempo and stamina.
        String roster = Gdx.files.internal("files/cups/" + this.tourName + ".csv").readString();

        // first line of the CSV is the header
        String[] entries = roster.split("\\n");
        teams = new Team[entries.length - 1];
        for (int i = 0; i < entries.length; i++) {
            if (i > 0) {
                String[] fields = entries[i].split(";");
                // Data row i goes to index i - 1 and keeps i as its third constructor argument, so
                // the first team after the header gets 1.
                teams[(i - 1)] = new Team(fields[0], fields[1], i, Float.parseFloat(fields[2]));
                teams[(i - 1)].power = Float.parseFloat(fields[3]);
                teams[(i - 1)].tempo = Float.parseFloat(fields[4]);
                teams[(i - 1)].stamina = Float.parseFloat(fields[5]);
                // While the pack is locked, a team whose id matches any pack name is marked
                // active; once unlocked, no team is marked.
                if (!packTeamsUnlocked) {
                    for (int idx = 0; idx < packTeams.length; idx++) {
                        if (teams[(i - 1)].id.equals(packTeams[idx])) {
                            teams[(i - 1)].active = true;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void goBack() {
        game.setScreen(new TransitionScreen(game.getScreen(), new NewGameScreen(game)));
    }

    /**
     * Blacks out the scene, then shows the save-slot screen on this stage.
     */
    @Override
    public void goNext() {
        showBlackScreen();
        saveSlots.show(stage);
    }

    @Override
    void updateScene(float deltaSeconds) {
        handlePendingActions();
        // The coin counter is refreshed from settings each frame, so coins earned elsewhere appear
        // at once.
        if (coinsLabel != null) {
            coinsLabel.setCoins(game.settings.getInt("numberOfCoins"));
        }
    }

    @Override
    public void saveState(PrefsStore prefs) {
        // The chosen slot is stored under "Tour" and read straight back, so tourIndex equals
        // selectedSlot and suffixes every key below.
        prefs.putInt("Tour", saveSlots.selectedSlot);
        int tourIndex = prefs.getInt("Tour");

        prefs.putInt("modeTable" + tourIndex, 0);

        // Copies the picker's choice from the shared "teamSelectedTour" key into this slot's own
        // key.
        prefs.putValue("teamSelected" + tourIndex, prefs.getValue("teamSelectedTour"));
        prefs.putValueGrid("teams" + tourIndex, groups);
        prefs.putString("tourSelected" + tourIndex, tourName);
        prefs.putInt("page" + tourIndex, 0);
        // One page per group, e.g. eight for the Champions League.
        prefs.putInt("numPages" + tourIndex, groups.length);
        prefs.putInt("round" + tourIndex, 0);
        prefs.putInt("roundEliminated" + tourIndex, 0);
        prefs.putBoolean("isKnockOutRounds" + tourIndex, false);
        prefs.putBoolean("isAway" + tourIndex, false);
        prefs.putBoolean("isPlayersResultsUpdated" + tourIndex, false);
        prefs.putBoolean("isHomeAway" + tourIndex, false);
        // The knockout grids are stored as null so that a slot reused for a new tournament starts
        // with no knockout data.
        prefs.putValueGrid("teamsRound16" + tourIndex, null);
        prefs.putValueGrid("teamsRound8" + tourIndex, null);
        prefs.putValueGrid("teamsRound4" + tourIndex, null);
        prefs.putValueGrid("teamsRound2" + tourIndex, null);
        prefs.putValueGrid("teamsRound2Losers" + tourIndex, null);
        prefs.putString("ballSelected" + tourIndex, "ball1");
        prefs.putInt("fieldSelected" + tourIndex + "Index", 0);
        prefs.putString("levelSelected" + tourIndex, "easy");
        // This single write goes to game.settings rather than the prefs argument.
        game.settings.putInt("levelSelected" + tourIndex + "Index", 0);
        prefs.putString("fieldSelected" + tourIndex, "field1");
        prefs.putString("matchTimeSelected" + tourIndex, "s90");
        prefs.putInt("matchTimeSelected" + tourIndex + "Index", 0);
        prefs.putString("musicSelected" + tourIndex, musicKey);
    }

    @Override
    public void d() {
        Gdx.input.setInputProcessor(stage);
    }

    /**
     * A pending action of 4 saves the tournament and opens the tournament screen; any other value
     * tries the rewarded video, then the fallback video.
     */
    @Override
    public void onConfirm() {
        if (pendingAction == 4) {
            saveState(game.settings);
            game.setScreen(new TransitionScreen(game.getScreen(),
                    new TournamentScreen(game)));
        } else if (game.platform.isRewardedVideoLoaded()) {
            game.platform.showRewardedVideo();
        } else if (game.platform.isFallbackVideoLoaded()) {
            game.platform.showFallbackVideo();
        } else {
            // Neither video is loaded, so the request is only flagged through videoAdPending.
            videoAdPending = true;
        }
    }
}
