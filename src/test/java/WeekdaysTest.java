/*
 * Builds a week the way Game would, without Game: a Terminal script, a team, a Weekdays given the
 * team and a map built for it, and starting positions. Perks can then be put into rooms or the
 * inventory before anything is typed. Tests either call performAct once per command, with the
 * answers to any prompts consumed inside that command, or call justEntered to play until the
 * closing quit. They then check the printed text, the team's stats and perks, and getActsDone.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Weekday jobs on perks, people and the seven challenges, with the weekdays, team and rooms joined
 * as Game joins them, so that perks can be laid in a room before the player types. Each challenge
 * try that reaches a result costs an activity.
 */
class WeekdaysTest {
    private Terminal terminal;
    private Team team;
    private Weekdays days;
    /**
     * One perk factory serves the whole test class; each perk is built for the current team.
     */
    private final CreatePerk perks = new CreatePerk();

    /**
     * The map is built for this same team, and initialisePositions runs last, once the team and
     * rooms are set.
     */
    private void week(String... lines) {
        terminal = Terminal.type(lines);
        team = new Team("Rockets", 0.5, 0.06);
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

    /** Plays the week until the closing 'quit'. */
    private String play() {
        // The script must end in 'quit', and justEntered must then return true.
        assertTrue(days.justEntered());
        return terminal.printed();
    }

    /**
     * Builds a perk of the given type for this test's team and sets its weight, so that
     * inventory-limit sums come out exact.
     */
    private Perk perk(int type, int weight) {
        Perk p = perks.createPerk(team, type);
        p.setWeight(weight, 1);
        return p;
    }

    @Test
    void pickingUpPerksUpToTheWeightLimit() {
        // "CashCow" with capitals is not found, but "cashcow" is. The two CashCows weigh 3 each,
        // making 6. FullHearts at 2 would make 8, over the 7 limit, so it stays in the room.
        // Studious at 1 brings the total to exactly 7.0.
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
        // In the meeting room the challenge perk in slot 1 is refused, and team perk 0 is used,
        // leaving money at 22.0. That shifts the challenge perk to index 0. In the training room,
        // 7 is not a valid puzzle and 1 picks Race start, whose weight becomes 2.5 while Pit stop
        // stays at 1.0. Each of the two uses costs an activity.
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
        // Bare "drop", "drop it", "drop perk", a non-number and the out-of-range index 3 are each
        // refused with their own message. Only "drop perk 0" removes the perk and restores weight
        // 0.0, and dropping costs no activity.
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
        // "speak to driver" in the meeting room prints the driver's quoted reply, while "speak up"
        // names no one known.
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

    @Test
    void gymTraining() {
        // Enter starts the training and 4 is not an option. Option 1 either raises driver health
        // by 0.1 or lowers it by 0.1, and the test accepts both outcomes.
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
        // The first 'quit' answers before the Enter, yet a later try still runs to the end and
        // raises health by 0.1. "try 0" then reaches the same challenge by index and is turned
        // away with no attempts left. One activity is counted in all.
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
    void aBareTryWhereThereIsNoChallenge() {
        week();
        // A try with no second word is refused with a hint and returns false, without anything
        // being typed.
        assertFalse(new CreateRoom().createRoom(6, team).tryPuzzle(new Command("try", null, null)));
        assertTrue(terminal.printed().startsWith("You should 'try x'"), terminal.printed());
    }

    @Test
    void pitStopAnsweredBeforeEachTyre() {
        // Each tyre is named before it is ready, which gives four penalties. The staff's reaction
        // time drops by 0.2, and the reported time is 6.4.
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
        // Typing "go" straight after Enter is a jump start, and it costs the driver 0.2 reaction
        // time.
        week("go to training room", "try race start", "", "go", "quit");
        double reaction = team.getDriver().getReactionTime();
        String out = play();
        assertTrue(out.contains("JUMP START"), out);
        assertEquals(reaction - 0.2, team.getDriver().getReactionTime(), 1e-9);
        assertEquals(1, days.getActsDone());
    }

    @Test
    void trackStatsFarOff() {
        // An answer of 0 is far off the real figure and costs staff competency 0.15.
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
        // "try swimming" names no challenge in this room. Quitting after the Enter is penalised:
        // awareness drops by 0.05, and an activity is still spent.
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
        // "try 0" in the meeting room finds no challenge. Quitting at the simulator's first stage
        // costs 0.15 awareness and 0.2 competency and uses up the attempt, so the next try is
        // turned away.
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
