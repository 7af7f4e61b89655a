package pong.game;

/**
 * This class stores a team's information and match statistics
 */
public class Team {
    /**
     * the team's internal id
     */
    public String id;
    /**
     * the team's name
     */
    public String name;
    /**
     * the team's rank
     */
    public int position;
    /**
     * the team's skill
     */
    public float details;

    /**
     * Divided by 255 for the paddle particle tint, so they are expected to lie between 0 and 255.
     */
    public float power, tempo, stamina;

    /**
     * goals attribute to track game's scores
     */
    public int goals;

    /**
     * points, goalsFor and goalsAgainst start at zero and grow with each MatchResolver.playMatch
     * call.
     */
    public int points, goalsFor, goalsAgainst, goalDifference, matchGoals, matchGoalsAgainst;
    public int matchesPlayed;

    public boolean active;

    public Team(String id, String name, int position, float details){
        this.id = id;
        this.name = name;
        this.position = position;
        this.details = details;
    }

    public Team(){}
}
