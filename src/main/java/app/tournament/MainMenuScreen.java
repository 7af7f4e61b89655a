/*
 * Main menu: the constructor notifies the platform, picks a rating link from the store name, shows
 * the banner and starts or stops the menu music from the saved setting. It then lays out a top bar
 * of icon buttons with the coin counter, the logo and two mode buttons. Each listener plays the
 * click sound when sound is enabled and then opens a link, shares the app or shows a dialog over
 * the black overlay. The two mode buttons save playMode and musicSelected before their dialog
 * opens. Every frame updateScene applies pending video rewards and refreshes the coin counter from
 * the saved total.
 */
package app.tournament;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

import app.dialog.ChallengeDialog;
import app.dialog.FriendlyDialog;
import app.dialog.MoreGamesDialog;
import app.dialog.SettingsDialog;
import app.dialog.ShopDialog;
import app.game.GameScreen;
import app.game.PrefsStore;
import app.ui.CoinCounter;
import v0.MusicAsset;
import v0.SoundAsset;
import u1.DialogImage;
import v1.TextureDrawable;
import widgets.SizedIconButton;
import widgets.TextImageButton;

public class MainMenuScreen extends BaseScreen {
    protected CoinCounter coinBar;

    public MainMenuScreen(final GameScreen game) {
        super(game);
        game.platform.onMenuOpened();
        // the rating link depends on the store the game was installed from
        String rateUrl, storeType = game.platform.getStoreName();
        // Any store name other than the two matched cases takes the default branch, which also
        // initializes ads and records that in settings.
        switch(storeType) {
            case "Google":
                rateUrl = game.platform.getStoreUrl("YOUR_GOOGLE_APP_ID");
                break;
            case "Huawei":
                rateUrl = game.platform.getStoreUrl("YOUR_HUAWEI_APP_ID");
                break;
            default:
                rateUrl = game.platform.getStoreUrl("YOUR_APPLE_APP_ID");
                game.platform.initializeAds();
                game.settings.putBoolean("ios_ads_initialized", true);
                break;
        } game.platform.setBannerVisible(true);
        // Built before the layout because the top bar adds it further down.
        coinBar = new CoinCounter(game);

        rootTable.w1();
        rootTable.u1(new TextureDrawable(game.atlas.m("background-menu")));
        // The setting defaults to true, so music plays when nothing has been saved yet; the track
        // name comes from musicKey plus the .mp3 extension.
        if (game.settings.getBoolean("music.enabled", true))
            game.assets.x(musicKey + ".mp3", MusicAsset.class).e();
        else game.assets.x(musicKey + ".mp3", MusicAsset.class).stop();

        com.badlogic.gdx.scenes.scene2d.ui.c_2 table = new com.badlogic.gdx.scenes.scene2d.ui.c_2();
        table.w1();
        rootTable.U0(table).A(440).l(173.77777f);
        SizedIconButton settingsButton = new SizedIconButton("settings", SizedIconButton.defaultSize);
        table.U0(settingsButton).g().n();
        SizedIconButton rateButton = new SizedIconButton("rate", SizedIconButton.defaultSize);
        table.U0(rateButton).g().n();
        SizedIconButton privacyButton = new SizedIconButton("privacy", SizedIconButton.defaultSize);
        table.U0(privacyButton).h().u();
        table.T0().A(30).g();
        table.U0(coinBar).z().u().l(33).A(134);
        table.t1().q(3).t(3);
        SizedIconButton facebookButton = new SizedIconButton("facebook", SizedIconButton.defaultSize);
        table.U0(facebookButton).h().n();
        table.T0().e(3);
        SizedIconButton shareButton = new SizedIconButton("share", SizedIconButton.defaultSize);
        table.U0(shareButton).g().u();
        table.t1();
        SizedIconButton shopButton =  new SizedIconButton("shop", SizedIconButton.defaultSize);
        table.U0(shopButton).g().n();
        table.T0().e(3);
        SizedIconButton moreAppsButton = new SizedIconButton("moreApps", SizedIconButton.defaultSize);
        // no more-apps button on Apple; an empty cell keeps the layout
        if (!storeType.equals("Apple"))
            table.U0(moreAppsButton).g().u();
        else table.T0().g().u().A(moreAppsButton.e()).l(moreAppsButton.g());

        rootTable.t1();
        DialogImage logo = new DialogImage(game.atlas.m("logoGame"));
        rootTable.U0(logo).t(50).q(10).A(280).l(150);

        rootTable.t1();
        com.badlogic.gdx.scenes.scene2d.ui.c_2 subTable = new com.badlogic.gdx.scenes.scene2d.ui.c_2();
        rootTable.U0(subTable).l(210).t(35);
        TextImageButton friendlyButton = new TextImageButton("FRIENDLY", game.titleFont, Color.e, "large");
        subTable.U0(friendlyButton).g();
        subTable.t1();
        TextImageButton challengeButton = new TextImageButton("CHALLENGE", game.titleFont, Color.e, "large");
        subTable.U0(challengeButton).g();

        // Unlike the other listeners, this one returns the parent's i result instead of always
        // returning true.
        settingsButton.addClickListener(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {
                // Each listener checks sound.enabled, which defaults to true, so a fresh install
                // plays the click.
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.x("nextButton.wav", SoundAsset.class).e();
                SettingsDialog dialog = new SettingsDialog(game, MainMenuScreen.this);
                // This is the same call showBlackScreen makes, and it is made before every dialog here
                // opens.
                rootTable.v0(blackScreen);
                dialog.show(stage);
                return super.i(event, x, y, pointer, button);
            }
        });
        shareButton.addClickListener(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.x("nextButton.wav", SoundAsset.class).e();
                game.platform.shareApp();
                return true;
            }
        });
        rateButton.addClickListener(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.x("nextButton.wav", SoundAsset.class).e();
                // rateUrl is assigned exactly once in every switch branch, which lets this
                // anonymous listener capture it.
                Gdx.net.openURI(rateUrl);
                return true;
            }
        });
        moreAppsButton.addClickListener(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.x("nextButton.wav", SoundAsset.class).e();
                // A new dialog is built on every click, so no dialog state carries over from an
                // earlier opening.
                MoreGamesDialog dialog = new MoreGamesDialog(MainMenuScreen.this);
                rootTable.v0(blackScreen);
                dialog.show(stage);
                return true;
            }
        });
        shopButton.addClickListener(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.x("nextButton.wav", SoundAsset.class).e();
                ShopDialog dialog = new ShopDialog(MainMenuScreen.this);
                rootTable.v0(blackScreen);
                dialog.show(stage);
                return true;
            }
        });
        facebookButton.addClickListener(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.x("nextButton.wav", SoundAsset.class).e();
                Gdx.net.openURI("https://web.facebook.com/ExamplePage/");
                return true;
            }
        });
        privacyButton.addClickListener(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.x("nextButton.wav", SoundAsset.class).e();
                Gdx.net.openURI("https://sites.google.com/view/example-studio/privacy"
                        + "-policy");
                return true;
            }
        });

        friendlyButton.addClickListener(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.x("nextButton.wav", SoundAsset.class).e();
                // The mode and music choices are saved before the dialog is built, so they are
                // already stored when it shows.
                game.settings.putString("playMode", "Friendly");
                game.settings.putString("musicSelected", musicKey);
                FriendlyDialog dialog = new FriendlyDialog(MainMenuScreen.this);
                rootTable.v0(blackScreen);
                dialog.show(stage);
                return true;
            }
        });

        challengeButton.addClickListener(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.x("nextButton.wav", SoundAsset.class).e();
                // Tour mode also forces component to aiPlayer, which the friendly button leaves as
                // it was.
                game.settings.putString("playMode", "Tour");
                game.settings.putString("component", "aiPlayer");
                game.settings.putString("musicSelected", musicKey);
                ChallengeDialog dialog = new ChallengeDialog(MainMenuScreen.this);
                rootTable.v0(blackScreen);
                dialog.show(stage);
                return true;
            }
        });
    }

    /**
     * goBack and goNext are empty, so this screen never moves on by itself through them.
     */
    @Override
    public void goBack() {
    }

    @Override
    public void goNext() {
    }

    @Override
    void updateScene(float dt) {
        // Rewards are handled before the counter refresh, so coins granted this frame already show
        // on the counter.
        handlePendingActions();
        if (coinBar != null)
            coinBar.setCoins(game.settings.getInt("numberOfCoins"));
    }

    @Override
    public void d() {
        // Sends input to this screen's stage each time d is called.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void saveState(PrefsStore settings) {
    }
}
