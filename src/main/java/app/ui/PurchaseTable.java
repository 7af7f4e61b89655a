/*
 * Builds shop item cards in two forms: a priced card tied to a saved ownership flag, and a link
 * card that opens an item page. On the priced card, a click registers this card on the owning
 * ShopDialog, shows the parent's black screen, and opens either a confirmation popup or a
 * not-enough-coins popup. purchase() then applies the sale: it takes the price from numberOfCoins,
 * marks saveKey as owned, changes the buy button and shows a success popup. The coin check happens
 * only at click time, so purchase() assumes the balance was already confirmed.
 */
package app.ui;

import app.dialog.PopupDialog;
import app.dialog.ShopDialog;
import app.game.BasePanel;
import app.game.GameScreen;
import app.tournament.BaseScreen;
import widgets.TextImageButton;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class PurchaseTable extends Table {

    private GameScreen game;
    /**
     * Must be a ShopDialog for the priced card's buy click to work.
     */
    private BasePanel parentScreen;
    private TextImageButton buyButton;
    /**
     * Subtracted once per purchase() call; it also appears on the card as value + "$".
     */
    private int price;
    /**
     * Boolean setting that records ownership; true at construction means the card was bought
     * earlier.
     */
    private String saveKey;

    /**
     * Stores this card on the dialog's pendingPurchase field, so the dialog holds the card the
     * confirmation refers to.
     */
    private void setDialogOwner(ShopDialog dialog) {
        dialog.pendingPurchase = this;
    }

    /**
     * Takes the price without checking the balance: 500 coins and price 300 leave 200. It uses the
     * buyButton field, which only the priced constructor sets.
     */
    public void purchase() {
        //reduce the price from the number of coins.
        int numberOfCoins = game.settings.getInt("numberOfCoins");
        game.settings.putInt("numberOfCoins", numberOfCoins - price);

        // Written after the coins, so the ownership flag is set even though no balance check
        // happens here.
        game.settings.putBoolean(saveKey, true);

        buyButton.n0(false);

        PopupDialog dialog = new PopupDialog("BUY",
                "Congratulations !\nyou have purchased\nthis item !", true, parentScreen);
        // The current screen must be a BaseScreen; the cast throws ClassCastException otherwise.
        dialog.show(((BaseScreen) game.getScreen()).stage);

        // The parent panel shows its black screen after the success popup is shown.
        parentScreen.showBlackScreen();

    }


    public PurchaseTable(String itemMenuLogoKey, String name, final int value,
                         String btnString, String saveKeyStr, BasePanel screen) {

        game = (GameScreen) Gdx.app.getApplicationListener();
        price = value;
        saveKey = saveKeyStr;
        parentScreen = screen;

        u1(new v1.l_2(game.atlas.m("itemWindow")));

        //image group
        Table imgGroup = new Table();

        u1.a_2 itemMenuLogo = new u1.a_2(game.atlas.m(itemMenuLogoKey + "Icon"));
        imgGroup.U0(itemMenuLogo);
        U0(imgGroup).A(724.0f / 4.0f).l(544.0f / 4.0f);

        //info group
        Table tableBox = new Table();
        U0(tableBox).A(340.0f / 4.0f).l(544.0f / 4.0f).r(12.0f / 4.0f);
        Label.LabelStyle style = new Label.LabelStyle(game.captionFont,
                new Color(164.0f / 255.0f, 255.0f / 255.0f, 254.0f / 255.0f, 1.0f));
        Label nameLabel = new Label(name, style);
        nameLabel.B0(1);
        tableBox.U0(nameLabel).c().t(40.0f / 4.0f);

        tableBox.t1();

        Label.LabelStyle style2 = new Label.LabelStyle(game.labelFont,
                new Color(251.0f / 255.0f, 231.0f / 255.0f, 110.0f / 255.0f, 1.0f));
        Label valueLabel = new Label(value + "$", style2);
        tableBox.U0(valueLabel).q(80.0f / 4.0f);

        tableBox.t1();

        buyButton = new TextImageButton(btnString, game.captionFont,
                Color.e, "item");
        // An already-owned item gets the same button change that purchase() applies.
        if (game.settings.getBoolean(saveKey, false) == true) {
            buyButton.n0(false);
        }

        buyButton.addClickListener(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {

                // play sound
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.x("nextButton.wav", v0.b_2.class).e();

                // parentScreen must be a ShopDialog here; any other BasePanel throws
                // ClassCastException on the cast.
                setDialogOwner((ShopDialog) parentScreen);
                parentScreen.showBlackScreen();
                PopupDialog dialog = null;
                // Equal counts as affordable: 300 coins and price 300 open the confirmation popup.
                if (game.settings.getInt("numberOfCoins") >= value) {
                    dialog = new PopupDialog("BUY",
                            "Are you sure you\nwant to buy this\nitem ?", false, parentScreen);
                } else {
                    dialog = new PopupDialog("BUY",
                            "You don't have\nenough coins to buy\nthis item !", true, parentScreen);
                }

                // The same popup call serves both outcomes; only the message and the boolean flag
                // differ.
                dialog.show(((BaseScreen) game.getScreen()).stage);

                return super.i(event, x, y, pointer, button);
            }
        });

        tableBox.U0(buyButton).g();

    }

    /**
     * Link card: there is no price and no saved state; the button sends the platform link for
     * itemId to Gdx.net.openURI.
     */
    public PurchaseTable(String itemId, String itemMenuLogoKey, String name, String btnString) {
        // Does not set any of the fields, so game, price, saveKey and buyButton stay unset for a
        // link card.
        final GameScreen gameScreen = (GameScreen) Gdx.app.getApplicationListener();

        u1(new v1.l_2(gameScreen.atlas.m("itemWindow")));

        //image group
        Table imgGroup = new Table();
        u1.a_2 itemMenuLogo = new u1.a_2(gameScreen.atlas.m(itemMenuLogoKey + "Icon"));
        imgGroup.U0(itemMenuLogo);
        U0(imgGroup).A(724.0f / 4.0f).l(544.0f / 4.0f);

        //info group
        Table tableBox = new Table();
        U0(tableBox).A(340.0f / 4.0f).l(544.0f / 4.0f).r(12.0f / 4.0f);

        tableBox.T0().l(20.0f / 4.0f);

        tableBox.t1();

        Label.LabelStyle style = new Label.LabelStyle(gameScreen.captionFont,
                new Color(164.0f / 255.0f, 255.0f / 255.0f, 254.0f / 255.0f, 1.0f));
        Label nameLabel = new Label(name, style);
        nameLabel.B0(1);
        tableBox.U0(nameLabel).A(328.0f / 4.0f).l(312.0f / 4.0f).c().g().t(28.0f / 4.0f).q(28.0f / 4.0f);

        tableBox.t1();

        // This local button is separate from the buyButton field.
        TextImageButton buyButton = new TextImageButton(btnString, gameScreen.tinyFont,
                Color.e, "item");

        buyButton.addClickListener(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {

                // play sound
                if (gameScreen.settings.getBoolean("sound.enabled", true))
                    gameScreen.assets.x("nextButton.wav", v0.b_2.class).e();

                // The link comes from the platform object for itemId, and the system opens it
                // through Gdx.net.
                Gdx.net.openURI(gameScreen.platform.getItemLink(itemId));

                return super.i(event, x, y, pointer, button);
            }
        });

        tableBox.U0(buyButton).g();


    }
}
