import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * this class is a puzzle that is used to train the reaction time of staff
 */
public class PitstopPuzzle extends Puzzle
{
    private ArrayList<String> tyres;
    private String currentTyre;
    private double totalTime;
    private double start;
    private double end;
    private int index;
    private boolean preempt;
    private double maxTime;
    private double punishTime;
    private PrintTyre pt;
    /**
     * Constructor for objects of class PitstopPuzzle
     */
    public PitstopPuzzle(Team t)
    {
        super(t);
        // A total under 3.65 s is a win; from there up to 5.2 s nothing changes; at 5.2 s or more
        // the default antiweight of -1 applies.
        maxTime = 3.65;
        //time at which staff will be punished instead of simply not bettered
        punishTime = 5.2;
        tyres = new ArrayList<String>();
        addAllowedPerk(0);
        addAllowedPerk(1);
        addAllowedPerk(2);
        setInitialUses(3);
        resetUses();
        setName("Pit stop");
        setDescription("This is the pitstop practice challenge! It's designed to improve your " +
                        "team's reaction times and give them that all important edge during pitstops!");
        setHelp("You will be shown some tyres (front left (FL), front right (FR), back left (BL), back right (BR)) in a " + 
                "random order. For each tyre that pops up you need to type it in as quickly as you can. " + 
                "Mistakes will be penalised! If all 4 tyres are done in a reasonable amount of time ("
                + maxTime + "s), staff reaction times will improve, otherwise they will get worse");
        setAddSt(new double[]{0, 0.2, 0}, 1);
        tyres.add("FL");
        tyres.add("FR");
        tyres.add("BL");
        tyres.add("BR");
        
    }
    
    /**
     * Each round a PrintTyre thread waits 1 to 3 seconds and then shows the tyre, while this
     * thread blocks on input and stamps end as soon as a line arrives.
     */
    public boolean game()
    {
        // Shuffling gives a new tyre order on every run.
        Collections.shuffle(tyres);
        totalTime = 0;
        //iterates through tyres
        index = 0;
        output("The game starts...");
        wait(1);
        output("Now!");
        while(!getQuit() && index < tyres.size())
        {
            pt = new PrintTyre();
            pt.start();
            setCommand(readline().toUpperCase());
            end = System.currentTimeMillis();
            processCommand(getCommand());
            index++;
        }
        if(getQuit())
        {
            return false;
        }
        if(totalTime < maxTime)
        {
            output("amazing job! Staff reaction times have improved");
            output("Your time: " + round(totalTime));
            return true;
        }
        else if(totalTime < punishTime)
        {
            output("that was okay, but not good enough to improve anything");
            // An antiweight of 0 makes the punishment change nothing; run sets it back to -1
            // afterwards.
            setAntiWeight(0);
        }
        else
        {
            output("Not great, our staff got worse from that...");
        }
        output("Your time: " + round(totalTime));
        return false;
    }
    
    public void processCommand(String command)
    {
        if(command.equals("QUIT"))
        {
            pt.cancel();
            setAntiWeight(-0.5);
            setQuit(true);
            output("Your staff have been penalised for quitting on the job!");
            return;
        }
        else if(pt.isAlive())
        {
            pt.cancel();
            output("You can't fit a tyre before it's ready! Thats time lost");
            totalTime += 1.6;
            return;
        }
        if(command.equals(currentTyre))
        {
            output("tyre fitted! ");
            // Milliseconds to seconds, e.g. 850 ms adds 0.85.
            totalTime += (end - start)/1000;
        }
        else
        {
            output("wrong tyre! That's cost us some time :(");
            // A wrong tyre costs double the elapsed time, at least 1.1 s: 400 ms gives 1.1 and 900
            // ms gives 1.8.
            double add = ((end - start)/1000)*2;
            if(add < 1.1)
            {
                add = 1.1;
            }
            totalTime += add;
        }
    }
    /**
     * Thread class that waits a random amount of time and then prints
     * a tyre which needs to be changed
     */
    public class PrintTyre extends Thread
    {
        Random random = new Random();
        public void run()
        {
            // The tyre is set before the delay, so the main thread can compare input against it
            // even if the input comes early.
            currentTyre = tyres.get(index);
            // nextInt(3) returns 0 to 2, so the delay is 1 to 3 seconds.
            int seconds = random.nextInt(3);
            wait(seconds+1);
            // An interrupt means the round was answered early or quit, so the tyre is not shown.
            if(isInterrupted())
            {
                return;
            }
            output(currentTyre);
            // Timing starts only after the tyre is printed, so reaction time excludes the random
            // delay.
            start = System.currentTimeMillis();
        }
        /**
         * Ends the round's delay and waits for run to return, so no tyre is shown and this thread
         * cannot read the next round's index.
         */
        public void cancel()
        {
            interrupt();
            try
            {
                join();
            }
            catch(InterruptedException ie) {}
        }
        public void wait(int n)
        {
            try
            {
                TimeUnit.SECONDS.sleep(n);
            }
            catch(InterruptedException ie)
            {
                // Keeps the interrupt so that run can see it.
                interrupt();
            }
        }
    }
}
