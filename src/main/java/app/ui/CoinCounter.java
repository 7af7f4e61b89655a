package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.game.GameScreen;

public class CoinCounter extends Table {

    private Label coinLabel;
    private String coinText = "0000000";

    public CoinCounter(GameScreen screen) {
        u1(new v1.l_2(screen.atlas.m("coinLabel")));
        coinLabel = new Label(coinText, new Label.LabelStyle(screen.labelFont, new Color(0.5254902f, 0.8392157f, 1f, 1f)));
        coinLabel.B0(1);
        U0(coinLabel).A(95f);
        T0().A(20f);
    }

    /**
     * Left-pads the count with zeros to seven characters, e.g. 42 becomes "0000042".
     */
    public void setCoins(int coins) {
        int zeroCount = 7 - String.valueOf(coins).length();
        this.coinText = "";
        for (int i = 0; i < zeroCount; i++) {
            this.coinText += "0";
        }
        this.coinText += String.valueOf(coins);
        // zeroCount goes negative for more than seven digits, so no zeros are added and F0(0.85f)
        // is applied. Seven digits or fewer bring the scale back to 1.
        if (zeroCount < 0) coinLabel.F0(0.85f);
        else coinLabel.F0(1f);
        this.coinLabel.H0(this.coinText);
    }
}
