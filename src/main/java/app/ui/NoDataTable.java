/*
 * Builds a fixed panel from the itemSavedTable atlas region that holds one "---- NO DATA ----"
 * label. Unlike the other tables, it takes the GameScreen as an argument.
 */
package app.ui;

import app.game.GameScreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class NoDataTable extends Table {

    public NoDataTable(GameScreen game) {

        u1(new v1.l_2(game.atlas.m("itemSavedTable")));

        Label.LabelStyle style = new Label.LabelStyle(game.smallFont,
                Color.e);

        Label label = new Label("---- NO DATA ----", style);
        label.B0(1);

        // The quarter values work out to 280 and 40.
        U0(label).A(1120.0f / 4.0f).l(160.0f / 4.0f);

    }

}
