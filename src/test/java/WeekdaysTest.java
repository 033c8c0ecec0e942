import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Weekday jobs on perks and people, with the weekdays, team and rooms joined as Game joins them, so
 * that perks can be laid in a room before the player types.
 */
class WeekdaysTest {
    private Terminal terminal;
    private Team team;
    private Weekdays days;
    private final CreatePerk perks = new CreatePerk();

    private void week(String... lines) {
        terminal = Terminal.type(lines);
        team = new Team("Rockets", 0.20, 0.06);
        team.setMainPlayer();
        days = new Weekdays();
        days.setTeam(team);
        days.setRooms(new CreateRoom().createMap(team));
        days.initialisePositions();
    }

    private void act(int times) {
        for (int i = 0; i < times; i++) {
            days.performAct();
        }
    }

    private Perk perk(int type, int weight) {
        Perk p = perks.createPerk(team, type);
        p.setWeight(weight, 1);
        return p;
    }

    @Test
    void pickingUpPerksUpToTheWeightLimit() {
        week("pick up CashCow", "pick up cashcow", "pick up cashcow", "pick up fullhearts", "pick up studious");
        Room room = days.getRooms().get(0);
        room.getPerks().add(perk(3, 3));
        room.getPerks().add(perk(3, 3));
        room.getPerks().add(perk(5, 2));
        room.getPerks().add(perk(7, 1));
        act(5);
        String out = terminal.printed();
        assertTrue(out.startsWith(" \nNot entirely sure what you're trying to pick up..."), out);
        assertEquals(3, terminal.count("Perk added to inventory"));
        assertTrue(out.contains("The perk is too heavy to fit in your inventory!"), out);
        assertEquals(7.0, team.getWeight());
        assertEquals("CashCow CashCow Studious", String.join(" ", team.getPerks().stream().map(Perk::getName).toList()));
        assertEquals("FullHearts", room.getPerk(0).getName());
        assertEquals(1, room.getPerks().size());
    }

    @Test
    void usingATeamPerkAndAChallengePerk() {
        week("use perk 1", "use perk 0", "go to training room", "use perk 0", "7", "1", "use perk 0", "use perk x");
        team.addPerk(perk(3, 1));
        team.addPerk(perks.createPerk(new Puzzle(team), 2));
        act(6);
        String out = terminal.printed();
        assertTrue(out.contains("You can't use this perk here :("), out);
        assertTrue(out.contains("Perk used! Check stats updates"), out);
        assertEquals(22.0, team.getMoney());
        assertTrue(out.contains("You can choose the Pit stop challenge [0], or the Race start"), out);
        assertTrue(out.contains("please pick a valid puzzle\nsuccesfully used perk on challenge"), out);
        Room training = days.getRooms().get(3);
        assertEquals(2.5, training.getPuzzle(1).getWeight());
        assertEquals(1.0, training.getPuzzle(0).getWeight());
        assertTrue(out.contains("perk doesn't exist!"), out);
        assertTrue(out.contains("To use a specific perk, say 'use perk x'"), out);
        assertEquals(0, team.getPerks().size());
        assertEquals(0.0, team.getWeight());
        assertEquals(2, days.getActsDone());
    }

    @Test
    void droppingAPerk() {
        week("drop", "drop it", "drop perk", "drop perk x", "drop perk 3", "drop perk 0");
        team.addPerk(perk(1, 2));
        act(6);
        String out = terminal.printed();
        assertTrue(out.contains("Please specify a perk to drop"), out);
        assertTrue(out.contains("Not sure which perk you'd like to drop"), out);
        assertTrue(out.contains("drop perk by saying 'drop perk x'"), out);
        assertTrue(out.contains("That's not a number!"), out);
        assertTrue(out.contains("perk doesn't exist!"), out);
        assertTrue(out.contains("Perk dropped! It mysteriously vanishes"), out);
        assertEquals(0, team.getPerks().size());
        assertEquals(0.0, team.getWeight());
        assertEquals(0, days.getActsDone());
    }

    @Test
    void speaking() {
        week("speak to driver", "speak up", "go to simulator", "speak to sponsor", "speak to", "speak");
        act(6);
        String out = terminal.printed();
        assertTrue(out.contains(team.getDriver().getName() + " says '"), out);
        assertTrue(out.contains("Not entirely sure who you want to speak to"), out);
        // people move one room at a time, so none reaches the simulator from the meeting room
        assertTrue(out.contains("That person isn't in the room!"), out);
        assertTrue(out.contains("Unfortunately there's no one around"), out);
        assertTrue(out.contains("speak? speak what?"), out);
    }
}
