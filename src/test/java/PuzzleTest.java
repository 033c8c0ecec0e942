/*
 * Fixed inputs go straight into TrackStatsPuzzle.intIsClose, Puzzle.matchPercentage and
 * PrintNice.print, and the results or printed lines are compared with exact values.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The scoring rules inside the challenges, and the text wrapping every line of the game goes
 * through.
 */
class PuzzleTest {

    @Test
    void trackStatsCountsWithinTenPercentAsClose() {
        TrackStatsPuzzle puzzle = new TrackStatsPuzzle(new Team("Rockets"));
        // Close means strictly under 10% off: 181 and 219 are 19 from 200 and pass, while 180 and
        // 220 are exactly 20 off and fail.
        assertTrue(puzzle.intIsClose(181, 200));
        assertFalse(puzzle.intIsClose(180, 200));
        assertTrue(puzzle.intIsClose(219, 200));
        assertFalse(puzzle.intIsClose(220, 200));
    }

    @Test
    void cornersMatchIgnoringSpaces() {
        Puzzle puzzle = new Puzzle(new Team("Rockets"));
        // Spaces in the answer are ignored. "LRLL" gets 3 of 4 right, giving 0.75. A length
        // mismatch also scores 0.5 here: 2 of 4 for the short guess, and 4 of 8 for the long one.
        assertEquals(1.0, puzzle.matchPercentage("LRRL", "L R R L"));
        assertEquals(0.75, puzzle.matchPercentage("LRLL", "L R R L"));
        assertEquals(0.5, puzzle.matchPercentage("LR", "L R R L"));
        assertEquals(0.5, puzzle.matchPercentage("LRRLLRRL", "L R R L"));
    }

    @Test
    void longLinesWrapAtSixtyCharacters() {
        Terminal terminal = Terminal.type();
        // The first line stops at 59 characters, because adding " is" would pass 60. Joining the
        // lines with spaces gives the sentence back, so no word is split or lost.
        String line = "The sheer consistency of the driver at this stage of the GP is breathtaking";
        new PrintNice().print(line);
        String[] printed = terminal.printed().split("\n");
        assertEquals("The sheer consistency of the driver at this stage of the GP", printed[0]);
        assertEquals(line, String.join(" ", printed));
    }
}
