/*
 * Each test captures printed output with Terminal and checks it through regexes and counts, or
 * calls the season classes directly with fixed arguments. The race test sets up a Championship
 * with a team, ten teams and two races, runs one race, and then reads two printed tables back from
 * the output. The first is the race results and the second is the standings after race 1. Both
 * tables are checked against the same points list, and the team's own position and points are
 * checked against them too.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

/**
 * The rules a season rests on: points and places after a race, position words, and the distinct
 * names and tracks a season draws.
 */
class ChampionshipTest {

    @Test
    void aRaceHandsOutPointsInFinishingOrder() {
        // Ten blank lines are queued as typed input for the races, and Terminal.type also
        // redirects System.out so the printed tables can be matched afterwards.
        Terminal terminal = Terminal.type("", "", "", "", "", "", "", "", "", "");
        Team team = new Team("Rockets", 0.20, 0.06);
        team.setMainPlayer();
        team.setSetup(true);
        Championship championship = new Championship();
        championship.setTeam(team);
        championship.setNumTeams(10);
        // The season is two races long, so isSeasonOver must be false after the first runRace and
        // true after the second, which is checked at the end.
        championship.setNumRaces(2);
        championship.newChampionship();
        championship.runRace();
        assertFalse(championship.isSeasonOver());

        String out = terminal.printed();
        // One results row per match in multiline mode. Group 1 is the place number, followed by a
        // two-letter suffix and a dot. Group 2 is the name, matched lazily so padding is dropped.
        // Group 3 is RETIRED or an h:mm:ss time, and group 4 is the points. For example, "3rd.
        // Rockets  1:31:04.5  15pts" gives 3, Rockets, 1:31:04.5 and 15.
        List<MatchResult> results = Pattern.compile("(?m)^(\\d+)\\w\\w\\. +(.+?) +(RETIRED|\\d:\\d\\d:[\\d.]+) +(\\d+)pts$")
                .matcher(out).results().toList();
        // Row i, counting from zero, must show place i+1 and points[i], whether the car finished
        // or retired.
        int[] points = {25, 18, 15, 12, 10, 8, 6, 4, 2, 1};
        double last = 0;
        // Once a RETIRED row is seen, every later row must also be RETIRED.
        boolean retired = false;
        for (int i = 0; i < 10; i++) {
            MatchResult row = results.get(i);
            assertEquals(i + 1, Integer.parseInt(row.group(1)), out);
            assertEquals(points[i], Integer.parseInt(row.group(4)), out);
            if (row.group(3).equals("RETIRED")) {
                retired = true;
            } else {
                // finishers are in time order, and no finisher comes after a retired car
                assertFalse(retired, out);
                String[] hms = row.group(3).split(":");
                // Turns h:mm:ss.s into seconds: "1:02:03.5" gives 3600 + 120 + 3.5 = 3723.5. Each
                // finisher's time must be no less than the one above it.
                double time = Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Double.parseDouble(hms[2]);
                assertTrue(time >= last, out);
                last = time;
            }
        }
        // The lazy name group can also swallow a time column, so results rows would match this
        // pattern too. Searching only from the standings heading onward keeps them out.
        List<MatchResult> standings = Pattern.compile("(?m)^(\\d+)\\w\\w\\. +(.+?)  +(\\d+)pts$")
                .matcher(out.substring(out.indexOf("The standings after race 1:"))).results().toList();
        assertEquals(10, standings.size(), out);
        for (int i = 0; i < 10; i++) {
            // With every team starting on zero points, the standings after one race must list the
            // teams in finishing order.
            assertEquals(results.get(i).group(2), standings.get(i).group(2), out);
        }
        // getPosition is counted from 1, so a team in 3rd is standings row 2 and must hold
        // points[2], which is 15.
        assertEquals("Rockets", standings.get(team.getPosition() - 1).group(2), out);
        assertEquals(points[team.getPosition() - 1], team.getPoints());

        championship.runRace();
        assertTrue(championship.isSeasonOver());
    }

    @Test
    void aRangeThatRoundsToNothingGivesNothing() {
        // the team update asks for a range of 0.5 minus morale, which can round to nothing
        assertEquals(0, new Championship().randomPerc(0.0004), 0);
    }

    @Test
    void positionWords() {
        // The places 11 to 13 take "th" although they end in 1 to 3, while 21 to 23 take st, nd
        // and rd again. All three classes must give the same words.
        int[] places = {1, 2, 3, 4, 10, 11, 12, 13, 21, 22, 23};
        String words = "1st 2nd 3rd 4th 10th 11th 12th 13th 21st 22nd 23rd";
        StringBuilder championship = new StringBuilder();
        StringBuilder team = new StringBuilder();
        StringBuilder laptop = new StringBuilder();
        for (int place : places) {
            championship.append(' ').append(new Championship().getPosWord(place));
            team.append(' ').append(new Team("Rockets").getPosWord(place));
            laptop.append(' ').append(new MeetingRoom("meeting room").getPosWord(place));
        }
        assertEquals(words, championship.toString().trim());
        assertEquals(words, team.toString().trim());
        assertEquals(words, laptop.toString().trim());
    }

    @Test
    void aSeasonDrawsDistinctTeamsAndTracks() {
        List<String> teams = new CreateNames().getNRandomTeams(9);
        assertEquals(9, new HashSet<>(teams).size());
        // Asking for more than the pool holds does not fail: 20 teams yield 11 distinct names, and
        // 20 tracks give a list of exactly 15.
        assertEquals(11, new HashSet<>(new CreateNames().getNRandomTeams(20)).size());
        List<String> tracks = new Tracks().getNRandomTracks(10);
        assertEquals(10, new HashSet<>(tracks).size());
        assertEquals(15, new Tracks().getNRandomTracks(20).size());
    }
}
