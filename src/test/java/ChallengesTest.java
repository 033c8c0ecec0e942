import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The seven challenges, tried in their rooms during a week, with the weekdays, team and rooms
 * joined as Game joins them. Each try that reaches a result costs an activity.
 */
class ChallengesTest {
    private Terminal terminal;
    private Team team;
    private Weekdays days;

    /** Types the given lines and joins a team, the weekdays and the rooms for them. */
    private void week(String... lines) {
        terminal = Terminal.type(lines);
        team = new Team("Rockets", 0.5, 0.06);
        team.setMainPlayer();
        days = new Weekdays();
        days.setTeam(team);
        days.setRooms(new CreateRoom().createMap(team));
    }

    private String play() {
        assertTrue(days.justEntered());
        return terminal.printed();
    }

    @Test
    void gymTraining() {
        week("go north", "go west", "try gym training", "", "4", "1", "quit");
        double health = team.getDriver().getHealth();
        String out = play();
        assertTrue(out.contains("Please only choose a valid option or quit"), out);
        if (out.contains("Success! Driver health improved")) {
            assertEquals(health + 0.1, team.getDriver().getHealth(), 1e-9);
        } else {
            assertTrue(out.contains("Training failed... ouch..."), out);
            assertEquals(health - 0.1, team.getDriver().getHealth(), 1e-9);
        }
        assertEquals(1, days.getActsDone());
    }

    @Test
    void mealPlan() {
        week("go north", "try meal plan", "quit", "try meal plan", "", "2", "try 0", "quit");
        double health = team.getDriver().getHealth();
        String out = play();
        assertTrue(out.contains("A shame to see you go so soon..."), out);
        assertTrue(out.contains("Your meal plan is decided and your staff eat up"), out);
        assertEquals(health + 0.1, team.getDriver().getHealth(), 1e-9);
        assertTrue(out.contains("You've run out of attempts at this challenge!"), out);
        assertEquals(1, days.getActsDone());
    }

    @Test
    void pitStopAnsweredBeforeEachTyre() {
        week("go to training room", "try pit stop", "", "FL", "FR", "BL", "BR", "quit");
        double reaction = team.getStaff().getReactionTime();
        String out = play();
        assertEquals(4, terminal.count("You can't fit a tyre before it's ready! Thats time lost"));
        assertTrue(out.contains("Not great, our staff got worse from that...\nYour time: 6.4"), out);
        assertEquals(reaction - 0.2, team.getStaff().getReactionTime(), 1e-9);
        assertEquals(1, days.getActsDone());
    }

    @Test
    void raceStartJumped() {
        week("go to training room", "try race start", "", "go", "quit");
        double reaction = team.getDriver().getReactionTime();
        String out = play();
        assertTrue(out.contains("JUMP START"), out);
        assertEquals(reaction - 0.2, team.getDriver().getReactionTime(), 1e-9);
        assertEquals(1, days.getActsDone());
    }

    @Test
    void trackStatsFarOff() {
        week("go east", "try track stats", "", "0", "quit");
        double competency = team.getStaff().getCompetency();
        String out = play();
        assertTrue(out.contains("Track: "), out);
        assertTrue(out.contains("That was no where near. You've made the staff's stats worse!"), out);
        assertEquals(competency - 0.15, team.getStaff().getCompetency(), 1e-9);
        assertEquals(1, days.getActsDone());
    }

    @Test
    void trackLayoutQuitIsPenalisedByHalf() {
        week("go east", "try swimming", "try track layout", "", "quit", "quit");
        double awareness = team.getDriver().getAwareness();
        String out = play();
        assertTrue(out.contains("Whatever challenge you're looking for, it's not in this room"), out);
        assertTrue(out.contains("Your driver has been penalised for quitting on the job!\nA shame to see you go so soon..."), out);
        assertEquals(awareness - 0.05, team.getDriver().getAwareness(), 1e-9);
        assertEquals(1, days.getActsDone());
    }

    @Test
    void simulatorQuitAtItsFirstStage() {
        week("try 0", "go to simulator", "try simulator", "", "quit", "try simulator", "quit");
        double awareness = team.getDriver().getAwareness();
        double competency = team.getStaff().getCompetency();
        String out = play();
        assertTrue(out.contains("Sorry, no challenges to do in this room!"), out);
        assertTrue(out.contains("This challenge tests your team's ability to remember"), out);
        assertTrue(out.contains("A shame to see you go so soon..."), out);
        assertEquals(awareness - 0.15, team.getDriver().getAwareness(), 1e-9);
        assertEquals(competency - 0.2, team.getStaff().getCompetency(), 1e-9);
        assertTrue(out.contains("You've run out of attempts at this challenge!"), out);
        assertEquals(1, days.getActsDone());
    }
}
