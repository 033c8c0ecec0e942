import java.util.Random;

/**
 * Works like most puzzles with percentages and easier things giving worse results.
 * Will be used to provided health to the driver but has a risk reward system making it perfect to 
 * help teach risk/reward
 *
 */
public class GymPuzzle extends Puzzle
{
    /**
     * Success chances in percent for difficulties 1, 2 and 3, each compared with a draw from 0-99.
     */
    private double pass1 = 60;
    private double pass2 = 40;
    private double pass3 = 20;
    
    /**
     * Create a new GymPuzzle belonging to the desired team
     * @param t the team that the puzzle belongs to
     */
    public GymPuzzle(Team t)
    {
        super(t);
        addAllowedPerk(0);
        addAllowedPerk(1);
        addAllowedPerk(2);
        setInitialUses(3);
        resetUses();
        setName("Gym Training");
        setDescription("This a very simple challenge designed to push your driver to their limits, how much are you willing to risk?");
        setHelp("You will get a set of 3 training difficulties to give your driver. The higher the difficulty the more health your driver will get "
                + "but there is also a higher chance of failure. If training fails, driver health will decrease");
        // The third slot holds the gain. processCommand overwrites this same slot for each
        // difficulty, and 0.1 matches difficulty 1.
        setAddD(new double[]{0,0,0.1,0}, 1.0);
    }

    /**
    * Game method is used to constantly ask the same question over and over is needed for the puzzle to work:
    * this one makes the player choose what difficulty they want to attempt.
    * The return is if the puzzle has been complete or not.
    */
    @Override
    public boolean game(){
        output("Please choose a training difficulty"); 
        output("'1', the easiest one to manage but also the least effective");
        output("'2', choose for middling results");
        output("'3', the highest difficulty but also the most effective");
        // Upper-cased so that "quit" in any case is accepted.
        setCommand(readline().toUpperCase());
        while(!getCommand().equals("1") && !getCommand().equals("2") && !getCommand().equals("3") && !getCommand().equals("QUIT")){
            output("Please only choose a valid option or quit");
            setCommand(readline().toUpperCase());
        }
        return processCommand(getCommand());
    }
    
    
    /**
     * The processor for any command given to the program. This will take the command and conduct
     * the outputs and processing for that command. returns true if the command means the puzzle was complete
     * @param command the command String that has been given
     * @return if the puzzle has been complete or not
     */
    public boolean processCommand(String command) {
        
        Random random = new Random();
        double pass = pass1;
        // The draw is 0-99, so num < 60 succeeds 60 times in 100. Counting only successes, the
        // expected gain is 0.6*0.1 = 0.06 at difficulty 1, 0.4*0.15 = 0.06 at difficulty 2 and
        // 0.2*0.2 = 0.04 at difficulty 3.
        double num = random.nextInt(100);
        double add = 0.1;
        
        // Quit is checked before any difficulty, so the number drawn above goes unused.
        if(command.equals("QUIT")) {
            setAntiWeight(0);
            setQuit(true);
            return false;
        }
        
        // Any command other than "2", "3" or "QUIT" falls through as difficulty 1.
        if(command.equals("2")){
            add = 0.15;
            pass = pass2;
        }
        
        if(command.equals("3")){
            add = 0.2;
            pass = pass3;
        }
        
        // The gain is set before the roll, so it is recorded whether or not the attempt passes.
        setAddD(new double[]{0,0,add,0},1);
        
        if(num < pass){
            output("Success! Driver health improved");
            return true;
        }
        else{
            output("Training failed... ouch...");
            return false;
        }
        
    }
}
