/*
 * Builds a scrollable single-choice list of names and stores the choice in settings under key.
 * Building the list selects the first name and writes it to settings at once. A touch on a row
 * rebuilds every row, giving the touched row the selectList image and every other row the
 * noSelectList image, and records that row's name in both selectedName and settings.
 */
package app.ui;

import app.game.GameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class SelectionTable extends Table {

    private final Table listContent;
    /**
     * Holds the latest pick; it always matches the settings value written under key.
     */
    private String selectedName;

    public SelectionTable(String[] names, String key) {


        final GameScreen gameScreen = (GameScreen) Gdx.app.getApplicationListener();
        u1(new v1.l_2(gameScreen.atlas.m("drawsTable")));

        listContent = new Table();
        ScrollPane listScrollPane = new ScrollPane(listContent);
        listScrollPane.q1(true, true);

        // Must run after listContent is created, because buildList fills it.
        buildList(names, gameScreen, key);

        U0(listScrollPane).l(320.0f / 4.0f);

    }

    private void buildList(String[] names, final GameScreen game, final String key) {

        listContent.s1();
        // Needs at least one name; an empty array throws ArrayIndexOutOfBoundsException here.
        selectedName = names[0];
        game.settings.putString(key, selectedName);

        final int size = names.length;

        // Shared by every row listener, so one touch can rebuild all the other rows.
        final Table[] rows = new Table[size];
        for (int idx = 0; idx < size; idx++) {
            rows[idx] = new Table();

            rows[idx].U0(new Label(names[idx],
                    new Label.LabelStyle(game.smallFont, Color.e))).A(720.0f / 4.0f).l(160.0f / 4.0f);
            rows[idx].U0(new ImageButton(new v1.l_2(game.atlas.m("noSelectList"))));

            // A final copy of the loop counter for the listener to capture.
            final int index = idx;

            rows[idx].q(new s1.d_2() {
                @Override
                public boolean a(s1.c_2 event) {
                    // Only events whose toString is "touchDown" change the selection.
                    if (event.toString().equals("touchDown")) {
                        selectedName = names[index];
                        game.settings.putString(key, selectedName);

                        rows[index].s1();
                        rows[index].U0(new Label(names[index],
                                new Label.LabelStyle(game.smallFont, Color.e))).A(720.0f / 4.0f).l(160.0f / 4.0f);
                        rows[index].U0(new ImageButton(new v1.l_2(game.atlas.m("selectList"))));

                        //change all deselect to noselect image
                        for (int idx = 0; idx < rows.length; idx++) {
                            if (idx != index) {
                                rows[idx].s1();
                                rows[idx].U0(new Label(names[idx],
                                        new Label.LabelStyle(game.smallFont, Color.e))).A(720.0f / 4.0f).l(160.0f / 4.0f);
                                rows[idx].U0(new ImageButton(new v1.l_2(game.atlas.m("noSelectList"))));
                            }
                        }
                    }
                    return false;
                }
            });

            listContent.U0(rows[idx]);
            listContent.t1();
        }

        // select the first row
        rows[0].s1();
        rows[0].U0(new Label(names[0],
                new Label.LabelStyle(game.smallFont, Color.e))).A(720.0f / 4.0f).l(160.0f / 4.0f);
        rows[0].U0(new ImageButton(new v1.l_2(game.atlas.m("selectList"))));


    }
}
