import java.util.Random;
import java.util.concurrent.TimeUnit;

/*
This puzzle is the race start puzzle.

The player will be shown a display of lights and these will gradually light
up and then all go out. The player should press enter once all the lights are out.

In doing so the player will achieve a time, and a quick enough time improves
the starts of their driver.

Pressing enter before the lights are out is a jump start and makes the driver worse.
Typing quit ends the puzzle with a penalty.

*/

public class RaceStartPuzzle extends Puzzle {
  private FiveLights fl;
  private boolean startJumped;
  private double totalTime;
  private double start;
  private double end;
  //constructor
  public RaceStartPuzzle(Team t){
    super(t);
    //perk types allowed in this challenge
    addAllowedPerk(0);
    addAllowedPerk(1);
    addAllowedPerk(2);
    setInitialUses(3);
    resetUses();
    setName("Race start");
    String d = "This challenge is absolutely critical for enabling the team to have good ";
    d+="races. You can't win a race on the first lap but you can certainly lose one! ";
    d+="Do well in this challenge and you'll improve your driver's starts!";
    setDescription(d);
    String h = "Your job is to react to a simulated race start by pressing enter. ";
    h+="You will be shown a set of 5 unlit (o) lights, ";
    h+="the lights will sequentially turn on (*) and then all off. You can ";
    h+="only start when all the lights are off again. A great start will improve ";
    h+="your driver's starts, a jump start will make your driver worse!";
    setHelp(h);
    setAddD(new double[] {0,0.2,0,0},1);
  }
  //overriden abstract method
  @Override
  public boolean game(){
    output("Wait till the 5 lights are out!");
    startJumped = false;
    fl = new FiveLights();
    fl.start();
    // readline blocks until enter, while the lights thread keeps running, so input given before
    // the lights go out still reaches processCommand with the thread alive.
    setCommand(readline().toUpperCase());
    //get the end time
    end = System.currentTimeMillis();
    // Milliseconds become seconds, e.g. start 10000 and end 10250 give 0.25.
    totalTime = (end - start)/1000;
    // This runs after end is stamped, so handling the command adds nothing to the measured time.
    processCommand(getCommand());
    //if the game wasnt quit and the start wasnt jumped
    if (!getQuit() && !startJumped){
      //if the time is less than 0.3 seconds
      if (totalTime < 0.3){
        // Only a time under 0.3 seconds succeeds; exactly 0.3 counts as not impressive.
        output("Amazing job! That's improved our starts!");
        output("Your time: " + round(totalTime));
        return true;
      }//if
      else {
        output("Not the most impressive start, no improvements");
        output("Your time: " + round(totalTime));
        // A slow start gets an anti-weight of 0, unlike the -0.5 given for quitting.
        setAntiWeight(0.0);
        return false;
      }//else
    }//if
    // Reached after a quit or a jump start; both count as failure.
    return false;
  }//game
  //processes the input into a command
  public void processCommand(String command){
    //things always exit depending on whether the user quit or jumped the start
    if (command.equals("QUIT")){
      fl.interrupt();
      setAntiWeight(-0.5);
      setQuit(true);
      output("Your driver has been penalised for quitting on the job!");
    }//if
    //jumped start
    else {
      // The thread is alive until the final "ooooo" has printed and start is stamped, so any
      // non-QUIT input before that is a jump start.
      if (fl.isAlive()){
        fl.interrupt();
        output("JUMP START");
        String jumped = "That's not ideal, your driver's starts will get worse ";
        jumped+="because of this";
        output(jumped);
        startJumped = true;
      }//if
      //otherwise its okay
    }//else
  }//process
  //this thread makes the 5 lights light up then go off
  public class FiveLights extends Thread{
    @Override
    public void run(){
        Random random = new Random();
        String lit, unlit;
        // seconds is 0 to 3, so the lights stay fully lit for 1 to 4 seconds before going out.
        int seconds = random.nextInt(4);
        // Six frames one second apart, from "ooooo" (k = 0) to "*****" (k = 5).
        for (int k = 0; k < 6; k++){
          lit = "";
          unlit = "";
          wait(1);
          //an interrupt means the start was jumped or quit, so no more lights show
          if (isInterrupted()){
            return;
          }//if
          for (int l = 0; l < k; l++){
            lit+="*";
          }//for
          for (int l = k; l < 5; l++){
            unlit+="o";
          }//for
          output(lit+unlit);
        }//for
        wait(seconds + 1);
        if (isInterrupted()){
          return;
        }//if
        output("ooooo");
        //start timing once all the lights are out
        start = System.currentTimeMillis();
    }//run
    /**
     * An int parameter overloads rather than overrides Object.wait(long), so wait(1) here sleeps
     * for seconds.
     */
    public void wait(int n){
      try {
        TimeUnit.SECONDS.sleep(n);
      }//try
      catch (InterruptedException ie){
        //interruption ends the pause and is kept so that run can see it
        interrupt();
      }//catch
    }//wait
  }//class


}//class
