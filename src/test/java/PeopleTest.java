/*
 * Calls the people and reply classes directly with extreme or boundary inputs and checks the
 * results. Stat changes far outside range are pushed through changeVars and changeWages to check
 * the clamping. Replies are drawn either side of a morale threshold. The meeting room's sponsor
 * offers are read back from captured output and compared with the team's own sponsor and the full
 * sponsor list.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

/**
 * The rules for the team's people: the bounds their stats keep, what their mood makes them say,
 * and the sponsors the laptop offers.
 */
class PeopleTest {

    @Test
    void statsStayInTheirBounds() {
        Driver driver = new Driver("Leo Smith", 0.5, 0.06);
        // Deltas of +5 and then -9 for every stat clamp the level at 1.0 and 0.0. Wages cut by 100
        // stop at 0.01 rather than reaching zero or going below it, and so do the sponsor's bonus
        // and expect.
        driver.changeVars(new double[] {5, 5, 5, 5}, 1);
        assertEquals(1.0, driver.getLevel());
        driver.changeVars(new double[] {-9, -9, -9, -9}, 1);
        assertEquals(0.0, driver.getLevel());
        driver.changeWages(-100, 1);
        assertEquals(0.01, driver.getWages());

        Staff staff = new Staff("Sam Yeo", 0.5, 0.06);
        staff.changeVars(-9, 1);
        assertEquals(0.0, staff.getLevel());

        Sponsor sponsor = new Sponsor(0.5, 0.06);
        sponsor.changeVars(new double[] {-9, -9, -9}, 1);
        assertEquals(0.0, sponsor.getMorale());
        assertEquals(0.01, sponsor.getBonus());
        assertEquals(0.01, sponsor.getExpect());
    }

    @Test
    void moraleDecidesTheReply() {
        Response response = new Response();
        List<String> badDriver = List.of("Really didn't enjoy that race", "We need to improve as a team!", "Please replace me :)", "...");
        List<String> badStaff = List.of("Not sure some of those decisions were for the best but oh well",
                "Some people definitely need replacing...", "If results don't improve, I may consider leaving",
                "So close, yet so devastatingly far!");
        // The driver's bad replies come below 0.6 morale and the staff's below 0.4, with 0.59 and
        // 0.39 on the bad side. Twenty rounds cover varying picks from each list.
        for (int i = 0; i < 20; i++) {
            assertTrue(badDriver.contains(response.driverResponse(0.59)));
            assertFalse(badDriver.contains(response.driverResponse(0.6)));
            assertTrue(badStaff.contains(response.staffResponse(0.39)));
            assertFalse(badStaff.contains(response.staffResponse(0.4)));
        }
    }

    @Test
    void theLaptopNeverOffersTheTeamsOwnSponsor() {
        // The single typed 'n' declines the offer that sponsorsMessage prompts for.
        Terminal terminal = Terminal.type("n");
        Team team = new Team("Rockets", 0.20, 0.06);
        MeetingRoom room = new MeetingRoom("meeting room");
        room.setTeam(team);
        room.generateSponsors(0.1);
        room.sponsorsMessage();
        List<String> offered = Pattern.compile("Sponsor\\[\\d\\]: (.+)").matcher(terminal.printed()).results()
                .map(m -> m.group(1)).toList();
        assertFalse(offered.isEmpty());
        assertTrue(offered.size() <= 3);
        assertFalse(offered.contains(team.getSponsor().getSponsorName()), terminal.printed());
        List<String> names = List.of(new CreateNames().getAllSponsors());
        // One to three sponsors are offered, never the team's own, in the same order as
        // getAllSponsors, so their indexes must rise.
        for (int i = 1; i < offered.size(); i++) {
            assertTrue(names.indexOf(offered.get(i - 1)) < names.indexOf(offered.get(i)), terminal.printed());
        }
    }
}
