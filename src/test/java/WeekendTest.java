import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

/**
 * Race weekends with the weekend, weekdays, team and championship joined as Game joins them; the
 * team's money and the season's length are set here so that a season can end.
 */
class WeekendTest {
    private Terminal terminal;
    private Team team;
    private Weekend weekend;

    private void season(int races, String... lines) {
        terminal = Terminal.type(lines);
        team = new Team("Rockets", 0.20, 0.06);
        team.setMainPlayer();
        Weekdays days = new Weekdays();
        weekend = new Weekend();
        days.setTeam(team);
        weekend.setTeam(team);
        days.setWeekend(weekend);
        weekend.setWeekdays(days);
        days.setRooms(new CreateRoom().createMap(team));
        weekend.getChampionship().setNumTeams(10);
        weekend.getChampionship().setNumRaces(races);
        weekend.newChampionship();
    }

    @Test
    void seasonEndIntoANewSeason() {
        // Each weekend: the setup, then Enter for the race, the update, a random event and the season's
        // end; 'y' answers a champion's question, or else the new season's Enter takes it.
        String[] weekendLines = {"setup", "y", "", "", "", "", "", "", "", "", "y", ""};
        String[] lines = new String[1 + 2 * weekendLines.length];
        lines[0] = "";
        System.arraycopy(weekendLines, 0, lines, 1, weekendLines.length);
        System.arraycopy(weekendLines, 0, lines, 1 + weekendLines.length, weekendLines.length);
        season(1, lines);
        team.setMoney(1000);

        assertFalse(weekend.justEntered());
        String first = terminal.printed();
        assertTrue(first.contains("And with that the season is over!"), first);
        if (first.contains("you have won this game")) {
            assertTrue(first.contains("Would you like to? y/n"), first);
            assertEquals("Rockets*", team.getName());
        } else {
            assertTrue(first.contains("a major cash payout of") || first.contains("That's it for the season!"), first);
            assertEquals("Rockets", team.getName());
        }
        assertEquals(2, terminal.count("This season is 1 races long and has 10 teams"));
        assertEquals(0, team.getPoints());
        assertEquals(10, team.getPosition());

        assertFalse(weekend.justEntered());
        String second = terminal.printed().substring(first.length());
        // the results and the final standings of the second season: 10 teams, the player's once
        assertEquals(20, Pattern.compile("pts\n").matcher(second).results().count(), second);
        assertEquals(2, Pattern.compile("Rockets\\*? +.*pts\n").matcher(second).results().count(), second);
    }

    @Test
    void bankruptcyEndsTheGame() {
        season(10, "", "setup", "y", "", "", "", "", "", "");
        team.setMoney(-10);
        assertTrue(weekend.justEntered());
        assertTrue(terminal.printed().contains("You've gone bankrupt"), terminal.printed());
    }
}
