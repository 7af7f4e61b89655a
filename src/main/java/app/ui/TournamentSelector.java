/*
 * Shows a titled, scrollable list of tournament icons, with an indicator on each row and the
 * chosen tournament's name below. buildTournamentButtons selects the first entry and stores its
 * name under "tourSelected". Touching a row later stores that name, shows its logo in logoSlot and
 * rewrites the label. It also updates the lock flags when ownerScreen is set and moves the
 * "select" image to that row.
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
import app.tournament.BaseScreen;
import app.widget.DialogImage;

public class TournamentSelector extends Table {

    /**
     * Raw entry name with underscores kept; the label shows a converted form.
     */
    private String selectedTournament;
    private Label selectedLabel;
    private final Table tournamentList;

    public boolean selectedLocked;
    public BaseScreen ownerScreen;


    public TournamentSelector(String title, TournamentEntry[] tournaments, final DialogImage logoSlot) {

        final GameScreen screen = (GameScreen) Gdx.app.getApplicationListener();

        // --- main panel ---
        u1(new v1.l_2(screen.atlas.m("teamsTable"))); // background layer

        // Block 1: title label
        U0(new Label(title, new Label.LabelStyle(screen.bodyFont, new Color(1.00f, 0.15686275f, 0.15686275f, 1f)))).l(35f);
        t1();

        // Block 2: tournament icon list in a scroll pane
        tournamentList = new Table();
        ScrollPane tournamentScroll = new ScrollPane(tournamentList);
        tournamentScroll.q1(false, true);

        // Has to come before the label is built, since the label text reads selectedTournament,
        // which is set in this call.
        buildTournamentButtons(tournaments, screen, logoSlot);

        U0(tournamentScroll).l(84f);
        t1();

        // Block 3: currently selected tournament name
        selectedLabel = new Label(selectedTournament.replace('_', ' ').toUpperCase(Locale.ROOT), new Label.LabelStyle(screen.bodyFont, Color.e));
        U0(selectedLabel).l(30f);
    }

    // Block 4: fill the list with one button per tournament, showing the locked icon for locked ones
    private void buildTournamentButtons(final TournamentEntry[] tournaments, final GameScreen screen, final DialogImage logoSlot) {

        tournamentList.s1();

        // An empty tournaments array throws ArrayIndexOutOfBoundsException here, and this initial
        // choice does not change the logo slot.
        selectedTournament = tournaments[0].name;
        screen.settings.putString("tourSelected", selectedTournament);

        final Table[] entries = new Table[tournaments.length];

        for (int i = 0; i < entries.length; i++) {
            // Locked entries look up their name plus "IconLocked"; for example, a locked
            // "Euro_Cup" uses "Euro_CupIconLocked".
            String suffix = (tournaments[i].locked ? "Locked" : "");
            entries[i] = new Table();
            entries[i].X0(new v1.l_2(screen.atlas.m(tournaments[i].name + "Icon" + suffix)));
            ImageButton indicator = new ImageButton(new v1.l_2(screen.atlas.m("noSelect")));
            entries[i].U0(indicator);
            final int index = i;
            entries[i].q(new s1.d_2() {

                @Override
                public boolean a(s1.c_2 event) {
                    if (event.toString().equals("touchDown")) {
                        selectedTournament = tournaments[index].name;
                        // While ownerScreen is null neither lock flag changes, so selectedLocked
                        // can lag behind the choice on screen.
                        if (ownerScreen != null) {
                            ownerScreen.selectionLocked = tournaments[index].locked;
                            selectedLocked = tournaments[index].locked;
                        }
                        screen.settings.putString("tourSelected", selectedTournament);
                        // The logo region name is the tournament name plus "Logo".
                        logoSlot.y0(new v1.l_2(screen.atlas.m(selectedTournament + "Logo")));
                        if (selectedLabel != null) {
                            String label = selectedTournament.replace('_', ' ').toUpperCase(Locale.ROOT);
                            // For one store name and this one entry, the label is replaced by a
                            // fixed text instead of the converted name.
                            if (screen.platform.getStoreName().equals("Apple") && selectedTournament.equals("Uefa_Champions_League")) {
                                label = "EUROPEAN CHAMPIONS LEAGUE";
                            }
                            selectedLabel.H0(label);
                        }
                        // Only the touched entry gets a "select" indicator; all the others are
                        // rebuilt with "noSelect".
                        entries[index].s1();
                        ImageButton indicator = new ImageButton(new v1.l_2(screen.atlas.m("select")));
                        entries[index].U0(indicator);
                        for (int j = 0; j < entries.length; j++) {
                            if (j != index) {
                                entries[j].s1();
                                indicator = new ImageButton(new v1.l_2(screen.atlas.m("noSelect")));
                                entries[j].U0(indicator);
                            }
                        }
                        return false;
                    }
                    return false;
                }
            });
            tournamentList.U0(entries[i]);
        }
        // Marks the first entry to match the initial selection made above.
        entries[0].s1();
        ImageButton indicator = new ImageButton(new v1.l_2(screen.atlas.m("select")));
        entries[0].U0(indicator);
    }
}
