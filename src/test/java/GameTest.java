/*
 * Drives whole games end to end. Each test queues typed lines with Terminal, runs Game.runGame,
 * and then searches the captured output for expected messages or counts how often a message was
 * printed. The play helper puts the three opening lines in front of each script, so scripted
 * commands begin with the player already in the meeting room. startAndNaming types its own opening
 * so that the opening prompts and the naming rules can be checked. Every script ends with 'quit',
 * which ends the game.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;

/**
 * Jobs played through Game as a player types them: Enter, the team name and Enter again start the
 * first week in the meeting room.
 */
class GameTest {

    private static Terminal play(String... lines) {
        // Stream.concat puts "", "Rockets" and "" ahead of the script. All input is queued before
        // runGame starts reading.
        Terminal terminal = Terminal.type(Stream.concat(Stream.of("", "Rockets", ""), Stream.of(lines)).toArray(String[]::new));
        new Game().runGame();
        return terminal;
    }

    @Test
    void startAndNaming() {
        // The counts pin the opening down: exactly one line is answered with "Are you trying to
        // say something?", and exactly three lines are refused as names before the letters-only
        // "Rockets" is accepted.
        Terminal t = Terminal.type("what", "help", "more", "", "   ", "R2D2", "Rockets", "", "quit");
        new Game().runGame();
        String out = t.printed();
        assertTrue(out.startsWith("Welcome to Team Principal Simulator!"), out);
        assertEquals(1, t.count("Are you trying to say something?"));
        assertTrue(out.contains("A championship is 10 races and has 10 teams"), out);
        assertTrue(out.contains("'operate laptop' can ONLY be used in the meeting room"), out);
        assertEquals(3, t.count("Please type a proper name! Letters only!"));
        assertTrue(out.contains("This season is 10 races long and has 10 teams"), out);
        assertTrue(out.contains("Thanks for being a legend and playing this humble game"), out);
    }

    @Test
    void typedCommandsAreParsed() {
        // Parser matches command words case-sensitively, so "xyz", the empty line and "GO north"
        // are all unknown, which gives the three messages. "setup" is in Parser's list but refused
        // on a weekday. "go   north" splits on the run of spaces and reaches the cafeteria.
        Terminal t = play("xyz", "", "GO north", "setup", "go   north", "quit");
        assertEquals(3, t.count("I don't know what you mean..."));
        assertEquals(1, t.count("You're trying to use a command that isn't available here!"));
        assertTrue(t.printed().contains("You've entered the cafeteria"), t.printed());
    }

    @Test
    void moving() {
        // In 'go to <room>' the room name is Parser's third word, the rest of the line. It is
        // honoured only from the meeting room, so 'go to gym' typed from the cafeteria is refused.
        Terminal t = play("go west", "back", "go north", "go to gym", "back", "go to training room", "back",
                "go to teleporter", "back", "go north", "go west", "go west", "quit");
        String out = t.printed();
        assertTrue(out.contains("Not entirely sure where you want to go"), out);
        assertTrue(out.contains("There is no previous room, try walking mate"), out);
        assertTrue(out.contains("You can only go to specific rooms if you are in the meeting"), out);
        assertTrue(out.contains("You've entered the training room"), out);
        assertTrue(out.contains("You've entered the gym"), out);
        assertEquals(2, t.count("strangely dark room"));
        // the start, 'back' from the cafeteria, the training room and the teleported room
        assertTrue(t.count("You've entered the meeting room") >= 4, out);
    }

    @Test
    void lookingAndHelp() {
        // Items in the meeting room are listed with their indices. Perks and people may or may not
        // be present, so either their listing or the none-around message is accepted. The help
        // reply still shows five activities, so looking around costs none.
        Terminal t = play("look for items", "look for perks", "look for people", "look for gold", "help", "y",
                "go north", "quit");
        String out = t.printed();
        assertTrue(out.contains("There is A High School GCSE certificate [0]\nThere is An Oak desk [1]\n"
                + "There is A Karting trophy [2]"), out);
        assertTrue(out.contains("Format: perkName(multiplier)") || out.contains("Unfortunately there's none around"), out);
        assertTrue(out.contains(" is in the room") || out.contains("Unfortunately there's no one around"), out);
        assertTrue(out.contains("You should try 'look for x'"), out);
        assertTrue(out.contains("have 5 activities left"), out);
        assertTrue(out.contains("You are standing in the meeting room"), out);
        assertTrue(out.contains("'stats' is used to check the statistics of the team"), out);
        assertTrue(out.contains("You can 'try' the Meal plan challenge [0]\nYou can also 'go' north, east, south, west"), out);
    }

    @Test
    void pickingUpAnItem() {
        // "pick up 1" takes index 1 from the item listing, the Oak desk, and prints its
        // description. Index 7 lies past the three items.
        String out = play("pick up 1", "pick up 7", "quit").printed();
        assertTrue(out.contains("You picked up An Oak desk\nThis desk has seen the best and worst"), out);
        assertTrue(out.contains("Not entirely sure what you're trying to pick up..."), out);
    }

    @Test
    void stats() {
        // At the start the team has £20.0 million, no points and 10th place of ten. The inventory
        // is empty with a weight limit of 7.0, and five activities remain. "stats" with a second
        // word is rejected.
        String out = play("stats", "stats now", "quit").printed();
        assertTrue(out.contains("Team: Rockets\n    Money: £20.0 million\n    Points: 0\n    Championship: 10th"), out);
        assertTrue(out.contains("Driver: "), out);
        assertTrue(out.contains("Staff:"), out);
        assertTrue(out.contains("Sponsor: "), out);
        assertTrue(out.contains("Inventory: perk(multiplier) [index]\nempty...\nTotal inventory weight: 0.0/7.0"), out);
        assertTrue(out.contains("Activities remaining: 5"), out);
        assertTrue(out.contains("stats what?"), out);
    }

    @Test
    void laptopHiresADriverForAnActivity() {
        // The laptop prompts consume answers in order. 'y' accepts the driver offer, 9 is out of
        // range, x is not a number, and 0 picks Driver[0]. The sponsor offer is then declined with
        // 'n', the laptop is left with 'leave', and it is finally tried again from the cafeteria.
        Terminal t = play("operate laptop", "help", "go north", "look for drivers", "y", "9", "x", "0", "stats",
                "operate laptop", "look for sponsors", "n", "operate laptop", "leave", "stats",
                "go north", "operate laptop", "quit");
        String out = t.printed();
        // Driver[0]'s offered name is captured so that the stats line can be checked against it.
        Matcher offered = Pattern.compile("Driver\\[0\\]: (.+)").matcher(out);
        assertTrue(offered.find(), out);
        assertTrue(out.contains("You can type 'help' for this message again"), out);
        assertTrue(out.contains("Select something in range please\nThat's not a number...\ndriver succesfully added!"), out);
        assertTrue(out.contains("Driver: " + offered.group(1) + "\n"), out);
        assertTrue(out.contains("Activities remaining: 4"), out);
        assertTrue(out.contains("Sponsor[0]: "), out);
        // the declined offer was still looked for, and costs an activity; leaving costs none
        assertTrue(out.contains("Activities remaining: 3"), out);
        // The laptop is left three times: after the hire, after the declined sponsor and after
        // 'leave'.
        assertEquals(3, t.count("leaving laptop..."));
        assertTrue(out.contains("You need to be in the meeting room to try this"), out);
    }

    @Test
    void fiveActivitiesEndTheWeek() {
        // "skip it" is refused because skip takes no second word. Each of the five laptop visits
        // looks for drivers and declines, and each costs one activity. The one-left warning comes
        // before the fifth visit ends, and the weekend starts straight after the last "leaving
        // laptop...".
        List<String> lines = new ArrayList<>(List.of("skip it"));
        for (int i = 0; i < 5; i++) {
            lines.addAll(List.of("operate laptop", "look for drivers", "n"));
        }
        lines.add("quit");
        Terminal t = play(lines.toArray(new String[0]));
        String out = t.printed();
        assertTrue(out.contains("skip what?"), out);
        assertEquals(1, t.count("You have one activity remaining. Use wisely!"));
        assertTrue(out.indexOf("Use wisely!") < out.lastIndexOf("leaving laptop..."), out);
        assertTrue(out.contains("leaving laptop...\nIt's time for the weekend!"), out);
        assertTrue(out.contains("Welcome to the pre-race report for the"), out);
    }

    @Test
    void raceWeekend() {
        // "skip" ends the week at once, and "go north" is unavailable at the weekend. 'n' answers
        // "need more help?", "maybe" is refused as neither y nor n, and 'y' confirms the setup.
        // Eight Enters follow before 'stats' is typed.
        Terminal t = play("skip", "go north", "help", "n", "setup", "maybe", "y", "", "", "", "", "", "", "", "",
                "stats", "quit");
        String out = t.printed();
        assertTrue(out.contains("It's time for the weekend!\n \nWelcome to the pre-race report for the"), out);
        assertTrue(out.contains("You're trying to use a command that isn't available here!"), out);
        assertTrue(out.contains("need more help? Y/N"), out);
        assertTrue(out.contains("will be the member of staff helping you"), out);
        assertTrue(out.contains("Please only type 'y' or 'n'\nSetup confirmed!\nrunning race..."), out);
        assertTrue(out.contains("The car finally crosses the line") || out.contains("OH NO!! You've retired!"), out);
        assertTrue(out.contains(" results:"), out);
        assertTrue(out.contains("The standings after race 1:"), out);
        // a results table and the standings, 10 teams each, the player's team once in each
        assertEquals(20, t.count("pts\n"));
        assertEquals(2, Pattern.compile("Rockets +.*pts\n").matcher(out).results().count());
        assertTrue(out.contains("Your driver lost "), out);
        assertTrue(out.contains("million in driver wages has been deducted"), out);
        assertTrue(out.contains("million in staff wages has been deducted"), out);
        // Takes the team's place word from the standings, for example 4th, and the stats that
        // follow must report the same word.
        Matcher place = Pattern.compile("(\\d+\\w\\w)\\. +Rockets").matcher(out.substring(out.indexOf("The standings")));
        assertTrue(place.find(), out);
        assertTrue(out.contains("Championship: " + place.group(1)), out);
    }

    @Test
    void aCommaDecimalLocalePlaysThroughARace() {
        Locale locale = Locale.getDefault();
        // Locale.GERMANY formats decimals with commas, and a race must still reach its standings
        // under it. The finally block restores the default locale so other tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            Terminal t = play("skip", "setup", "y", "", "", "", "", "", "", "", "", "quit");
            assertTrue(t.printed().contains("The standings after race 1:"), t.printed());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    void quittingAtTheWeekendEndsTheGame() {
        // "quit now" is refused because quit takes no second word, and "skip" moves to the
        // weekend. The 'quit' typed there ends the game, with the farewell as the very last
        // output.
        Terminal t = play("quit now", "skip", "quit");
        String out = t.printed();
        assertTrue(out.contains("Please only type 'quit' if you are trying to quit."), out);
        assertTrue(out.contains("Welcome to the pre-race report for the"), out);
        assertTrue(out.endsWith("Thanks for being a legend and playing this humble game\n"), out);
    }
}
