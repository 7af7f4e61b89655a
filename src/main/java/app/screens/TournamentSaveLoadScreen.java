/*
 * Shows the fifteen tournament save slots in a scrolling list and lets the user pick one to load,
 * save into, or delete. Each slot is read from preference keys suffixed with its index, and a slot
 * whose "teamSelected" value is set shows the team icon and a label. The confirm button reads SAVE
 * when the panel is opened from a GroupDrawScreen and LOAD otherwise. Tapping a slot stores its
 * index in selectedSlot, which the confirm and delete buttons and clearSlotData then use. Delete
 * and overwrite open a PopupDialog that calls back onConfirm, which tells the two apart through
 * the parent screen's pendingAction.
 */
package app.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import app.dialog.PopupDialog;
import app.game.BasePanel;
import app.game.GameScreen;
import app.game.PrefsStore;
import app.tournament.BaseScreen;
import app.tournament.GroupDrawScreen;
import app.tournament.ScreenTransition;
import app.tournament.TournamentScreen;
import app.ui.NoDataTable;

import java.util.Locale;

import pong.game.Team;

import v1.l_2;

import widgets.TextImageButton;

public class TournamentSaveLoadScreen extends BasePanel {

	private final GameScreen game;
	private final BaseScreen parentScreen;
	public int selectedSlot = 0;
	private final com.badlogic.gdx.scenes.scene2d.ui.b_2 window;
	private com.badlogic.gdx.scenes.scene2d.ui.c_2 slotsTable;
	private final NoDataTable[] slots;
	/**
	 * This is set by the first accepted LOAD tap and is not reset in this class, so repeated taps
	 * start only one transition.
	 */
	private boolean transitionStarted = false;
	/**
	 * Holds a scratch value that setTournamentName writes for each slot in turn; it is read
	 * straight after to build that slot's label.
	 */
	private String tournamentName;

	public TournamentSaveLoadScreen(final BasePanel caller, BaseScreen parentScreen) {
		this.parentScreen = parentScreen;
		this.game = (GameScreen) Gdx.app.getApplicationListener();

		initSaveData(this.game.settings);

		this.blackScreen = new u1.a_2(game.atlas.m("BlackScreen"));
		Window.WindowStyle windowStyle = new Window.WindowStyle();
		windowStyle.background = new l_2(this.game.atlas.m("loadSaveWindow"));
		windowStyle.titleFont = this.game.bodyFont;

		window = new com.badlogic.gdx.scenes.scene2d.ui.b_2("", windowStyle);

		slotsTable = new com.badlogic.gdx.scenes.scene2d.ui.c_2();
		slotsTable.n1().Y0();
		slotsTable.S0(true);

		window.U0(slotsTable).A(342).l(409);

		ImageButton.ImageButtonStyle style8 = new ImageButton.ImageButtonStyle();
		style8.down = new l_2(this.game.atlas.m("deleteBtn"));
		style8.up = new l_2(this.game.atlas.m("deleteBtn"));

		final s1.b_2 deleteBTN = new ImageButton(style8);
		slotsTable.U0(deleteBTN).e(2).r(-280);
		slotsTable.t1();

		slotsTable.U0(new Label("TOURNAMENTS",
						new Label.LabelStyle(this.game.bodyFont, new Color(1, 0.15686275f, 0.15686275f, 1))))
				.e(2).t(12).q(11);

		slotsTable.t1();

		final com.badlogic.gdx.scenes.scene2d.ui.c_2 slotsRootTable = new com.badlogic.gdx.scenes.scene2d.ui.c_2();
		ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
		scrollPaneStyle.vScrollKnob = new v1.i_2(new com.badlogic.gdx.graphics.g2d.c_2(this.game.atlas.m("scrollBarre")));

		final ScrollPane slotsScrollPane = new ScrollPane(slotsRootTable, scrollPaneStyle);
		slotsScrollPane.p1(true);
		slotsScrollPane.k1(false, false);
		slotsScrollPane.q1(true, false);
		slotsScrollPane.k0(310, 220);

		slotsTable.U0(slotsScrollPane).A(330).l(220).c().e(2).r(-10);

		slotsTable.t1();

		String confirmText = "LOAD";

		// Opening the panel from a GroupDrawScreen switches it into save mode; the same instanceof
		// test picks the branch in the confirm listener.
		if (caller instanceof GroupDrawScreen) confirmText = "SAVE";

		final TextImageButton confirmButton = new TextImageButton(confirmText, this.game.captionFont, new Color(0.54509807f, 0.70980394f, 1, 1), "Dialog");

		final TextImageButton cancelBTN = new TextImageButton("CANCEL", this.game.captionFont, new Color(0.54509807f, 0.70980394f, 1, 1), "Dialog");

		slotsTable.U0(cancelBTN).s(50).t(12);
		slotsTable.U0(confirmButton).t(12);

		// The list is fixed at fifteen slots, and slot i uses the preference keys ending in i,
		// from 0 to 14.
		slots = new NoDataTable[15];

		for (int i = 0; i < slots.length; i++) {
			slots[i] = new NoDataTable(this.game);

			slotsRootTable.U0(slots[i]);
			slotsRootTable.t1().t(-5);
			final int slot = i;
			this.slots[i].q(new s1.d_2() {
				@Override
				public boolean a(s1.c_2 event) {

					// Selection happens on touchDown: the tapped slot gets the "itemSavedTable2"
					// background and every other slot is reset to "itemSavedTable", so only the
					// tapped slot looks selected.
					if (event.toString().equals("touchDown")) {
						slots[slot].u1(
								new l_2(TournamentSaveLoadScreen.this.game.atlas.m("itemSavedTable2")));

						TournamentSaveLoadScreen.this.selectedSlot = slot;
						for (int i = 0; i < slots.length; i++) {
							if (i != slot) {
								slots[i].u1(
										new l_2(TournamentSaveLoadScreen.this.game.atlas.m("itemSavedTable")));
							}

						}
					}

					return false;
				}
			});

			Team team = this.game.settings.getValue("teamSelected" + i);
			// The name is set before the team check, so the field always holds this slot's prefix
			// when the label below is built.
			setTournamentName(this.game.settings.getString("tourSelected" + i));

			if (team != null) {

				slots[i].s1();
				slots[i].n1();
				slots[i].T0().A(10).l(45);

				u1.a_2 icon = new u1.a_2(this.game.atlas.m(team.id + "Icon"));

				slots[i].T0().A(10).l(45);
				slots[i].U0(icon).l(34).A(34);
				slots[i].T0().A(5).l(45);
				// Slot numbers are shown one-based: slot index 2 of a "Euro_Cup" save with team
				// name "Spain" reads "EURO 3 - SPAIN".
				Label slotLabel = new Label(
						tournamentName + " " + (i + 1) + " - " + team.name.toUpperCase(Locale.ROOT),
						new Label.LabelStyle(this.game.smallFont, new Color(0, 1, 0.89411765f, 1)));
				slotLabel.B0(8);
				slots[i].U0(slotLabel).A(230).l(45);

			}

		}

		// This highlights the slot matching selectedSlot's starting value of 0, so the first slot
		// appears selected before any tap.
		slots[this.selectedSlot].u1(new l_2(this.game.atlas.m("itemSavedTable2")));

		confirmButton.addClickListener(new s1.g_2() {
			@Override
			public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {
				// In save mode, an empty slot is saved into at once and the view moves to a
				// TournamentScreen, while a filled slot first asks for overwrite confirmation over
				// the black screen. In load mode, only a filled slot is accepted, and only once.
				Team teamSelected = TournamentSaveLoadScreen.this.game.settings
						.getValue("teamSelected" + TournamentSaveLoadScreen.this.selectedSlot);
				if (caller instanceof GroupDrawScreen) {
					GroupDrawScreen screen = (GroupDrawScreen) caller;
					if (teamSelected == null) {
						screen.saveState(TournamentSaveLoadScreen.this.game.settings);
						TournamentSaveLoadScreen.this.game
								.setScreen(new ScreenTransition(screen, new TournamentScreen(TournamentSaveLoadScreen.this.game)));
					} else {
						TournamentSaveLoadScreen.this.showBlackScreen();
						TournamentSaveLoadScreen.this.confirmOverwrite(screen);
					}

				} else if (teamSelected != null && !TournamentSaveLoadScreen.this.transitionStarted) {
					TournamentSaveLoadScreen.this.transitionStarted = true;
					if (TournamentSaveLoadScreen.this.game.settings.getBoolean("sound.enabled", true)) {
						TournamentSaveLoadScreen.this.game.assets.x("nextButton.wav", v0.b_2.class).e();
					}


					// The chosen index is stored under "Tour" before the transition, so the slot
					// choice is already in settings when the TournamentScreen is built.
					TournamentSaveLoadScreen.this.game.settings.putInt("Tour", TournamentSaveLoadScreen.this.selectedSlot);

					TournamentSaveLoadScreen.this.game.setScreen(new ScreenTransition(
							TournamentSaveLoadScreen.this.game.getScreen(),
							new TournamentScreen(TournamentSaveLoadScreen.this.game)));
				}
				return false;
			}
		});

		deleteBTN.q(new s1.d_2() {
			@Override
			public boolean a(s1.c_2 event) {
				if (event.toString().equals("touchDown")) {
					// Deleting an empty slot does nothing; for a filled slot, the black screen is
					// shown on this window and a confirmation is requested.
					if (TournamentSaveLoadScreen.this.game.settings
							.getValue("teamSelected" + TournamentSaveLoadScreen.this.selectedSlot) != null) {
						TournamentSaveLoadScreen.this.showBlackScreen();
						TournamentSaveLoadScreen.this.confirmDelete(caller);
					}

				}
				return false;
			}
		});

		cancelBTN.addClickListener(new s1.g_2() {

			@Override
			public boolean i(s1.f_2 event, float x, float y, int pointer, int button) {
				if (TournamentSaveLoadScreen.this.game.settings.getBoolean("sound.enabled", true)) {
					TournamentSaveLoadScreen.this.game.assets.x("backButton.wav", v0.b_2.class).e();
				}

				// Cancel hides the caller's black screen along with this window, playing the back
				// sound first if sound is enabled.
				caller.hideBlackScreen();
				TournamentSaveLoadScreen.this.hide();
				return super.i(event, x, y, pointer, button);
			}
		});

	}

	/**
	 * Resets every per-slot key for the current selectedSlot, so it must run before selectedSlot
	 * changes. Setting "teamSelected" to null is what makes the slot read as empty to the confirm
	 * and delete buttons, and to the team check when the list is built again.
	 */
	private void clearSlotData(PrefsStore settings) {
		settings.putValue("teamSelected" + selectedSlot, null);
		settings.putValue("team2Selected" + selectedSlot, null);
		settings.putValues("teams" + selectedSlot, null);
		settings.putValues("allTeams" + selectedSlot, null);
		settings.putInt("modeTable" + selectedSlot, 0);
		settings.putString("ballSelected" + selectedSlot, "");
		settings.putString("fieldSelected" + selectedSlot, "");
		settings.putString("matchTimeSelected" + selectedSlot, "");
		settings.putString("endModeSelected" + selectedSlot, "");
		settings.putInt("round" + selectedSlot, 0);
		settings.putInt("roundEliminated" + selectedSlot, 0);
		settings.putInt("page" + selectedSlot, 0);
		settings.putBoolean("isKnockOutRounds" + selectedSlot, false);
		settings.putBoolean("isAway" + selectedSlot, false);
		settings.putBoolean("isPlayersResultsUpdated" + selectedSlot, false);
		settings.putValueGrid("teams" + selectedSlot, null);
		settings.putValueGrid("teamsRound16" + selectedSlot, null);
		settings.putValueGrid("teamsRound8" + selectedSlot, null);
		settings.putValueGrid("teamsRound4" + selectedSlot, null);
		settings.putValueGrid("teamsRound2" + selectedSlot, null);
		settings.putValueGrid("teamsRound2Losers" + selectedSlot, null);
		settings.putString("musicSelected" + selectedSlot, "");
	}

	/**
	 * Maps a stored tournament key to the short prefix shown in slot labels; any key not listed
	 * falls back to "WC".
	 */
	private void setTournamentName(String tournamentKey) {
		switch (tournamentKey) {
			case "Arab_Cup":
				tournamentName = "ARAB";
				break;
			case "Asian_Cup":
				tournamentName = "AFC";
				break;
			case "Gulf_Cup":
				tournamentName = "GULF";
				break;
			case "African_Cup":
				tournamentName = "CAF";
				break;
			case "Euro_Cup":
				tournamentName = "EURO";
				break;
			case "Ocean_Cup":
				tournamentName = "OFC";
				break;
			case "American_Cup":
				tournamentName = "CONMEBOL";
				break;
			case "Gold_Cup":
				tournamentName = "GOLD";
				break;
			case "Uefa_Champions_League":
				tournamentName = "UCL";
				break;
			default:
				tournamentName = "WC";
				break;
		}
	}

	private void confirmDelete(final BasePanel caller) {
		// All three panels get pendingAction 5. onConfirm checks the parent's value to tell a
		// confirmed delete apart from other layout calls.
		caller.pendingAction = 5;
		this.pendingAction = 5;
		parentScreen.pendingAction = 5;
		PopupDialog dialog = new PopupDialog("DELETE", "Are you sure\nthat you want\nto delete it?", false, this);
		// The delete popup goes on the parent screen's stage, while the overwrite popup uses the
		// caller's stage.
		dialog.show(parentScreen.stage);

	}

	private void confirmOverwrite(BasePanel caller) {
		// Overwrite marks only the caller with 4, so this screen's onConfirm takes its delegate
		// path.
		caller.pendingAction = 4;
		PopupDialog dialog = new PopupDialog("OVERWRITE", "Are you sure\nthat you want\noverwrite it?", false, this);
		dialog.show(caller.stage);

	}

	@Override
	public void onConfirm() {

		// 5 marks a confirmed delete of the selected slot
		if (parentScreen.pendingAction == 5) {

			// The slot's contents are cleared and replaced by a "NO DATA" label before its
			// preferences are wiped. Both steps use selectedSlot, which still points at the slot
			// the delete was confirmed for.
			slots[selectedSlot].s1();
			Label noDataLabel = new Label("---- NO DATA ----", new Label.LabelStyle(game.smallFont, Color.e));

			noDataLabel.B0(1);

			slots[selectedSlot].U0(noDataLabel).A(280).l(40);
			clearSlotData(game.settings);
		} else {
			parentScreen.onConfirm();
		}
	}

	@Override
	public void showBlackScreen() {
		window.v0(blackScreen);
	}

	@Override
	public void hideBlackScreen() {
		window.H0(blackScreen);
	}

	public void show(s1.h_2 stage) {
		window.H1(stage);
	}

	/**
	 * Hiding affects only this window; the caller's black screen is handled separately by the
	 * cancel listener.
	 */
	public void hide() {
		window.m();
	}

	private void initSaveData(PrefsStore settings) { }

}
