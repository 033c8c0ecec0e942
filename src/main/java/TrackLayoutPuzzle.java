/*
 * A memory puzzle that shows a random run of left and right corners, clears the screen and asks
 * the player to retype it. The constructor allows perks 0 to 2, grants three uses and sets the
 * reward to +0.1 driver awareness. processCommand returns true only on a full match and sets a
 * different anti-weight for quitting than for a near miss.
 */
import java.util.Random;

public class TrackLayoutPuzzle extends Puzzle{
  private final String[] corners = {"L", "R"};
  private Tracks tracks = new Tracks();
  private String cornerString;

  public TrackLayoutPuzzle(Team t) {
    super(t);
    addAllowedPerk(0);
    addAllowedPerk(1);
    addAllowedPerk(2);
    setInitialUses(3);
    resetUses();
    setName("Track layout");
    setDescription("This challenge is a real test of memory! As a driver you've got to know a track like the back of your hand and this is designed to improve that ability! You'll know your lefts from your rights in no time!");
    setHelp("Your task is to remember a sequence of corners from a track. They will appear like so 'L R R L' (obviously not necessarily in this order), This will then be cleared off of the screen. If " +
    "you can succesfully re-type this sequence, your driver's track awareness will improve! If you get it very wrong, well, you know the deal...");
    setAddD(new double[] {0,0,0,0.1},1);
  }

  @Override
  public boolean game() {
    output("The track is " + tracks.getRandomTrack());
    output("Take some time to remember this set of corners");
    int minCorners = 5;
    Random random = new Random();
    int cornerNum = random.nextInt(3);
    cornerString = "";
    int index;
    // The loop writes 5 + r - 1 corners each followed by a space and one more is added without a
    // space, so r from nextInt(3) gives 5 to 7 corners; r = 2 gives 6 + 1 = 7.
    for (int i = 0; i < minCorners + cornerNum - 1; i++) {
      index = random.nextInt(corners.length);
      cornerString += corners[index] + " ";
    }
    index = random.nextInt(corners.length);
    cornerString += corners[index];
    output(cornerString);
    wait(5);
    printNBlankLines(100);
    output("Type in what you can remember (spaces not needed)");
    // Upper-casing here is also what lets a typed "quit" match QUIT.
    setCommand(readline().toUpperCase()); //corners are compared in upper case
    return processCommand(getCommand());
  }

  public boolean processCommand(String command) {
    if (command.equals("QUIT")) {
      setAntiWeight(-0.5);
      setQuit(true);
      output("Your driver has been penalised for quitting on the job!");
      return false;
    }
    if (matchPercentage(command, cornerString) == 1.0) { //exact match
      output("It's a perfect match! Good job :)");
      return true;
    }
    if (matchPercentage(command, cornerString) < 0.6) {
      output("Didn't match at all...");
      output("original: " + cornerString);
      output("That's made our driver worse...");
      return false;
    }
    else {
      output("Almost! Not close enough for an improvement though");
      output("original: " + cornerString);
      // A near miss is a match from 0.6 up to just below 1.0.
      setAntiWeight(0);
      return false;
    }
  }
}
