/*
 * Shows a titled, scrollable list of team icons, with a selection button on each row and the
 * chosen team's name below. buildTeamButtons fills the list, selects the first team and stores it
 * under settingsKey. Touching a row later changes the selection, stores it, updates the label and,
 * once ownerScreen is set, the lock flags, then swaps the button images so only that row shows
 * "select".
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.Locale;

import app.game.GameScreen;
import pong.game.Team;
import app.tournament.BaseScreen;

public class TeamSelector extends Table {

    private Team selectedTeam;
    private Label selectedLabel;
    private Table teamList;

    /**
     * Copies the touched team's active flag, and only while ownerScreen is non-null.
     */
    public boolean selectedLocked;
    /**
     * Public and not set here; while it is null, touches leave both lock flags unchanged.
     */
    public BaseScreen ownerScreen;


    public TeamSelector(String title, Team[] teams, final String settingsKey) {

        final GameScreen screen = (GameScreen) Gdx.app.getApplicationListener();

        // --- main panel ---
        u1(new v1.l_2(screen.atlas.m("teamsTable"))); // background layer

        // Block 1: title label
        U0(new Label(title, new Label.LabelStyle(screen.bodyFont, new Color(1.00f, 0.15686275f, 0.15686275f, 1f)))).l(35f);
        t1();

        // Block 2: team icon list in a scroll pane
        teamList = new Table();
        teamList.f0(true);

        ScrollPane teamScroll = new ScrollPane(teamList);
        teamScroll.q1(false, true);

        // Must run before the name label is built, because the label text reads selectedTeam,
        // which is only assigned inside this call.
        buildTeamButtons(teams, screen, settingsKey);

        U0(teamScroll).l(84f);
        t1();

        // Block 3: currently selected team name
        selectedLabel = new Label(selectedTeam.name.toUpperCase(Locale.ROOT), new Label.LabelStyle(screen.bodyFont, Color.e));
        U0(selectedLabel).l(30f);
    }

    // Block 4: populate the list with one button per team, highlighting the first entry
    private void buildTeamButtons(final Team[] teams, final GameScreen screen, final String settingsKey) {

        teamList.s1();

        // The first team is the initial choice, so an empty array throws
        // ArrayIndexOutOfBoundsException here.
        selectedTeam = teams[0];
        screen.settings.putValue(settingsKey, selectedTeam);

        final Table[] rows = new Table[teams.length];

        for (int i = 0; i < rows.length; i++) {
            rows[i] = new Table();
            // The icon region gets the "Locked" suffix when the team's active flag is true; for
            // example, id "red" with active true looks up "redIconLocked".
            String lockInfo = (teams[i].active ? "Locked" : "");
            rows[i].X0(new v1.l_2(screen.atlas.m(teams[i].id + "Icon" + lockInfo)));
            ImageButton selectButton = new ImageButton(new v1.l_2(screen.atlas.m("noSelectTeam")));
            rows[i].U0(selectButton).A(81f);
            // Copied into a final local so each anonymous listener keeps its own row index.
            final int slot = i;
            rows[i].q(new s1.d_2() {

                @Override
                public boolean a(s1.c_2 event) {

                    // Events are matched by their string form; anything other than "touchDown" is
                    // ignored, and both paths return false.
                    if (event.toString().equals("touchDown")) {

                        selectedTeam = teams[slot];
                        // The selection lock is updated only once an owner screen has
                        // been attached.
                        if (ownerScreen != null) {
                            ownerScreen.selectionLocked = teams[slot].active;
                            selectedLocked = teams[slot].active;
                        }
                        screen.settings.putValue(settingsKey, selectedTeam);
                        if (selectedLabel != null) selectedLabel.H0(selectedTeam.name.toUpperCase(Locale.ROOT));
                        // The touched row's button is replaced with one from the "select" region
                        // and every other row's with one from "noSelectTeam", so exactly one row
                        // shows as selected.
                        rows[slot].s1();
                        ImageButton selectButton = new ImageButton(new v1.l_2(screen.atlas.m("select")));
                        rows[slot].U0(selectButton);
                        for (int j = 0; j < rows.length; j++) {
                            if (j != slot) {
                                rows[j].s1();
                                selectButton = new ImageButton(new v1.l_2(screen.atlas.m("noSelectTeam")));
                                rows[j].U0(selectButton);
                            }
                        }
                        return false;
                    }
                    return false;
                }
            });
            teamList.U0(rows[i]);
        }
        // Matches the initial choice of teams[0] made above.
        rows[0].s1();
        ImageButton selectButton = new ImageButton(new v1.l_2(screen.atlas.m("select")));
        rows[0].U0(selectButton);
    }
}
