/*
 * Builds a cycling picker over a list of items and keeps the pick in settings. The stored index
 * under key + "Index" chooses the starting item, and the left and right arrows step the shared
 * index field with wraparound. Each step calls refresh, which writes the index, the item key and a
 * matching ball value, then swaps the menu image to the new item.
 */
package app.ui;

import app.game.GameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;

public class ItemSelector extends Table {

    /**
     * Shared by both arrow listeners and refresh; stays within 0..items.size() - 1 once the arrows
     * have moved it.
     */
    private int index;

    public ItemSelector(String title, final ArrayList<ItemEntry> items, final String key) {

        final GameScreen game = (GameScreen) Gdx.app.getApplicationListener();

        // The stored index is read as is, so it must already fit the items list.
        index = game.settings.getInt(key + "Index");
        // The key and ball values are written at construction, before any click, so settings match
        // the item shown first.
        game.settings.putString(key, items.get(index).key);
        if (index == 0) {
            // The ball key is derived from key by replacing "field" with "ball", for example
            // "fieldHome" becomes "ballHome". The first item maps to "ball1" and every other item
            // to "ball2".
            game.settings.putString(key.replace("field", "ball"), "ball1");
        } else {
            game.settings.putString(key.replace("field", "ball"), "ball2");
        }

        u1(new v1.l_2(game.atlas.m("itemsConfigTable")));
        Y0();

        Label.LabelStyle style = new Label.LabelStyle(game.bodyFont,
                new Color(255.0f / 255.0f, 40.0f / 255.0f, 40.0f / 255.0f, 1.0f));
        Label label = new Label(title, style);
        U0(label).l(35.0f).e(3).t(-6.0f).q(6.0f);

        t1();

        ImageButton leftArraw = new ImageButton(new v1.l_2(game.atlas.m("backItem")));
        U0(leftArraw);

        Table rightGroup = new Table();
        U0(rightGroup);
        // Final because both listeners capture it; refresh changes what it shows rather than
        // replacing it.
        final u1.a_2 menuImage = new u1.a_2(game.atlas.m(items.get(index).key + "Menu"));
        rightGroup.U0(menuImage);

        ImageButton rightArrow = new ImageButton(new v1.l_2(game.atlas.m("arrowItem")));
        U0(rightArrow);

        leftArraw.q(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {

                // play sound
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.x("nextButton.wav", v0.b_2.class).e();

                // Wraps backwards: with 3 items, index 0 goes to 2.
                if (index > 0) {
                    index--;
                } else {
                    index = items.size() - 1;
                }

                refresh(game, key, items, menuImage);

                return super.i(event, x, y, pointer, button);
            }
        });

        rightArrow.q(new s1.g_2() {
            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {

                // play sound
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.x("nextButton.wav", v0.b_2.class).e();

                // Wraps forwards: with 3 items, index 2 goes to 0.
                if (index < items.size() - 1) {
                    index++;
                } else {
                    index = 0;
                }

                refresh(game, key, items, menuImage);

                return super.i(event, x, y, pointer, button);
            }
        });

    }

    /**
     * Persists the current index and repeats the key and ball writes from the constructor, so the
     * stored state always follows the arrows.
     */
    private void refresh(GameScreen game, String key, ArrayList<ItemEntry> items, u1.a_2 menuImage) {
        game.settings.putInt(key + "Index", index);
        game.settings.putString(key, items.get(index).key);

        if (index == 0) {
            game.settings.putString(key.replace("field", "ball"), "ball1");
        } else {
            game.settings.putString(key.replace("field", "ball"), "ball2");
        }

        // The image name is the item key plus "Menu", the same lookup the constructor uses for the
        // first image.
        menuImage.y0(new v1.l_2(game.atlas.m(items.get(index).key + "Menu")));

    }

}
