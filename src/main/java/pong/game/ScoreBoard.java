package pong.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

import app.game.GameScreen;

/**
 * Draws both team labels, both goal counts and the time text, placed in pixels of the 440-wide
 * field.
 */
public class ScoreBoard {
    //the text positions for all the information to be drawn
    private float textX;
    private float textY;
    //the text to be rendered
    private String timeText = "";
    /**
     * Reused for every piece of text in draw and refilled before each draw call.
     */
    private com.badlogic.gdx.graphics.g2d.b_2 layout = new com.badlogic.gdx.graphics.g2d.b_2();
    //reference to game screen since its always needed
    private GameScreen game = (GameScreen) Gdx.app.getApplicationListener();
    //paddle references to update the score
    private Paddle homePaddle;
    private Paddle awayPaddle;

    public ScoreBoard(Paddle homePaddle, Paddle awayPaddle, String playField){
        //set proper texture filter for smooth font rendering
        game.subtitleFont.x().f().I(com.badlogic.gdx.graphics.f_2.b_2.Linear, com.badlogic.gdx.graphics.f_2.b_2.Linear);

        //reference paddles
        this.homePaddle = homePaddle;
        this.awayPaddle = awayPaddle;

        //Determines the color of the font based on the selected field
        if(playField.equals("field1")){
            game.subtitleFont.r(new Color(1, 1, 1, .5f));
        }else{
            game.subtitleFont.r(new Color(0, 0, 0, .5f));
        }
    }

    /**
     * Draws all the information of the scoreboard each call
     * @param batch the batch to be used for rendering
     */
    public void draw(com.badlogic.gdx.graphics.g2d.h_2 batch){
        //Draws the away paddle's team name
        if(awayPaddle.team != null) {
            // If a paddle has no team, layout is not refilled, so whatever it last held is drawn at
            // this spot.
            layout.h(game.subtitleFont, awayPaddle.team.name);
        }
        // 220 is half of 440, and half of layout.d is taken off it for each label.
        textX = 220 - layout.d / 2f;
        textY = layout.e / 2f + 504.51614f;
        game.subtitleFont.m(batch, layout, textX, textY);

        //Draws the home paddle's team name
        if(homePaddle.team != null) {
            layout.h(game.subtitleFont, homePaddle.team.name);
        }
        textX = 220 - layout.d / 2f;
        textY = layout.e / 2f + 279.2857f;
        game.subtitleFont.m(batch, layout, textX, textY);

        //Draws the away paddle's goal value
        if(awayPaddle.team != null) {
            layout.h(game.subtitleFont, String.valueOf(awayPaddle.team.goals));
        }
        // Goal values are placed around a 22-pixel box starting at 209.52382, whose middle is
        // 220.52382.
        textX = (22 - layout.d) / 2f + 209.52382f;
        textY = layout.e / 2f + 422.7027f;
        game.subtitleFont.m(batch, layout, textX, textY);

        //Draws the home paddle's goal value
        if(homePaddle.team != null) {
            layout.h(game.subtitleFont, String.valueOf(homePaddle.team.goals));
        }
        textX = (22 - layout.d) / 2f + 209.52382f;
        textY = layout.e / 2f + 363.72092f;
        game.subtitleFont.m(batch, layout, textX, textY);

        //Draws the time text
        game.subtitleFont.k(batch, timeText, 35,  422.7027f);
    }

    //----------------------------------------------------------------------------------------

    /**
     * updates times for the scoreboard
     * @param timeInSeconds time in seconds to be displayed
     */
    public void setTime(int timeInSeconds){
        // Four spaces lead, then one zero for values under 10. So 7 gives "    07", 42 gives "
        // 42" and -3 gives "    0-3".
        timeText ="    ";
        if(timeInSeconds < 10){
            timeText += "0";
        }
        timeText += timeInSeconds;
    }
}
