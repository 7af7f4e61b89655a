/*
 * Builds a scrolling list of other games to install, picked by the store name the platform
 * reports. The constructor creates the inherited black-screen image, the window, a close button
 * and a ScrollPane around an inner table, then adds one PurchaseTable per catalog entry. As a
 * BasePanel it can lay its own black screen over the window, and onConfirm() asks gameEntry to
 * purchase. The close button hides the owning screen's black screen, not this dialog's, before
 * closing the window.
 */
package app.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import app.audio.SoundClip;
import app.drawable.RegionDrawable;
import app.drawable.TextureDrawable;
import app.game.BasePanel;
import app.game.GameScreen;
import app.image.DialogImage;
import app.scene.Scene;
import app.scene.TouchEvent;
import app.scene.TouchListener;
import app.tournament.BaseScreen;
import app.ui.PurchaseTable;
import widgets.CloseButton;

public class MoreGamesDialog extends BasePanel {

    /**
     * Public and never assigned in this class. onConfirm() dereferences it, so a caller must set
     * it first.
     */
    public PurchaseTable gameEntry;
    /**
     * Built once; show(), close(), showBlackScreen() and hideBlackScreen() all act on it.
     */
    private final Dialog window;

    public MoreGamesDialog(final BaseScreen screen) {
        // Throws ClassCastException when the application listener is not a GameScreen.
        final GameScreen game = (GameScreen) Gdx.app.getApplicationListener();
        // Inherited field: showBlackScreen() adds this "BlackScreen" image to the window, and
        // hideBlackScreen() passes it to the window again.
        blackScreen = new DialogImage(game.atlas.m("BlackScreen"));

        Window.WindowStyle style = new Window.WindowStyle();
        style.background = new TextureDrawable(game.atlas.m("mediumDialog"));
        style.titleFont = game.titleFont;
        style.titleFontColor = new Color(1, 0.54901963f, 0.54901963f, 1);
        window = new Dialog("MORE GAMES", style);
        // Unlike the other dialogs, 15 is added to the halved difference when the title offset is
        // computed.
        window.z1().q1((window.e() - window.z1().e()) / 2 + 15).p1(-window.z1().g() * 1.6f);
        window.t1();

        final CloseButton close = new CloseButton(game);
        close.i0(window.E() + close.e() / 1.3f, window.F() + window.g() - close.g() / 1.25f);
        window.v0(close);

        window.t1();
        Table innerTable = new Table();

        ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
        // Only the vertical knob is set in this style; it has no background or horizontal
        // drawables.
        scrollPaneStyle.vScrollKnob = new RegionDrawable(new com.badlogic.gdx.graphics.g2d.c_2(game.atlas.m("scrollBarre")));
        ScrollPane scrollPane = new ScrollPane(innerTable, scrollPaneStyle);
        scrollPane.p1(true);
        scrollPane.k1(false, false);
        scrollPane.q1(true, false);
        window.U0(scrollPane).g().c().l(180).A(300);

        // Filled per store and read in step: entry i pairs storeItems[i], packageNames[i] and
        // appName[i].
        String[] packageNames;
        String[] storeItems;
        String[] appName;

        // Each store lists its own catalog; Google uses the package names as store ids
        switch (game.platform.getStoreName()) {

            // Because this is a switch on a String, a null store name would throw
            // NullPointerException before any case is matched.
            case "Google":
                packageNames = new String[]{"airsoccerball", "aircampeonato",
                        "airsuperliga", "jleaguegame",
                        "coolmathbubbles", "headsoccerball",
                        "kleaguegame", "ligamxjuego", "tunisianleaguegame",
                        "saudileaguegame", "egyptleaguegame"};

                // Same array object, so each Google entry's store id equals its package name; all
                // three arrays hold 11 entries.
                storeItems = packageNames;

                // The newlines split each title over several lines; "CAMPE-\n-ONATO" breaks one
                // word across two lines with a hyphen on each side.
                appName = new String[]{"AIR\nSOCCER\nBALL", "AIR\nCAMPE-\n-ONATO",
                        "AIR\nSUPER-\n-LIGA","AIR\nJLEAGUE",
                        "COOL\nMATH\nBUBBLES", "HEAD\nSOCCER\nBALL",
                        "K LEAGUE\nGAME", "LIGA MX\nJUEGO",
                        "TUNISIAN\nLEAGUE\nGAME", "SAUDI\nLEAGUE\nGAME",
                        "EGYPTIAN\nLEAGUE\nGAME"};

                break;
            // Huawei lists 8 games, with 8 store ids and 8 titles.
            case "Huawei":
                packageNames = new String[]{"airsoccerball", "aircampeonato",
                        "airsuperliga", "headsoccerball",
                        "ligamxjuego", "tunisianleaguegame",
                        "saudileaguegame", "egyptleaguegame"};

                storeItems = new String[]{"APPGALLERY_APP_ID_1", "APPGALLERY_APP_ID_2",
                        "APPGALLERY_APP_ID_3", "APPGALLERY_APP_ID_4",
                        "APPGALLERY_APP_ID_5", "APPGALLERY_APP_ID_6",
                        "APPGALLERY_APP_ID_7", "APPGALLERY_APP_ID_8"};

                appName = new String[]{"AIR\nSOCCER\nBALL", "AIR\nCAMPE-\n-ONATO",
                        "AIR\nSUPER-\n-LIGA", "HEAD\nSOCCER\nBALL",
                        "LIGA MX\nJUEGO", "TUNISIAN\nLEAGUE\nGAME",
                        "SAUDI\nLEAGUE\nGAME", "EGYPTIAN\nLEAGUE\nGAME"};
                break;
            // Any store name other than "Google" or "Huawei" ends up here with 3 entries; no break
            // is needed because this is the last case.
            default:

                packageNames = new String[]{"airsoccerball", "airsuperliga",
                                            "egyptleaguegame"};

                storeItems = new String[]{"APP_STORE_APP_ID_1", "APP_STORE_APP_ID_2",
                                          "APP_STORE_APP_ID_3"};

                appName = new String[]{"AIR\nSOCCER\nBALL", "Air\nSUPERLIGA",
                        "Egyptian\nLEAGUE\nGAME"};

        }

        // Bounded by packageNames alone, so storeItems and appName must be at least as long in
        // every branch, or indexing them throws ArrayIndexOutOfBoundsException. Example: Huawei
        // runs i = 0..7.
        for(int i = 0; i < packageNames.length; i++) {
            innerTable.U0(new PurchaseTable(storeItems[i], packageNames[i], appName[i], "INSTALL")).g().q(5f);
            innerTable.t1();
        }

        close.addClickListener(new TouchListener() {
            @Override
            public boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
                if (game.settings.getBoolean("sound.enabled", true)) {
                    game.assets.load("backButton.wav", SoundClip.class).play();
                }
                // This hides the owning screen's black screen, not the overlay that this class's
                // own showBlackScreen() adds.
                screen.hideBlackScreen();
                close();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
    }

    public void show(Scene stage) {
        window.H1(stage);
    }

    public void close() {
        window.m();
    }

    @Override
    public void onConfirm() {
        // The purchase is handed entirely to whichever PurchaseTable gameEntry refers to at that
        // moment.
        gameEntry.purchase();
    }


    @Override
    public void showBlackScreen() {
        window.v0(blackScreen);
    }

    @Override
    public void hideBlackScreen() {
        window.H0(blackScreen);
    }

}
