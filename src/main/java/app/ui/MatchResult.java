/*
 * Builds a result panel for a finished match, showing the score with the away team first. It works
 * out the coins the player earns, shows a matching message and adds those coins to the total saved
 * under "numberOfCoins".
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.game.GameScreen;
import pong.game.Team;

public class MatchResult extends Table {

    public int coinsEarned = 0;

    public MatchResult(Team homeTeam, Team awayTeam, String opponentType) {

        GameScreen screen = (GameScreen) Gdx.app.getApplicationListener();

        // Block 1: outer panel background
        u1(new v1.l_2(screen.atlas.m("resultTable")));

        // Block 2: result bar text (e.g. team  1 - 0  team)
        U0(new Label(awayTeam.name + "   " + awayTeam.goals + " - " + homeTeam.goals + "   " + homeTeam.name,
                new Label.LabelStyle(screen.labelFont, new Color(0.49019608f, 1, 0.93333334f, 1f)))).l(68f);
        t1();

        // Block 3: evaluate coins earned based on opponent type
        if (opponentType.equals("aiPlayer")) {
            // Against "aiPlayer" a home win gives 2 coins, a draw gives 1 and a loss gives 0. For
            // example, home 2 and away 1 gives 2 coins and the "two coin" message.
            if (homeTeam.goals > awayTeam.goals) {
                this.coinsEarned = this.coinsEarned + 2;
            } else if (homeTeam.goals == awayTeam.goals) {
                this.coinsEarned = this.coinsEarned + 1;
            }
        } else {
            // Any other opponent type earns one coin, whatever the score.
            this.coinsEarned++;
        }
        String message = "Unfortunately! You didn't get any coins.";
        if (this.coinsEarned == 3) {
            message = "Congratulations! You got three coin.";
        } else if (this.coinsEarned == 2) {
            message = "Congratulations! You got two coin.";
        } else if (this.coinsEarned == 1) {
            message = "Congratulations! You got a coin.";
        }
        U0(new Label(message, new Label.LabelStyle(screen.captionFont,
                new Color(1f, 1f, 1f, 1f)))).l(74f);

        // Block 4: persist the updated coin total
        int numberOfCoins = screen.settings.getInt("numberOfCoins");
        // Each construction adds to the stored total, so building this panel twice for one match
        // counts its coins twice.
        numberOfCoins += this.coinsEarned;
        screen.settings.putInt("numberOfCoins", numberOfCoins);
    }
}
