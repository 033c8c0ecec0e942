/*
 * A memory puzzle that shows top speed and corner count for four distinct random tracks, waits,
 * clears the screen and asks for one value about one of them. tracks, speeds and corners are
 * parallel lists filled together by setInfo, so one index reads all three facts of a track. Only
 * an exact answer returns true, earning +0.15 staff competency; quitting, close, far and
 * non-numeric answers each return false with their own message.
 */
import java.util.ArrayList;
import java.util.Random;

public class TrackStatsPuzzle extends Puzzle{
  private Tracks allTracks = new Tracks();
  private ArrayList<String> tracks = new ArrayList<String>();
  private ArrayList<Integer> speeds = new ArrayList<Integer>();
  private ArrayList<Integer> corners = new ArrayList<Integer>();
  private final String[] type = {"What was the top speed of ", "What was the number of corners for "};
  private int trackIndex, typeIndex;

  public TrackStatsPuzzle(Team t) {
    super(t);
    addAllowedPerk(0);
    addAllowedPerk(1);
    addAllowedPerk(2);
    setInitialUses(3);
    resetUses();
    setName("Track stats");
    setDescription("This challenge tests your team's ability to remember the characteristics of various tracks on the calendar");
    setHelp("You will be given the top speeds and number of corners of a set of tracks on the calendar. After a certain amount of time these will be cleared of the screen. You will then be asked to type in" +
    " a specific characteristic of one of these tracks. If you get it right staff competency will improve, otherwise they will get worse!");
    setAddSt(new double[] {0,0,0.15},1);
  }

  @Override
  public boolean game() {
    // Fresh lists each round because setInfo appends; without this a second set would pile up and
    // trackIndex could land on an earlier round's track.
    tracks = new ArrayList<String>();
    speeds = new ArrayList<Integer>();
    corners = new ArrayList<Integer>();
    Random random = new Random();
    output("Take some time to remember this set of information");
    setInfo();
    trackIndex = random.nextInt(tracks.size());
    typeIndex = random.nextInt(type.length);
    wait(20);
    printNBlankLines(100);
    output(type[typeIndex] + tracks.get(trackIndex) + "?");
    setCommand(readline().toUpperCase());
    return processCommand(getCommand());
  }

  public boolean processCommand(String command) {
    if (command.equals("QUIT")) {
      setAntiWeight(-0.5);
      setQuit(true);
      output("Your team has been penalised for quitting on the job!");
      return false;
    }
    int num = speeds.get(trackIndex);
    if (typeIndex == 1) { //they have been asked for no. of corners
      num = corners.get(trackIndex);
    }
    // The check is on text, so "0150" for 150 fails here but parses to 150 below and is treated as
    // close.
    if (command.equals("" + num)) {
      output("Amazing job! Aced it! Staff stats improved!");
      return true;
    }
    else {
      try {
        int newInt = Integer.parseInt(command);
        if (intIsClose(newInt, num)) {
          output("Not quite but close!");
          output("It was actually " + num);
          setAntiWeight(-0.5);
          return false;
        }
        else {
          output("That was no where near. You've made the staff's stats worse!");
          output("It was actually " + num);
          return false;
        }
      }
      catch (NumberFormatException e) { //non-numeric input
        output("That's not even a number! You've made the staff's stats worse!");
        return false;
      }
    }
  }

  public void setInfo() { //sets all the tracks and info to be printed
    Random random = new Random();
    int minNumTrack = 4, minNumSpeed = 130, minNumCorners = 11;
    int speedNum, cornerNum;
    ArrayList<String> addT = allTracks.getNRandomTracks(minNumTrack);
    for (int i = 0; i < minNumTrack; i++) {
      tracks.add(addT.get(i));
      // Speeds run 130 to 209 and corner counts 11 to 26, since nextInt excludes its bound.
      speedNum = minNumSpeed + random.nextInt(80);
      cornerNum = minNumCorners + random.nextInt(16);
      speeds.add(speedNum);
      corners.add(cornerNum);
      output("Track: " + tracks.get(i) + ", top speed: " + speedNum + ", no. of corners: " + cornerNum);
    }
  }

  public boolean intIsClose(int a, int comparitor) {
    double percentage = 0.1;
    // Relative error strictly under 10%: for 150, an answer of 140 gives 10/150 ≈ 0.067 and is
    // close, while 135 gives exactly 0.1 and is not. The divisor here is at least 11.
    if (((double) Math.abs((comparitor - a)) / comparitor) < percentage) {
      return true;
    }
    return false;
  }
}
