/*
 * Per-tour settings screen that builds the same table, level and time choices as the team
 * selection screen. Each pick is stored under a key ending in the saved Tour number, so each tour
 * keeps its own choices. The header MenuTable receives the tour constructor argument, while the
 * keys read the Tour setting. updateScene applies pending rewards and refreshes the coin counter;
 * goNext, onConfirm and saveState are empty.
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
import com.badlogic.gdx.Gdx;
import v1.TextureDrawable;

public class TourMenuScreen extends BaseScreen {
    protected CoinCounter coinBar;
    private ArrayList<ItemEntry> levelOptions, fieldOptions, timeOptions;

    public TourMenuScreen(GameScreen game, int tour) {
        super(game);
        coinBar = new CoinCounter(game);
        rootTable.w1();
        rootTable.u1(new TextureDrawable(game.atlas.m("background-menu")));
        initScreen(game.settings);

        com.badlogic.gdx.scenes.scene2d.ui.c_2 table = new com.badlogic.gdx.scenes.scene2d.ui.c_2();
        table.w1();
        rootTable.U0(table).A(440).l(67);
        // The constructor's tour argument goes only to MenuTable; the selector keys below read the
        // Tour setting instead.
        MenuTable menuTable = new MenuTable(tour, this, 0);
        table.U0(menuTable).
                z().n().g().A(279).l(61);
        table.U0(coinBar).z().u().l(33).A(134);
        rootTable.t1();
        com.badlogic.gdx.scenes.scene2d.ui.c_2 innerTable = new com.badlogic.gdx.scenes.scene2d.ui.c_2();
        rootTable.U0(innerTable).l(400);

        // With Tour stored as 2, this picker saves under fieldSelected2.
        innerTable.U0(new ItemSelector("SELECT TABLE", fieldOptions, "fieldSelected"
                + game.settings.getInt("Tour"))).g();
        innerTable.t1();
        com.badlogic.gdx.scenes.scene2d.ui.c_2 rightSideTable = new com.badlogic.gdx.scenes.scene2d.ui.c_2();
        innerTable.U0(rightSideTable);
        // The time and level pickers follow the same suffix pattern, for example
        // matchTimeSelected2 and levelSelected2 when Tour is 2.
        rightSideTable.U0(new LevelSelector("SELECT TIME", timeOptions,
                "matchTimeSelected" + game.settings.getInt("Tour"))).A(183).l(120).r(-5);
        rightSideTable.U0(new LevelSelector("SELECT LEVEL", levelOptions,
                "levelSelected" + game.settings.getInt("Tour"))).A(183).l(120).r(-5);
    }

    private void initScreen(PrefsStore settings) {
        game.settings.getInt("Tour");
        initFieldOptions(settings);
        initLevelOptions();
        initTimeOptions();
    }

    private void initFieldOptions(PrefsStore settings) {
        fieldOptions = new ArrayList<>();
        int count = 0;
        while (count < 2) {
            // As in the team selection screen, this yields field1 and field2 with labels FIELD 1
            // and FIELD 2.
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
        // Moves on to TournamentScreen, since goNext does nothing on this screen.
        game.setScreen(new ScreenTransition(game.getScreen(), new TournamentScreen(game)));
    }

    @Override
    public void goNext() {
    }

    @Override
    void updateScene(float dt) {
        handlePendingActions();
        // The counter shows the saved coin total after handlePendingActions has added any reward.
        if (coinBar != null)
            coinBar.setCoins(game.settings.getInt("numberOfCoins"));
    }

    @Override
    public void d() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void saveState(PrefsStore settings) {

    }
}
