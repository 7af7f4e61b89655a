/*
 * Simulates and judges matches between two Team objects. playMatch scales each team's details into
 * a rate, shares an expected 2.5 goals between the sides by rate, and draws each score from
 * PoissonSampler. It writes the result into per-match fields and running league totals. getWinner
 * reads goals, which playMatch sets, so it is called after playMatch.
 */
package pong.game;

public class MatchResolver {

    // METHODS

    public static Team getWinner(Team team1, Team team2){
        // A level score returns null, so callers must handle a draw.
        if(team1.goals > team2.goals)
            return team1;
        else if (team1.goals < team2.goals)
            return team2;
        else
            return null;
    }

    public static Team getTwoLegWinner(Team team1, Team team2){
        int score1 = team1.matchGoals + team1.matchGoalsAgainst, score2 = team2.matchGoals + team2.matchGoalsAgainst;
        if(score1 > score2)
            return team1;
        else if (score1 < score2)
            return team2;
        else
            return null;
    }

    public void playMatch(Team team1, Team team2, boolean homeAdvantage){
        // Details of 4 or more are multiplied by tier; for example 4.5 falls to the 4.4 branch and
        // becomes 9, and anything under 4 is left unchanged.
        float team1Skill = team1.details;
        if(team1Skill >= 4.8f)
            team1Skill *= 4;
        else if(team1Skill >= 4.6f)
            team1Skill *= 3;
        else if(team1Skill >= 4.4f)
            team1Skill *= 2;
        else if(team1Skill >= 4.2f)
            team1Skill *= 1.8f;
        else if(team1Skill >= 4f)
            team1Skill *= 1.5f;
        float team2Skill = team2.details;
        if(team2Skill >= 4.8f)
            team2Skill *= 4;
        else if(team2Skill >= 4.6f)
            team2Skill *= 3;
        else if(team2Skill >= 4.4f)
            team2Skill *= 2;
        else if(team2Skill >= 4.2f)
            team2Skill *= 1.8f;
        else if(team2Skill >= 4f)
            team2Skill *= 1.5f;
        double team1Rate = team1Skill;
        double team2Rate = team2Skill;
        if(homeAdvantage)
            team1Rate = team1Skill * 1.5f;
        PoissonSampler ps = new PoissonSampler();
        double total = team1Rate + team2Rate;
        // Each mean is that side's share of the combined rate times 2.5; a home team1 at 9 gets
        // 13.5, and against 3 the means are about 2.05 and 0.45.
        int team1Goals = ps.sample((team1Rate / total) * 2.5f);
        int team2Goals = ps.sample((team2Rate / total) * 2.5f);
        // goals and the match fields are overwritten each call, while goalsFor, goalsAgainst,
        // points and matchesPlayed accumulate.
        team1.goals = team1Goals;
        team2.goals = team2Goals;
        team1.matchGoals = team1Goals;
        team2.matchGoalsAgainst = team2Goals;
        team1.goalsFor += team1Goals;
        team2.goalsFor += team2Goals;
        team1.goalsAgainst += team2Goals;
        team2.goalsAgainst += team1Goals;
        team1.goalDifference = team1.goalsFor - team1.goalsAgainst;
        team2.goalDifference = team2.goalsFor - team2.goalsAgainst;
        if(team1Goals > team2Goals){
            team1.points+=3;
        }else if(team2Goals > team1Goals){

            team2.points+=3;
        }else{
            team1.points++;
            team2.points++;
        }
        team1.matchesPlayed++;
        team2.matchesPlayed++;
    }

}
