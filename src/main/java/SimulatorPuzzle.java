/*
* This class is a game that uses several other games in order to create a
* puzzle. The user must complete all of them in sequence.
*/
public class SimulatorPuzzle extends Puzzle{
  /**
   * These initialisers run after super(t) returns, so getTeam() sees whatever the Puzzle
   * constructor stored.
   */
  private TrackStatsPuzzle tsp = new TrackStatsPuzzle(getTeam());
  private RaceStartPuzzle rsp = new RaceStartPuzzle(getTeam());
  private PitstopPuzzle psp = new PitstopPuzzle(getTeam());
  private TrackLayoutPuzzle tlp = new TrackLayoutPuzzle(getTeam());
  //Constructor
  public SimulatorPuzzle(Team t){
    super(t);
    //perk types allowed in this challenge
    addAllowedPerk(0);
    addAllowedPerk(1);
    addAllowedPerk(2);
    setInitialUses(1);
    resetUses();
    setName("Simulator");
    String d = "This challenge is the most difficult of them all as it involves ";
    d+="almost every other challenge. If you can keep it all together ";
    d+="big rewards are on other, but any failure and it's curtains!";
    setDescription(d);
    String h = "For this challenge you will have to do the track statistics challenge, ";
    h+="the race starts challenge, the track layout challenge, and the pit stop ";
    h+="challenge. You must do them all perfectly, if you do your team will ";
    h+="recieve big stats boosts, otherwise you will massively hurt the stats ";
    h+="of the team.";
    setHelp(h);
    tsp.setHelp("You will be given the top speeds and number of corners of a " +
    "set of tracks on the calendar. After a certain amount of time " +
    "these will be cleared of the screen. You will then be asked " +
    "to type in a specific characteristic of one of these tracks. " +
    "If you get it right you get to continue");

    // The sub-puzzles get help text phrased for a stage of this challenge rather than their own
    // standalone wording.
    rsp.setHelp("Your job is to react to a simulated race start by pressing enter. " +
    "You will be shown a set of 5 unlit (o) lights, " +
    "the lights will sequentially turn on (*) and then all off. You can " +
    "only start when all the lights are off again. A great start will allow you to continue");

    tlp.setHelp("Your task is to remember a sequence of corners from a track. " +
    "They will appear like so 'L R R L' (obviously not necessarily in this order), " +
    "This will then be cleared off of the screen. If you can succesfully re-type " +
    "this sequence, you get to continue ");

    psp.setHelp("You will be shown some tyres (front left (FL), front right (FR), " +
    "back left (BL), back right (BR)) in a random order. " +
    "For each tyre that pops up you need to type it in as quickly as you can. " +
    "Mistakes will be penalised! If all 4 tyres are done in a reasonable amount of " +
    "time (4s), you will successfully complete the simulator challenge!");

    psp.setDescription("This is the pitstop practice challenge! It's designed to improve your " +
    "team's reaction times and give them that all important edge during pitstops! " +
    "It is also the final challenge involved in the simulator challenge!");

    setAddD(new double[] {0,0.35,0,0.15},1);
    setAddSt(new double[] {0,0.25,0.2},1);
  }//construct
  //overriden abstract method
  @Override
  public boolean game(){
    //create an array of all the puzzles
    Puzzle[] puzzles = {tsp,rsp,tlp,psp};
    //go though each
    for (Puzzle p: puzzles){
      // Quitting at a stage's prompt ends the simulator before that stage plays.
      if (printStart(p)){
        return false;
      }
      // Stages run in the fixed order tsp, rsp, tlp, psp, and the first stage that returns false
      // ends the whole challenge.
      if (!p.game()){
        //if game was quit, then penalise everything
        return checkQuit(p);
      }//if
    }//for
    //returns true if all stages were successfully completed
    output("Wow you've done it! You've succesfully completed all challenges!");
    return true;
  }//game
  //prints the starting message
  public boolean printStart(Puzzle p){
    output(p.getDescription());
    output("Press enter to start, if you want 'help' or to 'quit', say so now.");
    String line = readline();
    // Only the exact lowercase words count; any other input, empty included, starts the stage.
    if (line.equals("help")){
      output(p.getHelp());
      // After help, this waits for a further enter before the stage starts.
      readline();
    }//if
    else if (line.equals("quit")){
      // A quit at the prompt sets quit but applies no anti-weight here.
      setQuit(true);
    }//else if
    return getQuit();
  }//print
  //checks if the game was quit, auto returns false if not
  public boolean checkQuit(Puzzle p){
    // Only a quit inside a stage costs -0.5 and marks the simulator as quit; a plain failure just
    // prints a message. Either way the result is false.
    if (p.getQuit()){
      setAntiWeight(-0.5);
      setQuit(true);
    }//if
    else {
      output("That's challenge over, what a shame");
    }//else
    return false;
  }//checkQuit
}//class
