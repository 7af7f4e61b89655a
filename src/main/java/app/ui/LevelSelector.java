/*
 * Shows a titled panel that cycles through a list of items with back and next buttons, and saves
 * the choice in the game screen's settings. The constructor reads the saved index under prefKey
 * plus "Index". Both button handlers move levelIndex with wrap-around and then call refresh, which
 * writes the index and the chosen item's key back and updates the name label.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;

import app.game.GameScreen;

public class LevelSelector extends Table {

    /**
     * Position in items of the current choice; the handlers keep it within 0 to items.size() - 1.
     */
    private int levelIndex;

    public LevelSelector(String title, ArrayList<ItemEntry> items, String prefKey) {

        GameScreen screen = (GameScreen) Gdx.app.getApplicationListener();
        // The saved index is used without a check, so a value outside the list makes items.get
        // throw IndexOutOfBoundsException on the next line.
        levelIndex = screen.settings.getInt(prefKey + "Index");
        // Writing the key here means prefKey holds a valid item key even if the player never
        // presses a button.
        screen.settings.putString(prefKey, items.get(levelIndex).key);

        // --- main panel ---
        u1(new v1.l_2(screen.atlas.m("levelTable"))); // background layer

        // Block 1: title label
        Y0();
        U0(new Label(title, new Label.LabelStyle(screen.bodyFont, new Color(1.00f, 0.15686275f, 0.15686275f, 1f)))).l(35f).e(3).t(-6f).q(6f);
        t1();

        // Block 2: back button (arrow left)
        s1.b_2 backBtn = new ImageButton(new v1.l_2(screen.atlas.m("backItem")));
        U0(backBtn);

        // Block 3: selected item name
        Table labelContainer = new Table();
        labelContainer.u1(new v1.l_2(screen.atlas.m("TimeLabel")));
        Label nameLabel = new Label(items.get(levelIndex).label, new Label.LabelStyle(screen.smallFont, Color.e));
        labelContainer.U0(nameLabel);
        U0(labelContainer);

        // Block 4: next button (arrow right)
        s1.b_2 nextBtn = new ImageButton(new v1.l_2(screen.atlas.m("arrowItem")));
        U0(nextBtn);

        // Block 5: button handlers
        backBtn.q(new s1.g_2() {

            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer,
                             int button) {
                if (screen.settings.getBoolean("sound.enabled", true)) screen.assets.x("nextButton.wav", v0.b_2.class).e();
                // Wraps to the last item: with three items, index 0 becomes 2.
                if (levelIndex > 0) levelIndex--; else levelIndex = items.size() - 1;
                refresh(screen, prefKey, items, nameLabel);
                return super.i(event, x, y, pointer, button);
            }
        });

        nextBtn.q(new s1.g_2() {

            @Override
            public boolean i(s1.f_2 event, float x, float y, int pointer,
                             int button) {
                if (screen.settings.getBoolean("sound.enabled", true)) screen.assets.x("nextButton.wav", v0.b_2.class).e();
                // Wraps to the first item: with three items, index 2 becomes 0.
                if (levelIndex < items.size() - 1) levelIndex++; else levelIndex = 0;
                refresh(screen, prefKey, items, nameLabel);
                return super.i(event, x, y, pointer, button);
            }
        });
    }

    // Block 6: persist both index and selected key, then show the selected name
    private void refresh(GameScreen screen, String prefKey, ArrayList<ItemEntry> items, Label nameLabel) {
        // Both entries are written, so the next construction restores the same item and readers of
        // prefKey see its key.
        screen.settings.putInt(prefKey + "Index", levelIndex);
        screen.settings.putString(prefKey, items.get(levelIndex).key);
        nameLabel.H0(items.get(levelIndex).label);
    }
}
