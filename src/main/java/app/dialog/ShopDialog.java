/*
 * Shows a coin shop window with a close button and two purchase cards inside a ScrollPane, using
 * the running GameScreen's atlas and fonts. Each PurchaseTable gets this dialog as its owner. A
 * card sets pendingPurchase before its confirmation popup opens, and that popup's YES lands in
 * onConfirm. Popups over the shop dim the shop's own window through the inherited blackScreen. The
 * close button instead undims the screen that opened the shop.
 */
package app.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import app.audio.SoundClip;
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

/**
 * Coin shop selling the two locked team packs. A card's buy button makes itself pendingPurchase,
 * and the popup's YES reaches it through onConfirm().
 */
public class ShopDialog extends BasePanel {

    public PurchaseTable pendingPurchase;
    private final Dialog window;

    public ShopDialog(final BaseScreen screen) {
        final GameScreen game = (GameScreen) Gdx.app.getApplicationListener();
        blackScreen = new DialogImage(game.atlas.m("BlackScreen"));

        Window.WindowStyle style = new Window.WindowStyle();
        style.background = new TextureDrawable(game.atlas.m("mediumDialog"));
        style.titleFont = game.titleFont;
        style.titleFontColor = new Color(1, 0.54901963f, 0.54901963f, 1);
        window = new Dialog("SHOP", style);
        window.t1();

        final CloseButton close = new CloseButton(game);
        close.i0(window.E() + close.e()/1.3f, window.F() + window.g() - close.g()/1.25f);
        window.v0(close);

        window.t1();
        Table innerTable = new Table();
        window.U0(new ScrollPane(innerTable, new ScrollPane.ScrollPaneStyle())).g().c().l(180).A(300);
        // Each card gets an id, a caption, a price, its button text and the preference key set on
        // purchase. The main menu test buys this 200-coin pack with 500 coins and is left with
        // 300, while 199 coins is refused.
        innerTable.U0(new PurchaseTable("packNations", "NATIONS\nPACK", 200, "BUY",
                "isPackTeamsUnlockedNations", this)).g().q(5f);
        innerTable.t1();
        innerTable.U0(new PurchaseTable("packUefa_Champions_League", "CLUBS\nPACK", 300, "BUY",
                "isPackTeamsUnlockedUefa_Champions_League", this)).g().q(5f);

        close.addClickListener(new TouchListener() {
            @Override
            public boolean touchDown(TouchEvent event, float x, float y, int pointer, int button) {
                if (game.settings.getBoolean("sound.enabled", true)) {
                    game.assets.load("backButton.wav", SoundClip.class).play();
                }
                // The opening screen's dim is removed before the window closes; this listener
                // never touches the shop's own blackScreen.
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
        // pendingPurchase stays null until a card sets it, so a confirm before any BUY press
        // throws NullPointerException.
        pendingPurchase.purchase();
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
